package unnamed;

/**
 * Immutable value holding a start index, an end index and text; equality, hashing and the text
 * form all use the three fields.
 */
public final class MatchRange {
    public final int start;

    public final int end;
    public final String text;

    public MatchRange(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof MatchRange item)
            return this.start == item.start && this.end == item.end && text.equals(item.text);
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (start*31 + end)*31 + text.hashCode(); start 2 and end 5 give 67*31 = 2077,
        // plus the text hash.
        return text.hashCode() + ((Integer.hashCode(end) + Integer.hashCode(start) * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringFormatter.newBuilderWithInts("SpoilerItem(start=", this.start, ", end=", this.end, ", text=");
        return StringFormatter3.appendAndBuild(this.text, ")", builder);
    }
}
