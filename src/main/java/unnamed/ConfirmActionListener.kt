/*
 * Runs the positive action of a confirmation dialog, and picks the branch first by the type of
 * target and then by kind. Every branch does its work in a coroutine on the owner's lifecycle
 * scope, so the work is tied to that owner's lifecycle. On the chat screen, the chat is cleared
 * through clearChat and then the local list is emptied. On the settings screen, kind 1 runs a
 * background task and then relaunches the app; any other kind requests a deletion code and then
 * opens a dialog that collects it.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.launch

/**
 * Positive action of a confirmation dialog (also usable as the dialog callback Function0).
 * On the chat screen: 0 clears the AI chat and its memory, 1 clears the chat history, 2 deletes
 * the conversation. On the settings screen: 0 starts the account deletion (sends the e-mailed
 * code and asks for it), 1 cleans the cache and restarts the app.
 */
class ConfirmActionListener(private val target: Any, private val kind: Byte) :
    DialogInterface.OnClickListener, () -> Unit {

    /**
     * The dialog and which arguments are ignored, so a button click and a direct invoke() run the
     * same logic.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        invoke()
    }

    override fun invoke() {
        val target = target
        // Any target that is not a ChatActivity is cast to SettingsFragment further down, and a
        // target of another type throws ClassCastException there.
        if (target is ChatActivity) {
            target.lifecycleScope.launch {
                val result = clearChat(target.repository, target.chatType)
                // For kind 2 a failed clear is ignored: the messages are still emptied and the
                // activity finishes. For kinds 0 and 1, a failure shows a toast and keeps the
                // messages.
                if (result.isFailure && kind.toInt() != 2) {
                    target.showStatusToast("Failed to clear chat", ToastType.ERROR, 2400L)
                    return@launch
                }
                // The list is emptied before updateMessageList so the redraw shows no messages.
                target.messages.clear()
                target.updateMessageList()
                when (kind.toInt()) {
                    0 -> target.showStatusToast("Chat & memory cleared", ToastType.SUCCESS, 2400L)
                    1 -> target.showStatusToast("Chat history cleared", ToastType.SUCCESS, 2400L)
                    else -> target.finish()
                }
            }
            return
        }
        val fragment = target as SettingsFragment
        // Only kind 1 relaunches; kind 0 and every other kind fall through to the deletion path.
        if (kind.toInt() == 1) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                ActivityBackgroundTask(5, fragment).run()
                // When the fragment is detached after the task, context is null and the restart is
                // skipped.
                val context = fragment.context ?: return@launch
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return@launch
                // CLEAR_TASK together with NEW_TASK starts the launch activity in a fresh task,
                // and finishAffinity closes the activities still left.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
                fragment.activity?.finishAffinity()
            }
            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val result = fragment.repository.requestAccountDeletionOtpSuspend()
            // The toast shows the error message when there is one, otherwise a fixed fallback, and
            // no dialog opens.
            if (result.isFailure) {
                ErrorNotifier.showToastForFragment(
                    fragment, result.exceptionOrNull()?.message ?: "Failed to send verification code", ToastType.ERROR,
                )
                return@launch
            }
            showDeletionCodeDialog(fragment)
        }
    }

    /** Asks for the e-mailed code; Delete Forever hands it to SettingsClickHandler kind 1. */
    private fun showDeletionCodeDialog(fragment: SettingsFragment) {
        val context = fragment.context ?: return
        val padding = fragment.dpToPx(20)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        val codeInput = EditText(context)
        codeInput.hint = "6-digit code"
        codeInput.inputType = InputType.TYPE_CLASS_NUMBER
        layout.addView(codeInput)
        val errorText = TextView(context)
        // The error text starts hidden and takes up no space.
        errorText.visibility = View.GONE
        layout.addView(errorText)
        val deleteButton = AppCompatButton(context)
        deleteButton.text = "Delete Forever"
        layout.addView(deleteButton)
        // The dialog is created before the button listener because SettingsClickHandler receives
        // it as an argument; Cancel has no listener of its own.
        val dialog: Dialog = AlertDialog.Builder(context)
            .setTitle("Enter the code sent to your email")
            .setView(layout)
            .setNegativeButton("Cancel", null)
            .create()
        // SettingsClickHandler kind 1 checks the 6-digit code and runs deleteAccountAndRedirect.
        deleteButton.setOnClickListener(SettingsClickHandler(codeInput, errorText, deleteButton, fragment, dialog, 1))
        dialog.show()
    }
}
