/*
 * Marker interface extending UiMarker, with no members of its own.
 */
package unnamed;

public interface ChatEventMarker extends UiMarker {}
