/*
 * Builds a new object on each invoke, chosen by a byte type. Type 0 wraps a bold StyleSpan (style
 * 1 is Typeface.BOLD). Any other type builds a NetClient with a 6-second timeout from setTimeout
 * and an 8-second read timeout.
 */
package unnamed;

import android.text.style.StyleSpan;

import java.util.concurrent.TimeUnit;

public final class SpanOrHttpClientFactory implements Callback3 {
    public final byte type;

    public SpanOrHttpClientFactory(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return CommonUtils.wrap(new StyleSpan(1));
            default:
                NetClientBuilder clientBuilder = new NetClientBuilder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                clientBuilder.setTimeout(6L, timeUnit);
                clientBuilder.readTimeout = DurationUtils.toDuration(8L, timeUnit);
                return new NetClient(clientBuilder);
        }
    }
}
