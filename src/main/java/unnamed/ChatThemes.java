/*
 * Builds theme-dependent colors and drawables for chat screens from a fixed palette table. Each
 * styling method reads night mode from the context's configuration and the screen density, then
 * branches. Keys equal to classic or default, ignoring case, get fixed neutral colors or
 * resources; in many methods blank keys do too. Any other key goes through findTheme, and the
 * fills and strokes are derived by mixing the theme's two gradient colors with fixed base colors
 * through blendColors. Unknown keys resolve to the last palette entry, so a theme lookup never
 * yields null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.melroza.gc365.R;

import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.core.graphics.ColorUtils;
import kotlin.collections.CollectionsKt;

public final class ChatThemes {

    /**
     * findTheme matches entries by their first argument, ignoring case. Its fallback reads index
     * 5, so the classic entry must stay sixth or unknown keys change palette. Every entry has a
     * two-color array, and the styling methods index it as [0] and [1].
     */
    public static final List THEMES = CollectionsKt.listOf(new VipThemeInfo[]{new VipThemeInfo("mint", "Pastel Mint", new int[]{-2687803, -4855648}, "\ud83c\udf31", Color.parseColor("#15803D"), Color.parseColor("#4ADE80"), Color.parseColor("#111B21")), new VipThemeInfo("lavender", "Pastel Lavender", new int[]{-2243841, -3759115}, "\ud83d\udc9c", Color.parseColor("#7C3AED"), Color.parseColor("#A78BFA"), Color.parseColor("#111B21")), new VipThemeInfo("periwinkle", "Soft Periwinkle", new int[]{-5458968, -7366442}, "\ud83e\udebb", Color.parseColor("#4338CA"), Color.parseColor("#818CF8"), Color.parseColor("#111B21")), new VipThemeInfo("rose", "Pastel Rose", new int[]{-208149, -1330989}, "\ud83c\udf38", Color.parseColor("#BE185D"), Color.parseColor("#F472B6"), Color.parseColor("#111B21")), new VipThemeInfo("butter", "Butter Cream", new int[]{-1514834, -2830958}, "\ud83e\uddc8", Color.parseColor("#B45309"), Color.parseColor("#FBBF24"), Color.parseColor("#111B21")), new VipThemeInfo("classic", "Matte Charcoal", new int[]{-13486012, -12761773}, "\ud83d\udda4", Color.parseColor("#323844"), Color.parseColor("#94A3B8"), Color.parseColor("#F1F5F9"))});

    public static void stylePill(TextView tv, String themeKey) {
        Context context = tv.getContext();
        
        // Night mode is read from the current configuration on each call, so results follow the
        // context's uiMode. The same test is written inline in most methods and also in
        // isDarkMode.
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        float dp = context.getResources().getDisplayMetrics().density;
        // Neutral keys use the pill resource and the secondary text color and return before
        // findTheme. A blank key is not caught here, so it reaches findTheme and gets the classic
        // palette entry. A null key throws here, because equalsIgnoreCase is called on it.
        if (themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) {
            tv.setBackgroundResource(R.drawable.bg_chat_date_pill);
            tv.setTextColor(ContextCompat.getColor(context, R.color.chat_text_secondary));
            return;
        }
        VipThemeInfo findTheme = findTheme(themeKey);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 10dp in pixels; at density 2.0 this is 20px.
        gradientDrawable.setCornerRadius(dp * 10.0f);
        if (isDarkMode) {
            
            // The dark fill keeps 28% of the second theme color over a near-black base, so the
            // pill stays dark and only slightly tinted.
            gradientDrawable.setColor(blendColors(0.28f, findTheme.colors[1], Color.parseColor("#18181B")));
        } else {
            // In light mode the first theme color is mixed 40% into white.
            gradientDrawable.setColor(blendColors(0.4f, findTheme.colors[0], Color.WHITE));
        }
        // The stroke width is 1dp truncated to int, so density 1.5 gives 1px. Dark mode outlines
        // with the first color and light mode with the second, each mixed at most half into a
        // slate base.
        gradientDrawable.setStroke((int) (1.0f * dp), isDarkMode ? blendColors(0.45f, findTheme.colors[0], Color.parseColor("#334155")) : blendColors(0.5f, findTheme.colors[1], Color.parseColor("#CBD5E1")));
        tv.setBackground(gradientDrawable);
        // Dark mode ignores the theme for the text color. In light mode getTextColor returns the
        // entry's primaryAccent.
        tv.setTextColor(isDarkMode ? Color.parseColor("#FAF5FF") : getTextColor(context, themeKey));
    }

    public static void tintSwitch(Context context, MaterialSwitch materialSwitch, String themeKey) {
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The theme accent drives the checked thumb directly and, with reduced alpha, the checked
        // track.
        int highlightColor = getTextColor(context, themeKey);
        int parseColor = Color.parseColor(isDarkMode ? "#64748B" : "#94A3B8");
        int parseColor2 = Color.parseColor(isDarkMode ? "#334155" : "#CBD5E1");
        // Track colors: the accent at alpha 130 of 255 in dark mode or 90 in light mode when the
        // state is set, otherwise a solid slate.
        int[] iArr = {ColorUtils.setAlphaComponent(highlightColor, isDarkMode ? 130 : 90), parseColor2};
        // There are two state rows. The first matches when state 16842912 is set, and the second,
        // with the negative id, matches when it is absent, so exactly one row applies at a time.
        int[][] iArr2 = {new int[]{16842912}, new int[]{-16842912}};
        int[] iArr3 = {highlightColor, parseColor};
        // The thumb and track share the same state rows, and each color array is indexed in
        // parallel with them.
        materialSwitch.setThumbTintList(new ColorStateList(iArr2, iArr3));
        materialSwitch.setTrackTintList(new ColorStateList(iArr2, iArr));
    }

    /**
     * Mixes each channel linearly: ratio is the weight of color1 and 1 - ratio the weight of
     * color2, each result is truncated and then clamped to 0..255. Example: ratio 0.4, color1 red
     * 200, color2 red 255 gives 255*0.6 + 200*0.4 = 153 + 80 = 233. The alpha of both inputs is
     * dropped and the result is opaque. A ratio outside 0..1 is not rejected; the clamp only keeps
     * channels in range.
     */
    public static int blendColors(float ratio, int color1, int color2) {
        return Color.rgb(RangesKt.coerceIn((int) ((Color.red(color2) * (1.0f - ratio)) + (Color.red(color1) * ratio)), 0, 255), RangesKt.coerceIn((int) ((Color.green(color2) * (1.0f - ratio)) + (Color.green(color1) * ratio)), 0, 255), RangesKt.coerceIn((int) ((Color.blue(color2) * (1.0f - ratio)) + (Color.blue(color1) * ratio)), 0, 255));
    }

    public static GradientDrawable createGradientBackground(Context context, String themeKey, float cornerRadiusDp) {
        // Unlike the other methods, dp here already holds the final pixel radius: density times
        // cornerRadiusDp, so 12dp at density 3.0 becomes 36px.
        float dp = context.getResources().getDisplayMetrics().density * cornerRadiusDp;
        // Blank, classic and default keys take the fixed left-to-right charcoal gradient. Both
        // arms of the night-mode choice supply the same color pair, so this gradient does not vary
        // with the mode.
        if (StringsKt.isBlank(themeKey) || themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) {
            boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, isDarkMode ? new int[]{Color.parseColor("#323844"), Color.parseColor("#3D4553")} : new int[]{Color.parseColor("#323844"), Color.parseColor("#3D4553")});
            gradientDrawable.setCornerRadius(dp);
            return gradientDrawable;
        }
        // Other keys use the theme's colors array as the gradient stops in order, so colors[0]
        // sits at the left edge.
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, findTheme(themeKey).colors);
        gradientDrawable2.setCornerRadius(dp);
        return gradientDrawable2;
    }

    public static Drawable createSearchBackground(Context context, String themeKey) {
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        float dp = context.getResources().getDisplayMetrics().density;
        // Neutral keys prefer the bg_search_pill resource. The hand-built drawable is used only
        // when ContextCompat.getDrawable returns null for it.
        if (themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_search_pill);
            if (drawable == null) {
                GradientDrawable fallback = new GradientDrawable();
                drawable = fallback;
                fallback.setColor(ContextCompat.getColor(context, R.color.nothing_surface_2));
                fallback.setStroke((int) (dp * 1.0f), ContextCompat.getColor(context, R.color.nothing_border));
                fallback.setCornerRadius(dp * 8.0f);
            }
            return drawable;
        }
        VipThemeInfo findTheme = findTheme(themeKey);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(dp * 8.0f);
        if (isDarkMode) {
            
            // The search fill is weaker than the pill fill: 16% of the second color in dark mode
            // and 15% of the first in light mode, so it stays close to its base.
            gradientDrawable.setColor(blendColors(0.16f, findTheme.colors[1], Color.parseColor("#0F172A")));
        } else {
            gradientDrawable.setColor(blendColors(0.15f, findTheme.colors[0], Color.WHITE));
        }
        // The outline uses the same colors as the pill's outline with slightly lower mix weights,
        // 35% dark and 45% light.
        gradientDrawable.setStroke((int) (1.0f * dp), isDarkMode ? blendColors(0.35f, findTheme.colors[0], Color.parseColor("#334155")) : blendColors(0.45f, findTheme.colors[1], Color.parseColor("#CBD5E1")));
        return gradientDrawable;
    }

    public static GradientDrawable createPanelBackground(Context context, String themeKey, float cornerRadiusDp) {
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        float dp = context.getResources().getDisplayMetrics().density;
        // cornerRadiusDp is multiplied by density where it is used, so 16dp at density 2.0 gives
        // 32px.
        if (StringsKt.isBlank(themeKey) || themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Neutral panels are flat fills from color resources chosen by night mode, with no
            // stroke.
            gradientDrawable.setColor(ContextCompat.getColor(context, isDarkMode ? R.color.app_panel_alt_dark : R.color.nothing_surface_2));
            gradientDrawable.setCornerRadius(cornerRadiusDp * dp);
            return gradientDrawable;
        }
        VipThemeInfo findTheme = findTheme(themeKey);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(cornerRadiusDp * dp);
        if (isDarkMode) {
            
            // Themed panel fills sit between the pill and search strengths: 30% in dark mode, 32%
            // in light mode.
            gradientDrawable2.setColor(blendColors(0.3f, findTheme.colors[1], Color.parseColor("#1E293B")));
        } else {
            gradientDrawable2.setColor(blendColors(0.32f, findTheme.colors[0], Color.WHITE));
        }
        gradientDrawable2.setStroke((int) (1.0f * dp), isDarkMode ? blendColors(0.4f, findTheme.colors[0], Color.parseColor("#334155")) : blendColors(0.5f, findTheme.colors[1], Color.parseColor("#CBD5E1")));
        return gradientDrawable2;
    }

    public static int getTextColor(Context context, String themeKey) {
        // findTheme runs in whichever branch is taken. A null, blank or unknown key yields the
        // classic entry's accent rather than an error, since findTheme falls back instead of
        // returning null.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? findTheme(themeKey).darkPrimaryAccent : findTheme(themeKey).primaryAccent;
    }

    public static GradientDrawable createBubbleBackground(Context context, String themeKey, boolean isOutgoing) {
        float dp = context.getResources().getDisplayMetrics().density;
        float radius = 18.0f * dp;
        float flatRadius = 6.0f * dp;
        // Radii are four corner pairs, in order top-left, top-right, bottom-right and bottom-left.
        // Outgoing bubbles flatten the bottom-right corner (indices 4 and 5) and incoming ones the
        // bottom-left (6 and 7).
        float[] radii = isOutgoing ? new float[]{radius, radius, radius, radius, flatRadius, flatRadius, radius, radius} : new float[]{radius, radius, radius, radius, radius, radius, flatRadius, flatRadius};
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Neutral keys get a fixed slate accent for each mode. Other keys take getTextColor, which
        // already picks the light or dark accent.
        int accent = (StringsKt.isBlank(themeKey) || themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) ? Color.parseColor(isDarkMode ? "#94A3B8" : "#323844") : getTextColor(context, themeKey);
        // The fill is the accent at alpha 45 (dark) or 32 (light) out of 255, about 18% or 13%
        // opacity, while the stroke keeps the accent fully opaque.
        int fillColor = ColorUtils.setAlphaComponent(accent, isDarkMode ? 45 : 32);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setColor(fillColor);
        // The 2.5dp stroke is truncated to whole pixels: at density 3.0, 7.5 becomes 7px.
        gradientDrawable.setStroke((int) (2.5f * dp), accent);
        return gradientDrawable;
    }

    /**
     * Neutral themes always return white, otherwise the theme's buttonTextColor. Unlike most
     * methods here, there is no blank-key check.
     */
    public static int getHighlightColor(Context context, String themeKey) {
        // A null key throws here, because equalsIgnoreCase is called on it.
        if (themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) {
            return Color.WHITE;
        }
        return findTheme(themeKey).buttonTextColor;
    }

    public static FullScreenThemePalette createTheme(Context context, String themeKey) {
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The neutral branch builds every part of the palette from fixed colors and always labels
        // it classic, even when the key was blank or default.
        if (StringsKt.isBlank(themeKey) || themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) {
            float dp = context.getResources().getDisplayMetrics().density;
            // The same constructor slot takes lightBackground in the themed branch, which there
            // comes from luminance instead of night mode.
            boolean lightStatusBar = !isDarkMode;
            int parseColor = Color.parseColor(isDarkMode ? "#222731" : "#F8F9FA");
            int parseColor2 = isDarkMode ? Color.parseColor("#F1F5F9") : Color.parseColor("#1E2229");
            int parseColor3 = isDarkMode ? Color.parseColor("#94A3B8") : Color.parseColor("#64748B");
            int parseColor4 = Color.parseColor(isDarkMode ? "#1B1E26" : "#F4F6F9");
            // The avatar-style oval uses a diagonal gradient; as in createGradientBackground, both
            // mode arms give the same color pair.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, isDarkMode ? new int[]{Color.parseColor("#323844"), Color.parseColor("#3D4553")} : new int[]{Color.parseColor("#323844"), Color.parseColor("#3D4553")});
            gradientDrawable.setShape(GradientDrawable.OVAL);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable2.setCornerRadius(24.0f * dp);
            gradientDrawable2.setColor(Color.parseColor(isDarkMode ? "#262B35" : "#FFFFFF"));
            gradientDrawable2.setStroke((int) (1.0f * dp), isDarkMode ? Color.parseColor("#38404E") : Color.parseColor("#D1D5DB"));
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            gradientDrawable3.setCornerRadius(dp * 12.0f);
            gradientDrawable3.setColor(Color.parseColor("#3D4553"));
            GradientDrawable gradientDrawable4 = new GradientDrawable();
            gradientDrawable4.setColor(parseColor);
            // parseColor2 fills two argument slots, and the final argument is the same light color
            // in both modes.
            return new FullScreenThemePalette("classic", gradientDrawable4, parseColor, lightStatusBar, parseColor2, parseColor3, parseColor2, parseColor4, isDarkMode ? Color.parseColor("#38404E") : Color.parseColor("#94A3B8"), gradientDrawable, gradientDrawable2, isDarkMode ? Color.parseColor("#94A3B8") : Color.parseColor("#64748B"), isDarkMode ? Color.parseColor("#94A3B8") : Color.parseColor("#323844"), gradientDrawable3, Color.parseColor("#F1F5F9"));
        }
        // Themed path: the first color fills the flat header, both colors feed the two diagonal
        // gradients, and blended neutrals fill the remaining surfaces.
        VipThemeInfo findTheme = findTheme(themeKey);
        float dp = context.getResources().getDisplayMetrics().density;
        int[] iArr = findTheme.colors;
        int firstColor = iArr[0];
        int secondColor = iArr[1];
        // The light-background flag needs the first color to be mostly opaque (alpha at least 50)
        // and its luminance to pass 0.45. When it is set, header text switches to dark
        // #111B21, otherwise white.
        boolean lightBackground = Color.alpha(firstColor) >= 50 && ColorUtils.calculateLuminance(firstColor) > 0.45d;
        GradientDrawable gradientDrawable5 = new GradientDrawable();
        gradientDrawable5.setColor(firstColor);
        // Dark surfaces use 20% of the second color over a very dark base. Light surfaces use 10%
        // of the first color over an off-white, so themed pages stay near neutral.
        int blendColors = isDarkMode ? blendColors(0.2f, secondColor, Color.parseColor("#0B141A")) : blendColors(0.1f, firstColor, Color.parseColor("#F3F0EB"));
        // Light mode mixes 25% of the first color into a dark base, giving a dark tone. Dark mode
        // mixes 35% into a mid grey, giving a lighter one.
        int blendColors2 = isDarkMode ? blendColors(0.35f, firstColor, Color.parseColor("#8696A0")) : blendColors(0.25f, firstColor, Color.parseColor("#121B22"));
        GradientDrawable gradientDrawable6 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, iArr);
        gradientDrawable6.setShape(GradientDrawable.OVAL);
        GradientDrawable gradientDrawable7 = new GradientDrawable();
        gradientDrawable7.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable7.setCornerRadius(24.0f * dp);
        gradientDrawable7.setColor(isDarkMode ? Color.parseColor("#1E293B") : Color.WHITE);
        // The card stroke is 1.5dp truncated, so density 2.0 gives 3px. Its color is 35% of the
        // first color over a slate chosen by mode.
        gradientDrawable7.setStroke((int) (1.5f * dp), blendColors(0.35f, firstColor, Color.parseColor(isDarkMode ? "#334155" : "#CBD5E1")));
        GradientDrawable gradientDrawable8 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, iArr);
        gradientDrawable8.setCornerRadius(dp * 12.0f);
        // Text slots switch between #111B21 and white according to lightBackground, and one slot
        // uses the first color itself on dark backgrounds. findTheme.key is passed rather than
        // themeKey, so an unknown key reports classic.
        return new FullScreenThemePalette(findTheme.key, gradientDrawable5, firstColor, lightBackground, lightBackground ? Color.parseColor("#111B21") : Color.WHITE, Color.parseColor(lightBackground ? "#374151" : "#E6FFFFFF"), lightBackground ? Color.parseColor("#111B21") : Color.WHITE, blendColors, blendColors2, gradientDrawable6, gradientDrawable7, lightBackground ? Color.parseColor("#111B21") : firstColor, firstColor, gradientDrawable8, findTheme.buttonTextColor);
    }

    public static int getDimmedTextColor(Context context, String themeKey) {
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The alpha is 70 of 255 in dark mode (about 27%) or 55 in light mode (about 22%); the
        // color choice is the same as in createBubbleBackground.
        return ColorUtils.setAlphaComponent((StringsKt.isBlank(themeKey) || themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) ? Color.parseColor(isDarkMode ? "#94A3B8" : "#323844") : getTextColor(context, themeKey), isDarkMode ? 70 : 55);
    }

    public static BubbleStyle createComposerStyle(Context context, String themeKey) {
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        float dp = context.getResources().getDisplayMetrics().density;
        float radius = 18.0f * dp;
        float flatRadius = 6.0f * dp;
        // These radii flatten the bottom-left corner only.
        float[] radii = {radius, radius, radius, radius, radius, radius, flatRadius, flatRadius};
        // StringsKt.equals with ignoreCase accepts null, so a null key skips this branch. There is
        // no blank check, so blank and null keys reach findTheme and get the themed style built
        // from the classic entry.
        if (StringsKt.equals(themeKey, "classic", true) || StringsKt.equals(themeKey, "default", true)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            if (isDarkMode) {
                gradientDrawable.setColor(Color.parseColor("#18181B"));
                gradientDrawable.setStroke((int) (1.0f * dp), Color.parseColor("#27272A"));
            } else {
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke((int) (1.0f * dp), Color.parseColor("#E4E4E7"));
            }
            gradientDrawable.setCornerRadii(radii);
            int parseColor = isDarkMode ? Color.parseColor("#FAF5FF") : Color.parseColor("#18181B");
            int parseColor2 = Color.parseColor(isDarkMode ? "#A1A1AA" : "#71717A");
            int parseColor3 = isDarkMode ? Color.parseColor("#E4E4E7") : Color.parseColor("#18181B");
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setCornerRadius(dp * 12.0f);
            gradientDrawable2.setColor(isDarkMode ? Color.parseColor("#27272A") : Color.parseColor("#F4F4F5"));
            int parseColor4 = isDarkMode ? Color.parseColor("#FAF5FF") : Color.parseColor("#18181B");
            int parseColor5 = isDarkMode ? Color.parseColor("#E4E4E7") : Color.parseColor("#18181B");
            int parseColor6 = isDarkMode ? Color.parseColor("#E4E4E7") : Color.parseColor("#18181B");
            int parseColor7 = Color.parseColor(isDarkMode ? "#3F3F46" : "#D4D4D8");
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            gradientDrawable3.setShape(GradientDrawable.OVAL);
            gradientDrawable3.setColor(isDarkMode ? Color.parseColor("#27272A") : Color.parseColor("#18181B"));
            // parseColor2 fills two slots. The final flag is false only in this neutral composer
            // branch; the other three BubbleStyle returns pass true.
            return new BubbleStyle(gradientDrawable, parseColor, parseColor2, parseColor2, parseColor3, gradientDrawable2, parseColor4, parseColor5, parseColor6, parseColor7, gradientDrawable3, false);
        } else {
            VipThemeInfo findTheme = findTheme(themeKey);
            GradientDrawable gradientDrawable3 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, findTheme.colors);
            gradientDrawable3.setCornerRadii(radii);
            // The outline is the second theme color at full strength, drawn over a diagonal
            // gradient of both colors.
            gradientDrawable3.setStroke((int) (1.5f * dp), findTheme.colors[1]);
            GradientDrawable gradientDrawable4 = new GradientDrawable();
            gradientDrawable4.setCornerRadius(dp * 12.0f);
            // Inner surfaces are translucent black overlays, alpha 0x20 and 0x28, so they darken
            // whatever gradient is behind them. The text colors are fixed dark values regardless
            // of night mode.
            gradientDrawable4.setColor(Color.parseColor("#20000000"));
            GradientDrawable gradientDrawable5 = new GradientDrawable();
            gradientDrawable5.setShape(GradientDrawable.OVAL);
            gradientDrawable5.setColor(Color.parseColor("#28000000"));
            return new BubbleStyle(gradientDrawable3, Color.BLACK, Color.parseColor("#1F2937"), Color.parseColor("#374151"), Color.BLACK, gradientDrawable4, Color.BLACK, Color.BLACK, Color.BLACK, Color.parseColor("#6B7280"), gradientDrawable5, true);
        }
    }

    public static BubbleStyle createPanelStyle(Context context, String themeKey) {
        boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        float dp = context.getResources().getDisplayMetrics().density;
        float radius = 18.0f * dp;
        float flatRadius = 6.0f * dp;
        // These radii flatten the bottom-right corner, the opposite of createComposerStyle.
        float[] radii = {radius, radius, radius, radius, flatRadius, flatRadius, radius, radius};
        // This is the only method in the class that checks for null explicitly, so a null key gets
        // the neutral style here and not the classic themed one.
        if (themeKey == null || StringsKt.isBlank(themeKey) || themeKey.equalsIgnoreCase("classic") || themeKey.equalsIgnoreCase("default")) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, isDarkMode ? new int[]{Color.parseColor("#2D333F"), Color.parseColor("#363D4A")} : new int[]{Color.parseColor("#F3F4F6"), Color.parseColor("#E5E7EB")});
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setStroke((int) (1.0f * dp), Color.parseColor(isDarkMode ? "#424A59" : "#CBD5E1"));
            int parseColor = Color.parseColor(isDarkMode ? "#F1F5F9" : "#181528");
            int parseColor2 = isDarkMode ? Color.parseColor("#94A3B8") : Color.parseColor("#64748B");
            int parseColor3 = Color.parseColor(isDarkMode ? "#93C5FD" : "#2563EB");
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setCornerRadius(dp * 12.0f);
            gradientDrawable2.setColor(isDarkMode ? Color.parseColor("#3D4553") : Color.parseColor("#E2E8F0"));
            int parseColor4 = Color.parseColor(isDarkMode ? "#5A6577" : "#94A3B8");
            GradientDrawable gradientDrawable5 = new GradientDrawable();
            gradientDrawable5.setShape(GradientDrawable.OVAL);
            gradientDrawable5.setColor(isDarkMode ? Color.parseColor("#3D4553") : Color.parseColor("#E2E8F0"));
            // parseColor fills the primary text slot and three later text slots.
            return new BubbleStyle(gradientDrawable, parseColor, parseColor2, parseColor2, parseColor3, gradientDrawable2, parseColor, parseColor, parseColor, parseColor4, gradientDrawable5, true);
        }
        VipThemeInfo findTheme = findTheme(themeKey);
        // The themed branch matches createComposerStyle's themed branch except for the corner
        // radii.
        GradientDrawable gradientDrawable3 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, findTheme.colors);
        gradientDrawable3.setCornerRadii(radii);
        gradientDrawable3.setStroke((int) (1.5f * dp), findTheme.colors[1]);
        GradientDrawable gradientDrawable4 = new GradientDrawable();
        gradientDrawable4.setCornerRadius(dp * 12.0f);
        gradientDrawable4.setColor(Color.parseColor("#20000000"));
        GradientDrawable gradientDrawable6 = new GradientDrawable();
        gradientDrawable6.setShape(GradientDrawable.OVAL);
        gradientDrawable6.setColor(Color.parseColor("#28000000"));
        return new BubbleStyle(gradientDrawable3, Color.BLACK, Color.parseColor("#1F2937"), Color.parseColor("#374151"), Color.BLACK, gradientDrawable4, Color.BLACK, Color.BLACK, Color.BLACK, Color.parseColor("#6B7280"), gradientDrawable6, true);
    }

    public static VipThemeInfo findTheme(String key) {
        VipThemeInfo vipThemeInfo;
        List list = THEMES;
        // A linear, case-insensitive scan over THEMES; the first match wins.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                vipThemeInfo = null;
                break;
            }
            vipThemeInfo = (VipThemeInfo) it.next();
            if (vipThemeInfo.key.equalsIgnoreCase(key)) {
                break;
            }
        }
        VipThemeInfo vipThemeInfo2 = vipThemeInfo;
        // With no match it returns index 5, the classic entry, so callers never get null. A null
        // key also lands here, because equalsIgnoreCase(null) is false.
        return vipThemeInfo2 == null ? (VipThemeInfo) list.get(5) : vipThemeInfo2;
    }

    public static boolean isDarkMode(Context context) {
        // Returns false for any night mode other than yes, including undefined.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void applyToolbarTheme(BaseActivity activity, MaterialToolbar toolbar, AppBarLayout appBarLayout, String ThemeKey) {
        // A full palette is built only to read its header fields.
        FullScreenThemePalette theme = createTheme(activity, ThemeKey);
        int headerTextColor = theme.headerTextColor;
        int headerIconTint = theme.headerIconTint;
        GradientDrawable headerBackground = theme.headerBackground;
        if (appBarLayout != null) {
            // Both elevations are set to 0 so no shadow separates the header from the content.
            appBarLayout.setElevation(0.0f);
        }
        toolbar.setElevation(0.0f);
        if (appBarLayout != null) {
            appBarLayout.setBackground(headerBackground);
        }
        // Exactly one view gets the header drawable: the app bar when it is present, with the
        // toolbar background cleared so the toolbar does not paint over it; otherwise the toolbar
        // itself.
        if (appBarLayout == null) {
            toolbar.setBackground(headerBackground);
        } else {
            toolbar.setBackground(null);
        }
        toolbar.setTitleTextColor(headerTextColor);
        toolbar.setSubtitleTextColor(theme.headerSubtitleColor);
        // Only an icon that is already set gets tinted, so a navigation icon assigned after this
        // call stays untinted.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(headerIconTint);
        }
        // The header drawable and the palette's statusBarColor are handed on last, after the views
        // are styled.
        AppSystemKt.applyHeaderBackground(activity, headerBackground, theme.statusBarColor);
    }
}
