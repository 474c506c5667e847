/*
 * Builds, once when the class loads, the Tink serialization bindings for the ChaCha20Poly1305 key
 * type. The parameters parser and the key parser share one byte form of the type URL; the other
 * two bindings are keyed by the parameters class and the key data class.
 */
package unnamed;

public abstract class ChaCha20Poly1305Keys
{
   public static final ClassHolder sBorrowedRewardedAdCallback;
   public static final ParametersParserBinding authCompletionToken;
   public static final KeySerializerBinding continuations;
   public static final KeyParserBinding sMaintenanceCheckCompleteListeners;

   static
   {
      // Created once and shared by both parser bindings below, so the two always agree on the type
      // URL.
      ByteArrayWrapper typeUrl = SdkConstants.asciiBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
      sBorrowedRewardedAdCallback = new ClassHolder(ChaChaParameters.class);
      authCompletionToken = new ParametersParserBinding(typeUrl);
      continuations = new KeySerializerBinding(ChaChaKeyData.class);
      Logger3 parser = new Logger3((byte) 19);
      sMaintenanceCheckCompleteListeners = new KeyParserBinding(typeUrl, parser);
   }
}
