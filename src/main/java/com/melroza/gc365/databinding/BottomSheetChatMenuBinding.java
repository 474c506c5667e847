/*
 * Wraps the chat-menu bottom sheet layout: a LinearLayout root with four LinearLayout entries.
 * inflate creates the tree from R.layout.bottom_sheet_chat_menu and passes its root to bind. bind
 * resolves the four entry ids in a fixed order and returns a holder only when every one is found.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetChatMenuBinding implements ViewBinding {

  @NonNull
  public final LinearLayout btnMenuBlock;

  @NonNull
  public final LinearLayout btnMenuClear;

  @NonNull
  public final LinearLayout btnMenuProfile;

  @NonNull
  public final LinearLayout btnMenuSearch;

  @NonNull
  private final LinearLayout rootView;

  /**
   * All five parameters are LinearLayout, so swapping any two compiles silently and binds a field
   * to the wrong entry; keep this order in step with the call in bind.
   */
  private BottomSheetChatMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMenuBlock, @NonNull LinearLayout btnMenuClear,
      @NonNull LinearLayout btnMenuProfile, @NonNull LinearLayout btnMenuSearch) {
    this.rootView = rootView;
    this.btnMenuBlock = btnMenuBlock;
    this.btnMenuClear = btnMenuClear;
    this.btnMenuProfile = btnMenuProfile;
    this.btnMenuSearch = btnMenuSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind sees the layout root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatMenuBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error report.
    int id;
    // Each entry is cast to LinearLayout, so changing an entry's element type in the XML requires
    // changing its field type as well.
    missingId: {
      id = R.id.btnMenuBlock;
      LinearLayout btnMenuBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMenuBlock == null) {
        break missingId;
      }

      id = R.id.btnMenuClear;
      LinearLayout btnMenuClear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMenuClear == null) {
        break missingId;
      }

      id = R.id.btnMenuProfile;
      LinearLayout btnMenuProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMenuProfile == null) {
        break missingId;
      }

      id = R.id.btnMenuSearch;
      LinearLayout btnMenuSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSearch == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all four lookups succeed.
      return new BottomSheetChatMenuBinding((LinearLayout) rootView, btnMenuBlock, btnMenuClear,
          btnMenuProfile, btnMenuSearch);
    }
    // Example: if btnMenuProfile is missing, the first two lookups have succeeded, id holds
    // R.id.btnMenuProfile, and btnMenuSearch is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
