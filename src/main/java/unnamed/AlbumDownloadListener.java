/*
 * Runs when the album's download-all action fires. It starts the button's animation, then works
 * out a media path, a download URL and a file name for each message and hands them to
 * FileDownloadManager. Every progress callback made in one invoke gets the same PercentState and
 * BooleanRef, so completions are counted across the whole album. A message with no usable URL adds
 * to that shared count at once instead of registering a callback. It returns Unit because it is a
 * Kotlin Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.LayoutMediaAlbumGridBinding;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

/**
 * "Download all" handler for an album grid. It starts one download per message, and every progress
 * callback shares the same PercentState and Ref.BooleanRef; position is the album's item count.
 */
public final class AlbumDownloadListener implements Function0 {
    public final LayoutMediaAlbumGridBinding binding;
    public final List messages;
    public final Context context;
    public final int position;

    public AlbumDownloadListener(LayoutMediaAlbumGridBinding binding, List messages, Context context, int position) {
        this.binding = binding;
        this.messages = messages;
        this.context = context;
        this.position = position;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        String fileName;
        LayoutMediaAlbumGridBinding binding = this.binding;
        binding.btnDownloadAllAlbum.startAnimating();
        // A new tally is made on each invoke, so a second tap starts its own count rather than
        // adding to the first one's.
        final PercentState percentState = new PercentState();
        final Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
        for (ChatMessage chatMessage : (List<ChatMessage>) this.messages) {
            boolean isVideoMessage = chatMessage.isVideoMessage();
            String mediaPath;
            // A video uses its video path and an image uses its image path. Either one falls back
            // to the generic file path when the specific path is null.
            if (isVideoMessage) {
                mediaPath = chatMessage.getVideoPath();
                if (mediaPath == null) {
                    mediaPath = chatMessage.getFilePath();
                }
            } else {
                mediaPath = chatMessage.getImagePath();
                if (mediaPath == null) {
                    mediaPath = chatMessage.getFilePath();
                }
            }
            ApiClient apiClient = ApiClient.INSTANCE;
            // The URL falls back in this order: remote media URL, then full media URL, then the
            // raw path itself. If all three are null, the item is counted as done below.
            String remoteMediaUrl = apiClient.getRemoteMediaUrl(mediaPath);
            if (remoteMediaUrl == null) {
                remoteMediaUrl = apiClient.getFullMediaUrl(mediaPath);
                if (remoteMediaUrl == null) {
                    remoteMediaUrl = mediaPath;
                }
            }
            // A blank URL such as "  " is skipped the same way as null.
            if (remoteMediaUrl != null && !StringsKt.isBlank(remoteMediaUrl)) {
                String extension = isVideoMessage ? "mp4" : "jpg";
                String pathFileName = null;
                if (mediaPath != null) {
                    // Example: "media/abc/photo.png?sig=1" becomes "media/abc/photo.png" and then
                    // "photo.png", which is kept because it contains a dot. A segment like "12345"
                    // with no dot is rejected, and a path with no "?" or "/" is used whole.
                    String withoutQuery = StringsKt.substringBefore(mediaPath, "?", mediaPath);
                    String lastSegment = StringsKt.substringAfterLast(withoutQuery, "/", withoutQuery);
                    if (!StringsKt.isBlank(lastSegment) && StringsKt.contains(lastSegment, ".", false)) {
                        pathFileName = lastSegment;
                    }
                }
                // The name comes first from the message's own file name, then from the name taken
                // from the path, then from a generated name. For a video with id 42, the generated
                // name is "GlobalChat_42.mp4".
                String messageFileName = chatMessage.getFileName();
                if (messageFileName != null) {
                    fileName = messageFileName;
                } else if (pathFileName != null) {
                    fileName = pathFileName;
                } else {
                    fileName = "GlobalChat_" + chatMessage.getId() + "." + extension;
                }
                ConcurrentHashMap downloadStates = FileDownloadManager.downloadStates;
                // The progress callback is registered under this URL before startDownload is
                // called for the same URL, so the URL already has a listener when the download
                // begins.
                FileDownloadManager.addListener(remoteMediaUrl, new DownloadProgressCallback(binding, percentState, this.position, booleanHolder));
                FileDownloadManager.startDownload(this.context, remoteMediaUrl, fileName, false);
            } else {
                percentState.count++; // nothing to download: counted as completed
            }
        }
        return Unit.INSTANCE;
    }
}
