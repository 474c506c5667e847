/*
 * FutureTask whose completion hook sends the outcome to its LoaderTask. A normal result is posted,
 * and a cancellation posts null. Both are skipped once the owner's taskInvoked flag is set.
 * Failures inside the callable are rethrown through SplashExitConfig.throwRuntime, and
 * interruption is only logged.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask
{
   public final LoaderTask task;

   public TaskFuture(LoaderTask task, LoaderTask2 callable)
   {
      super(callable);
      this.task = task;
   }

   @Override
   public final void done()
   {
      LoaderTask owner = task;
      AtomicBoolean invoked = owner.taskInvoked;

      try
      {
         // done runs after the task has completed, so get returns at once, with a value or the
         // matching exception.
         Object result = get();
         if (!invoked.get())
         {
            owner.postResult(result);
         }
      }
      catch (InterruptedException e)
      {
         Log.w("AsyncTask", e);
      }
      catch (ExecutionException e)
      {
         // Passes the callable's own exception, not the ExecutionException wrapper, as the cause.
         SplashExitConfig.throwRuntime("An error occurred while executing doInBackground()", e.getCause());
      }
      catch (CancellationException e)
      {
         // A cancelled task still posts a null result, so the owner hears back either way unless
         // the flag is already set.
         if (!invoked.get())
         {
            owner.postResult(null);
         }
      }
      catch (Throwable e)
      {
         SplashExitConfig.throwRuntime("An error occurred while executing doInBackground()", e);
      }
   }
}
