/*
 * The sheet inflates its binding, reads the remaining wait, wires three buttons and starts a
 * countdown that ends in onCooldownFinished. onDestroyView stops the countdown and drops the
 * binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.databinding.DialogCommunityCooldownBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells the user how long until the next community post is allowed (argument "ARG_REMAIN_MS");
 * the countdown (CooldownTimer kind 1) closes the sheet when it runs out. The VIP button runs
 * callback (the host opens the VIP screen) and closes the sheet.
 */
public final class CommunityCooldownDialog extends BottomSheetDialogFragment {
    public DialogCommunityCooldownBinding binding;
    public Function0<Unit> callback;
    private CooldownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCommunityCooldownBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments, or a missing key, give 0 ms.
        long remainingMillis = getArguments() != null ? getArguments().getLong("ARG_REMAIN_MS", 0L) : 0L;
        // The close and wait buttons both just dismiss.
        binding.btnCloseCooldown.setOnClickListener(v -> dismiss());
        binding.btnWaitCooldown.setOnClickListener(v -> dismiss());
        binding.btnUpgradeVip.setOnClickListener(v -> {
            // With no callback set, the VIP button only dismisses.
            if (callback != null) {
                callback.invoke();
            }
            dismiss();
        });
        timer = new CooldownTimer(remainingMillis, this);
        timer.start();
    }

    /** Called by the countdown when the wait is over. */
    public void onCooldownFinished() {
        // A finish that arrives after the sheet is detached is ignored. dismissAllowingStateLoss
        // still works after the state has been saved, where dismiss would throw.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped before the binding is cleared, so it does not keep running for
        // a view that is gone.
        if (timer != null) {
            timer.cancel();
        }
        binding = null;
        super.onDestroyView();
    }
}
