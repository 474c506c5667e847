/*
 * Applies a notification mode chosen in a dialog list. The mode is stored in GlobalChatPrefs under
 * the squad or personal key, the settings labels are refreshed and the dialog is closed. The
 * choice is then previewed with a chime or a short vibration and confirmed with a success toast.
 * squadMode is fixed at construction and decides which of the two keys this listener writes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.Locale;

public final class NotificationModeClickListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final boolean squadMode;
    public final Context context;
    public final SettingsFragment host;

    public NotificationModeClickListener(String[] options, boolean squadMode, Context context, SettingsFragment settingsFragment) {
        this.options = options;
        this.squadMode = squadMode;
        this.context = context;
        this.host = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the tapped row, so options must line up with the dialog's items.
        String selected = this.options[i];
        boolean isSquad = this.squadMode;
        Context ctx = this.context;
        if (isSquad) {
            ctx.getSharedPreferences("GlobalChatPrefs", 0).edit().putString("pref_notify_squad_mode", selected).apply();
        } else {
            ctx.getSharedPreferences("GlobalChatPrefs", 0).edit().putString("pref_notify_personal_mode", selected).apply();
        }
        this.host.updateNotificationLabels();
        dialogInterface.dismiss();
        // The preview check is case-sensitive but the label switch lowercases its input, so
        // "Sound" gets the sound label but no chime.
        if (Intrinsics.areEqual(selected, "sound")) {
            SoundEffectsManager.Companion.getInstance(ctx).playSound("chime", true);
        } else if (Intrinsics.areEqual(selected, "vibrate")) {
            try {
                Object sv = ctx.getSystemService("vibrator");
                Vibrator vibrator = (sv instanceof Vibrator) ? (Vibrator) sv : null;
                if (vibrator != null) {
                    // A 150 ms one-shot at the platform's default amplitude (-1). A missing
                    // vibrator or any exception silently skips the preview.
                    vibrator.vibrate(VibrationEffect.createOneShot(150L, -1));
                }
            } catch (Exception ignored) {
            }
        }
        String modeLabel;
        switch (selected.toLowerCase(Locale.ROOT)) {
            case "sound":
                modeLabel = "\uD83D\uDD14 Sound";
                break;
            case "vibrate":
                modeLabel = "\uD83D\uDCF3 Vibrate";
                break;
            case "silent":
                modeLabel = "\uD83D\uDD15 Silent";
                break;
            // Unknown values get the sound label.
            default:
                modeLabel = "\uD83D\uDD14 Sound";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(isSquad ? "Squad chats" : "Personal chats");
        sb.append(" set to ");
        sb.append(modeLabel);
        ErrorNotifier.showToast(ctx, sb.toString(), ToastType.SUCCESS);
    }
}
