/*
 * Holds the mutable settings of a drawn, animated effect: its colors, shape, size ratios, gradient
 * tuning, clipping, and repeat and duration timing. The constructor assigns every default. The
 * positions and colors arrays always have four entries and stay zero-filled until a caller writes
 * them.
 */
package unnamed;

import android.graphics.RectF;

public final class DrawParams {
   /**
    * The constructor does not set this field, so it starts at 0.
    */
   public long repeatDelay;
   public final float[] positions = new float[4];
   public final int[] colors = new int[4];
   public byte shape;
   public int highlightColor;
   public int baseColor;
   public boolean reversed;
   public int fixedWidth;
   public int fixedHeight;
   public float widthRatio;
   public float heightRatio;
   public float intensity;
   public float dropoff;
   public float tilt;
   public boolean clipToChildren;
   public boolean autoStart;
   public boolean alphaEnabled;
   public int repeatCount;
   public int repeatMode;
   public long animationDuration;

   public DrawParams() {
      new RectF();
      shape = 0;
      highlightColor = -1;
      baseColor = 1291845631;
      reversed = false;
      fixedWidth = 0;
      fixedHeight = 0;
      widthRatio = 1.0F;
      heightRatio = 1.0F;
      intensity = 0.0F;
      dropoff = 0.5F;
      tilt = 20.0F;
      clipToChildren = true;
      autoStart = true;
      alphaEnabled = true;
      repeatCount = -1;
      repeatMode = 1;
      animationDuration = 1000L;
   }
}
