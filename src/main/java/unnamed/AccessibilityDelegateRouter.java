/*
 * Routes accessibility callbacks for RecyclerView item views. Each callback first looks up a
 * per-view delegate in a weak map keyed by the host view. When one is found, it handles the call;
 * otherwise the call goes to the inherited delegate or super. Node-info setup and action handling
 * first check the RecyclerView held by RecyclerAccessibilityHolder: only when it has no pending
 * adapter updates and has a layout manager does the layout manager add item details or the item
 * delegate get to act.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateRouter extends AccessibilityDelegateBase {
   /**
    * Keys are host views and values are AccessibilityDelegateBase instances; weak keys let an
    * entry disappear once its view is no longer strongly reachable. A lookup returning null means
    * "use the default path".
    */
   public final WeakHashMap delegatesByView = new WeakHashMap();
   public final RecyclerAccessibilityHolder recyclerHolder;

   public AccessibilityDelegateRouter(RecyclerAccessibilityHolder recyclerHolder) {
      this.recyclerHolder = recyclerHolder;
   }

   @Override
   public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      // A non-null entry takes over the whole event; the default delegate is not also consulted.
      Object original = this.delegatesByView.get(host);
      if(original != null) {
         return ((AccessibilityDelegateBase)original).dispatchPopulateAccessibilityEvent(host, event);
      } else {
         return this.delegate.dispatchPopulateAccessibilityEvent(host, event);
      }
   }

   @Override
   public ComponentBridge getAccessibilityNodeProvider(View host) {
      Object original = this.delegatesByView.get(host);
      if(original != null) {
         return ((AccessibilityDelegateBase)original).getAccessibilityNodeProvider(host);
      } else {
         // Without a per-view delegate, the provider comes from the inherited implementation,
         // which may be null.
         ComponentBridge provider = super.getAccessibilityNodeProvider(host);
         return provider;
      }
   }

   @Override
   public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      Object original = this.delegatesByView.get(host);
      if(original != null) {
         ((AccessibilityDelegateBase)original).onInitializeAccessibilityEvent(host, event);
      } else {
         super.onInitializeAccessibilityEvent(host, event);
      }
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View host, NodeInfoBuilder info) {
      // The raw platform node is unwrapped here because the default delegate's path is given the
      // AccessibilityNodeInfo, while a per-view delegate gets the wrapper.
      AccessibilityNodeInfo node = info.node;
      RecyclerAccessibilityHolder holder = this.recyclerHolder;
      RecyclerView recyclerView = holder.recyclerView;
      RecyclerView layoutRecyclerView = holder.recyclerView;
      // While adapter updates are pending, item positions may not match the data, so item-level
      // info is skipped and only the default delegate fills the node.
      if(!recyclerView.hasPendingAdapterUpdates() && layoutRecyclerView.getLayoutManager() != null) {
         // The layout manager writes its item info first, so a per-view delegate or the default
         // delegate runs afterwards and can add to it.
         layoutRecyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
         Object original = this.delegatesByView.get(host);
         if(original != null) {
            ((AccessibilityDelegateBase)original).onInitializeAccessibilityNodeInfo(host, info);
         } else {
            this.delegate.onInitializeAccessibilityNodeInfo(host, node);
         }
      } else {
         this.delegate.onInitializeAccessibilityNodeInfo(host, node);
      }
   }

   @Override
   public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      Object original = this.delegatesByView.get(host);
      if(original != null) {
         ((AccessibilityDelegateBase)original).onPopulateAccessibilityEvent(host, event);
      } else {
         super.onPopulateAccessibilityEvent(host, event);
      }
   }

   @Override
   public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
      Object original = this.delegatesByView.get(host);
      if(original != null) {
         return ((AccessibilityDelegateBase)original).onRequestSendAccessibilityEvent(host, child, event);
      } else {
         return this.delegate.onRequestSendAccessibilityEvent(host, child, event);
      }
   }

   @Override
   public boolean performAccessibilityAction(View host, int action, Bundle args) {
      RecyclerAccessibilityHolder holder = this.recyclerHolder;
      RecyclerView recyclerView = holder.recyclerView;
      RecyclerView layoutRecyclerView = holder.recyclerView;
      // This gate matches the one in onInitializeAccessibilityNodeInfo; while updates are pending,
      // the action goes straight to super.
      if(!recyclerView.hasPendingAdapterUpdates() && layoutRecyclerView.getLayoutManager() != null) {
         Object original = this.delegatesByView.get(host);
         boolean handled;
         if(original != null) {
            handled = ((AccessibilityDelegateBase)original).performAccessibilityAction(host, action, args);
         } else {
            handled = super.performAccessibilityAction(host, action, args);
         }

         // A handled action returns true at once; an unhandled one ends with false.
         if(handled) {
            return true;
         }
         RecyclerView.Recycler recycler = layoutRecyclerView.getLayoutManager().mRecyclerView.mRecycler;
         return false;
      } else {
         return super.performAccessibilityAction(host, action, args);
      }
   }

   @Override
   public void sendAccessibilityEvent(View host, int eventType) {
      Object original = this.delegatesByView.get(host);
      if(original != null) {
         ((AccessibilityDelegateBase)original).sendAccessibilityEvent(host, eventType);
      } else {
         super.sendAccessibilityEvent(host, eventType);
      }
   }

   @Override
   public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
      Object original = this.delegatesByView.get(host);
      if(original != null) {
         ((AccessibilityDelegateBase)original).sendAccessibilityEventUnchecked(host, event);
      } else {
         super.sendAccessibilityEventUnchecked(host, event);
      }
   }
}
