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

/**
 * One listener type serves many call-screen buttons, and action selects what a click does. Cases 1
 * and 6 only ever hide their feature by passing false; they never toggle.
 */
public final class CallMenuClickListener implements android.view.View.OnClickListener {
    public final byte action;
    public final CallActivity activity;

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
                boolean callActive = CallActivity.callActive;
                callActivity.endCall();
                return;
            }

            case 1: {
                boolean callActive = CallActivity.callActive;
                callActivity.setSubtitlesEnabled(Boolean.FALSE);
                return;
            }

            case 2: {
                ActivityCallBinding binding = callActivity.binding;
                if (binding == null) {
                    // An unset binding ends the click with an exception instead of carrying on.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The subtitle text is trimmed. A blank transcript copies nothing and shows no
                // toast.
                String transcript = StringsKt.trim((CharSequence) binding.tvSubtitleOriginal.getText().toString()).toString();
                if (!StringsKt.isBlank(transcript)) {
                    Object systemService = callActivity.getSystemService("clipboard");
                    // If no clipboard service is returned, the copy is skipped but the toast still
                    // says the transcript was copied.
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    }

                    ClipData clip = ClipData.newPlainText("AI Transcription", transcript);

                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clip);
                    }

                    // The in-app toast is used only while the activity is live. Once it is
                    // finishing or destroyed, a system toast on the application context is shown
                    // instead, and any failure there is ignored.
                    if (!callActivity.isFinishing() && !callActivity.isDestroyed()) {
                        AppUtils.showInAppToast(callActivity, "Transcript copied", ToastType.INFO, 2400L);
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
                boolean callActive = CallActivity.callActive;
                ChatRepository repository = callActivity.repository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                // Non-premium users see the VIP notice as the subtitle of both crown options. Each
                // option's listener also receives the premium flag.
                boolean isPremium = repository.isPremium();
                String vipText = "Unlocked with \ud83d\udc51 VIP membership";
                String studioSubtitle = isPremium ? "Maximum visual clarity & crisp detail"
                        : "Unlocked with \ud83d\udc51 VIP membership";

                ActivityCallBinding binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The current quality is read back from the badge text. "1080p" marks Studio,
                // "720p" or "HD Video" marks HD, and "480p" marks Eco.
                CharSequence text = binding.tvCallQualityBadge.getText();
                boolean is1080 = StringUtils.contains(text, "1080p", false);

                QualityClickListener studioListener = new QualityClickListener((byte) 0, callActivity, isPremium);

                QualityOption studioOption = new QualityOption("Studio HD (1080p Full HD) \ud83d\udc51", studioSubtitle, null, "\ud83d\udc51", is1080, /* isPremium */ false, /* onClick */ studioListener, 36);

                // The binding is read again before each badge check, each time with the same unset
                // check.
                binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                text = binding.tvCallQualityBadge.getText();
                boolean is720;
                if (!StringUtils.contains(text, "720p", false)) {
                    binding = callActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    text = binding.tvCallQualityBadge.getText();
                    is720 = StringUtils.contains(text, "HD Video", false);
                } else {
                    is720 = true;
                }

                CallActionHandler hdListener = new CallActionHandler(callActivity, (byte) 22);

                QualityOption hdOption = new QualityOption("High Definition (720p HD)", "Standard smooth HD broadcast (Free for all)", null, "\ud83d\udcfa", is720, /* isPremium */ false, hdListener, 36);

                binding = callActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                text = binding.tvCallQualityBadge.getText();
                boolean is480 = StringUtils.contains(text, "480p", false);

                CallActionHandler ecoListener = new CallActionHandler(callActivity, (byte) 23);

                QualityOption ecoOption = new QualityOption("Eco Data Saver (480p)", "Reduces mobile data usage on slow networks", null, "\ud83c\udf43", is480, /* isPremium */ false, ecoListener, 36);

                String fpsSubtitle = isPremium ? "Hardware-adaptive high framerate stream" : vipText;

                // The sheet lists the options in this order: Studio, HD, Eco, then 60 FPS.
                QualityOption[] options = new QualityOption[4];
                options[0] = studioOption;
                options[1] = hdOption;
                options[2] = ecoOption;

                QualityClickListener fpsListener = new QualityClickListener((byte) 1, callActivity, isPremium);

                // The 60 FPS option is always shown as not selected.
                options[3] = new QualityOption("\u26a1 60 FPS Ultra-Smooth Mode \ud83d\udc51", fpsSubtitle, null, "\u26a1", /* isSelected */ false, false, fpsListener, 52);

                MultiFactory.showOptionsSheet(callActivity, "Video Quality & Framerate", CollectionsKt.listOf(options));

                return;
            }

            case 4: {
                boolean callActive = CallActivity.callActive;
                callActivity.animateOutReveal(null);
                return;
            }

            case 5: {
                boolean callActive = CallActivity.callActive;
                // A tap while already in picture-in-picture does nothing.
                if (!callActivity.isInPictureInPicture()) {
                    callActivity.enterPip();
                }
                return;
            }

            case 6: {
                boolean callActive = CallActivity.callActive;
                callActivity.setInCallChatVisible(Boolean.FALSE);
                return;
            }

            case 7: {
                boolean callActive = CallActivity.callActive;
                callActivity.startTtsDownload();
                return;
            }

            case 8: {
                boolean callActive = CallActivity.callActive;
                callActivity.sendInCallChat();
                return;
            }

            case 9:
                // The picker opens only for video calls or when autoScrollEnabled is set;
                // otherwise the tap is ignored.
                if (callActivity.isVideoCall || callActivity.autoScrollEnabled) {
                    callActivity.showVideoQualityPicker();
                }
                return;

            // Every other action value behaves like 9.
            default:
                if (callActivity.isVideoCall || callActivity.autoScrollEnabled) {
                    callActivity.showVideoQualityPicker();
                }
                return;
        }
    }
}
