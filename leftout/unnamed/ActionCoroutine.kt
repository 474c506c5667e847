// Left out of the build from src/main/java/unnamed/ActionCoroutine.kt: top-level functions no code calls, whose host types (SearchHost, GroupMembersFragment, DownloadItem/DownloadHelper, UriPickerHost, MediaGridAdapter, AutoRefreshHost, ProfileOptionsSheet/ProfileOption, UserAudienceBottomSheet) exist nowhere (G5)
suspend fun debouncedSearch(host: SearchHost, query: String) {
    // If the calling job is cancelled during this delay the search never runs, which is what
    // debounces rapid typing.
    delay(250L)
    host.runSearch(query)
}

suspend fun addMembers(fragment: GroupMembersFragment, usernames: ArrayList<String>) {
    val result = fragment.repository.addGroupMembers(fragment.groupId, usernames)
    if (result.isSuccess) {
        ErrorNotifier.showToast(fragment.requireContext(), "Members added! 👥", ToastType.SUCCESS)
        fragment.loadMembers()
    }
    // The error is read separately from the success branch; on success exceptionOrNull is null, so
    // only one toast is shown.
    val error = result.exceptionOrNull()
    if (error != null) {
        ErrorNotifier.showToast(fragment.requireContext(), error.message ?: "Failed to add members", ToastType.ERROR)
    }
}

suspend fun startDownload(context: Context, item: DownloadItem) =
    DownloadHelper.start(context, item.id, item.url, null, false)

suspend fun handlePickedUri(host: UriPickerHost, uri: Uri) {
    host.handler.handleUri(uri)
}

suspend fun resolveVideoDuration(url: String, adapter: MediaGridAdapter) {
    try {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(url, HashMap())
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        // Release is skipped if extraction throws, since the catch below does not release the
        // retriever.
        retriever.release()
        // A missing, unparsable or zero duration is not cached, so the lookup can be retried
        // later.
        if (durationMs > 0) {
            adapter.durationCache[url] = durationMs
            withContext(Dispatchers.Main) {
                adapter.onDurationResolved(url)
            }
        }
    } catch (e: Exception) {
    }
}

suspend fun CoroutineScope.refreshEveryMinute(host: AutoRefreshHost) {
    while (isActive) {
        // The first refresh happens one minute after the loop starts, not immediately.
        delay(60_000L)
        host.refresh(true)
    }
}

suspend fun saveProfileOption(sheet: ProfileOptionsSheet, option: ProfileOption) {
    try {
        val request = UpdateProfileRequest(
            null, null, null, null, null, null, null, null, null, null, null,
            option.value
        )
        sheet.repository.updateProfile(request)
    } catch (e: Exception) {
    }
}

suspend fun loadAudience(sheet: UserAudienceBottomSheet, username: String) {
    try {
        val response = withContext(Dispatchers.IO) { sheet.fetchAudience(username) }
        // Only a successful response whose status field is "success" replaces the list; anything
        // else empties it and resets the filter.
        if (response.isSuccessful && response.body()?.status == "success") {
            val users = response.body()?.users ?: emptyList()
            sheet.audienceUsers.clear()
            sheet.audienceUsers.addAll(users)
            // The current search text is reapplied so the new list stays filtered as the user
            // typed.
            sheet.filterAudience(sheet.binding!!.etSearchAudience.text?.toString() ?: "")
        } else {
            sheet.audienceUsers.clear()
            sheet.filterAudience("")
        }
    } catch (e: Exception) {
        sheet.audienceUsers.clear()
        sheet.filterAudience("")
    } finally {
        // The progress bar is hidden in every outcome, including failures.
        sheet.binding!!.progressBarAudience.visibility = View.GONE
    }
}
