/*
 * Immutable, serializable holder of three values with value-based equality, null-tolerant hashing
 * and a parenthesised text form.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ColorTriple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public ColorTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorTriple)) return false;
        ColorTriple that = (ColorTriple) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so any
        // component may be null.
        return Intrinsics.areEqual(this.first, that.first) && 
               Intrinsics.areEqual(this.second, that.second) && 
               Intrinsics.areEqual(this.third, that.third);
    }
    
    @Override
    public final int hashCode() {
        // Combines the hashes as (h1 * 31 + h2) * 31 + h3, counting null as 0, so triples that are
        // equal share a hash. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return ((this.first == null ? 0 : this.first.hashCode()) * 31 + 
                (this.second == null ? 0 : this.second.hashCode())) * 31 + 
                (this.third == null ? 0 : this.third.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
