/*
 * Binds a page layout whose root is a FrameLayout, giving typed access to a particle view, a
 * RecyclerView, a progress bar and a set of empty-state views. Both inflate overloads finish in
 * bind, which finds each of the seven children by id under the root and casts it. Only then does
 * it call the private constructor, so no field of a built instance is null.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class PageMediaLinksDocsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * AmbientParticlesView is this project's own view class, and the view under this id must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AmbientParticlesView ambientPageParticlesView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmptyIcon;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  private PageMediaLinksDocsBinding(@NonNull FrameLayout rootView,
      @NonNull AmbientParticlesView ambientPageParticlesView, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContent,
      @NonNull TextView tvEmptyIcon, @NonNull TextView tvEmptySubtitle,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ambientPageParticlesView = ambientPageParticlesView;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.tvEmptyIcon = tvEmptyIcon;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMediaLinksDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMediaLinksDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below after inflation. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.page_media_links_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMediaLinksDocsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if rvContent is absent, the three lookups before it have succeeded, and break
    // leaves the block with id equal to R.id.rvContent. The three text-view lookups after it never
    // run.
    missingId: {
      id = R.id.ambientPageParticlesView;
      AmbientParticlesView ambientPageParticlesView =
          (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientPageParticlesView == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyIcon;
      TextView tvEmptyIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tvEmptySubtitle;
      TextView tvEmptySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a FrameLayout.
      return new PageMediaLinksDocsBinding((FrameLayout) rootView, ambientPageParticlesView,
          layoutEmpty, progressBar, rvContent, tvEmptyIcon, tvEmptySubtitle, tvEmptyTitle);
    }
    // Converts the failing int id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the reporter call returns, in which case bind hands back null.
    return null;
  }
}
