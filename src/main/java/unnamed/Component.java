/*
 * Immutable description of a component: the types it provides, its dependencies, a byte kind, an
 * eager flag, a factory for its instance and its published interfaces. The constructor wraps each
 * set in an unmodifiable view. of() builds a component around a fixed object, and required()
 * starts a ComponentBuilder instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final byte type;
    public final boolean eager;
    public final SslSocketMatcher factory;
    public final Set publishedInterfaces;

    public Component(String name, Set providedInterfaces, Set dependencies, int type, int eager, SslSocketMatcher factory, Set publishedInterfaces) {
        this.name = name;
        // unmodifiableSet wraps without copying, so the caller must not mutate the passed sets
        // afterwards; of() passes fresh HashSet copies for this reason.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = (byte) type;
        this.eager = eager != 0;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    public static ComponentBuilder required(QualifiedType qualifiedType) {
        return new ComponentBuilder(qualifiedType);
    }

    public static ComponentBuilder required(Class cls) {
        return new ComponentBuilder(cls);
    }

    /**
     * Registers cls plus each extra interface as a provided type, with no dependencies, kind 0,
     * not eager, and a ConstantFactory returning obj; a null extra interface fails checkNotNull.
     */
    public static Component of(Object obj, Class cls, Class... clsArr) {
        HashSet providedInterfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet publishedInterfaces = new HashSet();
        providedInterfaces.add(QualifiedType.of(cls));
        for (Class iface : clsArr) {
            MathUtils.checkNotNull(iface, "Null interface");
            providedInterfaces.add(QualifiedType.of(iface));
        }
        return new Component(null, new HashSet(providedInterfaces), new HashSet(dependencies), 0, 0, new ConstantFactory(obj, (byte) 1), publishedInterfaces);
    }

    @Override
    public final String toString() {
        // The kind is printed before ", type=", and the eager flag follows that label as 1 or 0,
        // so kind 2 and eager gives "{2, type=1, deps=[...]}".
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + ((int) this.type) + ", type=" + (this.eager ? 1 : 0) + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
