/*
 * Handles one of the two voice chips. It stores the chosen voice gender for the language code
 * returned by AiCallHelper, then asks SettingsFragment to highlight the matching chip among all
 * chips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melroza.gc365.databinding.FragmentSettingsBinding;
import com.melroza.gc365.util.AiCallHelper;

import java.util.List;

/**
 * The AI call voice chips: 0 female, 1 male. The choice is saved for the current call language and
 * the tapped chip is highlighted.
 */
public final class GenderChipListener implements View.OnClickListener {
    public final byte gender;
    public final FragmentSettingsBinding binding;
    public final List<? extends TextView> chips;
    public final Context context;

    public GenderChipListener(FragmentSettingsBinding binding, List<? extends TextView> chips, Context context, byte b) {
        this.gender = b;
        this.binding = binding;
        this.chips = chips;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 1 means male; every other value is treated as female.
        boolean male = this.gender == 1;
        AiCallHelper.setCallVoiceGender(context, male ? "male" : "female", AiCallHelper.getCallLanguageCode(context));
        // The chip to highlight comes from the binding by gender, not from the tapped view, which
        // is not read.
        SettingsFragment.highlightGenderChip(context, male ? binding.chipCallGenderMale : binding.chipCallGenderFemale, chips);
    }
}
