/*
 * Resolves class names to Class objects through a two-level cache, keyed first by ClassLoader and
 * then by name, and held in a static map shared by all instances. loadClass fills the cache on a
 * miss. loadClassSafely turns lookup failures into FragmentInstantiationException with a message
 * naming the class.
 */
package unnamed;

public final class  FragmentClassLoader {
    public static final ClassLoaderCache classCacheMap = new ClassLoaderCache(0);
    public final androidx.fragment.app.t hostCallback;

    public  FragmentClassLoader(androidx.fragment.app.t hostCallback) {
        this.hostCallback = hostCallback;
    }

    /**
     * Class.forName is called with initialize set to false, so static initializers do not run
     * here; only successful lookups are stored.
     */
    public static Class loadClass(String className, ClassLoader classLoader) throws ClassNotFoundException {
        ClassLoaderCache cacheMap = classCacheMap;
        ClassLoaderCache classLoaderCache = (ClassLoaderCache) cacheMap.get(classLoader);
        if (classLoaderCache == null) {
            classLoaderCache = new ClassLoaderCache(0);
            cacheMap.put(classLoader, classLoaderCache);
        }
        Class cls = (Class) classLoaderCache.get(className);
        if (cls != null) {
            return cls;
        }
        Class cls2 = Class.forName(className, false, classLoader);
        classLoaderCache.put(className, cls2);
        return cls2;
    }

    public static Class loadClassSafely(String className, ClassLoader classLoader) {
        try {
            return loadClass(className, classLoader);
        } catch (ClassNotFoundException e) {
            // Each message names the class, and the original exception is kept as the cause.
            throw new FragmentInstantiationException(
                    StringFormatter3.concat(
                            "Unable to instantiate fragment ", className, ": make sure class name exists"), e);
        } catch (ClassCastException e2) {
            throw new FragmentInstantiationException(
                    StringFormatter3.concat(
                            "Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), e2);
        }
    }
}
