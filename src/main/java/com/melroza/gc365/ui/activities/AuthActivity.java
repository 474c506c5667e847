/*
 * Runs the sign-in and sign-up screen: onCreate builds the view binding, the Google sign-in client
 * and its result launcher, and wires every control to an AuthActionListener told apart by a byte
 * code. setSignUpMode and setOtpMode show or hide groups of binding views, and both always hide
 * the verification banner. Server calls run through launch on the lifecycle scope; the coroutines
 * get this activity and call back into its public methods and fields. Verification dialogs are
 * built in code, and each keeps its current contact and resend timer in Ref.ObjectRef holders
 * shared by its listeners and coroutines.
 */
package com.melroza.gc365.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityAuthBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AccountRecoveryKt;
import unnamed.AuthActionListener;
import unnamed.AuthClickHandler;
import unnamed.AuthFlowContinuationKt;
import unnamed.AuthRequestCoroutine;
import unnamed.AuthSubmitCoroutineKt;
import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.ContactEditClickListener;
import unnamed.CooldownTimer;
import unnamed.DialogActionListener;
import unnamed.EditorActionHandler;
import unnamed.GoogleSignInHandler;
import unnamed.NoticeTask;
import unnamed.ObserverRegistry2;
import unnamed.PasswordDialogClickListener;
import unnamed.ResendOtpTask;
import unnamed.ToastType;
import unnamed.UiActionTask2;

/**
 * Sign-in and sign-up screen: password or one-time code sign-in, account creation with phone and
 * email verification, and Google sign-in. The button logic sits in AuthActionListener and the
 * server calls in the auth coroutines; this class holds the screen state they share.
 */
public final class AuthActivity extends BaseActivity {
    public static final int defaultRequestCode = 0;
    public static final int INIT_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int RC_SIGN_IN = 9001;
    public static final int RC_GOOGLE_SIGN_IN = 9001;

    /**
     * Assigned in onCreate before anything else reads it, so every method that touches views needs
     * onCreate to have run first.
     */
    public ActivityAuthBinding binding;
    public ChatRepository repository;
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher<Intent> signInLauncher;
    /**
     * Cooldown timer from startOtpCooldown; it is cancelled before being replaced and again in
     * onDestroy, so no tick reaches views of a destroyed screen.
     */
    public CountDownTimer otpTimer;
    /**
     * signUpMode and otpMode match the visible form only when they are changed through
     * setSignUpMode and setOtpMode; writing the fields directly leaves the views as they were.
     */
    public boolean signUpMode;
    public boolean otpMode;
    /** True while the password is shown in plain text. */
    public boolean isResending;
    /** True while the confirm password is shown in plain text. */
    public boolean isLoading;
    /** Time of the last back press that showed the exit hint. */
    public long lastActionTime;
    /**
     * onCreate does not derive dialCode from the locale, so the dial code label always starts as
     * "+91 ▾", whatever countryCode becomes.
     */
    public String dialCode = "+91";
    public String countryCode = "IN";
    public String dateOfBirth;
    /**
     * Mirrors the result of the last refreshVpnState call.
     */
    public boolean vpnBlocked;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        repository = new ChatRepository(this);

