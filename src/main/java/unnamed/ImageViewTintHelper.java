/*
 * Static helpers that forward to an ImageView's image tint list and tint mode setters and getters.
 * Each call only passes its argument through or returns the view's current value.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public abstract class ImageViewTintHelper {

    public static void setTintList(ImageView imageView, ColorStateList tintList) {
        imageView.setImageTintList(tintList);
    }

    public static void setTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
        imageView.setImageTintMode(tintMode);
    }

    public static android.content.res.ColorStateList getTintList(ImageView imageView) {
        return imageView.getImageTintList();
    }

    public static android.graphics.PorterDuff.Mode getTintMode(ImageView imageView) {
        return imageView.getImageTintMode();
    }
}
