/*
 * Runs one chat room: it reads the room from intent extras, shows its messages in a RecyclerView,
 * and sends text, media and voice notes. The `messages` list is the working copy of the room; the
 * local store mirrors it through `repository`, and every redraw goes through updateMessageList,
 * which groups the list into album rows and hands that copy to the adapter. A send first creates a
 * local "pending" message whose id is the creation time, adds and stores it, then launches a
 * coroutine to send or upload it. When cacheMessages later receives the server copies, it swaps
 * each local id for the server's by matching client ids. Background work runs in the lifecycle
 * scope, and onResume and onPause attach and detach this screen as the realtime listener.
 */
package com.melroza.gc365.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.databinding.DialogTonePickerBottomSheetBinding;
import com.melroza.gc365.databinding.DialogVoiceRecordBinding;
import com.melroza.gc365.webrtc.VoiceEffect;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.ActivityRef;
import unnamed.BaseActivity;
import unnamed.CaseDispatcher;
import unnamed.ChatActionCoroutineKt;
import unnamed.ChatActionHandler;
import unnamed.ChatActionHandler2;
import unnamed.ChatActivityTask;
import unnamed.ChatBatchUploadCoroutineKt;
import unnamed.ChatCallbacks;
import unnamed.ChatMediaHandler;
import unnamed.ChatMenuAction;
import unnamed.ChatMenuClickListener;
import unnamed.ChatMessageSyncKt;
import unnamed.ChatRepository;
import unnamed.ChatRetryCoroutineKt;
import unnamed.ChatSendTouchListener;
import unnamed.ChatSyncCoroutine;
import unnamed.EmojiPanelController;
import unnamed.GroupDetailsDialogFragment;
import unnamed.MediaUploadManager;
import unnamed.MessageAdapter;
import unnamed.MultiActionClickListener;
import unnamed.NoticeTask;
import unnamed.ObserverRegistry2;
import unnamed.OutboxSyncCoroutineKt;
import unnamed.PercentState;
import unnamed.ProfileCoroutineKt;
import unnamed.RealtimeWebSocketManager;
import unnamed.ScrollToLatestTask;
import unnamed.SendChatMessageKt;
import unnamed.SwipeReplyCallback;
import unnamed.TaggedTextWatcher;
import unnamed.ToastType;
import unnamed.ToneSuggestionCoroutineKt;
import unnamed.TypingIndicatorAnimation;
import unnamed.UploadTask;
import unnamed.VoiceNoteRecorder;

/**
 * One-to-one and group chat screen. The room is named by the extra "extra_target_user" (also read
 * from "recipient" and "target_user"); sending, syncing, uploads and menus run in the unnamed
 * helpers that take this activity as their target.
 */
