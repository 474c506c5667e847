/*
 * Single-method callback that receives an activity result as an untyped Object.
 */
package unnamed;

public interface ActivityResultListener {
    void onActivityResult(Object obj);
}
