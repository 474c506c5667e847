/*
 * Static helpers for user feedback and for an on-device text-to-speech model folder. The dialog
 * builders inflate a layout, fill its views, style the buttons from the theme value read through
 * ChatRepository and ChatThemes, attach click listeners and show the dialog; the options sheet
 * repeats this per row inside a BottomSheetDialog. The toast helpers look for a live Activity
 * behind a Context or Fragment and post the toast through it, falling back to a plain short Toast.
 * The model helpers build a folder under filesDir, check that its files look complete, copy asset
 * trees to disk, and delegate to MultiTaskLambda.downloadPiperModel.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melroza.gc365.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * The app's toasts, confirmation, options and input dialogs, and the TTS model files.
 */
class ErrorNotifier {

    companion object {
        /**
         * Creates a new MultiTaskLambda on each call and returns its Result unchanged, passing the
         * Int callback straight through.
         */
        suspend fun awaitWithConfig(context: Context, transform: (Int) -> Unit): Result<File> {
            return MultiTaskLambda().downloadPiperModel(context, transform)
        }

        /**
         * Does exactly the same as awaitWithConfig; only the parameter name differs.
         */
        suspend fun awaitInContext(context: Context, request: (Int) -> Unit): Result<File> {
            return MultiTaskLambda().downloadPiperModel(context, request)
        }

        @JvmStatic
        fun showConfirmationDialog(
            context: Context,
            title: String,
            message: String,
            confirmText: String,
            cancelText: String = "Cancel",
            iconRes: Int = R.drawable.ic_lock_check_green,
            isDanger: Boolean = false,
            callback: Function0<Unit>
        ) {
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView,
            // so this order is required.
            val widthRatio = Dialog(context)
            widthRatio.requestWindowFeature(1)
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.layout_app_confirmation_dialog, null)
            widthRatio.setContentView(inflate)
            val window = widthRatio.window
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so the layout's own shape and corners
                // show instead of the default dialog frame.
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setWindowAnimations(R.style.DialogAnimation_GlassGrow)
                // The width is 88% of the screen, truncated; on a 1080 px wide display this is
                // 1080 * 0.88 = 950.4, so 950 px, while the height wraps the content.
                window.setLayout(
                    (context.resources.displayMetrics.widthPixels * 0.88).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val tvDialogTitle = inflate.findViewById<TextView>(R.id.tvDialogTitle)
            val tvDialogMessage = inflate.findViewById<TextView>(R.id.tvDialogMessage)
            val btnDialogCancel = inflate.findViewById<AppCompatButton>(R.id.btnDialogCancel)
            val btnDialogConfirm = inflate.findViewById<AppCompatButton>(R.id.btnDialogConfirm)
            val ivDialogIcon = inflate.findViewById<ImageView>(R.id.ivDialogIcon)
            val layoutDialogIconContainer = inflate.findViewById<FrameLayout>(R.id.layoutDialogIconContainer)
            tvDialogTitle.text = title
            tvDialogMessage.text = message
            btnDialogConfirm.text = confirmText
            btnDialogCancel.text = cancelText
            ivDialogIcon.setImageResource(iconRes)
            // The theme value is read fresh on every call, so a theme change shows up the next
            // time a dialog opens.
            val vipTheme = ChatRepository(context).getVipTheme()
            ChatThemes.createTheme(context, vipTheme)
            val textColor = ChatThemes.getTextColor(context, vipTheme)
            btnDialogCancel.background = ChatThemes.createPanelBackground(context, vipTheme, 8.0f)
            // Danger mode uses a fixed red button drawable and red icon tint; otherwise the
            // confirm button, icon and icon container all follow the theme.
            if (isDanger) {
                btnDialogConfirm.setBackgroundResource(R.drawable.bg_custom_dialog_danger_btn)
                ivDialogIcon.setColorFilter(
                    ContextCompat.getColor(context, android.R.color.holo_red_dark)
                )
                layoutDialogIconContainer.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#15EF4444"))
            } else {
                btnDialogConfirm.background = ChatThemes.createGradientBackground(context, vipTheme, 8.0f)
                btnDialogConfirm.setTextColor(ChatThemes.getHighlightColor(context, vipTheme))
                ivDialogIcon.setColorFilter(textColor)
                // Alpha 32 out of 255 (about 12.5%) turns the text color into a faint halo behind
                // the icon.
                layoutDialogIconContainer.backgroundTintList =
                    ColorStateList.valueOf(ColorUtils.setAlphaComponent(textColor, 32))
            }
            btnDialogCancel.setOnClickListener(DialogDismissListener(widthRatio, 0))
            // ClickRouter is built here with the dialog, the confirm callback and the tag 1; the
            // options sheet builds it with tag 2, so these tags must stay distinct.
            btnDialogConfirm.setOnClickListener(ClickRouter(widthRatio, callback, 1))
            widthRatio.show()
        }

        /**
         * Checked IOExceptions from opening or writing assets propagate to the caller, and any
         * files already written stay on disk.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyAssetsRecursively(context: Context, str: String, file: File) {
            // AssetManager.list returns an empty array for a plain file, so emptiness is how a
            // file is told apart from a folder; a null result makes the method do nothing.
            val list = context.assets.list(str)
            if (list != null) {
                if (list.isEmpty()) {
                    // File(parent, name) is the same path as file, so a single asset is copied
                    // straight onto the target path, and an existing file there is truncated and
                    // overwritten.
                    val file2 = File(file.parentFile, file.name)
                    context.assets.open(str).use { inputStream ->
                        FileOutputStream(file2).use { outputStream ->
                            inputStream.copyTo(outputStream, 16384)
                        }
                    }
                    return
                }
                // The target folder is created only when the source is a folder, including any
                // missing parents.
                if (!file.exists()) {
                    file.mkdirs()
                }
                // For example, with str "models" and a child "voice", the path "models/voice" is
                // listed; if it has entries it is recursed into with target file/voice, otherwise
                // it is copied as a file to file/voice.
                for (str3 in list) {
                    val b = "$str/$str3"
                    val file3 = File(file, str3)
                    val list2 = context.assets.list(b)
                    if (list2 != null && !list2.isEmpty()) {
                        copyAssetsRecursively(context, b, file3)
                    } else {
                        context.assets.open(b).use { inputStream2 ->
                            FileOutputStream(file3).use { outputStream2 ->
                                inputStream2.copyTo(outputStream2, 16384)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Creates sherpa_models under the app's private files folder on first use, so callers
         * always get a path whose folder exists.
         */
        @JvmStatic
        fun getModelsDir(context: Context): File {
            val file = File(context.filesDir, "sherpa_models")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        /**
         * Only builds the path; the model subfolder itself is not created here.
         */
        @JvmStatic
        fun getModelDir(context: Context): File {
            return File(getModelsDir(context), "vits-piper-en_US-lessac-medium-int8")
        }

        /**
         * Each getModelDir call also goes through getModelsDir, so this check creates
         * sherpa_models if it is missing even when the answer is false.
         */
        @JvmStatic
        fun isModelReady(context: Context): Boolean {
            val file = File(getModelDir(context), "en_US-lessac-medium.onnx")
            val file2 = File(getModelDir(context), "tokens.txt")
            val file3 = File(getModelDir(context), "espeak-ng-data")
            // The model must be over 5 MB, the tokens file non-trivial and the data folder non-empty.
            var z = file.exists() && file.length() > 5242880 && file2.exists() && file2.length() > 100 && file3.exists() && file3.isDirectory
            if (z) {
                // list() returns null when the path is not a readable folder, which counts as not
                // ready, as does an empty folder.
                val list = file3.list()
                z = list != null && list.isNotEmpty()
            }
            // File.length() is 0 for a missing file, so the log shows 0 bytes when the model is
            // absent.
            Log.d("SherpaModelManager", "isModelReady: $z (model=${file.length()} bytes)")
            return z
        }

        /**
         * toastType reaches only NoticeTask; the fallback toast below ignores it.
         */
        @JvmStatic
        fun showToastOnActivity(activity: Activity, message: String, toastType: ToastType) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // NoticeTask is given the activity, message, type, 2400 ms and 0, and is run on
                // the activity's UI thread, so callers may call this from any thread.
                activity.runOnUiThread(NoticeTask(activity, message, toastType, 2400L, 0))
            } else {
                // A finishing or destroyed activity cannot host the styled toast, so a plain short
                // Toast is tried on the application context and any exception is swallowed.
                try {
                    Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun showToast(context: Context, message: String, toastType: ToastType) {
            var localContext = context
            var activity: Activity? = null
            // Unwraps nested ContextWrappers until an Activity is found; a theme wrapper around an
            // activity resolves to that activity, while an Application context ends the loop with
            // none, because its base is not a wrapper.
            while (localContext is ContextWrapper) {
                if (localContext is Activity) {
                    activity = localContext
                    break
                }
                localContext = localContext.baseContext
            }
            if (activity != null) {
                showToastOnActivity(activity, message, toastType)
            } else {
                try {
                    // Falls back to the passed context itself if it has no application context;
                    // failures are silently ignored.
                    var appContext = context.applicationContext
                    if (appContext == null) {
                        appContext = context
                    }
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun showToastForFragment(fragment: Fragment, message: String, toastType: ToastType) {
            val activity = fragment.getActivity()
            // getActivity() is null when the fragment is not attached, and then no toast is shown
            // at all.
            if (activity == null) return
            showToastOnActivity(activity, message, toastType)
        }

        @JvmStatic
        fun showOptionsBottomSheet(context: Context, title: String, options: List<OptionItem>) {
            val bottomSheetDialog = BottomSheetDialog(context, R.style.ThemeOverlay_App_BottomSheetDialog)
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.layout_app_options_bottom_sheet, null)
            bottomSheetDialog.setContentView(inflate)
            val tvOptionsSheetTitle = inflate.findViewById<TextView>(R.id.tvOptionsSheetTitle)
            val layoutOptionsContainer = inflate.findViewById<LinearLayout>(R.id.layoutOptionsContainer)
            tvOptionsSheetTitle.text = title
            // Clears any placeholder children from the layout before the rows are added, so only
            // the given options appear; an empty list leaves just the title.
            layoutOptionsContainer.removeAllViews()
            for (optionItem in options) {
                // Inflating with the container as parent but attachToRoot false gives the row the
                // container's layout params, and addView below attaches it.
                val inflate2 =
                    LayoutInflater.from(context).inflate(R.layout.item_app_option, layoutOptionsContainer as ViewGroup?, false)
                val emoji = inflate2.findViewById<TextView>(R.id.tvOptionIconEmoji)
                val ivOptionIcon = inflate2.findViewById<ImageView>(R.id.ivOptionIcon)
                val tvOptionTitle = inflate2.findViewById<TextView>(R.id.tvOptionTitle)
                val tvOptionSubtitle = inflate2.findViewById<TextView>(R.id.tvOptionSubtitle)
                val ivOptionCheck = inflate2.findViewById<ImageView>(R.id.ivOptionCheck)
                val title2 = optionItem.title
                val iconRes = optionItem.iconRes
                val emoji2 = optionItem.emoji
                val subtitle = optionItem.subtitle
                tvOptionTitle.text = title2
                // The danger or normal color is applied to both the title text and the icon tint,
                // so they always match.
                if (optionItem.isDanger) {
                    val danger = ContextCompat.getColor(context, R.color.danger_red)
                    tvOptionTitle.setTextColor(danger)
                    ivOptionIcon.setColorFilter(danger)
                } else {
                    val color2 = ContextCompat.getColor(context, R.color.chat_text_primary)
                    tvOptionTitle.setTextColor(color2)
                    ivOptionIcon.setColorFilter(color2)
                }
                // A null or blank subtitle hides the subtitle view instead of leaving an empty
                // line.
                if (subtitle == null || subtitle.isBlank()) {
                    tvOptionSubtitle.visibility = View.GONE
                } else {
                    tvOptionSubtitle.visibility = View.VISIBLE
                    tvOptionSubtitle.text = subtitle
                }
                if (optionItem.showCheck) {
                    ivOptionCheck.visibility = View.VISIBLE
                } else {
                    ivOptionCheck.visibility = View.GONE
                }
                // A non-blank emoji takes precedence over iconRes; when both are missing, neither
                // icon view is shown.
                if (emoji2 != null && !emoji2.isBlank()) {
                    emoji.visibility = View.VISIBLE
                    emoji.text = emoji2
                    ivOptionIcon.visibility = View.GONE
                } else if (iconRes != null) {
                    ivOptionIcon.visibility = View.VISIBLE
                    ivOptionIcon.setImageResource(iconRes)
                    emoji.visibility = View.GONE
                } else {
                    ivOptionIcon.visibility = View.GONE
                    emoji.visibility = View.GONE
                }
                // Each row gets its own ClickRouter holding the sheet and that row's OptionItem,
                // with tag 2.
                inflate2.setOnClickListener(ClickRouter(bottomSheetDialog, optionItem, 2))
                layoutOptionsContainer.addView(inflate2)
            }
            bottomSheetDialog.show()
        }

        /**
         * Returns the dialog after showing it, so the caller can keep a reference and dismiss it
         * later.
         */
        @JvmStatic
        fun showEditCaptionDialog(context: Context, str: String, iconRes: Int, callback: Function1<String, Unit>): Dialog {
            val widthRatio = Dialog(context)
            widthRatio.requestWindowFeature(1)
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.layout_app_input_dialog, null)
            widthRatio.setContentView(inflate)
            val window = widthRatio.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setWindowAnimations(R.style.DialogAnimation_GlassGrow)
                window.setLayout(
                    (context.resources.displayMetrics.widthPixels * 0.88).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val tvInputDialogTitle = inflate.findViewById<TextView>(R.id.tvInputDialogTitle)
            val tvInputDialogMessage = inflate.findViewById<TextView>(R.id.tvInputDialogMessage)
            val etDialogInput = inflate.findViewById<EditText>(R.id.etDialogInput)
            val btnInputDialogCancel = inflate.findViewById<AppCompatButton>(R.id.btnInputDialogCancel)
            val btnInputDialogSubmit = inflate.findViewById<AppCompatButton>(R.id.btnInputDialogSubmit)
            val ivInputDialogIcon = inflate.findViewById<ImageView>(R.id.ivInputDialogIcon)
            // The title, message, hint and button labels are fixed English strings; only the
            // prefilled text and the icon come from the caller.
            tvInputDialogTitle.text = "Edit Caption"
            tvInputDialogMessage.text = "Update your post caption:"
            etDialogInput.hint = "Write a caption..."
            // The current caption is prefilled so the user edits it instead of retyping it.
            etDialogInput.setText(str)
            btnInputDialogSubmit.text = "Save"
            btnInputDialogCancel.text = "Cancel"
            ivInputDialogIcon.setImageResource(iconRes)
            val vipTheme = ChatRepository(context).getVipTheme()
            ChatThemes.createTheme(context, vipTheme)
            btnInputDialogSubmit.background = ChatThemes.createGradientBackground(context, vipTheme, 8.0f)
            btnInputDialogSubmit.setTextColor(ChatThemes.getHighlightColor(context, vipTheme))
            btnInputDialogCancel.background = ChatThemes.createPanelBackground(context, vipTheme, 8.0f)
            etDialogInput.background = ChatThemes.createSearchBackground(context, vipTheme)
            ivInputDialogIcon.setColorFilter(ChatThemes.getTextColor(context, vipTheme))
            btnInputDialogCancel.setOnClickListener(DialogDismissListener(widthRatio, 1))
            // The submit listener is given the EditText, the dialog and the String callback, so
            // the entered text is read at click time rather than when the dialog is built.
            btnInputDialogSubmit.setOnClickListener(MultiActionClickListener(etDialogInput, widthRatio, callback, 0))
            widthRatio.show()
            return widthRatio
        }
    }
}