public final class ChatActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityChatBinding binding;
    public MessageAdapter adapter;
    public ChatRepository repository;
    public EmojiPanelController chatCoordinator;

    /** Messages of the open room, oldest first, as handed to the adapter. */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    /** Results of the in-chat search as positions in the adapter's list; currentSearchIndex points into it. */
    public List<Integer> pendingMessages = new ArrayList<>();
    /**
     * Set by scrollToSearchResult and reset to -1 by closeInChatSearch, where -1 means no search
     * result is selected.
     */
    public int currentSearchIndex = -1;

    /** Peer username or room key. */
    public String chatType = "";
    /**
     * The display name from the extras; when that extra is missing or blank, onCreate uses
     * chatType instead.
     */
    public String chatName = "";
    public String chankName = "";
    /**
     * Empty when the "extra_target_pic" extra is absent; startCall passes it to CallActivity as
     * the profile picture.
     */
    public String avatarPath = "";
    public String senderName = "";
    public String recipientUsername = "";
    public String recipientDisplayName = "";
    public String conversationId;
    /**
     * Starts as the stored theme key from getChatKey and is replaced by applyChatTheme.
     */
    public String currentKey = "";
    /**
     * Comes from the "extra_last_seen" extra; buildHeaderSubtitle prefers it over peerLastSeen.
     */
    public String lastSeenText;
    public String locality;
    public String aiChatMode;
    /**
     * True when chatType is "ai" or "globalai" in any letter case, so "GlobalAI" counts. It sends
     * submitMessage to the assistant path and skips typing-status updates.
     */
    public boolean isAiChat;
    public boolean isOnline;
    /**
     * Starts from the "extra_is_online" extra; it controls the online dot and the "online"
     * subtitle.
     */
    public boolean isPeerOnline;
    /** True while the peer is typing or the assistant is writing. */
    public boolean hasMore;
    public boolean isDeepThinking;
    /**
     * Guards against starting a second TypingIndicatorAnimation while one runs;
     * updatePresenceViews clears it once hasMore is false.
     */
    public boolean isTypingIndicatorAnimating;

    /** Header state filled by the profile load. */
    public String displayName = "";
    public String avatarUrl = "";
    public String peerLastSeen;
    public String peerStatusText;
    public String peerStatusEmoji;
    public boolean isPeerVip;
    public Object peerLocation;
    /**
     * Holds the last text passed to setHeaderSubtitle.
     */
    public String headerSubtitle = "";

    /** Throttle of upload progress redraws. */
    public long lastProgressMessageId;
    public int lastProgressPercent;
    public long lastProgressUpdateAt;

    /**
     * The message quoted by the next send. startEditing and submitMessage clear it, so a reply and
     * an edit are never pending together.
     */
    public ChatMessage replyMessage;
    /**
     * While set, submitMessage saves the typed text as this message's edit instead of sending a
     * new one.
     */
    public ChatMessage editingMessage;
    public ChatMessage pinnedMessage;
    /** Index of the pinned message shown in the pinned card. */
    public int retryCount;
    /** Time capsule label and unlock time staged for the next message. */
    public String draftText;
    /**
     * Passed to createMessage as capsuleUnlockAt for the next text message, then reset to null by
     * submitMessage.
     */
    public Long lastMessageId;

    public int unreadCount;
    /**
     * Counts messages that arrived while the list was scrolled up; it feeds the badge and
     * scrollToBottom resets it to zero.
     */
    public int unreadScrollCount;
    public int unreadCount2;
    /**
     * Set after each text send in submitMessage.
     */
    public long lastSendAttemptMillis;
    /**
     * Zero means no "typing" status is outstanding; otherwise it holds the time of the last
     * "typing" send and is used to throttle the next one.
     */
    public long lastTypingSentAt;
    /**
     * Zero until onCreate parses it for a group room; any positive value makes isGroupChat true.
     */
    public long groupId;
    /**
     * Cleared at once when the focus overlay starts fading out.
     */
    public View anchorView;

    public Job emojiPanel;
    public Job typingJob;
    /**
     * The running ChatSyncCoroutine loop. initChatMode and refreshChat cancel it before launching
     * a new one, so only one loop runs.
     */
    public Job aiJob;
    /** The full fetch of the room (pinned bar included); a newer one replaces it. */
    public Job loadJob;
    /** Sends "stopped typing" a few seconds after the last keystroke. */
    public Job typingStopJob;

    /**
     * A raw list whose items updateMentionSuggestions casts to GroupMember.
     */
    public List groupMembers = new ArrayList<>();

    /**
     * Non-null only while a note is recording. stopVoiceRecording clears it first, so a second
     * stop does nothing.
     */
    public VoiceNoteRecorder voiceRecorder;
    /**
     * The WAV file that the current or last voice note is written to, in the cache directory.
     */
    public File voiceFile;
    /**
     * stopVoiceRecording drops notes stopped within 500 ms of this time.
     */
    public long voiceStartedAt;

    /**
     * Holds the RequestPermission launcher; a denial shows a microphone warning.
     */
    public ActivityResultLauncher<String> backPressCallback;
    /**
     * A GetContent launcher; a picked item opens the media stager dialog.
     */
    public ActivityResultLauncher<String> cameraLauncher;
    /**
     * This launcher and the next two all deliver to onMediaPicked.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public ActivityResultLauncher<Intent> pickVideoLauncher;
    public ActivityResultLauncher<Intent> mediaPickerLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view below is touched, so inflation comes first.
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The repository is created before the username and full name are read from it further
        // down.
        repository = new ChatRepository(this);

        Intent intent = getIntent();
        // The room comes from "extra_target_user", then "recipient", then "target_user". If all
        // three are absent, chatType is "", which is neither a group nor an AI room.
        String target = intent.getStringExtra("extra_target_user");
        if (target == null) {
            target = intent.getStringExtra("recipient");
        }
        if (target == null) {
            target = intent.getStringExtra("target_user");
        }
        chatType = target != null ? target : "";
        chankName = chatType;
        recipientUsername = chatType;
        String name = intent.getStringExtra("extra_target_name");
        if (name == null) {
            name = intent.getStringExtra("recipient_name");
        }
        // A name that is null or only whitespace falls back to the room key, so a name of "  "
        // shows chatType.
        chatName = name != null && !name.trim().isEmpty() ? name : chatType;
        recipientDisplayName = chatName;
        String pic = intent.getStringExtra("extra_target_pic");
        avatarPath = pic != null ? pic : "";
        isPeerOnline = intent.getBooleanExtra("extra_is_online", false);
        lastSeenText = intent.getStringExtra("extra_last_seen");
        senderName = repository.getFullName();
        isAiChat = chatType.equalsIgnoreCase("ai") || chatType.equalsIgnoreCase("globalai");
        // Defaults to "multilingual"; in AI rooms it is passed with each voice-note upload.
        aiChatMode = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE).getString("ai_chat_mode", "multilingual");
        // Falls back to "classic" when no theme is stored for this room.
        currentKey = getChatKey();

        // Activity-result launchers must be registered before the activity is started, which is
        // why this happens inside onCreate.
        registerLaunchers();

        adapter = new MessageAdapter(repository.getUsername(), new ChatActionHandler(this, (byte) 4),
                new ChatActionHandler2(this, (byte) 1), new ChatCallbacks(this, (byte) 1),
                new ChatMediaHandler(this, (byte) 0), new ChatActionHandler(this, (byte) 5),
                new ChatCallbacks(this, (byte) 2), new ChatCallbacks(this, (byte) 3));
        adapter.onSelectionCountChanged = new ChatActionHandler(this, (byte) 1);
        adapter.onLongPress = new ChatActionHandler(this, (byte) 6);
        adapter.onAction = new ChatActionHandler2(this, (byte) 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list against the bottom and opens the list at the
        // newest rows.
        layoutManager.setStackFromEnd(true);
        binding.rvMessages.setLayoutManager(layoutManager);
        binding.rvMessages.setAdapter(adapter);
        // ItemTouchHelper passes swipe gestures on message rows to SwipeReplyCallback.
        new ItemTouchHelper(new SwipeReplyCallback(this, new ChatActionHandler(this, (byte) 7))).attachToRecyclerView(binding.rvMessages);

        // Created after inflation because it takes the binding.
        chatCoordinator = new EmojiPanelController(this, binding);

        binding.tvChatHeaderName.setText(chatName);
        binding.btnChatBack.setOnClickListener(new ChatMenuClickListener(this, (byte) 23));
        binding.btnChatMenu.setOnClickListener(new ChatMenuClickListener(this, (byte) 0));
        binding.chatHeaderBar.setOnClickListener(new ChatMenuClickListener(this, (byte) 1));
        binding.btnSearchPrev.setOnClickListener(new ChatMenuClickListener(this, (byte) 2));
        binding.btnSearchNext.setOnClickListener(new ChatMenuClickListener(this, (byte) 3));
        binding.cardChatPinned.setOnClickListener(new ChatMenuClickListener(this, (byte) 4));
        binding.btnCloseChatPinned.setOnClickListener(new ChatMenuClickListener(this, (byte) 5));
        binding.btnAttachImage.setOnClickListener(new ChatMenuClickListener(this, (byte) 6));
        binding.btnSelectionClose.setOnClickListener(new ChatMenuClickListener(this, (byte) 7));
        binding.btnSelectionReply.setOnClickListener(new ChatMenuClickListener(this, (byte) 8));
        binding.btnSelectionEdit.setOnClickListener(new ChatMenuClickListener(this, (byte) 9));
        binding.btnCancelCapsuleStaging.setOnClickListener(new ChatMenuClickListener(this, (byte) 14));
        binding.btnEmojiToggle.setOnClickListener(new ChatMenuClickListener(this, (byte) 16));
        binding.btnChatVoiceCall.setOnClickListener(new ChatMenuClickListener(this, (byte) 18));
        binding.btnChatVideoCall.setOnClickListener(new ChatMenuClickListener(this, (byte) 19));
        binding.layoutScrollToBottom.setOnClickListener(new ChatMenuClickListener(this, (byte) 22));
        binding.btnCloseInChatSearch.setOnClickListener(v -> closeInChatSearch());
        binding.etInChatSearch.addTextChangedListener(new TaggedTextWatcher(this, (byte) 1));
        // The initial text is set before the TextWatcher below is added, so it neither sends a
        // typing status nor opens mention suggestions.
        String initialText = intent.getStringExtra("extra_initial_text");
        if (initialText != null) {
            binding.etMessageInput.setText(initialText);
            // Puts the cursor after the prefilled text.
            binding.etMessageInput.setSelection(initialText.length());
        }
        binding.etMessageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                onMessageInputChanged(text.toString());
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        binding.layoutMessageFocusOverlay.setOnClickListener(v -> hideMessageFocusOverlay());
        // The listener receives fresh Ref holders and a main-thread Handler, and keeps the
        // isAiChat value known at this point.
        binding.btnSendMessage.setOnTouchListener(new ChatSendTouchListener(new Ref.BooleanRef(), this,
                new Ref.ObjectRef(), new Handler(Looper.getMainLooper()), isAiChat));

        // The back callback is tied to this activity's lifecycle, so the dispatcher removes it
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 4));

        // The stored history is shown first; passing true leaves the list alone if it already
        // holds rows.
        loadLocalCachedMessages(true);
        initChatMode(this);
        launch(new ChatActivityTask(this, null, (byte) 5));
        launch(new ChatActivityTask(this, null, (byte) 4));
        launch((scope, cont) -> ChatMessageSyncKt.keepHeaderUpdated(this, scope, cont));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatActivityTask(this, null, (byte) 11));
        // Collects the connectivity flow into the network banner views for as long as the
        // lifecycle scope is alive.
        launch((scope, cont) -> unnamed.ConnectivityHolder.getInstance(this).getFlow().collect(new unnamed.NetworkBannerCollector(binding.bannerToast, binding.toastIcon, binding.toastText, this), cont));
        // On the first check only the "group_" prefix can make this true, because groupId is still
        // zero; after groupId is set, later calls also pass through it.
        if (isGroupChat()) {
            groupId = getGroupId();
            launch(new ChatActivityTask(this, null, (byte) 0));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ChatRetryCoroutineKt.fetchChatIdAndStart(this));
        }
    }

    /**
     * The peer is told "typing" at most every three seconds while the text changes, and "stopped"
     * three seconds after the last change or at once when the box is emptied.
     */
    private void onMessageInputChanged(String text) {
        // Mention suggestions update on every change, AI rooms included, before the AI early
        // return.
        updateMentionSuggestions(text);
        if (isAiChat) {
            return;
        }
        // Each change cancels the pending "stopped" job, so its delay is counted again from this
        // keystroke.
        if (typingStopJob != null) {
            typingStopJob.cancel(null);
        }
        // Emptying the box sends "stopped" at once, but only when a "typing" status is outstanding
        // (lastTypingSentAt above zero).
        if (text.trim().isEmpty()) {
            if (lastTypingSentAt > 0L) {
                lastTypingSentAt = 0L;
                RealtimeWebSocketManager.sendTypingStatus(chatType, false);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatActivityTask(this, null, (byte) 2));
            }
            return;
        }
        long now = System.currentTimeMillis();
        // This throttles "typing" to one send per 3 s. With keystrokes at t, t+1000 and t+3500 ms,
        // a send happens at t, is skipped at t+1000 (gap 1000), and happens again at t+3500 (gap
        // 3500).
        if (now - lastTypingSentAt > 3000L) {
            lastTypingSentAt = now;
            RealtimeWebSocketManager.sendTypingStatus(chatType, true);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatActivityTask(this, null, (byte) 3));
        }
        // The new stop job replaces the cancelled one, and its handle is kept so the next change
        // can cancel it.
        typingStopJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ChatRetryCoroutineKt.resetGroupAndReconnect(this));
    }

    /** Registers the permission, document and media result handlers. */
    private void registerLaunchers() {
        backPressCallback = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                showStatusToast("Microphone permission is needed for voice notes", ToastType.WARNING, 2400L);
            }
        });
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // A null uri means the picker was left without a choice, so nothing happens.
            if (uri != null) {
                new unnamed.MediaStagerDialog(this, uri, chatName, new unnamed.ClickActionHandler(this, uri, (byte) 3)).show();
            }
        });
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMediaPicked);
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMediaPicked);
        mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMediaPicked);
    }

    /**
     * The picker hands back the stager's result: parallel "EXTRA_MEDIA_URIS" and
     * "EXTRA_MEDIA_TYPES" lists with the caption and quality choices. The dual camera returns one
     * photo as "EXTRA_PHOTO_URI" or as the result's data. A single image goes through
     * ChatMediaHandler's image path (a scaled JPEG with the view-once flag and the staged time
     * capsule); other picks are uploaded item by item.
     */
    private void onMediaPicked(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled result, or one without data, is ignored.
        if (result.getResultCode() != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("EXTRA_MEDIA_URIS");
        ArrayList<String> types = data.getStringArrayListExtra("EXTRA_MEDIA_TYPES");
        // Without a URI list the result is treated as a single photo; if neither photo source is
        // present, nothing is sent.
        if (paths == null) {
            Uri photo = data.getParcelableExtra("EXTRA_PHOTO_URI");
            if (photo == null) {
                photo = data.getData();
            }
            if (photo == null) {
                return;
            }
            paths = new ArrayList<>();
            paths.add(photo.toString());
        }
        // A missing type list means every item is an image; for three paths the list becomes
        // "image", "image", "image".
        if (types == null) {
            types = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                types.add("image");
            }
        }
        // Only a single image goes through the bitmap path. Several items, or a video, go to
        // sendMediaMessages.
        if (paths.size() == 1 && "image".equals(types.get(0))) {
            String path = paths.get(0);
            Bitmap bitmap = null;
            // A path starting with "/" is a plain file and is wrapped with Uri.fromFile; anything
            // else, such as a content URI, is parsed as it stands.
            try (InputStream input = getContentResolver().openInputStream(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path))) {
                bitmap = BitmapFactory.decodeStream(input);
            } catch (IOException | RuntimeException ignored) {
            }
            // If the stream can't be opened or decoded, bitmap stays null and the image falls
            // through to the upload path below.
            if (bitmap != null) {
                String caption = data.getStringExtra("EXTRA_CAPTION");
                new ChatMediaHandler(this, (byte) 1).invoke(bitmap, caption != null ? caption : "",
                        data.getBooleanExtra("EXTRA_IS_VIEW_ONCE", false), data.getBooleanExtra("EXTRA_IS_HD", false));
                return;
            }
        }
        // Quality choices that are missing default to "720p" for images and "standard" for video.
        String imageQuality = data.getStringExtra("EXTRA_IMAGE_QUALITY");
        String videoQuality = data.getStringExtra("EXTRA_VIDEO_RES");
        sendMediaMessages(paths, types, data.getStringExtra("EXTRA_CAPTION"),
                data.getBooleanExtra("EXTRA_IS_HD", false), data.getBooleanExtra("EXTRA_IS_VIEW_ONCE", false),
                imageQuality != null ? imageQuality : "720p", videoQuality != null ? videoQuality : "standard");
    }

    /** While this screen is in front, realtime events for its room are routed to it. */
    @Override
    protected void onResume() {
        super.onResume();
        // Unread count for this room is cleared every time the screen comes to the front.
        repository.clearUnreadCount(chatType);
        // The listener names both this activity and its room; onPause clears it only while it
        // still points here.
        RealtimeWebSocketManager.listener = new ActivityRef(this, chatType);
        RealtimeWebSocketManager.INSTANCE.connect(repository.getUsername());
        if (isGroupChat()) {
            launch(ChatRetryCoroutineKt.checkActiveSquadCall(this));
            launch(new ChatActivityTask(this, null, (byte) 1));
        }
    }

    @Override
    protected void onPause() {
        ActivityRef current = RealtimeWebSocketManager.listener;
        // If another chat screen has already installed its own listener, this one leaves the
        // socket open and the listener in place.
        if (current != null && current.activity == this) {
            RealtimeWebSocketManager.listener = null;
            RealtimeWebSocketManager.INSTANCE.close();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the screen dies is stopped and not sent.
        if (voiceRecorder != null) {
            stopVoiceRecording(false);
        }
        super.onDestroy();
    }

    /** Launches a suspend block in this screen's lifecycle scope. */
    public final Job launch(kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // Jobs launched here are cancelled when the activity's lifecycle is destroyed.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    // ---- room state -------------------------------------------------------------------------

    /** The peer username; the room key of a one-to-one chat. */
    public final String getChatId() {
        return chatType;
    }

    public final boolean isGroupChat() {
        // "group_42" counts as a group, and so does any room once groupId is positive.
        return chatType.startsWith("group_") || groupId > 0;
    }

    public final long getGroupId() {
        if (groupId > 0) {
            return groupId;
        }
        if (chatType.startsWith("group_")) {
            try {
                // The 6 skipped characters are the length of "group_": "group_42" gives 42, and
                // "group_x" fails to parse and gives 0.
                return Long.parseLong(chatType.substring(6));
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    /** Key of the chat theme stored for this room. */
    public final String getChatKey() {
        SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE);
        // Theme keys are stored per room as "chat_theme_" plus chatType.
        return prefs.getString("chat_theme_" + chatType, "classic");
    }

    public final void applyChatTheme(String key) {
        currentKey = key;
        adapter.themeName = key;
        // The theme affects every row, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }

    public final boolean isConversationMuted() {
        // Stored per room as "muted_" plus chatType; defaults to not muted.
        return getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE).getBoolean("muted_" + chatType, false);
    }

    /**
     * Starts the room: the full fetch, the outbox flush and the message sync loop. Jobs from an
     * earlier call are cancelled first (the header poll and the upload status and progress
     * collectors start once, in onCreate).
     */
    public static void initChatMode(ChatActivity activity) {
        if (activity.aiJob != null) {
            activity.aiJob.cancel(null);
        }
        activity.aiJob = activity.launch((scope, cont) -> new ChatSyncCoroutine(activity).run(scope, cont));
        if (activity.loadJob != null) {
            activity.loadJob.cancel(null);
        }
        // A newer full fetch cancels and replaces the previous one.
        activity.loadJob = activity.launch((scope, cont) -> ChatMessageSyncKt.syncChatMessages(activity, scope, cont));
        // The outbox flush is not kept in a field, so a later call does not cancel it.
        activity.launch((scope, cont) -> OutboxSyncCoroutineKt.syncOutbox(activity, cont));
        // The header is drawn at once from whatever presence state is known so far.
        activity.updateHeaderStatus();
    }

    public final void initChatMode() {
        initChatMode(this);
    }

    /**
     * A realtime event for this room: the sync loop starts a round now, so new messages come
     * through onNewMessagesSynced, which keeps a scrolled-up list where it is.
     */
    public static void refreshChat(ChatActivity activity) {
        if (activity.aiJob != null) {
            activity.aiJob.cancel(null);
        }
        activity.aiJob = activity.launch((scope, cont) -> new ChatSyncCoroutine(activity).run(scope, cont));
    }

    public final void loadMessages() {
        // Unlike the first load in onCreate, this always replaces the list from the store before
        // syncing.
        loadLocalCachedMessages(false);
        launch((scope, cont) -> ChatMessageSyncKt.syncChatMessages(this, scope, cont));
    }

    public final void loadOlderMessages() {
        launch((scope, cont) -> ChatMessageSyncKt.syncChatMessages(this, scope, cont));
    }

    /** Fills the list from the local store; with keepExisting an already filled list is left. */
    public final void loadLocalCachedMessages(boolean keepExisting) {
        if (keepExisting && !messages.isEmpty()) {
            return;
        }
        // The same ArrayList object is cleared and refilled, so holders of `messages` still see
        // the current rows.
        ArrayList<ChatMessage> cached = repository.loadMessages(chatType);
        messages.clear();
        messages.addAll(cached);
        renderMessages();
    }

    public final void cacheMessages(List<ChatMessage> list) {
        for (ChatMessage message : list) {
            // The local copy of an item sent from here (a local id, the same client id) gives way
            // to the server's, so a sent photo is not stored twice; the shown copy takes the
            // server's id, as a sent text does, so its row's actions reach the server.
            for (ChatMessage own : messages) {
                // Local ids come from createMessage's epoch milliseconds, which are at least
                // 10^12; smaller ids are treated as server ids. A local row whose client id
                // matches the server copy loses its stored copy and takes the server id.
                if (own.getId() >= 1_000_000_000_000L && message.getClientId() != null && message.getClientId().equals(own.getClientId())) {
                    repository.dbHelper.deleteMessage(own.getId());
                    own.setId(message.getId());
                }
            }
            // Every server message is stored, whether or not it matched a local row.
            repository.saveDirectMessage(message, chatType);
        }
    }

    /**
     * Drops the shown and stored copies of messages the server's list marks deleted; the full
     * sync redraws the list after, and the rows still shown count for its scroll decision.
     */
    public final void removeMessages(List<ChatMessage> list) {
        for (ChatMessage message : list) {
            // Only messages flagged deleted are looked up; ids not shown here are ignored.
            ChatMessage own = message.isMessageDeleted() ? findMessageById(message.getId()) : null;
            if (own != null) {
                messages.remove(own);
                repository.dbHelper.deleteMessage(own.getId());
            }
        }
    }

    /** The sync loop has cached new messages: the list is reloaded from the local store. */
    public final void onNewMessagesSynced() {
        // If the list can still scroll down, the user has scrolled up; this is measured before the
        // reload changes the rows.
        boolean scrolledAway = binding.rvMessages.canScrollVertically(1);
        // The row count before the reload gives the number of new arrivals: 40 shown and 43 after
        // reloading adds 3 to the badge.
        int shown = messages.size();
        loadLocalCachedMessages(false);
        // ScrollToLatestTask runs only after the diff is committed, and receives whether the user
        // was scrolled away.
        updateMessageList(this, new ScrollToLatestTask(false, scrolledAway, this), 1);
        if (scrolledAway) {
            unreadScrollCount += messages.size() - shown;
            binding.layoutScrollToBottom.setVisibility(View.VISIBLE);
            binding.tvScrollUnreadBadge.setVisibility(View.VISIBLE);
            binding.tvScrollUnreadBadge.setText(String.valueOf(unreadScrollCount));
        }
    }

    public final void renderMessages() {
        updateMessageList(this, null, 3);
    }

    public final void refreshOnUi() {
        runOnUiThread(this::renderMessages);
    }

    /** Hands a copy of the list to the adapter, then runs onCommitted once the diff is applied. */
    public static void updateMessageList(ChatActivity activity, Function0 onCommitted, int mask) {
        // Calls made before onCreate builds the adapter are ignored.
        if (activity.adapter == null) {
            return;
        }
        // withAlbums builds a new list on every call, so the adapter always diffs a fresh list.
        // The commit callback first updates the empty state, then runs onCommitted.
        activity.adapter.submitList(withAlbums(activity.messages), new unnamed.TaskDispatcher(activity, (Function0) () -> {
            activity.updateEmptyState();
            return onCommitted != null ? onCommitted.invoke() : Unit.INSTANCE;
        }, (byte) 11));
    }

    /**
     * The rows the adapter shows: photos and videos of one send (one sender, one after another,
     * within a minute, text on the first only) stand as one album row, a copy of the first whose
     * albumMedia holds them all.
     */
    public static List<ChatMessage> withAlbums(List<ChatMessage> list) {
        ArrayList<ChatMessage> rows = new ArrayList<>();
        ArrayList<ChatMessage> album = new ArrayList<>();
        for (ChatMessage message : inWritingOrder(list)) {
            ChatMessage last = album.isEmpty() ? null : album.get(album.size() - 1);
            boolean media = isAlbumItem(message);
            // A photo joins the open album when it has the same sender as the album's last item,
            // no text of its own and a time within 60 s of that last item. Because the gap is
            // measured from the last item, a chain can span more than a minute.
            if (last != null && media && message.getEffectiveSender().equals(last.getEffectiveSender())
                    && (message.getMessage() == null || message.getMessage().isBlank())
                    && Math.abs(message.getRawDate().getTime() - last.getRawDate().getTime()) <= 60_000L) {
                album.add(message);
                continue;
            }
            // Reaching a message that can't join flushes the open album: two or more items become
            // one album row, and a single item stays a plain row. Example: A photo at 0 s, A photo
            // at 30 s, A text, B photo gives an album of two, the text, then B's photo.
            rows.addAll(album.size() > 1 ? List.of(album.get(0).asAlbum(album)) : album);
            album = new ArrayList<>();
            if (media) {
                album.add(message);
            } else {
                rows.add(message);
            }
        }
        // Flushes the album still open at the end of the list.
        rows.addAll(album.size() > 1 ? List.of(album.get(0).asAlbum(album)) : album);
        return rows;
    }

    /**
     * The list with each message the server doesn't hold yet (a local id, its creation time) moved
     * above the later-written messages before it: the store's id order and the sync put it after
     * all the server's, so a stopped or failed one would sink below newer messages on each reload.
     */
    private static List<ChatMessage> inWritingOrder(List<ChatMessage> list) {
        ArrayList<ChatMessage> ordered = new ArrayList<>();
        for (ChatMessage message : list) {
            int at = ordered.size();
            // Only local ids move, stepping back past later-dated rows. For server rows at 10 and
            // 20 followed by a local row at 15, the local row ends up between them. The comparison
            // is strict, so a row with an equal time keeps its place.
            while (message.getId() >= 1_000_000_000_000L && at > 0 && ordered.get(at - 1).getRawDate().after(message.getRawDate())) {
                at--;
            }
            ordered.add(at, message);
        }
        return ordered;
    }

    private static boolean isAlbumItem(ChatMessage message) {
        // View-once, deleted, reply and time-capsule media always stay as single rows.
        return (message.getImagePath() != null || message.isVideoMessage()) && !message.isViewOnceMessage()
                && !message.isMessageDeleted() && message.getReplyToText() == null && !message.isTimeCapsule();
    }

    public static void updateMessageList(ChatActivity activity) {
        updateMessageList(activity, null, 3);
    }

    public final void updateMessageList(Function0 onCommitted, int mask) {
        updateMessageList(this, onCommitted, mask);
    }

    public final void updateMessageList(Function0 onCommitted) {
        updateMessageList(this, onCommitted, 1);
    }

    public final void updateMessageList() {
        updateMessageList(this, null, 3);
    }

    public final void updateEmptyState() {
        boolean empty = messages.isEmpty();
        new unnamed.ChatUiTask(this, (byte) 3).run();
        if (empty) {
            binding.layoutEmptyChat.animate().cancel();
            binding.layoutEmptyChat.setAlpha(1.0f);
            binding.layoutEmptyChat.setVisibility(View.VISIBLE);
            binding.lottieEmptyChat.playAnimation();
        } else if (binding.layoutEmptyChat.getVisibility() == View.VISIBLE) {
            binding.layoutEmptyChat.animate().alpha(0.0f).setDuration(150L).withEndAction(new unnamed.ChatUiTask(this, (byte) 1)).start();
        }
    }

    public final ChatMessage findMessageById(long id) {
        for (ChatMessage message : messages) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    /** The adapter row showing this message, itself or in an album. */
    public final int indexOfMessage(long id) {
        // The result indexes the adapter's album-grouped rows, not `messages`; -1 means the id
        // isn't shown.
        List<ChatMessage> rows = adapter.getCurrentList();
        for (int i = 0; i < rows.size(); i++) {
            List<ChatMessage> album = rows.get(i).getAlbumMedia();
            if (rows.get(i).getId() == id || album != null && album.stream().anyMatch(m -> m.getId() == id)) {
                return i;
            }
        }
        return -1;
    }

    /** Two sides count as the same send when both values are present and equal. */
    public static boolean isSameUser(String first, String second) {
        // Null or empty values never match, even each other.
        return first != null && !first.isEmpty() && first.equals(second);
    }

    public final void scrollToBottom() {
        // Uses the adapter's row count, in which albums take one row each, so count - 1 is the
        // last shown row.
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count > 0) {
            binding.rvMessages.scrollToPosition(count - 1);
        }
        // Reaching the bottom resets the unread badge count.
        unreadScrollCount = 0;
        new unnamed.ChatUiTask(this, (byte) 7).run();
    }

    public final void scrollToMessage(int index) {
        // Indexes outside the list are ignored.
        if (index >= 0 && index < messages.size()) {
            binding.rvMessages.scrollToPosition(index);
        }
    }

    public final void scrollToSearchResult(int index) {
        if (index < 0 || index >= pendingMessages.size()) {
            return;
        }
        currentSearchIndex = index;
        int position = pendingMessages.get(index);
        binding.tvSearchCount.setVisibility(View.VISIBLE);
        // Shows the result as one-based: index 0 of 5 results reads "1/5".
        binding.tvSearchCount.setText((index + 1) + "/" + pendingMessages.size());
        // The list may have shrunk since the search ran, so the position is checked against the
        // current rows first.
        if (position < adapter.getItemCount()) {
            ChatMessage target = (ChatMessage) adapter.getCurrentList().get(position);
            binding.rvMessages.scrollToPosition(position);
            // Only the target row is rebound to pick up the highlight.
            adapter.highlightedId = target.getId();
            adapter.notifyItemChanged(position);
        }
    }

    public final void closeInChatSearch() {
        binding.layoutInChatSearchDock.setVisibility(View.GONE);
        // Clearing the text also fires the search TextWatcher.
        binding.etInChatSearch.setText("");
        binding.tvSearchCount.setVisibility(View.GONE);
        pendingMessages = new ArrayList<>();
        currentSearchIndex = -1;
        adapter.highlightedId = null;
        // Every row is rebound to remove any highlight.
        adapter.notifyDataSetChanged();
    }

    // ---- composing --------------------------------------------------------------------------

    /** Sends typed text, or saves it as the edit of editingMessage. */
    public final void submitMessage(String text) {
        // Null or blank input does nothing; otherwise the text is sent trimmed.
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        String body = text.trim();
        if (editingMessage != null) {
            ChatMessage edited = editingMessage;
            // The index is read before clearEditing, which also empties the input box.
            int index = messages.indexOf(edited);
            clearEditing();
            launch((scope, cont) -> unnamed.ChatMessageEditOrPulseKt.editMessage(this, edited, body, index, edited, cont));
            return;
        }
        // The reply is captured before clearReply, so this send still carries it.
        ChatMessage reply = replyMessage;
        ChatMessage message = createMessage(this, null, null, null, null, null, null, body,
                reply != null ? reply.getId() : null, reply != null ? reply.getEffectiveSender() : null,
                reply != null ? reply.getMessage() : null, draftText, lastMessageId, false);
        clearReply();
        draftText = null;
        lastMessageId = null;
        binding.layoutTimeCapsuleStaging.setVisibility(View.GONE);
        binding.etMessageInput.setText("");
        // The message is shown and stored as "pending" before any network call, so it survives a
        // failed send.
        messages.add(message);
        repository.saveDirectMessage(message, chatType);
        // The scroll waits for the diff to commit, so the new row already exists when scrolling.
        updateMessageList(this, () -> {
            scrollToBottom();
            return Unit.INSTANCE;
        }, 1);
        lastSendAttemptMillis = System.currentTimeMillis();
        String tempId = message.getClientId();
        if (isAiChat) {
            // Turns on the "thinking..." subtitle and typing dots in the header.
            hasMore = true;
            updateTypingIndicator();
            // The history is a snapshot that already includes the new message; later list changes
            // don't reach it.
            ArrayList<ChatMessage> history = new ArrayList<>(messages);
            launch((scope, cont) -> ChatActionCoroutineKt.dispatchAiChat(this, body, history, message, chatName, cont));
            return;
        }
        launch((scope, cont) -> SendChatMessageKt.sendChatMessage(this, tempId, body,
                reply != null ? reply.getId() : null, tempId, isAiChat, message, cont));
    }

    /**
     * Shared by every chat screen in the process, so ids stay unique across them.
     */
    private static long lastCreatedId;

    /**
     * Builds a local message in "pending" state; its id is the creation time, which the sync uses
     * to match the server copy. The int overload takes a Kotlin default-argument mask and ignores
     * it.
     */
    public static ChatMessage createMessage(ChatActivity activity, String imagePath, String videoPath,
            String audioPath, String filePath, String fileName, String fileSize, String caption,
            Long replyToId, String replyToSender, String replyToText, String capsuleLabel,
            Long capsuleUnlockAt, boolean viewOnce) {
        // Items of one send are made within the same millisecond: each still gets its own id.
        long now = lastCreatedId = Math.max(System.currentTimeMillis(), lastCreatedId + 1);
        JsonObject json = new JsonObject();
        json.addProperty("id", now);
        json.addProperty("username", activity.repository.getUsername());
        json.addProperty("full_name", activity.repository.getFullName());
        json.addProperty("recipient", activity.chatType);
        json.addProperty("message", caption != null ? caption : "");
        // Locale.US keeps ASCII digits; the time is formatted in the device's default time zone.
        json.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now)));
        // This "chk_" client id is what cacheMessages matches against the server copy.
        json.addProperty("client_id", "chk_" + now);
        json.addProperty("image_path", imagePath);
        json.addProperty("video_path", videoPath);
        json.addProperty("audio_path", audioPath);
        json.addProperty("file_path", filePath);
        json.addProperty("file_name", fileName);
        json.addProperty("file_size", fileSize);
        // The local URI is the first of image, video and file path that is present; audio is never
        // used here.
        json.addProperty("local_uri", imagePath != null ? imagePath : videoPath != null ? videoPath : filePath);
        if (replyToId != null) {
            json.addProperty("reply_to_id", replyToId);
            json.addProperty("reply_to_sender", replyToSender);
            json.addProperty("reply_to_text", replyToText);
        }
        if (capsuleLabel != null) {
            json.addProperty("time_capsule_unlock_at", capsuleLabel);
        }
        if (viewOnce) {
            json.addProperty("destruct_mode", "view_once");
            json.addProperty("is_view_once", 1);
        }
        // Built through Gson, so the JSON keys above must match the names ChatMessage deserializes
        // from.
        ChatMessage message = new Gson().fromJson(json, ChatMessage.class);
        message.setSendStatus("pending");
        message.setLocalCreatedAt(now);
        message.setTimeCapsuleUnlockAtMs(capsuleUnlockAt);
        message.precomputeTime();
        return message;
    }

    public static ChatMessage createMessage(ChatActivity activity, String imagePath, String videoPath,
            String audioPath, String filePath, String fileName, String fileSize, String caption,
            Long replyToId, String replyToSender, String replyToText, String capsuleLabel,
            Long capsuleUnlockAt, boolean viewOnce, int mask) {
        return createMessage(activity, imagePath, videoPath, audioPath, filePath, fileName, fileSize,
                caption, replyToId, replyToSender, replyToText, capsuleLabel, capsuleUnlockAt, viewOnce);
    }

    /**
     * Adds one pending message per picked item, then uploads them one by one. captionOrNull is
     * set on the first item only.
     */
    public final void sendMediaMessages(List<String> paths, List<String> types, String captionOrNull,
            boolean isHd, boolean viewOnce, String imageQuality, String videoQuality) {
        ArrayList<ChatMessage> created = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            // When the type list is shorter than the path list, the extra items are sent as
            // images.
            boolean isVideo = i < types.size() && "video".equals(types.get(i));
            String path = paths.get(i);
            ChatMessage message = createMessage(this, isVideo ? null : path, isVideo ? path : null, null,
                    null, null, null, i == 0 ? captionOrNull : null, null, null, null, null, null, viewOnce);
            if (isHd) {
                message.setHd(1);
            }
            created.add(message);
            // The items are added to the shown list here but not stored; the text path in
            // submitMessage does store its message.
            messages.add(message);
        }
        updateMessageList(this, () -> {
            scrollToBottom();
            return Unit.INSTANCE;
        }, 1);
        String caption = captionOrNull != null ? captionOrNull : "";
        // The last argument is true when exactly one item was picked.
        launch((scope, cont) -> ChatBatchUploadCoroutineKt.sendBatchMedia(this, paths, created, types, caption,
                isHd, imageQuality, videoQuality, paths.size() == 1, cont));
    }

    public final void retryUpload(ChatMessage message) {
        // The retry is looked up by the message's current id.
        MediaUploadManager.retryUpload(message.getId(), message);
    }

    public final void startReplying(ChatMessage message) {
        clearEditing();
        replyMessage = message;
        binding.etMessageInput.requestFocus();
    }

    public final void clearReply() {
        replyMessage = null;
    }

    public final void startEditing(ChatMessage message) {
        // Starting an edit drops a pending reply. The text placed in the box fires the input
        // watcher like any typing does.
        clearReply();
        editingMessage = message;
        binding.etMessageInput.setText(message.getMessage());
        binding.etMessageInput.setSelection(binding.etMessageInput.getText().length());
        binding.etMessageInput.requestFocus();
    }

    public final void clearEditing() {
        // The input is emptied only when an edit was active, so starting a reply keeps text
        // already typed.
        if (editingMessage != null) {
            editingMessage = null;
            binding.etMessageInput.setText("");
        }
    }

    public final void clearSelection() {
        if (adapter != null && adapter.hasSelection()) {
            adapter.selectedIds.clear();
            // Sends the "PAYLOAD_SELECTION" payload with the change notice instead of a plain full
            // rebind.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), SetsKt.setOf("PAYLOAD_SELECTION"));
        }
        binding.layoutSelectionHeader.setVisibility(View.GONE);
        binding.chatHeaderBar.setVisibility(View.VISIBLE);
    }

    public final void hideMentionSuggestions() {
        binding.cardMentionSuggestions.setVisibility(View.GONE);
    }

    /** Lists the squad's other members whose username starts with, or name holds, the word typed after the last "@". */
    public final void updateMentionSuggestions(String text) {
        // The query is the text after the last "@": "hi @an" gives "an". Without an "@", the query
        // is a single space, which hides the list below.
        String query = text != null && text.contains("@") ? text.substring(text.lastIndexOf('@') + 1).toLowerCase(Locale.ROOT) : " ";
        // A space in the query ends the mention, so "hi @an x" hides the list, as do all non-group
        // rooms.
        if (query.contains(" ") || !isGroupChat()) {
            hideMentionSuggestions();
            return;
        }
        // The suggestions adapter is created the first time it is needed.
        if (binding.rvMentionSuggestions.getAdapter() == null) {
            binding.rvMentionSuggestions.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMentionSuggestions.setAdapter(new unnamed.MultiTypeAdapter3(new ChatActionHandler(this, (byte) 0)));
        }
        unnamed.MultiTypeAdapter3 mentions = (unnamed.MultiTypeAdapter3) binding.rvMentionSuggestions.getAdapter();
        // The adapter's own row list is refilled in place before it is notified.
        ArrayList<unnamed.MentionCandidate> rows = (ArrayList<unnamed.MentionCandidate>) mentions.payload;
        rows.clear();
        for (Object item : groupMembers) {
            com.melroza.gc365.api.GroupMember member = (com.melroza.gc365.api.GroupMember) item;
            // Your own username is skipped. A member matches when the username starts with the
            // query or the display name contains it, ignoring case.
            if (!member.getUsername().equals(repository.getUsername()) && (member.getUsername().toLowerCase(Locale.ROOT).startsWith(query)
                    || member.getDisplayName().toLowerCase(Locale.ROOT).contains(query))) {
                rows.add(new unnamed.MentionCandidate(member.getUsername(), member.getDisplayName(), member.getProfilePic(), member.getRole(), false));
            }
        }
        mentions.notifyDataSetChanged();
        binding.cardMentionSuggestions.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private com.melroza.gc365.ui.views.SuperReactionOverlayView superReactionOverlay;

    /** Full-screen overlay for the super-reaction burst, laid over the chat on first use. */
    public final com.melroza.gc365.ui.views.SuperReactionOverlayView getSuperReactionOverlay() {
        if (superReactionOverlay == null) {
            superReactionOverlay = new com.melroza.gc365.ui.views.SuperReactionOverlayView(this);
            ((android.view.ViewGroup) binding.getRoot()).addView(superReactionOverlay, new android.view.ViewGroup.LayoutParams(-1, -1));
        }
        return superReactionOverlay;
    }

    public final void hideMessageFocusOverlay() {
        if (binding.layoutMessageFocusOverlay.getVisibility() != View.VISIBLE) {
            return;
        }
        // Fades out over 150 ms, with ChatUiTask run when the fade ends.
        binding.layoutMessageFocusOverlay.animate().alpha(0.0f).setDuration(150L).withEndAction(new unnamed.ChatUiTask(this, (byte) 0)).start();
        anchorView = null;
    }

    public final void confirmDeleteMessages(List<ChatMessage> selected, Function0 onDeleted) {
        showDeleteDialog(selected, onDeleted);
    }

    public final void showDeleteDialog(List<ChatMessage> selected, Function0 onDeleted) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(selected.size() == 1 ? "Delete message?" : "Delete " + selected.size() + " messages?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    launch((scope, cont) -> ProfileCoroutineKt.deleteMessages(this, selected, cont));
                    // onDeleted runs right after the deletion is launched, not when it finishes.
                    if (onDeleted != null) {
                        onDeleted.invoke();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public final void loadReactionEmoji(String code, ImageView target) {
        // Reaction emoji are bundled assets named by code, such as emoji/<code>.png.
        Glide.with(this).load(Uri.parse("file:///android_asset/emoji/" + code + ".png")).into(target);
    }

    /** Shows the tone sheet and fills its four rewrites of the draft when they arrive. */
    public final void showTonePicker(String draft) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        DialogTonePickerBottomSheetBinding tone = DialogTonePickerBottomSheetBinding.inflate(getLayoutInflater());
        sheet.setContentView(tone.getRoot());
        tone.tvOriginalDraft.setText(draft);
        tone.btnCloseTonePicker.setOnClickListener(v -> sheet.dismiss());
        tone.btnRetryToneShift.setOnClickListener(v -> {
            // Retry dismisses this sheet and opens a new one, which makes a new request.
            sheet.dismiss();
            showTonePicker(draft);
        });
        sheet.show();
        // The request starts after the sheet is shown, and fills the loading, error and four
        // option views when it finishes.
        launch((scope, cont) -> ToneSuggestionCoroutineKt.showToneSuggestions(this, draft, sheet,
                tone.layoutToneLoading, tone.layoutToneError, tone.scrollToneOptions,
                tone.tvToneProfessionalText, tone.tvToneWittyText, tone.tvToneEmpatheticText,
                tone.tvToneConciseText, tone.cardToneProfessional, tone.cardToneWitty,
                tone.cardToneEmpathetic, tone.cardToneConcise, tone.tvToneErrorMessage, cont));
    }

    // ---- voice notes ------------------------------------------------------------------------

    /**
     * Records a voice note with VoiceNoteRecorder (16-bit PCM in a WAV file) behind the recording
     * dialog: its waveform follows the input level, runVoiceTimer counts the seconds and stops at
     * the length limit, send and cancel stop the recorder.
     */
    public final void startVoiceRecording() {
        // The file name carries the start time, so each note gets its own file.
        voiceFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".wav");
        VoiceNoteRecorder recorder = new VoiceNoteRecorder(this);
        DialogVoiceRecordBinding record = DialogVoiceRecordBinding.inflate(getLayoutInflater());
        // The level listener is set before start, so the waveform receives input from the first
        // buffer.
        recorder.listener = new CaseDispatcher(record.waveformRecordLive, (byte) 2);
        // If start fails, an error toast shows and voiceRecorder stays null.
        if (!recorder.start(voiceFile, VoiceEffect.NORMAL)) {
            showStatusToast("Could not start recording", ToastType.ERROR, 2400L);
            return;
        }
        voiceRecorder = recorder;
        voiceStartedAt = System.currentTimeMillis();
        binding.layoutHoldForAiHint.setVisibility(View.GONE);
        record.waveformRecordLive.setLiveRecordingMode(true);
        record.tvRecordTimer.setText("00:00");
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(record.getRoot());
        // The sheet can't be dismissed by tapping outside; only send, cancel or the timer end the
        // recording.
        dialog.setCancelable(false);
        Job timer = launch((scope, cont) -> ChatActionCoroutineKt.runVoiceTimer(new PercentState(), record.tvRecordTimer, this, dialog, cont));
        record.btnSendRecord.setOnClickListener(v -> {
            // Both buttons cancel the timer before stopping, so it can't act on a recorder that
            // has already stopped.
            timer.cancel(null);
            dialog.dismiss();
            stopVoiceRecording(true);
        });
        record.btnCancelRecord.setOnClickListener(v -> {
            timer.cancel(null);
            dialog.dismiss();
            stopVoiceRecording(false);
        });
        dialog.show();
    }

    /** Stops the recorder; with send a note longer than half a second is uploaded as audio. */
    public final void stopVoiceRecording(boolean send) {
        VoiceNoteRecorder recorder = voiceRecorder;
        voiceRecorder = null;
        if (recorder == null) {
            return;
        }
        // Clearing the flag ends the record loop; the join waits up to 2 s for its thread before
        // the AudioRecord is released.
        recorder.recording = false;
        try {
            if (recorder.recordThread != null) {
                recorder.recordThread.join(2000L);
            }
            recorder.audioRecord.stop();
            recorder.audioRecord.release();
        } catch (InterruptedException | RuntimeException ignored) {
            // Any failure while stopping drops the note, even when send was asked for.
            send = false;
        }
        // A standard WAV header is 44 bytes, so a file no longer than that holds no samples. A
        // note stopped after 300 ms is also dropped.
        if (send && voiceFile != null && voiceFile.length() > 44L && System.currentTimeMillis() - voiceStartedAt > 500L) {
            ChatMessage message = createMessage(this, null, null, voiceFile.getAbsolutePath(), null, null,
                    null, null, null, null, null, null, null, false);
            messages.add(message);
            repository.saveDirectMessage(message, chatType);
            renderMessages();
            // Falls back to "chk_" plus the id if the message has no client id.
            String clientId = message.getClientId() != null ? message.getClientId() : "chk_" + message.getId();
            // The upload is typed "audio/wav" and carries aiChatMode only in AI rooms.
            MediaUploadManager.enqueueUpload(new UploadTask(message.getId(), clientId, chatType, voiceFile,
                    "audio/wav", null, null, false, null, isAiChat ? aiChatMode : null, 0));
        }
    }

    // ---- header and menus -------------------------------------------------------------------

    public final void updateHeaderStatus() {
        updatePresenceViews();
        updateSubtitle();
    }

    /** The online dot, and the typing dots while the peer types (or the assistant writes). */
    public final void updatePresenceViews() {
        binding.viewOnlineDot.setVisibility(isPeerOnline ? View.VISIBLE : View.GONE);
        binding.layoutTypingIndicator.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        // The animation starts once per typing stretch; while the flag is set, further updates
        // don't start another.
        if (hasMore && !isTypingIndicatorAnimating) {
            isTypingIndicatorAnimating = true;
            typingJob = launch((scope, cont) -> new TypingIndicatorAnimation(this).invoke(scope, cont));
        } else if (!hasMore) {
            isTypingIndicatorAnimating = false;
        }
    }

    public final void updateSubtitle() {
        setHeaderSubtitle(buildHeaderSubtitle());
    }

    /** Typing first, then the peer's mood, then online, then the last-seen text. */
    public final String buildHeaderSubtitle() {
        if (hasMore) {
            // AI rooms show "thinking..." and others "typing...", whichever other status is known.
            return isAiChat ? "thinking..." : "typing...";
        }
        if (peerStatusText != null && !peerStatusText.isEmpty()) {
            // With an emoji and the text "busy", the subtitle is the emoji, a space, then "busy".
            return peerStatusEmoji != null ? peerStatusEmoji + " " + peerStatusText : peerStatusText;
        }
        if (isPeerOnline) {
            return "online";
        }
        if (lastSeenText != null) {
            return lastSeenText;
        }
        // With no other status known, the subtitle is "", which setHeaderSubtitle hides.
        return peerLastSeen != null ? peerLastSeen : "";
    }

    public final void setHeaderSubtitle(String subtitle) {
        headerSubtitle = subtitle;
        binding.tvChatHeaderStatus.setText(subtitle);
        // An empty subtitle hides the status line instead of leaving a blank line.
        binding.tvChatHeaderStatus.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    public final void updateTypingIndicator() {
        updatePresenceViews();
        updateSubtitle();
    }

    /** Shows the squad's running call with its head count; a tap joins it. */
    public final void showLiveCallBanner(int participants, Object callId, Object callType) {
        LinearLayout banner = binding.layoutLiveSquadCallBanner;
        ((TextView) banner.getChildAt(0)).setText("Live squad call · " + participants + " in call · Tap to join");
        banner.setOnClickListener(new MultiActionClickListener(this, callId, callType, (byte) 2));
        // A count of zero hides the banner.
        banner.setVisibility(participants > 0 ? View.VISIBLE : View.GONE);
    }

    /** The header menu: ChatMenuAction 17 to 24, from the profile to blocking. */
    public final void onMenuButtonClicked() {
        unnamed.ErrorNotifier.showOptionsBottomSheet(this, chatName, java.util.Arrays.asList(
                new unnamed.OptionItem("View Profile", "", null, "", false, false, new ChatMenuAction(this, (byte) 17)),
                new unnamed.OptionItem("Shared Memories & Timeline", "", null, "", false, false, new ChatMenuAction(this, (byte) 18)),
                new unnamed.OptionItem("Media, Links & Docs", "", null, "", false, false, new ChatMenuAction(this, (byte) 19)),
                new unnamed.OptionItem("Search", "", null, "", false, false, new ChatMenuAction(this, (byte) 20)),
                new unnamed.OptionItem("Clear Chat", "", null, "", false, false, new ChatMenuAction(this, (byte) 21)),
                new unnamed.OptionItem("Delete Conversation", "", null, "", true, false, new ChatMenuAction(this, (byte) 22)),
                new unnamed.OptionItem("Report", "", null, "", true, false, new ChatMenuAction(this, (byte) 23)),
                new unnamed.OptionItem("Block", "", null, "", true, false, new ChatMenuAction(this, (byte) 24))));
    }

    public final void onProfileClicked() {
        openChatDetails();
    }

    public final void openChatDetails() {
        if (isGroupChat()) {
            GroupDetailsDialogFragment details = new GroupDetailsDialogFragment();
            Bundle args = new Bundle();
            // The group id is narrowed to int for the fragment argument.
            args.putInt("arg_group_id", (int) getGroupId());
            details.setArguments(args);
            details.show(getSupportFragmentManager(), "GroupDetailsDialogFragment");
            return;
        }
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("extra_username", chatType);
        intent.putExtra("extra_full_name", chatName);
        startActivity(intent);
    }

    public final void openFeature(String feature) {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("extra_feature", feature);
        startActivity(intent);
    }

    public final void onVoiceCallClicked() {
        if (isAiChat) {
            // AI rooms open the call setup dialog instead of a call screen.
            com.melroza.gc365.util.AiCallHelper.showCallSetupDialog(this, null, new ChatActionHandler2(this, (byte) 0));
            return;
        }
        startCall(false);
    }

    public final void onVideoCallClicked() {
        startCall(true);
    }

    private void startCall(boolean video) {
        // Group rooms open GroupCallActivity as the one starting the call; direct rooms open
        // CallActivity as an outgoing call to the peer.
        if (isGroupChat()) {
            Intent intent = new Intent(this, GroupCallActivity.class);
            intent.putExtra("extra_group_id", (int) getGroupId());
            intent.putExtra("extra_group_name", chatName);
            intent.putExtra("extra_call_type", video ? "video" : "audio");
            intent.putExtra("extra_is_starting", true);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, CallActivity.class);
        intent.putExtra("extra_target_user", chatType);
        intent.putExtra("extra_display_name", chatName);
        intent.putExtra("extra_profile_pic", avatarPath);
        intent.putExtra("extra_is_video", video);
        intent.putExtra("extra_is_outgoing", true);
        startActivity(intent);
    }

    /** Shows the in-app notice while the screen is alive, a plain toast otherwise. */
    public final void showStatusToast(String message, ToastType type, long durationMs) {
        // Once the activity is finishing or destroyed, a plain toast on the application context is
        // used instead of the in-screen notice.
        if (isFinishing() || isDestroyed()) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Posted with runOnUiThread, so callers on background threads can use it.
        runOnUiThread(new NoticeTask(this, message, type, durationMs, (byte) 0));
    }

    public final void showTopNotice(String message, ToastType type, int durationMs) {
        // The int duration widens to the long that showStatusToast takes.
        showStatusToast(message, type, durationMs);
    }

    public final void startPresenceHeartbeat() {
        // Resetting lastTypingSentAt to zero lets the next keystroke send "typing" at once.
        lastTypingSentAt = 0L;
        updateHeaderStatus();
    }
}
