/*
 * Contract for a popup that can be shown, dismissed and checked, with its content view.
 */
package unnamed;

public interface PopupController {
    boolean isShowing();

    void dismiss();

    void show();

    InterceptingView getContent();
}
