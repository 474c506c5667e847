package unnamed;

import java.security.GeneralSecurityException;

/**
 * A PrimitiveFactory creates primitives from keys.
 */
public interface PrimitiveFactory {

  /**
   * @param key the key from which the primitive is to be created.
   * @return an instance of the {@link #getPrimitiveClass()} primitive associated to the given key.
   * @throws GeneralSecurityException some problem occurred
   */
  Object createPrimitive(ConnectivityHolder key) throws GeneralSecurityException;

  /**
   * @return the class of the primitives that this function can create.
   */
  Class getPrimitiveClass();

  /**
   * The input primitive class, separate from the class returned by getPrimitiveClass.
   */
  Class getInputPrimitiveClass();
}
