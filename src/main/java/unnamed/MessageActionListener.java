/*
 * Handles a tap on one entry of a chat message's action menu, choosing the action by the byte
 * given at construction. Every branch first hides the message focus overlay on ChatActivity, then
 * replies to, forwards, deletes, shows info for, copies, reads aloud or edits the bound message.
 * The copy and read-aloud branches report through a NoticeTask run on the UI thread, or through a
 * plain Toast when the activity is finishing or destroyed.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.util.DetectedLangProfile;
import com.melroza.gc365.util.AiCallHelper;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class MessageActionListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 reply, 1 forward, 2 delete, 3 info, 4 copy, 5 read aloud, any other
     * value edit.
     */
    public final byte action;
    public final ChatActivity activity;
    public final ChatMessage message;

    public MessageActionListener(ChatActivity activity, ChatMessage message, byte action) {
        this.action = action;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        String string;
        switch (action) {
            case 0:
                ChatActivity chatActivity = activity;
                ChatMessage chatMessage = message;
                chatActivity.hideMessageFocusOverlay();
                chatActivity.startReplying(chatMessage);
                return;
            case 1:
                ChatActivity chatActivity2 = activity;
                ChatMessage chatMessage2 = message;
                chatActivity2.hideMessageFocusOverlay();
                long id = chatMessage2.getId();
                boolean isMediaOrAttachment = chatMessage2.isMediaOrAttachment();
                // The forward sheet gets the message id and whether it is media or an attachment,
                // with a ChatMenuAction on the activity as its callback.
                ForwardPickerFragment forwardBottomSheetDialog = new ForwardPickerFragment(id, isMediaOrAttachment, null, new ChatMenuAction(chatActivity2, (byte) 5), 4);
                forwardBottomSheetDialog.show(chatActivity2.getSupportFragmentManager(), "ForwardBottomSheetDialog");
                return;
            case 2:
                ChatActivity chatActivity3 = activity;
                ChatMessage chatMessage3 = message;
                chatActivity3.hideMessageFocusOverlay();
                // The delete dialog takes a list, so the single message is wrapped in one.
                chatActivity3.showDeleteDialog(CollectionsKt.listOf(chatMessage3), null);
                return;
            case 3:
                ChatActivity chatActivity4 = activity;
                ChatMessage chatMessage4 = message;
                chatActivity4.hideMessageFocusOverlay();
                long id2 = chatMessage4.getId();
                String message2 = chatMessage4.getMessage();
                String str = "";
                // A null or blank text becomes "[Media Attachment]", so the info sheet always gets
                // a snippet.
                if (message2 == null) {
                    message2 = str;
                }
                if (StringsKt.isBlank(message2)) {
                    message2 = "[Media Attachment]";
                }
                String displayTime = chatMessage4.getDisplayTime();
                InfoDialog infoDialog = new InfoDialog();
                // The info sheet receives the id, snippet and display time under these argument
                // keys.
                Bundle bundle = new Bundle();
                bundle.putLong("arg_message_id", id2);
                bundle.putString("arg_message_snippet", message2);
                bundle.putString("arg_message_time", displayTime);
                infoDialog.setArguments(bundle);
                infoDialog.show(chatActivity4.getSupportFragmentManager(), "MessageInfoBottomSheetDialog");
                return;
            case 4:
                ChatActivity chatActivity5 = activity;
                ChatMessage chatMessage5 = message;
                chatActivity5.hideMessageFocusOverlay();
                Object systemService = chatActivity5.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                String message3 = chatMessage5.getMessage();
                str = "";
                // Non-blank text is copied as it is.
                if (message3 != null && (string = StringsKt.isBlank(message3) ? null : message3) != null) {
                    str = string;
                } else {
                    // No text: copy the full URL of the attached media instead
                    String mediaPath = chatMessage5.getImagePath();
                    // Image path first, then file path, then audio path: the first non-null one is
                    // turned into a full URL.
                    if (mediaPath == null) {
                        mediaPath = chatMessage5.getFilePath();
                        if (mediaPath == null) {
                            mediaPath = chatMessage5.getAudioPath();
                        }
                    }
                    String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(mediaPath);
                    // If no URL results, the empty string is copied.
                    if (fullMediaUrl != null) {
                        str = fullMediaUrl;
                    }
                }
                ClipData newPlainText = ClipData.newPlainText("Message", str);
                clipboardManager.setPrimaryClip(newPlainText);
                ToastType stType = ToastType.SUCCESS;
                String string2 = "Message copied to clipboard \uD83D\uDCCB";
                // When the activity is finishing or destroyed, a short Toast on the application
                // context is shown instead of the in-app notice, and any exception it throws is
                // ignored.
                if (chatActivity5.isFinishing() || chatActivity5.isDestroyed()) {
                    try {
                        Toast.makeText(chatActivity5.getApplicationContext(), string2, 0).show();
                    } catch (Exception unused) {
                    }
                } else {
                    // Otherwise a NoticeTask with the text, the SUCCESS type and 2400L is run on
                    // the UI thread.
                    chatActivity5.runOnUiThread(new NoticeTask(chatActivity5, string2, stType, 2400L, (byte) 0));
                }
                return;
            case 5:
                ChatActivity chatActivity6 = activity;
                ChatMessage chatMessage6 = message;
                ToastType stType2 = ToastType.INFO;
                chatActivity6.hideMessageFocusOverlay();
                String message4 = chatMessage6.getMessage();
                String str2 = null;
                // The text is trimmed and null becomes empty; blank text makes the tap do nothing
                // beyond hiding the overlay.
                if (message4 != null) {
                    str2 = StringsKt.trim(message4).toString();
                }
                if (str2 == null) {
                    str2 = "";
                }
                if (!StringsKt.isBlank(str2)) {
                    // A second tap while speaking stops the speech
                    if (SherpaTtsManager.speaking.get()) {
                        SherpaTtsManager.stopAll();
                        String string3 = "Speech stopped \u23f9\ufe0f";
                        if (chatActivity6.isFinishing() || chatActivity6.isDestroyed()) {
                            try {
                                Toast.makeText(chatActivity6.getApplicationContext(), string3, 0).show();
                            } catch (Exception unused2) {
                            }
                        } else {
                            chatActivity6.runOnUiThread(new NoticeTask(chatActivity6, string3, stType2, 2400L, (byte) 0));
                        }
                    } else {
                        String string4 = "Reading aloud via Voice AI \ud83d\udde3\ufe0f";
                        if (chatActivity6.isFinishing() || chatActivity6.isDestroyed()) {
                            try {
                                Toast.makeText(chatActivity6.getApplicationContext(), string4, 0).show();
                            } catch (Exception unused3) {
                            }
                        } else {
                            chatActivity6.runOnUiThread(new NoticeTask(chatActivity6, string4, stType2, 2400L, (byte) 0));
                        }
                        // The detected language code, the saved speech speed (default 1.0) and the
                        // activity's pitch are passed to the speech call.
                        DetectedLangProfile detectLanguage = AiCallHelper.detectLanguage(str2);
                        SharedPreferences sharedPreferences = chatActivity6.getSharedPreferences("GlobalChatPrefs", 0);
                        SherpaTtsManager.speak(chatActivity6, str2, sharedPreferences.getFloat("ai_speech_speed", 1.0f),
                                AiCallHelper.getSpeechPitch(chatActivity6), detectLanguage.getLangCode(), false, null, null, 480);
                    }
                }
                return;
            default:
                ChatActivity chatActivity7 = activity;
                ChatMessage chatMessage7 = message;
                chatActivity7.hideMessageFocusOverlay();
                // Any other action value, including negative bytes, opens the message for editing.
                chatActivity7.startEditing(chatMessage7);
                return;
        }
    }
}
