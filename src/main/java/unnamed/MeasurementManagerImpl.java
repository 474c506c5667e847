/*
 * Adapts the platform MeasurementManager, looked up as a system service from the Context, to
 * suspend-style methods that take a Continuation. The bridging methods wrap the intercepted
 * continuation in a ResultDispatcher, enable its cancellation, hand a ContinuationCallback built
 * around that dispatcher to the platform call, and return getResult, which is either a value
 * already delivered or the COROUTINE_SUSPENDED marker telling the caller to wait.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import java.util.Objects;

public final class MeasurementManagerImpl extends MeasurementManagerBase {
    public final MeasurementManager measurementManager;

    /**
     * getSystemService returns null when the device offers no such service; requireNonNull turns
     * that into a NullPointerException at construction rather than a later failure.
     */
    public MeasurementManagerImpl(Context context) {
        Object systemService = context.getSystemService(MeasurementManager.class);
        Objects.requireNonNull(systemService);
        this.measurementManager = (MeasurementManager) systemService;
    }

    @Override
    public Object deleteRegistrations(DeletionRequestParams deletionRequest, Continuation<? super Unit> continuation) {
        new ResultDispatcher(1, IntrinsicsKtNamed2.intercepted(continuation)).initCancellability();
        new DeletionRequest.Builder();
        throw null;
    }

    @Override
    public Object getApiStatus(Continuation<? super Integer> continuation) {
        Continuation intercepted = IntrinsicsKtNamed2.intercepted(continuation);
        ResultDispatcher resultDispatcher = new ResultDispatcher(1, intercepted);
        resultDispatcher.initCancellability();
        // The platform call takes an Executor and an outcome receiver; ResultCallback fills the
        // first slot and the ContinuationCallback holding resultDispatcher fills the second.
        this.measurementManager.getMeasurementApiStatus(new ResultCallback((byte) 2), new ContinuationCallback(resultDispatcher));
        return resultDispatcher.getResult();
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        Unit unit;
        Continuation intercepted = IntrinsicsKtNamed2.intercepted(continuation);
        ResultDispatcher resultDispatcher = new ResultDispatcher(1, intercepted);
        resultDispatcher.initCancellability();
        // Same bridging as getApiStatus, with the InputEvent passed along with the source Uri.
        this.measurementManager.registerSource(uri, inputEvent, new ResultCallback((byte) 2), new ContinuationCallback(resultDispatcher));
        Object result = resultDispatcher.getResult();
        // Only the suspension marker is passed back unchanged; any value already delivered is
        // replaced by Unit, the declared result of this method.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        unit = Unit.INSTANCE;
        return unit;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        Unit unit;
        Continuation intercepted = IntrinsicsKtNamed2.intercepted(continuation);
        ResultDispatcher resultDispatcher = new ResultDispatcher(1, intercepted);
        resultDispatcher.initCancellability();
        this.measurementManager.registerTrigger(uri, new ResultCallback((byte) 2), new ContinuationCallback(resultDispatcher));
        Object result = resultDispatcher.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        unit = Unit.INSTANCE;
        return unit;
    }

    @Override
    public Object registerWebSource(WebSourceRequest request, Continuation<? super Unit> continuation) {
        new ResultDispatcher(1, IntrinsicsKtNamed2.intercepted(continuation)).initCancellability();
        MeasurementApiHelper.prepareWebSource();
        throw null;
    }

    @Override
    public Object registerWebTrigger(WebTriggerRequest request, Continuation<? super Unit> continuation) {
        new ResultDispatcher(1, IntrinsicsKtNamed2.intercepted(continuation)).initCancellability();
        MeasurementApiHelper.prepareWebTrigger();
        throw null;
    }
}
