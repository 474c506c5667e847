/*
 * Panel callback notified on close and on each state change.
 */
package unnamed;

public interface PanelCallback {

    void onClose();

    void onStateChanged(final int i, final Object state);
}
