/*
 * One segment of semaphore cells, holding segmentSize slots. A cancelled cell is overwritten with
 * the shared cancelled marker before markSlotCleaned records it on the node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegmentImpl extends PointerCountedNode {
  public final AtomicReferenceArray slots;

  @Override
  public final int getSegmentSize() {
    return SemaphoreConstants.segmentSize;
  }

  // Marks the cell as cancelled so waiters skip it.
  @Override
  public final void handleCancelledCell(int index, CoroutineContextProvider context) {
    slots.set(index, SemaphoreConstants.cancelledState);
    markSlotCleaned();
  }

  @Override
  public final String toString() {
    return "SemaphoreSegment[id=" + segmentId + ", hashCode=" + hashCode() + ']';
  }

  public SemaphoreSegmentImpl(long id, SemaphoreSegmentImpl prev, int pointers) {
    super(id, prev, pointers);
    // Every slot starts out null.
    slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
  }
}
