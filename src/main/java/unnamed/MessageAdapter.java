/*
 * Drives a RecyclerView chat list: each message becomes a sent row or a received row, depending on
 * whether currentUser sent it, and full binds are handed to the two holder types along with a date
 * header. Partial updates arrive as Set payloads of string keys, such as selection, progress,
 * status, countdown, highlight, reactions, translation and audio duration, and are patched onto
 * the bound views without a full rebind. The adapter shares one MediaPlayer across all voice
 * notes, tracked through playingUrl, playButton, waveformView and progressTicker. A RefreshTask is
 * posted to mainHandler on attach, or when the list holds a locked time capsule, and is cancelled
 * on detach. Multi-item media is drawn by bindAlbumGrid as a fanned card stack with batch upload
 * and download controls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageReceivedBinding;
import com.melroza.gc365.databinding.ItemMessageSentBinding;
import com.melroza.gc365.databinding.LayoutMediaAlbumGridBinding;
import com.melroza.gc365.ui.views.WaveformView;
import com.melroza.gc365.webrtc.CallSignalingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Pair;
import android.text.method.LinkMovementMethod;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

/**
 * Items are ChatMessage objects. Row type 1 is a message sent by currentUser and type 2 is any
 * other message, and onCreateViewHolder maps them to MessageViewHolder and
 * ReceivedMessageViewHolder.
 */
public final class MessageAdapter extends ListAdapter {
    public static final ConcurrentHashMap sharedCache = new ConcurrentHashMap<>();
    /**
     * A single static diff callback is shared by every adapter instance and handed to ListAdapter
     * in the constructor. The payload sets that reach the three-argument onBindViewHolder are
     * expected to come from it.
     */
    public static final ChatItemDiffCallback DIFF_CALLBACK = new ChatItemDiffCallback((byte) 4);

    /**
     * The listener and handler fields below are public and not set by the constructor.
     * onSelectionCountChanged is null-checked before use in toggleSelection.
     */
    public ChatListener listener;
    public ChatActionHandler onLongPress;
    public ChatActionHandler2 onAction;
    public ChatActionHandler onSelectionCountChanged;
    /**
     * Used by resolveBubbleTheme only when it is non-null and non-blank. Otherwise the theme is
     * read from SharedPreferences.
     */
    public String themeName;
    public String speakingMessageId;
    /**
     * Id of the row to pulse. The PAYLOAD_HIGHLIGHT branch scales up only the row whose id matches
     * it, and resets every other row to scale 1.
     */
    public Long highlightedId;
    /**
     * Countdown task for the main handler. A non-null value means it is already posted, which is
     * what stops startCountdownRefreshIfNeeded and onAttachedToRecyclerView from scheduling it
     * twice.
     */
    public RefreshTask refreshTask;
    /**
     * The one player shared by all voice-note rows. togglePlayback and stopPlayback replace or
     * release it, and stopPlayback leaves it null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * URL of the clip loaded in mediaPlayer. togglePlayback compares it with the requested URL to
     * decide between pause/resume and starting a new clip, and stopPlayback clears it.
     */
    public String playingUrl;
    /**
     * UI of the row that is playing. onViewRecycled drops these references when that row's views
     * are recycled, so a later stopPlayback cannot repaint a reused row.
     */
    public ImageButton playButton;
    public WaveformView waveformView;
    public ProgressTicker progressTicker;
    public final String currentUser;
    public final ChatActionHandler onItemClick;
    public final ChatActionHandler2 mediaCallback;
    public final ChatCallbacks downloadHandler;
    public final ChatMediaHandler uploadHandler;
    public final ChatActionHandler onTapReaction;
    public final ChatCallbacks retryHandler;
    public final ChatCallbacks deleteHandler;
    /**
     * Ids of the selected messages. A LinkedHashSet keeps selection order, but getSelectedMessages
     * still returns the messages in list order.
     */
    public final LinkedHashSet selectedIds;
    /**
     * Both handlers post to the main looper. mainHandler carries the countdown RefreshTask and
     * playbackHandler carries the playback progress ticker, so cancelling one never touches the
     * other.
     */
    public final Handler mainHandler;
    public final Handler playbackHandler;
    /**
     * Audio durations in milliseconds, keyed by the same URL string that the
     * PAYLOAD_AUDIO_DURATION branch resolves. A key is present only once a duration is known.
     */
    public final ConcurrentHashMap durationsMs;
    /**
     * URLs whose duration lookup has already been launched. Synchronized because add is the gate
     * in loadAudioDuration and may be called from several threads.
     */
    public final Set pendingDownloads;
    public final List speedOptions;
    public final Map speedLabels;
    /**
     * Speed applied to the shared player each time it starts or resumes, 1.0 by default.
     */
    public float playbackSpeed;

    public MessageAdapter(String currentUser, ChatActionHandler onItemClick, ChatActionHandler2 mediaCallback,
            ChatCallbacks downloadHandler, ChatMediaHandler uploadHandler, ChatActionHandler onTapReaction,
            ChatCallbacks retryHandler, ChatCallbacks deleteHandler) {
        super(DIFF_CALLBACK);
        this.currentUser = currentUser;
        this.onItemClick = onItemClick;
        this.mediaCallback = mediaCallback;
        this.downloadHandler = downloadHandler;
        this.uploadHandler = uploadHandler;
        this.onTapReaction = onTapReaction;
        this.retryHandler = retryHandler;
        this.deleteHandler = deleteHandler;
        this.selectedIds = new LinkedHashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.playbackHandler = new Handler(Looper.getMainLooper());
        this.durationsMs = new ConcurrentHashMap<>();
        this.pendingDownloads = Collections.synchronizedSet(new HashSet<>());
        // Each Pair maps one of the speeds in speedOptions to its display label. The same
        // Float instances are used for both, so the label map is keyed by exactly the values in
        // the option list.
        Pair[] labels = new Pair[4];
        Float[] speeds = new Float[4];
        Float half = speeds[0] = 0.5F;
        Float normal = speeds[1] = 1.0F;
        Float oneAndHalf = speeds[2] = 1.5F;
        Float twice = speeds[3] = 2.0F;
        this.speedOptions = CollectionsKt.listOf(speeds);
        labels[0] = new Pair(half, "0.5x");
        labels[1] = new Pair(normal, "1x");
        labels[2] = new Pair(oneAndHalf, "1.5x");
        labels[3] = new Pair(twice, "2x");
        this.speedLabels = MapsKt.mapOf(labels);
        this.playbackSpeed = 1.0F;
    }

