/*
 * One CountDownTimer subclass serves two screens, and the constructor used decides which. Kind 0
 * runs a 60-second countdown on the auth screen's OTP button and turns it back into a resend
 * button at the end. Kind 1 shows the remaining minutes and seconds in a community cooldown dialog
 * and tells the dialog when time runs out. owner is cast according to kind, so both constructors
 * set the two fields together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import com.melroza.gc365.databinding.ActivityAuthBinding;
import com.melroza.gc365.ui.activities.AuthActivity;

import java.util.Arrays;

public final class CooldownTimer extends CountDownTimer {

    public final Object owner;

    /**
     * 0 means the auth screen; onTick and onFinish treat any other value as the cooldown dialog.
     */
    public final byte kind;

    @Override public void onFinish() {
        switch (this.kind) {
            case 0:
                AuthActivity authActivity;
                ActivityAuthBinding activityAuthBinding;
                authActivity = (AuthActivity)this.owner;
                // The binding is read again before each use. A null binding raises Kotlin's
                // uninitialized-property exception rather than a NullPointerException.
                activityAuthBinding = authActivity.binding;
                if (activityAuthBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityAuthBinding.btnGetOtpCode.setEnabled(true);
                    String str = "binding";
                    activityAuthBinding = authActivity.binding;
                    if (activityAuthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                    } else {
                        // Restores the button to full opacity and re-enables it after the
                        // countdown.
                        activityAuthBinding.btnGetOtpCode.setAlpha(1f);
                        activityAuthBinding = authActivity.binding;
                        if (activityAuthBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                        } else {
                            activityAuthBinding.btnGetOtpCode.setText("Resend OTP");
                        }
                    }
                }

                break;
            default:
                ((CommunityCooldownDialog)this.owner).onCooldownFinished();
                break;
        }
    }

    @Override public void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                // Integer division truncates, so 59,400 ms left shows as 59s.
                long diff = millisUntilFinished / 1000;
                AuthActivity authActivity = (AuthActivity)this.owner;
                ActivityAuthBinding activityAuthBinding = authActivity.binding;
                if (activityAuthBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityAuthBinding.btnGetOtpCode.setText(diff + "s");
                }

                break;
            default:
                Object[] args = new Object[2];
                // Example: 125,000 ms left gives totalSecs 125, shown as "02m 05s".
                long totalSecs = millisUntilFinished / 1000;
                args[0] = Long.valueOf(totalSecs / 60);
                args[1] = Long.valueOf(totalSecs % 60);
                ((CommunityCooldownDialog)this.owner).binding.tvCooldownTimer.setText(String.format("%02dm %02ds", Arrays.copyOf(args, 2)));
                break;
        }
    }

    public CooldownTimer(long millisInFuture, CommunityCooldownDialog cooldownDialog) {
        // The remaining time is updated once per second.
        super(millisInFuture, 1000);
        this.kind = 1;
        this.owner = cooldownDialog;
    }



    public CooldownTimer(AuthActivity authActivity) {
        // Fixed 60,000 ms total with one-second ticks.
        super(60000, 1000);
        this.kind = 0;
        this.owner = authActivity;
    }



}
