/*
 * Abstract BaseHolder subclass that adds no fields or methods of its own.
 */
package unnamed;

public abstract class AbstractDataHolder extends BaseHolder {}
