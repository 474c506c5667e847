/*
 * Three ordered stages: two entry steps, then a final review.
 */
package unnamed;

public enum ReviewStep {
    STEP_1_PRIMARY,
    STEP_2_SECONDARY,
    REVIEW;

    ReviewStep() {
    }
}
