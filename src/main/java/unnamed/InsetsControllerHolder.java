/*
 * The controller is fixed when the holder is built; window is a plain field that the caller sets
 * afterwards.
 */
package unnamed;

/**
 * A window's insets controller together with the window it belongs to (PulseStudioActivity sets
 * the status bar icon colour through both).
 */
public final class InsetsControllerHolder {
    public final Object controller;
    public Object window;

    public InsetsControllerHolder(Object controller) {
        this.controller = controller;
    }
}
