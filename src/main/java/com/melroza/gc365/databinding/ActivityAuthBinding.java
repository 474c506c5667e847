/*
 * Holds typed references to the views of the activity_auth layout so callers reach them as fields
 * instead of looking each one up. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or they call bind directly on a view tree
 * that is already inflated. bind looks up each required child id in a fixed order and builds the
 * instance only if all of them are found. Otherwise it builds an error message from the resource
 * name of the first id that was not found. The root must be a ScrollView; it is exposed through
 * getRoot and also as scrollAuth.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so a
 * binding can only exist once each of its views has been found.
 */
public final class ActivityAuthBinding {
  @NonNull
  public final Button btnAuthSubmit;

  @NonNull
  public final ImageView btnBannerDismiss;

  @NonNull
  public final TextView btnGetOtpCode;

  /**
   * Held as a LinearLayout, not a Button, because bind casts the view found under this id to
   * LinearLayout; changing the layout's element type means changing this field, the constructor
   * parameter and that cast together.
   */
  @NonNull
  public final LinearLayout btnGoogleSignIn;

  @NonNull
  public final Button btnRetryVpnDetection;

  @NonNull
  public final TextView btnSignInWithOtp;

  @NonNull
  public final ImageView btnToggleConfirmPassword;

  @NonNull
  public final ImageView btnTogglePassword;

  @NonNull
  public final CardView cardAuthBrandLogo;

  @NonNull
  public final MaterialCheckBox cbEulaAgreement;

  @NonNull
  public final EditText etAuthConfirmPassword;

  @NonNull
  public final EditText etAuthDob;

  @NonNull
  public final EditText etAuthEmail;

  @NonNull
  public final EditText etAuthFullName;

  @NonNull
  public final EditText etAuthOtp;

  @NonNull
  public final EditText etAuthPassword;

  @NonNull
  public final EditText etAuthPhone;

  @NonNull
  public final EditText etAuthUsername;

  @NonNull
  public final ImageView ivAuthBrandLogo;

  @NonNull
  public final ImageView ivGoogleLogo;

  @NonNull
  public final LinearLayout layoutAuthDivider;

  @NonNull
  public final LinearLayout layoutAuthForm;

  @NonNull
  public final LinearLayout layoutConfirmPassword;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutCountryLocked;

  @NonNull
  public final LinearLayout layoutDob;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEulaConsent;

  @NonNull
  public final FrameLayout layoutField2Switcher;

  @NonNull
  public final LinearLayout layoutForgotPasswordRow;

  @NonNull
  public final LinearLayout layoutFullName;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutOtpContainer;

  @NonNull
  public final LinearLayout layoutPasswordContainer;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  /**
   * A CardView despite the layout prefix in its name; bind casts the view under this id to
   * CardView, so the layout element must be one.
   */
  @NonNull
  public final CardView layoutVerificationBanner;

  @NonNull
  public final LinearLayout layoutVpnBlocked;

