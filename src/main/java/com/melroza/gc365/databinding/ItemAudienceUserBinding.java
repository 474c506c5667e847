/*
 * Binds the item_audience_user layout, whose root is a LinearLayout, and exposes one ImageView and
 * five TextViews as final fields. inflate inflates without attaching, adds the root to the parent
 * when asked, and passes it to bind. bind finds each of the six children in order and builds the
 * instance through the private constructor. It reports the first missing one by resource name.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemAudienceUserBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAudienceAction;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final TextView tvUserUsername;

  @NonNull
  public final TextView tvUserVipBadge;

  private ItemAudienceUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAudienceAction, @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvAvatarInitial, @NonNull TextView tvUserFullName,
      @NonNull TextView tvUserUsername, @NonNull TextView tvUserVipBadge) {
    this.rootView = rootView;
    this.btnAudienceAction = btnAudienceAction;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvUserFullName = tvUserFullName;
    this.tvUserUsername = tvUserUsername;
    this.tvUserVipBadge = tvUserVipBadge;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudienceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudienceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than parent. Attaching,
    // if requested, happens only through the addView below.
    View root = inflater.inflate(R.layout.item_audience_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches below rootView, and is
   * cast to its field type. A matching id on a view of another type fails with ClassCastException,
   * not as a missing view.
   */
  @NonNull
  public static ItemAudienceUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out of the labeled block with id still set to that lookup's id. If
    // tvUserFullName is absent, for example, the first three lookups succeed and the message names
    // R.id.tvUserFullName.
    missingId: {
      id = R.id.btnAudienceAction;
      TextView btnAudienceAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAudienceAction == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitial;
      TextView tvAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvUserFullName;
      TextView tvUserFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = R.id.tvUserUsername;
      TextView tvUserUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserUsername == null) {
        break missingId;
      }

      id = R.id.tvUserVipBadge;
      TextView tvUserVipBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserVipBadge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all six children are found.
      return new ItemAudienceUserBinding((LinearLayout) rootView, btnAudienceAction, ivUserAvatar,
          tvAvatarInitial, tvUserFullName, tvUserUsername, tvUserVipBadge);
    }
    // getResourceName gives the full resource name for the message, which is passed to
    // BindingErrorReporter.throwNullPointer. The return of null below runs only if that call comes
    // back normally.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
