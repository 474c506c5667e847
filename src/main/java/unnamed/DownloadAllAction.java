/*
 * Runs a button action on a grouped album screen, chosen by mode: mode 0 downloads the media of
 * every message not yet on the device, and any other mode leaves selection mode. Pending messages
 * are found first, and if none remain the download-all button shows success at once. Otherwise the
 * button animates and each download registers a DownloadProgressCallback that shares one
 * completion counter, the total and a done flag, so success is shown once after all items finish.
 * Items without a usable address count as finished immediately.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityGroupedAlbumBinding;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

public final class DownloadAllAction implements Function0 {

    public final byte mode;
    public final GroupedAlbumActivity activity;

    public DownloadAllAction(final GroupedAlbumActivity activity, final byte mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final byte mode = this.mode;
        Unit instance = Unit.INSTANCE;
        final GroupedAlbumActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Collect the messages whose media is not downloaded yet
                final Iterable messages = (Iterable) activity.messages;
                final Collection pending = new ArrayList();
                final Iterator iterator = messages.iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final ChatMessage message = (ChatMessage) next;
                    String path;
                    // The media path is the video path for videos and the image path otherwise,
                    // falling back to the generic file path when that is null; the same choice is
                    // made again for the download address below.
                    if (message.isVideoMessage()) {
                        path = message.getVideoPath();
                        if (path == null) {
                            path = message.getFilePath();
                        }
                    }
                    else {
                        path = message.getImagePath();
                        if (path == null) {
                            path = message.getFilePath();
                        }
                    }
                    // Only messages whose media is not found on the device by path and file name
                    // are kept, in list order.
                    if (!FileDownloadManager.isDownloaded(activity, path, message.getFileName())) {
                        pending.add(next);
                    }
                }
                final List list = (List) pending;
                final ActivityGroupedAlbumBinding binding = activity.binding;
                if (list.isEmpty()) {
                    if (binding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached; it reports the binding property as not
                        // yet set up.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AnimatedDownloadButton.showSuccess(binding.btnDownloadAll);
                }
                else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnDownloadAll.startAnimating();
                    // size is the pending count, and completedCount and completedAll are shared
                    // with every callback, so whichever finisher brings the count to size shows
                    // success while the flag keeps it from showing twice.
                    final int size = list.size();
                    final AtomicInteger completedCount = new AtomicInteger(0);
                    final Ref.BooleanRef completedAll = new Ref.BooleanRef();

                    final Iterator iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        final ChatMessage msg = (ChatMessage) iterator2.next();
                        final boolean isVideoMessage = msg.isVideoMessage();
                        String url;
                        if (isVideoMessage) {
                            url = msg.getVideoPath();
                            if (url == null) {
                                url = msg.getFilePath();
                            }
                        }
                        else {
                            url = msg.getImagePath();
                            if (url == null) {
                                url = msg.getFilePath();
                            }
                        }
                        // When getFullMediaUrl returns null, the raw path stays as the address.
                        final String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(url);
                        if (fullMediaUrl != null) {
                            url = fullMediaUrl;
                        }

                        final String extension = isVideoMessage ? "mp4" : "jpg";
                        String fileName = msg.getFileName();
                        if (fileName == null) {
                            final long currentTimeMillis = System.currentTimeMillis();
                            final long id = msg.getId();
                            // The generated name ends with the message id, a dot and the
                            // extension, so an image with id 42 gets a name ending in "42.jpg".
                            fileName = StringFormatter3.joinToBuilder(currentTimeMillis, "GlobalChat_", "_").append(id)
                                    .append(".").append(extension).toString();
                        }

                        if (url != null && !StringsKt.isBlank(url)) {
                            // The listener is added before the download is started and receives
                            // the shared counter, total and flag.
                            FileDownloadManager.addListener(url, new DownloadProgressCallback(completedCount, size, activity, completedAll));
                            FileDownloadManager.startDownload(activity, url, fileName, false);
                        }
                        else {
                            // Nothing to download for this item; count it as done
                            if (completedCount.incrementAndGet() >= size && !completedAll.element) {
                                completedAll.element = true;
                                final ActivityGroupedAlbumBinding currentBinding = activity.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                AnimatedDownloadButton.showSuccess(currentBinding.btnDownloadAll);
                            }
                        }
                    }
                }
                return instance;
            }
            default: {
                activity.exitSelectionMode();
                return instance;
            }
        }
    }
}
