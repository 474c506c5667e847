package unnamed;

/**
 * Implemented by views that accept a replacement shape appearance model.
 */
public interface ShapeAppearanceAware {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
