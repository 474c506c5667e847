/*
 * Lookup key made of a type and a qualifier class, where of() uses DefaultQualifier. Two keys are
 * equal only when both classes match and the other object is exactly a TypeKey. hashCode combines
 * both classes with a factor of 31. toString leaves out the default qualifier.
 */
package unnamed;

public final class TypeKey {

    public final Class type;
    public final Class qualifier;

    public TypeKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static TypeKey of(Class type) {
        return new TypeKey(DefaultQualifier.class, type);
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || TypeKey.class != obj.getClass()) return false;

        TypeKey that = (TypeKey)obj;
        return this.type.equals(that.type)
                && this.qualifier.equals(that.qualifier);
    }

    @Override public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + qualifier.hashCode();
        return result;
    }

    @Override public String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;

        if (qualifier == DefaultQualifier.class) {
            return type.getName();
        }
        // A qualifier Q with type T prints as "@Q T", using fully qualified names.
        return '@' + qualifier.getName() + ' ' + type.getName();
    }
}
