// Left out of the build from src/main/java/unnamed/AppLockManager.kt: library parts merged into the class (OkHttp SSL socket adapter/CipherSuite, Tink cipher factory, Firebase component factory, Gson collection factory)
class AppLockManager(val kind: Byte) : SslSocketMatcher, CryptoInstanceFactory, ObjectFactory, CipherFactory {

    /** Returns true if the socket uses the Google Play Services Conscrypt implementation */
    override fun isConscrypt(socket: SSLSocket): Boolean {
        val name = socket.javaClass.name
        return name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun createCipher(algorithm: String, provider: Provider?): Any {
        return when (kind.toInt()) {
            25 -> provider?.let { Cipher.getInstance(algorithm, it) } ?: Cipher.getInstance(algorithm)
            26 -> provider?.let { KeyFactory.getInstance(algorithm, it) } ?: KeyFactory.getInstance(algorithm)
            27 -> provider?.let { Mac.getInstance(algorithm, it) } ?: Mac.getInstance(algorithm)
            else -> provider?.let { Signature.getInstance(algorithm, it) } ?: Signature.getInstance(algorithm)
        }
    }

    override fun getSocketAdapter(socket: SSLSocket): SocketAdapter {
        // Walk up the class hierarchy to find OpenSSLSocketImpl
        var currentClass: Class<*> = socket.javaClass
        val originalClass = currentClass
        while (currentClass.simpleName != "OpenSSLSocketImpl") {
            val superClass = currentClass.superclass
            currentClass = superClass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
        }

        return OpenSslSocketAdapter(currentClass)
    }

    override fun create(loader: ObjectLoader): Any {
        return when (kind.toInt()) {
            6 -> ResultPayload(loader.loadAs<Executor>(TypeKey(ProviderKeyA::class.java, Executor::class.java)))
            7 -> ResultPayload(loader.loadAs<Executor>(TypeKey(ProviderKeyB::class.java, Executor::class.java)))
            8 -> ResultPayload(loader.loadAs<Executor>(TypeKey(ProviderKeyC::class.java, Executor::class.java)))
            else -> ResultPayload(loader.loadAs<Executor>(TypeKey(MarkerAnnotation::class.java, Executor::class.java)))
        }
    }

    override fun createEmptyCollection(): Any {
        return when (kind.toInt()) {
            19 -> java.util.TreeSet<Any?>()
            20 -> java.util.ArrayDeque<Any?>()
            21 -> java.util.concurrent.ConcurrentSkipListMap<Any, Any>()
            22 -> java.util.TreeMap<Any?, Any?>()
            else -> ConcurrentCollection<Any>(true)
        }
    }
        fun createSuiteEntry(suiteName: String): CipherSuite {
            val suite = CipherSuite(suiteName)
            CipherSuite.INSTANCES[suiteName] = suite
            return suite
        }

                    sparks.add(
                        Spark(
                            startX = centerX, startY = centerY,
                            angle = angle, speed = speed,
                            maxDistance = distance, length = size, color = color
                        )
                    )
                    addUpdateListener {
                        for (spk in spark.sparks) {
                            spk.apply {
                                currentX = startX + kotlin.math.cos(angle) * speed * it.animatedFraction * maxDistance
                                currentY = startY + kotlin.math.sin(angle) * speed * it.animatedFraction * maxDistance
                                progress = 1f - it.animatedFraction
                            }
                        }
                        spark.invalidate()
                    }
    }

    @Synchronized
    fun suiteForJavaName(javaName: String): CipherSuite {
        val suites = CipherSuite.INSTANCES
        var suite = suites[javaName]
        if (suite == null) {
            // Fall back to the same suite registered under the other TLS_/SSL_ prefix
            val alternateName = when {
                javaName.startsWith("TLS_") -> "SSL_" + javaName.substring(4)
                javaName.startsWith("SSL_") -> "TLS_" + javaName.substring(4)
                else -> javaName
            }
            suite = suites[alternateName] ?: CipherSuite(javaName)
            suites[javaName] = suite
        }
        return suite
