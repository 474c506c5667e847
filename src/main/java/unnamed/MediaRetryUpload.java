/*
 * Runs one of two coroutine bodies, and the constructor used fixes which one. Variant 0 deletes a
 * message through the repository's database helper and returns a boxed true. Variant 1 retries a
 * media upload. It reads the stored row for the message id and merges its columns into the row's
 * JSON. It resolves the file path, recipient, client id and MIME type, preferring the in-memory
 * ChatMessage. Then it either marks the message failed, or registers an UploadTask, marks it
 * uploading, starts MediaUploadService in the foreground and launches the upload job. create
 * rebuilds the same variant around a new continuation, and invoke runs it at once.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.service.MediaUploadService;

import java.io.File;

import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import androidx.core.content.ContextCompat;
import android.content.Intent;

public final class MediaRetryUpload extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: repository work on the message id, 1: retry of a media upload
    public final byte variant;
    /**
     * The message id serves as the database row id, the upload task key and the status key that
     * ChatFlows emits.
     */
    public final long $messageId;
    /**
     * Holds a ChatRepository for variant 0 and a ChatMessage for variant 1; the ChatMessage may be
     * null, as every read of it is guarded.
     */
    public final Object this$0;

    public MediaRetryUpload(long j, ChatRepository chatRepository, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.this$0 = chatRepository;
        this.$messageId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.variant;
        Object obj2 = this.this$0;
        switch (b) {
            case 0:
                // The stored object is cast back to the type its variant was built with, so the
                // copy keeps the same variant.
                return new MediaRetryUpload(this.$messageId, (ChatRepository) obj2, continuation);
            default:
                return new MediaRetryUpload(this.$messageId, (ChatMessage) obj2, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit inputChipKt = Unit.INSTANCE;
        switch (b) {
            case 0:
                // Variant 0 returns whatever invokeSuspend produced, here a boxed true.
                return ((MediaRetryUpload) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(inputChipKt);
            default:
                ((MediaRetryUpload) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(inputChipKt);
                // Variant 1 returns Unit whatever the retry did.
                return inputChipKt;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        long j = this.$messageId;
        Object obj2 = this.this$0;
        switch (b) {
            case 0:
                // If the coroutine was resumed with a failure, this rethrows it before any work
                // starts.
                ResultKt.throwOnFailure(obj);
                ((ChatRepository) obj2).dbHelper.deleteMessage(j);
                Boolean bool = Boolean.TRUE;
                return ResultBoxes.boxResult(bool);
            default:
                ChatMessage chatMessage = (ChatMessage) obj2;
                ResultKt.throwOnFailure(obj);
                SQLiteOpenHelper helper = MediaUploadManager.getStatusStore();
                JSONObject jSONObject = null;
                // A non-positive id skips the lookup, so every value comes from the ChatMessage or
                // from the defaults below.
                if (j > 0) {
                    String str = "SELECT raw_json, local_uri, status, client_id FROM messages WHERE id = ? LIMIT 1";
                    try {
                        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
                        Cursor rawQuery = readableDatabase.rawQuery(str, new String[]{String.valueOf(j)});
                        try {
                            if (rawQuery.moveToFirst()) {
                                String string = rawQuery.getString(0);
                                String storedUri = null;
                                // Each column is read in its own guard, so one failing read leaves
                                // only that value null.
                                try {
                                    storedUri = rawQuery.getString(1);
                                } catch (Exception unused) {
                                }
                                String str2 = null;
                                try {
                                    str2 = rawQuery.getString(2);
                                } catch (Exception unused2) {
                                }
                                String str3 = null;
                                try {
                                    str3 = rawQuery.getString(3);
                                } catch (Exception unused3) {
                                }
                                // A blank or null raw_json leaves jSONObject null, and the other
                                // three columns are dropped with it.
                                if (string != null && !StringsKt.isBlank(string)) {
                                    JSONObject jSONObject2 = new JSONObject(string);
                                    // Non-blank column values override the same keys in the raw
                                    // JSON; the status column is stored under sendStatus.
                                    if (storedUri != null && !StringsKt.isBlank(storedUri)) {
                                        jSONObject2.put("local_uri", storedUri);
                                    }
                                    if (str2 != null && !StringsKt.isBlank(str2)) {
                                        jSONObject2.put("sendStatus", str2);
                                    }
                                    if (str3 != null && !StringsKt.isBlank(str3)) {
                                        jSONObject2.put("client_id", str3);
                                    }
                                    jSONObject = jSONObject2;
                                }
                            }
                        } catch (Throwable th) {
                            // The cursor is closed on the error path before the throwable moves on
                            // to the outer catch.
                            CloseableKt.closeFinally(rawQuery, th);
                            throw th;
                        }
                        rawQuery.close();
                    } catch (Exception e) {
                        // Query or JSON parse errors are logged, and the message is then treated
                        // as having no stored row.
                        Log.e("LocalChatDB", "getMessageById error: " + e.getMessage());
                        jSONObject = null;
                    }
                }
                // Path, recipient, client id and text each try the ChatMessage first, then the
                // stored JSON; path and recipient end as an empty string if neither has them.
                String optString = chatMessage != null ? chatMessage.getLocalUri() : null;
                if (optString == null && jSONObject != null) {
                    optString = jSONObject.optString("local_uri");
                }
                if (optString == null) {
                    optString = "";
                }
                String recipient = chatMessage != null ? chatMessage.getRecipient() : null;
                if (recipient == null && jSONObject != null) {
                    // The chat's own messages are stored with their "recipient"; "room" is kept
                    // where a stored message carries it.
                    recipient = jSONObject.optString("room", jSONObject.optString("recipient"));
                }
                if (recipient == null) {
                    recipient = "";
                }
                String clientId = chatMessage != null ? chatMessage.getClientId() : null;
                if (clientId == null && jSONObject != null) {
                    clientId = jSONObject.optString("client_id");
                }
                if (clientId == null) {
                    // With no client id from either source, message 42 gets "chk_42".
                    clientId = "chk_" + j;
                }
                // A blank path yields no File, so a message without a local path takes the failure
                // branch.
                File file = StringsKt.isBlank(optString) ? null : new File(optString);
                // A blank recipient also leads here even when the file exists; the log text still
                // speaks of a missing file.
                if (file == null || !file.exists() || StringsKt.isBlank(recipient)) {
                    Log.w("MediaUploadManager", new StringBuilder("Cannot retry upload: file not found for msgId=").append(j).append(" (path=").append(optString).append(")").toString());
                    // Persists "failed" in the status store, then emits it for this id.
                    MediaUploadManager.getStatusStore().updateMessageStatus(j, "failed");
                    ChatFlows.emitStatus(j, "failed");
                } else {
                    String str;
                    // The first match wins: a video flag or video_path gives video/mp4, an audio
                    // path gives audio/wav, an image path gives image/jpeg, and anything else
                    // gives application/octet-stream. For example, a message without the video
                    // flag but with a stored audio_path gives audio/wav.
                    if (chatMessage != null && chatMessage.isVideoMessage()) {
                        str = "video/mp4";
                    } else if (jSONObject != null && (str = jSONObject.optString("video_path")) != null && !StringsKt.isBlank(str)) {
                        str = "video/mp4";
                    } else {
                        String audioPath = chatMessage != null ? chatMessage.getAudioPath() : null;
                        if (audioPath == null || StringsKt.isBlank(audioPath)) {
                            if (jSONObject == null || (str = jSONObject.optString("audio_path")) == null || StringsKt.isBlank(str)) {
                                String imagePath = chatMessage != null ? chatMessage.getImagePath() : null;
                                if (imagePath != null && !StringsKt.isBlank(imagePath)) {
                                    str = "image/jpeg";
                                } else {
                                    if (jSONObject != null && (str = jSONObject.optString("image_path")) != null && !StringsKt.isBlank(str)) {
                                        str = "image/jpeg";
                                    } else {
                                        str = "application/octet-stream";
                                    }
                                }
                            } else {
                                str = "audio/wav";
                            }
                        } else {
                            str = "audio/wav";
                        }
                    }
                    String str4 = str;
                    String aiMode;
                    // Only recipients "ai" or "globalai", in any case, read ai_chat_mode from
                    // GlobalChatPrefs, which defaults to "multilingual"; all other recipients pass
                    // null.
                    if (recipient.equalsIgnoreCase("ai") || recipient.equalsIgnoreCase("globalai")) {
                        aiMode = MediaUploadManager.getContext().getSharedPreferences("GlobalChatPrefs", 0).getString("ai_chat_mode", "multilingual");
                    } else {
                        aiMode = null;
                    }
                    String message = chatMessage != null ? chatMessage.getMessage() : null;
                    if (message == null && jSONObject != null) {
                        message = jSONObject.optString("message");
                    }
                    // With no ChatMessage, the view-once flag is false.
                    UploadTask uploadTask = new UploadTask(j, clientId, recipient, file, str4, message, null, chatMessage != null ? chatMessage.isViewOnceMessage() : false, null, aiMode, 1344);
                    // The task is stored under its message id before the status changes and before
                    // the job starts.
                    MediaUploadManager.tasks.put(new Long(j), uploadTask);
                    MediaUploadManager.getStatusStore().updateMessageStatus(j, "uploading");
                    ChatFlows.emitStatus(j, "uploading");
                    // The foreground service is started before the upload job is launched.
                    ContextCompat.startForegroundService(MediaUploadManager.getContext(), new Intent(MediaUploadManager.getContext(), MediaUploadService.class));
                    MediaUploadManager.startUploadJob(uploadTask);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1; the ChatMessage may be null, and the stored row then fills the gaps.
     */
    public MediaRetryUpload(long j, ChatMessage chatMessage, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.$messageId = j;
        this.this$0 = chatMessage;
    }
}
