/*
 * Adapts data-change notifications to one of three targets chosen by kind. Kind 0 refreshes a
 * RefreshTarget for every kind of change. Kind 1 drives a RecyclerView's own adapter-update queue,
 * and any other kind calls ChangeCallback.onDataChanged. For a RecyclerView, range events become
 * update ops in mAdapterHelper.pendingUpdates. Only the first op queued in a batch schedules a
 * dispatch, so later ops ride on the same layout pass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewUpdateCallback extends DataChangeObserver {
   public final byte kind;
   public final Object target;

   public RecyclerViewUpdateCallback(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
         ((RefreshTarget)target).refresh(true);
         return;
         case 1: {
            RecyclerView view = (RecyclerView)target;
            // Changing adapter data during layout or scroll is rejected before any state is
            // touched.
            view.assertNotInLayoutOrScroll(null);
            view.mState.mStructureChanged = true;
            view.processDataSetCompletelyChanged(true);
            // A layout is requested only when no ops are queued, because queuing the first op
            // already scheduled a dispatch through dispatchUpdate.
            if (!view.mAdapterHelper.hasPendingUpdates()) {
               view.requestLayout();
            }
            return;
         }
         default:
         ((ChangeCallback)target).onDataChanged();
      }
   }

   @Override
   public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
         this.onChanged();
         return;
         case 1: {
            RecyclerView view = (RecyclerView)target;
            view.assertNotInLayoutOrScroll(null);
            AdapterUpdateHelper helper = view.mAdapterHelper;
            ArrayList pendingUpdates = helper.pendingUpdates;
            // Empty ranges queue nothing. Op type 4 is update, 1 is insert, 2 is remove and 8 is
            // move. Each is also ORed into existingUpdateTypes as a bitmask.
            if (itemCount >= 1) {
               pendingUpdates.add(helper.obtainUpdateOp(4, positionStart, itemCount, payload));
               helper.existingUpdateTypes |= 4;
               // Dispatch happens only when the queue goes from empty to one op. For example,
               // three inserts before layout give sizes 1, 2 and 3, and only the first insert
               // schedules work.
               if (pendingUpdates.size() == 1) {
                  this.dispatchUpdate();
               }
            }

            return;
         }
         default:
         ((ChangeCallback)target).onDataChanged();
      }
   }

   @Override
   public final void onItemRangeInserted(int positionStart, int itemCount) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
         this.onChanged();
         return;
         case 1: {
            RecyclerView view = (RecyclerView)target;
            view.assertNotInLayoutOrScroll(null);
            AdapterUpdateHelper helper = view.mAdapterHelper;
            ArrayList pendingUpdates = helper.pendingUpdates;
            if (itemCount >= 1) {
               pendingUpdates.add(helper.obtainUpdateOp(1, positionStart, itemCount, null));
               helper.existingUpdateTypes |= 1;
               if (pendingUpdates.size() == 1) {
                  this.dispatchUpdate();
               }
            }

            return;
         }
         default:
         ((ChangeCallback)target).onDataChanged();
      }
   }

   @Override
   public final void onItemRangeMoved(int fromPosition, int toPosition) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
         this.onChanged();
         return;
         case 1: {
            RecyclerView view = (RecyclerView)target;
            view.assertNotInLayoutOrScroll(null);
            AdapterUpdateHelper helper = view.mAdapterHelper;
            ArrayList pendingUpdates = helper.pendingUpdates;
            // A move to the same position is ignored. Here the third op argument carries
            // toPosition rather than an item count.
            if (fromPosition != toPosition) {
               pendingUpdates.add(helper.obtainUpdateOp(8, fromPosition, toPosition, null));
               helper.existingUpdateTypes |= 8;
               if (pendingUpdates.size() == 1) {
                  this.dispatchUpdate();
               }
            }

            return;
         }
         default:
         ((ChangeCallback)target).onDataChanged();
      }
   }

   @Override
   public final void onItemRangeRemoved(int positionStart, int itemCount) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
         this.onChanged();
         return;
         case 1: {
            RecyclerView view = (RecyclerView)target;
            view.assertNotInLayoutOrScroll(null);
            AdapterUpdateHelper helper = view.mAdapterHelper;
            ArrayList pendingUpdates = helper.pendingUpdates;
            if (itemCount >= 1) {
               pendingUpdates.add(helper.obtainUpdateOp(2, positionStart, itemCount, null));
               helper.existingUpdateTypes |= 2;
               if (pendingUpdates.size() == 1) {
                  this.dispatchUpdate();
               }
            }

            return;
         }
         default:
         ((ChangeCallback)target).onDataChanged();
      }
   }

   @Override
   public void onStateRestorationPolicyChanged() {
      // Only the RecyclerView kind reacts. A layout is requested only when saved state is still
      // pending and the adapter now allows it to be restored.
      switch(this.kind) {
         case 1: {
            RecyclerView view = (RecyclerView)this.target;
            if (view.mPendingSavedState != null) {
               RecyclerView.Adapter adapter = view.mAdapter;
               if (adapter != null && adapter.canRestoreState()) {
                  view.requestLayout();
               }
            }
            return;
         }
         default:
         return;
      }
   }

   /**
    * Casts target to RecyclerView, so it must be called only from kind-1 branches.
    */
   public void dispatchUpdate() {
      RecyclerView view = (RecyclerView)this.target;
      // A fixed-size, attached view with animation posting enabled gets the child update posted
      // for the next animation frame. Otherwise the update is flagged to run during measure and a
      // full layout is requested.
      if (RecyclerView.POST_UPDATES_ON_ANIMATION && view.mHasFixedSize && view.mIsAttached) {
         ChildViewsUpdater updater = view.mUpdateChildViewsRunnable;
         WeakHashMap viewMap = ViewCompatRegistry.viewMap;
         ViewPostCompat.postOnAnimation(view, updater);
         return;
      }
      view.mAdapterUpdateDuringMeasure = true;
      view.requestLayout();
   }
}
