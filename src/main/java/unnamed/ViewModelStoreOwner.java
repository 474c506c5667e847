package unnamed;

/**
 * Interface for classes that have a view model store.
 */
public interface ViewModelStoreOwner {
    /**
     * Returns the store that holds this owner's view models.
     */
    ViewModelStore getViewModelStore();
}
