/*
 * Builds launch intents from optional values, where an int mask from the caller resets chosen
 * arguments to null or a default before use, and null or blank values are left out. The profile
 * intent is filled in further from a locally cached profile. getInstance lazily creates one
 * ConnectivityHolder from the application context under a lock and stores it in the holder's
 * static field, so later calls return that same object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;

import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * The app's intents for the profile and pulse viewer screens, a line path helper and the
 * connectivity holder's shared instance.
 */
public class MainComponent {
    public static volatile MainComponent sharedInstance;
    public static MainComponent cachedInstance;
    public static MainComponent defaultInstance;
    public static MainComponent fallbackInstance;

    // Each set bit of defaultsMask replaces the matching optional argument with null.
    /**
     * The profile intent with a known follow state: a non-null isFollowing replaces the cached one.
     */
    public static Intent createProfileIntent(Context context, String username, String fullName, String avatarUrl, Boolean isOnline, String lastActive, String bio, String country, String phone, boolean unused, Boolean isFollowing, int defaultsMask) {
        // Everything except the follow flag goes through the other overload with the same mask;
        // isFollowing is put afterwards, so it overwrites any cached value.
        Intent intent = createProfileIntent(context, username, fullName, avatarUrl, isOnline, lastActive, bio, country, phone, defaultsMask);
        if (isFollowing != null) {
            intent.putExtra("extra_is_following", isFollowing.booleanValue());
        }
        return intent;
    }

    /**
     * Mask bits map to arguments in order, starting at 4: 4 fullName, 8 avatarUrl, 16 isOnline, 32
     * lastActive, 64 bio, 128 country, 256 phone; bits 1 and 2 change nothing. Example: mask 12
     * nulls fullName and avatarUrl.
     */
    public static Intent createProfileIntent(Context context, String username, String fullName, String avatarUrl, Boolean isOnline, String lastActive, String bio, String country, String phone, int defaultsMask) {
        String str4 = null;
        if ((defaultsMask & 4) != 0) {
            fullName = null;
        }
        if ((defaultsMask & 8) != 0) {
            avatarUrl = null;
        }
        if ((defaultsMask & 16) != 0) {
            isOnline = null;
        }
        if ((defaultsMask & 32) != 0) {
            lastActive = null;
        }
        if ((defaultsMask & 64) != 0) {
            bio = null;
        }
        if ((defaultsMask & 128) != 0) {
            country = null;
        }
        if ((defaultsMask & 256) != 0) {
            phone = null;
        }
        // The cached entry may be null; then only the passed values reach the intent, and no
        // follow flag, counts or posts JSON are added.
        ContactEntry entry = EventTracker.getCachedProfile(context, username);
        Intent intent = new Intent(context, SocialProfileActivity.class);
        intent.putExtra("extra_username", username);
        // Null or blank strings are skipped, so the screen gets no extra at all rather than an
        // empty one.
        if (fullName != null && !StringsKt.isBlank(fullName)) {
            intent.putExtra("extra_full_name", fullName);
        }
        if (avatarUrl != null && !StringsKt.isBlank(avatarUrl)) {
            intent.putExtra("extra_avatar_url", avatarUrl);
        }
        if (isOnline != null) {
            intent.putExtra("extra_is_online", isOnline.booleanValue());
        }
        if (lastActive != null && !StringsKt.isBlank(lastActive)) {
            intent.putExtra("extra_last_active", lastActive);
        }
        if (bio != null && !StringsKt.isBlank(bio)) {
            intent.putExtra("extra_bio", bio);
        }
        if (country != null && !StringsKt.isBlank(country)) {
            intent.putExtra("extra_country", country);
        }
        if (phone != null && !StringsKt.isBlank(phone)) {
            intent.putExtra("extra_phone", phone);
        }
        Boolean valueOf = entry != null ? entry.isFollowing : null;
        if (valueOf != null) {
            intent.putExtra("extra_is_following", valueOf.booleanValue());
        }
        Integer postsCount;
        if (entry != null) {
            postsCount = entry.postsCount;
        } else {
            postsCount = null;
        }
        if (postsCount != null) {
            intent.putExtra("extra_posts_count", postsCount.intValue());
        }
        Integer followersCount;
        if (entry != null) {
            followersCount = entry.followersCount;
        } else {
            followersCount = null;
        }
        if (followersCount != null) {
            intent.putExtra("extra_followers_count", followersCount.intValue());
        }
        Integer followingCount;
        if (entry != null) {
            followingCount = entry.followingCount;
        } else {
            followingCount = null;
        }
        if (followingCount != null) {
            intent.putExtra("extra_following_count", followingCount.intValue());
        }
        if (entry != null) {
            str4 = entry.postsJson;
        }
        if (str4 != null && !StringsKt.isBlank(str4)) {
            intent.putExtra("extra_posts_json", str4);
        }
        return intent;
    }

    // Each set bit of defaultsMask replaces the matching optional argument with its default.
    public static Intent createPulseViewerIntent(Context context, String targetUser, String targetName, String targetAvatar, List list, ArrayList arrayList, int i, Long l, int defaultsMask) {
        // Mask bits: 16 clears the list, 32 the groups, 64 resets the initial index to 0 and 128
        // clears the pulse id.
        if ((defaultsMask & 16) != 0) {
            list = null;
        }
        if ((defaultsMask & 32) != 0) {
            arrayList = null;
        }
        if ((defaultsMask & 64) != 0) {
            i = 0;
        }
        if ((defaultsMask & 128) != 0) {
            l = null;
        }
        Intent intent = new Intent(context, PulseViewerActivity.class);
        intent.putExtra("extra_target_user", targetUser);
        intent.putExtra("extra_target_name", targetName);
        intent.putExtra("extra_target_avatar", targetAvatar);
        // Lists are copied into new ArrayLists so they are added as Serializable extras, whatever
        // List type the caller passed.
        if (list != null) {
            intent.putExtra("extra_pulses", new ArrayList(list));
        }
        if (arrayList != null) {
            intent.putExtra("extra_pulse_groups", new ArrayList(arrayList));
            // The initial group index is sent only together with the groups.
            intent.putExtra("extra_initial_group_index", i);
        }
        // A pulse id of 0 or below is treated as absent.
        if (l != null && l.longValue() > 0) {
            intent.putExtra("extra_initial_pulse_id", l.longValue());
        }
        return intent;
    }

    /**
     * Builds a path with one straight segment from (f, f2) to (f3, f4).
     */
    public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    /**
     * Uses double-checked creation: the fast path reads the static field without locking, and only
     * when it is null does it lock this object and check again, so two racing callers do not both
     * build a holder. The application context is used so the holder does not keep the caller's
     * context, and requireNonNull throws if that context is null.
     */
    public ConnectivityHolder getInstance(Context context) {
        ConnectivityHolder holder = ConnectivityHolder.instance;
        if (holder == null) {
            ConnectivityHolder created;
            synchronized (this) {
                created = ConnectivityHolder.instance;
                if (created == null) {
                    created = new ConnectivityHolder(Objects.requireNonNull(context.getApplicationContext()), (byte) 1);
                    ConnectivityHolder.instance = created;
                }
            }
            return created;
        }
        return holder;
    }
}
