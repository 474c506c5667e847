/*
 * Fixed response body holding a length, a source, and a content type kept either as a raw string
 * (kind 0) or as an already-parsed media type (other kinds).
 */
package unnamed;

import java.util.regex.Pattern;

public final class OkioRequestBody extends ResponseBody {
    public final byte kind;
    public final Object value;
    public final long length;
    public final BodySource source;

    public OkioRequestBody(Object value, long length, BodySource source, byte kind) {
        super();
        this.kind = kind;
        this.value = value;
        this.length = length;
        this.source = source;
    }

    @Override
    public long contentLength() {
        // Both kinds report the stored length unchanged.
        switch (this.kind) {
            case 0:
                return this.length;
            default:
                return this.length;
        }
    }

    @Override
    public MediaType contentType() {
        MediaType mediaType = null;
        switch (this.kind) {
            case 0:
                // The string is parsed again on every call; a null or malformed string yields a
                // null media type instead of an exception.
                String mediaTypeStr = (String) this.value;
                if (mediaTypeStr != null) {
                    Pattern pattern = MediaType.TYPE_PATTERN;
                    try {
                        mediaType = HttpHelpers.parseMediaType(mediaTypeStr);
                    } catch (IllegalArgumentException e) {
                    }
                }
                return mediaType;
            default:
                return (MediaType) this.value;
        }
    }

    @Override
    public BodySource source() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires the source to be a BufferBodySource; any other source type fails
                // here with a cast exception.
                return (BufferBodySource) this.source;
            default:
                return this.source;
        }
    }
}
