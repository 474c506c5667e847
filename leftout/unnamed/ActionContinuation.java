// Left out of the build from src/main/java/unnamed/ActionContinuation.java: androidx.lifecycle LifecycleCoroutineScope register lambda (case 9) calling lifecycle internals
            case 9:
                ActionContinuation actionContinuation = new ActionContinuation((LifecycleEntry) arg, continuation);
                actionContinuation.receiver = value;
                return actionContinuation;
                ActionContinuation task = (ActionContinuation) create(coroutineScope2, continuation);
                Unit value = Unit.INSTANCE;
                task.invokeSuspend(value);
                return value;
            }
            case 9: {
            case 9: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                LifecycleEntry lifecycleEntry = (LifecycleEntry) arg;
                LifecycleBase lifecycle = lifecycleEntry.owner;
                // The observer is registered only while the lifecycle state is at or above
                // INITIALIZED. Otherwise the scope's coroutine context is cancelled.
                if (((LifecycleTracker) lifecycle).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleEntry);
                } else {
                    CoroutineCancellation.cancel(coroutineScope2.getCoroutineContext(), null);
                }
                return unit;
            }
    public ActionContinuation(LifecycleEntry lifecycleEntry, Continuation continuation) {
        super(2, continuation);
        this.caseId = (byte) 9;
        this.payload = lifecycleEntry;
    }
