/*
 * Registers and unregisters PictureInPictureListener callbacks for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeProvider {
    void addOnMultiWindowModeChangedListener(PictureInPictureListener pictureInPictureListener);

    void removeOnMultiWindowModeChangedListener(PictureInPictureListener pictureInPictureListener);
}
