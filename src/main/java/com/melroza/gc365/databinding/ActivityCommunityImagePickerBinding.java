/*
 * Gives typed access to every required view in the community image picker layout, so callers can
 * use them without looking each one up again. Instances come only from bind, either directly or
 * through inflate, because the constructor is private. inflate builds the view tree from
 * R.layout.activity_community_image_picker and passes its root to bind. bind then looks up each
 * child by id in a fixed order. It either builds the binding from all the views it found or
 * reports the first id it could not find.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.SquareCropView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommunityImagePickerBinding {
   @NonNull
   public final LinearLayout btnAspectToggle;

   @NonNull
   public final ImageButton btnCameraShortcut;

   @NonNull
   public final ImageButton btnClose;

   @NonNull
   public final LinearLayout btnMultiSelectToggle;

   @NonNull
   public final TextView btnPublish;

   @NonNull
   public final SquareCropView cropView;

   @NonNull
   public final EditText etCaption;

   @NonNull
   public final ImageView ivCreatorAvatar;

   @NonNull
   public final ImageView ivMultiSelectIcon;

   @NonNull
   public final LinearLayout layoutAlbumBar;

   @NonNull
   public final LinearLayout layoutAlbumDropdown;

   @NonNull
   public final LinearLayout layoutCreatorInfo;

   @NonNull
   public final LinearLayout layoutFilterTabs;

   @NonNull
   public final ConstraintLayout layoutHeader;

   @NonNull
   public final ConstraintLayout layoutPreviewArea;

   @NonNull
   public final RecyclerView rvMediaGrid;

   @NonNull
   public final TextView tabAll;

   @NonNull
   public final TextView tabPhotos;

   @NonNull
   public final TextView tabVideos;

   @NonNull
   public final TextView tvAspectLabel;

   @NonNull
   public final TextView tvCreatorInitial;

   @NonNull
   public final TextView tvCreatorName;

   @NonNull
   public final TextView tvCurrentAlbumName;

   @NonNull
   public final TextView tvHeaderTitle;

   @NonNull
   public final TextView tvMultiSelectLabel;

   @NonNull
   public final TextView tvRatioRuleBanner;

   /**
    * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the
    * inflated root to that type.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Private so that bind is the only way in. It only stores the views it is given and does no
    * lookups or checks of its own.
    */
   private ActivityCommunityImagePickerBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout btnAspectToggle, @NonNull ImageButton btnCameraShortcut,
       @NonNull ImageButton btnClose, @NonNull LinearLayout btnMultiSelectToggle,
       @NonNull TextView btnPublish, @NonNull SquareCropView cropView, @NonNull EditText etCaption,
       @NonNull ImageView ivCreatorAvatar, @NonNull ImageView ivMultiSelectIcon,
       @NonNull LinearLayout layoutAlbumBar, @NonNull LinearLayout layoutAlbumDropdown,
       @NonNull LinearLayout layoutCreatorInfo, @NonNull LinearLayout layoutFilterTabs,
       @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutPreviewArea,
       @NonNull RecyclerView rvMediaGrid, @NonNull TextView tabAll, @NonNull TextView tabPhotos,
       @NonNull TextView tabVideos, @NonNull TextView tvAspectLabel,
       @NonNull TextView tvCreatorInitial, @NonNull TextView tvCreatorName,
       @NonNull TextView tvCurrentAlbumName, @NonNull TextView tvHeaderTitle,
       @NonNull TextView tvMultiSelectLabel, @NonNull TextView tvRatioRuleBanner) {
     this.rootView = rootView;
     this.btnAspectToggle = btnAspectToggle;
     this.btnCameraShortcut = btnCameraShortcut;
     this.btnClose = btnClose;
     this.btnMultiSelectToggle = btnMultiSelectToggle;
     this.btnPublish = btnPublish;
     this.cropView = cropView;
     this.etCaption = etCaption;
     this.ivCreatorAvatar = ivCreatorAvatar;
     this.ivMultiSelectIcon = ivMultiSelectIcon;
     this.layoutAlbumBar = layoutAlbumBar;
     this.layoutAlbumDropdown = layoutAlbumDropdown;
     this.layoutCreatorInfo = layoutCreatorInfo;
     this.layoutFilterTabs = layoutFilterTabs;
     this.layoutHeader = layoutHeader;
     this.layoutPreviewArea = layoutPreviewArea;
     this.rvMediaGrid = rvMediaGrid;
     this.tabAll = tabAll;
     this.tabPhotos = tabPhotos;
     this.tabVideos = tabVideos;
     this.tvAspectLabel = tvAspectLabel;
     this.tvCreatorInitial = tvCreatorInitial;
     this.tvCreatorName = tvCreatorName;
     this.tvCurrentAlbumName = tvCurrentAlbumName;
     this.tvHeaderTitle = tvHeaderTitle;
     this.tvMultiSelectLabel = tvMultiSelectLabel;
     this.tvRatioRuleBanner = tvRatioRuleBanner;
   }

   /**
    * Returns the outermost view of the layout. Every field is a descendant of this view, found
    * from it by bind.
    */
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * No parent is given, so the root gets no layout params from a parent and is not attached
    * anywhere. The caller must place getRoot() itself.
    */
   public static ActivityCommunityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static ActivityCommunityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here, so the inflater never attaches the view. A non-null
     // parent is still used to build the root's layout params, and the attach, if wanted, is done
     // by hand just below.
     View root = inflater.inflate(R.layout.activity_community_image_picker, parent, false);
     // With attachToParent true, parent must be non-null, because addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
     // The result is only as complete as bind makes it. A layout without one of the required ids
     // goes down bind's error path.
     return bind(root);
   }

   /**
    * rootView must be the root of this layout and must be a LinearLayout. Otherwise every lookup
    * may succeed and the cast in the final constructor call still fails with a ClassCastException.
    */
   public static ActivityCommunityImagePickerBinding bind(@NonNull View rootView) {
     // Each lookup records its id so the error below can name the missing view.
     int id;
     // Any break leaves this labeled block and skips the return, landing on the error code below.
     // At that point id still holds the id of the lookup that failed.
     missingId: {
       id = R.id.btnAspectToggle;
       // findChildViewById searches rootView's descendants for the id and returns null if no view
       // has it. The cast assumes the layout declares this id on a LinearLayout; a view of any
       // other type throws ClassCastException here instead of taking the missing-view path.
       LinearLayout btnAspectToggle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (btnAspectToggle == null) {
         break missingId;
       }

       id = R.id.btnCameraShortcut;
       ImageButton btnCameraShortcut = (ImageButton) ViewBindings.findChildViewById(rootView, id);
       if (btnCameraShortcut == null) {
         break missingId;
       }

       id = R.id.btnClose;
       ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
       if (btnClose == null) {
         break missingId;
       }

       id = R.id.btnMultiSelectToggle;
       LinearLayout btnMultiSelectToggle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (btnMultiSelectToggle == null) {
         break missingId;
       }

       id = R.id.btnPublish;
       TextView btnPublish = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (btnPublish == null) {
         break missingId;
       }

       id = R.id.cropView;
       // The same pattern holds for the app's own view type. The layout entry for cropView must be
       // a SquareCropView, or this cast throws.
       SquareCropView cropView = (SquareCropView) ViewBindings.findChildViewById(rootView, id);
       if (cropView == null) {
         break missingId;
       }

       id = R.id.etCaption;
       EditText etCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (etCaption == null) {
         break missingId;
       }

       id = R.id.ivCreatorAvatar;
       ImageView ivCreatorAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivCreatorAvatar == null) {
         break missingId;
       }

       id = R.id.ivMultiSelectIcon;
       ImageView ivMultiSelectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivMultiSelectIcon == null) {
         break missingId;
       }

       id = R.id.layoutAlbumBar;
       LinearLayout layoutAlbumBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutAlbumBar == null) {
         break missingId;
       }

       id = R.id.layoutAlbumDropdown;
       LinearLayout layoutAlbumDropdown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutAlbumDropdown == null) {
         break missingId;
       }

       id = R.id.layoutCreatorInfo;
       LinearLayout layoutCreatorInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutCreatorInfo == null) {
         break missingId;
       }

       id = R.id.layoutFilterTabs;
       LinearLayout layoutFilterTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutFilterTabs == null) {
         break missingId;
       }

       id = R.id.layoutHeader;
       ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutHeader == null) {
         break missingId;
       }

       id = R.id.layoutPreviewArea;
       ConstraintLayout layoutPreviewArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutPreviewArea == null) {
         break missingId;
       }

       id = R.id.rvMediaGrid;
       RecyclerView rvMediaGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (rvMediaGrid == null) {
         break missingId;
       }

       id = R.id.tabAll;
       TextView tabAll = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tabAll == null) {
         break missingId;
       }

       id = R.id.tabPhotos;
       TextView tabPhotos = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tabPhotos == null) {
         break missingId;
       }

       id = R.id.tabVideos;
       TextView tabVideos = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tabVideos == null) {
         break missingId;
       }

       id = R.id.tvAspectLabel;
       TextView tvAspectLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvAspectLabel == null) {
         break missingId;
       }

       id = R.id.tvCreatorInitial;
       TextView tvCreatorInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvCreatorInitial == null) {
         break missingId;
       }

       id = R.id.tvCreatorName;
       TextView tvCreatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvCreatorName == null) {
         break missingId;
       }

       id = R.id.tvCurrentAlbumName;
       TextView tvCurrentAlbumName = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvCurrentAlbumName == null) {
         break missingId;
       }

       id = R.id.tvHeaderTitle;
       TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvHeaderTitle == null) {
         break missingId;
       }

       id = R.id.tvMultiSelectLabel;
       TextView tvMultiSelectLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvMultiSelectLabel == null) {
         break missingId;
       }

       id = R.id.tvRatioRuleBanner;
       TextView tvRatioRuleBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvRatioRuleBanner == null) {
         break missingId;
       }

       // Reached only when all lookups above returned non-null, so every argument is a real view.
       return new ActivityCommunityImagePickerBinding((LinearLayout) rootView, btnAspectToggle,
           btnCameraShortcut, btnClose, btnMultiSelectToggle, btnPublish, cropView, etCaption,
           ivCreatorAvatar, ivMultiSelectIcon, layoutAlbumBar, layoutAlbumDropdown, layoutCreatorInfo,
           layoutFilterTabs, layoutHeader, layoutPreviewArea, rvMediaGrid, tabAll, tabPhotos,
           tabVideos, tvAspectLabel, tvCreatorInitial, tvCreatorName, tvCurrentAlbumName,
           tvHeaderTitle, tvMultiSelectLabel, tvRatioRuleBanner);
     }
     // Because lookups run in a fixed order, only the first missing view is reported. For example,
     // if btnAspectToggle is found but btnCameraShortcut is not, id holds R.id.btnCameraShortcut,
     // and getResourceName yields a name of the form package:id/btnCameraShortcut.
     String missingId = rootView.getResources().getResourceName(id);
     BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     // Reached only if the reporter call returns normally, in which case the caller gets null
     // instead of a binding.
     return null;
   }
 }
