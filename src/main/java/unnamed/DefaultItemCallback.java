/*
 * Declares an abstract subtype of AbstractComponent that adds no members.
 */
package unnamed;

public abstract class DefaultItemCallback extends AbstractComponent {
}
