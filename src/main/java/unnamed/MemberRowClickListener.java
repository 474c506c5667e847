/*
 * Click handler for a squad member row. It passes the row's member to the holder's bind method
 * only when showActions is true, so rows without actions ignore taps.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.GroupMember;

/**
 * Tap on a squad member row: opens the member's action menu, but only when the row's actions
 * button is shown (showActions), so the row and the button follow one rule.
 */
public final class MemberRowClickListener implements View.OnClickListener {
    public final boolean showActions;
    public final GroupMemberViewHolder holder;
    public final GroupMember member;
    public final byte kind;

    public MemberRowClickListener(boolean showActions, GroupMemberViewHolder holder, GroupMember member, byte kind) {
        this.showActions = showActions;
        this.holder = holder;
        this.member = member;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.showActions) {
            // bind receives the member captured when the listener was made, not one looked up
            // again by position.
            this.holder.bind(this.member);
        }
    }
}
