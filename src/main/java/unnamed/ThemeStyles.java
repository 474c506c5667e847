/*
 * Holds the fixed lists of color and font choices, plus three static helpers that turn a stored
 * choice string into a view background, a readable text color or a Typeface. Each helper falls
 * back instead of throwing. A bad background becomes the first palette color, a bad contrast input
 * is treated as dark gray, and an unknown font id becomes sans-serif. applyBackground and
 * contrastTextColor strip the "linear:" prefix and split on commas in the same way, so both read a
 * gradient spec alike.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared theme configuration: the selectable color and font options, plus
 * helpers to apply them to views/text.
 *
 * <p>Color values are either a flat hex ("#RRGGBB") or a gradient spec
 * "linear:#RRGGBB,#RRGGBB". Font values are short ids resolved to a Typeface.
 */
public abstract class ThemeStyles {

    /**
     * Eighteen entries in display order. The first fifteen are flat hex values with false as the
     * third argument. The last three use the "linear:" gradient form with true.
     */
    public static final List<PulseColorItem> colorOptions = CollectionsKt.listOf(new PulseColorItem[]{
            new PulseColorItem("#7C3AED", "Ultraviolet", false),
            new PulseColorItem("#2563EB", "Royal Blue", false),
            new PulseColorItem("#059669", "Emerald Green", false),
            new PulseColorItem("#DC2626", "Crimson Red", false),
            new PulseColorItem("#EA580C", "Sunset Orange", false),
            new PulseColorItem("#D97706", "Amber Glow", false),
            new PulseColorItem("#0D9488", "Deep Teal", false),
            new PulseColorItem("#581C87", "Dark Indigo", false),
            new PulseColorItem("#BE123C", "Ruby Rose", false),
            new PulseColorItem("#E11D48", "Magenta Neon", false),
            new PulseColorItem("#0F172A", "Midnight Slate", false),
            new PulseColorItem("#18181B", "Jet Black", false),
            new PulseColorItem("#3B82F6", "Sky Blue", false),
            new PulseColorItem("#10B981", "Bright Mint", false),
            new PulseColorItem("#F59E0B", "Warm Amber", false),
            new PulseColorItem("linear:#FF416C,#FF4B2B", "Sunset Blaze", true),
            new PulseColorItem("linear:#2193B0,#6DD5ED", "Ocean Breeze", true),
            new PulseColorItem("linear:#8A2387,#E94057", "Cosmic Berry", true)
    });

    /**
     * Twelve entries. Each first string except "default" matches its own case in typefaceFor, and
     * "default" falls through to sans-serif.
     */
    public static final List<PulseFontItem> fontOptions = CollectionsKt.listOf(new PulseFontItem[]{
            new PulseFontItem("default", "Modern Sans", "Clean"),
            new PulseFontItem("serif", "Classic Serif", "Elegant"),
            new PulseFontItem("mono", "Code Mono", "System"),
            new PulseFontItem("casual", "Casual Script", "Casual"),
            new PulseFontItem("cursive", "Handwritten", "Notes"),
            new PulseFontItem("condensed", "Bold Condensed", "IMPACT"),
            new PulseFontItem("heavy", "Heavy Black", "BOLD"),
            new PulseFontItem("light", "Minimal Light", "Light"),
            new PulseFontItem("thin", "Clean Thin", "Thin"),
            new PulseFontItem("medium", "Editorial", "Press"),
            new PulseFontItem("smallcaps", "Display Caps", "STYLE"),
            new PulseFontItem("condensed_light", "Condensed Light", "Air")
    });

