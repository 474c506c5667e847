/*
 * Runnable that hands its zip stream to one of two LottieCompositionFactory routines chosen by
 * kind: 0 calls p, and any other value calls m.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.zip.ZipInputStream;

public final class ZipStreamCloser implements Runnable {
    public final ZipInputStream stream;

    public final byte kind;

    public ZipStreamCloser(ZipInputStream zipInputStream, byte kind) {
        this.kind = kind;
        this.stream = zipInputStream;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LottieCompositionFactory.p(this.stream);
                return;
            default:
                LottieCompositionFactory.m(this.stream);
                return;
        }
    }
}
