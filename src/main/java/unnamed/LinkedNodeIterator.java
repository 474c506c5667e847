/*
 * Walks a doubly linked chain from a start node to a bound node and keeps its position valid when
 * nodes are unlinked during the walk. tail holds the node that next() returns next, and head holds
 * the last node the walk will return; unlink moves whichever pointer sits on the removed node.
 * Direction 0 steps through next links, and any other value steps through previous links.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeRemovalObserver implements Iterator {
    /**
     * 0 steps along next; any other value steps along previous.
     */
    public final byte iterationDirection;
    public LinkedNode head;
    public LinkedNode tail;

    public LinkedNodeIterator(LinkedNode start, LinkedNode initialValue, byte direction) {
        super();
        this.iterationDirection = direction;
        this.head = initialValue;
        this.tail = start;
    }

    @Override
    public final void unlink(LinkedNode node) {
        LinkedNode headNode;
        LinkedNode nextNode = null;
        LinkedNode currentHead = this.head;
        // When the removed node is both the pending node and the bound, the walk is over and both
        // pointers are cleared.
        if (currentHead == node && node == this.tail) {
            this.tail = null;
            this.head = null;
            currentHead = null;
        }
        // A removed bound moves one step back toward the start of the walk: in direction 0 unlink
        // follows previous, which is the opposite of nextNode.
        if (currentHead == node) {
            switch (iterationDirection) {
                case 0:
                    headNode = currentHead.previous;
                    break;
                default:
                    headNode = currentHead.next;
                    break;
            }
            this.head = headNode;
            currentHead = headNode;
        }
        LinkedNode tailNode = this.tail;
        // A removed pending node is advanced, or the walk ends when that node was already the
        // bound or no bound is left.
        if (tailNode == node) {
            if (tailNode == currentHead || currentHead == null) {
                tailNode = nextNode;
            } else {
                tailNode = nextNode(tailNode);
            }
            this.tail = tailNode;
        }
    }

    public final LinkedNode nextNode(LinkedNode cur) {
        switch (iterationDirection) {
            case 0:
                return cur.next;
            default:
                return cur.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        LinkedNode tailNode;
        LinkedNode tailNode2 = this.tail;
        tailNode = null;
        if (tailNode2 != null) {
            tailNode = tailNode2;
        }
        // Elements remain exactly while some node is waiting to be returned.
        return tailNode != null;
    }

    @Override
    public final Object next() {
        LinkedNode nextNode;
        LinkedNode curTail = this.tail;
        LinkedNode curHead = this.head;
        // The walk ends after the bound is returned: for A→B→C with start A and bound C, next()
        // yields A, B and C, and then hasNext() is false.
        if (curTail != curHead && curHead != null) {
            nextNode = nextNode(curTail);
        } else {
            nextNode = null;
        }
        this.tail = nextNode;
        return curTail;
    }
}
