/*
 * Static helpers that pass their arguments straight on to android.net.http request builders, an
 * upload data sink, or an Activity's transition override.
 */
package unnamed;

import android.app.Activity;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import com.melroza.gc365.R;

import java.util.concurrent.Executor;

public abstract class RequestUtils {
    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String value) {
        builder.addHeader("Range", value);
    }

    /**
     * Returns the builder so calls can be chained. Allowing a direct executor lets request
     * callbacks run on the thread that delivers them instead of being handed to another thread.
     */
    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    /**
     * Type 0 is Activity.OVERRIDE_TRANSITION_OPEN, so these animations replace the default ones
     * used when an activity opens.
     */
    public static void applyOpenAxisXTransition(Activity activity) {
        activity.overrideActivityTransition(0, 
            R.anim.m3_shared_axis_x_open_enter,
            R.anim.m3_shared_axis_x_open_exit);
    }

    public static void finishUploadRead(UploadDataSink sink) {
        // Passes false as the finalChunk flag, so this read is not reported as the last chunk of a
        // chunked upload.
        sink.onReadSucceeded(false);
    }

    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider provider, Executor executor) {
        builder.setUploadDataProvider(provider, executor);
    }

    public static void addUserAgentHeader(UrlRequest.Builder builder, String value) {
        builder.addHeader("User-Agent", value);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    /**
     * Type 1 is Activity.OVERRIDE_TRANSITION_CLOSE, the counterpart of the open override above.
     */
    public static void applyCloseAxisXTransition(Activity activity) {
        activity.overrideActivityTransition(1,
            R.anim.m3_shared_axis_x_close_enter,
            R.anim.m3_shared_axis_x_close_exit);
    }
}
