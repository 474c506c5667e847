/*
 * Converts a regex match to display text by taking its first capturing group and passing it
 * through AiSkillsEngine.stripHtml. Both kinds share this path. A pattern with no capturing group
 * makes get(1) throw, and a group that did not take part yields an empty string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Maps one search-result match to plain text: its first group with the HTML stripped. Kind 0 is
 * used for result titles, kind 1 for result snippets.
 */
public final class ResultTextMapper implements Function1<MatchResult, String> {
    public final byte kind;

    public ResultTextMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String invoke(MatchResult match) {
        switch (kind) {
            case 0:
            default:
                return AiSkillsEngine.stripHtml(match.getGroupValues().get(1));
        }
    }
}
