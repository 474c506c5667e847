/*
 * Resolution node whose type is 2 for a HorizontalRun scope and 3 for any other scope.
 */
package unnamed;

import java.util.ArrayList;

public class ObservableCounter extends ResolutionNode {
    public int pendingCount;

    public ObservableCounter(ContinuationScope continuationScope) {
        super(continuationScope);
        if (continuationScope instanceof HorizontalRun) {
            this.type = 2;
        } else {
            this.type = 3;
        }
    }

    @Override // unnamed.ResolutionNode
    public final void finish(int i) {
        // Only the first finish call counts: it marks the node resolved, stores the value and
        // notifies each dependency in list order. Later calls return at once and keep the first
        // value.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        ArrayList list = this.dependencies;
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            ResolutionListener listener = (ResolutionListener) item;
            listener.update(listener);
        }
    }
}
