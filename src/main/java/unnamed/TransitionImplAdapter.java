/*
 * Adapts BaseTransition and OrderedTransitionSet objects to the ViewHelper2 contract, which passes
 * transitions around as plain Object and has them cast here. Target operations recurse through
 * sets down to leaf transitions, and only change leaves that aren't already scoped by target ids.
 * The merge and copy helpers put their inputs into new OrderedTransitionSet instances, so the
 * inputs become children of a fresh set.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionImplAdapter extends ViewHelper2 {
    @Override
    public final void addTarget(Object target, View view) {
        ((BaseTransition) target).addTarget(view);
    }

    @Override
    public final void addTargets(Object target, ArrayList views) {
        // A null transition is skipped. A set passes the views down to each child, and a leaf adds
        // them only when it has no target ids and no target views, so leaves that are already
        // scoped keep their targets.
        BaseTransition bt = (BaseTransition) target;
        if (bt != null) {
            if (bt instanceof OrderedTransitionSet) {
                OrderedTransitionSet ts = (OrderedTransitionSet) bt;
                int size = ts.transitions.size();
                for (int i = 0; i < size; i++) {
                    BaseTransition child = ((i < 0) || (i >= ts.transitions.size())) ? null : (BaseTransition) ts.transitions.get(i);
                    addTargets(child, views);
                }
            } else if (ViewHelper2.isNullOrEmpty(bt.targetIds) && ViewHelper2.isNullOrEmpty(bt.targetViews)) {
                int numViews = views.size();
                for (int i2 = 0; i2 < numViews; i2++) {
                    bt.addTarget((View) views.get(i2));
                }
            }
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup view, Object target) {
        TransitionHelper.beginTransition(view, (BaseTransition) target);
    }

    @Override
    public final boolean canHandle(Object target) {
        // True only for BaseTransition instances, the type every other method here casts to.
        return target instanceof BaseTransition;
    }

    @Override
    public final Object cloneTransition(Object target) {
        if (target != null) {
            return ((BaseTransition) target).clone();
        }
        return null;
    }

    @Override
    public final Object mergeTransitions(Object target, Object send, Object target2) {
        BaseTransition bt = (BaseTransition) target;
        BaseTransition send2 = (BaseTransition) send;
        BaseTransition sEnd2 = (BaseTransition) target2;
        BaseTransition bt2 = null;
        if (bt != null && send2 != null) {
            OrderedTransitionSet ts = new OrderedTransitionSet();
            ts.addTransition(bt);
            ts.addTransition(send2);
            ts.setOrdering(1);
            bt2 = ts;
        } else if (bt != null) {
            bt2 = bt;
        } else if (send2 != null) {
            bt2 = send2;
        }
        if (sEnd2 != null) {
            OrderedTransitionSet together = new OrderedTransitionSet();
            if (bt2 != null) {
                together.addTransition(bt2);
            }
            together.addTransition(sEnd2);
            return together;
        }
        return bt2;
    }

    @Override
    public final Object mergeTransitionsTogether(Object target, Object send) {
        OrderedTransitionSet together = new OrderedTransitionSet();
        // A null target is left out; send is always added.
        if (target != null) {
            together.addTransition((BaseTransition) target);
        }
        together.addTransition((BaseTransition) send);
        return together;
    }

    @Override
    public final void addTransitionListener(Object target, View exitsAlready, ArrayList sharedElementNames) {
        ((BaseTransition) target).addListener(new TransitionListenerAdapter(exitsAlready, sharedElementNames));
    }

    @Override
    public final void addListenerWithTargets(Object transitionImpl, Object target, ArrayList targets, Object sEnd, ArrayList immediateTargets) {
        ((BaseTransition) transitionImpl).addListener(new ListenerWithTargets(this, target, targets, sEnd, immediateTargets));
    }

    @Override
    public final void setEpicenter(Object object, Rect epicenter) {
        ((BaseTransition) object).setEpicenterCallback(new EpicenterCallback());
    }

    @Override
    public final void scheduleHideTargets(Object object, View view) {
        if (view != null) {
            BaseTransition transition = (BaseTransition) object;
            Rect epicenter = new Rect();
            ViewHelper2.getBoundsOnScreen(view, epicenter);
            transition.setEpicenterCallback(new EpicenterCallback());
        }
    }

    @Override
    public final void replaceTargets(Object object, View view, ArrayList list) {
        OrderedTransitionSet sets = (OrderedTransitionSet) object;
        // Clears the set's own targets and refills them with every view captured under each list
        // entry, plus view. view is also appended to list, and addTargets then passes the longer
        // list to each child that has no targets yet.
        ArrayList targets = sets.targetViews;
        targets.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ViewHelper2.captureTransitioningViews((View) list.get(i), targets);
        }
        targets.add(view);
        list.add(view);
        addTargets(sets, list);
    }

    @Override
    public final void scheduleRemoveTargets(Object transitionImpl, ArrayList shared, ArrayList sharedText) {
        OrderedTransitionSet sets = (OrderedTransitionSet) transitionImpl;
        if (sets != null) {
            // The set's own targets become sharedText, and each child whose targets exactly match
            // shared is switched to sharedText.
            ArrayList targets = sets.targetViews;
            targets.clear();
            targets.addAll(sharedText);
            updateTargetsInSet(sets, shared, sharedText);
        }
    }

    @Override
    public final Object copyTransition(Object obj) {
        // A null transition gives null. Otherwise the transition is wrapped in a fresh set,
        // whereas cloneTransition returns clone().
        if (obj == null) {
            return null;
        }
        OrderedTransitionSet ts = new OrderedTransitionSet();
        ts.addTransition((BaseTransition) obj);
        return ts;
    }

    /**
     * Recurses through sets. At a leaf with no target ids, it swaps targets only when the current
     * target views match oldTargets in size and content. Example: current [A, B], old [B, A], new
     * [C] adds C, then removes A and B, leaving [C]. New targets are added before old ones are
     * removed, and a null newTargets only removes.
     */
    public final void updateTargetsInSet(Object target, ArrayList oldTargets, ArrayList newTargets) {
        BaseTransition bt = (BaseTransition) target;
        if (bt instanceof OrderedTransitionSet) {
            OrderedTransitionSet ts = (OrderedTransitionSet) bt;
            int size = ts.transitions.size();
            for (int i = 0; i < size; i++) {
                BaseTransition child = ((i < 0) || (i >= ts.transitions.size())) ? null : (BaseTransition) ts.transitions.get(i);
                updateTargetsInSet(child, oldTargets, newTargets);
            }
        } else if (ViewHelper2.isNullOrEmpty(bt.targetIds)) {
            ArrayList curTargets = bt.targetViews;
            if (curTargets.size() == oldTargets.size() && curTargets.containsAll(oldTargets)) {
                int newSize = newTargets == null ? 0 : newTargets.size();
                for (int i2 = 0; i2 < newSize; i2++) {
                    bt.addTarget((View) newTargets.get(i2));
                }
                for (int i3 = oldTargets.size() - 1; i3 >= 0; i3--) {
                    bt.removeTarget((View) oldTargets.get(i3));
                }
            }
        }
    }
}
