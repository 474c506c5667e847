/*
 * Base for contracts that build an Intent from an input object and turn a result code and returned
 * Intent back into a value; the synchronous-result hook returns null unless a subclass overrides
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityContract {
    public abstract Intent createIntent(Context context, Object obj);

    public CollectionInfoWrapper getSynchronousResult(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(int i, Intent intent);
}
