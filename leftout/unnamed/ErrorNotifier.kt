// Left out of the build from src/main/java/unnamed/ErrorNotifier.kt: library lambdas (Firebase component registrar, encoders, insets, collection/cipher factories, material edge treatment) and okio ByteString helpers merged into this class; no app code uses them
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
