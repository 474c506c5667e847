/*
 * Reacts to an action provider's visibility change by forcing the presenter's menu visible and
 * rebuilding it.
 */
package unnamed;

import android.view.ActionProvider;

public final class MenuActionVisibilityListener extends ActionProviderBase implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public TypefaceHolder presenter;

    /**
     * Only actionProvider is stored; presenter starts null and must be assigned for visibility
     * changes to have any effect.
     */
    public MenuActionVisibilityListener(MenuHost menuHost, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        // isVisible is not read here. Any change marks the menu forceVisible and calls
        // updateMenu(true), but only when a presenter holder has been attached.
        TypefaceHolder presenterWeak = this.presenter;
        if (presenterWeak != null) {
            MenuPresenter presenter = (MenuPresenter) presenterWeak.holder;
            ActionMenu menu = presenter.menu;
            menu.forceVisible = true;
            menu.updateMenu(true);
        }
    }
}
