/*
 * Wraps a CodecSource so that finishSource runs when the stream ends, either on the first read
 * that reports end of stream or on close if that never happened. The exhausted flag records the
 * first case, which keeps close from finishing a second time. It also makes later reads return -1
 * without reaching the codec, while any read after close throws.
 */
package unnamed;

public final class ExhaustingSource extends CodecSource {
   public boolean exhausted;

   public ExhaustingSource(StreamCodec codec) {
      super(codec);
   }

   @Override
   public final void close() {
      if (!this.closed) {
         if (!this.exhausted) {
            this.finishSource();
         }

         this.closed = true;
      }
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      sink.getClass();
      if (byteCount >= 0L) {
         if (!this.closed) {
            if (this.exhausted) {
               return -1L;
            } else {
               byteCount = super.read(sink, byteCount);
               if (byteCount == -1L) {
                  this.exhausted = true;
                  this.finishSource();
                  return -1L;
               } else {
                  return byteCount;
               }
            }
         } else {
            Logger3.throwIllegalState("closed");
            return 0L;
         }
      } else {
         Logger3.throwIllegalArgument(StringFormatter.concatLong(byteCount, "byteCount < 0: "));
         return 0L;
      }
   }
}
