// Left out of the build from src/main/java/unnamed/FollowToggleCoroutine.kt: ThreadGuard exists nowhere in the tree (3 calls, after each follow-cache update in toggleFollow)
            ThreadGuard.check()
            ThreadGuard.check()
        ThreadGuard.check()
