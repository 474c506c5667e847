package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.melroza.gc365.ui.activities.UserProfileActivity;

/**
 * The social handle row of the user profile: a tap copies the handle (with its "@").
 */
public final class SocialLinkClickListener implements View.OnClickListener {
    public final UserProfileActivity activity;
    public final String handle;

    public SocialLinkClickListener(UserProfileActivity activity, String handle) {
        this.activity = activity;
        this.handle = handle;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Social Handle", "@" + handle));
        ErrorNotifier.showToast(activity, "Handle copied", ToastType.INFO);
    }
}
