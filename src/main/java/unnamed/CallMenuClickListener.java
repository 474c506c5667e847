/*
 * One click listener shared by several controls of a call screen, where the action byte picks what
 * a click does on the CallActivity it holds. Most actions forward to one activity method; action 2
 * copies the trimmed subtitle text to the clipboard and confirms with a toast, and action 3 builds
 * a four-entry video quality sheet whose selected entries come from the text of the quality badge.
 * Reads of the activity's binding and repository throw when those properties are not yet set, so
 * clicks must arrive after the activity has initialized them.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CallMenuClickListener implements android.view.View.OnClickListener {
    public final byte action;
    public final CallActivity activity;

    /**
     * The byte argument is stored as action and selects the switch branch in onClick; values above
     * 8 share the default branch with 9.
     */
    public CallMenuClickListener(CallActivity activity, byte b) {

        this.action = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte nr = this.action;
        ClipboardManager clipboardManager = null;
        CallActivity callActivity = this.activity;

        switch (nr) {
            case 0: {
                boolean callActive = CallActivity.callInProgress;
                callActivity.endCall();
                return;
            }

            case 1: {
                boolean callActive = CallActivity.callInProgress;
                callActivity.setSubtitlesEnabled(Boolean.FALSE);
                return;
            }

            case 2: {
                ActivityCallBinding binding = callActivity.binding;
                // An unset binding throws through the Kotlin helper; the throw null after it only
                // ends the branch so binding is known non-null below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Trimming first means whitespace-only subtitles count as blank, and then nothing
                // is copied or announced.
                String transcript = StringsKt.trim((CharSequence) binding.tvSubtitleOriginal.getText().toString()).toString();
                if (!StringsKt.isBlank(transcript)) {
                    // If the clipboard service is missing or of another type, the clip is skipped
                    // but the toast still shows.
                    Object systemService = callActivity.getSystemService("clipboard");
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    }

                    ClipData clip = ClipData.newPlainText("AI Transcription", transcript);

                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clip);
                    }

                    // The styled toast is used only while the activity is alive; otherwise a plain
                    // short toast goes through the application context.
                    if (!callActivity.isFinishing() && !callActivity.isDestroyed()) {
                        ErrorNotifier.showToast(callActivity, "Transcript copied", ToastType.INFO);
                    } else {
                        try {
                            Toast.makeText(callActivity.getApplicationContext(), "Transcript copied", 0).show();
                        } catch (Exception e) {
                            // a toast is best effort once the activity is going away
                        }
                    }
                }
                return;
            }

            case 3: {
                boolean callActive = CallActivity.callInProgress;
                ChatRepository repository = callActivity.repository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                // Premium status only changes the subtitles of the 1080p and 60 FPS entries; every
                // entry is built with isPremium false and its own listener.
                boolean isPremium = repository.isPremium();
                String vipText = "Unlocked with \ud83d\udc51 VIP membership";
                String studioSubtitle = isPremium ? "Maximum visual clarity & crisp detail"
                        : "Unlocked with \ud83d\udc51 VIP membership";

                ActivityCallBinding binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                CharSequence text = binding.tvCallQualityBadge.getText();
                // The badge checks are case-sensitive substring matches, e.g. a badge reading "HD
                // Video" marks only the 720p entry as selected.
                boolean is1080 = StringsKt.contains(text, "1080p", false);

                // The 1080p and 60 FPS entries share one listener class, told apart by their first
                // byte and both given the premium flag.
                QualityClickListener studioListener = new QualityClickListener((byte) 0, callActivity, isPremium);

                OptionItem studioOption = new OptionItem("Studio HD (1080p Full HD) \ud83d\udc51", studioSubtitle, null, "\ud83d\udc51", is1080, /* isPremium */ false, /* onClick */ studioListener);

                binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                text = binding.tvCallQualityBadge.getText();
                boolean is720;
                // The 720p entry counts as selected when the badge has either "720p" or "HD
                // Video"; the second read runs only if the first misses.
                if (!StringsKt.contains(text, "720p", false)) {
                    binding = callActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    text = binding.tvCallQualityBadge.getText();
                    is720 = StringsKt.contains(text, "HD Video", false);
                } else {
                    is720 = true;
                }

                // The 720p and 480p entries forward to CallActionHandler with distinct codes,
                // which pick the activity action.
                CallActionHandler hdListener = new CallActionHandler(callActivity, (byte) 22);

                OptionItem hdOption = new OptionItem("High Definition (720p HD)", "Standard smooth HD broadcast (Free for all)", null, "\ud83d\udcfa", is720, /* isPremium */ false, hdListener);

                binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                text = binding.tvCallQualityBadge.getText();
                boolean is480 = StringsKt.contains(text, "480p", false);

                CallActionHandler ecoListener = new CallActionHandler(callActivity, (byte) 23);

                OptionItem ecoOption = new OptionItem("Eco Data Saver (480p)", "Reduces mobile data usage on slow networks", null, "\ud83c\udf43", is480, /* isPremium */ false, ecoListener);

                String fpsSubtitle = isPremium ? "Hardware-adaptive high framerate stream" : vipText;

                // Entry order fixes the sheet order: 1080p, 720p, 480p, then the 60 FPS entry,
                // which is never shown as selected.
                OptionItem[] options = new OptionItem[4];
                options[0] = studioOption;
                options[1] = hdOption;
                options[2] = ecoOption;

                QualityClickListener fpsListener = new QualityClickListener((byte) 1, callActivity, isPremium);

                options[3] = new OptionItem("\u26a1 60 FPS Ultra-Smooth Mode \ud83d\udc51", fpsSubtitle, null, "\u26a1", /* isSelected */ false, false, fpsListener);

                ErrorNotifier.showOptionsBottomSheet(callActivity, "Video Quality & Framerate", CollectionsKt.listOf(options));

                return;
            }

            case 4: {
                boolean callActive = CallActivity.callInProgress;
                callActivity.animateOutReveal(null);
                return;
            }

            case 5: {
                boolean callActive = CallActivity.callInProgress;
                // Guarding on the current mode keeps a second click from re-entering
                // picture-in-picture.
                if (!callActivity.isInPictureInPicture()) {
                    callActivity.enterPip();
                }
                return;
            }

            case 6: {
                boolean callActive = CallActivity.callInProgress;
                callActivity.setInCallChatVisible(Boolean.FALSE);
                return;
            }

            case 7: {
                boolean callActive = CallActivity.callInProgress;
                callActivity.startTtsDownload();
                return;
            }

            case 8: {
                boolean callActive = CallActivity.callInProgress;
                callActivity.sendInCallChat();
                return;
            }

            case 9:
                // The picker opens only for a video call or when autoScrollEnabled is set;
                // otherwise the click does nothing.
                if (callActivity.isVideoCall || callActivity.autoScrollEnabled) {
                    callActivity.showVideoQualityPicker();
                }
                return;

            default:
                if (callActivity.isVideoCall || callActivity.autoScrollEnabled) {
                    callActivity.showVideoQualityPicker();
                }
                return;
        }
    }
}
