/*
 * Supplies carousel start and end boundaries, offsets and extent from a CarouselLayoutManager,
 * each getter choosing one of two variants: orientation 0 takes the first branch, any other value
 * the second.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class OrientationHelper {
    public final boolean reversed;
    public byte orientation;
    public CarouselLayoutManager layoutManager;

    public OrientationHelper(CarouselLayoutManager layoutManager, byte orientation) {
        // reversed is false only for orientation 1; every other orientation, 0 included, sets it
        // true.
        this(orientation == 1 ? 0 : 1);
        this.orientation = orientation;
        this.layoutManager = layoutManager;
    }

    public OrientationHelper(int value) {
        this.reversed = value != 0;
    }

    public int getStartBoundary() {
        switch (orientation) {
            case 0:
                return layoutManager.o;
            default:
                return layoutManager.o - layoutManager.G();
        }
    }

    public int getStartOffset() {
        switch (orientation) {
            case 0:
                return layoutManager.H();
            default:
                return 0;
        }
    }

    public int getEndBoundary() {
        switch (orientation) {
            case 0:
                return layoutManager.n - layoutManager.I();
            default:
                return layoutManager.n;
        }
    }

    public int getContainerExtent() {
        switch (orientation) {
            case 0:
                return 0;
            default:
                return layoutManager.Q0() ? layoutManager.n : 0;
        }
    }

    public int getEndOffset() {
        switch (orientation) {
            case 0:
                return 0;
            default:
                return layoutManager.J();
        }
    }
}
