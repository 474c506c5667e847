/*
 * Binds the views of the dialog_country_code_picker layout: a LinearLayout root with a TextView,
 * an EditText and a RecyclerView. Both inflate methods inflate the layout and end in bind, and
 * bind can also be called directly on a root inflated elsewhere. bind finds the three views by id
 * in order and builds the binding only when all are present. Otherwise it passes the first missing
 * view's resource name to BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogCountryCodePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id, and callers can rely
   * only on TextView methods.
   */
  @NonNull
  public final TextView btnCloseCountryPicker;

  @NonNull
  public final EditText etCountrySearch;

  @NonNull
  public final RecyclerView rvCountries;

  private DialogCountryCodePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseCountryPicker, @NonNull EditText etCountrySearch,
      @NonNull RecyclerView rvCountries) {
    this.rootView = rootView;
    this.btnCloseCountryPicker = btnCloseCountryPicker;
    this.etCountrySearch = etCountrySearch;
    this.rvCountries = rvCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the layout root is returned; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_country_code_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCountryCodePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If btnCloseCountryPicker is found but etCountrySearch is not, the break leaves id at
    // R.id.etCountrySearch, so the error names that view and rvCountries is skipped.
    missingId: {
      id = R.id.btnCloseCountryPicker;
      TextView btnCloseCountryPicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCountryPicker == null) {
        break missingId;
      }

      id = R.id.etCountrySearch;
      EditText etCountrySearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCountrySearch == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException after
      // all three lookups succeed.
      return new DialogCountryCodePickerBinding((LinearLayout) rootView, btnCloseCountryPicker,
          etCountrySearch, rvCountries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
