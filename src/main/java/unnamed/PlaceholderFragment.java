/*
 * A Fragment subclass with no members, so it keeps Fragment's default behaviour and supplies no
 * view.
 */
package unnamed;

public final class PlaceholderFragment extends androidx.fragment.app.Fragment { }
