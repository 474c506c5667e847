/*
 * An immutable holder of three strings set once in the constructor; the getters return the fields
 * exactly as given, with no null checks or trimming, so callers see what the suggestion list was
 * built with.
 */
package unnamed;

/**
 * One suggested prompt for the AI chat: an icon (may be empty), the short title shown on the chip
 * and the full prompt text that is sent.
 */
public final class PromptSuggestion {
    public final String icon;
    public final String title;
    public final String prompt;

    public PromptSuggestion(String icon, String title, String prompt) {
        this.icon = icon;
        this.title = title;
        this.prompt = prompt;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getTitle() {
        return title;
    }

    public final String getPrompt() {
        return prompt;
    }
}
