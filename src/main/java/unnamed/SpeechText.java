/*
 * Strips markdown from text before it is spoken, with one regex pass for each kind of markup; the
 * order of the passes matters.
 */
package unnamed;

/**
 * Text cleanup before speech: markdown marks, code fences and links are reduced to the words a
 * listener should hear.
 */
public final class SpeechText {
    private SpeechText() {
    }

    /** Drops markdown emphasis, headers, list bullets and link targets, then collapses spaces. */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        String clean = text.replaceAll("```[\\s\\S]*?```", " ");
        // Runs before the character strip, so "**Hi** [docs](x)" becomes "**Hi** docs" here and
        // "Hi docs" after the next two passes.
        clean = clean.replaceAll("\\[([^\\]]*)\\]\\([^)]*\\)", "$1");
        clean = clean.replaceAll("(?m)^\\s*(#+|[-*•]|\\d+\\.)\\s+", "");
        clean = clean.replaceAll("[*_`#>~]", "");
        return clean.replaceAll("\\s+", " ").trim();
    }
}
