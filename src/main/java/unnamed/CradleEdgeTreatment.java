/*
 * Builds one edge of a shape path that holds a circular cutout (cradle) for a floating button,
 * writing line and arc segments into an EdgePathBuilder. shapeProgress scales both the cutout
 * depth and the corner rounding, so the cutout can grow or shrink with it. Each call begins where
 * the edge starts and always ends at (offset, 0). If fabDiameter is zero, or the cut would be at
 * least as deep as the cradle radius, the edge is a straight line. setCradleVerticalOffset ignores
 * negative values and logs an error instead.
 */
package unnamed;

public final class CradleEdgeTreatment extends ErrorNotifier implements Cloneable {
    public float fabMargin;
    public float cradleVerticalOffset;
    public float fabDiameter;
    public float verticalOffset;
    public float horizontalOffset;
    public float cornerRadius;

    @Override
    public final void applyOffset(float offset, float left, float shapeProgress, EdgePathBuilder pathBuilder) {
        if (this.fabDiameter == 0.0f) {
            pathBuilder.lineTo(offset, 0.0f);
            return;
        }

        // Cradle radius includes the margin on both sides: diameter 56 and margin 4 give (56 + 8)
        // / 2 = 32.
        float fabRadius = (this.fabDiameter + this.fabMargin * 2.0f) / 2.0f;
        float targetNavbarCornerRadius = shapeProgress * this.cornerRadius;
        float centerX = left + this.horizontalOffset;
        float topCut = AppUtils.lerp(1.0f, shapeProgress, fabRadius, this.cradleVerticalOffset * shapeProgress);

        // A cut as deep as or deeper than the radius leaves nothing to round, so the edge is drawn
        // straight. Passing this check also keeps topCut below fabRadius, which keeps the square
        // root below from going negative when the corner radius is not negative.
        if (topCut / fabRadius >= 1.0f) {
            pathBuilder.lineTo(offset, 0.0f);
            return;
        }

        float targetVerticalOffset = this.verticalOffset * shapeProgress;
        boolean hasFabWithoutMargin = false;
        // A verticalOffset of -1, or one that is within 0.1 of half the diameter, takes the
        // plain-circle branch. Any other value takes the recessed branch, which adds 1.75 degrees
        // to the pivot angle and zeroes topCut.
        if (this.verticalOffset != -1.0f) {
            float safeDiameter = this.fabDiameter;
            float doubledVerticalOffset = this.verticalOffset * 2.0f;
            hasFabWithoutMargin = Math.abs(doubledVerticalOffset - safeDiameter) < 0.1f;
        } else {
            hasFabWithoutMargin = true;
        }

        float leftControlSign = 0.0f;
        if (!hasFabWithoutMargin) {
            leftControlSign = 1.75f;
            topCut = 0.0f;
        }

        float farTangentWidth = fabRadius + targetNavbarCornerRadius;
        float nearTangentWidth = topCut + targetNavbarCornerRadius;

        // Pythagoras on the triangle formed by the cradle center and the corner-circle center
        // gives the horizontal distance to where the corner meets the cradle. Example: fabRadius
        // 30, corner 10, topCut 10 gives far 40, near 20 and sqrt(1600 - 400) ≈ 34.64.
        float intersectionH = (float) Math.sqrt(farTangentWidth * farTangentWidth - nearTangentWidth * nearTangentWidth);

        float leftRadialAnchor = centerX - intersectionH;
        float rightRadialAnchor = centerX + intersectionH;

        // Using the example numbers, atan(34.64 / 20) ≈ 60 degrees, so the left corner sweeps 60
        // degrees from 270 and leftPivotAngle is 30. If near is 0, the division gives infinity and
        // the angle becomes 90.
        float joinCircleLeftDeg = (float) Math.toDegrees(Math.atan(intersectionH / nearTangentWidth));
        float leftPivotAngle = 90.0f - joinCircleLeftDeg + leftControlSign;

        pathBuilder.lineTo(leftRadialAnchor, 0.0f);
        pathBuilder.arcTo(
                leftRadialAnchor - targetNavbarCornerRadius,
                0.0f,
                leftRadialAnchor + targetNavbarCornerRadius,
                targetNavbarCornerRadius * 2.0f,
                270.0f,
                joinCircleLeftDeg);

        // In the plain branch, the cradle arc starts at 180 - 30 = 150 and sweeps 60 - 180 = -120
        // degrees around a circle of fabRadius. That circle is shifted up by topCut.
        if (hasFabWithoutMargin) {
            float outerArcLeft = 180.0f - leftPivotAngle;
            float outerArcSweep = (leftPivotAngle * 2.0f) - 180.0f;
            float fabBoundsLeft = centerX - fabRadius;
            float fabBoundsTop = -fabRadius - topCut;
            float fabBoundsRight = centerX + fabRadius;
            float fabBoundsBottom = fabRadius - topCut;

            pathBuilder.arcTo(
                    fabBoundsLeft,
                    fabBoundsTop,
                    fabBoundsRight,
                    fabBoundsBottom,
                    outerArcLeft,
                    outerArcSweep);
        } else {
            // In the recessed branch the cradle is split into a left arc and a right arc, joined
            // by a straight bottom line at y = targetVerticalOffset + fabMargin. Half of the sweep
            // (2P - 180) / 2 is P - 90, so the left arc and the right arc (which sweeps from 90)
            // turn through the same angle.
            float recessedCutRadius = targetVerticalOffset * 2.0f;
            float cradleLeft = centerX - fabRadius;
            float cradleTop = -targetVerticalOffset - this.fabMargin;
            float cradleRight = this.fabMargin + recessedCutRadius + cradleLeft;
            float cradleBottom = targetVerticalOffset + this.fabMargin;
            float curveStartAngle = 180.0f - leftPivotAngle;
            float curveSweepAngle = (leftPivotAngle * 2.0f) - 180.0f;
            float curveSweepSplit = curveSweepAngle / 2.0f;

            // Left curve of cradle
            pathBuilder.arcTo(
                    cradleLeft,
                    cradleTop,
                    cradleRight,
                    cradleBottom,
                    curveStartAngle,
                    curveSweepSplit);

            // Middle line
            float innerMidRight = centerX + fabRadius - (fabMargin / 2.0f + targetVerticalOffset);
            pathBuilder.lineTo(innerMidRight, targetVerticalOffset + fabMargin);

            // Right curve of cradle (mirrored)
            float rightCradleLeft = centerX + fabRadius - (fabMargin + recessedCutRadius);
            float rightCradleRight = centerX + fabRadius;
            float rightCradleTop = -targetVerticalOffset - fabMargin;
            float rightCradleBottom = targetVerticalOffset + fabMargin;

            float rightCurveStartAngle = 90.0f;
            float rightCurveSweepAngle = leftPivotAngle + -90.0f;

            pathBuilder.arcTo(
                    rightCradleLeft,
                    rightCradleTop,
                    rightCradleRight,
                    rightCradleBottom,
                    rightCurveStartAngle,
                    rightCurveSweepAngle);
        }

        // Rounded corner on the right side, mirroring the left one
        pathBuilder.arcTo(
                rightRadialAnchor - targetNavbarCornerRadius,
                0.0f,
                rightRadialAnchor + targetNavbarCornerRadius,
                targetNavbarCornerRadius * 2.0f,
                270.0f - joinCircleLeftDeg,
                joinCircleLeftDeg);
        // The right corner starts at 270 - joinCircleLeftDeg so that it mirrors the left one, and
        // the final line carries the edge on to the requested end x.
        pathBuilder.lineTo(offset, 0.0f);
    }

    /**
     * A negative value is logged and dropped, so the previous offset stays in effect.
     */
    public final void setCradleVerticalOffset(float cradleVerticalOffset) {
        if (cradleVerticalOffset < 0.0f) {
            Log2.error("cradleVerticalOffset must be positive.");
        } else {
            this.cradleVerticalOffset = cradleVerticalOffset;
        }
    }

    public CradleEdgeTreatment(byte b) {
        super(b);
    }
}
