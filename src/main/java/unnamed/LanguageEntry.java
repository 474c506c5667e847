package unnamed;

/**
 * One language a message can be translated into: its code, English name and flag.
 */
public final class LanguageEntry {
    public final String code;
    public final String name;
    public final String flag;

    public LanguageEntry(String code, String name, String flag) {
        this.code = code;
        this.name = name;
        this.flag = flag;
    }
}
