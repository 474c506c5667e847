/*
 * Walks one directory level: each call to a returns the next child of the root in listing order,
 * then the root itself once, then null.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends op0 {
    public boolean rootVisited;
    public File[] children;
    public int childIndex;
    public boolean childrenListed;

    public FileTreeIterator(File file) {
        super(file);
    }

    @Override
    public final File a() {
        boolean listed = this.childrenListed;
        File root = this.a;
        // The children are listed on the first call only. A null listing, as for a file that is
        // not a directory, sets childrenListed so that listing is not retried, and the root is
        // returned next.
        if (!listed && this.children == null) {
            File[] listFiles = root.listFiles();
            this.children = listFiles;
            if (listFiles == null) {
                this.childrenListed = true;
            }
        }
        File[] files = this.children;
        if (files != null && this.childIndex < files.length) {
            files.getClass();
            return files[this.childIndex++];
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return root;
        }
        return null;
    }
}
