/*
 * List entry that carries only a title. Equality, hashing and toString all come from that title,
 * so two headers with the same title are equal.
 */
package unnamed;

public final class HeaderItem extends ListItem {
    public final String title;
    public HeaderItem(String title) { this.title = title; }
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HeaderItem) {
                // title must be non-null. A null title makes equals and hashCode throw
                // NullPointerException.
                if (this.title.equals(((HeaderItem) other).title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }
    @Override
    public final String toString() {
        return "Header(title=" + this.title + ")";
    }
}
