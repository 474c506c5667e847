package unnamed;

/**
 * Takes ranges start to end of a CharSequence with a reader, and exposes one result object.
 */
public interface CharRangeFilter {
    boolean accept(CharSequence charSequence, int start, int end, FlatTableReader reader);

    Object getResult();
}
