/*
 * Holds the locals of a suspended AbstractComponent.execute call so it can resume later:
 * invokeSuspend stores the resumed result, sets the sign bit of suspendState and calls execute
 * again with this frame as its only meaningful argument.
 */
package unnamed;

/**
 * Continuation frame for the suspending AbstractComponent.execute call.
 */
public final class ChatSendContinuation extends InterceptingContinuation {
	public EventCollector scope;
	public SendSession request;
	public SendRequest session;
	public boolean retry;
	public Object result;
	public int suspendState;
	public ChatSendContinuation(CoroutineFrame completion) {
		super(completion);
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.suspendState |= Integer.MIN_VALUE;
		return AbstractComponent.execute(null, null, false, this);
	}
}
