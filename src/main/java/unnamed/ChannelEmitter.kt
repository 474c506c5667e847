package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/** Sends every emitted value, tagged with [index], to [channel] and then yields. */
class ChannelEmitter(private val channel: Channel<IndexedValue<Any?>>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        // Gives other collectors a turn so one busy flow cannot starve the rest.
        yield()
    }
}
