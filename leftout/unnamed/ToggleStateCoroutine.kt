// Left out of the build from src/main/java/unnamed/ToggleStateCoroutine.kt: ThreadGuard exists nowhere in the tree (end of revertFollow, after the failure toast); PulseCache, which the first commit's ThreadGuard.notifyChanged stands for, has no onFailure(), and a call without arguments leaves no trace of what it did
    ThreadGuard.onFailure()
