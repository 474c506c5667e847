/*
 * Object allocator that creates instances through a reflected static method without running a
 * constructor, after ActivityRef.checkInstantiable has cleared the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator2 extends UnsafeAllocatorBase {
    public final Method allocateMethod;

    public ReflectiveUnsafeAllocator2(Method method) {
        this.allocateMethod = method;
    }

    @Override
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        // A null message means the class may be instantiated; any non-null text is the reason it
        // may not.
        String message = ActivityRef.checkInstantiable(cls);
        if (message == null) {
            // Null receiver, so the reflected method must be static; it is invoked with the target
            // class and Object.class.
            return this.allocateMethod.invoke(null, cls, Object.class);
        }
        // Reports the reason through Logger3.fail, and null is returned if that call comes back.
        Logger3.fail("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        return null;
    }
}
