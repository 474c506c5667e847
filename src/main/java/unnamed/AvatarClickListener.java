package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Clicks that need three values; kind 0 submits an input dialog, 6 and 9 pick a sticker of a
 * sticker grid.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final byte kind;

    public AvatarClickListener(Object target, Object first, Object second, byte kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // The text is read at click time, then the dialog closes and the callback gets it.
            String text = ((EditText) target).getText().toString();
            ((Dialog) first).dismiss();
            ((Function1) second).invoke(text);
            return;
        }
        MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
        ((Function2) adapter.callbackParent).invoke(first, view);
    }
}