  /**
   * Private so that callers reach the root through getRoot; it refers to the same ScrollView
   * object as scrollAuth, because bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not found by an id lookup like the other fields: bind takes it from the root view itself, so
   * it is the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollAuth;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView tvAuthPhoneDialCode;

  @NonNull
  public final TextView tvAuthSubtitle;

  @NonNull
  public final TextView tvBannerHeadline;

  @NonNull
  public final TextView tvBannerMessage;

  @NonNull
  public final TextView tvDetectedCountryFlag;

  @NonNull
  public final TextView tvDetectedCountryName;

  @NonNull
  public final TextView tvEulaAgreementText;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGoogleSignIn;

  @NonNull
  public final TextView tvOtpLabel;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvToggleAuthMode;

  @NonNull
  public final TextView tvUsernameLabel;

  /**
   * Does no checking of its own and relies on bind having found each argument. Arguments must
   * arrive in the order bind passes them, since many neighbouring parameters share a type, such as
   * the run of EditText fields, and a swap would still compile.
   */
  private ActivityAuthBinding(@NonNull ScrollView rootView, @NonNull Button btnAuthSubmit,
      @NonNull ImageView btnBannerDismiss, @NonNull TextView btnGetOtpCode,
      @NonNull LinearLayout btnGoogleSignIn, @NonNull Button btnRetryVpnDetection,
      @NonNull TextView btnSignInWithOtp, @NonNull ImageView btnToggleConfirmPassword,
      @NonNull ImageView btnTogglePassword, @NonNull CardView cardAuthBrandLogo,
      @NonNull MaterialCheckBox cbEulaAgreement, @NonNull EditText etAuthConfirmPassword,
      @NonNull EditText etAuthDob, @NonNull EditText etAuthEmail, @NonNull EditText etAuthFullName,
      @NonNull EditText etAuthOtp, @NonNull EditText etAuthPassword, @NonNull EditText etAuthPhone,
      @NonNull EditText etAuthUsername, @NonNull ImageView ivAuthBrandLogo,
      @NonNull ImageView ivGoogleLogo, @NonNull LinearLayout layoutAuthDivider,
      @NonNull LinearLayout layoutAuthForm, @NonNull LinearLayout layoutConfirmPassword,
      @NonNull LinearLayout layoutCountry, @NonNull LinearLayout layoutCountryLocked,
      @NonNull LinearLayout layoutDob, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutEulaConsent, @NonNull FrameLayout layoutField2Switcher,
      @NonNull LinearLayout layoutForgotPasswordRow, @NonNull LinearLayout layoutFullName,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutOtpContainer,
      @NonNull LinearLayout layoutPasswordContainer, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull CardView layoutVerificationBanner, @NonNull LinearLayout layoutVpnBlocked,
      @NonNull ScrollView scrollAuth, @NonNull Spinner spinnerLanguage,
      @NonNull TextView tvAuthPhoneDialCode, @NonNull TextView tvAuthSubtitle,
      @NonNull TextView tvBannerHeadline, @NonNull TextView tvBannerMessage,
      @NonNull TextView tvDetectedCountryFlag, @NonNull TextView tvDetectedCountryName,
      @NonNull TextView tvEulaAgreementText, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvGoogleSignIn, @NonNull TextView tvOtpLabel,
      @NonNull TextView tvPasswordLabel, @NonNull TextView tvToggleAuthMode,
      @NonNull TextView tvUsernameLabel) {
    this.rootView = rootView;
    this.btnAuthSubmit = btnAuthSubmit;
    this.btnBannerDismiss = btnBannerDismiss;
    this.btnGetOtpCode = btnGetOtpCode;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnRetryVpnDetection = btnRetryVpnDetection;
    this.btnSignInWithOtp = btnSignInWithOtp;
    this.btnToggleConfirmPassword = btnToggleConfirmPassword;
    this.btnTogglePassword = btnTogglePassword;
    this.cardAuthBrandLogo = cardAuthBrandLogo;
    this.cbEulaAgreement = cbEulaAgreement;
    this.etAuthConfirmPassword = etAuthConfirmPassword;
    this.etAuthDob = etAuthDob;
    this.etAuthEmail = etAuthEmail;
    this.etAuthFullName = etAuthFullName;
    this.etAuthOtp = etAuthOtp;
    this.etAuthPassword = etAuthPassword;
    this.etAuthPhone = etAuthPhone;
    this.etAuthUsername = etAuthUsername;
    this.ivAuthBrandLogo = ivAuthBrandLogo;
    this.ivGoogleLogo = ivGoogleLogo;
    this.layoutAuthDivider = layoutAuthDivider;
    this.layoutAuthForm = layoutAuthForm;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutCountry = layoutCountry;
    this.layoutCountryLocked = layoutCountryLocked;
    this.layoutDob = layoutDob;
    this.layoutEmail = layoutEmail;
    this.layoutEulaConsent = layoutEulaConsent;
    this.layoutField2Switcher = layoutField2Switcher;
    this.layoutForgotPasswordRow = layoutForgotPasswordRow;
    this.layoutFullName = layoutFullName;
    this.layoutLanguage = layoutLanguage;
    this.layoutOtpContainer = layoutOtpContainer;
    this.layoutPasswordContainer = layoutPasswordContainer;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutVerificationBanner = layoutVerificationBanner;
    this.layoutVpnBlocked = layoutVpnBlocked;
    this.scrollAuth = scrollAuth;
    this.spinnerLanguage = spinnerLanguage;
    this.tvAuthPhoneDialCode = tvAuthPhoneDialCode;
    this.tvAuthSubtitle = tvAuthSubtitle;
    this.tvBannerHeadline = tvBannerHeadline;
    this.tvBannerMessage = tvBannerMessage;
    this.tvDetectedCountryFlag = tvDetectedCountryFlag;
    this.tvDetectedCountryName = tvDetectedCountryName;
    this.tvEulaAgreementText = tvEulaAgreementText;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoogleSignIn = tvGoogleSignIn;
    this.tvOtpLabel = tvOtpLabel;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvToggleAuthMode = tvToggleAuthMode;
    this.tvUsernameLabel = tvUsernameLabel;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the outermost view of the inflated layout, the one to place on screen; scrollAuth is
    // this same object, and the other fields are views found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent is
    // used only to build the root's layout parameters, and attaching is done by hand below. That
    // way root is the layout's own root, which bind needs, rather than the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // Attaching happens before bind runs, so if bind then fails on a missing view, the inflated
    // tree stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source, not only from the inflate methods, as long as the root
   * is a ScrollView and every required id is present beneath it with a matching view class.
   * Lookups run in a fixed order and stop at the first id not found, so only that one id is
   * reported even when several are missing.
   */
  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Every required child view must be found; otherwise the missing id is reported.
    int id;
    // id is set before each lookup so that, when a lookup returns null and break leaves the block,
    // id still holds the id that failed for the code after the block to read. The return at the
    // end of the block is the only path that builds a binding. For example, if the layout lacked
    // both etAuthOtp and tvOtpLabel, the break happens at etAuthOtp, which is checked first, and
    // only that name reaches the message.
    missingId: {
      id = R.id.btnAuthSubmit;
      // A view that exists under this id but is not a Button is not treated as missing: the cast
      // throws ClassCastException instead of reaching the break. The same holds for each cast
      // below.
      Button btnAuthSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAuthSubmit == null) {
        break missingId;
      }

      id = R.id.btnBannerDismiss;
      ImageView btnBannerDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBannerDismiss == null) {
        break missingId;
      }

