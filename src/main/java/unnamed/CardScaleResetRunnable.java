/*
 * Runnable that animates the host message card's scale back to 1.0 on both axes over 220 ms.
 */
package unnamed;

public final class CardScaleResetRunnable implements Runnable {
    public final byte mode;
    public final MessageViewHolder host;

    public CardScaleResetRunnable(MessageViewHolder viewHolder, byte b) {
        this.mode = b;
        this.host = viewHolder;
    }

    @Override
    public final void run() {
        // The mode byte picks a branch, but both branches start the same animation, so every mode
        // value gives the same result.
        switch (this.mode) {
            case 0:
                this.host.binding.cardMessage.animate().scaleX(1.0f).scaleY(1.0f).setDuration(220L).start();
                return;
            default:
                this.host.binding.cardMessage.animate().scaleX(1.0f).scaleY(1.0f).setDuration(220L).start();
        }

    }
}
