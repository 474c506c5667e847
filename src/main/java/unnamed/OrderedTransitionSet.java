/*
 * Groups child transitions and runs them either all at once or one after another, forwarding
 * settings to each child. Setters for start delay, interpolator, path motion, propagation and
 * targets push the value to current children, and flags records which of them were set so
 * addTransition can replay them on later children. Capture calls reach the children that accept
 * the view and record them in targetedTransitions. start attaches one shared
 * DeferredTransitionAction to every child, stores their count in childCount, then starts all
 * children or only the first, chaining the rest with per-child listeners.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class OrderedTransitionSet extends BaseTransition {
   /**
    * Children in the order added; sequential playback follows this order.
    */
   public ArrayList transitions = new ArrayList();
   /**
    * True for ordering 0 and by default, false for ordering 1.
    */
   public boolean playTogether;
   public int childCount;
   public boolean started = false;
   // bits: 1 interpolator, 2 start notified, 4 path motion, 8 propagation; replayed on added children
   public int flags = 0;

   @Override
   public final void setStartDelay(long startDelay) {
      applyStartDelay(startDelay);
   }

   public final void applyStartDelay(long startDelay) {
      this.startDelay = startDelay;
      // A negative delay is stored on the set but not pushed to children, and addTransition skips
      // it as well.
      if (startDelay >= 0) {
         ArrayList arrayList = this.transitions;
         if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
               BaseTransition baseTransition = (BaseTransition) this.transitions.get(i);
               baseTransition.setStartDelay(startDelay);
            }
         }
      }
   }

   @Override
   public final void setInterpolator(TimeInterpolator interpolator) {
      applyInterpolator(interpolator);
   }

   public final void applyInterpolator(TimeInterpolator interpolator) {
      // The flag is set before the loop so children added later also receive this interpolator,
      // even when it is null.
      this.flags |= 1;
      ArrayList arrayList = this.transitions;
      if (arrayList != null) {
         int size = arrayList.size();
         for (int i = 0; i < size; i++) {
            ((BaseTransition) this.transitions.get(i)).setInterpolator(interpolator);
         }
      }
      this.interpolator = interpolator;
   }

   public final void setOrdering(int ordering) {
      // Only 0 and 1 are accepted; any other value throws AndroidRuntimeException with the value
      // in its message.
      if (ordering == 0) {
         this.playTogether = true;
      } else if (ordering == 1) {
         this.playTogether = false;
      } else {
         throw new AndroidRuntimeException(FipsMode.prefixInt(ordering, "Invalid parameter for TransitionSet ordering: "));
      }
   }

   public final void addTransition(BaseTransition baseTransition) {
      this.transitions.add(baseTransition);
      baseTransition.parent = this;
      long j = this.startDelay;
      if (j >= 0) {
         baseTransition.setStartDelay(j);
      }
      int i = this.flags;
      if ((i & 1) != 0) {
         baseTransition.setInterpolator(this.interpolator);
      }
      // Bit 2 means notifyStart already ran on the set, so a child added afterwards is notified
      // immediately.
      if ((i & 2) != 0) {
         baseTransition.notifyStart();
      }
      if ((i & 4) != 0) {
         baseTransition.setPathMotion(this.pathMotion);
      }
      if ((i & 8) != 0) {
         baseTransition.setPropagation(this.propagation);
      }
   }

   @Override
   public final void setDuration(long duration) {
      // Only the set's own duration is stored here; children receive it in createAnimators.
      this.duration = duration;
   }

   @Override
   public final void addTarget(View target) {
      // The target goes to every current child and to the set itself; unlike the flagged settings,
      // it is not replayed onto children added later.
      for (int i = 0; i < this.transitions.size(); i++) {
         ((BaseTransition) this.transitions.get(i)).addTarget(target);
      }
      this.targets.add(target);
   }

   @Override
   public final void captureStartValues(TransitionValues transitionValues) {
      View view = transitionValues.view;
      // A view the set rejects is skipped entirely; otherwise each child that accepts it records
      // start values and is listed in targetedTransitions.
      if (isValidTarget(view)) {
         ArrayList arrayList = this.transitions;
         int size = arrayList.size();
         int i = 0;
         while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            BaseTransition baseTransition = (BaseTransition) obj;
            if (baseTransition.isValidTarget(view)) {
               baseTransition.captureStartValues(transitionValues);
               transitionValues.targetedTransitions.add(baseTransition);
            }
         }
      }
   }

   @Override
   public final void captureExtraValues(TransitionValues transitionValues) {
      // Extra values go to every child without any target check.
      int size = this.transitions.size();
      for (int i = 0; i < size; i++) {
         ((BaseTransition) this.transitions.get(i)).captureExtraValues(transitionValues);
      }
   }

   @Override
   public final BaseTransition clone() {
      OrderedTransitionSet orderedTransitionSet = (OrderedTransitionSet) super.clone();
      // The copy gets its own list of cloned children, each re-parented to the copy, so changes to
      // it do not reach this set's children.
      orderedTransitionSet.transitions = new ArrayList();
      int size = this.transitions.size();
      for (int i = 0; i < size; i++) {
         BaseTransition clone = ((BaseTransition) this.transitions.get(i)).clone();
         orderedTransitionSet.transitions.add(clone);
         clone.parent = orderedTransitionSet;
      }
      return orderedTransitionSet;
   }

   @Override
   public final void captureEndValues(TransitionValues transitionValues) {
      View view = transitionValues.view;
      if (isValidTarget(view)) {
         ArrayList arrayList = this.transitions;
         int size = arrayList.size();
         int i = 0;
         while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            BaseTransition baseTransition = (BaseTransition) obj;
            if (baseTransition.isValidTarget(view)) {
               baseTransition.captureEndValues(transitionValues);
               transitionValues.targetedTransitions.add(baseTransition);
            }
         }
      }
   }

   @Override
   public final String describeIndented(String prefix) {
      String describeIndented = super.describeIndented(prefix);
      for (int i = 0; i < this.transitions.size(); i++) {
         // Each child adds one line indented two spaces deeper than the set, so nested sets indent
         // further at each level.
         describeIndented = new StringBuilder(describeIndented)
               .append("\n")
               .append(((BaseTransition) this.transitions.get(i)).describeIndented(prefix.concat("  ")))
               .toString();
      }
      return describeIndented;
   }

   @Override
   public final void setPathMotion(MainComponent pathMotion) {
      super.setPathMotion(pathMotion);
      // Bit 4 marks path motion for replay in addTransition.
      this.flags |= 4;
      if (this.transitions != null) {
         for (int i = 0; i < this.transitions.size(); i++) {
            ((BaseTransition) this.transitions.get(i)).setPathMotion(pathMotion);
         }
      }
   }

   @Override
   public final void setPropagation(PropagationCallback propagation) {
      this.propagation = propagation;
      // Bit 8 marks propagation for replay in addTransition.
      this.flags |= 8;
      int size = this.transitions.size();
      for (int i = 0; i < size; i++) {
         ((BaseTransition) this.transitions.get(i)).setPropagation(propagation);
      }
   }

   @Override
   public final void createAnimators(ViewGroup sceneRoot, AnalyticsHolder startValues, AnalyticsHolder endValues, ArrayList startValuesList, ArrayList endValuesList) {
      long j = this.duration;
      int size = this.transitions.size();
      for (int i = 0; i < size; i++) {
         BaseTransition baseTransition = (BaseTransition) this.transitions.get(i);
         // A positive set duration is added to every child when playing together but only to the
         // first when sequential; for example a 300 ms set gives a 200 ms child 500 ms and a child
         // with no duration 300 ms.
         if (j > 0 && (this.playTogether || i == 0)) {
            long j2 = baseTransition.duration;
            if (j2 > 0) {
               baseTransition.setDuration(j2 + j);
            } else {
               baseTransition.setDuration(j);
            }
         }
         // Every child creates its animators, whatever its duration.
         baseTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
      }
   }

   @Override
   public final void pauseTarget(View target) {
      // Pausing, like resuming below, applies to the set first and then to each child.
      super.pauseTarget(target);
      int size = this.transitions.size();
      for (int i = 0; i < size; i++) {
         ((BaseTransition) this.transitions.get(i)).pauseTarget(target);
      }
   }

   @Override
   public final void removeTarget(View target) {
      for (int i = 0; i < this.transitions.size(); i++) {
         ((BaseTransition) this.transitions.get(i)).removeTarget(target);
      }
      // Removal mirrors addTarget: from every child, then from the set.
      this.targets.remove(target);
   }

   @Override
   public final void resumeTarget(View target) {
      super.resumeTarget(target);
      int size = this.transitions.size();
      for (int i = 0; i < size; i++) {
         ((BaseTransition) this.transitions.get(i)).resumeTarget(target);
      }
   }

   @Override
   public final void start() {
      // An empty set still runs its start and end steps right away.
      if (this.transitions.isEmpty()) {
         startTransition();
         endTransition();
         return;
      }
      // One adapter pointing back at this set is added to every child before childCount is set to
      // the number of children.
      DeferredTransitionAction transitionListenerAdapter = new DeferredTransitionAction();
      transitionListenerAdapter.target = this;
      ArrayList arrayList = this.transitions;
      int size = arrayList.size();
      int i = 0;
      int i2 = 0;
      while (i2 < size) {
         Object obj = arrayList.get(i2);
         i2++;
         ((BaseTransition) obj).addListener(transitionListenerAdapter);
      }
      this.childCount = this.transitions.size();
      // Together: all children start now, in list order.
      if (this.playTogether) {
         ArrayList arrayList2 = this.transitions;
         int size2 = arrayList2.size();
         while (i < size2) {
            Object obj2 = arrayList2.get(i);
            i++;
            ((BaseTransition) obj2).start();
         }
         return;
      }
      // sequential: each child starts the next one when it ends
      for (int i3 = 1; i3 < this.transitions.size(); i3++) {
         ((BaseTransition) this.transitions.get(i3 - 1)).addListener(new DeferredTransitionAction((BaseTransition) this.transitions.get(i3), (byte) 1));
      }
      // Sequential: only the first child is started here.
      BaseTransition baseTransition = (BaseTransition) this.transitions.get(0);
      if (baseTransition != null) {
         baseTransition.start();
      }
   }

   @Override
   public final void notifyStart() {
      // Bit 2 lets addTransition notify children added after this call.
      this.flags |= 2;
      int size = this.transitions.size();
      for (int i = 0; i < size; i++) {
         ((BaseTransition) this.transitions.get(i)).notifyStart();
      }
   }

   public OrderedTransitionSet() {
      // Children play together unless setOrdering(1) is called.
      this.playTogether = true;
   }
}
