/*
 * Binds the activity_settings layout, a LinearLayout root holding a FrameLayout container and a
 * MaterialToolbar, to typed fields. inflate builds the tree and bind resolves the two children,
 * throwing a NullPointerException that names the first one not found.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding {
  private final LinearLayout rootView;

  public final FrameLayout settingsContainer;

  public final MaterialToolbar toolbarSettings;

  private ActivitySettingsBinding(LinearLayout rootView,
      FrameLayout settingsContainer, MaterialToolbar toolbarSettings) {
    this.rootView = rootView;
    this.settingsContainer = settingsContainer;
    this.toolbarSettings = toolbarSettings;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * settingsContainer is checked before toolbarSettings, so if both are absent the message names
   * settingsContainer.
   */
  public static ActivitySettingsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.settingsContainer;
      FrameLayout settingsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      MaterialToolbar toolbarSettings = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, settingsContainer,
          toolbarSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown directly here, so bind either returns a binding or throws; it never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
