/*
 * Shows muted users in a RecyclerView, with an empty-state layout standing in when the list is
 * empty. onCreate inflates the layout, sets up the toolbar, creates a ChatRepository, tints the
 * particle view from the repository's VIP theme and builds a MultiTypeAdapter3 over mutedUsers. It
 * then starts a MediaUploadCoroutine with tag 13 in the lifecycle scope. updateEmptyState flips
 * visibility between the empty layout and the list. onPause and onResume stop and restart the
 * particle animation.
 */
package com.melroza.gc365.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ActivityMutedUsersBinding;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CaseDispatcher;
import unnamed.ChatRepository;
import unnamed.ClickHandler;
import unnamed.ToolbarUtils;
import unnamed.MediaUploadCoroutine;
import unnamed.MultiTypeAdapter3;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MutedUsersActivity extends BaseActivity {

    public static final int INITIAL_FLAGS;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The adapter is constructed with this list; updateEmptyState checks whether it is empty only
     * at the moment it is called.
     */
    public final ArrayList mutedUsers = new ArrayList();
    public ActivityMutedUsersBinding binding;
    public MultiTypeAdapter3 adapter;
    public ChatRepository repository;

    static {
        INITIAL_FLAGS = 0;
    }

    /**
     * Makes exactly one of the two views visible: an empty list shows the empty layout (0 is
     * View.VISIBLE) and hides the list (8 is View.GONE), and a non-empty list does the reverse.
     * Because it reads mutedUsers only when called, it must run again after the list changes. It
     * reads binding, so it needs onCreate to have run first.
     */
    public final void updateEmptyState() {
        ActivityMutedUsersBinding binding;

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View emptyLayout = binding.layoutMutedEmpty;
        if (mutedUsers.isEmpty()) {
            emptyLayout.setVisibility(0);
        } else {
            emptyLayout.setVisibility(8);
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView recyclerView = binding.rvMutedUsers;
        if (mutedUsers.isEmpty() == false) {
            recyclerView.setVisibility(0);
        } else {
            recyclerView.setVisibility(8);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityMutedUsersBinding inflated = ActivityMutedUsersBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        ActivityMutedUsersBinding mutedBinding = this.binding;
        if (mutedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Toolbar toolbar = mutedBinding.toolbarMuted;
        // The toolbar is set up before its navigation click listener, a ClickHandler with tag 12,
        // is attached.
        ToolbarUtils.setupToolbar(this, toolbar);
        // The repository must exist before the particle view reads getVipTheme from it below;
        // moving this later would trip the lateinit check on repository.
        this.repository = new ChatRepository(this);
        mutedBinding = this.binding;
        if (mutedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        mutedBinding.toolbarMuted.setNavigationOnClickListener(new ClickHandler(this, (byte) 12));
        mutedBinding = this.binding;
        if (mutedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AmbientParticlesView particlesView = mutedBinding.ambientMutedParticlesView;
        ChatRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }

        particlesView.applyPalette(repository.getVipTheme());
        // CaseDispatcher with tag 11 is bound to this activity and passed to the adapter as its
        // second argument, after the list and before a '\0' char.
        CaseDispatcher onUnmute = new CaseDispatcher(this, (byte) 11);
        this.adapter = new MultiTypeAdapter3(this.mutedUsers, onUnmute, '\0');
        mutedBinding = this.binding;
        if (mutedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The layout manager is attached before the adapter.
        mutedBinding.rvMutedUsers.setLayoutManager(new LinearLayoutManager(this));
        mutedBinding = this.binding;
        if (mutedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView list = mutedBinding.rvMutedUsers;
        MultiTypeAdapter3 adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        list.setAdapter(adapter);
        // Launched last, after the adapter is attached, in the lifecycle scope, so the coroutine
        // is cancelled when the activity is destroyed; it receives the activity and tag 13.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 13));
    }

    @Override
    public final void onPause() {
        // Particles pause before super.onPause and resume after super.onResume, so they animate
        // only while the activity is resumed.
        ActivityMutedUsersBinding pauseBinding = this.binding;
        if (pauseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pauseBinding.ambientMutedParticlesView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ActivityMutedUsersBinding binding;

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.ambientMutedParticlesView.resume();
    }
}
