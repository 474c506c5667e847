/*
 * Subclass that adds no state and passes its three values straight to CountryItem.
 */
package unnamed;

/**
 * One row of the country filter: display name, ISO code (null for "All Countries") and flag emoji.
 * It is a CountryItem, which the filter's pick (CaseDispatcher kind 4) and search read.
 */
public final class CountryOption extends CountryItem {

    public CountryOption(String name, String code, String flag) {
        super(name, code, flag);
    }
}
