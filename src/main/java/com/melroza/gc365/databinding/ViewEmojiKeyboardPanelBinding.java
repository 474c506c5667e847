/*
 * Holds typed references to the views of the view_emoji_keyboard_panel layout, so callers can
 * reach them without doing their own lookups. Callers get an instance in one of two ways: inflate,
 * which inflates the layout and can add it to a parent, or bind, which works on a root that is
 * already inflated. Both inflate overloads end in bind. bind looks up each required child by id
 * under the root and builds the object only if every lookup succeeds; otherwise it reports the
 * first id that came back null. Once built, the object does not change, because each reference is
 * final and set once by the private constructor.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so the static inflate and bind methods are the only way to
 * get an instance.
 */
public final class ViewEmojiKeyboardPanelBinding {
  /**
   * The inflated layout root. getRoot hands it out, and rootEmojiKeyboardPanel points to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddStickerPack;

  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final ImageButton btnNavBackspace;

  @NonNull
  public final ImageButton btnNavSearch;

  @NonNull
  public final EditText etStickerSearch;

  /**
   * The three indicator fields are typed as plain View. bind stores them without a cast, so any
   * view class in the layout is accepted for these ids.
   */
  @NonNull
  public final View indicatorNavEmoji;

  @NonNull
  public final View indicatorNavGif;

  @NonNull
  public final View indicatorNavStickers;

  @NonNull
  public final ImageView ivNavEmoji;

  @NonNull
  public final ImageView ivNavGif;

  @NonNull
  public final ImageView ivNavStickers;

  @NonNull
  public final LinearLayout layoutBottomNav;

  @NonNull
  public final LinearLayout layoutCenterNavTabs;

  @NonNull
  public final LinearLayout layoutEmojiContainer;

  @NonNull
  public final LinearLayout layoutEmojiTabs;

  @NonNull
  public final LinearLayout layoutEmptyStickers;

  @NonNull
  public final FrameLayout layoutMainContentContainer;

  @NonNull
  public final LinearLayout layoutStickerContainer;

  @NonNull
  public final LinearLayout layoutStickerPacksBar;

  @NonNull
  public final LinearLayout layoutStickerSearchBar;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootEmojiKeyboardPanel;

  @NonNull
  public final RecyclerView rvCategoryPills;

  @NonNull
  public final RecyclerView rvEmojiGrid;

  @NonNull
  public final RecyclerView rvStickerGrid;

  /**
   * The tab fields, both TextView and FrameLayout, are bound the same way as the rest; the layout
   * must contain every one of them or bind reports the first that is absent.
   */
  @NonNull
  public final TextView tabCelebration;

  @NonNull
  public final TextView tabFood;

  @NonNull
  public final TextView tabHands;

  @NonNull
  public final TextView tabHearts;

  @NonNull
  public final FrameLayout tabNavEmojis;

  @NonNull
  public final FrameLayout tabNavGif;

  @NonNull
  public final FrameLayout tabNavStickers;

  @NonNull
  public final TextView tabSmileys;

  @NonNull
  public final TextView tvEmptyStickerMessage;

