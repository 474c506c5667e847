/*
 * One object serves as both the activity result callback and the swipe refresh listener of
 * ProfileFragment, and both paths call bindProfile before refreshPosts.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * ProfileFragment's refresh triggers: a pull to refresh, and a successful return from the screen
 * started through mediaPickerLauncher, both reload the profile and the posts.
 */
public final class ProfileEventHandler implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final ProfileFragment fragment;

    public ProfileEventHandler(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; the binding check skips the reload when the result arrives
        // after the fragment's view is gone, while a pull can only come from a live view.
        if (result.getResultCode() == -1 && this.fragment.binding != null) {
            this.fragment.bindProfile();
            this.fragment.refreshPosts();
        }
    }

    @Override
    public final void onRefresh() {
        this.fragment.bindProfile();
        this.fragment.refreshPosts();
    }
}
