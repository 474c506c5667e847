/*
 * With variant 0, release clears all long-click handling from the holder's icon button: the
 * holder's stored listener, the button's own listener, and then the
 * ImageLoader.applyLongClickListener call with null. Any other variant releases nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ButtonUnbinder extends AlphaTarget {

    public final byte variant;

    public ButtonUnbinder(ButtonHolder viewHolder, byte b) {
        super(viewHolder);
        variant = b;
    }

    @Override
    public void release() {
        switch (variant) {
            case 0 -> {
                ButtonHolder viewHolder = this.holder;
                viewHolder.longClickListener = null;
                CheckableImageButton imageButton = viewHolder.iconButton;
                imageButton.setOnLongClickListener(null);
                ImageLoader.applyLongClickListener(imageButton, null);
            }
            default -> {
            }
        }
    }

}
