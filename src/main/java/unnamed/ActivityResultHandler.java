/*
 * One callback type is registered for several of the main screen's launchers, and the tag given
 * with each registration picks how its result is read. The result arrives untyped: a Boolean for
 * the permission request and an ActivityResult for the picker.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melroza.gc365.MainActivity;

/**
 * Results of the main screen's launchers: 0 the notification permission, 1 the spare activity
 * launcher, 2 the community image picker (a finished post shows the community tab).
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;
    public final byte tag;

    public ActivityResultHandler(MainActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (tag) {
            case 0:
                // Boolean.TRUE.equals also treats a null result as denied.
                if (!Boolean.TRUE.equals(result)) {
                    Log.d("MainActivity", "Notification permission denied");
                }
                return;
            case 1:
                return;
            // Any tag above 1 is read as an ActivityResult. A cancelled or failed pick leaves the
            // current tab as it is.
            default:
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    MainActivity.selectTab(activity, 3, true);
                }
        }
    }
}
