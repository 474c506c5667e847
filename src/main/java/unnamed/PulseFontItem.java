package unnamed;

/**
 * A selectable font entry; two items are equal only when id, displayName and previewSample all
 * match.
 */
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
        // Combines all three fields that equals compares, so equal items share a hash.
        return this.previewSample.hashCode() + StringFormatter.mixHash(this.id.hashCode() * 31, 31, this.displayName);
    }

    @Override
    public final String toString() {
        StringBuilder builder = FipsMode.startBuilder("PulseFontItem(id=", this.id, ", displayName=", this.displayName, ", previewSample=");
        return StringFormatter.appendAndBuild(this.previewSample, ")", builder);
    }
}
