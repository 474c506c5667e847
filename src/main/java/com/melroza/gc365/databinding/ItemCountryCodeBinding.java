/*
 * Ties the three text views of one country-code list row to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the row from its layout and passes the
 * new root to bind. bind finds each child by id and stops at the first one absent, handing its
 * resource name to the error reporter. Otherwise it wraps the root and the found views in one
 * holder whose fields cannot be reassigned.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountryDial;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountryDial, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryDial = tvCountryDial;
    this.tvCountryFlag = tvCountryFlag;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so the inflater returns the row's own root rather than
   * the parent. A non-null parent still supplies layout params, and attaching happens afterwards
   * by hand. Passing true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the report below, with id naming the first view not
    // found. For example, if the dial view exists but the flag view does not, id is
    // R.id.tvCountryFlag.
    missingId: {
      id = R.id.tvCountryDial;
      TextView tvCountryDial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryDial == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      TextView tvCountryFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new ItemCountryCodeBinding((LinearLayout) rootView, tvCountryDial, tvCountryFlag,
          tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
