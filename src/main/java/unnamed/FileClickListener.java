/*
 * Handles a tap on a file card: during a selection it toggles that message, and otherwise it hands
 * the URL and file name to FileDownloadManager.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melroza.gc365.api.ChatMessage;

/**
 * Tap on a file card (tag 0 received row, 1 sent row). While a selection is active the tap
 * toggles the message; otherwise the file is opened, or downloaded first when it is not local.
 */
public final class FileClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final ChatMessage message;
    public final Object holder;
    public final Context context;
    public final String url;
    public final String fileName;
    public final byte tag;

    public FileClickListener(MessageAdapter adapter, ChatMessage message, Object holder, Context context, String url, String fileName, byte tag) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // The selection check comes first, so while messages are being selected a tap never opens
        // a file.
        if (this.adapter.hasSelection()) {
            this.adapter.toggleSelection(this.message.getId());
            return;
        }
        // The context, URL and file name passed here are the ones captured when the listener was
        // created for the row.
        FileDownloadManager.openOrDownload(this.context, this.url, this.fileName);
    }
}
