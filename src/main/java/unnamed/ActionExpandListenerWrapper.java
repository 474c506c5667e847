/*
 * Adapts a platform action-expand listener so it receives items wrapped by the owning
 * MenuWrapperBase. Each expand or collapse callback passes the raw item through host.wrapMenuItem
 * and forwards the result. The listener's boolean comes back unchanged and decides whether the
 * change proceeds.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener
{
    public final MenuItem.OnActionExpandListener listener;
    public final MenuWrapperBase host;

    public ActionExpandListenerWrapper(final MenuWrapperBase host, final MenuItem.OnActionExpandListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(final MenuItem menuItem) {
        final MenuItem wrapped = this.host.wrapMenuItem(menuItem);
        return this.listener.onMenuItemActionCollapse(wrapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(final MenuItem menuItem) {
        final MenuItem wrapped = this.host.wrapMenuItem(menuItem);
        return this.listener.onMenuItemActionExpand(wrapped);
    }
}
