/*
 * Keeps a Boolean state flow of whether the default network can reach the internet. A direct
 * capability query seeds it, and a registered default-network callback keeps it current after
 * that. The companion hands out one shared instance built on the application context. Callers
 * either collect flow or statusFlow, or read the cached value.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Process-wide view of the default network: stateFlow is true while a validated internet network
 * is up. NetworkStateCallback (mode 0) keeps it current.
 */
class ConnectivityHolder(context: Context, kind: Byte) {
    /**
     * The safe cast leaves the manager null if the service is missing. Every query then reads
     * false, and no callback is registered.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @JvmField
    val stateFlow = MutableStateFlow(false)

    /** The connection state as a read-only flow. */
    val flow: StateFlow<Boolean> get() = stateFlow

    /** The same state as banner statuses. */
    val observer = ConnectivityObserver(this)

    init {
        // The state is seeded before registering, so the flow already holds the real state even if
        // registration throws below.
        stateFlow.value = isNetworkReady()
        try {
            connectivityManager?.registerDefaultNetworkCallback(NetworkStateCallback(this, 0))
        } catch (e: Exception) {
            // Without the callback the state stays as first read.
        }
    }

    /** True when the active network has validated internet access. */
    fun isNetworkReady(): Boolean {
        val cm = connectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Both capabilities are needed: a network that has INTERNET but has not passed validation
        // reads false.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Both checks read the cached flow value rather than querying the manager again.
     */
    fun isReady(): Boolean = stateFlow.value

    fun isConnected(): Boolean = stateFlow.value

    companion object {
        @JvmField
        @Volatile
        var instance: ConnectivityHolder? = null

        @JvmStatic
        fun getInstance(context: Context): ConnectivityHolder =
            instance ?: synchronized(this) {
                // Double-checked locking: the volatile read skips the lock once the instance is
                // set, and the second check inside the lock stops two threads from each building a
                // holder. applicationContext keeps the singleton from holding an activity.
                instance ?: ConnectivityHolder(context.applicationContext, 1).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context): ConnectivityHolder = getInstance(context)
    }
}

/** Connection statuses for the offline banners. */
class ConnectivityObserver(holder: ConnectivityHolder) {
    enum class Status { AVAILABLE, UNAVAILABLE, LOSING }

    /**
     * holder.stateFlow is read during construction, so the holder must initialise stateFlow before
     * creating this observer, as its declaration order does. The map only ever yields AVAILABLE or
     * UNAVAILABLE.
     */
    val statusFlow: Flow<Status> = holder.stateFlow.map { if (it) Status.AVAILABLE else Status.UNAVAILABLE }
}
