/*
 * A one-argument Kotlin function whose invoke does one of three things, picked by type: resume a
 * ResultDispatcher with Unit, release a Semaphore, or pass a Long through PreferenceUtils.a and
 * store the result in a LiveValue.
 */
package unnamed;

import androidx.work.impl.utils.PreferenceUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContinuationInvoker extends KotlinLambda implements Function1 {

    public final byte type;

    public final Object target;

    /**
     * Always builds type 2, the LiveValue branch.
     */
    public ContinuationInvoker(LiveValue liveValue, BindingErrorReporter reporter) {
        super(1);
        type=2;
        this.target=liveValue;
    }

    public ContinuationInvoker(Object obj,byte b) {
        super(1);
        type=b;
        this.target=obj;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (type){
            case 0: {
                // The incoming throwable is ignored, and the continuation resumes with Unit either
                // way.
                Throwable cause = (Throwable) obj;
                ResultDispatcher continuation=(ResultDispatcher) target;
                continuation.resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable cause = (Throwable) obj;
                Semaphore semaphore=(Semaphore) target;
                semaphore.release();
                return Unit.INSTANCE;
            }
            // Any type other than 0 or 1 lands here.
            default:
                ((LiveValue) this.target).setValue(PreferenceUtils.a((Long) obj));
                return Unit.INSTANCE;
        }
    }


}
