/*
 * Singleton marker element of a JSON tree; any EmptyMarker equals any other and hashes by its
 * class.
 */
package unnamed;

public final class EmptyMarker extends JsonTreeElement {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyMarker;
    }

    @Override
    public final int hashCode() {
        return EmptyMarker.class.hashCode();
    }
}
