/*
 * Forwards a tab tap to AudienceSheetFragment.selectTab with the tag fixed at construction. target
 * is stored as Object and cast on each click, so a target of another type fails only when tapped.
 */
package unnamed;

import android.view.View;

/**
 * Tab clicks of the audience sheet: 0 is followers and 1 following.
 */
public final class TabClickListener implements View.OnClickListener {
    public final Object target;
    public final byte tag;

    public TabClickListener(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ((AudienceSheetFragment) target).selectTab(tag);
    }
}
