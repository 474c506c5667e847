/*
 * Value object for one font choice, with equality and hashing over its id, display name and
 * preview sample.
 */
package unnamed;

import java.util.Objects;

public final class PulseFontItem {
    public final String id;
    public final String displayName;
    public final String previewSample;

    public PulseFontItem(String id, String displayName, String previewSample) {
        this.id = id;
        this.displayName = displayName;
        this.previewSample = previewSample;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first. Otherwise only another PulseFontItem with equal id,
        // displayName and previewSample matches.
        if (this != obj) {
            if (obj instanceof PulseFontItem) {
                PulseFontItem pulseFontItem = (PulseFontItem) obj;
                if (this.id.equals(pulseFontItem.id)) {
                    if (this.displayName.equals(pulseFontItem.displayName)) {
                        if (this.previewSample.equals(pulseFontItem.previewSample)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (id*31 + displayName)*31 + previewSample over the same fields
        // equals compares, so equal items hash equally. displayName goes through Objects.hashCode,
        // which gives 0 for null.
        return this.previewSample.hashCode() + (this.id.hashCode() * 31 + Objects.hashCode(this.displayName)) * 31;
    }

    @Override
    public final String toString() {
        // Output looks like PulseFontItem(id=a, displayName=b, previewSample=c).
        StringBuilder builder = new StringBuilder("PulseFontItem(id=").append(this.id).append(", displayName=").append(this.displayName).append(", previewSample=");
        return builder.append(this.previewSample).append(")").toString();
    }
}
