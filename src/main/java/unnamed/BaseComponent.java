/*
 * Empty abstract layer over ComponentParent that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class BaseComponent extends ComponentParent {
   public BaseComponent() {
   }
}
