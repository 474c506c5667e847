// Left out of the build from src/main/java/unnamed/ActionCoroutine.kt: top-level functions no code calls, whose host types (SearchHost, DownloadItem/DownloadHelper, UriPickerHost, MediaGridAdapter, AutoRefreshHost, ProfileOptionsSheet/ProfileOption, UserAudienceBottomSheet) exist nowhere (G5)
suspend fun debouncedSearch(host: SearchHost, query: String) {
    // If the calling job is cancelled during this delay the search never runs, which is what
    // debounces rapid typing.
    delay(250L)
    host.runSearch(query)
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

// (FA) Left out: top-level functions no code calls, which use ChatActivity.sendMediaMessage / deleteLocalMedia / onMessageMediaCleared / repository.settings that exist nowhere
suspend fun insertKeyboardMedia(activity: ChatActivity, uri: Uri) {
    try {
        // When the resolver cannot report a type the content is assumed to be WebP, which also
        // picks the .webp extension below.
        val type = activity.contentResolver.getType(uri) ?: "image/webp"
        val extension = when {
            type.contains("gif", ignoreCase = true) -> ".gif"
            type.contains("png", ignoreCase = true) -> ".png"
            type.contains("jpeg", ignoreCase = true) || type.contains("jpg", ignoreCase = true) -> ".jpg"
            else -> ".webp"
        }
        // The timestamp keeps names unique between insertions so an earlier file is not
        // overwritten while still being sent.
        val file = File(activity.cacheDir, "kboard_media_" + System.currentTimeMillis() + extension)
        activity.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output, 8192)
            }
        }
        // If the stream could not be opened or nothing was copied, no message is sent and the
        // empty file is left in the cache.
        if (file.exists() && file.length() > 0) {
            val path = Uri.fromFile(file).toString()
            withContext(Dispatchers.Main) {
                activity.sendMediaMessage(path)
            }
        }
    } catch (e: Throwable) {
        Log.e("ChatActivity", "Failed to handle keyboard sticker insertion: ${e.message}", e)
    }
}

suspend fun deleteMessageMedia(message: ChatMessage, context: Context) {
    val paths = listOfNotNull(
        message.imagePath,
        message.videoPath,
        message.audioPath,
        message.filePath,
        message.videoThumbnail
    )
    for (path in paths) {
        deleteLocalMedia(path)
    }
    // Sweep app media folders for leftovers belonging to this message
    try {
        val dirs = listOf(
            File(context.filesDir, "voice_notes"),
            File(context.filesDir, "media"),
            File(context.cacheDir, "media"),
            File(context.cacheDir, "audio_cache")
        )
        for (dir in dirs) {
            if (dir.exists() && dir.isDirectory) {
                val idText = message.id.toString()
                val fileName = message.fileName
                // listFiles returns null when the directory cannot be read, which is skipped
                // rather than treated as an error.
                val files = dir.listFiles()
                if (files != null) {
                    for (file in files) {
                        // A file matches if its name contains the message id anywhere, or equals
                        // the message's file name exactly; a blank file name never matches, so it
                        // cannot remove unrelated files.
                        if (file.name.contains(idText) ||
                            (fileName != null && !fileName.isBlank() && file.name == fileName)
                        ) {
                            try {
                                val deleted = file.delete()
                                Log.d("ChatMediaCleanup", "Deleted candidate file: ${file.absolutePath}, success=$deleted")
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.w("ChatMediaCleanup", "Directory sweep error: ${e.message}")
    }
    // UI cleanup runs on the main thread after both the direct deletes and the sweep, whether or
    // not the sweep failed.
    withContext(Dispatchers.Main) {
        onMessageMediaCleared(message, context)
    }
}

fun setNotificationPreference(activity: NotificationsActivity, key: String, enabled: Boolean) {
    activity.repository.settings.setNotificationEnabled(key, enabled)
}

