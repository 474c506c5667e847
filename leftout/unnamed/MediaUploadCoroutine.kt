// Left out of the build from src/main/java/unnamed/MediaUploadCoroutine.kt: kind 8 case (no caller launches kind 8; ResultHolder and its source.awaitValue() exist nowhere, a library Deferred-await lambda)
        8 -> awaitPending(target as ResultHolder)
    /**
     * Suspends until holder.source yields a value and returns it untyped; kind 8 supplies the
     * launch target as the holder.
     */
    private suspend fun awaitPending(holder: ResultHolder): Any? = holder.source.awaitValue()
// (FB) Left out: kind 9 case (no caller launches kind 9; MediaLinksDocsActivity loads through ActivityBackgroundTask kind 1; ChatRepository.getMediaLinksDocs exists nowhere)
        9 -> fetchMediaLinksDocs(target as MediaLinksDocsActivity)
    /**
     * activity.targetUser fills both parameters of getMediaLinksDocs, and whatever the helper
     * returns is passed back as is.
     */
    private suspend fun fetchMediaLinksDocs(activity: MediaLinksDocsActivity): Any? =
        activity.helper.getMediaLinksDocs(activity.targetUser, activity.targetUser)
