/*
 * Anchor spec whose two getters both return the same inherited anchors object; DEFAULT wraps
 * AnchorKey.EMPTY with mask 0.
 */
package unnamed;

import java.util.Map;

public final class DefaultAnchorSpec extends AnchorSpec {
    public static final DefaultAnchorSpec DEFAULT = new DefaultAnchorSpec(AnchorKey.EMPTY, 0);

    public DefaultAnchorSpec(AnchorKey anchors, int mask) {
        super(anchors, mask);
    }

    @Override
    public final Map getMap() {
        return anchors;
    }

    @Override
    public final AnchorMap getAnchorMap() {
        return anchors;
    }

}
