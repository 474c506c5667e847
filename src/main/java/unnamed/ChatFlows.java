package unnamed;

import com.melroza.gc365.api.ChatMessage;

public abstract class ChatFlows {

    public static volatile ChatListener startCallback;

    public static volatile ChatListener progressCallback;

    public static volatile ChatListener messageCallback;

    public static final EventFlow progressChannel;
    public static final FlowHolder progressSource;

    public static final EventFlow statusChannel;

    public static final FlowHolder statusSource;

    static {
        // Both flows are created the same way, with 64 passed to createFlow. The result of tryEmit
        // is never checked, so an event it does not accept is lost.
        EventFlow ch = ImageLoader.createFlow(64);
        progressChannel = ch;
        progressSource = new FlowHolder(ch);

        EventFlow sc = ImageLoader.createFlow(64);
        statusChannel = sc;
        statusSource = new FlowHolder(sc);
    }

    public static void emitStatus(long chatId, String state) {
        statusChannel.tryEmit(new UploadStatusEvent(chatId, state));
    }

    public static void notifyUploadProgress(long chatId, ChatMessage message) {
        // A message goes to messageCallback only when both are present; otherwise progressCallback
        // gets the chat id. "uploading" is emitted in every case.
        if (message != null && messageCallback != null) {
            // The volatile field is read into a local and checked again, so a concurrent reset to
            // null cannot throw here.
            ChatListener callback = messageCallback;
            if (callback != null) {
                callback.invoke(message);
            }
        } else {
            ChatListener callback = progressCallback;
            if (callback != null) {
                callback.invoke(chatId);
            }
        }
        statusChannel.tryEmit(new UploadStatusEvent(chatId, "uploading"));
    }

}
