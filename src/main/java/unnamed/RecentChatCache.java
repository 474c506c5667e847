/*
 * Switches the app's launcher icon by setting the state of activity aliases through PackageManager
 * and records the active key in the gc_app_prefs shared preferences. getActiveLauncherIcon reads
 * that key and setLauncherIcon performs the switch. applyLauncherTheme turns a free-form theme
 * name into a key before calling setLauncherIcon. The launcher map also has a "default" entry that
 * iconThemes lacks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.melroza.gc365.ui.activities.CallActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import android.util.Log;

public abstract class RecentChatCache {

    /**
     * Each of the six keys also names an alias in the map built by setLauncherIcon.
     */
    public static final List iconThemes = CollectionsKt.listOf(new IconTheme[]{
            new IconTheme("classic", "Matte Charcoal", "Official 365 Ring in Deep Slate"),
            new IconTheme("mint", "Pastel Mint", "Fresh emerald leaf & mint green 365 Ring"),
            new IconTheme("lavender", "Pastel Lavender", "Royal violet & soft lavender 365 Ring"),
            new IconTheme("periwinkle", "Soft Periwinkle", "Electric indigo & sky blue 365 Ring"),
            new IconTheme("rose", "Pastel Rose", "Warm blush rose & blossom 365 Ring"),
            new IconTheme("butter", "Butter Cream", "Golden honey & warm butter 365 Ring")
    });

    public static String getActiveLauncherIcon(Context context) {
        // This gives "default" when nothing was stored, and the next line also covers a null
        // returned from the preferences.
        String string = context.getSharedPreferences("gc_app_prefs", 0).getString("gc_active_launcher_icon", "default");
        return string == null ? "default" : string;
    }

    public static boolean setLauncherIcon(Context context, String key) {
        String activeLauncherIcon = getActiveLauncherIcon(context);
        // The comparison ignores case, so "MINT" while "mint" is stored returns true without
        // touching any component.
        if (activeLauncherIcon.equalsIgnoreCase(key)) {
            return true;
        }
        // Launcher components are not toggled while a call is running.
        if (CallActivity.callInProgress) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Each key maps to an alias class under the package name; for a package p, "mint" maps to
        // "p.LauncherMint".
        Map launchers = MapsKt.mapOf(new Pair[]{
                new Pair("default", packageName + ".LauncherDefault"),
                new Pair("classic", packageName + ".LauncherClassic"),
                new Pair("mint", packageName + ".LauncherMint"),
                new Pair("lavender", packageName + ".LauncherLavender"),
                new Pair("periwinkle", packageName + ".LauncherPeriwinkle"),
                new Pair("rose", packageName + ".LauncherRose"),
                new Pair("butter", packageName + ".LauncherButter")
        });
        // An unknown key falls back to the default alias, but the key itself, not "default", is
        // what gets stored at the end. A call with "neon" therefore sets the default alias and
        // records "neon".
        String component = (String) launchers.get(key);
        if (component == null) {
            component = (String) launchers.get("default");
            if (component == null) {
                return false;
            }
        }
        try {
            ComponentName componentName = new ComponentName(packageName, packageName + ".ui.activities.SplashActivity");
            ComponentName componentName2 = new ComponentName(packageName, component);
            // The splash activity and the chosen alias get state 1 before the loop gives any other
            // alias state 2, and flag 1 is passed on every call.
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
            packageManager.setComponentEnabledSetting(componentName2, 1, 1);
            // Disable every other launcher alias.
            for (Map.Entry entry : (Set<Map.Entry>) launchers.entrySet()) {
                String entryKey = (String) entry.getKey();
                String entryValue = (String) entry.getValue();
                // An alias is left alone when its key equals key or its class equals component, so
                // in the "neon" fallback the default alias is still skipped by the class test.
                if (!Intrinsics.areEqual(entryKey, key) && !Intrinsics.areEqual(entryValue, component)) {
                    packageManager.setComponentEnabledSetting(new ComponentName(packageName, entryValue), 2, 1);
                }
            }
            // The key is written only after every component change succeeds; any exception leaves
            // the old key in place and returns false.
            context.getSharedPreferences("gc_app_prefs", 0).edit().putString("gc_active_launcher_icon", key).apply();
            return true;
        } catch (Exception e) {
            Log.e("AppIconHelper", "Failed to switch launcher icon: " + e.getMessage());
            return false;
        }
    }

    public static void applyLauncherTheme(Context context, String theme) {
        String normalized;
        if (theme != null) {
            normalized = theme.toLowerCase(Locale.ROOT);
        } else {
            normalized = null;
        }
        if (normalized != null) {
            // This is a string switch on hashCode, and each case confirms its name with equals and
            // otherwise falls to "classic". Only lavender, butter, mint, rose and periwinkle
            // survive, so "Rose" becomes "rose", while "default", "classic", any other text and
            // null all become "classic".
            switch (normalized.hashCode()) {
                case -1386609209:
                    if (normalized.equals("lavender")) {
                        theme = "lavender";
                        break;
                    }
                    theme = "classic";
                    break;
                case -1377688064:
                    if (normalized.equals("butter")) {
                        theme = "butter";
                        break;
                    }
                    theme = "classic";
                    break;
                case 3351650:
                    if (normalized.equals("mint")) {
                        theme = "mint";
                        break;
                    }
                    theme = "classic";
                    break;
                case 3506511:
                    if (normalized.equals("rose")) {
                        theme = "rose";
                        break;
                    }
                    theme = "classic";
                    break;
                case 618760116:
                    if (normalized.equals("periwinkle")) {
                        theme = "periwinkle";
                        break;
                    }
                    theme = "classic";
                    break;
                default:
                    theme = "classic";
                    break;
            }
        } else {
            theme = "classic";
        }
        // The returned boolean is dropped, so callers get no sign when the switch is refused
        // during a call or fails.
        setLauncherIcon(context, theme);
    }
}
