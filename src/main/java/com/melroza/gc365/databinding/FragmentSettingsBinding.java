/*
 * Binds the views of the fragment_settings layout to typed final fields, so callers reach each
 * view without their own lookups or casts. Both inflate overloads inflate the layout and end in
 * bind, and bind can also be handed a root that was inflated elsewhere. bind looks up every id in
 * alphabetical order of the field names. It stops at the first id it cannot find and throws a
 * NullPointerException that names it, so a binding object only exists when every field holds a
 * non-null view. The private constructor copies those views into fields, and getRoot returns the
 * FrameLayout they were found under.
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
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;
import com.melroza.gc365.ui.views.LockableScrollView;

/**
 * Holds the views of fragment_settings: the main settings menu and its sub-pages in
 * viewFlipperSettings, over the ambient particles view, under a FrameLayout root.
 */
public final class FragmentSettingsBinding {
  /**
   * The view handed to bind, cast to FrameLayout there; it is private and read only through
   * getRoot. Every public field was found among its descendants, so the fields belong to this one
   * hierarchy: inflating the layout again gives new views and needs a new binding, and a binding
   * kept after its root is dropped still points at the old views.
   */
  private final FrameLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor from a view that bind has
   * already checked for null, so code holding a binding can use them without null checks. Fields,
   * constructor parameters and bind's lookups all follow the same alphabetical order by name,
   * which keeps the lists comparable when one changes. This first field is typed as the app's own
   * AmbientParticlesView, so its own members are callable without a cast.
   */
  public final AmbientParticlesView ambientSettingsParticlesView;

  /**
   * Declared as TextView even though named like a button, so only TextView and View methods such
   * as setOnClickListener are reachable through this field without a cast.
   */
  public final TextView btnCopyRowWebUrl;

  public final TextView btnCopySupportAddress;

  public final TextView btnCopySupportPhoneSettings;

  public final TextView btnCopySupportWebsite;

  public final TextView btnCopySupportWhatsapp;

  /**
   * bind requires the view under R.id.btnDeleteAccount to be an AppCompatButton or a subclass of
   * it; a plain framework Button with this id would make bind throw ClassCastException rather than
   * the missing-view NullPointerException.
   */
  public final AppCompatButton btnDeleteAccount;

  /**
   * Same type rule as btnDeleteAccount: bind fails with ClassCastException if R.id.btnLogout names
   * a view that is not an AppCompatButton.
   */
  public final AppCompatButton btnLogout;

  public final TextView btnOpenEditProfile;

  public final AppCompatButton btnResetAiContext;

  /**
   * Typed as MaterialCardView, so card-specific calls such as setChecked or setStrokeColor are
   * available directly; the view under R.id.cardAdminConsole must be that class or a subclass.
   */
  public final MaterialCardView cardAdminConsole;

  /**
   * One of seven cardNav fields; the binding attaches no listeners to any of them, so whatever
   * happens on a tap comes from code outside this class that reads these fields.
   */
  public final MaterialCardView cardNavAbout;

  public final MaterialCardView cardNavAiSettings;

  public final MaterialCardView cardNavAppearance;

  public final MaterialCardView cardNavCallsAndSounds;

  public final MaterialCardView cardNavHelp;

  public final MaterialCardView cardNavPrivacySecurity;

  public final MaterialCardView cardNavStorageDownloads;

  public final MaterialCardView cardProfileSummary;

  /**
   * Chip-named views are declared as TextView, so the binding promises only TextView behaviour;
   * any richer type the layout uses has to be reached with an explicit cast.
   */
  public final TextView chipCallGenderFemale;

  public final TextView chipCallGenderMale;

  public final TextView chipCallLangAskEveryTime;

  /**
   * Declared as EditText, so its current contents are read through getText(), which returns an
   * Editable rather than a String.
   */
  public final EditText etSearchCallLang;

  /**
   * headerAdminConsole, rowAdminConsole, cardAdminConsole and tvHeaderAdminConsole are four
   * separate views; the binding keeps no link between them, so changing the visibility of one
   * leaves the others as they are.
   */
  public final LinearLayout headerAdminConsole;

  public final ImageView ivSettingsAvatar;

  /**
   * Declared as LinearLayout; the binding only hands over the container and never adds or removes
   * children, so its contents are whatever the layout and outside code put there.
   */
  public final LinearLayout layoutCallLanguagesGrid;

  public final LinearLayout rowAdminConsole;

  /**
   * A row and the switch with the matching name, such as rowAmbientParticles and
   * switchAmbientParticles, are bound as unrelated views; a click on the row does not toggle the
   * switch unless outside code wires that up.
   */
  public final LinearLayout rowAmbientParticles;

  public final LinearLayout rowAppLock;

  public final LinearLayout rowAuditionSounds;

  public final LinearLayout rowBlockedUsers;

  public final LinearLayout rowChangeEmail;

  public final LinearLayout rowChangeMobile;

  public final LinearLayout rowClearCache;

  public final LinearLayout rowHiddenPosts;

  /**
   * Like the other row fields, a LinearLayout container; clicks on it and on switchHideLastSeen
   * reach separate listeners, if any are set at all.
   */
  public final LinearLayout rowHideLastSeen;

  public final LinearLayout rowMutedUsers;

  public final LinearLayout rowPersonalChatNotifications;

  /**
   * rowPreferredLanguage and tvActiveLanguage are separate fields; nothing in the binding keeps
   * the shown language text in step with anything.
   */
  public final LinearLayout rowPreferredLanguage;

  public final LinearLayout rowResetPassword;

  public final LinearLayout rowSavedPosts;

  public final LinearLayout rowShareApp;

  public final LinearLayout rowShowCitySettings;

  public final LinearLayout rowShowDobSettings;

  public final LinearLayout rowShowPhoneSettings;

  public final LinearLayout rowSquadChatNotifications;

  public final LinearLayout rowStarredMessages;

  public final LinearLayout rowSupportAddress;

  public final LinearLayout rowSupportDesk;

  public final LinearLayout rowSupportEmail;

