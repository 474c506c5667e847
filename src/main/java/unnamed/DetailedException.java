/*
 * Checked exception whose message constructor rejects a null or empty detail via
 * Preconditions.checkNotEmpty.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class DetailedException extends Exception {
    public DetailedException(String str) {
        super(Preconditions.checkNotEmpty(str, "Detail message must not be empty"));
    }

    public DetailedException() {
    }
}
