/*
 * Handles clicks on the text pulse composer screen, with the mode given at construction choosing
 * the action. The actions are setting the expiry hours, confirming a discard, opening colour, font
 * or music pickers, clearing the music track, or posting the pulse. Posting reads the typed text
 * and the activity's style and music state, then adds a local PulseItem to PulseCache so it shows
 * at once. It then launches the upload in PulseCache.scope and finishes the activity. Each picker
 * reports back through a TextPulseComposerCallback whose mode matches that picker.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ActivityTextPulseComposerBinding;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PulseComposerClickListener implements View.OnClickListener {

    public final TextPulseComposerActivity activity;
    public final byte mode;

    public PulseComposerClickListener(TextPulseComposerActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Expiry modes map as follows: 0 gives 36 hours, 1 gives 48, 2 gives 60, 4 gives 72, 10
        // gives 12, and any unlisted mode gives 24. Mode 3 asks to confirm a discard instead.
        switch (mode) {
            case 0:
                activity.setExpiryHours(36);
                return;
            case 1:
                activity.setExpiryHours(48);
                return;
            case 2:
                activity.setExpiryHours(60);
                return;
            case 3:
                activity.confirmDiscard(new UiActionTask2(activity, (byte) 13));
                return;
            case 4:
                activity.setExpiryHours(72);
                return;
            case 5: {
                TextPulseComposerActivity activity = this.activity;
                ActivityTextPulseComposerBinding binding = activity.binding;
                if (binding == null) {
                    // Throws Kotlin's uninitialized-property exception, so the throw null after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = binding.etTextPulse.getText();
                String textValue;
                // A null editable or null string becomes an empty string in the next step, so the
                // blank check below also covers missing text.
                String trim = (text == null || (textValue = text.toString()) == null) ? null : StringsKt.trim(textValue).toString();
                if (trim == null) {
                    trim = "";
                }
                if (StringsKt.isBlank(trim)) {
                    // Uses the in-app NoticeTask only while the activity is alive. Otherwise it
                    // falls back to a plain Toast on the application context and ignores any
                    // failure.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, "Please type a pulse first!", ToastType.WARNING, 2400L, (byte) 0));
                        return;
                    }
                    try {
                        Toast.makeText(activity.getApplicationContext(), "Please type a pulse first!", 0).show();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                // Masking with 0xFFFFFF drops the alpha byte, so the format gives exactly six hex
                // digits; for example, 0xFF112233 becomes 0x112233 and formats as #112233.
                int contrastTextColor = ThemeStyles.contrastTextColor(activity.textColorHex) & 16777215;
                List list = ThemeStyles.fontOptions;
                String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(contrastTextColor)}, 1));
                CoroutineScope coroutineScope = PulseCache.scope;
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                String str = activity.textColorHex;
                String str2 = activity.fontFamily;
                byte b = activity.expiryHours;
                PulseMusicTrack pulseMusicTrack = activity.musicTrack;
                // Fails fast with NullPointerException if the colour or font is null, before
                // anything is cached or uploaded.
                str.getClass();
                str2.getClass();
                Context applicationContext2 = applicationContext.getApplicationContext();
                ChatRepository chatRepository = new ChatRepository(Objects.requireNonNull(applicationContext2));
                String format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                String username = chatRepository.getUsername();
                String fullName = chatRepository.getFullName();
                String profilePic = chatRepository.getProfilePic();
                // Negates the current time in milliseconds and passes it as the PulseItem's first
                // argument.
                long currentTimeMillis = System.currentTimeMillis() * (-1L);
                // When no music track is chosen, all four music fields stay null.
                String id = pulseMusicTrack != null ? pulseMusicTrack.getId() : null;
                String name = pulseMusicTrack != null ? pulseMusicTrack.getName() : null;
                String artist = pulseMusicTrack != null ? pulseMusicTrack.getArtist() : null;
                String url = pulseMusicTrack != null ? pulseMusicTrack.getUrl() : null;
                PulseItem pulseItem = new PulseItem(currentTimeMillis, null, username, fullName, profilePic, "text", null, "text", 7, 0, null, null, trim, str, str2, format, id, name, artist, url, false, false, 0, null, null, false, null, format2, 0, false, true, false);
                // Adds the item to the shared cache and calls notifyChanged before the upload
                // starts, so the pulse appears before the upload finishes.
                PulseCache.cached.add(pulseItem);
                PulseCache.notifyChanged();
                // The upload runs in PulseCache's static scope with the application context rather
                // than the activity, so it is not bound to the finish() call below.
                BuildersKt.launch(PulseCache.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PulseUploadTask(chatRepository, trim, str, str2, format, pulseMusicTrack, b, pulseItem, applicationContext2, null));
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, "Posting pulse in background... \u26a1", ToastType.INFO, 2400L, (byte) 0));
                } else {
                    try {
                        Toast.makeText(activity.getApplicationContext(), "Posting pulse in background... \u26a1", 0).show();
                    } catch (Exception unused) {
                    }
                }
                // -1 is Activity.RESULT_OK, reported to the caller before the activity finishes.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            case 6:
                String str3 = activity.textColorHex;
                str3.getClass();
                PulseColorPicker pulseColorPicker = new PulseColorPicker();
                // Seeds the picker with the current colour, and the mode 1 callback receives the
                // choice.
                pulseColorPicker.initialColor = str3;
                pulseColorPicker.listener = new TextPulseComposerCallback(activity, (byte) 1);
                pulseColorPicker.show(activity.getSupportFragmentManager(), "PulseColorPicker");
                return;
            case 7:
                FontPickerSheet fontPickerSheet = new FontPickerSheet();
                // The mode 0 callback receives the chosen font.
                fontPickerSheet.fontSelection = new TextPulseComposerCallback(activity, (byte) 0);
                fontPickerSheet.show(activity.getSupportFragmentManager(), "PulseFontPicker");
                return;
            case 8:
                MusicPickerSheet musicPickerSheet = new MusicPickerSheet();
                // The mode 2 callback receives the chosen track.
                musicPickerSheet.onTrackSelected = new TextPulseComposerCallback(activity, (byte) 2);
                musicPickerSheet.show(activity.getSupportFragmentManager(), "PulseMusicPicker");
                return;
            case 9:
                activity.musicTrack = null;
                ActivityTextPulseComposerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    // 8 is View.GONE, which hides the music chip once the track is cleared.
                    binding2.layoutComposerMusicChip.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                activity.setExpiryHours(12);
                return;
            default:
                activity.setExpiryHours(24);
                return;
        }
    }
}
