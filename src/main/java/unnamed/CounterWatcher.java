/*
 * TextWatcher that rewrites a counter view after each edit. The before and on-change hooks do
 * nothing, and kind does not change the output.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows the current length of the watched text in a counter view. Kind 0 serves the squad name
 * field and kind 1 the description field; both show the plain character count.
 */
public final class CounterWatcher implements TextWatcher {
    public final byte kind;
    public final TextView counterView;

    public CounterWatcher(TextView counterView, byte kind) {
        this.kind = kind;
        this.counterView = counterView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable counts as empty text.
        int length = editable != null ? editable.length() : 0;
        // With no counter view, the count is computed and dropped.
        if (this.counterView != null) {
            this.counterView.setText(String.valueOf(length));
        }
    }
}
