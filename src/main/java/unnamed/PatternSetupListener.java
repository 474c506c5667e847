/*
 * Drives the two-step pattern entry through state kept on AppLockSetupActivity: stage and
 * pendingPin. At stage 1, a valid pattern is stored in pendingPin and stage moves to 2; at any
 * other stage, the pattern is compared with pendingPin. A match saves it through AppLockManager as
 * the pattern lock and finishes the activity. A mismatch shows an error and clears the drawing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityAppLockBinding;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;

/**
 * Pattern step of the app lock setup: the first pattern is kept, the second must repeat it, then
 * the pattern lock is saved and the screen closes. Patterns of fewer than 4 dots are refused.
 */
public final class PatternSetupListener implements PatternListener {
    public final ActivityAppLockBinding binding;
    public final AppLockSetupActivity activity;
    public final byte kind;
    public final boolean confirmOnly;

    public PatternSetupListener(ActivityAppLockBinding binding, AppLockSetupActivity activity, byte kind, boolean confirmOnly) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
        this.confirmOnly = confirmOnly;
    }

    @Override
    public void onPatternStart() {
        binding.tvLockError.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPatternComplete(String pattern) {
        // The length counts characters of the dot-index string, so "0125" passes and "012" is
        // refused.
        if (pattern == null || pattern.length() < 4) {
            binding.tvLockError.setText("Connect at least 4 dots.");
            binding.tvLockError.setVisibility(View.VISIBLE);
            binding.patternLockView.reset();
            return;
        }
        if (activity.stage == 1) {
            activity.pendingPin = pattern;
            activity.stage = 2;
            binding.patternLockView.reset();
            binding.tvLockPrompt.setText("Draw the pattern again to confirm");
            return;
        }
        if (pattern.equals(activity.pendingPin)) {
            AppLockManager.ENTRANCE_ANIMATION.setLock(activity, "pattern", pattern);
            // If the activity is already going away, the notice is a plain Toast on the
            // application context, and any failure is swallowed so finish() still runs. Otherwise,
            // NoticeTask is posted on the UI thread.
            if (activity.isFinishing() || activity.isDestroyed()) {
                try {
                    Toast.makeText(activity.getApplicationContext(), "Pattern lock enabled successfully! 🔒", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            } else {
                activity.runOnUiThread(new NoticeTask(activity, "Pattern lock enabled successfully! 🔒", ToastType.SUCCESS, 2400L, (byte) 0));
            }
            activity.finish();
        } else {
            // The stage does not change, so the next pattern is again compared with the first.
            binding.tvLockError.setText("Patterns do not match. Try again.");
            binding.tvLockError.setVisibility(View.VISIBLE);
            binding.patternLockView.reset();
        }
    }
}
