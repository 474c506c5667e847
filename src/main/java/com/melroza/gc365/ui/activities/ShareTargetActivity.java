/*
 * Receives content shared from other apps and shows recent chats the user can select to forward it
 * to. onCreate needs a stored auth token; without one it opens AuthActivity and finishes.
 * Otherwise it themes the header, parses the incoming intent, builds the chat adapter, loads
 * cached recent chats through setChats and starts a lifecycle coroutine. handleIncomingShareIntent
 * records the MIME type, any shared text and the first stream URI, and onNewIntent repeats it for
 * later shares. The adapter's selectedUsernames set drives updateHeader and
 * clearSelectionOrFinish, and filterChats narrows the unfiltered chats list into what the adapter
 * displays.
 */
package com.melroza.gc365.ui.activities;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.ActivityShareTargetBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ShareTargetClickListener;
import unnamed.BaseActivity;
import androidx.recyclerview.widget.ListAdapter;
import kotlinx.coroutines.BuildersKt;
import unnamed.ChatRepository;
import unnamed.ChatThemes;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.EmptyList;
import unnamed.FullScreenThemePalette;
import androidx.core.content.IntentCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import unnamed.MediaUploadCoroutine;
import unnamed.NoticeTask;
import unnamed.ObserverRegistry2;
import unnamed.PulseSuspendTask;
import unnamed.ResetPasswordJob;
import unnamed.ShareTargetFilter;
import androidx.core.view.ViewCompat;
import unnamed.TaggedTextWatcher;
import unnamed.ToastType;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.WindowInsetsListener2;
import unnamed.ConversationListAdapter;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import unnamed.AppSystemKt;
import android.os.Build;

