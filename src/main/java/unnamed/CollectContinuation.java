/*
 * Continuation state for ScopedFlow.collect, keeping the flow, the collector slot, the last result
 * and a label across suspensions.
 */
package unnamed;

    // used in collect()
    public final class CollectContinuation extends InterceptingContinuation {
        public final ScopedFlow flow;
        public FlowSlot collector;
        public Object result;
        public int label;

        public CollectContinuation(ScopedFlow scopedFlow, Continuation continuation) {
            super(continuation);
            this.flow = scopedFlow;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit leaves the lower label bits intact before collect is re-entered
            // with this object and a null collector.
            this.label |= Integer.MIN_VALUE;

            return this.flow.collect(null, this);
        }
    }
