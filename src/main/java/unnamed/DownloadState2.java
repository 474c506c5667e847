/*
 * Five download states as enum constants, with ordinals following declaration order.
 */
package unnamed;

public enum DownloadState2 {
    DOWNLOAD,
    DOWNLOADING,
    READY,
    OPENED,
    RETRY
}