    /** Apply a color spec (flat or "linear:..." gradient) to a view's background. */
    public static void applyBackground(View view, String colorSpec) {
        // Null or whitespace-only specs get #7C3AED, the same value as the first palette entry.
        if (colorSpec == null || StringsKt.isBlank(colorSpec)) {
            view.setBackgroundColor(Color.parseColor("#7C3AED"));
            return;
        }
        if (colorSpec.startsWith("linear:")) {
            // The spec is split on every comma with no limit, so "linear:#FF416C,#FF4B2B" gives
            // two stops. Each stop is trimmed, and one that fails to parse is dropped instead of
            // stopping the loop.
            List<String> parts = StringsKt.split(
                    StringsKt.removePrefix(colorSpec, "linear:"),
                    new String[]{","}, false, 0);
            ArrayList<Integer> colors = new ArrayList<>();
            for (String s : parts) {
                try {
                    colors.add(Color.parseColor(StringsKt.trim(s).toString()));
                } catch (Exception ignored) {
                    // skip invalid stop
                }
            }
            // With fewer than two valid stops, control falls through to the flat parse below. That
            // parse sees the whole string, including "linear:", so it throws and the fallback
            // color is used.
            if (colors.size() >= 2) {
                // The gradient runs from top-left to bottom-right, with the stops in the order
                // they were written.
                view.setBackground(new GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        CollectionsKt.toIntArray(colors)));
                return;
            }
        }
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a fixed set of color names. Anything
        // else throws and is replaced with the default purple.
        try {
            view.setBackgroundColor(Color.parseColor(colorSpec));
        } catch (Exception e) {
            view.setBackgroundColor(Color.parseColor("#7C3AED"));
        }
    }

    /** Returns white, or a near-black text color when the theme color is light. */
    public static int contrastTextColor(String colorSpec) {
        int fallback = Color.WHITE;
        // Null or blank specs return white without any parsing.
        if (colorSpec == null || StringsKt.isBlank(colorSpec)) return fallback;
        int bg;
        if (colorSpec.startsWith("linear:")) {
            List<String> parts = StringsKt.split(
                    StringsKt.removePrefix(colorSpec, "linear:"),
                    new String[]{","}, false, 0);
            // Only the first stop decides the contrast, so for "linear:#2193B0,#6DD5ED" only
            // #2193B0 is measured.
            String first = (String) CollectionsKt.firstOrNull(parts);
            try {
                bg = Color.parseColor(first != null ? StringsKt.trim(first).toString() : null);
            } catch (Exception e) {
                // An unparseable color counts as dark gray, whose luminance is far below the
                // threshold, so it gets white text.
                bg = Color.DKGRAY;
            }
        } else {
            try {
                bg = Color.parseColor(colorSpec);
            } catch (Exception e) {
                bg = Color.DKGRAY;
            }
        }
        // Luminance runs from 0 for black to 1 for white. Above 0.6 the text becomes near-black
        // #111827. For example, #F59E0B measures about 0.44 and keeps white, while #FFFFFF
        // measures 1.0 and gets #111827.
        return ColorUtils.calculateLuminance(bg) > 0.6 ? Color.parseColor("#111827") : fallback;
    }

    /** Resolve a short font id to a Typeface. */
    public static Typeface typefaceFor(String fontId) {
        String id = fontId;
        if (id != null) {
            // Trimming here and lowercasing with Locale.ROOT below make " Serif " and "SERIF" hit
            // the same case on any device locale.
            id = StringsKt.trim(id).toString();
        }
        if (id != null) {
            switch (id.toLowerCase(Locale.ROOT)) {
                case "serif": return Typeface.SERIF;
                case "mono": return Typeface.MONOSPACE;
                // Only this case asks for the bold style; every other created family uses NORMAL.
                case "condensed": return Typeface.create("sans-serif-condensed", Typeface.BOLD);
                case "cursive": return Typeface.create("cursive", Typeface.NORMAL);
                case "casual": return Typeface.create("casual", Typeface.NORMAL);
                case "light": return Typeface.create("sans-serif-light", Typeface.NORMAL);
                case "heavy": return Typeface.create("sans-serif-black", Typeface.NORMAL);
                case "thin": return Typeface.create("sans-serif-thin", Typeface.NORMAL);
                case "medium": return Typeface.create("sans-serif-medium", Typeface.NORMAL);
                case "condensed_light": return Typeface.create("sans-serif-condensed-light", Typeface.NORMAL);
                case "smallcaps": return Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
                default: break;
            }
        }
        // Null, blank, "default" and any unmatched id all end here.
        return Typeface.SANS_SERIF;
    }
}
