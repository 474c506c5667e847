/*
 * Declares two abstract operations on an l1 source: an acceptance test and resolution to an h80
 * array.
 */
package unnamed;

public abstract class MatchingResolver {

   public abstract h80[] resolveRoutes(l1 source);

   public abstract boolean accepts(l1 source);
   
}
