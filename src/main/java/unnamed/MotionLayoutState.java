/*
 * Holds a pending MotionLayout state change and progress and applies them in applyPending. A state
 * of -1 and a progress of NaN each mean "not set", which is how the constructor leaves all four
 * fields.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionLayoutState {
    public final MotionLayout layout;
    public float startProgress;
    public float endProgress;

    public int startState;
    public int endState;

    public MotionLayoutState(MotionLayout layout) {
        super();
        this.layout = layout;
        this.startProgress = Float.NaN;
        this.endProgress = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }

    public final void applyPending() {
        int start = this.startState;
        // An end state alone transitions to it, a start state alone sets it directly, and both
        // together set the transition between them. Any of these also puts the layout into the
        // SETUP state.
        if (start != -1 || this.endState != -1) {
            if (start == -1) {
                this.layout.transitionToState(this.endState);
            } else {
                int end = this.endState;
                if (end == -1) {
                    this.layout.setState(start, -1, -1);
                } else {
                    this.layout.setTransition(start, end);
                }
            }

            this.layout.setState(TransitionState.SETUP);
        }

        // With only startProgress set, it is applied and the fields stay as they are.
        if (Float.isNaN(this.endProgress)) {
            if (Float.isNaN(this.startProgress)) {
                return;
            }

            this.layout.setProgress(this.startProgress);
        } else {
            // MotionLayout's two-argument setProgress takes progress and velocity, so endProgress
            // is passed as the velocity.
            this.layout.setProgress(this.startProgress, this.endProgress);
            // Only this branch clears the pending values.
            this.startProgress = Float.NaN;
            this.endProgress = Float.NaN;
            this.startState = -1;
            this.endState = -1;
        }
    }
}
