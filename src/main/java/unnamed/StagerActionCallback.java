/*
 * Applies a single-argument result to the media stager screen, choosing one of two edits by the
 * tag fixed at construction. Both edits change the activity's mediaItems, adapters or caption in
 * place. Both also touch views, which Android allows only on the main thread.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;

import com.melroza.gc365.ui.activities.MediaStagerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Results handed back to the media stager. Tag 0 gets the cropped photo's Uri and puts it in place
 * of the current item, refreshing the pager and the thumbnail strip. Tag 1 gets an emoji from the
 * picker and inserts it into the caption at the cursor.
 */
public final class StagerActionCallback implements Function1 {
    public final MediaStagerActivity activity;
    /**
     * Tag 0 takes the crop branch. Every other value, not only 1, takes the emoji branch.
     */
    public final byte tag;

    public StagerActionCallback(MediaStagerActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        MediaStagerActivity activity = this.activity;
        switch (this.tag) {
            case 0: {
                Uri uri = (Uri) value;
                int index = activity.currentIndex;
                // A stale or negative index, such as 3 when only two items remain, drops the
                // cropped Uri instead of letting get throw.
                if (index < 0 || index >= activity.mediaItems.size()) {
                    break;
                }
                ((MediaItem3) activity.mediaItems.get(index)).uri = uri;
                if (activity.pagerAdapter != null) {
                    activity.pagerAdapter.notifyItemChanged(index);
                }
                // The thumb strip is refreshed only when more than one item is staged. With a
                // single item, only the pager is notified.
                if (activity.thumbsAdapter != null && activity.mediaItems.size() > 1) {
                    activity.thumbsAdapter.notifyItemChanged(index);
                }
                break;
            }
            default: {
                String emoji = (String) value;
                EditText caption = activity.binding.etStagerCaption;
                Editable text = caption.getText();
                // getSelectionStart gives -1 when the field has no selection. The start is clamped
                // to 0, then to the text length, so -1 on "hi" inserts at 0.
                int start = Math.max(caption.getSelectionStart(), 0);
                if (text != null) {
                    text.insert(Math.min(start, text.length()), emoji);
                } else {
                    caption.setText(emoji);
                }
                break;
            }
        }
        // Function1 must return a value, and Unit marks that nothing is produced.
        return Unit.INSTANCE;
    }
}
