/*
 * Click handler for the buttons of the user info sheet, told apart by a byte fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Buttons of the community user info sheet: 0 closes it, 1 runs the sheet's block action (when
 * one was given) and closes it.
 */
public final class UserInfoClickListener implements View.OnClickListener {
    public final byte kind;
    public final UserInfoSheetFragment sheet;

    public UserInfoClickListener(UserInfoSheetFragment sheet, byte b) {
        this.kind = b;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 1 reads onBlockUser at click time, so an action set after the listener was made is
        // still used; a null action just closes the sheet.
        if (this.kind == 1) {
            Function0 onBlockUser = sheet.onBlockUser;
            if (onBlockUser != null) {
                onBlockUser.invoke();
            }
        }
        // Every kind ends by dismissing, after any block action has run.
        sheet.dismiss();
    }
}
