/*
 * Draws a tooltip bubble on top of the shape drawable from BottomSheetState, with the bottom edge
 * replaced by an arrow edge. Drawing scales around a pivot and then shifts the content
 * horizontally so it stays inside displayFrame. It also lifts the content by the arrow's extra
 * height and centres the text from the TextWidthCache paint. Size comes from the text width plus
 * padding, bounded below by minWidth and minHeight. Each bounds change rebuilds the arrow edge,
 * because its offset depends on the bounds and the frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TooltipDrawable extends BottomSheetState implements StatefulDrawable2
{
   public final DrawableLayoutListener stateListener = new DrawableLayoutListener(this, (byte)2);
   public final Context context;
   public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
   public CharSequence text;
   public final TextWidthCache textDrawableHelper = new TextWidthCache(this);
   public int minWidth;
   public int minHeight;
   public int horizontalPadding;
   public int arrowSize;
   public int anchorMargin;
   /**
    * Frame the bubble must stay within. getHorizontalOffset compares it with the bounds, less
    * anchorMargin, and adds screenMargin.
    */
   public final Rect displayFrame = new Rect();
   public int screenMargin;
   public float scaleX;
   public float scaleY;
   /**
    * Fraction of the bounds height used as the vertical scale pivot; 0.5 scales about the centre.
    */
   public float pivotYFactor;
   /**
    * Fraction from 0 to 1 applied to text alpha only, as 0 to 255.
    */
   public float contentAlpha;

   public TooltipDrawable(Context context, int styleRes) {
      super(context, null, 0, styleRes);
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.pivotYFactor = 0.5F;
      this.contentAlpha = 1.0F;
      this.context = context;
      float density = context.getResources().getDisplayMetrics().density;
      TextPaint paint = this.textDrawableHelper.textPaint;
      paint.density = density;
      paint.setTextAlign(Paint.Align.CENTER);
   }

   @Override
   public final void draw(Canvas canvas) {
      canvas.save();
      float offsetX = this.getHorizontalOffset();
      // Shifts content up by (sqrt(2) - 1) * arrowSize. Example: arrowSize 10 gives about -4.14
      // px.
      float offsetY = (float)(-((double)this.arrowSize * Math.sqrt(2.0D) - (double)this.arrowSize));
      float sx = this.scaleX;
      float sy = this.scaleY;
      float left = this.getBounds().left;
      float halfWidth = this.getBounds().width() * 0.5F;
      float top = this.getBounds().top;
      float pivotOffset = this.getBounds().height() * this.pivotYFactor;
      // Scaling is applied before translating, so the horizontal and vertical offsets are scaled
      // as well.
      canvas.scale(sx, sy, left + halfWidth, top + pivotOffset);
      canvas.translate(offsetX, offsetY);
      super.draw(canvas);
      if (this.text != null) {
         Rect bounds = this.getBounds();
         float centerY = (float)bounds.centerY();
         TextWidthCache helper = this.textDrawableHelper;
         TextPaint paint = helper.textPaint;
         Paint.FontMetrics metrics = this.fontMetrics;
         paint.getFontMetrics(metrics);
         // ascent is negative, so this centres the glyphs vertically. Example: ascent -20, descent
         // 5 and centerY 50 give 50 + 7.5, truncated to a baseline of 57.
         int baseline = (int)(centerY - (metrics.descent + metrics.ascent) / 2.0F);
         TextAppearance appearance = helper.textAppearance;
         if (appearance != null) {
            // The drawable state must be set first so updateDrawState picks colors for that state.
            // Alpha is set afterwards because setColor there resets it.
            paint.drawableState = this.getState();
            appearance.updateDrawState(this.context, helper.textPaint, helper.paintDelegate);
            paint.setAlpha((int)(this.contentAlpha * 255.0F));
         }

         CharSequence label = this.text;
         canvas.drawText(label, 0, label.length(), (float)bounds.centerX(), (float)baseline, paint);
      }

      canvas.restore();
   }

   @Override
   public final int getIntrinsicWidth() {
      TextWidthCache helper = this.textDrawableHelper;
      int padding = this.horizontalPadding;
      // Example: padding 8 and text width 50 give 66, and minWidth 80 would raise that to 80.
      float paddedWidth = (float)(padding * 2);
      CharSequence label = this.text;
      float textWidth = 0.0F;
      if (label != null) {
         textWidth = (float)helper.getTextWidth(label.toString());
      }

      return (int)Math.max(paddedWidth + textWidth, (float)this.minWidth);
   }

   @Override
   public final int getIntrinsicHeight() {
      // Height ignores padding: the text size is used, raised to minHeight if smaller.
      return (int)Math.max((float)this.textDrawableHelper.textPaint.getTextSize(), (float)this.minHeight);
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      // The superclass handles the new bounds first, and then the bottom edge is rebuilt from
      // them.
      super.onBoundsChange(bounds);
      ShapeBuilder builder = drawableState.shapeAppearanceModel.toBuilder();
      OffsetEdge edge = this.createArrowShapeModel();
      builder.bottomEdge = edge;
      this.setShapeAppearanceModel(builder.build());
   }

   /**
    * Returns a negative shift when the right side would overflow the frame, or a positive shift
    * when the left side crosses it. Otherwise it returns 0. Example: frame right 1000, bounds
    * right 1100, anchorMargin 0 and screenMargin 16 give -116.
    */
   public final float getHorizontalOffset() {
      Rect frame = this.displayFrame;
      int rightDiff = frame.right - this.getBounds().right - this.anchorMargin;
      int margin = this.screenMargin;
      if (rightDiff - margin >= 0) {
         if (frame.left - this.getBounds().left - this.anchorMargin + margin > 0) {
            return (float)(frame.left - this.getBounds().left - this.anchorMargin + this.screenMargin);
         }
      } else {
         return (float)(frame.right - this.getBounds().right - this.anchorMargin - this.screenMargin);
      }

      return 0.0F;
   }

   /**
    * The arrow moves opposite to the body shift, so it keeps pointing at the anchor.
    */
   public final OffsetEdge createArrowShapeModel() {
      float offset = -this.getHorizontalOffset();
      double width = (double)this.getBounds().width();
      double arrow = (double)this.arrowSize;
      // Keep the arrow within the drawable's bounds.
      float maxOffset = (float)(width - Math.sqrt(2.0D) * arrow) / 2.0F;
      // Example: width 100 and arrowSize 10 give a limit of about 42.93, so an offset of 116 is
      // clamped to 42.93.
      offset = Math.min(Math.max(offset, -maxOffset), maxOffset);
      return new OffsetEdge(new TeardropPathShape(this.arrowSize), offset);
   }
}
