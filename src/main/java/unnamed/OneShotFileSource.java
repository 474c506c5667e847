/*
 * `FileSource` whose `getFile` returns the file on the first call only; every later call returns
 * null.
 */
package unnamed;

import java.io.File;

public final class OneShotFileSource extends FileSource {
    public boolean consumed;

    public OneShotFileSource(File file) {
        super(file);
    }

    @Override
    public final File getFile() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return file;
    }
}
