// Left out of the build from src/main/java/unnamed/HighlightRunnable.java: kinds 0 and default are media3 library lambdas calling obfuscated members (EventDispatcher.e, PreloadMediaSource.d); kind 2 (a view-once download's empty body) uses DownloadTracker/DownloadState, which are EphemeralFileCache/DownloadStatus under other names, but the view-once download (EphemeralDownloadTask, written from its caller) reports its failures through DownloadResultTask; no caller builds kinds 0, 2 or the default
      case 0:
         /**
          * Kind 0 passes value straight to the audio event dispatcher.
          */
         AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, value);
         return;
      case 2: {
         // A target that is not a StringCallback throws ClassCastException here, before the status
         // is changed.
         StringCallback callback = (StringCallback) target;
         // The download is marked FAILED before the callback gets the error text.
         DownloadTracker.updateStatus(value, 0, DownloadState.FAILED, null);
         // The callback gets fixed text rather than an exception. The failing download is
         // identified only by value in the status update above.
         callback.invoke("Empty response body");
         return;
      }
      // Any kind other than 0–3 goes to PreloadMediaSource.
      default:
         PreloadMediaSource.d((PreloadMediaSource) target, value);
         return;
