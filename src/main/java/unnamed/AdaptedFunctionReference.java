/*
 * Gives subclasses two ways to build a function reference: unbound, passing
 * NoReceiver.NO_RECEIVER, or bound to a given receiver object.
 */
package unnamed;

public abstract class AdaptedFunctionReference extends FunctionReferenceBase {
   public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, NoReceiver.NO_RECEIVER, owner, name, signature, flags);
   }

   public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
