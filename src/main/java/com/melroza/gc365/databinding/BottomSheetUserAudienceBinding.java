/*
 * Wraps the bottom_sheet_user_audience layout in an object holding its root LinearLayout and eight
 * typed children: a search field, an empty-state container, a progress bar, a RecyclerView and
 * four TextViews. inflate builds the tree and forwards its root to bind. bind resolves each child
 * by id and constructs the object only after all eight are found. On the first missing id, bind
 * hands a message naming it to BindingErrorReporter. Because the constructor is private and only
 * bind calls it, every field of an instance refers to a view that was found.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetUserAudienceBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchAudience;

  @NonNull
  public final LinearLayout layoutEmptyAudience;

  @NonNull
  public final ProgressBar progressBarAudience;

  @NonNull
  public final RecyclerView rvAudienceUsers;

  @NonNull
  public final TextView tabAudienceFollowers;

  @NonNull
  public final TextView tabAudienceFollowing;

  @NonNull
  public final TextView tvEmptyAudienceSubtitle;

  @NonNull
  public final TextView tvEmptyAudienceTitle;

  private BottomSheetUserAudienceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchAudience, @NonNull LinearLayout layoutEmptyAudience,
      @NonNull ProgressBar progressBarAudience, @NonNull RecyclerView rvAudienceUsers,
      @NonNull TextView tabAudienceFollowers, @NonNull TextView tabAudienceFollowing,
      @NonNull TextView tvEmptyAudienceSubtitle, @NonNull TextView tvEmptyAudienceTitle) {
    this.rootView = rootView;
    this.etSearchAudience = etSearchAudience;
    this.layoutEmptyAudience = layoutEmptyAudience;
    this.progressBarAudience = progressBarAudience;
    this.rvAudienceUsers = rvAudienceUsers;
    this.tabAudienceFollowers = tabAudienceFollowers;
    this.tabAudienceFollowing = tabAudienceFollowing;
    this.tvEmptyAudienceSubtitle = tvEmptyAudienceSubtitle;
    this.tvEmptyAudienceTitle = tvEmptyAudienceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to that
    // parent without adding the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_user_audience, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserAudienceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // The lookups run in the order written and stop at the first null. If etSearchAudience
      // exists but layoutEmptyAudience does not, id holds R.id.layoutEmptyAudience at the break,
      // and that id is reported.
      id = R.id.etSearchAudience;
      EditText etSearchAudience = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchAudience == null) {
        break missingId;
      }

      id = R.id.layoutEmptyAudience;
      LinearLayout layoutEmptyAudience = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAudience == null) {
        break missingId;
      }

      id = R.id.progressBarAudience;
      ProgressBar progressBarAudience = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarAudience == null) {
        break missingId;
      }

      id = R.id.rvAudienceUsers;
      // A view under this id that is not a RecyclerView or subclass fails this cast with a
      // ClassCastException before any null check.
      RecyclerView rvAudienceUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceUsers == null) {
        break missingId;
      }

      id = R.id.tabAudienceFollowers;
      TextView tabAudienceFollowers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabAudienceFollowers == null) {
        break missingId;
      }

      id = R.id.tabAudienceFollowing;
      TextView tabAudienceFollowing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabAudienceFollowing == null) {
        break missingId;
      }

      id = R.id.tvEmptyAudienceSubtitle;
      TextView tvEmptyAudienceSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAudienceSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyAudienceTitle;
      TextView tvEmptyAudienceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAudienceTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The root is cast here, after the children.
      return new BottomSheetUserAudienceBinding((LinearLayout) rootView, etSearchAudience,
          layoutEmptyAudience, progressBarAudience, rvAudienceUsers, tabAudienceFollowers,
          tabAudienceFollowing, tvEmptyAudienceSubtitle, tvEmptyAudienceTitle);
    }
    // Resolves the stored int id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind returns the null below only if this reporter call returns rather than throws.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
