package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll reactions of the call log list (kind 0): the new-call button hides while the list
 * scrolls down and comes back when it scrolls up.
 */
public final class CallLogScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final byte kind;

    public CallLogScrollListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 0) {
            return;
        }
        CallsFragment fragment = (CallsFragment) target;
        if (dy > 0) {
            fragment.getBinding().fabNewCall.hide();
        } else if (dy < 0) {
            fragment.getBinding().fabNewCall.show();
        }
    }
}
