// Left out of the build from src/main/java/unnamed/MultiplexCallback.java: library lambda members (media3 ListenerSet/Consumer, datatransport event store, FCM/upload task callbacks, WebRTC VideoSink/SamplesReadyCallback) calling obfuscated library internals; no app code uses these variants (the app only builds variant 7, window insets)
public final class MultiplexCallback implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, CriticalWork, GuardedTask, Consumer, WindowInsetsListener3, MenuClickListener, VideoSink, OnCompleteListener, JavaAudioDeviceModule.SamplesReadyCallback {
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 5:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                break;
            default:
                ((i21) this.target).a((CuesWithTiming) obj);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) obj);
                break;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.target, (Player.Listener) obj);
                break;
        }
    }

    @Override
    public Object execute() {
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 8:
                // Variant 8 clears the dropped-event log and stamps the upload time in a single
                // transaction, so either both changes happen or neither does.
                EventChannel store = (EventChannel) ((EventDispatcher) target).eventStore;
                SQLiteDatabase sQLiteDatabase = store.getDatabase();
                sQLiteDatabase.beginTransaction();
                try {
                    sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    // Without this call, endTransaction in the finally block rolls back both
                    // statements.
                    sQLiteDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    sQLiteDatabase.endTransaction();
                }
            default:
                AnalyticsHolder holder = (AnalyticsHolder) target;
                // Any variant other than 8 schedules every event target that the query returns,
                // each with the arguments 1 and false.
                Iterator it = ((Iterable) ((EventChannel) holder.store).query(new BindingErrorReporter((byte) 25))).iterator();
                while (it.hasNext()) {
                    ((ConnectivityHolder) holder.scheduler).schedule((EventTarget) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The task result is never checked, so each branch runs whether the task succeeded or
        // failed.
        switch (this.variant) {
            case 10:
                LifecycleScopes.completeWakefulIntent((Intent) this.target);
                break;
            case 12:
                ((UploadInfo) this.target).completionSource.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override // org.webrtc.VideoSink
    public final void onFrame(VideoFrame videoFrame) {
        VideoSource.c((VideoSource) this.target, videoFrame);
    }

    @Override // org.webrtc.audio.JavaAudioDeviceModule.SamplesReadyCallback
    public final void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        WebRtcManager.forwardAudioSamples((WebRtcManager) this.target, audioSamples);
    }

