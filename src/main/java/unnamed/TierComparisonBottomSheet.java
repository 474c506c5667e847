/*
 * A bottom sheet that inflates its binding in onCreateView and wires it in onViewCreated. That
 * second step creates a ChatRepository, shows the plan badge and sets both buttons. The limit rows
 * start hidden behind a progress bar while MediaUploadCoroutine kind 26 runs in the view lifecycle
 * scope with this fragment. formatValue is the static rule that turns one raw limit into display
 * text.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.databinding.DialogTierComparisonBinding;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The free versus VIP limits sheet opened from settings. The rows are loaded and drawn by
 * MediaUploadCoroutine kind 26; close dismisses the sheet, upgrade opens the VIP screen.
 */
public final class TierComparisonBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and not cleared here, so it is valid only while the view exists.
     */
    public DialogTierComparisonBinding binding;
    public ChatRepository repository;

    /**
     * A missing value shows as a dash, "-1" or "unlimited" as Unlimited, and true/false as a
     * tick or a cross; any other value is shown as the server sent it.
     */
    public static String formatValue(String value, String title, Boolean isVip) {
        // Values are trimmed before each rule, so "  " counts as missing and " -1 " as unlimited.
        if (value == null || value.trim().isEmpty()) {
            return "—";
        }
        String trimmed = value.trim();
        // Only exactly "-1" is matched. Other negatives, such as "-2", are shown as sent.
        if (trimmed.equals("-1") || trimmed.equalsIgnoreCase("unlimited")) {
            return "Unlimited";
        }
        if (trimmed.equalsIgnoreCase("true")) {
            return "✓";
        }
        if (trimmed.equalsIgnoreCase("false")) {
            return "✗";
        }
        return trimmed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogTierComparisonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new ChatRepository(requireContext());
        binding.tvActivePlanBadge.setText(repository.isPremium() ? "VIP" : "FREE");
        binding.btnCloseTierDialog.setOnClickListener(v -> dismiss());
        binding.btnUpgradeTier.setOnClickListener(v -> {
            dismiss();
            startActivity(new Intent(requireContext(), DonateCoffeeActivity.class));
        });
        // The spinner is shown and the rows hidden before the launch, so a slow load shows
        // progress rather than empty rows.
        binding.pbLoadingLimits.setVisibility(View.VISIBLE);
        binding.scrollComparison.setVisibility(View.GONE);
        // The view lifecycle owner's scope cancels the load when the view is destroyed, so the
        // coroutine cannot outlive the binding it fills.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 26));
    }
}
