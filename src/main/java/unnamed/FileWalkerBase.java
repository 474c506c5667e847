/*
 * Abstract subclass of FileSource that only passes its file to the superclass.
 */
package unnamed;

import java.io.File;

public abstract class FileWalkerBase extends FileSource {
   public FileWalkerBase(File file) {
      super(file);
   }
}
