/*
 * Marker interface that only extends Cloneable and declares no members of its own.
 */
package unnamed;

public interface Cloneable_Marker extends Cloneable {}
