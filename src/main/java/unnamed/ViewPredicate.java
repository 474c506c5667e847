/*
 * Single-method test that reports whether a given View meets a condition.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {

    boolean test(View view);
    
}
