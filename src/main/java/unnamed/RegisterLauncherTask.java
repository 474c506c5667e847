/*
 * Listener that, when onPreAttached runs, registers an activity-result launcher for the fragment.
 * The launcher is registered under a key from the fragment's generateActivityResultKey, with the
 * given contract and callback, on the object that registryProvider.apply(null) returns. The new
 * launcher is published through launcherRef, which receives nothing from this task before that
 * call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class RegisterLauncherTask extends PreAttachedListener {

    public final Fragment fragment;

    public final Transformer registryProvider;

    public final AtomicReference launcherRef;

    public final ActivityContract contract;

    public final w3 callback;

    public RegisterLauncherTask(Fragment fragment, Transformer registryProvider,
                               AtomicReference launcherRef,
                               ActivityContract contract,
                               w3 callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcherRef = launcherRef;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void onPreAttached() {
        Fragment fragment = this.fragment;
        String key = fragment.generateActivityResultKey();
        // The result of registryProvider must be an e4; any other type throws ClassCastException.
        ResultLauncher launcher = ((e4) this.registryProvider.apply(null)).d(key, fragment, this.contract, this.callback);
        this.launcherRef.set(launcher);
    }

}