    /**
     * Sets the speed on an existing player, reusing its current PlaybackParams so that other
     * settings are kept, or a fresh instance if none is returned. A null player is ignored, and
     * any exception from the platform is swallowed, so a speed change can silently fail to take
     * effect.
     */
    public static void applyPlaybackSpeed(MediaPlayer player, float speed) {
        if (player != null) {
            try {
                PlaybackParams playbackParams = player.getPlaybackParams();
                if (playbackParams == null) {
                    playbackParams = new PlaybackParams();
                }
                playbackParams.setSpeed(speed);
                player.setPlaybackParams(playbackParams);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Thumbnail source order: local URI, then the thumbnail path, image path, video thumbnail,
     * video path and finally file path. The first non-null value wins. For a video message with
     * only videoThumbnail and videoPath set, the thumbnail is used.
     */
    public static final void loadMediaThumbnail(Context context, ChatMessage message, ImageView view) {
        String path = message.getLocalUri();
        if (path == null) {
            path = message.getThumbnailPath();
            if (path == null) {
                path = message.getImagePath();
                if (path == null) {
                    path = message.getVideoThumbnail();
                    if (path == null) {
                        path = message.getVideoPath();
                        if (path == null) {
                            path = message.getFilePath();
                        }
                    }
                }
            }
        }
        // A full server URL is preferred when ApiClient can build one. Otherwise the raw path, for
        // example a local URI, is handed to Glide through MessageContentHelper.toGlideModel.
        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(path);
        String source = fullMediaUrl != null ? fullMediaUrl : path;
        Glide.with(context).load(MessageContentHelper.toGlideModel(source)).into(view);
    }

    /**
     * Zero or negative seconds means the capsule is open and returns the unlocked text. Otherwise
     * the largest non-zero unit decides the format. For 90061 s that is 1 day, 1 h, 1 m and 1 s,
     * so the days form is used. For 3725 s it is 0 days and 1 h, giving the hours form "01h 02m
     * 05s". Under an hour only minutes and seconds are shown.
     */
    public static String formatCapsuleCountdown(long seconds) {
        if (seconds <= 0L) {
            return "\ud83d\udd13 Unlocked";
        }
        long days = seconds / 86400L;
        // The remainders split the total into units. For hours, 90061 % 86400 = 3661 and 3661 /
        // 3600 = 1. Minutes take the remainder of a full hour, and seconds the remainder of a
        // minute.
        long hours = seconds % 86400L / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        if (days > 0L) {
            return String.format(Locale.getDefault(), "\u23f3 %02dd %02dh %02dm %02ds", days, hours, minutes, secs);
        }
        if (hours > 0L) {
            return String.format(Locale.getDefault(), "\u23f3 %02dh %02dm %02ds", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "\u23f3 %02dm %02ds", minutes, secs);
    }

    /**
     * Integer division drops the milliseconds, so 75500 ms becomes 75 s and then "1:15". Negative
     * input shows as "0:00". Minutes are not wrapped into hours, so 3725000 ms shows as "62:05".
     */
    public static String formatDuration(int millis) {
        int totalSeconds = millis / 1000;
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    }

    /**
     * Called each time ListAdapter commits a new list. This checks whether the new contents need
     * the per-second countdown refresh.
     */
    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        startCountdownRefreshIfNeeded();
    }

    /**
     * Fills the fanned album card for a message group of at least two items. Fewer than two leaves
     * the binding untouched. It sets the title, the count pill, up to three thumbnails, the
     * overlay time and ticks, the batch upload overlay, the click handlers and the download-all
     * button. items is expected to hold ChatMessage objects.
     */
    public final void bindAlbumGrid(LayoutMediaAlbumGridBinding binding, List items, boolean outgoing) {
        int size = items.size();
        if (size < 2) {
            return;
        }
        Context context = binding.getRoot().getContext();
        // The masked uiMode bits select night mode, which gets a light translucent stroke. Day
        // mode gets a dark one, and all three fan cards share the same colour.
        int strokeColor = Color.parseColor((context.getResources().getConfiguration().uiMode & 0x30) == 32
                ? "#44FFFFFF" : "#33000000");
        binding.cardFanFront.setStrokeColor(strokeColor);
        binding.cardFanMiddle.setStrokeColor(strokeColor);
        binding.cardFanBack.setStrokeColor(strokeColor);
        // Clipping to the outline keeps each thumbnail inside its card's rounded corners while the
        // card is rotated.
        binding.cardFanFront.setClipToOutline(true);
        binding.cardFanMiddle.setClipToOutline(true);
        binding.cardFanBack.setClipToOutline(true);
        Iterable<ChatMessage> messages = (Iterable<ChatMessage>) items;

        // The label says videos only when every item is a video. One image in the group makes the
        // whole album read as images.
        boolean allVideos = true;
        for (ChatMessage item : messages) {
            if (!item.isVideoMessage()) {
                allVideos = false;
                break;
            }
        }
        String noun;
        if (allVideos) {
            noun = size == 1 ? "video" : "videos";
        } else {
            noun = size == 1 ? "image" : "images";
        }

        // For outgoing albums the title is "You sent N …". For incoming albums it is the first
        // item's sender first name, for example "Maria sent 3 images", or "You received N …" when
        // no usable first name exists.
        String title;
        if (outgoing) {
            title = "You sent " + size + " " + noun;
        } else {
            ChatMessage first = (ChatMessage) CollectionsKt.firstOrNull(items);
            String senderFullName;
            String fullName;
            if (first != null && (senderFullName = first.getSenderFullName()) != null) {
                fullName = StringsKt.trim(senderFullName).toString();
            } else {
                fullName = null;
            }
            String firstName = "";
            if (fullName == null) {
                fullName = "";
            }
            String effectiveSender;
            String sender;
            if (first != null && (effectiveSender = first.getEffectiveSender()) != null) {
                sender = StringsKt.trim(effectiveSender).toString();
            } else {
                sender = null;
            }
            if (sender == null) {
                sender = "";
            }
            // The full name is used only when it is non-blank and differs, ignoring case, from the
            // effective sender. A full name "maria lopez" with sender "mlopez" yields the first
            // word "maria", which is later capitalised to "Maria".
            if (!StringsKt.isBlank(fullName) && !fullName.equalsIgnoreCase(sender)) {
                String firstPart = (String) CollectionsKt.firstOrNull(new Regex("\\s+").split(fullName, 0));
                String trimmedFirst = firstPart != null ? StringsKt.trim(firstPart).toString() : null;
                if (trimmedFirst != null) {
                    firstName = trimmedFirst;
                }
                if (!StringsKt.isBlank(firstName) && !firstName.equalsIgnoreCase(sender)) {
                    // Capitalize the first letter of the sender's first name
                    if (firstName.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char firstChar = firstName.charAt(0);
                        String head;
                        // Only lowercase initials are changed. When upper-casing produces more
                        // than one character, the first is kept and the rest lowercased. Otherwise
                        // the title-case form is used when it matches the root-locale upper case.
                        if (Character.isLowerCase(firstChar)) {
                            Locale locale = Locale.getDefault();
                            head = String.valueOf(firstChar).toUpperCase(locale);
                            if (head.length() > 1) {
                                if (firstChar != '\u0149') {
                                    char headFirst = head.charAt(0);
                                    String rest = head.substring(1).toLowerCase(Locale.ROOT);
                                    head = headFirst + rest;
                                }
                            } else {
                                String rootUpper = String.valueOf(firstChar).toUpperCase(Locale.ROOT);
                                if (head.equals(rootUpper)) {
                                    head = String.valueOf(Character.toTitleCase(firstChar));
                                }
                            }
                        } else {
                            head = String.valueOf(firstChar);
                        }
                        firstName = builder.append((Object) head).append(firstName.substring(1)).toString();
                    }
                } else {
                    // A first name that is blank or equal to the sender falls back to the "You
                    // received" title.
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            title = firstName != null ? firstName + " sent " + size + " " + noun
                    : "You received " + size + " " + noun;
        }
        binding.tvAlbumCountTitle.setText(title);
        // The title text is set but the view is hidden (GONE), and the count pill is shown
        // instead. The pill always starts at "1/N" because the front card is the first item.
        binding.tvAlbumCountTitle.setVisibility(8);
        binding.badgeAlbumCountPill.setVisibility(0);
        binding.tvAlbumStackCount.setText("1/" + size);
        // Offsets below are in dp, multiplied by screen density. At density 3.0, 6 dp becomes 18
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        // The front card is reset to neutral position, rotation and alpha because a recycled
        // binding may carry values from another layout. Its elevation of 8 dp keeps it above the
        // middle card at 4 dp and the back card at 2 dp.
        ChatMessage front = (ChatMessage) items.get(0);
        binding.cardFanFront.setTranslationX(0.0F);
        binding.cardFanFront.setTranslationY(0.0F);
        binding.cardFanFront.setRotation(0.0F);
        binding.cardFanFront.setAlpha(1.0F);
        binding.cardFanFront.setCardElevation(8.0F * density);
        loadMediaThumbnail(context, front, binding.ivAlbum3);
        if (front.isVideoMessage()) {
            binding.badgeAlbumVideoFront.setVisibility(0);
            String videoDuration = front.getVideoDuration();
            // The front video badge shows the message's duration text, or the word "Video" when
            // none is known.
            binding.tvAlbumVideoDurationFront.setText(videoDuration == null ? "Video" : videoDuration);
        } else {
            binding.badgeAlbumVideoFront.setVisibility(8);
        }
        binding.layoutAlbumOverlayMeta.setVisibility(0);
        String displayTime = front.getDisplayTime();
        // A blank display time is shown as "Now". Ticks appear only on outgoing albums.
        binding.tvAlbumOverlayTime.setText(StringsKt.isBlank(displayTime) ? "Now" : displayTime);
        binding.tvAlbumOverlayTicks.setVisibility(outgoing ? 0 : 8);
        // The double tick is shown only when every item in the group has send status "read". A
        // single unread item drops the overlay to one tick.
        boolean allRead = true;
        for (ChatMessage item : messages) {
            if (!Intrinsics.areEqual(item.getSendStatus(), "read")) {
                allRead = false;
                break;
            }
        }
        binding.tvAlbumOverlayTicks.setText(allRead ? "\u2713\u2713" : "\u2713");
        // With two items only the middle card is used. It sits 6 dp to one side and 5 dp up,
        // tilted 2.8°, and the signs flip between outgoing and incoming so the fan opens away from
        // the bubble edge.
        if (size == 2) {
            binding.cardFanBack.setVisibility(8);
            binding.cardFanMiddle.setVisibility(0);
            float offsetX = (outgoing ? -6.0F : 6.0F) * density;
            float rotation = outgoing ? -2.8F : 2.8F;
            binding.cardFanMiddle.setTranslationX(offsetX);
            binding.cardFanMiddle.setTranslationY(-5.0F * density);
            binding.cardFanMiddle.setRotation(rotation);
            binding.cardFanMiddle.setAlpha(0.96F);
            binding.cardFanMiddle.setCardElevation(density * 4.0F);
            loadMediaThumbnail(context, (ChatMessage) items.get(1), binding.ivAlbum2);
        } else {
            // With three or more items the middle card goes 5.5 dp to one side and 4 dp up, and
            // the back card 5.5 dp to the opposite side and 7 dp up. Their tilts of 2.4° and 2.6°
            // go in opposite directions.
            binding.cardFanMiddle.setVisibility(0);
            float middleX = outgoing ? density * -5.5F : density * 5.5F;
            float middleRotation = outgoing ? -2.4F : 2.4F;
            binding.cardFanMiddle.setTranslationX(middleX);
            binding.cardFanMiddle.setTranslationY(-4.0F * density);
            binding.cardFanMiddle.setRotation(middleRotation);
            binding.cardFanMiddle.setAlpha(0.95F);
            binding.cardFanMiddle.setCardElevation(density * 4.0F);
            loadMediaThumbnail(context, (ChatMessage) items.get(1), binding.ivAlbum2);
            binding.cardFanBack.setVisibility(0);
            float backX = outgoing ? 5.5F * density : density * -5.5F;
            float backRotation = outgoing ? 2.6F : -2.6F;
            binding.cardFanBack.setTranslationX(backX);
            binding.cardFanBack.setTranslationY(-7.0F * density);
            binding.cardFanBack.setRotation(backRotation);
            binding.cardFanBack.setAlpha(0.88F);
            binding.cardFanBack.setCardElevation(density * 2.0F);
            // Since this branch needs size ≥ 3, the index is always 2. Items past the third are
            // never drawn, and only the pill count reflects them.
            loadMediaThumbnail(context, (ChatMessage) items.get(Math.min(2, size - 1)), binding.ivAlbum1);
        }
        // The first item's id identifies the whole group for the click, cancel and retry listeners
        // below.
        ChatMessage firstItem = (ChatMessage) CollectionsKt.firstOrNull(items);
        long id;
        if (firstItem != null) {
            id = firstItem.getId();
        } else {
            id = 0L;
        }
        // Pending and failed states are only checked for outgoing albums. Incoming albums always
        // reach the branch that hides the batch overlay.
        boolean anyPending = false;
        if (outgoing) {
            for (ChatMessage item : messages) {
                if (item.isPendingUpload()) {
                    anyPending = true;
                    break;
                }
            }
        }
        boolean anyFailed = false;
        if (outgoing) {
            for (ChatMessage item : messages) {
                if (item.isFailedUpload()) {
                    anyFailed = true;
                    break;
                }
            }
        }
        // While any item is uploading, the overlay shows the mean of the items' progress values,
        // each clamped to 0..100 and truncated. Items at 40, 100 and 0 give 140 / 3 = 46.67, shown
        // as 46. Tapping the overlay or the bar invokes the cancel listener.
        if (anyPending) {
            binding.layoutBatchProgressOverlay.setVisibility(0);
            binding.pbBatchUpload.setState(DownloadState2.DOWNLOADING);
            ArrayList progresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
            for (ChatMessage item : messages) {
                progresses.add(Integer.valueOf(RangesKt.coerceIn(item.getUploadProgress(), 0, 100)));
            }
            int averageProgress = (int) CollectionsKt.averageOfInt(progresses);
            binding.pbBatchUpload.setProgress(averageProgress, false);
            MediaMenuClickListener cancelListener = new MediaMenuClickListener(this, id, items, (byte) 0);
            binding.layoutBatchProgressOverlay.setOnClickListener(cancelListener);
            binding.pbBatchUpload.setOnClickListener(cancelListener);
        } else {
            // Offer a batch retry only when none of the items already reached the server
            boolean showRetry = false;
            // Scanning stops at the first item that has status sent, delivered or read, or whose
            // image path already starts with "uploads/". Either one cancels the retry offer.
            if (anyFailed) {
                showRetry = true;
                for (ChatMessage item : messages) {
                    if (Intrinsics.areEqual(item.getSendStatus(), "sent")
                            || Intrinsics.areEqual(item.getSendStatus(), "delivered")
                            || Intrinsics.areEqual(item.getSendStatus(), "read")) {
                        showRetry = false;
                        break;
                    }
                    String imagePath = item.getImagePath();
                    if (imagePath != null && !StringsKt.isBlank(imagePath)) {
                        if (StringsKt.startsWith(item.getImagePath(), "uploads/", false)) {
                            showRetry = false;
                            break;
                        }
                    }
                }
            }
            if (showRetry) {
                binding.layoutBatchProgressOverlay.setVisibility(0);
                binding.pbBatchUpload.setState(DownloadState2.RETRY);
                MediaMenuClickListener retryListener = new MediaMenuClickListener(this, id, items, (byte) 1);
                binding.layoutBatchProgressOverlay.setOnClickListener(retryListener);
                binding.pbBatchUpload.setOnClickListener(retryListener);
            } else {
                // The overlay is hidden when nothing is uploading and retry is not offered, for
                // example when all items are sent or some failed but one already reached the
                // server.
                binding.layoutBatchProgressOverlay.setVisibility(8);
            }
        }
        // The front card, middle card and album root each get their own MediaAlbumClickListener,
        // told apart by the byte argument. The back card also gets the group size.
        binding.cardFanFront.setOnClickListener(new MediaAlbumClickListener(this, id, items, binding, (byte) 0));
        binding.cardFanMiddle.setOnClickListener(new MediaAlbumClickListener(this, id, items, binding, (byte) 1));
        binding.cardFanBack.setOnClickListener(new AlbumBackClickListener(this, id, items, size, binding));
        binding.cardMediaAlbumRoot.setOnClickListener(new MediaAlbumClickListener(this, id, items, binding, (byte) 2));
        // One long-press handler is shared by all four album views, so a long press anywhere on
        // the stack is handled the same way.
        LongPressHandler longPressHandler = new LongPressHandler(items, this, binding, (byte) 3);
        binding.cardFanFront.setOnLongClickListener(longPressHandler);
        binding.cardFanMiddle.setOnLongClickListener(longPressHandler);
        binding.cardFanBack.setOnLongClickListener(longPressHandler);
        binding.cardMediaAlbumRoot.setOnLongClickListener(longPressHandler);
        // An item counts as downloaded if its media path, its remote URL or its non-blank local
        // URI is found by FileDownloadManager. Videos check the video path and images the image
        // path, each falling back to the file path.
        for (ChatMessage item : messages) {
            String mediaPath;
            if (item.isVideoMessage()) {
                mediaPath = item.getVideoPath();
                if (mediaPath == null) {
                    mediaPath = item.getFilePath();
                }
            } else {
                mediaPath = item.getImagePath();
                if (mediaPath == null) {
                    mediaPath = item.getFilePath();
                }
            }
            ApiClient client = ApiClient.INSTANCE;
            // Remote URL resolution falls back from getRemoteMediaUrl to getFullMediaUrl, and then
            // to the raw path.
            String remoteMediaUrl = client.getRemoteMediaUrl(mediaPath);
            if (remoteMediaUrl == null) {
                remoteMediaUrl = client.getFullMediaUrl(mediaPath);
                if (remoteMediaUrl == null) {
                    remoteMediaUrl = mediaPath;
                }
            }
            if (!FileDownloadManager.isDownloaded(context, mediaPath, item.getFileName())
                    && !FileDownloadManager.isDownloaded(context, remoteMediaUrl, item.getFileName())) {
                String localUri = item.getLocalUri();
                if (localUri != null && !StringsKt.isBlank(localUri)
                        && FileDownloadManager.isDownloaded(context, item.getLocalUri(), item.getFileName())) {
                    continue;
                }
                // The first item that is not downloaded shows and resets the download-all button,
                // then returns. The button is hidden only when every item passed one of the
                // checks.
                binding.btnDownloadAllAlbum.setVisibility(0);
                binding.btnDownloadAllAlbum.resetState();
                binding.btnDownloadAllAlbum.setOnActionClickListener(new AlbumDownloadListener(binding, items, context, size));
                return;
            }
        }
        binding.btnDownloadAllAlbum.setVisibility(8);
    }

    /**
     * Schedules the one-second RefreshTask when any item in the current list is a locked time
     * capsule and no task is already pending. The loop returns at the first locked item either
     * way, and a list with no locked capsule schedules nothing.
     */
    public final void startCountdownRefreshIfNeeded() {
        List current = getCurrentList();
        for (Object item : (Iterable) current) {
            if (((ChatMessage) item).isTimeCapsuleLocked()) {
                if (refreshTask == null) {
                    RefreshTask task = refreshTask = new RefreshTask(this, (byte) 20);
                    mainHandler.postDelayed(task, 1000L);
                }
                return;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Rows sent by currentUser are type 1 and every other row is type 2. onCreateViewHolder
        // relies on exactly these two values.
        if (((ChatMessage) getItem(position)).isSentBy(currentUser)) {
            return 1;
        }
        return 2;
    }

    /**
     * The first call for a URL that has no cached duration adds it to pendingDownloads and starts
     * an AdapterTask on the IO dispatcher. Calls for a URL already cached, or already in
     * pendingDownloads, do nothing, so concurrent binds launch at most one lookup per URL.
     */
    public final void loadAudioDuration(String url) {
        if (!durationsMs.containsKey(url) && pendingDownloads.add(url)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AdapterTask(url, this, null, (byte) 12));
        }
    }

    /**
     * Resolution order: a non-blank themeName, then for VIP or admin users the "user_vip_theme"
     * and then "vip_theme" preferences, and finally "classic". Preferences are read from
     * "GlobalChatPrefs" in private mode on every call, which includes every selection payload.
     */
    public final String resolveBubbleTheme(Context context) {
        String theme = this.themeName;
        if (theme != null && !StringsKt.isBlank(theme)) {
            return this.themeName;
        }
        SharedPreferences prefs = context.getSharedPreferences("GlobalChatPrefs", 0);
        if (prefs.getBoolean("is_vip", false) || prefs.getBoolean("is_admin", false)) {
            String userTheme = prefs.getString("user_vip_theme", null);
            if (userTheme != null && !StringsKt.isBlank(userTheme)) {
                return userTheme;
            }
            String vipTheme = prefs.getString("vip_theme", null);
            if (vipTheme != null && !StringsKt.isBlank(vipTheme)) {
                return vipTheme;
            }
        }
        return "classic";
    }

    /**
     * Walks the current list rather than selectedIds, so the result is in display order. Selected
     * ids whose messages are no longer in the list are left out.
     */
    public final ArrayList getSelectedMessages() {
        List current = getCurrentList();
        ArrayList selected = new ArrayList<>();
        for (Object item : (Iterable) current) {
            Long id = ((ChatMessage) item).getId();
            if (selectedIds.contains(id)) {
                selected.add(item);
            }
        }
        return selected;
    }

    public final boolean hasSelection() {
        return !selectedIds.isEmpty();
    }

    /**
     * When url is the clip already loaded and a player exists, this only pauses or resumes it,
     * swapping the icon, the parent background and the progress ticker. Any other case, including
     * a matching URL with no player, tears down the old player and prepares a new one
     * asynchronously.
     */
    public final void togglePlayback(String url, ImageButton button, WaveformView waveform, TextView durationView) {
        if (Intrinsics.areEqual(playingUrl, url)) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                boolean playing = player.isPlaying();
                View parentView = null;
                if (playing) {
                    player.pause();
                    button.setImageResource(R.drawable.ic_play_arrow);
                    ViewParent parent = button.getParent();
                    if (parent instanceof View) {
                        parentView = (View) parent;
                    }
                    if (parentView != null) {
                        parentView.setBackgroundResource(R.drawable.bg_rareui_voice_note);
                    }
                    ProgressTicker ticker = this.progressTicker;
                    if (ticker != null) {
                        playbackHandler.removeCallbacks(ticker);
                    }
                } else {
                    player.start();
                    // The speed is re-applied after start so a resumed clip plays at the currently
                    // chosen playbackSpeed.
                    applyPlaybackSpeed(this.mediaPlayer, playbackSpeed);
                    button.setImageResource(R.drawable.ic_pause);
                    ViewParent parent = button.getParent();
                    if (parent instanceof View) {
                        parentView = (View) parent;
                    }
                    if (parentView != null) {
                        parentView.setBackgroundResource(R.drawable.bg_rareui_voice_note_glow);
                    }
                    ProgressTicker ticker = this.progressTicker;
                    if (ticker != null) {
                        // The ticker is posted again on resume because pausing removed it from
                        // playbackHandler.
                        playbackHandler.post(ticker);
                    }
                }
                return;
            }
        }
        // The previous clip is stopped and its UI reset before the new player is built, so at most
        // one player exists at a time.
        stopPlayback();
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(url);
            // Playback does not start here. PreparedListener receives the ready player, and
            // AudioPreparedListener handles both completion and errors for this URL.
            player.setOnPreparedListener(new PreparedListener(this, url, button, waveform, durationView));
            player.setOnCompletionListener(new AudioPreparedListener(this, url, durationView));
            player.setOnErrorListener(new AudioPreparedListener(this, url, durationView));
            player.prepareAsync();
            // The field is assigned only after prepareAsync returns without throwing. If any setup
            // step throws, the catch runs stopPlayback, leaving no player and no playing URL.
            this.mediaPlayer = player;
        } catch (Exception e) {
            stopPlayback();
        }
    }

    /**
     * Removes the progress ticker before releasing the player, so the ticker is not run again
     * after release. Then the player is stopped and released and the playing row's UI is reset.
     * Exceptions from stop or release are swallowed, and the player field is cleared in any case.
     */
    public final void stopPlayback() {
        ProgressTicker ticker = this.progressTicker;
        if (ticker != null) {
            playbackHandler.removeCallbacks(ticker);
        }
        this.progressTicker = null;
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.stop();
            }
            MediaPlayer current = this.mediaPlayer;
            if (current != null) {
                current.release();
            }
        } catch (Exception e) {
        }
        this.mediaPlayer = null;
        // The row UI is reset only if a button is still referenced. onViewRecycled may already
        // have cleared it when the row left the screen.
        ImageButton button = this.playButton;
        if (button != null) {
            button.setImageResource(R.drawable.ic_play_arrow);
        }
        ViewParent parent = button != null ? button.getParent() : null;
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            parentView.setBackgroundResource(R.drawable.bg_rareui_voice_note);
        }
        WaveformView waveform = this.waveformView;
        if (waveform != null) {
            waveform.setProgress(0.0F);
        }
        // Clearing these together with playingUrl means the next togglePlayback call, for any URL,
        // takes the new-player path.
        this.playButton = null;
        this.waveformView = null;
        this.playingUrl = null;
    }

