/*
 * Continuation for the collector's updateStatus call: on resumption it stores the result, sets the
 * sign bit of label, and re-enters updateStatus with false and itself.
 */
package unnamed;

public final class UpdateStatusContinuation
  extends InterceptingContinuation {
  public Object result;
  public int label;
  public final NetworkBannerCollector collector;


  public UpdateStatusContinuation(NetworkBannerCollector collector, Continuation completion) {
    super(completion);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return collector.updateStatus(false, this);
  }
}
