/*
 * Pairs a TaggedValue with an integer index in a holder whose fields can't change.
 */
package unnamed;

public final class TaggedIndex {
    public final Object value;
    public final int index;

    public TaggedIndex(TaggedValue value, int index) {
        this.value = value;
        this.index = index;
    }
}
