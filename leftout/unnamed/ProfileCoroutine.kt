// Left out of the build from src/main/java/unnamed/ProfileCoroutine.kt: ChatCoroutine exists nowhere in the tree; its kind-3 IO step (before the per-message archive/fetch) was replaced by deleting the messages from the local database
    withContext(Dispatchers.IO, ChatCoroutine(messages, this@deleteMessages, null, 3.toByte()))
