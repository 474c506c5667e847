/*
 * Checks four comparisons between the bound fields against the packed `flags` mask. Each
 * comparison has its own 3-bit group: bits 0–2 compare right with left, bits 4–6 right with top,
 * bits 8–10 bottom with left, and bits 12–14 bottom with top. Within a group, 1 accepts "greater",
 * 2 accepts "equal" and 4 accepts "less". A group left at zero is not checked, and the match fails
 * at the first group that does not accept the relation it finds.
 */
package unnamed;

public final class BoundsFlagMatcher {
    public int flags;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public final boolean matches() {
        final int flags = this.flags;
        int n = 2;
        // Example: flags 0x3 accepts right >= left. With right=5 and left=5, n2 is 2, and 2 & 3 is
        // non-zero, so this check passes.
        if ((flags & 0x7) != 0x0) {
            int n2;
            if (this.right > this.left) {
                n2 = 1;
            }
            else if (this.right == this.left) {
                n2 = 2;
            }
            else {
                n2 = 4;
            }
            if ((n2 & flags) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x70) != 0x0) {
            int n3;
            if (this.right > this.top) {
                n3 = 1;
            }
            else if (this.right == this.top) {
                n3 = 2;
            }
            else {
                n3 = 4;
            }
            // The result code is shifted into this group's bit range before it is tested against
            // flags.
            if ((n3 << 4 & flags) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x700) != 0x0) {
            int n4;
            if (this.bottom > this.left) {
                n4 = 1;
            }
            else if (this.bottom == this.left) {
                n4 = 2;
            }
            else {
                n4 = 4;
            }
            if ((n4 << 8 & flags) == 0x0) {
                return false;
            }
        }
        // n starts at 2, so the equal case needs no branch of its own and keeps that value.
        if ((flags & 0x7000) != 0x0) {
            if (this.bottom > this.top) {
                n = 1;
            }
            else if (this.bottom != this.top) {
                n = 4;
            }
            return (n << 12 & flags) != 0x0;
        }
        return true;
    }
}
