package unnamed;

/**
 * Lets callers register and unregister PictureInPictureListener instances for configuration change
 * notifications.
 */
public interface ConfigurationChangeSource {
    void addOnConfigurationChangedListener(PictureInPictureListener listener);

    void removeOnConfigurationChangedListener(PictureInPictureListener listener);
}
