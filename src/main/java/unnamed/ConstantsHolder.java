/*
 * Holds one shared Analytics instance, created when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder implements BaseComponent {
    public static final Analytics DEFAULT_INSTANCE = new Analytics();
}
