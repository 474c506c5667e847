/*
 * ViewPager2 callback that copies the selected page index into MediaStagerActivity.currentIndex.
 * It then refreshes the thumbnail adapter so its rows bind again against that index.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.melroza.gc365.ui.activities.MediaStagerActivity;

/**
 * Page changes of the media stager's pager (tag 2): the shown item becomes the current one, its
 * thumbnail gets the border and the thumbnail strip scrolls to it.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MediaStagerActivity activity;
    public final byte kind;

    public PageChangeCallback(MediaStagerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        MediaStagerActivity activity = this.activity;
        activity.currentIndex = position;
        // Without a thumbnail adapter nothing else happens; the strip scrolls only when both the
        // adapter and the binding exist.
        if (activity.thumbsAdapter != null) {
            activity.thumbsAdapter.notifyDataSetChanged();
            if (activity.binding != null) {
                activity.binding.rvStagerThumbs.smoothScrollToPosition(position);
            }
        }
    }
}
