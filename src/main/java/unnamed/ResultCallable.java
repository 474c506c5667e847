/*
 * Runs sr0.a with the stored url, context, config and retry count when an executor calls it, in
 * one of two error modes.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final byte mode;
    public final String url;
    public final Context context;
    public final xc1 config;
    public final int retries;

    public ResultCallable(String url, Context ctx, xc1 cfg, int retries, byte mode) {
        this.mode = mode;
        this.url = url;
        this.context = ctx;
        this.config = cfg;
        this.retries = retries;
    }

    @Override
    public final Object call() {
        byte m = this.mode;
        int r = this.retries;
        xc1 cfg = this.config;
        Context ctx = this.context;
        String url = this.url;
        // Mode 0 lets any throwable from sr0.a reach the caller. Every other mode catches all
        // throwables, errors included, and returns new rr0(-3) in place of a result.
        switch (m) {
            case 0:
                return sr0.a(url, ctx, cfg, r);
            default:
                rr0 ret = null;
                try {
                    ret = sr0.a(url, ctx, cfg, r);
                } catch (Throwable ignored) {
                    ret = new rr0(-3);
                }
                return ret;
        }
    }
}
