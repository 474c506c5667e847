/*
 * Writes one View property per call. The inherited computeValue turns f, j and the interpolator
 * into a number, and property picks the setter: 0 alpha, 1 elevation, 2 rotation, 3 and 4
 * rotationX and rotationY, 5 and 6 scaleX and scaleY, 7 and 8 translationX and translationY.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyTransition extends ViewPropertyCycle {
    public final byte property;
    public ViewPropertyTransition(byte b) {
        super();
        property=b;
    }

    @Override
    public final boolean applyValue(float f, long j, TypefaceHolder interpolator, View view) {

        switch (property){
            case 0:
                view.setAlpha(computeValue(f,j,interpolator,view));
                break;
            case 1:
                view.setElevation(computeValue(f,j,interpolator,view));
                break;
            case 2:
                view.setRotation(computeValue(f,j,interpolator,view));
                break;
            case 3:
                view.setRotationX(computeValue(f,j,interpolator,view));
                break;
            case 4:
                view.setRotationY(computeValue(f,j,interpolator,view));
                break;
            case 5:
                view.setScaleX(computeValue(f,j,interpolator,view));
                break;
            case 6:
                view.setScaleY(computeValue(f,j,interpolator,view));
                break;
            case 7:
                view.setTranslationX(computeValue(f,j,interpolator,view));
                break;
            case 8:
                view.setTranslationY(computeValue(f,j,interpolator,view));
                break;
            // Any other code, including 9 and above and negative bytes, sets translationZ.
            default:
                view.setTranslationZ(computeValue(f,j,interpolator,view));

        }
        // Returns the inherited needsUpdate flag as it stands after computeValue has run.
        return needsUpdate;
    }
}
