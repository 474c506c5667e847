/*
 * Fits the top and bottom bars of one of two dialogs to the window insets; the variant byte picks
 * MediaStagerDialog for 0 and ImageEditorDialog for any other value. Both branches compute the
 * same paddings. The top bar's top padding is the larger of the top inset and a floor. The bottom
 * bar's bottom padding follows the keyboard when it is open and the navigation inset otherwise.
 * The insets are returned as they came in.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.melroza.gc365.databinding.DialogDocumentStagerBinding;
import com.melroza.gc365.databinding.DialogImageEditorBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DialogInsetsListener implements OnApplyWindowInsetsListener {
    public final byte variant;
    /**
     * The padding fields are pixel values; density turns the dp constants 46, 16, 12 and 8 into
     * pixels by multiplying and truncating to int.
     */
    public final int bottomPadding;
    public final float density;
    public final Dialog dialog;
    public final int horizontalPadding;
    public final int minTopPadding;
    public final int verticalPadding;

    public DialogInsetsListener(int minTopPadding, float density, Dialog dialog, int horizontalPadding, int verticalPadding, int bottomPadding, byte b) {
        this.variant = b;
        this.minTopPadding = minTopPadding;
        this.density = density;
        this.dialog = dialog;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsHolder) {
        switch (this.variant) {
            case 0: {
                MediaStagerDialog mediaStagerDialog = (MediaStagerDialog) this.dialog;
                // These getClass() calls only force a NullPointerException if a value is null.
                view.getClass();
                Insets topInsets = insetsHolder.getInsets(129);
                topInsets.getClass();
                Insets navigationInsets = insetsHolder.getInsets(2);
                navigationInsets.getClass();
                Insets imeInsets = insetsHolder.getInsets(8);
                imeInsets.getClass();
                // Worked example: density 2.75, minTopPadding 0 and a top inset of 80 give a floor
                // of (int) 126.5 = 126, and max(80, 126) = 126.
                int topPadding = Math.max(topInsets.top, Math.max(this.minTopPadding, (int) (this.density * 46.0f)));
                DialogDocumentStagerBinding dialogDocumentStagerBinding = mediaStagerDialog.binding;
                if (dialogDocumentStagerBinding == null) {
                    // binding must be set before insets arrive; otherwise Kotlin's
                    // uninitialized-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogDocumentStagerBinding.topBar.setPadding(this.horizontalPadding, this.verticalPadding + topPadding, this.horizontalPadding, this.verticalPadding);
                int bottomInset;
                // the keyboard inset wins over the navigation bar when it is shown
                int imeBottom = imeInsets.bottom;
                if (imeBottom > 0) {
                    bottomInset = ((int) (this.density * 8.0f)) + imeBottom;
                } else {
                    // Example with no keyboard: density 2 and a navigation inset of 63 give
                    // bottomPadding + max(63, 32). With a keyboard inset of 700 the result is 716,
                    // and bottomPadding is not used.
                    bottomInset = this.bottomPadding + Math.max(navigationInsets.bottom, (int) (this.density * 16.0f));
                }
                DialogDocumentStagerBinding dialogDocumentStagerBinding2 = mediaStagerDialog.binding;
                if (dialogDocumentStagerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bottom bar's top padding is a fixed 12 dp, independent of the insets.
                dialogDocumentStagerBinding2.layoutBottomBar.setPadding(this.horizontalPadding, (int) (this.density * 12.0f), this.horizontalPadding, bottomInset);
                return insetsHolder;
            }
            default: {
                ImageEditorDialog imageEditorDialog = (ImageEditorDialog) this.dialog;
                view.getClass();
                Insets topInsets = insetsHolder.getInsets(129);
                topInsets.getClass();
                Insets navigationInsets = insetsHolder.getInsets(2);
                navigationInsets.getClass();
                Insets imeInsets = insetsHolder.getInsets(8);
                imeInsets.getClass();
                int topPadding = Math.max(topInsets.top, Math.max(this.minTopPadding, (int) (this.density * 46.0f)));
                DialogImageEditorBinding dialogImageEditorBinding = imageEditorDialog.binding;
                if (dialogImageEditorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogImageEditorBinding.topBar.setPadding(this.horizontalPadding, this.verticalPadding + topPadding, this.horizontalPadding, this.verticalPadding);
                int imeBottom = imeInsets.bottom;
                // Same rule as the MediaStagerDialog branch: the keyboard inset plus 8 dp when the
                // keyboard is open, otherwise bottomPadding plus the larger of the navigation
                // inset and 16 dp.
                int bottomInset = imeBottom > 0 ? imeBottom + ((int) (this.density * 8.0f)) : this.bottomPadding + Math.max(navigationInsets.bottom, (int) (this.density * 16.0f));
                DialogImageEditorBinding dialogImageEditorBinding2 = imageEditorDialog.binding;
                if (dialogImageEditorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogImageEditorBinding2.layoutBottomBar.setPadding(this.horizontalPadding, (int) (this.density * 12.0f), this.horizontalPadding, bottomInset);
                return insetsHolder;
            }
        }
    }
}
