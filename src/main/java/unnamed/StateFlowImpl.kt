package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A state flow that keeps its current value boxed, storing `null` as [NULL].
 */
@Suppress("UNCHECKED_CAST")
class StateFlowImpl<T>(initialState: Any) : AbstractSharedFlow<StateFlowSlot>(), Flow<T>, CancellableFlow<T>,
    MutableStateFlow<T>, FusibleFlow<T>, FlowCollector<T> {

    /**
     * Written only under the lock in updateState; volatile so that collectors see the latest value
     * without taking the lock.
     */
    @Volatile
    private var _state: Any = initialState // T | NULL

    @JvmField
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    override fun fuse(context: CoroutineContext, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, onBufferOverflow)

    override fun createSlot() = StateFlowSlot()

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // Starts at null so the first pass always emits; stored states are never null because
            // null values are boxed as NULL.
            var oldState: Any? = null
            while (true) {
                val newState = _state
                collectorJob?.ensureActive()
                // Emit only when the value differs from the last one delivered
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // Suspend until the next update unless one is already pending
                if (slot.state.getAndSet(NONE) !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        val slotState = slot.state
                        // The slot can only leave NONE through an updater, which sets PENDING or
                        // resumes; resuming here keeps the collector from parking after that
                        // signal.
                        while (!slotState.compareAndSet(NONE, cont)) {
                            if (slotState.get() !== NONE) {
                                // an update arrived before the collector could park
                                cont.resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
        } finally {
            // Freeing the slot on exit, including on cancellation, drops this collector from the
            // slots that updaters notify.
            freeSlot(slot)
        }
    }

    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    override suspend fun emit(value: T) {
        updateState(value)
    }

    fun updateState(value: Any?) {
        val newState = value ?: NULL
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>? // benign race, we will not use it
        synchronized(this) {
            // Equality is by equals, so an equal but distinct value causes no emission and no bump
            // of the sequence.
            if (_state == newState) return // Don't do anything if value is not changing

            // Linearization point. Set the sequence to a new odd value.
            _state = newState
            curSequence = sequence
            // Example: sequence 4 becomes 5 and this caller fires the slots; a concurrent update
            // then sees 5, sets 7 and returns at once.
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
               // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                return // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock to avoid deadlocks with unconfined coroutines.
           Loop until we're done firing all the changes. This is a sort of simple flat combining that
           ensures sequential firing of concurrent updates and avoids the storm of collector resumes
           when updates happen concurrently from many threads.
         */
        while (true) {
            // Benign race on element read from array
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val slotState = slot.state
                    while (true) {
                        // A null slot state means the slot is free, so there is nothing to notify.
                        val current = slotState.get() ?: break // slot is not collecting
                        if (current === PENDING) break // already pending
                        if (current === NONE) {
                            // A collector in NONE is between checks, so PENDING makes its next
                            // check skip suspension.
                            if (slotState.compareAndSet(current, PENDING)) break
                        } else if (slotState.compareAndSet(current, NONE)) {
                            // wake up the suspended collector
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                // An unchanged sequence means no other update arrived while the slots were fired;
                // otherwise the loop fires once more for the newer value.
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }
}
