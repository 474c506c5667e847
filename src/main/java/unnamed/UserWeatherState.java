/*
 * Immutable value describing the weather in a user's city. formatSummary builds a one-line label
 * holding the flag and city, the current local time in the stored timezone, a weather emoji and
 * the temperature in Celsius. equals, hashCode and toString cover all six fields.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserWeatherState {
    public final String city;
    public final String emoji;
    public final String flag;
    public final String timezone;
    public final int temp;
    public final int weatherCode;

    public UserWeatherState(String city, String flag, String timezone, int temp, int weatherCode, String emoji) {
        this.city = city;
        this.flag = flag;
        this.timezone = timezone;
        this.temp = temp;
        this.weatherCode = weatherCode;
        this.emoji = emoji;
    }

    public final String formatSummary() {
        // A blank timezone falls back to UTC. TimeZone.getTimeZone returns GMT for an ID it does
        // not recognise.
        String actualTz = StringsKt.isBlank(this.timezone) ? "UTC" : this.timezone;
        TimeZone tz = TimeZone.getTimeZone(actualTz);
        // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23, taken in the target timezone rather than the
        // device's.
        int hour = Calendar.getInstance(tz).get(11);
        
        // Night runs from 20:00 through 05:59: hour 5 is night, hour 6 is day and hour 20 is night
        // again.
        boolean isNight = (hour < 6 || hour >= 20);
        String wEmoji = "";
        // For weather code 0 the stored emoji is ignored, and a moon or a sun is chosen by hour
        // instead.
        if (this.weatherCode == 0) {
            wEmoji = isNight ? "🌙" : "☀️";
        } else {
            wEmoji = this.emoji;
        }

        // 12-hour clock with English AM or PM, for example "7:05 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        sdf.setTimeZone(tz);
        String localTime = sdf.format(new Date());

        // With flag "X" and city "Pune" the label starts "X Pune". With a blank flag it starts
        // "Pune", so there is never a leading space.
        String f = StringsKt.isBlank(this.flag) ? this.city : this.flag + " " + this.city;
        return f + " • " + localTime + " " + wEmoji + " " + this.temp + "°C";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserWeatherState) {
                UserWeatherState that = (UserWeatherState) other;
                // city is compared null-safely, but flag, timezone and emoji must be non-null or
                // equals throws. hashCode needs a non-null city as well.
                return Intrinsics.areEqual(this.city, that.city) &&
                       this.flag.equals(that.flag) &&
                       this.timezone.equals(that.timezone) &&
                       this.temp == that.temp &&
                       this.weatherCode == that.weatherCode &&
                       this.emoji.equals(that.emoji);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard combination with multiplier 31 in field order, with emoji added last without a
        // final multiply.
        int itemHash1 = (this.city.hashCode() * 31);
        int itemHash2 = (itemHash1 + this.flag.hashCode()) * 31;
        int itemHash3 = (itemHash2 + this.timezone.hashCode()) * 31;
        int itemHash4 = (itemHash3 + Integer.hashCode(this.temp)) * 31;
        int itemHash5 = (itemHash4 + Integer.hashCode(this.weatherCode)) * 31;
        return this.emoji.hashCode() + itemHash5;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UserWeatherState(city=").append(this.city).append(", flag=").append(this.flag).append(", timezone=");
        sb2.append(this.timezone);
        sb2.append(", temp=");
        sb2.append(this.temp);
        sb2.append(", weatherCode=");
        sb2.append(this.weatherCode);
        sb2.append(", emoji=");
        sb2.append(this.emoji);
        sb2.append(")");
        return sb2.toString();
    }
}
