/*
 * Empty final class that only inherits what KotlinHelpers provides.
 */
package unnamed;

public final class CommonUtils extends KotlinHelpers {
}
