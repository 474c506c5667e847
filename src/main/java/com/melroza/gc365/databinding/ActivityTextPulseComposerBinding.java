/*
 * Holds typed references to every control in the text-pulse composer layout, so calling code reads
 * fields instead of searching by id. inflate builds the tree from
 * R.layout.activity_text_pulse_composer, then bind resolves twenty-four child ids in a fixed
 * sequence and also treats the root itself as composerRoot. One missing id aborts the whole bind,
 * and the report names only the first missing id. Each field's declared class must match the XML
 * element, because every lookup is cast directly to that class.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityTextPulseComposerBinding implements ViewBinding {

  /**
   * Private root returned by getRoot; it is the same ConstraintLayout instance stored in
   * composerRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomControlBar;

  @NonNull
  public final ImageView btnCloseComposer;

  @NonNull
  public final FrameLayout btnComposerColor;

  @NonNull
  public final FrameLayout btnComposerFont;

  @NonNull
  public final FrameLayout btnComposerMusic;

  /**
   * Six separate expiry TextViews, from 12h to 72h, each resolved by its own id; none is found
   * through another.
   */
  @NonNull
  public final TextView btnExpiry12h;

  @NonNull
  public final TextView btnExpiry24h;

  @NonNull
  public final TextView btnExpiry36h;

  @NonNull
  public final TextView btnExpiry48h;

  @NonNull
  public final TextView btnExpiry60h;

  @NonNull
  public final TextView btnExpiry72h;

  /**
   * Declared as a FrameLayout, so the XML element with this id must be a FrameLayout or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnPostPulse;

  @NonNull
  public final ImageView btnRemoveComposerMusic;

  /**
   * Not searched by id: bind assigns it by casting the root view.
   */
  @NonNull
  public final ConstraintLayout composerRoot;

  @NonNull
  public final EditText etTextPulse;

  @NonNull
  public final ImageView ivColorIcon;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final LinearLayout layoutComposerMusicChip;

  @NonNull
  public final ProgressBar pbPostingPulse;

  @NonNull
  public final ScrollView scrollCanvas;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvCharCounter;

  @NonNull
  public final TextView tvComposerMusicName;

  @NonNull
  public final TextView tvFontIcon;

  @NonNull
  public final TextView tvPostPulse;

  /**
   * Twenty-six positional arguments. Many share a type (six expiry TextViews, three FrameLayout
   * buttons), so swapping two of them compiles but wires the wrong view to a field; the order must
   * match the call in bind.
   */
  private ActivityTextPulseComposerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomControlBar, @NonNull ImageView btnCloseComposer,
      @NonNull FrameLayout btnComposerColor, @NonNull FrameLayout btnComposerFont,
      @NonNull FrameLayout btnComposerMusic, @NonNull TextView btnExpiry12h,
      @NonNull TextView btnExpiry24h, @NonNull TextView btnExpiry36h, @NonNull TextView btnExpiry48h,
      @NonNull TextView btnExpiry60h, @NonNull TextView btnExpiry72h,
      @NonNull FrameLayout btnPostPulse, @NonNull ImageView btnRemoveComposerMusic,
      @NonNull ConstraintLayout composerRoot, @NonNull EditText etTextPulse,
      @NonNull ImageView ivColorIcon, @NonNull ImageView ivMusicIcon,
      @NonNull LinearLayout layoutComposerMusicChip, @NonNull ProgressBar pbPostingPulse,
      @NonNull ScrollView scrollCanvas, @NonNull LinearLayout topBar,
      @NonNull TextView tvCharCounter, @NonNull TextView tvComposerMusicName,
      @NonNull TextView tvFontIcon, @NonNull TextView tvPostPulse) {
    this.rootView = rootView;
    this.bottomControlBar = bottomControlBar;
    this.btnCloseComposer = btnCloseComposer;
    this.btnComposerColor = btnComposerColor;
    this.btnComposerFont = btnComposerFont;
    this.btnComposerMusic = btnComposerMusic;
    this.btnExpiry12h = btnExpiry12h;
    this.btnExpiry24h = btnExpiry24h;
    this.btnExpiry36h = btnExpiry36h;
    this.btnExpiry48h = btnExpiry48h;
    this.btnExpiry60h = btnExpiry60h;
    this.btnExpiry72h = btnExpiry72h;
    this.btnPostPulse = btnPostPulse;
    this.btnRemoveComposerMusic = btnRemoveComposerMusic;
    this.composerRoot = composerRoot;
    this.etTextPulse = etTextPulse;
    this.ivColorIcon = ivColorIcon;
    this.ivMusicIcon = ivMusicIcon;
    this.layoutComposerMusicChip = layoutComposerMusicChip;
    this.pbPostingPulse = pbPostingPulse;
    this.scrollCanvas = scrollCanvas;
    this.topBar = topBar;
    this.tvCharCounter = tvCharCounter;
    this.tvComposerMusicName = tvComposerMusicName;
    this.tvFontIcon = tvFontIcon;
    this.tvPostPulse = tvPostPulse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextPulseComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextPulseComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here because attach is false; the root is added by
    // hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_text_pulse_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextPulseComposerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error report.
    int id;
    // Lookups follow the field order, so the error names the earliest missing view in that order,
    // not the earliest in the XML.
    missingId: {
      id = R.id.bottomControlBar;
      LinearLayout bottomControlBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomControlBar == null) {
        break missingId;
      }

      id = R.id.btnCloseComposer;
      ImageView btnCloseComposer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseComposer == null) {
        break missingId;
      }

      id = R.id.btnComposerColor;
      FrameLayout btnComposerColor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnComposerColor == null) {
        break missingId;
      }

      id = R.id.btnComposerFont;
      FrameLayout btnComposerFont = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnComposerFont == null) {
        break missingId;
      }

      id = R.id.btnComposerMusic;
      FrameLayout btnComposerMusic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnComposerMusic == null) {
        break missingId;
      }

      id = R.id.btnExpiry12h;
      TextView btnExpiry12h = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry12h == null) {
        break missingId;
      }

      id = R.id.btnExpiry24h;
      TextView btnExpiry24h = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry24h == null) {
        break missingId;
      }

      id = R.id.btnExpiry36h;
      TextView btnExpiry36h = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry36h == null) {
        break missingId;
      }

      id = R.id.btnExpiry48h;
      TextView btnExpiry48h = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry48h == null) {
        break missingId;
      }

      id = R.id.btnExpiry60h;
      TextView btnExpiry60h = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry60h == null) {
        break missingId;
      }

      id = R.id.btnExpiry72h;
      TextView btnExpiry72h = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry72h == null) {
        break missingId;
      }

      id = R.id.btnPostPulse;
      FrameLayout btnPostPulse = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPostPulse == null) {
        break missingId;
      }

      id = R.id.btnRemoveComposerMusic;
      ImageView btnRemoveComposerMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveComposerMusic == null) {
        break missingId;
      }

      // This cast sits between two lookups, so a non-ConstraintLayout root throws
      // ClassCastException before etTextPulse is searched for, not through the missing-id report.
      ConstraintLayout composerRoot = (ConstraintLayout) rootView;

      id = R.id.etTextPulse;
      EditText etTextPulse = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTextPulse == null) {
        break missingId;
      }

      id = R.id.ivColorIcon;
      ImageView ivColorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColorIcon == null) {
        break missingId;
      }

      id = R.id.ivMusicIcon;
      ImageView ivMusicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = R.id.layoutComposerMusicChip;
      // The music chip, its name text and its remove button are resolved independently; each is
      // required even if the layout hides it.
      LinearLayout layoutComposerMusicChip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutComposerMusicChip == null) {
        break missingId;
      }

      id = R.id.pbPostingPulse;
      ProgressBar pbPostingPulse = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbPostingPulse == null) {
        break missingId;
      }

      id = R.id.scrollCanvas;
      ScrollView scrollCanvas = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollCanvas == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCharCounter;
      TextView tvCharCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharCounter == null) {
        break missingId;
      }

      id = R.id.tvComposerMusicName;
      TextView tvComposerMusicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComposerMusicName == null) {
        break missingId;
      }

      id = R.id.tvFontIcon;
      TextView tvFontIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFontIcon == null) {
        break missingId;
      }

      id = R.id.tvPostPulse;
      TextView tvPostPulse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostPulse == null) {
        break missingId;
      }

      // The root is cast again for the first argument; both that value and composerRoot refer to
      // rootView.
      return new ActivityTextPulseComposerBinding((ConstraintLayout) rootView, bottomControlBar,
          btnCloseComposer, btnComposerColor, btnComposerFont, btnComposerMusic, btnExpiry12h,
          btnExpiry24h, btnExpiry36h, btnExpiry48h, btnExpiry60h, btnExpiry72h, btnPostPulse,
          btnRemoveComposerMusic, composerRoot, etTextPulse, ivColorIcon, ivMusicIcon,
          layoutComposerMusicChip, pbPostingPulse, scrollCanvas, topBar, tvCharCounter,
          tvComposerMusicName, tvFontIcon, tvPostPulse);
    }
    // Example: if tvCharCounter is missing, twenty lookups have succeeded, id holds
    // R.id.tvCharCounter, and the three later ids are never checked. getResourceName throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
