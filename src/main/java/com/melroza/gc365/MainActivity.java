/*
 * Hosts the five-tab main screen. The chats, calls, pulses, community and profile pages sit in a
 * ViewPager with swiping turned off, so showTab is the one path that changes pages; it keeps
 * selectedTab, the sliding indicator, tab weights and header buttons in step. onCreate checks for
 * a stored auth token, inflates the layout, applies the theme, wires header and tab clicks, shows
 * the start tab and then passes the launch intent to handleDeepLink. onNewIntent and onResume
 * rerun parts of that flow, and applyTheme ends by forcing showTab again so tab styling follows
 * the palette. Links to the site's two hosts become tab switches, activity launches or notices.
 */
package com.melroza.gc365;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.databinding.ActivityMainBinding;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.SettingsActivity;
import com.melroza.gc365.work.ChatSyncWorker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppSystemKt;
import unnamed.ChatThemes;
import unnamed.MainComponent;
import unnamed.NoticeTask;
import unnamed.ActivityResultHandler;
import unnamed.AppLockManager;
import unnamed.ViewClickUtils;
import unnamed.AnimatorUpdateDispatcher;
import unnamed.BaseActivity;
import unnamed.ChatListFragment;
import unnamed.ChatRepository;
import unnamed.CommunityFragment;
import unnamed.CallsFragment;
import unnamed.FullScreenThemePalette;
import unnamed.IndicatorUpdateListener;
import unnamed.IconLabelPair;
import unnamed.LayoutChangeListener;
import unnamed.MainBadgeCoroutine;
import unnamed.NewChatDialog;
import unnamed.MainMenuClickListener;
import unnamed.MainPagerAdapter;
import unnamed.MultiTaskLambda;
import unnamed.ObserverRegistry2;
import unnamed.PostLayoutRunnable;
import unnamed.ResetPasswordJobKt;
import unnamed.ProfileFragment;
import unnamed.PulsesFragment;
import unnamed.TabSelectAction;
import unnamed.TabWeightUpdater;
import unnamed.ToastType;
import unnamed.VipThemeInfo;

