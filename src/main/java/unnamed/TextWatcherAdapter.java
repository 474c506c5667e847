/*
 * One watcher class serves three fields of CreateGroupBottomSheet, chosen by kind, and only
 * afterTextChanged does work. The counters show the current length against a fixed maximum, so 12
 * characters in the name shows "12/60". For the member search, the sheet's pendingJob holds the
 * single waiting filter coroutine. Each keystroke cancels it and launches a new one, so only the
 * last query typed within the delay reaches the list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Text fields of the create-group sheet: 0 and 1 update the name and description counters, 2
 * filters the member list 200 ms after the last keystroke.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final byte kind;
    public final CreateGroupBottomSheet sheet;

    public TextWatcherAdapter(CreateGroupBottomSheet sheet, byte kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CreateGroupBottomSheet sheet = this.sheet;
        // A null binding means the sheet's views are gone, so the edit is dropped.
        if (sheet.binding == null) {
            return;
        }
        int length = s != null ? s.length() : 0;
        switch (this.kind) {
            case 0:
                sheet.binding.tvNameCounter.setText(length + "/60");
                return;
            case 1:
                sheet.binding.tvDescCounter.setText(length + "/200");
                return;
            default:
                // The query is copied to a String now, because the Editable keeps changing while
                // the coroutine waits.
                String query = s != null ? s.toString() : "";
                Job previous = sheet.pendingJob;
                if (previous != null) {
                    // Cancelling before launching means typing "abc" quickly runs one filter, for
                    // "abc", not three. Any kind other than 0 or 1 takes this path.
                    previous.cancel(null);
                }
                // The lifecycle scope also cancels the waiting job when the sheet is destroyed.
                sheet.pendingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (scope, continuation) -> new ContactsFilter(sheet, query).filterAfterDelay((Continuation) continuation));
        }
    }
}
