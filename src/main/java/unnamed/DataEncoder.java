package unnamed;

/**
 * Subtype of ObjectEncoder that declares no members of its own.
 */
public interface DataEncoder extends ObjectEncoder {
}
