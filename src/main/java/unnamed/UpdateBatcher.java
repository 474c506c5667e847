/*
 * Coalesces adapter change notifications by holding at most one pending operation in type,
 * position, count and payload. addRangeChange extends a pending range change when it can and
 * otherwise flushes it first; dispatchMove flushes before forwarding a move so that notifications
 * keep their order. Callers must finish with dispatchPendingUpdate so the last pending operation
 * gets delivered.
 */
package unnamed;

public final class UpdateBatcher {
    public final ComponentBridge adapter;
    public int count;
    public Object payload;
    public int position;
    /**
     * 0 means nothing is pending; 1, 2 and 3 select insert, remove and range change in
     * dispatchPendingUpdate.
     */
    public byte type;

    public UpdateBatcher(ComponentBridge adapter) {
        this.adapter = adapter;
        this.type = (byte) 0;
        this.position = -1;
        this.count = -1;
    }

    public final void dispatchPendingUpdate() {
        byte b = this.type;
        if (b == 0) {
            return;
        }
        if (b == 1) {
            this.adapter.notifyItemsInserted(this.position, this.count);
        } else if (b == 2) {
            this.adapter.notifyItemsRemoved(this.position, this.count);
        } else if (b == 3) {
            ((TargetAdapter) this.adapter.target).notifyItemRangeChanged(this.position, this.count, this.payload);
        }
        // Clearing payload drops the reference; position and count keep stale values that type 0
        // makes irrelevant.
        this.payload = null;
        this.type = (byte) 0;
    }

    public final void dispatchMove(int from, int to) {
        dispatchPendingUpdate();
        ((TargetAdapter) this.adapter.target).notifyItemMoved(from, to);
    }

    public final void addRangeChange(int positionStart, int itemCount, Object payload) {
        if (this.type == 3) {
            int i = this.position;
            int i2 = this.count + i;
            // Merge with the pending change when the ranges touch and the payload is the same
            if (positionStart <= i2 && positionStart + itemCount >= i && this.payload == payload) {
                int iMin = Math.min(positionStart, i);
                this.position = iMin;
                this.count = Math.max(i2, positionStart + itemCount) - iMin;
                return;
            }
        }
        dispatchPendingUpdate();
        this.position = positionStart;
        this.count = itemCount;
        this.payload = payload;
        this.type = (byte) 3;
    }
}
