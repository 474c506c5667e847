/*
 * Inflates the dialog_group_details layout and gathers fifteen of its views, plus the
 * CoordinatorLayout root, into one holder whose fields are all final. Either inflate overload
 * builds the view tree and passes it to bind. Callers may also call bind directly on a tree they
 * already inflated. bind looks each view up by ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded. If an ID is absent, bind stops at the first
 * missing view and passes that view's resource name to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogGroupDetailsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddMembers;

  /**
   * btnClose is an ImageView, not a Button, so bind casts its lookup to ImageView. If the layout
   * used another widget type under this ID, that cast would fail with ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnEditInfo;

  @NonNull
  public final Button btnLeaveGroup;

  @NonNull
  public final Button btnShareLink;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final LinearLayout layoutJoinRequestsBanner;

  @NonNull
  public final RecyclerView rvGroupMembers;

  @NonNull
  public final TextView tvGroupAvatarInitial;

  @NonNull
  public final TextView tvGroupDescription;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupSubtitle;

  @NonNull
  public final TextView tvJoinRequestsSub;

  @NonNull
  public final TextView tvJoinRequestsTitle;

  @NonNull
  public final TextView tvMembersSectionTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before it gets here.
   */
  private DialogGroupDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddMembers, @NonNull ImageView btnClose, @NonNull Button btnEditInfo,
      @NonNull Button btnLeaveGroup, @NonNull Button btnShareLink, @NonNull ImageView ivGroupAvatar,
      @NonNull LinearLayout layoutJoinRequestsBanner, @NonNull RecyclerView rvGroupMembers,
      @NonNull TextView tvGroupAvatarInitial, @NonNull TextView tvGroupDescription,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupSubtitle,
      @NonNull TextView tvJoinRequestsSub, @NonNull TextView tvJoinRequestsTitle,
      @NonNull TextView tvMembersSectionTitle) {
    this.rootView = rootView;
    this.btnAddMembers = btnAddMembers;
    this.btnClose = btnClose;
    this.btnEditInfo = btnEditInfo;
    this.btnLeaveGroup = btnLeaveGroup;
    this.btnShareLink = btnShareLink;
    this.ivGroupAvatar = ivGroupAvatar;
    this.layoutJoinRequestsBanner = layoutJoinRequestsBanner;
    this.rvGroupMembers = rvGroupMembers;
    this.tvGroupAvatarInitial = tvGroupAvatarInitial;
    this.tvGroupDescription = tvGroupDescription;
    this.tvGroupName = tvGroupName;
    this.tvGroupSubtitle = tvGroupSubtitle;
    this.tvJoinRequestsSub = tvJoinRequestsSub;
    this.tvJoinRequestsTitle = tvJoinRequestsTitle;
    this.tvMembersSectionTitle = tvMembersSectionTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  public static DialogGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout params from,
    // so the root's layout_ attributes in the XML go unresolved.
    return inflate(inflater, null, false);
  }

  public static DialogGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below, so that root is the inflated layout itself; LayoutInflater returns the
    // parent instead when it attaches.
    View root = inflater.inflate(R.layout.dialog_group_details, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGroupDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID it was
    // looking for. The code after the block reads id to report which view was missing.
    missingId: {
      id = R.id.btnAddMembers;
      // findChildViewById searches the descendants of rootView by ID; a null result means the
      // layout has no view with this ID.
      Button btnAddMembers = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddMembers == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEditInfo;
      Button btnEditInfo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditInfo == null) {
        break missingId;
      }

      id = R.id.btnLeaveGroup;
      Button btnLeaveGroup = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveGroup == null) {
        break missingId;
      }

      id = R.id.btnShareLink;
      Button btnShareLink = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.ivGroupAvatar;
      ImageView ivGroupAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.layoutJoinRequestsBanner;
      // The banner is cast to LinearLayout, so the layout must use that type, or a subclass, under
      // this ID.
      LinearLayout layoutJoinRequestsBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinRequestsBanner == null) {
        break missingId;
      }

      id = R.id.rvGroupMembers;
      RecyclerView rvGroupMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tvGroupAvatarInitial;
      TextView tvGroupAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvGroupDescription;
      TextView tvGroupDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDescription == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupSubtitle;
      TextView tvGroupSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.tvJoinRequestsSub;
      TextView tvJoinRequestsSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequestsSub == null) {
        break missingId;
      }

      id = R.id.tvJoinRequestsTitle;
      TextView tvJoinRequestsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequestsTitle == null) {
        break missingId;
      }

      id = R.id.tvMembersSectionTitle;
      TextView tvMembersSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMembersSectionTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast of rootView fails with
      // ClassCastException if bind is given a tree whose root is not a CoordinatorLayout.
      return new DialogGroupDetailsBinding((CoordinatorLayout) rootView, btnAddMembers, btnClose,
          btnEditInfo, btnLeaveGroup, btnShareLink, ivGroupAvatar, layoutJoinRequestsBanner,
          rvGroupMembers, tvGroupAvatarInitial, tvGroupDescription, tvGroupName, tvGroupSubtitle,
          tvJoinRequestsSub, tvJoinRequestsTitle, tvMembersSectionTitle);
    }
    // Example: if only tvGroupName is missing, the first ten lookups pass and id holds
    // R.id.tvGroupName. getResourceName then returns the full name in package:id/tvGroupName form,
    // which the message uses.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if throwNullPointer returns; in that case bind gives back null instead of a
    // binding.
    return null;
  }
}