  public final LinearLayout rowSupportWebsite;

  public final LinearLayout rowSupportWhatsapp;

  public final LinearLayout rowThemeChooser;

  public final LinearLayout rowTierLimits;

  public final LinearLayout rowVideoQuality;

  public final LinearLayout rowVipAppIcon;

  public final LinearLayout rowVipStudio;

  public final LinearLayout rowVipTheme;

  /**
   * Typed as the app's own LockableScrollView rather than ScrollView, so members declared in that
   * class are callable here; bind throws ClassCastException if R.id.scrollMainSettings names a
   * view of another class.
   */
  public final LockableScrollView scrollMainSettings;

  /**
   * MaterialSwitch is checkable; the binding sets no listener and no checked state, so each switch
   * shows the value from the layout until outside code changes it.
   */
  public final MaterialSwitch switchAmbientParticles;

  public final MaterialSwitch switchCallNoiseReduction;

  public final MaterialSwitch switchHideLastSeen;

  public final MaterialSwitch switchShowCitySettings;

  public final MaterialSwitch switchShowDobSettings;

  public final MaterialSwitch switchShowPhoneSettings;

  public final MaterialSwitch switchSoundEffects;

  /**
   * The tv fields are plain TextViews with no text set by the binding; what they show comes from
   * the layout until other code calls setText.
   */
  public final TextView tvActiveLanguage;

  public final TextView tvActiveThemeMode;

  public final TextView tvActiveVideoQuality;

  public final TextView tvActiveVipAppIcon;

  public final TextView tvActiveVipTheme;

  public final TextView tvAdminConsoleAction;

  public final TextView tvAppLockConfigureAction;

  /**
   * Status text only; the binding reads no app lock state and writes none.
   */
  public final TextView tvAppLockStatus;

  public final TextView tvAppVersionLatest;

  public final TextView tvAuditionTest;

  public final TextView tvBlockedUsersAction;

  public final TextView tvChangeEmailAction;

  public final TextView tvClearCacheAction;

  /**
   * Separate from tvClearCacheAction and rowClearCache; updating the subtitle text does not touch
   * the row or the action view.
   */
  public final TextView tvClearCacheSubtitle;

  public final TextView tvHeaderAdminConsole;

  public final TextView tvHeaderAiCalls;

  public final TextView tvHeaderAiMemory;

  public final TextView tvHeaderAiSkills;

  public final TextView tvHeaderAppearance;

  public final TextView tvHeaderCalls;

  public final TextView tvHeaderFeatures;

  public final TextView tvHeaderHelp;

  public final TextView tvHeaderLegal;

  public final TextView tvHeaderNotifications;

  public final TextView tvHeaderPrivacy;

  public final TextView tvHeaderSounds;

  public final TextView tvHiddenPostsAction;

  public final TextView tvLegalAbout;

  public final TextView tvLegalContact;

  public final TextView tvLegalPrivacy;

  public final TextView tvLegalRefund;

  public final TextView tvLegalTerms;

  public final TextView tvMutedUsersAction;

  public final TextView tvPersonalChatNotifDesc;

  public final TextView tvPersonalChatNotifMode;

  public final TextView tvResetPasswordAction;

  public final TextView tvSavedPostsAction;

  /**
   * Bound alongside ivSettingsAvatar as a separate view; the binding sets neither, so which of the
   * two shows is left to outside code through their visibility.
   */
  public final TextView tvSettingsAvatarInitial;

  public final TextView tvSettingsDob;

  public final TextView tvSettingsFullName;

  public final TextView tvSettingsJoined;

  public final TextView tvSettingsLocation;

  public final TextView tvSettingsUsername;

  public final TextView tvSettingsVipStatusBadge;

  public final TextView tvShareAppAction;

  public final TextView tvSquadChatNotifDesc;

  public final TextView tvSquadChatNotifMode;

  public final TextView tvStarredMessagesAction;

  public final TextView tvStorageDownloadsSubtitle;

  public final TextView tvTierLimitsBadge;

  public final TextView tvVipThemeSubtitle;

  public final TextView tvWebChatUrl;

  /**
   * A ViewFlipper shows one child at a time, chosen by its displayed-child index, which the
   * binding never sets. Lookups by id ignore visibility, so bind also finds views inside children
   * that are not showing, and fields for pages that are currently hidden are still non-null.
   */
  public final ViewFlipper viewFlipperSettings;

