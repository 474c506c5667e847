/*
 * Marker interface that extends ViewExtension without adding members.
 */
package unnamed;

public interface ScopedViewExtension extends ViewExtension {
}
