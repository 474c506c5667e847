/*
 * Text watcher that marks an EditProfileActivity as having unsaved changes when its edit field's
 * text changes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.melroza.gc365.ui.activities.EditProfileActivity;

public final class ProfileNameWatcher implements TextWatcher {
    public final EditText editText;
    public final EditProfileActivity activity;

    public ProfileNameWatcher(EditText editText, EditProfileActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        // Only edits made while the field has focus count, so text set from code into an unfocused
        // field does not mark the profile as changed.
        if (this.editText.hasFocus()) {
            this.activity.hasChanges = true;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }
}
