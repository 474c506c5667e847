/*
 * Base for operations that apply a transform to a Path; each keeps its own Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransformOperation
{
    public final Matrix matrix = new Matrix();
    
    public abstract void apply(final Matrix transform, final Path path);
}
