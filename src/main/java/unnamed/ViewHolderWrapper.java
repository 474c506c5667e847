/*
 * Concrete ViewHolderBase for a given view, adding no behaviour of its own.
 */
package unnamed;

import android.view.View;

public final class ViewHolderWrapper extends ViewHolderBase {

    public ViewHolderWrapper(View view) {
        super(view);
    }
}
