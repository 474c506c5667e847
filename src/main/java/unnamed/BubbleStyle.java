/*
 * An immutable value holder for the colours and drawables that paint the parts of one chat bubble,
 * plus a flag for themed gradients. equals, hashCode and toString all cover every one of the
 * twelve fields. The drawables are compared with their own equals, which Drawable classes inherit
 * from Object, so two drawables built separately but alike make the styles unequal.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public final class BubbleStyle {
    public final GradientDrawable background;
    public final int textColor;
    public final int subTextColor;
    public final int metaColor;
    public final int actionLinkColor;
    public final GradientDrawable speedPillBackground;
    public final int speedPillTextColor;
    public final int fileIconTint;
    public final int waveformPlayedColor;
    public final int waveformUnplayedColor;
    public final GradientDrawable playButtonBackground;
    public final boolean isThemedGradient;

    /**
     * metaColor comes before subTextColor here, which is not the field order. Callers passing
     * arguments by position must follow this signature.
     */
    public BubbleStyle(GradientDrawable background, int textColor, int metaColor, int subTextColor, int actionLinkColor, GradientDrawable speedPillBackground, int speedPillTextColor, int fileIconTint, int waveformPlayedColor, int waveformUnplayedColor, GradientDrawable playButtonBackground, boolean isThemedGradient) {
        this.background = background;
        this.textColor = textColor;
        this.metaColor = metaColor;
        this.subTextColor = subTextColor;
        this.actionLinkColor = actionLinkColor;
        this.speedPillBackground = speedPillBackground;
        this.speedPillTextColor = speedPillTextColor;
        this.fileIconTint = fileIconTint;
        this.waveformPlayedColor = waveformPlayedColor;
        this.waveformUnplayedColor = waveformUnplayedColor;
        this.playButtonBackground = playButtonBackground;
        this.isThemedGradient = isThemedGradient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BubbleStyle) {
                BubbleStyle bubbleStyle = (BubbleStyle) obj;
                // All three drawable fields are dereferenced directly, so background,
                // speedPillBackground and playButtonBackground must not be null.
                if (this.background.equals(bubbleStyle.background) && this.textColor == bubbleStyle.textColor && this.metaColor == bubbleStyle.metaColor && this.subTextColor == bubbleStyle.subTextColor && this.actionLinkColor == bubbleStyle.actionLinkColor && this.speedPillBackground.equals(bubbleStyle.speedPillBackground) && this.speedPillTextColor == bubbleStyle.speedPillTextColor && this.fileIconTint == bubbleStyle.fileIconTint && this.waveformPlayedColor == bubbleStyle.waveformPlayedColor && this.waveformUnplayedColor == bubbleStyle.waveformUnplayedColor && this.playButtonBackground.equals(bubbleStyle.playButtonBackground) && this.isThemedGradient == bubbleStyle.isThemedGradient) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain that starts from background and ends with isThemedGradient. It
        // covers the same fields that equals compares, so equal instances give equal hashes.
        return Boolean.hashCode(this.isThemedGradient) + ((this.playButtonBackground.hashCode() + (Integer.hashCode(this.waveformUnplayedColor) + (Integer.hashCode(this.waveformPlayedColor) + (Integer.hashCode(this.fileIconTint) + (Integer.hashCode(this.speedPillTextColor) + (this.speedPillBackground.hashCode() + (Integer.hashCode(this.actionLinkColor) + (Integer.hashCode(this.subTextColor) + (Integer.hashCode(this.metaColor) + (Integer.hashCode(this.textColor) + this.background.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        // The label printed is "BubbleAppearance", not the class name, so log output shows that
        // label.
        StringBuilder sb = new StringBuilder("BubbleAppearance(background=");
        sb.append(this.background);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", metaColor=");
        sb.append(this.metaColor).append(", subTextColor=").append(this.subTextColor).append(", actionLinkColor=");
        sb.append(this.actionLinkColor);
        sb.append(", speedPillBackground=");
        sb.append(this.speedPillBackground);
        sb.append(", speedPillTextColor=");
        sb.append(this.speedPillTextColor).append(", fileIconTint=").append(this.fileIconTint).append(", waveformPlayedColor=");
        sb.append(this.waveformPlayedColor).append(", waveformUnplayedColor=").append(this.waveformUnplayedColor).append(", playButtonBackground=");
        sb.append(this.playButtonBackground);
        sb.append(", isThemedGradient=");
        sb.append(this.isThemedGradient);
        sb.append(")");
        return sb.toString();
    }
}
