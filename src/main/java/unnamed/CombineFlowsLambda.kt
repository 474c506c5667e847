/*
 * Merges several flows into combined snapshots. Each flow is collected in its own coroutine
 * launched in scope, which feeds index-tagged values into a shared channel. This loop keeps the
 * latest value for each index. Once every index has a value, each receive round hands the whole
 * array to transformBuffer on collector.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun <T, R> CombineFlowsLambda(
	vararg flows: Flow<T>,
	transformArray: () -> Array<T?>?,
	transformBuffer: suspend FlowCollector<R>.(Array<T>) -> Unit,
	collector: FlowCollector<R>,
	scope: CoroutineScope,
) {
	val size = flows.size
	// With no flows, nothing is launched and collector receives nothing.
	if (size == 0) return

	val unset = CoroutineSymbols.UNINITIALIZED
	val receivedValues = arrayOfNulls<Any>(size)
	// The UNINITIALIZED marker lets a first real value, even null, be told apart from no value
	// yet.
	Arrays.fill(receivedValues, 0, size, unset)

	val channel = Channel<IndexedValue<T>>(size)
	val latches = AtomicInteger(size)
	for (i in 0 until size) {
		scope.launch { 
			TypingIndicatorAnimation(flows, i, latches, channel) 
		}
	}

	val currentIteration = ByteArray(size)
	var remainingInitialValues = size
	// Receive round counter; it starts at 1 so no slot is marked as seen in the first round
	var iteration: Byte = 1

	while (true) {
		// A closed or failed channel gives null here, which ends the loop.
		val indexedValue = channel.receiveCatching().getOrNull() ?: break
		var value: IndexedValue<T>? = indexedValue
		do {
			val cur = value!!
			val index = cur.index
			val previous = receivedValues[index]
			receivedValues[index] = cur.value

			if (previous === unset) {
				remainingInitialValues--
			}

			// A repeated index ends the round early. The newer value has already overwritten the
			// older one.
			if (currentIteration[index] == iteration) {
				break
			}
			currentIteration[index] = iteration

			// Drains buffered values without suspending, so a burst from different flows yields
			// one emission.
			value = channel.tryReceive().getOrNull()
		} while (value != null)

		if (remainingInitialValues == 0) {
			// A null buffer passes receivedValues itself; otherwise the values are first copied
			// into the returned array.
			val buffer = transformArray()
			if (buffer == null) {
				@Suppress("UNCHECKED_CAST")
				collector.transformBuffer(receivedValues as Array<T>)
			} else {
				@Suppress("UNCHECKED_CAST")
				(receivedValues as Array<T?>).copyInto(buffer)
				@Suppress("UNCHECKED_CAST")
				collector.transformBuffer(buffer as Array<T>)
			}
		}
		iteration++
	}
}
