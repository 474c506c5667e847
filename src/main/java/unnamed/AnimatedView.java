/*
 * Draws a self-dismissing toast-like pill: a rounded filled background with an outline, and a
 * centred icon followed by one line of message text. The constructor styles the paints and picks
 * the icon and its colour through applyMessage. It then plays an entry animation and posts
 * dismissTask on a main-looper handler after autoDismissDelay. measureWidth gives a width a parent
 * can use to size the pill, and onDraw lays out icon and text in whatever size the view gets. A
 * tap calls dismiss(true); dismiss cancels the pending task and, when not animated, removes the
 * view from its parent and invokes dismissCallback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import androidx.core.math.MathUtils;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class AnimatedView extends View {
   /**
    * Delay in milliseconds handed to postDelayed; it is only read when the task is posted in the
    * constructor.
    */
   public long autoDismissDelay;
   public final CaseDispatcher dismissCallback;
   public String message;
   public final TextPaint messageTextPaint;
   public String icon;
   public final TextPaint iconPaint;
   public final Paint backgroundPaint;
   public final Paint strokePaint;
   public final RectF bounds;
   /**
    * Display density, used to turn dp values into pixels for layout, drawing and animation
    * distances.
    */
   public final float density;
   /**
    * 20dp in pixels, used for the corners of both the fill and the outline.
    */
   public final float cornerRadius;
   /**
    * Bound to the main looper, so posting and removing dismissTask act on the UI thread whoever
    * calls them.
    */
   public final Handler handler;
   /**
    * Pending auto-dismiss task; dismiss sets it back to null after removing it from the handler.
    */
   public ViewActionRunnable dismissTask;
   public ValueAnimator animator;

   public AnimatedView(Activity activity, String msg, ToastType2 type, long autoDismissDelay, CaseDispatcher onDismissed) {
      super(activity);
      this.autoDismissDelay = autoDismissDelay;
      this.dismissCallback = onDismissed;
      this.message = "";
      this.icon = "\u2022";
      // Flag 1 is Paint.ANTI_ALIAS_FLAG on all four paints; text sizes below use scaledDensity so
      // they follow the user's font scale, while shapes use density.
      this.messageTextPaint = new TextPaint(1);
      this.iconPaint = new TextPaint(1);
      this.backgroundPaint = new Paint(1);
      this.strokePaint = new Paint(1);
      this.bounds = new RectF();
      this.density = this.getResources().getDisplayMetrics().density;
      float scaledDensity = this.getResources().getDisplayMetrics().scaledDensity;
      this.cornerRadius = 20.0F * this.density;
      this.handler = new Handler(Looper.getMainLooper());
      this.messageTextPaint.setColor(-1);
      this.messageTextPaint.setTextSize(13.5F * scaledDensity);
      this.messageTextPaint.setTypeface(Typeface.create("sans-serif-medium", 1));
      this.messageTextPaint.setSubpixelText(true);
      this.iconPaint.setTextSize(scaledDensity * 14.0F);
      this.iconPaint.setTypeface(Typeface.create("sans-serif-bold", 1));
      this.iconPaint.setSubpixelText(true);
      this.backgroundPaint.setColor(Color.parseColor("#E60F172A"));
      this.backgroundPaint.setStyle(Paint.Style.FILL);
      this.strokePaint.setColor(Color.parseColor("#26FFFFFF"));
      // The outline is 1dp wide and is centred on the rounded rect's edge, which onDraw insets by
      // half a pixel.
      this.strokePaint.setStrokeWidth(this.density * 1.0F);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      // Runs before the first measure or draw, so icon and message are already split when
      // measureWidth or onDraw read them; it replaces the empty message set above.
      this.applyMessage(msg, type);
      // Start state for the entry animation: 24dp above rest, invisible and scaled to 94%. The
      // animation below brings all four values to rest over 240 ms.
      this.setTranslationY(this.density * -24.0F);
      this.setAlpha(0.0F);
      this.setScaleX(0.94F);
      this.setScaleY(0.94F);
      this.animate().translationY(0.0F).alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(240L).setInterpolator(new DecelerateInterpolator(1.4F)).start();
      // Any earlier task is removed before a new one is posted, so only one auto-dismiss stays
      // pending.
      ViewActionRunnable previousTask = this.dismissTask;
      if (previousTask != null) {
         this.handler.removeCallbacks(previousTask);
      }

      ViewActionRunnable task = new ViewActionRunnable(this, (byte) 0);
      this.dismissTask = task;
      this.handler.postDelayed(task, this.autoDismissDelay);
   }

   /**
    * Width in pixels for icon plus message on one line: an 8dp gap and 34dp of padding are added,
    * then the total is held between 110dp and maxWidth minus 32dp. At density 2 with a 20px icon
    * and 200px of text: 16+20+200+68 = 304, which lies between 220 and maxWidth-64, so 304 is
    * returned after truncation to int.
    */
   public final int measureWidth(int maxWidth) {
      float iconWidth = this.iconPaint.measureText(this.icon);
      float messageWidth = this.messageTextPaint.measureText(this.message);
      float density = this.density;
      return (int) MathUtils.clamp(8.0F * density + iconWidth + messageWidth + 34.0F * density, density * 110.0F, maxWidth - 32.0F * density);
   }

   /**
    * Removes the auto-dismiss task and cancels any running animator first, so the posted task does
    * not also run after this call. With animated true the view moves up 20dp, fades out and
    * shrinks to 96% over 190 ms, and the rest is left to the end action; otherwise it detaches at
    * once.
    */
   public final void dismiss(boolean animated) {
      ViewActionRunnable task = this.dismissTask;
      if (task != null) {
         this.handler.removeCallbacks(task);
      }

      this.dismissTask = null;
      ValueAnimator currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.cancel();
      }

      if (animated) {
         this.animate().translationY(this.density * -20.0F).alpha(0.0F).scaleX(0.96F).scaleY(0.96F).setDuration(190L).setInterpolator(new AccelerateInterpolator()).withEndAction(new ViewActionRunnable(this, (byte) 1)).start();
      } else {
         // The view is removed only when its parent is a ViewGroup, but dismissCallback is invoked
         // in every non-animated case, also for a view that was never attached.
         ViewGroup parentGroup = null;
         ViewParent parent = this.getParent();
         if (parent instanceof ViewGroup) {
            parentGroup = (ViewGroup) parent;
         }

         if (parentGroup != null) {
            parentGroup.removeView(this);
         }

         this.dismissCallback.invoke(this);
      }
   }

   public final void applyMessage(String text, ToastType2 type) {
      Pair iconAndColor;
      if (StringsKt.startsWith(this.message = StringsKt.trim(text).toString(), "\u2713", false)) {
         Integer color = Color.parseColor("#10B981");
         iconAndColor = new Pair("\u2713", color);
      } else if (StringsKt.startsWith(this.message, "\u2715", false)) {
         Integer color = Color.parseColor("#EF4444");
         iconAndColor = new Pair("\u2715", color);
      } else if (StringsKt.startsWith(this.message, "\u26a0", false)) {
         Integer color = Color.parseColor("#F59E0B");
         iconAndColor = new Pair("\u26a0", color);
      } else if (type == ToastType2.SUCCESS) {
         Integer color = Color.parseColor("#10B981");
         iconAndColor = new Pair("\u2713", color);
      } else if (type == ToastType2.ERROR) {
         Integer color = Color.parseColor("#EF4444");
         iconAndColor = new Pair("\u2715", color);
      } else if (type == ToastType2.WARNING) {
         Integer color = Color.parseColor("#F59E0B");
         iconAndColor = new Pair("\u26a0", color);
      } else {
         Integer color = Color.parseColor("#38BDF8");
         iconAndColor = new Pair("\u2022", color);
      }

      String iconText = (String) iconAndColor.getFirst();
      int iconColor = ((Number) iconAndColor.getSecond()).intValue();
      // a leading status symbol is shown as the icon, so strip it from the text
      if (StringsKt.startsWith(this.message, "\u2713", false) || StringsKt.startsWith(this.message, "\u2715", false) || StringsKt.startsWith(this.message, "\u26a0", false) || StringsKt.startsWith(this.message, "\u2022", false)) {
         // A message that starts with the bullet keeps its type-based icon but still loses that
         // first character; substring(1) is enough because each symbol is a single char.
         this.message = StringsKt.trim(this.message.substring(1)).toString();
      }

      this.icon = iconText;
      // Only the icon paint is recoloured; the message text keeps the colour set in the
      // constructor.
      this.iconPaint.setColor(iconColor);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float width = (float) this.getWidth();
      float height = (float) this.getHeight();
      // Nothing is drawn until the view has a non-zero width and height.
      if (!(width <= 0.0F) && !(height <= 0.0F)) {
         RectF bounds = this.bounds;
         // Inset by half a pixel so the outline, which is centred on the rectangle's edge, is not
         // cut off as much by the view bounds.
         bounds.set(0.5F, 0.5F, width - 0.5F, height - 0.5F);
         canvas.drawRoundRect(bounds, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
         canvas.drawRoundRect(bounds, this.cornerRadius, this.cornerRadius, this.strokePaint);
         TextPaint iconPaint = this.iconPaint;
         float iconWidth = iconPaint.measureText(this.icon);
         float gap = 8.0F * this.density;
         // Room for text is the width minus 16dp padding on each side, the icon and the gap, never
         // less than 10px. Width 600px at density 2 with a 28px icon gives 600-64-28-16 = 492px.
         float available = width - this.density * 16.0F * 2.0F - iconWidth - gap;
         float maxTextWidth = available < 10.0F ? 10.0F : available;
         TextPaint messagePaint = this.messageTextPaint;
         // Overlong messages are cut with an ellipsis at the end, so the pill always shows a
         // single line.
         String text = TextUtils.ellipsize(this.message, messagePaint, maxTextWidth, TextUtils.TruncateAt.END).toString();
         // Icon, gap and the possibly shortened text are centred horizontally as one group.
         float x = (width - (iconWidth + gap + messagePaint.measureText(text))) / 2.0F;
         Paint.FontMetrics fontMetrics = messagePaint.getFontMetrics();
         // ascent is negative, so this baseline centres the glyph box: height 100 with ascent -30
         // and descent 8 gives (100+22)/2 = 61.
         float y = (height - (fontMetrics.descent + fontMetrics.ascent)) / 2.0F;
         canvas.drawText(this.icon, x, y, iconPaint);
         canvas.drawText(text, x + iconWidth + gap, y, messagePaint);
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Action 1 is MotionEvent.ACTION_UP. Returning true for every event keeps the gesture on
      // this view so that the up event arrives here.
      if (event.getAction() == 1) {
         this.dismiss(true);
      }

      return true;
   }
}
