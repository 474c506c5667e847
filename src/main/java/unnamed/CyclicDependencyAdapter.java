/*
 * Stands in for an adapter that must be referenced before it exists. read, write and getDelegate
 * forward to delegate once it is assigned. Until then each call only logs a warning: read and
 * getDelegate return null and write emits nothing.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * This type adapter is used to break cyclic dependencies of type adapters.
 */
public class CyclicDependencyAdapter extends DelegatingTypeAdapter {
    /**
     * Public and assigned after construction. It stays null until the dependency is resolved.
     */
    public TypeAdapter delegate;

  public CyclicDependencyAdapter() {
       delegate = null;
    }

    @Override
    public final TypeAdapter getDelegate() {
       if (delegate != null) {
            return delegate;
       } else {
         Logger3.warn("Adapter for type with cyclic dependency has been used before dependency has been resolved");
          return null;
       }
    }

    @Override
    public final Object read(final JsonInput reader) throws MalformedURLException, UnknownHostException, ReadException {
        if (delegate != null) {
            return delegate.read(reader);
        } else {
            // The reader is not touched here, so the current token stays unconsumed when null is
            // returned.
            Logger3.warn("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }

    @Override
    public final void write(final JsonOutput out, final Object value) throws IOException {
        if (delegate != null) {
            delegate.write(out, value);
        } else {
          Logger3.warn("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }
}
