/*
 * Stores the app lock setting and checks it, and also holds UI animation helpers, a warning dialog
 * builder and a wrapper that starts an upload job on the IO dispatcher. Settings go through
 * getPrefs, which opens and caches an encrypted SharedPreferences once, falling back to a plain
 * file if that fails. When the encrypted store opens, values in the plain file are copied into it
 * and the plain file is cleared. setLock hashes the credential with PBKDF2 and a per-install salt
 * from getOrCreateSalt, and verifyPassword checks input against that hash. verifyPassword also
 * accepts SHA-256 hashes, which it replaces with PBKDF2 on a match.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.R
import com.melroza.gc365.api.ApiService
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.melroza.gc365.ui.views.ClickSparkView
import java.io.File
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Provider
import java.security.SecureRandom
import java.security.Signature
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.net.ssl.SSLSocket
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance carries one byte, kind; the companion creates instances with kinds 0 to 9, 11 and
 * 12, but no method in this class reads kind, so every instance behaves the same and shares the
 * companion state.
 */
class AppLockManager(val kind: Byte) {

    companion object {
        /**
         * Starts true and is a plain static field for Java callers; setLock sets it to false after
         * each save, and nothing in this class sets it back.
         */
        @JvmField
        var lockEnabled: Boolean = true

        @Volatile
        var cachedPrefs: SharedPreferences? = null

        /** The instance Java callers use for the lock settings. */
        @JvmField
        val INSTANCE = AppLockManager(0)

        @JvmField
        val ENTRANCE_ANIMATION = AppLockManager(1)
        @JvmField val COLLECTION_FACTORY = AppLockManager(2)
        @JvmField val EXECUTOR_FACTORY_ONE = AppLockManager(3)
        @JvmField val EXECUTOR_FACTORY_TWO = AppLockManager(4)
        @JvmField val EXECUTOR_FACTORY_THREE = AppLockManager(5)
        @JvmField val EXECUTOR_FACTORY_FOUR = AppLockManager(6)
        @JvmField val EXECUTOR_FACTORY_FIVE = AppLockManager(7)
        @JvmField val EXECUTOR_FACTORY_SIX = AppLockManager(8)
        @JvmField val EXECUTOR_FACTORY_SEVEN = AppLockManager(9)
        @JvmField val SPARK_COUNTS = intArrayOf(1)

        @JvmField val SPARK_ORDER = intArrayOf(1, 0)
        @JvmField val CRYPTO_FACTORY_ONE = AppLockManager(11)

        @JvmField val CRYPTO_FACTORY_TWO = AppLockManager(12)

        /** Applies a spring and fade entrance animation to the view */
        @JvmStatic
        fun playEntranceAnimation(layout: View) {
            // The view starts invisible, at 88% size and 30 px lower, so the springs have a
            // distance to travel; damping 0.5 is below the critical value 1, so position and scale
            // overshoot before settling, while alpha reaches 1 in a fixed 240 ms.
            layout.alpha = 0f
            layout.scaleX = 0.88f
            layout.scaleY = 0.88f
            layout.translationY = 30f

            val translateSpring = SpringAnimation(layout, DynamicAnimation.TRANSLATION_Y, 0f).apply {
                spring = SpringForce(0f).apply { dampingRatio = 0.5f; stiffness = 200f }
            }
            val scaleXSpring = SpringAnimation(layout, DynamicAnimation.SCALE_X, 1.0f).apply {
                spring = SpringForce(1.0f).apply { dampingRatio = 0.5f; stiffness = 200f }
            }
            val scaleYSpring = SpringAnimation(layout, DynamicAnimation.SCALE_Y, 1.0f).apply {
                spring = SpringForce(1.0f).apply { dampingRatio = 0.5f; stiffness = 200f }
            }
            layout.animate()
                .alpha(1.0f)
                .setDuration(240)
                .start()
            translateSpring.start()
            scaleXSpring.start()
            scaleYSpring.start()
        }

        /** Attaches spring-driven scale feedback to the view's touches */
        @JvmStatic
        fun attachSpringTouchListener(view: View, listener: PressCallback? = null) {
            // SpringAnimation will not start without a final position, and none is set here, so
            // SpringTouchListener has to supply one; stiffness 1500 against the entrance's 200
            // makes press feedback settle much faster.
            val springX = SpringAnimation(view, DynamicAnimation.SCALE_X).apply {
                spring = SpringForce().apply { dampingRatio = 0.5f; stiffness = 1500f }
            }
            val springY = SpringAnimation(view, DynamicAnimation.SCALE_Y).apply {
                spring = SpringForce().apply { dampingRatio = 0.5f; stiffness = 1500f }
            }
            view.setOnTouchListener(
                SpringTouchListener(springX, springY, listener)
            )
        }

        fun openEncryptedPrefs(context: Context): SharedPreferences {
            // Any exception while building the Keystore-backed AES-256-GCM master key or the
            // encrypted file is caught, and the plain file GlobalChatAppLockPrefs is returned
            // instead; that is the same file migrateLegacyPrefs reads and clears.
            return try {
                val masterKey = MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                val prefs = EncryptedSharedPreferences.create(
                    context,
                    "GlobalChatSecureLockPrefs",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                // Migration runs on each successful open, but copies only while the plain file
                // still holds app_lock_type, so after it has been cleared it does nothing.
                migrateLegacyPrefs(context, prefs)
                prefs
            } catch (e: Exception) {
                Log.e("AppLockManager", "Failed to initialize EncryptedSharedPreferences, falling back to MODE_PRIVATE", e)
                context.getSharedPreferences("GlobalChatAppLockPrefs", Context.MODE_PRIVATE)
            }
        }

        /** PBKDF2 (HMAC-SHA1, the variant every Android release from minSdk 24 offers) of the credential. */
        fun hashCredential(credential: String, salt: String): String {
            // 100,000 iterations and a 256-bit key give 32 bytes, which become 64 hex characters;
            // the salt is used as the UTF-8 bytes of its hex text, not as decoded bytes.
            val spec = PBEKeySpec(credential.toCharArray(), salt.toByteArray(Charsets.UTF_8), 100_000, 256)
            val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            // "%02x" on a Byte prints negative values as unsigned, so -1 becomes "ff" and each
            // byte yields exactly two characters.
            return bytes.joinToString("") { "%02x".format(it) }
        }

        fun migrateLegacyPrefs(context: Context, prefs: SharedPreferences) {
            try {
                val legacyPrefs = context.getSharedPreferences("GlobalChatAppLockPrefs", Context.MODE_PRIVATE)
                
                if (legacyPrefs.contains("app_lock_type")) {
                    val type = legacyPrefs.getString("app_lock_type", "none") ?: "none"
                    val hash = legacyPrefs.getString("app_lock_hash", null)
                    val salt = legacyPrefs.getString("app_lock_salt", null)

                    // Migrate to secure prefs
                    prefs.edit().apply {
                        putString("app_lock_type", type)
                        // Plain-file values replace what the encrypted store held; a missing or
                        // empty hash or salt is not copied, so any existing value stays.
                        if (!hash.isNullOrEmpty()) putString("app_lock_hash", hash)
                        if (!salt.isNullOrEmpty()) putString("app_lock_salt", salt)
                        apply()
                    }

                    // Clear legacy plaintext prefs
                    legacyPrefs.edit().clear().apply()
                }
            } catch (e: Exception) {
                // A failure is logged and swallowed, so the caller still gets the encrypted store,
                // and the plain file may keep its values until the next open.
                Log.w("AppLockManager", "Legacy preference migration encountered an exception", e)
            }
        }

        @JvmStatic
        fun showWarningDialog(context: Context, title: String, violationType: String, message: String) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_warning_violation, null)
            dialog.setContentView(view)
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A window animation style that cannot be applied is ignored, so the dialog still
                // shows.
                try { setWindowAnimations(R.style.DialogAnimation_GlassGrow) } catch (e: Exception) {}
                // The width is 88% of the screen, for example 1080 px gives 950 px (950.4
                // truncated); the height wraps the content.
                setLayout((context.resources.displayMetrics.widthPixels * 0.88).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val tvTitle = view.findViewById<TextView>(R.id.tvWarningTitle)
            val tvViolation = view.findViewById<TextView>(R.id.tvViolationType)
            val tvMessage = view.findViewById<TextView>(R.id.tvWarningMessage)
            val btnAck = view.findViewById<AppCompatButton>(R.id.btnWarningAcknowledge)
            // Blank arguments leave the text the layout defines; the violation type is shown
            // upper-cased.
            if (!title.isBlank()) tvTitle.text = title
            if (!violationType.isBlank()) tvViolation.text = violationType.uppercase()
            if (!message.isBlank()) tvMessage.text = message
            btnAck.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /** Starts a soft, endlessly reversing scale pulse on the target view */
        @JvmStatic
        fun startPulseAnimation(target: View) {
            // The scale runs from 0.97 to 1.04 and back, 1.6 s each way, forever; no reference to
            // the animator is kept or returned.
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.97f, 1.04f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.97f, 1.04f)
            val pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(target, scaleX, scaleY).apply {
                duration = 1600L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            pulseAnimator.start()
        }

        /** Starts a slow, endlessly reversing vertical floating animation on the container */
        @JvmStatic
        fun startShakeAnimation(container: FrameLayout) {
            val density = container.resources.displayMetrics.density
            // The amplitude is 6 dp, for example ±18 px at density 3; each sweep takes 2 s, so a
            // full up-and-down cycle takes 4 s.
            val shakeAmount = 6f * density
            val shakeAnimator = ObjectAnimator.ofFloat(
                container,
                View.TRANSLATION_Y,
                -shakeAmount, shakeAmount
            ).apply {
                duration = 2000L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            }
            shakeAnimator.start()
        }

        /** Emits a burst of click sparks from the center of the given view */
        @JvmStatic
        fun emitSparks(button: View, sparkView: ClickSparkView?) {
            sparkView?.let { spark ->
                val buttonPos = IntArray(2)
                val sparkPos = IntArray(2)
                button.getLocationOnScreen(buttonPos)
                spark.getLocationOnScreen(sparkPos)
                // Screen positions are subtracted so the center is in the spark view's
                // coordinates: a 200×60 button at (100, 500) over a spark view at (0, 80) gives
                // (200, 450).
                val centerX = (buttonPos[0] - sparkPos[0]) + (button.width / 2f)
                val centerY = (buttonPos[1] - sparkPos[1]) + (button.height / 2f)
                val sparks = spark.sparks
                sparks.clear()

                val density = spark.resources.displayMetrics.density
                val rays = 14
                for (i in 0 until rays) {
                    // Rays sit about 0.449 rad apart with up to ±0.25 rad jitter each, so
                    // neighbouring rays can cross.
                    val angle = (i * (Math.PI * 2 / rays)) + Random.nextDouble(-0.25, 0.25)
                    val speed = 1.2f + Random.nextFloat() * 1.5f
                    // Speed lies in [1.2, 2.7), distance in [20, 46) dp and size in [2, 4.5) dp,
                    // all scaled by density.
                    val distance = (Random.nextFloat() * 26f + 20f) * density
                    val size = (Random.nextFloat() * 2.5f + 2f) * density
                    // Random.nextInt throws if sparkColors is empty.
                    val color = spark.sparkColors.let { arr ->
                        arr[Random.nextInt(arr.size)]
                    }
                    sparks.add(Spark(centerX, centerY, angle, speed, distance, size, color))
                }

                // A running burst is cancelled and progress reset, so a quick second click
                // restarts from zero and two animators never drive the same view.
                spark.animator?.cancel()
                spark.progress = 0f
                spark.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 340
                    interpolator = DecelerateInterpolator()
                    // ClickSparkView draws the sparks at the animated progress.
                    addUpdateListener(AnimatorUpdateDispatcher(spark, 0))
                    start()
                }
            }
        }
    }

