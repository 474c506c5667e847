/*
 * Shows the blocked-users list: onCreate inflates the binding, wires the toolbar and the
 * RecyclerView, shows the empty state, then starts the loader coroutine. The loader and the
 * unblock handler share the blockedUsers list with the adapter. updateEmptyState reads only that
 * list, so it must run again after every change to keep the placeholder correct.
 */
package com.melroza.gc365.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroza.gc365.databinding.ActivityBlockedUsersBinding;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

import unnamed.BaseActivity;
import unnamed.CaseDispatcher;
import unnamed.ChatRepository;
import unnamed.ClickHandler;
import unnamed.ErrorNotifier;
import unnamed.MediaUploadCoroutine;
import unnamed.MultiTypeAdapter3;
import unnamed.ToastType;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Lists the users the current user blocked and lets them be unblocked. The list is loaded by
 * MediaUploadCoroutine kind 0; an unblock is confirmed through CaseDispatcher kind 1.
 */
public final class BlockedUsersActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_FLAGS = 0;

    /**
     * Owned by this activity and handed to the adapter as the same instance, so it must be changed
     * in place, never replaced.
     */
    public final ArrayList blockedUsers = new ArrayList();
    public ActivityBlockedUsersBinding binding;
    public ChatRepository repository;
    public MultiTypeAdapter3 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlockedUsersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built before applyPalette, which reads the VIP theme from it.
        repository = new ChatRepository(this);

        // Toolbar navigation clicks go to ClickHandler kind 1.
        binding.toolbarBlocked.setNavigationOnClickListener(new ClickHandler(this, (byte) 1));
        // The palette follows the VIP theme, as on the muted users screen.
        binding.ambientBlockedParticlesView.applyPalette(repository.getVipTheme());
        // The adapter shares blockedUsers, so changes to the list show after a notify.
        adapter = new MultiTypeAdapter3(blockedUsers, new CaseDispatcher(this, (byte) 1));
        binding.rvBlockedUsers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBlockedUsers.setAdapter(adapter);
        // Runs while the list is still empty, so the placeholder shows and the RecyclerView is
        // hidden until data arrives.
        updateEmptyState();
        // Launched last, in the lifecycle scope: the views it may touch already exist, and the
        // load is cancelled if the screen is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 0));
    }

    /** Shows the empty placeholder or the list, never both. */
    public final void updateEmptyState() {
        boolean empty = blockedUsers.isEmpty();
        binding.layoutBlockedEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvBlockedUsers.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Forwards the message and type to ErrorNotifier on this activity.
     */
    public final void showTopToast(String message, ToastType type, long durationMs) {
        ErrorNotifier.showToastOnActivity(this, message, type);
    }
}
