/*
 * Wraps another ByteSource and forwards read, timeout and close to it, so subclasses override only
 * what they need to change. toString gives the runtime simple class name around the delegate, for
 * example "MySource(inner)". A null delegate fails in the constructor, and a null sink fails in
 * read before anything is forwarded.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public abstract class DelegatingSource implements ByteSource {
   public DelegatingSource(ByteSource delegate) {
      delegate.getClass();
      this.delegate = delegate;
   }

   public final ByteSource _deprecated_delegate() {
      return this.delegate;
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   public final ByteSource delegate() {
      return this.delegate;
   }

   @Override
   public long read(Buffer sink, long byteCount) {
      sink.getClass();
      return this.delegate.read(sink, byteCount);
   }

   @Override
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      String simpleName = this.getClass().getSimpleName();
      builder.append(simpleName);
      builder.append('(');
      builder.append(this.delegate);
      builder.append(')');
      return builder.toString();
   }

   private final ByteSource delegate;
}
