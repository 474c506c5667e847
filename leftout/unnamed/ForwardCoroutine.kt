// Left out of the build from src/main/java/unnamed/ForwardCoroutine.kt: unused resendMessages (no caller) built on a PulseSuspendTask form that does not exist
    /**
     * The pulse task runs on the IO dispatcher first. After it returns, each message is fetched by
     * id on the caller's context.
     */
    suspend fun resendMessages(activity: ChatActivity, msgsToResend: ArrayList<ChatMessage>) {
        withContext(Dispatchers.IO) {
        PulseSuspendTask(msgsToResend, activity)
    }
        // Messages are handled one at a time in list order. Each fetch suspends, so the next one
        // starts only after the previous one returns, and an empty list fetches nothing.
        for (msg in msgsToResend) {
        activity.repository.fetchRecentSuspend(msg.id)
    }
    }

