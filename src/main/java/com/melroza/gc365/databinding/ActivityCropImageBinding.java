/*
 * Gives typed access to the crop screen's required views: the crop area, its top and bottom bars,
 * and their buttons. inflate builds R.layout.activity_crop_image and passes the root to bind. bind
 * looks up each child by id in order, and either builds the binding or reports the first id it
 * could not find.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.SquareCropView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityCropImageBinding {
   @NonNull
   public final AppCompatButton btnCropApply;

   @NonNull
   public final ImageButton btnCropBack;

   @NonNull
   public final AppCompatButton btnCropDoneTop;

   @NonNull
   public final LinearLayout btnCropReset;

   @NonNull
   public final LinearLayout btnCropRotate;

   @NonNull
   public final LinearLayout layoutCropBottomBar;

   @NonNull
   public final LinearLayout layoutCropTopBar;

   @NonNull
   public final SquareCropView squareCropView;

   /**
    * Typed RelativeLayout to match the cast in bind. The layout's root must be of that type.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Private, so instances come only from bind after every view has been found non-null. It stores
    * its arguments as given.
    */
   private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
       @NonNull AppCompatButton btnCropApply, @NonNull ImageButton btnCropBack,
       @NonNull AppCompatButton btnCropDoneTop, @NonNull LinearLayout btnCropReset,
       @NonNull LinearLayout btnCropRotate, @NonNull LinearLayout layoutCropBottomBar,
       @NonNull LinearLayout layoutCropTopBar, @NonNull SquareCropView squareCropView) {
     this.rootView = rootView;
     this.btnCropApply = btnCropApply;
     this.btnCropBack = btnCropBack;
     this.btnCropDoneTop = btnCropDoneTop;
     this.btnCropReset = btnCropReset;
     this.btnCropRotate = btnCropRotate;
     this.layoutCropBottomBar = layoutCropBottomBar;
     this.layoutCropTopBar = layoutCropTopBar;
     this.squareCropView = squareCropView;
   }

   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * A caller that passes attachToParent true must also pass a non-null parent, since addView is
    * called on it.
    */
   public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attaching is never left to the inflater. A non-null parent only supplies the root's layout
     // params, and attaching is done explicitly below.
     View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Works on any view tree holding these ids, but the root must be a RelativeLayout for the final
    * cast to succeed.
    */
   public static ActivityCropImageBinding bind(@NonNull View rootView) {
     // Each lookup records its id so the error below can name the missing view.
     int id;
     // A break jumps here past the return, leaving id set to the view that was not found.
     missingId: {
       id = R.id.btnCropApply;
       // The cast requires the layout to declare btnCropApply as an AppCompatButton. Any other
       // type throws ClassCastException rather than reaching the missing-view report.
       AppCompatButton btnCropApply = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
       if (btnCropApply == null) {
         break missingId;
       }

       id = R.id.btnCropBack;
       ImageButton btnCropBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
       if (btnCropBack == null) {
         break missingId;
       }

       id = R.id.btnCropDoneTop;
       AppCompatButton btnCropDoneTop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
       if (btnCropDoneTop == null) {
         break missingId;
       }

       id = R.id.btnCropReset;
       LinearLayout btnCropReset = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (btnCropReset == null) {
         break missingId;
       }

       id = R.id.btnCropRotate;
       LinearLayout btnCropRotate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (btnCropRotate == null) {
         break missingId;
       }

       id = R.id.layoutCropBottomBar;
       LinearLayout layoutCropBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutCropBottomBar == null) {
         break missingId;
       }

       id = R.id.layoutCropTopBar;
       LinearLayout layoutCropTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutCropTopBar == null) {
         break missingId;
       }

       id = R.id.squareCropView;
       SquareCropView squareCropView = (SquareCropView) ViewBindings.findChildViewById(rootView, id);
       if (squareCropView == null) {
         break missingId;
       }

       // Reached only when all eight lookups returned non-null.
       return new ActivityCropImageBinding((RelativeLayout) rootView, btnCropApply, btnCropBack,
           btnCropDoneTop, btnCropReset, btnCropRotate, layoutCropBottomBar, layoutCropTopBar,
           squareCropView);
     }
     // Names only the first missing view in lookup order. For example, if the first seven are
     // found but squareCropView is not, the message names squareCropView.
     String missingId = rootView.getResources().getResourceName(id);
     BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     // Runs only if the reporter call returns normally, in which case the caller receives null.
     return null;
   }
 }
