/*
 * Lazy iterator over a file tree rooted at the walk's first element, driven by a stack of
 * per-directory sources. The walk's second element chooses the node type used for each directory.
 * hasNext and next share a state byte: computeNext runs only when no file is ready, and next
 * resets the state so the following call moves on. A root that is neither a directory nor a file
 * yields nothing.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class FileTreeIterator2 implements Iterator, Peekable {
    public final ArrayDeque stack;
    public File nextFile;
    // 0 = not computed, 1 = next file ready, 2 = done, 3 = computing or failed
    public byte state;
    public final MultiIterable walk;

    public FileTreeIterator2(MultiIterable multiIterable) {
        this.walk = multiIterable;
        this.stack = new ArrayDeque();
        File file = (File) multiIterable.first;
        if (file.isDirectory()) {
            this.stack.push(createNode(file));
            return;
        }
        if (file.isFile()) {
            this.stack.push(new SingleFileNode(file));
            return;
        }
        // A root that is neither a directory nor a file, such as a missing path, starts in the
        // done state.
        this.state = 2;
    }

    public final FileWalkerBase createNode(File file) {
        // Ordinal 0 gives a DirectoryNode and ordinal 1 a FileTreeIterator; any other ordinal
        // reaches the unreachable call.
        int ordinal = ((WalkDirection) this.walk.second).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new FileTreeIterator(file);
            }
            Logger3.unreachable();
            return null;
        }
        return new DirectoryNode(file);
    }

    public final boolean computeNext() {
        // While the loop runs the state is 3, so a nested hasNext call would take the failed-state
        // branch.
        this.state = 3;
        File file;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            // The top source is only peeked, and an empty stack ends the walk.
            FileSource fileSource = (FileSource) arrayDeque.peek();
            if (fileSource == null) {
                file = null;
                break;
            }
            file = fileSource.getFile();
            // A source that returns null is used up, so it is popped and its parent source carries
            // on.
            if (file == null) {
                arrayDeque.pop();
                continue;
            }
            // A file is returned when it is the node's own root, when it is not a directory, or
            // when the stack is at its size limit. Otherwise a node is pushed for the child
            // directory and the loop reads from it.
            if (file.equals(fileSource.file) || !file.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                break;
            }
            arrayDeque.push(createNode(file));
        }
        if (file != null) {
            this.nextFile = file;
            this.state = 1;
            return true;
        }
        this.state = 2;
        return false;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.state;
        if (b == 0) {
            return computeNext();
        }
        if (b == 1) {
            return true;
        }
        if (b == 2) {
            return false;
        }
        Logger3.fail("hasNext called when the iterator is in the FAILED state.");
        return false;
    }

    @Override
    public final Object next() {
        byte b = this.state;
        // A file found by hasNext is handed out, and the state goes back to 0 so the next call
        // computes afresh.
        if (b == 1) {
            this.state = 0;
            return this.nextFile;
        }
        if (b != 2 && computeNext()) {
            this.state = 0;
            return this.nextFile;
        }
        // Reached once the walk is used up.
        SplashExitConfig.exhausted();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
