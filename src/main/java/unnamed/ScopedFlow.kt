package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Flow que executa o bloco com um coletor seguro e libera a interceptação
 * desse coletor ao terminar, com ou sem erro.
 */
class ScopedFlow(
    @JvmField val block: suspend FlowCollector.() -> Unit
) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.block()
        } finally {
            // The release runs in finally, so the collector's interception is released even when
            // the block throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
