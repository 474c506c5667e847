/*
 * Updates one listed user's follow button text, background and text colour. When followed is true,
 * it flips the user's following-back flag from its earlier value and then styles the button from
 * the new flag. Otherwise it shows the plain follow style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.widget.TextView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.FollowUserItem;
import androidx.core.content.ContextCompat;

public final class FollowButtonUpdater implements Function0 {
    public final TextView button;
    public final AudienceSheetFragment fragment;
    public final boolean followed;
    public final FollowUserItem user;
    public final boolean wasFollowingBack;

    public FollowButtonUpdater(boolean followed, FollowUserItem user, boolean wasFollowingBack, TextView button, AudienceSheetFragment fragment) {
        this.followed = followed;
        this.user = user;
        this.wasFollowingBack = wasFollowingBack;
        this.button = button;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean followed = this.followed;
        TextView textView = this.button;
        androidx.fragment.app.Fragment fragment = this.fragment;
        if (followed) {
            // The flag becomes the negation of wasFollowingBack. So a user who was following back
            // now shows Follow Back, and a user who was not now shows Following.
            this.user.set_following_back(!this.wasFollowingBack);
            if (this.user.is_following_back()) {
                textView.setText("Following");
                textView.setBackgroundResource(R.drawable.bg_nothing_pill);
                // requireContext throws if the fragment is not attached, so this callback must run
                // while the fragment is attached.
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.nothing_text_secondary));
            } else {
                textView.setText("Follow Back");
                textView.setBackgroundResource(R.drawable.bg_call_btn_active_blue);
                textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
            }
        } else {
            // In this branch the user object is not modified; only the button's look changes.
            textView.setText("+ Follow");
            textView.setBackgroundResource(R.drawable.bg_call_btn_active_blue);
            textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        }
        return Unit.INSTANCE;
    }
}
