/*
 * Observer that passes each new value to its callbacks as a finished load for its loader. hasValue
 * becomes true on the first delivery, before the callback runs, and toString shows the callbacks.
 */
package unnamed;

public final class LoaderObserver implements Observer {
  public boolean hasValue;

  public final Loader loader;

  public final LoaderCallbacks callback;

  public LoaderObserver(Loader loader, LoaderCallbacks callback) {
    this.hasValue = false;
    this.loader = loader;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object data) {
    this.hasValue = true;
    this.callback.onLoadFinished(this.loader, data);
  }

  @Override
  public final String toString() {
    return this.callback.toString();
  }
}
