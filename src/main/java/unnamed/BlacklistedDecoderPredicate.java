/*
 * Predicate that casts each element to a WebRTC VideoDecoder and delegates the test to
 * DefaultBlacklistedVideoDecoderFactory.
 */
package unnamed;

import java.util.function.Predicate;

import org.webrtc.DefaultBlacklistedVideoDecoderFactory;
import org.webrtc.VideoDecoder;

public final class BlacklistedDecoderPredicate implements Predicate {
    public final boolean test(Object obj) {
        VideoDecoder videoDecoder = (VideoDecoder) obj;
        return DefaultBlacklistedVideoDecoderFactory.a(videoDecoder);
    }
}
