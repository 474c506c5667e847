/*
 * Declares three no-argument callbacks, onCancel, onStart and onStop, none with a default body.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onCancel();

    void onStart();

    void onStop();
}
