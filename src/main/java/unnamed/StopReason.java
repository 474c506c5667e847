/*
 * Neither constant carries data, so the chosen reason alone decides the task's fate.
 */
package unnamed;

/**
 * Why MediaUploadManager.stopUpload stops an upload: the user asked (the task is dropped) or the
 * network went away (the task waits for it).
 */
public enum StopReason {
    USER_REQUEST,
    NETWORK_LOST
}
