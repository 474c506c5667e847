/*
 * Shows one user's profile screen, either a fixed layout for the built-in AI account or a layout
 * filled in for a human user. onCreate themes the header, reads the username from the launching
 * Intent and closes the screen when it is blank. For a human it fills the header from Intent
 * extras, then from UserProfileCache, then from the stored conversation. It fills the detail rows
 * through bindProfile only when a cached profile exists and otherwise shows shimmer placeholders.
 * It also counts shared media from LocalChatDatabase and launches lifecycle coroutines that
 * receive the activity, the shared media list and the counter. The fields binding, repository,
 * username and avatarUrl are set in onCreate and read by bindProfile, openChat, showAvatar and the
 * static updatePresence, so those calls need onCreate to have run first.
 */
package com.melroza.gc365.ui.activities;

import unnamed.AppSystemKt;
import kotlin.collections.MapsKt;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.GlobalChatApp;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.api.UserProfile;
import com.melroza.gc365.api.UserProfileResponse;
import com.melroza.gc365.databinding.ActivityUserProfileBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AvatarFetchJob;
import unnamed.ChatThemes;
import unnamed.AppLockManager;
import androidx.core.content.ContextCompat;
import unnamed.ProfileActionListener;
import unnamed.MediaPickerLongClickListener;
import unnamed.ActionClickListener3;
import kotlinx.coroutines.Job;
import unnamed.ProfileClickAction;
import kotlin.Pair;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Ref;
import unnamed.NoticeTask;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UserProfileActionCallback;
import unnamed.ToastType;
import unnamed.ClickAction;
import unnamed.ChatStats;
import unnamed.UserProfileClickListener;
import unnamed.ClearHistoryClickListener;
import unnamed.UserProfileCache;
import unnamed.WeatherCache;
import unnamed.CaseDispatcher;
import unnamed.UserWeatherState;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import unnamed.MultiTypeAdapter3;
import unnamed.DateFormatter;
import unnamed.ChatRepository;
import unnamed.SherpaTtsManager;
import unnamed.FullScreenThemePalette;
import unnamed.AppSystemKt;
import unnamed.ResetPasswordJob;
import kotlin.collections.CollectionsKt;
import unnamed.BaseActivity;
import unnamed.LocalChatDatabase;
import unnamed.SharedMediaItem;
import unnamed.UserProfileCoroutine;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * An Activity built on BaseActivity. Its public fields are shared with the listener and coroutine
 * objects that onCreate creates with `this`, so those objects can read or replace state such as
 * binding, repository, username, avatarUrl and profileJob.
 */
public final class UserProfileActivity extends BaseActivity {

    /**
     * Set from ActivityUserProfileBinding.inflate in onCreate before any early return. Every read
     * below checks it and calls Intrinsics.throwUninitializedPropertyAccessException when it is
     * null, so a method called before onCreate has inflated the layout fails with that exception
     * instead of a plain NullPointerException.
     */
    public ActivityUserProfileBinding binding;
    /**
     * Assigned in onCreate before the username is read. bindProfile compares username with
     * repository.getUsername() to decide whether the viewer is looking at their own profile, and
     * the human branch of onCreate uses its context and conversation lookup.
     */
    public ChatRepository repository;
    /**
     * Filled from WeatherCache.cache with the username as key. The weather line is only made
     * visible when this lookup returns a value; a miss leaves the layout's own visibility
     * unchanged.
     */
    public UserWeatherState weather;
    /**
     * Starts as the empty string so that it is never null. onCreate replaces it with
     * extra_username and finishes the screen when the result is blank, so later methods can rely
     * on a non-blank value. Comparisons against "ai" and "globalai" ignore case.
     */
    public String username;
    /**
     * Holds the URL that was last shown: a fixed address for the AI account, or the
     * ApiClient.getFullMediaUrl result for a human. openChat forwards it as extra_target_pic, so
     * the value must be set before the chat button can be used.
     */
    public String avatarUrl;
    /**
     * Defaults to true, which is also the value used when the Intent has no extra_from_chat. When
     * true, the chat button is relabelled "Back to Chat" with a back-arrow icon instead of "Chat".
     */
    public boolean fromChat;
    /**
     * Maps lowercase two-letter codes to English names; there are 20 entries. bindProfile
     * lowercases the trimmed language before the lookup, so "FR" becomes "French". A value missing
     * from the map keeps its own text with only the first letter raised, so "swahili" becomes
     * "Swahili".
     */
    public final Map languageNames;
    /**
     * Holds the coroutine launched at the end of the human branch of onCreate. It stays null for
     * the AI profile, so both the relaunch path and onDestroy null-check it before calling cancel.
     */
    public Job profileJob;

    public static final int ZERO_VALUE = 0;
    public static final int CLASS_INIT = 0;

    /**
     * Only sets defaults. The real values come from the Intent in onCreate, which the Android
     * framework calls after construction.
     */
    public UserProfileActivity() {
        this.username = "";
        this.fromChat = true;

        this.languageNames = MapsKt.mapOf(
                new Pair("en", "English"),  new Pair("es", "Spanish"),
                new Pair("fr", "French"),   new Pair("de", "German"),
                new Pair("hi", "Hindi"),    new Pair("zh", "Chinese"),
                new Pair("ar", "Arabic"),   new Pair("pt", "Portuguese"),
                new Pair("ru", "Russian"),  new Pair("ja", "Japanese"),
                new Pair("ko", "Korean"),   new Pair("it", "Italian"),
                new Pair("tr", "Turkish"),  new Pair("bn", "Bengali"),
                new Pair("ur", "Urdu"),     new Pair("vi", "Vietnamese"),
                new Pair("id", "Indonesian"), new Pair("th", "Thai"),
                new Pair("nl", "Dutch"),    new Pair("pl", "Polish")
        );
    }

