/*
 * Finds the sun.misc.Unsafe instance by scanning the declared fields of Unsafe. Each field is made
 * accessible and read as a static field, and the first value that is an Unsafe is returned. As a
 * PrivilegedExceptionAction it can be run through AccessController.doPrivileged, which wraps the
 * checked IllegalAccessException in a PrivilegedActionException. getDeclaredFields promises no
 * order, so the result comes from whichever matching field it lists first.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookup implements PrivilegedExceptionAction {
    public final byte kind;

    public UnsafeLookup(byte b) {
        this.kind = b;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        byte b = this.kind;
        int i = 0;
        Unsafe unsafe = null;
        switch (b) {
            case 0:
                // Kind 0 fails when no Unsafe instance is found, the other kind yields null
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                int length = declaredFields.length;
                while (true) {
                    if (i < length) {
                        Field field = declaredFields[i];
                        // setAccessible is called before get so the field can be read whatever its
                        // access modifier; where reflective access is blocked it throws an
                        // unchecked exception.
                        field.setAccessible(true);
                        Object value = field.get(null);
                        if (Unsafe.class.isInstance(value)) {
                            unsafe = (Unsafe) Unsafe.class.cast(value);
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        // NoSuchFieldError is unchecked, so it leaves run without being declared.
                        throw new NoSuchFieldError("the Unsafe");
                    }
                }
                return unsafe;
            default:
                Field[] unsafeFields = Unsafe.class.getDeclaredFields();
                int fieldCount = unsafeFields.length;
                while (true) {
                    if (i < fieldCount) {
                        Field candidate = unsafeFields[i];
                        candidate.setAccessible(true);
                        Object fieldValue = candidate.get(null);
                        if (!Unsafe.class.isInstance(fieldValue)) {
                            i++;
                        } else {
                            unsafe = (Unsafe) Unsafe.class.cast(fieldValue);
                            break;
                        }
                    } else {
                        // When no field matches, the scan ends with unsafe still null.
                        break;
                    }
                }
                return unsafe;
        }
    }
}
