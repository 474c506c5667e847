/*
 * Lazy provider whose get() builds one of three objects chosen by kind, from two stored arguments.
 * Kind 0 creates a component through its factory, kind 1 makes a preference store, and any other
 * kind reads the default data-collection setting for an app instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class ServiceProvider implements Provider2 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ServiceProvider(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ComponentContainer container = (ComponentContainer) first;
                Component component = (Component) second;
                // The factory receives a LoadConfig wrapping the component and its container.
                return component.factory.create(new LoadConfig(component, container));
            case 1:
                // Each call creates a new store for the given context and name.
                return new PreferenceStore((Context) first, (String) second);
            default:
                AppInstance appInstance = (AppInstance) first;
                Context context = (Context) second;
                String persistenceKey = appInstance.getPersistenceKey();
                DataCollectionSettings dataCollectionSettings = (DataCollectionSettings) appInstance.components.get(DataCollectionSettings.class);
                DataCollectionState dataCollectionConfigStorage = new DataCollectionState();
                // Device-protected storage keeps the preference readable before the user unlocks
                // the device.
                Context directBootCompatibleContext = ContextColors.createDeviceProtectedStorageContext(context);
                String str = "com.google.firebase.common.prefs:".concat(persistenceKey);
                boolean checkedParseBoolean = true;
                SharedPreferences mutableSharedPreferences = directBootCompatibleContext.getSharedPreferences(str, 0);
                // A stored preference wins (default true); otherwise manifest metadata is read,
                // with flag 128 requesting metadata, and if that is absent or the package lookup
                // fails the setting stays true.
                boolean isKeySet = mutableSharedPreferences.contains("firebase_data_collection_default_enabled");
                if (isKeySet) {
                    checkedParseBoolean = mutableSharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = directBootCompatibleContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(directBootCompatibleContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metadata = applicationInfo.metaData;
                                if (metadata != null && metadata.containsKey("firebase_data_collection_default_enabled")) {
                                    checkedParseBoolean = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                // Each call returns a new state object holding the resolved flag.
                dataCollectionConfigStorage.enabled = checkedParseBoolean;
                return dataCollectionConfigStorage;
        }
    }
}
