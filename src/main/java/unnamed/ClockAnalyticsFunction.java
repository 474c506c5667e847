/*
 * Converter that passes the held AnalyticsCollector and the input, cast to Clock, to one of two
 * ExoPlayer.Builder factories chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public final class ClockAnalyticsFunction implements Converter {
    public final byte kind;
    public final AnalyticsCollector analyticsCollector;

    public ClockAnalyticsFunction(AnalyticsCollector analyticsCollector, byte kind) {
        this.kind = kind;
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public final Object apply(Object o) {
        // kind 0 selects analyticsCollectorSupplier; every other value takes the initial supplier,
        // and a non-Clock input throws ClassCastException.
        switch (kind) {
            case 0 -> {
                return ExoPlayer.Builder.analyticsCollectorSupplier(this.analyticsCollector, (Clock) o);
            }
            default -> {
                return ExoPlayer.Builder.initialAnalyticsCollectorSupplier(this.analyticsCollector, (Clock) o);
            }
        }
    }
}
