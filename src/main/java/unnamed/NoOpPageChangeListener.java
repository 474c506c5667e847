package unnamed;

/**
 * Both callbacks do nothing, so page selection and scrolling have no effect.
 */
public final class NoOpPageChangeListener extends PageListenerBase {
    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
