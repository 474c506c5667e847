// Left out of the build from src/main/java/unnamed/ObserverRegistry2.java: copy of androidx.activity.OnBackPressedDispatcher (the class is now the app's OnBackPressedCallback) and the FragmentManager back-callback case calling its internals
import android.os.Build;
import android.os.Handler;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import java.util.ListIterator;
public final class ObserverRegistry2 {
    public final Runnable fallback;
    public final ObserverSet callbacks;
    public boolean enabled;
    public Observer pendingCallback;
    public OnBackInvokedDispatcher dispatcher;
    public OnBackInvokedCallback platformCallback;
    public boolean registered;
    public final void addCallback(LifecycleOwner owner, Observer onBackPressedCallback) {
        Lifecycle lifecycle = owner.getLifecycle();
        // An owner that is already destroyed is ignored, and no observer is added.
        if (((LifecycleRegistry) lifecycle).state == LifecycleState.DESTROYED) {
            return;
        }
        LifecycleObserverAdapter cancellable = new LifecycleObserverAdapter(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.cancellables.add(cancellable);
        // The enabled state is recomputed before the change hook is installed, so adding does not
        // go through the hook.
        updateEnabledCallbacks2();
        onBackPressedCallback.enabledChangedCallback = new ReflectCallback(0, this, ObserverRegistry2.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 0);
    }
    public final void handleBackPressed() {
        ObserverSet callbacks = this.callbacks;
        Observer result;
        // The list is walked from the end, so the most recently added enabled observer handles
        // back. If none is enabled, fallback runs.
        ListIterator iterator = callbacks.listIterator(callbacks.getSize());
        while (true) {
            if (!iterator.hasPrevious()) {
                result = null;
                break;
            }
            Observer candidate = (Observer) iterator.previous();
            if (candidate.enabled) {
                result = candidate;
                break;
            }
        }
        Observer observer = result;
        pendingCallback = null;
        if (observer != null) {
                    int defaultValue = AppLockSetupActivity.DEFAULT_VALUE;
                case 5: {
                    androidx.fragment.app.FragmentManager e = (androidx.fragment.app.FragmentManager) observer.owner;
                    // Pending transactions are executed first, so the enabled check reflects the
                    // current back stack.
                    e.execPendingActions(true);
                    if (e.mOnBackPressedCallback.enabled) {
                        e.popBackStackImmediate();
                    } else {
                        e.mOnBackPressedDispatcher.handleBackPressed();
                    }
                    break;
                }
                    int zeroValue = PulseStudioActivity.ZERO_VALUE;
                    int defaultValue = ShareTargetActivity.DEFAULT_VALUE;
        } else {
            fallback.run();
        }
    }
    /**
     * This does nothing without a dispatcher or a platform callback. Registered tracks state, so
     * register and unregister each run only once per change.
     */
    public final void updatePlatformCallback(boolean z) {
        OnBackInvokedDispatcher e = dispatcher;
        if (e == null) {
            return;
        }
        OnBackInvokedCallback d = platformCallback;
        if (d == null) {
            return;
        }
        if (z && !registered) {
            // Registers with priority 0, the platform default.
            BackCallbackApi33.INSTANCE.registerOnBackInvokedCallback(e, 0, d);
            registered = true;
        } else {
            if (z || !registered) {
                return;
            }
            BackCallbackApi33.INSTANCE.unregisterOnBackInvokedCallback(e, d);
            registered = false;
        }
    }
    public final void updateEnabledCallbacks2() {
        boolean g = enabled;
        boolean z = false;
        ObserverSet callbacks = this.callbacks;
        Iterator iterator = callbacks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object object = iterator.next();
            Observer observer = (Observer) object;
            if (observer.enabled) {
                z = true;
                break;
            }
        }
        // Enabled is true when any observer is enabled. The platform callback is touched only when
        // that value flips, on API 33 and up.
        enabled = z;
        if (z != g && Build.VERSION.SDK_INT >= 33) {
            updatePlatformCallback(z);
