// Left out of the build from src/main/java/unnamed/ToggleStateCoroutine.kt: ThreadGuard exists nowhere in the tree (end of revertFollow, after the failure toast)
    ThreadGuard.onFailure()
