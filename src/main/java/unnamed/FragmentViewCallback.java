/*
 * Fragment lifecycle callback that waits for the view of one particular fragment to be created,
 * then calls e0 on the t argument with itself and adds the new view to the held FrameLayout
 * through FragmentPageAdapter.addViewToContainer.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class FragmentViewCallback extends MathUtils {
    public final androidx.fragment.app.l fragment;
    public final FrameLayout container;

    public FragmentViewCallback(FragmentPageAdapter adapter, androidx.fragment.app.l lVar, FrameLayout frameLayout) {
        this.fragment = lVar;
        this.container = frameLayout;
    }

    @Override
    public final void onFragmentViewCreated(androidx.fragment.app.t tVar, androidx.fragment.app.l lVar, View view) {
        // Checked by reference, so view-created events for any other fragment are ignored.
        if (lVar == this.fragment) {
            tVar.e0(this);
            FragmentPageAdapter.addViewToContainer(view, this.container);
        }
    }
}
