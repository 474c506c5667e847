/*
 * Implements swipe-to-reply on chat message rows as an ItemTouchHelper callback that allows only a
 * rightward swipe, which never completes as a real swipe. onChildDraw slides the message card by
 * an eased, capped offset and gives haptic feedback on crossing triggerDistance. On release past
 * that point it calls onSwipeReply with the adapter position, then animates the card back. It also
 * draws a growing circle in a theme-derived colour, with the reply icon, in the space the card
 * uncovers. clearView resets the card and both flags when the gesture ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.ChatActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import kotlin.ranges.RangesKt;

public final class SwipeReplyCallback extends ItemTouchHelper.SimpleCallback {
    public final ChatActivity activity;
    public final Function1 onSwipeReply;
    public final Drawable replyIcon;
    public final Paint paint;
    public final float maxSwipe;
    public final float triggerDistance;
    public final int iconSize;
    public final float padding;
    /**
     * Stops repeated haptic feedback during one drag. It is cleared when the offset drops below
     * the threshold, so crossing it again fires again.
     */
    public boolean hapticFired;
    /**
     * Records whether releasing now should trigger a reply. It is always set and cleared together
     * with hapticFired.
     */
    public boolean swipeActive;

    public SwipeReplyCallback(ChatActivity activity, Function1 onSwipeReply) {
        // No drag directions are allowed, and swipe direction 8 is ItemTouchHelper.RIGHT.
        super(0, 8);
        this.activity = activity;
        this.onSwipeReply = onSwipeReply;
        Drawable icon = ContextCompat.getDrawable(this.activity, R.drawable.ic_chat_reply);
        this.replyIcon = icon;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, for smooth circle edges.
        Paint circlePaint = new Paint(1);
        ChatRepository repository = new ChatRepository(this.activity);
        String theme = repository.getVipTheme();
        List themes = ChatThemes.THEMES;
        int color = ChatThemes.getTextColor(this.activity, theme);
        // The colour falls back to #00A884 when the theme yields 0.
        if (color != 0) {
            if (color == 0) {
                color = Color.parseColor("#00A884");
            }
        } else {
            color = Color.parseColor("#00A884");
        }

        circlePaint.setColor(color);
        this.paint = circlePaint;
        // Sizes are given in dp and converted once to pixels for the current display density.
        this.maxSwipe = this.dpToPx(76.0F);
        this.triggerDistance = this.dpToPx(52.0F);
        this.iconSize = (int) this.dpToPx(22.0F);
        this.padding = this.dpToPx(18.0F);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View view = viewHolder.itemView;
        // Rows with a cardMessage child move only that child; other rows move the whole item view.
        View card = view.findViewById(R.id.cardMessage);
        View target = card != null ? card : view;
        target.setTranslationX(0.0F);
        this.hapticFired = false;
        this.swipeActive = false;
    }

    @Override
    public final float getSwipeEscapeVelocity(float defaultValue) {
        // The three MAX_VALUE thresholds stop ItemTouchHelper from ever treating the gesture as a
        // finished swipe. The row springs back instead, and the reply is fired from onChildDraw.
        return Float.MAX_VALUE;
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public final float getSwipeVelocityThreshold(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // actionState 1 is ItemTouchHelper.ACTION_STATE_SWIPE. Other states keep the default
        // drawing.
        if (actionState != 1) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        View itemView = viewHolder.itemView;
        View card = itemView.findViewById(R.id.cardMessage);
        if (card == null) {
            card = itemView;
        }
        float offsetTop = 0.0F;
        float swipeDistance;
        if (dX > 0.0F) {
            swipeDistance = this.maxSwipe;
            // Ease-out curve, capped at the maximum swipe distance.
            float eased = (float) (1.0 - Math.pow(1.0F - RangesKt.coerceIn(dX / (2.2F * swipeDistance), 0.0F, 1.0F), 2.0)) * swipeDistance;
            // For example, with maxSwipe at 76 px, dX 83.6 gives 83.6 / 167.2 = 0.5 and an offset
            // of (1 − 0.25) × 76 = 57. dX of 167.2 or more gives the full 76, and a leftward dX
            // gives 0.
            if (!(eased > swipeDistance)) {
                swipeDistance = eased;
            }
        } else {
            swipeDistance = 0.0F;
        }

        float threshold = this.triggerDistance;
        // While the finger is down, the card follows the eased offset directly.
        if (isCurrentlyActive) {
            card.setTranslationX(swipeDistance);
            if (swipeDistance >= threshold) {
                if (!this.hapticFired) {
                    itemView.performHapticFeedback(3);
                    this.hapticFired = true;
                    this.swipeActive = true;
                }
            } else {
                this.hapticFired = false;
                this.swipeActive = false;
            }
        } else {
            // On release after reaching the threshold, the reply fires once. A position of -1
            // means the holder has no adapter position, so no reply is sent.
            if (this.swipeActive) {
                this.swipeActive = false;
                this.hapticFired = false;
                int position = viewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    this.onSwipeReply.invoke(position);
                }
            }
            card.animate().translationX(0.0F).setDuration(180L).setInterpolator(new DecelerateInterpolator()).start();
        }

        // Nothing is drawn for offsets of 8 px or less.
        if (swipeDistance > 8.0F) {
            // progress is the share of triggerDistance reached, clamped to between 0 and 1. It
            // scales the circle radius and the icon's size and alpha.
            float progress = RangesKt.coerceIn(swipeDistance / threshold, 0.0F, 1.0F);
            View current = card;
            float offsetLeft = 0.0F;
            // Sum the card's offsets up to the RecyclerView.
            while (current != null && !current.equals(recyclerView)) {
                offsetTop += (float) current.getTop();
                offsetLeft += (float) current.getLeft();
                ViewParent parent = current.getParent();
                if (parent instanceof View) {
                    current = (View) parent;
                    continue;
                }
                current = null;
            }

            // The icon is centred vertically on the part of the card inside the list's padded
            // area, so a partly scrolled-off card keeps it on screen. If no part is inside, the
            // card's own middle is used.
            float boundTop = Math.max(offsetTop, recyclerView.getPaddingTop());
            float boundBottom = Math.min(card.getHeight() + offsetTop, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            float anchorY;
            if (boundBottom > boundTop) {
                anchorY = (boundTop + boundBottom) / 2.0F;
            } else {
                anchorY = card.getHeight() / 2.0F + offsetTop;
            }
            float contentRight = offsetLeft + swipeDistance;
            float anchorX = swipeDistance / 2.0F + offsetLeft;
            float radius = this.padding;
            // The anchor starts at the middle of the uncovered strip but is pulled left so the
            // circle ends 4 dp before the card's shifted left edge. At density 1 with radius 18:
            // offset 76 gives anchor 38 against a limit of 54, so it stays at 38. Offset 30 gives
            // anchor 15, which is not past the radius, so nothing is drawn.
            float idealX = contentRight - radius - this.dpToPx(4.0F);
            if (idealX > radius && anchorX > idealX) {
                anchorX = idealX;
            }
            // The circle appears once its anchor leaves room for the full radius and progress
            // passes 5%. The icon appears above 25%.
            if (anchorX > radius && progress > 0.05F) {
                c.drawCircle(anchorX, anchorY, radius * progress, this.paint);
                Drawable icon = this.replyIcon;
                if (icon != null && progress > 0.25F) {
                    // For example, progress 0.5 with a 22 px icon gives a half size of 5 px.
                    float halfSize = (int) (this.iconSize * progress / 2.0F);
                    icon.setBounds((int) (anchorX - halfSize), (int) (anchorY - halfSize), (int) (anchorX + halfSize), (int) (anchorY + halfSize));
                    icon.setAlpha((int) (progress * 255.0F));
                    icon.draw(c);
                }
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** Never reached: the swipe threshold is unreachable, the reply fires from onChildDraw. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public final float dpToPx(float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, which scales dp by the display density.
        return TypedValue.applyDimension(1, dp, this.activity.getResources().getDisplayMetrics());
    }
}
