/*
 * A no-argument callback that performs one of seven main-screen actions, chosen by the byte passed
 * in. Most values play the tap sound, switch the view pager and call showTab with the same page
 * index: 4 goes to page 0, 5 to 1, 0 to 3, 1 to 4, and any other value to 2. Value 2 wipes the
 * call log table, reloads the calls list and launches a badge update. Value 3 opens the community
 * image picker.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.NonCancellable;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;

import com.melroza.gc365.MainActivity;
import com.melroza.gc365.databinding.ActivityMainBinding;
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TabSelectAction implements Function0 {
    public final byte tab;
    public final MainActivity activity;

    public TabSelectAction(MainActivity activity, byte b) {
        this.tab = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // setCurrentItem and showTab are always given the same index, so the pager and showTab
        // agree.
        switch (this.tab) {
            case 0:
                SoundEffectsManager.Companion.getInstance(this.activity).playSound("tap", false);
                ActivityMainBinding activityMainBinding = this.activity.binding;
                activityMainBinding.viewPager.setCurrentItem(3);
                this.activity.showTab(3, true, false);
                return Unit.INSTANCE;
            case 1:
                SoundEffectsManager.Companion.getInstance(this.activity).playSound("tap", false);
                ActivityMainBinding activityMainBinding2 = this.activity.binding;
                activityMainBinding2.viewPager.setCurrentItem(4);
                this.activity.showTab(4, true, false);
                return Unit.INSTANCE;
            case 2:
                SQLiteOpenHelper helper = LocalChatDatabase.lock.getInstance(this.activity);
                try {
                    // delete with a null where clause removes every row of call_logs; a failure is
                    // only logged, and the list is reloaded either way.
                    helper.getWritableDatabase().delete("call_logs", null, null);
                } catch (Exception e) {
                    StringFormatter.logError("clearCallLogs error: ", e.getMessage(), "LocalChatDB");
                }
                // Only the last CallsFragment in the fragment manager's list is reloaded; if none
                // is attached, nothing is refreshed.
                Iterable iterable = this.activity.getSupportFragmentManager().getFragments();
                Iterable iterable2 = iterable;
                Collection arrayList = new ArrayList();
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof CallsFragment) {
                        arrayList.add(next);
                    }
                }
                CallsFragment callsFragment = (CallsFragment) CollectionsKt.lastOrNull((List) arrayList);
                if (callsFragment != null) {
                    callsFragment.loadCallLogs();
                }
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
                // NonCancellable detaches the badge job from the lifecycle scope's job, so it
                // keeps running on the IO dispatcher even after the activity is destroyed.
                BuildersKt.launch(lifecycleScope, coroutineDispatcher.plus(NonCancellable.INSTANCE), CoroutineStart.DEFAULT, new MainBadgeCoroutine(this.activity, null, (byte) 3));
                return Unit.INSTANCE;
            case 3:
                Intent intent = new Intent(this.activity, CommunityImagePickerActivity.class);
                // The picked image comes back through the callback registered with
                // activityResultLauncher, not here.
                this.activity.activityResultLauncher.launch(intent);
                return Unit.INSTANCE;
            case 4:
                SoundEffectsManager.Companion.getInstance(this.activity).playSound("tap", false);
                ActivityMainBinding activityMainBinding3 = this.activity.binding;
                activityMainBinding3.viewPager.setCurrentItem(0);
                this.activity.showTab(0, true, false);
                return Unit.INSTANCE;
            case 5:
                SoundEffectsManager.Companion.getInstance(this.activity).playSound("tap", false);
                ActivityMainBinding activityMainBinding4 = this.activity.binding;
                activityMainBinding4.viewPager.setCurrentItem(1);
                this.activity.showTab(1, true, false);
                return Unit.INSTANCE;
            default:
                SoundEffectsManager.Companion.getInstance(this.activity).playSound("tap", false);
                ActivityMainBinding activityMainBinding5 = this.activity.binding;
                activityMainBinding5.viewPager.setCurrentItem(2);
                this.activity.showTab(2, true, false);
                // After the switch to page 2, the last PulsesFragment found is asked to reload
                // with false; if none is attached, only the switch happens.
                Iterable iterable3 = this.activity.getSupportFragmentManager().getFragments();
                Iterable iterable4 = iterable3;
                Collection arrayList2 = new ArrayList();
                Iterator it2 = iterable4.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (next2 instanceof PulsesFragment) {
                        arrayList2.add(next2);
                    }
                }
                PulsesFragment pulsesFragment = (PulsesFragment) CollectionsKt.lastOrNull((List) arrayList2);
                if (pulsesFragment != null) {
                    pulsesFragment.loadPulses(false);
                }
                return Unit.INSTANCE;
        }
    }
}
