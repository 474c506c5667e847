/*
 * Coroutine body bound to a ChatActivity whose behaviour is chosen by variant. Variants 0 to 2
 * rethrow a failed resume result and otherwise refresh the chat. Variant 3 shows a
 * report-submitted notice and then asks whether to also block the user named by chatName. create
 * copies the activity and variant onto a new instance for the given continuation, and invoke runs
 * that instance at once with Unit, so no branch suspends.
 */
package unnamed;

import com.melroza.gc365.R;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.widget.Toast;

import com.melroza.gc365.ui.activities.ChatActivity;
import kotlin.Unit;
import unnamed.ErrorNotifier;
import kotlin.ResultKt;

public final class ReportSubmissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final byte variant;
   public final ChatActivity chatActivity;

   public ReportSubmissionCoroutine(ChatActivity activity, Continuation continuation, byte variant) {
      super(2, continuation);
      this.variant = variant;
      this.chatActivity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      byte variant = this.variant;
      ChatActivity activity = this.chatActivity;
      // The variant is kept as it is; any value above 2 is rebuilt as 3, the report branch.
      switch (variant) {
         case 0:
            return new ReportSubmissionCoroutine(activity, continuation, (byte) 0);
         case 1:
            return new ReportSubmissionCoroutine(activity, continuation, (byte) 1);
         case 2:
            return new ReportSubmissionCoroutine(activity, continuation, (byte) 2);
         default:
            return new ReportSubmissionCoroutine(activity, continuation, (byte) 3);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation completion = (Continuation) continuation;
      switch (variant) {
         // invoke discards the body's return value and always returns Unit; an exception thrown by
         // the body reaches the caller.
         case 0:
            ((ReportSubmissionCoroutine) this.create(coroutineScope, completion)).invokeSuspend(unit);
            break;
         case 1:
            ((ReportSubmissionCoroutine) this.create(coroutineScope, completion)).invokeSuspend(unit);
            break;
         case 2:
            ((ReportSubmissionCoroutine) this.create(coroutineScope, completion)).invokeSuspend(unit);
            break;
         default:
            ((ReportSubmissionCoroutine) this.create(coroutineScope, completion)).invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte variant = this.variant;
      ChatActivity activity = this.chatActivity;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0:
            // throwOnFailure rethrows when the result holds a failure, so refreshChat runs only
            // after a successful resume.
            ResultKt.throwOnFailure(result);
            ChatActivity.refreshChat(activity);
            return unit;
         case 1:
            ResultKt.throwOnFailure(result);
            ChatActivity.refreshChat(activity);
            return unit;
         case 2:
            ResultKt.throwOnFailure(result);
            ChatActivity.refreshChat(activity);
            return unit;
         default:
            ChatActivity reportActivity = this.chatActivity;
            // throwOnFailure sits outside the try, so a failed result is thrown instead of showing
            // the failure toast.
            ResultKt.throwOnFailure(result);

            try {
               ToastType successType = ToastType.SUCCESS;
               // The in-activity notice is posted to the UI thread only while the activity is
               // neither finishing nor destroyed; otherwise a short Toast on the application
               // context is tried, and any error it raises is dropped.
               if (!reportActivity.isFinishing() && !reportActivity.isDestroyed()) {
                  reportActivity.runOnUiThread(new NoticeTask(reportActivity, "Report submitted for review. Thank you for keeping GlobalChat safe.", successType, 2400L, (byte) 0));
               } else {
                  try {
                     Toast.makeText(reportActivity.getApplicationContext(), "Report submitted for review. Thank you for keeping GlobalChat safe.", 0).show();
                  } catch (Exception ignored) {
                  }
               }

               // The block prompt follows the success notice and includes reportActivity.chatName;
               // its confirm action is ChatActivityAction of kind 5.
               ErrorNotifier.showConfirmationDialog(reportActivity, "Block User?", "Would you also like to block " + reportActivity.chatName + " so they can no longer contact you?", "Block", "Cancel", R.drawable.ic_lock_check_green, true, new ChatActivityAction(reportActivity, (byte) 5));
            } catch (Exception e) {
               // Any exception from the notice or the dialog ends up here and is reported as a
               // failed submission, with the same alive check choosing between the in-app toast
               // and a system Toast.
               if (!reportActivity.isFinishing() && !reportActivity.isDestroyed()) {
                  ErrorNotifier.showToast(reportActivity, "Failed to submit report", ToastType.ERROR);
               } else {
                  try {
                     Toast.makeText(reportActivity.getApplicationContext(), "Failed to submit report", 0).show();
                  } catch (Exception ignored) {
                  }
               }
            }

            return unit;
      }
   }
}
