/*
 * Stateless singleton BaseCallback whose only behavior is printing itself as Active.
 */
package unnamed;

public final class ActiveState implements BaseCallback {
   public static final ActiveState INSTANCE = new ActiveState();

   @Override
   public final String toString() {
      return "Active";
   }
}
