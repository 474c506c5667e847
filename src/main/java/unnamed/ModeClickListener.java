/*
 * Click listener that runs the wrapped StagerEmojiCallback. Every mode value, unknown ones
 * included, leads to the same single invoke call, so the mode byte does not change behaviour.
 */
package unnamed;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final byte mode;
    public final StagerEmojiCallback callback;

    public ModeClickListener(StagerEmojiCallback block, byte b) {
        this.mode = b;
        this.callback = block;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.callback.invoke();
                break;
            }

            case 1: {
                this.callback.invoke();
                break;
            }

            default: {
                this.callback.invoke();
                break;
            }
        }
    }
}
