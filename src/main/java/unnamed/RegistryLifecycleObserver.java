/*
 * Ties an activity-result callback to a lifecycle. On start it registers the callback and contract
 * under the key in e and delivers any result waiting for that key. On stop it unregisters them,
 * and on destroy it passes the key to the registry's f method.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegistryLifecycleObserver(ActivityResultRegistry activityResultRegistry, String str, ActivityResultCallback activityResultCallback, ActivityContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        boolean equals = LifecycleEvent.ON_START.equals(event);
        String key = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        ActivityResultCallback activityResultCallback = this.callback;
        ActivityContract activityResultContract = this.contract;
        if (equals) {
            // Waiting results are removed before the callback runs, so a later start does not
            // deliver them twice. A value in f is passed on as is, while one found as an
            // ActivityResult is first converted with the contract's parseResult; both can fire on
            // the same start.
            activityResultRegistry.e.put(key, new CallbackHolder(activityResultContract, activityResultCallback));
            HashMap hashMap = activityResultRegistry.f;
            if (hashMap.containsKey(key)) {
                Object obj = hashMap.get(key);
                hashMap.remove(key);
                activityResultCallback.onActivityResult(obj);
            }
            ActivityResult activityResult = (ActivityResult) activityResultRegistry.g.getParcelable(key);
            if (activityResult == null) {
                return;
            }
            activityResultRegistry.g.remove(key);
            activityResultCallback.onActivityResult(activityResultContract.parseResult(activityResult.c, activityResult.d));
        } else if (LifecycleEvent.ON_STOP.equals(event)) {
            // While the owner is stopped, no CallbackHolder remains in e for this key.
            activityResultRegistry.e.remove(key);
        } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
            activityResultRegistry.f(key);
        }
    }
}
