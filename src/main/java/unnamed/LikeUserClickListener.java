/*
 * Click listener for a liked-by user entry that passes that user to the CaseDispatcher held in the
 * adapter's items field.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.CommunityLikeUser;

public final class LikeUserClickListener implements View.OnClickListener {
    public final CommunityLikeUser user;
    public final MultiTypeAdapter3 callbackHolder;
    public final byte kind;

    public LikeUserClickListener(MultiTypeAdapter3 callbackHolder, CommunityLikeUser user, byte kind) {
        this.kind = kind;
        this.callbackHolder = callbackHolder;
        this.user = user;
    }

    @Override
    public final void onClick(View it) {
        // Every kind invokes the same dispatcher with the user, so kind does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                ((CaseDispatcher) callbackHolder.items).invoke(user);
                break;
            default:
                ((CaseDispatcher) callbackHolder.items).invoke(user);
                break;
        }
    }
}
