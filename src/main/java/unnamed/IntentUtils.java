/*
 * Static helpers read typed extras from an Intent and register back callbacks. The typed
 * getSerializableExtra and getParcelableExtra overloads need API 33 or later.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentUtils {
    public static Serializable getPulsesExtra(Intent intent) {
        return intent.getSerializableExtra("extra_pulses", ArrayList.class);
    }

    public static Serializable getPulseGroupsExtra(Intent intent) {
        return intent.getSerializableExtra("extra_pulse_groups", ArrayList.class);
    }

    public static OnBackInvokedCallback toOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getPhotoUriExtra(Intent intent) {
        return intent.getParcelableExtra("EXTRA_PHOTO_URI", Uri.class);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 matches the platform's overlay priority, so this callback is consulted before
        // callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
