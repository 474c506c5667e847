/*
 * Binds the call-log row layout to seven typed child views: a call-back button, avatar image and
 * initial, a direction icon, and duration, time and caller-name labels. inflate builds the row
 * from item_call_log and hands its root to bind. bind looks each child up by id and constructs the
 * holder only after all seven are found. On the first missing view, bind turns its id into a
 * resource name and passes the resulting message to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCallLogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCallBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCallDirection;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallerName;

  private ItemCallLogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCallBack,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCallDirection,
      @NonNull TextView tvAvatarInitial, @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallTime, @NonNull TextView tvCallerName) {
    this.rootView = rootView;
    this.btnCallBack = btnCallBack;
    this.ivAvatar = ivAvatar;
    this.ivCallDirection = ivCallDirection;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvCallDuration = tvCallDuration;
    this.tvCallTime = tvCallTime;
    this.tvCallerName = tvCallerName;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_log, parent, false);
    // Attaching here rather than through the inflater keeps one bind path for both cases. parent
    // must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCallLogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.btnCallBack;
      // A view that carries this id but is of another class fails the cast with ClassCastException
      // and does not take the missing-view path.
      ImageButton btnCallBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCallDirection;
      ImageView ivCallDirection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallDirection == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitial;
      TextView tvAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      TextView tvCallDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvCallerName;
      TextView tvCallerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      return new ItemCallLogBinding((LinearLayout) rootView, btnCallBack, ivAvatar, ivCallDirection,
          tvAvatarInitial, tvCallDuration, tvCallTime, tvCallerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when the first five lookups succeed and tvCallTime is absent, the message ends with
    // the full package:id/name resource name of tvCallTime.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally. inflate passes this result straight to
    // its caller.
    return null;
  }
}
