/*
 * Abstract subclass of BundleHelper that adds no members of its own.
 */
package unnamed;

public abstract class BundleCompatBase extends BundleHelper {}
