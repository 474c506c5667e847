/*
 * Static pass-throughs to Bundle.getBinder and Bundle.putBinder, storing or reading an IBinder
 * under a string key.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleBinders
{
    public static IBinder getBinder(final Bundle bundle, final String key)
    {
        return bundle.getBinder(key);
    }

    public static void putBinder(final Bundle bundle, final String key, final IBinder iBinder)
    {
        bundle.putBinder(key, iBinder);
    }
}
