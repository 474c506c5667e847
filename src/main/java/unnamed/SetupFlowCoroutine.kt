/*
 * Implements a suspend function of a coroutine scope that runs one of three dialog flows, chosen
 * by the byte code that each public constructor fixes (0, 1 or 2). Each constructor maps its typed
 * arguments onto the untyped fields context, payload, extra, input and view, and invoke casts them
 * back, so what each field holds depends on the case. Each flow waits for its work and then
 * responds through the dialog, a button, a toast or a callback.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.api.StandardResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Dialog-driven work chosen by [caseIndex]: 0 downloads the voice model,
 * 1 saves squad changes, anything else sends an SMS OTP.
 */
class SetupFlowCoroutine private constructor(
    val caseIndex: Byte,
    val context: Any,
    val dialog: Dialog,
    val payload: Any,
    val extra: Any,
    val input: Any,
    val view: Any) : suspend (CoroutineScope) -> Unit {

    /**
     * Voice model download: payload holds the result callback, extra the progress bar, input the
     * status text and view the progress text, and completion is ignored.
     */
    constructor(
        context: Context,
        dialog: AlertDialog,
        onResult: (Boolean) -> Unit,
        progressBar: ProgressBar,
        statusText: TextView,
        progressText: TextView,
        @Suppress("UNUSED_PARAMETER") completion: Any?
    ) : this(0, context, dialog, onResult, progressBar, statusText, progressText)

    /**
     * Squad edit: context holds the fragment, payload the name, extra the bio, input the selection
     * holder and view the save button.
     */
    constructor(
        fragment: GroupDetailsDialogFragment,
        name: String,
        bio: String,
        selection: Ref.ObjectRef<*>,
        dialog: AlertDialog,
        saveButton: Button,
        @Suppress("UNUSED_PARAMETER") completion: Any?
    ) : this(1, fragment, dialog, name, bio, selection, saveButton)

    /**
     * SMS OTP: payload holds the on-sent callback, extra the send button, input the phone number
     * and view the request value.
     */
    constructor(
        dialog: Dialog,
        onSent: () -> Unit,
        sendButton: AppCompatButton,
        context: Context,
        phoneNumber: String,
        requestValue: String,
        @Suppress("UNUSED_PARAMETER") completion: Any?
    ) : this(2, context, dialog, onSent, sendButton, phoneNumber, requestValue)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.caseIndex.toInt()) {
            0 -> {
                val ctx = this.context as Context
                val callback = this.payload as (Boolean) -> Unit
                val progressBar = this.extra as ProgressBar
                val statusText = this.input as TextView
                val progress = this.view as TextView
                // The progress lambda sets the bar and writes the percentage to the status text,
                // so a value of 40 shows "40%".
                val result = ErrorNotifier.awaitInContext(ctx) { percent -> progressBar.progress = percent; statusText.text = "$percent%" }
                (this.dialog as AlertDialog).dismiss()
                // The dialog has already been dismissed before this branch, so it also closes when
                // the download fails.
                if (result.isSuccess) {
                    SherpaTtsManager.whenReady(ctx) { }
                    ErrorNotifier.showToast(ctx, "Voice AI model installed successfully!", ToastType.SUCCESS)
                    // The caller learns the outcome only through this callback: true here and
                    // false in the failure branch.
                    callback.invoke(true)
                } else {
                    val msg = result.exceptionOrNull()?.message ?: "Unknown error"
                    ErrorNotifier.showToast(ctx, "Voice model download failed: " + msg, ToastType.ERROR)
                    callback.invoke(false)
                }
            }
            1 -> {
                val fragment = this.context as GroupDetailsDialogFragment
                val repository = fragment.viewModel
                val groupId = fragment.groupId
                val name = this.payload as String
                val bio = this.extra as String
                // The selection is read from the ref's element when the coroutine runs, not at
                // construction, and a null or non-String element makes the cast throw.
                val selected = (this.input as Ref.ObjectRef<*>).element as String
                // The request is built with case code 1 and invoked at once; the code branches on
                // the Result it returns.
                val result = SquadMembershipRequest(repository, groupId, name, bio, selected, 1)()
                val saveBtn = this.view as Button
                result.onSuccess {
                    ErrorNotifier.showToast(fragment.requireContext(), "Squad updated", ToastType.SUCCESS)
                    (this.dialog as AlertDialog).dismiss()
                    fragment.loadGroupDetails()
                }.onFailure { error ->
                    saveBtn.isEnabled = true
                    // On failure the save button is re-enabled and its label restored so the user
                    // can try again, while the dialog stays open.
                    saveBtn.text = "Save Changes"
                    ErrorNotifier.showToast(fragment.requireContext(), error.message ?: "Update failed", ToastType.ERROR)
                }
            }
            else -> {
                val ctx = this.context as Context
                val sendOtpButton = this.extra as AppCompatButton
                val errorToast = ToastType.ERROR
                try {
                    // The request runs on the IO dispatcher with code 8, taking the phone number
                    // and then the request value.
                    val response: Response<StandardResponse> = withContext(Dispatchers.IO) { AuthRequest(8, this@SetupFlowCoroutine.input as String, this@SetupFlowCoroutine.view as String).execute() as Response<StandardResponse> }
                    // Only a 2xx reply whose body status is "success" closes the dialog and runs
                    // the on-sent callback.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        this.dialog.dismiss()
                        (this.payload as () -> Unit).invoke()
                    } else {
                        // The button is restored so the user can retry, and the toast prefers the
                        // server's own message.
                        sendOtpButton.isEnabled = true
                        sendOtpButton.text = "Send SMS OTP"
                        val message = response.body()?.message ?: "Failed to dispatch SMS OTP."
                        ErrorNotifier.showToast(ctx, message, errorToast)
                    }
                } catch (e: Exception) {
                    // Any thrown exception, whether from the request or from the response cast,
                    // restores the button in the same way and shows a generic network message.
                    sendOtpButton.isEnabled = true
                    sendOtpButton.text = "Send SMS OTP"
                    ErrorNotifier.showToast(ctx, "Network error. Please try again.", errorToast)
                }
            }
        }
    }
}
