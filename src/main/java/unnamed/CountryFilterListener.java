/*
 * Kotlin two-argument callback that applies a country filter to the community feed: it sets the
 * label, stores the code, then reloads.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the country picked in CountryFilterSheet (name, code; both null for "All Countries")
 * and reloads the community feed with that country code (kind 1); the feed's label shows the name.
 */
public final class CountryFilterListener implements Function2 {
    public final CommunityFragment fragment;
    public final byte kind;

    public CountryFilterListener(CommunityFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name, Object code) {
        this.fragment.requireBinding().tvCountryFilterLabel.setText(name != null ? (String) name : "All countries");
        // The code is stored before loadPosts so the reload already uses it; a null code is passed
        // through unchanged.
        this.fragment.setCountryCode((String) code);
        this.fragment.loadPosts(true);
        return Unit.INSTANCE;
    }
}
