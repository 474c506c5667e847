/*
 * Holds a VIP theme: a key, a display name, a color array, an icon emoji and three color ints, all
 * set once in the constructor. equals and hashCode check the fields in the same order, and
 * toString prints each field after its name.
 */
package unnamed;

import java.util.Arrays;

public final class VipThemeInfo {
   public final int buttonTextColor;
   public final int darkPrimaryAccent;
   public final String displayName;
   /**
    * The array is stored as it is given, so changes the caller makes to it later are visible
    * through this object.
    */
   public final int[] colors;
   public final String iconEmoji;
   public final String key;
   public final int primaryAccent;

   public VipThemeInfo(String key, String displayName, int[] colors, String iconEmoji, int primaryAccent, int darkPrimaryAccent, int buttonTextColor) {
      this.key = key;
      this.displayName = displayName;
      this.colors = colors;
      this.iconEmoji = iconEmoji;
      this.primaryAccent = primaryAccent;
      this.darkPrimaryAccent = darkPrimaryAccent;
      this.buttonTextColor = buttonTextColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VipThemeInfo)) {
         return false;
      } else {
         VipThemeInfo info = (VipThemeInfo)other;
         if (!this.key.equals(info.key)) {
            return false;
         } else if (!this.displayName.equals(info.displayName)) {
            return false;
         } else if (!this.colors.equals(info.colors)) {
            return false;
         } else if (!this.iconEmoji.equals(info.iconEmoji)) {
            return false;
         } else if (this.primaryAccent != info.primaryAccent) {
            return false;
         } else if (this.darkPrimaryAccent != info.darkPrimaryAccent) {
            return false;
         } else {
            return this.buttonTextColor == info.buttonTextColor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash folds key, displayName, colors, iconEmoji, primaryAccent, darkPrimaryAccent and
      // buttonTextColor in that order, passing 31 as the multiplier to each helper step; the
      // colors use Arrays.hashCode, which depends on the element values.
      int result = StringFormatter3.hashString(this.key.hashCode() * 31, 31, this.displayName);
      result = StringFormatter3.hashString((Arrays.hashCode(this.colors) + result) * 31, 31, this.iconEmoji);
      return Integer.hashCode(buttonTextColor) + StringFormatter3.hashInt(
         darkPrimaryAccent, StringFormatter3.hashInt(primaryAccent, result, 31), 31);
   }

   @Override
   public final String toString() {
      // Arrays.toString lists the colors element by element, for example [1, 2]. The builder then
      // adds each field after its label, ending with buttonTextColor and a closing parenthesis.
      String colorsText = Arrays.toString(this.colors);
      StringBuilder builder = StringFormatter3.builderOf("VipThemeInfo(key=", this.key, ", displayName=", this.displayName, ", colors=");
      StringFormatter.appendStrings(builder, colorsText, ", iconEmoji=", this.iconEmoji, ", primaryAccent=");
      StringFormatter3.appendInts(builder, this.primaryAccent, ", darkPrimaryAccent=", this.darkPrimaryAccent, ", buttonTextColor=");
      return StringFormatter3.appendIntAndFinish(builder, this.buttonTextColor, ")");
   }
}
