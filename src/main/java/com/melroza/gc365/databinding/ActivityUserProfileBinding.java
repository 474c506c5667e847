/*
 * Holds typed references to the id-bearing views of the user profile activity layout, so callers
 * reach each one as a field instead of looking it up. Control enters through inflate, which builds
 * the view tree from R.layout.activity_user_profile, or through bind, which takes a tree that
 * already exists; both paths end in bind. Bind looks up each id under the root in the same order
 * as the fields and stops at the first one it cannot find, reporting that id's resource name. Only
 * when every lookup succeeds does it call the private constructor, so any instance it returns has
 * every field set to a view from that one tree.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;
import com.melroza.gc365.ui.views.ShinyTextView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so generic code can take any binding and call getRoot on it. The view
 * fields are public and final: callers read them directly but cannot swap a view after
 * construction.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Bind casts the passed root to CoordinatorLayout just
   * before construction, so a root that is a ViewGroup of another type fails with
   * ClassCastException at that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's AmbientParticlesView. The layout element with this id must inflate to that
   * class or a subclass, otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AmbientParticlesView ambientUserProfileParticlesView;

  /**
   * Like every public field, this refers to the live view found under rootView by its id. Changes
   * made through it show up in the tree on screen.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field and the three btn fields after it are LinearLayout, while btnProfileClose is an
   * ImageButton. Bind casts each one to exactly the type shown, so changing an element's class in
   * the layout needs the matching type change here and in bind.
   */
  @NonNull
  public final LinearLayout btnActionChat;

  @NonNull
  public final LinearLayout btnActionViewProfile;

  @NonNull
  public final LinearLayout btnBlockUser;

  @NonNull
  public final LinearLayout btnClearChatHistory;

  @NonNull
  public final ImageButton btnProfileClose;

  /**
   * The card fields are androidx CardView. A subclass of CardView in the layout still passes the
   * cast in bind, but a view of an unrelated class does not.
   */
  @NonNull
  public final CardView cardMediaDocs;

  @NonNull
  public final CardView cardOpenAiSettings;

  @NonNull
  public final CardView cardRelationshipTimeline;

  @NonNull
  public final CardView cardUserProfileAbout;

  /**
   * The div fields, dotUserMoodColor and viewOnlineDot are typed as plain View. Bind stores
   * whatever element carries these ids without a cast, so only their absence can stop it.
   */
  @NonNull
  public final View divBirthday;

  @NonNull
  public final View divBlockUser;

  @NonNull
  public final View divCountry;

  @NonNull
  public final View divGender;

  @NonNull
  public final View divLanguage;

  @NonNull
  public final View divLocation;

  @NonNull
  public final View divMobile;

  @NonNull
  public final View divVipStatus;

  @NonNull
  public final View dotUserMoodColor;

  /**
   * The iv fields are ImageView. An ImageButton or any other ImageView subclass in the layout
   * would also pass the cast in bind.
   */
  @NonNull
  public final ImageView ivActionChatIcon;

  @NonNull
  public final ImageView ivActionProfileIcon;

  @NonNull
  public final ImageView ivMediaChevron;

  @NonNull
  public final ImageView ivUserProfileAvatar;

  /**
   * layoutAvatarContainer is a FrameLayout and layoutMediaDocsHeader is a RelativeLayout, while
   * the other layout fields are LinearLayout. Each cast in bind accepts the exact class or a
   * subclass, so this mix has to match the layout file.
   */
  @NonNull
  public final LinearLayout layoutActionsPrivacyHeader;

  @NonNull
  public final LinearLayout layoutAiCustomizationSuite;

  @NonNull
  public final FrameLayout layoutAvatarContainer;

  @NonNull
  public final LinearLayout layoutHumanProfileSections;

  @NonNull
  public final RelativeLayout layoutMediaDocsHeader;

  @NonNull
  public final LinearLayout layoutQuickActions;

  @NonNull
  public final LinearLayout layoutTimelineClick;

  @NonNull
  public final LinearLayout layoutUserProfileMood;

  /**
   * The row fields are LinearLayout containers. The binding only finds them; showing, hiding or
   * filling them is left to the code that holds the binding.
   */
  @NonNull
  public final LinearLayout rowBirthday;

  @NonNull
  public final LinearLayout rowCountry;

  @NonNull
  public final LinearLayout rowGender;

  @NonNull
  public final LinearLayout rowJoined;

  @NonNull
  public final LinearLayout rowLanguage;

  @NonNull
  public final LinearLayout rowLocation;

  @NonNull
  public final LinearLayout rowMobile;

  @NonNull
  public final LinearLayout rowVipStatus;

  /**
   * Bind only finds this RecyclerView and sets no adapter or layout manager on it. The caller must
   * supply both before any items are laid out.
   */
  @NonNull
  public final RecyclerView rvSharedMediaPreviews;

  /**
   * The shimmer fields are ShimmerFrameLayout from com.facebook.shimmer. Nothing here starts or
   * stops their animation; that stays with the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBio;

  @NonNull
  public final ShimmerFrameLayout shimmerMediaCount;

  @NonNull
  public final ShimmerFrameLayout shimmerMediaPreviews;

  @NonNull
  public final ShimmerFrameLayout shimmerPersonalDetails;

  /**
   * MaterialToolbar extends the androidx appcompat Toolbar, so this field can be passed wherever
   * that Toolbar type is expected, such as an activity's support action bar setter.
   */
  @NonNull
  public final MaterialToolbar toolbarContactInfo;

  /**
   * The tv fields are TextView, except tvUserProfileVipTag. Any TextView subclass in the layout,
   * such as a Button or an EditText, would still pass the cast in bind.
   */
  @NonNull
  public final TextView tvActionChatText;

  @NonNull
  public final TextView tvActionProfileText;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvCountryValue;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvHeaderMedia;

  @NonNull
  public final TextView tvJoinedValue;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvMobileValue;

  @NonNull
  public final TextView tvNoSharedMedia;

  @NonNull
  public final TextView tvSharedMediaCount;

  @NonNull
  public final TextView tvTimelineSummaryPreview;

  @NonNull
  public final TextView tvUserProfileBio;

  @NonNull
  public final TextView tvUserProfileFullName;

  @NonNull
  public final TextView tvUserProfileInitial;

  @NonNull
  public final TextView tvUserProfileMoodEmoji;

  @NonNull
  public final TextView tvUserProfileMoodText;

  @NonNull
  public final TextView tvUserProfilePresence;

  @NonNull
  public final TextView tvUserProfileSocial;

  @NonNull
  public final TextView tvUserProfileUsername;

  /**
   * Typed as the app's ShinyTextView, so this field exposes that class's own methods without a
   * further cast. The layout element must be a ShinyTextView or a subclass of it.
   */
  @NonNull
  public final ShinyTextView tvUserProfileVipTag;

  @NonNull
  public final TextView tvUserProfileWeather;

  @NonNull
  public final TextView tvVipStatusValue;

  /**
   * This is the last id bind looks up. A layout that lacks it is noticed only after every other
   * lookup has succeeded.
   */
  @NonNull
  public final View viewOnlineDot;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor runs no checks of its own. Its parameter order must match the argument list in
   * bind exactly: many parameters share a type, so a swapped pair would still compile.
   */
  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbientParticlesView ambientUserProfileParticlesView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout btnActionChat,
      @NonNull LinearLayout btnActionViewProfile, @NonNull LinearLayout btnBlockUser,
      @NonNull LinearLayout btnClearChatHistory, @NonNull ImageButton btnProfileClose,
      @NonNull CardView cardMediaDocs, @NonNull CardView cardOpenAiSettings,
      @NonNull CardView cardRelationshipTimeline, @NonNull CardView cardUserProfileAbout,
      @NonNull View divBirthday, @NonNull View divBlockUser, @NonNull View divCountry,
      @NonNull View divGender, @NonNull View divLanguage, @NonNull View divLocation,
      @NonNull View divMobile, @NonNull View divVipStatus, @NonNull View dotUserMoodColor,
      @NonNull ImageView ivActionChatIcon, @NonNull ImageView ivActionProfileIcon,
      @NonNull ImageView ivMediaChevron, @NonNull ImageView ivUserProfileAvatar,
      @NonNull LinearLayout layoutActionsPrivacyHeader,
      @NonNull LinearLayout layoutAiCustomizationSuite,
      @NonNull FrameLayout layoutAvatarContainer,
      @NonNull LinearLayout layoutHumanProfileSections,
      @NonNull RelativeLayout layoutMediaDocsHeader, @NonNull LinearLayout layoutQuickActions,
      @NonNull LinearLayout layoutTimelineClick, @NonNull LinearLayout layoutUserProfileMood,
      @NonNull LinearLayout rowBirthday, @NonNull LinearLayout rowCountry,
      @NonNull LinearLayout rowGender, @NonNull LinearLayout rowJoined,
      @NonNull LinearLayout rowLanguage, @NonNull LinearLayout rowLocation,
      @NonNull LinearLayout rowMobile, @NonNull LinearLayout rowVipStatus,
      @NonNull RecyclerView rvSharedMediaPreviews, @NonNull ShimmerFrameLayout shimmerBio,
      @NonNull ShimmerFrameLayout shimmerMediaCount,
      @NonNull ShimmerFrameLayout shimmerMediaPreviews,
      @NonNull ShimmerFrameLayout shimmerPersonalDetails,
      @NonNull MaterialToolbar toolbarContactInfo, @NonNull TextView tvActionChatText,
      @NonNull TextView tvActionProfileText, @NonNull TextView tvBirthdayValue,
      @NonNull TextView tvCountryValue, @NonNull TextView tvGenderValue,
      @NonNull TextView tvHeaderMedia, @NonNull TextView tvJoinedValue,
      @NonNull TextView tvLanguageValue, @NonNull TextView tvLocationValue,
      @NonNull TextView tvMobileValue, @NonNull TextView tvNoSharedMedia,
      @NonNull TextView tvSharedMediaCount, @NonNull TextView tvTimelineSummaryPreview,
      @NonNull TextView tvUserProfileBio, @NonNull TextView tvUserProfileFullName,
      @NonNull TextView tvUserProfileInitial, @NonNull TextView tvUserProfileMoodEmoji,
      @NonNull TextView tvUserProfileMoodText, @NonNull TextView tvUserProfilePresence,
      @NonNull TextView tvUserProfileSocial, @NonNull TextView tvUserProfileUsername,
      @NonNull ShinyTextView tvUserProfileVipTag, @NonNull TextView tvUserProfileWeather,
      @NonNull TextView tvVipStatusValue, @NonNull View viewOnlineDot) {
    // Each argument goes into its field in parameter order, one to one. No view is looked up again
    // or wrapped, so each field is the same object as the view in the tree.
    this.rootView = rootView;
    this.ambientUserProfileParticlesView = ambientUserProfileParticlesView;
    this.appBarLayout = appBarLayout;
    this.btnActionChat = btnActionChat;
    this.btnActionViewProfile = btnActionViewProfile;
    this.btnBlockUser = btnBlockUser;
    this.btnClearChatHistory = btnClearChatHistory;
    this.btnProfileClose = btnProfileClose;
    this.cardMediaDocs = cardMediaDocs;
    this.cardOpenAiSettings = cardOpenAiSettings;
    this.cardRelationshipTimeline = cardRelationshipTimeline;
    this.cardUserProfileAbout = cardUserProfileAbout;
    this.divBirthday = divBirthday;
    this.divBlockUser = divBlockUser;
    this.divCountry = divCountry;
    this.divGender = divGender;
    this.divLanguage = divLanguage;
    this.divLocation = divLocation;
    this.divMobile = divMobile;
    this.divVipStatus = divVipStatus;
    this.dotUserMoodColor = dotUserMoodColor;
    this.ivActionChatIcon = ivActionChatIcon;
    this.ivActionProfileIcon = ivActionProfileIcon;
    this.ivMediaChevron = ivMediaChevron;
    this.ivUserProfileAvatar = ivUserProfileAvatar;
    this.layoutActionsPrivacyHeader = layoutActionsPrivacyHeader;
    this.layoutAiCustomizationSuite = layoutAiCustomizationSuite;
    this.layoutAvatarContainer = layoutAvatarContainer;
    this.layoutHumanProfileSections = layoutHumanProfileSections;
    this.layoutMediaDocsHeader = layoutMediaDocsHeader;
    this.layoutQuickActions = layoutQuickActions;
    this.layoutTimelineClick = layoutTimelineClick;
    this.layoutUserProfileMood = layoutUserProfileMood;
    this.rowBirthday = rowBirthday;
    this.rowCountry = rowCountry;
    this.rowGender = rowGender;
    this.rowJoined = rowJoined;
    this.rowLanguage = rowLanguage;
    this.rowLocation = rowLocation;
    this.rowMobile = rowMobile;
    this.rowVipStatus = rowVipStatus;
    this.rvSharedMediaPreviews = rvSharedMediaPreviews;
    this.shimmerBio = shimmerBio;
    this.shimmerMediaCount = shimmerMediaCount;
    this.shimmerMediaPreviews = shimmerMediaPreviews;
    this.shimmerPersonalDetails = shimmerPersonalDetails;
    this.toolbarContactInfo = toolbarContactInfo;
    this.tvActionChatText = tvActionChatText;
    this.tvActionProfileText = tvActionProfileText;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvCountryValue = tvCountryValue;
    this.tvGenderValue = tvGenderValue;
    this.tvHeaderMedia = tvHeaderMedia;
    this.tvJoinedValue = tvJoinedValue;
    this.tvLanguageValue = tvLanguageValue;
    this.tvLocationValue = tvLocationValue;
    this.tvMobileValue = tvMobileValue;
    this.tvNoSharedMedia = tvNoSharedMedia;
    this.tvSharedMediaCount = tvSharedMediaCount;
    this.tvTimelineSummaryPreview = tvTimelineSummaryPreview;
    this.tvUserProfileBio = tvUserProfileBio;
    this.tvUserProfileFullName = tvUserProfileFullName;
    this.tvUserProfileInitial = tvUserProfileInitial;
    this.tvUserProfileMoodEmoji = tvUserProfileMoodEmoji;
    this.tvUserProfileMoodText = tvUserProfileMoodText;
    this.tvUserProfilePresence = tvUserProfilePresence;
    this.tvUserProfileSocial = tvUserProfileSocial;
    this.tvUserProfileUsername = tvUserProfileUsername;
    this.tvUserProfileVipTag = tvUserProfileVipTag;
    this.tvUserProfileWeather = tvUserProfileWeather;
    this.tvVipStatusValue = tvVipStatusValue;
    // All fields are final, so this constructor is the only place they are set. After construction
    // the binding never changes which views it points to.
    this.viewOnlineDot = viewOnlineDot;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * layout-specific methods without a cast. An activity can pass the result to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a root with no parent. With a null parent, LayoutInflater has nothing
   * to build layout params from, so the layout_width and layout_height set on the layout root are
   * not applied at inflation.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is attached nowhere, so the caller
    // must add getRoot to a window or a parent before it can show.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. Precondition: when attachToParent is
   * true, parent must be non-null, because addView is called on it directly. When attachToParent
   * is false, parent may be null and serves only to give the root its layout params.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the returned value the layout root.
    // LayoutInflater.inflate with attachToRoot true returns parent instead, and bind needs the
    // root itself.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // addView appends root as the last child of parent, keeping the layout params that inflation
      // built from parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  @Nullable
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Declared before the labeled block, so after a break it still holds the id whose lookup
    // failed, and the error message can name that view.
    int id;
    // The labeled block works as a forward jump. A null from any lookup breaks straight to the
    // error report after the block, skipping the remaining lookups and the constructor. The
    // block's last statement is a return, so the report is reached only through a break.
    missingId: {
      // Each step sets id first, then looks it up, then checks for null; that order keeps id
      // pointing at the failing view. Example: if R.id.divGender is absent, the break leaves id
      // equal to R.id.divGender, and the message ends with the entry name divGender.
      id = R.id.ambientUserProfileParticlesView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // rootView's own id never matches. A root that is not a ViewGroup yields null here, which
      // ends bind at this first lookup.
      AmbientParticlesView ambientUserProfileParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      // Casting null never throws, so an absent id arrives here as null and takes the missing-id
      // report. An element of the wrong type instead throws ClassCastException at the cast above,
      // before this check runs.
      if (ambientUserProfileParticlesView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnActionChat;
      LinearLayout btnActionChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionChat == null) {
        break missingId;
      }

      id = R.id.btnActionViewProfile;
      LinearLayout btnActionViewProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionViewProfile == null) {
        break missingId;
      }

      id = R.id.btnBlockUser;
      LinearLayout btnBlockUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

      id = R.id.btnClearChatHistory;
      LinearLayout btnClearChatHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnClearChatHistory == null) {
        break missingId;
      }

      id = R.id.btnProfileClose;
      ImageButton btnProfileClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProfileClose == null) {
        break missingId;
      }

      id = R.id.cardMediaDocs;
      CardView cardMediaDocs = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDocs == null) {
        break missingId;
      }

      id = R.id.cardOpenAiSettings;
      CardView cardOpenAiSettings = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOpenAiSettings == null) {
        break missingId;
      }

      id = R.id.cardRelationshipTimeline;
      CardView cardRelationshipTimeline = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardRelationshipTimeline == null) {
        break missingId;
      }

      id = R.id.cardUserProfileAbout;
      CardView cardUserProfileAbout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardUserProfileAbout == null) {
        break missingId;
      }

      id = R.id.divBirthday;
      // The View-typed lookups have no cast, so at these steps only absence can stop bind.
      View divBirthday = ViewBindings.findChildViewById(rootView, id);
      if (divBirthday == null) {
        break missingId;
      }

      id = R.id.divBlockUser;
      View divBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (divBlockUser == null) {
        break missingId;
      }

      id = R.id.divCountry;
      View divCountry = ViewBindings.findChildViewById(rootView, id);
      if (divCountry == null) {
        break missingId;
      }

      id = R.id.divGender;
      View divGender = ViewBindings.findChildViewById(rootView, id);
      if (divGender == null) {
        break missingId;
      }

      id = R.id.divLanguage;
      View divLanguage = ViewBindings.findChildViewById(rootView, id);
      if (divLanguage == null) {
        break missingId;
      }

      id = R.id.divLocation;
      View divLocation = ViewBindings.findChildViewById(rootView, id);
      if (divLocation == null) {
        break missingId;
      }

      id = R.id.divMobile;
      View divMobile = ViewBindings.findChildViewById(rootView, id);
      if (divMobile == null) {
        break missingId;
      }

      id = R.id.divVipStatus;
      View divVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (divVipStatus == null) {
        break missingId;
      }

      id = R.id.dotUserMoodColor;
      View dotUserMoodColor = ViewBindings.findChildViewById(rootView, id);
      if (dotUserMoodColor == null) {
        break missingId;
      }

      id = R.id.ivActionChatIcon;
      ImageView ivActionChatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActionChatIcon == null) {
        break missingId;
      }

      id = R.id.ivActionProfileIcon;
      ImageView ivActionProfileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActionProfileIcon == null) {
        break missingId;
      }

      id = R.id.ivMediaChevron;
      ImageView ivMediaChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMediaChevron == null) {
        break missingId;
      }

      id = R.id.ivUserProfileAvatar;
      ImageView ivUserProfileAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileAvatar == null) {
        break missingId;
      }

      id = R.id.layoutActionsPrivacyHeader;
      LinearLayout layoutActionsPrivacyHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionsPrivacyHeader == null) {
        break missingId;
      }

      id = R.id.layoutAiCustomizationSuite;
      LinearLayout layoutAiCustomizationSuite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAiCustomizationSuite == null) {
        break missingId;
      }

      id = R.id.layoutAvatarContainer;
      FrameLayout layoutAvatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarContainer == null) {
        break missingId;
      }

      id = R.id.layoutHumanProfileSections;
      LinearLayout layoutHumanProfileSections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHumanProfileSections == null) {
        break missingId;
      }

      id = R.id.layoutMediaDocsHeader;
      RelativeLayout layoutMediaDocsHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaDocsHeader == null) {
        break missingId;
      }

      id = R.id.layoutQuickActions;
      LinearLayout layoutQuickActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickActions == null) {
        break missingId;
      }

      id = R.id.layoutTimelineClick;
      LinearLayout layoutTimelineClick = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineClick == null) {
        break missingId;
      }

      id = R.id.layoutUserProfileMood;
      LinearLayout layoutUserProfileMood = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfileMood == null) {
        break missingId;
      }

      id = R.id.rowBirthday;
      LinearLayout rowBirthday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowBirthday == null) {
        break missingId;
      }

      id = R.id.rowCountry;
      LinearLayout rowCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowCountry == null) {
        break missingId;
      }

      id = R.id.rowGender;
      LinearLayout rowGender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowGender == null) {
        break missingId;
      }

      id = R.id.rowJoined;
      LinearLayout rowJoined = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowJoined == null) {
        break missingId;
      }

      id = R.id.rowLanguage;
      LinearLayout rowLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLanguage == null) {
        break missingId;
      }

      id = R.id.rowLocation;
      LinearLayout rowLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLocation == null) {
        break missingId;
      }

      id = R.id.rowMobile;
      LinearLayout rowMobile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowMobile == null) {
        break missingId;
      }

      id = R.id.rowVipStatus;
      LinearLayout rowVipStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowVipStatus == null) {
        break missingId;
      }

      // Each lookup starts again from rootView. A view nested inside an earlier bound view is
      // still found, and the order of lookups decides only which missing id gets reported first.
      id = R.id.rvSharedMediaPreviews;
      RecyclerView rvSharedMediaPreviews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSharedMediaPreviews == null) {
        break missingId;
      }

      id = R.id.shimmerBio;
      ShimmerFrameLayout shimmerBio = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerBio == null) {
        break missingId;
      }

      id = R.id.shimmerMediaCount;
      ShimmerFrameLayout shimmerMediaCount = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerMediaCount == null) {
        break missingId;
      }

      id = R.id.shimmerMediaPreviews;
      ShimmerFrameLayout shimmerMediaPreviews = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerMediaPreviews == null) {
        break missingId;
      }

      id = R.id.shimmerPersonalDetails;
      ShimmerFrameLayout shimmerPersonalDetails = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerPersonalDetails == null) {
        break missingId;
      }

      id = R.id.toolbarContactInfo;
      MaterialToolbar toolbarContactInfo = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactInfo == null) {
        break missingId;
      }

      id = R.id.tvActionChatText;
      TextView tvActionChatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionChatText == null) {
        break missingId;
      }

      id = R.id.tvActionProfileText;
      TextView tvActionProfileText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionProfileText == null) {
        break missingId;
      }

      id = R.id.tvBirthdayValue;
      TextView tvBirthdayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      TextView tvCountryValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvGenderValue;
      TextView tvGenderValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tvHeaderMedia;
      TextView tvHeaderMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMedia == null) {
        break missingId;
      }

      id = R.id.tvJoinedValue;
      TextView tvJoinedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedValue == null) {
        break missingId;
      }

      id = R.id.tvLanguageValue;
      TextView tvLanguageValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageValue == null) {
        break missingId;
      }

      id = R.id.tvLocationValue;
      TextView tvLocationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tvMobileValue;
      TextView tvMobileValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileValue == null) {
        break missingId;
      }

      id = R.id.tvNoSharedMedia;
      TextView tvNoSharedMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoSharedMedia == null) {
        break missingId;
      }

      id = R.id.tvSharedMediaCount;
      TextView tvSharedMediaCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharedMediaCount == null) {
        break missingId;
      }

      id = R.id.tvTimelineSummaryPreview;
      TextView tvTimelineSummaryPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineSummaryPreview == null) {
        break missingId;
      }

      id = R.id.tvUserProfileBio;
      TextView tvUserProfileBio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileBio == null) {
        break missingId;
      }

      id = R.id.tvUserProfileFullName;
      TextView tvUserProfileFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileFullName == null) {
        break missingId;
      }

      id = R.id.tvUserProfileInitial;
      TextView tvUserProfileInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileInitial == null) {
        break missingId;
      }

      id = R.id.tvUserProfileMoodEmoji;
      TextView tvUserProfileMoodEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileMoodEmoji == null) {
        break missingId;
      }

      id = R.id.tvUserProfileMoodText;
      TextView tvUserProfileMoodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileMoodText == null) {
        break missingId;
      }

      id = R.id.tvUserProfilePresence;
      TextView tvUserProfilePresence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfilePresence == null) {
        break missingId;
      }

      id = R.id.tvUserProfileSocial;
      TextView tvUserProfileSocial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileSocial == null) {
        break missingId;
      }

      id = R.id.tvUserProfileUsername;
      TextView tvUserProfileUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileUsername == null) {
        break missingId;
      }

      id = R.id.tvUserProfileVipTag;
      // The layout element must be a ShinyTextView here. A plain TextView with this id makes the
      // cast throw ClassCastException before the null check runs.
      ShinyTextView tvUserProfileVipTag = (ShinyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileVipTag == null) {
        break missingId;
      }

      id = R.id.tvUserProfileWeather;
      TextView tvUserProfileWeather = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileWeather == null) {
        break missingId;
      }

      id = R.id.tvVipStatusValue;
      TextView tvVipStatusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatusValue == null) {
        break missingId;
      }

      id = R.id.viewOnlineDot;
      // This is the last lookup. Reaching the return below means every local view is non-null.
      View viewOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineDot == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Many of them share the TextView,
      // LinearLayout or View type, so a swapped pair would compile and put the wrong view in a
      // field. The root is cast only here, after all lookups, so a ViewGroup root of the wrong
      // type is caught only once every id has been found.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView,
          ambientUserProfileParticlesView, appBarLayout, btnActionChat, btnActionViewProfile,
          btnBlockUser, btnClearChatHistory, btnProfileClose, cardMediaDocs, cardOpenAiSettings,
          cardRelationshipTimeline, cardUserProfileAbout, divBirthday, divBlockUser, divCountry,
          divGender, divLanguage, divLocation, divMobile, divVipStatus, dotUserMoodColor,
          ivActionChatIcon, ivActionProfileIcon, ivMediaChevron, ivUserProfileAvatar,
          layoutActionsPrivacyHeader, layoutAiCustomizationSuite, layoutAvatarContainer,
          layoutHumanProfileSections, layoutMediaDocsHeader, layoutQuickActions, layoutTimelineClick,
          layoutUserProfileMood, rowBirthday, rowCountry, rowGender, rowJoined, rowLanguage,
          rowLocation, rowMobile, rowVipStatus, rvSharedMediaPreviews, shimmerBio,
          shimmerMediaCount, shimmerMediaPreviews, shimmerPersonalDetails, toolbarContactInfo,
          tvActionChatText, tvActionProfileText, tvBirthdayValue, tvCountryValue, tvGenderValue,
          tvHeaderMedia, tvJoinedValue, tvLanguageValue, tvLocationValue, tvMobileValue,
          tvNoSharedMedia, tvSharedMediaCount, tvTimelineSummaryPreview, tvUserProfileBio,
          tvUserProfileFullName, tvUserProfileInitial, tvUserProfileMoodEmoji,
          tvUserProfileMoodText, tvUserProfilePresence, tvUserProfileSocial, tvUserProfileUsername,
          tvUserProfileVipTag, tvUserProfileWeather, tvVipStatusValue, viewOnlineDot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message is the fixed prefix followed by a name ending in id/
    // and the missing view's entry, for example id/divGender.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if throwNullPointer returns normally. A caller that treats the result as
    // non-null would then receive null here.
    return null;
  }
}
