/*
 * Encodes a cache-size metrics object as two tagged fields: the current cache size in bytes under
 * tag 1 and the maximum size under tag 2. The single shared INSTANCE holds no per-call state, and
 * encode writes both values in tag order through the field writer it is given.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements DataEncoder {
	public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
	public static final EncodedField currentCacheSizeBytesDescriptor;
	public static final EncodedField maxCacheSizeBytesDescriptor;

	static {
		HashMap currentProperties = AppUtils.hashMapOf(ProtoAnnotation.class, new ProtoTag(1));
		currentCacheSizeBytesDescriptor = new EncodedField("currentCacheSizeBytes", AppUtils.toProperties(currentProperties));
		HashMap maxProperties = AppUtils.hashMapOf(ProtoAnnotation.class, new ProtoTag(2));
		maxCacheSizeBytesDescriptor = new EncodedField("maxCacheSizeBytes", AppUtils.toProperties(maxProperties));
	}

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Any other value or context type throws ClassCastException here.
      CacheSizeMetrics metrics = (CacheSizeMetrics) value;
      FieldWriter writer = (FieldWriter) context;
      writer.add(currentCacheSizeBytesDescriptor, metrics.currentCacheSizeBytes);
      writer.add(maxCacheSizeBytesDescriptor, metrics.maxCacheSizeBytes);
   }
}
