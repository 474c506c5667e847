/*
 * Adapts a platform View.AccessibilityDelegate to the object in field a. Each callback is
 * forwarded to one of a's methods with the same arguments, and results are returned as they come,
 * except the node provider, which is unwrapped. Node-info setup also copies several per-view
 * accessibility properties onto the node, then adds the actions stored under the view's
 * tag_accessibility_actions tag.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.melroza.gc365.R;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class p1 extends View.AccessibilityDelegate {
    public final r1 a;

    public p1(r1 delegate) {
        this.a = delegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.a.a(view, accessibilityEvent);
    }

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        // Returns the d field of what a.b gives, cast to a platform provider; a null from b
        // returns null, and the view then keeps its default provider behaviour.
        kw0 provider = this.a.b(view);
        return provider != null ? (AccessibilityNodeProvider) provider.d : null;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.a.c(view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        b2 builder = new b2(accessibilityNodeInfo);
        WeakHashMap viewMap = lv2.a;
        // Screen-reader focus, heading, pane title and state description are set on the node
        // before a.d runs with the wrapped node.
        accessibilityNodeInfo.setScreenReaderFocusable(fv2.d(view));
        accessibilityNodeInfo.setHeading(fv2.c(view));
        accessibilityNodeInfo.setPaneTitle((CharSequence) fv2.b(view));
        CharSequence charSequence = (CharSequence) hv2.a(view);
        int i = om.a;
        accessibilityNodeInfo.setStateDescription(charSequence);
        this.a.d(view, builder);
        accessibilityNodeInfo.getText();

        // Actions come from a List stored under the tag, and a missing tag means none are added.
        // Each element is cast to y1 and handed to the wrapper in list order.
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        for (int index = 0; index < list.size(); index++) {
            builder.b((y1) list.get(index));
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.a.e(view, accessibilityEvent);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.a.f(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        return this.a.g(view, i, bundle);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int i) {
        this.a.h(view, i);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.a.i(view, accessibilityEvent);
    }
}
