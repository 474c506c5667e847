/*
 * Holds a clock and a per-priority map of backoff settings, and computes how long to wait before
 * the next attempt of a job. Equality and hashing both cover the clock and the map.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
   public final Clock clock;
   public final HashMap values;

   public SchedulerConfig(Clock clock, HashMap values) {
      this.clock = clock;
      this.values = values;
   }

   public final long computeDelay(Priority priority, long timestamp, int attempt) {
      // This is the time left until the timestamp, and it is negative once the timestamp has
      // passed.
      long remaining = timestamp - this.clock.now();
      // A priority missing from the map yields null, and the next line then throws
      // NullPointerException.
      BackoffConfig config = (BackoffConfig) values.get(priority);
      long baseDelay = config.baseDelay;
      int retries = attempt - 1;
      long logBase = baseDelay > 1L ? baseDelay : 2L;
      // With attempt 1, retries is 0, log(0) is negative infinity and the ratio is -0.0, so factor
      // is 1. With baseDelay 1000 and attempt 3, retries is 2 and log(10000)/log(2000) ≈ 1.212,
      // giving about 9 × 1000 × 1.212 ≈ 10906.
      double factor = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * retries));
      // The result is at least the time remaining, and at most maxDelay even if remaining is
      // larger.
      return Math.min(Math.max((long) (Math.pow(3.0, retries) * baseDelay * factor), remaining), config.maxDelay);
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof SchedulerConfig) {
            SchedulerConfig config = (SchedulerConfig) other;
            if (clock.equals(config.clock) && values.equals(config.values)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash = (clock.hashCode() ^ 1000003) * 1000003;
      return values.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
   }
}
