package unnamed;

import com.melroza.gc365.databinding.ActivityGroupedAlbumBinding;
import com.melroza.gc365.databinding.LayoutMediaAlbumGridBinding;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Download listener of a "download all" run. The album-card form shows the highest progress
 * reported so far on the card's button and counts completed items in percentState.count against
 * position (the album's item count); the album-screen form counts finished items. Either way
 * success is shown once, when the last item completes (completedAll guards the repeat).
 */
public final class DownloadProgressCallback implements Function1 {
    public final LayoutMediaAlbumGridBinding albumBinding;
    public final PercentState percentState;
    public final int position;
    public final AtomicInteger completedCount;
    public final int total;
    public final GroupedAlbumActivity activity;
    public final Ref.BooleanRef completedAll;

    public DownloadProgressCallback(LayoutMediaAlbumGridBinding binding, PercentState percentState, int position, Ref.BooleanRef completedAll) {
        this.albumBinding = binding;
        this.percentState = percentState;
        this.position = position;
        this.completedAll = completedAll;
        this.completedCount = null;
        this.total = 0;
        this.activity = null;
    }

    public DownloadProgressCallback(AtomicInteger completedCount, int total, GroupedAlbumActivity activity, Ref.BooleanRef completedAll) {
        this.completedCount = completedCount;
        this.total = total;
        this.activity = activity;
        this.completedAll = completedAll;
        this.albumBinding = null;
        this.percentState = null;
        this.position = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadProgress progress = (DownloadProgress) obj;
        if (this.albumBinding != null) {
            AnimatedDownloadButton button = this.albumBinding.btnDownloadAllAlbum;
            if (progress.status == DownloadStatus.COMPLETED) {
                // Each item counts once (its listener goes), up to the album's item count.
                FileDownloadManager.removeListener(this);
                if (++this.percentState.count >= this.position && !this.completedAll.element) {
                    this.completedAll.element = true;
                    button.post(() -> AnimatedDownloadButton.showSuccess(button));
                }
            } else if (progress.progress > this.percentState.percent) {
                this.percentState.percent = progress.progress;
                int shown = progress.progress;
                button.post(() -> button.setProgress(shown));
            }
            return Unit.INSTANCE;
        }
        if (progress.status == DownloadStatus.COMPLETED || progress.status == DownloadStatus.FAILED) {
            if (this.completedCount.incrementAndGet() >= this.total && !this.completedAll.element) {
                this.completedAll.element = true;
                ActivityGroupedAlbumBinding binding = this.activity.binding;
                if (binding != null) {
                    binding.btnDownloadAll.post(() -> AnimatedDownloadButton.showSuccess(binding.btnDownloadAll));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
