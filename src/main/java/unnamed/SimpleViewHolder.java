package unnamed;

import android.view.View;

/**
 * Plain holder that only wraps the given view.
 */
public final class SimpleViewHolder extends androidx.recyclerview.widget.g {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
