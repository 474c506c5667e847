/*
 * Picks a text helper for a TextView once, at construction: a TextViewWatcherModern when
 * useWatcher is true, otherwise an EmojiTextHelper.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHelperFactory {
    public final TextHelperBase helper;

    public TextViewHelperFactory(TextView textView, boolean useWatcher) {
        TextHelperBase textHelper;
        if (useWatcher) {
            textHelper = new TextViewWatcherModern(textView);
        } else {
            textHelper = new EmojiTextHelper(textView);
        }
        this.helper = textHelper;
    }
}
