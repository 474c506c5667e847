/*
 * Handles taps on a received view-once media message in one of two modes, picked by which
 * constructor is used. In both modes, a tap while the adapter has a selection only toggles that
 * message's selection. Mode 0 either hands the message to the adapter's deleteHandler or starts
 * MediaViewerActivity with the URL, sender, caption and on-screen bounds of the view-once layout.
 * Mode 1 launches a download task on EphemeralFileCache.scope with three callbacks tied to the
 * holder and adapter, and registers the resulting Job in downloadJobs under the message id.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageReceivedBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.io.File;

public final class ViewOnceClickListener implements View.OnClickListener {
    // 0 opens the view-once media, 1 downloads it
    public final byte type;
    public final MessageAdapter adapter;
    public final ChatMessage message;
    public final String mediaUrl;
    public final Context context;
    public final ReceivedMessageViewHolder holder;
    public final boolean isVideo;

    /**
     * Mode 1 constructor; its arguments come in a different order from the mode 0 constructor at
     * the end of the class.
     */
    public ViewOnceClickListener(MessageAdapter adapter, ChatMessage message, String mediaUrl, Context context, ReceivedMessageViewHolder holder, boolean isVideo) {
        this.type = 1;
        this.adapter = adapter;
        this.message = message;
        this.mediaUrl = mediaUrl;
        this.context = context;
        this.holder = holder;
        this.isVideo = isVideo;
    }

    @Override
    public final void onClick(View v) {
        boolean isVideo = this.isVideo;
        ReceivedMessageViewHolder holder = this.holder;
        Context context = this.context;
        String mediaUrl = this.mediaUrl;
        ChatMessage message = this.message;
        MessageAdapter adapter = this.adapter;
        switch (this.type) {
            case 0: {
                ItemMessageReceivedBinding binding = holder.binding;
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(message.getId());
                } else {
                    ChatCallbacks chatCallbacks = adapter.deleteHandler;
                    // A non-null deleteHandler takes over, receiving the message, the video flag
                    // and the view-once layout, and no activity is started here.
                    if (chatCallbacks != null) {
                        chatCallbacks.invoke(message, isVideo, binding.layoutViewOnce);
                    } else {
                        Intent intent = new Intent(context, (Class<?>) MediaViewerActivity.class);
                        // A null URL is stored as an empty string so the extra is always present;
                        // video and image use different keys.
                        if (isVideo) {
                            intent.putExtra("EXTRA_VIDEO_URL", mediaUrl == null ? "" : mediaUrl);
                        } else {
                            intent.putExtra("EXTRA_IMAGE_URL", mediaUrl == null ? "" : mediaUrl);
                        }
                        String sender = message.getSender();
                        if (sender == null) {
                            sender = "User";
                        }
                        intent.putExtra("EXTRA_SENDER_NAME", sender);
                        intent.putExtra("EXTRA_IS_VIEW_ONCE", true);
                        intent.putExtra("EXTRA_MESSAGE_ID", message.getId());
                        intent.putExtra("EXTRA_CAPTION", message.getMessage());
                        // getLocationOnScreen writes the layout's x and y into the array; with its
                        // width and height they give the viewer the on-screen rectangle that was
                        // tapped.
                        int[] location = new int[2];
                        binding.layoutViewOnce.getLocationOnScreen(location);
                        intent.putExtra("EXTRA_ORIGIN_X", location[0]);
                        intent.putExtra("EXTRA_ORIGIN_Y", location[1]);
                        intent.putExtra("EXTRA_ORIGIN_WIDTH", binding.layoutViewOnce.getWidth());
                        intent.putExtra("EXTRA_ORIGIN_HEIGHT", binding.layoutViewOnce.getHeight());
                        // Starting an activity from a non-Activity context needs 268435456
                        // (FLAG_ACTIVITY_NEW_TASK), or the platform throws.
                        if (context instanceof Activity) {
                            ((Activity) context).startActivity(intent);
                        } else {
                            intent.addFlags(268435456);
                            context.startActivity(intent);
                        }
                    }
                }
                return;
            }
            default: {
                ItemMessageReceivedBinding binding = holder.binding;
                if (adapter.hasSelection()) {
                    adapter.toggleSelection(message.getId());
                } else if (mediaUrl != null && !StringsKt.isBlank(mediaUrl)) {
                    binding.viewVoDownloadProgress.setState(DownloadState2.DOWNLOADING);
                    binding.tvVoSubtitle.setText("0%");
                    CoroutineScope coroutineScope = EphemeralFileCache.scope;
                    long id = message.getId();
                    // Holders are recycled, so a progress update is applied only while the holder
                    // is still bound to this message id.
                    kotlin.jvm.functions.Function1 holderCallback = progress -> { if (holder.boundMessageId == id) new CallbackRunner(holder, (Integer) progress, (byte) 2).run(); return kotlin.Unit.INSTANCE; };
                    ClickActionHandler clickActionHandler = new ClickActionHandler(holder, adapter, (byte) 7);
                    // stringCallback receives failure text, as the invalid-parameters branch below
                    // shows.
                    StringCallback stringCallback = new StringCallback(holder, message, isVideo, context);
                    // A non-positive id goes to the failure branch, which marks the download
                    // FAILED with progress 0.
                    if (id > 0L && !StringsKt.isBlank(mediaUrl)) {
                        // cancelDownload runs for this id before a new job is stored under the
                        // same key in downloadJobs.
                        EphemeralFileCache.cancelDownload(id);
                        // A null result from getFullMediaUrl keeps the URL as given.
                        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(mediaUrl);
                        if (fullMediaUrl != null) {
                            mediaUrl = fullMediaUrl;
                        }
                        File cacheDir = context.getCacheDir();
                        // The finished file's name depends only on the id, so each message maps to
                        // one fixed cache file.
                        String fileName = StringFormatter3.concat(id, ".vo_ephemeral_", ".tmp");
                        File targetFile = new File(cacheDir, fileName);
                        File tempCacheDir = context.getCacheDir();
                        long currentTimeMillis = System.currentTimeMillis();
                        // The temporary name also carries the current time in milliseconds, so
                        // each attempt writes to its own file; the task receives both files.
                        String tempFileName = StringFormatter3.concatToBuilder(id, ".vo_ephemeral_", ".downloading_").append(currentTimeMillis)
                                .toString();
                        File tempFile = new File(tempCacheDir, tempFileName);
                        Log.d("EphemeralViewOnce", "Starting download for msgId " + id + " from " + mediaUrl);
                        // launch returns at once with the Job, so onClick does not wait for the
                        // download; CoroutineStart.DEFAULT schedules the task immediately in the
                        // scope's context.
                        Job job = BuildersKt.launch(EphemeralFileCache.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EphemeralDownloadTask(mediaUrl, id, tempFile, targetFile, stringCallback, holderCallback, clickActionHandler, null));
                        EphemeralFileCache.downloadJobs.put(id, job);
                    } else {
                        EphemeralFileCache.updateState(id, 0, DownloadStatus.FAILED, null);
                        stringCallback.invoke("Invalid media parameters");
                    }
                } else {
                    ErrorNotifier.showToast(context, "Media no longer available", ToastType.ERROR);
                }
                return;
            }
        }
    }

    public ViewOnceClickListener(MessageAdapter adapter, ChatMessage message, boolean isVideo, ReceivedMessageViewHolder holder, Context context, String mediaUrl) {
        this.type = 0;
        this.adapter = adapter;
        this.message = message;
        this.isVideo = isVideo;
        this.holder = holder;
        this.context = context;
        this.mediaUrl = mediaUrl;
    }
}
