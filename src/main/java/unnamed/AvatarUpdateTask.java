package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.melroza.gc365.MainActivity;
import com.melroza.gc365.databinding.LayoutPulseReplyBarBinding;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.SplashActivity;

/**
 * Posted UI step chosen by tag: 1 refreshes a media page's photo view once its image is laid out,
 * 7 starts a long press in the pulse viewer, 8 hides the pulse reply send button after its fade,
 * 9 brings the delete-account button of the settings into view, 13 leaves the splash screen.
 */
public final class AvatarUpdateTask implements Runnable {
    public final byte tag;
    public final Object target;

    public AvatarUpdateTask(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 1: {
                PhotoPageViewHolder holder = (PhotoPageViewHolder) target;
                holder.photoView.invalidateOutline();
                return;
            }
            case 7: {
                // Holding the finger pauses the pulse and hides the controls until release.
                PulseViewerActivity activity = (PulseViewerActivity) target;
                if (activity.isDismissing || activity.isFinishing()) {
                    return;
                }
                activity.isLongPressing = true;
                activity.setChromeVisible(false, true);
                activity.pausePlayback();
                return;
            }
            case 8: {
                LayoutPulseReplyBarBinding binding = (LayoutPulseReplyBarBinding) target;
                binding.btnSendPulseReply.setVisibility(View.GONE);
                return;
            }
            case 9: {
                SettingsFragment fragment = (SettingsFragment) target;
                if (fragment.getView() == null) {
                    return;
                }
                View button = fragment.getBinding().btnDeleteAccount;
                // Scrolls the parents so the button shows, then pulses it twice.
                button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), false);
                button.animate().alpha(0.3f).setDuration(250L).withEndAction(() ->
                        button.animate().alpha(1.0f).setDuration(250L).withEndAction(() ->
                                button.animate().alpha(0.3f).setDuration(250L).withEndAction(() ->
                                        button.animate().alpha(1.0f).setDuration(250L).start()).start()).start()).start();
                return;
            }
            default: {
                // Splash hand-over: sign-in when no token is stored, else the main screen.
                SplashActivity activity = (SplashActivity) target;
                if (activity.navigated || activity.isFinishing()) {
                    return;
                }
                activity.navigated = true;
                String token = activity.getSharedPreferences("GlobalChatPrefs", 0).getString("auth_token", null);
                Class<?> next = (token == null || token.trim().isEmpty()) ? AuthActivity.class : MainActivity.class;
                activity.startActivity(new Intent(activity, next));
                activity.finish();
            }
        }
    }
}
