/*
 * Contract for registering and unregistering listeners told when picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureListenerRegistry {
    void addOnPictureInPictureModeChangedListener(PictureInPictureListener pictureInPictureListener);

    void removeOnPictureInPictureModeChangedListener(PictureInPictureListener pictureInPictureListener);
}
