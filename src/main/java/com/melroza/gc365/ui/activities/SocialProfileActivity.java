/*
 * Shows another user's social profile: header, presence, weather, stats, follow button and a post
 * grid. onCreate reads the username and the other profile fields from intent extras. It falls
 * back, field by field, to the local conversation from ChatRepository, the cached API profile in
 * UserProfileCache and the cached stats in EventTracker. Then it launches coroutines on the
 * lifecycle scope to sync follow state and load fresh data. binding, repository, username,
 * following and followersCount are set in onCreate and read by the other methods and by the
 * listener and coroutine objects built with this activity, so onCreate must run before any of
 * them.
 */
package com.melroza.gc365.ui.activities;

import unnamed.AppSystemKt;
import kotlin.collections.MapsKt;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.api.UserProfileResponse;
import com.melroza.gc365.databinding.ActivitySocialProfileBinding;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import unnamed.SocialProfileClickListener;
import unnamed.ActionCoroutine;
import unnamed.AppLockManager;
import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.ChatThemes;
import unnamed.ContactEntry;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.DateFormatter;
import unnamed.EventTracker;
import unnamed.FullScreenThemePalette;
import kotlinx.coroutines.Job;
import unnamed.ToolbarUtils;
import unnamed.MediaPickerLongClickListener;
import unnamed.MenuClickListener;
import unnamed.MultiTaskLambda;
import unnamed.NoticeTask;
import unnamed.PhoneCopyClickListener;
import com.google.gson.reflect.TypeToken;
import unnamed.ProfileCoroutine;
import unnamed.ProfileContentAdapter;
import unnamed.SocialProfileCallback;
import unnamed.StringFormatter;
import kotlinx.coroutines.BuildersKt;
import unnamed.ToastType;
import unnamed.UserProfileCache;
import unnamed.UserWeatherState;
import kotlin.Pair;
import unnamed.VipThemeInfo;
import unnamed.WeatherCache;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SocialProfileActivity extends BaseActivity {

    /**
     * Public constant with value 0; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built once in the constructor as a read-only map of 20 two-letter language codes to English
     * display names.
     */
    public final Map<String, String> languageNames;

    /**
     * Handle of the background load started at the end of onCreate; it is kept so the load can be
     * cancelled on restart and in onDestroy.
     */
    @Nullable
    public Job loadJob;
    public ActivitySocialProfileBinding binding;
    public ChatRepository repository;

    /**
     * Normalised without '@' and trimmed; it is never blank after onCreate passes its guard.
     */
    public String username = "";
    public String fullName = "";
    public String avatarUrl;
    public String phoneNumber;
    /**
     * Current follow state, set from the intent or cached stats; updateFollowButton renders it.
     */
    public boolean following;
    /**
     * Follower total from the intent or cache; it stays 0 when neither source has one.
     */
    public int followersCount;

    public List posts;

    @Nullable
    public UserWeatherState weather;

    public ProfileContentAdapter postsAdapter;
    public ProfileContentAdapter highlightsAdapter;

    public SocialProfileActivity() {
        languageNames = MapsKt.mapOf(new Pair[]{
                new Pair("en", "English"),
                new Pair("es", "Spanish"),
                new Pair("fr", "French"),
                new Pair("de", "German"),
                new Pair("hi", "Hindi"),
                new Pair("zh", "Chinese"),
                new Pair("ar", "Arabic"),
                new Pair("pt", "Portuguese"),
                new Pair("ru", "Russian"),
                new Pair("ja", "Japanese"),
                new Pair("ko", "Korean"),
                new Pair("it", "Italian"),
                new Pair("tr", "Turkish"),
                new Pair("bn", "Bengali"),
                new Pair("ur", "Urdu"),
                new Pair("vi", "Vietnamese"),
                new Pair("id", "Indonesian"),
                new Pair("th", "Thai"),
                new Pair("nl", "Dutch"),
                new Pair("pl", "Polish")
        });
    }

    /* ==================================================
     * LIFECYCLE
     * ================================================== */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved theme is applied before super.onCreate and before the layout is inflated, so
        // it is in place when the views are created.
        int saved = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE).getInt("theme_mode", 0);
        AppSystemKt.applyThemeMode(saved);
        super.onCreate(savedInstanceState);

        binding = ActivitySocialProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ToolbarUtils.setupToolbar(this, binding.toolbarSocialProfile);

        repository = new ChatRepository(this);

        // Particles background follows the VIP theme
        binding.ambientSocialProfileParticlesView.applyPalette(repository.getVipTheme());

        // A missing extra becomes "" so the blank check below handles it like an empty name.
        String rawUsername = getIntent().getStringExtra("extra_username");
        if (rawUsername == null) rawUsername = "";

        // The prefix is removed before trimming, so only an '@' in the very first character is
        // dropped; "@alice" becomes "alice".
        rawUsername = StringsKt.removePrefix(rawUsername, "@");

        username = StringsKt.trim(rawUsername).toString();

        // A blank username ends the activity here; the return stops any view from being bound to
        // an empty profile.
        if (StringsKt.isBlank(username)) {
            showToast("Invalid user profile", ToastType.ERROR, 2400L);
            finish();
            return;
        }

        // Toolbar
        binding.toolbarSocialProfile.setTitle("@" + username);

        binding.toolbarSocialProfile.setNavigationOnClickListener(new SocialProfileClickListener(this, (byte) 0));

        // Item id 101 is the id the share entry carries into the toolbar's menu click listener.
        MenuItem shareItem = binding.toolbarSocialProfile.getMenu().add(Menu.NONE, 101, Menu.NONE, "Share");
        shareItem.setIcon(R.drawable.ic_share);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        ToolbarUtils.setupToolbar(this, binding.toolbarSocialProfile);

        binding.toolbarSocialProfile.setOnMenuItemClickListener(new MenuClickListener(this, (byte) 4));

        // Populate data intent extras
        String name = getIntent().getStringExtra("extra_full_name");
        String avatar = getIntent().getStringExtra("extra_avatar_url");
        String bio = getIntent().getStringExtra("extra_bio");
        String country = getIntent().getStringExtra("extra_country");
        phoneNumber = getIntent().getStringExtra("extra_phone");

        // Null means the intent said nothing, which differs from an explicit false, so the cached
        // follow state can fill in later.
        Boolean isFollowingIntent = null;
        if (getIntent().hasExtra("extra_is_following")) {
            isFollowingIntent = getIntent().getBooleanExtra("extra_is_following", false);
        }

        // Locally known chat, used for fallback data
        RecentChat localChat = repository.getConversation(username);

        // Cached profile lookup
        UserProfileResponse apiProfile = UserProfileCache.getCachedUserProfile(this, username);

        // 1. Name Resolution
        if (name == null || StringsKt.isBlank(name)) {
            // Fallback order is intent name, then the local chat's best display name, then the
            // username, so fullName is never null.
            name = localChat != null ? localChat.getBestDisplayName() : null;
            if (name == null || StringsKt.isBlank(name)) {
                name = username;
            }
        }
        fullName = name;

        // 2. Country Code & Flag Resolution Fallback
        if (country == null || StringsKt.isBlank(country)) {
            // The flag string countryFlag returns is not stored or shown here.
            country = UserProfileCache.getCountry(apiProfile);
        }
        countryFlag(country);

        // 3. Mobile No. Resolution Fallback
        String phone = phoneNumber;
        if (phone == null || StringsKt.isBlank(phone)) {
            // Only a null from the cache moves on to the local chat; a blank string from the cache
            // is kept as it is.
            phone = UserProfileCache.getFormattedPhoneNumber(apiProfile);
            if (phone == null) {
                phone = localChat != null ? localChat.getPhoneNumber() : null;
            }
        }

        // 4. Avatar Resolution Fallback
        if (avatar == null || StringsKt.isBlank(avatar)) {
            // Same fallback as the phone: intent, then cached profile, then local chat; it may
            // still end up null, which loadAvatar shows as an initial.
            avatar = UserProfileCache.getProfilePicUrl(apiProfile);
            if (avatar == null) {
                avatar = localChat != null ? localChat.getProfilePic() : null;
            }
        }

        // Set primary boundary views
        binding.tvSocialUsername.setText("@" + username);
        binding.tvSocialFullName.setText(fullName);

        // bind mobile number to UI
        bindMobileRow(phone, true);

        // 5. Bio resolution
        if (bio != null && !StringsKt.isBlank(bio)) {
            binding.tvSocialBio.setText(bio);
        } else {
            String fallbackBio = UserProfileCache.getBio(apiProfile);
            if (fallbackBio != null && !StringsKt.isBlank(fallbackBio)) {
                binding.tvSocialBio.setText(fallbackBio);
            }
        }

        // The resolved avatar path is turned into a full media URL before loading, and the result
        // is kept in avatarUrl for the click listeners.
        avatarUrl = ApiClient.INSTANCE.getFullMediaUrl(avatar);
        loadAvatar(avatarUrl, fullName);

        // One listener serves the container, the image and the initial, so a tap anywhere on the
        // avatar has the same effect.
        View.OnClickListener openImage = new SocialProfileClickListener(this, (byte) 1);
        binding.layoutAvatarContainer.setOnClickListener(openImage);
        binding.ivSocialAvatar.setOnClickListener(openImage);
        binding.tvSocialInitial.setOnClickListener(openImage);

        // 6. Online Presence and Online Status resolution
        boolean isOnline = getIntent().hasExtra("extra_is_online")
                ? getIntent().getBooleanExtra("extra_is_online", false)
                : (localChat != null && localChat.isOnlineUser());

        // Read only for the offline branch, where DateFormatter turns it into a "last seen"-style
        // text.
        String lastActive = getIntent().getStringExtra("extra_last_active");

        // Presence is shown only when the intent or a local chat provides it
        if (getIntent().hasExtra("extra_is_online") || localChat != null) {
            // Without an online extra or a local chat, this whole block is skipped and the
            // presence views keep their layout defaults.
            if (isOnline) {
                binding.viewOnlineDot.setVisibility(View.VISIBLE);
                binding.tvSocialPresence.setVisibility(View.VISIBLE);
                binding.tvSocialPresence.setText("● Online");
                binding.tvSocialPresence.setTextColor(Color.parseColor("#10B981")); // Green presence
                AppLockManager.startPulseAnimation(binding.viewOnlineDot);
            } else {
                binding.viewOnlineDot.setVisibility(View.GONE);
                String presence = DateFormatter.formatOnlineStatus(lastActive);
                binding.tvSocialPresence.setVisibility(View.VISIBLE);
                binding.tvSocialPresence.setText(presence);
                binding.tvSocialPresence.setTextColor(Color.parseColor("#94A3B8")); // grey
            }
        }

        // 7. Weather cache resolution
        weather = (UserWeatherState) WeatherCache.cache.get(username);
        if (weather != null) {
            binding.tvSocialWeather.setVisibility(View.VISIBLE);
            binding.tvSocialWeather.setText(weather.formatSummary());
        }

        // Case-insensitive compare, so "Alice" and "alice" count as the signed-in user and get no
        // follow button.
        if (StringsKt.equals(username, repository.getUsername(), true)) {
            binding.btnFollowToggle.setVisibility(View.GONE);
        } else {
            binding.btnFollowToggle.setVisibility(View.VISIBLE);
        }

        // Setup Grid
        postsAdapter =
                new ProfileContentAdapter((Function1) new SocialProfileCallback(this, (byte) 0));
        // Posts show as a three-column grid.
        binding.rvUserPosts.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvUserPosts.setAdapter(postsAdapter);

        // Setup Highlights Horizontal Adapter
        highlightsAdapter =
                new ProfileContentAdapter(new SocialProfileCallback(this, (byte) 1));
        binding.rvProfileHighlights.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvProfileHighlights.setAdapter(highlightsAdapter);

        // Cached profile stats
        ContactEntry cachedEntry = EventTracker.getCached(this, username);

        // 8. Cached posts, followers resolution
        Integer pCount = getIntent().getIntExtra("extra_posts_count", -1);
        // -1 stands for an absent extra; any negative value becomes null so the cached count is
        // used, e.g. no extra gives -1, then null, then cachedEntry.postsCount.
        if (pCount < 0) pCount = null;
        if (pCount == null && cachedEntry != null) pCount = cachedEntry.postsCount;

        Integer fCount = getIntent().getIntExtra("extra_followers_count", -1);
        if (fCount < 0) fCount = null;
        if (fCount == null && cachedEntry != null) fCount = cachedEntry.followersCount;

        Integer followingC = getIntent().getIntExtra("extra_following_count", -1);
        if (followingC < 0) followingC = null;
        if (followingC == null && cachedEntry != null) followingC = cachedEntry.followingCount;

        // Intent value wins; the cached isFollowing is used only when the intent had no extra.
        Boolean following = isFollowingIntent;
        if (following == null && cachedEntry != null) following = cachedEntry.isFollowing;

        String postsJson = getIntent().getStringExtra("extra_posts_json");
        if (postsJson == null || StringsKt.isBlank(postsJson)) {
            postsJson = cachedEntry != null ? cachedEntry.postsJson : null;
        }

        // Each stat view is updated only when some source gave a value; otherwise it keeps its
        // layout text until the background load fills it.
        if (pCount != null) {
            binding.tvStatPostsCount.setText(formatCount(pCount));
        }

        if (fCount != null) {
            followersCount = fCount;
            binding.tvStatFollowersCount.setText(formatCount(fCount));
        }

        if (followingC != null) {
            binding.tvStatFollowingCount.setText(formatCount(followingC));
        }

        if (following != null) {
            this.following = following;
            updateFollowButton(this.following);
        }

        boolean postsRestored = false;
        if (postsJson != null && !StringsKt.isBlank(postsJson)) {
            try {
                // A TypeToken keeps the generic element type, so Gson builds CommunityPost objects
                // and not plain maps.
                Type listType = new TypeToken<List<CommunityPost>>() {}.getType();
                List restored = (List) ApiClient.INSTANCE.getGson().fromJson(postsJson, listType);
                // A parse failure (caught below) or an empty list leaves postsRestored false, so
                // the placeholder logic runs.
                if (!restored.isEmpty()) {
                    postsAdapter.submitList(restored);
                    binding.rvUserPosts.setVisibility(View.VISIBLE);
                    binding.tvNoUserPosts.setVisibility(View.GONE);
                    binding.pbUserPostsLoading.setVisibility(View.GONE);
                    // The restored list size replaces the posts count set above, so the stat
                    // matches the grid that is shown.
                    binding.tvStatPostsCount.setText(formatCount(restored.size()));
                    postsRestored = true;
                }
            } catch (Exception ignored) {
            }
        }
        if (!postsRestored) {
            // Only an explicit count of 0 shows "no posts"; an unknown count or a positive count
            // shows the spinner until the load arrives.
            if (pCount == null || pCount != 0) {
                binding.rvUserPosts.setVisibility(View.GONE);
                binding.tvNoUserPosts.setVisibility(View.GONE);
                binding.pbUserPostsLoading.setVisibility(View.VISIBLE);
            } else {
                binding.rvUserPosts.setVisibility(View.GONE);
                binding.tvNoUserPosts.setVisibility(View.VISIBLE);
                binding.pbUserPostsLoading.setVisibility(View.GONE);
            }
        }

        // Followers & Following interactive clicks
        binding.layoutStatFollowers.setOnClickListener(new SocialProfileClickListener(this, (byte) 2));

        binding.layoutStatFollowing.setOnClickListener(new SocialProfileClickListener(this, (byte) 3));

        binding.btnFollowToggle.setOnClickListener(new SocialProfileClickListener(this, (byte) 4));

        // Sync follow state and start the background loads
        syncFollowState();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCoroutine(this, null, (byte) 3));

        // Restart the background load job
        if (this.loadJob != null) {
            // Cancelling any earlier job first means only one background load runs at a time.
            this.loadJob.cancel(null);
        }
        this.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ActionCoroutine(this, null, (byte) 26));
    }

    /**
     * With no URL it shows an initial instead of an image; otherwise Glide loads the URL into the
     * round avatar view.
     */
    public final void loadAvatar(String url, String name) {
        if (url == null || StringsKt.isBlank(url)) {

            binding.ivSocialAvatar.setVisibility(View.GONE);
            binding.tvSocialInitial.setVisibility(View.VISIBLE);

            Character initialChar = null;

            // Takes the first letter or digit, skipping symbols and spaces; "  ~bob" gives 'b',
            // which is then uppercased to "B".
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    initialChar = c;
                    break;
                }
            }

            // If the name has no letter or digit, the username is scanned the same way; if both
            // have none, "U" is used.
            if (initialChar == null) {
                for (int i = 0; i < username.length(); i++) {
                    char c = username.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        initialChar = c;
                        break;
                    }
                }
            }

            String initial = initialChar != null
                    ? StringFormatter.characterToString(initialChar).toUpperCase(Locale.ROOT)
                    : "U";

            binding.tvSocialInitial.setText(initial);
            return;
        }

        binding.tvSocialInitial.setVisibility(View.GONE);
        binding.ivSocialAvatar.setVisibility(View.VISIBLE);

        // circleCrop crops to a circle; DiskCacheStrategy.ALL caches both the downloaded and the
        // transformed image on disk.
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(this).load(url).circleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.into(binding.ivSocialAvatar);
    }

    /**
     * The row is always shown; only its text, colour and click behaviour change across the three
     * cases.
     */
    public final void bindMobileRow(String phone, boolean isVisible) {
        binding.rowMobile.setVisibility(View.VISIBLE);
        // Visible number: primary colour, tap and long-press listeners get the number.
        if (phone != null && !StringsKt.isBlank(phone) && isVisible) {
            binding.tvMobileValue.setText(phone);
            binding.tvMobileValue.setTextColor(ContextCompat.getColor(this, R.color.chat_text_primary));
            binding.rowMobile.setClickable(true);
            binding.rowMobile.setFocusable(true);
            binding.rowMobile.setOnClickListener(new PhoneCopyClickListener(phone, this, (byte) 0));
            binding.rowMobile.setOnLongClickListener(new MediaPickerLongClickListener(this, phone, (byte) 3));
        } else if (phone != null && !StringsKt.isBlank(phone) && !isVisible) {
            binding.tvMobileValue.setText("🔒 Hidden");
            binding.tvMobileValue.setTextColor(ContextCompat.getColor(this, R.color.chat_text_secondary));
            binding.rowMobile.setOnClickListener(null);
            binding.rowMobile.setClickable(false);
        } else {
            binding.tvMobileValue.setText("Not provided");
            binding.tvMobileValue.setTextColor(ContextCompat.getColor(this, R.color.chat_text_secondary));
            binding.rowMobile.setOnClickListener(null);
            binding.rowMobile.setClickable(false);
        }
    }

    /**
     * Puts the number on the system clipboard as plain text labelled "Mobile Number", then
     * confirms with an info notice.
     */
    public final void copyPhoneNumber(String phone) {
        Object manager = getSystemService(CLIPBOARD_SERVICE);
        ClipboardManager clipboard = (ClipboardManager) manager;
        ClipData clip = ClipData.newPlainText("Mobile Number", phone);
        clipboard.setPrimaryClip(clip);
        showToast("Phone number copied", ToastType.INFO, 2400L);
    }

    public final void syncFollowState() {
        String token = repository.getAuthToken();
        // A null token is treated as empty, so both null and blank skip the sync.
        if (token == null) token = "";
        if (StringsKt.isBlank(token)) return;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiTaskLambda(this, token, null, (byte) 7));
    }

    /** Reloads the profile (counts, follow state and posts) from the server. */
    public final void refreshProfile() {
        // Launches the same ProfileCoroutine setup that onCreate starts, so it repeats the initial
        // profile load on demand.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileCoroutine(this, null, (byte) 3));
    }

    /**
     * Replaces the header and post area with a not-found state and hides the follow button,
     * presence, weather and loading views.
     */
    public final void showUserNotFound() {
        String msg = "User @" + username + " not found";
        showToast(msg, ToastType.ERROR, 2400L);

        binding.tvSocialFullName.setText("Account Doesn't Exist");
        binding.tvSocialBio.setText("The user @" + username + " does not exist or may have been deleted.");
        binding.btnFollowToggle.setVisibility(View.GONE);
        binding.viewOnlineDot.setVisibility(View.GONE);
        binding.tvSocialPresence.setVisibility(View.GONE);
        binding.tvSocialWeather.setVisibility(View.GONE);
        binding.pbUserPostsLoading.setVisibility(View.GONE);
        binding.rvUserPosts.setVisibility(View.GONE);
        binding.tvNoUserPosts.setVisibility(View.VISIBLE);
        binding.tvNoUserPosts.setText("No user information available.");
    }

    public final void updateFollowButton(boolean isFollowing) {
        if (isFollowing) {
            binding.btnFollowToggle.setText("Following");
            binding.btnFollowToggle.setBackgroundResource(R.drawable.bg_btn_following);
            binding.btnFollowToggle.setTextColor(ContextCompat.getColor(this, R.color.nothing_text_secondary));
        } else {
            binding.btnFollowToggle.setText("+ Follow");

            // Not-following style takes the gradient colours from the user's VIP theme and the
            // text colour from the matching palette.
            String theme = repository.getVipTheme();
            FullScreenThemePalette palette = ChatThemes.createTheme(this, theme);
            VipThemeInfo vip = ChatThemes.findTheme(theme);
            float density = getResources().getDisplayMetrics().density;

            int[] colors = vip.colors;
            GradientDrawable bg = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colors
            );
            // 16 dp converted to pixels; at density 2.75 the radius is 44 px.
            bg.setCornerRadius(16 * density);
            binding.btnFollowToggle.setBackground(bg);
            binding.btnFollowToggle.setTextColor(palette.buttonTextColor);
        }
    }

    // Shows an in-app notice, or a plain toast once the activity is going away
    private void showToast(String message, ToastType type, long duration) {
        // While the activity is alive, the notice is posted to the UI thread. Once it is finishing
        // or destroyed, a plain Toast on the application context is used instead, and any
        // exception from it is ignored.
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(new NoticeTask(this, message, type, duration, (byte) 0));
        } else {
            try {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling loadJob here stops the background load from running on after the activity is
        // gone.
        super.onDestroy();
        if (loadJob != null) {
            loadJob.cancel(null);
        }
    }

    /**
     * Examples: 1,500,000 gives "1.5M"; 12,345 gives "12K" because whole-number division drops the
     * rest; 1,234 gives "1.2K"; 999 gives "999".
     */
    public static String formatCount(int count) {
        if (count >= 1_000_000) {
            return String.format("%.1fM", count / 1_000_000.0);
        } else if (count >= 10_000) {
            return String.format("%dK", count / 1000);
        } else if (count >= 1_000) {
            return String.format("%.1fK", count / 1000.0);
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Returns a leading space plus a flag emoji for a two-letter code, a globe for "OTHER", and ""
     * for null, blank or any other value.
     */
    public static String countryFlag(String countryValue) {
        if (countryValue == null || StringsKt.isBlank(countryValue)) return "";
        String trimmed = StringsKt.trim(countryValue).toString().toUpperCase(Locale.ROOT);

        if (trimmed.equals("OTHER")) return " 🌍";
        // '[' is the character after 'Z', so this accepts exactly two letters A to Z after
        // trimming and uppercasing.
        if (trimmed.length() == 2
                && trimmed.charAt(0) >= 'A'
                && trimmed.charAt(0) < '['
                && trimmed.charAt(1) >= 'A'
                && trimmed.charAt(1) < '[') {
            // Regional indicator symbols form the flag emoji
            int firstCodePoint = trimmed.codePointAt(0) + 127397;
            // 127397 moves 'A' (65) onto the first regional indicator letter, so "US" maps 85 to
            // 127482 and 83 to 127480, which together form the US flag.
            int secondCodePoint = trimmed.codePointAt(1) + 127397;
            return " " + new String(Character.toChars(firstCodePoint)) + new String(Character.toChars(secondCodePoint));
        }
        return "";
    }

    @Override
    public final void onPause() {
        // The particle animation pauses before super.onPause and resumes after super.onResume, so
        // it runs only while the screen is in the foreground.
        binding.ambientSocialProfileParticlesView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.ambientSocialProfileParticlesView.resume();
    }
}