  /**
   * Stores each argument as passed, with no checks of its own. Nulls are kept out only because
   * bind tests every lookup before calling here.
   */
  private ViewEmojiKeyboardPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddStickerPack, @NonNull ImageButton btnClearSearch,
      @NonNull ImageButton btnNavBackspace, @NonNull ImageButton btnNavSearch,
      @NonNull EditText etStickerSearch, @NonNull View indicatorNavEmoji,
      @NonNull View indicatorNavGif, @NonNull View indicatorNavStickers,
      @NonNull ImageView ivNavEmoji, @NonNull ImageView ivNavGif, @NonNull ImageView ivNavStickers,
      @NonNull LinearLayout layoutBottomNav, @NonNull LinearLayout layoutCenterNavTabs,
      @NonNull LinearLayout layoutEmojiContainer, @NonNull LinearLayout layoutEmojiTabs,
      @NonNull LinearLayout layoutEmptyStickers, @NonNull FrameLayout layoutMainContentContainer,
      @NonNull LinearLayout layoutStickerContainer, @NonNull LinearLayout layoutStickerPacksBar,
      @NonNull LinearLayout layoutStickerSearchBar,
      @NonNull LinearLayout rootEmojiKeyboardPanel, @NonNull RecyclerView rvCategoryPills,
      @NonNull RecyclerView rvEmojiGrid, @NonNull RecyclerView rvStickerGrid,
      @NonNull TextView tabCelebration, @NonNull TextView tabFood, @NonNull TextView tabHands,
      @NonNull TextView tabHearts, @NonNull FrameLayout tabNavEmojis,
      @NonNull FrameLayout tabNavGif, @NonNull FrameLayout tabNavStickers,
      @NonNull TextView tabSmileys, @NonNull TextView tvEmptyStickerMessage) {
    this.rootView = rootView;
    this.btnAddStickerPack = btnAddStickerPack;
    this.btnClearSearch = btnClearSearch;
    this.btnNavBackspace = btnNavBackspace;
    this.btnNavSearch = btnNavSearch;
    this.etStickerSearch = etStickerSearch;
    this.indicatorNavEmoji = indicatorNavEmoji;
    this.indicatorNavGif = indicatorNavGif;
    this.indicatorNavStickers = indicatorNavStickers;
    this.ivNavEmoji = ivNavEmoji;
    this.ivNavGif = ivNavGif;
    this.ivNavStickers = ivNavStickers;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutCenterNavTabs = layoutCenterNavTabs;
    this.layoutEmojiContainer = layoutEmojiContainer;
    this.layoutEmojiTabs = layoutEmojiTabs;
    this.layoutEmptyStickers = layoutEmptyStickers;
    this.layoutMainContentContainer = layoutMainContentContainer;
    this.layoutStickerContainer = layoutStickerContainer;
    this.layoutStickerPacksBar = layoutStickerPacksBar;
    this.layoutStickerSearchBar = layoutStickerSearchBar;
    this.rootEmojiKeyboardPanel = rootEmojiKeyboardPanel;
    this.rvCategoryPills = rvCategoryPills;
    this.rvEmojiGrid = rvEmojiGrid;
    this.rvStickerGrid = rvStickerGrid;
    this.tabCelebration = tabCelebration;
    this.tabFood = tabFood;
    this.tabHands = tabHands;
    this.tabHearts = tabHearts;
    this.tabNavEmojis = tabNavEmojis;
    this.tabNavGif = tabNavGif;
    this.tabNavStickers = tabNavStickers;
    this.tabSmileys = tabSmileys;
    this.tvEmptyStickerMessage = tvEmptyStickerMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, cast there from its View argument.
    return rootView;
  }

  @NonNull
  public static ViewEmojiKeyboardPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiKeyboardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below makes inflate return the layout root rather than the
    // parent, and bind needs the root. When a parent is given, it still supplies the layout params
    // for the root.
    View root = inflater.inflate(R.layout.view_emoji_keyboard_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the required-view checks run for every inflated
    // instance.
    return bind(root);
  }

  @NonNull
  public static ViewEmojiKeyboardPanelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labelled block: any break skips the return at its end and falls through to the error report,
    // with id still holding the identifier whose lookup failed.
    missingId: {
      // id is set before each lookup so that it names the view being searched when a break
      // happens. For example, if btnAddStickerPack is found but btnClearSearch is not, the break
      // leaves id at R.id.btnClearSearch, and the message carries that view's resource name.
      id = R.id.btnAddStickerPack;
      // The cast to ImageButton throws ClassCastException if the id resolves to a view of another
      // class. Only null results reach the break; the same holds for every cast lookup below.
      ImageButton btnAddStickerPack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnAddStickerPack);
      if (btnAddStickerPack == null) {
        break missingId;
      }

      id = R.id.btnClearSearch;
      ImageButton btnClearSearch = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnClearSearch);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btnNavBackspace;
      ImageButton btnNavBackspace = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnNavBackspace);
      if (btnNavBackspace == null) {
        break missingId;
      }

      id = R.id.btnNavSearch;
      ImageButton btnNavSearch = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnNavSearch);
      if (btnNavSearch == null) {
        break missingId;
      }

      id = R.id.etStickerSearch;
      EditText etStickerSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.etStickerSearch);
      if (etStickerSearch == null) {
        break missingId;
      }

      // No cast here, because the indicator views are kept as View, so only a missing view can
      // fail this step.
      id = R.id.indicatorNavEmoji;
      View indicatorNavEmoji = ViewBindings.findChildViewById(rootView, R.id.indicatorNavEmoji);
      if (indicatorNavEmoji == null) {
        break missingId;
      }

      id = R.id.indicatorNavGif;
      View indicatorNavGif = ViewBindings.findChildViewById(rootView, R.id.indicatorNavGif);
      if (indicatorNavGif == null) {
        break missingId;
      }

      id = R.id.indicatorNavStickers;
      View indicatorNavStickers = ViewBindings.findChildViewById(rootView, R.id.indicatorNavStickers);
      if (indicatorNavStickers == null) {
        break missingId;
      }

      id = R.id.ivNavEmoji;
      ImageView ivNavEmoji = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNavEmoji);
      if (ivNavEmoji == null) {
        break missingId;
      }

      id = R.id.ivNavGif;
      ImageView ivNavGif = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNavGif);
      if (ivNavGif == null) {
        break missingId;
      }

      id = R.id.ivNavStickers;
      ImageView ivNavStickers = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNavStickers);
      if (ivNavStickers == null) {
        break missingId;
      }

      id = R.id.layoutBottomNav;
      LinearLayout layoutBottomNav = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottomNav);
      if (layoutBottomNav == null) {
        break missingId;
      }

      id = R.id.layoutCenterNavTabs;
      LinearLayout layoutCenterNavTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCenterNavTabs);
      if (layoutCenterNavTabs == null) {
        break missingId;
      }

      id = R.id.layoutEmojiContainer;
      LinearLayout layoutEmojiContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEmojiContainer);
      if (layoutEmojiContainer == null) {
        break missingId;
      }

      id = R.id.layoutEmojiTabs;
      LinearLayout layoutEmojiTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEmojiTabs);
      if (layoutEmojiTabs == null) {
        break missingId;
      }

      id = R.id.layoutEmptyStickers;
      LinearLayout layoutEmptyStickers = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEmptyStickers);
      if (layoutEmptyStickers == null) {
        break missingId;
      }

      id = R.id.layoutMainContentContainer;
      FrameLayout layoutMainContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutMainContentContainer);
      if (layoutMainContentContainer == null) {
        break missingId;
      }

      id = R.id.layoutStickerContainer;
      LinearLayout layoutStickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutStickerContainer);
      if (layoutStickerContainer == null) {
        break missingId;
      }

      id = R.id.layoutStickerPacksBar;
      LinearLayout layoutStickerPacksBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutStickerPacksBar);
      if (layoutStickerPacksBar == null) {
        break missingId;
      }

      id = R.id.layoutStickerSearchBar;
      LinearLayout layoutStickerSearchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutStickerSearchBar);
      if (layoutStickerSearchBar == null) {
        break missingId;
      }

      // Unlike the other fields, this one is cast from the root rather than looked up, so it can
      // never take the missing-view branch. A root that is not a LinearLayout fails here with
      // ClassCastException before the remaining lookups run.
      LinearLayout rootEmojiKeyboardPanel = (LinearLayout) rootView;

      id = R.id.rvCategoryPills;
      RecyclerView rvCategoryPills = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCategoryPills);
      if (rvCategoryPills == null) {
        break missingId;
      }

      id = R.id.rvEmojiGrid;
      RecyclerView rvEmojiGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvEmojiGrid);
      if (rvEmojiGrid == null) {
        break missingId;
      }

      id = R.id.rvStickerGrid;
      RecyclerView rvStickerGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvStickerGrid);
      if (rvStickerGrid == null) {
        break missingId;
      }

      id = R.id.tabCelebration;
      TextView tabCelebration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tabCelebration);
      if (tabCelebration == null) {
        break missingId;
      }

      id = R.id.tabFood;
      TextView tabFood = (TextView) ViewBindings.findChildViewById(rootView, R.id.tabFood);
      if (tabFood == null) {
        break missingId;
      }

      id = R.id.tabHands;
      TextView tabHands = (TextView) ViewBindings.findChildViewById(rootView, R.id.tabHands);
      if (tabHands == null) {
        break missingId;
      }

      id = R.id.tabHearts;
      TextView tabHearts = (TextView) ViewBindings.findChildViewById(rootView, R.id.tabHearts);
      if (tabHearts == null) {
        break missingId;
      }

      id = R.id.tabNavEmojis;
      FrameLayout tabNavEmojis = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tabNavEmojis);
      if (tabNavEmojis == null) {
        break missingId;
      }

      id = R.id.tabNavGif;
      FrameLayout tabNavGif = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tabNavGif);
      if (tabNavGif == null) {
        break missingId;
      }

      id = R.id.tabNavStickers;
      FrameLayout tabNavStickers = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tabNavStickers);
      if (tabNavStickers == null) {
        break missingId;
      }

      id = R.id.tabSmileys;
      TextView tabSmileys = (TextView) ViewBindings.findChildViewById(rootView, R.id.tabSmileys);
      if (tabSmileys == null) {
        break missingId;
      }

      id = R.id.tvEmptyStickerMessage;
      TextView tvEmptyStickerMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEmptyStickerMessage);
      if (tvEmptyStickerMessage == null) {
        break missingId;
      }

      // Reached only once every lookup above returned non-null. rootView is cast again for the
      // private root field, so getRoot and rootEmojiKeyboardPanel return the same object.
      return new ViewEmojiKeyboardPanelBinding((LinearLayout) rootView, btnAddStickerPack,
          btnClearSearch, btnNavBackspace, btnNavSearch, etStickerSearch, indicatorNavEmoji,
          indicatorNavGif, indicatorNavStickers, ivNavEmoji, ivNavGif, ivNavStickers,
          layoutBottomNav, layoutCenterNavTabs, layoutEmojiContainer, layoutEmojiTabs,
          layoutEmptyStickers, layoutMainContentContainer, layoutStickerContainer,
          layoutStickerPacksBar, layoutStickerSearchBar, rootEmojiKeyboardPanel, rvCategoryPills,
          rvEmojiGrid, rvStickerGrid, tabCelebration, tabFood, tabHands, tabHearts, tabNavEmojis,
          tabNavGif, tabNavStickers, tabSmileys, tvEmptyStickerMessage);
    }
    // Builds the message from a fixed prefix plus the full resource name that getResourceName
    // returns for the id left by the failed lookup. getResourceName throws
    // Resources.NotFoundException if that id has no name in the root's resources.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if throwNullPointer returns instead of throwing; every successful path leaves
    // through the return inside the labelled block.
    return null;
  }
}
