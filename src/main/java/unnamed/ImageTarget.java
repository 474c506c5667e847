/*
 * Immutable pairing of a SharedPrefsHost item with an int index.
 */
package unnamed;

public final class ImageTarget
{
    public final int index;
    public final SharedPrefsHost item;

    public ImageTarget(final SharedPrefsHost item, final int index) {
        this.item = item;
        this.index = index;
    }
}
