/*
 * Callback that receives an ActionMenu to act on.
 */
package unnamed;

public interface ResultHandler {

    void handle(final ActionMenu menu);
}
