/*
 * Handles two chat media actions for a ChatActivity, chosen by kind. Kind 0 opens the media viewer
 * with a video URL, caption, message state and the tapped view's screen bounds. Any other kind
 * sends an image. It scales the bitmap, writes it as a JPEG to the cache directory and attaches
 * any pending reply. It then builds and saves a ChatMessage, refreshes the list and queues the
 * upload with MediaUploadManager. The four generic arguments are cast differently per kind, so
 * callers must pass the matching types.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function4;

public final class ChatMediaHandler implements Function4
{
    public final byte kind;
    public final ChatActivity activity;

    public ChatMediaHandler(final ChatActivity activity, final byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        final byte kind = this.kind;

        final Unit unit = Unit.INSTANCE;
        switch (kind)
        {
            case 0:
            {
                // opens a video in the media viewer, starting from the tapped view's bounds
                final String s = (String) o;
                final String s2 = (String) o2;
                final ChatMessage chatMessage = (ChatMessage) o3;
                final View view = (View) o4;
                final ChatActivity activity = this.activity;
                final Intent intent = new Intent(activity, MediaViewerActivity.class);
                intent.putExtra("EXTRA_VIDEO_URL", s);
                intent.putExtra("EXTRA_SENDER_NAME", activity.senderName);
                intent.putExtra("EXTRA_CAPTION", s2);
                // With a null message the view-once, pending and failed extras are false, the id
                // is 0 and progress is 0.
                intent.putExtra("EXTRA_IS_VIEW_ONCE", chatMessage != null && chatMessage.isViewOnceMessage());
                intent.putExtra("EXTRA_MESSAGE_ID", chatMessage != null ? chatMessage.getId() : 0L);
                intent.putExtra("EXTRA_IS_PENDING_UPLOAD", chatMessage != null ? chatMessage.isPendingUpload() : false);
                intent.putExtra("EXTRA_IS_FAILED_UPLOAD", chatMessage != null ? chatMessage.isFailedUpload() : false);
                intent.putExtra("EXTRA_UPLOAD_PROGRESS", chatMessage != null ? chatMessage.getUploadProgress() : 0);
                // Origin extras are only added when the view exists and has been laid out with a
                // positive size.
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    final int[] value = new int[2];
                    view.getLocationOnScreen(value);
                    intent.putExtra("EXTRA_ORIGIN_X", value[0]);
                    intent.putExtra("EXTRA_ORIGIN_Y", value[1]);
                    intent.putExtra("EXTRA_ORIGIN_WIDTH", view.getWidth());
                    intent.putExtra("EXTRA_ORIGIN_HEIGHT", view.getHeight());
                }
                activity.startActivity(intent);
                return unit;
            }
            default: {
                // sends a picked image: scales it down unless HD, stores it as JPEG and queues the upload
                final Bitmap bitmap = (Bitmap) o;
                final String s3 = (String) o2;
                final boolean booleanValue = (Boolean) o3;
                final boolean booleanValue2 = (Boolean) o4;
                final ChatActivity activity = this.activity;
                activity.lastSendAttemptMillis = System.currentTimeMillis();
                Bitmap scaledBitmap;
                // HD sends keep the original bitmap unscaled.
                if (booleanValue2) {
                    scaledBitmap = bitmap;
                }
                else {
                    int n;
                    if (activity.repository.isPremium()) {
                        n = 1920;
                    }
                    else {
                        n = 1440;
                    }
                    // Example: a 4000x3000 image without premium has n=1440 and ratio 1.333, so it
                    // becomes 1440x1080. A 3000x4000 image has ratio 0.75 and becomes 1080x1440.
                    if (bitmap.getWidth() > n || bitmap.getHeight() > n) {
                        final float n2 = (float) bitmap.getWidth() / bitmap.getHeight();
                        Pair gradientColors;
                        if (n2 > 1.0f) {
                            gradientColors = new Pair(n, (int) (n / n2));
                        }
                        else {
                            gradientColors = new Pair((int) (n * n2), n);
                        }
                        final int intValue = ((Number) gradientColors.getFirst()).intValue();
                        final int intValue2 = ((Number) gradientColors.getSecond()).intValue();
                        try {
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, intValue, intValue2, true);
                        }
                        catch (final Throwable t) {
                            // If scaling throws, the original bitmap is sent instead.
                            scaledBitmap = bitmap;
                        }
                    }
                    else {
                        scaledBitmap = bitmap;
                    }
                }
                // HD images are compressed at quality 96, others at 80.
                final int jpegQuality = booleanValue2 ? 96 : 80;
                // The millisecond timestamp makes each file name distinct, and HD files get an
                // extra hd_ prefix.
                final File file = new File(activity.getCacheDir(), "chat_img_" + (booleanValue2 ? "hd_" : "") + System.currentTimeMillis() + ".jpg");
                try {
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                catch (final Exception ex) {}
                // Only a scaled copy made here is recycled; the caller's bitmap is left untouched.
                if (scaledBitmap != bitmap) {
                    try {
                        scaledBitmap.recycle();
                    }
                    catch (final Throwable t) {}
                }
                String s5;
                // A blank caption is sent as null.
                if (StringsKt.isBlank(s3)) {
                    s5 = null;
                }
                else {
                    s5 = s3;
                }
                // Reply id, sender and text are read from replyMessage before clearReply() is
                // called.
                final ChatMessage replyMessage = activity.replyMessage;
                Long id;
                if (replyMessage != null) {
                    id = replyMessage.getId();
                }
                else {
                    id = null;
                }
                final ChatMessage replyMessage2 = activity.replyMessage;
                final String effectiveSender = replyMessage2 != null ? replyMessage2.getEffectiveSender() : null;
                final ChatMessage replyMessage3 = activity.replyMessage;
                final String message = replyMessage3 != null ? replyMessage3.getMessage() : null;
                activity.clearReply();
                final String draftText = activity.draftText;
                final Long lastMessageId = activity.lastMessageId;
                // Draft text and lastMessageId are taken once and reset, so the next send does not
                // reuse them.
                activity.draftText = null;
                activity.lastMessageId = null;
                final ActivityChatBinding binding = activity.binding;
                binding.layoutTimeCapsuleStaging.setVisibility(8);
                // Dimensions are cached under the file path only when both sides are positive.
                if (scaledBitmap.getWidth() > 0 && scaledBitmap.getHeight() > 0) {
                    MessageAdapter.sharedCache.put(file.getAbsolutePath(), new kotlin.Pair(scaledBitmap.getWidth(), scaledBitmap.getHeight()));
                }
                final ChatMessage chatMessage2 = ChatActivity.createMessage(activity, file.getAbsolutePath(), null, null, null, null, null, s5, id, effectiveSender, message, draftText, lastMessageId, booleanValue, 254);
                if (booleanValue2) {
                    chatMessage2.setHd(1);
                }
                // The message is added to the in-memory list, saved to the repository, then the
                // list update is triggered.
                activity.messages.add(chatMessage2);
                activity.repository.saveDirectMessage(chatMessage2, activity.chatType);
                ChatActivity.updateMessageList(activity, new ChatActivityAction(activity, (byte) 1), 1);
                final String clientId = chatMessage2.getClientId();
                // A null client id is replaced by "chk_" plus the message id, and the AI chat mode
                // is passed only for AI chats.
                final UploadTask uploadTask = new UploadTask(chatMessage2.getId(), clientId == null ? "chk_" + chatMessage2.getId() : clientId, activity.chatType, file, "image/jpeg", s5, id, booleanValue, draftText, activity.isAiChat ? activity.aiChatMode : null, 1024);
                MediaUploadManager.enqueueUpload(uploadTask);
                return unit;
            }
        }
    }

}
