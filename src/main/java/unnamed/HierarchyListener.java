/*
 * Hierarchy listener with two modes, chosen by the constructor and stored in kind. Kind 0 serves a
 * ChipGroup: each Chip added directly to the group is registered in the group's ChipStateTracker
 * and unregistered on removal, and both events are then forwarded to the optional delegate
 * listener. Kind 1 serves a SplashActivity: it waits for a SplashScreenView child, records in the
 * SplashDecorViewHolder whether computing system window insets altered anything, and then detaches
 * itself from the decor view. The delegate field holds the forwarding listener in kind 0 and the
 * holder in kind 1.
 */
package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melroza.gc365.ui.activities.SplashActivity;

import java.util.WeakHashMap;

public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final byte kind;
    public final KeyEvent.Callback target;
    public Object delegate;

    public HierarchyListener(ChipGroup chipGroup) {
        this.kind = 0;
        this.target = chipGroup;
    }

    private final void ignoreChildViews(View view, View view2) {
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        switch (this.kind) {
            case 0:
                KeyEvent.Callback callback = this.target;
                if (view == ((ChipGroup) callback) && (view2 instanceof Chip)) {
                    // -1 is View.NO_ID; the chip needs a real id because chipsById and checkedIds
                    // are keyed by it.
                    if (view2.getId() == -1) {
                        WeakHashMap weakHashMap = ViewTagMap.tags;
                        view2.setId(ViewIdHelper.generateViewId());
                    }
                    ChipStateTracker chipStateTracker = ((ChipGroup) callback).j;
                    Chip chip = (Chip) view2;
                    chipStateTracker.chipsById.put(chip.getId(), chip);
                    // A chip that is already checked when added is recorded in the tracker right
                    // away.
                    if (chip.isChecked()) {
                        chipStateTracker.markChecked(chip);
                    }
                    chip.setInternalOnCheckedChangeListener(new ComponentBridge(chipStateTracker, (byte) 18));
                }
                // Forwarding happens for every child event, including non-chip children and other
                // parents, so an outer listener still sees all changes.
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = (ViewGroup.OnHierarchyChangeListener) this.delegate;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewAdded(view, view2);
                    return;
                }
                return;
            default:
                if (view2 instanceof SplashScreenView) {
                    SplashDecorViewHolder splashDecorViewHolder = (SplashDecorViewHolder) this.delegate;
                    SplashScreenView splashScreenView = (SplashScreenView) view2;
                    // An empty WindowInsets and an unbounded rect are passed in. insetsChanged
                    // becomes true if a different insets instance comes back or the rect ends up
                    // non-empty.
                    WindowInsets build = new WindowInsets.Builder().build();
                    build.getClass();
                    Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
                    splashDecorViewHolder.insetsChanged = build != splashScreenView.getRootView().computeSystemWindowInsets(build, rect) || !rect.isEmpty();
                    ((ViewGroup) ((SplashActivity) this.target).getWindow().getDecorView()).setOnHierarchyChangeListener(null);
                    return;
                }
                return;
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
        switch (this.kind) {
            case 0:
                KeyEvent.Callback callback = this.target;
                if (view == ((ChipGroup) callback) && (view2 instanceof Chip)) {
                    ChipStateTracker chipStateTracker = ((ChipGroup) callback).j;
                    Chip chip = (Chip) view2;
                    // getClass() serves as a null check on the tracker before the chip is
                    // unhooked.
                    chipStateTracker.getClass();
                    chip.setInternalOnCheckedChangeListener(null);
                    chipStateTracker.chipsById.remove(Integer.valueOf(chip.getId()));
                    // The chip's id is also dropped from checkedIds, so a removed checked chip no
                    // longer counts as checked.
                    chipStateTracker.checkedIds.remove(chip.getId());
                }
                ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = (ViewGroup.OnHierarchyChangeListener) this.delegate;
                if (onHierarchyChangeListener != null) {
                    onHierarchyChangeListener.onChildViewRemoved(view, view2);
                    return;
                }
                return;
            // Kind 1 ignores removals.
            default:
                return;
        }
    }

    public HierarchyListener(SplashDecorViewHolder splashDecorViewHolder, SplashActivity splashActivity) {
        this.kind = (byte) 1;
        this.delegate = splashDecorViewHolder;
        this.target = splashActivity;
    }
}
