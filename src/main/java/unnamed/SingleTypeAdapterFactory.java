/*
 * Adapter factory that answers for one configured type in one of three modes picked by the type
 * byte, returning null for any type it does not match.
 */
package unnamed;

import com.melroza.gc365.api.SafeBooleanTypeAdapter;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final byte type;
    public final Object value;
    public final TypeAdapter delegate;

    public SingleTypeAdapterFactory(Object value, TypeAdapter delegate, byte type) {
        this.type = type;
        this.value = value;
        this.delegate = delegate;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        switch (type) {
            case 0:
                // Mode 0 matches only the exact raw class.
                return typeToken.a != (Class) value ? null : delegate;
            case 1: {
                Class rawType = typeToken.a;
                // Mode 1 also accepts subclasses of the configured class, wrapping them in a
                // HierarchyTypeAdapter bound to this factory.
                return ((Class) value).isAssignableFrom(rawType) ? new HierarchyTypeAdapter(this, rawType) : null;
            }
            default:
                // Any other mode compares whole type tokens, and delegate must then be a
                // SafeBooleanTypeAdapter for the cast.
                return typeToken.equals((TypeToken) value) ? ((SafeBooleanTypeAdapter) delegate) : null;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                return "Factory[type=" + ((Class) value).getName() + ",adapter=" + delegate + "]";
            case 1:
                return "Factory[typeHierarchy=" + ((Class) value).getName() + ",adapter=" + delegate + "]";
            default:
                return super.toString();
        }
    }
}
