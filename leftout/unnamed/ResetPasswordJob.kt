// Left out of the build from src/main/java/unnamed/ResetPasswordJob.kt: coroutine bodies of screens that exist nowhere in the tree (ChatsListFragment, PostActionsSheet, UserSearchFragment), and refreshShareTargets and loadUserMessages, which nothing calls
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
            val lastFetch = ChatRepository.lastConversationFetch[key]
            // Skip conversations fetched within the last 45 seconds
            if (lastFetch != null && System.currentTimeMillis() - lastFetch < 45000L) continue
            fragment.repository.fetchConversation(chat.username, chat.username)
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's scope can stop this loop. Every other
            // failure for one chat is ignored, and the loop moves on to the next chat.
            if (e is CancellationException) throw e
        }
    }
}

suspend fun PostActionsSheet.followUser(post: CommunityPost, btnFollow: TextView, token: String) {
    try {
        val response = withContext(Dispatchers.IO) { ApiClient.service.followUser(token, post.userId) }
        if (response.isSuccessful && response.body()?.status == "success") {
            // Optimistic UI state is kept
        } else {
            // Revert optimistic UI update on server failure
            post.is_following = false
            btnFollow.text = "+ Follow"
            btnFollow.setBackgroundResource(R.drawable.bg_btn_follow)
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
        btnFollow.text = "+ Follow"
        btnFollow.setBackgroundResource(R.drawable.bg_btn_follow)
        btnFollow.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        showToast(requireContext(), "Network error • Follow state reverted", ToastType.WARNING)
        FollowStateBus.notifyChanged()
    }
}

suspend fun UserSearchFragment.searchUsers(query: String, currentChats: ArrayList<RecentChat>) {
    val myUsername = repository.getUsername()
    repository.refreshConversationSuspend(query).onSuccess { users ->
        val merged = ArrayList(currentChats)
        // The set of existing usernames is built once, in lowercase. A search hit that only
        // differs in case from a loaded chat is skipped.
        val existing = merged.map { it.username.lowercase(Locale.ROOT) }.toSet()
        for (user in users) {
            // The signed-in user is never offered as a chat target.
            if (user.username.equals(myUsername, ignoreCase = true)) continue
            val isAi = user.username.equals("ai", ignoreCase = true) || user.username.equals("globalai", ignoreCase = true)
            // AI accounts are left out only when excludeAiUsers is set.
            if (excludeAiUsers && isAi) continue
            if (!existing.contains(user.username.lowercase(Locale.ROOT))) {
                merged.add(RecentChat(
                    username = user.username,
                    fullName = user.fullName ?: user.username,
                    lastMessage = if (user.isOnlineUser) "Online" else "User on GlobalChat",
                    profilePic = user.profilePic,
                    isVip = user.isVip,
                    vipTheme = user.vipTheme
                ))
            }
        }
        adapter.items = merged
        adapter.notifyDataSetChanged()
    }
}

suspend fun ShareTargetActivity.refreshShareTargets(query: String, loadedChats: List<RecentChat>) {
    val myUsername = repository.getUsername()
    repository.refreshConversationSuspend(query).onSuccess { users ->
        val displayList = ArrayList(loadedChats)
        val existing = displayList.map { it.username.lowercase(Locale.ROOT) }.toSet()
        for (user in users) {
            if (user.username.equals(myUsername, ignoreCase = true)) continue
            if (!existing.contains(user.username.lowercase(Locale.ROOT))) {
                displayList.add(RecentChat(
                    username = user.username,
                    fullName = user.fullName ?: user.username,
                    lastMessage = if (user.isOnlineUser) "Online" else "GlobalChat user",
                    profilePic = user.profilePic,
                    isVip = user.isVip,
                    vipTheme = user.vipTheme
                ))
            }
        }

        // Apply filtered view results
        adapter.submit(displayList)
        // The empty state and the list are toggled as a pair, so exactly one of them is visible.
        binding.layoutEmpty.visibility = if (displayList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvShareChats.visibility = if (displayList.isEmpty()) View.GONE else View.VISIBLE
    }
}

suspend fun UserProfileActivity.loadUserMessages(
    fallbackItems: ArrayList<SharedMediaItem>,
    fallbackCount: Int,
    mediaView: SharedMediaView
) {
    try {
        val result = repository.fetchConversation(username, username)
        if (result.isSuccess) {
            val messages = result.getOrNull()?.messages ?: emptyList()
            val mediaItems = ArrayList<SharedMediaItem>()
            var mediaCount = 0
            for (message in messages) {
                val imagePath = message.imagePath
                val filePath = message.filePath
                val fileName = message.fileName
                val text = message.message ?: ""
                val isLink = text.contains("http://", ignoreCase = true) || text.contains("https://", ignoreCase = true)
                // An image or video produces a preview item and counts once. The continue keeps it
                // from being counted again as a file or link.
                if (imagePath != null && !imagePath.isBlank()) {
                    mediaCount++
                    mediaItems.add(SharedMediaItem(
                        message.id,
                        imagePath,
                        message.sender ?: username,
                        message.displayTime,
                        imagePath.endsWith(".mp4", ignoreCase = true)
                    ))
                    continue
                }
                // Files and links count as shared media without a preview item
                if (filePath != null && !filePath.isBlank() || fileName != null && !fileName.isBlank() || isLink) {
                    mediaCount++
                }
            }
            // The computed count is cached per username before rendering.
            SharedMediaCounts.store(mediaCount, username)
            renderSharedMedia(mediaItems, mediaCount, mediaView)
            return
        }
        // A failed result, or any exception, renders the supplied fallback items and count
        // instead.
        renderSharedMedia(fallbackItems, fallbackCount, mediaView)
    } catch (_: Exception) {
        renderSharedMedia(fallbackItems, fallbackCount, mediaView)
    }
}

