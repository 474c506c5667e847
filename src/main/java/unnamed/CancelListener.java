/*
 * Callback contract with one no-argument onCancel notification.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
