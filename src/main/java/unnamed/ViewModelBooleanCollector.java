/*
 * Function that forwards each Boolean it receives to a ResultDispatcher with DispatchMode.DEFAULT,
 * but only while the dispatcher's state is a PendingState. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import sun.misc.Unsafe;

public final class ViewModelBooleanCollector implements Function1 {
    public final ResultDispatcher viewModel;

    public ViewModelBooleanCollector(ResultDispatcher resultDispatcher) {
        this.viewModel = resultDispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean booleanValue = (Boolean) obj;
        // The state field is read with a volatile Unsafe load at STATE_OFFSET, so writes made by
        // other threads are seen.
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long offset = ResultDispatcher.STATE_OFFSET;
        ResultDispatcher dispatcher = this.viewModel;
        // Dispatch only while the dispatcher's state is still pending.
        if (unsafe.getObjectVolatile(dispatcher, offset) instanceof PendingState) {
            dispatcher.dispatch(DispatchMode.DEFAULT, booleanValue);
        }
        return Unit.INSTANCE;
    }
}
