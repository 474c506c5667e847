/*
 * Callback receiving each changed value as an untyped object.
 */
package unnamed;

public interface ValueObserver {
    void onChanged(Object t);
}
