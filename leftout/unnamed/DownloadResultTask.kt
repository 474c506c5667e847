// Left out of the build from src/main/java/unnamed/DownloadResultTask.kt: media3 library lambda case (kind 1+) calling the obfuscated VideoRendererEventListener.EventDispatcher.j; no app code builds that kind
            else -> {
                // Every kind not matched by an earlier branch lands here. It passes callback,
                // payload and downloadId, in that order, to the video event dispatcher.
                VideoRendererEventListener.EventDispatcher.j(
                    callback as VideoRendererEventListener.EventDispatcher,
                    payload,
                    downloadId
                )
            }
