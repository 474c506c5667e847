/*
 * Adapts HttpDataSource.a to ValuePredicate by casting the argument to String.
 */
package unnamed;

import androidx.media3.datasource.HttpDataSource;

public final class HttpUrlPredicate implements ValuePredicate {
    @Override
    public final boolean apply(Object obj) {
        String str = (String) obj;
        return HttpDataSource.a(str);
    }
}
