/*
 * Binds the views of the activity_donate_coffee layout to typed, final fields so callers can use
 * them without repeated id lookups. The path is that either inflate overload inflates the layout
 * resource, attaches it to a parent only if asked, and then calls bind. bind looks up every
 * required child by id under the root, stops at the first absent one, and otherwise hands all of
 * them to the private constructor in one call. The finished object holds no other state, and
 * getRoot returns the top-level CoordinatorLayout for whatever displays it. If any child is
 * missing, no object is built: bind throws a NullPointerException that names the missing resource.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Every field is final, so one binding refers to the same view objects for its whole life
 * and is never re-pointed at a new inflation.
 */
public final class ActivityDonateCoffeeBinding {
  /**
   * Private and reached only through getRoot. bind casts the root it is given to
   * CoordinatorLayout, so the layout's top view must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind casts this view to AppCompatButton, so the view in the layout with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatButton btnApplyVipTheme;

  /**
   * The five btnIcon fields are LinearLayouts rather than buttons, so any click handling is set on
   * the layout itself. Each one shares its suffix (Default, Gold, Neon, Obsidian, Silver) with a
   * tvIconStatus TextView further down.
   */
  @NonNull
  public final LinearLayout btnIconDefault;

  @NonNull
  public final LinearLayout btnIconGold;

  @NonNull
  public final LinearLayout btnIconNeon;

  @NonNull
  public final LinearLayout btnIconObsidian;

  @NonNull
  public final LinearLayout btnIconSilver;

  @NonNull
  public final AppCompatButton btnOpenPrioritySupport;

  @NonNull
  public final AppCompatButton btnSaveCustomTitle;

  /**
   * The six btnSwatch LinearLayouts share suffixes with the dotSwatch Views and tvSwatch
   * TextViews: Butter, Classic, Lavender, Mint, Periwinkle and Rose, so a new swatch needs all
   * three ids in the layout.
   */
  @NonNull
  public final LinearLayout btnSwatchButter;

  @NonNull
  public final LinearLayout btnSwatchClassic;

  @NonNull
  public final LinearLayout btnSwatchLavender;

  @NonNull
  public final LinearLayout btnSwatchMint;

  @NonNull
  public final LinearLayout btnSwatchPeriwinkle;

  @NonNull
  public final LinearLayout btnSwatchRose;

  @NonNull
  public final CardView cardBadgeSelector;

  @NonNull
  public final CardView cardCustomTitle;

  @NonNull
  public final CardView cardLauncherIcons;

  @NonNull
  public final CardView cardPrioritySupportAction;

  @NonNull
  public final CardView cardSupporterStatus;

  /**
   * The tier cards are declared in string order of their names, so 1499 comes before 199. The
   * constructor parameters and the argument list in bind follow this same order. Because all four
   * are CardViews, swapping two arguments would still compile but would attach each field to the
   * wrong card.
   */
  @NonNull
  public final CardView cardTier1499;

  @NonNull
  public final CardView cardTier199;

  @NonNull
  public final CardView cardTier499;

  @NonNull
  public final CardView cardTier999;

  @NonNull
  public final CardView cardVipThemePreview;

  /**
   * Typed as plain View, and bind stores them without a cast, so the layout may use any view class
   * for these ids.
   */
  @NonNull
  public final View dotSwatchButter;

  @NonNull
  public final View dotSwatchClassic;

  @NonNull
  public final View dotSwatchLavender;

  @NonNull
  public final View dotSwatchMint;

  @NonNull
  public final View dotSwatchPeriwinkle;

  @NonNull
  public final View dotSwatchRose;

  /**
   * Typed as the material TextInputEditText, so reading its text goes through the usual EditText
   * getText method.
   */
  @NonNull
  public final TextInputEditText etVipCustomTitle;

  @NonNull
  public final LinearLayout layoutLauncherIcons;

  @NonNull
  public final LinearLayout layoutMockBubble;

  @NonNull
  public final FrameLayout layoutMockBubbleContainer;

  @NonNull
  public final LinearLayout layoutThemeSwatches;

  /**
   * The eight rbBadge buttons and rgBadgeChoice are each found on their own by id under the root.
   * bind checks only that each exists, not which parent holds it.
   */
  @NonNull
  public final RadioButton rbBadgeBolt;

  @NonNull
  public final RadioButton rbBadgeCrown;

  @NonNull
  public final RadioButton rbBadgeDiamond;

  @NonNull
  public final RadioButton rbBadgeFire;

