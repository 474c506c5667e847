/*
 * Keeps user profiles in a static in-memory map keyed by the lowercased, trimmed user identifier,
 * and mirrors each one as Gson JSON into SharedPreferences under "profile_" plus that key.
 * cacheUserProfile writes both stores, and getCachedUserProfile reads memory first and falls back
 * to disk, putting what it parses back into memory. The field readers prefer the nested
 * UserProfile value and fall back to the top-level response value, trimming the result. It also
 * holds a lowercase-keyed map of country calling codes and builds display phone numbers from a
 * number and a country code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.UserProfile;
import com.melroza.gc365.api.UserProfileResponse;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public abstract class UserProfileCache {

    /**
     * Shared by all threads; the concurrent maps allow puts and gets from different threads
     * without extra locking.
     */
    public static final ConcurrentHashMap profileCache = new ConcurrentHashMap();
    /**
     * Holds the time in milliseconds each key was last stored through cacheUserProfile.
     */
    public static final ConcurrentHashMap profileCacheTimestamps = new ConcurrentHashMap();
    public static final ConcurrentHashMap countryCallingCodes = new ConcurrentHashMap();

    public static final String normalizePhoneNumber(String str, String countryCode) {
        // getClass here only forces a NullPointerException for a null number before any trimming.
        str.getClass();
        String string = StringsKt.trim(str).toString();
        // A blank number gives an empty string, not null.
        if (StringsKt.isBlank(string)) {
            return "";
        }
        // A number already starting with + or a null code is returned trimmed but otherwise
        // unchanged.
        if (!StringsKt.startsWith(string, "+", false) && countryCode != null) {
            String string2 = StringsKt.trim(countryCode).toString();
            if (!StringsKt.isBlank(string2)) {
                // The code is given a leading + if missing, so "44" and "+44" act the same.
                if (!StringsKt.startsWith(string2, "+", false)) {
                    string2 = "+".concat(string2);
                }
                String digits = string.replaceAll("[^0-9]", "");
                Pattern pattern = Pattern.compile("[^0-9]");
                pattern.getClass();
                String replaceAll = pattern.matcher(string2).replaceAll("");
                replaceAll.getClass();
                // Compares digits only. Example: number "44 20 7946" with code "44" gives digits
                // "44207946", which start with "44", so the result is "+44207946"; a code of 1
                // with a number whose digits begin with 1 is likewise treated as already prefixed.
                if (StringsKt.startsWith(digits, replaceAll, false)) {
                    return "+".concat(digits);
                }
                // Otherwise the code is put in front with a space and the trimmed number keeps its
                // own formatting, e.g. "020 7946" with "+44" gives "+44 020 7946".
                return string2 + " " + string;
            }
        }
        // Also reached when the trimmed code is blank, so a blank code leaves the number as typed.
        return string;
    }

    public static final UserProfileResponse getCachedUserProfile(Context context, String str) {
        str.getClass();
        // A blank identifier returns null before any lookup or disk read.
        if (StringsKt.isBlank(str)) {
            return null;
        }
        // Must be built the same way as in cacheUserProfile, or entries written there would not be
        // found here.
        String key = StringFormatter.toLowerTrimmed(str, Locale.ROOT);
        UserProfileResponse userProfileResponse = (UserProfileResponse) profileCache.get(key);
        if (userProfileResponse != null) {
            return userProfileResponse;
        }
        if (context != null) {
            try {
                // Mode 0 is Context.MODE_PRIVATE; the file name and the "profile_" prefix must
                // match the ones cacheUserProfile writes.
                SharedPreferences p = context.getSharedPreferences("user_profile_cache_prefs", 0);
                p.getClass();
                String string = p.getString("profile_" + key, null);
                // A missing, blank or unparsable entry gives null; a parsed entry is put into
                // memory so the next call skips the disk read.
                if (string != null && !StringsKt.isBlank(string) && (userProfileResponse = (UserProfileResponse) ApiClient.INSTANCE.getGson().fromJson(string, UserProfileResponse.class)) != null) {
                    profileCache.put(key, userProfileResponse);
                    return userProfileResponse;
                }
            } catch (Exception e) {
                // Any failure while reading or parsing is treated as a cache miss rather than
                // passed to the caller.
                return null;
            }
        }
        return null;
    }

    public static final String getProfilePicUrl(UserProfileResponse userProfileResponse) {
        if (userProfileResponse == null) {
            return null;
        }
        // The nested profile's picture wins; the top-level picture is used only when the nested
        // profile or its picture is null.
        UserProfile profile = userProfileResponse.getProfile();
        if (profile != null) {
            String profilePic = profile.getProfilePic();
            if (profilePic != null) {
                return profilePic;
            }
        }
        return userProfileResponse.getProfilePic();
    }

    public static final String getBio(UserProfileResponse userProfileResponse) {
        String bio;
        if (userProfileResponse == null) {
            return null;
        }
        UserProfile profile = userProfileResponse.getProfile();
        // Falls back to the top-level bio only when the nested one is null; an empty nested bio is
        // still used and returned as an empty string after trimming.
        if (profile == null || (bio = profile.getBio()) == null) {
            bio = userProfileResponse.getBio();
        }
        if (bio != null) {
            return StringsKt.trim(bio).toString();
        }
        return null;
    }

    public static final String getCountry(UserProfileResponse userProfileResponse) {
        String country;
        String country2;
        String countryCode;
        if (userProfileResponse == null) {
            return null;
        }
        UserProfile profile = userProfileResponse.getProfile();
        // Tried in order: nested country, top-level country, nested country code, top-level
        // country code; the first non-null one is trimmed and returned.
        if (profile == null || (country = profile.getCountry()) == null) {
            if (userProfileResponse != null) {
                country2 = userProfileResponse.getCountry();
            } else {
                country2 = null;
            }
            country = country2;
            if (country == null) {
                if (profile != null) {
                    countryCode = profile.getCountryCode();
                } else {
                    countryCode = null;
                }
                country = countryCode;
                if (countryCode == null) {
                    String countryCode2 = userProfileResponse.getCountryCode();
                    country = countryCode2;
                }
            }
        }
        if (country != null) {
            return StringsKt.trim(country).toString();
        }
        return null;
    }

    /**
     * Returns the fallback when the response is null or the name is missing or blank. Example: a
     * nested name of "  " and a null top-level name trim to blank, so the fallback is returned.
     */
    public static final String getFullName(UserProfileResponse userProfileResponse, String str) {
        // getClass forces a NullPointerException for a null fallback, even when a response is
        // given.
        str.getClass();
        if (userProfileResponse == null) {
            return str;
        }
        UserProfile profile = userProfileResponse.getProfile();
        String fullName;
        if (profile == null || (fullName = profile.getFullName()) == null) {
            fullName = userProfileResponse.getFullName();
        }
        if (fullName != null) {
            fullName = StringsKt.trim(fullName).toString();
        }
        if (fullName == null) {
            fullName = "";
        }
        if (!StringsKt.isBlank(fullName)) {
            return fullName;
        }
        return str;
    }

    public static final String getFormattedPhoneNumber(UserProfileResponse userProfileResponse) {
        String phoneNumber;
        String countryCode;
        if (userProfileResponse == null) {
            return null;
        }
        UserProfile profile = userProfileResponse.getProfile();
        // Nested phone number first, then the top-level one; after trimming, a blank or missing
        // number makes the result null.
        if (profile == null || (phoneNumber = profile.getPhoneNumber()) == null) {
            phoneNumber = userProfileResponse.getPhoneNumber();
        }
        if (phoneNumber != null) {
            phoneNumber = StringsKt.trim(phoneNumber).toString();
        }
        if (phoneNumber == null || StringsKt.isBlank(phoneNumber)) {
            return null;
        }
        // The country code follows the same nested-then-top-level order and may stay null, in
        // which case normalizePhoneNumber returns the trimmed number as it is.
        if (profile == null || (countryCode = profile.getCountryCode()) == null) {
            countryCode = userProfileResponse.getCountryCode();
        }
        String str = countryCode;
        if (str != null) {
            str = StringsKt.trim(str).toString();
        }
        return normalizePhoneNumber(phoneNumber, str);
    }

    public static final Integer getCountryCallingCode(String str) {
        str.getClass();
        if (StringsKt.isBlank(str)) {
            return null;
        }
        // Lowercases and then trims inline; this must give the same key form that
        // putCountryCallingCode stores through StringFormatter.toLowerTrimmed, or lookups miss.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // Unknown countries give null.
        return (Integer) countryCallingCodes.get(StringsKt.trim(lowerCase).toString());
    }

    public static final void cacheUserProfile(Context context, String str, UserProfileResponse userProfileResponse) {
        str.getClass();
        // Blank identifiers are ignored, so nothing is written to memory or disk for them.
        if (StringsKt.isBlank(str)) {
            return;
        }
        String key = StringFormatter.toLowerTrimmed(str, Locale.ROOT);
        // Memory and timestamp are updated before serialization, so they stay updated even if the
        // disk write below fails.
        profileCache.put(key, userProfileResponse);
        Long timestamp = System.currentTimeMillis();
        profileCacheTimestamps.put(key, timestamp);
        if (context != null) {
            try {
                String json = ApiClient.INSTANCE.getGson().toJson(userProfileResponse);
                SharedPreferences p = context.getSharedPreferences("user_profile_cache_prefs", 0);
                p.getClass();
                // apply writes in the background and returns at once; a later getCachedUserProfile
                // in the same process is answered from memory anyway.
                p.edit().putString("profile_" + key, json).apply();
            } catch (Exception e) {
            }
        }
    }

    public static final void putCountryCallingCode(int i, String str) {
        str.getClass();
        if (StringsKt.isBlank(str)) {
            return;
        }
        String key = StringFormatter.toLowerTrimmed(str, Locale.ROOT);
        ConcurrentHashMap concurrentHashMap = countryCallingCodes;
        Integer valueOf = Integer.valueOf(i);
        // Negative codes are stored as 0, e.g. putCountryCallingCode(-5, "xx") stores 0 under
        // "xx".
        if (i < 0) {
            valueOf = 0;
        }
        concurrentHashMap.put(key, valueOf);
    }
}
