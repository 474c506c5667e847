/*
 * Wraps a FlowDelegate. Collection is forwarded to the delegate, and withContext is handed to
 * ImageLoader.fuse with this wrapper, the context element and the buffer policy.
 */
package unnamed;

public final class FlowHolder implements FlowSource, FlowOperator, MapFunction {
   public final FlowDelegate flow;

   public FlowHolder(FlowDelegate flow) {
      this.flow = flow;
   }

   @Override
   public final FlowOperator withContext(ContextElementBase ctx, BufferPolicy overflow) {
      return ImageLoader.fuse(this, ctx, overflow);
   }

   @Override
   public final Object collect(ValueCollector collector, SuspendCallback continuation) {
      // Returns whatever the delegate's collect returned.
      return this.flow.collect(collector, continuation);
   }
}
