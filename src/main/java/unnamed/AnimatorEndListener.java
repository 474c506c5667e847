/*
 * Runs the start and end steps of a fade on an action-mode controller's context view. The kind
 * field picks the branch, and target is cast to the type that branch expects. Kind 0 reaches the
 * controller through an ActionModeShowTask, and kind 1 holds the controller itself. On start, both
 * make the view visible; on end, both restore full alpha and release the fade animator. Any other
 * kind does nothing on start, but on end it treats target as an ActionModeCallbackWrapper and
 * tears the context view down. A kind paired with the wrong target type throws a
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimatorEndListener extends AnimationListenerAdapter
{
    /**
     * Selects the branch in both callbacks and so fixes which type target must be.
     */
    public final byte kind;
    public final Object target;

    public AnimatorEndListener(Object o1,  byte b1)
    {
        super();
        this.kind = b1;
        this.target = o1;
    }

    @Override
    public void onStart()
    {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
                ActionModeShowTask task = (ActionModeShowTask) target;
                task.controller.contextView.setVisibility(0);
                return;
            case 1:
                ActionModeController controller = (ActionModeController) target;
                controller.contextView.setVisibility(0);
                // Only kind 1 asks the parent to apply insets again after the visibility change.
                if (controller.contextView.getParent() instanceof View)
                {
                    View view = (View) controller.contextView.getParent();
                    WeakHashMap weakHashMap = ViewAnimatorRegistry.animators;
                    InsetsHelper.requestApplyInsets(view);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEnd()
    {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
                ActionModeController host = ((ActionModeShowTask) target).controller;
                host.contextView.setAlpha(1.0f);
                // The listener is detached before the field is cleared, so the finished animator
                // keeps no reference back to this object.
                host.fadeAnimator.setListener(null);
                host.fadeAnimator = null;
                return;
            case 1:
                ActionModeController controller = (ActionModeController) target;
                controller.contextView.setAlpha(1.0f);
                controller.fadeAnimator.setListener(null);
                controller.fadeAnimator = null;
                return;
            default:
                ActionModeController holder = (ActionModeController) ((ActionModeCallbackWrapper) target).controller;
                // 8 is View.GONE; after hiding, either the popup is dismissed or, with no popup,
                // the parent applies insets again.
                holder.contextView.setVisibility(8);
                PopupWindow popupWindow = holder.popupWindow;
                if (popupWindow != null)
                {
                    popupWindow.dismiss();
                }
                else
                {
                    if (holder.contextView.getParent() instanceof View)
                    {
                        View view = (View) holder.contextView.getParent();
                        WeakHashMap weakHashMap = ViewAnimatorRegistry.animators;
                        InsetsHelper.requestApplyInsets(view);
                    }
                }
                holder.contextView.reset();
                holder.fadeAnimator.setListener(null);
                holder.fadeAnimator = null;
                ViewGroup viewGroup = holder.contentRoot;
                WeakHashMap weakHashMap2 = ViewAnimatorRegistry.animators;
                InsetsHelper.requestApplyInsets(viewGroup);
                return;
        }

    }
}
