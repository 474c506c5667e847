/*
 * Holds shared static state: two ConcurrentHashMaps and one OkHttpClient with 5-second connect and
 * read timeouts. It also turns a two-letter country code into a flag emoji.
 */
package unnamed;

import okhttp3.OkHttpClient;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public abstract class WeatherCache {
   public static final ConcurrentHashMap flagCache;
   /** Last weather state per username (UserWeatherState), filled where a profile's weather is fetched. */
   public static final ConcurrentHashMap cache = new ConcurrentHashMap();
   public static final OkHttpClient httpClient;

   static {
      ConcurrentHashMap cache = new ConcurrentHashMap<>();
      flagCache = cache;
      OkHttpClient.Builder config = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      config.connectTimeout(5L, unit);
      config.readTimeout(5L, unit);
      httpClient = config.build();
   }

   public static String toFlagEmoji(String countryCode) {
      boolean isTwoLetters;
      // A null code throws here, before the try block. Any other length than two returns "".
      if(countryCode.length() == 2) {
         isTwoLetters = true;
      } else {
         isTwoLetters = false;
      }

      if(!isTwoLetters) {
         return "";
      } else {
         // Locale.ROOT keeps the upper-casing independent of the device language.
         String upper = countryCode.toUpperCase(Locale.ROOT);
         upper.getClass();

         String flag;
         try {
            // 127397 shifts 'A'..'Z' onto the regional indicator symbols.
            char[] first = Character.toChars(upper.charAt(0) + 127397);
            flag = new String(Objects.requireNonNull(first));
            char[] second = Character.toChars(upper.charAt(1) + 127397);
            flag = flag.concat(new String(Objects.requireNonNull(second)));
         } catch (Exception e) {
            flag = "";
         }

         return flag;
      }
   }
}
