package unnamed;

/**
 * Supplies the defaults used when a view model is created without an explicit factory or extras.
 */
public interface ViewModelDefaultsOwner {

    /**
     * Returns the default {@link ViewModelFactory}.
     */
     ViewModelFactory getDefaultViewModelProviderFactory();

    /**
     * Returns the default creation extras used when creating a view model.
     */
     KeyedRegistry getDefaultViewModelCreationExtras();
}
