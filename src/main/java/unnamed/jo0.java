/*
 * Returns one cached shared instance, resolved once under double-checked locking: a reflective
 * call to the static getEmptyRegistry on io0.a supplies it, and b replaces it when io0.a is null,
 * the call throws or it yields null.
 */
package unnamed;

public final class jo0 {
    /**
     * Volatile so that a caller skipping the lock sees a fully built instance.
     */
    public static volatile jo0 a = null;
    public static final jo0 b =
        new jo0();

    public static jo0 a() {
        jo0 info;
        jo0 result = a;
        if (result == null) {
            synchronized (jo0.class) {
                result = a;
                if (result == null) {
                    Class clz = io0.a;
                    if (clz != null) {
                        try {
                            info = (jo0) clz
                                    .getDeclaredMethod("getEmptyRegistry")
                                    .invoke(null);
                        } catch (java.lang.Exception e) {
                            info = null;
                        }
                    } else {
                        info = null;
                    }
                    result = info;
                    if (result == null) {
                        result = b;
                    }
                    a = result;
                }
            }
        }
        return result;
    }
}
