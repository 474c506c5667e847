/*
 * Animates chat list items appearing with a fade, an upward slide and a slight scale-up, on top of
 * the default RecyclerView item animations. animateAdd puts a holder into its starting pose and
 * queues it in pendingAdditions2. runPendingAnimations then moves each queued holder into
 * additionAnimations and starts its view animation. endAnimation and endAnimations cancel what is
 * running, restore the view with resetViewState and report the holder finished. isRunning counts
 * both lists as well as the base class state.
 */
package unnamed;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatItemAnimator extends DefaultItemAnimator {
   public final FastOutSlowInInterpolator interpolator;
   /**
    * Holders that are in their start pose but whose animation has not been started yet; filled by
    * animateAdd and emptied by runPendingAnimations.
    */
   public final ArrayList pendingAdditions2;
   public final ArrayList additionAnimations;

   public ChatItemAnimator() {
      this.pendingAdditions2 = new ArrayList();
      this.additionAnimations = new ArrayList();
      this.interpolator = new FastOutSlowInInterpolator();
      // With change animations off, RecyclerView rebinds the same holder on an item change instead
      // of fading between an old and a new holder.
      setSupportsChangeAnimations(false);
      // Adds and moves take 230 ms and removals 160 ms; runPendingAnimations reads the add
      // duration back through getAddDuration.
      setAddDuration(230);
      setMoveDuration(230);
      setRemoveDuration(160);
   }

   @Override
   public final void endAnimation(RecyclerView.ViewHolder holder) {
      super.endAnimation(holder);
      // A holder that is only queued has no view animation yet, so resetting its pose is enough;
      // remove returns false when the holder is absent, which skips the branch.
      if (this.pendingAdditions2.remove(holder)) {
         View itemView = holder.itemView;
         resetViewState(itemView);
         this.dispatchAnimationFinished(holder);
      }

      // A started addition has its ViewPropertyAnimator cancelled before the reset, or the
      // animation would keep writing alpha, translation and scale after the view was restored.
      if (this.additionAnimations.remove(holder)) {
         holder.itemView.animate().cancel();
         View itemView = holder.itemView;
         resetViewState(itemView);
         this.dispatchAnimationFinished(holder);
      }
   }

   @Override
   public final void endAnimations() {
      super.endAnimations();
      ArrayList pending = this.pendingAdditions2;
      // Walks from the last index down to 0, so removing by index never shifts an entry not yet
      // visited; an empty list gives -1 and skips the loop.
      int index = pending.size() - 1;
      if (index >= 0) {
         while (true) {
            int next = index - 1;
            Object item = pending.get(index);
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
            View itemView = holder.itemView;
            resetViewState(itemView);
            this.dispatchAnimationFinished(holder);
            pending.remove(index);
            if (next < 0) {
               break;
            }

            index = next;
         }
      }

      ArrayList running = this.additionAnimations;
      int runningIndex = running.size() - 1;
      if (runningIndex >= 0) {
         while (true) {
            int next = runningIndex - 1;
            Object item = running.get(runningIndex);
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
            // Same backward walk as the pending list, but each view's running animation is
            // cancelled first.
            holder.itemView.animate().cancel();
            View itemView = holder.itemView;
            resetViewState(itemView);
            this.dispatchAnimationFinished(holder);
            running.remove(runningIndex);
            if (next < 0) {
               break;
            }

            runningIndex = next;
         }
      }
   }

   @Override
   public final boolean isRunning() {
      boolean running;
      // Queued or running additions keep the animator busy even when the base class has finished
      // its own work.
      if (!super.isRunning() && this.pendingAdditions2.isEmpty() && this.additionAnimations.isEmpty()) {
         running = false;
      } else {
         running = true;
      }

      return running;
   }

   @Override
   public final void runPendingAnimations() {
      super.runPendingAnimations();
      ArrayList pending = this.pendingAdditions2;
      if (!pending.isEmpty()) {
         // Copying before clear lets new holders be queued while this batch starts, and each
         // holder moves from the queue into additionAnimations.
         ArrayList additions = new ArrayList(pending);
         pending.clear();
         Iterator iterator = additions.iterator();

         while (iterator.hasNext()) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iterator.next();
            View itemView = holder.itemView;
            this.additionAnimations.add(holder);
            // Animates back to the neutral pose that resetViewState sets; the listener gets this
            // animator, the view and the holder.
            itemView.animate().alpha(1.0F).translationY(0.0F).scaleX(1.0F).scaleY(1.0F).setDuration(getAddDuration()).setInterpolator(this.interpolator).setListener(new RemoveAnimatorListener(this, itemView, holder)).start();
         }
      }
   }

   @Override
   public final boolean animateAdd(RecyclerView.ViewHolder holder) {
      this.endAnimation(holder);
      // Scaling by density makes the 32 offset density-independent: at density 2.0 the item starts
      // 64 px below its final place.
      float density = holder.itemView.getResources().getDisplayMetrics().density;
      holder.itemView.setAlpha(0.0F);
      // Start slightly below the final position and scaled down
      holder.itemView.setTranslationY(density * 32.0F);
      holder.itemView.setScaleX(0.96F);
      holder.itemView.setScaleY(0.96F);
      this.pendingAdditions2.add(holder);
      // Returning true tells RecyclerView that runPendingAnimations must be called to start the
      // queued animation.
      return true;
   }

   /**
    * Sets the neutral pose (alpha 1, no translation, scale 1) that the add animation targets; the
    * end and cancel paths here call it so a view does not keep its faded, shifted start pose.
    */
   public static void resetViewState(View view) {
      view.setAlpha(1.0F);
      view.setTranslationY(0.0F);
      view.setScaleX(1.0F);
      view.setScaleY(1.0F);
   }
}
