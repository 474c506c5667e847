// Left out of the build from src/main/java/unnamed/ResetPasswordJob.kt: coroutine bodies of screens that exist nowhere in the tree (ChatsListFragment, PostActionsSheet, UserSearchFragment, LeaveGroupSoleAdminDialog, PrioritySupportDialog); nothing calls them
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

suspend fun PostActionsSheet.updateCaption(token: String, post: CommunityPost, newCaption: String) {
    try {
        val response = withContext(Dispatchers.IO) { ApiClient.service.updatePostCaption(token, post.id, newCaption) }
        if (response.isSuccessful && response.body()?.status == "success") {
            setCaptionEditing(false)
            showToast(requireContext(), "Caption updated", ToastType.SUCCESS)
        } else {
            showToast(requireContext(), response.body()?.message ?: "Failed to update caption", ToastType.ERROR)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so it is not reported to the user as an error toast.
        if (e is CancellationException) throw e
        showToast(requireContext(), "Error: ${e.localizedMessage}", ToastType.ERROR)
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

suspend fun LeaveGroupSoleAdminDialog.transferAdminAndLeave(
    predecessorId: String,
    successorId: String,
    verificationCode: String
) {
    val result = repository.leaveGroupAsAdmin(groupId, predecessorId, successorId, verificationCode)
    // On success the dialog is dismissed before onSuccess runs, so the callback cannot observe an
    // open dialog.
    if (result.isSuccess) {
        val ctx = requireContext()
        showToast(ctx, "Transferred ownership and left squad", ToastType.SUCCESS)
        dismiss()
        onSuccess?.invoke()
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        // The confirm button is re-enabled with its original label so the user can retry with
        // another code.
        binding.btnConfirmLeave.isEnabled = true
        binding.btnConfirmLeave.text = "Transfer Squad Admin & Leave Squad"
        showToast(requireContext(), error.message ?: "Verification failed", ToastType.ERROR)
    }
}

suspend fun PrioritySupportDialog.sendPrioritySupport(msgText: String, contextUrl: String, email: String) {
    val result = repository.saveDraftSuspend(
        message = msgText,
        pageUrl = contextUrl,
        userEmail = email
    )
    if (result.isSuccess) {
        val ctx = requireContext()
        showToast(ctx, result.getOrNull() ?: "Delivered to admin on high priority! 🚀", ToastType.SUCCESS)
        dismiss()
    } else {
        // The submit button is restored only on failure. On success the dialog is closed.
        binding.btnSubmitSupport.isEnabled = true
        binding.btnSubmitSupport.text = "Submit Directly to Admin"
        showToast(requireContext(), result.exceptionOrNull()?.message ?: "Failed to send suggestion", ToastType.ERROR)
    }
}
suspend fun translateMessage(
    context: Context,
    message: MessageItem,
    chatAdapter: ChatAdapter,
    holder: MessageViewHolder
) {
    val translated = withContext(Dispatchers.IO) { MlTranslator.translate(context, message) }
    // The row is still refreshed after a failed translation, so the holder redraws its current
    // state.
    if (translated.isNullOrBlank()) {
        showToast(context, "Could not translate message.", ToastType.ERROR)
    }
    // Refresh bindings safely
    val idx = holder.bindingAdapterPosition
    // A holder that is no longer bound reports NO_POSITION, and notifying it would target no row.
    if (idx != RecyclerView.NO_POSITION) {
        chatAdapter.notifyItemChanged(idx)
    }
}

suspend fun PostDetailActivity.updatePostCaption(token: String, post: CommunityPost, newCaption: String) {
    try {
        val response = withContext(Dispatchers.IO) { ApiClient.service.updatePostCaption(token, post.id, newCaption) }
        if (response.isSuccessful && response.body()?.status == "success") {
            // Update local live object snapshot
            val updated = post.copy(caption = newCaption, isEdited = true)
            currentPost = updated
            bindPost(updated)
            returnUpdatedPost()

            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    NoticeTask(this, "Caption updated ✨", ToastType.SUCCESS, 2400L, 0).run()
                }
            } else {
                try {
                    Toast.makeText(applicationContext, "Caption updated ✨", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        } else {
            val msg = response.body()?.message ?: "Failed to update caption"
            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    NoticeTask(this, msg, ToastType.ERROR, 2400L, 0).run()
                }
            } else {
                try {
                    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                }
            }
        }
    } catch (e: Exception) {
        val msg = "Error: ${e.localizedMessage}"
        if (!isFinishing && !isDestroyed) {
            runOnUiThread {
                NoticeTask(this, msg, ToastType.ERROR, 2400L, 0).run()
            }
        } else {
            try {
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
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

