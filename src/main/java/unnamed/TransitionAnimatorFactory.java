/*
 * Contract for creating the enter and exit Animators of a view inside a given parent ViewGroup.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public interface TransitionAnimatorFactory {
    Animator createEnterAnimator(View view, ViewGroup viewGroup);

    Animator createExitAnimator(View view, ViewGroup viewGroup);
}
