/*
 * Callback pair notified when an action view is expanded and later collapsed.
 */
package unnamed;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
