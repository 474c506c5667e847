package unnamed;

import java.util.Arrays;

/**
 * Immutable bundle of a result's values, payload bytes, origin, owner, flags, tag and listener.
 * Only the payload array is copied.
 */
public final class TaggedResult {
    public final Object first;
    public final Object second;
    public final byte[] payload;
    public final ResultOrigin origin;
    public final ResultOwner owner;
    public final int flags;
    public final String tag;
    public final ResultListener listener;

    public TaggedResult(Object first, Object second, byte[] payload, ResultOrigin origin, ResultOwner owner, int flags, String tag, ResultListener listener) {
        this.first = first;
        this.second = second;
        // Copying keeps later changes to the caller's array out of this object; a null payload
        // throws NullPointerException here.
        this.payload = Arrays.copyOf(payload, payload.length);
        this.origin = origin;
        this.owner = owner;
        this.flags = flags;
        this.tag = tag;
        this.listener = listener;
    }
}
