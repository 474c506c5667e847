/*
 * MediaPlayer prepared callback shared by three screens, chosen by the type byte: a music picker
 * preview, the video trim studio, and the pulse viewer. Each branch casts owner and payload to its
 * screen's types, sets the volume, starts playback, and updates that screen's state and views. The
 * studio branch also sets up trim bounds and thumbnails, and the viewer branch launches a
 * coroutine that is given the current progress segment. A missing binding or adapter raises
 * Kotlin's uninitialized-property exception.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.databinding.ActivityPulseViewerBinding;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;

import java.util.ArrayList;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   /**
    * 0 is the music picker, 1 is the studio, and any other value is the viewer; the types of owner
    * and payload follow it.
    */
   public final byte type;
   public final Object owner;
   public final Object payload;

    public VideoPreparedListener(Object one, Object two, byte type) {
      this.type = type;
      this.owner = one;
      this.payload = two;
   }

    @Override
    public final void onPrepared(MediaPlayer preparedPlayer) {
        byte type = this.type;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (type) {
            case 0 -> {
                MusicPickerSheet sheet = (MusicPickerSheet) owner;
                PulseMusicTrack track = (PulseMusicTrack) payload;
                Log.d("PulseMusicPicker", "onPrepared fired, currentlyPlayingId=" + sheet.currentTrackUrl + ", track.id=" + track.getId());
                // Playback starts only if the sheet still points at this track. If currentTrackUrl
                // changed before preparation finished, the prepared player is left stopped.
                if (Intrinsics.areEqual(sheet.currentTrackUrl, track.getId())) {
                    preparedPlayer.setVolume(1.0F, 1.0F);
                    preparedPlayer.start();
                    Log.d("PulseMusicPicker", "mp.start() called, isPlaying=" + preparedPlayer.isPlaying());
                    RecyclerView.Adapter adapter = sheet.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    // Rebinds every row once playback has started.
                    adapter.notifyDataSetChanged();
                }

                return;
            }
            case 1 -> {
                PulseStudioActivity studio = (PulseStudioActivity) owner;
                PulseStudioItem item = (PulseStudioItem) payload;
                // The prepared player is kept on the activity, and its volume follows the studio's
                // muted flag.
                studio.mediaPlayer = preparedPlayer;
                if (studio.muted) {
                    preparedPlayer.setVolume(0.0F, 0.0F);
                } else {
                    preparedPlayer.setVolume(1.0F, 1.0F);
                }

                item.durationMs = preparedPlayer.getDuration();
                long maxDurationMs = studio.getMaxDurationMs();
                // A trimEndMs of zero or less means no trim has been set yet, so the range becomes
                // 0 to min(duration, cap). Example: a 90000 ms video with a 60000 ms cap gets 0 to
                // 60000.
                if (item.trimEndMs <= 0L) {
                    item.trimStartMs = 0L;
                    item.trimEndMs = Math.min(item.durationMs, maxDurationMs);
                }

                // Videos longer than the cap are marked trimmed and the studio is flagged saved,
                // whether or not the trim was set just now.
                if (item.durationMs > maxDurationMs) {
                    item.trimmed = true;
                    studio.saved = true;
                }

                // The item's trim range and duration are copied onto the studio before the
                // duration label is refreshed.
                studio.trimStartMs = item.trimStartMs;
                studio.trimEndMs = item.trimEndMs;
                studio.durationMs = item.durationMs;
                studio.updateTrimDurationLabel();
                Uri videoUri = item.uri;
                ActivityPulseStudioBinding binding = studio.binding;
                if (binding != null) {
                    binding.layoutThumbnails.removeAllViews();
                    // Old thumbnails are cleared first; frames are then extracted on
                    // Dispatchers.IO in the activity's lifecycle scope, using a fresh retriever.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(studio), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoFrameExtractCoroutine(retriever, studio, videoUri, null));
                    binding = studio.binding;
                    if (binding != null) {
                        // Posting to the filmstrip container runs TaggedRunnable variant 8 once
                        // the view's queue reaches it, after this callback.
                        binding.filmstripContainer.post(new TaggedRunnable(binding.filmstripContainer, studio, (byte) 8));
                        binding = studio.binding;
                        if (binding != null) {
                            // The preview starts at the trim start, and the play button is hidden
                            // (8 is View.GONE) because playback is already running.
                            binding.videoPreview.seekTo((int) studio.trimStartMs);
                            binding = studio.binding;
                            if (binding != null) {
                                binding.videoPreview.start();
                                binding = studio.binding;
                                if (binding != null) {
                                    binding.btnPlayPause.setVisibility(8);
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // binding is re-read before each use; a null at any step throws
                    // UninitializedPropertyAccessException, and throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default -> {
                PulseViewerActivity viewer = (PulseViewerActivity) owner;
                PulseItem pulse = (PulseItem) payload;
                ActivityPulseViewerBinding binding = viewer.binding;
                if (binding != null) {
                    // Hides the loading indicator and the photo (8 is View.GONE) and shows the
                    // video view (0 is View.VISIBLE).
                    binding.pbMediaLoading.setVisibility(8);
                    binding = viewer.binding;
                    if (binding != null) {
                        binding.videoPulse.setVisibility(0);
                        binding = viewer.binding;
                        if (binding != null) {
                            binding.ivPulsePhoto.setVisibility(8);

                            // setRenderEffect needs API 31; catching LinkageError as well keeps
                            // older platforms, where the method is missing, from crashing.
                            try {
                                binding = viewer.binding;
                                if (binding != null) {
                                    binding.ivPulsePhoto.setRenderEffect(null);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } catch (Exception | LinkageError ignored) {
                            }

                            // The player is stored before the speed is applied, because the speed
                            // is set through viewer.player, not the local reference.
                            viewer.player = preparedPlayer;
                            if (pulse.isMuted()) {
                                preparedPlayer.setVolume(0.0F, 0.0F);
                            } else {
                                preparedPlayer.setVolume(1.0F, 1.0F);
                            }

                            MediaPlayer currentPlayer;
                            // If the player rejects the speed, the exception is ignored and
                            // playback still starts below.
                            try {
                                PlaybackParams params = new PlaybackParams();
                                params.setSpeed(viewer.playbackSpeed);
                                currentPlayer = viewer.player;
                                if (currentPlayer != null) {
                                    currentPlayer.setPlaybackParams(params);
                                }
                            } catch (Exception ignored) {
                            }

                            preparedPlayer.start();
                            ArrayList segments = viewer.segmentViews;
                            int index = viewer.pulseIndex;
                            // getOrNull returns null when pulseIndex is outside segmentViews, in
                            // which case no progress coroutine is launched.
                            View segment = (View) CollectionsKt.getOrNull(segments, index);
                            if (segment != null) {
                                ViewParent parent = segment.getParent();
                                View parentView;
                                if (parent instanceof View) {
                                    parentView = (View) parent;
                                } else {
                                    parentView = null;
                                }

                                if (parentView != null) {
                                    // Durations under one second are raised to 1000 ms: 400
                                    // becomes 1000, and so does -1, which MediaPlayer reports when
                                    // the duration is unknown.
                                    int duration = preparedPlayer.getDuration();
                                    if (duration < 1000) {
                                        duration = 1000;
                                    }

                                    // The coroutine runs in the activity's lifecycle scope with no
                                    // added context, and its Job is kept in mediaJob.
                                    viewer.mediaJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatMessageEditOrPulse(viewer, duration, segment, parentView, null));
                                }
                            }

                            return;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
