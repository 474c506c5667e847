package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared report flow of the community screens. */
object CoroutineHelpers {
    /**
     * Asks for a report reason (the reasons of the post screen's report sheet), sends the report
     * and shows the server's answer; [onReported] runs only when the report was accepted.
     */
    @JvmStatic
    fun reportContent(
        context: Context,
        contentType: String,
        contentId: Long,
        repository: ChatRepository,
        scope: CoroutineScope,
        onReported: () -> Any?
    ) {
        val reasons = listOf(
            Triple("Spam or Scams", "⚠️", "spam"),
            Triple("Nudity or Sexual Content", "🔞", "nudity"),
            Triple("Harassment or Hate Speech", "🚫", "hate"),
            Triple("Violence or Dangerous Content", "⚔️", "violence"),
            Triple("Other Policy Violation", "📝", "other")
        )
        val options = reasons.map { (title, emoji, code) ->
            OptionItem(title, null, null, emoji, false, false) {
                scope.launch {
                    repository.submitContentReport(contentType, contentId, code, null)
                        .onSuccess { message ->
                            ErrorNotifier.showToast(context, message, ToastType.SUCCESS)
                            onReported()
                        }
                        .onFailure { e ->
                            ErrorNotifier.showToast(context, e.message ?: "Failed to report content", ToastType.ERROR)
                        }
                }
            }
        }
        ErrorNotifier.showOptionsBottomSheet(context, "Report", options)
    }
}
