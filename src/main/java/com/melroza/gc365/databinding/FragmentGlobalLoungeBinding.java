/*
 * Holds typed references to the views of the fragment_global_lounge layout, so callers reach them
 * as fields instead of repeating id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up twenty-four required views under that root, wraps the
 * context-menu popup view in its own nested binding, and passes everything to the private
 * constructor. A binding is built only when every lookup succeeds; the first absent id stops the
 * search and raises a NullPointerException naming that id. The fields are final, so they keep
 * pointing at the views found during bind even if the tree is later changed.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code that accepts any binding can still reach the root through
 * getRoot; every other view is exposed as a public final field.
 */
public final class FragmentGlobalLoungeBinding implements ViewBinding {

  /**
   * Root of the inflated tree, cast in bind from the View it was given; kept private and returned
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the root for the id of the same name, typed
   * by the cast made in bind.
   */
  @NonNull
  public final ImageButton btnAttachDoc;

  @NonNull
  public final ImageButton btnAttachImage;

  @NonNull
  public final ImageButton btnClosePinned;

  @NonNull
  public final ImageButton btnCloseReplyDock;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final ImageButton btnScrollToBottom;

  @NonNull
  public final ImageButton btnSend;

  /**
   * Unlike the other fields, this holds a nested binding built from the popup view rather than the
   * view itself, so its inner views are reached through it.
   */
  @NonNull
  public final PopupMessageContextMenuBinding cardContextMenuPopup;

  @NonNull
  public final CardView cardPinned;

  @NonNull
  public final CardView cardReplyDock;

  @NonNull
  public final FrameLayout containerFocusedMessage;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout layoutBottomBarContainer;

  @NonNull
  public final LinearLayout layoutChatInputContainer;

  @NonNull
  public final LinearLayout layoutChatInputPill;

  @NonNull
  public final FrameLayout layoutMessageFocusOverlay;

  @NonNull
  public final FrameLayout layoutScrollToBottom;

  @NonNull
  public final RecyclerView rvGlobalMessages;

  @NonNull
  public final TextView tvPinnedAuthor;

  @NonNull
  public final TextView tvPinnedText;

  @NonNull
  public final TextView tvReplyDockSender;

  @NonNull
  public final TextView tvReplyDockText;

  @NonNull
  public final TextView tvScrollUnreadBadge;