        // Requesting an ID token for the web client id makes the sign-in result carry a token for
        // signInWithGoogle; requestEmail adds the account email to it.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
        // The Activity Result API requires the launcher to be registered before the activity is
        // started, which is why this happens in onCreate and not on the button tap.
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GoogleSignInHandler(this));

        // Each listener gets a byte naming its action; code 10 is given to both the dial code
        // label and the country row, so both run the same action.
        binding.btnBannerDismiss.setOnClickListener(new AuthActionListener(this, (byte) 0));
        binding.btnSignInWithOtp.setOnClickListener(new AuthActionListener(this, (byte) 1));
        binding.btnGetOtpCode.setOnClickListener(new AuthActionListener(this, (byte) 2));
        binding.btnRetryVpnDetection.setOnClickListener(new AuthActionListener(this, (byte) 3));
        binding.btnTogglePassword.setOnClickListener(new AuthActionListener(this, (byte) 4));
        binding.btnToggleConfirmPassword.setOnClickListener(new AuthActionListener(this, (byte) 5));
        binding.tvToggleAuthMode.setOnClickListener(new AuthActionListener(this, (byte) 6));
        binding.btnAuthSubmit.setOnClickListener(new AuthActionListener(this, (byte) 7));
        binding.tvForgotPassword.setOnClickListener(new AuthActionListener(this, (byte) 8));
        binding.btnGoogleSignIn.setOnClickListener(new AuthActionListener(this, (byte) 9));
        binding.tvAuthPhoneDialCode.setOnClickListener(new AuthActionListener(this, (byte) 10));
        binding.layoutCountry.setOnClickListener(new AuthActionListener(this, (byte) 10));
        // The birth date is only picked, never typed.
        binding.etAuthDob.setFocusable(false);
        binding.etAuthDob.setOnClickListener(v -> new UiActionTask2(this, (byte) 2).invoke());
        // The keyboard action on the code field goes to EditorActionHandler kind 0.
        binding.etAuthOtp.setOnEditorActionListener(new EditorActionHandler(this, (byte) 0));
        // Registering with this activity as owner ties the back callback to the lifecycle, so it
        // is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 2));

        // For a locale such as en_US the country becomes "US"; a language-only locale has an empty
        // country, so countryCode stays "IN" and the detected country name shows empty.
        Locale locale = Locale.getDefault();
        if (!locale.getCountry().isEmpty()) {
            countryCode = locale.getCountry();
        }
        binding.tvDetectedCountryName.setText(locale.getDisplayCountry());
        binding.tvAuthPhoneDialCode.setText(dialCode + " ▾");
        // Sets the first visible form; otpMode is still false here, so setOtpMode is not called
        // and the password container keeps its layout visibility.
        setSignUpMode(false);
        // VPN state is read once at start; a later change is seen only when refreshVpnState runs
        // again.
        refreshVpnState();
    }

    @Override
    public final void onDestroy() {
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        super.onDestroy();
    }

    /** Switches between the sign-up form and the sign-in form. */
    public final void setSignUpMode(boolean signUp) {
        signUpMode = signUp;
        // The code form is for sign-in only, so sign-up leaves it first; this runs before the
        // texts below so "Create Account" replaces the label setOtpMode writes.
        if (signUp && otpMode) {
            setOtpMode(false);
        }
        // One pair of values drives both groups, so sign-up fields and sign-in controls are never
        // shown together.
        int signUpOnly = signUp ? View.VISIBLE : View.GONE;
        int signInOnly = signUp ? View.GONE : View.VISIBLE;
        binding.layoutFullName.setVisibility(signUpOnly);
        binding.layoutEmail.setVisibility(signUpOnly);
        binding.layoutPhoneNumber.setVisibility(signUpOnly);
        binding.layoutDob.setVisibility(signUpOnly);
        binding.layoutConfirmPassword.setVisibility(signUpOnly);
        binding.layoutCountry.setVisibility(signUpOnly);
        binding.layoutLanguage.setVisibility(signUpOnly);
        binding.layoutEulaConsent.setVisibility(signUpOnly);
        binding.layoutForgotPasswordRow.setVisibility(signInOnly);
        binding.btnSignInWithOtp.setVisibility(signInOnly);
        binding.tvUsernameLabel.setText(signUp ? "Username" : "Username, email or mobile");
        binding.tvAuthSubtitle.setText(signUp ? "Create your account" : "Sign in to continue");
        binding.tvToggleAuthMode.setText(signUp ? "Already have an account? Sign In" : "Don't have an account? Sign Up");
        binding.btnAuthSubmit.setText(signUp ? "Create Account" : "Sign In");
        hideVerificationBanner();
    }

    /** Switches the sign-in form between password and one-time code. */
    public final void setOtpMode(boolean otp) {
        otpMode = otp;
        binding.layoutOtpContainer.setVisibility(otp ? View.VISIBLE : View.GONE);
        binding.layoutPasswordContainer.setVisibility(otp ? View.GONE : View.VISIBLE);
        binding.btnSignInWithOtp.setText(otp ? "Sign in with password" : "Sign in with OTP");
        // signUpMode is not checked here, so calling this with true while in sign-up also shows
        // the code container.
        binding.btnAuthSubmit.setText(otp ? "Sign In with OTP" : "Sign In");
        hideVerificationBanner();
    }

    /** Shows the plain sign-in form, e.g. after the email is verified. */
    public final void showLoginForm() {
        // setOtpMode runs last, so its "Sign In" label is the one left on the submit button.
        setSignUpMode(false);
        setOtpMode(false);
    }

    public final void setLoading(boolean loading) {
        // Only the submit button is changed; the Google and get-code buttons keep their own state.
        binding.btnAuthSubmit.setEnabled(!loading);
        binding.btnAuthSubmit.setAlpha(loading ? 0.7f : 1.0f);
    }

    public final void showVerificationBanner(String message, String headline) {
        binding.tvBannerHeadline.setText(headline);
        binding.tvBannerMessage.setText(message);
        binding.layoutVerificationBanner.setVisibility(View.VISIBLE);
        // Scrolls the form back to its top each time a banner is shown.
        binding.scrollAuth.smoothScrollTo(0, 0);
    }

    public final void hideVerificationBanner() {
        binding.layoutVerificationBanner.setVisibility(View.GONE);
    }

    /** Shows the styled notice while the screen is alive, else a plain toast. */
    public final void toast(String message, ToastType type) {
        // The notice is posted with runOnUiThread, so callers on other threads can use it; it is
        // shown for 2400 ms.
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(new NoticeTask(this, message, type, 2400L, (byte) 0));
        } else {
            try {
                // Once the activity is finishing, the application context is used; any exception
                // is swallowed so a failed toast never reaches the caller.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }

    public final void extensionShowToast(String message, ToastType type) {
        toast(message, type);
    }

    /** Hides the form behind the VPN notice while a VPN is active. */
    public final void refreshVpnState() {
        boolean vpn = false;
        // No connectivity service, no active network or no capabilities all count as no VPN; only
        // the active network is checked.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
            vpn = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }
        vpnBlocked = vpn;
        // The VPN notice and the form are always set opposite, so exactly one of them is visible.
        binding.layoutVpnBlocked.setVisibility(vpn ? View.VISIBLE : View.GONE);
        binding.layoutAuthForm.setVisibility(vpn ? View.GONE : View.VISIBLE);
    }

    /** Asks the server to send a sign-in code to the entered username, email or mobile. */
    public final void requestOtp() {
        // Leading and trailing spaces are dropped, so "  bob " is sent as "bob"; a value of only
        // spaces counts as blank.
        String login = StringsKt.trim(binding.etAuthUsername.getText().toString()).toString();
        if (StringsKt.isBlank(login)) {
            binding.etAuthUsername.setError("Please enter username, email or mobile");
            binding.etAuthUsername.requestFocus();
            showVerificationBanner("Please enter your username, email or mobile", "Sign In Required");
            return;
        }
        // The button is locked and set to "Sending..." before the request starts, and this method
        // does not restore it; that is left to AuthRequestCoroutine kind 0 and whatever it calls.
        binding.btnGetOtpCode.setEnabled(false);
        binding.btnGetOtpCode.setAlpha(0.6f);
        binding.btnGetOtpCode.setText("Sending...");
        launch((scope, cont) -> new AuthRequestCoroutine((byte) 0, login, this).run(cont));
    }

    /** Locks the code button for a minute after a code was sent. */
    public final void startOtpCooldown() {
        // The old timer is cancelled first so two timers never update the same button.
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        binding.btnGetOtpCode.setEnabled(false);
        binding.btnGetOtpCode.setAlpha(0.6f);
        // start() returns the running timer, which is kept so onDestroy and the next call can
        // cancel it.
        otpTimer = new CooldownTimer(this).start();
    }

    /** Signs in with the one-time code. */
    public final void submitAuth() {
        // Only the username and code fields are read; the password field plays no part in this
        // path.
        String login = StringsKt.trim(binding.etAuthUsername.getText().toString()).toString();
        String code = StringsKt.trim(binding.etAuthOtp.getText().toString()).toString();
        // The username is checked before the code, so with both empty only the username shows an
        // error.
        if (StringsKt.isBlank(login)) {
            binding.etAuthUsername.setError("Please enter username, email or mobile");
            binding.etAuthUsername.requestFocus();
            return;
        }
        if (StringsKt.isBlank(code)) {
            binding.etAuthOtp.setError("Please enter the OTP");
            binding.etAuthOtp.requestFocus();
            return;
        }
        hideVerificationBanner();
        // The submit button stays disabled with "Verifying..." until authSubmit, called with mode
        // 1, changes it.
        binding.btnAuthSubmit.setEnabled(false);
        binding.btnAuthSubmit.setText("Verifying...");
        launch((scope, cont) -> AuthSubmitCoroutineKt.authSubmit(this, 1, login, code, cont));
    }

    /** Sends the Google ID token to the server. */
    public final void signInWithGoogle(String idToken) {
        // Both sign-in buttons are locked so a second sign-in cannot start while the token is
        // checked.
        binding.btnAuthSubmit.setEnabled(false);
        binding.btnGoogleSignIn.setEnabled(false);
        launch((scope, cont) -> new AuthRequestCoroutine((byte) 1, idToken, this).run(cont));
    }

    /** The phone code dialog shown after sign-up; the email dialog follows it. */
    public final void showVerifyPhoneDialog(String phone, String email, String username) {
        // Holders let lambdas and listeners share one changeable phone and timer, which Java
        // lambdas cannot do with plain local variables.
        Ref.ObjectRef<CountDownTimer> timer = new Ref.ObjectRef<>();
        Ref.ObjectRef<String> phoneRef = new Ref.ObjectRef<>();
        phoneRef.element = phone;
        Dialog dialog = new Dialog(this);
        LinearLayout root = dialogRoot();
        TextView hint = addText(root, "Enter the 6-digit code sent to " + maskPhone(phone));
        EditText etCode = addCodeField(root);
        TextView error = addText(root, "");
        error.setVisibility(View.GONE);
        AppCompatButton btnVerify = new AppCompatButton(this);
        btnVerify.setText("Verify");
        root.addView(btnVerify);
        TextView resend = addText(root, "Resend Code");
        TextView change = addText(root, "Change number");
        btnVerify.setOnClickListener(v -> {
            String code = StringsKt.trim(etCode.getText().toString()).toString();
            // The field takes at most six digits, so only shorter codes land here; "12345" shows
            // the error without any request.
            if (code.length() != 6) {
                error.setText("Enter 6-digit code");
                error.setVisibility(View.VISIBLE);
                return;
            }
            btnVerify.setEnabled(false);
            btnVerify.setText("Verifying...");
            // The phone and timer go in as suppliers, so verifyPhone reads the values current when
            // it runs, even after a number change.
            launch((scope, cont) -> AuthFlowContinuationKt.verifyPhone(this, dialog, code, () -> phoneRef.element, () -> timer.element, email, username, btnVerify, error, cont));
        });
        resend.setOnClickListener(v -> {
            // Resend is disabled before the request so repeated taps do not send several codes;
            // ResendOtpTask kind 1 is the phone variant.
            resend.setEnabled(false);
            launch(new ResendOtpTask((byte) 1, phoneRef, this, resend, error, timer));
        });
        // A wrong number is replaced by a 10-digit one (+91 is added) and the code goes there.
        change.setOnClickListener(new ContactEditClickListener(this, error, phoneRef, username, hint, etCode, resend, timer));
        dialog.setContentView(root);
        // Back presses and taps outside do not close this dialog.
        dialog.setCancelable(false);
        dialog.show();
        // The countdown starts after show and stores its timer in the shared holder, so resend and
        // number-change code can cancel it.
        startSmsResendTimer(resend, this, timer);
    }

    /**
     * The email code dialog. The email can be changed from it; phone tells the number already
     * verified, if any.
     */
    public final void showVerifyEmailDialog(String email, String username, String phone, boolean phoneVerified) {
        Ref.ObjectRef<CountDownTimer> timer = new Ref.ObjectRef<>();
        Ref.ObjectRef<String> emailRef = new Ref.ObjectRef<>();
        emailRef.element = email;
        Dialog dialog = new Dialog(this);
        LinearLayout root = dialogRoot();
        TextView hint = addText(root, "Enter the 6-digit verification code sent to " + maskEmail(email));
        EditText etCode = addCodeField(root);
        TextView error = addText(root, "");
        error.setVisibility(View.GONE);
        AppCompatButton btnVerify = new AppCompatButton(this);
        btnVerify.setText("Verify Email");
        root.addView(btnVerify);
        TextView resend = addText(root, "Resend Code");
        TextView change = addText(root, "Change email");
        // With the phone verified the email can wait: "Verify Email Later?" (DialogActionListener).
        if (phoneVerified) {
            addText(root, "Verify later").setOnClickListener(new DialogActionListener(timer, emailRef, dialog, this, phone, username));
        }
        // The handler gets the same holders as resend and change, so it sees a changed email and
        // the current timer.
        btnVerify.setOnClickListener(new AuthClickHandler(etCode, error, btnVerify, this, timer, dialog, emailRef, username));
        resend.setOnClickListener(v -> {
            resend.setEnabled(false);
            // ResendOtpTask kind 0 is the email variant of the phone resend above.
            launch(new ResendOtpTask((byte) 0, emailRef, this, resend, error, timer));
        });
        change.setOnClickListener(new ContactEditClickListener(this, emailRef, error, username, hint, etCode, resend, timer));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
        startEmailResendTimer(resend, this, timer);
    }

    /** Asks a new Google user for the profile details the server still needs. */
    public final void showCompleteProfileDialog(String setupToken, String email) {
        Dialog dialog = new Dialog(this);
        LinearLayout root = dialogRoot();
        // With a blank email the heading is just "Complete your profile".
        addText(root, "Complete your profile" + (StringsKt.isBlank(email) ? "" : " for " + email));
        EditText etName = addField(root, "Full name");
        EditText etUsername = addField(root, "Username");
        EditText etDob = addField(root, "Date of birth (YYYY-MM-DD)");
        EditText etCity = addField(root, "City");
        TextView error = addText(root, "");
        error.setVisibility(View.GONE);
        AppCompatButton btn = new AppCompatButton(this);
        btn.setText("Complete Registration");
        root.addView(btn);
        btn.setOnClickListener(v -> {
            String fullName = StringsKt.trim(etName.getText().toString()).toString();
            String username = StringsKt.trim(etUsername.getText().toString()).toString();
            String dob = StringsKt.trim(etDob.getText().toString()).toString();
            String city = StringsKt.trim(etCity.getText().toString()).toString();
            // City may be empty; only name, username and date of birth are required, and the date
            // text is not checked for format here.
            if (StringsKt.isBlank(fullName) || StringsKt.isBlank(username) || StringsKt.isBlank(dob)) {
                error.setText("Please fill in name, username and date of birth");
                error.setVisibility(View.VISIBLE);
                return;
            }
            error.setVisibility(View.GONE);
            btn.setEnabled(false);
            btn.setText("Please wait...");
            // completeGoogleProfile takes username before setupToken and dob before fullName; keep
            // this order if the call changes.
            launch((scope, cont) -> AuthFlowContinuationKt.completeGoogleProfile(this, dialog, btn, error, username, setupToken, dob, fullName, city, cont));
        });
        dialog.setContentView(root);
        // Unlike the verification dialogs, this one keeps the default cancelable setting.
        dialog.show();
    }

    /**
     * Forgot password: account recovery finds the account (the one entered, or asks for it) and
     * checks a code sent by e-mail or SMS; showResetPasswordDialog then sets the new password.
     */
    public final void showForgotPasswordDialog(String identifier) {
        // A blank identifier starts recovery with no account known; otherwise the entered
        // identifier is passed on.
        if (StringsKt.isBlank(identifier)) {
            AccountRecoveryKt.launchSignedOut(this, false);
        } else {
            AccountRecoveryKt.launchSignedIn(this, null, identifier, false);
        }
    }

    /** Forgot password, last step: the new password, twice, set with the checked code (PasswordDialogClickListener kind 0). */
    public final void showResetPasswordDialog(String identifier, String code, String token) {
        Dialog dialog = new Dialog(this);
        LinearLayout root = dialogRoot();
        addText(root, "Reset your password");
        TextInputLayout newLayout = addPasswordField(root, "New password");
        TextInputLayout confirmLayout = addPasswordField(root, "Confirm password");
        AppCompatButton btnReset = new AppCompatButton(this);
        btnReset.setText("Reset Password");
        root.addView(btnReset);
        // The listener gets the fields and their layouts, then identifier, token and code, in that
        // order, which differs from this method's parameter order.
        btnReset.setOnClickListener(new PasswordDialogClickListener((TextInputEditText) newLayout.getEditText(),
                (TextInputEditText) confirmLayout.getEditText(), newLayout, confirmLayout, btnReset, dialog, this, identifier, token, code));
        dialog.setContentView(root);
        dialog.show();
    }

    private TextInputLayout addPasswordField(LinearLayout root, String hint) {
        TextInputLayout layout = new TextInputLayout(this);
        // The field is made with the layout's context so it picks up the layout's theme.
        TextInputEditText field = new TextInputEditText(layout.getContext());
        field.setHint(hint);
        // Text variation password masks the characters; no visibility toggle is set on these
        // layouts.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(field);
        root.addView(layout);
        return layout;
    }

    private void launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so launched work stops with the screen; the empty context keeps the scope's dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    private LinearLayout dialogRoot() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Twenty density-independent pixels converted to pixels: at density 2.0 the padding is 40
        // px on each side.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        return root;
    }

    private TextView addText(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        root.addView(view);
        return view;
    }

    private EditText addField(LinearLayout root, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        root.addView(field);
        return field;
    }

    private EditText addCodeField(LinearLayout root) {
        EditText field = addField(root, "6-digit code");
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter cuts pasted text to six characters, and the number input type brings
        // up a numeric keyboard.
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        return field;
    }

    /** "john@mail.com" becomes "jo***@mail.com". */
    public static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        // An index of -1 (no @) or 0 (leading @) returns the input unchanged, so "@x.com" is shown
        // in full.
        if (at <= 0) {
            return email;
        }
        return email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }

    /** Keeps only the last four digits visible. */
    public static String maskPhone(String phone) {
        // Null gives an empty string, and four characters or fewer, such as "1234", come back
        // unchanged.
        if (phone == null || phone.length() <= 4) {
            return phone == null ? "" : phone;
        }
        StringBuilder masked = new StringBuilder();
        // "+919876543210" has 13 characters: "+91" is kept, positions 3 to 8 become six stars, and
        // the last four remain, giving "+91******3210".
        int start = phone.startsWith("+91") ? 3 : 0;
        masked.append(phone, 0, start);
        for (int i = start; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }

    /**
     * Behaves the same as the other two start resend timer methods; all delegate to
     * startResendTimer.
     */
    public static void startEmailResendTimer(TextView resendView, AuthActivity activity, Ref.ObjectRef timer) {
        startResendTimer(resendView, timer);
    }

    public static void startPhoneResendTimer(TextView resendView, AuthActivity activity, Ref.ObjectRef timer) {
        startResendTimer(resendView, timer);
    }

    public static void startSmsResendTimer(TextView resendView, AuthActivity activity, Ref.ObjectRef timer) {
        startResendTimer(resendView, timer);
    }

    /** Disables resend for 60 s, counting down on the view; the timer is kept in the holder. */
    private static void startResendTimer(TextView resendView, Ref.ObjectRef timer) {
        // The instanceof test also covers an empty holder; any earlier timer is stopped so two
        // countdowns never write the same view.
        if (timer.element instanceof CountDownTimer) {
            ((CountDownTimer) timer.element).cancel();
        }
        resendView.setEnabled(false);
        // Sixty seconds in one-second ticks; integer division floors the label, so 59 999 ms left
        // shows "Resend code in 59s".
        timer.element = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendView.setText("Resend code in " + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends the label is restored and resend is enabled again.
                resendView.setText("Resend Code");
                resendView.setEnabled(true);
            }
        }.start();
    }
}
