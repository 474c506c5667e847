/*
 * Dialog that routes its view, title, menu and lifecycle calls through an AppCompatDelegateImpl,
 * so AppCompat handling applies inside a dialog window. getDelegate creates the delegate on first
 * use, and every override after that shares the same instance. findViewById and addContentView
 * first make the delegate build its sub-decor, and added content goes under that sub-decor's
 * content view. Key events pass through a DialogKeyDispatcher, and superDispatchKeyEvent gives a
 * path back to the platform's own handling.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melroza.gc365.R;

public class BaseDialog extends LifecycleDialog implements AppCompatCallback {

  public AppCompatDelegateImpl appCompatDelegate;
  public final DialogKeyDispatcher keyDispatcher;

  /**
   * A themeResId of 0 is replaced by the current theme's dialogTheme attribute. That happens both
   * for the superclass call and for the value handed to the delegate below.
   */
  public BaseDialog(Context context, int themeResId) {
    super(context, resolveThemeResId(context, themeResId));
    this.keyDispatcher = new DialogKeyDispatcher(this);
    AppCompatDelegate delegate = getDelegate();

    if (themeResId == 0) {
      TypedValue outValue = new TypedValue();
      context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
      themeResId = outValue.resourceId;
    }

    AppCompatDelegateImpl impl = (AppCompatDelegateImpl) delegate;
    impl.localNightMode = themeResId;
    delegate.installViewFactory();
  }

  // Falls back to the theme's dialogTheme attribute when no theme is given.
  private static int resolveThemeResId(Context context, int themeResId) {
    if (themeResId == 0) {
      TypedValue outValue = new TypedValue();
      context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
      return outValue.resourceId;
    }
    return themeResId;
  }

  @Override
  public final void addContentView(View view, ViewGroup.LayoutParams params) {
    AppCompatDelegateImpl impl = (AppCompatDelegateImpl) getDelegate();
    impl.ensureSubDecor();
    // ensureSubDecor must run first, because subDecor is looked up right after it. Views added
    // here go under the sub-decor's content view, not directly into the window.
    ViewGroup contentView = impl.subDecor.findViewById(android.R.id.content);
    contentView.addView(view, params);
    impl.windowObserver.onContentChanged(impl.window.getCallback());
  }

  public final AppCompatDelegate getDelegate() {
    if (appCompatDelegate == null) {
      // The dialog itself fills both callback parameters. Once created, this instance is returned
      // for the rest of the dialog's life.
      appCompatDelegate = new AppCompatDelegateImpl(getContext(), getWindow(), this, this);
    }
    return appCompatDelegate;
  }

  @Override
  public final View findViewById(int id) {
    AppCompatDelegateImpl impl = (AppCompatDelegateImpl) getDelegate();
    impl.ensureSubDecor();
    return impl.window.findViewById(id);
  }

  @Override
  public final void invalidateOptionsMenu() {
    getDelegate().invalidateOptionsMenu();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getDelegate().onPreCreate();
    super.onCreate(savedInstanceState);
    getDelegate().installViewFactory();
  }

  @Override
  public final void onStop() {
    // After the delegate stops, an existing panel is marked inactive and its pending task, if
    // there is one, is cancelled.
    super.onStop();
    AppCompatDelegateImpl impl = (AppCompatDelegateImpl) getDelegate();
    impl.onStop();
    BackgroundTaskHandle panelFeature = impl.panel;
    if (panelFeature != null) {
      panelFeature.active = false;
      CancelableTask menuInflater = panelFeature.task;
      if (menuInflater != null) {
        menuInflater.cancel();
      }
    }
  }

  @Override
  public void setContentView(int viewId) {
    getDelegate().setContentView(viewId);
  }

  @Override
  public final void setTitle(int titleId) {
    super.setTitle(titleId);
    // The superclass gets the resource id, and the delegate gets the string resolved from it.
    getDelegate().setTitle(getContext().getString(titleId));
  }

  @Override
  public void setContentView(View view) {
    getDelegate().setContentView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().setContentView(view, params);
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    getDelegate().setTitle(title);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // The result is discarded; the call only makes sure the window's decor view exists before the
    // event is dispatched.
    getWindow().getDecorView();
    DialogKeyDispatcher dispatcher = keyDispatcher;
    // Returns false when there is no dispatcher; otherwise the result comes from the dispatcher's
    // delegate.
    return dispatcher != null && dispatcher.delegate.superDispatchKeyEvent(event);
  }

  /**
   * Exposes Dialog's own dispatchKeyEvent and skips the override above, so calling it does not
   * loop back into the dispatcher.
   */
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    return super.dispatchKeyEvent(event);
  }

  @Override
  public final void dismiss() {
    super.dismiss();
    // The delegate is torn down right after the window is dismissed.
    getDelegate().onDestroy();
  }
}
