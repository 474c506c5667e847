/*
 * Interpolates a custom attribute's values across animation progress. setup turns each keyed
 * attribute into one spline sample and builds curveFit. setProperty samples that curve and applies
 * the vector to a view. setPoint is refused because samples arrive as attributes.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class CustomSplineAttribute extends CurveKeyframes {
   public SparseArray keyedValues;
   public float[] values;

   @Override
   public final void setPoint(int position, float value) {
      throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
   }

   @Override
   public final void setProperty(View view, float progress) {
      // setup must run first; values is reused as the output buffer, and the first keyed
      // attribute decides how the values are applied.
      this.curveFit.getPos(progress, this.values);
      RuntimeUtils.applyCustomAttribute((CustomAttribute)this.keyedValues.valueAt(0), view, this.values);
   }

 @Override
 public final void setup(int type) {
      SparseArray keyedValues = this.keyedValues;
      int size = keyedValues.size();
      CustomAttribute constraintAttribute = (CustomAttribute)keyedValues.valueAt(0);
      int count = constraintAttribute.numberOfInterpolatedValues();

      // Each position key is scaled into spline time, so keys 0, 50 and 100 give 0.0, 0.5 and 1.0.
      double[] keys = new double[size];
      // The width comes from the first keyed attribute. The array serves as scratch while copying
      // each attribute's values, and later as the output buffer in setProperty.
      this.values = new float[count];

      int[] dims = new int[2];
      dims[1] = count;
      dims[0] = size;
      // Builds a size by count matrix with one row per keyed attribute and one column per
      // interpolated value.
      double[][] values = (double[][]) Array.newInstance(double.class, dims);

      for(int i = 0; i < size; ++i) {

         int key = keyedValues.keyAt(i);
         CustomAttribute attr = (CustomAttribute)keyedValues.valueAt(i);
         double d = (double)key * 0.01D;
         keys[i] = d;
         // Each attribute's values are written into the shared buffer and then copied into its own
         // row, so the rows don't alias.
         attr.getValuesToInterpolate(this.values);


         for(int j = 0; j < this.values.length; ++j) {
            values[i][j] = this.values[j];
         }
      }

      super.curveFit = ImageLoader.createSpline(type, keys, values);
   }

}
