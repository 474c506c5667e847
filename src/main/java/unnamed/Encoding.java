/*
 * Value type wrapping a required name, equal to another Encoding exactly when the names are equal.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            // Rejecting null here lets equals and hashCode use name without checks.
            BindingErrorReporter.throwNullPointer("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Encoding)) {
            return false;
        } else {
            Encoding that = (Encoding) o;
            return this.name.equals(that.name);
        }
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        h ^= name.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The name is printed in quotes, e.g. Encoding{name="utf-8"}.
        return "Encoding{name=\"" + name + "\"}";
    }
}
