/*
 * End-icon behaviour for a password toggle. It tracks the attached EditText, supplies the eye icon
 * and its description, and treats the text as hidden only while PasswordTransformationMethod is
 * set. setEditText and onEditTextAttached both re-run refreshIconState after the field changes.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.melroza.gc365.R;

public final class PasswordField extends AlphaTarget {
    public EditText editText;
    public final ClickHandler onIconClickListener;
    public int passwordToggledDrawable;

    public PasswordField(ButtonHolder endLayout, int passwordToggledDrawable) {
        super(endLayout);
        // The eye drawable is the default. A nonzero passwordToggledDrawable overrides it, while 0
        // keeps the default.
        this.passwordToggledDrawable = R.drawable.design_password_eye;
        this.onIconClickListener = new ClickHandler(this, (byte) 14);
        if (passwordToggledDrawable != 0) {
            this.passwordToggledDrawable = passwordToggledDrawable;
        }
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return this.passwordToggledDrawable;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.onIconClickListener;
    }

    @Override
    public final boolean isIconClickable() {
        return true;
    }

    @Override
    public final void onEditTextAttached() {
        refreshIconState();
    }

    @Override
    public final boolean isPasswordVisible() {
        EditText editText = this.editText;
        // With no EditText, or any transformation other than PasswordTransformationMethod, the
        // password counts as visible.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public final void applyPasswordTransform() {
        EditText editText = this.editText;
        // Input types are compared for exact equality with 16, 128, 144 and 224. A type with extra
        // bits, such as 129, gets no mask here.
        if (editText != null && (editText.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void hidePassword() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
