/*
 * Concrete subclass of BaseMapIterator that adds no members or behavior.
 */
package unnamed;

public final class EmptyCallback extends BaseMapIterator {
}