/**
 * Every view reference goes through binding, which stays null until onCreate inflates the layout
 * after the auth check, so methods that touch views may only run after that point.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Null until onCreate inflates the layout. Each read re-checks the field and throws
     * UninitializedPropertyAccessException naming "binding" when it is still null. That happens if
     * a view method runs before inflation, or after onCreate returned early for a missing auth
     * token.
     */
    public ActivityMainBinding binding;
    /**
     * Kept so that a new move, a non-animated jump or onDestroy can cancel the running indicator
     * animation before anything else writes the same view.
     */
    public ValueAnimator indicatorAnimator;
    /**
     * Created in onCreate before anything else reads it. It supplies the auth token, username and
     * theme key that theming, tab headers and the deep-link self checks depend on.
     */
    public ChatRepository repository;
    /**
     * -1 means no tab has been shown yet. showTab treats that as a first call that always applies
     * and never animates the indicator or tabs, and applyTheme skips its restyle while the value
     * is still -1.
     */
    public int selectedTab = -1;
    /**
     * Items picked in the chat list's contextual mode. hideContextualBar resets this to an empty
     * list, and an empty list together with a hidden bar makes that method return without doing
     * anything.
     */
    public List selectedItems = CollectionsKt.emptyList();
    /**
     * Header icon tint from the current palette, set by applyTheme. showTab tints the context icon
     * with it and falls back to the primary text color only while this is still null.
     */
    public Integer headerTintOverride;
    public long lastActionTime;
    /**
     * Holds the tab weight animation so the next showTab can cancel it before starting another one
     * or setting the weights directly.
     */
    public ValueAnimator tabWeightAnimator;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. onCreate and onStart launch it to ask for the notification
     * permission, and results go to ActivityResultHandler with byte 0.
     */
    public final ActivityResultLauncher notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, (byte) 0));

    {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, (byte) 1));
    }

    /**
     * Page index of the chats tab: the same 0 that showTab, the deep-link fallbacks and the
     * SELECTED_TAB default use.
     */
    public static final int TAB_CHATS = 0;

    /**
     * Registered at construction for the same lifecycle reason as the permission launcher. Results
     * go to ActivityResultHandler with byte 2.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, (byte) 2));

    /**
     * Helper used by the deep-link routing. It always passes force as false, so asking for the tab
     * that is already showing changes nothing.
     */
    public static void selectTab(MainActivity activity, int tab, boolean animate) {
        activity.showTab(tab, animate, false);
    }

    /**
     * Reads the stored theme key, builds the palette, paints the header surfaces and icons, and
     * then restyles the indicator and the active dot. It needs both repository and binding.
     * onCreate therefore calls it only after setContentView, and onResume calls it only once
     * onCreate has completed.
     */
    public final void applyTheme() {
        String themeKey;

        ChatRepository repository = this.repository;
        FullScreenThemePalette palette;
        int headerTextColor;

        GradientDrawable headerBackground;
        int headerIconTint;

        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        themeKey = repository.getVipTheme();

        // A blank stored key falls back to "classic", so the theme lookup and the palette are
        // built from the same key. A stored value of only spaces also becomes "classic".
        if (StringsKt.isBlank(themeKey)) themeKey = "classic";
        List THEMES = ChatThemes.THEMES;
        VipThemeInfo findTheme = ChatThemes.findTheme(themeKey);
        palette = ChatThemes.createTheme(this, themeKey);
        headerTextColor = palette.headerTextColor;
        headerBackground = palette.headerBackground;
        headerIconTint = palette.headerIconTint;
        // Stored so that showTab tints the header context icon with this palette tint instead of
        // the default title color.
        this.headerTintOverride = Integer.valueOf(headerIconTint);
        // Passes the palette status bar color together with the header drawable. The same drawable
        // object is then set on the root, the top bar container, the app bar and the contextual
        // bar, so all of them show one background.
        AppSystemKt.applyHeaderBackground(this, headerBackground, palette.statusBarColor);
        ActivityMainBinding activityMainBinding = this.binding;

        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding.getRoot().setBackground(headerBackground);
        ActivityMainBinding activityMainBinding2 = this.binding;

        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding2.topBarContainer.setBackground(headerBackground);
        ActivityMainBinding activityMainBinding3 = this.binding;

        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding3.topAppBar.setBackground(headerBackground);
        ActivityMainBinding activityMainBinding4 = this.binding;

        if (activityMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding4.layoutContextualBar.setBackground(headerBackground);
        ActivityMainBinding activityMainBinding5 = this.binding;

        if (activityMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title text and every header and contextual-bar icon take the palette colors. Both
        // bars therefore match, whichever one is visible.
        activityMainBinding5.tvAppTitle.setTextColor(headerTextColor);
        ActivityMainBinding activityMainBinding6 = this.binding;

        if (activityMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding6.ivHeaderContextIcon.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding7 = this.binding;

        if (activityMainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding7.ivHeaderCreateGroup.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding8 = this.binding;

        if (activityMainBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding8.ivHeaderCreatePulse.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding9 = this.binding;

        if (activityMainBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding9.ivHeaderCreatePost.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding10 = this.binding;

        if (activityMainBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding10.ivHeaderClearCalls.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding11 = this.binding;

        if (activityMainBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding11.ivHeaderNotifications.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding12 = this.binding;

        if (activityMainBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding12.ivHeaderSettings.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding13 = this.binding;

        if (activityMainBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding13.tvContextualTitle.setTextColor(headerTextColor);
        ActivityMainBinding activityMainBinding14 = this.binding;

        if (activityMainBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding14.ivContextualSelectAll.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding15 = this.binding;

        if (activityMainBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding15.ivContextualPin.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding16 = this.binding;

        if (activityMainBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding16.ivContextualMute.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding17 = this.binding;

        if (activityMainBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding17.ivContextualClear.setColorFilter(headerIconTint);
        ActivityMainBinding activityMainBinding18 = this.binding;

        if (activityMainBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding18.ivContextualDelete.setColorFilter(headerIconTint);
        // The indicator pill uses the theme entry's color list as a left-to-right gradient with
        // 24dp corners. At density 3 the radius is 72px.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, findTheme.colors);
        gradientDrawable2.setCornerRadius(density * 24.0f);
        ActivityMainBinding activityMainBinding19 = this.binding;

        if (activityMainBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding19.viewSlidingIndicator.setBackground(gradientDrawable2);
        // The active dot is an oval filled with the palette button text color. showTab uses the
        // same color for the selected tab's icon and label.
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setShape(GradientDrawable.OVAL);
        gradientDrawable3.setColor(palette.buttonTextColor);
        ActivityMainBinding activityMainBinding20 = this.binding;

        if (activityMainBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding20.viewActiveDot.setBackground(gradientDrawable3);
        int sTab = this.selectedTab;

        // Forces showTab on the current tab without animation, so tab icons, labels and the dot
        // pick up the new palette. It is skipped before the first tab is shown, because onCreate
        // calls showTab itself afterwards.
        if (sTab != -1) showTab(sTab, false, true);
    }

    /**
     * Attaches the six header button listeners; each MainMenuClickListener gets this activity and
     * a byte from 0 to 5. setOnClickListener replaces any previous listener, so calling this again
     * from onResume does not stack them.
     */
    public final void bindHeaderActions() {
        ActivityMainBinding activityMainBinding = this.binding;

        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding.btnHeaderCreateGroup.setOnClickListener(new MainMenuClickListener(this, (byte) 0));
        ActivityMainBinding activityMainBinding2 = this.binding;

        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding2.btnHeaderNotifications.setOnClickListener(new MainMenuClickListener(this, (byte) 1));
        ActivityMainBinding activityMainBinding3 = this.binding;

        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding3.btnHeaderSettings.setOnClickListener(new MainMenuClickListener(this, (byte) 2));
        ActivityMainBinding activityMainBinding4 = this.binding;

        if (activityMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding4.btnHeaderClearCalls.setOnClickListener(new MainMenuClickListener(this, (byte) 3));
        ActivityMainBinding activityMainBinding5 = this.binding;

        if (activityMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding5.btnHeaderCreatePulse.setOnClickListener(new MainMenuClickListener(this, (byte) 4));
        ActivityMainBinding activityMainBinding6 = this.binding;

        if (activityMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding6.btnHeaderCreatePost.setOnClickListener(new MainMenuClickListener(this, (byte) 5));
    }

    /**
     * Turns an http or https link on the site's two hosts (bare and www-prefixed) into a tab
     * switch, a profile, chat, post, settings or donate screen, or a notice. Scheme and host are
     * compared case-insensitively. Any exception inside the routing is logged, and the finally
     * block clears the intent data so the same Intent object is not routed twice.
     */
    public final void handleDeepLink(Intent intent) {
        if (intent == null) return;
        Uri uri = intent.getData();

        if (uri == null) return;
        String scheme = uri.getScheme();

        if (scheme == null) return;
        String lowerScheme = scheme.toLowerCase(Locale.ROOT);
        String host;

        // Other schemes and a missing host return before the try block, so those intents keep
        // their data.
        if (!Intrinsics.areEqual(lowerScheme, "http") && !Intrinsics.areEqual(lowerScheme, "https") || (host = uri.getHost()) == null) return;
        String lowerHost = host.toLowerCase(Locale.ROOT);

        if (!Intrinsics.areEqual(lowerHost, "linkhub.example") && !Intrinsics.areEqual(lowerHost, "www.linkhub.example")) return;
        // With no path segments, routing relies on the u, user and recipient query parameters
        // instead of the path.
        List<String> pathSegments = uri.getPathSegments();

        if (pathSegments == null) pathSegments = CollectionsKt.emptyList();
        // The profile name comes from u, else user; the recipient comes from recipient, else user.
        // So a query of user=bob feeds both, and the profile branch, which is checked first, wins.
        String profileParam = uri.getQueryParameter("u");

        if (profileParam == null) profileParam = uri.getQueryParameter("user");
        String recipientParam = uri.getQueryParameter("recipient");

        if (recipientParam == null) recipientParam = uri.getQueryParameter("user");
        // Reserved first path segments that open the chats tab instead of a profile
        Set reserved = SetsKt.setOf(new String[] {"chat", "calls", "call", "pulses", "pulse", "community", "settings", "profile", "auth", "login", "register", "admin", "administrator", "api", "uploads", "vip", "donate", "terms", "privacy", "delete-account", "legal", "about", "contact", "refund", "notifications", "offline", "404", "signup", "support", "verify", "sync", "assets", "static", "root", "bot", "assistant"});

        try {
            // Query-only links. A non-blank profile parameter always ends routing here: it opens
            // the profile tab for the signed-in user, opens that profile when the name passes the
            // pattern, or does nothing. The recipient parameter is only tried when no profile
            // parameter is present.
            if (pathSegments.isEmpty()) {
                if (profileParam != null && !StringsKt.isBlank(profileParam)) {
                    // Strips one leading @ and the surrounding spaces, so @Alice becomes Alice.
                    // The self check ignores case, so this still matches a stored username alice.
                    String profileName = StringsKt.trim(StringsKt.removePrefix(profileParam, "@")).toString();
                    ChatRepository repo = this.repository;

                    if (repo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }

                    if (StringsKt.equals(profileName, repo.getUsername(), true)) {
                        selectTab(this, 4, true);
                        return;
                    }

                    // The pattern allows 3 to 30 letters, digits, underscores, dots or hyphens. A
                    // name such as ab, or one containing a space, fails, and the link is dropped
                    // without a notice.
                    if (Pattern.compile("^[a-zA-Z0-9_.-]{3,30}$").matcher(profileName).matches()) {
                        startActivity(MainComponent.createProfileIntent(this, profileName, null, null, null, null, null, null, null, 16380));
                    }

                    return;
                }

                if (recipientParam == null || StringsKt.isBlank(recipientParam)) return;
                String recipient = StringsKt.trim(StringsKt.removePrefix(recipientParam, "@")).toString();
                ChatRepository repo = this.repository;

                if (repo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                // On this query path only "ai", in any case, bypasses the name pattern; the
                // path-based chat branch also accepts "globalai" and "assistant". The recipient is
                // passed as both the target user and the display name.
                if (!StringsKt.equals(recipient, repo.getUsername(), true)) {
                    if (Pattern.compile("^[a-zA-Z0-9_.-]{3,30}$").matcher(recipient).matches() || StringsKt.equals(recipient, "ai", true)) {
                        Intent launchIntent = new Intent(this, ChatActivity.class);
                        launchIntent.putExtra("extra_target_user", recipient);
                        launchIntent.putExtra("extra_target_name", recipient);
                        startActivity(launchIntent);
                    }

                    return;
                }

                // While the activity is alive, the notice goes through a NoticeTask run on the UI
                // thread. Once the activity is finishing or destroyed, it falls back to a short
                // Toast on the application context, which does not need this activity's window.
                if (!isFinishing() && !isDestroyed()) {
                    runOnUiThread(new NoticeTask(this, "You cannot chat with yourself", ToastType.INFO, 2400L, (byte) 0));
                    return;
                }

                try {
                    Toast.makeText(getApplicationContext(), "You cannot chat with yourself", 0).show();
                } catch (Exception ignored) {
                    // The fallback notice is best-effort
                }

                return;
            }

            // The first segment is read in three forms. startsWithAt records a leading @; name is
            // the segment without @ and spaces; segment also drops a trailing .html and then .php
            // and is lowercased for matching. For /Chat.php/bob, segment is chat; for /@bob, name
            // and segment are both bob and startsWithAt is true.
            String first = pathSegments.get(0);
            boolean startsWithAt = StringsKt.startsWith(first, "@", false);
            String name = StringsKt.trim(StringsKt.removePrefix(first, "@")).toString();
            String segment = StringsKt.removeSuffix(StringsKt.removeSuffix(name, ".html"), ".php").toLowerCase(Locale.ROOT);
            // The named routes compare segment before the reserved-word check, so /@chat still
            // lands in the chat branch. The @ prefix only matters for the reserved-word check
            // further down.
            boolean isChat = Intrinsics.areEqual(segment, "chat");

            if (isChat) {
                String target;

                // The chat target comes from the second path segment, else from the recipient
                // parameter. /chat/@bob and /chat?recipient=bob both give bob; with neither, the
                // chats tab opens.
                if (pathSegments.size() >= 2) {
                    target = StringsKt.trim(StringsKt.removePrefix(pathSegments.get(1), "@")).toString();
                } else if (recipientParam != null) {
                    target = StringsKt.trim(StringsKt.removePrefix(recipientParam, "@")).toString();
                } else {
                    target = null;
                }

                if (target == null || StringsKt.isBlank(target)) {
                    selectTab(this, 0, true);
                    return;
                }

                // The three assistant names skip the pattern check, in any case. Every other
                // target must match the pattern, or a warning notice is shown instead of opening a
                // chat.
                if (!StringsKt.equals(target, "ai", true) && !StringsKt.equals(target, "globalai", true) && !StringsKt.equals(target, "assistant", true)) {
                    if (!Pattern.compile("^[a-zA-Z0-9_.-]{3,30}$").matcher(target).matches()) {
                        if (!isFinishing() && !isDestroyed()) {
                            runOnUiThread(new NoticeTask(this, "Invalid chat link format", ToastType.WARNING, 2400L, (byte) 0));
                            return;
                        }

                        try {
                            Toast.makeText(getApplicationContext(), "Invalid chat link format", 0).show();
                        } catch (Exception ignored) {
                            // The fallback notice is best-effort
                        }

                        return;
                    }
                }

                ChatRepository repo = this.repository;

                if (repo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                // Self-chat is refused only after validation, comparing case-insensitively with
                // the stored username.
                if (StringsKt.equals(target, repo.getUsername(), true)) {
                    if (!isFinishing() && !isDestroyed()) {
                        runOnUiThread(new NoticeTask(this, "You cannot chat with yourself", ToastType.INFO, 2400L, (byte) 0));
                        return;
                    }

                    try {
                        Toast.makeText(getApplicationContext(), "You cannot chat with yourself", 0).show();
                    } catch (Exception ignored) {
                        // The fallback notice is best-effort
                    }

                    return;
                }

                Intent launchIntent = new Intent(this, ChatActivity.class);
                launchIntent.putExtra("extra_target_user", target);
                launchIntent.putExtra("extra_target_name", target);
                startActivity(launchIntent);
                return;
            }

            // /u/name takes the second path segment in preference to the u or user query
            // parameter. A missing or invalid name shows a warning notice rather than switching
            // tabs.
            if (Intrinsics.areEqual(segment, "u")) {
                String second = (String) CollectionsKt.getOrNull(pathSegments, 1);

                if (second != null) profileParam = second;
                String profileName = profileParam != null ? StringsKt.trim(StringsKt.removePrefix(profileParam, "@")).toString() : null;

                if (profileName != null && !StringsKt.isBlank(profileName) && Pattern.compile("^[a-zA-Z0-9_.-]{3,30}$").matcher(profileName).matches()) {
                    ChatRepository repo = this.repository;

                    if (repo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }

                    if (StringsKt.equals(profileName, repo.getUsername(), true)) {
                        selectTab(this, 4, true);
                        return;
                    }

                    startActivity(MainComponent.createProfileIntent(this, profileName, null, null, null, null, null, null, null, 16380));
                    return;
                }

                if (!isFinishing() && !isDestroyed()) {
                    runOnUiThread(new NoticeTask(this, "Invalid profile link", ToastType.WARNING, 2400L, (byte) 0));
                    return;
                }

                try {
                    Toast.makeText(getApplicationContext(), "Invalid profile link", 0).show();
                } catch (Exception ignored) {
                    // The fallback notice is best-effort
                }

                return;
            }

            // /profile takes the query parameter in preference to the second segment, the reverse
            // of /u. With no valid name it opens the signed-in user's profile tab instead of
            // showing a warning.
            if (Intrinsics.areEqual(segment, "profile")) {
                if (profileParam == null) profileParam = (String) CollectionsKt.getOrNull(pathSegments, 1);
                String profileName = profileParam != null ? StringsKt.trim(StringsKt.removePrefix(profileParam, "@")).toString() : null;

                if (profileName != null && !StringsKt.isBlank(profileName) && Pattern.compile("^[a-zA-Z0-9_.-]{3,30}$").matcher(profileName).matches()) {
                    ChatRepository repo = this.repository;

                    if (repo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }

                    if (StringsKt.equals(profileName, repo.getUsername(), true)) {
                        selectTab(this, 4, true);
                        return;
                    }

                    startActivity(MainComponent.createProfileIntent(this, profileName, null, null, null, null, null, null, null, 16380));
                    return;
                }

                selectTab(this, 4, true);
                return;
            }

            if (Intrinsics.areEqual(segment, "community")) {
                // Only /community/p/id with a positive numeric id opens the post, and the p
                // compares case-insensitively. /community/p/0, /community/p/abc or a shorter path
                // fall through to the community tab.
                if (pathSegments.size() >= 3 && StringsKt.equals(pathSegments.get(1), "p", true)) {
                    Long parsedId = StringsKt.toLongOrNull(pathSegments.get(2));
                    long postId = parsedId != null ? parsedId : 0L;

                    if (postId > 0L) {
                        Intent launchIntent = new Intent(this, PostDetailActivity.class);
                        launchIntent.putExtra("EXTRA_POST_ID", postId);
                        startActivity(launchIntent);
                        return;
                    }
                }

                selectTab(this, 3, true);
                return;
            }

            if (Intrinsics.areEqual(segment, "pulses") || Intrinsics.areEqual(segment, "pulse")) {
                selectTab(this, 2, true);
                return;
            }

            if (Intrinsics.areEqual(segment, "calls") || Intrinsics.areEqual(segment, "call")) {
                selectTab(this, 1, true);
                return;
            }

            // delete-account opens the same settings screen with EXTRA_HIGHLIGHT_DELETE set to
            // true; plain settings leaves that extra out.
            if (Intrinsics.areEqual(segment, "settings") || Intrinsics.areEqual(segment, "delete-account")) {
                Intent launchIntent = new Intent(this, SettingsActivity.class);

                if (Intrinsics.areEqual(segment, "delete-account")) launchIntent.putExtra("EXTRA_HIGHLIGHT_DELETE", true);
                startActivity(launchIntent);
                return;
            }

            if (Intrinsics.areEqual(segment, "donate") || Intrinsics.areEqual(segment, "vip")) {
                startActivity(new Intent(this, DonateCoffeeActivity.class));
                return;
            }

            // A reserved word without @, such as /about or /api, opens the chats tab. With @
            // (/@about) it is treated as a username and goes on to the profile checks.
            if (!startsWithAt && reserved.contains(segment)) {
                selectTab(this, 0, true);
                return;
            }

            ChatRepository repo = this.repository;

            if (repo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }

            // The profile fallback matches and opens name, which keeps its original case and any
            // .html or .php suffix, not the lowercased segment. A name equal to the stored
            // username, ignoring case, opens the profile tab instead.
            if (StringsKt.equals(name, repo.getUsername(), true)) {
                selectTab(this, 4, true);
                return;
            }

            if (Pattern.compile("^[a-zA-Z0-9_.-]{3,30}$").matcher(name).matches()) {
                startActivity(MainComponent.createProfileIntent(this, name, null, null, null, null, null, null, null, 16380));
                return;
            }

            // Anything that gets past every branch ends in a Link not recognized notice; for
            // example /x is too short for the pattern.
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, "Link not recognized", ToastType.WARNING, 2400L, (byte) 0));
                return;
            }

            try {
                Toast.makeText(getApplicationContext(), "Link not recognized", 0).show();
            } catch (Exception ignored) {
                // The fallback notice is best-effort
            }
        } catch (Exception e2) {
            // Routing failures are logged and swallowed, including the
            // UninitializedPropertyAccessException thrown when repository is missing. A bad link
            // therefore cannot break onCreate or onNewIntent.
            Log.e("MainActivity", "Deep link handling failed", e2);
        } finally {
            // With the data cleared, a later call with this same Intent returns at the null-uri
            // check. This covers, for example, an intent that onNewIntent stored with setIntent.
            intent.setData(null);
        }
    }

    /** Opens the new-chat user search (the chat list's search action hands over to it). */
    public final void expandGlobalSearchForNewChat() {
        NewChatDialog.show(this);
    }

    /**
     * Returns early only when nothing is selected and the contextual bar is not visible. Otherwise
     * it empties selectedItems, hides the contextual bar and shows the normal app bar. It does not
     * touch the chat list's own selection; showTab clears that separately after calling this.
     */
    public final void hideContextualBar() {
        if (this.selectedItems.isEmpty()) {
            ActivityMainBinding activityMainBinding = this.binding;

            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            if (activityMainBinding.layoutContextualBar.getVisibility() != View.VISIBLE) {
                return;
            }
        }

        this.selectedItems = CollectionsKt.emptyList();
        ActivityMainBinding activityMainBinding2 = this.binding;

        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding2.layoutContextualBar.setVisibility(View.GONE);
        ActivityMainBinding activityMainBinding3 = this.binding;

        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding3.topAppBar.setVisibility(View.VISIBLE);
    }

    /**
     * Positions the sliding pill under bottom-nav child index, inset 3.5dp on each side and at
     * least 60dp wide. For example, at density 2, a child 200px wide at left 400 gives width 200 -
     * 14 = 186 and x 407.
     */
    public final void moveIndicatorTo(int index, boolean animate) {
        float targetWidth;
        View child;
        ActivityMainBinding activityMainBinding = this.binding;

        // A missing binding throws. A missing child, such as an index past the last nav bar child,
        // leaves the indicator where it is.
        if (activityMainBinding != null) {
            child = activityMainBinding.bottomNavBar.getChildAt(index);

            if (child != null) {
                // A zero width means the child has not been laid out yet. The method posts a
                // PostLayoutRunnable to the child with the same index and animate flag, and
                // returns without moving.
                if (child.getWidth() == 0) {
                    child.post(new PostLayoutRunnable(this, index, animate));
                    return;
                }

                float fWidth = child.getWidth();
                float fLeft = child.getLeft();
                float inset = getResources().getDisplayMetrics().density * 3.5f;
                float xF2 = fWidth - (inset * 2.0f);
                float minWidth = 60.0f * getResources().getDisplayMetrics().density;

                // The clamp keeps the pill at least 60dp wide. At density 2 that is 120px, so a
                // child 100px wide gives 100 - 14 = 86, which is raised to 120. x is then the
                // child's left edge plus the inset.
                if (xF2 < minWidth) xF2 = minWidth;
                targetWidth = xF2;
                xF2 = fLeft + inset;
                ValueAnimator indicatorAnimation;

                if (animate) {
                    ActivityMainBinding activityMainBinding2 = this.binding;

                    if (activityMainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The animation starts from where the pill is now, so a move begun
                    // mid-animation continues from its current spot. A pill not yet measured
                    // (width 0) starts at the target width, so only its position animates.
                    float fTranslationX = activityMainBinding2.viewSlidingIndicator.getTranslationX();
                    ActivityMainBinding activityMainBinding3 = this.binding;

                    if (activityMainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    float fWidth2 = activityMainBinding3.viewSlidingIndicator.getWidth();

                    if (fWidth2 <= 0.0f) fWidth2 = targetWidth;
                    float fWidth3 = fWidth2;

                    ValueAnimator animator = this.indicatorAnimator;

                    // The previous animator is cancelled before the new one is stored, so only one
                    // animator writes the pill's position and width at a time. The new one runs
                    // from 0 to 1 over 320ms. Its listener receives the start x, end x, start
                    // width, end width and this activity.
                    if (animator != null) animator.cancel();
                    indicatorAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);

                    indicatorAnimation.setDuration(320L);
                    indicatorAnimation.setInterpolator(new PathInterpolator(0.25f, 1.0f, 0.5f, 1.0f));
                    indicatorAnimation.addUpdateListener(new IndicatorUpdateListener(fTranslationX, xF2, fWidth3, targetWidth, this));

                    indicatorAnimation.start();
                    this.indicatorAnimator = indicatorAnimation;
                    return;
                }

                // Without animation the pill jumps straight to the target. Any running animation
                // is cancelled first so that its next frame cannot overwrite these values.
                ValueAnimator animator2 = this.indicatorAnimator;

                if (animator2 != null) animator2.cancel();
                ActivityMainBinding activityMainBinding4 = this.binding;

                if (activityMainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                activityMainBinding4.viewSlidingIndicator.setTranslationX(xF2);
                ActivityMainBinding activityMainBinding5 = this.binding;

                if (activityMainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ViewGroup.LayoutParams layoutParams = activityMainBinding5.viewSlidingIndicator.getLayoutParams();
                // The width is truncated to whole pixels, so 186.7 becomes 186.
                layoutParams.width = (int) targetWidth;
                ActivityMainBinding activityMainBinding6 = this.binding;

                if (activityMainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                activityMainBinding6.viewSlidingIndicator.setLayoutParams(layoutParams);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Switches to tab index (0 chats, 1 calls, 2 pulses, 3 community, 4 profile). force
     * re-applies styling to the current tab, for example after a theme change. The first call,
     * with selectedTab at -1, never animates.
     */
    public final void showTab(int index, boolean animate, boolean force) {
        // Leaving the chats tab while the contextual bar is up ends selection mode. The bar is
        // hidden, and the first ChatListFragment found among the fragment manager's fragments has
        // its selection cleared. If no such fragment is found, the bar is still hidden.
        if (index != 0) {
            ActivityMainBinding activityMainBinding = this.binding;

            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            if (activityMainBinding.layoutContextualBar.getVisibility() == View.VISIBLE) {
                hideContextualBar();
                List fragments = getSupportFragmentManager().getFragments();
                Iterator iterator = fragments.iterator();
                Object fragment;

                do {
                    if (!iterator.hasNext()) {
                        fragment = null;
                        break;
                    }
                    fragment = iterator.next();
                } while (!(fragment instanceof ChatListFragment));

                ChatListFragment chatList = fragment instanceof ChatListFragment ? (ChatListFragment) fragment : null;
                if (chatList != null) chatList.clearSelection();
            }
        }

        int previousTab = this.selectedTab;

        // Selecting the already active tab does nothing unless force is set.
        if (index != previousTab || previousTab == -1 || force) {
            // selectedTab is updated before the header branches run, and updateProfileTitle relies
            // on this: it only writes the title when selectedTab is already 4.
            this.selectedTab = index;
            ChatRepository repo = this.repository;
            int buttonTextColor;

            // The button color is rebuilt from the stored theme on every switch, so it follows
            // theme changes even without applyTheme. The active dot gets a fresh oval in that
            // color.
            if (repo != null) {
                String theme = repo.getVipTheme();
                FullScreenThemePalette palette = ChatThemes.createTheme(this, theme);
                buttonTextColor = palette.buttonTextColor;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                throw null;
            }

            int inactiveColor = ContextCompat.getColor(this, R.color.nothing_dock_tab_inactive_tint);
            int titleColor = ContextCompat.getColor(this, R.color.nothing_text_primary);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(buttonTextColor);
            ActivityMainBinding activityMainBinding2 = this.binding;

            if (activityMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activityMainBinding2.viewActiveDot.setBackground(gradientDrawable);
            // The pager receives the raw animate flag. The indicator, weight and label animations
            // below also require that a tab was already shown.
            activityMainBinding2.viewPager.setCurrentItem(index, animate);
            ActivityMainBinding activityMainBinding3 = this.binding;

            if (activityMainBinding3 != null) {
                List tabs = CollectionsKt.listOf(new LinearLayout[] {
                    activityMainBinding3.tabChats,
                    activityMainBinding3.tabCalls,
                    activityMainBinding3.tabPulses,
                    activityMainBinding3.tabGlobal,
                    activityMainBinding3.tabProfile
                });
                int tabCount = tabs.size();
                float[] targetWeights = new float[tabCount];

                // The selected tab is widened, the others shrink
                for (int i = 0; i < tabCount; i++) {
                    // The five weights sum to 1.85 + 4 × 0.7875 = 5.0, the same as five equal
                    // weights of 1. The selected tab therefore takes 1.85 / 5 = 37% of the bar and
                    // each other tab takes 15.75%.
                    targetWeights[i] = i == index ? 1.85f : 0.7875f;
                }

                ValueAnimator animator3 = this.tabWeightAnimator;

                if (animator3 != null) {
                    animator3.cancel();
                }

                // Animated weights start from each tab's current weight, using 1.0 when a weight
                // is zero or unset. The TabWeightUpdater receives the tabs, this activity, and the
                // start and target arrays. The animator is kept so the next switch can cancel it.
                if (animate && previousTab != -1) {
                    int count = tabs.size();
                    float[] startWeights = new float[count];

                    for (int i = 0; i < count; i++) {
                        ViewGroup.LayoutParams layoutParams = ((LinearLayout) tabs.get(i)).getLayoutParams();
                        float weight = ((LinearLayout.LayoutParams) layoutParams).weight;
                        startWeights[i] = weight > 0.0f ? weight : 1.0f;
                    }

                    ValueAnimator weightAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    weightAnimator.setDuration(320L);
                    weightAnimator.setInterpolator(new PathInterpolator(0.25f, 1.0f, 0.5f, 1.0f));

                    weightAnimator.addUpdateListener(new TabWeightUpdater(tabs, this, startWeights, targetWeights));

                    weightAnimator.start();
                    this.tabWeightAnimator = weightAnimator;
                } else {
                    // The non-animated path writes the target weights directly and asks the nav
                    // bar to lay out again, so the new widths take effect.
                    int position = 0;
                    for (Object tab : tabs) {
                        int nextPosition = position + 1;
                        if (position >= 0) {
                            View view = (View) tab;
                            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view.getLayoutParams();
                            layoutParams3.weight = targetWeights[position];
                            view.setLayoutParams(layoutParams3);
                            position = nextPosition;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }

                    ActivityMainBinding activityMainBinding4 = this.binding;

                    if (activityMainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding4.bottomNavBar.requestLayout();
                }

                ActivityMainBinding activityMainBinding5 = this.binding;

                if (activityMainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                List tabLabels = CollectionsKt.listOf(new IconLabelPair[] {
                    new IconLabelPair(activityMainBinding5.ivTabChats, activityMainBinding5.tvTabChats),
                    new IconLabelPair(activityMainBinding5.ivTabCalls, activityMainBinding5.tvTabCalls),
                    new IconLabelPair(activityMainBinding5.ivTabPulses, activityMainBinding5.tvTabPulses),
                    new IconLabelPair(activityMainBinding5.ivTabGlobal, activityMainBinding5.tvTabGlobal),
                    new IconLabelPair(activityMainBinding5.ivTabProfile, activityMainBinding5.tvTabProfile)
                });
                // The indicator animates under the same rule as the weights: only when animate is
                // set and a tab was already shown.
                moveIndicatorTo(index, animate && previousTab != -1);
                // Icon and label scale and color animate over 250ms under that same rule;
                // otherwise they are set at once with a duration of 0.
                long duration = (animate && previousTab != -1) ? 250L : 0L;
                OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.25f);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                int position = 0;

                for (Object item : tabLabels) {
                    int nextPosition = position + 1;
                    if (position >= 0) {
                        IconLabelPair pair = (IconLabelPair) item;
                        ImageView imageView = (ImageView) pair.icon;
                        TextView textView = (TextView) pair.label;
                        boolean selected = position == index;

                        // On the selected tab the icon scales to 1.25 and the label to 1.18 with
                        // an overshoot, and both take the button color. Every other tab goes to
                        // 0.94 with deceleration and takes the inactive tint.
                        float iconScale = selected ? 1.25f : 0.94f;
                        float labelScale = selected ? 1.18f : 0.94f;
                        int iconColor = selected ? buttonTextColor : inactiveColor;
                        int labelColor = selected ? buttonTextColor : inactiveColor;

                        if (duration > 0) {
                            imageView.animate().scaleX(iconScale).scaleY(iconScale).setDuration(duration).setInterpolator(selected ? overshootInterpolator : decelerateInterpolator).start();
                            textView.animate().scaleX(labelScale).scaleY(labelScale).setDuration(duration).setInterpolator(selected ? overshootInterpolator : decelerateInterpolator).start();
                            // Each color animation runs from the opposite color to its target. The
                            // selected tab fades from inactive to the button color, and every
                            // other tab fades from the button color to inactive.
                            // AnimatorUpdateDispatcher gets the view and byte 7 for icons or byte
                            // 8 for labels.
                            ValueAnimator iconColorAnimator = ValueAnimator.ofArgb(selected ? inactiveColor : buttonTextColor, iconColor);
                            iconColorAnimator.setDuration(duration);

                            iconColorAnimator.addUpdateListener(new AnimatorUpdateDispatcher(imageView, (byte) 7));

                            iconColorAnimator.start();
                            ValueAnimator labelColorAnimator = ValueAnimator.ofArgb(selected ? inactiveColor : buttonTextColor, labelColor);
                            labelColorAnimator.setDuration(duration);

                            labelColorAnimator.addUpdateListener(new AnimatorUpdateDispatcher(textView, (byte) 8));

                            labelColorAnimator.start();
                        } else {
                            imageView.setScaleX(iconScale);
                            imageView.setScaleY(iconScale);
                            imageView.setColorFilter(iconColor);
                            textView.setScaleX(labelScale);
                            textView.setScaleY(labelScale);
                            textView.setTextColor(labelColor);
                        }

                        // The selected label is bold. The typeface is set at once in both paths,
                        // since only scale and color are animated.
                        textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
                        position = nextPosition;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }

                // The header context icon uses the palette override once applyTheme has run,
                // otherwise the primary text color.
                Integer tintOverride = this.headerTintOverride;
                int headerTint = tintOverride != null ? tintOverride.intValue() : titleColor;

                // Each branch sets the title and context icon and then shows only that tab's
                // header buttons. Chats shows create-group and settings; calls shows clear-calls
                // and settings; pulses shows create-pulse and settings; community shows only
                // settings; profile shows create-post and settings. The notifications button is
                // never changed here.
                if (index == 0) {
                    ActivityMainBinding activityMainBinding6 = this.binding;

                    if (activityMainBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The titles for tabs 0 to 3 use letter spacing 0.08; the profile title uses
                    // 0.02, which updateProfileTitle sets.
                    activityMainBinding6.tvAppTitle.setText("CHATS");
                    ActivityMainBinding activityMainBinding7 = this.binding;

                    if (activityMainBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding7.tvAppTitle.setLetterSpacing(0.08f);
                    ActivityMainBinding activityMainBinding8 = this.binding;

                    if (activityMainBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding8.ivHeaderContextIcon.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding9 = this.binding;

                    if (activityMainBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding9.ivHeaderContextIcon.setImageResource(R.drawable.ic_nav_chats);
                    ActivityMainBinding activityMainBinding10 = this.binding;
                    if (activityMainBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding10.ivHeaderContextIcon.setColorFilter(headerTint);
                    ActivityMainBinding activityMainBinding11 = this.binding;
                    if (activityMainBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding11.btnHeaderCreateGroup.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding12 = this.binding;
                    if (activityMainBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding12.btnHeaderSettings.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding13 = this.binding;
                    if (activityMainBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding13.btnHeaderClearCalls.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding14 = this.binding;
                    if (activityMainBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding14.btnHeaderCreatePulse.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding15 = this.binding;
                    if (activityMainBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding15.btnHeaderCreatePost.setVisibility(View.GONE);
                    // Clearing FLAG_SECURE on every tab lets screenshots be taken on the main
                    // screen.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }

                if (index == 1) {
                    ActivityMainBinding activityMainBinding16 = this.binding;
                    if (activityMainBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding16.tvAppTitle.setText("CALLS");
                    ActivityMainBinding activityMainBinding17 = this.binding;

                    if (activityMainBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding17.tvAppTitle.setLetterSpacing(0.08f);
                    ActivityMainBinding activityMainBinding18 = this.binding;
                    if (activityMainBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding18.ivHeaderContextIcon.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding19 = this.binding;

                    if (activityMainBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding19.ivHeaderContextIcon.setImageResource(R.drawable.ic_nav_calls);
                    ActivityMainBinding activityMainBinding20 = this.binding;
                    if (activityMainBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding20.ivHeaderContextIcon.setColorFilter(headerTint);
                    ActivityMainBinding activityMainBinding21 = this.binding;
                    if (activityMainBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding21.btnHeaderCreateGroup.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding22 = this.binding;
                    if (activityMainBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding22.btnHeaderSettings.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding23 = this.binding;

                    if (activityMainBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding23.btnHeaderClearCalls.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding24 = this.binding;

                    if (activityMainBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding24.btnHeaderCreatePulse.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding25 = this.binding;

                    if (activityMainBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding25.btnHeaderCreatePost.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }

                if (index == 2) {
                    ActivityMainBinding activityMainBinding26 = this.binding;

                    if (activityMainBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding26.tvAppTitle.setText("PULSE");
                    ActivityMainBinding activityMainBinding27 = this.binding;

                    if (activityMainBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding27.tvAppTitle.setLetterSpacing(0.08f);
                    ActivityMainBinding activityMainBinding28 = this.binding;

                    if (activityMainBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding28.ivHeaderContextIcon.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding29 = this.binding;

                    if (activityMainBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding29.ivHeaderContextIcon.setImageResource(R.drawable.ic_nav_pulse);
                    ActivityMainBinding activityMainBinding30 = this.binding;

                    if (activityMainBinding30 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding30.ivHeaderContextIcon.setColorFilter(headerTint);
                    ActivityMainBinding activityMainBinding31 = this.binding;

                    if (activityMainBinding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding31.btnHeaderCreateGroup.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding32 = this.binding;
                    if (activityMainBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding32.btnHeaderSettings.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding33 = this.binding;

                    if (activityMainBinding33 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding33.btnHeaderClearCalls.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding34 = this.binding;

                    if (activityMainBinding34 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding34.btnHeaderCreatePulse.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding35 = this.binding;

                    if (activityMainBinding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding35.btnHeaderCreatePost.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    // Entering the pulses tab asks the first PulsesFragment in the fragment
                    // manager to load, passing false. If none is attached, nothing is loaded.
                    List fragments = getSupportFragmentManager().getFragments();
                    ArrayList pulsesFragments = new ArrayList();

                    for (Object element : fragments) {
                        if (element instanceof PulsesFragment) {
                            pulsesFragments.add(element);
                        }
                    }

                    PulsesFragment pulses = (PulsesFragment) CollectionsKt.firstOrNull(pulsesFragments);

                    if (pulses != null) pulses.loadPulses(false);
                    return;
                }

                if (index == 3) {
                    ActivityMainBinding activityMainBinding36 = this.binding;

                    if (activityMainBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding36.tvAppTitle.setText("COMMUNITY");
                    ActivityMainBinding activityMainBinding37 = this.binding;

                    if (activityMainBinding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding37.tvAppTitle.setLetterSpacing(0.08f);
                    ActivityMainBinding activityMainBinding38 = this.binding;

                    if (activityMainBinding38 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding38.ivHeaderContextIcon.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding39 = this.binding;

                    if (activityMainBinding39 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding39.ivHeaderContextIcon.setImageResource(R.drawable.ic_nav_global);
                    ActivityMainBinding activityMainBinding40 = this.binding;

                    if (activityMainBinding40 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding40.ivHeaderContextIcon.setColorFilter(headerTint);
                    ActivityMainBinding activityMainBinding41 = this.binding;

                    if (activityMainBinding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding41.btnHeaderCreateGroup.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding42 = this.binding;

                    if (activityMainBinding42 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding42.btnHeaderSettings.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding43 = this.binding;
                    if (activityMainBinding43 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding43.btnHeaderClearCalls.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding44 = this.binding;

                    if (activityMainBinding44 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding44.btnHeaderCreatePulse.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding45 = this.binding;

                    if (activityMainBinding45 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding45.btnHeaderCreatePost.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }

                // Index 4 takes its title from updateProfileTitle, which also hides the context
                // icon. An index outside 0 to 4 leaves the header unchanged.
                if (index == 4) {
                    ChatRepository kkRepository5 = this.repository;
                    if (kkRepository5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }

                    updateProfileTitle(kkRepository5.getUsername());
                    ActivityMainBinding activityMainBinding46 = this.binding;
                    if (activityMainBinding46 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding46.btnHeaderCreateGroup.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding47 = this.binding;
                    if (activityMainBinding47 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding47.btnHeaderSettings.setVisibility(View.VISIBLE);
                    ActivityMainBinding activityMainBinding48 = this.binding;

                    if (activityMainBinding48 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding48.btnHeaderClearCalls.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding49 = this.binding;

                    if (activityMainBinding49 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding49.btnHeaderCreatePulse.setVisibility(View.GONE);
                    ActivityMainBinding activityMainBinding50 = this.binding;

                    if (activityMainBinding50 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    activityMainBinding50.btnHeaderCreatePost.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public final void updateProfileTitle(final String username) {
        if (this.selectedTab == 4) {
            ActivityMainBinding binding;
            if (!StringsKt.isBlank(username)) {
                binding = this.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.tvAppTitle.setText("@" + username);
            } else {
                binding = this.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.tvAppTitle.setText("PROFILE");
            }

            binding = this.binding;

            if (binding != null) {
                binding.tvAppTitle.setLetterSpacing(0.02f);
                binding = this.binding;

                if (binding != null) {
                    binding.ivHeaderContextIcon.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Reads the saved theme mode (default 0) and applies it before super.onCreate and before
        // any view is inflated. The same preferences are used further down for the lock setting
        // migration.
        SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", 0);
        int themeMode = prefs.getInt("theme_mode", 0);
        GlobalChatApp app = GlobalChatApp.instance;

        AppSystemKt.applyThemeMode(themeMode);
        super.onCreate(savedInstanceState);
        // The repository is created before the two coroutines start, since both receive this
        // activity. The first runs on the IO dispatcher and the second in the lifecycle scope's
        // own context; both are cancelled when that scope ends.
        this.repository = new ChatRepository(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MultiTaskLambda(this, null, (byte) 4));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainBadgeCoroutine(this, null, (byte) 0));
        AppSystemKt.setStatusBarColor(this, ContextCompat.getColor(this, R.color.chat_header_bg));
        ChatRepository kkRepository2 = this.repository;

        if (kkRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }

        // Without a non-blank auth token, the user is sent to AuthActivity and this activity
        // finishes before inflating. Finishing inside onCreate skips onStart and onResume, so
        // binding is never read while it is null.
        String authToken = kkRepository2.getAuthToken();
        if (authToken == null || StringsKt.isBlank(authToken)) {
            startActivity(new Intent(this, AuthActivity.class));
            finish();
            return;
        }

        ActivityMainBinding activityMainBinding = ActivityMainBinding.inflate(getLayoutInflater());

        this.binding = activityMainBinding;

        setContentView(activityMainBinding.getRoot());
        // applyTheme runs here with selectedTab still -1, so it only paints colors. The tab
        // styling comes from the showTab call further down.
        applyTheme();
        bindHeaderActions();
        // The pager pages follow the tab index order used everywhere else: 0 chats, 1 calls, 2
        // pulses, 3 community, 4 profile.
        List pages = CollectionsKt.listOf(new Fragment[] { new ChatListFragment(), new CallsFragment(), new PulsesFragment(), new CommunityFragment(), new ProfileFragment() });
        ActivityMainBinding activityMainBinding2 = this.binding;

        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding2.viewPager.setAdapter(new MainPagerAdapter(this, pages));
        ActivityMainBinding activityMainBinding3 = this.binding;

        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // An offscreen limit of 4 keeps all five pages alive from any position. This lets showTab
        // find ChatListFragment and PulsesFragment through the fragment manager.
        activityMainBinding3.viewPager.setOffscreenPageLimit(4);
        ActivityMainBinding activityMainBinding4 = this.binding;

        if (activityMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Swiping is turned off, so pages change only through showTab. This keeps the pager,
        // selectedTab and the indicator in step.
        activityMainBinding4.viewPager.setUserInputEnabled(false);
        ActivityMainBinding activityMainBinding5 = this.binding;

        if (activityMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityMainBinding5.bottomNavBar.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 0));
        ActivityMainBinding activityMainBinding6 = this.binding;

        if (activityMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        for (Object object : CollectionsKt.listOf(new LinearLayout[] {
            activityMainBinding6.tabChats,
            activityMainBinding6.tabCalls,
            activityMainBinding6.tabPulses,
            activityMainBinding6.tabGlobal,
            activityMainBinding6.tabProfile
        })) {
            ((LinearLayout) object).addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 1));
        }

        ActivityMainBinding activityMainBinding7 = this.binding;

        if (activityMainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Each tab's click action is a TabSelectAction built with this activity and its own byte.
        // In tab order the bytes are 4, 5, 6, 0 and 1, not the tab indexes.
        ViewClickUtils.setOnClick(activityMainBinding7.tabChats, new TabSelectAction(this, (byte) 4), 6);
        ActivityMainBinding activityMainBinding8 = this.binding;

        if (activityMainBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewClickUtils.setOnClick(activityMainBinding8.tabCalls, new TabSelectAction(this, (byte) 5), 6);
        ActivityMainBinding activityMainBinding9 = this.binding;

        if (activityMainBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewClickUtils.setOnClick(activityMainBinding9.tabPulses, new TabSelectAction(this, (byte) 6), 6);
        ActivityMainBinding activityMainBinding10 = this.binding;

        if (activityMainBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewClickUtils.setOnClick(activityMainBinding10.tabGlobal, new TabSelectAction(this, (byte) 0), 6);
        ActivityMainBinding activityMainBinding11 = this.binding;

        if (activityMainBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewClickUtils.setOnClick(activityMainBinding11.tabProfile, new TabSelectAction(this, (byte) 1), 6);
        Intent launchIntent = getIntent();
        int startTab;

        // SELECTED_TAB picks the first page, and values outside 0 to 4 fall back to chats, so 7 or
        // -1 open tab 0. This first showTab never animates the indicator or tabs, because
        // selectedTab is still -1.
        if (launchIntent != null) startTab = launchIntent.getIntExtra("SELECTED_TAB", 0);
        else startTab = 0;

        showTab(startTab < 0 || startTab >= 5 ? 0 : startTab, false, false);
        ActivityMainBinding activityMainBinding12 = this.binding;

        if (activityMainBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The connectivity strip's root, dot and message views go to observeNetwork in a lifecycle
        // coroutine. Tapping the strip goes to MainMenuClickListener with byte 6.
        View strip = activityMainBinding12.stripConnectivity.getRoot();
        ActivityMainBinding activityMainBinding13 = this.binding;

        if (activityMainBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView stripMessage = activityMainBinding13.stripConnectivity.tvStripMessage;
        ActivityMainBinding activityMainBinding14 = this.binding;

        if (activityMainBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View stripDot = activityMainBinding14.stripConnectivity.stripDot;
        strip.setOnClickListener(new MainMenuClickListener(this, (byte) 6));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ResetPasswordJobKt.observeNetwork(this, (LinearLayout) strip, stripDot, stripMessage, cont));
        // The back callback is registered with this activity as its lifecycle owner, so it is
        // removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 7));
        AppLockManager appLock = AppLockManager.INSTANCE;

        // Carries the old biometric flag over to the lock manager, then drops it
        if (!appLock.isLockEnabled(this) && prefs.getBoolean("biometric_lock_enabled", false)) appLock.setLock(this, "biometric", "");
        // The old key is removed whenever it is present, even when a lock was already enabled, so
        // the carry-over above can happen at most once.
        if (prefs.contains("biometric_lock_enabled")) prefs.edit().remove("biometric_lock_enabled").apply();
        // On API 33 and above, the notification permission is requested when it is not granted (0
        // is PERMISSION_GRANTED).
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        // Once the UI is ready, the messaging token is registered, the background chat service is
        // started, and the alarm and ChatSyncWorker are scheduled. The launch intent's deep link
        // is handled last, once repository and binding both exist.
        GlobalChatFirebaseMessagingService.registerFcmTokenNow(this);
        AppSystemKt.startBackgroundChatService(this);
        ChatAlarmReceiver.scheduleAlarm(this);
        ChatSyncWorker.schedule(this);
        handleDeepLink(getIntent());
    }

    @Override
    public final void onDestroy() {
        // Cancels the indicator animation so that its listener stops writing to views that are
        // going away.
        ValueAnimator animator = this.indicatorAnimator;

        if (animator != null) {
            animator.cancel();
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. A missing SELECTED_TAB reads
        // as -1 and leaves the tab alone, while a value from 0 to 4 switches with animation.
        setIntent(intent);
        int intExtra = intent.getIntExtra("SELECTED_TAB", -1);

        if (intExtra >= 0 && intExtra < 5) showTab(intExtra, true, false);
        // The deep link is handled after any tab switch, so a link can replace the tab the intent
        // asked for.
        handleDeepLink(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ChatRepository repository = this.repository;

        // This runs only after onCreate has completed, so repository is set. A token cleared while
        // the user was away sends them to AuthActivity and finishes this activity.
        if (repository != null) {
            String authToken = repository.getAuthToken();

            if (authToken == null || StringsKt.isBlank(authToken)) {
                startActivity(new Intent(this, AuthActivity.class));
                finish();
                return;
            }

            // Re-applying the theme shows a theme chosen elsewhere on return and, through
            // applyTheme's forced showTab, restyles the current tab. The header listeners are then
            // bound again.
            applyTheme();
            bindHeaderActions();
            // Badge work starts twice: MainBadgeCoroutine with byte 2 in the lifecycle scope's own
            // context, and with byte 1 on the IO dispatcher. In between, the profile title is
            // refreshed from the stored username when tab 4 is showing.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainBadgeCoroutine(this, null, (byte) 2));

            if (this.selectedTab == 4) {
                ChatRepository repository2 = this.repository;

                if (repository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                updateProfileTitle(repository2.getUsername());
            }

            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainBadgeCoroutine(this, null, (byte) 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so the permission request and the token registration repeat each
        // time the activity becomes visible while the permission is still missing.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        GlobalChatFirebaseMessagingService.registerFcmTokenNow(this);
    }
}
