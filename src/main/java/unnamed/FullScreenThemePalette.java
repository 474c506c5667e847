/*
 * Holds the colors and drawables of one full-screen chat theme, keyed by a string. equals,
 * hashCode and toString cover all fifteen fields in declaration order. hashCode and toString also
 * include a constant isThemed value of true that has no field, so every palette counts as themed.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public final /* data */ class FullScreenThemePalette {

    /**
     * key is hashed first and the isThemed constant second, and it is compared with equals.
     */
    public final String key;
    /**
     * GradientDrawable does not override equals, so palettes match only when they hold the very
     * same drawable objects; this holds for fabDrawable, inputBarBackground and badgeBackground
     * too.
     */
    public final GradientDrawable headerBackground;
    /**
     * The int color fields are compared with == and hashed by value.
     */
    public final int statusBarColor;
    public final boolean isStatusBarLight;
    public final int headerTextColor;
    public final int headerSubtitleColor;
    public final int headerIconTint;
    public final int chatBackgroundColor;
    /**
     * This is the only nullable field.
     */
    public final Integer doodleTint;
    public final GradientDrawable fabDrawable;
    public final GradientDrawable inputBarBackground;
    public final int inputActionIconTint;
    public final int accentColor;
    public final GradientDrawable badgeBackground;
    public final int buttonTextColor;

    /**
     * Every reference argument except doodleTint must be non-null, since equals and hashCode
     * dereference them; doodleTint may be null.
     */
    public FullScreenThemePalette(final String key, final GradientDrawable headerBackground, final int statusBarColor, final boolean isStatusBarLight, final int headerTextColor, final int headerSubtitleColor, final int headerIconTint, final int chatBackgroundColor, final Integer doodleTint, final GradientDrawable fabDrawable, final GradientDrawable inputBarBackground, final int inputActionIconTint, final int accentColor, final GradientDrawable badgeBackground, final int buttonTextColor) {
        super();
        this.key = key;
        this.headerBackground = headerBackground;
        this.statusBarColor = statusBarColor;
        this.isStatusBarLight = isStatusBarLight;
        this.headerTextColor = headerTextColor;
        this.headerSubtitleColor = headerSubtitleColor;
        this.headerIconTint = headerIconTint;
        this.chatBackgroundColor = chatBackgroundColor;
        this.doodleTint = doodleTint;
        this.fabDrawable = fabDrawable;
        this.inputBarBackground = inputBarBackground;
        this.inputActionIconTint = inputActionIconTint;
        this.accentColor = accentColor;
        this.badgeBackground = badgeBackground;
        this.buttonTextColor = buttonTextColor;
    }

    @Override
    public final int hashCode() {
        // The constant true stands for the always-set isThemed flag.
        int result = (Boolean.hashCode(true) + this.key.hashCode() * 31) * 31;
        // Boolean.hashCode(true) is 1231, so the line above gives (key.hashCode() * 31 + 1231) *
        // 31; each step then adds the next field's hash and multiplies by 31, so the result
        // depends on field order.
        result = (this.headerBackground.hashCode() + result) * 31;
        // statusBarColor is folded in before isStatusBarLight, the same order as in equals and
        // toString.
        result = (Boolean.hashCode(this.isStatusBarLight) + (Integer.hashCode(this.statusBarColor) + result) * 31) * 31;
        result = (Integer.hashCode(this.headerTextColor) + result) * 31;
        result = (Integer.hashCode(this.headerSubtitleColor) + result) * 31;
        result = (Integer.hashCode(this.headerIconTint) + result) * 31;
        result = (Integer.hashCode(this.chatBackgroundColor) + result) * 31;
        // doodleTint is boxed; a null value hashes as zero here and equals only null in equals.
        result = ((this.doodleTint == null ? 0 : this.doodleTint.hashCode()) + result) * 31;
        result = (this.fabDrawable.hashCode() + result) * 31;
        result = (this.inputBarBackground.hashCode() + result) * 31;
        result = (Integer.hashCode(this.inputActionIconTint) + result) * 31;
        result = (Integer.hashCode(this.accentColor) + result) * 31;
        result = (this.badgeBackground.hashCode() + result) * 31;
        // The last field is added without a further multiply.
        return Integer.hashCode(this.buttonTextColor) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FullScreenThemePalette(key=");
        builder.append(this.key);
        // isThemed=true is printed as a literal, matching the constant used in hashCode.
        builder.append(", isThemed=true, headerBackground=");
        builder.append(this.headerBackground);
        builder.append(", statusBarColor=");
        builder.append(this.statusBarColor);
        builder.append(", isStatusBarLight=");
        builder.append(this.isStatusBarLight);
        builder.append(", headerTextColor=");
        builder.append(this.headerTextColor).append(", headerSubtitleColor=").append(this.headerSubtitleColor).append(", headerIconTint=");
        builder.append(this.headerIconTint).append(", chatBackgroundColor=").append(this.chatBackgroundColor).append(", doodleTint=");
        return builder.append(this.doodleTint).append(", fabDrawable=").append(this.fabDrawable)
                .append(", inputBarBackground=").append(this.inputBarBackground)
                .append(", inputActionIconTint=").append(this.inputActionIconTint).append(", accentColor=").append(this.accentColor)
                .append(", badgeBackground=").append(this.badgeBackground).append(", buttonTextColor=").append(this.buttonTextColor).append(")").toString();
    }

    @Override
    public final boolean equals(final Object o) {
        // The same object is equal without any field comparison.
        if (this != o) {
            if (o instanceof FullScreenThemePalette) {
                final FullScreenThemePalette other = (FullScreenThemePalette) o;
                // Object fields are compared with equals and primitive colors and flags with ==,
                // and the && chain stops at the first mismatch.
                if (this.key.equals(other.key) && this.headerBackground.equals(other.headerBackground)
                        && this.statusBarColor == other.statusBarColor && this.isStatusBarLight == other.isStatusBarLight
                        && this.headerTextColor == other.headerTextColor && this.headerSubtitleColor == other.headerSubtitleColor
                        && this.headerIconTint == other.headerIconTint && this.chatBackgroundColor == other.chatBackgroundColor
                        && (this.doodleTint == null ? other.doodleTint == null : this.doodleTint.equals(other.doodleTint))
                        && this.fabDrawable.equals(other.fabDrawable)
                        && this.inputBarBackground.equals(other.inputBarBackground)
                        && this.inputActionIconTint == other.inputActionIconTint && this.accentColor == other.accentColor
                        && this.badgeBackground.equals(other.badgeBackground) && this.buttonTextColor == other.buttonTextColor) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
