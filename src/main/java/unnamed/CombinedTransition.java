/*
 * Builds one AnimatorSet for a view that appears or disappears. It collects animators from a
 * primary provider, a secondary provider and any extra providers in the transitions list, then
 * plays them together. A missing duration or interpolator on the transition is filled from theme
 * attributes when an animator set is built.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.R;

import java.util.ArrayList;

public final class CombinedTransition extends BaseVisibilityTransition {
    public final ArrayList transitions = new ArrayList();
    public final AnimatorProvider primary;
    public final SecondaryAnimatorProvider secondary;

    public CombinedTransition(AnimatorProvider primaryProvider, SecondaryAnimatorProvider secondaryProvider) {
        this.primary = primaryProvider;
        this.secondary = secondaryProvider;
    }

    /**
     * Adds the provider's appear animator when z is true and its disappear animator otherwise. A
     * null provider adds nothing, so either constructor argument may be null.
     */
    public static void addAnimator(ArrayList arrayList, AnimatorProvider provider, ViewGroup viewGroup, View view, boolean z) {
        if (provider == null) {
            return;
        }
        arrayList.add(z ? provider.createAppear(view, viewGroup) : provider.createDisappear(view, viewGroup));
    }

    @Override // unnamed.BaseVisibilityTransition
    public final Animator createAppearAnimator(ViewGroup viewGroup, View view, TransitionSnapshot snapshot) {
        return buildAnimatorSet(viewGroup, view, true);
    }

    @Override // unnamed.BaseVisibilityTransition
    public final Animator createDisappearAnimator(ViewGroup viewGroup, View view, TransitionSnapshot snapshot) {
        return buildAnimatorSet(viewGroup, view, false);
    }

    public final AnimatorSet buildAnimatorSet(ViewGroup viewGroup, View view, boolean z) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        addAnimator(arrayList, this.primary, viewGroup, view, z);
        addAnimator(arrayList, this.secondary, viewGroup, view, z);
        ArrayList extra = this.transitions;
        int size = extra.size();
        int index = 0;
        // Each entry must be an AnimatorProvider, or the cast throws.
        while (index < size) {
            Object item = extra.get(index);
            index++;
            addAnimator(arrayList, (AnimatorProvider) item, viewGroup, view, z);
        }
        Context context = viewGroup.getContext();
        int i = Defaults.ZERO;
        // -1 means no duration was set. The theme lookup also returns -1 when the attribute is
        // missing, and the field then stays -1, so the lookup runs again on the next build.
        if (this.duration == -1L) {
            int themeDuration = ByteArrays.resolveInteger(context, R.attr.motionDurationLong1, -1);
            if (themeDuration != -1) {
                this.duration = themeDuration;
            }
        }
        CurveInterpolator easing = InterpolationUtils.standardInterpolator;
        // An interpolator that was set explicitly is kept. Otherwise one is resolved from the
        // theme attribute, with the standard interpolator passed as the fallback.
        if (this.interpolator == null) {
            this.interpolator = p41.I(context, R.attr.motionEasingEmphasizedInterpolator, easing);
        }
        ByteArrays.playTogether(animatorSet, arrayList);
        return animatorSet;
    }
}
