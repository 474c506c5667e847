/*
 * Applies one download progress snapshot to a received message's download button, packaged as a
 * Runnable. The type byte picks the button: 0 is the video button and any other value is the image
 * button. The snapshot's status picks the action: DOWNLOADING sets the progress value, COMPLETED
 * shows the success state, FAILED resets the button, and any other status leaves the button as it
 * was.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemMessageReceivedBinding;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;

public final class DownloadProgressUpdater2 implements Runnable {
    public final byte type;
    public final DownloadProgress downloadProgress;
    public final ReceivedMessageViewHolder viewHolder;

    /**
     * Both the snapshot and the holder are captured when the task is built, so run shows the
     * values from that moment.
     */
    public DownloadProgressUpdater2(DownloadProgress downloadProgress, ReceivedMessageViewHolder viewHolder, byte type) {
        this.type = type;
        this.downloadProgress = downloadProgress;
        this.viewHolder = viewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte type = this.type;
        // Statuses are compared by reference, which is exact for enum constants.
        DownloadStatus failed = DownloadStatus.FAILED;
        DownloadStatus completed = DownloadStatus.COMPLETED;
        DownloadStatus downloading = DownloadStatus.DOWNLOADING;
        ReceivedMessageViewHolder viewHolder = this.viewHolder;
        DownloadProgress downloadProgress = this.downloadProgress;
        switch (type) {
            case 0: {
                // Video download button
                ItemMessageReceivedBinding binding = viewHolder.binding;
                DownloadStatus status = downloadProgress.status;
                if (status == downloading) {
                    // The progress value is passed through unchanged, so it must be in whatever
                    // range setProgress expects.
                    binding.btnDownloadVideo.setProgress(downloadProgress.progress);
                    return;
                } else if (status == completed) {
                    AnimatedDownloadButton.showSuccess(binding.btnDownloadVideo);
                    return;
                } else {
                    // A status other than the three handled ones falls through without touching
                    // the button.
                    if (status == failed) {
                        binding.btnDownloadVideo.resetState();
                        return;
                    }
                    return;
                }
            }
            default: {
                // Image download button
                ItemMessageReceivedBinding binding = viewHolder.binding;
                DownloadStatus status = downloadProgress.status;
                if (status == downloading) {
                    binding.btnDownloadImage.setProgress(downloadProgress.progress);
                    return;
                } else if (status == completed) {
                    AnimatedDownloadButton.showSuccess(binding.btnDownloadImage);
                    return;
                } else {
                    if (status == failed) {
                        binding.btnDownloadImage.resetState();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
