/*
 * Keeps the fragments of a ViewPager2-hosted adapter capped so that only the current page's
 * fragment is RESUMED and every other added fragment is STARTED. updateFragmentMaxLifecycle reads
 * the adapter's items, fragments and FragmentManager, builds one transaction holding every cap,
 * and runs it at once. primaryItemId remembers the last page that was made primary, so repeated
 * calls for the same page do nothing unless forced.
 */
package unnamed;

import android.view.ViewParent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MaxLifecycleEnforcer {
    public final PageFragmentAdapter adapter;
    public DataObserver adapterObserver;
    public MaxLifecycleObserver lifecycleObserver;
    public PageCallback pageChangeCallback;
    /**
     * -1 means no page has been made primary yet. Page positions are never negative, so the first
     * valid call always goes ahead.
     */
    public long primaryItemId = -1L;
    public ViewPager2 viewPager;

    public MaxLifecycleEnforcer(PageFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only a direct ViewPager2 parent is accepted. Any other parent is passed to
     * ErrorHelpers.fail, and null is returned only if that call returns.
     */
    public static ViewPager2 inferViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        ErrorHelpers.fail(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    /**
     * Pass true to rebuild the caps even when the current page has not changed, for example after
     * the fragments were replaced.
     */
    public final void updateFragmentMaxLifecycle(boolean invalidateItemIds) {
        PageFragmentAdapter adapter = this.adapter;
        List dataSet = adapter.items;
        TypefaceHolder store = adapter.eventDispatcher;
        LongSparseArray delegate = adapter.fragments;
        FragmentManager fragmentManager = adapter.fragmentManager;
        // Nothing is done once the FragmentManager has saved state, because transactions cannot be
        // committed then. Nothing is done while the pager is dragging or settling either (scroll
        // state other than 0).
        if (!fragmentManager.isStateSaved() && this.viewPager.getScrollState() == 0) {
            boolean isEmpty = delegate.size() == 0;
            if (!isEmpty) {
                if (dataSet.size() != 0) {
                    int currentItem = this.viewPager.getCurrentItem();
                    if (currentItem < dataSet.size()) {
                        // The fragment key is the page position itself: current item 2 looks up
                        // the fragment stored under key 2.
                        long itemId = (long) currentItem;
                        if (itemId != this.primaryItemId || invalidateItemIds) {
                            Fragment currentlyVisibleItem = (Fragment) delegate.get(itemId);
                            // If the current page has no added fragment, primaryItemId is left
                            // unchanged, so a later call retries.
                            if (currentlyVisibleItem != null && currentlyVisibleItem.isAdded()) {
                                this.primaryItemId = itemId;
                                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                                Fragment primaryFragment = null;
                                ArrayList postEvents = new ArrayList();
                                for (int i = 0; i < delegate.size(); i++) {
                                    long itemId2 = delegate.keyAt(i);
                                    Fragment fragment = (Fragment) delegate.valueAt(i);
                                    if (fragment.isAdded()) {
                                        if (itemId2 != this.primaryItemId) {
                                            transaction.setMaxLifecycle(fragment, LifecycleState.STARTED);
                                            ArrayList callbackEvents = new ArrayList();
                                            Iterator it = ((CopyOnWriteArrayList) store.value).iterator();
                                            if (it.hasNext()) {
                                                throw FipsMode.callbackError(it);
                                            }
                                            postEvents.add(callbackEvents);
                                        } else {
                                            primaryFragment = fragment;
                                        }
                                        // Only the primary fragment contributes menu items.
                                        fragment.setMenuVisibility(itemId2 == this.primaryItemId);
                                    }
                                }
                                // The primary fragment is raised to RESUMED in the same
                                // transaction that caps the others, so all changes apply together.
                                if (primaryFragment != null) {
                                    transaction.setMaxLifecycle(primaryFragment, LifecycleState.RESUMED);
                                    ArrayList callbackEvents = new ArrayList();
                                    Iterator it2 = ((CopyOnWriteArrayList) store.value).iterator();
                                    if (it2.hasNext()) {
                                        throw FipsMode.callbackError(it2);
                                    }
                                    postEvents.add(callbackEvents);
                                }
                                // An empty transaction is skipped. execSingleAction runs the
                                // transaction immediately instead of queuing it.
                                if (!transaction.mOps.isEmpty()) {
                                    // A transaction already marked for the back stack is only
                                    // logged and is not executed.
                                    if (transaction.mAddToBackStack) {
                                        Logger3.i("This transaction is already being added to the back stack");
                                    } else {
                                        transaction.mManager.execSingleAction(transaction, false);
                                        // Event lists are dispatched in reverse order of
                                        // collection, so the primary fragment's list, added last,
                                        // goes first.
                                        Collections.reverse(postEvents);
                                        Iterator it3 = postEvents.iterator();
                                        while (it3.hasNext()) {
                                            TypefaceHolder.dispatchPostEvents((List) it3.next());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
