/*
 * Holds a Class together with the ClassHandler paired with it, both set once in the constructor.
 */
package unnamed;

public final class ClassProviderPair {
    public final ClassHandler provider;
    public final Class clazz;

    public ClassProviderPair(Class cls, ClassHandler classHandler) {
        this.provider = classHandler;
        this.clazz = cls;
    }
}
