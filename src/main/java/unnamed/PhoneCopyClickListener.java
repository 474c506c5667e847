/*
 * Click handler for the profile's copy rows. Kind 0 hands the value to
 * SocialProfileActivity.copyPhoneNumber, and any other kind copies the value itself.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.melroza.gc365.ui.activities.SocialProfileActivity;

/**
 * Copy rows of the social profile: kind 0 copies the mobile number, kind 1 the social handle
 * (shown with its "@").
 */
public final class PhoneCopyClickListener implements View.OnClickListener {
    public final String value;
    public final SocialProfileActivity activity;
    public final byte kind;

    public PhoneCopyClickListener(String value, SocialProfileActivity activity, byte kind) {
        this.value = value;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.copyPhoneNumber(value);
                return;
            default:
                // Puts "@" plus the value on the clipboard as plain text labelled "Social Handle",
                // so value x becomes "@x". It then confirms with an info toast.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Social Handle", "@" + value));
                ErrorNotifier.showToast(activity, "Handle copied", ToastType.INFO);
                return;
        }
    }
}
