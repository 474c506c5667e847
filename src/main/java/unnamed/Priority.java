/*
 * Three priority levels declared in the order DEFAULT, VERY_LOW, HIGHEST, so their ordinals are 0,
 * 1 and 2.
 */
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    Priority() {
    }

}
