/*
 * Routes clicks on main-screen menu items to an action chosen by a byte fixed at construction. The
 * actions are: open a create-group sheet, open the notifications, settings or offline screen, ask
 * to clear the call log, open the pulse studio, or start a community post. The community-post path
 * first checks a posting cooldown kept in shared preferences. It then either shows a cooldown
 * dialog or launches the image picker through the activity's result launcher.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.melroza.gc365.MainActivity;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;
import com.melroza.gc365.ui.activities.NotificationsActivity;
import com.melroza.gc365.ui.activities.OfflineRoadActivity;
import com.melroza.gc365.ui.activities.SettingsActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    public final byte actionType;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, byte b) {
        this.actionType = b;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.actionType;
        MainActivity mainActivity2 = this.activity;

        switch (b) {
            case 0:
                new CreateGroupBottomSheet().show(mainActivity2.getSupportFragmentManager(), "CreateGroupBottomSheetDialog");
                return;
            case 1:
                mainActivity2.startActivity(new Intent(mainActivity2, (Class<?>) NotificationsActivity.class));
                return;
            case 2:
                mainActivity2.startActivity(new Intent(mainActivity2, (Class<?>) SettingsActivity.class));
                return;
            case 3:
                // The dialog is given TabSelectAction code 2 as its callback and shows the delete
                // icon.
                ErrorNotifier.showConfirmationDialog(mainActivity2, "Clear call log?", "Do you want to clear your entire call log?", "Clear", "Cancel", R.drawable.ic_delete, true, new TabSelectAction(mainActivity2, (byte) 2));
                return;
            case 4:
                // Takes the first PulsesFragment among the fragments added to the activity's
                // support fragment manager. If none is attached, the click does nothing.
                List fragments = mainActivity2.getSupportFragmentManager().getFragments();
                Iterator it = fragments.iterator();
                Object fragment;
                while (true) {
                    if (!it.hasNext()) {
                        fragment = null;
                        break;
                    }
                    fragment = it.next();
                    if (fragment instanceof PulsesFragment) {
                        break;
                    }
                }
                PulsesFragment pulsesFragment = fragment instanceof PulsesFragment ? (PulsesFragment) fragment : null;
                if (pulsesFragment != null) {
                    pulsesFragment.openPulseStudio();
                    return;
                }
                return;
            case 5:
                ChatRepository chatRepository = mainActivity2.repository;
                // An unset repository throws UninitializedPropertyAccessException instead of
                // returning.
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                boolean isPremium = chatRepository.isPremium();
                // Remaining wait in milliseconds. Premium users keep 0 and skip the cooldown
                // entirely.
                long j = 0;
                if (!isPremium) {
                    SharedPreferences sharedPreferences = mainActivity2.getSharedPreferences("GlobalChatPrefs", 0);
                    // The stored cooldown is in seconds and defaults to 600 here, because this
                    // branch runs only for non-premium users. With 600 and a last post 240000 ms
                    // ago, 600000 - 240000 = 360000 ms remain. A missing last-post time reads as
                    // 0, so the elapsed time is huge and the wait clamps to 0.
                    int i7 = sharedPreferences.getInt("community_post_cooldown", !isPremium ? 600 : 0);
                    if (i7 > 0) {
                        j = (i7 * 1000L) - (System.currentTimeMillis() - sharedPreferences.getLong("last_community_post_time", 0L));
                        if (j <= 0) {
                            j = 0;
                        }
                    }
                }
                if (j > 0) {
                    CommunityCooldownDialog communityCooldownDialog = new CommunityCooldownDialog();
                    Bundle bundle = new Bundle();
                    bundle.putLong("ARG_REMAIN_MS", j);
                    communityCooldownDialog.setArguments(bundle);
                    // The cooldown dialog receives the remaining time under ARG_REMAIN_MS and gets
                    // TabSelectAction code 3 as its callback.
                    communityCooldownDialog.callback = new TabSelectAction(mainActivity2, (byte) 3);
                    communityCooldownDialog.show(mainActivity2.getSupportFragmentManager(), "CommunityCooldownDialog");
                    return;
                }
                Intent intent = new Intent(mainActivity2, (Class<?>) CommunityImagePickerActivity.class);
                mainActivity2.activityResultLauncher.launch(intent);
                return;
            default:
                // Any code other than 0 to 5 opens OfflineRoadActivity with EXTRA_MODE set to
                // "offline".
                Intent intent2 = new Intent(mainActivity2, (Class<?>) OfflineRoadActivity.class);
                intent2.putExtra("EXTRA_MODE", "offline");
                mainActivity2.startActivity(intent2);
                return;
        }
    }
}
