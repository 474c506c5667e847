/*
 * Classifies a lifecycle observer class as type 1 or 2 and memoises each answer in the static
 * resultCache. Type 2 means a list of adapter constructors is recorded in adapterCache, taken
 * either from a class whose name is derived from the observer's own name or by merging the lists
 * of its observer superclass and interfaces. Type 1 is the fallback, which covers classes with a
 * null canonical name, classes with an annotated lifecycle method and classes with no adapters
 * anywhere. Lookup recurses up the hierarchy, so supertypes are resolved and cached before the
 * class that depends on them.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoResolver {
    public static final HashMap resultCache = new HashMap<>();
    public static final HashMap adapterCache = new HashMap<>();

    /**
     * Reflection failures from the constructor call are rethrown wrapped in RuntimeException, each
     * keeping its cause.
     */
    public static void instantiate(Constructor constructor, Object observer) {
        try {
            // any created adapter is rejected
            constructor.newInstance(observer).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int getObserverType(Class observer) {
        HashMap cache = ObserverInfoResolver.resultCache;
        Integer integer = (Integer) cache.get(observer);
        // A cached answer skips all reflection, including recursion into supertypes.
        if (integer != null) {
            return integer.intValue();
        }
        String canonicalName = observer.getCanonicalName();
        int i = 1;
        // A class with a null canonical name, such as an anonymous or local class, skips all
        // lookups and is cached as 1.
        if (canonicalName != null) {
            List list = null;
            Constructor constructor;
            try {
                Package pkg = observer.getPackage();
                String canonicalName2 = observer.getCanonicalName();
                String str = pkg != null ? pkg.getName() : "";
                if (str.length() != 0) {
                    canonicalName2 = canonicalName2.substring(str.length() + 1);
                }
                // The package prefix and its dot are stripped and the dots of nesting become
                // underscores, so a.b.Outer.Inner gives Outer_Inner_LifecycleAdapter, which is
                // loaded as a.b.Outer_Inner_LifecycleAdapter.
                String m = StringsKt.replaceAllOccurrences(canonicalName2, ".", "_").concat("_LifecycleAdapter");
                // The adapter class must declare a constructor that takes the observer type; it is
                // made accessible so private constructors still work.
                constructor = Class.forName(str.length() != 0 ? str + "." + m : m).getDeclaredConstructor(observer);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException unused) {
                // No adapter class means falling back to scanning the observer's methods.
                constructor = null;
            } catch (NoSuchMethodException e) {
                // An adapter class without the expected constructor goes to Log2.rethrow; 0 is
                // returned only if that call returns, and it is not cached.
                Log2.rethrow(e);
                return 0;
            }
            HashMap adapters = ObserverInfoResolver.adapterCache;
            // 2 means adapter constructors were found and cached
            if (constructor != null) {
                adapters.put(observer, BuildersKt__UtilsKt.listOf(constructor));
                i = 2;
            } else {
                ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
                HashMap hashMap = classInfoCache.hasLifecycleMethods;
                Boolean bool = (Boolean) hashMap.get(observer);
                boolean booleanValue;
                // The map is written here only for false; on a hit createInfo receives the methods
                // and the local answer is true.
                if (bool == null) {
                    Method[] methods;
                    try {
                        methods = observer.getDeclaredMethods();
                    } catch (NoClassDefFoundError e2) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e2);
                    }
                    int length = methods.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length) {
                            hashMap.put(observer, Boolean.FALSE);
                            booleanValue = false;
                            break;
                        }
                        // One annotated method is enough to end the scan.
                        if (methods[i2].getAnnotation(OnLifecycleEventAnnotation.class) != null) {
                            classInfoCache.createInfo(observer, methods);
                            booleanValue = true;
                            break;
                        }
                        i2 = i2 + 1;
                    }
                } else {
                    booleanValue = bool;
                }
                // Without annotated methods the class inherits adapters, but any observer
                // supertype that resolves to 1 makes this class 1 as well.
                if (!booleanValue) {
                    Class superclass = observer.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        if (ObserverInfoResolver.getObserverType(superclass) == 1) {
                            cache.put(observer, Integer.valueOf(i));
                            return i;
                        }
                        // The superclass list is copied so that adding interface adapters leaves
                        // the superclass's own entry unchanged.
                        list = new ArrayList((Collection) adapters.get(superclass));
                    }
                    Class<?>[] interfaces = observer.getInterfaces();
                    for (Class<?> iinterface : interfaces) {
                        if (iinterface != null && LifecycleObserver.class.isAssignableFrom(iinterface)) {
                            int type = ObserverInfoResolver.getObserverType(iinterface);
                            if (type == 1) {
                                cache.put(observer, Integer.valueOf(i));
                                return i;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            // Interface lists are appended after the superclass list in
                            // getInterfaces order, and nothing removes repeated constructors.
                            list.addAll((Collection) adapters.get(iinterface));
                        }
                    }
                    // A null list means no observer supertypes were found, so the class stays type
                    // 1.
                    if (list != null) {
                        adapters.put(observer, list);
                        i = 2;
                    }
                }
            }
        }
        // Each answer that reaches this point is cached, so later calls for the same class return
        // it at once.
        cache.put(observer, Integer.valueOf(i));
        return i;
    }
}
