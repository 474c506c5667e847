/*
 * Registered on a carousel; each time a page is selected, it rewrites the indicator text, reaching
 * the binding through the target according to kind.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.melroza.gc365.databinding.ItemCommunityPostBinding;

import java.util.List;

/**
 * Keeps a post's "page/count" indicator in step with its media carousel. kind 0 is built with the
 * feed row's view holder, kind 1 with the post detail screen's post binding.
 */
public final class CommunityPostAction2 extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    /**
     * The list is read at each page change, so its size at that moment sets the total.
     */
    public final List media;
    public final byte kind;

    public CommunityPostAction2(Object target, List media, byte kind) {
        this.target = target;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        // Any kind other than 0 casts the target straight to the binding, so the target's type
        // must match the kind.
        ItemCommunityPostBinding binding = this.kind == 0
                ? ((CommunityPostViewHolder) this.target).binding
                : (ItemCommunityPostBinding) this.target;
        // Positions count from 0, the indicator from 1: the second page shows "2/3".
        binding.tvMediaPageIndicator.setText((position + 1) + "/" + this.media.size());
    }
}
