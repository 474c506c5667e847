/*
 * Click handler for a report dialog's submit button. It turns the selected reason and the details
 * text into plain values, locks the button, and launches a coroutine in the given scope that
 * performs the submission. The button, dialog, session and repository are passed into that
 * coroutine.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ReportSubmitListener implements View.OnClickListener {
    public final RadioGroup reasonGroup;
    public final EditText detailsInput;
    public final AppCompatButton submitButton;
    public final CoroutineScope scope;
    public final Dialog dialog;
    public final ChatRepository session;
    public final String targetId;
    public final long postId;
    public final Context context;
    public final Function0 repository;

    public ReportSubmitListener(RadioGroup reasonGroup, EditText detailsInput, AppCompatButton submitButton, CoroutineScope scope, Dialog dialog, ChatRepository session, String targetId, long postId, Context context, Function0 repository) {
        this.reasonGroup = reasonGroup;
        this.detailsInput = detailsInput;
        this.submitButton = submitButton;
        this.scope = scope;
        this.dialog = dialog;
        this.session = session;
        this.targetId = targetId;
        this.postId = postId;
        this.context = context;
        this.repository = repository;
    }

    @Override
    public final void onClick(View view) {
        String reason;
        // Maps the checked radio button to a reason string; no selection (-1) or any unlisted id
        // counts as spam.
        int checkedId = reasonGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbHarassment) {
            reason = "harassment";
        } else if (checkedId == R.id.rbNudity) {
            reason = "nudity";
        } else if (checkedId == R.id.rbViolence) {
            reason = "violence";
        } else if (checkedId == R.id.rbScam) {
            reason = "scam";
        } else if (checkedId == R.id.rbOther) {
            reason = "other";
        } else {
            reason = "spam";
        }
        Editable details = detailsInput.getText();
        // Details are trimmed, and missing text becomes an empty string before it is passed on.
        String detailsStr = details != null ? StringsKt.trim(details.toString()).toString() : null;
        AppCompatButton submitButton = this.submitButton;
        // Disabling the button before launching stops a second tap from starting another
        // submission while this one runs.
        submitButton.setEnabled(false);
        submitButton.setText("Submitting...");
        // Launched with the default context and start mode; the lambda ignores its scope argument
        // and hands all values and the continuation to SubmitReportLambda.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> SubmitReportLambdaKt.SubmitReportLambda(submitButton, dialog, session,
                targetId, postId, reason, detailsStr == null ? "" : detailsStr, context, repository, (Continuation) c));
    }
}