    /** Gets the display label for the configured lock type */
    fun getLockTypeLabel(context: Context): String {
        val prefs = getPrefs(context)
        // A missing type, "none", or any unrecognised string shows as "Off".
        return when (prefs.getString("app_lock_type", "none") ?: "none") {
            "pin" -> "6-Digit PIN"
            "pattern" -> "Pattern"
            "password" -> "Password"
            "biometric" -> "Biometrics"
            else -> "Off"
        }
    }

    fun getOrCreateSalt(context: Context): String {
        val prefs = getPrefs(context)
        // An existing non-empty salt is reused, so hashes made with it stay verifiable; a new one
        // is made only when the salt is missing or empty.
        prefs.getString("app_lock_salt", null)?.let { if (it.isNotEmpty()) return it }
        // 16 random bytes give 32 hex characters, saved at once with this method's own apply,
        // separate from any editor the caller holds.
        val array = ByteArray(16)
        SecureRandom().nextBytes(array)
        val salt = array.joinToString("") { "%02x".format(it) }
        prefs.edit().putString("app_lock_salt", salt).apply()
        return salt
    }

    fun getPrefs(context: Context): SharedPreferences {
        // The fast path skips the lock; the check inside synchronized(this) returns a store
        // another caller set meanwhile, and applicationContext keeps the cached store from holding
        // an Activity.
        cachedPrefs?.let { return it }
        synchronized(this) {
            return cachedPrefs ?: openEncryptedPrefs(context.applicationContext).also { cachedPrefs = it }
        }
    }

