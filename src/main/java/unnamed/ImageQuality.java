/*
 * Three presets pairing a maximum width with a quality value, narrowed to short and byte; ORIGINAL
 * carries width 0.
 */
package unnamed;

public enum ImageQuality {
    DATA_SAVER(960, 55),
    STANDARD(1600, 80),
    ORIGINAL(0, 100);

    public final short maxWidth;
    public final byte quality;

    ImageQuality(int maxWidth, int quality) {
        this.maxWidth = (short) maxWidth;
        this.quality = (byte) quality;
    }
}
