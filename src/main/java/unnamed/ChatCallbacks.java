/*
 * Handles four kinds of chat-screen events through one three-argument callback, chosen by a kind
 * fixed at construction. The kinds are staging a time capsule on the draft, opening a single media
 * item, opening a grouped album and opening view-once media. Every branch reads or writes state on
 * the owning ChatActivity, such as its binding, chat name and launcher, and returns Unit. The
 * argument types differ per kind, so a caller must pass the matching types or the casts fail.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChatCallbacks implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are handled explicitly, and any other value goes to
     * the view-once media branch.
     */
    public final byte kind;
    public final ChatActivity activity;

    public ChatCallbacks(ChatActivity chatActivity, byte b) {
        this.kind = b;
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        long messageId = 0;
        ChatActivity chatActivity = this.activity;
        boolean flag = false;
        switch (this.kind) {
            case 0:
                String capsuleLabel = (String)arg1;
                String readableStr = (String)arg2;
                // The arguments are a label, a readable time and a message id; the label becomes
                // the draft text and the id is stored with it.
                messageId = (long)(Long)arg3;
                capsuleLabel.getClass();
                readableStr.getClass();
                chatActivity.draftText = capsuleLabel;
                chatActivity.lastMessageId = messageId;
                ActivityChatBinding binding = chatActivity.binding;
                // A null binding raises the uninitialized-property error rather than a plain
                // null-pointer crash.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // 0 is View.VISIBLE, which shows the staging row that holds the chosen time.
                    binding.layoutTimeCapsuleStaging.setVisibility(0);
                    binding = chatActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.tvCapsuleStagingLabel.setText(readableStr);
                        String msg = "Time capsule set: ".concat(readableStr);
                        // While the activity is finishing or destroyed, a short Toast on the
                        // application context is shown and any error from it is swallowed;
                        // otherwise ErrorNotifier is used.
                        if (chatActivity.isFinishing() || chatActivity.isDestroyed()) {
                            try {
                                Toast.makeText(chatActivity.getApplicationContext(), msg, 0).show();
                            } catch (Exception unused) {}
                        } else {
                            ErrorNotifier.showToast(chatActivity, msg, ToastType.INFO);
                        }
                        return unit;
                    }
                }
            case 1:
                String url = (String)arg1;
                ChatMessage message = (ChatMessage)arg2;
                View view = (View)arg3;
                // flag first means view-once; a null message counts as not view-once.
                if ((message != null && message.isViewOnceMessage())) {
                    flag = true;
                }
                // A view-once item that is already viewed, or that has a null or blank url, opens
                // nothing; an ordinary item is opened even with a null url.
                if (flag) {
                    if (message != null) {
                        Object viewed = message.isViewed();
                        if (viewed != null && ApiModelsKt.isTruthy(viewed)) {
                            return unit;
                        }
                    }
                    if ((url == null || StringsKt.isBlank(url))) {
                        return unit;
                    }
                }
                Intent intent = new Intent(chatActivity, MediaViewerActivity.class);
                intent.putExtra("EXTRA_IMAGE_URL", url);
                intent.putExtra("EXTRA_SENDER_NAME", chatActivity.chatName);
                intent.putExtra("EXTRA_IS_VIEW_ONCE", flag);
                ChatMessage captionMessage = message;
                // With a null message the id stays 0, and the upload flags and progress fall back
                // to false, false and 0.
                if (message != null) {
                    messageId = message.getId();
                }
                intent.putExtra("EXTRA_MESSAGE_ID", messageId);
                if (message != null) {
                    flag = message.isPendingUpload();
                }
                intent.putExtra("EXTRA_IS_PENDING_UPLOAD", flag);
                if (message != null) {
                    flag = message.isFailedUpload();
                }
                intent.putExtra("EXTRA_IS_FAILED_UPLOAD", flag);
                intent.putExtra("EXTRA_UPLOAD_PROGRESS", captionMessage != null ? captionMessage.getUploadProgress() : 0);
                // Origin bounds are added only when the view has positive width and height, so a
                // 0x0 view adds no origin extras.
                if ((view != null ? view.getWidth() : 0) > 0) {
                    if ((view != null ? view.getHeight() : 0) > 0) {
                        int[] loc = new int[2];
                        view.getLocationOnScreen(loc);
                        intent.putExtra("EXTRA_ORIGIN_X", loc[0]);
                        intent.putExtra("EXTRA_ORIGIN_Y", loc[1]);
                        intent.putExtra("EXTRA_ORIGIN_WIDTH", view.getWidth());
                        intent.putExtra("EXTRA_ORIGIN_HEIGHT", view.getHeight());
                    }
                }
                chatActivity.mediaPickerLauncher.launch(intent);
                return unit;
            case 2:
                List album = (List)arg1;
                album.getClass();
                Intent albumIntent = new Intent(chatActivity, GroupedAlbumActivity.class);
                // The whole album list is sent as Gson JSON, and a negative start index such as -1
                // is clamped to 0.
                albumIntent.putExtra("EXTRA_ALBUM_MESSAGES_JSON", new Gson().toJson(album));
                albumIntent.putExtra("EXTRA_CHAT_TITLE", chatActivity.chatName);
                albumIntent.putExtra("EXTRA_INITIAL_INDEX", (Integer)arg2 >= 0 ? (int)(Integer)arg2 : 0);
                chatActivity.startActivity(albumIntent);
                return unit;
            default:
                // The arguments are a message, a video flag and a source view; a message already
                // marked as viewed opens nothing.
                ChatMessage chatMsg = (ChatMessage)arg1;
                boolean isVideo = (boolean)(Boolean)arg2;
                View sourceView = (View)arg3;
                chatMsg.getClass();
                if (ApiModelsKt.isTruthy(chatMsg.isViewed())) {
                    return unit;
                }
                String relPath;
                // Video uses the video path and an image uses the image path, each falling back to
                // the file path when null; a null full URL is sent as an empty string.
                if (isVideo) {
                    String pickedPath = chatMsg.getVideoPath();
                    relPath = (pickedPath == null) ? chatMsg.getFilePath() : pickedPath;
                } else {
                    String pickedImagePath = chatMsg.getImagePath();
                    relPath = (pickedImagePath == null) ? chatMsg.getFilePath() : pickedImagePath;
                }
                String mediaUrl = ApiClient.INSTANCE.getFullMediaUrl(relPath);
                if (mediaUrl == null) {
                    mediaUrl = "";
                }
                Intent mediaIntent = new Intent(chatActivity, MediaViewerActivity.class);
                if (isVideo) {
                    mediaIntent.putExtra("EXTRA_VIDEO_URL", mediaUrl);
                } else {
                    mediaIntent.putExtra("EXTRA_IMAGE_URL", mediaUrl);
                }
                mediaIntent.putExtra("EXTRA_SENDER_NAME", chatActivity.chatName);
                // This branch always marks the item as view-once and adds the message text as its
                // caption.
                mediaIntent.putExtra("EXTRA_IS_VIEW_ONCE", true);
                mediaIntent.putExtra("EXTRA_MESSAGE_ID", chatMsg.getId());
                mediaIntent.putExtra("EXTRA_CAPTION", chatMsg.getMessage());
                if ((sourceView != null ? sourceView.getWidth() : 0) > 0) {
                    if ((sourceView != null ? sourceView.getHeight() : 0) > 0) {
                        int[] xy = new int[2];
                        sourceView.getLocationOnScreen(xy);
                        mediaIntent.putExtra("EXTRA_ORIGIN_X", xy[0]);
                        mediaIntent.putExtra("EXTRA_ORIGIN_Y", xy[1]);
                        mediaIntent.putExtra("EXTRA_ORIGIN_WIDTH", sourceView.getWidth());
                        mediaIntent.putExtra("EXTRA_ORIGIN_HEIGHT", sourceView.getHeight());
                    }
                }
                chatActivity.mediaPickerLauncher.launch(mediaIntent);
                return unit;
        }
    }
}
