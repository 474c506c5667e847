/*
 * One-method interface; implementers run their own click logic in handleClick.
 */
package unnamed;

/** A click target whose own handler runs on click (ClickHandler kind 5). */
public interface ClickTarget {
    void handleClick();
}