      id = R.id.btnGetOtpCode;
      TextView btnGetOtpCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtpCode == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignIn;
      LinearLayout btnGoogleSignIn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.btnRetryVpnDetection;
      Button btnRetryVpnDetection = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetryVpnDetection == null) {
        break missingId;
      }

      id = R.id.btnSignInWithOtp;
      TextView btnSignInWithOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSignInWithOtp == null) {
        break missingId;
      }

      id = R.id.btnToggleConfirmPassword;
      ImageView btnToggleConfirmPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnToggleConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btnTogglePassword;
      ImageView btnTogglePassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.id.cardAuthBrandLogo;
      CardView cardAuthBrandLogo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAuthBrandLogo == null) {
        break missingId;
      }

      id = R.id.cbEulaAgreement;
      MaterialCheckBox cbEulaAgreement = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEulaAgreement == null) {
        break missingId;
      }

      id = R.id.etAuthConfirmPassword;
      EditText etAuthConfirmPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etAuthDob;
      EditText etAuthDob = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthDob == null) {
        break missingId;
      }

      id = R.id.etAuthEmail;
      EditText etAuthEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthEmail == null) {
        break missingId;
      }

      id = R.id.etAuthFullName;
      EditText etAuthFullName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthFullName == null) {
        break missingId;
      }

      id = R.id.etAuthOtp;
      EditText etAuthOtp = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthOtp == null) {
        break missingId;
      }

      id = R.id.etAuthPassword;
      EditText etAuthPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthPassword == null) {
        break missingId;
      }

      id = R.id.etAuthPhone;
      EditText etAuthPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthPhone == null) {
        break missingId;
      }

      id = R.id.etAuthUsername;
      EditText etAuthUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAuthUsername == null) {
        break missingId;
      }

      id = R.id.ivAuthBrandLogo;
      ImageView ivAuthBrandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivGoogleLogo;
      ImageView ivGoogleLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogo == null) {
        break missingId;
      }

      id = R.id.layoutAuthDivider;
      LinearLayout layoutAuthDivider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthDivider == null) {
        break missingId;
      }

      id = R.id.layoutAuthForm;
      LinearLayout layoutAuthForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthForm == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      LinearLayout layoutConfirmPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      LinearLayout layoutCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layoutCountryLocked;
      LinearLayout layoutCountryLocked = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryLocked == null) {
        break missingId;
      }

      id = R.id.layoutDob;
      LinearLayout layoutDob = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDob == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutEulaConsent;
      LinearLayout layoutEulaConsent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEulaConsent == null) {
        break missingId;
      }

      id = R.id.layoutField2Switcher;
      FrameLayout layoutField2Switcher = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutField2Switcher == null) {
        break missingId;
      }

      id = R.id.layoutForgotPasswordRow;
      LinearLayout layoutForgotPasswordRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutForgotPasswordRow == null) {
        break missingId;
      }

      id = R.id.layoutFullName;
      LinearLayout layoutFullName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFullName == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutOtpContainer;
      LinearLayout layoutOtpContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpContainer == null) {
        break missingId;
      }

      id = R.id.layoutPasswordContainer;
      LinearLayout layoutPasswordContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordContainer == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutVerificationBanner;
      CardView layoutVerificationBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutVerificationBanner == null) {
        break missingId;
      }

      id = R.id.layoutVpnBlocked;
      LinearLayout layoutVpnBlocked = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVpnBlocked == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast and used. Because this cast sits between the
      // lookups, a root that is not a ScrollView throws ClassCastException here, after the ids
      // above were found but before spinnerLanguage and the ids after it are checked.
      ScrollView scrollAuth = (ScrollView) rootView;

      // Lookups resume as before; because of the cast above, a missing spinnerLanguage or any
      // later id is reported only when the root is a ScrollView.
      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.tvAuthPhoneDialCode;
      TextView tvAuthPhoneDialCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPhoneDialCode == null) {
        break missingId;
      }

      id = R.id.tvAuthSubtitle;
      TextView tvAuthSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBannerHeadline;
      TextView tvBannerHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBannerHeadline == null) {
        break missingId;
      }

      id = R.id.tvBannerMessage;
      TextView tvBannerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMessage == null) {
        break missingId;
      }

      id = R.id.tvDetectedCountryFlag;
      TextView tvDetectedCountryFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetectedCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvDetectedCountryName;
      TextView tvDetectedCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetectedCountryName == null) {
        break missingId;
      }

      id = R.id.tvEulaAgreementText;
      TextView tvEulaAgreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEulaAgreementText == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvGoogleSignIn;
      TextView tvGoogleSignIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.tvOtpLabel;
      TextView tvOtpLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLabel == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvToggleAuthMode;
      TextView tvToggleAuthMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToggleAuthMode == null) {
        break missingId;
      }

      id = R.id.tvUsernameLabel;
      TextView tvUsernameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is passed twice, once as
      // rootView and once as scrollAuth, so the two fields refer to the same object.
      return new ActivityAuthBinding((ScrollView) rootView, btnAuthSubmit, btnBannerDismiss,
          btnGetOtpCode, btnGoogleSignIn, btnRetryVpnDetection, btnSignInWithOtp,
          btnToggleConfirmPassword, btnTogglePassword, cardAuthBrandLogo, cbEulaAgreement,
          etAuthConfirmPassword, etAuthDob, etAuthEmail, etAuthFullName, etAuthOtp, etAuthPassword,
          etAuthPhone, etAuthUsername, ivAuthBrandLogo, ivGoogleLogo, layoutAuthDivider,
          layoutAuthForm, layoutConfirmPassword, layoutCountry, layoutCountryLocked, layoutDob,
          layoutEmail, layoutEulaConsent, layoutField2Switcher, layoutForgotPasswordRow,
          layoutFullName, layoutLanguage, layoutOtpContainer, layoutPasswordContainer,
          layoutPhoneNumber, layoutVerificationBanner, layoutVpnBlocked, scrollAuth, spinnerLanguage,
          tvAuthPhoneDialCode, tvAuthSubtitle, tvBannerHeadline, tvBannerMessage,
          tvDetectedCountryFlag, tvDetectedCountryName, tvEulaAgreementText, tvForgotPassword,
          tvGoogleSignIn, tvOtpLabel, tvPasswordLabel, tvToggleAuthMode, tvUsernameLabel);
    }
    // Runs only after a break, with id holding the id of the failed lookup. getResourceName gives
    // the package-qualified name, for example com.melroza.gc365:id/btnAuthSubmit when the first
    // lookup failed, so the message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Hands the message to BindingErrorReporter instead of throwing here as the other binding's
    // bind does; the return null after it gives this path a value for the compiler, and bind
    // returns null only if throwNullPointer returns normally.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
