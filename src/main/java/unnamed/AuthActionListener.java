/*
 * Turns clicks on the authentication screen into actions on its AuthActivity: the byte action
 * code, fixed when the listener is built, selects one branch of onClick. Codes 0 to 3 and 6
 * forward to activity methods, and codes 1 and 6 flip a mode flag. Codes 4 and 5 switch the
 * password and confirm-password fields between masked and plain text. Code 7 checks the sign-up or
 * sign-in form and, when every check passes, disables the submit button and starts a coroutine on
 * the activity's lifecycle scope. Code 8 opens the forgot-password dialog, code 9 signs out of
 * Google before signing in again, and any other code opens a country-code picker sheet. All
 * mutable state lives on the activity (binding, mode flags, dial code, date of birth), so the
 * branches read and write it directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityAuthBinding;
import com.melroza.gc365.databinding.DialogCountryCodePickerBinding;
import com.melroza.gc365.ui.activities.AuthActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Keeps no mutable state of its own. Every flag it flips or reads belongs to the shared activity,
 * so several listeners built for the same activity with different codes see each other's changes.
 */
public final class AuthActionListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick. Codes 0 through 9 each have their own case; any other
     * byte, including a negative one, falls to the default country-picker branch.
     */
    public final byte action;
    /**
     * The screen every branch works on: its view binding, its mode flags and its helper methods.
     * The listener holds this reference for as long as the view that owns the listener keeps it.
     */
    public final AuthActivity activity;

    /**
     * Takes the activity first and the code second and checks neither, so an unknown code reaches
     * the default branch rather than failing here.
     */
    public AuthActionListener(AuthActivity authActivity, byte b) {
        this.action = b;
        this.activity = authActivity;
    }

    /**
     * Reads the action code once and runs exactly one branch per click. Every case ends in a
     * return, so no branch falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        byte b = this.action;
        // Starts as the empty string and is reused by two branches: the sign-up path stores the
        // date of birth here, and the forgot-password path stores the username. Empty is the
        // fallback when a field has no text.
        String str = "";
        AuthActivity authActivity = this.activity;
        switch (b) {
            case 0: {
                int requestCode = AuthActivity.defaultRequestCode;
                // Code 0 only hides the verification banner and changes nothing else on the form.
                authActivity.hideVerificationBanner();
                return;
            }
            case 1:
                // Flips OTP mode by reading the current flag and passing its inverse to
                // setOtpMode, so two clicks return to the starting mode. Going through the setter
                // instead of writing the field lets any layout work inside setOtpMode run.
                authActivity.setOtpMode(!authActivity.otpMode);
                return;
            case 2: {
                int requestCode = AuthActivity.defaultRequestCode;
                // Code 2 hands the whole OTP request to the activity. No field is read or checked
                // in this class first.
                authActivity.requestOtp();
                return;
            }
            case 3: {
                int requestCode = AuthActivity.defaultRequestCode;
                // Code 3 asks the activity to refresh its VPN state and returns straight away.
                authActivity.refreshVpnState();
                return;
            }
            case 4: {
                // In this branch isResending is the show-password flag for the password field. It
                // is flipped before it is read below, so after the click it holds the new
                // visibility. For example, false becomes true, and the field then shows plain
                // text.
                authActivity.isResending = !authActivity.isResending;
                ActivityAuthBinding activityAuthBinding = authActivity.binding;
                if (activityAuthBinding == null) {
                    // This Kotlin helper always throws UninitializedPropertyAccessException when
                    // binding has not been set yet. The throw null after it never runs; it only
                    // tells Java that the branch ends there.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = activityAuthBinding.etAuthPassword;
                // The cursor end is saved before the transformation method is swapped so it can be
                // put back once the field's display has changed.
                int selectionEnd = editText.getSelectionEnd();
                if (authActivity.isResending) {
                    // HideReturnsTransformationMethod shows the typed characters as they are and
                    // only maps carriage returns. PasswordTransformationMethod, in the else
                    // branch, masks every character.
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ActivityAuthBinding activityAuthBinding2 = authActivity.binding;
                    if (activityAuthBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon and content description describe the state the field is now in. The
                    // spoken label names what the next click will do, so a visible field is
                    // labelled "Hide password".
                    activityAuthBinding2.btnTogglePassword.setImageResource(R.drawable.ic_visibility);
                    ActivityAuthBinding activityAuthBinding3 = authActivity.binding;
                    if (activityAuthBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding3.btnTogglePassword.setContentDescription("Hide password");
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ActivityAuthBinding activityAuthBinding4 = authActivity.binding;
                    if (activityAuthBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding4.btnTogglePassword.setImageResource(R.drawable.ic_visibility_off);
                    ActivityAuthBinding activityAuthBinding5 = authActivity.binding;
                    if (activityAuthBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding5.btnTogglePassword.setContentDescription("Show password");
                }
                // getSelectionEnd returns -1 when the field has no selection. In that case the
                // cursor is left alone rather than set to a negative index.
                if (selectionEnd >= 0) {
                    // Keep the cursor inside the current text
                    int length = 0;
                    CharSequence text = editText.getText();
                    if (text != null) {
                        length = text.length();
                    }
                    // Clamps the saved position to the text length. For example, a saved end of 8
                    // with 5 characters of text gives setSelection(5); a saved end of 3 with 5
                    // characters stays at 3.
                    editText.setSelection(selectionEnd > length ? length : selectionEnd);
                }
                return;
            }
            case 5: {
                // Mirrors the password branch for the confirm-password field, with isLoading as
                // its visibility flag. The two flags are separate, so one field can be plain while
                // the other stays masked.
                authActivity.isLoading = !authActivity.isLoading;
                ActivityAuthBinding activityAuthBinding6 = authActivity.binding;
                if (activityAuthBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText2 = activityAuthBinding6.etAuthConfirmPassword;
                // Saved for the same reason as in the password branch: the cursor is restored
                // after the transformation change.
                int selectionEnd2 = editText2.getSelectionEnd();
                if (authActivity.isLoading) {
                    // Plain text for the confirm field, matched with the open-eye icon and a "Hide
                    // confirm password" label.
                    editText2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ActivityAuthBinding activityAuthBinding7 = authActivity.binding;
                    if (activityAuthBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding7.btnToggleConfirmPassword.setImageResource(R.drawable.ic_visibility);
                    ActivityAuthBinding activityAuthBinding8 = authActivity.binding;
                    if (activityAuthBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding8.btnToggleConfirmPassword.setContentDescription("Hide confirm password");
                } else {
                    // Masks the confirm field again and switches to the closed-eye icon with a
                    // "Show confirm password" label.
                    editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ActivityAuthBinding activityAuthBinding9 = authActivity.binding;
                    if (activityAuthBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding9.btnToggleConfirmPassword.setImageResource(R.drawable.ic_visibility_off);
                    ActivityAuthBinding activityAuthBinding10 = authActivity.binding;
                    if (activityAuthBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding10.btnToggleConfirmPassword.setContentDescription("Show confirm password");
                }
                if (selectionEnd2 >= 0) {
                    // Keep the cursor inside the current text
                    int length2 = 0;
                    CharSequence text2 = editText2.getText();
                    if (text2 != null) {
                        length2 = text2.length();
                    }
                    // Same clamp as the password field. A saved end of 12 with 10 characters of
                    // text puts the cursor at 10.
                    editText2.setSelection(selectionEnd2 > length2 ? length2 : selectionEnd2);
                }
                return;
            }
            case 6:
                // Flips between sign-up and sign-in through setSignUpMode, which reads the current
                // flag first. This is the flag that code 7 checks to choose its validation path.
                authActivity.setSignUpMode(!authActivity.signUpMode);
                return;
            case 7: {
                // WARNING is the notice type for every validation failure in this branch except
                // the password mismatch, which uses ERROR.
                ToastType warning = ToastType.WARNING;
                // Sign-up mode runs the full registration checks. OTP mode is consulted only when
                // sign-up mode is off, so sign-up wins when both flags are set.
                if (authActivity.signUpMode) {
                    ActivityAuthBinding activityAuthBinding11 = authActivity.binding;
                    if (activityAuthBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each field is trimmed before any check, so a value made only of spaces
                    // counts as blank and surrounding spaces are never sent.
                    String fullName = StringsKt.trim(String.valueOf(activityAuthBinding11.etAuthFullName.getText())).toString();
                    ActivityAuthBinding activityAuthBinding12 = authActivity.binding;
                    if (activityAuthBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String email = StringsKt.trim(String.valueOf(activityAuthBinding12.etAuthEmail.getText())).toString();
                    ActivityAuthBinding activityAuthBinding13 = authActivity.binding;
                    if (activityAuthBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String username = StringsKt.trim(String.valueOf(activityAuthBinding13.etAuthUsername.getText())).toString();
                    ActivityAuthBinding activityAuthBinding14 = authActivity.binding;
                    if (activityAuthBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The password is trimmed too. Leading and trailing spaces are dropped before
                    // the length check and before submission, so "  abc12 " is checked as the five
                    // characters "abc12".
                    String password = StringsKt.trim(String.valueOf(activityAuthBinding14.etAuthPassword.getText())).toString();
                    ActivityAuthBinding activityAuthBinding15 = authActivity.binding;
                    if (activityAuthBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String confirmPassword = StringsKt.trim(String.valueOf(activityAuthBinding15.etAuthConfirmPassword.getText())).toString();
                    ActivityAuthBinding activityAuthBinding16 = authActivity.binding;
                    if (activityAuthBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String phone = StringsKt.trim(String.valueOf(activityAuthBinding16.etAuthPhone.getText())).toString();
                    ActivityAuthBinding activityAuthBinding17 = authActivity.binding;
                    if (activityAuthBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The date-of-birth field is read with an explicit null check instead of
                    // String.valueOf. A missing Editable leaves str as the empty string, which the
                    // next steps turn into null.
                    Editable text = activityAuthBinding17.etAuthDob.getText();
                    String obj;
                    String trimmed;
                    if (text != null && (obj = text.toString()) != null) {
                        trimmed = StringsKt.trim(obj).toString();
                    } else {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        str = trimmed;
                    }
                    // When dateOfBirth is set by the picker, it replaces the value read from the date-of-birth
                    // field. When it is not set, a blank value becomes null. Either way, the check
                    // at the date-of-birth branch below sees null for missing input.
                    String str2 = authActivity.dateOfBirth;
                    if (str2 == null) {
                        if (StringsKt.isBlank(str)) {
                            str = null;
                        }
                    } else {
                        str = str2;
                    }
                    ActivityAuthBinding activityAuthBinding18 = authActivity.binding;
                    if (activityAuthBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // All seven field errors are cleared before any check runs, so only the error
                    // from this attempt is shown and fields fixed since the last try lose their
                    // old marks.
                    activityAuthBinding18.etAuthFullName.setError(null);
                    ActivityAuthBinding activityAuthBinding19 = authActivity.binding;
                    if (activityAuthBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding19.etAuthEmail.setError(null);
                    ActivityAuthBinding activityAuthBinding20 = authActivity.binding;
                    if (activityAuthBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding20.etAuthPhone.setError(null);
                    ActivityAuthBinding activityAuthBinding21 = authActivity.binding;
                    if (activityAuthBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding21.etAuthDob.setError(null);
                    ActivityAuthBinding activityAuthBinding22 = authActivity.binding;
                    if (activityAuthBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding22.etAuthUsername.setError(null);
                    ActivityAuthBinding activityAuthBinding23 = authActivity.binding;
                    if (activityAuthBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding23.etAuthPassword.setError(null);
                    ActivityAuthBinding activityAuthBinding24 = authActivity.binding;
                    if (activityAuthBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding24.etAuthConfirmPassword.setError(null);
                    // Each failing check stores its text here, and that text is passed to the
                    // shared warning notice after the chain unless the branch returned early.
                    String message;
                    // Checks run in a fixed order and the first failure wins: full name, date of
                    // birth, email, phone present, phone length, the +91 length rule, username,
                    // password present, password length, password match, then the terms checkbox.
                    // Later fields are not checked until earlier ones pass.
                    if (StringsKt.isBlank(fullName)) {
                        ActivityAuthBinding activityAuthBinding25 = authActivity.binding;
                        if (activityAuthBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView3 = activityAuthBinding25.etAuthFullName;
                        message = "Please enter your full name";
                        textView3.setError("Please enter your full name");
                        ActivityAuthBinding activityAuthBinding26 = authActivity.binding;
                        if (activityAuthBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Focus moves to the first failing field, so the keyboard lands where the
                        // user has to type next.
                        activityAuthBinding26.etAuthFullName.requestFocus();
                        authActivity.showVerificationBanner("Please enter your full name", "Missing Full Name");
                        // While the activity is finishing or destroyed, a short Toast on the
                        // application context stands in for the in-screen notice and the method
                        // returns; any exception from the Toast is swallowed. Otherwise control
                        // falls out of the chain to the shared notice.
                        if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                            try {
                                Toast.makeText(authActivity.getApplicationContext(), "Please enter your full name", 0).show();
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                    } else if (str != null && !StringsKt.isBlank(str)) {
                        // Email must be non-blank and match Android's Patterns.EMAIL_ADDRESS. A
                        // blank value and a malformed value share the same message.
                        if (!StringsKt.isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            // A blank phone gets its own "enter your mobile number" message, kept
                            // apart from the range check below.
                            if (StringsKt.isBlank(phone)) {
                                ActivityAuthBinding activityAuthBinding31 = authActivity.binding;
                                if (activityAuthBinding31 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView textView9 = activityAuthBinding31.etAuthPhone;
                                message = "Please enter your mobile number";
                                textView9.setError("Please enter your mobile number");
                                ActivityAuthBinding activityAuthBinding32 = authActivity.binding;
                                if (activityAuthBinding32 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityAuthBinding32.etAuthPhone.requestFocus();
                                authActivity.showVerificationBanner("Please enter your mobile number", "Missing Mobile Number");
                                if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                    try {
                                        Toast.makeText(authActivity.getApplicationContext(), "Please enter your mobile number", 0).show();
                                        return;
                                    } catch (Exception e4) {
                                        return;
                                    }
                                }
                            } else if (phone.length() >= 7 && phone.length() <= 15) {
                                // An extra rule for the +91 dial code: exactly 10 characters. A
                                // 9-character number passes the general 7 to 15 range but is
                                // rejected here; with any other dial code, 9 characters are
                                // accepted.
                                if (Intrinsics.areEqual(authActivity.dialCode, "+91") && phone.length() != 10) {
                                    ActivityAuthBinding activityAuthBinding35 = authActivity.binding;
                                    if (activityAuthBinding35 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView13 = activityAuthBinding35.etAuthPhone;
                                    message = "Please enter a valid 10-digit mobile number";
                                    textView13.setError("Please enter a valid 10-digit mobile number");
                                    ActivityAuthBinding activityAuthBinding36 = authActivity.binding;
                                    if (activityAuthBinding36 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityAuthBinding36.etAuthPhone.requestFocus();
                                    authActivity.showVerificationBanner("Please enter a valid 10-digit mobile number", "Invalid Mobile Number");
                                    if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                        try {
                                            Toast.makeText(authActivity.getApplicationContext(), "Please enter a valid 10-digit mobile number", 0).show();
                                            return;
                                        } catch (Exception e6) {
                                            return;
                                        }
                                    }
                                } else if (StringsKt.isBlank(username)) {
                                    ActivityAuthBinding activityAuthBinding37 = authActivity.binding;
                                    if (activityAuthBinding37 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView15 = activityAuthBinding37.etAuthUsername;
                                    message = "Please choose a username";
                                    textView15.setError("Please choose a username");
                                    ActivityAuthBinding activityAuthBinding38 = authActivity.binding;
                                    if (activityAuthBinding38 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityAuthBinding38.etAuthUsername.requestFocus();
                                    authActivity.showVerificationBanner("Please choose a username", "Missing Username");
                                    if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                        try {
                                            Toast.makeText(authActivity.getApplicationContext(), "Please choose a username", 0).show();
                                            return;
                                        } catch (Exception e7) {
                                            return;
                                        }
                                    }
                                } else if (StringsKt.isBlank(password)) {
                                    ActivityAuthBinding activityAuthBinding39 = authActivity.binding;
                                    if (activityAuthBinding39 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView17 = activityAuthBinding39.etAuthPassword;
                                    message = "Please enter a password";
                                    textView17.setError("Please enter a password");
                                    ActivityAuthBinding activityAuthBinding40 = authActivity.binding;
                                    if (activityAuthBinding40 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityAuthBinding40.etAuthPassword.requestFocus();
                                    authActivity.showVerificationBanner("Please enter a password", "Missing Password");
                                    if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                        try {
                                            Toast.makeText(authActivity.getApplicationContext(), "Please enter a password", 0).show();
                                            return;
                                        } catch (Exception e8) {
                                            return;
                                        }
                                    }
                                } else if (password.length() < 6) {
                                    ActivityAuthBinding activityAuthBinding41 = authActivity.binding;
                                    if (activityAuthBinding41 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView19 = activityAuthBinding41.etAuthPassword;
                                    message = "Password must be at least 6 characters long";
                                    textView19.setError("Password must be at least 6 characters long");
                                    ActivityAuthBinding activityAuthBinding42 = authActivity.binding;
                                    if (activityAuthBinding42 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityAuthBinding42.etAuthPassword.requestFocus();
                                    authActivity.showVerificationBanner("Password must be at least 6 characters long", "Password Too Short");
                                    if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                        try {
                                            Toast.makeText(authActivity.getApplicationContext(), "Password must be at least 6 characters long", 0).show();
                                            return;
                                        } catch (Exception e9) {
                                            return;
                                        }
                                    }
                                } else {
                                    // An exact, case-sensitive comparison of the two trimmed
                                    // strings. "Secret1" and "secret1" do not match, and a blank
                                    // confirm field with a valid password fails here.
                                    boolean equals = password.equals(confirmPassword);
                                    ActivityAuthBinding activityAuthBinding43 = authActivity.binding;
                                    // The mismatch branch shows its own ERROR notice and returns,
                                    // so it never reaches the shared WARNING notice after the
                                    // chain.
                                    if (!equals) {
                                        if (activityAuthBinding43 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityAuthBinding43.etAuthConfirmPassword.setError("Passwords do not match");
                                        ActivityAuthBinding activityAuthBinding49 = authActivity.binding;
                                        if (activityAuthBinding49 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityAuthBinding49.etAuthConfirmPassword.requestFocus();
                                        // The banner carries a short title beside the message,
                                        // here "Password Mismatch", as every failing branch does.
                                        authActivity.showVerificationBanner("Passwords do not match", "Password Mismatch");
                                        if (!authActivity.isFinishing() && !authActivity.isDestroyed()) {
                                            new NoticeTask(authActivity, "Passwords do not match", ToastType.ERROR, 2400L, (byte) 0).run();
                                            return;
                                        }
                                        try {
                                            Toast.makeText(authActivity.getApplicationContext(), "Passwords do not match", 0).show();
                                            return;
                                        } catch (Exception e11) {
                                            return;
                                        }
                                    }
                                    if (activityAuthBinding43 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The terms checkbox is the last gate. When it is unchecked,
                                    // no field error is set and focus is not moved; only the
                                    // banner and notice report it.
                                    if (activityAuthBinding43.cbEulaAgreement.isChecked()) {
                                        // The selected country code is captured as it stands here
                                        // and passed to the coroutine along with the other values.
                                        String str3 = authActivity.countryCode;
                                        // A dial code is added only when the number lacks a
                                        // leading "+". For example, dial code "+91" and
                                        // "9876543210" give "+919876543210", while "+447700900000"
                                        // is sent unchanged.
                                        if (!StringsKt.startsWith(phone, "+", false)) {
                                            phone = authActivity.dialCode + phone;
                                        }
                                        String[] stringArray = authActivity.getResources().getStringArray(R.array.language_codes_array);
                                        ActivityAuthBinding activityAuthBinding44 = authActivity.binding;
                                        if (activityAuthBinding44 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Spinner positions index straight into the language code
                                        // array, so the array's order must follow the order of the
                                        // spinner's entries.
                                        int selectedItemPosition = activityAuthBinding44.spinnerLanguage.getSelectedItemPosition();
                                        // An out-of-range position falls back to "en". For
                                        // example, AdapterView.INVALID_POSITION (-1) when nothing
                                        // is selected gives "en", and position 2 of a 5-entry
                                        // array gives its third code.
                                        String str4 = (selectedItemPosition < 0 || selectedItemPosition >= stringArray.length) ? "en" : stringArray[selectedItemPosition];
                                        // The banner is hidden and the submit button is disabled,
                                        // dimmed and relabelled before the launch. A disabled view
                                        // does not deliver clicks, so repeat taps cannot start a
                                        // second sign-up while this one runs; no step here enables
                                        // the button again.
                                        authActivity.hideVerificationBanner();
                                        ActivityAuthBinding activityAuthBinding45 = authActivity.binding;
                                        if (activityAuthBinding45 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityAuthBinding45.btnAuthSubmit.setEnabled(false);
                                        ActivityAuthBinding activityAuthBinding46 = authActivity.binding;
                                        if (activityAuthBinding46 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityAuthBinding46.btnAuthSubmit.setAlpha(0.7f);
                                        ActivityAuthBinding activityAuthBinding47 = authActivity.binding;
                                        if (activityAuthBinding47 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityAuthBinding47.btnAuthSubmit.setText("Creating account...");
                                        // Runs on the activity's lifecycleScope, so the coroutine
                                        // is cancelled when the activity is destroyed. Arguments
                                        // go in this order: username, email, resolved date of
                                        // birth, phone with dial code, full name, password,
                                        // country code, language code.
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(authActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowContinuation(username, email, str, phone, fullName, password, str3, str4, authActivity, null));
                                        return;
                                    }
                                    // Reached only when every field check passed but the terms
                                    // checkbox is unchecked. Its message then flows to the shared
                                    // notice like the others.
                                    message = "Please accept the Terms of Service & Privacy Policy to continue";
                                    authActivity.showVerificationBanner("Please accept the Terms of Service & Privacy Policy to continue", "Terms Agreement Required");
                                    if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                        try {
                                            Toast.makeText(authActivity.getApplicationContext(), "Please accept the Terms of Service & Privacy Policy to continue", 0).show();
                                            return;
                                        } catch (Exception e10) {
                                            return;
                                        }
                                    }
                                }
                            } else {
                                ActivityAuthBinding activityAuthBinding33 = authActivity.binding;
                                if (activityAuthBinding33 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView textView11 = activityAuthBinding33.etAuthPhone;
                                message = "Please enter a valid mobile number";
                                textView11.setError("Please enter a valid mobile number");
                                ActivityAuthBinding activityAuthBinding34 = authActivity.binding;
                                if (activityAuthBinding34 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityAuthBinding34.etAuthPhone.requestFocus();
                                authActivity.showVerificationBanner("Please enter a valid mobile number", "Invalid Mobile Number");
                                if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                    try {
                                        Toast.makeText(authActivity.getApplicationContext(), "Please enter a valid mobile number", 0).show();
                                        return;
                                    } catch (Exception e5) {
                                        return;
                                    }
                                }
                            }
                        } else {
                            ActivityAuthBinding activityAuthBinding29 = authActivity.binding;
                            if (activityAuthBinding29 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView7 = activityAuthBinding29.etAuthEmail;
                            message = "Please enter a valid email address";
                            textView7.setError("Please enter a valid email address");
                            ActivityAuthBinding activityAuthBinding30 = authActivity.binding;
                            if (activityAuthBinding30 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityAuthBinding30.etAuthEmail.requestFocus();
                            authActivity.showVerificationBanner("Please enter a valid email address", "Invalid Email");
                            if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                                try {
                                    Toast.makeText(authActivity.getApplicationContext(), "Please enter a valid email address", 0).show();
                                    return;
                                } catch (Exception e3) {
                                    return;
                                }
                            }
                        }
                    } else {
                        ActivityAuthBinding activityAuthBinding27 = authActivity.binding;
                        if (activityAuthBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView5 = activityAuthBinding27.etAuthDob;
                        message = "Please select your date of birth";
                        textView5.setError("Please select your date of birth");
                        ActivityAuthBinding activityAuthBinding28 = authActivity.binding;
                        if (activityAuthBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding28.etAuthDob.requestFocus();
                        authActivity.showVerificationBanner("Please select your date of birth", "Date of Birth Required");
                        if (authActivity.isFinishing() || authActivity.isDestroyed()) {
                            try {
                                Toast.makeText(authActivity.getApplicationContext(), "Please select your date of birth", 0).show();
                                return;
                            } catch (Exception e2) {
                                return;
                            }
                        }
                    }
                    // The shared exit for failing sign-up checks while the activity is alive. It
                    // shows the stored message as a WARNING through NoticeTask, which is built
                    // here and run at once on the current thread.
                    new NoticeTask(authActivity, message, warning, 2400L, (byte) 0).run();
                } else if (authActivity.otpMode) {
                    // OTP sign-in hands the whole submission to the activity's submitAuth; no
                    // field is read or checked here.
                    authActivity.submitAuth();
                } else {
                    ActivityAuthBinding activityAuthBinding50 = authActivity.binding;
                    if (activityAuthBinding50 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The username field is the sign-in identifier; its error text accepts a
                    // username, email or mobile. Nothing here checks which one was typed.
                    String login = StringsKt.trim(String.valueOf(activityAuthBinding50.etAuthUsername.getText())).toString();
                    ActivityAuthBinding activityAuthBinding51 = authActivity.binding;
                    if (activityAuthBinding51 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String loginPassword = StringsKt.trim(String.valueOf(activityAuthBinding51.etAuthPassword.getText())).toString();
                    ActivityAuthBinding activityAuthBinding52 = authActivity.binding;
                    if (activityAuthBinding52 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the two sign-in fields have their errors cleared. Sign-up fields are
                    // not shown in this mode.
                    activityAuthBinding52.etAuthUsername.setError(null);
                    ActivityAuthBinding activityAuthBinding53 = authActivity.binding;
                    if (activityAuthBinding53 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityAuthBinding53.etAuthPassword.setError(null);
                    // The identifier is checked before the password, so with both fields blank
                    // only the identifier error appears.
                    if (StringsKt.isBlank(login)) {
                        ActivityAuthBinding activityAuthBinding54 = authActivity.binding;
                        if (activityAuthBinding54 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding54.etAuthUsername.setError("Please enter username, email or mobile");
                        ActivityAuthBinding activityAuthBinding55 = authActivity.binding;
                        if (activityAuthBinding55 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding55.etAuthUsername.requestFocus();
                        authActivity.showVerificationBanner("Please enter your username, email or mobile", "Sign In Required");
                        // Unlike the sign-up checks, this branch picks between NoticeTask and
                        // Toast directly and needs no return, because nothing runs after the chain
                        // except the case's final return.
                        if (!authActivity.isFinishing() && !authActivity.isDestroyed()) {
                            new NoticeTask(authActivity, "Please enter your username, email or mobile", warning, 2400L, (byte) 0).run();
                        } else {
                            try {
                                Toast.makeText(authActivity.getApplicationContext(), "Please enter your username, email or mobile", 0).show();
                            } catch (Exception e12) {
                            }
                        }
                    } else if (StringsKt.isBlank(loginPassword)) {
                        ActivityAuthBinding activityAuthBinding56 = authActivity.binding;
                        if (activityAuthBinding56 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding56.etAuthPassword.setError("Please enter your password");
                        ActivityAuthBinding activityAuthBinding57 = authActivity.binding;
                        if (activityAuthBinding57 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding57.etAuthPassword.requestFocus();
                        authActivity.showVerificationBanner("Please enter your password", "Sign In Required");
                        if (!authActivity.isFinishing() && !authActivity.isDestroyed()) {
                            new NoticeTask(authActivity, "Please enter your password", warning, 2400L, (byte) 0).run();
                        } else {
                            try {
                                Toast.makeText(authActivity.getApplicationContext(), "Please enter your password", 0).show();
                            } catch (Exception e13) {
                            }
                        }
                    } else {
                        // Every sign-in check passed. The banner is cleared and the button locked
                        // and relabelled in the same way as on the sign-up path before the
                        // coroutine starts.
                        authActivity.hideVerificationBanner();
                        ActivityAuthBinding activityAuthBinding58 = authActivity.binding;
                        if (activityAuthBinding58 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding58.btnAuthSubmit.setEnabled(false);
                        ActivityAuthBinding activityAuthBinding59 = authActivity.binding;
                        if (activityAuthBinding59 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding59.btnAuthSubmit.setAlpha(0.7f);
                        ActivityAuthBinding activityAuthBinding60 = authActivity.binding;
                        if (activityAuthBinding60 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityAuthBinding60.btnAuthSubmit.setText("Signing in...");
                        // The trimmed identifier and password go to AuthSubmitCoroutine on the
                        // activity's lifecycle scope, so leaving the activity cancels the attempt.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(authActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthSubmitCoroutine(login, loginPassword, authActivity, null, (byte) 0));
                    }
                }
                return;
            }
            case 8: {
                ActivityAuthBinding activityAuthBinding61 = authActivity.binding;
                if (activityAuthBinding61 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The username field is trimmed before use. A missing or empty field leaves str as
                // the empty string, so showForgotPasswordDialog always receives a non-null value.
                Editable text2 = activityAuthBinding61.etAuthUsername.getText();
                if (text2 != null) {
                    String obj2 = text2.toString();
                    if (obj2 != null) {
                        String trimmed2 = StringsKt.trim(obj2).toString();
                        if (trimmed2 != null) {
                            str = trimmed2;
                        }
                    }
                }
                // Receives the trimmed username, or the empty string when the field had no text.
                authActivity.showForgotPasswordDialog(str);
                return;
            }
            case 9: {
                // googleSignInClient is checked like binding: when it is unset, the Kotlin helper
                // throws UninitializedPropertyAccessException before any sign-out is attempted.
                GoogleSignInClient googleSignInClient = authActivity.googleSignInClient;
                if (googleSignInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
                // GoogleSignInHandler launches sign-in when the signOut task completes.
                googleSignInClient.signOut().addOnCompleteListener(new GoogleSignInHandler(authActivity));
                return;
            }
            default: {
                int requestCode = AuthActivity.defaultRequestCode;
                // Any code without its own case opens the country picker. A new sheet and a
                // freshly inflated binding are built on each click, so no picker state carries
                // over between openings.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(authActivity);
                DialogCountryCodePickerBinding inflate = DialogCountryCodePickerBinding.inflate(authActivity.getLayoutInflater());
                sheetDialog.setContentView(inflate.getRoot());
                // CountryData.countries is cast to Collection so the ArrayList copy constructor
                // can take it. The adapter then works on its own list rather than on the shared
                // one.
                Collection countries = (Collection) CountryData.countries;
                ArrayList list = new ArrayList<>(countries);
                // The click handler gets both the activity and the sheet, so picking a row can act
                // on the activity and on the dialog that holds the list.
                MultiTypeAdapter3 adapter = new MultiTypeAdapter3(list, new ClickActionHandler(authActivity, sheetDialog, (byte) 0), (byte) 4);
                // The list gets a vertical LinearLayoutManager before the adapter is attached, as
                // RecyclerView needs a layout manager to lay out any rows.
                inflate.rvCountries.setLayoutManager(new LinearLayoutManager(authActivity));
                inflate.rvCountries.setAdapter(adapter);
                // The close button's listener is handed the sheet dialog itself, so it can act on
                // this particular sheet.
                inflate.btnCloseCountryPicker.setOnClickListener(new VoiceFxCloseListener(sheetDialog, (byte) 1));
                // The search watcher is given the same adapter instance that backs the list, so
                // text typed into the search field reaches the rows on screen.
                inflate.etCountrySearch.addTextChangedListener(new CountrySearchWatcher(adapter, (byte) 0));
                // The sheet is shown only after its list, close button and search field are all
                // wired, so the first frame it draws is already usable.
                sheetDialog.show();
                return;
            }
        }
    }
}
