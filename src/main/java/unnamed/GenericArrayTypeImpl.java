/*
 * GenericArrayType whose component type is canonicalised through LifecycleScopes at construction.
 * Equality is delegated to LifecycleScopes.equalsGenericArray and accepts any GenericArrayType.
 * hashCode is the component's hash, and toString appends "[]" to the component's type name.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // A null component type throws here, before canonicalisation is attempted.
        Objects.requireNonNull(type);
        this.componentType = LifecycleScopes.canonicalize(type);
    }

    public boolean equals(Object obj) {
        // Any GenericArrayType implementation can compare equal, not only instances of this class.
        return (obj instanceof GenericArrayType) && LifecycleScopes.equalsGenericArray(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public Type getGenericComponentType() {
        return this.componentType;
    }

    public int hashCode() {
        return this.componentType.hashCode();
    }

    public String toString() {
        return LifecycleScopes.typeName(this.componentType) + "[]";
    }
}
