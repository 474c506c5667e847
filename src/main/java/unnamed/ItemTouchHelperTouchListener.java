/*
 * Feeds RecyclerView touch events to a TouchDragHelper that drags and swipes items. On touch down,
 * onInterceptTouch records the pointer and a fresh velocity tracker, and may pick up an item still
 * returning to place under the finger. It returns true while an item is selected, so later events
 * reach dispatchTouch. dispatchTouch moves the selected item, switches pointers on pointer-up, and
 * clears the selection on up or cancel. State shared through the owner includes activePointerId,
 * where -1 means no pointer, plus selected and velocityTracker.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemTouchHelperTouchListener implements TouchEventReceiver {
   public final TouchDragHelper owner;

   public ItemTouchHelperTouchListener(TouchDragHelper owner) {
      this.owner = owner;
   }

   @Override
   public void dispatchTouch(MotionEvent event) {
      // The scroll runnable is read first so a move can remove its pending post and run it right
      // away.
      RefreshTask preRunnable = this.owner.scrollRunnable;
      ((GestureDetector) ((GestureDetectorHolder) this.owner.gestureWrapper.holder).gestureDetector).onTouchEvent(event);
      VelocityTracker velocityTrackerVar = this.owner.velocityTracker;
      if(velocityTrackerVar != null) {
         velocityTrackerVar.addMovement(event);
      }

      TouchDragHelper poolHelper = this.owner;
      // With no tracked pointer, the gesture detector and velocity tracker have been fed and
      // nothing else happens.
      if(poolHelper.activePointerId == -1) {
      } else {
         int motionEventAction = event.getActionMasked();
         int pointerIndex = event.findPointerIndex(poolHelper.activePointerId);
         // The index is negative when the tracked pointer is not in this event; the drag check is
         // then skipped.
         if(pointerIndex >= 0) {
            poolHelper.updateDrag(motionEventAction, pointerIndex, event);
         }

         RecyclerView.ViewHolder selViewHolder = poolHelper.selected;
         if(selViewHolder == null) {
         } else {
            switch(motionEventAction) {
            // CANCEL also clears the velocity tracker, then falls through to UP; both leave the
            // switch and deselect below.
            case 3:
               VelocityTracker tracker2=poolHelper.velocityTracker;
               if(tracker2!=null){
                  tracker2.clear();
               }
               // fall through
            case 1:
               break;
            // On MOVE, the item's offset is updated and it is repositioned, then scrolling is run
            // now and the list redrawn.
            case 2:
               if(pointerIndex < 0) {
                  return;
               }

               poolHelper.updateDxDy(poolHelper.actionState, pointerIndex, event);
               poolHelper.onSelectedMoved(selViewHolder);
               poolHelper.recyclerView.removeCallbacks(preRunnable);
               preRunnable.run();
               poolHelper.recyclerView.invalidate();
               return;
            case 6:
               motionEventAction = event.getActionIndex();
               // Lifting a pointer other than the active one changes nothing.
               if(event.getPointerId(motionEventAction) != poolHelper.activePointerId) {
                  return;
               }

               // Picks the other of the first two pointers: lifting index 0 picks 1, and lifting
               // any other index picks 0.
               int pointerIndex2 = motionEventAction == 0?1:0;
               poolHelper.activePointerId = event.getPointerId(pointerIndex2);
               poolHelper.updateDxDy(poolHelper.actionState, motionEventAction, event);
               return;
            default:
               return;
            }

            // Only UP and CANCEL reach here: selection is released and pointer tracking ends.
            poolHelper.select(null, 0);
            poolHelper.activePointerId = -1;
         }
      }
   }

   @Override
   public boolean onInterceptTouch(MotionEvent event) {
      TouchDragHelper helper = this.owner;
      ((GestureDetector) ((GestureDetectorHolder) helper.gestureWrapper.holder).gestureDetector).onTouchEvent(event);
      int action = event.getActionMasked();
      PendingRecovery recovery = null;
      switch(action) {
      case 0:
         helper.activePointerId = event.getPointerId(0);
         helper.initialTouchX = event.getX();
         helper.initialTouchY = event.getY();
         VelocityTracker oldTracker = helper.velocityTracker;
         if(oldTracker != null) {
            oldTracker.recycle();
         }

         // The old tracker is recycled to return it to the platform pool before a new one is
         // obtained.
         helper.velocityTracker = VelocityTracker.obtain();
         if(helper.selected == null) {
            ArrayList recoveries = helper.pendingRecoveries;
            if(!recoveries.isEmpty()) {
               View childView = helper.findChildView(event);

               // Searching from the end means the latest recovery for the touched view wins.
               for(int i = recoveries.size() - 1; i >= 0; i--) {
                  PendingRecovery candidate = (PendingRecovery) recoveries.get(i);
                  if(candidate.viewHolder.itemView == childView) {
                     recovery = candidate;
                     break;
                  }
               }
            }

            if(recovery != null) {
               RecyclerView.ViewHolder viewHolder = recovery.viewHolder;
               // The recovery offset is subtracted so the drag continues from where the view sits
               // now. For example, a touch at x 300 with dX 40 stores 260, so the current dx is 40
               // before the finger moves.
               helper.initialTouchX -= recovery.dX;
               helper.initialTouchY -= recovery.dY;
               helper.recoverViewHolder(viewHolder, true);
               // A view still awaiting cleanup is finished now because it is being selected again.
               if(helper.pendingCleanup.remove(viewHolder.itemView)) {
                  helper.viewFinisher.finish(helper.recyclerView, viewHolder);
               }

               helper.select(viewHolder, recovery.actionState);
               helper.updateDxDy(helper.actionState, 0, event);
            }
         }
         break;
      case 3:
      case 1:
         // UP or CANCEL ends tracking and releases any selection.
         helper.activePointerId = -1;
         helper.select(null, 0);
         break;
      default:
         // Other actions may start a drag, but only for the tracked pointer.
         int pointerId = helper.activePointerId;
         if(pointerId != -1) {
            int pointerIndex = event.findPointerIndex(pointerId);
            if(pointerIndex >= 0) {
               helper.updateDrag(action, pointerIndex, event);
            }
         }
         break;
      }

      VelocityTracker tracker = helper.velocityTracker;
      if(tracker != null) {
         tracker.addMovement(event);
      }

      // True makes the RecyclerView intercept, so the rest of the gesture goes to dispatchTouch.
      return helper.selected != null;
   }

   @Override
   public void setDisallowIntercept(boolean disallow) {
      // When a child forbids interception, the current selection is dropped.
      if(disallow) {
         this.owner.select(null, 0);
      }
   }
}
