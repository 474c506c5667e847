/*
 * Reports whether the device runs Android API 33 or later, or a preview build close to it, by
 * combining the SDK level with the build codename. Preview builds are recognised by a codename
 * other than "REL", compared in uppercase and alphabetically against the target codename.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class BuildVersion
{
   public static final int ZERO = 0;

   public static boolean isAtLeastTiramisu()
   {
      // Below 33 the method passes only on an SDK 32 preview whose uppercased codename sorts at or
      // after "TIRAMISU"; a 32 release build reports "REL" and fails.
      if (Build.VERSION.SDK_INT < 33)
      {
         return (Build.VERSION.SDK_INT >= 32)
            && (!"REL".equals(Build.VERSION.CODENAME))
            && (Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)
               .compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= ZERO);
      }
      return true;
   }

   public static boolean isAtLeastUpsideDownCake()
   {
      // Passes only for a non-"REL" codename at SDK 33 or higher that sorts at or after
      // "UPSIDEDOWNCAKE", so a build whose codename is "REL" returns false at any level.
      return (Build.VERSION.SDK_INT >= 33)
         && (!"REL".equals(Build.VERSION.CODENAME))
         && (Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)
            .compareTo("UpsideDownCake".toUpperCase(Locale.ROOT)) >= ZERO);
   }
}
