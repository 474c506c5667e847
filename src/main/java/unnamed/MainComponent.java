package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MenuItem;

import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.text.StringsKt;

/**
 * One class that supplies no-op or simple implementations for several interfaces.
 */
public class MainComponent implements rk2, ui1, ty1, pz1, aq1, o00, xv2, qm0 {
    public static volatile MainComponent sharedInstance;
    public static MainComponent cachedInstance;
    public static MainComponent defaultInstance;
    public static MainComponent fallbackInstance;

    // Each set bit of defaultsMask replaces the matching optional argument with null.
    public static Intent createProfileIntent(Context context, String username, String fullName, String avatarUrl, Boolean isOnline, String lastActive, String bio, String country, String phone, int defaultsMask) {
        // Set only from the cached profile entry further down.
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
        // Counts and follow state come only from the cached profile. With no cached entry those
        // extras are left out.
        ContactEntry entry = EventTracker.getCachedProfile(context, username);
        Intent intent = new Intent(context, SocialProfileActivity.class);
        intent.putExtra("extra_username", username);
        // Blank strings are dropped, so the receiver treats them as absent.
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
        if (list != null) {
            intent.putExtra("extra_pulses", new ArrayList(list));
        }
        // The initial group index is sent only with the groups, and is meaningless without them.
        if (arrayList != null) {
            intent.putExtra("extra_pulse_groups", new ArrayList(arrayList));
            intent.putExtra("extra_initial_group_index", i);
        }
        // An id of zero or below is treated as no initial pulse.
        if (l != null && l.longValue() > 0) {
            intent.putExtra("extra_initial_pulse_id", l.longValue());
        }
        return intent;
    }

    public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    @Override
    public uv2 a(Class cls) {
        return p41.r(cls);
    }

    @Override
    public uv2 b(Class modelClass, co1 extras) {
        return a(modelClass);
    }

    @Override
    public void c() {
    }

    @Override
    public boolean d(wi1 menu, MenuItem item) {
        return false;
    }

    @Override
    public long e() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void f() {
    }

    @Override
    public void g(int i, Object o) {
    }

    @Override
    public Object get() {
        // Builds a scheduler config: DEFAULT is 30s, HIGHEST is 1s, and VERY_LOW is 1 day, which
        // also requires device idle. All have a 1-day ceiling.
        zn0 clock = new zn0();
        HashMap map = new HashMap<>();
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            wh a = new wh(30000L, 86400000L, set);
            map.put(ay1.DEFAULT, a);
            if (set != null) {
                wh a2 = new wh(1000L, 86400000L, set);
                map.put(ay1.HIGHEST, a2);
                if (set != null) {
                    ea2[] flags = {ea2.DEVICE_IDLE};
                    Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
                    if (idleFlags != null) {
                        wh a3 = new wh(86400000L, 86400000L, idleFlags);
                        map.put(ay1.VERY_LOW, a3);
                        // Every ay1 priority must have an entry, or no config is returned.
                        if (map.keySet().size() >= ay1.values().length) {
                            new HashMap<>();
                            return new vh(clock, map);
                        }
                        f.i("Not all priorities have been configured");
                        return null;
                    }
                    qn1.f("Null flags");
                    return null;
                }
                qn1.f("Null flags");
                return null;
            }
            qn1.f("Null flags");
            return null;
        }
        qn1.f("Null flags");
        return null;
    }

    @Override
    public uv2 h(b00 modelClass, co1 extras) {
        Class cls = modelClass.a();
        return b(cls, extras);
    }

    @Override
    public sk2 i(qk2 request) {
        return new qu0(request.a, request.b, request.c, request.d, request.e);
    }

    @Override
    public void j(wi1 menu) {
    }

    /**
     * Double-checked lazy singleton. The field is read again under the lock, so two racing threads
     * never create two holders. The application context is stored so no activity is held.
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
