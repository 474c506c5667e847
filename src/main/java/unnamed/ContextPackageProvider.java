/*
 * Supplies a value derived from a Context, which it fetches from another provider. Mode 0 returns
 * the package name, and any other mode returns a new DataTransportContext. Nothing is cached, so
 * every get() call reads the context again.
 */
package unnamed;

import android.content.Context;

public final class ContextPackageProvider implements ValueProvider3 {

    public final ValueProvider3 contextProvider;
    public final byte mode;

    public ContextPackageProvider(ValueProvider3 contextProvider, byte mode) {
        this.mode = mode;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                String packageName = ((Context) contextProvider.get()).getPackageName();
                // A null package name is reported through ProvisionChecks.fail, and null is
                // returned only if that call returns.
                if (packageName == null) {
                    ProvisionChecks.fail("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                Context context = (Context) contextProvider.get();
                int i = DataTransportContext.VERSION;
                return new DataTransportContext(context, "com.google.android.datatransport.events", i);
        }
    }
}
