/*
 * Firebase component factory whose create returns the object supplied at construction, the same
 * instance on every call, without reading the container or the kind byte.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ConstantFactory implements ComponentFactory {
    public final byte kind;
    public final Object value;

    public ConstantFactory(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return this.value;
    }
}
