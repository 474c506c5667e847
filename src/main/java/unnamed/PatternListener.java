/*
 * Two callbacks: one when drawing begins and one with the finished pattern string.
 */
package unnamed;

/**
 * Receives the start of a pattern and the finished pattern, as a string of dot indices, from a
 * PatternLockView.
 */
public interface PatternListener {
    void onPatternStart();

    void onPatternComplete(String pattern);
}
