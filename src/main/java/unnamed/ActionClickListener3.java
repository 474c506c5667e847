/*
 * Click listener that runs a stored Kotlin no-argument function on each click. The kind byte picks
 * a switch branch, but both branches read UserProfileActivity.ZERO_VALUE and then invoke the
 * action, so every kind behaves the same.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.UserProfileActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final byte kind;

    public ActionClickListener3(kotlin.jvm.functions.Function0 action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                int timeout = UserProfileActivity.ZERO_VALUE;
                action.invoke();
            }


            default -> {
                int timeout = UserProfileActivity.ZERO_VALUE;
                action.invoke();
            }
        }
    }
}
