package unnamed;

/**
 * One row of the country filter: display name, ISO code (null for "All Countries") and flag emoji.
 */
public final class CountryOption {
    public final String name;
    public final String code;
    public final String flag;

    public CountryOption(String name, String code, String flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }
}
