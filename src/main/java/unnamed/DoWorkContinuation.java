/*
 * Holds the suspended state of ChatSyncWorker.doWork; on resume it stores the result and calls
 * doWork again with itself as the continuation.
 */
package unnamed;

import android.content.SharedPreferences;

import com.melroza.gc365.work.ChatSyncWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoWorkContinuation extends ContinuationImpl {
   public final ChatSyncWorker worker;
   public Object result;
   public int resumeLabel;
   public SharedPreferences preferences;

   public DoWorkContinuation(ChatSyncWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of resumeLabel stay
      // as they were.
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
