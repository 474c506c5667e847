package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melroza.gc365.databinding.DialogCommunityCooldownBinding;
import com.melroza.gc365.ui.activities.VipHubActivity;

/**
 * Tells the user how long until the next community post is allowed; the countdown (CooldownTimer
 * kind 1) closes the dialog when it runs out. The VIP button opens the VIP hub.
 */
public final class CommunityCooldownDialog extends Dialog {
    public DialogCommunityCooldownBinding binding;
    private final long remainingMillis;
    private CooldownTimer timer;

    public CommunityCooldownDialog(Context context, long remainingMillis) {
        super(context);
        this.remainingMillis = remainingMillis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommunityCooldownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnCloseCooldown.setOnClickListener(v -> dismiss());
        binding.btnWaitCooldown.setOnClickListener(v -> dismiss());
        binding.btnUpgradeVip.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), VipHubActivity.class));
            dismiss();
        });
        timer = new CooldownTimer(remainingMillis, this);
        timer.start();
    }

    /** Called by the countdown when the wait is over. */
    public void onCooldownFinished() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }
}
