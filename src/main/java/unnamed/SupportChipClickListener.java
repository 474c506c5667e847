/*
 * One listener per chip maps its kind to the category text. It hands that text, with the shared
 * selection holder, accent colour and form binding, to SettingsFragment.bindSupportFormType. Every
 * chip is built with the same Ref.ObjectRef, so all taps write to one holder.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.databinding.DialogSupportFormBinding;

import kotlin.jvm.internal.Ref;

/**
 * The category chips of the support form: 0 bug report, 1 complaint, 2 suggestion, 3 account
 * deletion. A tap selects the category and restyles the chips and the hint.
 */
public final class SupportChipClickListener implements View.OnClickListener {
    public final byte kind;
    public final Ref.ObjectRef selectedType;
    public final SettingsFragment fragment;
    public final int accent;
    public final DialogSupportFormBinding binding;

    public SupportChipClickListener(Ref.ObjectRef selectedType, SettingsFragment fragment, int accent, DialogSupportFormBinding binding, byte b) {
        this.kind = b;
        this.selectedType = selectedType;
        this.fragment = fragment;
        this.accent = accent;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String type;
        switch (this.kind) {
            case 0:
                type = "Bug Report";
                break;
            case 1:
                type = "Complaint";
                break;
            case 2:
                type = "Suggestion";
                break;
            // Any kind above 2, not only 3, is treated as account deletion.
            default:
                type = "Account Deletion";
                break;
        }
        // The category text is passed exactly as written above, so changing a label changes the
        // value bindSupportFormType receives.
        SettingsFragment.bindSupportFormType(selectedType, fragment, accent, binding, type);
    }
}
