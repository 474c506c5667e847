/*
 * Bundles the six parts of one assistant query into a single immutable value, so each skill
 * fetcher gets them in one argument. Every field is set once in the constructor and never changes.
 */
package unnamed;

import com.melroza.gc365.util.DetectedLangProfile;

/**
 * One assistant query as the skill fetchers read it: the lowercased text, the raw query, its
 * regional-script part, the detected language, and the entity and term the lookups aim at.
 */
public final class SkillData {
    public final String text;
    public final String query;
    public final String regionalText;
    public final DetectedLangProfile langProfile;
    public final String entity;
    public final String term;

    public SkillData(String text, String query, String regionalText, DetectedLangProfile langProfile, String entity, String term) {
        this.text = text;
        this.query = query;
        this.regionalText = regionalText;
        this.langProfile = langProfile;
        this.entity = entity;
        this.term = term;
    }
}
