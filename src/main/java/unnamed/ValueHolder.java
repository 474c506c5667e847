/*
 * Holds one Content value, fixed at construction.
 */
package unnamed;

public final class ValueHolder {
    public final Content value;

    public ValueHolder(Content value) {
        this.value = value;
    }
}
