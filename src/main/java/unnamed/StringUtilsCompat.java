/*
 * Empty subclass of ObjectChecks that adds no members of its own.
 */
package unnamed;

public final class StringUtilsCompat extends ObjectChecks {

}