  @NonNull
  public final RadioButton rbBadgeNone;

  @NonNull
  public final RadioButton rbBadgeRocket;

  @NonNull
  public final RadioButton rbBadgeShield;

  @NonNull
  public final RadioButton rbBadgeStar;

  @NonNull
  public final RadioGroup rgBadgeChoice;

  /**
   * Held as NestedScrollView, so scrolling code uses that class's methods, such as smoothScrollTo.
   */
  @NonNull
  public final NestedScrollView scrollDonate;

  @NonNull
  public final TextInputLayout tilVipCustomTitle;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; if the layout declared the
   * platform class under this id, the cast in bind would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarDonateCoffee;

  @NonNull
  public final TextView tvIconStatusDefault;

  @NonNull
  public final TextView tvIconStatusGold;

  @NonNull
  public final TextView tvIconStatusNeon;

  @NonNull
  public final TextView tvIconStatusObsidian;

  @NonNull
  public final TextView tvIconStatusSilver;

  @NonNull
  public final TextView tvMockBubbleMeta;

  @NonNull
  public final TextView tvMockBubbleText;

  /**
   * tvSupporterIcon is typed TextView like its neighbours, so anything that sets it uses TextView
   * methods such as setText.
   */
  @NonNull
  public final TextView tvSupporterDesc;

  @NonNull
  public final TextView tvSupporterIcon;

  @NonNull
  public final TextView tvSupporterTitle;

  @NonNull
  public final TextView tvSwatchButter;

  @NonNull
  public final TextView tvSwatchClassic;

  @NonNull
  public final TextView tvSwatchLavender;

  @NonNull
  public final TextView tvSwatchMint;

  @NonNull
  public final TextView tvSwatchPeriwinkle;

  @NonNull
  public final TextView tvSwatchRose;

