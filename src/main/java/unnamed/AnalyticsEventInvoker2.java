/*
 * Packs one analytics callback so a ListenerSet can replay it on each registered
 * AnalyticsListener. The constructor stores the event time, the exception and a kind byte, and
 * invoke uses that byte to pick one of four static DefaultAnalyticsCollector methods, handing it
 * the stored pair plus the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final byte kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, Exception exception, byte b) {
        this.kind = b;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0, 1 and 2 each select their own method, and any other byte value, negative ones
        // included, falls through to the default branch.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.I(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.L(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.s0(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.c(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
        }
    }
}
