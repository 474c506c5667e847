/*
 * Binds the dialog_voice_summary layout: a root LinearLayout, an ImageButton, a Button, two
 * LinearLayout sections and three TextViews. Creation goes from inflate to bind to the private
 * constructor. bind returns a binding only when all seven children were found, so each public
 * field is non-null. A missing id stops the lookups at that point, and its resource name goes into
 * a message handed to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogVoiceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnVoiceSummaryClose;

  /**
   * A separate view from btnVoiceSummaryClose with its own id; one is an ImageButton and this one
   * a Button, and bind casts each to its own type.
   */
  @NonNull
  public final Button btnVoiceSummaryCloseAction;

  /**
   * Both layout fields are LinearLayouts that bind casts from separate ids; changing either to
   * another ViewGroup type in the layout breaks that cast.
   */
  @NonNull
  public final LinearLayout layoutVoiceSummaryBullets;

  @NonNull
  public final LinearLayout layoutVoiceSummaryLoading;

  @NonNull
  public final TextView tvBulletActions;

  @NonNull
  public final TextView tvBulletContext;

  @NonNull
  public final TextView tvBulletDecisions;

  /**
   * Takes the views in the same order bind looks them up; arguments are positional, so reordering
   * the parameters needs the call in bind reordered too.
   */
  private DialogVoiceSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnVoiceSummaryClose, @NonNull Button btnVoiceSummaryCloseAction,
      @NonNull LinearLayout layoutVoiceSummaryBullets,
      @NonNull LinearLayout layoutVoiceSummaryLoading, @NonNull TextView tvBulletActions,
      @NonNull TextView tvBulletContext, @NonNull TextView tvBulletDecisions) {
    this.rootView = rootView;
    this.btnVoiceSummaryClose = btnVoiceSummaryClose;
    this.btnVoiceSummaryCloseAction = btnVoiceSummaryCloseAction;
    this.layoutVoiceSummaryBullets = layoutVoiceSummaryBullets;
    this.layoutVoiceSummaryLoading = layoutVoiceSummaryLoading;
    this.tvBulletActions = tvBulletActions;
    this.tvBulletContext = tvBulletContext;
    this.tvBulletDecisions = tvBulletDecisions;
  }

  /**
   * Returns the root LinearLayout that bind received, the view a caller shows or attaches.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, when given, only supplies layout params until addView
    // runs below.
    View root = inflater.inflate(R.layout.dialog_voice_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceSummaryBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each step assigns id first, then looks up and casts; a null result breaks out so the
    // constructor call is skipped and id names the missing view.
    missingId: {
      id = R.id.btnVoiceSummaryClose;
      ImageButton btnVoiceSummaryClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceSummaryClose == null) {
        break missingId;
      }

      id = R.id.btnVoiceSummaryCloseAction;
      Button btnVoiceSummaryCloseAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceSummaryCloseAction == null) {
        break missingId;
      }

      id = R.id.layoutVoiceSummaryBullets;
      LinearLayout layoutVoiceSummaryBullets = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSummaryBullets == null) {
        break missingId;
      }

      id = R.id.layoutVoiceSummaryLoading;
      LinearLayout layoutVoiceSummaryLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSummaryLoading == null) {
        break missingId;
      }

      // The three TextViews are checked in the order actions, context, decisions; if both
      // tvBulletContext and tvBulletDecisions are missing, only tvBulletContext is reported.
      id = R.id.tvBulletActions;
      TextView tvBulletActions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBulletActions == null) {
        break missingId;
      }

      id = R.id.tvBulletContext;
      TextView tvBulletContext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBulletContext == null) {
        break missingId;
      }

      id = R.id.tvBulletDecisions;
      TextView tvBulletDecisions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBulletDecisions == null) {
        break missingId;
      }

      return new DialogVoiceSummaryBinding((LinearLayout) rootView, btnVoiceSummaryClose,
          btnVoiceSummaryCloseAction, layoutVoiceSummaryBullets, layoutVoiceSummaryLoading,
          tvBulletActions, tvBulletContext, tvBulletDecisions);
    }
    // Builds the message from the resource name of the id that failed, for example a name ending
    // in id/tvBulletActions.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
