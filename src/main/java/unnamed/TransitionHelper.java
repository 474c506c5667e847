/*
 * Starts a transition on a view group at most once while the group is listed as in progress, and
 * only after the group has been laid out. It uses a clone of the given transition, or of the
 * shared default when none is given. Transitions already running on the group are found in a
 * per-thread map held through a weak reference and are paused before the clone captures values. A
 * listener registered for attach state and pre-draw then takes the clone onward.
 */
package unnamed;

import android.view.ViewGroup;

import com.melroza.gc365.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionHelper {
    public static final DefaultTransition defaultTransition = new DefaultTransition();
    /**
     * Held weakly so the map can be reclaimed. getRunningTransitions builds a new empty map
     * whenever the reference is missing or cleared.
     */
    public static final ThreadLocal<WeakReference<SceneTransitionMap>> runningTransitionsCache
            = new ThreadLocal<>();
    /**
     * Roots added here are skipped by later calls, and beginTransition never removes them.
     */
    public static final ArrayList<ViewGroup> sceneRootsInTransition = new ArrayList<>();

    public static void beginTransition(final ViewGroup sceneRoot, BaseTransition transition) {
        if (!sceneRootsInTransition.contains(sceneRoot) && ViewLayoutHelper.isLaidOut(sceneRoot)) {
            sceneRootsInTransition.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            BaseTransition transitionClone = transition.clone();
            final ArrayList<BaseTransition> runningTransitions =
                    (ArrayList<BaseTransition>) getRunningTransitions().get(sceneRoot);
            // Pauses each transition already running on this root before the new clone captures
            // its values.
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (BaseTransition runningTransition : runningTransitions) {
                    runningTransition.pause(sceneRoot);
                }
            }
            if (transitionClone != null) {
                transitionClone.captureValues(sceneRoot, true);
            }
            Object currentScene = sceneRoot.getTag(R.id.transition_current_scene);
            if (currentScene != null) {
                // A root that already stores a scene goes to throwClassCastException, so the
                // listener is registered only when the tag is null.
                BindingErrorReporter.throwClassCastException();
            } else {
                // Clears the scene currently stored on the root
                sceneRoot.setTag(R.id.transition_current_scene, null);
                if (transitionClone != null) {
                    final TransitionAttachListener transitionAttachListener = new TransitionAttachListener();
                    transitionAttachListener.transition = transitionClone;
                    transitionAttachListener.sceneRoot = sceneRoot;
                    sceneRoot.addOnAttachStateChangeListener(transitionAttachListener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionAttachListener);
                }
            }
        }
    }

    public static SceneTransitionMap getRunningTransitions() {
        ThreadLocal<WeakReference<SceneTransitionMap>> cache = runningTransitionsCache;
        WeakReference<SceneTransitionMap> reference = cache.get();
        SceneTransitionMap transitions;
        if (reference != null) {
            transitions = reference.get();
            if (transitions != null) {
                return transitions;
            }
        }

        transitions = new SceneTransitionMap(0);
        final WeakReference<SceneTransitionMap> newReference = new WeakReference<>(transitions);
        cache.set(newReference);
        return transitions;
    }

}
