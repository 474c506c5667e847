package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// Snaps to the target view once scrolling has come to rest
public final class PageScrollListener extends RecyclerViewScrollListener {

  public final PageSnapHelper idleCallback;

  public boolean scrolledSinceIdle;

  public PageScrollListener(PageSnapHelper idleCallback) {
    this.idleCallback = idleCallback;
    scrolledSinceIdle = false;
  }

  @Override
  public void onScrollStateChanged(final RecyclerView view, final int state) {
    // Snaps only after a scroll that actually moved. The flag is cleared first; the snap's own
    // scroll sets it again, which leads to one more check at the next idle.
    if (state == RecyclerView.SCROLL_STATE_IDLE && scrolledSinceIdle) {
      scrolledSinceIdle = false;
      idleCallback.snapToTargetExistingView();
    }
  }

  // Called each time the RecyclerView is  scrolled
  @Override
  public void onScrolled(final RecyclerView view, final int x, final int y) {
    // Zero-distance callbacks, such as those from layout, do not count as scrolling.
    if (x != 0 || y != 0) {
      scrolledSinceIdle = true;
    }
  }
}
