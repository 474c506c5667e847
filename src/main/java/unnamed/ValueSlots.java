/*
 * Holds two parallel arrays, values and nodes, both of the given size and initially all null.
 */
package unnamed;

public final class ValueSlots {
    public final Object[] values;
    public final Node[] nodes;

    public ValueSlots(int size, CoroutineContextProvider initializer) {
        this.values = new Object[size];
        this.nodes = new Node[size];
    }
}
