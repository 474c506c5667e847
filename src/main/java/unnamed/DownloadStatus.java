/*
 * Four download states; the callbacks compare them with ==.
 */
package unnamed;

/**
 * State of a file download. Declaration order matters: rows read ordinal() (1 downloading,
 * 2 completed).
 */
public enum DownloadStatus {
    IDLE,
    DOWNLOADING,
    COMPLETED,
    FAILED
}
