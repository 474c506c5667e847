/*
 * All fields are final. label is built once in the constructor as flag, one space, then name, so a
 * flag F and the name Spanish give "F Spanish".
 */
package unnamed;

/**
 * One language messages and call subtitles can be translated into: its code, English name, flag,
 * the label shown in pickers (flag and name) and the name in its own script.
 */
public final class LanguageEntry {
    public final String code;
    public final String name;
    public final String flag;
    public final String label;
    public final String nativeName;

    public LanguageEntry(String code, String name, String flag, String nativeName) {
        this.code = code;
        this.name = name;
        this.flag = flag;
        this.label = flag + " " + name;
        this.nativeName = nativeName;
    }
}
