/*
 * Passes a shared document from its row or download button to the adapter's callback; both tag
 * values take the same path.
 */
package unnamed;

import android.view.View;

/**
 * Row tap (tag 0) and download button (tag 1) of a shared document: both hand the document to the
 * adapter's click callback, which downloads it.
 */
public final class SharedDocClickListener implements View.OnClickListener {
    public final SharedDocAdapter adapter;
    public final DocItem item;
    public final byte tag;

    public SharedDocClickListener(SharedDocAdapter adapter, DocItem item, byte tag) {
        this.adapter = adapter;
        this.item = item;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at tap time, so a row clicked before the adapter has a callback
        // does nothing.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.invoke(this.item);
        }
    }
}
