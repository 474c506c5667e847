/*
 * Immutable holder that does no checks on its three values. It is left non-final so CountryOption
 * can extend it.
 */
package unnamed;

/**
 * One country choice: its name, its code (the dial code in the phone pickers, the country code in
 * filters; null for "any country") and its flag emoji.
 */
public class CountryItem {
    public final String name;
    public final String code;
    public final String flag;

    public CountryItem(String name, String code, String flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }
}
