/*
 * Immutable holder for a single byte kind fixed at construction.
 */
package unnamed;

public final class KindHolder
{
    public final byte kind;

    public KindHolder(byte b)
    {
        this.kind = b;
    }
}
