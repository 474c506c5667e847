/*
 * Describes one list change as an operation code, a start, an end and a payload, with equality, a
 * hash and a debug string. toString labels codes 1, 2, 4 and 8 as add, rm, up and mv.
 */
package unnamed;

public final class ListUpdateOp {
    public byte opType;
    public Object payload;
    public int positionEnd;
    public int positionStart;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListUpdateOp)) {
            return false;
        }
        final ListUpdateOp listUpdateOp = (ListUpdateOp)o;
        final byte opType = this.opType;
        if (opType != listUpdateOp.opType) {
            return false;
        }
        // For code 8, a move between adjacent positions equals its reverse: start 3 and end 4
        // matches start 4 and end 3, and payloads are not compared.
        if (opType == 8 && Math.abs(this.positionEnd - this.positionStart) == 1 && this.positionEnd == listUpdateOp.positionStart && this.positionStart == listUpdateOp.positionEnd) {
            return true;
        }
        if (this.positionEnd != listUpdateOp.positionEnd || this.positionStart != listUpdateOp.positionStart) {
            return false;
        }
        // The payload decides only once the code and positions match; two null payloads count as
        // equal.
        final Object payload = this.payload;
        if (payload != null) {
            if (payload.equals(listUpdateOp.payload)) {
                return true;
            }
        }
        else if (listUpdateOp.payload == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload is left out, so ops differing only in payload share a hash; code 1, start 2,
        // end 5 gives (31+2)*31+5 = 1028.
        return (this.opType * 31 + this.positionStart) * 31 + this.positionEnd;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        final byte opType = this.opType;
        String s;
        // Any code other than 1, 2, 4 or 8 prints as "??".
        if (opType != 1) {
            if (opType != 2) {
                if (opType != 4) {
                    if (opType != 8) {
                        s = "??";
                    }
                    else {
                        s = "mv";
                    }
                }
                else {
                    s = "up";
                }
            }
            else {
                s = "rm";
            }
        }
        else {
            s = "add";
        }
        sb.append(s);
        sb.append(",s:");
        sb.append(this.positionStart);
        sb.append("c:");
        sb.append(this.positionEnd);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
