// Left out of the build from src/main/java/unnamed/ResetPasswordJob.kt: coroutine bodies nothing launches. refreshChatMetadata: ChatsListFragment would be the chat list (unnamed/ChatListFragment.kt), but no code launches this body (the list runs its own loadChatMetadata), and ChatRepository.lastConversationFetch exists nowhere. followUser: no screen or sheet has a PostActionsSheet-like follow button (the post options sheet, BottomSheetCommunityPostOptionsBinding, has none), nothing launches it, and FollowStateBus exists nowhere. (searchUsers, refreshShareTargets and loadUserMessages are built: ResetPasswordJob kinds 8, 16 and 17)
suspend fun CoroutineScope.refreshChatMetadata(fragment: ChatsListFragment, chats: List<RecentChat>) {
    // The AI accounts ("ai", "globalai", any case) and blank usernames are never refreshed.
    val realChats = chats
        .filterNot { it.username.equals("ai", ignoreCase = true) || it.username.equals("globalai", ignoreCase = true) }
        .filter { it.username.trim().isNotEmpty() }

    // At most the first 8 real chats are refreshed on each pass.
    for (chat in realChats.take(8)) {
        // The loop stops as soon as the scope is cancelled. Already-fetched conversations are
        // kept.
        if (!isActive) return
        try {
            // The cache key is trimmed and lowercased with Locale.ROOT, so " Alice" and "alice"
            // share one timestamp no matter what the device locale is.
            val key = chat.username.trim().lowercase(Locale.ROOT)
            // A missing entry means no recorded fetch, so the chat is fetched, and the timestamps
            // are only read here. Example: a lastFetch of 100000 with a current time of 130000
            // gives 30000 ms, under 45000, so the chat is skipped; at 150000 the gap is 50000 and
            // the chat is fetched.
            val lastFetch = ChatRepository.lastConversationFetch[key]
            // Skip conversations fetched within the last 45 seconds
            if (lastFetch != null && System.currentTimeMillis() - lastFetch < 45000L) continue
            // The raw username, not the normalized key, goes in as both arguments.
            fragment.repository.fetchConversation(chat.username, chat.username)
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's scope can stop this loop. Every other
            // failure for one chat is ignored, and the loop moves on to the next chat.
            if (e is CancellationException) throw e
        }
    }
}

/**
 * The caller is expected to have shown the followed state already; this only confirms it with the
 * server and undoes it on failure.
 */
suspend fun PostActionsSheet.followUser(post: CommunityPost, btnFollow: TextView, token: String) {
    try {
        // Only the request runs on IO; the button updates below run on the caller's dispatcher,
        // which must be the main thread for view changes.
        val response = withContext(Dispatchers.IO) { ApiClient.service.followUser(token, post.userId) }
        // Success needs an HTTP 2xx status and a body whose status is exactly "success"; a null
        // body counts as failure.
        if (response.isSuccessful && response.body()?.status == "success") {
            // Optimistic UI state is kept
        } else {
            // Revert optimistic UI update on server failure
            post.is_following = false
            // Text, background and text colour are reset together so the button matches the
            // not-following look.
            btnFollow.text = "+ Follow"
            btnFollow.setBackgroundResource(R.drawable.bg_btn_follow)
            // requireContext is called here, so the sheet must still be attached when the response
            // arrives.
            btnFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            showToast(requireContext(), "Follow failed • State reverted", ToastType.WARNING)
        }
        // Listeners are told about the change on both success and failure, so they pick up either
        // the kept state or the reverted one.
        FollowStateBus.notifyChanged()
    } catch (e: Exception) {
        // Cancellation is rethrown rather than treated as a network error. Otherwise a closed
        // sheet would revert the follow state and show a toast.
        if (e is CancellationException) throw e
        // Revert optimistic UI update on network error
        post.is_following = false
        // This is the same reset as the server-failure branch, with a network-error toast instead.
        btnFollow.text = "+ Follow"
        btnFollow.setBackgroundResource(R.drawable.bg_btn_follow)
        btnFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        showToast(requireContext(), "Network error • Follow state reverted", ToastType.WARNING)
        FollowStateBus.notifyChanged()
    }
}
