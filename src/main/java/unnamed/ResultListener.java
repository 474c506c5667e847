/*
 * Two callbacks: a dismissal notice and a result given as a string key.
 */
package unnamed;

public interface ResultListener {
    void onDismissed();

    void onResult(String key);
}
