// Left out of the build from src/main/java/unnamed/MediaUploadCoroutine.kt: kind 8 case (no caller launches kind 8; ResultHolder and its source.awaitValue() exist nowhere, a library Deferred-await lambda)
        8 -> awaitPending(target as ResultHolder)
    private suspend fun awaitPending(holder: ResultHolder): Any? = holder.source.awaitValue()
