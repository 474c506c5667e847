/*
 * Static helpers that map compat content-receiving calls onto the platform View APIs. They unwrap
 * the platform ContentInfo from the compat wrapper and wrap results back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat {
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat contentInfo) {
        ContentInfo build1 = (ContentInfo) contentInfo.wrapper.target;
        Objects.requireNonNull(build1);
        ContentInfo build2 = view.performReceiveContent(build1);
        // The platform returns null when the view consumed all the content.
        if (build2 == null) {
            return null;
        }
        // If the platform returns the same object, the original compat wrapper is reused instead
        // of allocating a new one.
        return build2 == build1 ? contentInfo : new ContentInfoCompat(new ComponentBridge(build2));
    }

    public static void setOnReceiveContentListener(View view, String[] strArr, WindowInsetsListener windowInsetsListener) {
        // A null listener clears receiving for the given MIME types; otherwise the listener is
        // wrapped in an adapter.
        if (windowInsetsListener == null) {
            view.setOnReceiveContentListener(strArr, null);
        } else {
            view.setOnReceiveContentListener(strArr, new ContentReceiverAdapter(windowInsetsListener));
        }
    }

    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