    /**
     * Static and given the activity explicitly, so callers outside an instance method can refresh
     * the presence line. The user counts as online when isOnline is true or when lastActive,
     * trimmed, equals "online" in any case. In that case the dot and a fixed "● Online" text are
     * shown; otherwise the dot is hidden (visibility 8, GONE) and the text comes from
     * DateFormatter.formatOnlineStatus(lastActive). Example: isOnline false with lastActive "
     * Online " trims to "Online" and is shown as online.
     */
    public static void updatePresence(UserProfileActivity userProfileActivity, boolean isOnline, String lastActive) {
        ActivityUserProfileBinding binding;
        boolean equalsIgnoreCase;
        boolean showOnline = isOnline;
        // The text test runs only when the flag is false, so a true flag is never overridden by
        // stale lastActive text.
        if (!showOnline && lastActive != null) {
            String string = StringsKt.trim(lastActive).toString();
            if (string != null) {
                equalsIgnoreCase = string.equalsIgnoreCase("online");
            } else {
                equalsIgnoreCase = false;
            }
            if (equalsIgnoreCase) {
                showOnline = true;
            }
        }
        if (showOnline) {
            ActivityUserProfileBinding binding2 = userProfileActivity.binding;
            if (binding2 == null) {
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the null
                // assignment after it is never reached. The same guard pattern repeats before
                // every binding and repository read in this class.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.viewOnlineDot.setVisibility(0);
            ActivityUserProfileBinding binding3 = userProfileActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.tvUserProfilePresence.setVisibility(0);
            ActivityUserProfileBinding binding4 = userProfileActivity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            binding4.tvUserProfilePresence.setText("● Online");
            ActivityUserProfileBinding binding5 = userProfileActivity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            } else {
                binding = binding5;
            }
            // The colour is set on every call, because this view alternates between the online and
            // offline colours and would otherwise keep the last one used.
            binding.tvUserProfilePresence.setTextColor(Color.parseColor("#10B981"));
            View viewOnlineDot = binding.viewOnlineDot;
            
            // The animation is started only after the dot has been made visible at the top of this
            // branch. The offline branch hides the dot instead.
            AppLockManager.startPulseAnimation(viewOnlineDot);
            return;
        }
        ActivityUserProfileBinding binding6 = userProfileActivity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.viewOnlineDot.setVisibility(8);
        TimeZone timeZone = DateFormatter.INDIA_TIME_ZONE;
        // lastActive may still be null here, when the flag is false and no text was given.
        // Whatever formatOnlineStatus returns for that case is shown unchanged.
        String presence = DateFormatter.formatOnlineStatus(lastActive);
        ActivityUserProfileBinding binding7 = userProfileActivity.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        binding7.tvUserProfilePresence.setVisibility(0);
        ActivityUserProfileBinding binding8 = userProfileActivity.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        binding8.tvUserProfilePresence.setText(presence);
        ActivityUserProfileBinding binding9 = userProfileActivity.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = binding9;
        }
        binding.tvUserProfilePresence.setTextColor(Color.parseColor("#94A3B8"));
    }

    /**
     * Turns a country value into a flag suffix that carries its own leading space, so callers can
     * append it directly. Null or blank gives "". "other", in any case, gives a space and a globe.
     * Exactly two letters A to Z, after trimming and uppercasing, give a space followed by two
     * regional indicator symbols. Anything else, such as "USA", "I1" or "ÉS", gives "".
     */
    public static String countryFlag(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return "";
        }
        String string = StringsKt.trim(str).toString();
        String upperCase = string.toUpperCase(Locale.ROOT);
        String str2 = upperCase;
        // Uppercasing with Locale.ROOT keeps this comparison and the letter test independent of
        // the device language.
        if (str2.equals("OTHER")) {
            return " 🌍";
        }
        if (str2.length() == 2) {
            char cCharAt = str2.charAt(0);
            // '[' is the character right after 'Z', so this bound accepts exactly 'A' to 'Z'.
            if ('A' <= cCharAt && cCharAt < '[') {
                char cCharAt2 = str2.charAt(1);
                if ('A' <= cCharAt2 && cCharAt2 < '[') {
                    // Shift 'A'..'Z' to the regional indicator symbols that form a flag
                    int iCodePointAt = Character.codePointAt(str2, 0) + 127397;
                    // Example: "US" gives 85 + 127397 = 127482 and 83 + 127397 = 127480. Both code
                    // points are above 0xFFFF, so Character.toChars returns a surrogate pair of
                    // two chars for each letter.
                    int iCodePointAt2 = Character.codePointAt(str2, 1) + 127397;
                    char[] chars = Character.toChars(iCodePointAt);
                    String str3 = new String(chars);
                    char[] chars2 = Character.toChars(iCodePointAt2);
                    return " " + str3 + new String(chars2);
                }
            }
        }
        return "";
    }

    /**
     * Chooses between a Glide image and a one-letter badge. A null or blank URL hides the image
     * and shows the first letter or digit of displayName, uppercased. If displayName has none, the
     * first letter or digit of username is used, and "U" is used when neither has one. displayName
     * must not be null because its length is read directly. Example: displayName "  .ravi" gives
     * "R".
     */
    public final void showAvatar(String avatarUrl, String displayName) {
        if (avatarUrl == null || StringsKt.isBlank(avatarUrl)) {
            ActivityUserProfileBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.ivUserProfileAvatar.setVisibility(8);
            ActivityUserProfileBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.tvUserProfileInitial.setVisibility(0);
            String displayName2 = displayName;
            Character ch;
            int i = 0;
            while (true) {
                // Scans character by character and stops at the first letter or digit. Spaces,
                // punctuation and emoji are skipped, so "@@7x" gives "7".
                if (i >= displayName2.length()) {
                    ch = null;
                    break;
                }
                char chCharAt = displayName2.charAt(i);
                if (Character.isLetterOrDigit(chCharAt)) {
                    ch = chCharAt;
                    break;
                }
                i++;
            }
            String initial;
            if (ch == null) {
                // Reached only when displayName has no letter or digit, for example a display name
                // made only of emoji.
                String str = this.username;
                Character ch2;
                int i2 = 0;
                while (true) {
                    if (i2 >= str.length()) {
                        ch2 = null;
                        break;
                    }
                    char chCharAt2 = str.charAt(i2);
                    if (Character.isLetterOrDigit(chCharAt2)) {
                        ch2 = chCharAt2;
                        break;
                    }
                    i2++;
                }
                if (ch2 != null) {
                    initial = String.valueOf(ch2).toUpperCase(Locale.ROOT);
                } else {
                    // Example: display name "🙂" and username "__" both lack letters and digits, so
                    // the badge shows "U".
                    initial = "U";
                }
            } else {
                initial = String.valueOf(ch).toUpperCase(Locale.ROOT);
            }
            ActivityUserProfileBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.tvUserProfileInitial.setText(initial);
        } else {
            ActivityUserProfileBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            binding4.tvUserProfileInitial.setVisibility(8);
            ActivityUserProfileBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            binding5.ivUserProfileAvatar.setVisibility(0);
            // Glide.with(this) binds the request to this activity's lifecycle. The request is
            // circle-cropped and uses DiskCacheStrategy.ALL, so later visits can reuse the cached
            // image.
            RequestBuilder requestBuilderLoad = Glide.with(this).load(avatarUrl);

            RequestBuilder requestBuilderDiskCacheStrategy = (RequestBuilder) ((RequestBuilder) requestBuilderLoad.circleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
            ActivityUserProfileBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }
            requestBuilderDiskCacheStrategy.into(binding6.ivUserProfileAvatar).getClass();
        }
    }

    /**
     * Fills the personal-details card from a profile response. Each field is read from the nested
     * profile first and then from the top-level response. isSelf lets owners see their own phone,
     * location and birthday even when those are marked private. The mobile, language and joined
     * rows are always shown with a fallback text, while the VIP, country, location, gender and
     * birthday rows are hidden when they have nothing to show. The joined row is handled last, so
     * its early return skips nothing else.
     */
    public final void bindProfile(UserProfileResponse resp) {
        UserProfile profile = resp.getProfile();
        ActivityUserProfileBinding binding = null;
        ChatRepository chatRepository = this.repository;
        if (chatRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            chatRepository = null;
        }
        // The comparison ignores case, so "Asha" viewing "asha" counts as the owner.
        boolean isSelf = StringsKt.equals(this.username, chatRepository.getUsername(), true);
        boolean isVip = resp.isVipUser();
        if (isVip) {
            ActivityUserProfileBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.rowVipStatus.setVisibility(0);
            ActivityUserProfileBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.divVipStatus.setVisibility(0);
            // A null or blank custom title falls back to the fixed "👑 Lifetime VIP" label, so a
            // VIP row is never shown empty.
            String vipCustomTitle = resp.getVipCustomTitle();
            if (vipCustomTitle == null) {
                vipCustomTitle = "👑 Lifetime VIP";
            } else if (StringsKt.isBlank(vipCustomTitle)) {
                vipCustomTitle = null;
                if (vipCustomTitle == null) {
                    vipCustomTitle = "👑 Lifetime VIP";
                }
            }
            ActivityUserProfileBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            binding4.tvVipStatusValue.setText(vipCustomTitle);
        } else {
            ActivityUserProfileBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            binding5.rowVipStatus.setVisibility(8);
            ActivityUserProfileBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }
            binding6.divVipStatus.setVisibility(8);
        }
        // Fallback order for the number: nested profile, then the top-level response, then the
        // extra_phone value on the Intent that opened this screen.
        String phoneNumber = profile != null ? profile.getPhoneNumber() : null;
        if (phoneNumber == null) {
            phoneNumber = resp.getPhoneNumber();
        }
        if (phoneNumber == null) {
            phoneNumber = getIntent().getStringExtra("extra_phone");
        }
        String phone = phoneNumber != null ? StringsKt.trim(phoneNumber).toString() : null;
        String countryCode = profile != null ? profile.getCountryCode() : null;
        if (countryCode == null) {
            countryCode = resp.getCountryCode();
        }
        // normalizePhoneNumber is only called with a trimmed, non-blank number. countryCode may be
        // null when neither source has one.
        String normalizedPhone = (phone == null || StringsKt.isBlank(phone)) ? null : UserProfileCache.normalizePhoneNumber(phone, countryCode);
        Object showPhone = profile != null ? profile.getShowPhone() : null;
        if (showPhone == null) {
            showPhone = resp.getShowPhone();
        }
        // The number is hidden only when a visibility flag was sent and it is off
        boolean phoneVisible;
        // The number is hidden only when isTruthy rejects the chosen flag and at least one of the
        // two flags was actually sent. With no flag anywhere, showPhone is null, the second test
        // fails, and the number counts as visible. With a nested flag that isTruthy rejects, it is
        // hidden even if the top-level flag is missing.
        if (!ApiModelsKt.isTruthy(showPhone)
                && ((profile != null ? profile.getShowPhone() : null) != null || resp.getShowPhone() != null)) {
            phoneVisible = false;
        } else {
            phoneVisible = true;
        }
        ActivityUserProfileBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        // The mobile row and its divider are always visible; only the text and the click handling
        // change below.
        binding7.rowMobile.setVisibility(0);
        ActivityUserProfileBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        binding8.divMobile.setVisibility(0);

        // Three outcomes. With no number, the row shows "Not provided". With a number that is
        // private to a viewer who is not the owner, it shows "🔒 Hidden". Otherwise the number is
        // shown and becomes clickable. Example: isSelf true and phoneVisible false still reaches
        // the last branch, so owners see their own number.
        if (normalizedPhone == null || StringsKt.isBlank(normalizedPhone) || (!isSelf && !phoneVisible)) {
            // Inside this branch a non-blank number implies a viewer who is not the owner and a
            // private number, so `phoneVisible || isSelf` is false. This test therefore only
            // separates the missing number from the hidden one.
            if (normalizedPhone == null || StringsKt.isBlank(normalizedPhone) || phoneVisible || isSelf) {
                ActivityUserProfileBinding binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding9 = null;
                }
                binding9.tvMobileValue.setText("Not provided");
                ActivityUserProfileBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding10 = null;
                }
                binding10.tvMobileValue.setTextColor(ContextCompat.getColor(this, R.color.chat_text_secondary));
                ActivityUserProfileBinding binding11 = this.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding11 = null;
                }
                // The click listener is cleared before setClickable(false).
                // View.setOnClickListener makes the view clickable again even when given null, so
                // reversing these two calls would leave the row clickable.
                binding11.rowMobile.setOnClickListener(null);
                ActivityUserProfileBinding binding12 = this.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = binding12;
                }
                binding.rowMobile.setClickable(false);
            } else {
                ActivityUserProfileBinding binding13 = this.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding13 = null;
                }
                binding13.tvMobileValue.setText("🔒 Hidden");
                ActivityUserProfileBinding binding14 = this.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding14 = null;
                }
                binding14.tvMobileValue.setTextColor(ContextCompat.getColor(this, R.color.chat_text_secondary));
                ActivityUserProfileBinding binding15 = this.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding15 = null;
                }
                binding15.rowMobile.setOnClickListener(null);
                ActivityUserProfileBinding binding16 = this.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = binding16;
                }
                binding.rowMobile.setClickable(false);
            }
        } else {
            ActivityUserProfileBinding binding17 = this.binding;
            if (binding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding17 = null;
            }
            binding17.tvMobileValue.setText(normalizedPhone);
            ActivityUserProfileBinding binding18 = this.binding;
            if (binding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding18 = null;
            }
            binding18.tvMobileValue.setTextColor(ContextCompat.getColor(this, R.color.chat_text_primary));
            ActivityUserProfileBinding binding19 = this.binding;
            if (binding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding19 = null;
            }
            // The row is made clickable and focusable before the listeners are attached. A tap
            // goes to ProfileClickAction and a long press goes to MediaPickerLongClickListener,
            // and both receive the normalized number.
            binding19.rowMobile.setClickable(true);
            ActivityUserProfileBinding binding20 = this.binding;
            if (binding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding20 = null;
            }
            binding20.rowMobile.setFocusable(true);
            ActivityUserProfileBinding binding21 = this.binding;
            if (binding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding21 = null;
            }
            binding21.rowMobile.setOnClickListener(new ProfileClickAction(normalizedPhone, this));
            ActivityUserProfileBinding binding22 = this.binding;
            if (binding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding22;
            }
            binding.rowMobile.setOnLongClickListener(new MediaPickerLongClickListener(this, normalizedPhone, (byte) 4));
        }
        // The country name is built with Locale("", code).getDisplayCountry(), which uses the
        // device's default language. When that returns blank, the raw code is shown instead, so
        // countryName is non-null whenever the code is non-blank.
        String countryCode2 = UserProfileCache.getCountry(resp);
        String countryName;
        if (countryCode2 != null && !StringsKt.isBlank(countryCode2)) {
            countryName = new Locale("", countryCode2).getDisplayCountry();
            if (StringsKt.isBlank(countryName)) {
                countryName = null;
            }
            if (countryName == null) {
                countryName = countryCode2;
            }
        } else {
            countryName = null;
        }
        String flag = countryFlag(countryCode2);
        // The row is hidden only when both the name and the flag are empty. Because a non-blank
        // code always yields a name, in practice this happens only for a null or blank code.
        if ((countryName == null || StringsKt.isBlank(countryName)) && StringsKt.isBlank(flag)) {
            ActivityUserProfileBinding binding23 = this.binding;
            if (binding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding23 = null;
            }
            binding23.rowCountry.setVisibility(8);
            ActivityUserProfileBinding binding24 = this.binding;
            if (binding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding24 = null;
            }
            binding24.divCountry.setVisibility(8);
        } else {
            ActivityUserProfileBinding binding25 = this.binding;
            if (binding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding25 = null;
            }
            binding25.rowCountry.setVisibility(0);
            ActivityUserProfileBinding binding26 = this.binding;
            if (binding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding26 = null;
            }
            binding26.divCountry.setVisibility(0);
            // With both parts present the text is the flag, two spaces, then the name; the flag
            // already starts with its own space. Otherwise the name is used, or the flag alone if
            // there is no name.
            String str2 = (StringsKt.isBlank(flag) || countryName == null || StringsKt.isBlank(countryName)) ? countryName != null ? countryName : flag : flag + "  " + countryName;
            ActivityUserProfileBinding binding27 = this.binding;
            if (binding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding27 = null;
            }
            binding27.tvCountryValue.setText(str2);
        }
        // Fallback order: nested location, top-level location, nested city, top-level city. A city
        // is only tried when both location values are null; a blank location is not replaced and
        // leads to the row being hidden.
        String location = profile != null ? profile.getLocation() : null;
        if (location == null) {
            location = resp.getLocation();
        }
        if (location == null) {
            String city = profile != null ? profile.getCity() : null;
            if (city == null) {
                city = resp.getCity();
            }
            location = city;
        }
        String locationText = location != null ? StringsKt.trim(location).toString() : null;
        Object showCity = profile != null ? profile.getShowCity() : null;
        if (showCity == null) {
            showCity = resp.getShowCity();
        }
        // A missing flag counts as visible. A flag that isTruthy rejects hides the row from other
        // viewers but not from the owner.
        boolean cityVisible = showCity != null ? ApiModelsKt.isTruthy(showCity) : true;
        if (locationText == null || StringsKt.isBlank(locationText) || (!isSelf && !cityVisible)) {
            ActivityUserProfileBinding binding28 = this.binding;
            if (binding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding28 = null;
            }
            binding28.rowLocation.setVisibility(8);
            ActivityUserProfileBinding binding29 = this.binding;
            if (binding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding29 = null;
            }
            binding29.divLocation.setVisibility(8);
        } else {
            ActivityUserProfileBinding binding30 = this.binding;
            if (binding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding30 = null;
            }
            binding30.rowLocation.setVisibility(0);
            ActivityUserProfileBinding binding31 = this.binding;
            if (binding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding31 = null;
            }
            binding31.divLocation.setVisibility(0);
            ActivityUserProfileBinding binding32 = this.binding;
            if (binding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding32 = null;
            }
            binding32.tvLocationValue.setText(locationText);
        }
        // Gender has no privacy flag. It is shown whenever the trimmed text is non-blank, and only
        // its first character is changed.
        String gender = profile != null ? profile.getGender() : null;
        if (gender == null) {
            gender = resp.getGender();
        }
        String genderText = gender != null ? StringsKt.trim(gender).toString() : null;
        if (genderText == null || StringsKt.isBlank(genderText)) {
            ActivityUserProfileBinding binding33 = this.binding;
            if (binding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding33 = null;
            }
            binding33.rowGender.setVisibility(8);
            ActivityUserProfileBinding binding34 = this.binding;
            if (binding34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding34 = null;
            }
            binding34.divGender.setVisibility(8);
        } else {
            ActivityUserProfileBinding binding35 = this.binding;
            if (binding35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding35 = null;
            }
            binding35.rowGender.setVisibility(0);
            ActivityUserProfileBinding binding36 = this.binding;
            if (binding36 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding36 = null;
            }
            binding36.divGender.setVisibility(0);
            TextView tvGenderValue = binding36.tvGenderValue;
            if (genderText.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char first = genderText.charAt(0);
                // Only a lowercase first letter is raised and the rest is kept as sent, so "male"
                // becomes "Male" while "mALE" becomes "MALE".
                sb.append(Character.isLowerCase(first) ? (Object) Character.toUpperCase(first) : (Object) String.valueOf(first));
                sb.append(genderText.substring(1));
                genderText = sb.toString();
            }
            tvGenderValue.setText(genderText);
        }
        String dob = profile != null ? profile.getDob() : null;
        if (dob == null) {
            dob = resp.getDob();
        }
        String dobText = dob != null ? StringsKt.trim(dob).toString() : null;
        Object showDob = profile != null ? profile.getShowDob() : null;
        if (showDob == null) {
            showDob = resp.getShowDob();
        }
        boolean dobVisible = showDob != null ? ApiModelsKt.isTruthy(showDob) : true;
        // The birthday is hidden when it is blank, the zero date "0000-00-00", the literal text
        // "null", or private to a viewer who is not the owner. A shown value is displayed exactly
        // as received, with no reformatting, unlike the joined date below.
        if (dobText == null || StringsKt.isBlank(dobText) || dobText.equalsIgnoreCase("0000-00-00") || dobText.equalsIgnoreCase("null") || !(isSelf || dobVisible)) {
            ActivityUserProfileBinding binding37 = this.binding;
            if (binding37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding37 = null;
            }
            binding37.rowBirthday.setVisibility(8);
            ActivityUserProfileBinding binding38 = this.binding;
            if (binding38 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding38 = null;
            }
            binding38.divBirthday.setVisibility(8);
        } else {
            ActivityUserProfileBinding binding39 = this.binding;
            if (binding39 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding39 = null;
            }
            binding39.rowBirthday.setVisibility(0);
            ActivityUserProfileBinding binding40 = this.binding;
            if (binding40 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding40 = null;
            }
            binding40.divBirthday.setVisibility(0);
            ActivityUserProfileBinding binding41 = this.binding;
            if (binding41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding41 = null;
            }
            binding41.tvBirthdayValue.setText(dobText);
        }
        // Language is always shown. A missing or blank value becomes "English", a known code is
        // replaced through languageNames, and anything else is shown with a capitalised first
        // letter.
        String preferredLanguage = profile != null ? profile.getPreferredLanguage() : null;
        if (preferredLanguage == null) {
            preferredLanguage = resp.getPreferredLanguage();
        }
        String language = preferredLanguage != null ? StringsKt.trim(preferredLanguage).toString() : null;
        if (language == null || StringsKt.isBlank(language)) {
            language = "English";
        } else {
            String lowerCase = language.toLowerCase(Locale.ROOT);
            String str3 = (String) this.languageNames.get(lowerCase);
            if (str3 == null) {
                if (language.length() > 0) {
                    String string = String.valueOf(language.charAt(0));
                    String upperCase2 = string.toUpperCase(Locale.ROOT);
                    language = upperCase2 + language.substring(1);
                }
            } else {
                language = str3;
            }
        }
        ActivityUserProfileBinding binding42 = this.binding;
        if (binding42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding42 = null;
        }
        binding42.rowLanguage.setVisibility(0);
        ActivityUserProfileBinding binding43 = this.binding;
        if (binding43 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding43 = null;
        }
        binding43.divLanguage.setVisibility(0);
        ActivityUserProfileBinding binding44 = this.binding;
        if (binding44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding44 = null;
        }
        binding44.tvLanguageValue.setText(language);
        // Seven sources are tried in order, top-level joined and joinedDate first and the
        // createdAt values last; the first non-null value wins even if it is blank.
        String joined = resp.getJoined();
        if (joined == null) {
            joined = resp.getJoinedDate();
        }
        if (joined == null) {
            joined = profile != null ? profile.getJoined() : null;
        }
        if (joined == null) {
            joined = profile != null ? profile.getJoinedDate() : null;
        }
        if (joined == null) {
            joined = profile != null ? profile.getJoinDate() : null;
        }
        if (joined == null) {
            joined = profile != null ? profile.getCreatedAt() : null;
        }
        if (joined == null) {
            joined = resp.getCreatedAt();
        }
        ActivityUserProfileBinding binding45 = this.binding;
        if (binding45 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding45 = null;
        }
        // The joined row is made visible with no divider, unlike the rows above it.
        binding45.rowJoined.setVisibility(0);
        ActivityUserProfileBinding binding46 = this.binding;
        if (binding46 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding46;
        }
        TextView textView = binding.tvJoinedValue;
        // Missing, blank, zero-date or "null" values show "Recently". Returning here is safe
        // because this is the last row the method fills.
        if (joined == null || StringsKt.isBlank(joined) || joined.equalsIgnoreCase("0000-00-00") || joined.equalsIgnoreCase("null")) {
            textView.setText("Recently");
            return;
        }
        // Decoration is removed before parsing: an escaped emoji prefix, the 📅 emoji, and a
        // leading "Joined" word in any case. Example: "📅 Joined Mar 2021" is reduced to "Mar
        // 2021".
        String string2 = StringsKt.trim(joined).toString();
        if (StringsKt.startsWith(string2, "\ud83d\uddd3\ufe0f", false)) {
            string2 = StringsKt.trim(StringsKt.removePrefix(string2, "\ud83d\uddd3\ufe0f")).toString();
        }
        if (StringsKt.startsWith(string2, "📅", false)) {
            string2 = StringsKt.trim(StringsKt.removePrefix(string2, "📅")).toString();
        }
        // substring(6) drops the six letters of "Joined" whatever their case, and the trim that
        // follows removes the space after it.
        if (StringsKt.startsWith(string2, "Joined", true)) {
            string2 = StringsKt.trim(string2.substring(6)).toString();
        }
        // Values like "B 2024" keep only the year, shown with the current month
        Pattern patternCompile = Pattern.compile("(?i)^B\\s+\\d{4}$");
        if (!patternCompile.matcher(string2).matches()) {
            // Checks whether every character is a digit. An empty string, such as the result of
            // "Joined" alone, passes this loop, fails toLongOrNull, and falls through to the
            // pattern list.
            int i3 = 0;
            while (true) {
                if (i3 >= string2.length()) {
                    // All digits: an epoch timestamp in seconds or milliseconds
                    Long longOrNull = StringsKt.toLongOrNull(string2);
                    if (longOrNull != null) {
                        // Up to ten digits are read as seconds and multiplied by 1000; longer
                        // values are taken as milliseconds. Example: "1700000000" has ten digits
                        // and becomes 1700000000000 ms. A string too long for a long makes
                        // toLongOrNull return null, and the text goes on to the pattern list.
                        long epochMs = string2.length() <= 10 ? longOrNull.longValue() * 1000L : longOrNull.longValue();
                        string2 = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date(epochMs));
                        textView.setText(string2);
                        return;
                    }
                    break;
                }
                if (!Character.isDigit(string2.charAt(i3))) {
                    break;
                }
                i3++;
            }
            // The patterns are tried in array order in lenient mode and the first successful parse
            // wins. SimpleDateFormat.parse(String) may stop before the end of the text, so a
            // shorter pattern can accept a longer value. Each failure is swallowed, and if none
            // succeeds, string2 keeps the cleaned text and that text is shown.
            String[] strArr = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd", "dd-MM-yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "MMMM yyyy", "MMM yyyy", "MMMM d, yyyy", "MMM d, yyyy", "dd MMMM yyyy", "dd MMM yyyy"};
            // The bound 15 equals the length of strArr, so every pattern is tried once.
            for (int i5 = 0; i5 < 15; i5++) {
                String pattern = strArr[i5];
                try {
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern, Locale.ENGLISH);
                    simpleDateFormat2.setLenient(true);
                    Date date = simpleDateFormat2.parse(string2);
                    if (date != null) {
                        String str5 = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(date);
                        string2 = str5;
                        break;
                    }
                } catch (Exception unused) {
                }
            }
        } else {
            // Only the year after the last space is kept, and the current month name from the
            // device clock is placed in front of it. Example: "B 2024" viewed in March shows
            // "March 2024".
            String year = StringsKt.trim(StringsKt.substringAfterLast(string2, " ", string2)).toString();
            string2 = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date()) + " " + year;
        }
        textView.setText(string2);
    }

    /**
     * Copies the number to the system clipboard with the label "Mobile Number", then confirms it.
     * While the activity is alive, the confirmation runs as a NoticeTask on the UI thread. After
     * the activity is finishing or destroyed, a short system Toast on the application context is
     * used instead, and any failure from it is ignored.
     */
    public final void copyPhoneNumber(String number) {
        Object systemService = getSystemService("clipboard");
        // getClass() acts as a null check: it throws a NullPointerException if the clipboard
        // service is missing, before the cast.
        systemService.getClass();
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Mobile Number", number));

        long j;
        if ((8 & 8) != 0) {
            j = 2400;
        } else {
            j = 0;
        }
        // The activity-bound notice is only posted while the activity is alive; the
        // application-context Toast below does not depend on the activity window.
        if (!isFinishing() && !isDestroyed()) {
            ToastType toastType = ToastType.INFO;
            runOnUiThread(new NoticeTask(this, "Phone number copied", toastType, j, (byte) 0));
            return;
        }
        try {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getApplicationContext(), "Phone number copied", 0).show();
        } catch (Exception unused) {

        }
    }

    /**
     * Replaces the shared-media placeholders with real content. The count text always shows
     * totalCount, even when items is empty, because links and files are counted without getting a
     * preview. A non-empty list is shown in reverse order through a new MultiTypeAdapter3 whose
     * clicks go through CaseDispatcher to openAction. An empty list shows the "no shared media"
     * text.
     */
    public final void showSharedMedia(ArrayList<SharedMediaItem> items, int totalCount, UserProfileActionCallback openAction) {
        ActivityUserProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.shimmerMediaCount.stopShimmer();
        binding.shimmerMediaCount.setVisibility(8);
        binding.tvSharedMediaCount.setVisibility(0);
        binding.tvSharedMediaCount.setText(String.valueOf(totalCount));
        binding.shimmerMediaPreviews.stopShimmer();
        binding.shimmerMediaPreviews.setVisibility(8);
        if (!items.isEmpty()) {
            binding.rvSharedMediaPreviews.setVisibility(0);
            binding.tvNoSharedMedia.setVisibility(8);
            RecyclerView recyclerView = binding.rvSharedMediaPreviews;
            List mediaList;
            // Reversal works on a copy made by toMutableList, so the caller's list, which the
            // coroutine also holds, keeps its order. Example: [a, b, c] is shown as c, b, a.
            if (items.size() <= 1) {
                mediaList = CollectionsKt.toList(items);
            } else {
                mediaList = CollectionsKt.toMutableList(items);
                Collections.reverse(mediaList);
            }
            CaseDispatcher caseDispatcher = new CaseDispatcher(openAction, (byte) 20);
            recyclerView.setAdapter(new MultiTypeAdapter3(mediaList, caseDispatcher, (byte) 3));
            return;
        }
        binding.rvSharedMediaPreviews.setVisibility(8);
        binding.tvNoSharedMedia.setVisibility(0);
    }

    /**
     * Opens ChatActivity with values read from the views as they are now, so it passes whatever
     * the screen currently shows. The name extra is the first word of the displayed full name,
     * with username used when that is blank; "Asha Rao" gives "Asha", and a name without a space
     * is used whole. finish() then removes this profile from the back stack.
     */
    public final void openChat() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("extra_target_user", this.username);
        ActivityUserProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        String strFullName = binding.tvUserProfileFullName.getText().toString();
        String strFirstToken = StringsKt.trim(StringsKt.substringBefore(strFullName, " ", strFullName)).toString();
        if (StringsKt.isBlank(strFirstToken)) {
            strFirstToken = this.username;
        }
        intent.putExtra("extra_target_name", strFirstToken);
        intent.putExtra("extra_target_pic", this.avatarUrl);
        ActivityUserProfileBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Online is taken as "dot visible" (visibility 0), and the last-seen text is the presence
        // line exactly as it is displayed.
        intent.putExtra("extra_is_online", binding2.viewOnlineDot.getVisibility() == 0);
        ActivityUserProfileBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        intent.putExtra("extra_last_seen", binding3.tvUserProfilePresence.getText().toString());
        startActivity(intent);
        finish();
    }

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("GlobalChatPrefs", 0);
        int mode = prefs.getInt("theme_mode", 0);
        GlobalChatApp app = GlobalChatApp.instance;
        AppSystemKt.applyThemeMode(mode);
        super.onCreate(savedInstanceState);
        ActivityUserProfileBinding activityUserProfileBindingInflate = ActivityUserProfileBinding.inflate(getLayoutInflater());
        this.binding = activityUserProfileBindingInflate;
        setContentView(activityUserProfileBindingInflate.getRoot());
        ActivityUserProfileBinding activityUserProfileBinding = this.binding;
        if (activityUserProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding = null;
        }
        // Header colours come from a palette built from the VIP theme. The gradient goes on the
        // AppBarLayout when that is the toolbar's parent, and the toolbar background is cleared so
        // the gradient is drawn only once. Otherwise the gradient goes on the toolbar itself.
        MaterialToolbar toolbarContactInfo = activityUserProfileBinding.toolbarContactInfo;
        List listListOf = CollectionsKt.listOf(activityUserProfileBinding.btnProfileClose);
        FullScreenThemePalette palette = ChatThemes.createTheme(this, new ChatRepository(this).getVipTheme());
        int titleColor = palette.headerTextColor;
        GradientDrawable gradientDrawable = palette.headerBackground;
        int iconTint = palette.headerIconTint;
        ViewParent parent = toolbarContactInfo.getParent();
        AppBarLayout appBarLayout = parent instanceof AppBarLayout ? (AppBarLayout) parent : null;
        if (appBarLayout != null) {
            appBarLayout.setElevation(0.0f);
        }
        toolbarContactInfo.setElevation(0.0f);
        AppSystemKt.applyHeaderBackground(this, gradientDrawable, palette.statusBarColor);
        if (appBarLayout != null) {
            appBarLayout.setBackground(gradientDrawable);
            toolbarContactInfo.setBackground(null);
        } else {
            toolbarContactInfo.setBackground(gradientDrawable);
        }
        toolbarContactInfo.setTitleTextColor(titleColor);
        toolbarContactInfo.setSubtitleTextColor(palette.headerSubtitleColor);
        Drawable navigationIcon = toolbarContactInfo.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(iconTint);
        }
        toolbarContactInfo.setNavigationContentDescription("Navigate back");
        // Every menu icon present at this point is tinted. The menu size is read once, before the
        // loop.
        int size = toolbarContactInfo.getMenu().size();
        for (int i3 = 0; i3 < size; i3++) {
            Drawable icon = toolbarContactInfo.getMenu().getItem(i3).getIcon();
            if (icon != null) {
                icon.setTint(iconTint);
            }
        }
        // The list holds only btnProfileClose. ImageButton is tested before ImageView because it
        // is a subclass; both apply the same tint, and a TextView would get the title colour
        // instead.
        for (Object obj : listListOf) {
            if (obj instanceof ImageButton) {
                ((ImageButton) obj).setImageTintList(ColorStateList.valueOf(iconTint));
            } else if (obj instanceof ImageView) {
                ((ImageView) obj).setImageTintList(ColorStateList.valueOf(iconTint));
            } else if (obj instanceof TextView) {
                ((TextView) obj).setTextColor(titleColor);
            }
        }
        // This repository is the one kept for later use; the one built for the palette above is
        // used only to read the VIP theme.
        ChatRepository chatRepository = this.repository = new ChatRepository(this);
        ActivityUserProfileBinding activityUserProfileBinding2 = this.binding;
        if (activityUserProfileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding2 = null;
        }
        activityUserProfileBinding2.ambientUserProfileParticlesView.applyPalette(chatRepository.getVipTheme());
        String stringExtra = getIntent().getStringExtra("extra_username");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.username = stringExtra;
        // A blank username ends the screen here. The binding and header are already set, so
        // onPause and onResume can still run safely, but no listeners are attached.
        if (StringsKt.isBlank(stringExtra)) {
            finish();
            return;
        }
        this.fromChat = getIntent().getBooleanExtra("extra_from_chat", true);
        // Matching ignores case, so "GlobalAI" and "AI" both select the assistant layout. The
        // toolbar title becomes "@GlobalAI" for it and "@" plus the username otherwise.
        boolean isAi = StringsKt.equals(this.username, "ai", true) || StringsKt.equals(this.username, "globalai", true);
        ActivityUserProfileBinding activityUserProfileBinding3 = this.binding;
        if (activityUserProfileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding3 = null;
        }
        activityUserProfileBinding3.toolbarContactInfo.setTitle(isAi ? "@GlobalAI" : "@" + this.username);
        ActivityUserProfileBinding activityUserProfileBinding4 = this.binding;
        if (activityUserProfileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding4 = null;
        }
        activityUserProfileBinding4.toolbarContactInfo.setNavigationOnClickListener(new ProfileActionListener(this, (byte) 0));
        ActivityUserProfileBinding activityUserProfileBinding5 = this.binding;
        if (activityUserProfileBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding5 = null;
        }
        activityUserProfileBinding5.btnProfileClose.setOnClickListener(new ProfileActionListener(this, (byte) 7));
        // Same test as isAi. For the assistant, the view-profile button is relabelled "Voice Call"
        // with a call icon.
        if (StringsKt.equals(this.username, "ai", true) || StringsKt.equals(this.username, "globalai", true)) {
            ActivityUserProfileBinding activityUserProfileBinding6 = this.binding;
            if (activityUserProfileBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding6 = null;
            }
            activityUserProfileBinding6.tvActionProfileText.setText("Voice Call");
            ActivityUserProfileBinding activityUserProfileBinding7 = this.binding;
            if (activityUserProfileBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding7 = null;
            }
            activityUserProfileBinding7.ivActionProfileIcon.setImageResource(R.drawable.ic_chat_call);
            ActivityUserProfileBinding activityUserProfileBinding8 = this.binding;
            if (activityUserProfileBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding8 = null;
            }
            activityUserProfileBinding8.btnActionViewProfile.setOnClickListener(new ProfileActionListener(this, (byte) 2));
            // The label and icon depend only on fromChat. Each of the four combinations of
            // assistant or human with fromChat gets its own ProfileActionListener tag.
            if (this.fromChat) {
                ActivityUserProfileBinding activityUserProfileBinding9 = this.binding;
                if (activityUserProfileBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding9 = null;
                }
                activityUserProfileBinding9.tvActionChatText.setText("Back to Chat");
                ActivityUserProfileBinding activityUserProfileBinding10 = this.binding;
                if (activityUserProfileBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding10 = null;
                }
                activityUserProfileBinding10.ivActionChatIcon.setImageResource(R.drawable.ic_arrow_back);
                ActivityUserProfileBinding activityUserProfileBinding11 = this.binding;
                if (activityUserProfileBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding11 = null;
                }
                activityUserProfileBinding11.btnActionChat.setOnClickListener(new ProfileActionListener(this, (byte) 3));
            } else {
                ActivityUserProfileBinding activityUserProfileBinding12 = this.binding;
                if (activityUserProfileBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding12 = null;
                }
                activityUserProfileBinding12.tvActionChatText.setText("Chat");
                ActivityUserProfileBinding activityUserProfileBinding13 = this.binding;
                if (activityUserProfileBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding13 = null;
                }
                activityUserProfileBinding13.ivActionChatIcon.setImageResource(R.drawable.ic_nav_chats);
                ActivityUserProfileBinding activityUserProfileBinding14 = this.binding;
                if (activityUserProfileBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding14 = null;
                }
                activityUserProfileBinding14.btnActionChat.setOnClickListener(new ProfileActionListener(this, (byte) 4));
            }
        } else {
            ActivityUserProfileBinding activityUserProfileBinding15 = this.binding;
            if (activityUserProfileBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding15 = null;
            }
            activityUserProfileBinding15.btnActionViewProfile.setOnClickListener(new ProfileActionListener(this, (byte) 5));
            if (this.fromChat) {
                ActivityUserProfileBinding activityUserProfileBinding16 = this.binding;
                if (activityUserProfileBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding16 = null;
                }
                activityUserProfileBinding16.tvActionChatText.setText("Back to Chat");
                ActivityUserProfileBinding activityUserProfileBinding17 = this.binding;
                if (activityUserProfileBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding17 = null;
                }
                activityUserProfileBinding17.ivActionChatIcon.setImageResource(R.drawable.ic_arrow_back);
                ActivityUserProfileBinding activityUserProfileBinding18 = this.binding;
                if (activityUserProfileBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding18 = null;
                }
                activityUserProfileBinding18.btnActionChat.setOnClickListener(new ProfileActionListener(this, (byte) 6));
            } else {
                ActivityUserProfileBinding activityUserProfileBinding19 = this.binding;
                if (activityUserProfileBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding19 = null;
                }
                activityUserProfileBinding19.tvActionChatText.setText("Chat");
                ActivityUserProfileBinding activityUserProfileBinding20 = this.binding;
                if (activityUserProfileBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding20 = null;
                }
                activityUserProfileBinding20.ivActionChatIcon.setImageResource(R.drawable.ic_nav_chats);
                ActivityUserProfileBinding activityUserProfileBinding21 = this.binding;
                if (activityUserProfileBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityUserProfileBinding21 = null;
                }
                activityUserProfileBinding21.btnActionChat.setOnClickListener(new ProfileActionListener(this, (byte) 8));
            }
        }
        ActivityUserProfileBinding activityUserProfileBinding22 = this.binding;
        if (activityUserProfileBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding22 = null;
        }
        // The assistant layout hides the human sections and the block controls and uses fixed
        // names and bio text. Its presence is always online with the pulsing dot, and only the
        // settings card gets a listener here. Nothing is fetched and profileJob stays null.
        if (isAi) {
            activityUserProfileBinding22.layoutHumanProfileSections.setVisibility(8);
            activityUserProfileBinding22.layoutAiCustomizationSuite.setVisibility(0);
            activityUserProfileBinding22.btnBlockUser.setVisibility(8);
            activityUserProfileBinding22.divBlockUser.setVisibility(8);
            activityUserProfileBinding22.tvUserProfileUsername.setText("@GlobalAI");
            activityUserProfileBinding22.tvUserProfileFullName.setText("Global AI Assistant 🤖");
            activityUserProfileBinding22.tvUserProfileBio.setText("Your intelligent on-device & cloud AI companion • 100% Free & Fast");
            activityUserProfileBinding22.tvUserProfileBio.setVisibility(0);
            ActivityUserProfileBinding activityUserProfileBinding23 = this.binding;
            if (activityUserProfileBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding23 = null;
            }
            activityUserProfileBinding23.viewOnlineDot.setVisibility(0);
            ActivityUserProfileBinding activityUserProfileBinding24 = this.binding;
            if (activityUserProfileBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding24 = null;
            }
            activityUserProfileBinding24.tvUserProfilePresence.setVisibility(0);
            ActivityUserProfileBinding activityUserProfileBinding25 = this.binding;
            if (activityUserProfileBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding25 = null;
            }
            activityUserProfileBinding25.tvUserProfilePresence.setText("● Online • Neural AI 22kHz");
            ActivityUserProfileBinding activityUserProfileBinding26 = this.binding;
            if (activityUserProfileBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding26 = null;
            }
            activityUserProfileBinding26.tvUserProfilePresence.setTextColor(Color.parseColor("#10B981"));
            ActivityUserProfileBinding activityUserProfileBinding27 = this.binding;
            if (activityUserProfileBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding27 = null;
            }
            View viewOnlineDot = activityUserProfileBinding27.viewOnlineDot;
            
            AppLockManager.startPulseAnimation(viewOnlineDot);
            // avatarUrl is set before showAvatar runs, so openChat later forwards the same image
            // address that is displayed.
            this.avatarUrl = "https://api.dicebear.com/7.x/bottts/png?seed=GlobalAI";
            showAvatar("https://api.dicebear.com/7.x/bottts/png?seed=GlobalAI", "Global AI Assistant");
            ActivityUserProfileBinding activityUserProfileBinding28 = this.binding;
            if (activityUserProfileBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding28 = null;
            }
            activityUserProfileBinding28.cardOpenAiSettings.setOnClickListener(new ProfileActionListener(this, (byte) 1));
        } else {
            activityUserProfileBinding22.layoutHumanProfileSections.setVisibility(0);
            activityUserProfileBinding22.layoutAiCustomizationSuite.setVisibility(8);
            // Header values are taken from Intent extras first, then from the cached profile, then
            // from the stored conversation. Blank extras are treated as missing at each step.
            String stringExtra2 = getIntent().getStringExtra("extra_full_name");
            String stringExtra3 = getIntent().getStringExtra("extra_avatar_url");
            String stringExtra4 = getIntent().getStringExtra("extra_bio");
            String stringExtra5 = getIntent().getStringExtra("extra_country");
            getIntent().getStringExtra("extra_phone");
            ChatRepository chatRepository2 = this.repository;
            if (chatRepository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                chatRepository2 = null;
            }
            // The cache lookup may return null. That null selects the shimmer loading state for
            // the bio, the details card and the media count below.
            UserProfileResponse cachedUserProfile = UserProfileCache.getCachedUserProfile(chatRepository2.context, this.username);
            ChatRepository chatRepository3 = this.repository;
            if (chatRepository3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                chatRepository3 = null;
            }
            RecentChat conversation = chatRepository3.getConversation(this.username);
            // A blank country extra is replaced by the cached country, the same as a missing one.
            if (stringExtra5 != null) {
                if (StringsKt.isBlank(stringExtra5)) {
                    stringExtra5 = null;
                }
                if (stringExtra5 == null) {
                    stringExtra5 = UserProfileCache.getCountry(cachedUserProfile);
                }
            } else {
                stringExtra5 = UserProfileCache.getCountry(cachedUserProfile);
            }
            countryFlag(stringExtra5);
            String str = "@" + this.username;
            // Fallback chain: extra, then cached full name (with "" as its default), then the
            // conversation's best display name, then username. The result is never null, which
            // showAvatar requires.
            String fullName = stringExtra2;
            if (fullName != null && StringsKt.isBlank(fullName)) {
                fullName = null;
            }
            if (fullName == null) {
                fullName = UserProfileCache.getFullName(cachedUserProfile, "");
                if (StringsKt.isBlank(fullName)) {
                    fullName = null;
                }
                if (fullName == null) {
                    String displayName = conversation != null ? conversation.getBestDisplayName() : null;
                    if (displayName == null || StringsKt.isBlank(displayName)) {
                        displayName = null;
                    }
                    fullName = displayName != null ? displayName : this.username;
                }
            }

            // A blank extra falls back to the cached picture, then to the conversation picture.
            // The result may still be null, and showAvatar then shows the initial.
            String avatar = stringExtra3;
            if (avatar != null && StringsKt.isBlank(avatar)) {
                avatar = null;
            }
            if (avatar == null) {
                avatar = UserProfileCache.getProfilePicUrl(cachedUserProfile);
                if (avatar == null) {
                    avatar = conversation != null ? conversation.getProfilePic() : null;
                }
            }
            activityUserProfileBinding22.tvUserProfileUsername.setText(str);
            activityUserProfileBinding22.tvUserProfileFullName.setText(fullName);
            String bio = stringExtra4;
            if (bio != null && StringsKt.isBlank(bio)) {
                bio = null;
            }
            if (bio == null) {
                bio = UserProfileCache.getBio(cachedUserProfile);
            }

            // With no bio: when a cached profile exists, the greeting text is shown; without one,
            // the shimmer keeps running as a loading placeholder.
            if (bio == null || StringsKt.isBlank(bio)) {
                if (cachedUserProfile != null) {
                    activityUserProfileBinding22.shimmerBio.stopShimmer();
                    activityUserProfileBinding22.shimmerBio.setVisibility(8);
                    activityUserProfileBinding22.tvUserProfileBio.setText("Hey there! I am using GlobalChat 365 ✨");
                    activityUserProfileBinding22.tvUserProfileBio.setVisibility(0);
                } else {
                    activityUserProfileBinding22.tvUserProfileBio.setVisibility(8);
                    activityUserProfileBinding22.shimmerBio.setVisibility(0);
                    activityUserProfileBinding22.shimmerBio.startShimmer();
                }
            } else {
                activityUserProfileBinding22.shimmerBio.stopShimmer();
                activityUserProfileBinding22.shimmerBio.setVisibility(8);
                activityUserProfileBinding22.tvUserProfileBio.setText(bio);
                activityUserProfileBinding22.tvUserProfileBio.setVisibility(0);
            }

            // With a cached profile, the details are bound at once. Without one, every detail row
            // and divider is hidden under the shimmer, so no empty row is shown while loading.
            // rowJoined has no divider to hide.
            if (cachedUserProfile != null) {
                activityUserProfileBinding22.shimmerPersonalDetails.stopShimmer();
                activityUserProfileBinding22.shimmerPersonalDetails.setVisibility(8);
                bindProfile(cachedUserProfile);
            } else {
                activityUserProfileBinding22.shimmerPersonalDetails.setVisibility(0);
                activityUserProfileBinding22.shimmerPersonalDetails.startShimmer();
                activityUserProfileBinding22.rowVipStatus.setVisibility(8);
                activityUserProfileBinding22.divVipStatus.setVisibility(8);
                activityUserProfileBinding22.rowMobile.setVisibility(8);
                activityUserProfileBinding22.divMobile.setVisibility(8);
                activityUserProfileBinding22.rowCountry.setVisibility(8);
                activityUserProfileBinding22.divCountry.setVisibility(8);
                activityUserProfileBinding22.rowLocation.setVisibility(8);
                activityUserProfileBinding22.divLocation.setVisibility(8);
                activityUserProfileBinding22.rowGender.setVisibility(8);
                activityUserProfileBinding22.divGender.setVisibility(8);
                activityUserProfileBinding22.rowBirthday.setVisibility(8);
                activityUserProfileBinding22.divBirthday.setVisibility(8);
                activityUserProfileBinding22.rowLanguage.setVisibility(8);
                activityUserProfileBinding22.divLanguage.setVisibility(8);
                activityUserProfileBinding22.rowJoined.setVisibility(8);
            }

            // avatarUrl is assigned inside the argument list, so the field and the displayed image
            // always get the same full media URL.
            showAvatar(this.avatarUrl = ApiClient.INSTANCE.getFullMediaUrl(avatar), fullName);
            // An explicit extra_is_online wins even when it is false. Without it, the
            // conversation's online flag is checked, then the cached nested profile, then isTruthy
            // on the cached top-level value.
            boolean hasOnlineExtra = getIntent().hasExtra("extra_is_online");
            boolean booleanExtra;
            if (hasOnlineExtra) {
                booleanExtra = getIntent().getBooleanExtra("extra_is_online", false);
            } else if (conversation != null && conversation.isOnlineUser()) {
                booleanExtra = true;
            } else {
                UserProfile onlineProfile;
                if (cachedUserProfile != null && (onlineProfile = cachedUserProfile.getProfile()) != null && onlineProfile.isOnline()) {
                    booleanExtra = true;
                } else {
                    booleanExtra = ApiModelsKt.isTruthy(cachedUserProfile != null ? cachedUserProfile.isOnline() : null);
                }
            }
            String stringExtra7 = getIntent().getStringExtra("extra_last_active");
            if (stringExtra7 == null) {
                stringExtra7 = cachedUserProfile != null ? cachedUserProfile.getLastActiveFormatted() : null;
            }
            // With no extra, no conversation and no cache, the presence line is hidden entirely
            // instead of showing a guessed offline state.
            if (!hasOnlineExtra && conversation == null && cachedUserProfile == null) {
                activityUserProfileBinding22.viewOnlineDot.setVisibility(8);
                activityUserProfileBinding22.tvUserProfilePresence.setVisibility(8);
            } else {
                updatePresence(this, booleanExtra, stringExtra7);
            }
            this.weather = (UserWeatherState) WeatherCache.cache.get(this.username);
            UserWeatherState weatherState = this.weather;
            if (weatherState != null) {
                activityUserProfileBinding22.tvUserProfileWeather.setVisibility(0);
                activityUserProfileBinding22.tvUserProfileWeather.setText(weatherState.formatSummary());
            }
            // One callback instance is shared by the header, the card, the later preview adapter
            // and the ResetPasswordJob coroutine.
            UserProfileActionCallback mediaCallback = new UserProfileActionCallback(this, (byte) 1);
            activityUserProfileBinding22.layoutMediaDocsHeader.setOnClickListener(new ActionClickListener3(mediaCallback, (byte) 0));
            activityUserProfileBinding22.cardMediaDocs.setOnClickListener(new ActionClickListener3(mediaCallback, (byte) 1));
            // Orientation 0 is LinearLayoutManager.HORIZONTAL. The layout manager is set here,
            // before showSharedMedia assigns an adapter.
            activityUserProfileBinding22.rvSharedMediaPreviews.setLayoutManager(new LinearLayoutManager(this, 0, false));
            // -1 marks a missing extra, so only values of 0 or more are used, and only when the
            // cache lookup keyed by username gives nothing. A null result leaves the count under a
            // running shimmer.
            int intExtra = getIntent().getIntExtra("extra_media_docs_count", -1);
            Integer numValueOf = UserProfileCache.getCountryCallingCode(this.username);
            if (numValueOf == null && intExtra >= 0) {
                numValueOf = Integer.valueOf(intExtra);
            }
            Integer num = numValueOf;
            if (num != null) {
                activityUserProfileBinding22.shimmerMediaCount.stopShimmer();
                activityUserProfileBinding22.shimmerMediaCount.setVisibility(8);
                activityUserProfileBinding22.tvSharedMediaCount.setVisibility(0);
                activityUserProfileBinding22.tvSharedMediaCount.setText(String.valueOf(num.intValue()));
            } else {
                activityUserProfileBinding22.tvSharedMediaCount.setVisibility(8);
                activityUserProfileBinding22.shimmerMediaCount.setVisibility(0);
                activityUserProfileBinding22.shimmerMediaCount.startShimmer();
            }

            // The list and the Ref.IntRef counter are filled by the scan below and then passed to
            // ResetPasswordJob. The IntRef wrapper lets the coroutine share the same mutable
            // count.
            ArrayList<SharedMediaItem> arrayList = new ArrayList<>();
            Ref.IntRef callbackHolder = new Ref.IntRef();
            // Any failure while reading the local history ends the scan; what was counted so far is kept.
            try {
                LocalChatDatabase localChatDatabase = LocalChatDatabase.lock.getInstance(this);
                // Each row is checked for an image under image_path, imagePath or image_url, and
                // for a file under file_path, filePath, file_name or fileName, taking the first
                // non-blank value. JSONObject.optString returns "" for a missing key, which is why
                // every step checks for blank rather than null.
                JSONArray messages = localChatDatabase.getMessages(this.username);
                int length = messages.length();
                for (int index = 0; index < length; index++) {
                    JSONObject row = messages.optJSONObject(index);
                    if (row != null) {
                        String byImagePath = row.optString("image_path");
                        if (StringsKt.isBlank(byImagePath)) {
                            byImagePath = null;
                        }
                        String byImagePathCamel = byImagePath != null ? byImagePath : row.optString("imagePath");
                        if (StringsKt.isBlank(byImagePathCamel)) {
                            byImagePathCamel = null;
                        }
                        String image = byImagePathCamel != null ? byImagePathCamel : row.optString("image_url");
                        if (StringsKt.isBlank(image)) {
                            image = null;
                        }
                        String byFilePath = row.optString("file_path");
                        if (StringsKt.isBlank(byFilePath)) {
                            byFilePath = null;
                        }
                        String byFilePathCamel = byFilePath != null ? byFilePath : row.optString("filePath");
                        if (StringsKt.isBlank(byFilePathCamel)) {
                            byFilePathCamel = null;
                        }
                        String byFileName = byFilePathCamel != null ? byFilePathCamel : row.optString("file_name");
                        if (StringsKt.isBlank(byFileName)) {
                            byFileName = null;
                        }
                        String file = byFileName != null ? byFileName : row.optString("fileName");
                        String text = "";
                        if (StringsKt.isBlank(file)) {
                            file = null;
                        }
                        String messageText = row.optString("message");
                        if (messageText != null) {
                            text = messageText;
                        }
                        boolean isLink = StringsKt.startsWith(text, "http://", true) || StringsKt.startsWith(text, "https://", true);
                        // An image row is counted and gets a preview item. Its id defaults to the
                        // row index, its sender defaults to the username, and it is marked as
                        // video when the path ends in ".mp4" in any case. Rows with only a file or
                        // a link are counted without a preview.
                        if (image != null && !StringsKt.isBlank(image)) {
                            callbackHolder.element++;
                            arrayList.add(new SharedMediaItem(row.optLong("id", (long) index), image, Objects.requireNonNull(row.optString("sender", this.username)), "", StringsKt.endsWith(image, ".mp4", true)));
                        } else if ((file != null && !StringsKt.isBlank(file)) || isLink) {
                            callbackHolder.element++;
                        }
                    }
                }
            } catch (Exception unused2) {
            }
            // The local count wins when it is above zero; otherwise the earlier count is used.
            // Example: 0 local and 5 from the cache shows "5" with the "no shared media" text.
            // With neither, the preview shimmer keeps running.
            if (callbackHolder.element > 0 || num != null) {
                showSharedMedia(arrayList, callbackHolder.element > 0 ? callbackHolder.element : num != null ? num.intValue() : 0, mediaCallback);
            } else {
                activityUserProfileBinding22.rvSharedMediaPreviews.setVisibility(8);
                activityUserProfileBinding22.tvNoSharedMedia.setVisibility(8);
                activityUserProfileBinding22.shimmerMediaPreviews.setVisibility(0);
                activityUserProfileBinding22.shimmerMediaPreviews.startShimmer();
            }
            // Both coroutines run in lifecycleScope, so they are cancelled when the activity is
            // destroyed. AvatarFetchJob receives the raw avatar value, not the full media URL
            // stored in avatarUrl.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordJob(this, mediaCallback, arrayList, callbackHolder, null, (byte) 17));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarFetchJob(this, avatar, null, (byte) 2));
            LocalChatDatabase localChatDatabase2 = LocalChatDatabase.lock.getInstance(this);
            ChatRepository chatRepository4 = this.repository;
            if (chatRepository4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
                chatRepository4 = null;
            }
            ChatStats roomStats = localChatDatabase2.getRoomStats(this.username, chatRepository4.getUsername());
            // Example: stats of 12 days, 340 messages and 2 calls show "12 days connected • 340
            // msgs • 2 calls".
            activityUserProfileBinding22.tvTimelineSummaryPreview.setText(roomStats.days + " days connected • " + roomStats.messages + " msgs • " + roomStats.calls + " calls");
            activityUserProfileBinding22.layoutTimelineClick.setOnClickListener(new ProfileActionListener(this, (byte) 9));

            // Any earlier profile job is cancelled before a new one is launched, so at most one
            // runs. On the first launch the field is still null.
            Job forwardJob = this.profileJob;
            if (forwardJob != null) {
                forwardJob.cancel(null);
            }
            this.profileJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileCoroutine(this, null));
        }
        // One ClickAction, told whether this is the assistant, serves the avatar container, the
        // image and the initial, so a tap on any of them behaves the same. The clear-history and
        // block listeners are attached for both layouts; on the assistant layout the block button
        // is hidden.
        final ClickAction clickAction = new ClickAction(isAi, this);
        ActivityUserProfileBinding activityUserProfileBinding29 = this.binding;
        if (activityUserProfileBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding29 = null;
        }
        activityUserProfileBinding29.layoutAvatarContainer.setOnClickListener(new UserProfileClickListener(clickAction, (byte) 0));
        ActivityUserProfileBinding activityUserProfileBinding30 = this.binding;
        if (activityUserProfileBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding30 = null;
        }
        activityUserProfileBinding30.ivUserProfileAvatar.setOnClickListener(new UserProfileClickListener(clickAction, (byte) 1));
        ActivityUserProfileBinding activityUserProfileBinding31 = this.binding;
        if (activityUserProfileBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding31 = null;
        }
        activityUserProfileBinding31.tvUserProfileInitial.setOnClickListener(new UserProfileClickListener(clickAction, (byte) 2));
        ActivityUserProfileBinding activityUserProfileBinding32 = this.binding;
        if (activityUserProfileBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding32 = null;
        }
        activityUserProfileBinding32.btnClearChatHistory.setOnClickListener(new ClearHistoryClickListener(this, isAi));
        ActivityUserProfileBinding activityUserProfileBinding33 = this.binding;
        if (activityUserProfileBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding33 = null;
        }
        activityUserProfileBinding33.btnBlockUser.setOnClickListener(new ProfileActionListener(this, (byte) 10));
    }

    @Override 
    public final void onDestroy() {
        // After super.onDestroy, the profile job is cancelled explicitly and
        // SherpaTtsManager.stopAll() is called.
        super.onDestroy();
        Job forwardJob = this.profileJob;
        if (forwardJob != null) {
            forwardJob.cancel(null);
        }
        TextToSpeech textToSpeech = SherpaTtsManager.systemTts;
        SherpaTtsManager.stopAll();
    }

    @Override 
    public final void onPause() {
        // The particle view is paused before super.onPause. This relies on binding, which onCreate
        // sets even when it finishes early.
        ActivityUserProfileBinding activityUserProfileBinding = this.binding;
        if (activityUserProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding = null;
        }
        activityUserProfileBinding.ambientUserProfileParticlesView.pause();
        super.onPause();
    }

    @Override 
    public final void onResume() {
        // Mirrors onPause: the particle view resumes after super.onResume.
        super.onResume();
        ActivityUserProfileBinding activityUserProfileBinding = this.binding;
        if (activityUserProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserProfileBinding = null;
        }
        activityUserProfileBinding.ambientUserProfileParticlesView.resume();
    }
}
