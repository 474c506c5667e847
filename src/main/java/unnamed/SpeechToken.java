/*
 * Immutable token of label, symbol, kind and index; index is -1 when the three-argument
 * constructor is used.
 */
package unnamed;

public final class SpeechToken {
    public final String label;
    public final char symbol;
    public final byte kind;
    public final int index;

    public SpeechToken(String label, int symbol, int kind) {
        this.label = label;
        // The casts keep only the low 16 bits here and the low 8 bits for kind.
        this.symbol = (char) symbol;
        this.kind = (byte) kind;
        this.index = -1;
    }

    public SpeechToken(String label, int symbol, int kind, int index) {
        this.label = label;
        this.symbol = (char) symbol;
        this.kind = (byte) kind;
        this.index = index;
    }
}
