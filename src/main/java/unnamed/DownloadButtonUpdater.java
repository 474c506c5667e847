/*
 * Applies one DownloadProgress snapshot to the download button of a sent-message row when run:
 * kind 0 updates the video button and any other kind updates the image button. DOWNLOADING passes
 * the progress value to the button, COMPLETED shows the success state through
 * AnimatedDownloadButton.showSuccess, FAILED resets the button, and any other status leaves it
 * unchanged. The holder and the progress object are captured at construction, but their binding
 * and status are read only when run executes.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemMessageSentBinding;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;

public final class DownloadButtonUpdater implements Runnable {
    /**
     * 0 selects btnDownloadVideo; every other value selects btnDownloadImage.
     */
    public final byte kind;
    public final MessageViewHolder holder;
    public final DownloadProgress downloadState;

    public DownloadButtonUpdater(DownloadProgress downloadProgress, MessageViewHolder messageViewHolder, byte kind) {
        this.kind = kind;
        this.downloadState = downloadProgress;
        this.holder = messageViewHolder;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DownloadStatus failed = DownloadStatus.FAILED;
        DownloadStatus completed = DownloadStatus.COMPLETED;
        DownloadStatus downloading = DownloadStatus.DOWNLOADING;
        MessageViewHolder messageViewHolder = this.holder;
        DownloadProgress downloadProgress = this.downloadState;
        switch (kind) {
            case 0:
                ItemMessageSentBinding videoBinding = messageViewHolder.binding;
                DownloadStatus videoStatus = downloadProgress.status;
                if (videoStatus == downloading) {
                    // The progress number is handed to the button unchanged, with no scaling or
                    // clamping here.
                    videoBinding.btnDownloadVideo.setProgress(downloadProgress.progress);
                    return;
                } else if (videoStatus == completed) {
                    AnimatedDownloadButton.showSuccess(videoBinding.btnDownloadVideo);
                    return;
                } else {
                    if (videoStatus == failed) {
                        videoBinding.btnDownloadVideo.resetState();
                        return;
                    }
                    // Statuses other than the three handled ones fall through without touching the
                    // button.
                    return;
                }
            default:
                ItemMessageSentBinding imageBinding = messageViewHolder.binding;
                DownloadStatus imageStatus = downloadProgress.status;
                if (imageStatus == downloading) {
                    imageBinding.btnDownloadImage.setProgress(downloadProgress.progress);
                    return;
                } else if (imageStatus == completed) {
                    AnimatedDownloadButton.showSuccess(imageBinding.btnDownloadImage);
                    return;
                } else {
                    if (imageStatus == failed) {
                        imageBinding.btnDownloadImage.resetState();
                        return;
                    }
                    return;
                }
        }
    }
}
