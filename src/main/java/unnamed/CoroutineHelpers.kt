/*
 * Builds a bottom-sheet report form for one piece of community content. The submit work goes to
 * ReportSubmitListener, which receives the form views, the caller's scope and repository, and the
 * content's type and id.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melroza.gc365.databinding.DialogReportContentBinding
import kotlinx.coroutines.CoroutineScope

/** Shared report flow of the community screens. */
object CoroutineHelpers {
    /**
     * Shows the report form (a reason and an optional comment); ReportSubmitListener sends it and
     * shows the server's answer; [onReported] runs only when the report was accepted.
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
        // Each call gets a fresh binding and sheet, so nothing carries over between reports.
        val binding = DialogReportContentBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        binding.btnCancelReport.setOnClickListener { dialog.dismiss() }
        binding.btnSubmitReport.setOnClickListener(ReportSubmitListener(binding.rgReportReasons, binding.etReportComment,
            binding.btnSubmitReport, scope, dialog, repository, contentType, contentId, context) { onReported(); Unit })
        dialog.show()
    }
}
