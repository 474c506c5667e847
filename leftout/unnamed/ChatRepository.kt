// Left out of the build from src/main/java/unnamed/ChatRepository.kt: suspend wrappers over coroutine classes lost in the shrunk build (MessageSendTask; ActionContinuation has no such case; GroupActionCoroutine kinds 0 and 2), with no callers
    suspend fun sendMessageWithRetrySuspend(
        token: String,
        uid: String,
        serverId: Long = 0L,
        siteId: Int = 1
    ): Result<Any?> = withContext(Dispatchers.IO, MessageSendTask(token, uid, this, serverId, siteId, null))

    /**
     * Each wrapper runs its coroutine body on the IO dispatcher and returns a Result typed as
     * Any?, so callers must cast the payload themselves.
     */
    suspend fun setFullNameSuspend(fullName: String, bio: String): Result<Any?> =
        withContext(Dispatchers.IO, ActionContinuation(this, fullName, bio, null))

    suspend fun runGroupActionSuspend(groupId: Int, username: String): Result<Any?> =
        withContext(Dispatchers.IO, GroupActionCoroutine(this, groupId, username, null, 0.toByte()))

    /**
     * This builds the same class as runGroupActionSuspend, but the int slot carries sinceMessageId
     * instead of a group id, and kind byte 2 instead of 0 selects the branch.
     */
    suspend fun fetchMessagesByIdSuspend(sinceMessageId: Int, currentUsername: String): Result<Any?> =
        withContext(Dispatchers.IO, GroupActionCoroutine(this, sinceMessageId, currentUsername, null, 2.toByte()))

