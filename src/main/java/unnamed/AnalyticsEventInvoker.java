/*
 * Holds an event time and a small numeric id, and acts as a ListenerSet event. When the listener
 * set invokes it with a listener, the id picks one of six static methods on
 * DefaultAnalyticsCollector, which receives the event time and that listener. Both fields are
 * final, so the same instance can be passed to every listener unchanged.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {

    public final byte eventId;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, byte eventId) {
        this.eventId = eventId;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        // The byte widens to int for the switch. Ids 0 to 4 each have their own branch, and every
        // other value, negatives included, goes to the default call.
        int i = this.eventId;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The cast throws ClassCastException if the listener set passes anything other than an
        // AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0: {
                DefaultAnalyticsCollector.R(eventTime, analyticsListener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.z(eventTime, analyticsListener);
                return;
            }
            case 2: {
                DefaultAnalyticsCollector.H(eventTime, analyticsListener);
                return;
            }
            case 3: {
                DefaultAnalyticsCollector.d(eventTime, analyticsListener);
                return;
            }
            case 4: {
                DefaultAnalyticsCollector.a(eventTime, analyticsListener);
                return;
            }
            default:
                DefaultAnalyticsCollector.i0(eventTime, analyticsListener);
                return;
        }
    }
}
