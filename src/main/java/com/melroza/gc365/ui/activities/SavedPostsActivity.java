/*
 * Shows the user's bookmarked community posts in a vertical list with pull to refresh. onCreate
 * creates the ChatRepository first, because the adapter needs its username, then wires the
 * adapter's six callbacks and starts the first load. Each load runs in the lifecycle scope.
 * savedPosts is the list that the load and the callbacks share, and updateEmptyState chooses
 * between the list and the placeholder from its contents.
 */
package com.melroza.gc365.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.ActivitySavedPostsBinding;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.ClickHandler;
import unnamed.CommunityPostAdapter;
import unnamed.ErrorNotifier;
import unnamed.MediaUploadCoroutine;
import unnamed.SavedPostActions;
import unnamed.ToastType;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Lists the community posts the user bookmarked. The list is loaded by MediaUploadCoroutine kind
 * 21; likes, comments, sharing, unsaving and the post menu go through SavedPostActions.
 */
public final class SavedPostsActivity extends BaseActivity {

    public static final int defaultFlags = 0;
    public static final int INITIAL_FLAGS = 0;
    public static final int stable = 0;

    public final ArrayList<CommunityPost> savedPosts = new ArrayList<>();
    public ActivitySavedPostsBinding binding;
    public ChatRepository repository;
    public CommunityPostAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySavedPostsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before the adapter, whose first argument is the repository's username.
        repository = new ChatRepository(this);

        binding.toolbarSaved.setNavigationOnClickListener(new ClickHandler(this, (byte) 21));
        // The adapter's callbacks, in order: like, likes list, comments, share, unsave, menu.
        adapter = new CommunityPostAdapter(repository.getUsername(),
                new SavedPostActions(this, (byte) 0), new SavedPostActions(this, (byte) 1),
                new SavedPostActions(this, (byte) 2), new SavedPostActions(this, (byte) 3),
                new SavedPostActions(this, (byte) 4), new SavedPostActions(this, (byte) 5),
                null, 512);
        binding.rvSavedPosts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSavedPosts.setAdapter(adapter);
        // A refresh passes true, so only the swipe spinner shows and pbLoading stays hidden.
        binding.swipeRefreshSaved.setOnRefreshListener(() -> loadPosts(true));
        // The first load passes false and shows pbLoading over the still-empty screen.
        loadPosts(false);
    }

    /** Reloads the saved posts; a pull to refresh keeps the list and shows only the spinner. */
    public final void loadPosts(boolean refreshing) {
        if (!refreshing) {
            binding.pbLoading.setVisibility(View.VISIBLE);
        }
        // Launched in the lifecycle scope, so a load still running when the activity is destroyed
        // is cancelled; each refresh starts its own coroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 21));
    }

    /** Shows the empty placeholder or the list, never both. */
    public final void updateEmptyState() {
        // Reads only savedPosts, so it must be called after that list changes to keep the
        // placeholder in step.
        boolean empty = savedPosts.isEmpty();
        binding.layoutSavedEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvSavedPosts.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void showTopToast(String message, ToastType type, long durationMs) {
        ErrorNotifier.showToastOnActivity(this, message, type);
    }
}
