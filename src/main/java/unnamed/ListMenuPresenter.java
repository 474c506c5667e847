/*
 * Menu presenter that shows a MenuBuilder's items as a list through a MenuListAdapter and turns
 * list clicks into item actions on that menu. initForMenu binds the menu and must come before any
 * click. Both initForMenu and updateMenuView refresh the adapter when one exists. A submenu opens
 * as a dialog run by a SubMenuHelper, which owns a second ListMenuPresenter registered on the
 * submenu, so nested menus use this same class. The list view's hierarchy state is saved and
 * restored under a fixed bundle key.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {

  public Context context;
  public LayoutInflater inflater;
  /**
   * Told when the menu closes and when a submenu opens; when it is null, both events are dropped.
   */
  public MenuPresenterCallback callback;
  public MenuBuilder menuBuilder;
  public ExpandedMenuView listView;
  public MenuListAdapter adapter;

  public ListMenuPresenter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final void setCallback(MenuPresenterCallback cb) {
    throw null;
  }

  @Override
  public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    MenuPresenterCallback cb = this.callback;
    if (cb != null) {
      cb.onCloseMenu(menu, allMenusAreClosing);
    }
  }

  @Override
  public final void updateMenuView(boolean cleared) {
    MenuListAdapter adapter = this.adapter;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
    // A submenu with no visible items opens nothing and reports false.
    if (!subMenu.hasVisibleItems()) {
      return false;
    } else {
      SubMenuHelper subMenuHelper = new SubMenuHelper();
      subMenuHelper.menu = subMenu;
      Context context = subMenu.context;
      AlertDialogBuilder builder = new AlertDialogBuilder(context);
      // The nested presenter uses the dialog builder's context and reports to the helper, not to
      // this presenter's callback.
      ListMenuPresenter presenter = new ListMenuPresenter(builder.getContext());
      subMenuHelper.adapter = presenter;
      presenter.callback = subMenuHelper;
      subMenu.addMenuPresenter(presenter, context);
      ListMenuPresenter helperPresenter = subMenuHelper.adapter;
      MenuListAdapter existingAdapter = helperPresenter.adapter;
      MenuListAdapter listAdapter = existingAdapter;
      // Reuses the nested presenter's adapter if it already has one; otherwise it is created here,
      // because the dialog parameters need it before create().
      if (existingAdapter == null) {
        listAdapter = new MenuListAdapter(helperPresenter);
        helperPresenter.adapter = listAdapter;
      }

      AlertParams params = builder.params;
      params.adapter = listAdapter;
      params.onClickListener = subMenuHelper;
      // A custom header view takes precedence; the submenu's icon and title are used only when
      // there is none.
      View headerView = subMenu.headerView;
      if (headerView != null) {
        params.customTitleView = headerView;
      } else {
        params.icon = subMenu.headerIcon;
        builder.setTitle(subMenu.headerTitle);
      }

      params.onKeyListener = subMenuHelper;
      subMenuHelper.dialog = builder.create();
      subMenuHelper.dialog.setOnDismissListener(subMenuHelper);
      WindowManager.LayoutParams attributes = subMenuHelper.dialog.getWindow().getAttributes();
      // Attached-dialog window type; 0x20000 keeps the IME from taking focus.
      attributes.type = 1003;
      attributes.flags |= 131072;
      subMenuHelper.dialog.show();
      // This presenter's own callback hears about the submenu only after the dialog is shown.
      MenuPresenterCallback cb = this.callback;
      if (cb != null) {
        cb.onOpenSubMenu(subMenu);
      }

      return true;
    }
  }

  @Override
  public final boolean flagActionItems() {
    // No action items or expandable action views are handled here, so these calls report false and
    // the id is 0.
    return false;
  }

  @Override
  public final boolean expandItemActionView(MenuItem2 item) {
    return false;
  }

  @Override
  public final boolean collapseItemActionView(MenuItem2 item) {
    return false;
  }

  @Override
  public final int getId() {
    return 0;
  }

  @Override
  public final void initForMenu(Context context, MenuBuilder menu) {
    if (this.context != null) {
      this.context = context;
      if (this.inflater == null) {
        this.inflater = LayoutInflater.from(context);
      }
    }

    this.menuBuilder = menu;
    MenuListAdapter adapter = this.adapter;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    // Without a list view, nothing is saved and the method returns null.
    if (listView == null) {
      return null;
    } else {
      Bundle state = new Bundle();
      SparseArray<Parcelable> viewStates = new SparseArray();
      View view = listView;
      if (view != null) {
        view.saveHierarchyState(viewStates);
      }

      state.putSparseParcelableArray("android:menu:list", viewStates);
      return (Parcelable) state;
    }
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // Expects the Bundle that onSaveInstanceState produced; a missing entry leaves the view as it
    // is.
    SparseArray viewStates = ((Bundle) state).getSparseParcelableArray("android:menu:list");
    if (viewStates != null) {
      listView.restoreHierarchyState(viewStates);
    }
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    MenuBuilder menu = menuBuilder;
    // The clicked position is mapped through the adapter, then the item is performed on the bound
    // menu with this presenter and flags 0.
    MenuItem2 item = adapter.getItem(position);
    menu.performItemAction(item, this, 0);
  }
}
