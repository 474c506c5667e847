/*
 * Single-method factory that turns a RequestSpec into an ApiCall.
 */
package unnamed;

public interface RequestFactory {
    ApiCall create(RequestSpec requestSpec);
}
