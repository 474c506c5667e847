// Left out of the build from src/main/java/unnamed/ActionCoroutine.kt: top-level functions no code calls. DownloadItem/DownloadHelper, UriPickerHost, MediaGridAdapter and AutoRefreshHost exist nowhere. saveProfileOption is ActionCoroutine kind 23 (ProfileOptionsSheet/ProfileOption are SettingsFragment/VipThemeInfo under other names: the VIP theme saved to the profile), but only Callback2 kind 18 launches kind 23 and nothing builds Callback2 kind 18 (G5). (debouncedSearch is built in ChatSearchCoroutine.kt with SearchHost as ForwardPickerFragment; loadAudience is built, UserAudienceBottomSheet being AudienceSheetFragment)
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
                        // A file matches if its name holds the message id as a whole number (no
                        // digit next to it), or equals the message's file name exactly; a blank
                        // file name never matches, so it cannot remove unrelated files.
                        if (Regex("(?<![0-9])$idText(?![0-9])").containsMatchIn(file.name) ||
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

