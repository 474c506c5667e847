/*
 * A scheduled node that, when run, hands its stored Session to the ResultDispatcher; the
 * superclass receives the scheduled time in nanoseconds.
 */
package unnamed;

public final class DelayedDispatch extends ScheduledNode
{
    public final Session request;
    public final ResultDispatcher dispatcher;

    public DelayedDispatch(final Session request, final long scheduledAtNanos, final ResultDispatcher dispatcher)
    {
        super(scheduledAtNanos);

        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run()
    {
        dispatcher.dispatch(request);
    }

    @Override
    public final String toString()
    {
        // Appends the dispatcher's string form to the node's own description.
        return super.toString() + dispatcher;
    }
}
