/*
 * Contract for a no-argument function that returns a value.
 */
package unnamed;

public interface ThunkFunction extends ViewExtension {
    Object invoke();
}
