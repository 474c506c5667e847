/*
 * Wraps a platform View.AccessibilityDelegate and forwards most accessibility callbacks to it
 * unchanged. Each instance also builds an AccessibilityDelegateAdapter around itself in the
 * constructor. performAccessibilityAction runs a three-stage chain: first the actions stored in
 * the view's tag list, then the wrapped delegate, and finally a clickable-span lookup that uses
 * spans kept in another view tag.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.melroza.gc365.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * Plain platform delegate shared by every instance made with the no-argument constructor.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    /**
     * Created once per instance with a reference back to this object, so it can reach the
     * forwarding methods below.
     */
    public final AccessibilityDelegateAdapter bridge;

    public AccessibilityDelegateCompat(View.AccessibilityDelegate accessibilityDelegate) {
        this.delegate = accessibilityDelegate;
        this.bridge = new AccessibilityDelegateAdapter(this);
    }

    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * Returns null when the helper finds no platform provider; otherwise the provider is wrapped
     * in a ComponentBridge built with tag byte 4.
     */
    public ComponentBridge getAccessibilityNodeProvider(View view) {
        AccessibilityNodeProvider accessibilityNodeProvider = AccessibilityDelegateCompatHelper.getAccessibilityNodeProvider(this.delegate, view);
        if (accessibilityNodeProvider != null) {
            return new ComponentBridge(accessibilityNodeProvider, (byte) 4);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoBuilder nodeInfoBuilder) {
        // Hands the delegate the platform AccessibilityNodeInfo held inside the builder, so
        // changes the delegate makes land on that node.
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfoBuilder.nodeInfo);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    /**
     * Only the first tagged action whose id equals i is looked at, and the loop stops there. Its
     * filter result becomes the answer. A false result, a null filter, or no match falls through
     * to the wrapped delegate. If that also returns false, the clickable-span path is tried.
     */
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        boolean performAccessibilityAction = false;
        // A view without the tag is treated as having no custom actions, so the loop is skipped.
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        for (int index = 0; index < list.size(); index++) {
            AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) list.get(index);
            if (accessibilityActionCompat.getId() != i) {
                continue;
            }
            Class cls = accessibilityActionCompat.viewClass;
            ViewPredicate viewPredicate = accessibilityActionCompat.filter;
            if (viewPredicate != null) {
                if (cls != null) {
                    // The argument instance can never be used here; the failure is only logged.
                    try {
                        if (cls.getDeclaredConstructor().newInstance() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    } catch (Exception e) {
                        Log.e("A11yActionCompat",
                                "Failed to execute command with argument class ViewCommandArgument: "
                                .concat(cls.getName()), e);
                    }
                }
                // The predicate's result on this view decides whether the action counts as
                // performed.
                performAccessibilityAction = viewPredicate.test(view);
            }
            // Stops at the first matching id even when that action has no filter, so a later
            // action with the same id is never consulted.
            break;
        }
        // Falls back to the platform delegate's own handling when no tagged action claimed the id.
        if (!performAccessibilityAction) {
            performAccessibilityAction = AccessibilityDelegateCompatHelper.performAccessibilityAction(this.delegate, view, i, bundle);
        }
        // The span path needs three things: the action still unhandled, the id equal to the
        // clickable-span action, and a non-null bundle carrying the span id.
        return (!performAccessibilityAction) && i == R.id.accessibility_action_clickable_span && bundle != null ? onPerformActionForClickableSpan(view, bundle) : performAccessibilityAction;
    }

    /**
     * Finds a span by the id in the bundle and clicks it only if it still appears in the view's
     * current accessibility text. For example, a span stored under key 3 is clicked only if
     * ACCESSIBILITY_CLICKABLE_SPAN_ID is 3, its weak reference has not been cleared, and it equals
     * one of the ClickableSpans in that text.
     */
    private boolean onPerformActionForClickableSpan(View view, Bundle bundle) {
        // A missing id yields -1, which normally finds no entry in the sparse array, so the method
        // returns false.
        int i = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
        SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
        WeakReference weakReference = sparseArray != null ? (WeakReference) sparseArray.get(i) : null;
        ClickableSpan clickableSpan = weakReference != null ? (ClickableSpan) weakReference.get() : null;
        if (clickableSpan == null) {
            return false;
        }
        // A fresh node is built so the check runs against the text the view exposes now, not the
        // text it had when the span was recorded.
        AccessibilityNodeInfo createAccessibilityNodeInfo = view.createAccessibilityNodeInfo();
        ClickableSpan[] clickableSpanArr = null;
        CharSequence text = createAccessibilityNodeInfo.getText();
        // Only Spanned text can carry spans. Plain text leaves the array null and the method
        // returns false.
        if (text instanceof Spanned) {
            clickableSpanArr = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        }
        if (clickableSpanArr != null && clickableSpanArr.length > 0) {
            int i2 = 0;
            while (true) {
                if (i2 >= clickableSpanArr.length) {
                    break;
                } else if (clickableSpan.equals(clickableSpanArr[i2])) {
                    clickableSpan.onClick(view);
                    return true;
                } else {
                    i2++;
                }
            }
        }
        return false;
    }

    public void sendAccessibilityEvent(View view, int i) {
        this.delegate.sendAccessibilityEvent(view, i);
    }

    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }

    /**
     * Uses the shared DEFAULT_DELEGATE, so all forwarding falls through to stock platform
     * behaviour.
     */
    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }
}
