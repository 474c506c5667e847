/*
 * Lists starred messages over an ambient particle background. onCreate sets up the toolbar and
 * repository, gives the particle view the VIP theme palette, and builds the adapter over the
 * starredMessages list. It then starts a MediaUploadCoroutine in the lifecycle scope.
 * updateEmptyState switches between the empty layout and the list based on that same list, and
 * onResume and onPause resume and pause the particle animation with the screen.
 */
package com.melroza.gc365.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroza.gc365.databinding.ActivityStarredMessagesBinding;

import java.util.ArrayList;

import unnamed.BaseActivity;
import kotlinx.coroutines.BuildersKt;
import unnamed.CaseDispatcher;
import unnamed.ChatRepository;
import unnamed.ClickHandler;
import unnamed.MediaUploadCoroutine;
import unnamed.MultiTypeAdapter3;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ToolbarUtils;

public final class StarredMessagesActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public ActivityStarredMessagesBinding binding;
    public ChatRepository repository;
    public MultiTypeAdapter3 adapter;
    /**
     * This one list object is passed to the adapter and also read by updateEmptyState.
     */
    public final ArrayList starredMessages = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStarredMessagesBinding inflate = ActivityStarredMessagesBinding.inflate(getLayoutInflater());
        inflate.getClass();
        this.binding = inflate;
        setContentView(inflate.getRoot());

        Toolbar toolbar = this.binding.toolbarStarred;
        toolbar.getClass();
        ToolbarUtils.setupToolbar(this, toolbar);

        this.repository = new ChatRepository(this);

        this.binding.toolbarStarred.setNavigationOnClickListener(new ClickHandler(this, (byte) 25));

        this.binding.ambientStarredParticlesView.applyPalette(this.repository.getVipTheme());

        // The adapter receives the row-click dispatcher tagged 18 and a third argument of 0.
        this.adapter = new MultiTypeAdapter3(
            this.starredMessages,
            new CaseDispatcher(this, (byte) 18),
            0
        );
        this.binding.rvStarredMessages.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvStarredMessages.setAdapter(this.adapter);

        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 25));
    }

    /**
     * Exactly one of the empty layout and the list is visible: 0 is VISIBLE and 8 is GONE, chosen
     * from whether starredMessages is empty.
     */
    public final void updateEmptyState() {
        this.binding.layoutStarredEmpty.setVisibility(this.starredMessages.isEmpty() ? 0 : 8);
        this.binding.rvStarredMessages.setVisibility(this.starredMessages.isEmpty() ? 8 : 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.binding.ambientStarredParticlesView.resume();
    }

    @Override
    public final void onPause() {
        // The particle animation is paused before super.onPause and resumed after super.onResume,
        // so it runs only while the screen is in the foreground.
        this.binding.ambientStarredParticlesView.pause();
        super.onPause();
    }
}
