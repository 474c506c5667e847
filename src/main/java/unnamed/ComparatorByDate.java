/*
 * Chooses one of three orders by kind and casts both arguments to that kind's element type, so a
 * sorted list must hold only that type.
 */
package unnamed;

import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.UserPulseGroup;

import java.io.File;
import java.util.Comparator;

/**
 * Date orders used by the pulse screens. kind 2 and 18 put the pulse groups with the newest pulse
 * first, 13 puts the oldest cache files first so trimming drops them first, and every other kind
 * plays pulses oldest first.
 */
public final class ComparatorByDate implements Comparator {
    public final byte kind;

    public ComparatorByDate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 2:
            case 18:
                // The arguments are swapped to sort newest first; Long.compare avoids the overflow
                // a subtraction could give.
                return Long.compare(((UserPulseGroup) b).getLatestEpochMs(), ((UserPulseGroup) a).getLatestEpochMs());
            case 13:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            default:
                return Long.compare(epochOf((PulseItem) a), epochOf((PulseItem) b));
        }
    }

    private static long epochOf(PulseItem item) {
        // A pulse with no creation time counts as 0, so epochs 5000, none and 3000 sort as none,
        // 3000, 5000.
        Long epoch = item.getCreatedEpochMs();
        return epoch != null ? epoch : 0L;
    }
}
