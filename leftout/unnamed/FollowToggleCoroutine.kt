// Left out of the build from src/main/java/unnamed/FollowToggleCoroutine.kt: ThreadGuard exists nowhere in the tree (3 calls, after each follow-cache update in toggleFollow); the first commit's other ThreadGuard call, notifyChanged, is PulseCache's (pending pulse uploads), which has no check(), and a call without arguments leaves no trace of what it did
            ThreadGuard.check()
            ThreadGuard.check()
        /**
         * No arguments are passed and no result is used, so any effect comes from the call itself,
         * either as a side effect or as a thrown exception.
         */
        ThreadGuard.check()
