/*
 * Names the three mouse buttons, plus NONE for when no button applies.
 */
package unnamed;

public enum MouseButton {
   NONE,
   LEFT,
   RIGHT,
   MIDDLE;
}
