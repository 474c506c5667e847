/*
 * Fetches tone variants for a draft and fills a bottom sheet with them. showToneSuggestions awaits
 * the result and stops if the sheet was closed in the meantime. It then shows either four
 * rewritten texts or an error. Each rewrite's button calls applyToneSuggestion, which puts that
 * text into the message input, closes the sheet and offers an Undo snackbar.
 */
package unnamed

import android.view.HapticFeedbackConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.melroza.gc365.ui.activities.ChatActivity

fun ChatActivity.applyToneSuggestion(aiText: String, bottomSheetDialog: BottomSheetDialog) {
    binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    // Setting the selection at aiText.length puts the cursor after the text, for example at 12 for
    // a 12-character suggestion.
    binding.etMessageInput.setText(aiText)
    binding.etMessageInput.setSelection(aiText.length)
    binding.etMessageInput.requestFocus()
    bottomSheetDialog.dismiss()
    Snackbar
        .make(binding.root, "Tone applied! Tap Send to deliver ✨", Snackbar.LENGTH_LONG)
        .setAction("Undo") {
        // Undo clears the input and hides the send button; it does not restore the previous draft.
        binding.etMessageInput.text?.clear()
        binding.btnSendMessage.visibility = View.GONE
    }.show()
}

suspend fun ChatActivity.showToneSuggestions(
    draftMsg: String,
    bottomSheetDialog: BottomSheetDialog,
    pbToneLoading: View,
    llToneError: View,
    llToneResult: View,
    tvToneFormal: TextView,
    tvToneStyle: TextView,
    tvToneCasual: TextView,
    tvToneConcise: TextView,
    btnToneFormal: View,
    btnToneStyle: View,
    btnToneCasual: View,
    btnToneConcise: View,
    tvToneError: TextView
) {
    val result = AiPromptHelper.validateApiKey(this@showToneSuggestions, draftMsg)
    // The sheet may be dismissed while the request runs, and in that case its views are left
    // untouched.
    if (!bottomSheetDialog.isShowing) return

    result.onSuccess { variants ->
        pbToneLoading.visibility = View.GONE
        llToneError.visibility = View.GONE
        llToneResult.visibility = View.VISIBLE

        // A missing key falls back to the unchanged draft, so each of the four slots always has
        // text.
        val formal = variants["professional"] ?: draftMsg
        val style = variants["witty"] ?: draftMsg
        val casual = variants["empathetic"] ?: draftMsg
        val concise = variants["concise"] ?: draftMsg

        tvToneFormal.text = formal
        tvToneStyle.text = style
        tvToneCasual.text = casual
        tvToneConcise.text = concise

        btnToneFormal.setOnClickListener { applyToneSuggestion(formal, bottomSheetDialog) }
        btnToneStyle.setOnClickListener { applyToneSuggestion(style, bottomSheetDialog) }
        btnToneCasual.setOnClickListener { applyToneSuggestion(casual, bottomSheetDialog) }
        btnToneConcise.setOnClickListener { applyToneSuggestion(concise, bottomSheetDialog) }
    }.onFailure { err ->
        pbToneLoading.visibility = View.GONE
        llToneError.visibility = View.VISIBLE
        llToneResult.visibility = View.GONE
        tvToneError.text = "AI Tone Generation failed: ${err.message}"
    }
}
