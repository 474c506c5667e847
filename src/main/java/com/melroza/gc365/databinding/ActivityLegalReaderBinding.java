/*
 * Binds the views of the legal reader layout to typed final fields so callers avoid repeated
 * lookups. A caller either inflates the layout through an inflate overload, which delegates to
 * bind, or passes an already inflated root straight to bind. bind searches the root for seventeen
 * child IDs in a fixed order and builds an instance only when every one is found. The first absent
 * ID aborts with an exception naming it.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLegalReaderBinding {
  /**
   * Held as a CoordinatorLayout because bind casts the root to that type; getRoot hands it back so
   * the caller can attach or show the whole tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLegal;

  /**
   * The copy buttons, contact cards and value text views are separate views found by distinct IDs;
   * this class does not link a button to its card or value text.
   */
  @NonNull
  public final MaterialButton btnCopyLegalAddress;

  @NonNull
  public final MaterialButton btnCopyLegalEmail;

  @NonNull
  public final MaterialButton btnCopyLegalPhone;

  @NonNull
  public final MaterialButton btnCopyLegalWebsite;

  @NonNull
  public final CardView cardContactAddress;

  @NonNull
  public final CardView cardContactEmail;

  @NonNull
  public final CardView cardContactPhone;

  @NonNull
  public final CardView cardContactWebsite;

  @NonNull
  public final LinearLayout layoutContactInteractiveCards;

  @NonNull
  public final MaterialToolbar toolbarLegal;

  @NonNull
  public final TextView tvContactAddressVal;

  @NonNull
  public final TextView tvContactEmailVal;

  @NonNull
  public final TextView tvContactPhoneVal;

  @NonNull
  public final TextView tvContactWebsiteVal;

  @NonNull
  public final TextView tvLegalContent;

  @NonNull
  public final TextView tvLegalLastUpdated;

  /**
   * Private so instances come only from bind, which passes a non-null view for every parameter,
   * making the NonNull annotations hold for every field.
   */
  private ActivityLegalReaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLegal, @NonNull MaterialButton btnCopyLegalAddress,
      @NonNull MaterialButton btnCopyLegalEmail, @NonNull MaterialButton btnCopyLegalPhone,
      @NonNull MaterialButton btnCopyLegalWebsite, @NonNull CardView cardContactAddress,
      @NonNull CardView cardContactEmail, @NonNull CardView cardContactPhone,
      @NonNull CardView cardContactWebsite, @NonNull LinearLayout layoutContactInteractiveCards,
      @NonNull MaterialToolbar toolbarLegal, @NonNull TextView tvContactAddressVal,
      @NonNull TextView tvContactEmailVal, @NonNull TextView tvContactPhoneVal,
      @NonNull TextView tvContactWebsiteVal, @NonNull TextView tvLegalContent,
      @NonNull TextView tvLegalLastUpdated) {
    this.rootView = rootView;
    this.appBarLegal = appBarLegal;
    this.btnCopyLegalAddress = btnCopyLegalAddress;
    this.btnCopyLegalEmail = btnCopyLegalEmail;
    this.btnCopyLegalPhone = btnCopyLegalPhone;
    this.btnCopyLegalWebsite = btnCopyLegalWebsite;
    this.cardContactAddress = cardContactAddress;
    this.cardContactEmail = cardContactEmail;
    this.cardContactPhone = cardContactPhone;
    this.cardContactWebsite = cardContactWebsite;
    this.layoutContactInteractiveCards = layoutContactInteractiveCards;
    this.toolbarLegal = toolbarLegal;
    this.tvContactAddressVal = tvContactAddressVal;
    this.tvContactEmailVal = tvContactEmailVal;
    this.tvContactPhoneVal = tvContactPhoneVal;
    this.tvContactWebsiteVal = tvContactWebsiteVal;
    this.tvLegalContent = tvLegalContent;
    this.tvLegalLastUpdated = tvLegalLastUpdated;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so the root's own
   * layout attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityLegalReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLegalReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout root rather than the
    // parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_legal_reader, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException here, so that combination requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs one at a time in the order below, so only the first absent ID is reported, not
   * all of them.
   */
  public static ActivityLegalReaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that failed.
    int id;
    // Every failed lookup breaks out to the error path below; the only normal exit is the return
    // at the end of this block.
    missingId: {
      id = R.id.appBarLegal;
      // findChildViewById returns null when no descendant of rootView carries the ID; a view with
      // the ID but of another type makes the cast throw ClassCastException before the null check.
      AppBarLayout appBarLegal = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLegal == null) {
        break missingId;
      }

      id = R.id.btnCopyLegalAddress;
      MaterialButton btnCopyLegalAddress = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLegalAddress == null) {
        break missingId;
      }

      id = R.id.btnCopyLegalEmail;
      MaterialButton btnCopyLegalEmail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLegalEmail == null) {
        break missingId;
      }

      id = R.id.btnCopyLegalPhone;
      MaterialButton btnCopyLegalPhone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLegalPhone == null) {
        break missingId;
      }

      id = R.id.btnCopyLegalWebsite;
      MaterialButton btnCopyLegalWebsite = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLegalWebsite == null) {
        break missingId;
      }

      id = R.id.cardContactAddress;
      CardView cardContactAddress = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContactAddress == null) {
        break missingId;
      }

      id = R.id.cardContactEmail;
      CardView cardContactEmail = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContactEmail == null) {
        break missingId;
      }

      id = R.id.cardContactPhone;
      CardView cardContactPhone = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContactPhone == null) {
        break missingId;
      }

      id = R.id.cardContactWebsite;
      CardView cardContactWebsite = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContactWebsite == null) {
        break missingId;
      }

      id = R.id.layoutContactInteractiveCards;
      LinearLayout layoutContactInteractiveCards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInteractiveCards == null) {
        break missingId;
      }

      id = R.id.toolbarLegal;
      MaterialToolbar toolbarLegal = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLegal == null) {
        break missingId;
      }

      id = R.id.tvContactAddressVal;
      TextView tvContactAddressVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddressVal == null) {
        break missingId;
      }

      id = R.id.tvContactEmailVal;
      TextView tvContactEmailVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmailVal == null) {
        break missingId;
      }

      id = R.id.tvContactPhoneVal;
      TextView tvContactPhoneVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhoneVal == null) {
        break missingId;
      }

      id = R.id.tvContactWebsiteVal;
      TextView tvContactWebsiteVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactWebsiteVal == null) {
        break missingId;
      }

      id = R.id.tvLegalContent;
      TextView tvLegalContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegalContent == null) {
        break missingId;
      }

      id = R.id.tvLegalLastUpdated;
      TextView tvLegalLastUpdated = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegalLastUpdated == null) {
        break missingId;
      }

      // rootView is cast only here, so a layout whose root is not a CoordinatorLayout passes every
      // ID check and then throws ClassCastException.
      return new ActivityLegalReaderBinding((CoordinatorLayout) rootView, appBarLegal,
          btnCopyLegalAddress, btnCopyLegalEmail, btnCopyLegalPhone, btnCopyLegalWebsite,
          cardContactAddress, cardContactEmail, cardContactPhone, cardContactWebsite,
          layoutContactInteractiveCards, toolbarLegal, tvContactAddressVal, tvContactEmailVal,
          tvContactPhoneVal, tvContactWebsiteVal, tvLegalContent, tvLegalLastUpdated);
    }
    // Turns the numeric ID into its full resource name for the message; for example, if
    // toolbarLegal is absent, the ten lookups before it succeed, id still holds R.id.toolbarLegal,
    // and the name ends in id/toolbarLegal.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so handlers catching other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
