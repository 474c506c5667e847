/*
 * Holds one ByteSequence constant, built once at class load from a fixed hex string through
 * MultiFactory.
 */
package unnamed;

public abstract class Palette {
    public static final ByteSequence DEFAULT_COLOR;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        DEFAULT_COLOR = MultiFactory.fromHex("000000ffff");
    }
}
