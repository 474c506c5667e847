// Left out of the build from src/main/java/unnamed/ChatActionCoroutine.kt: unused function built on missing TranslationTarget/MessageItem/TranslationManager/ToastHelper (nothing calls it)
// ─── Message translation ──────────────────────────────────────────────────────

/**
 * Translate one message to [language] off the main thread, report a failed translation, then
 * refresh the bound list item.
 */
suspend fun translateMessageInPlace(
    context: Context,
    language: TranslationTarget,
    holder: MessageViewHolder,
    adapter: MultiTypeAdapter,
    message: MessageItem
) {
    // The translation runs on the IO dispatcher, and the code below resumes on the caller's
    // context to touch the views.
    val translated = withContext(Dispatchers.IO) {
        // The result is treated as text: a null or blank value, for example "  ", counts as a
        // failed translation and triggers the error toast below.
        TranslationManager.translateMessage(context, message, language)
    }
    // The item is refreshed even when translation fails, after the error toast has been shown.
    if (translated.isNullOrBlank()) {
        // withContext has returned by here, so the toast is shown from the caller's context rather
        // than from an IO thread.
        ToastHelper.showToast(context, "Could not translate to ${language.label}.", ToastType.ERROR)
    }
    // The holder may have been recycled or unbound while translation ran, so its position is read
    // only after the work ends, and NO_POSITION skips the refresh.
    val rvPos = holder.bindingAdapterPosition
    if (rvPos != RecyclerView.NO_POSITION) {
        // notifyItemChanged rebinds only this row, for example position 5, and leaves every other
        // row untouched.
        adapter.notifyItemChanged(rvPos)
    }
}
