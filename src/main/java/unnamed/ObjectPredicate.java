/*
 * Single test that decides whether an arbitrary object matches.
 */
package unnamed;

public interface ObjectPredicate {
    boolean apply(Object obj);
}