  /**
   * Private, so bind is the only way to build a binding; it takes the root first and then every
   * view in field order, and performs no checks of its own, relying on bind to have rejected
   * nulls.
   */
  private FragmentSettingsBinding(FrameLayout rootView,
      AmbientParticlesView ambientSettingsParticlesView,
      TextView btnCopyRowWebUrl,
      TextView btnCopySupportAddress,
      TextView btnCopySupportPhoneSettings,
      TextView btnCopySupportWebsite,
      TextView btnCopySupportWhatsapp,
      AppCompatButton btnDeleteAccount,
      AppCompatButton btnLogout,
      TextView btnOpenEditProfile,
      AppCompatButton btnResetAiContext,
      MaterialCardView cardAdminConsole,
      MaterialCardView cardNavAbout,
      MaterialCardView cardNavAiSettings,
      MaterialCardView cardNavAppearance,
      MaterialCardView cardNavCallsAndSounds,
      MaterialCardView cardNavHelp,
      MaterialCardView cardNavPrivacySecurity,
      MaterialCardView cardNavStorageDownloads,
      MaterialCardView cardProfileSummary,
      TextView chipCallGenderFemale,
      TextView chipCallGenderMale,
      TextView chipCallLangAskEveryTime,
      EditText etSearchCallLang,
      LinearLayout headerAdminConsole,
      ImageView ivSettingsAvatar,
      LinearLayout layoutCallLanguagesGrid,
      LinearLayout rowAdminConsole,
      LinearLayout rowAmbientParticles,
      LinearLayout rowAppLock,
      LinearLayout rowAuditionSounds,
      LinearLayout rowBlockedUsers,
      LinearLayout rowChangeEmail,
      LinearLayout rowChangeMobile,
      LinearLayout rowClearCache,
      LinearLayout rowHiddenPosts,
      LinearLayout rowHideLastSeen,
      LinearLayout rowMutedUsers,
      LinearLayout rowPersonalChatNotifications,
      LinearLayout rowPreferredLanguage,
      LinearLayout rowResetPassword,
      LinearLayout rowSavedPosts,
      LinearLayout rowShareApp,
      LinearLayout rowShowCitySettings,
      LinearLayout rowShowDobSettings,
      LinearLayout rowShowPhoneSettings,
      LinearLayout rowSquadChatNotifications,
      LinearLayout rowStarredMessages,
      LinearLayout rowSupportAddress,
      LinearLayout rowSupportDesk,
      LinearLayout rowSupportEmail,
      LinearLayout rowSupportWebsite,
      LinearLayout rowSupportWhatsapp,
      LinearLayout rowThemeChooser,
      LinearLayout rowTierLimits,
      LinearLayout rowVideoQuality,
      LinearLayout rowVipAppIcon,
      LinearLayout rowVipStudio,
      LinearLayout rowVipTheme,
      LockableScrollView scrollMainSettings,
      MaterialSwitch switchAmbientParticles,
      MaterialSwitch switchCallNoiseReduction,
      MaterialSwitch switchHideLastSeen,
      MaterialSwitch switchShowCitySettings,
      MaterialSwitch switchShowDobSettings,
      MaterialSwitch switchShowPhoneSettings,
      MaterialSwitch switchSoundEffects,
      TextView tvActiveLanguage,
      TextView tvActiveThemeMode,
      TextView tvActiveVideoQuality,
      TextView tvActiveVipAppIcon,
      TextView tvActiveVipTheme,
      TextView tvAdminConsoleAction,
      TextView tvAppLockConfigureAction,
      TextView tvAppLockStatus,
      TextView tvAppVersionLatest,
      TextView tvAuditionTest,
      TextView tvBlockedUsersAction,
      TextView tvChangeEmailAction,
      TextView tvClearCacheAction,
      TextView tvClearCacheSubtitle,
      TextView tvHeaderAdminConsole,
      TextView tvHeaderAiCalls,
      TextView tvHeaderAiMemory,
      TextView tvHeaderAiSkills,
      TextView tvHeaderAppearance,
      TextView tvHeaderCalls,
      TextView tvHeaderFeatures,
      TextView tvHeaderHelp,
      TextView tvHeaderLegal,
      TextView tvHeaderNotifications,
      TextView tvHeaderPrivacy,
      TextView tvHeaderSounds,
      TextView tvHiddenPostsAction,
      TextView tvLegalAbout,
      TextView tvLegalContact,
      TextView tvLegalPrivacy,
      TextView tvLegalRefund,
      TextView tvLegalTerms,
      TextView tvMutedUsersAction,
      TextView tvPersonalChatNotifDesc,
      TextView tvPersonalChatNotifMode,
      TextView tvResetPasswordAction,
      TextView tvSavedPostsAction,
      TextView tvSettingsAvatarInitial,
      TextView tvSettingsDob,
      TextView tvSettingsFullName,
      TextView tvSettingsJoined,
      TextView tvSettingsLocation,
      TextView tvSettingsUsername,
      TextView tvSettingsVipStatusBadge,
      TextView tvShareAppAction,
      TextView tvSquadChatNotifDesc,
      TextView tvSquadChatNotifMode,
      TextView tvStarredMessagesAction,
      TextView tvStorageDownloadsSubtitle,
      TextView tvTierLimitsBadge,
      TextView tvVipThemeSubtitle,
      TextView tvWebChatUrl,
      ViewFlipper viewFlipperSettings) {
    // Plain reference copies with no side effects on the views; the order of these assignments
    // does not matter, only that each parameter reaches the field of the same name.
    this.rootView = rootView;
    this.ambientSettingsParticlesView = ambientSettingsParticlesView;
    this.btnCopyRowWebUrl = btnCopyRowWebUrl;
    this.btnCopySupportAddress = btnCopySupportAddress;
    this.btnCopySupportPhoneSettings = btnCopySupportPhoneSettings;
    this.btnCopySupportWebsite = btnCopySupportWebsite;
    this.btnCopySupportWhatsapp = btnCopySupportWhatsapp;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.btnOpenEditProfile = btnOpenEditProfile;
    this.btnResetAiContext = btnResetAiContext;
    this.cardAdminConsole = cardAdminConsole;
    this.cardNavAbout = cardNavAbout;
    this.cardNavAiSettings = cardNavAiSettings;
    this.cardNavAppearance = cardNavAppearance;
    this.cardNavCallsAndSounds = cardNavCallsAndSounds;
    this.cardNavHelp = cardNavHelp;
    this.cardNavPrivacySecurity = cardNavPrivacySecurity;
    this.cardNavStorageDownloads = cardNavStorageDownloads;
    this.cardProfileSummary = cardProfileSummary;
    this.chipCallGenderFemale = chipCallGenderFemale;
    this.chipCallGenderMale = chipCallGenderMale;
    this.chipCallLangAskEveryTime = chipCallLangAskEveryTime;
    this.etSearchCallLang = etSearchCallLang;
    this.headerAdminConsole = headerAdminConsole;
    this.ivSettingsAvatar = ivSettingsAvatar;
    this.layoutCallLanguagesGrid = layoutCallLanguagesGrid;
    this.rowAdminConsole = rowAdminConsole;
    this.rowAmbientParticles = rowAmbientParticles;
    this.rowAppLock = rowAppLock;
    this.rowAuditionSounds = rowAuditionSounds;
    this.rowBlockedUsers = rowBlockedUsers;
    this.rowChangeEmail = rowChangeEmail;
    this.rowChangeMobile = rowChangeMobile;
    this.rowClearCache = rowClearCache;
    this.rowHiddenPosts = rowHiddenPosts;
    this.rowHideLastSeen = rowHideLastSeen;
    this.rowMutedUsers = rowMutedUsers;
    this.rowPersonalChatNotifications = rowPersonalChatNotifications;
    this.rowPreferredLanguage = rowPreferredLanguage;
    this.rowResetPassword = rowResetPassword;
    this.rowSavedPosts = rowSavedPosts;
    this.rowShareApp = rowShareApp;
    this.rowShowCitySettings = rowShowCitySettings;
    this.rowShowDobSettings = rowShowDobSettings;
    this.rowShowPhoneSettings = rowShowPhoneSettings;
    this.rowSquadChatNotifications = rowSquadChatNotifications;
    this.rowStarredMessages = rowStarredMessages;
    this.rowSupportAddress = rowSupportAddress;
    this.rowSupportDesk = rowSupportDesk;
    this.rowSupportEmail = rowSupportEmail;
    this.rowSupportWebsite = rowSupportWebsite;
    this.rowSupportWhatsapp = rowSupportWhatsapp;
    this.rowThemeChooser = rowThemeChooser;
    this.rowTierLimits = rowTierLimits;
    this.rowVideoQuality = rowVideoQuality;
    this.rowVipAppIcon = rowVipAppIcon;
    this.rowVipStudio = rowVipStudio;
    this.rowVipTheme = rowVipTheme;
    this.scrollMainSettings = scrollMainSettings;
    this.switchAmbientParticles = switchAmbientParticles;
    this.switchCallNoiseReduction = switchCallNoiseReduction;
    this.switchHideLastSeen = switchHideLastSeen;
    this.switchShowCitySettings = switchShowCitySettings;
    this.switchShowDobSettings = switchShowDobSettings;
    this.switchShowPhoneSettings = switchShowPhoneSettings;
    this.switchSoundEffects = switchSoundEffects;
    this.tvActiveLanguage = tvActiveLanguage;
    this.tvActiveThemeMode = tvActiveThemeMode;
    this.tvActiveVideoQuality = tvActiveVideoQuality;
    this.tvActiveVipAppIcon = tvActiveVipAppIcon;
    this.tvActiveVipTheme = tvActiveVipTheme;
    this.tvAdminConsoleAction = tvAdminConsoleAction;
    this.tvAppLockConfigureAction = tvAppLockConfigureAction;
    this.tvAppLockStatus = tvAppLockStatus;
    this.tvAppVersionLatest = tvAppVersionLatest;
    this.tvAuditionTest = tvAuditionTest;
    this.tvBlockedUsersAction = tvBlockedUsersAction;
    this.tvChangeEmailAction = tvChangeEmailAction;
    this.tvClearCacheAction = tvClearCacheAction;
    this.tvClearCacheSubtitle = tvClearCacheSubtitle;
    this.tvHeaderAdminConsole = tvHeaderAdminConsole;
    this.tvHeaderAiCalls = tvHeaderAiCalls;
    this.tvHeaderAiMemory = tvHeaderAiMemory;
    this.tvHeaderAiSkills = tvHeaderAiSkills;
    this.tvHeaderAppearance = tvHeaderAppearance;
    this.tvHeaderCalls = tvHeaderCalls;
    this.tvHeaderFeatures = tvHeaderFeatures;
    this.tvHeaderHelp = tvHeaderHelp;
    this.tvHeaderLegal = tvHeaderLegal;
    this.tvHeaderNotifications = tvHeaderNotifications;
    this.tvHeaderPrivacy = tvHeaderPrivacy;
    this.tvHeaderSounds = tvHeaderSounds;
    this.tvHiddenPostsAction = tvHiddenPostsAction;
    this.tvLegalAbout = tvLegalAbout;
    this.tvLegalContact = tvLegalContact;
    this.tvLegalPrivacy = tvLegalPrivacy;
    this.tvLegalRefund = tvLegalRefund;
    this.tvLegalTerms = tvLegalTerms;
    this.tvMutedUsersAction = tvMutedUsersAction;
    this.tvPersonalChatNotifDesc = tvPersonalChatNotifDesc;
    this.tvPersonalChatNotifMode = tvPersonalChatNotifMode;
    this.tvResetPasswordAction = tvResetPasswordAction;
    this.tvSavedPostsAction = tvSavedPostsAction;
    this.tvSettingsAvatarInitial = tvSettingsAvatarInitial;
    this.tvSettingsDob = tvSettingsDob;
    this.tvSettingsFullName = tvSettingsFullName;
    this.tvSettingsJoined = tvSettingsJoined;
    this.tvSettingsLocation = tvSettingsLocation;
    this.tvSettingsUsername = tvSettingsUsername;
    this.tvSettingsVipStatusBadge = tvSettingsVipStatusBadge;
    this.tvShareAppAction = tvShareAppAction;
    this.tvSquadChatNotifDesc = tvSquadChatNotifDesc;
    this.tvSquadChatNotifMode = tvSquadChatNotifMode;
    this.tvStarredMessagesAction = tvStarredMessagesAction;
    this.tvStorageDownloadsSubtitle = tvStorageDownloadsSubtitle;
    this.tvTierLimitsBadge = tvTierLimitsBadge;
    this.tvVipThemeSubtitle = tvVipThemeSubtitle;
    this.tvWebChatUrl = tvWebChatUrl;
    // A view added to the layout needs a field, a parameter, an assignment here, a lookup in bind
    // and an argument in the constructor call, all in the same position, or the views end up in
    // the wrong fields.
    this.viewFlipperSettings = viewFlipperSettings;
  }

