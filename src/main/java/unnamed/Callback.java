/*
 * Listener with one method for a call that failed with an IOException and one for its response.
 */
package unnamed;

import java.io.IOException;

public interface Callback {
    void onFailure(jn call, IOException e);

    void onResponse(jn call, r72 response);
}
