/*
 * Runs when an action bar container animation ends, and kind chooses the cleanup. Kind 0 settles a
 * finished hide. Any other kind only releases the animation and re-lays-out the container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

/**
 * Action bar animator listener that finishes the hide and show animations.
 */
public final class ActionBarHideAnimatorListener extends AnimatorCompatHelper2 {
    public final byte kind;
    public final BackgroundTaskHandle bar;

    public ActionBarHideAnimatorListener(BackgroundTaskHandle taskHandle, byte kind) {
        super();
        this.kind = kind;
        this.bar = taskHandle;
    }

    @Override
    public final void onAnimationEnd() {
        byte kind = this.kind;
        BackgroundTaskHandle bar = this.bar;
        switch (kind) {
            case 0:
                // Translations are reset only when content was animated alongside the bar and a
                // content view exists.
                if (bar.animateContent) {
                    View contentView = bar.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        bar.container.setTranslationY(0.0F);
                    }
                }
                // 8 is View.GONE, so the container leaves layout and is no longer marked as
                // transitioning.
                bar.container.setVisibility(8);
                bar.container.setTransitioning(false);
                bar.currentAnimation = null;
                ModeCallback modeCallback = bar.modeCallback;
                // A mode callback parked during the hide is now told to destroy its deferred mode,
                // then both references are cleared so it fires once.
                if (modeCallback != null) {
                    modeCallback.onDestroyActionMode(bar.deferredMode);
                    bar.deferredMode = null;
                    bar.modeCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = bar.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap viewMap = ViewCompatStore.viewMap;
                    InsetsRequester.requestApplyInsets(overlayLayout);
                }
                return;
            default:
                bar.currentAnimation = null;
                bar.container.requestLayout();
                return;
        }
    }
}
