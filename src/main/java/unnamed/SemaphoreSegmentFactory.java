/*
 * A shared two-argument function reference to createSegment that builds a new semaphore segment
 * from a long and an existing segment.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends AdaptedFunctionReference implements SuspendFunction2 {
    /**
     * Arity 2 matches the two arguments that invoke unpacks.
     */
    public static final SemaphoreSegmentFactory createSegmentRef = new SemaphoreSegmentFactory(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument may be any Number; it is narrowed or widened to long.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegmentImpl segmentImpl = (SemaphoreSegmentImpl) obj2;
        int i = SemaphoreConstants.maxSpinCycles;
        // The given segment is passed as the second constructor argument, with 0 as the third.
        return new SemaphoreSegmentImpl(longValue, segmentImpl, 0);
    }
}
