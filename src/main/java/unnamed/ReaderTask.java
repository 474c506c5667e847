/*
 * Runs the reader's b loop for the connection. The first b(true, this) must return true, and then
 * b(false, this) repeats until it returns false. The connection's b then gets (1, 9) on a normal
 * end, (2, 2) with the exception on IOException, or (3, 3) before any other throwable is rethrown.
 * st2.c(reader) runs on every path.
 */
package unnamed;

import java.io.IOException;

public final class ReaderTask implements vu0 {
    public final p01 connection;
    public final s01 reader;

    public ReaderTask(p01 connection, s01 reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        p01 p01Connection = this.connection;
        s01 s01Reader = this.reader;
        try {
            if (!s01Reader.b(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            do {
            } while (s01Reader.b(false, this));
        } catch (IOException e) {
            p01Connection.b(2, 2, e);
            st2.c(s01Reader);
            return zr2.a;
        } catch (Throwable th) {
            p01Connection.b(3, 3, null);
            st2.c(s01Reader);
            throw th;
        }
        p01Connection.b(1, 9, null);
        st2.c(s01Reader);
        return zr2.a;
    }
}
