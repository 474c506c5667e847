/*
 * Shows the current user's own profile screen: name, bio, avatar, mood, VIP badge and theme, stat
 * counts and a three-column posts grid. Profile fields come from the ChatRepository created in
 * onViewCreated and its SharedPreferences, and posts come from a coroutine started in
 * refreshPosts. The view binding exists from onCreateView to onDestroyView, and getBinding turns
 * any later access into a CancellationException. onViewCreated and onResume both restyle the
 * follow button, rebind the profile and refresh posts.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.MainActivity;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.databinding.FragmentProfileBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ProfileFragment extends androidx.fragment.app.Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding.
     */
    public FragmentProfileBinding binding;
    /**
     * Created in onViewCreated; every method that reads it needs that to have run.
     */
    public ChatRepository repository;
    public ProfileContentAdapter postsAdapter;
    public final ArrayList posts = new ArrayList<>();

    /**
     * Registered at field initialization because the activity result API requires registration
     * before the fragment is started; results go to a ProfileEventHandler.
     */
    public final ActivityResultLauncher mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProfileEventHandler(this));

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentProfileBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.repository = new ChatRepository(requireContext());

        // The own-profile action row is shown and the row for other users is hidden.
        getBinding().layoutOwnActions.setVisibility(View.VISIBLE);
        getBinding().layoutOtherActions.setVisibility(View.GONE);

        // The listener instances differ only by their byte code.
        getBinding().btnEditProfile.setOnClickListener(new ProfileMenuClickListener(this, (byte) 0));
        getBinding().layoutProfileMood.setOnClickListener(new ProfileMenuClickListener(this, (byte) 1));
        getBinding().btnShareProfile.setOnClickListener(new ProfileMenuClickListener(this, (byte) 2));
        getBinding().layoutStatFollowers.setOnClickListener(new ProfileMenuClickListener(this, (byte) 3));
        getBinding().layoutStatFollowing.setOnClickListener(new ProfileMenuClickListener(this, (byte) 4));

        postsAdapter = new ProfileContentAdapter(new CaseDispatcher(this, (byte) 13));
        getBinding().rvUserPosts.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        getBinding().rvUserPosts.setAdapter(postsAdapter);

        // Pull-to-refresh also goes to a ProfileEventHandler.
        getBinding().swipeRefreshProfile.setOnRefreshListener(new ProfileEventHandler(this));

        getBinding().ambientProfileParticlesView.applyPalette(repository.getVipTheme());
        // onResume repeats these three calls and follows this method on the first show, so the
        // first display runs them twice.
        updateFollowButton();

        bindProfile();
        refreshPosts();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held; later getBinding calls throw.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        getBinding().ambientProfileParticlesView.resume();
        updateFollowButton();
        bindProfile();
        refreshPosts();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // Particles pause before super.onPause, matching the resume in onResume.
        getBinding().ambientProfileParticlesView.pause();
        super.onPause();
    }

    public void updateFollowButton() {
        String themeKey;
        FullScreenThemePalette themePalette;
        // Returns without touching the binding when the fragment is detached or its view is gone.
        if (!isAdded() || binding == null) {
            return;
        }
        themeKey = repository.getVipTheme();
        getBinding().ambientProfileParticlesView.applyPalette(themeKey);
        themePalette = ChatThemes.createTheme(requireContext(), themeKey);
        float density = getResources().getDisplayMetrics().density;
        VipThemeInfo themeInfo = ChatThemes.findTheme(themeKey);
        // Left-to-right gradient of the theme's colors with 18 dp corners; for example density 3
        // gives a 54 px radius.
        GradientDrawable innerBg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, themeInfo.colors);
        float radius = 18f * density;
        innerBg.setCornerRadius(radius);
        getBinding().btnFollowToggle.setBackground(innerBg);
        getBinding().btnFollowToggle.setTextColor(themePalette.buttonTextColor);
    }

    /**
     * Compacts a count: 999 stays 999, 1500 becomes 1.5K, 9999 rounds to 10.0K, 12345 truncates to
     * 12K and 2500000 becomes 2.5M. Negative counts come back as plain numbers, and String.format
     * uses the default locale, so the decimal separator may be a comma.
     */
    public static String formatCount(int count) {
        if (count >= 1_000_000) {
            double millions = count / 1_000_000.0;
            return String.format("%.1fM", millions);
        }
        if (count >= 10_000) {
            int thousands = count / 1_000;
            return String.format("%dK", thousands);
        }
        if (count >= 1_000) {
            double thousands = count / 1_000.0;
            return String.format("%.1fK", thousands);
        }
        return String.valueOf(count);
    }

    public void refreshPosts() {
        String token = repository.getAuthToken();
        // A null token is treated as empty so that the blank check below covers it.
        if (token == null) token = "";
        String username = repository.getUsername();

        // Without both a token and a username nothing loads, but the refresh spinner still has to
        // be stopped.
        if (StringsKt.isBlank(token) || StringsKt.isBlank(username)) {
            getBinding().swipeRefreshProfile.setRefreshing(false);
            return;
        }
        // Copied into a variable that is never reassigned so that the lambda can capture it.
        String authToken = token;

        // Runs in the view lifecycle scope, so the load is cancelled when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new ActivityTaskContinuation().loadProfileData(this, username, authToken, (kotlin.coroutines.Continuation) continuation));
    }

    public void bindProfile() {
        String badge;
        String bio;
        String avatarPath;
        CharSequence postsStr;
        CharSequence followersStr;
        CharSequence followingStr;
        String username = repository.getUsername();
        String fullName = repository.getFullName();
        SharedPreferences sharedPrefs = repository.prefs;
        // A null stored bio becomes empty, which hides the bio view below.
        String bio_fetched_maybe_null = sharedPrefs.getString("bio", "");
        bio = bio_fetched_maybe_null == null ? "" : bio_fetched_maybe_null;
        avatarPath = repository.getProfilePic();

        getBinding().tvProfileUsername.setText("@".concat(username));
        // A blank full name falls back to the username.
        getBinding().tvProfileFullName.setText(!StringsKt.isBlank(fullName) ? fullName : username);

        androidx.fragment.app.FragmentActivity activity = getActivity();
        MainActivity mainActivity;
        if (!(activity instanceof MainActivity)) {
            mainActivity = null;
        } else {
            mainActivity = (MainActivity) activity;
        }
        // Only a MainActivity host gets its title updated.
        if (mainActivity != null) {
            mainActivity.updateProfileTitle(username);
        }

        // Each stat count is set to 0 only when its text is empty, so counts already filled in by
        // a load stay.
        postsStr = getBinding().tvStatPostsCount.getText();
        if (postsStr == null || StringsKt.isBlank(postsStr)) {
            getBinding().tvStatPostsCount.setText("0");
        }
        followersStr = getBinding().tvStatFollowersCount.getText();
        if (followersStr == null || StringsKt.isBlank(followersStr)) {
            getBinding().tvStatFollowersCount.setText("0");
        }
        followingStr = getBinding().tvStatFollowingCount.getText();
        if (followingStr == null || StringsKt.isBlank(followingStr)) {
            getBinding().tvStatFollowingCount.setText("0");
        }

        if (!StringsKt.isBlank(bio)) {
            getBinding().tvProfileBio.setVisibility(View.VISIBLE);
            getBinding().tvProfileBio.setText(bio);
        } else {
            getBinding().tvProfileBio.setVisibility(View.GONE);
        }

        // The badge view is changed only for premium accounts; a badge that normalizes to an empty
        // string hides it.
        if (repository.isPremium()) {
            String rawBadge = repository.getVipBadgeEmoji();
            badge = normalizeBadge(rawBadge);
            if (badge.length() > 0) {
                getBinding().tvProfileVipBadge.setVisibility(View.VISIBLE);
                getBinding().tvProfileVipBadge.setText(badge);
            } else {
                getBinding().tvProfileVipBadge.setVisibility(View.GONE);
            }
        }

        updateMood();
        loadAvatar(avatarPath, username);
    }

    /**
     * Shows the avatar image when the media URL is non-blank; otherwise it shows the username's
     * uppercased first letter, or U for an empty username.
     */
    public void loadAvatar(String profilePic, String username) {
        String avatarUrl = ApiClient.INSTANCE.getFullMediaUrl(profilePic);

        // Glide loads the image with a circle crop and skips its disk cache.
        if (avatarUrl != null && !StringsKt.isBlank(avatarUrl)) {
            getBinding().ivProfileAvatar.setVisibility(View.VISIBLE);
            getBinding().tvProfileAvatarInitial.setVisibility(View.GONE);
            ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(avatarUrl).circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(getBinding().ivProfileAvatar);
        } else {
            getBinding().ivProfileAvatar.setVisibility(View.GONE);
            getBinding().tvProfileAvatarInitial.setVisibility(View.VISIBLE);
            // Locale.ROOT keeps the uppercasing independent of the device language.
            Character initChar = StringsKt.firstOrNull(username);
            String displayInitial = initChar != null
                    ? StringFormatter.characterToString(initChar).toUpperCase(Locale.ROOT)
                    : "U";
            getBinding().tvProfileAvatarInitial.setText(displayInitial);
        }
    }

    /**
     * Matches the key from StringFormatter.toLowerTrimmed: crown names or emoji give the crown
     * emoji, diamond names or emoji give the diamond emoji, and none gives an empty string. Any
     * other non-blank input is returned as given, for example star stays star, and blank input
     * defaults to the crown.
     */
    public static String normalizeBadge(String raw) {
        String normalizedKey = StringFormatter.toLowerTrimmed(raw, Locale.ROOT);
        if (normalizedKey != null) {
            switch (normalizedKey) {
                case "crown":
                case "👑":
                    return "👑";
                case "diamond":
                case "💎":
                    return "💎";
                case "none":
                    return "";
            }
        }
        return !StringsKt.isBlank(raw) ? raw : "👑";
    }

    public void updateMood() {
        String moodStatus;
        String moodEmoji;
        String moodColorHex;
        String safeColorHex;
        SharedPreferences sharedPrefs = repository.prefs;
        moodStatus = sharedPrefs.getString("user_mood_status", "");
        if (moodStatus == null) moodStatus = "";
        sharedPrefs = repository.prefs;
        String emoji_null_check = sharedPrefs.getString("user_mood_emoji", "");
        moodEmoji = emoji_null_check == null ? "" : emoji_null_check;
        sharedPrefs = repository.prefs;
        String color_null_check = sharedPrefs.getString("user_mood_color", "");
        moodColorHex = color_null_check == null ? "" : color_null_check;

        // A blank stored color falls back to the default hex.
        safeColorHex = StringsKt.isBlank(moodColorHex) ? "#00E676" : moodColorHex;

        String displayEmoji;
        String displayText;
        int colorInt;

        // With neither a status nor an emoji the prompt text is shown and the default color is
        // forced even when a color is stored; otherwise each blank part gets its own default, ⚡ or
        // Active.
        if (StringsKt.isBlank(moodStatus) && StringsKt.isBlank(moodEmoji)) {
            displayEmoji = "⚡";
            displayText = "Set dynamic status";
            safeColorHex = "#00E676";
        } else {
            displayEmoji = StringsKt.isBlank(moodEmoji) ? "⚡" : moodEmoji;
            displayText = StringsKt.isBlank(moodStatus) ? "Active" : moodStatus;
        }

        getBinding().tvProfileMoodEmoji.setText(displayEmoji);
        getBinding().tvProfileMoodText.setText(displayText);
        // An unparsable color leaves the dot's previous tint, while a CancellationException from
        // getBinding inside the try is rethrown so that cancellation still propagates.
        try {
            colorInt = Color.parseColor(safeColorHex);
            getBinding().dotProfileMoodColor.setBackgroundTintList(ColorStateList.valueOf(colorInt));
        } catch (Exception e) {
            if (e instanceof CancellationException) {
                throw e;
            }
        }
    }

    /**
     * Throws instead of returning null, so a coroutine that reaches this after onDestroyView ends
     * as cancelled; callers outside a coroutine get the exception thrown.
     */
    public FragmentProfileBinding getBinding() {
        FragmentProfileBinding fragmentProfileBinding = this.binding;
        if (fragmentProfileBinding != null) {
            return fragmentProfileBinding;
        }
        throw new CancellationException("View destroyed");
    }
}
