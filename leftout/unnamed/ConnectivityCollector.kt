// Left out of the build from src/main/java/unnamed/ConnectivityCollector.kt: mode 0, kotlinx's distinctUntilChanged collector (its DistinctFlowImpl as bg0 and its NULL sentinel as gh1.e, internals that exist nowhere here); no app code builds it
    /**
     * The flow argument is not stored; only the previous value and downstream collector are kept.
     */
    constructor(flow: bg0<*>, previous: Ref.ObjectRef<Any?>, delegate: FlowCollector<Any?>) :
        this(0, previous, delegate)

            /**
             * Mode 0 drops consecutive duplicates. A value passes only if it differs by equals
             * from the last value that passed, so the input 1, 1, 2, 1 emits 1, 2, 1.
             */
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val previous = state as Ref.ObjectRef<Any?>
                val last = previous.element
                // The gh1.e sentinel marks that nothing was emitted yet, so the first value always
                // passes.
                if (last === gh1.e || last != value) {
                    // The stored value is updated before the emit. If emit throws, the new value
                    // still counts as seen, and a repeat of it is skipped.
                    previous.element = value
                    @Suppress("UNCHECKED_CAST")
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
