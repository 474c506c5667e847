/*
 * Builds, once at class load, the dispatcher exposed as main. It gathers MainFactory instances
 * through a wrapped iterator, takes the first one, and backs the dispatcher with a handler on
 * Android's main looper. main is non-null only when both a factory and the main looper were found.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatchers {
    public static final LooperDispatcher main;

    static {
        int flag = CoroutineProps.flag;
        Object mainFactory = null;
        String prop = null;
        try {
            // A SecurityException from the property lookup is swallowed, which leaves prop null.
            prop = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (prop != null) {
            Boolean.parseBoolean(prop);
        }
        Iterator iterator;
        try {
            // Any failure while preparing the factory iterator is rethrown as a
            // ServiceConfigurationError that keeps the original cause.
            iterator = Arrays.asList(new MainFactory[]{new MainFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        WrappedIterable wrapped = new WrappedIterable(iterator, (byte) 2);
        Iterator factories = ((Iterable) SequenceUtils.toList(new SequenceWrapper(wrapped))).iterator();
        if (factories.hasNext()) {
            mainFactory = factories.next();
            if (factories.hasNext()) {
                // The first factory is used; the remaining ones are only null-checked
                ((MainFactory) mainFactory).getClass();
                do {
                    ((MainFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        LooperDispatcher dispatcher = null;
        // Without a factory, or with no main looper, Logger3.fail is called instead and no
        // dispatcher is created.
        if ((MainFactory) mainFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // AsyncHandlers.forLooper supplies the handler for the main looper, and false is
                // passed straight to LooperDispatcher.
                dispatcher = new LooperDispatcher(AsyncHandlers.forLooper(mainLooper), false);
            } else {
                Logger3.fail("The main looper is not available");
            }
        } else {
            Logger3.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        main = dispatcher;
    }
}
