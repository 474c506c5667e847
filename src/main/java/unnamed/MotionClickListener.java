/*
 * Binds a MotionLayout transition to clicks on a view described in XML. The constructor reads the
 * target view id and a flag mask from the element's attributes. attachListener and detachListener
 * add this listener to that view or remove it, and onClick drives the transition toward its end or
 * its start according to the flags. Bits 1 and 256 act toward the end and bits 16 and 4096 toward
 * the start. Bits 1 and 16 go through motionLayout.p, while 256 and 4096 call setProgress.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionClickListener implements View.OnClickListener {
    public final Transition2 transition;
    /**
     * -1 means no target id was given, so attachListener falls back to the MotionLayout itself and
     * detachListener does nothing.
     */
    public int targetViewId = -1;
    /**
     * The default 17 is bits 1 and 16 together, so a click toggles between end and start through
     * motionLayout.p.
     */
    public int flags = 17;

    public MotionClickListener(Context context, Transition2 transition, XmlResourceParser xmlResourceParser) {
        this.transition = transition;
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), MotionAttrs.attrIdsTwentyOne);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            // Attribute index 1 holds the target view id and index 0 the flag mask; other indices
            // are ignored.
            if (index == 1) {
                this.targetViewId = attributes.getResourceId(index, this.targetViewId);
            } else if (index == 0) {
                this.flags = attributes.getInt(index, this.flags);
            }
        }
        // recycle releases the TypedArray, so it has to come after the last read.
        attributes.recycle();
    }

    public final void attachListener(MotionLayout motionLayout, int currentState, Transition2 sceneTransition) {
        View view = motionLayout;
        int viewId = this.targetViewId;
        if (viewId != -1) {
            view = motionLayout.findViewById(viewId);
        }
        if (view == null) {
            Log.e("MotionScene", "OnClick could not find id " + viewId);
            return;
        }
        int startId = sceneTransition.startConstraintSetId;
        int endId = sceneTransition.endConstraintSetId;
        // A transition with no start constraint set gets the listener whatever the current state.
        if (startId == -1) {
            view.setOnClickListener(this);
            return;
        }
        int flags = this.flags;
        // Otherwise the listener is attached only where a click can act: bits 1 or 256 need the
        // current state to be the start id, and bits 16 or 4096 need the end id. For example,
        // flags 17 at the end id attaches through bit 16.
        if ((true & ((flags & 1) != 0 && currentState == startId)) | (((flags & 1) != 0 && currentState == startId) | ((flags & 256) != 0 && currentState == startId)) | ((flags & 16) != 0 && currentState == endId) | ((flags & 4096) != 0 && currentState == endId)) {
            view.setOnClickListener(this);
        }
    }

    public final void detachListener(MotionLayout motionLayout) {
        int viewId = this.targetViewId;
        if (viewId == -1) {
            return;
        }
        View view = motionLayout.findViewById(viewId);
        if (view == null) {
            Log.e("MotionScene", " (*)  could not find id " + viewId);
            return;
        }
        view.setOnClickListener(null);
    }

    @Override
    public final void onClick(View view) {
        Transition2 transition2 = this.transition;
        MotionSceneHolder sceneHolder = transition2.sceneHolder;
        MotionLayout motionLayout = sceneHolder.motionLayout;
        // Clicks do nothing while motionLayout.D is false.
        if (!motionLayout.D) {
            return;
        }
        // With no start set, the click builds a copy of the transition that starts from the
        // current state and keeps the same end. When the current state is unknown (-1), it passes
        // the end id to motionLayout.D instead.
        if (transition2.startConstraintSetId == -1) {
            int currentState = motionLayout.getCurrentState();
            if (currentState != -1) {
                Transition2 fromCurrent = new Transition2(sceneHolder, transition2);
                fromCurrent.startConstraintSetId = currentState;
                fromCurrent.endConstraintSetId = transition2.endConstraintSetId;
                motionLayout.setTransition(fromCurrent);
                motionLayout.p(1.0f);
                motionLayout.z0 = null;
                return;
            }
            motionLayout.D(transition2.endConstraintSetId);
            return;
        }
        Transition2 currentTransition = sceneHolder.currentTransition;
        int flags = this.flags;
        // When both groups of bits are set the click toggles; otherwise each group decides its own
        // direction.
        boolean hasEndAction = (flags & 1) != 0 || (flags & 256) != 0;
        boolean toStart = (flags & 16) != 0 || (flags & 4096) != 0;
        boolean toEnd = false;
        // Toggle example with flags 17: at progress 0.2, away from the end state, it heads to the
        // end. At exactly 0.5 it still heads to the end, because only progress above 0.5 reverses.
        // At the end state it heads to the start.
        if (hasEndAction && toStart) {
            if (currentTransition != transition2) {
                motionLayout.setTransition(transition2);
            }
            // toggle: head for the end unless already there or past halfway
            if (motionLayout.getCurrentState() != motionLayout.getEndState() && !(motionLayout.getProgress() > 0.5f)) {
                toStart = false;
                toEnd = true;
            }
        } else {
            // Without both groups, toStart keeps the value its own bits gave.
            toEnd = hasEndAction;
        }
        // When this is not the active transition, the click is ignored unless motionLayout.z
        // equals its start or end id.
        if (transition2 != currentTransition) {
            int endId = transition2.endConstraintSetId;
            int startId = transition2.startConstraintSetId;
            int currentId = motionLayout.z;
            if (startId == -1 ? currentId == endId : currentId != startId && currentId != endId) {
                return;
            }
        }
        // Branches are tried in the order 1, 16, 256, 4096, so with bits 1 and 256 both set toward
        // the end, the p(1.0f) path wins; z0 is cleared only on that path.
        if (toEnd && (flags & 1) != 0) {
            motionLayout.setTransition(transition2);
            motionLayout.p(1.0f);
            motionLayout.z0 = null;
        } else if (toStart && (flags & 16) != 0) {
            motionLayout.setTransition(transition2);
            motionLayout.p(0.0f);
        } else if (toEnd && (flags & 256) != 0) {
            // Bits 256 and 4096 use MotionLayout.setProgress, which jumps straight to the given
            // progress instead of going through p.
            motionLayout.setTransition(transition2);
            motionLayout.setProgress(1.0f);
        } else if (toStart && (flags & 4096) != 0) {
            motionLayout.setTransition(transition2);
            motionLayout.setProgress(0.0f);
        }
    }
}
