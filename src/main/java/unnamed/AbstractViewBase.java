/*
 * Abstract type that adds nothing to StringFormatter2; subclasses inherit its behavior unchanged.
 */
package unnamed;

public abstract class AbstractViewBase extends StringFormatter2 {}
