/*
 * Inserting or reordering constants shifts the ordinals, and with them the banner kind each toast
 * gets.
 */
package unnamed;

/**
 * Kinds of the app's toasts and banners. Declaration order fixes each ordinal, which NoticeTask
 * maps to the banner kinds (0 success, 1 error, 2 info, 3 warning).
 */
public enum ToastType {
    SUCCESS,
    ERROR,
    INFO,
    WARNING
}
