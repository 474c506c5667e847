/*
 * Network callback with two behaviours chosen by the mode byte: mode 0 treats target as a
 * ConnectivityHolder and mirrors connectivity into its state flow, and any other mode treats
 * target as a ConnectivityManager and drives the upload state shared in DownloadScope and
 * MediaUploadManager. A network counts as usable only with both the internet (12) and validated
 * (16) capabilities. In the second mode, availability or validated capabilities cancel any pending
 * DownloadScope.downloadJob and may resume waiting uploads, while a lost network launches a new
 * job unless another validated network is active.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * 0 selects the state-flow behaviour; every other value selects the upload behaviour.
     */
    public final byte mode;
    /**
     * Cast according to mode: it must be a ConnectivityHolder for mode 0 and a ConnectivityManager
     * otherwise, or the callbacks fail with ClassCastException.
     */
    public final Object target;

    public NetworkStateCallback(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAvailable(Network network) {
        byte mode = this.mode;
        Object target = this.target;
        network.getClass();
        switch (mode) {
            // Mode 0 sets true on any availability without checking capabilities;
            // onCapabilitiesChanged can then set it to false.
            case 0:
                ((MutableStateFlow) ((ConnectivityHolder) target).stateFlow).setValue(Boolean.TRUE);
                break;
            default:
                Log.d("NetworkStateMonitor", "Network available: " + network);
                // Any job launched by onLost is cancelled and cleared first, even when the
                // capability check below then fails.
                Job downloadJob = DownloadScope.downloadJob;
                if (downloadJob != null) {
                    downloadJob.cancel((CancellationException) null);
                }
                DownloadScope.downloadJob = null;
                ConnectivityManager connectivityManager = (ConnectivityManager) target;
                try {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    final boolean hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(12);
                    final boolean isValidated = networkCapabilities != null && networkCapabilities.hasCapability(16);
                    // Without both internet and validated capabilities the method stops here,
                    // after the job was already cancelled.
                    if (!hasInternet || !isValidated) break;
                    DownloadScope.isPaused = true;
                    CoroutineScope coroutineScope = MediaUploadManager.scope;
                    MediaUploadManager.resumeWaitingUploads();
                } catch (Exception e) {
                    StringFormatter.logWarningMessage("checkAndNotify error: ", e.getMessage(), "NetworkStateMonitor");
                }
                break;
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        byte mode = this.mode;
        boolean connected = true;
        network.getClass();
        networkCapabilities.getClass();
        switch (mode) {
            case 0:
                // usable becomes 1 only with both capabilities 12 and 16, so a connected network
                // that is not yet validated publishes false.
                int usable = 0;
                if (networkCapabilities.hasCapability(12)) {
                    if (networkCapabilities.hasCapability(16)) {
                        usable = 1;
                    }
                }
                ((MutableStateFlow) ((ConnectivityHolder) target).stateFlow).setValue(usable != 0 ? Boolean.valueOf(connected) : Boolean.valueOf(false));
                break;
            default:
                final boolean hasInternet = networkCapabilities.hasCapability(12);
                final boolean isValidated = networkCapabilities.hasCapability(16);
                if (!hasInternet || !isValidated) break;
                Job downloadJob = DownloadScope.downloadJob;
                if (downloadJob != null) {
                    downloadJob.cancel((CancellationException) null);
                }
                DownloadScope.downloadJob = null;
                // isPaused guards the resume: uploads are resumed only while it is false, and
                // setting it to true keeps later capability updates from resuming again.
                if (!DownloadScope.isPaused) {
                    DownloadScope.isPaused = true;
                    CoroutineScope coroutineScope = MediaUploadManager.scope;
                    MediaUploadManager.resumeWaitingUploads();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onLost(final Network network) {
        byte mode = this.mode;
        Object target = this.target;
        network.getClass();
        switch (mode) {
            case 0:
                ConnectivityHolder connectivityHolder = (ConnectivityHolder) target;
                ((MutableStateFlow) connectivityHolder.stateFlow).setValue(Boolean.valueOf(connectivityHolder.isNetworkReady()));
                break;
            default:
                Log.w("NetworkStateMonitor", "Network lost signal for handle: " + network);
                ConnectivityManager connectivityManager = (ConnectivityManager) target;
                Network activeNetwork = connectivityManager.getActiveNetwork();
                // When a different active network already has both capabilities, the lost network
                // is ignored: the pending job is cancelled and no new one is launched.
                if (activeNetwork != null && !activeNetwork.equals(network)) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    boolean hasInternet = networkCapabilities != null && networkCapabilities.hasCapability(12);
                    boolean isValidated = networkCapabilities != null && networkCapabilities.hasCapability(16);
                    if (hasInternet && isValidated) {
                        Log.d("NetworkStateMonitor", "Secondary network " + activeNetwork + " is already active and validated. Suppressing upload pause.");
                        Job activeJob = DownloadScope.downloadJob;
                        if (activeJob != null) {
                            activeJob.cancel((CancellationException) null);
                        }
                        DownloadScope.downloadJob = null;
                        DownloadScope.isPaused = true;
                        break;
                    }
                }
                Job downloadJob = DownloadScope.downloadJob;
                if (downloadJob != null) {
                    downloadJob.cancel((CancellationException) null);
                }
                // Otherwise any earlier job is replaced by a new coroutine in DownloadScope.scope
                // that receives the ConnectivityManager, built from MediaUploadCoroutine with mode
                // 14.
                DownloadScope.downloadJob = BuildersKt.launch(DownloadScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(connectivityManager, null, (byte) 14));
                break;
        }
    }
}