public final class ShareTargetActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public ActivityShareTargetBinding binding;
    public ChatRepository repository;
    public ConversationListAdapter adapter;
    /**
     * Full, unfiltered chat list; filterChats derives the displayed list from it without changing
     * it.
     */
    public List<RecentChat> chats;
    /**
     * Cleared together with the adapter's selection in clearSelectionOrFinish.
     */
    public final LinkedHashMap selectedChats = new LinkedHashMap();
    /**
     * Cancelled in onDestroy when it has been set.
     */
    public Job destroyable;

    /**
     * Holds the incoming intent type, or "" when the intent has none, so it is never null after a
     * share is handled.
     */
    public String mimeType = "";
    /**
     * Keeps its earlier value when a share carries blank or no text.
     */
    public String sharedText = "";
    /**
     * First stream URI of the latest share that had one; a share without a URI leaves the previous
     * value in place.
     */
    public Uri sharedUri;
    public File cacheFile;

    public ShareTargetActivity() {
        List chats2;
        // Starts as the empty list so filterChats and setChats can run before any chats are
        // loaded.
        chats2 = EmptyList.INSTANCE;
        this.chats = chats2;
    }

    /**
     * Trims the term and, when it is not blank, keeps each chat whose best display name, username
     * or full name contains it, ignoring case. For example, " ann " becomes "ann" and matches a
     * chat with username "joanna". The result goes to the adapter, and exactly one of the empty
     * layout and the list is shown. Throws if the adapter is not yet assigned, so it must not run
     * before onCreate creates the adapter.
     */
    public final void filterChats(String searchTerm) {
        String trimmed;

        CharSequence charSequence = StringsKt.trim((CharSequence) searchTerm);
        trimmed = charSequence.toString();

        List list = this.chats;
        if (!StringsKt.isBlank(trimmed)) {
            ArrayList filtered = new ArrayList();
            for (RecentChat recentChat : this.chats) {
                // Match on display name, username or full name, ignoring case
                if (!StringsKt.contains(recentChat.getBestDisplayName(), trimmed, true)
                        && !StringsKt.contains(recentChat.getUsername(), trimmed, true)) {
                    String fullName = recentChat.getFullName();
                    // A chat without a full name is matched against "" here, so it can still match
                    // on the other two fields.
                    if (fullName == null) {
                        fullName = "";
                    }

                    if (!StringsKt.contains(fullName, trimmed, true)) {
                        continue;
                    }
                }

                filtered.add(recentChat);
            }
            list = filtered;
        }

        ListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        baseListAdapter.submitList(list);
        View view = this.binding.layoutEmpty;
        boolean isEmpty = list.isEmpty();
        // Reused as the list's visibility: 8 (GONE) by default and 0 (VISIBLE) once the filtered
        // list has at least one chat.
        int destroyReadyChats = 8;
        view.setVisibility(isEmpty ? 0 : 8);
        RecyclerView recyclerView = this.binding.rvShareChats;
        if (!list.isEmpty()) {
            destroyReadyChats = 0;
        }

        recyclerView.setVisibility(destroyReadyChats);
        // Only terms of two or more characters launch the extra coroutine, which receives the term
        // and the locally filtered list; "a" only filters locally, while "an" also launches it.
        if (trimmed.length() >= 2) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordJob(this, trimmed, list, null, (byte) 16));
        }
    }

    /**
     * When nothing is selected this closes the screen. Otherwise it only drops the selection: it
     * empties the adapter's set, redraws every row, clears selectedChats and calls updateHeader,
     * which puts the subtitle back to "Select chat" and hides the send button.
     */
    public final void clearSelectionOrFinish() {
        ConversationListAdapter baseListAdapter = this.adapter;
        String str;
        if (baseListAdapter == null) {
            str = "adapter";
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }

        if (baseListAdapter.selectedUsernames.isEmpty()) {

            finish();
            return;
        }

        ConversationListAdapter conversationListAdapter = this.adapter;
        if (conversationListAdapter == null) {
            str = "adapter";
            Intrinsics.throwUninitializedPropertyAccessException(str);

            throw null;
        }

        LinkedHashSet linkedHashSet = conversationListAdapter.selectedUsernames;
        if (!linkedHashSet.isEmpty()) {
            linkedHashSet.clear();
            conversationListAdapter.notifyDataSetChanged();
        }

        this.selectedChats.clear();
        this.updateHeader();
    }

    /**
     * For SEND it stores non-blank text and looks for one URI in the stream extra, then in the
     * first clip item, then in the intent data. For SEND_MULTIPLE it takes the stream list or,
     * failing that, every clip item URI. In both cases a found URI is stored in sharedUri and
     * passed with mimeType to a PulseSuspendTask coroutine on the IO dispatcher. Other actions
     * only update mimeType.
     */
    public final void handleIncomingShareIntent(Intent intent) {
        Object parcelableExtra;
        ArrayList arrayList;

        String action = intent.getAction();
        String type = intent.getType();
        if (type == null) {
            type = "";
        }

        this.mimeType = type;
        Log.d("ShareTargetActivity", "handleIncomingShareIntent action=" + action + " type=" + type);
        if (Intrinsics.areEqual(action, "android.intent.action.SEND")) {
            String sharedTextExtra = intent.getStringExtra("android.intent.extra.TEXT");
            if (sharedTextExtra != null && !StringsKt.isBlank(sharedTextExtra)) {
                this.sharedText = sharedTextExtra;
            }

            // API 33 and above use the typed IntentCompat lookup; older versions read the untyped
            // extra and discard anything that is not a Uri.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelableExtra = IntentCompat.getParcelableExtra(intent, "android.intent.extra.STREAM", Uri.class);
            } else {
                parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                if (!(parcelableExtra instanceof Uri)) {
                    parcelableExtra = null;
                }
            }

            Uri uri = (Uri) parcelableExtra;
            // If the first lookup found nothing, the untyped extra is tried again before the clip
            // data and intent data fallbacks.
            if (uri == null) {
                uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                if (uri == null) {
                    // Fall back to the first clip item, then to the intent data
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        // Clip data with zero items is treated as if there were none.
                        if (clipData.getItemCount() <= 0) {
                            clipData = null;
                        }

                        if (clipData != null) {
                            ClipData.Item itemAt = clipData.getItemAt(0);
                            if (itemAt != null) {
                                uri = itemAt.getUri();
                            }
                        }
                    }

                    if (uri == null) {
                        uri = intent.getData();
                    }
                }
            }

            Log.d("ShareTargetActivity", "Extracted single uri=" + uri);
            // Nothing is launched when no URI was found.
            if (uri != null) {
                this.sharedUri = uri;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(this.mimeType, uri, this, (byte) 19));
            }
        } else if (Intrinsics.areEqual(action, "android.intent.action.SEND_MULTIPLE")) {
            if (Build.VERSION.SDK_INT >= 33) {
                arrayList = IntentCompat.getParcelableArrayListExtra(intent, "android.intent.extra.STREAM", Uri.class);
            } else {
                arrayList = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            }

            if (arrayList == null) {
                arrayList = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (arrayList == null) {
                    arrayList = new ArrayList();

                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        int size = clipData.getItemCount();
                        for (int i = 0; i < size; i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            if (uri != null) {
                                arrayList.add(uri);
                            }
                        }
                    }

                    // A list collected from clip data that stays empty becomes null, so the log
                    // reports "null" and nothing is launched.
                    if (arrayList.isEmpty()) {
                        arrayList = null;
                    }
                }
            }

            Integer size = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
            Log.d("ShareTargetActivity", "Extracted multiple uris count=" + String.valueOf(size));
            if (arrayList != null) {
                if (!arrayList.isEmpty()) {
                    // Only the first URI is stored and passed on. With three shared URIs the log
                    // shows count=3, and sharedUri becomes the first of them.
                    this.sharedUri = (Uri) arrayList.get(0);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(this.mimeType, this.sharedUri, this, (byte) 19));
                }
            }
        }
    }

    /**
     * Replaces the full list and reapplies whatever is in the search box, so reloading chats keeps
     * the user's current filter. Needs binding and adapter already set, because filterChats uses
     * both.
     */
    public final void setChats(ArrayList chats) {
        String str = null;
        this.chats = chats;

        Editable text = this.binding.etSearch.getText();
        if (text != null) {
            str = text.toString();
        }

        this.filterChats(str == null ? "" : str);
    }

    /**
     * Derives the header from the adapter's selection size. One selection shows "1 chat selected"
     * and three show "3 chats selected", in green with the count badge visible. Zero shows "Select
     * chat" in the secondary colour and hides the badge (8 is GONE). The send button is shown or
     * hidden only when its visibility actually has to change.
     */
    public final void updateHeader() {
        ConversationListAdapter conversationListAdapter = this.adapter;
        if (conversationListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        int size = conversationListAdapter.selectedUsernames.size();
        if (size > 0) {
            this.binding.tvHeaderSubtitle.setText(size + " chat" + (size > 1 ? "s" : "") + " selected");
            this.binding.tvHeaderSubtitle.setTextColor(ContextCompat.getColor(this, R.color.chat_green));
            this.binding.tvSelectedBadge.setText(String.valueOf(size));
            this.binding.tvSelectedBadge.setVisibility(0);
            if (this.binding.fabSendForward.getVisibility() != 0) {
                ActivityShareTargetBinding activityShareTargetBinding = this.binding;
                if (activityShareTargetBinding != null) {
                    activityShareTargetBinding.fabSendForward.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            }
        } else {
            this.binding.tvHeaderSubtitle.setText("Select chat");
            this.binding.tvHeaderSubtitle.setTextColor(ContextCompat.getColor(this, R.color.chat_text_secondary));
            this.binding.tvSelectedBadge.setVisibility(8);
            if (this.binding.fabSendForward.getVisibility() == 0) {
                ActivityShareTargetBinding activityShareTargetBinding2 = this.binding;
                if (activityShareTargetBinding2 != null) {
                    activityShareTargetBinding2.fabSendForward.hide();
                } else {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The stored theme mode is applied before super.onCreate so the activity is created in
        // that mode.
        SharedPreferences sharedPreferences = getSharedPreferences("GlobalChatPrefs", 0);
        int intValue = sharedPreferences.getInt("theme_mode", 0);
        AppSystemKt.applyThemeMode(intValue);
        super.onCreate(savedInstanceState);
        ChatRepository chatRepository = new ChatRepository(this);
        this.repository = chatRepository;
        String authToken = chatRepository.getAuthToken();
        // A missing or blank token sends the user to log in. The method returns before the binding
        // and adapter exist, so nothing that uses them may run afterwards.
        if (authToken == null || StringsKt.isBlank(authToken)) {
            // While finishing or destroyed, it shows a plain application-context toast and ignores
            // any exception. Otherwise the notice is posted to the UI thread as a warning with
            // 2400 ms.
            if (isFinishing() || isDestroyed()) {
                try {
                    Toast.makeText(getApplicationContext(), "Please log in to share to GlobalChat 365", 0).show();
                } catch (Exception unused) {
                }
            } else {
                runOnUiThread(new NoticeTask(this, "Please log in to share to GlobalChat 365", ToastType.WARNING, 2400L, (byte) 0));
            }
            startActivity(new Intent(this, AuthActivity.class));
            finish();
            return;
        }
        ActivityShareTargetBinding inflate = ActivityShareTargetBinding.inflate(getLayoutInflater());
        inflate.getClass();
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.getRoot(), new WindowInsetsListener2(this, (byte) 29));
        String vipTheme = this.repository.getVipTheme();
        // The same header gradient paints the window header, the root view and the header layout,
        // and the palette also sets the header text and back-icon colours.
        FullScreenThemePalette createTheme = ChatThemes.createTheme(this, vipTheme);
        GradientDrawable gradientDrawable = createTheme.headerBackground;
        AppSystemKt.applyHeaderBackground(this, gradientDrawable, createTheme.statusBarColor);
        this.binding.rootShareTarget.setBackground(gradientDrawable);
        this.binding.layoutHeader.setBackground(gradientDrawable);
        this.binding.tvHeaderTitle.setTextColor(createTheme.headerTextColor);
        this.binding.tvHeaderSubtitle.setTextColor(createTheme.headerSubtitleColor);
        this.binding.btnBack.setImageTintList(ColorStateList.valueOf(createTheme.headerIconTint));
        Intent intent = getIntent();
        intent.getClass();
        // Parsed before the adapter exists, which works because handleIncomingShareIntent touches
        // only the share fields and coroutines.
        handleIncomingShareIntent(intent);
        Object companion = ConversationListAdapter.Companion;
        String username = this.repository.getUsername();
        // The adapter receives the current username and two ShareTargetFilter callbacks, which
        // differ only by their tag values 0 and 1.
        this.adapter = new ConversationListAdapter(username, (kotlin.jvm.functions.Function1) new ShareTargetFilter(this, (byte) 0), (kotlin.jvm.functions.Function1) new ShareTargetFilter(this, (byte) 1), null);
        this.binding.rvShareChats.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = this.binding.rvShareChats;
        ConversationListAdapter conversationListAdapter = this.adapter;
        if (conversationListAdapter != null) {
            recyclerView.setAdapter(conversationListAdapter);
            // Cached recent chats are shown at once. This must come after the adapter is assigned,
            // because filterChats throws while it is unset.
            setChats(this.repository.loadRecentChats());
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 22));
            this.binding.etSearch.addTextChangedListener(new TaggedTextWatcher(this, (byte) 14));
            this.binding.btnBack.setOnClickListener(new ShareTargetClickListener(this, (byte) 0));
            // Back presses go to a callback registered with this activity as lifecycle owner, so
            // it is removed with the activity.
            getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 11));
            this.binding.fabSendForward.setOnClickListener(new ShareTargetClickListener(this, (byte) 1));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Job job = this.destroyable;
        if (job != null) {
            // Cancellation is skipped when no job has been stored.
            job.cancel(null);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this share. Re-parsing only overwrites the
        // share fields, and the chat list and selection stay as they are.
        setIntent(intent);
        if (intent != null) {
            handleIncomingShareIntent(intent);
        }
    }
}
