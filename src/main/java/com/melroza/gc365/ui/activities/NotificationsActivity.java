/*
 * Shows the user's notifications in a swipe-to-refresh list, styled from the VIP theme held by a
 * ChatRepository. onCreate applies the stored theme mode, inflates the layout, builds a
 * FullScreenThemePalette and uses it for the header and root backgrounds, title and back button.
 * It then builds an InstagramNotificationAdapter wired to six callbacks bound to this activity,
 * and starts a visible load. loadNotifications is the entry point for each load, and its silent
 * flag decides whether the progress bar and empty state are touched before the lifecycle-scoped
 * refresh coroutine runs. openChat builds a profile intent from a user id and optional name.
 * onDestroy starts one more coroutine in GlobalScope, and the particle view is paused and resumed
 * with the activity.
 */
package com.melroza.gc365.ui.activities;

import unnamed.AppSystemKt;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.GlobalChatApp;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityNotificationsBinding;

import java.util.List;

import unnamed.MainComponent;
import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.ChatThemes;
import unnamed.DispatchingFunction;
import unnamed.FullScreenThemePalette;
import unnamed.InstagramNotificationAdapter;
import unnamed.AppSystemKt;
import unnamed.NotificationCallback;
import unnamed.ViewClickListener;
import unnamed.NotificationsLoadCoroutine;
import unnamed.RefreshDataContinuation;
import unnamed.WindowInsetsListener2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NotificationsActivity extends BaseActivity {

    public static final int INITIAL_FLAGS;
    public static final int stable = 0;

    public ActivityNotificationsBinding binding;
    public ChatRepository repository;
    public InstagramNotificationAdapter adapter;

    static {
        INITIAL_FLAGS = 0;
    }

    /**
     * With silent false the progress bar is shown (0 is View.VISIBLE) and the empty state hidden
     * (8 is View.GONE) before loading; with silent true the current views are left as they are.
     * Either way a RefreshDataContinuation carrying the flag and tag 1 is launched in the
     * lifecycle scope, so it is cancelled with the activity.
     */
    public final void loadNotifications(boolean silent) {
        if (!silent) {
            ActivityNotificationsBinding binding = this.binding;

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.progressBar.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.layoutEmptyState.setVisibility(8);
        }

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataContinuation(this, silent, null, (byte) 1));
    }

    /**
     * An empty or whitespace-only id does nothing. Otherwise a null name falls back to the id,
     * e.g. ("u1", null, url) opens a profile titled "u1". The remaining createProfileIntent
     * arguments are fixed nulls and a constant, passed as they stand.
     */
    public final void openChat(String targetUserId, String name, String profilePicUrl) {
        if (!StringsKt.isBlank(targetUserId)) {
            String displayName = name;
            if (name == null) {
                displayName = targetUserId;
            }

            startActivity(MainComponent.createProfileIntent(this, targetUserId, displayName, profilePicUrl, null, null, null, null, null, 65520));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The stored theme mode (default 0) is read from GlobalChatPrefs and applied before
        // super.onCreate, so it is in place before any view is inflated.
        int themeMode = this.getSharedPreferences("GlobalChatPrefs", 0).getInt("theme_mode", 0);
        GlobalChatApp app = GlobalChatApp.instance;
        AppSystemKt.applyThemeMode(themeMode);
        super.onCreate(bundle);
        ActivityNotificationsBinding inflated = ActivityNotificationsBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        // The repository is created before the theme lookup below reads it; edge-to-edge flags are
        // applied after setContentView.
        this.repository = new ChatRepository(this);
        AppSystemKt.applyEdgeToEdgeFlags(this);
        ChatRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }

        String vipTheme = repository.getVipTheme();
        ActivityNotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.ambientNotificationsParticlesView.applyPalette(vipTheme);
        List themes = ChatThemes.THEMES;
        // One palette, built from the VIP theme, drives the header: the same GradientDrawable goes
        // to the header helper together with the status bar colour, then to the root and the top
        // bar, and the palette's text and icon colours go to the title and back button.
        FullScreenThemePalette palette = ChatThemes.createTheme(this, vipTheme);
        GradientDrawable headerBackground = palette.headerBackground;
        AppSystemKt.applyHeaderBackground(this, headerBackground, palette.statusBarColor);
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.getRoot().setBackground(headerBackground);
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.layoutTopBar.setBackground(headerBackground);
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.tvTitle.setTextColor(palette.headerTextColor);
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.btnBack.setImageTintList(ColorStateList.valueOf(palette.headerIconTint));
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The back and mark-all-read buttons share the ViewClickListener class, told apart by tags
        // 0 and 1.
        notificationsBinding.btnBack.setOnClickListener(new ViewClickListener(this, (byte) 0));
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.btnMarkAllRead.setOnClickListener(new ViewClickListener(this, (byte) 1));
        // Six callbacks, all bound to this activity: NotificationCallback with tags 0 to 4, and
        // one DispatchingFunction with tag 4 in fourth position. The arguments are positional, so
        // their order must match the constructor's parameters.
        this.adapter = new InstagramNotificationAdapter(
                new NotificationCallback(this, (byte) 0),
                new NotificationCallback(this, (byte) 1),
                new NotificationCallback(this, (byte) 2),
                new DispatchingFunction(this, (byte) 4),
                new NotificationCallback(this, (byte) 3),
                new NotificationCallback(this, (byte) 4)
        );
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView list = notificationsBinding.rvNotifications;
        InstagramNotificationAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        list.setAdapter(adapter);
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The refresh spinner cycles through the two colour resources; the refresh listener is a
        // WindowInsetsListener2 bound to this activity with tag 18.
        notificationsBinding.swipeRefresh.setColorSchemeResources(R.color.nothing_red, R.color.brand_ultraviolet);
        notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        notificationsBinding.swipeRefresh.setOnRefreshListener(new WindowInsetsListener2(this, (byte) 18));
        // The first load is not silent, so the progress bar shows while it runs; the adapter is
        // attached first.
        loadNotifications(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The coroutine is launched after super.onDestroy, in a scope that outlives this
        // activity, on the main dispatcher.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NotificationsLoadCoroutine(this, null, (byte) 3));
    }

    @Override
    public final void onPause() {
        // Particles pause before super.onPause and resume after super.onResume, matching the muted
        // users screen.
        ActivityNotificationsBinding pauseBinding = this.binding;
        if (pauseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pauseBinding.ambientNotificationsParticlesView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ActivityNotificationsBinding binding;

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.ambientNotificationsParticlesView.resume();
    }

}
