/*
 * Allocates an instance by invoking a stored static Method with the class and a stored int.
 * ClassNames.checkInstantiable is consulted first.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends UnsafeAllocatorBase {
    public final Method method;
    public final int constructorId;

    public ReflectiveUnsafeAllocator(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public final Object allocate(Class c) throws IllegalAccessException, InvocationTargetException {
        // A non-null result is an error message, which is logged before null is returned instead
        // of throwing.
        String errorMessage = ClassNames.checkInstantiable(c);
        if (errorMessage != null) {
            Logger3.error("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
            return null;
        }
        return method.invoke(null, c, constructorId);
    }
}