    /**
     * Starts the countdown loop when the adapter is attached, even if no time capsule is in the
     * list. A task that is already pending is not posted again.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (refreshTask != null) {
            return;
        }
        RefreshTask task = refreshTask = new RefreshTask(this, (byte) 20);
        mainHandler.postDelayed(task, 1000L);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (!payloads.isEmpty()) {
            ChatMessage message = (ChatMessage) getItem(position);
            ArrayList payloadSets = new ArrayList<>();
            for (Object payload : (Iterable) payloads) {
                if (payload instanceof Set) {
                    payloadSets.add(payload);
                }
            }
            ArrayList keys = new ArrayList<>();
            for (Object payloadSet : payloadSets) {
                CollectionsKt.addAll(keys, (Iterable) payloadSet);
            }
            // Several notifications can be coalesced into one bind. Merging into a set means each
            // key is handled once here, even if it was sent more than once.
            Set changes = CollectionsKt.toSet(keys);
            if (!changes.isEmpty()) {
                if (holder instanceof MessageViewHolder) {
                    MessageViewHolder sentHolder = (MessageViewHolder) holder;
                    MessageAdapter adapter = sentHolder.adapter;
                    ItemMessageSentBinding binding = sentHolder.binding;
                    // A selected row gets a dimmed background colour from the bubble theme and a
                    // theme bubble drawn as the card foreground. Unselected rows have both
                    // cleared, so deselecting fully restores the row.
                    if (changes.contains("PAYLOAD_SELECTION")) {
                        boolean selected = adapter.selectedIds.contains(message.getId());
                        String theme = adapter.resolveBubbleTheme(binding.getRoot().getContext());
                        View root = binding.getRoot();
                        int background;
                        if (selected) {
                            background = ChatThemes.getDimmedTextColor(binding.getRoot().getContext(), theme);
                        } else {
                            background = 0;
                        }
                        root.setBackgroundColor(background);
                        View cardMessage = binding.cardMessage;
                        GradientDrawable foreground;
                        if (selected) {
                            foreground = ChatThemes.createBubbleBackground(binding.getRoot().getContext(), theme, true);
                        } else {
                            foreground = null;
                        }
                        cardMessage.setForeground(foreground);
                    }
                    // Upload progress is redrawn only on the media cards that are already visible.
                    // The full bind decides which card a message uses, and this code never changes
                    // that.
                    if (changes.contains("PAYLOAD_PROGRESS") || changes.contains("PAYLOAD_STATUS")) {
                        if (message.isPendingUpload()) {
                            if (binding.cardMediaImage.getVisibility() == 0) {
                                binding.pbUploadImage.setVisibility(0);
                                binding.pbUploadImage.setState(DownloadState2.DOWNLOADING);
                                binding.pbUploadImage.setProgress(message.getUploadProgress(), false);
                                binding.pbUploadImage.setOnClickListener(new ChatMessageClickListener(adapter, message, (byte) 8));
                            }
                            if (binding.cardMediaVideo.getVisibility() == 0) {
                                binding.pbUploadVideo.setVisibility(0);
                                binding.btnPlayVideo.setVisibility(8);
                                binding.pbUploadVideo.setState(DownloadState2.DOWNLOADING);
                                binding.pbUploadVideo.setProgress(message.getUploadProgress(), false);
                                binding.pbUploadVideo.setOnClickListener(new ChatMessageClickListener(adapter, message, (byte) 11));
                            }
                            // During a document upload the file card's own click is removed. The
                            // cancel listener sits on the progress control and the action area,
                            // and the size line reads, for example, "45%" followed by the file
                            // size and an uploading note.
                            if (binding.cardMediaFile.getVisibility() == 0) {
                                binding.progressBarFile.setVisibility(8);
                                binding.ivFileAction.setVisibility(8);
                                binding.pbUploadDoc.setVisibility(0);
                                binding.pbUploadDoc.setState(DownloadState2.DOWNLOADING);
                                binding.pbUploadDoc.setProgress(message.getUploadProgress(), false);
                                ChatMessageClickListener cancelListener = new ChatMessageClickListener(adapter, message, (byte) 14);
                                binding.pbUploadDoc.setOnClickListener(cancelListener);
                                binding.layoutFileAction.setOnClickListener(cancelListener);
                                binding.cardMediaFile.setOnClickListener(null);
                                binding.cardMediaFile.setClickable(false);
                                binding.pbFileCardProgress.setVisibility(0);
                                binding.pbFileCardProgress.setProgress(message.getUploadProgress());
                                String fileSize = message.getFileSize();
                                // A null or blank file size is shown as the word "File".
                                if (fileSize == null || StringsKt.isBlank(fileSize)) {
                                    fileSize = "File";
                                }
                                // A message waiting for network shows that note in place of a
                                // percentage.
                                if (message.isWaitingNetworkUpload()) {
                                    binding.tvFileSize.setText("Waiting for network... \u2022 ".concat(fileSize));
                                } else {
                                    binding.tvFileSize.setText(message.getUploadProgress() + "% \u2022 " + fileSize
                                            + " \u2022 Uploading...");
                                }
                            }
                            // The album overlay is recomputed from the album items, using the same
                            // averaging as bindAlbumGrid. Groups with fewer than two items are
                            // skipped, and click listeners keep whatever the last full bind set.
                            List<ChatMessage> albumMedia = message.getAlbumMedia();
                            if (albumMedia != null && !albumMedia.isEmpty()
                                    && binding.cardMediaAlbum.cardMediaAlbumRoot.getVisibility() == 0) {
                                LayoutMediaAlbumGridBinding cardMediaAlbum = binding.cardMediaAlbum;
                                if (albumMedia.size() >= 2) {
                                    boolean anyPending = false;
                                    for (ChatMessage item : albumMedia) {
                                        if (item.isPendingUpload()) {
                                            anyPending = true;
                                            break;
                                        }
                                    }
                                    boolean anyFailed = false;
                                    for (ChatMessage item : albumMedia) {
                                        if (item.isFailedUpload()) {
                                            anyFailed = true;
                                            break;
                                        }
                                    }
                                    View layoutBatchProgressOverlay = cardMediaAlbum.layoutBatchProgressOverlay;
                                    if (anyPending) {
                                        layoutBatchProgressOverlay.setVisibility(0);
                                        cardMediaAlbum.pbBatchUpload.setState(DownloadState2.DOWNLOADING);
                                        ArrayList progresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(albumMedia, 10));
                                        for (ChatMessage item : albumMedia) {
                                            progresses.add(Integer.valueOf(RangesKt.coerceIn(item.getUploadProgress(), 0, 100)));
                                        }
                                        int averageProgress = (int) CollectionsKt.averageOfInt(progresses);
                                        cardMediaAlbum.pbBatchUpload.setProgress(averageProgress, false);
                                    } else if (anyFailed) {
                                        layoutBatchProgressOverlay.setVisibility(0);
                                        cardMediaAlbum.pbBatchUpload.setState(DownloadState2.RETRY);
                                    } else {
                                        layoutBatchProgressOverlay.setVisibility(8);
                                    }
                                }
                            }
                        } else if (message.isFailedUpload()) {
                            if (binding.cardMediaImage.getVisibility() == 0) {
                                binding.pbUploadImage.setVisibility(0);
                                binding.pbUploadImage.setState(DownloadState2.RETRY);
                                binding.pbUploadImage.setOnClickListener(new ChatMessageClickListener(adapter, message, (byte) 20));
                            }
                            if (binding.cardMediaVideo.getVisibility() == 0) {
                                binding.pbUploadVideo.setVisibility(0);
                                binding.btnPlayVideo.setVisibility(8);
                                binding.pbUploadVideo.setState(DownloadState2.RETRY);
                                binding.pbUploadVideo.setOnClickListener(new ChatMessageClickListener(adapter, message, (byte) 25));
                            }
                            if (binding.cardMediaFile.getVisibility() == 0) {
                                binding.progressBarFile.setVisibility(8);
                                binding.ivFileAction.setVisibility(8);
                                binding.pbUploadDoc.setVisibility(0);
                                binding.pbUploadDoc.setState(DownloadState2.RETRY);
                                binding.pbFileCardProgress.setVisibility(8);
                                String fileSize = message.getFileSize();
                                if (fileSize == null || StringsKt.isBlank(fileSize)) {
                                    fileSize = "File";
                                }
                                String label = message.isStoppedUpload() ? "Stopped \u2022 Tap to resume"
                                        : "Failed \u2022 Tap to retry";
                                binding.tvFileSize.setText(label + " \u2022 " + fileSize);
                                ChatMessageClickListener retryListener = new ChatMessageClickListener(adapter, message, (byte) 27);
                                binding.pbUploadDoc.setOnClickListener(retryListener);
                                binding.layoutFileAction.setOnClickListener(retryListener);
                                binding.cardMediaFile.setOnClickListener(retryListener);
                            }
                        } else {
                            // Neither uploading nor failed: the upload indicators are hidden, and
                            // the video play button comes back only if the video card is visible.
                            binding.pbUploadImage.setVisibility(8);
                            binding.pbUploadVideo.setVisibility(8);
                            if (binding.cardMediaVideo.getVisibility() == 0) {
                                binding.btnPlayVideo.setVisibility(0);
                            }
                            if (binding.cardMediaFile.getVisibility() == 0) {
                                binding.pbUploadDoc.setVisibility(8);
                                binding.pbFileCardProgress.setVisibility(8);
                            }
                            List<ChatMessage> albumMedia = message.getAlbumMedia();
                            if (albumMedia != null && !albumMedia.isEmpty()
                                    && binding.cardMediaAlbum.cardMediaAlbumRoot.getVisibility() == 0) {
                                binding.cardMediaAlbum.layoutBatchProgressOverlay.setVisibility(8);
                            }
                        }
                        // Read wins over pending. A read message gets two ticks in cyan on media
                        // overlays, a pending one gets the pending glyph, and anything else gets a
                        // single tick in white (-1).
                        boolean messageRead = message.isMessageRead();
                        String ticks;
                        if (messageRead) {
                            ticks = "\u2713\u2713";
                        } else if (message.isPendingUpload()) {
                            ticks = "\ud83d\udd52";
                        } else {
                            ticks = "\u2713";
                        }
                        int tickColor = messageRead ? Color.parseColor("#67E8F9") : -1;
                        if (binding.cardMediaAlbum.layoutAlbumOverlayMeta.getVisibility() == 0) {
                            binding.cardMediaAlbum.tvAlbumOverlayTicks.setText(ticks);
                            binding.cardMediaAlbum.tvAlbumOverlayTicks.setTextColor(tickColor);
                        }
                        if (binding.layoutImageOverlayMeta.getVisibility() == 0) {
                            binding.tvImageOverlayTicks.setText(ticks);
                            binding.tvImageOverlayTicks.setTextColor(tickColor);
                        }
                        if (binding.layoutVideoOverlayMeta.getVisibility() == 0) {
                            binding.tvVideoOverlayTicks.setText(ticks);
                            binding.tvVideoOverlayTicks.setTextColor(tickColor);
                        }
                        // The plain status ticks use fixed hex colours when the message has
                        // non-blank text, and colour resources when it is media only.
                        if (binding.tvStatusTicks.getVisibility() == 0) {
                            binding.tvStatusTicks.setText(messageRead ? "\u2713\u2713"
                                    : message.isPendingUpload() ? "\ud83d\udd52" : "\u2713");
                            String text = message.getMessage();
                            boolean hasText = StringsKt.trim(text == null ? "" : text).length() > 0;
                            TextView tvStatusTicks = binding.tvStatusTicks;
                            if (hasText) {
                                tvStatusTicks.setTextColor(Color.parseColor(messageRead ? "#0284C7" : "#9E9E9E"));
                            } else {
                                Context context = binding.getRoot().getContext();
                                int colorRes = messageRead ? R.color.chat_tick_blue : R.color.chat_tick_gray;
                                tvStatusTicks.setTextColor(ContextCompat.getColor(context, colorRes));
                            }
                        }
                    }
                    // A still-locked capsule only refreshes its countdown text. Once unlocked, the
                    // whole row is rebound with no date header so the revealed content is drawn.
                    if (changes.contains("PAYLOAD_COUNTDOWN")) {
                        if (message.isTimeCapsuleLocked()) {
                            binding.layoutTimeCapsuleLocked.setVisibility(0);
                            binding.layoutTimeCapsuleUnlockedBadge.setVisibility(8);
                            binding.tvCapsuleCountdown.setText(formatCapsuleCountdown(message.getRemainingCapsuleSeconds()));
                        } else {
                            sentHolder.bindMessage(message, null);
                        }
                    }
                    // The highlighted row grows to 1.06× over 220 ms, and the end action is left
                    // to CardScaleResetRunnable. Every other row is set back to scale 1, so a
                    // recycled view never stays enlarged.
                    if (changes.contains("PAYLOAD_HIGHLIGHT")) {
                        if (adapter.highlightedId != null) {
                            long id = message.getId();
                            Long highlighted = adapter.highlightedId;
                            if (highlighted != null && id == highlighted.longValue()) {
                                binding.cardMessage.animate().scaleX(1.06F).scaleY(1.06F).setDuration(220L)
                                        .withEndAction(new CardScaleResetRunnable(sentHolder, (byte) 1)).start();
                            } else {
                                binding.cardMessage.setScaleX(1.0F);
                                binding.cardMessage.setScaleY(1.0F);
                            }
                        } else {
                            binding.cardMessage.setScaleX(1.0F);
                            binding.cardMessage.setScaleY(1.0F);
                        }
                    }
                    // Runs after the progress/status block above, so for a status change the tick
                    // text and colour set here, from the blue_tick and gray_tick resources, are
                    // the ones left on the plain status line. Here pending takes priority over
                    // read.
                    if (changes.contains("PAYLOAD_STATUS")) {
                        boolean messageRead = message.isMessageRead();
                        boolean pendingUpload = message.isPendingUpload();
                        String ticks;
                        if (pendingUpload) {
                            ticks = "\ud83d\udd52";
                        } else if (messageRead) {
                            ticks = "\u2713\u2713";
                        } else {
                            ticks = "\u2713";
                        }
                        int color = ContextCompat.getColor(binding.getRoot().getContext(),
                                messageRead ? R.color.blue_tick : R.color.gray_tick);
                        binding.tvStatusTicks.setText(ticks);
                        binding.tvStatusTicks.setTextColor(color);
                        if (binding.cardMediaAlbum.layoutAlbumOverlayMeta.getVisibility() == 0) {
                            binding.cardMediaAlbum.tvAlbumOverlayTicks.setText(ticks);
                            binding.cardMediaAlbum.tvAlbumOverlayTicks.setTextColor(messageRead ? Color.parseColor("#67E8F9") : -1);
                        }
                        if (binding.layoutImageOverlayMeta.getVisibility() == 0) {
                            binding.tvImageOverlayTicks.setText(ticks);
                            binding.tvImageOverlayTicks.setTextColor(messageRead ? Color.parseColor("#67E8F9") : -1);
                        }
                        if (binding.layoutVideoOverlayMeta.getVisibility() == 0) {
                            binding.tvVideoOverlayTicks.setText(ticks);
                            binding.tvVideoOverlayTicks.setTextColor(messageRead ? Color.parseColor("#67E8F9") : -1);
                        }
                        // Uploads that are neither pending nor failed hide their progress
                        // indicators. A failed upload shows retry on each visible card. All of
                        // these retry listeners share the same byte argument.
                        if (!pendingUpload && !message.isFailedUpload()) {
                            binding.pbUploadImage.setVisibility(8);
                            binding.pbUploadVideo.setVisibility(8);
                            if (binding.cardMediaVideo.getVisibility() == 0) {
                                binding.btnPlayVideo.setVisibility(0);
                            }
                            if (binding.cardMediaFile.getVisibility() == 0) {
                                binding.pbUploadDoc.setVisibility(8);
                                binding.pbFileCardProgress.setVisibility(8);
                            }
                        } else if (message.isFailedUpload()) {
                            if (binding.cardMediaImage.getVisibility() == 0) {
                                binding.pbUploadImage.setVisibility(0);
                                binding.pbUploadImage.setState(DownloadState2.RETRY);
                                binding.pbUploadImage.setOnClickListener(new ChatMessageClickListener(adapter, message, (byte) 28));
                            }
                            if (binding.cardMediaVideo.getVisibility() == 0) {
                                binding.pbUploadVideo.setVisibility(0);
                                binding.btnPlayVideo.setVisibility(8);
                                binding.pbUploadVideo.setState(DownloadState2.RETRY);
                                binding.pbUploadVideo.setOnClickListener(new ChatMessageClickListener(adapter, message, (byte) 28));
                            }
                            if (binding.cardMediaFile.getVisibility() == 0) {
                                binding.progressBarFile.setVisibility(8);
                                binding.ivFileAction.setVisibility(8);
                                binding.pbUploadDoc.setVisibility(0);
                                binding.pbUploadDoc.setState(DownloadState2.RETRY);
                                binding.pbFileCardProgress.setVisibility(8);
                                String fileSize = message.getFileSize();
                                if (fileSize == null || StringsKt.isBlank(fileSize)) {
                                    fileSize = "File";
                                }
                                String label = message.isStoppedUpload() ? "Stopped \u2022 Tap to resume"
                                        : "Failed \u2022 Tap to retry";
                                binding.tvFileSize.setText(label + " \u2022 " + fileSize);
                                ChatMessageClickListener retryListener = new ChatMessageClickListener(adapter, message, (byte) 28);
                                binding.pbUploadDoc.setOnClickListener(retryListener);
                                binding.layoutFileAction.setOnClickListener(retryListener);
                                binding.cardMediaFile.setOnClickListener(retryListener);
                            }
                        }
                    }
                    // Blank or missing reaction text hides the reactions view.
                    if (changes.contains("PAYLOAD_REACTIONS")) {
                        String formattedReactions = message.getFormattedReactions();
                        if (formattedReactions != null && !StringsKt.isBlank(formattedReactions)) {
                            binding.tvReactions.setVisibility(0);
                            binding.tvReactions.setText(formattedReactions);
                        } else {
                            binding.tvReactions.setVisibility(8);
                        }
                    }
                    // The lookup key is built the same way durations are cached: the full media
                    // URL, then the raw audio path, then the local URI. A missing or zero duration
                    // leaves the current label as it is.
                    if (changes.contains("PAYLOAD_AUDIO_DURATION")) {
                        String audioUrl = ApiClient.INSTANCE.getFullMediaUrl(message.getAudioPath());
                        if (audioUrl == null) {
                            audioUrl = message.getAudioPath();
                            if (audioUrl == null) {
                                audioUrl = message.getLocalUri();
                            }
                        }
                        Integer duration = (Integer) adapter.durationsMs.get(audioUrl);
                        int durationMs = duration != null ? duration : 0;
                        if (durationMs > 0) {
                            binding.tvAudioDuration.setText(formatDuration(durationMs));
                        }
                    }
                    return;
                }
                if (holder instanceof ReceivedMessageViewHolder) {
                    ReceivedMessageViewHolder receivedHolder = (ReceivedMessageViewHolder) holder;
                    MessageAdapter adapter = receivedHolder.chatHost;
                    ItemMessageReceivedBinding binding = receivedHolder.binding;
                    // The text is prepared in three steps. A parsed quote replaces it with the
                    // reply's content, call-signal text is turned into a call summary, and the
                    // result feeds both translation and read-aloud.
                    if (changes.contains("PAYLOAD_TRANSLATION") || changes.contains("PAYLOAD_TTS")) {
                        String text = message.getMessage();
                        if (text == null) {
                            text = "";
                        }
                        PulseQuoteData reply = MessageContentHelper.parsePulseQuote(text);
                        if (reply != null) {
                            String replyText = reply.content;
                            if (replyText != null) {
                                text = replyText;
                            }
                        }
                        CallSignalingHelper helper = CallSignalingHelper.INSTANCE;
                        if (helper.isCallSignal(text)) {
                            text = helper.formatCallSummary(text, false);
                        }
                        // Translation and read-aloud state are keyed by the message id. A message
                        // without an id falls back to the hash of its text.
                        long id;
                        if (message.getId() != 0L) {
                            id = message.getId();
                        } else {
                            String raw = message.getMessage();
                            if (raw != null) {
                                id = raw.hashCode();
                            } else {
                                id = System.currentTimeMillis();
                            }
                        }
                        // A cached, non-blank translation replaces the text. The shown text goes
                        // through MarkdownFormatter, and LinkMovementMethod makes links in it
                        // tappable.
                        if (changes.contains("PAYLOAD_TRANSLATION")) {
                            boolean translated = ChatUtils.hasTranslation(id);
                            String translation = ChatUtils.getTranslation(id);
                            String shown = translated && translation != null && !StringsKt.isBlank(translation)
                                    ? translation : text;
                            binding.tvMessageText.setMovementMethod(LinkMovementMethod.getInstance());
                            Context context = binding.getRoot().getContext();
                            binding.tvMessageText.setText(MarkdownFormatter.format(context, id, shown, false,
                                    new Callback2(adapter, receivedHolder, (byte) 11)));
                            receivedHolder.bindTranslateGlobe(message, id, text, reply);
                        }
                        // Read-aloud is rebound for both translation and TTS changes, while the
                        // translate globe is rebound only for translation changes.
                        receivedHolder.bindReadAloud(message, id, text, reply);
                    }
                    // Same as the sent branch, except that the theme bubble is created with the
                    // received flag (false).
                    if (changes.contains("PAYLOAD_SELECTION")) {
                        boolean selected = adapter.selectedIds.contains(message.getId());
                        String theme = adapter.resolveBubbleTheme(binding.getRoot().getContext());
                        View root = binding.getRoot();
                        int background;
                        if (selected) {
                            background = ChatThemes.getDimmedTextColor(binding.getRoot().getContext(), theme);
                        } else {
                            background = 0;
                        }
                        root.setBackgroundColor(background);
                        View cardMessage = binding.cardMessage;
                        GradientDrawable foreground;
                        if (selected) {
                            foreground = ChatThemes.createBubbleBackground(binding.getRoot().getContext(), theme, false);
                        } else {
                            foreground = null;
                        }
                        cardMessage.setForeground(foreground);
                    }
                    // Same countdown logic as the sent branch. An unlocked capsule gets a full
                    // bind with a null header.
                    if (changes.contains("PAYLOAD_COUNTDOWN")) {
                        if (message.isTimeCapsuleLocked()) {
                            binding.layoutTimeCapsuleLocked.setVisibility(0);
                            binding.layoutTimeCapsuleUnlockedBadge.setVisibility(8);
                            binding.tvCapsuleCountdown.setText(formatCapsuleCountdown(message.getRemainingCapsuleSeconds()));
                        } else {
                            receivedHolder.bind(message, null);
                        }
                    }
                    if (changes.contains("PAYLOAD_HIGHLIGHT")) {
                        if (adapter.highlightedId != null) {
                            long id = message.getId();
                            Long highlighted = adapter.highlightedId;
                            if (highlighted != null && id == highlighted.longValue()) {
                                binding.cardMessage.animate().scaleX(1.06F).scaleY(1.06F).setDuration(220L)
                                        .withEndAction(new ReceivedCardScaleReset(receivedHolder, (byte) 1)).start();
                            } else {
                                binding.cardMessage.setScaleX(1.0F);
                                binding.cardMessage.setScaleY(1.0F);
                            }
                        } else {
                            binding.cardMessage.setScaleX(1.0F);
                            binding.cardMessage.setScaleY(1.0F);
                        }
                    }
                    if (changes.contains("PAYLOAD_REACTIONS")) {
                        String formattedReactions = message.getFormattedReactions();
                        if (formattedReactions != null && !StringsKt.isBlank(formattedReactions)) {
                            binding.tvReactions.setVisibility(0);
                            binding.tvReactions.setText(formattedReactions);
                        } else {
                            binding.tvReactions.setVisibility(8);
                        }
                    }
                    if (changes.contains("PAYLOAD_AUDIO_DURATION")) {
                        String audioUrl = ApiClient.INSTANCE.getFullMediaUrl(message.getAudioPath());
                        if (audioUrl == null) {
                            audioUrl = message.getAudioPath();
                            if (audioUrl == null) {
                                audioUrl = message.getLocalUri();
                            }
                        }
                        Integer duration = (Integer) adapter.durationsMs.get(audioUrl);
                        int durationMs = duration != null ? duration : 0;
                        if (durationMs > 0) {
                            binding.tvAudioDuration.setText(formatDuration(durationMs));
                        }
                    }
                    return;
                }
            }
        }
        // Full bind. ListAdapter routes this to the two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            ItemMessageSentBinding binding = ItemMessageSentBinding.inflate(inflater, parent, false);
            return new MessageViewHolder(this, binding);
        }
        ItemMessageReceivedBinding binding = ItemMessageReceivedBinding.inflate(inflater, parent, false);
        return new ReceivedMessageViewHolder(this, binding);
    }

    /**
     * Cancels and forgets the countdown task, so a later attach schedules a fresh one. Playback is
     * stopped so no player outlives the list.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RefreshTask task = this.refreshTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        this.refreshTask = null;
        stopPlayback();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MessageViewHolder) {
            ItemMessageSentBinding binding = ((MessageViewHolder) holder).binding;
            try {
                Context context = binding.getRoot().getContext();
                Glide.with(context).clear(binding.ivMessageImage);
                Glide.with(context).clear(binding.cardMediaAlbum.ivAlbum1);
                Glide.with(context).clear(binding.cardMediaAlbum.ivAlbum2);
                Glide.with(context).clear(binding.cardMediaAlbum.ivAlbum3);
                Glide.with(context).clear(binding.ivPulseQuoteThumb);
                Glide.with(context).clear(binding.ivAnimatedEmoji1);
                Glide.with(context).clear(binding.ivAnimatedEmoji2);
                Glide.with(context).clear(binding.ivAnimatedEmoji3);
            } catch (Exception e) {
            }
            // If the recycled row holds the playing clip's button, the UI references are dropped
            // but the player keeps running. stopPlayback then skips the row reset and cannot
            // repaint a row that now shows another message.
            ImageButton button = this.playButton;
            if (button != null && Intrinsics.areEqual(binding.btnPlayAudio, button)) {
                this.playButton = null;
                this.waveformView = null;
            }
        } else if (holder instanceof ReceivedMessageViewHolder) {
            ItemMessageReceivedBinding binding = ((ReceivedMessageViewHolder) holder).binding;
            try {
                Context context = binding.getRoot().getContext();
                Glide.with(context).clear(binding.ivMessageImage);
                Glide.with(context).clear(binding.cardMediaAlbum.ivAlbum1);
                Glide.with(context).clear(binding.cardMediaAlbum.ivAlbum2);
                Glide.with(context).clear(binding.cardMediaAlbum.ivAlbum3);
                Glide.with(context).clear(binding.ivPulseQuoteThumb);
                Glide.with(context).clear(binding.ivAnimatedEmoji1);
                Glide.with(context).clear(binding.ivAnimatedEmoji2);
                Glide.with(context).clear(binding.ivAnimatedEmoji3);
            } catch (Exception e) {
            }
            ImageButton button = this.playButton;
            if (button != null && Intrinsics.areEqual(binding.btnPlayAudio, button)) {
                this.playButton = null;
                this.waveformView = null;
            }
        }
    }

    /**
     * Adds the id if it is absent and removes it if present, then reports the new selection count
     * to onSelectionCountChanged. Every row in the list is notified with only PAYLOAD_SELECTION,
     * so rows repaint their selection state without a full rebind.
     */
    public final void toggleSelection(long id) {
        Long boxedId = id;
        Set selected = this.selectedIds;
        if (selected.contains(boxedId)) {
            selected.remove(id);
        } else {
            selected.add(id);
        }
        ChatActionHandler callback = this.onSelectionCountChanged;
        if (callback != null) {
            callback.invoke(selected.size());
        }
        notifyItemRangeChanged(0, getCurrentList().size(), SetsKt.setOf("PAYLOAD_SELECTION"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A date header is produced for position 0 and wherever a message's formatIsoDate string
        // differs from the previous row's. Rows on the same day as the one above get null. Two
        // messages from one day therefore show the header only above the first.
        ChatMessage message = (ChatMessage) getItem(position);
        Date rawDate = message.getRawDate();
        String header;
        if (position != 0) {
            ChatMessage previous = (ChatMessage) getItem(position - 1);
            if (DateFormatter.formatIsoDate(rawDate).equals(DateFormatter.formatIsoDate(previous.getRawDate()))) {
                header = null;
            } else {
                header = DateFormatter.formatRelativeDate(rawDate);
            }
        } else {
            header = DateFormatter.formatRelativeDate(rawDate);
        }
        if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder).bindMessage(message, header);
            return;
        }
        if (holder instanceof ReceivedMessageViewHolder) {
            ((ReceivedMessageViewHolder) holder).bind(message, header);
        }
    }
}
