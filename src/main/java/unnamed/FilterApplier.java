/*
 * A deferred job that runs a TextView's text through EmojiCompatHolder, but only while a given
 * input filter is still installed on the view. schedule posts the job to the view's handler. run
 * then reads both weak references, finds the filter by identity among the view's filters, and
 * replaces the text only when processing returns a different object. The selection is restored
 * afterwards. The weak references keep the pending job from holding the view or the filter in
 * memory.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterApplier extends CallbackBase implements Runnable {
    public final WeakReference filterRef;
    public final WeakReference viewRef;

    public FilterApplier(TextView textView, EmojiTextFilter emojiTextFilter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(emojiTextFilter);
    }

    @Override
    public final void schedule() {
        Handler handler;
        TextView textView = (TextView) this.viewRef.get();
        // With no view, or no handler because the view is not attached, the job is dropped and not
        // retried.
        if (textView == null || (handler = textView.getHandler()) == null) {
            return;
        }
        handler.post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        InputFilter[] filters;
        int index;
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        if (inputFilter == null || textView == null || (filters = textView.getFilters()) == null) {
            return;
        }
        int end = 0;
        int position = 0;
        // The search is by identity, so an equal but separate filter instance does not count as a
        // match.
        while (true) {
            if (position >= filters.length) {
                index = -1;
                break;
            } else {
                if (filters[position] == inputFilter) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        // Stops if the filter was removed from the view, or the view left the window, after the
        // job was scheduled.
        if (index == -1 || !textView.isAttachedToWindow()) {
            return;
        }
        CharSequence text = textView.getText();
        EmojiCompatHolder emojiCompat = EmojiCompatHolder.getInstance();
        if (text != null) {
            end = text.length();
        }
        // The whole text is processed, from 0 to its length, or 0 when the text is null.
        CharSequence processed = emojiCompat.process(0, end, text, Integer.MAX_VALUE, 0);
        // Getting the same object back means nothing changed, so setText is skipped and the view
        // is left as it is.
        if (text == processed) {
            return;
        }
        // The selection is read from the processed text before setText and applied to it again
        // afterwards. If only one end is valid, a collapsed cursor is placed at that end.
        int selectionStart = Selection.getSelectionStart(processed);
        int selectionEnd = Selection.getSelectionEnd(processed);
        textView.setText(processed);
        if (processed instanceof Spannable) {
            Spannable spannable = (Spannable) processed;
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(spannable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(spannable, selectionEnd);
            }
        }
    }
}
