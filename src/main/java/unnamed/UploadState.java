/*
 * Five states with no data of their own, so comparing by identity is enough.
 */
package unnamed;

/**
 * State of one queued media upload in MediaUploadManager.
 */
public enum UploadState {
    UPLOADING,
    WAITING_FOR_NETWORK,
    STOPPED_BY_USER,
    FAILED,
    SENT
}
