/*
 * Wraps the dialog_ai_call_setup layout in an object holding its root LinearLayout and fifteen
 * typed child views. Both inflate overloads build the view tree and send its root to bind. bind
 * finds each child by id in a fixed order and reaches the private constructor only when all
 * fifteen lookups succeed. If one is missing, a message naming it goes to BindingErrorReporter.
 * The types are mixed: the two voice options and three layout sections are LinearLayouts, the
 * start control is an AppCompatButton, the language list scrolls in a NestedScrollView, and
 * viewDragHandlePill is kept as a plain View.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogAiCallSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseAiCallSetup;

  /**
   * A LinearLayout despite the btn prefix, as is btnSetupVoiceMale. Changing either in the layout
   * means updating the field, the constructor parameter and the cast in bind together.
   */
  @NonNull
  public final LinearLayout btnSetupVoiceFemale;

  @NonNull
  public final LinearLayout btnSetupVoiceMale;

  /**
   * Declared as AppCompatButton, so the view under this id must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final AppCompatButton btnStartAiCall;

  @NonNull
  public final ImageView ivFemaleCheck;

  @NonNull
  public final ImageView ivMaleCheck;

  @NonNull
  public final LinearLayout layoutBottomActionAiCall;

  @NonNull
  public final LinearLayout layoutDragHandleAiCallSetup;

  @NonNull
  public final LinearLayout layoutLanguagesList;

  @NonNull
  public final NestedScrollView scrollLanguagesAiCall;

  @NonNull
  public final TextView tvFemaleSubtitle;

  @NonNull
  public final TextView tvFemaleTitle;

  @NonNull
  public final TextView tvMaleSubtitle;

  @NonNull
  public final TextView tvMaleTitle;

  /**
   * Kept as plain View because bind does not cast it, so any view class under this id satisfies
   * the lookup.
   */
  @NonNull
  public final View viewDragHandlePill;

  private DialogAiCallSetupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseAiCallSetup, @NonNull LinearLayout btnSetupVoiceFemale,
      @NonNull LinearLayout btnSetupVoiceMale, @NonNull AppCompatButton btnStartAiCall,
      @NonNull ImageView ivFemaleCheck, @NonNull ImageView ivMaleCheck,
      @NonNull LinearLayout layoutBottomActionAiCall,
      @NonNull LinearLayout layoutDragHandleAiCallSetup,
      @NonNull LinearLayout layoutLanguagesList, @NonNull NestedScrollView scrollLanguagesAiCall,
      @NonNull TextView tvFemaleSubtitle, @NonNull TextView tvFemaleTitle,
      @NonNull TextView tvMaleSubtitle, @NonNull TextView tvMaleTitle,
      @NonNull View viewDragHandlePill) {
    this.rootView = rootView;
    this.btnCloseAiCallSetup = btnCloseAiCallSetup;
    this.btnSetupVoiceFemale = btnSetupVoiceFemale;
    this.btnSetupVoiceMale = btnSetupVoiceMale;
    this.btnStartAiCall = btnStartAiCall;
    this.ivFemaleCheck = ivFemaleCheck;
    this.ivMaleCheck = ivMaleCheck;
    this.layoutBottomActionAiCall = layoutBottomActionAiCall;
    this.layoutDragHandleAiCallSetup = layoutDragHandleAiCallSetup;
    this.layoutLanguagesList = layoutLanguagesList;
    this.scrollLanguagesAiCall = scrollLanguagesAiCall;
    this.tvFemaleSubtitle = tvFemaleSubtitle;
    this.tvFemaleTitle = tvFemaleTitle;
    this.tvMaleSubtitle = tvMaleSubtitle;
    this.tvMaleTitle = tvMaleTitle;
    this.viewDragHandlePill = viewDragHandlePill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiCallSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiCallSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitting that parent
    // without adding it. Adding happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_ai_call_setup, parent, false);
    // A true attachToParent requires a non-null parent. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiCallSetupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id at the view that was not found. For
      // instance, if the first five views exist and ivMaleCheck does not, the sixth lookup breaks
      // with id equal to R.id.ivMaleCheck, and later views are never checked.
      id = R.id.btnCloseAiCallSetup;
      ImageButton btnCloseAiCallSetup = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAiCallSetup == null) {
        break missingId;
      }

      id = R.id.btnSetupVoiceFemale;
      LinearLayout btnSetupVoiceFemale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSetupVoiceFemale == null) {
        break missingId;
      }

      id = R.id.btnSetupVoiceMale;
      LinearLayout btnSetupVoiceMale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSetupVoiceMale == null) {
        break missingId;
      }

      id = R.id.btnStartAiCall;
      // A view found here but of a different class throws a ClassCastException instead of the
      // missing-view message.
      AppCompatButton btnStartAiCall = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStartAiCall == null) {
        break missingId;
      }

      id = R.id.ivFemaleCheck;
      ImageView ivFemaleCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleCheck == null) {
        break missingId;
      }

      id = R.id.ivMaleCheck;
      ImageView ivMaleCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaleCheck == null) {
        break missingId;
      }

      id = R.id.layoutBottomActionAiCall;
      LinearLayout layoutBottomActionAiCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActionAiCall == null) {
        break missingId;
      }

      id = R.id.layoutDragHandleAiCallSetup;
      LinearLayout layoutDragHandleAiCallSetup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDragHandleAiCallSetup == null) {
        break missingId;
      }

      id = R.id.layoutLanguagesList;
      LinearLayout layoutLanguagesList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguagesList == null) {
        break missingId;
      }

      id = R.id.scrollLanguagesAiCall;
      // Must be a NestedScrollView or subclass for this cast to succeed.
      NestedScrollView scrollLanguagesAiCall = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLanguagesAiCall == null) {
        break missingId;
      }

      id = R.id.tvFemaleSubtitle;
      TextView tvFemaleSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleSubtitle == null) {
        break missingId;
      }

      id = R.id.tvFemaleTitle;
      TextView tvFemaleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleTitle == null) {
        break missingId;
      }

      id = R.id.tvMaleSubtitle;
      TextView tvMaleSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaleSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMaleTitle;
      TextView tvMaleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaleTitle == null) {
        break missingId;
      }

      id = R.id.viewDragHandlePill;
      // No cast is applied, unlike every other lookup in this method, so only presence is checked.
      View viewDragHandlePill = ViewBindings.findChildViewById(rootView, id);
      if (viewDragHandlePill == null) {
        break missingId;
      }

      // Reached only after all fifteen null checks pass. The root cast is the last step that can
      // fail.
      return new DialogAiCallSetupBinding((LinearLayout) rootView, btnCloseAiCallSetup,
          btnSetupVoiceFemale, btnSetupVoiceMale, btnStartAiCall, ivFemaleCheck, ivMaleCheck,
          layoutBottomActionAiCall, layoutDragHandleAiCallSetup, layoutLanguagesList,
          scrollLanguagesAiCall, tvFemaleSubtitle, tvFemaleTitle, tvMaleSubtitle, tvMaleTitle,
          viewDragHandlePill);
    }
    // getResourceName converts the remembered int id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind yields the null below only if this reporter call returns rather than throws.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
