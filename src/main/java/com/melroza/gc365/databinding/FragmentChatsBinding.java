/*
 * Binds the fragment_chats layout, rooted in a CoordinatorLayout, to fourteen typed view fields,
 * covering the search box, the filter chips, the chat list and the empty-state texts. Inflation
 * always goes through bind, which checks each required ID in a fixed order. bind returns an
 * instance only after every lookup succeeds, and otherwise reports the first missing ID. The
 * object holds nothing but final references fixed at construction.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, so a returned binding never has
 * an absent view field.
 */
public final class FragmentChatsBinding implements ViewBinding {
  /**
   * The same view that was handed to bind; getRoot returns it without any lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AmbientParticlesView ambientParticlesView;

  /**
   * bind casts the view with this ID to ImageView, so the layout must use ImageView or a subclass
   * for it.
   */
  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final TextView chipChatsAll;

  @NonNull
  public final TextView chipChatsFavorites;

  @NonNull
  public final TextView chipChatsUnread;

  /**
   * Must be an EditText or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutChatsFilterChips;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FrameLayout layoutEmptyIconContainer;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final TextView tvEmptyIcon;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Parameter order must match the call at the end of bind. Several neighbours share the TextView
   * or LinearLayout type, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  private FragmentChatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbientParticlesView ambientParticlesView, @NonNull ImageView btnClearSearch,
      @NonNull TextView chipChatsAll, @NonNull TextView chipChatsFavorites,
      @NonNull TextView chipChatsUnread, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutChatsFilterChips, @NonNull LinearLayout layoutEmpty,
      @NonNull FrameLayout layoutEmptyIconContainer, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView rvChats, @NonNull TextView tvEmptyIcon,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ambientParticlesView = ambientParticlesView;
    this.btnClearSearch = btnClearSearch;
    this.chipChatsAll = chipChatsAll;
    this.chipChatsFavorites = chipChatsFavorites;
    this.chipChatsUnread = chipChatsUnread;
    this.etSearch = etSearch;
    this.layoutChatsFilterChips = layoutChatsFilterChips;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptyIconContainer = layoutEmptyIconContainer;
    this.layoutSearch = layoutSearch;
    this.rvChats = rvChats;
    this.tvEmptyIcon = tvEmptyIcon;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the returned root detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because inflating with attach set to true returns the parent, and
    // bind must receive the inflated root itself. Passing parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    // Requires a non-null parent whenever this flag is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when control leaves the block early it still identifies the
    // lookup that failed.
    int id;
    // Any missing view breaks out of this labelled block, skipping the constructor and later
    // lookups and landing on the error path below.
    missingId: {
      id = R.id.ambientParticlesView;
      // ViewBindings.findChildViewById looks among the descendants of rootView and returns null
      // when the ID is not found.
      AmbientParticlesView ambientParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientParticlesView == null) {
        break missingId;
      }

      id = R.id.btnClearSearch;
      ImageView btnClearSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.chipChatsAll;
      TextView chipChatsAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipChatsAll == null) {
        break missingId;
      }

      id = R.id.chipChatsFavorites;
      TextView chipChatsFavorites = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipChatsFavorites == null) {
        break missingId;
      }

      id = R.id.chipChatsUnread;
      TextView chipChatsUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipChatsUnread == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutChatsFilterChips;
      LinearLayout layoutChatsFilterChips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChatsFilterChips == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmptyIconContainer;
      FrameLayout layoutEmptyIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyIconContainer == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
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

      // The cast requires the bound root to be a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new FragmentChatsBinding((CoordinatorLayout) rootView, ambientParticlesView,
          btnClearSearch, chipChatsAll, chipChatsFavorites, chipChatsUnread, etSearch,
          layoutChatsFilterChips, layoutEmpty, layoutEmptyIconContainer, layoutSearch, rvChats,
          tvEmptyIcon, tvEmptySubtitle, tvEmptyTitle);
    }
    // Example: if only tvEmptyTitle is missing, all thirteen earlier lookups succeed and id is
    // left at R.id.tvEmptyTitle. The message then ends with the resource name whose entry is
    // tvEmptyTitle, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
