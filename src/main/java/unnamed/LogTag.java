/*
 * Supplies random numbers by delegating to the shared NetworkState.defaultSource. nextUniform
 * returns a double in [origin, bound). When the range is empty or NaN, it passes a range message
 * to Logger3.fail and then returns 0.0.
 */
package unnamed;

import java.io.Serializable;

public final class LogTag extends NetworkState implements Serializable {
    @Override
    public final int nextInt(int origin, int bound) {
        return NetworkState.defaultSource.nextInt(origin, bound);
    }

    public final float nextFloat2() {
        RandomSource randomSource = NetworkState.defaultSource;
        return randomSource.random().nextFloat();
    }

    public final double nextUniform(double origin, double bound) {
        RandomSource randomSource = NetworkState.defaultSource;
        // Throws at once if the shared source is null.
        randomSource.getClass();
        double rand;
        if (bound > origin) {
            // When the span overflows, scale both halves separately to stay finite.
            if (Double.isInfinite(bound - origin) && Math.abs(origin) <= 1.7976931348623157E308d && Math.abs(bound) <= 1.7976931348623157E308d) {
                // Halving before subtracting keeps the value finite. For origin -MAX and bound
                // MAX, midPoint is MAX, and origin plus two halves of d*MAX covers the whole span.
                double midPoint = (bound / 2.0d) - (origin / 2.0d);
                double d = randomSource.random().nextDouble();
                double nextRand = (midPoint * d) + origin + (midPoint * d);
                // Rounding can land exactly on bound, so the result is moved to the next lower
                // double to keep the upper end exclusive.
                if (nextRand >= bound) {
                    rand = Math.nextAfter(bound, Double.NEGATIVE_INFINITY);
                } else {
                    rand = nextRand;
                }
            } else {
                double nextRand2 = origin + (randomSource.random().nextDouble() * (bound - origin));
                if (nextRand2 >= bound) {
                    rand = Math.nextAfter(bound, Double.NEGATIVE_INFINITY);
                } else {
                    rand = nextRand2;
                }
            }
            return rand;
        } else {
            Logger3.fail(LifecycleScopes.rangeMessage(origin, bound));
            return 0.0d;
        }
    }

    public LogTag() {
        super(0);
    }
}