    fun isLockEnabled(context: ContextWrapper): Boolean {
        // Any stored type except "none" counts as enabled, including strings that getLockTypeLabel
        // shows as "Off".
        return (getPrefs(context).getString("app_lock_type", "none") ?: "none") != "none"
    }

    fun setLock(context: Context, type: String, credential: String) {
        val editor = getPrefs(context).edit().putString("app_lock_type", type)
        if (credential.isNotEmpty()) {
            // getOrCreateSalt returns the current salt, so changing the credential keeps the salt
            // and only the hash changes.
            val salt = getOrCreateSalt(context)
            val hash = hashCredential(credential, salt)
            editor.putString("app_lock_salt", salt)
            editor.putString("app_lock_hash", hash)
        } else {
            // With both removed, verifyPassword returns false for every input, because it requires
            // a stored hash.
            editor.remove("app_lock_hash")
            editor.remove("app_lock_salt")
        }
        editor.apply()
        // The flag is cleared after every save, whatever the type or credential.
        lockEnabled = false
    }

    /**
     * Runs the upload job on the IO dispatcher and returns its result.
     */
    suspend fun uploadFile(
        context: Context,
        api: ApiService,
        oauthToken: String,
        file: File,
        fileId: String,
        chatId: String,
        fileTtlHours: Long?,
        isPrivate: Boolean,
        description: String?,
        mediaType: String?, 
        uploadSlotUrl: String,
        onProgress: (Int) -> Unit,
        publicFileUrl: String?
    ): Result<Any?> = withContext(Dispatchers.IO) {
        // The arguments are passed in the job's constructor order, which differs from this
        // method's parameter order; upload() runs on the IO dispatcher and its Result is returned.
        ChunkedUploadJob(file, mediaType, api, oauthToken, uploadSlotUrl, fileId, chatId, fileTtlHours, isPrivate, description, publicFileUrl, context, onProgress).upload()
    }

