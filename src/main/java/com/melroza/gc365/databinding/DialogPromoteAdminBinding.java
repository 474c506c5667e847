/*
 * Holds typed references to the views of the dialog_promote_admin layout, rooted at a
 * LinearLayout: two buttons, three MaterialCheckBox views, three LinearLayout rows, a title and a
 * subtitle. inflate builds the tree from the layout and calls bind. bind looks up the ten children
 * in a fixed order and builds the binding from all of them, or throws NullPointerException naming
 * the first id it could not find. Instances exist only through bind, since the constructor is
 * private.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPromoteAdminBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Each checkbox has a same-named row field (cbEditInfo and rowEditInfo, for example); both are
   * separate lookups and either one missing fails bind.
   */
  @NonNull
  public final MaterialCheckBox cbApproveRequests;

  @NonNull
  public final MaterialCheckBox cbEditInfo;

  @NonNull
  public final MaterialCheckBox cbInviteMembers;

  @NonNull
  public final LinearLayout rowApproveRequests;

  @NonNull
  public final LinearLayout rowEditInfo;

  @NonNull
  public final LinearLayout rowInviteMembers;

  @NonNull
  public final TextView tvPromoteSubtitle;

  @NonNull
  public final TextView tvPromoteTitle;

  private DialogPromoteAdminBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull MaterialCheckBox cbApproveRequests,
      @NonNull MaterialCheckBox cbEditInfo, @NonNull MaterialCheckBox cbInviteMembers,
      @NonNull LinearLayout rowApproveRequests, @NonNull LinearLayout rowEditInfo,
      @NonNull LinearLayout rowInviteMembers, @NonNull TextView tvPromoteSubtitle,
      @NonNull TextView tvPromoteTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbApproveRequests = cbApproveRequests;
    this.cbEditInfo = cbEditInfo;
    this.cbInviteMembers = cbInviteMembers;
    this.rowApproveRequests = rowApproveRequests;
    this.rowEditInfo = rowEditInfo;
    this.rowInviteMembers = rowInviteMembers;
    this.tvPromoteSubtitle = tvPromoteSubtitle;
    this.tvPromoteTitle = tvPromoteTitle;
  }

  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootView, typed as View.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so bind below always
    // searches from this layout's root.
    View root = inflater.inflate(R.layout.dialog_promote_admin, parent, false);
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPromoteAdminBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id still set to that view's id, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbApproveRequests;
      // MaterialCheckBox cast: a view with this id of another class throws ClassCastException
      // rather than taking the missing-id path.
      MaterialCheckBox cbApproveRequests = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbApproveRequests == null) {
        break missingId;
      }

      id = R.id.cbEditInfo;
      MaterialCheckBox cbEditInfo = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEditInfo == null) {
        break missingId;
      }

      id = R.id.cbInviteMembers;
      MaterialCheckBox cbInviteMembers = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbInviteMembers == null) {
        break missingId;
      }

      id = R.id.rowApproveRequests;
      LinearLayout rowApproveRequests = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowApproveRequests == null) {
        break missingId;
      }

      id = R.id.rowEditInfo;
      LinearLayout rowEditInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowEditInfo == null) {
        break missingId;
      }

      id = R.id.rowInviteMembers;
      LinearLayout rowInviteMembers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowInviteMembers == null) {
        break missingId;
      }

      id = R.id.tvPromoteSubtitle;
      TextView tvPromoteSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPromoteTitle;
      TextView tvPromoteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteTitle == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a LinearLayout.
      return new DialogPromoteAdminBinding((LinearLayout) rootView, btnCancel, btnSave,
          cbApproveRequests, cbEditInfo, cbInviteMembers, rowApproveRequests, rowEditInfo,
          rowInviteMembers, tvPromoteSubtitle, tvPromoteTitle);
    }
    // With btnSave missing, for example, getResourceName gives a package:id/btnSave string and the
    // exception message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
