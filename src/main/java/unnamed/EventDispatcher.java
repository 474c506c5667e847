/*
 * Turns an incoming event into an encoded event record and schedules it for delivery on the
 * scheduler's executor. The outgoing context copies the backend name and extras from the
 * configured context but takes its priority from the event. The record carries keys from the two
 * encoders, the transport name, and the payload bytes produced by the transformer.
 */
package unnamed;

import java.util.HashMap;

public final class EventDispatcher implements EventSender {
    public final EventContext context;
    public final String transportName;
    public final EventSink sink;
    public final PayloadTransformer transformer;
    public final EventEncoders encoders;

    public EventDispatcher(EventContext context, String transportName, EventSink sink, PayloadTransformer transformer, EventEncoders encoders) {
        this.context = context;
        this.transportName = transportName;
        this.sink = sink;
        this.transformer = transformer;
        this.encoders = encoders;
    }

    public final void dispatch(IncomingEvent event) {
        ByteBuffer2 callback = new ByteBuffer2((byte) 16);
        // A null event or a null transformer is logged and dropped, so nothing is scheduled.
        if (event == null) {
            Logger2.warn("Null event");
            return;
        }
        if (transformer == null) {
            Logger2.warn("Null transformer");
            return;
        }
        EventScheduler scheduler = encoders.executorHolder;
        // The cast expects every event passed here to be a ConcreteEvent; any other implementation
        // fails with ClassCastException.
        ConcreteEvent concreteEvent = (ConcreteEvent) event;
        EventPriority priority = concreteEvent.priority;
        EventContextBuilder contextBuilder = EventContext.builder();
        contextBuilder.setBackendName(context.backendName);
        contextBuilder.priority = priority;
        contextBuilder.extras = context.extras;
        EventContext eventContext = contextBuilder.build();
        EventRequestBuilder requestBuilder = new EventRequestBuilder();
        requestBuilder.extras = new HashMap<>();
        requestBuilder.contextKey = encoders.contextEncoder.get();
        requestBuilder.eventKey = encoders.eventEncoder.get();
        requestBuilder.transportName = transportName;
        byte[] encodedEvent = (byte[]) transformer.apply(concreteEvent.payload);
        requestBuilder.payload = new EncodedPayload(sink, encodedEvent);
        requestBuilder.headers = null;
        EventRecord eventRecord = requestBuilder.build();
        // Delivery runs asynchronously, so dispatch returns before the task executes.
        scheduler.executor.execute(new EventTask(scheduler, eventContext, callback, eventRecord));
    }
}
