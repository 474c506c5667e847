/*
 * Adapts framework android.transition objects to the untyped ViewHelper2 operations, casting each
 * Object argument to Transition or TransitionSet. Target handling recurses through TransitionSet
 * children and changes only leaves that have no target ids, names or types. Merging combines the
 * two transitions and the shared-element transition into sets, and listeners are attached for
 * target swaps and completion.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class TransitionImpl extends ViewHelper2 {
    /**
     * True when any of the id, name or type target lists is non-empty; plain View targets are not
     * counted here.
     */
    public static boolean hasAnyTargets(Transition transition) {
        return !ViewHelper2.isNullOrEmpty(transition.getTargetIds()) || 
               !ViewHelper2.isNullOrEmpty(transition.getTargetNames()) || 
               !ViewHelper2.isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public final void addTargets(Object transitionObject, ArrayList views) {
        Transition transition = (Transition) transitionObject;
        if (transition == null) return;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                addTargets(transitionSet.getTransitionAt(i), views);
            }
            return;
        }
        // Views are added only to a leaf that has no targets of any kind, so an already-targeted
        // transition keeps its setup.
        if (!hasAnyTargets(transition) && ViewHelper2.isNullOrEmpty(transition.getTargets())) {
            int size = views.size();
            for (int i2 = 0; i2 < size; i2++) {
                transition.addTarget((View) views.get(i2));
            }
        }
    }

    @Override
    public final Object mergeTransitions(Object firstObject, Object secondObject, Object sharedObject) {
        Transition transition = (Transition) firstObject;
        Transition nextTransition = (Transition) secondObject;
        Transition sharedTransition = (Transition) sharedObject;
        
        if (transition != null && nextTransition != null) {
            // With both transitions present, they are wrapped in a set with ordering 1
            // (TransitionSet.ORDERING_SEQUENTIAL), so the second starts after the first ends.
            transition = new TransitionSet().addTransition(transition).addTransition(nextTransition).setOrdering(1);
        } else if (transition != null) {
            // Do nothing, transition variable retains transition object instance
        } else {
            transition = nextTransition != null ? nextTransition : null;
        }
        
        // The shared transition joins a new set with the default together ordering, so it runs
        // alongside the merged result. Without a shared transition, the merged result is returned,
        // and it may be null.
        if (sharedTransition != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(sharedTransition);
            return transitionSet;
        }
        return transition;
    }

    @Override
    public final void addTransitionCallbacks(Object transitionObject, Object first, ArrayList firstViews, Object second, ArrayList secondViews) {
        ((Transition) transitionObject).addListener(new TransitionTargetsListener(this, first, firstViews, second, secondViews));
    }

    @Override
    public final void addCompletionListener(Object transitionObject, ExecutorTask execute) {
        ((Transition) transitionObject).addListener(new TransitionEndListener(execute));
    }

    @Override
    public final void setTargetsIncludingView(Object transitionObject, View view, ArrayList views) {
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        // Rebuilds the set's own targets from views through addTargetsFromView. It then appends
        // the extra view to both lists, so the caller's views list grows, before addTargets passes
        // views to the children.
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            ViewHelper2.addTargetsFromView((View) views.get(i), targets);
        }
        targets.add(view);
        views.add(view);
        addTargets(transitionSet, views);
    }

    @Override
    public final void replaceTransitionTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        if (transitionSet == null) return;
        
        // The set's direct targets are replaced with newTargets before replaceTargets recurses
        // into its children.
        transitionSet.getTargets().clear();
        transitionSet.getTargets().addAll(newTargets);
        replaceTargets(transitionSet, oldTargets, newTargets);
    }

    public final void replaceTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (Transition) transitionObject;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                replaceTargets(transitionSet.getTransitionAt(i), oldTargets, newTargets);
            }
            return;
        }
        if (!hasAnyTargets(transition)) {
            List<View> targets = transition.getTargets();
            // A leaf is swapped only when its targets are the same size as oldTargets and contain
            // all of them. New targets are added first, then the old ones are removed from the
            // end. For example, targets [a, b] with old [b, a] and new [c] end as [c].
            if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // A null newTargets counts as empty, so a matching leaf only loses its old
                // targets.
                int size = newTargets == null ? 0 : newTargets.size();
                for (int i2 = 0; i2 < size; i2++) {
                    transition.addTarget((View) newTargets.get(i2));
                }
                for (int size2 = oldTargets.size() - 1; size2 >= 0; size2--) {
                    transition.removeTarget((View) oldTargets.get(size2));
                }
            }
        }
    }
}
