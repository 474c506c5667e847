/*
 * Four constants naming the kinds of toast, from plain information to error.
 */
package unnamed;

public enum ToastType2 {
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
