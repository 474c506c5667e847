/*
 * Copies the touch position, progress and swipe edge out of a platform back event into plain final
 * fields, reading each one through the shared BackEventReader instance, and formats them for
 * debugging.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        // Fails with a NullPointerException on a null event before any reader call is made.
        backEvent.getClass();
        BackEventReader backEventReader = BackEventReader.INSTANCE;
        float x = backEventReader.getTouchX(backEvent);
        float y = backEventReader.getTouchY(backEvent);
        float progressValue = backEventReader.getProgress(backEvent);
        int edge = backEventReader.getSwipeEdge(backEvent);
        this.touchX = x;
        this.touchY = y;
        this.progress = progressValue;
        this.swipeEdge = edge;
    }

    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
