/*
 * Serves as two callbacks for AuthActivity's Google sign-in. onComplete launches the sign-in
 * intent from the activity's GoogleSignInClient through signInLauncher. onActivityResult reads the
 * account from the returned intent and passes a non-blank ID token to signInWithGoogle. Each
 * failure except user cancellation produces an error message.
 */
package unnamed;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melroza.gc365.ui.activities.AuthActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GoogleSignInHandler implements OnCompleteListener, ActivityResultCallback {
    public final AuthActivity activity;

    public GoogleSignInHandler(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        AuthActivity authActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = AuthActivity.defaultRequestCode;
        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
        signedInAccountFromIntent.getClass();
        try {
            // getResult throws ApiException when sign-in failed; a null or blank token falls
            // through to the error message below.
            String idToken = ((GoogleSignInAccount) signedInAccountFromIntent.getResult(ApiException.class)).getIdToken();
            if (idToken != null && !StringsKt.isBlank(idToken)) {
                authActivity.signInWithGoogle(idToken);
                return;
            }
            // For a finishing or destroyed activity the message goes to a Toast on the application
            // context, and any exception from it is ignored; otherwise a NoticeTask is posted
            // through runOnUiThread.
            if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                try {
                    Toast.makeText(authActivity.getApplicationContext(), "Could not get Google ID token", 0).show();
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            authActivity.runOnUiThread(new NoticeTask(authActivity, "Could not get Google ID token", ToastType.ERROR, 2400L, (byte) 0));
        } catch (ApiException e) {
            // 12501: sign-in cancelled by the user
            if (e.getStatusCode() == 12501) {
                return;
            }
            // For example, status code 7 gives the text "Google Sign-In failed (7)".
            String intWithPrefix = "Google Sign-In failed (" + e.getStatusCode() + ")";
            if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                try {
                    Toast.makeText(authActivity.getApplicationContext(), intWithPrefix, 0).show();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            }
            // Unlike the missing-token path, this NoticeTask runs directly on the calling thread.
            new NoticeTask(authActivity, intWithPrefix, ToastType.ERROR, 2400L, (byte) 0).run();
        }
    }

    /**
     * Launches the sign-in intent without looking at the task's result. googleSignInClient must
     * already be set, or Kotlin's uninitialized-property exception is thrown.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        int i = AuthActivity.defaultRequestCode;
        task.getClass();
        AuthActivity authActivity = this.activity;
        ActivityResultLauncher activityLauncher = authActivity.signInLauncher;
        GoogleSignInClient googleSignInClient = authActivity.googleSignInClient;
        if (googleSignInClient != null) {
            activityLauncher.launch(googleSignInClient.getSignInIntent());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
            throw null;
        }
    }
}
