/*
 * Binds the item_user_search layout, a LinearLayout root holding an avatar ImageView, four
 * TextViews and an indicator View. inflate builds the tree and passes it to bind. bind finds the
 * six children by id in order and constructs the holder only when all are present. A missing child
 * makes bind throw NullPointerException directly, so it never returns without a complete binding.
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

import androidx.viewbinding.ViewBindings;

public final class ItemUserSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchUserAvatar;

  @NonNull
  public final TextView tvSearchUserFullName;

  @NonNull
  public final TextView tvSearchUserInitial;

  @NonNull
  public final TextView tvSearchUserUsername;

  @NonNull
  public final TextView tvSearchUserVip;

  @NonNull
  public final View viewSearchUserOnline;

  private ItemUserSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchUserAvatar, @NonNull TextView tvSearchUserFullName,
      @NonNull TextView tvSearchUserInitial, @NonNull TextView tvSearchUserUsername,
      @NonNull TextView tvSearchUserVip, @NonNull View viewSearchUserOnline) {
    this.rootView = rootView;
    this.ivSearchUserAvatar = ivSearchUserAvatar;
    this.tvSearchUserFullName = tvSearchUserFullName;
    this.tvSearchUserInitial = tvSearchUserInitial;
    this.tvSearchUserUsername = tvSearchUserUsername;
    this.tvSearchUserVip = tvSearchUserVip;
    this.viewSearchUserOnline = viewSearchUserOnline;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying only LayoutParams. The manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The first absent child stops the chain. For example, if tvSearchUserUsername is missing, the
    // avatar, full-name and initial lookups succeed, id becomes R.id.tvSearchUserUsername, and the
    // VIP and online views are skipped.
    missingId: {
      id = R.id.ivSearchUserAvatar;
      // The view with this id must be an ImageView or a subclass of it, or this cast throws.
      ImageView ivSearchUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvSearchUserFullName;
      TextView tvSearchUserFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUserFullName == null) {
        break missingId;
      }

      id = R.id.tvSearchUserInitial;
      TextView tvSearchUserInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUserInitial == null) {
        break missingId;
      }

      id = R.id.tvSearchUserUsername;
      TextView tvSearchUserUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUserUsername == null) {
        break missingId;
      }

      id = R.id.tvSearchUserVip;
      TextView tvSearchUserVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUserVip == null) {
        break missingId;
      }

      id = R.id.viewSearchUserOnline;
      // No cast is applied, so any view type with this id is accepted.
      View viewSearchUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchUserOnline == null) {
        break missingId;
      }

      // All six children resolved. The root must be a LinearLayout for this cast to succeed.
      return new ItemUserSearchBinding((LinearLayout) rootView, ivSearchUserAvatar,
          tvSearchUserFullName, tvSearchUserInitial, tvSearchUserUsername, tvSearchUserVip,
          viewSearchUserOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the readable resource name of the id that failed, taken from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
