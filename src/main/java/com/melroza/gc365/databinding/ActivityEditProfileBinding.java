/*
 * Holds direct references to the views of the activity_edit_profile layout, so callers can reach
 * the profile form fields, spinners, buttons, status row and toolbar without repeated lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * ID under that root in a fixed order. It builds the object only if every view is found; otherwise
 * it reports the first missing ID by its resource name. All fields are final, so one binding
 * always points at the single view tree it was built from, whose root must be a CoordinatorLayout.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import androidx.viewbinding.ViewBindings;
import unnamed.BindingErrorReporter;

/**
 * Each public field is assigned once, in the private constructor, and is non-null whenever bind
 * returns an instance, because bind does not construct the object if any lookup comes back null.
 */
public final class ActivityEditProfileBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; every public field
   * below is found among its descendants.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AmbientParticlesView ambientEditProfileParticlesView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnChangeEmail;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final Button btnChangePhoto;

  /**
   * Typed as LinearLayout rather than Button, because bind casts the view under this ID to
   * LinearLayout. The layout must put a LinearLayout, or a subclass of it, under this ID, or that
   * cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnEditStatus;

  @NonNull
  public final Button btnSaveProfile;

  /**
   * Also a LinearLayout for the same reason as btnEditStatus: bind casts the view under this ID to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout btnSelectCountryCode;

  @NonNull
  public final EditText etEditBio;

  @NonNull
  public final EditText etEditDob;

  @NonNull
  public final EditText etEditEmail;

  @NonNull
  public final EditText etEditFullName;

  @NonNull
  public final EditText etEditLocation;

  @NonNull
  public final EditText etEditPhone;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final Spinner spinnerEditCountry;

  @NonNull
  public final Spinner spinnerEditGender;

  @NonNull
  public final Spinner spinnerEditLanguage;

  @NonNull
  public final MaterialToolbar toolbarEditProfile;

  @NonNull
  public final TextView tvEditAvatarInitial;

  @NonNull
  public final TextView tvEditStatusEmoji;

  @NonNull
  public final TextView tvEditStatusText;

  @NonNull
  public final TextView tvHeaderContactBio;

  @NonNull
  public final TextView tvHeaderLocation;

  @NonNull
  public final TextView tvHeaderPersonalInfo;

  @NonNull
  public final TextView tvSelectedCountryCode;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and many share a
   * type: six EditTexts, seven TextViews, four Buttons and three Spinners. Swapping two of them
   * here or in bind's call would still compile but attach the wrong view to a field.
   */
  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbientParticlesView ambientEditProfileParticlesView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnChangeEmail,
      @NonNull Button btnChangePhone, @NonNull Button btnChangePhoto,
      @NonNull LinearLayout btnEditStatus, @NonNull Button btnSaveProfile,
      @NonNull LinearLayout btnSelectCountryCode, @NonNull EditText etEditBio,
      @NonNull EditText etEditDob, @NonNull EditText etEditEmail,
      @NonNull EditText etEditFullName, @NonNull EditText etEditLocation,
      @NonNull EditText etEditPhone, @NonNull ImageView ivEditAvatar,
      @NonNull Spinner spinnerEditCountry, @NonNull Spinner spinnerEditGender,
      @NonNull Spinner spinnerEditLanguage, @NonNull MaterialToolbar toolbarEditProfile,
      @NonNull TextView tvEditAvatarInitial, @NonNull TextView tvEditStatusEmoji,
      @NonNull TextView tvEditStatusText, @NonNull TextView tvHeaderContactBio,
      @NonNull TextView tvHeaderLocation, @NonNull TextView tvHeaderPersonalInfo,
      @NonNull TextView tvSelectedCountryCode) {
    this.rootView = rootView;
    this.ambientEditProfileParticlesView = ambientEditProfileParticlesView;
    this.appBarLayout = appBarLayout;
    this.btnChangeEmail = btnChangeEmail;
    this.btnChangePhone = btnChangePhone;
    this.btnChangePhoto = btnChangePhoto;
    this.btnEditStatus = btnEditStatus;
    this.btnSaveProfile = btnSaveProfile;
    this.btnSelectCountryCode = btnSelectCountryCode;
    this.etEditBio = etEditBio;
    this.etEditDob = etEditDob;
    this.etEditEmail = etEditEmail;
    this.etEditFullName = etEditFullName;
    this.etEditLocation = etEditLocation;
    this.etEditPhone = etEditPhone;
    this.ivEditAvatar = ivEditAvatar;
    this.spinnerEditCountry = spinnerEditCountry;
    this.spinnerEditGender = spinnerEditGender;
    this.spinnerEditLanguage = spinnerEditLanguage;
    this.toolbarEditProfile = toolbarEditProfile;
    this.tvEditAvatarInitial = tvEditAvatarInitial;
    this.tvEditStatusEmoji = tvEditStatusEmoji;
    this.tvEditStatusText = tvEditStatusText;
    this.tvHeaderContactBio = tvHeaderContactBio;
    this.tvHeaderLocation = tvHeaderLocation;
    this.tvHeaderPersonalInfo = tvHeaderPersonalInfo;
    this.tvSelectedCountryCode = tvSelectedCountryCode;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind; this is the view to install as the
   * screen's content.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must place it itself.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching. Passing parent lets the inflater build layout
    // params that suit that parent. Passing false makes the inflater return the layout's own root
    // rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 26 views in a fixed order, from ambientEditProfileParticlesView to
   * tvSelectedCountryCode. If a view is found under an ID but is of another class, its cast throws
   * ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be turned
    // into a resource name after the block.
    int id;
    // The labeled block works as a forward jump: break missingId skips the constructor call and
    // lands on the error-reporting code after the block. Each step stores its ID in id before the
    // lookup, so after a break id holds exactly the ID that was missing. Lookups after the first
    // missing view never run.
    missingId: {
      id = R.id.ambientEditProfileParticlesView;
      // ViewBindings.findChildViewById searches rootView's descendants for the ID and returns null
      // when none matches.
      AmbientParticlesView ambientEditProfileParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientEditProfileParticlesView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChangeEmail;
      Button btnChangeEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnChangePhone;
      Button btnChangePhone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.btnChangePhoto;
      Button btnChangePhoto = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.btnEditStatus;
      LinearLayout btnEditStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEditStatus == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      Button btnSaveProfile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.btnSelectCountryCode;
      LinearLayout btnSelectCountryCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.etEditBio;
      EditText etEditBio = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditBio == null) {
        break missingId;
      }

      id = R.id.etEditDob;
      EditText etEditDob = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditDob == null) {
        break missingId;
      }

      id = R.id.etEditEmail;
      EditText etEditEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditEmail == null) {
        break missingId;
      }

      id = R.id.etEditFullName;
      EditText etEditFullName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditFullName == null) {
        break missingId;
      }

      id = R.id.etEditLocation;
      EditText etEditLocation = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditLocation == null) {
        break missingId;
      }

      id = R.id.etEditPhone;
      EditText etEditPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditPhone == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      ImageView ivEditAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.spinnerEditCountry;
      Spinner spinnerEditCountry = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditCountry == null) {
        break missingId;
      }

      id = R.id.spinnerEditGender;
      Spinner spinnerEditGender = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditGender == null) {
        break missingId;
      }

      id = R.id.spinnerEditLanguage;
      Spinner spinnerEditLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditLanguage == null) {
        break missingId;
      }

      id = R.id.toolbarEditProfile;
      MaterialToolbar toolbarEditProfile = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEditAvatarInitial;
      TextView tvEditAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvEditStatusEmoji;
      TextView tvEditStatusEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditStatusEmoji == null) {
        break missingId;
      }

      id = R.id.tvEditStatusText;
      TextView tvEditStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditStatusText == null) {
        break missingId;
      }

      id = R.id.tvHeaderContactBio;
      TextView tvHeaderContactBio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderContactBio == null) {
        break missingId;
      }

      id = R.id.tvHeaderLocation;
      TextView tvHeaderLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLocation == null) {
        break missingId;
      }

      id = R.id.tvHeaderPersonalInfo;
      TextView tvHeaderPersonalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountryCode;
      TextView tvSelectedCountryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountryCode == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. rootView is cast to CoordinatorLayout only at
      // this point, so a root of another class passes every lookup and then throws
      // ClassCastException here.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView,
          ambientEditProfileParticlesView, appBarLayout, btnChangeEmail, btnChangePhone,
          btnChangePhoto, btnEditStatus, btnSaveProfile, btnSelectCountryCode, etEditBio, etEditDob,
          etEditEmail, etEditFullName, etEditLocation, etEditPhone, ivEditAvatar, spinnerEditCountry,
          spinnerEditGender, spinnerEditLanguage, toolbarEditProfile, tvEditAvatarInitial,
          tvEditStatusEmoji, tvEditStatusText, tvHeaderContactBio, tvHeaderLocation,
          tvHeaderPersonalInfo, tvSelectedCountryCode);
    }
    // getResourceName turns the stored integer ID into its full resource name
    // (package:type/entry), so the message names the view instead of showing a number. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name. For example, if etEditDob is the first view
    // absent from the layout, the message ends with the full resource name of etEditDob.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
