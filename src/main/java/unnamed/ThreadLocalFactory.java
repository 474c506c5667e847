/*
 * Thread-local source of objects that must not be shared across threads, with the kind byte fixed
 * per instance choosing what each thread creates on first get. Cipher kinds request an AES
 * transformation; if the provider lacks it, they print the stack trace and return null, so that
 * thread keeps getting null until the value is removed. Formatter kinds build SimpleDateFormat
 * instances, which are not thread-safe, and the random kinds build Random or SecureRandom.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

public final class ThreadLocalFactory extends ThreadLocal {
    public final byte kind;

    public ThreadLocalFactory(byte b) {
        this.kind = b;
    }

    // Each kind gives every thread its own cipher, date format or random source
    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                Cipher cipher;
                try {
                    cipher = Cipher.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    cipher = null;
                }
                return cipher;
            }
            case 1: {
                Cipher cipher;
                try {
                    cipher = Cipher.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    cipher = null;
                }
                return cipher;
            }
            case 2: {
                Cipher cipher;
                try {
                    cipher = Cipher.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    cipher = null;
                }
                return cipher;
            }
            case 3: {
                Cipher cipher;
                try {
                    cipher = Cipher.getInstance("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    cipher = null;
                }
                return cipher;
            }
            case 4: {
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them into the next month.
                format.setLenient(false);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                return format;
            }
            case 5:
                return new Random();
            case 6: {
                Cipher cipher;
                try {
                    cipher = Cipher.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    cipher = null;
                }
                return cipher;
            }
            case 7: {
                Random random = new SecureRandom();
                // Draws one long at creation, so any seeding cost is paid when the thread's value
                // is made rather than on first use.
                random.nextLong();
                return random;
            }
            case 8: {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // Kinds 8, 9, 10 and 12 take the device's locale and zone as of each thread's
                // first use; a later change does not reach formatters already created.
                format.setTimeZone(TimeZone.getDefault());
                return format;
            }
            case 9: {
                DateFormat format = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                format.setTimeZone(TimeZone.getDefault());
                return format;
            }
            case 10: {
                DateFormat format = new SimpleDateFormat("MMMM d", Locale.getDefault());
                format.setTimeZone(TimeZone.getDefault());
                return format;
            }
            case 11: {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // Fixed US locale with the DateFormatter zone, so output does not vary with device
                // settings.
                format.setTimeZone(DateFormatter.INDIA_TIME_ZONE);
                return format;
            }
            case 12: {
                DateFormat format = new SimpleDateFormat("h:mm a", Locale.getDefault());
                format.setTimeZone(TimeZone.getDefault());
                return format;
            }
            case 13: {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // Kinds 13, 14 and the default all format in UTC with US digits; the default adds
                // milliseconds and a literal Z.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
            case 14: {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
            default: {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
        }
    }
}