    fun verifyPassword(context: Context, input: String): Boolean {
        val prefs = getPrefs(context)
        val storedHash = prefs.getString("app_lock_hash", "") ?: ""
        // With no stored hash nothing can match, so lock types saved without a credential never
        // verify.
        if (storedHash.isEmpty()) return false
        val salt = prefs.getString("app_lock_salt", null)
        // The current format is PBKDF2 of the input with the stored salt, compared as hex strings.
        if (!salt.isNullOrEmpty()) {
            val hash = hashCredential(input, salt)
            if (storedHash == hash) return true
        }
        // Hashes stored by earlier versions, a plain and a salted SHA-256, are replaced on a match.
        val legacy = listOfNotNull(input, salt?.let { "$it:$input" }).map { old ->
            MessageDigest.getInstance("SHA-256").digest(
                old.toByteArray(Charsets.UTF_8)
            ).joinToString("") { "%02x".format(it) }
        }
        // On a SHA-256 match, the hash is rewritten as PBKDF2 with the salt from getOrCreateSalt,
        // reused or newly created and saved, so the next check passes the PBKDF2 comparison.
        if (storedHash in legacy) {
            val newSalt = getOrCreateSalt(context)
            prefs.edit().putString("app_lock_hash", hashCredential(input, newSalt)).apply()
            return true
        }
        return false
    }
}
