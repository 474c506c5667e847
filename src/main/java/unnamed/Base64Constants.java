package unnamed;

/**
 * Holds the standard Base64 alphabet bytes.
 */
public abstract class Base64Constants {
   public static final byte[] alphabet;

   static {
      // Reading Bytes.EMPTY makes sure Bytes is initialized first.
      Bytes empty = Bytes.EMPTY;
      alphabet = MultiFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
      // The URL-safe alphabet is encoded but its result is not kept.
      MultiFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}
