/*
 * Callback interface in which every hook except o has an empty default, so implementers only need
 * to supply o.
 */
package unnamed;

public interface dd0 extends ka1 {
    default void e(la1 owner) {
    }

    default void onDestroy(la1 owner) {
    }

    default void onStart(la1 owner) {
    }

    default void onStop(la1 owner) {
    }

    default void p(la1 owner) {
    }

    void o(la1 owner);
}
