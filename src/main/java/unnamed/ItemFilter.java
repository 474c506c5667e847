package unnamed;

/// An object that determines whether or not an item should be included in some processing.
public interface ItemFilter {

    /// Returns `true` if the given object matches the filter criteria, `false` otherwise.
    /// @param item The object to evaluate against the filter.
    /// @return `true` if the object should be accepted; otherwise, it should be rejected.
    boolean matches(MenuItemData item);
}
