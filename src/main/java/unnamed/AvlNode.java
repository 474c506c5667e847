/*
 * A node of a height-tracked binary tree that also serves as its own Map.Entry. The left, right
 * and parent links form the tree, while prev and next thread every node into a circular doubly
 * linked ring around a header node. A header starts as a ring of one, and each regular node is
 * spliced in between two existing neighbours when it is created.
 */
package unnamed;

import java.util.Map;

public final class AvlNode implements Map.Entry {

    public AvlNode left;
    public AvlNode next;
    public AvlNode parent;
    public AvlNode prev;
    public AvlNode right;



    public Object value;
    public final Object key;
    public final boolean isHeader;
    public int height;

    /**
     * Places this node between avlNode2, which becomes prev, and avlNode3, which becomes next.
     * Both must be non-null or the constructor throws NullPointerException. A new node starts as a
     * childless leaf of height 1.
     */
    public AvlNode(boolean bl, AvlNode avlNode, Object obj, AvlNode avlNode2, AvlNode avlNode3) {
        this.parent = avlNode;
        this.key = obj;
        this.isHeader = bl;
        this.height = 1;
        this.prev = avlNode2;
        this.next = avlNode3;
        avlNode3.prev = this;
        avlNode2.next = this;
    }

    /**
     * Follows the Map.Entry contract: two entries are equal when both key and value match, with
     * null matching only null. A node can therefore equal an entry from any other map
     * implementation.
     */
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object object2 = this.key;
            Object obj = entry.getKey();
            if (object2 == null ? obj == null : object2.equals(obj)) {
                object2 = this.value;
                object = entry.getValue();
                return object2 == null ? object == null : object2.equals(object);
            }
        }
        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * XOR of the key hash and the value hash, with null counting as 0, as Map.Entry requires. For
     * example, a key hashing to 5 with a null value gives 5.
     */
    public final int hashCode() {
        int n = 0;
        Object object = this.key;
        int n2 = object == null ? 0 : object.hashCode();
        object = this.value;
        if (object != null) {
            n = object.hashCode();
        }
        return n2 ^ n;
    }

    public final Object setValue(Object obj) {
        // Regular nodes refuse null values, while the header accepts them. If the reporter call
        // returns normally, the stored value is left unchanged and null is returned.
        if (obj == null && !this.isHeader) {
            BindingErrorReporter.throwNullPointer("value == null");
            return null;
        }
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }

    // Header node constructor
    public AvlNode(boolean isHeader) {
        // A header has no key and is linked to itself, so an empty ring is just the header. Its
        // height stays 0, unlike regular nodes.
        this.isHeader = isHeader;
        this.key = null;
        this.next = this;
        this.prev = this;
    }
}
