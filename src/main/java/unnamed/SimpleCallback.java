/*
 * Logs each message it receives as a warning under the group WebRTC tag and returns Unit, so it
 * can stand wherever a Function1 callback is expected.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback that only logs the message it gets; kind 2 is the squad call WebRTC error log.
 */
public final class SimpleCallback implements Function1<Object, Unit> {
    public final byte kind;

    public SimpleCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.w("GroupWebRtcManager", String.valueOf(message));
        return Unit.INSTANCE;
    }
}
