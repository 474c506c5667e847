/*
 * Serves several community feed controls with one listener, and the byte passed to the constructor
 * selects the behaviour. Every branch acts on the shared CommunityFragment. Its feedMode string
 * decides which tab reloads and whether the country filter may open, and its posts list and
 * binding drive the scroll-to-top button.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorNotifier;

public final class CommunityFeedClickListener implements View.OnClickListener {
    public final byte action;
    public final CommunityFragment communityFragment;

    public CommunityFeedClickListener(CommunityFragment communityFragment, byte b) {
        this.action = b;
        this.communityFragment = communityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommunityFragment communityFragment = this.communityFragment;
        switch (this.action) {
            case 0:
                // requireContext throws when the fragment is detached, and getClass() on the
                // result only serves as a null check before the tap sound plays and the image
                // picker launches.
                Context requireContext = communityFragment.requireContext();
                requireContext.getClass();
                SoundEffectsManager.Companion.getInstance(requireContext).playSound("tap", false);
                communityFragment.resultLauncher.launch(new Intent(communityFragment.requireContext(), (Class<?>) CommunityImagePickerActivity.class));
                return;
            case 1:
                // Scrolling is skipped when the feed is empty, but the new-posts button is hidden
                // (GONE) either way.
                if (!communityFragment.posts.isEmpty()) {
                    communityFragment.requireBinding().rvCommunityFeed.smoothScrollToPosition(0);
                }
                communityFragment.requireBinding().btnNewPostsScroll.setVisibility(8);
                return;
            case 2:
                // Tapping the tab that is already shown does nothing. Switching sets the mode
                // first, so updateFeedTabs and loadPosts(true) both see the new value.
                if (!Intrinsics.areEqual(communityFragment.feedMode, "following")) {
                    communityFragment.feedMode = "following";
                    communityFragment.updateFeedTabs();
                    communityFragment.loadPosts(true);
                    return;
                }
                return;
            case 3:
                if (!Intrinsics.areEqual(communityFragment.feedMode, "global")) {
                    communityFragment.feedMode = "global";
                    communityFragment.updateFeedTabs();
                    communityFragment.loadPosts(true);
                    return;
                }
                return;
            default:
                // Country filtering is only offered in global mode. The sheet gets a
                // CountryFilterListener with action 1 bound to this fragment.
                if (Intrinsics.areEqual(communityFragment.feedMode, "following")) {
                    Context requireContext2 = communityFragment.requireContext();
                    requireContext2.getClass();
                    ErrorNotifier.showToast(requireContext2, "Switch to Global tab to filter by country \ud83c\udf0d", ToastType.INFO);
                    return;
                }
                CountryFilterSheet countryFilterSheet = new CountryFilterSheet();
                countryFilterSheet.listener = new CountryFilterListener(communityFragment, (byte) 1);
                countryFilterSheet.show(communityFragment.getChildFragmentManager(), "CountryFilterBottomSheetDialog");
                return;
        }
    }
}
