/*
 * Enum of crop shapes, each carrying a width-over-height ratio and a button label.
 */
package unnamed;

/**
 * Crop shapes of the community post picker, in the order the aspect button cycles through them
 * (4:5, 1:1, 16:9, original, then 4:5 again). ratio is width over height; ORIGINAL keeps each
 * image's own shape and has no fixed ratio (0).
 */
public enum CropRatio {
    PORTRAIT_4_5(0.8f, "4:5"),
    SQUARE_1_1(1f, "1:1"),
    /**
     * About 1.78; 4:5 is stored as 0.8.
     */
    LANDSCAPE_16_9(16f / 9f, "16:9"),
    ORIGINAL(0f, "Original");

    public final float ratio;
    public final String label;

    CropRatio(float ratio, String label) {
        this.ratio = ratio;
        this.label = label;
    }
}
