/*
 * Curve whose value and slope both come from the delegate field, which must be set before either
 * is called.
 */
package unnamed;

public final class DelegatingCurve extends WebSocketListenerAdapter {
    public CurveDelegate delegate;

    @Override
    public final double value(double x) {
        return delegate.valueAt(x);
    }

    @Override
    public final double slope(double x) {
        return delegate.slopeAt(x);
    }

}
