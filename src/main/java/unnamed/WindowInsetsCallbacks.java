/*
 * Activity lifecycle callback that applies the window insets setup to every activity as it is
 * created.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class WindowInsetsCallbacks extends ActivityLifecycleAdapter
{
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        int mode = InsetsSettings.mode;
        WindowInsetsSetup.apply(activity);
    }
}
