/*
 * Subclass of ImageLoader that adds nothing and inherits all its behaviour.
 */
package unnamed;

public final class TypefaceHolder2 extends ImageLoader {
}
