/*
 * Holds one key and one value fixed at construction; both fields are final and setValue always
 * throws UnsupportedOperationException, so the entry itself never changes.
 */
package unnamed;

import java.io.Serializable;

public final class SimpleImmutableEntry extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    public SimpleImmutableEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
