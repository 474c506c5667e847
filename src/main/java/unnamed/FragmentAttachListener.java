/*
 * Single-method callback that is handed a Fragment when one is reported as attached.
 */
package unnamed;

public interface FragmentAttachListener {
   void onFragmentAttached(androidx.fragment.app.Fragment fragment);
}
