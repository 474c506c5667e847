package unnamed;

public abstract class ViewModels {

    /**
     * Creates a {@link ViewModelProvider} for the owner, backed by the owner's view model store.
     */
    public static ViewModelProvider createViewModelProvider(LifecycleOwner viewModelStoreOwner) {
        // The owner must also implement ViewModelStoreHolder, or this cast throws
        // ClassCastException.
        return new ViewModelProvider(viewModelStoreOwner, ((ViewModelStoreHolder) viewModelStoreOwner).getViewModelStore());
    }

}
