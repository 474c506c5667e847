/*
 * Posted as a Runnable to undo a scale-up on a received message's card by animating both axes back
 * to 1.0. Starting this property animation replaces any scale animation still running on the card.
 */
package unnamed;

/**
 * Returns the received message card to full scale over 220ms after a highlight; every mode does
 * the same thing.
 */
public final class ReceivedCardScaleReset implements Runnable {
    public final byte mode;
    public final ReceivedMessageViewHolder host;

    public ReceivedCardScaleReset(ReceivedMessageViewHolder viewHolder, byte b) {
        this.mode = b;
        this.host = viewHolder;
    }

    @Override
    public final void run() {
        this.host.binding.cardMessage.animate().scaleX(1.0f).scaleY(1.0f).setDuration(220L).start();
    }
}
