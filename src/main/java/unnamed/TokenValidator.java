package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
   /**
    * Matches exactly "A" plus 38 word characters or hyphens.
    */
   public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
   public static TokenValidator instance;

   public TokenValidator(MainComponent component) {
   }

   // Treats a token as expired when it is missing or expires within the next hour
   public final boolean isExpired(ApiResult result) {
      // Seconds: issuedAt 1000 with expiresIn 7200 counts as expired once now passes 4600.
      return TextUtils.isEmpty(result.accessToken) || result.issuedAt + result.expiresIn < System.currentTimeMillis() / 1000L + 3600L;
   }
}
