package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value object for a color choice: spec, display name and gradient flag. equals compares all three
 * fields, and hashCode and toString use all three.
 */
public final class PulseColorItem {
    public final boolean isGradient;
    public final String name;
    public final String spec;

    public PulseColorItem(String spec, String name, boolean isGradient) {
        this.spec = spec;
        this.name = name;
        this.isGradient = isGradient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PulseColorItem)) {
            return false;
        }
        PulseColorItem pulseColorItem = (PulseColorItem) obj;
        return Intrinsics.areEqual(this.spec, pulseColorItem.spec) && Intrinsics.areEqual(this.name, pulseColorItem.name) && this.isGradient == pulseColorItem.isGradient;
    }

    @Override
    public final int hashCode() {
        // spec.hashCode() throws NullPointerException for a null spec, although equals accepts
        // null fields.
        int combined = StringFormatter3.combine(this.spec.hashCode() * 31, 31, this.name);
        return Boolean.hashCode(this.isGradient) + combined;
    }

    @Override
    public final String toString() {
        String spec = this.spec;
        String name = this.name;
        StringBuilder builder = StringFormatter3.stringBuilderOf("PulseColorItem(spec=", spec, ", name=", name, ", isGradient=");
        // Output has the form PulseColorItem(spec=..., name=..., isGradient=true).
        builder.append(this.isGradient);
        builder.append(")");
        return builder.toString();
    }
}