  private ActivityDonateCoffeeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnApplyVipTheme, @NonNull LinearLayout btnIconDefault,
      @NonNull LinearLayout btnIconGold, @NonNull LinearLayout btnIconNeon,
      @NonNull LinearLayout btnIconObsidian, @NonNull LinearLayout btnIconSilver,
      @NonNull AppCompatButton btnOpenPrioritySupport,
      @NonNull AppCompatButton btnSaveCustomTitle, @NonNull LinearLayout btnSwatchButter,
      @NonNull LinearLayout btnSwatchClassic, @NonNull LinearLayout btnSwatchLavender,
      @NonNull LinearLayout btnSwatchMint, @NonNull LinearLayout btnSwatchPeriwinkle,
      @NonNull LinearLayout btnSwatchRose, @NonNull CardView cardBadgeSelector,
      @NonNull CardView cardCustomTitle, @NonNull CardView cardLauncherIcons,
      @NonNull CardView cardPrioritySupportAction, @NonNull CardView cardSupporterStatus,
      @NonNull CardView cardTier1499, @NonNull CardView cardTier199, @NonNull CardView cardTier499,
      @NonNull CardView cardTier999, @NonNull CardView cardVipThemePreview,
      @NonNull View dotSwatchButter, @NonNull View dotSwatchClassic,
      @NonNull View dotSwatchLavender, @NonNull View dotSwatchMint,
      @NonNull View dotSwatchPeriwinkle, @NonNull View dotSwatchRose,
      @NonNull TextInputEditText etVipCustomTitle, @NonNull LinearLayout layoutLauncherIcons,
      @NonNull LinearLayout layoutMockBubble, @NonNull FrameLayout layoutMockBubbleContainer,
      @NonNull LinearLayout layoutThemeSwatches, @NonNull RadioButton rbBadgeBolt,
      @NonNull RadioButton rbBadgeCrown, @NonNull RadioButton rbBadgeDiamond,
      @NonNull RadioButton rbBadgeFire, @NonNull RadioButton rbBadgeNone,
      @NonNull RadioButton rbBadgeRocket, @NonNull RadioButton rbBadgeShield,
      @NonNull RadioButton rbBadgeStar, @NonNull RadioGroup rgBadgeChoice,
      @NonNull NestedScrollView scrollDonate, @NonNull TextInputLayout tilVipCustomTitle,
      @NonNull Toolbar toolbarDonateCoffee, @NonNull TextView tvIconStatusDefault,
      @NonNull TextView tvIconStatusGold, @NonNull TextView tvIconStatusNeon,
      @NonNull TextView tvIconStatusObsidian, @NonNull TextView tvIconStatusSilver,
      @NonNull TextView tvMockBubbleMeta, @NonNull TextView tvMockBubbleText,
      @NonNull TextView tvSupporterDesc, @NonNull TextView tvSupporterIcon,
      @NonNull TextView tvSupporterTitle, @NonNull TextView tvSwatchButter,
      @NonNull TextView tvSwatchClassic, @NonNull TextView tvSwatchLavender,
      @NonNull TextView tvSwatchMint, @NonNull TextView tvSwatchPeriwinkle,
      @NonNull TextView tvSwatchRose) {
    // Each assignment is independent of the others, so their order has no effect. Only the
    // parameter positions must match the arguments in bind.
    this.rootView = rootView;
    this.btnApplyVipTheme = btnApplyVipTheme;
    this.btnIconDefault = btnIconDefault;
    this.btnIconGold = btnIconGold;
    this.btnIconNeon = btnIconNeon;
    this.btnIconObsidian = btnIconObsidian;
    this.btnIconSilver = btnIconSilver;
    this.btnOpenPrioritySupport = btnOpenPrioritySupport;
    this.btnSaveCustomTitle = btnSaveCustomTitle;
    this.btnSwatchButter = btnSwatchButter;
    this.btnSwatchClassic = btnSwatchClassic;
    this.btnSwatchLavender = btnSwatchLavender;
    this.btnSwatchMint = btnSwatchMint;
    this.btnSwatchPeriwinkle = btnSwatchPeriwinkle;
    this.btnSwatchRose = btnSwatchRose;
    this.cardBadgeSelector = cardBadgeSelector;
    this.cardCustomTitle = cardCustomTitle;
    this.cardLauncherIcons = cardLauncherIcons;
    this.cardPrioritySupportAction = cardPrioritySupportAction;
    this.cardSupporterStatus = cardSupporterStatus;
    this.cardTier1499 = cardTier1499;
    this.cardTier199 = cardTier199;
    this.cardTier499 = cardTier499;
    this.cardTier999 = cardTier999;
    this.cardVipThemePreview = cardVipThemePreview;
    this.dotSwatchButter = dotSwatchButter;
    this.dotSwatchClassic = dotSwatchClassic;
    this.dotSwatchLavender = dotSwatchLavender;
    this.dotSwatchMint = dotSwatchMint;
    this.dotSwatchPeriwinkle = dotSwatchPeriwinkle;
    this.dotSwatchRose = dotSwatchRose;
    this.etVipCustomTitle = etVipCustomTitle;
    this.layoutLauncherIcons = layoutLauncherIcons;
    this.layoutMockBubble = layoutMockBubble;
    this.layoutMockBubbleContainer = layoutMockBubbleContainer;
    this.layoutThemeSwatches = layoutThemeSwatches;
    this.rbBadgeBolt = rbBadgeBolt;
    this.rbBadgeCrown = rbBadgeCrown;
    this.rbBadgeDiamond = rbBadgeDiamond;
    this.rbBadgeFire = rbBadgeFire;
    this.rbBadgeNone = rbBadgeNone;
    this.rbBadgeRocket = rbBadgeRocket;
    this.rbBadgeShield = rbBadgeShield;
    this.rbBadgeStar = rbBadgeStar;
    this.rgBadgeChoice = rgBadgeChoice;
    this.scrollDonate = scrollDonate;
    this.tilVipCustomTitle = tilVipCustomTitle;
    this.toolbarDonateCoffee = toolbarDonateCoffee;
    this.tvIconStatusDefault = tvIconStatusDefault;
    this.tvIconStatusGold = tvIconStatusGold;
    this.tvIconStatusNeon = tvIconStatusNeon;
    this.tvIconStatusObsidian = tvIconStatusObsidian;
    this.tvIconStatusSilver = tvIconStatusSilver;
    this.tvMockBubbleMeta = tvMockBubbleMeta;
    this.tvMockBubbleText = tvMockBubbleText;
    this.tvSupporterDesc = tvSupporterDesc;
    this.tvSupporterIcon = tvSupporterIcon;
    this.tvSupporterTitle = tvSupporterTitle;
    this.tvSwatchButter = tvSwatchButter;
    this.tvSwatchClassic = tvSwatchClassic;
    this.tvSwatchLavender = tvSwatchLavender;
    this.tvSwatchMint = tvSwatchMint;
    this.tvSwatchPeriwinkle = tvSwatchPeriwinkle;
    this.tvSwatchRose = tvSwatchRose;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call: the one bind received and cast.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. With no parent, LayoutInflater builds no layout
    // params from the root's layout_ attributes, so the caller must supply a container that sets
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so the inflater returns
    // the inflated root rather than the parent. The parent, if given, is still used to build
    // matching layout params. Were true passed here, the returned view would be the parent, and
    // the CoordinatorLayout cast in bind would get the wrong view.
    View root = inflater.inflate(R.layout.activity_donate_coffee, parent, false);
    // attachToParent of true needs a non-null parent; with a null parent this call throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root, whether attached or not, to bind, so both inflate overloads share the same
    // lookup and its same failure mode.
    return bind(root);
  }

  /**
   * Either returns a fully filled binding or throws. A missing child ends in the throw below
   * rather than a null return. Lookups run in field order, so the exception always reports the
   * earliest missing id in that order, not all of them.
   */
  @Nullable
  public static ActivityDonateCoffeeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labelled block lets each failed check jump past the return and straight to the throw. id
    // is declared before the block so its last value is still in scope there. For example, if
    // btnIconGold is absent, btnApplyVipTheme and btnIconDefault are found, then id is set to
    // R.id.btnIconGold, the lookup returns null, and the break leaves with that id.
    missingId: {
      id = R.id.btnApplyVipTheme;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. A null result means no such id there. A view found with the right id but of
      // another class fails at this cast with ClassCastException instead of reaching the error
      // message.
      AppCompatButton btnApplyVipTheme = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApplyVipTheme == null) {
        break missingId;
      }

      id = R.id.btnIconDefault;
      LinearLayout btnIconDefault = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnIconDefault == null) {
        break missingId;
      }

      id = R.id.btnIconGold;
      LinearLayout btnIconGold = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnIconGold == null) {
        break missingId;
      }

      id = R.id.btnIconNeon;
      LinearLayout btnIconNeon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnIconNeon == null) {
        break missingId;
      }

      id = R.id.btnIconObsidian;
      LinearLayout btnIconObsidian = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnIconObsidian == null) {
        break missingId;
      }

      id = R.id.btnIconSilver;
      LinearLayout btnIconSilver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnIconSilver == null) {
        break missingId;
      }

      id = R.id.btnOpenPrioritySupport;
      AppCompatButton btnOpenPrioritySupport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPrioritySupport == null) {
        break missingId;
      }

      id = R.id.btnSaveCustomTitle;
      AppCompatButton btnSaveCustomTitle = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCustomTitle == null) {
        break missingId;
      }

      id = R.id.btnSwatchButter;
      LinearLayout btnSwatchButter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSwatchButter == null) {
        break missingId;
      }

      id = R.id.btnSwatchClassic;
      LinearLayout btnSwatchClassic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSwatchClassic == null) {
        break missingId;
      }

      id = R.id.btnSwatchLavender;
      LinearLayout btnSwatchLavender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSwatchLavender == null) {
        break missingId;
      }

      id = R.id.btnSwatchMint;
      LinearLayout btnSwatchMint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSwatchMint == null) {
        break missingId;
      }

      id = R.id.btnSwatchPeriwinkle;
      LinearLayout btnSwatchPeriwinkle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSwatchPeriwinkle == null) {
        break missingId;
      }

      id = R.id.btnSwatchRose;
      LinearLayout btnSwatchRose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSwatchRose == null) {
        break missingId;
      }

      // From here the CardView lookups run in the same order as the declared fields. Adding a card
      // means adding its lookup, constructor parameter and argument in matching places.
      id = R.id.cardBadgeSelector;
      CardView cardBadgeSelector = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeSelector == null) {
        break missingId;
      }

      id = R.id.cardCustomTitle;
      CardView cardCustomTitle = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCustomTitle == null) {
        break missingId;
      }

      id = R.id.cardLauncherIcons;
      CardView cardLauncherIcons = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLauncherIcons == null) {
        break missingId;
      }

      id = R.id.cardPrioritySupportAction;
      CardView cardPrioritySupportAction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPrioritySupportAction == null) {
        break missingId;
      }

      id = R.id.cardSupporterStatus;
      CardView cardSupporterStatus = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSupporterStatus == null) {
        break missingId;
      }

      // Found before cardTier199 because the lookups follow the field order, which sorts 1499
      // ahead of 199.
      id = R.id.cardTier1499;
      CardView cardTier1499 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTier1499 == null) {
        break missingId;
      }

      id = R.id.cardTier199;
      CardView cardTier199 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTier199 == null) {
        break missingId;
      }

      id = R.id.cardTier499;
      CardView cardTier499 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTier499 == null) {
        break missingId;
      }

      id = R.id.cardTier999;
      CardView cardTier999 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTier999 == null) {
        break missingId;
      }

      id = R.id.cardVipThemePreview;
      CardView cardVipThemePreview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardVipThemePreview == null) {
        break missingId;
      }

      id = R.id.dotSwatchButter;
      // No cast is needed, since the field is a plain View. This lookup can therefore fail only by
      // returning null, never with ClassCastException.
      View dotSwatchButter = ViewBindings.findChildViewById(rootView, id);
      if (dotSwatchButter == null) {
        break missingId;
      }

      id = R.id.dotSwatchClassic;
      View dotSwatchClassic = ViewBindings.findChildViewById(rootView, id);
      if (dotSwatchClassic == null) {
        break missingId;
      }

      id = R.id.dotSwatchLavender;
      View dotSwatchLavender = ViewBindings.findChildViewById(rootView, id);
      if (dotSwatchLavender == null) {
        break missingId;
      }

      id = R.id.dotSwatchMint;
      View dotSwatchMint = ViewBindings.findChildViewById(rootView, id);
      if (dotSwatchMint == null) {
        break missingId;
      }

      id = R.id.dotSwatchPeriwinkle;
      View dotSwatchPeriwinkle = ViewBindings.findChildViewById(rootView, id);
      if (dotSwatchPeriwinkle == null) {
        break missingId;
      }

      id = R.id.dotSwatchRose;
      View dotSwatchRose = ViewBindings.findChildViewById(rootView, id);
      if (dotSwatchRose == null) {
        break missingId;
      }

      // The text field and tilVipCustomTitle are looked up separately, so each must carry its own
      // id in the layout.
      id = R.id.etVipCustomTitle;
      TextInputEditText etVipCustomTitle = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etVipCustomTitle == null) {
        break missingId;
      }

      id = R.id.layoutLauncherIcons;
      LinearLayout layoutLauncherIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLauncherIcons == null) {
        break missingId;
      }

      id = R.id.layoutMockBubble;
      LinearLayout layoutMockBubble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMockBubble == null) {
        break missingId;
      }

      id = R.id.layoutMockBubbleContainer;
      FrameLayout layoutMockBubbleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMockBubbleContainer == null) {
        break missingId;
      }

      id = R.id.layoutThemeSwatches;
      LinearLayout layoutThemeSwatches = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThemeSwatches == null) {
        break missingId;
      }

      // The eight badge buttons are each required. Removing one from the layout makes bind throw
      // even if the RadioGroup is still present.
      id = R.id.rbBadgeBolt;
      RadioButton rbBadgeBolt = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeBolt == null) {
        break missingId;
      }

      id = R.id.rbBadgeCrown;
      RadioButton rbBadgeCrown = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeCrown == null) {
        break missingId;
      }

      id = R.id.rbBadgeDiamond;
      RadioButton rbBadgeDiamond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeDiamond == null) {
        break missingId;
      }

      id = R.id.rbBadgeFire;
      RadioButton rbBadgeFire = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeFire == null) {
        break missingId;
      }

      id = R.id.rbBadgeNone;
      RadioButton rbBadgeNone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeNone == null) {
        break missingId;
      }

      id = R.id.rbBadgeRocket;
      RadioButton rbBadgeRocket = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeRocket == null) {
        break missingId;
      }

      id = R.id.rbBadgeShield;
      RadioButton rbBadgeShield = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeShield == null) {
        break missingId;
      }

      id = R.id.rbBadgeStar;
      RadioButton rbBadgeStar = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBadgeStar == null) {
        break missingId;
      }

      id = R.id.rgBadgeChoice;
      // Looked up after all eight radio buttons. A layout missing the group but containing every
      // button still fails here, with the message naming rgBadgeChoice.
      RadioGroup rgBadgeChoice = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgBadgeChoice == null) {
        break missingId;
      }

      // Held as NestedScrollView. A layout that used a plain ScrollView under this id would fail
      // the cast.
      id = R.id.scrollDonate;
      NestedScrollView scrollDonate = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollDonate == null) {
        break missingId;
      }

      id = R.id.tilVipCustomTitle;
      TextInputLayout tilVipCustomTitle = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilVipCustomTitle == null) {
        break missingId;
      }

      id = R.id.toolbarDonateCoffee;
      // The cast targets androidx.appcompat.widget.Toolbar, matching the field type.
      Toolbar toolbarDonateCoffee = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDonateCoffee == null) {
        break missingId;
      }

      id = R.id.tvIconStatusDefault;
      TextView tvIconStatusDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconStatusDefault == null) {
        break missingId;
      }

      id = R.id.tvIconStatusGold;
      TextView tvIconStatusGold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconStatusGold == null) {
        break missingId;
      }

      id = R.id.tvIconStatusNeon;
      TextView tvIconStatusNeon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconStatusNeon == null) {
        break missingId;
      }

      id = R.id.tvIconStatusObsidian;
      TextView tvIconStatusObsidian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconStatusObsidian == null) {
        break missingId;
      }

      id = R.id.tvIconStatusSilver;
      TextView tvIconStatusSilver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconStatusSilver == null) {
        break missingId;
      }

      id = R.id.tvMockBubbleMeta;
      TextView tvMockBubbleMeta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMockBubbleMeta == null) {
        break missingId;
      }

      id = R.id.tvMockBubbleText;
      TextView tvMockBubbleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMockBubbleText == null) {
        break missingId;
      }

      id = R.id.tvSupporterDesc;
      TextView tvSupporterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupporterDesc == null) {
        break missingId;
      }

      id = R.id.tvSupporterIcon;
      TextView tvSupporterIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupporterIcon == null) {
        break missingId;
      }

      id = R.id.tvSupporterTitle;
      TextView tvSupporterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupporterTitle == null) {
        break missingId;
      }

      // The tvSwatch lookups close the bind order. Any of them missing still throws only after
      // every earlier lookup has already succeeded.
      id = R.id.tvSwatchButter;
      TextView tvSwatchButter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwatchButter == null) {
        break missingId;
      }

      id = R.id.tvSwatchClassic;
      TextView tvSwatchClassic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwatchClassic == null) {
        break missingId;
      }

      id = R.id.tvSwatchLavender;
      TextView tvSwatchLavender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwatchLavender == null) {
        break missingId;
      }

      id = R.id.tvSwatchMint;
      TextView tvSwatchMint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwatchMint == null) {
        break missingId;
      }

      id = R.id.tvSwatchPeriwinkle;
      TextView tvSwatchPeriwinkle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwatchPeriwinkle == null) {
        break missingId;
      }

      // This is the last required lookup. Only when it succeeds does control reach the constructor
      // call; no partial binding is ever returned.
      id = R.id.tvSwatchRose;
      TextView tvSwatchRose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwatchRose == null) {
        break missingId;
      }

      // The arguments go in the same order as the constructor parameters, and rootView is cast to
      // CoordinatorLayout here, so a root of another class throws ClassCastException at this
      // point.
      return new ActivityDonateCoffeeBinding((CoordinatorLayout) rootView, btnApplyVipTheme,
          btnIconDefault, btnIconGold, btnIconNeon, btnIconObsidian, btnIconSilver,
          btnOpenPrioritySupport, btnSaveCustomTitle, btnSwatchButter, btnSwatchClassic,
          btnSwatchLavender, btnSwatchMint, btnSwatchPeriwinkle, btnSwatchRose, cardBadgeSelector,
          cardCustomTitle, cardLauncherIcons, cardPrioritySupportAction, cardSupporterStatus,
          cardTier1499, cardTier199, cardTier499, cardTier999, cardVipThemePreview, dotSwatchButter,
          dotSwatchClassic, dotSwatchLavender, dotSwatchMint, dotSwatchPeriwinkle, dotSwatchRose,
          etVipCustomTitle, layoutLauncherIcons, layoutMockBubble, layoutMockBubbleContainer,
          layoutThemeSwatches, rbBadgeBolt, rbBadgeCrown, rbBadgeDiamond, rbBadgeFire, rbBadgeNone,
          rbBadgeRocket, rbBadgeShield, rbBadgeStar, rgBadgeChoice, scrollDonate, tilVipCustomTitle,
          toolbarDonateCoffee, tvIconStatusDefault, tvIconStatusGold, tvIconStatusNeon,
          tvIconStatusObsidian, tvIconStatusSilver, tvMockBubbleMeta, tvMockBubbleText,
          tvSupporterDesc, tvSupporterIcon, tvSupporterTitle, tvSwatchButter, tvSwatchClassic,
          tvSwatchLavender, tvSwatchMint, tvSwatchPeriwinkle, tvSwatchRose);
    }
    // getResourceName returns the full package:type/entry form of the id. For example, a missing
    // btnIconGold gives "Missing required view with ID: com.melroza.gc365:id/btnIconGold". The id
    // value comes from the last assignment before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
