/*
 * Builds array adapters for Gson-style serialization. It returns null for any type that is neither
 * a GenericArrayType nor an array Class. Otherwise it pairs the adapter for the component type
 * with that type's raw class; for example, List<String>[] yields an adapter for List<String> with
 * raw class List.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements TypeAdapterFactory {
    @Override // unnamed.TypeAdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Type type = typeToken.type;
        boolean isGenericArray = type instanceof GenericArrayType;
        if (!isGenericArray && (!(type instanceof Class) || !((Class) type).isArray())) {
            return null;
        }
        Type genericComponentType = isGenericArray ? ((GenericArrayType) type).getGenericComponentType() : ((Class) type).getComponentType();
        return new ArrayTypeAdapter(gson, gson.getAdapter(new TypeToken(genericComponentType)), TypeUtils.rawType(genericComponentType));
    }
}
