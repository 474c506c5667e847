/*
 * Reads primitive values from a wrapped stream in a selectable byte order and keeps a running byte
 * count in position. The short, unsigned short, int and long readers build values byte by byte
 * according to byteOrder, and float and double go through them. byteOrder starts big-endian and is
 * public, so callers can switch it between reads. Single-byte, char and UTF reads delegate to
 * DataInputStream, whose order is fixed big-endian. Several readers rethrow checked IOExceptions
 * unchecked through sneakyThrow. mark, reset and skipBytes are rejected, and skipFully is the way
 * to advance.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderedDataInputStream extends InputStream implements DataInput {
   public static final ByteOrder LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
   public static final ByteOrder BIG_ENDIAN = ByteOrder.BIG_ENDIAN;
   /**
    * The readers compare this by identity against the two constants; any other value makes them
    * log it and return zero.
    */
   public ByteOrder byteOrder;
   public final DataInputStream input;
   /**
    * Most readers add their width before reading, so the count still grows when the read then
    * fails with EOF.
    */
   public int position;
   /**
    * Scratch buffer for skipFully. It is allocated on first need and then reused.
    */
   public byte[] buffer;

   public ByteOrderedDataInputStream(InputStream in, int flags) {
      super();
      this.byteOrder = ByteOrder.BIG_ENDIAN;
      this.input = new DataInputStream(in);
      this.input.mark(0);
      this.position = 0;
      this.byteOrder = ByteOrder.BIG_ENDIAN;
   }

   public ByteOrderedDataInputStream(InputStream in) {
      this(in, 0);
   }

   public ByteOrderedDataInputStream(byte[] bytes) {
      this(new ByteArrayInputStream(bytes), 0);
   }

   @Override
   public final int available() throws IOException {
      return this.input.available();
   }

   /**
    * Advances exactly count bytes. skip() is tried first, and when it makes no progress, a chunk
    * of up to 8192 bytes is read and discarded instead. For example, count 10000 with skip()
    * always returning 0 reads 8192 and then 1808. EOF during the fallback throws EOFException, and
    * position only changes after the whole count is skipped.
    */
   public final void skipFully(int count) {
      try {
         int skipped = 0;

         while (skipped < count) {
            int remaining = count - skipped;
            int step = (int) this.input.skip((long) remaining);
            if (step <= 0) {
               // skip() made no progress, so read into a scratch buffer instead
               if (this.buffer == null) {
                  this.buffer = new byte[8192];
               }

               step = Math.min(8192, remaining);
               if ((step = this.input.read(this.buffer, 0, step)) == -1) {
                  throw new EOFException(StringFormatter.wrapInt(count, "Reached EOF while skipping ", " bytes."));
               }
            }

            skipped += step;
         }

         this.position += skipped;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void mark(int readLimit) {
      throw new UnsupportedOperationException("Mark is currently unsupported");
   }

   @Override
   public final int read() throws IOException {
      ++this.position;
      return this.input.read();
   }

   @Override
   public final int read(byte[] b, int off, int len) throws IOException {
      len = this.input.read(b, off, len);
      this.position += len;
      return len;
   }

   @Override
   public final boolean readBoolean() throws IOException {
      ++this.position;
      return this.input.readBoolean();
   }

   @Override
   public final byte readByte() throws IOException {
      ++this.position;
      // Uses read() rather than DataInputStream.readByte and turns its -1 end marker into
      // EOFException.
      int value = this.input.read();
      if (value >= 0) {
         return (byte) value;
      } else {
         throw new EOFException();
      }
   }

   @Override
   public final char readChar() throws IOException {
      this.position += 2;
      return this.input.readChar();
   }

   @Override
   public final double readDouble() throws IOException {
      // Goes through readLong, so doubles honour byteOrder as well.
      return Double.longBitsToDouble(this.readLong());
   }

   @Override
   public final float readFloat() {
      // Goes through readInt, so floats honour byteOrder as well.
      return Float.intBitsToFloat(this.readInt());
   }

   @Override
   public final void readFully(byte[] b) {
      try {
         this.position += b.length;
         this.input.readFully(b);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void readFully(byte[] b, int off, int len) throws IOException {
      this.position += len;
      this.input.readFully(b, off, len);
   }

   @Override
   public final int readInt() {
      try {
         this.position += 4;
         InputStream in = this.input;
         int b0 = in.read();
         int b1 = in.read();
         int b2 = in.read();
         int b3 = in.read();
         // The OR of the four results is negative only if some read() returned -1, so one check
         // catches EOF at any byte.
         if ((b0 | b1 | b2 | b3) < 0) {
            throw new EOFException();
         } else {
            ByteOrder order = this.byteOrder;
            if (order == LITTLE_ENDIAN) {
               // Bytes 01 02 03 04 give 0x04030201 in little-endian order and 0x01020304 in
               // big-endian order.
               return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
            } else if (order == BIG_ENDIAN) {
               return (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
            } else {
               ByteOrderLogger.report(this.byteOrder, "Invalid byte order: ");
               return 0;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String readLine() {
      // Line reading is not supported: the call logs and returns null without consuming input.
      Log.d("ExifInterface", "Currently unsupported");
      return null;
   }

   @Override
   public final long readLong() throws IOException {
      this.position += 8;
      InputStream in = this.input;
      int b0 = in.read();
      int b1 = in.read();
      int b2 = in.read();
      int b3 = in.read();
      int b4 = in.read();
      int b5 = in.read();
      int b6 = in.read();
      int b7 = in.read();
      if ((b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7) < 0) {
         throw new EOFException();
      } else {
         ByteOrder order = this.byteOrder;
         if (order == LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because an int shift by 32 or more
            // would only use the low five bits of the count.
            return ((long) b7 << 56) + ((long) b6 << 48) + ((long) b5 << 40) + ((long) b4 << 32) + ((long) b3 << 24) + ((long) b2 << 16) + ((long) b1 << 8) + (long) b0;
         } else if (order == BIG_ENDIAN) {
            return ((long) b0 << 56) + ((long) b1 << 48) + ((long) b2 << 40) + ((long) b3 << 32) + ((long) b4 << 24) + ((long) b5 << 16) + ((long) b6 << 8) + (long) b7;
         } else {
            ByteOrderLogger.report(this.byteOrder, "Invalid byte order: ");
            return 0L;
         }
      }
   }

   @Override
   public final short readShort() {
      try {
         this.position += 2;
         InputStream in = this.input;
         int b0 = in.read();
         int b1 = in.read();
         if ((b0 | b1) < 0) {
            throw new EOFException();
         } else {
            ByteOrder order = this.byteOrder;
            if (order == LITTLE_ENDIAN) {
               // The cast keeps the low 16 bits, so bytes FF FF read as -1 here but as 65535 in
               // readUnsignedShort.
               return (short) ((b1 << 8) + b0);
            } else if (order == BIG_ENDIAN) {
               return (short) ((b0 << 8) + b1);
            } else {
               ByteOrderLogger.report(this.byteOrder, "Invalid byte order: ");
               return 0;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String readUTF() throws IOException {
      this.position += 2;
      return this.input.readUTF();
   }

   @Override
   public final int readUnsignedByte() throws IOException {
      ++this.position;
      return this.input.readUnsignedByte();
   }

   @Override
   public final int readUnsignedShort() {
      try {
         this.position += 2;
         InputStream in = this.input;
         int b0 = in.read();
         int b1 = in.read();
         if ((b0 | b1) < 0) {
            throw new EOFException();
         } else {
            ByteOrder order = this.byteOrder;
            if (order == LITTLE_ENDIAN) {
               return (b1 << 8) + b0;
            } else if (order == BIG_ENDIAN) {
               return (b0 << 8) + b1;
            } else {
               ByteOrderLogger.report(this.byteOrder, "Invalid byte order: ");
               return 0;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void reset() {
      throw new UnsupportedOperationException("Reset is currently unsupported");
   }

   @Override
   public final int skipBytes(int n) {
      throw new UnsupportedOperationException("skipBytes is currently unsupported");
   }

   // Rethrows checked exceptions from methods that do not declare them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased at run time, so the original exception propagates
      // unchanged. The RuntimeException return type only lets callers write throw in front of the
      // call.
      throw (T) thrown;
   }
}
