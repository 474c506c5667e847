/*
 * Passes the fragment and message unchanged to FragmentStateException.
 */
package unnamed;

public final class ChatFragmentFactory extends FragmentStateException {
    public ChatFragmentFactory(androidx.fragment.app.Fragment impl, String formatStrData) {
        super(impl, formatStrData);
    }
}
