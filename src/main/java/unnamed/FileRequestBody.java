/*
 * Request body that streams a range of a file into a BufferedSink and reports progress as it goes.
 * The constructor fixes the byte count from the offset and length, and contentLength reports it.
 * writeTo seeks to the offset and copies at most that many bytes in 128 KiB chunks, calling an
 * optional byte-count listener and an optional percent listener after each chunk.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.functions.Function1;

public final class FileRequestBody extends RequestBody {
    public final long length;
    public final long offset;
    public final Function1 byteListener;
    public final Function1 percentListener;
    public final File file;
    public final MediaType contentType;

    public FileRequestBody(File file, MediaType mediaType, Function1 function1, long j, long j2, ByteProgressCallback byteProgressCallback) {
        file.getClass();
        this.file = file;
        this.contentType = mediaType;
        this.percentListener = function1;
        this.offset = j;
        this.byteListener = byteProgressCallback;
        // A negative length means the length left in the file after offset.
        this.length = j2 < 0 ? file.length() - Math.max(0L, j) : j2;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            sink.getClass();
            // 131072 bytes is 128 KiB, the largest chunk read and written at a time.
            byte[] buffer = new byte[131072];
            FileInputStream fileInputStream = new FileInputStream(this.file);
            try {
                FileInputStream fs = fileInputStream;
                // Skipped when offset is zero or negative, so reading then starts at the file's
                // beginning.
                if (this.offset > 0) {
                    try {
                        fs.getChannel().position(this.offset);
                    } catch (Exception e) {
                        // fall back to skipping when the channel cannot seek
                        long skipped = 0;
                        // Stops early if skip returns zero or less, leaving the stream wherever it
                        // reached.
                        while (skipped < this.offset) {
                            long skip = fs.skip(this.offset - skipped);
                            if (skip <= 0) {
                                break;
                            } else {
                                skipped += skip;
                            }
                        }
                    }
                }
                long total = this.length;
                long remaining = total;
                int lastPercent = -1;
                long written = 0;
                while (remaining > 0) {
                    // Reads no more than remaining, so a 300000-byte range reads 131072, 131072,
                    // then 37856 bytes; the loop also ends at end of file.
                    int read = fs.read(buffer, 0, (int) Math.min(131072, remaining));
                    if (read == -1) {
                        break;
                    }
                    sink.write(buffer, 0, read);
                    // Flushes each chunk before reporting it, so the listeners count bytes already
                    // passed to the sink.
                    sink.flush();
                    long readCount = read;
                    long newWritten = written + readCount;
                    remaining -= readCount;
                    if (this.byteListener != null) {
                        this.byteListener.invoke(Long.valueOf(newWritten));
                    }
                    // Percent is truncated, reported only when it changes, and never when total is
                    // zero; for the 300000-byte range the calls are 43, 87 and 100.
                    if (this.percentListener != null && total > 0) {
                        int percent = (int) (((float) newWritten / ((float) total)) * 100.0f);
                        if (percent != lastPercent) {
                            this.percentListener.invoke(Integer.valueOf(percent));
                            lastPercent = percent;
                        }
                    }
                    written = newWritten;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the file and rethrows the original throwable.
                    BuildersKt.closeFinally(fileInputStream, th);
                }
            }
            fileInputStream.close();
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, escapes writeTo unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
