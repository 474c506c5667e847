// Left out of the build from src/main/java/unnamed/MediaRetryUpload.java: reads of a Kotlin companion object (R8 leftover) that the Java MediaUploadManager does not have
                MediaUploadManagerCompanion companion = MediaUploadManager.Companion;
                    /**
                     * Each nested block reads MediaUploadManager.Companion again into its own
                     * local; companion2, companion3 and companion4 differ from companion only in
                     * name and scope.
                     */
                    MediaUploadManagerCompanion companion2 = MediaUploadManager.Companion;
                        MediaUploadManagerCompanion companion3 = MediaUploadManager.Companion;
                    MediaUploadManagerCompanion companion4 = MediaUploadManager.Companion;
