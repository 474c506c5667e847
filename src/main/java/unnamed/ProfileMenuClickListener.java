/*
 * One click listener class serves several profile-screen buttons, choosing its behavior by the
 * action byte given at construction. Actions 0 to 3 open profile editing, show a mood status
 * sheet, share the username through a chooser, or show the audience sheet on tab 0; any other
 * value shows the audience sheet on tab 1. Branches that need the username read it from the
 * fragment's repository, which must be set before the click.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melroza.gc365.ui.activities.EditProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; values other than 0 to 3, negatives included, fall to
     * default.
     */
    public final byte action;

    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment, byte b) {
        this.action = b;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment profileFragment;
        ChatRepository repo;
        ChatRepository repo2;
        AudienceSheetFragment bottomSheetFragment;
        Bundle bundle;
        Intent intent;

        switch (this.action) {
            case 0x00:
                profileFragment = this.fragment;
                // requireContext throws if the fragment is detached when the click arrives.
                intent = new Intent(profileFragment.requireContext(), EditProfileActivity.class);
                profileFragment.startActivity(intent);
                return;
            case 0x01:
                profileFragment = this.fragment;
                // The sheet reports status changes through this listener, built on the same
                // fragment.
                ChatCompletionRequester listener = new ChatCompletionRequester(fragment, (byte) 2);
                MoodStatusSheet moodSheet = new MoodStatusSheet();
                moodSheet.onStatusChanged = listener;
                // The child fragment manager ties this sheet to the fragment, while the audience
                // sheets use the parent manager.
                moodSheet.show(profileFragment.getChildFragmentManager(), "MoodStatusBottomSheet");
                return;
            case 0x02:
                profileFragment = this.fragment;
                repo = profileFragment.repository;
                // A null repository raises the Kotlin uninitialized-property error instead of
                // sharing.
                if (repo != null) {
                    String username = repo.getUsername();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Connect with me on Orbit Talk");
                    // The username appears twice: after '@' in the message and again at the end of
                    // the profile link.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Connect with me on Orbit Talk: @" + username + "\nhttps://orbittalk.example/@" + username);
                    // createChooser shows the app picker every time instead of using a default
                    // handler.
                    profileFragment.startActivity(Intent.createChooser(shareIntent, "Share Profile"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
            case 0x03:
                profileFragment = this.fragment;
                repo2 = profileFragment.repository;
                if (repo2 != null) {
                    String currentUsername = repo2.getUsername();
                    AudienceSheetFragment bottomSheetFragment2 = new AudienceSheetFragment();
                    Bundle bundle2 = new Bundle();
                    // Tab 0 and callback byte 1 are what set this branch apart from the default
                    // one, which uses tab 1 and byte 0.
                    bundle2.putInt("ARG_INITIAL_TAB", 0);
                    bundle2.putString("ARG_USERNAME", currentUsername);
                    bottomSheetFragment2.setArguments(bundle2);
                    bottomSheetFragment2.callback = new ActionInvoker(profileFragment, (byte) 1);
                    // Both audience sheets share this tag in the parent manager.
                    bottomSheetFragment2.show(profileFragment.getParentFragmentManager(), "UserAudienceBottomSheetDialog");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
            // Reached by every action outside 0 to 3, for example 4.
            default:
                profileFragment = this.fragment;
                repo = profileFragment.repository;
                if (repo != null) {
                    String username = repo.getUsername();
                    bottomSheetFragment = new AudienceSheetFragment();
                    bundle = new Bundle();
                    bundle.putInt("ARG_INITIAL_TAB", 1);
                    bundle.putString("ARG_USERNAME", username);
                    bottomSheetFragment.setArguments(bundle);
                    bottomSheetFragment.callback = new ActionInvoker(profileFragment, (byte) 0);
                    bottomSheetFragment.show(profileFragment.getParentFragmentManager(), "UserAudienceBottomSheetDialog");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
        }
    }
}