  @NonNull
  public final TextView tvStickyDateHeader;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * came from a successful lookup.
   */
  private FragmentGlobalLoungeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAttachDoc, @NonNull ImageButton btnAttachImage,
      @NonNull ImageButton btnClosePinned, @NonNull ImageButton btnCloseReplyDock,
      @NonNull ImageButton btnEmoji, @NonNull ImageButton btnScrollToBottom,
      @NonNull ImageButton btnSend, @NonNull PopupMessageContextMenuBinding cardContextMenuPopup,
      @NonNull CardView cardPinned, @NonNull CardView cardReplyDock,
      @NonNull FrameLayout containerFocusedMessage, @NonNull EditText etMessage,
      @NonNull LinearLayout layoutBottomBarContainer,
      @NonNull LinearLayout layoutChatInputContainer, @NonNull LinearLayout layoutChatInputPill,
      @NonNull FrameLayout layoutMessageFocusOverlay,
      @NonNull FrameLayout layoutScrollToBottom, @NonNull RecyclerView rvGlobalMessages,
      @NonNull TextView tvPinnedAuthor, @NonNull TextView tvPinnedText,
      @NonNull TextView tvReplyDockSender, @NonNull TextView tvReplyDockText,
      @NonNull TextView tvScrollUnreadBadge,       @NonNull TextView tvStickyDateHeader) {
    // Plain assignments with no checks: the non-null guarantee comes entirely from the early exits
    // in bind.
    this.rootView = rootView;
    this.btnAttachDoc = btnAttachDoc;
    this.btnAttachImage = btnAttachImage;
    this.btnClosePinned = btnClosePinned;
    this.btnCloseReplyDock = btnCloseReplyDock;
    this.btnEmoji = btnEmoji;
    this.btnScrollToBottom = btnScrollToBottom;
    this.btnSend = btnSend;
    this.cardContextMenuPopup = cardContextMenuPopup;
    this.cardPinned = cardPinned;
    this.cardReplyDock = cardReplyDock;
    this.containerFocusedMessage = containerFocusedMessage;
    this.etMessage = etMessage;
    this.layoutBottomBarContainer = layoutBottomBarContainer;
    this.layoutChatInputContainer = layoutChatInputContainer;
    this.layoutChatInputPill = layoutChatInputPill;
    this.layoutMessageFocusOverlay = layoutMessageFocusOverlay;
    this.layoutScrollToBottom = layoutScrollToBottom;
    this.rvGlobalMessages = rvGlobalMessages;
    this.tvPinnedAuthor = tvPinnedAuthor;
    this.tvPinnedText = tvPinnedText;
    this.tvReplyDockSender = tvReplyDockSender;
    this.tvReplyDockText = tvReplyDockText;
    this.tvScrollUnreadBadge = tvScrollUnreadBadge;
    this.tvStickyDateHeader = tvStickyDateHeader;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the same object that bind received
   * and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater resolves no layout parameters for the root against a
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentGlobalLoungeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent, because the attach step calls addView on it
   * directly.
   */
  @NonNull
  public static FragmentGlobalLoungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // the wrong view and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_global_lounge, parent, false);
    // Attaching here, after inflation, still gives the root layout parameters resolved against
    // parent, because parent was passed to inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; no path returns null. The root must actually be a
   * ConstraintLayout, or the final cast fails with ClassCastException.
   */
  @Nullable
  public static FragmentGlobalLoungeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed alphabetical order by id name. If, say, both etMessage and
    // tvPinnedText are missing, the break happens at etMessage, and that is the only id reported.
    missingId: {
      id = R.id.btnAttachDoc;
      // Each cast is unchecked until runtime: a view that exists under this id with an
      // incompatible class throws ClassCastException here rather than taking the missing-id path.
      ImageButton btnAttachDoc = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAttachDoc == null) {
        break missingId;
      }

      id = R.id.btnAttachImage;
      ImageButton btnAttachImage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImage == null) {
        break missingId;
      }

      id = R.id.btnClosePinned;
      ImageButton btnClosePinned = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClosePinned == null) {
        break missingId;
      }

      id = R.id.btnCloseReplyDock;
      ImageButton btnCloseReplyDock = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReplyDock == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      ImageButton btnEmoji = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnScrollToBottom;
      ImageButton btnScrollToBottom = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToBottom == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cardContextMenuPopup;
      // Fetched as a plain View because it only serves as the root handed to the nested binding.
      View cardContextMenuPopup = ViewBindings.findChildViewById(rootView, id);
      if (cardContextMenuPopup == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a failure inside the nested bind surfaces before
      // any later missing id in this layout is checked.
      PopupMessageContextMenuBinding binding_cardContextMenuPopup = PopupMessageContextMenuBinding.bind(cardContextMenuPopup);

      id = R.id.cardPinned;
      CardView cardPinned = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPinned == null) {
        break missingId;
      }

      id = R.id.cardReplyDock;
      CardView cardReplyDock = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardReplyDock == null) {
        break missingId;
      }

      id = R.id.containerFocusedMessage;
      FrameLayout containerFocusedMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFocusedMessage == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.layoutBottomBarContainer;
      LinearLayout layoutBottomBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.layoutChatInputContainer;
      LinearLayout layoutChatInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInputContainer == null) {
        break missingId;
      }

      id = R.id.layoutChatInputPill;
      LinearLayout layoutChatInputPill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInputPill == null) {
        break missingId;
      }

      id = R.id.layoutMessageFocusOverlay;
      FrameLayout layoutMessageFocusOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageFocusOverlay == null) {
        break missingId;
      }

      id = R.id.layoutScrollToBottom;
      FrameLayout layoutScrollToBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollToBottom == null) {
        break missingId;
      }

      id = R.id.rvGlobalMessages;
      RecyclerView rvGlobalMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGlobalMessages == null) {
        break missingId;
      }

      id = R.id.tvPinnedAuthor;
      TextView tvPinnedAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedAuthor == null) {
        break missingId;
      }

      id = R.id.tvPinnedText;
      TextView tvPinnedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedText == null) {
        break missingId;
      }

      id = R.id.tvReplyDockSender;
      TextView tvReplyDockSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDockSender == null) {
        break missingId;
      }

      id = R.id.tvReplyDockText;
      TextView tvReplyDockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDockText == null) {
        break missingId;
      }

      id = R.id.tvScrollUnreadBadge;
      TextView tvScrollUnreadBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScrollUnreadBadge == null) {
        break missingId;
      }

      id = R.id.tvStickyDateHeader;
      TextView tvStickyDateHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStickyDateHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view; the argument order must match the
      // constructor's parameter order exactly.
      return new FragmentGlobalLoungeBinding((ConstraintLayout) rootView, btnAttachDoc,
          btnAttachImage, btnClosePinned, btnCloseReplyDock, btnEmoji, btnScrollToBottom, btnSend,
          binding_cardContextMenuPopup, cardPinned, cardReplyDock, containerFocusedMessage, etMessage,
          layoutBottomBarContainer, layoutChatInputContainer, layoutChatInputPill,
          layoutMessageFocusOverlay, layoutScrollToBottom, rvGlobalMessages, tvPinnedAuthor,
          tvPinnedText, tvReplyDockSender, tvReplyDockText, tvScrollUnreadBadge, tvStickyDateHeader
          );
    }
    // Runs only after a break, so id still holds the id that failed. getResourceName turns it into
    // the package:type/entry form, for example ending in id/etMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; callers of bind and inflate get this exception
    // instead of a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
