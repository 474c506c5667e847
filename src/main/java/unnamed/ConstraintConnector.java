/*
 * Dependency-graph node for a guideline-style widget in a constraint solver. apply wires its
 * single startTarget anchor to the parent's start or end anchor, on the horizontal run when
 * orientation is 1 and on the vertical run otherwise. A non -1 relativeBegin offsets from the
 * parent start. Otherwise a non -1 relativeEnd offsets backward from the parent end. Otherwise the
 * position is a percentage that update resolves once the parent end is known. The widget's own
 * start and end anchors are then made to depend on this anchor.
 */
package unnamed;

public final class ConstraintConnector extends DimensionResolver {
    public ConstraintConnector(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public final void update(WidgetHost dependency) {
        ResolutionAnchor dependencyNode = this.startTarget;
        // Resolves only once all targets are ready and the anchor is not yet resolved. The result
        // is the target value times relativePercent, rounded half up. For example, 1000 × 0.3 +
        // 0.5 = 300.5 truncates to 300. targets.get(0) needs a target, which apply adds in every
        // branch.
        if (dependencyNode.readyToSolve && !dependencyNode.resolved) {
            this.startTarget.resolve((int) ((((ResolutionAnchor) dependencyNode.targets.get(0)).value * ((ConstraintLayoutParams) this.widget).relativePercent) + 0.5f));
        }
    }

    @Override
    public final void apply() {
        ConstraintWidget constraintWidget = this.widget;
        ConstraintLayoutParams guideline = (ConstraintLayoutParams) constraintWidget;
        int i = guideline.relativeBegin;
        int i2 = guideline.relativeEnd;
        // Orientation 1 uses the parent's horizontal run; any other value takes the vertical path
        // below.
        if (guideline.orientation == 1) {
            if (i != -1) {
                ResolutionAnchor dependencyNode = this.startTarget;
                dependencyNode.targets.add(constraintWidget.parent.horizontalRun.startTarget);
                constraintWidget.parent.horizontalRun.startTarget.dependencies.add(this.startTarget);
                // The margin is the fixed distance from the parent's start anchor.
                this.startTarget.margin = i;
            } else if (i2 != -1) {
                ResolutionAnchor dependencyNode2 = this.startTarget;
                dependencyNode2.targets.add(constraintWidget.parent.horizontalRun.endTarget);
                constraintWidget.parent.horizontalRun.endTarget.dependencies.add(this.startTarget);
                // A negated margin measures back from the parent end; relativeEnd 40 becomes -40.
                this.startTarget.margin = -i2;
            } else {
                ResolutionAnchor dependencyNode3 = this.startTarget;
                // With neither offset set, the anchor targets the parent end and delegates to the
                // widget run, and update computes the percentage position.
                dependencyNode3.delegateToWidgetRun = true;
                dependencyNode3.targets.add(constraintWidget.parent.horizontalRun.endTarget);
                constraintWidget.parent.horizontalRun.endTarget.dependencies.add(this.startTarget);
            }
            // The widget's own start and end anchors follow this anchor, so resolving it drives
            // them.
            addDependency(constraintWidget.horizontalRun.startTarget);
            addDependency(constraintWidget.horizontalRun.endTarget);
            return;
        }
        if (i != -1) {
            ResolutionAnchor dependencyNode4 = this.startTarget;
            dependencyNode4.targets.add(constraintWidget.parent.verticalRun.startTarget);
            constraintWidget.parent.verticalRun.startTarget.dependencies.add(this.startTarget);
            this.startTarget.margin = i;
        } else if (i2 != -1) {
            ResolutionAnchor dependencyNode5 = this.startTarget;
            dependencyNode5.targets.add(constraintWidget.parent.verticalRun.endTarget);
            constraintWidget.parent.verticalRun.endTarget.dependencies.add(this.startTarget);
            this.startTarget.margin = -i2;
        } else {
            ResolutionAnchor dependencyNode6 = this.startTarget;
            dependencyNode6.delegateToWidgetRun = true;
            dependencyNode6.targets.add(constraintWidget.parent.verticalRun.endTarget);
            constraintWidget.parent.verticalRun.endTarget.dependencies.add(this.startTarget);
        }
        addDependency(constraintWidget.verticalRun.startTarget);
        addDependency(constraintWidget.verticalRun.endTarget);
    }

    /**
     * Adds the link in both directions, recording the node as a dependent of startTarget and
     * startTarget as one of the node's targets.
     */
    public final void addDependency(ResolutionAnchor dependencyNode) {
        this.startTarget.dependencies.add(dependencyNode);
        dependencyNode.targets.add(this.startTarget);
    }
}
