/*
 * Progress callback for one of several parts that share a map, a lock and a PercentState. Each
 * call stores this part's latest count, then under the lock adds up all parts plus a base value
 * and turns the total into a percentage. onProgress gets the percentage only when it rises above
 * the last one reported, so values never go down and stop at 99.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import androidx.core.math.MathUtils;

public final class ProgressReporter implements Function1 {
   public final ConcurrentHashMap progressByKey;
   public final int key;
   public final Object lock;
   public final long total;
   public final PercentState state;
   public final Function1 onProgress;
   public final ProgressState base;

   public ProgressReporter(ConcurrentHashMap progressByKey, int key, Object lock, long total, PercentState state, Function1 onProgress, ProgressState base) {
      this.progressByKey = progressByKey;
      this.key = key;
      this.lock = lock;
      this.total = total;
      this.state = state;
      this.onProgress = onProgress;
      this.base = base;
   }

   @Override
   public final Object invoke(Object value) {
      Long progress = (Long)value;
      this.progressByKey.put(this.key, progress);

      long current;
      synchronized(this.lock) {
         long baseValue = this.base.value;
         Collection values = this.progressByKey.values();
         long sum = 0L;
         for (Object entry : values) {
            sum += ((Number)entry).longValue();
         }
         current = baseValue + sum;

         // Example: base 200, parts summing to 300 and total 1000 give 50. With a total of 0 the
         // ratio is not finite, and the int cast and the clamp turn it into 0 or 99.
         int percent = MathUtils.clamp((int)((double)current / (double)this.total * 100.0), 0, 99);
         if (percent > this.state.percent) {
            this.state.percent = percent;
            if (this.onProgress != null) {
               this.onProgress.invoke(percent);
            }
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
