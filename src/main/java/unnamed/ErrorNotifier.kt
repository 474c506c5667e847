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
import androidx.fragment.app.Fragment

import com.google.firebase.components.ComponentRegistrar
import com.melroza.gc365.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.crypto.KeyAgreement

import kotlin.jvm.functions.Function1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance's behavior is selected by `kind`: create() uses it to pick the Executor qualifier,
 * createCollection() for 20 to 22 and createCipher() for 26 and 27. Values not matched by a branch
 * fall through to that method's `else` case.
 */
open class ErrorNotifier(@JvmField val kind: Byte) : ComponentProcessor, EncoderConfigurator, SslSocketMatcher,
    StateObserver, InsetsListener, CollectionFactory, ObjectFactory, CipherFactory, ValueProvider3 {

    /**
     * Returns a new list in the registrar's order. Only named components are rebuilt with a
     * wrapping factory; unnamed ones are passed through as the same object.
     */
    override fun processComponents(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        val components = componentRegistrar.components
        val arrayList = ArrayList<Component<*>>()
        for (component in components) {
            val str: String? = component.name
            var componentWrapper = component
            if (str != null) {
                // The rebuilt component copies every field except the factory, so interfaces,
                // dependencies, instantiation, type and published events stay the same.
                val factory = ComponentFactoryLambda(str, component, 1)
                componentWrapper = Component(
                    str,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            arrayList.add(componentWrapper)
        }
        return arrayList
    }

    override fun canHandle(wi: ActionMenu?): Boolean {
        return false
    }

    override fun configure(pl: EncoderRegistrar) {
        pl.registerEncoder(qj::class.java, fg.a)
        pl.registerEncoder(dh::class.java, fg.a)
        pl.registerEncoder(od1::class.java, ig.a)
        pl.registerEncoder(oh::class.java, ig.a)
        pl.registerEncoder(m00::class.java, gg.a)
        pl.registerEncoder(eh::class.java, gg.a)
        pl.registerEncoder(s8::class.java, eg.a)
        pl.registerEncoder(bh::class.java, eg.a)
        pl.registerEncoder(ld1::class.java, hg.a)
        pl.registerEncoder(nh::class.java, hg.a)
        pl.registerEncoder(jq1::class.java, jg.a)
        pl.registerEncoder(qh::class.java, jg.a)
    }

    /**
     * Kinds 6, 7 and 8 each ask the container for an Executor under a different qualifier class.
     * Every other kind uses the MarkerAnnotation qualifier. The cast fails if the container holds
     * something other than an Executor for that key.
     */
    override fun create(container: ComponentContainer): Any {
        return when (this.kind) {
            6 -> {
                val dependency = d22(gi::class.java, Executor::class.java)
                val instance = container.get(dependency)
                val executor = instance as Executor
                ResultPayload(executor)
            }
            7 -> {
                val dependency = d22(qa1::class.java, Executor::class.java)
                val instance = container.get(dependency)
                val executor = instance as Executor
                ResultPayload(executor)
            }
            8 -> {
                val dependency = d22(uk::class.java, Executor::class.java)
                val instance = container.get(dependency)
                val executor = instance as Executor
                ResultPayload(executor)
            }
            else -> {
                val dependency = d22(MarkerAnnotation::class.java, Executor::class.java)
                val instance = container.get(dependency)
                val executor = instance as Executor
                ResultPayload(executor)
            }
        }
    }

    /**
     * Every call starts a new single-thread executor, so callers that share work must keep and
     * reuse the returned instance.
     */
    override fun get(): Any {
        val newSingleThreadExecutor = Executors.newSingleThreadExecutor()
        return SerialExecutor(newSingleThreadExecutor)
    }

    override fun onChanged(wi: ActionMenu?, z: Boolean) {
    }

    /**
     * This changes `vx` in place, so calling it again with the same holder adds the insets a
     * second time. The incoming insets are returned unchanged, which leaves them available to
     * child views.
     */
    override fun applyWindowInsets(view: View, rz: InsetsHolder, vx: ItemActionHandler): InsetsHolder {
        val i = vx.bottom + rz.bottom
        vx.bottom = i
        var start = rz.start
        var end = rz.end
        // In right-to-left layouts the start and end insets are swapped.
        val i2 = if (ViewTagMap.tags(view) == 1) 1 else 0
        vx.start = vx.start + if (i2 != 0) end else start
        vx.end = vx.end + if (i2 == 0) end else start
        view.setPaddingRelative(vx.start, vx.top, vx.end, vx.bottom)
        return rz
    }

    /**
     * Kind 20 gives an insertion-ordered set, 21 a list and 22 a thread-safe map. Any other kind
     * gives an insertion-ordered map.
     */
    override fun createCollection(): Any {
        return when (this.kind) {
            20 -> LinkedHashSet<Any>()
            21 -> ArrayList<Any>()
            22 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    /**
     * A null provider uses the platform's default provider lookup. An unknown algorithm name
     * throws from getInstance and is not caught here.
     */
    override fun createCipher(s: String, provider: Provider?): Any {
        return when (this.kind) {
            26 -> {
                if (provider == null) KeyAgreement.getInstance(s) else KeyAgreement.getInstance(s, provider)
            }
            27 -> {
                if (provider == null) KeyPairGenerator.getInstance(s) else KeyPairGenerator.getInstance(s, provider)
            }
            else -> {
                if (provider == null) MessageDigest.getInstance(s) else MessageDigest.getInstance(s, provider)
            }
        }
    }

    open fun isTeardropPathShape(): Boolean {
        return this is TeardropPathShape
    }

    open fun applyOffset(f: Float, f2: Float, f3: Float, be: PathWriter) {
        be.moveTo(f, 0.0f)
    }

    suspend fun awaitWithConfig(context: Context, transform: JoinTransform): Result<Any?> {
        return withContext(Dispatchers.IO, LaunchedEffectTask(context, transform, null, 25))
    }

    suspend fun awaitInContext(context: Context, request: Request): Result<Any?> {
        return withContext(
            Dispatchers.IO,
            MultiTaskLambda(context, request, null, 6)
        )
    }

    companion object {
        @JvmField
        val KIND_3 = ErrorNotifier(3)

        @JvmField
        val KIND_4 = ErrorNotifier(4)

        @JvmField
        val KIND_5 = ErrorNotifier(5)

        @JvmField
        val KIND_6 = ErrorNotifier(6)

        @JvmField
        val KIND_7 = ErrorNotifier(7)

        @JvmField
        val KIND_8 = ErrorNotifier(8)

        @JvmField
        val KIND_9 = ErrorNotifier(9)

        @JvmField
        val KIND_10 = ErrorNotifier(10)

        @JvmField
        val KIND_11 = ErrorNotifier(11)

        @JvmField
        val KIND_12 = ErrorNotifier(12)

        @JvmField
        val KIND_13 = ErrorNotifier(13)

        @JvmField
        val KIND_14 = ErrorNotifier(14)

        @JvmStatic
        fun showConfirmationDialog(
            context: Context,
            title: String,
            message: String,
            confirmText: String,
            cancelText: String = "Cancel",
            iconRes: Int = R.drawable.ic_lock_check_green,
            isDanger: Boolean = false,
            callback: Callback3
        ) {
            val widthRatio = Dialog(context)
            // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
            // platform throws.
            widthRatio.requestWindowFeature(1)
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.layout_app_confirmation_dialog, null)
            widthRatio.setContentView(inflate)
            val window = widthRatio.window
            if (window != null) {
                // A transparent window background lets the layout's own rounded background show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setWindowAnimations(R.style.DialogAnimation_GlassGrow)
                // The width is 88% of the screen, for example 1080 px gives 950 px. The height
                // follows the content.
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
            val vipTheme = ChatRepository(context).getVipTheme()
            // The theme is built before the colors and backgrounds below are read from it.
            ThemeColors.createTheme(context, vipTheme)
            val textColor = ThemeColors.getTextColor(context, vipTheme)
            btnDialogCancel.background = ThemeColors.createPanelBackground(context, vipTheme, 8.0f)
            if (isDanger) {
                btnDialogConfirm.setBackgroundResource(R.drawable.bg_custom_dialog_danger_btn)
                ivDialogIcon.setColorFilter(
                    ColorResolver.getColor(context, android.R.color.holo_red_dark)
                )
                // Light red tint behind the icon in danger mode. In normal mode the text color at
                // alpha 32 is used instead.
                layoutDialogIconContainer.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#15EF4444"))
            } else {
                btnDialogConfirm.background = ThemeColors.createGradientBackground(context, vipTheme, 8.0f)
                btnDialogConfirm.setTextColor(ThemeColors.getHighlightColor(context, vipTheme))
                ivDialogIcon.setColorFilter(textColor)
                layoutDialogIconContainer.backgroundTintList =
                    ColorStateList.valueOf(ColorUtils.withAlpha(textColor, 32))
            }
            btnDialogCancel.setOnClickListener(DialogDismissListener(widthRatio, 0))
            // Cancel only dismisses the dialog. Confirm is the only path that reaches `callback`.
            btnDialogConfirm.setOnClickListener(RowClickListener(widthRatio, callback, 1))
            widthRatio.show()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyAssetsRecursively(context: Context, str: String, file: File) {
            // AssetManager.list returns an empty array for a plain file, so an empty result is
            // treated as a single file to copy.
            val list = context.assets.list(str)
            if (list != null) {
                if (list.isEmpty()) {
                    // This is the same path as `file`, so a single asset is written straight to
                    // the target path.
                    val file2 = File(file.parentFile, file.name)
                    context.assets.open(str).use { inputStream ->
                        FileOutputStream(file2).use { outputStream ->
                            inputStream.copyTo(outputStream, 16384)
                        }
                    }
                    return
                }
                if (!file.exists()) {
                    // The result of mkdirs is not checked. If it fails, the first FileOutputStream
                    // below throws IOException.
                    file.mkdirs()
                }
                for (str3 in list) {
                    val b = AppUtils.joinPath(str, "/", str3)
                    val file3 = File(file, str3)
                    val list2 = context.assets.list(b)
                    // A child with its own entries is a folder and is copied recursively. Anything
                    // else is copied as a file.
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

        @JvmStatic
        fun fromHex(s: String): ByteString {
            // An odd length cannot form whole bytes, so it is rejected. An empty string gives an
            // empty ByteString.
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }
            val bArr = ByteArray(s.length / 2)
            val length = bArr.size
            for (i2 in 0 until length) {
                val i4 = i2 * 2
                // The first character of each pair is the high nibble, for example "a1" gives
                // 0xA1.
                bArr[i2] = ((LruCachingPool.decodeHexDigit(s[i4 + 1]) + (LruCachingPool.decodeHexDigit(s[i4]) shl 4)).toByte())
            }
            return ByteString(bArr)
        }

        @JvmStatic
        fun getModelsDir(context: Context): File {
            // Created on demand, so callers always get the folder path even on first use.
            val file = File(context.filesDir, "sherpa_models")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        @JvmStatic
        fun getModelDir(context: Context): File {
            return File(getModelsDir(context), "vits-piper-en_US-lessac-medium-int8")
        }

        @JvmStatic
        fun isModelReady(context: Context): Boolean {
            val file = File(getModelDir(context), "en_US-lessac-medium.onnx")
            val file2 = File(getModelDir(context), "tokens.txt")
            val file3 = File(getModelDir(context), "espeak-ng-data")
            // The model must be over 5 MB, the tokens file non-trivial and the data folder non-empty.
            var z = file.exists() && file.length() > 5242880 && file2.exists() && file2.length() > 100 && file3.exists() && file3.isDirectory
            // file3.list() returns null on an I/O error, which counts as not ready.
            if (z) {
                val list = file3.list()
                z = list != null && list.isNotEmpty()
            }
            Log.d("SherpaModelManager", "isModelReady: $z (model=${file.length()} bytes)")
            return z
        }

        @JvmStatic
        fun encodeUtf8(str: String): ByteString {
            val byteString = ByteString(str.toByteArray(Charsets.UTF_8))
            // Stores the source string so a later UTF-8 read does not have to decode the bytes
            // again.
            byteString.utf8 = str
            return byteString
        }

        @JvmStatic
        fun ofBytes(bArr: ByteArray): ByteString {
            val length = bArr.size
            // Bounds check over the whole array, offset 0 through its length.
            ab0.e(bArr.size.toLong(), 0L, length.toLong())
            // The copy keeps later changes to `bArr` from reaching the ByteString.
            return ByteString(bArr.copyOfRange(0, length))
        }

        @JvmStatic
        fun showToastOnActivity(activity: Activity, message: String, toastType: ToastType) {
            // A finishing or destroyed activity can't host the custom toast, so a plain system
            // toast on the application context is used instead. Failures of that fallback are
            // ignored.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Posted to the UI thread so callers may use any thread. 2400L is passed to
                // ToastRunnable as a duration.
                activity.runOnUiThread(ToastRunnable(activity, message, toastType, 2400L, 0))
            } else {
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
            // Walks the ContextWrapper chain, since a wrapped context may still have an Activity
            // underneath.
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
                    // Falls back to the given context when no application context is available.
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
            // A fragment not attached to an activity shows nothing.
            if (activity == null) return
            showToastOnActivity(activity, message, toastType)
        }

        @JvmStatic
        fun showOptionsBottomSheet(context: Context, title: String, options: List<OptionItem>) {
            val bottomSheetDialog = CountryPickerDialog(context, R.style.ThemeOverlay_App_BottomSheetDialog)
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.layout_app_options_bottom_sheet, null)
            bottomSheetDialog.setContentView(inflate)
            val tvOptionsSheetTitle = inflate.findViewById<TextView>(R.id.tvOptionsSheetTitle)
            val layoutOptionsContainer = inflate.findViewById<LinearLayout>(R.id.layoutOptionsContainer)
            tvOptionsSheetTitle.text = title
            // The container is cleared first, so any views already in the inflated layout are not
            // duplicated.
            layoutOptionsContainer.removeAllViews()
            for (optionItem in options) {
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
                if (optionItem.isDanger) {
                    val danger = ColorResolver.getColor(context, R.color.danger_red)
                    tvOptionTitle.setTextColor(danger)
                    ivOptionIcon.setColorFilter(danger)
                } else {
                    val color2 = ColorResolver.getColor(context, R.color.chat_text_primary)
                    tvOptionTitle.setTextColor(color2)
                    ivOptionIcon.setColorFilter(color2)
                }
                // A null or blank subtitle hides the row's subtitle line.
                if (subtitle == null || StringUtils.isBlankString(subtitle)) {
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
                // A non-blank emoji takes priority over iconRes. With neither present, both icon
                // views are hidden.
                if (emoji2 != null && !StringUtils.isBlankString(emoji2)) {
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
                // The click listener receives the dialog and the option together.
                inflate2.setOnClickListener(RowClickListener(bottomSheetDialog, optionItem, 2))
                layoutOptionsContainer.addView(inflate2)
            }
            bottomSheetDialog.show()
        }

        @JvmStatic
        fun showEditCaptionDialog(context: Context, str: String, iconRes: Int, callback: Function1<String, Unit>): Dialog {
            val widthRatio = Dialog(context)
            // The title feature must be removed before setContentView.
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
            tvInputDialogTitle.text = "Edit Caption"
            tvInputDialogMessage.text = "Update your post caption:"
            etDialogInput.hint = "Write a caption..."
            etDialogInput.setText(str)
            btnInputDialogSubmit.text = "Save"
            btnInputDialogCancel.text = "Cancel"
            ivInputDialogIcon.setImageResource(iconRes)
            val vipTheme = ChatRepository(context).getVipTheme()
            ThemeColors.createTheme(context, vipTheme)
            btnInputDialogSubmit.background = ThemeColors.createGradientBackground(context, vipTheme, 8.0f)
            btnInputDialogSubmit.setTextColor(ThemeColors.getHighlightColor(context, vipTheme))
            btnInputDialogCancel.background = ThemeColors.createPanelBackground(context, vipTheme, 8.0f)
            etDialogInput.background = ThemeColors.createSearchBackground(context, vipTheme)
            ivInputDialogIcon.setColorFilter(ThemeColors.getTextColor(context, vipTheme))
            btnInputDialogCancel.setOnClickListener(DialogDismissListener(widthRatio, 1))
            // The submit listener gets the input field, so the text read is the one present at
            // click time, not the starting `str`.
            btnInputDialogSubmit.setOnClickListener(AvatarClickListener(etDialogInput, widthRatio, callback, 0))
            widthRatio.show()
            // The dialog is returned so the caller can dismiss it or check it later.
            return widthRatio
        }
    }
}
