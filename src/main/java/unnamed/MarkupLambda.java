package unnamed;

import android.graphics.Typeface;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

/**
 * Builds fresh span lists for MarkdownFormatter (a span can cover only one range, so each call
 * makes new ones): 20 underline, 21 and 22 italic, 23 and 25 strikethrough, 24 code block, 26
 * inline code, 27 heading, 28 blockquote, 29 bold italic. Kind 19 builds the whole-word,
 * case-insensitive patterns of MarkdownFormatter.profanityWords.
 */
public final class MarkupLambda implements Function0 {
    public final byte kind;

    public MarkupLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19: {
                List<Pattern> rules = new ArrayList<>();
                for (String word : MarkdownFormatter.profanityWords) {
                    rules.add(Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(word) + "(?![\\p{L}\\p{N}])", Pattern.CASE_INSENSITIVE));
                }
                return rules;
            }
            case 20:
                return Arrays.asList(new UnderlineSpan());
            case 21:
            case 22:
                return Arrays.asList(new StyleSpan(Typeface.ITALIC));
            case 24:
            case 26:
                return Arrays.asList(new TypefaceSpan("monospace"), new BackgroundColorSpan(0x33808080));
            case 27:
                return Arrays.asList(new StyleSpan(Typeface.BOLD), new RelativeSizeSpan(1.2f));
            case 28:
                return Arrays.asList(new StyleSpan(Typeface.ITALIC), new ForegroundColorSpan(0xFF808080));
            case 29:
                return Arrays.asList(new StyleSpan(Typeface.BOLD_ITALIC));
            default:
                return Arrays.asList(new StrikethroughSpan());
        }
    }
}
