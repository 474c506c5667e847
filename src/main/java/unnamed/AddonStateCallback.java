/*
 * The callback holds the dialog's views and the settings fragment. When the download flow reports
 * its result, it hands all of them to SettingsFragment.updateStorageStatus, which redraws the
 * status rows. Neither the success flag nor the kind byte is read, so both kinds and both outcomes
 * take the same path. It returns Unit because it implements Kotlin's Function1 from Java.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of an add-on download from the storage add-ons dialog. Kind 0 (voice model) and
 * kind 1 (sticker pack) both refresh the dialog's sticker and voice rows once the download ends,
 * whether it succeeded or not; the download flow shows its own toast.
 */
public final class AddonStateCallback implements Function1<Boolean, Unit> {
    public final Context context;
    public final TextView titleView;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public final MaterialButton cancelButton;
    public final SettingsFragment settingsFragment;
    public final byte kind;

    public AddonStateCallback(Context context, TextView titleView, MaterialButton actionButton, TextView subtitleView, MaterialButton cancelButton, SettingsFragment settingsFragment, byte kind) {
        this.context = context;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.cancelButton = cancelButton;
        this.settingsFragment = settingsFragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean success) {
        SettingsFragment.updateStorageStatus(this.context, this.titleView, this.actionButton, this.subtitleView, this.cancelButton, this.settingsFragment);
        return Unit.INSTANCE;
    }
}
