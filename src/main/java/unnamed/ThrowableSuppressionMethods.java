/*
 * Finds Throwable's public addSuppressed(Throwable) by reflection once, in the static initialiser,
 * and keeps it in ADD_SUPPRESSED_METHOD for callers to invoke.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressionMethods {
    /**
     * Null when the runtime's Throwable has no such method, so callers must check before invoking
     * it.
     */
    public static final Method ADD_SUPPRESSED_METHOD;

    static {
        Object obj = null;
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;
        int i=0;
        for (;i<length ; i++){
            Object method = methods[i];
            if (Intrinsics.areEqual(((Method) method).getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = ((Method) method).getParameterTypes();
                // Only the overload with exactly one Throwable parameter counts, and the first
                // match ends the scan.
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    obj = method;
                    break;
                }
            }
        }
        ADD_SUPPRESSED_METHOD = (Method) obj;
        // Looks up getSuppressed without keeping the result.
        int count = methods.length;
        int index = 0;
        while (true) {
            if (index < count) {
                Method getter = methods[index];
                if (Intrinsics.areEqual(getter.getName(), "getSuppressed")) {
                    break;
                }
                index++;
            } else {
                break;
            }
        }
    }
}