  /**
   * Returns the same FrameLayout on every call; after the one-argument inflate it has no parent,
   * so the caller must add it to a hierarchy before it can be shown.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view returned by getRoot is detached, and the layout_
   * attributes on the layout's root element are dropped because LayoutInflater has no parent to
   * build LayoutParams from.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to turn the root element's layout_ attributes
   * into LayoutParams of the parent's kind; whether the new view is also added to it depends only
   * on attachToParent.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the new view, and bind would then search the parent and try to cast it to
    // FrameLayout. Adding the view by hand below keeps the return value pointing at the new root
    // either way.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException; addView
    // appends the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, but its lookups only search beneath root, so adding root to
    // parent does not change which views are found.
    return bind(root);
  }

  /**
   * Builds a binding from any inflated copy of fragment_settings. Example: if the layout lacked
   * R.id.btnLogout, the lookups from ambientSettingsParticlesView through btnDeleteAccount would
   * succeed, the btnLogout lookup would return null, control would leave the block, and the
   * exception message would end in id/btnLogout, in the package:type/entry form that
   * getResourceName returns. Lookups after that point are never tried, so adding the missing view
   * may reveal the next missing id on the following run.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    // id always names the view being looked up, so the error names the first missing one.
    int id;
    // break missingId jumps past the whole block to the throw below; the only normal exit is the
    // return at the end of the block, so reaching the throw always means a lookup returned null.
    missingId: {
      id = R.id.ambientSettingsParticlesView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id. Its generic result is cast to the
      // local's declared type on assignment, so a view of the wrong class throws
      // ClassCastException here instead of reaching the null check. If two views share an id, the
      // first one found in depth-first order is used.
      AmbientParticlesView ambientSettingsParticlesView = ViewBindings.findChildViewById(rootView, id);
      if (ambientSettingsParticlesView == null) {
        break missingId;
      }

      id = R.id.btnCopyRowWebUrl;
      // Each lookup starts a new walk of the view tree from rootView, so bind performs more than a
      // hundred searches; call it once per inflated root and keep the binding rather than binding
      // again.
      TextView btnCopyRowWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRowWebUrl == null) {
        break missingId;
      }

      id = R.id.btnCopySupportAddress;
      TextView btnCopySupportAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySupportAddress == null) {
        break missingId;
      }

      id = R.id.btnCopySupportPhoneSettings;
      TextView btnCopySupportPhoneSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySupportPhoneSettings == null) {
        break missingId;
      }

      id = R.id.btnCopySupportWebsite;
      TextView btnCopySupportWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySupportWebsite == null) {
        break missingId;
      }

      id = R.id.btnCopySupportWhatsapp;
      TextView btnCopySupportWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySupportWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      // First AppCompatButton lookup; a view of another class under this id fails the implicit
      // cast before the null check runs.
      AppCompatButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnOpenEditProfile;
      TextView btnOpenEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEditProfile == null) {
        break missingId;
      }

      id = R.id.btnResetAiContext;
      AppCompatButton btnResetAiContext = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAiContext == null) {
        break missingId;
      }

      id = R.id.cardAdminConsole;
      // From here through cardProfileSummary the views must be MaterialCardView instances; any
      // View that is not one makes its assignment throw.
      MaterialCardView cardAdminConsole = ViewBindings.findChildViewById(rootView, id);
      if (cardAdminConsole == null) {
        break missingId;
      }

      id = R.id.cardNavAbout;
      MaterialCardView cardNavAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardNavAbout == null) {
        break missingId;
      }

      id = R.id.cardNavAiSettings;
      MaterialCardView cardNavAiSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardNavAiSettings == null) {
        break missingId;
      }

      id = R.id.cardNavAppearance;
      MaterialCardView cardNavAppearance = ViewBindings.findChildViewById(rootView, id);
      if (cardNavAppearance == null) {
        break missingId;
      }

      id = R.id.cardNavCallsAndSounds;
      MaterialCardView cardNavCallsAndSounds = ViewBindings.findChildViewById(rootView, id);
      if (cardNavCallsAndSounds == null) {
        break missingId;
      }

      id = R.id.cardNavHelp;
      MaterialCardView cardNavHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardNavHelp == null) {
        break missingId;
      }

      id = R.id.cardNavPrivacySecurity;
      MaterialCardView cardNavPrivacySecurity = ViewBindings.findChildViewById(rootView, id);
      if (cardNavPrivacySecurity == null) {
        break missingId;
      }

      id = R.id.cardNavStorageDownloads;
      MaterialCardView cardNavStorageDownloads = ViewBindings.findChildViewById(rootView, id);
      if (cardNavStorageDownloads == null) {
        break missingId;
      }

      id = R.id.cardProfileSummary;
      MaterialCardView cardProfileSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileSummary == null) {
        break missingId;
      }

      id = R.id.chipCallGenderFemale;
      // These chip ids need only be TextViews, so any TextView subclass in the layout passes this
      // lookup.
      TextView chipCallGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (chipCallGenderFemale == null) {
        break missingId;
      }

      id = R.id.chipCallGenderMale;
      TextView chipCallGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (chipCallGenderMale == null) {
        break missingId;
      }

      id = R.id.chipCallLangAskEveryTime;
      TextView chipCallLangAskEveryTime = ViewBindings.findChildViewById(rootView, id);
      if (chipCallLangAskEveryTime == null) {
        break missingId;
      }

      id = R.id.etSearchCallLang;
      // Must be an EditText or a subclass; a plain TextView with this id would fail the cast here.
      EditText etSearchCallLang = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCallLang == null) {
        break missingId;
      }

      id = R.id.headerAdminConsole;
      // The admin header is looked up like every other view, so the layout must contain it even
      // where it is never shown; hiding it in the layout is fine, removing it makes bind throw.
      LinearLayout headerAdminConsole = ViewBindings.findChildViewById(rootView, id);
      if (headerAdminConsole == null) {
        break missingId;
      }

      id = R.id.ivSettingsAvatar;
      // The only ImageView lookup; an AppCompatImageView or other ImageView subclass in the layout
      // also passes.
      ImageView ivSettingsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsAvatar == null) {
        break missingId;
      }

      id = R.id.layoutCallLanguagesGrid;
      LinearLayout layoutCallLanguagesGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallLanguagesGrid == null) {
        break missingId;
      }

      id = R.id.rowAdminConsole;
      // The long run of row lookups all require LinearLayout; changing a row's container to
      // another ViewGroup such as FrameLayout would make bind throw for that id.
      LinearLayout rowAdminConsole = ViewBindings.findChildViewById(rootView, id);
      if (rowAdminConsole == null) {
        break missingId;
      }

      id = R.id.rowAmbientParticles;
      LinearLayout rowAmbientParticles = ViewBindings.findChildViewById(rootView, id);
      if (rowAmbientParticles == null) {
        break missingId;
      }

      id = R.id.rowAppLock;
      LinearLayout rowAppLock = ViewBindings.findChildViewById(rootView, id);
      if (rowAppLock == null) {
        break missingId;
      }

      id = R.id.rowAuditionSounds;
      LinearLayout rowAuditionSounds = ViewBindings.findChildViewById(rootView, id);
      if (rowAuditionSounds == null) {
        break missingId;
      }

      id = R.id.rowBlockedUsers;
      LinearLayout rowBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (rowBlockedUsers == null) {
        break missingId;
      }

      id = R.id.rowChangeEmail;
      LinearLayout rowChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (rowChangeEmail == null) {
        break missingId;
      }

      id = R.id.rowChangeMobile;
      LinearLayout rowChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (rowChangeMobile == null) {
        break missingId;
      }

      id = R.id.rowClearCache;
      LinearLayout rowClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rowClearCache == null) {
        break missingId;
      }

      id = R.id.rowHiddenPosts;
      LinearLayout rowHiddenPosts = ViewBindings.findChildViewById(rootView, id);
      if (rowHiddenPosts == null) {
        break missingId;
      }

      id = R.id.rowHideLastSeen;
      LinearLayout rowHideLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (rowHideLastSeen == null) {
        break missingId;
      }

      id = R.id.rowMutedUsers;
      LinearLayout rowMutedUsers = ViewBindings.findChildViewById(rootView, id);
      if (rowMutedUsers == null) {
        break missingId;
      }

      id = R.id.rowPersonalChatNotifications;
      LinearLayout rowPersonalChatNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rowPersonalChatNotifications == null) {
        break missingId;
      }

      id = R.id.rowPreferredLanguage;
      LinearLayout rowPreferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowPreferredLanguage == null) {
        break missingId;
      }

      id = R.id.rowResetPassword;
      LinearLayout rowResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (rowResetPassword == null) {
        break missingId;
      }

      id = R.id.rowSavedPosts;
      LinearLayout rowSavedPosts = ViewBindings.findChildViewById(rootView, id);
      if (rowSavedPosts == null) {
        break missingId;
      }

      id = R.id.rowShareApp;
      LinearLayout rowShareApp = ViewBindings.findChildViewById(rootView, id);
      if (rowShareApp == null) {
        break missingId;
      }

      id = R.id.rowShowCitySettings;
      LinearLayout rowShowCitySettings = ViewBindings.findChildViewById(rootView, id);
      if (rowShowCitySettings == null) {
        break missingId;
      }

      id = R.id.rowShowDobSettings;
      LinearLayout rowShowDobSettings = ViewBindings.findChildViewById(rootView, id);
      if (rowShowDobSettings == null) {
        break missingId;
      }

      id = R.id.rowShowPhoneSettings;
      LinearLayout rowShowPhoneSettings = ViewBindings.findChildViewById(rootView, id);
      if (rowShowPhoneSettings == null) {
        break missingId;
      }

      id = R.id.rowSquadChatNotifications;
      LinearLayout rowSquadChatNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rowSquadChatNotifications == null) {
        break missingId;
      }

      id = R.id.rowStarredMessages;
      LinearLayout rowStarredMessages = ViewBindings.findChildViewById(rootView, id);
      if (rowStarredMessages == null) {
        break missingId;
      }

      id = R.id.rowSupportAddress;
      LinearLayout rowSupportAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowSupportAddress == null) {
        break missingId;
      }

      id = R.id.rowSupportDesk;
      LinearLayout rowSupportDesk = ViewBindings.findChildViewById(rootView, id);
      if (rowSupportDesk == null) {
        break missingId;
      }

      id = R.id.rowSupportEmail;
      LinearLayout rowSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (rowSupportEmail == null) {
        break missingId;
      }

      id = R.id.rowSupportWebsite;
      LinearLayout rowSupportWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rowSupportWebsite == null) {
        break missingId;
      }

      id = R.id.rowSupportWhatsapp;
      LinearLayout rowSupportWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (rowSupportWhatsapp == null) {
        break missingId;
      }

      id = R.id.rowThemeChooser;
      LinearLayout rowThemeChooser = ViewBindings.findChildViewById(rootView, id);
      if (rowThemeChooser == null) {
        break missingId;
      }

      id = R.id.rowTierLimits;
      LinearLayout rowTierLimits = ViewBindings.findChildViewById(rootView, id);
      if (rowTierLimits == null) {
        break missingId;
      }

      id = R.id.rowVideoQuality;
      LinearLayout rowVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (rowVideoQuality == null) {
        break missingId;
      }

      id = R.id.rowVipAppIcon;
      LinearLayout rowVipAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowVipAppIcon == null) {
        break missingId;
      }

      id = R.id.rowVipStudio;
      LinearLayout rowVipStudio = ViewBindings.findChildViewById(rootView, id);
      if (rowVipStudio == null) {
        break missingId;
      }

      id = R.id.rowVipTheme;
      LinearLayout rowVipTheme = ViewBindings.findChildViewById(rootView, id);
      if (rowVipTheme == null) {
        break missingId;
      }

      id = R.id.scrollMainSettings;
      // Requires LockableScrollView or a subclass of it; a plain ScrollView under this id fails
      // the cast.
      LockableScrollView scrollMainSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollMainSettings == null) {
        break missingId;
      }

      id = R.id.switchAmbientParticles;
      // Switch lookups require MaterialSwitch; a SwitchCompat or framework Switch with the same id
      // fails the cast here.
      MaterialSwitch switchAmbientParticles = ViewBindings.findChildViewById(rootView, id);
      if (switchAmbientParticles == null) {
        break missingId;
      }

      id = R.id.switchCallNoiseReduction;
      MaterialSwitch switchCallNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (switchCallNoiseReduction == null) {
        break missingId;
      }

      id = R.id.switchHideLastSeen;
      // Finding this switch says nothing about its checked state; bind only collects references
      // and never calls setChecked.
      MaterialSwitch switchHideLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (switchHideLastSeen == null) {
        break missingId;
      }

      id = R.id.switchShowCitySettings;
      MaterialSwitch switchShowCitySettings = ViewBindings.findChildViewById(rootView, id);
      if (switchShowCitySettings == null) {
        break missingId;
      }

      id = R.id.switchShowDobSettings;
      MaterialSwitch switchShowDobSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchShowDobSettings == null) {
        break missingId;
      }

      id = R.id.switchShowPhoneSettings;
      MaterialSwitch switchShowPhoneSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchShowPhoneSettings == null) {
        break missingId;
      }

      id = R.id.switchSoundEffects;
      MaterialSwitch switchSoundEffects = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundEffects == null) {
        break missingId;
      }

      id = R.id.tvActiveLanguage;
      // From here to tvWebChatUrl every lookup needs only a TextView, so these are the least
      // strict type checks in bind.
      TextView tvActiveLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLanguage == null) {
        break missingId;
      }

      id = R.id.tvActiveThemeMode;
      TextView tvActiveThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveThemeMode == null) {
        break missingId;
      }

      id = R.id.tvActiveVideoQuality;
      TextView tvActiveVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveVideoQuality == null) {
        break missingId;
      }

      id = R.id.tvActiveVipAppIcon;
      TextView tvActiveVipAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveVipAppIcon == null) {
        break missingId;
      }

      id = R.id.tvActiveVipTheme;
      TextView tvActiveVipTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveVipTheme == null) {
        break missingId;
      }

      id = R.id.tvAdminConsoleAction;
      TextView tvAdminConsoleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminConsoleAction == null) {
        break missingId;
      }

      id = R.id.tvAppLockConfigureAction;
      TextView tvAppLockConfigureAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLockConfigureAction == null) {
        break missingId;
      }

      id = R.id.tvAppLockStatus;
      TextView tvAppLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLockStatus == null) {
        break missingId;
      }

      id = R.id.tvAppVersionLatest;
      TextView tvAppVersionLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionLatest == null) {
        break missingId;
      }

      id = R.id.tvAuditionTest;
      TextView tvAuditionTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditionTest == null) {
        break missingId;
      }

      id = R.id.tvBlockedUsersAction;
      TextView tvBlockedUsersAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedUsersAction == null) {
        break missingId;
      }

      id = R.id.tvChangeEmailAction;
      TextView tvChangeEmailAction = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailAction == null) {
        break missingId;
      }

      id = R.id.tvClearCacheAction;
      TextView tvClearCacheAction = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCacheAction == null) {
        break missingId;
      }

      id = R.id.tvClearCacheSubtitle;
      TextView tvClearCacheSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCacheSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderAdminConsole;
      // A separate required lookup from headerAdminConsole; both ids must exist in the layout even
      // though their names overlap.
      TextView tvHeaderAdminConsole = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAdminConsole == null) {
        break missingId;
      }

      id = R.id.tvHeaderAiCalls;
      TextView tvHeaderAiCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAiCalls == null) {
        break missingId;
      }

      id = R.id.tvHeaderAiMemory;
      TextView tvHeaderAiMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAiMemory == null) {
        break missingId;
      }

      id = R.id.tvHeaderAiSkills;
      TextView tvHeaderAiSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAiSkills == null) {
        break missingId;
      }

      id = R.id.tvHeaderAppearance;
      TextView tvHeaderAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAppearance == null) {
        break missingId;
      }

      id = R.id.tvHeaderCalls;
      TextView tvHeaderCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCalls == null) {
        break missingId;
      }

      id = R.id.tvHeaderFeatures;
      TextView tvHeaderFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFeatures == null) {
        break missingId;
      }

      id = R.id.tvHeaderHelp;
      TextView tvHeaderHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderHelp == null) {
        break missingId;
      }

      id = R.id.tvHeaderLegal;
      TextView tvHeaderLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLegal == null) {
        break missingId;
      }

      id = R.id.tvHeaderNotifications;
      TextView tvHeaderNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNotifications == null) {
        break missingId;
      }

      id = R.id.tvHeaderPrivacy;
      TextView tvHeaderPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPrivacy == null) {
        break missingId;
      }

      id = R.id.tvHeaderSounds;
      TextView tvHeaderSounds = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSounds == null) {
        break missingId;
      }

      id = R.id.tvHiddenPostsAction;
      TextView tvHiddenPostsAction = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenPostsAction == null) {
        break missingId;
      }

      id = R.id.tvLegalAbout;
      // Each of the five tvLegal lookups is required; the legal section cannot be trimmed in the
      // layout without also removing the matching field, parameter and lookup here.
      TextView tvLegalAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalAbout == null) {
        break missingId;
      }

      id = R.id.tvLegalContact;
      TextView tvLegalContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalContact == null) {
        break missingId;
      }

      id = R.id.tvLegalPrivacy;
      TextView tvLegalPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalPrivacy == null) {
        break missingId;
      }

      id = R.id.tvLegalRefund;
      TextView tvLegalRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalRefund == null) {
        break missingId;
      }

      id = R.id.tvLegalTerms;
      TextView tvLegalTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalTerms == null) {
        break missingId;
      }

      id = R.id.tvMutedUsersAction;
      TextView tvMutedUsersAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMutedUsersAction == null) {
        break missingId;
      }

      id = R.id.tvPersonalChatNotifDesc;
      TextView tvPersonalChatNotifDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalChatNotifDesc == null) {
        break missingId;
      }

      id = R.id.tvPersonalChatNotifMode;
      TextView tvPersonalChatNotifMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalChatNotifMode == null) {
        break missingId;
      }

      id = R.id.tvResetPasswordAction;
      TextView tvResetPasswordAction = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordAction == null) {
        break missingId;
      }

      id = R.id.tvSavedPostsAction;
      TextView tvSavedPostsAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPostsAction == null) {
        break missingId;
      }

      id = R.id.tvSettingsAvatarInitial;
      TextView tvSettingsAvatarInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvSettingsDob;
      TextView tvSettingsDob = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDob == null) {
        break missingId;
      }

      id = R.id.tvSettingsFullName;
      TextView tvSettingsFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsFullName == null) {
        break missingId;
      }

      id = R.id.tvSettingsJoined;
      TextView tvSettingsJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsJoined == null) {
        break missingId;
      }

      id = R.id.tvSettingsLocation;
      TextView tvSettingsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLocation == null) {
        break missingId;
      }

      id = R.id.tvSettingsUsername;
      TextView tvSettingsUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsUsername == null) {
        break missingId;
      }

      id = R.id.tvSettingsVipStatusBadge;
      TextView tvSettingsVipStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsVipStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvShareAppAction;
      TextView tvShareAppAction = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAppAction == null) {
        break missingId;
      }

      id = R.id.tvSquadChatNotifDesc;
      TextView tvSquadChatNotifDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadChatNotifDesc == null) {
        break missingId;
      }

      id = R.id.tvSquadChatNotifMode;
      TextView tvSquadChatNotifMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadChatNotifMode == null) {
        break missingId;
      }

      id = R.id.tvStarredMessagesAction;
      TextView tvStarredMessagesAction = ViewBindings.findChildViewById(rootView, id);
      if (tvStarredMessagesAction == null) {
        break missingId;
      }

      id = R.id.tvStorageDownloadsSubtitle;
      TextView tvStorageDownloadsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageDownloadsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTierLimitsBadge;
      TextView tvTierLimitsBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTierLimitsBadge == null) {
        break missingId;
      }

      id = R.id.tvVipThemeSubtitle;
      TextView tvVipThemeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipThemeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWebChatUrl;
      TextView tvWebChatUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebChatUrl == null) {
        break missingId;
      }

      id = R.id.viewFlipperSettings;
      // Last lookup; if it succeeds, every field has a non-null view and control falls through to
      // the constructor call.
      ViewFlipper viewFlipperSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperSettings == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups, so a root of another class
      // throws ClassCastException only once every id has been found. Many neighbouring parameters
      // share the TextView or LinearLayout type, so two swapped arguments would still be accepted
      // and would silently bind the wrong views; the argument order must match the constructor's
      // parameter order exactly.
      return new FragmentSettingsBinding((FrameLayout) rootView,
          ambientSettingsParticlesView, btnCopyRowWebUrl, btnCopySupportAddress,
          btnCopySupportPhoneSettings, btnCopySupportWebsite, btnCopySupportWhatsapp,
          btnDeleteAccount, btnLogout, btnOpenEditProfile, btnResetAiContext,
          cardAdminConsole, cardNavAbout, cardNavAiSettings, cardNavAppearance,
          cardNavCallsAndSounds, cardNavHelp, cardNavPrivacySecurity,
          cardNavStorageDownloads, cardProfileSummary, chipCallGenderFemale,
          chipCallGenderMale, chipCallLangAskEveryTime, etSearchCallLang,
          headerAdminConsole, ivSettingsAvatar, layoutCallLanguagesGrid, rowAdminConsole,
          rowAmbientParticles, rowAppLock, rowAuditionSounds, rowBlockedUsers,
          rowChangeEmail, rowChangeMobile, rowClearCache, rowHiddenPosts, rowHideLastSeen,
          rowMutedUsers, rowPersonalChatNotifications, rowPreferredLanguage,
          rowResetPassword, rowSavedPosts, rowShareApp, rowShowCitySettings,
          rowShowDobSettings, rowShowPhoneSettings, rowSquadChatNotifications,
          rowStarredMessages, rowSupportAddress, rowSupportDesk, rowSupportEmail,
          rowSupportWebsite, rowSupportWhatsapp, rowThemeChooser, rowTierLimits,
          rowVideoQuality, rowVipAppIcon, rowVipStudio, rowVipTheme, scrollMainSettings,
          switchAmbientParticles, switchCallNoiseReduction, switchHideLastSeen,
          switchShowCitySettings, switchShowDobSettings, switchShowPhoneSettings,
          switchSoundEffects, tvActiveLanguage, tvActiveThemeMode, tvActiveVideoQuality,
          tvActiveVipAppIcon, tvActiveVipTheme, tvAdminConsoleAction,
          tvAppLockConfigureAction, tvAppLockStatus, tvAppVersionLatest, tvAuditionTest,
          tvBlockedUsersAction, tvChangeEmailAction, tvClearCacheAction,
          tvClearCacheSubtitle, tvHeaderAdminConsole, tvHeaderAiCalls, tvHeaderAiMemory,
          tvHeaderAiSkills, tvHeaderAppearance, tvHeaderCalls, tvHeaderFeatures,
          tvHeaderHelp, tvHeaderLegal, tvHeaderNotifications, tvHeaderPrivacy,
          tvHeaderSounds, tvHiddenPostsAction, tvLegalAbout, tvLegalContact,
          tvLegalPrivacy, tvLegalRefund, tvLegalTerms, tvMutedUsersAction,
          tvPersonalChatNotifDesc, tvPersonalChatNotifMode, tvResetPasswordAction,
          tvSavedPostsAction, tvSettingsAvatarInitial, tvSettingsDob, tvSettingsFullName,
          tvSettingsJoined, tvSettingsLocation, tvSettingsUsername,
          tvSettingsVipStatusBadge, tvShareAppAction, tvSquadChatNotifDesc,
          tvSquadChatNotifMode, tvStarredMessagesAction, tvStorageDownloadsSubtitle,
          tvTierLimitsBadge, tvVipThemeSubtitle, tvWebChatUrl, viewFlipperSettings);
    }
    // Reached only through a break; getResourceName turns the integer id back into a resource
    // name, which is far easier to match against the layout than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than an IllegalStateException or a checked exception, so
    // callers catching other types will not intercept it; the layout inflated for this binding
    // must contain every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
