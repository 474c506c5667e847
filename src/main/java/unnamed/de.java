/*
 * JSON adapter for arrays. read collects each element through the element adapter held in b, then
 * copies the list into an array of component type a. write emits each array element through b
 * between e() and r(). A null array is written with O(), and when the reader's q0() gives 9, m0()
 * is called and null is returned.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class de extends dq2 {
    public static final ce c = new ce();
    public final jf1 b;
    public final Class a;

    public de(final gy0 context, final dq2 adapter, final Class componentType) {
        this.b = new jf1(context, adapter, componentType);
        this.a = componentType;
    }

    @Override
    public final Object read(final u61 jsonReader) throws MalformedURLException, UnknownHostException, ye1 {
        if (jsonReader.q0() == 9) {
            jsonReader.m0();
            return null;
        }
        final ArrayList<Object> elements = new ArrayList<>();
        jsonReader.b();
        while (jsonReader.T()) {
            Object read = ((dq2) this.b.c).read(jsonReader);
            elements.add(read);
        }
        jsonReader.r();
        final int size = elements.size();
        final Class componentType = this.a;
        // Primitive component types need Array.set, which unboxes each element, because a
        // primitive array cannot be cast to Object[]; int with elements 1 and 2 yields int[]{1,
        // 2}. A null element makes Array.set throw IllegalArgumentException.
        if (componentType.isPrimitive()) {
            final Object instance = Array.newInstance(componentType, size);
            for (int i = 0; i < size; ++i) {
                Array.set(instance, i, elements.get(i));
            }
            return instance;
        }
        // Passing an array of the exact size and component type makes toArray fill it in place, so
        // the result's runtime type is componentType[] and not Object[].
        final Object[] array = (Object[])Array.newInstance(componentType, size);
        return elements.toArray(array);
    }

    @Override
    public final void write(final a71 jsonWriter, final Object o) throws IOException {
        if (o == null) {
            jsonWriter.O();
            return;
        }
        jsonWriter.e();
        // Array.getLength and Array.get handle both primitive and object arrays, boxing primitives
        // before b writes them.
        for (int i = 0, length = Array.getLength(o); i < length; ++i) {
            final Object value = Array.get(o, i);
            this.b.write(jsonWriter, value);
        }
        jsonWriter.r();
    }
}
