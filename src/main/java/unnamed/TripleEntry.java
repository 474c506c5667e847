/*
 * Holds a key with two conflicting values and builds the error message for that duplicate.
 */
package unnamed;

public final class TripleEntry {
    public final Object first;
    public final Object key;
    public final Object second;

    public TripleEntry(Object key, Object first, Object second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the exception rather than throwing it, so the caller decides where it is thrown. For
     * example, key "x" with values 1 and 2 gives "Multiple entries with same key: x=1 and x=2".
     */
    public final IllegalArgumentException duplicateKeyError() {
        StringBuilder sb = new StringBuilder();
        sb.append("Multiple entries with same key: ");
        Object obj = this.key;
        sb.append(obj);
        sb.append("=");
        sb.append(this.first);
        sb.append(" and ");
        sb.append(obj);
        sb.append("=");
        sb.append(this.second);
        return new IllegalArgumentException(sb.toString());
    }
}
