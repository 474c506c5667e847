/*
 * Serves two roles chosen at construction by kind. As a pattern listener it checks a drawn pattern
 * against AppLockManager, then either closes the lock screen with success or shows an error,
 * shakes the pattern view and clears it after a delay. As a biometric wrapper, built through of or
 * from, it asks the platform BiometricManager whether authentication is possible. Both roles read
 * and cast the same target field, so the listener methods need an AppLockActivity there and
 * canAuthenticate2 needs a BiometricManager or null.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.util.Log;

import com.melroza.gc365.databinding.ActivityAppLockBinding;
import com.melroza.gc365.ui.activities.AppLockActivity;
import com.melroza.gc365.ui.views.PatternLockView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 11 is the unlock screen's pattern listener (target: the AppLockActivity); kind 15 wraps the
 * platform BiometricManager (target) for canAuthenticate2().
 */
public class ComponentBridge implements PatternListener {

    public final byte kind;
    /**
     * Cast on each call to the type the role expects, so a kind paired with the wrong target fails
     * with a ClassCastException.
     */
    public Object target;

    public ComponentBridge(Object obj, byte b) {
        kind=b;
        target = obj;
    }

    /**
     * getSystemService may return null here, and canAuthenticate2 handles that case.
     */
    public static ComponentBridge of(Context context) {
        return new ComponentBridge(context.getSystemService(BiometricManager.class), (byte) 15);
    }

    public static ComponentBridge from(Context context) {
        return of(context);
    }

    @Override
    public void onPatternComplete(String pattern) {

        AppLockActivity appLockActivity=(AppLockActivity) target;
        AppLockManager appLockManager = AppLockManager.ENTRANCE_ANIMATION;

        if (appLockManager.verifyPassword(appLockActivity, pattern)) {
            int index=AppLockActivity.initialIndex;
            // Clears the shared static flag before leaving, then reports success with -1, the
            // platform RESULT_OK value.
            AppLockManager.lockEnabled = false;
            appLockActivity.setResult(-1);
            appLockActivity.finish();
            return;
        }
        ActivityAppLockBinding activityAppLockBinding = appLockActivity.binding;
        if (activityAppLockBinding == null) {
            // Throws Kotlin's uninitialised-property error, so the throw after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PatternLockView pvPattern = activityAppLockBinding.patternLockView;
        pvPattern.setPatternError(true);
        appLockActivity.showError("Incorrect pattern. Please try again.");
        activityAppLockBinding = appLockActivity.binding;
        if (activityAppLockBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PatternLockView patternLockView = activityAppLockBinding.patternLockView;
        // Serves only as a null check, throwing before shakeView if the view is missing.
        patternLockView.getClass();
        appLockActivity.shakeView(patternLockView);
        // The reset runs 600 ms later so the error state stays visible first, and it reads binding
        // again when it runs.
        appLockActivity.handler.postDelayed(() -> appLockActivity.binding.patternLockView.reset(), 600L);


    }

    public int canAuthenticate2() {
        BiometricManager biometricManager = (BiometricManager) target;
        if (biometricManager != null) {
            return biometricManager.canAuthenticate(255);
        }
        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
        // Returns 1 instead of throwing when no manager was obtained.
        return 1;
    }



    @Override
    public void onPatternStart() {
        ActivityAppLockBinding activityAppLockBinding=((AppLockActivity) target).binding;
        if (activityAppLockBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 4 is View.INVISIBLE: the error text hides but keeps its space, so the layout does not
        // shift when a new pattern starts.
        activityAppLockBinding.tvLockError.setVisibility(4);
    }
}
