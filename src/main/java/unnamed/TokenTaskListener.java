/*
 * Completes a TaskCompletionSource with a Firebase installation auth token. onFailure forwards the
 * exception. onSuccess accepts only status-4 results that checker does not treat as expired, and
 * builds an InstallationTokenResult from the token and its timestamps. Both completing paths
 * return true; other results return false and leave the task open.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.InstallationTokenResult;

public final class TokenTaskListener implements ResultCallback {
   public final TokenValidator checker;
   public final TaskCompletionSource taskSource;

   public TokenTaskListener(TokenValidator checker, TaskCompletionSource taskSource) {
      this.checker = checker;
      this.taskSource = taskSource;
   }

   @Override
   public final boolean onFailure(Exception exception) {
      // trySetException leaves an already completed task unchanged instead of throwing.
      this.taskSource.trySetException(exception);
      return true;
   }

   @Override
   public final boolean onSuccess(ApiResult result) {
      if (result.status == 4 && !this.checker.isExpired(result)) {
         String token = result.token;
         if (token != null) {
            InstallationTokenResult tokenResult = InstallationTokenResult.builder().setToken(token)
                  .setTokenExpirationTimestamp(result.expiresAt).setTokenCreationTimestamp(result.issuedAt).build();
            // setResult throws if the task was already completed.
            this.taskSource.setResult(tokenResult);
            return true;
         }
         // A qualifying result that lacks a token is reported through throwNullPointer with the
         // message "Null token".
         BindingErrorReporter.throwNullPointer("Null token");
      }
      return false;
   }
}
