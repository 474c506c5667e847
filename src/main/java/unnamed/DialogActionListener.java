/*
 * One click handler serves several dialogs, and a mode byte set by the constructor picks which
 * branch runs and how the six untyped slots are cast back. Each constructor stores its arguments
 * in slots first to sixth in its own order, and onClick reads the slots under local names taken
 * from one mode, so a constructor and its branch casts must be changed together. The branches pick
 * a call language, confirm verifying email later, send or verify a phone code, save a new group,
 * resend a code, verify an email change, or build and open a support message. Slow work runs in
 * coroutines, started after the tapped button is disabled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogSupportFormBinding;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.EditProfileActivity;
import com.melroza.gc365.util.AiCallHelper;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melroza.gc365.util.CallLanguageOption;
import kotlin.collections.CollectionsKt;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Modes 0, 1, 2, 4, 5 and 7 are fixed by their own constructors,
     * while the seven-argument constructor takes the mode from its caller, which is how 3 and 6
     * arrive. Any value without its own case, 7 included, runs the support-form default branch.
     */
    public final byte mode;
    /**
     * The meaning of each slot depends on the mode; the constructors show which argument lands in
     * which slot.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object first;
    public final Object sixth;

    /**
     * Mode 0, a language row in the call setup dialog: the first slot receives the language picked
     * on this row, and the second slot's holder supplies the gender that is compared with "male"
     * for the button label.
     */
    public DialogActionListener(Ref.ObjectRef dialogHolder, CallLanguageOption callLanguageOption, Context ctx, LinearLayout ll, Ref.ObjectRef genderHolder, AppCompatButton tvStartCall) {
        this.mode = 0;
        this.first = dialogHolder;
        this.second = genderHolder;
        this.third = callLanguageOption;
        this.fourth = ctx;
        this.fifth = ll;
        this.sixth = tvStartCall;
    }

    /**
     * Mode 1, the prompt to verify email later: both holders, the dialog, the activity and both
     * strings are handed unchanged to the continue listener.
     */
    public DialogActionListener(Ref.ObjectRef firstHolder, Ref.ObjectRef secondHolder, Dialog dialog, AuthActivity activity, String email, String name) {
        this.mode = 1;
        this.first = firstHolder;
        this.second = secondHolder;
        this.third = activity;
        this.fourth = dialog;
        this.fifth = email;
        this.sixth = name;
    }

    /**
     * Mode 2, the phone entry form: the dialog goes to the fifth slot and the send button to the
     * sixth, which matches the casts in branch 2.
     */
    public DialogActionListener(EditText etPhone, TextView tvPhoneCountryCode, TextView tvMobileError, EditProfileActivity editProfileActivity, AppCompatButton btnSendMobileOtp, Dialog dialog) {
        this.mode = 2;
        this.first = etPhone;
        this.second = tvPhoneCountryCode;
        this.third = tvMobileError;
        this.fourth = editProfileActivity;
        this.fifth = dialog;
        this.sixth = btnSendMobileOtp;
    }

    /**
     * Serves modes 3 and 6, both six-digit code forms. For 3, host must be an EditProfileActivity
     * and target the full phone number. For 6, host must be a SettingsFragment and target the
     * request id.
     */
    public DialogActionListener(EditText etCode, TextView tvError, AppCompatButton btnVerifyMobile, Object host, String target, Dialog dialog, byte b) {
        this.mode = b;
        this.first = etCode;
        this.second = tvError;
        this.fifth = dialog;
        this.sixth = btnVerifyMobile;
        this.third = host;
        this.fourth = target;
    }

    /**
     * Mode 4, the group details form: the first slot carries the group-type holder, which is
     * passed on to the save coroutine.
     */
    public DialogActionListener(EditText etGroupName, EditText etGroupDesc, GroupDetailsDialogFragment fragment, Button btnNext, Ref.ObjectRef typeHolder, AlertDialog alert) {
        this.mode = 4;
        this.second = etGroupName;
        this.third = etGroupDesc;
        this.fourth = fragment;
        this.fifth = btnNext;
        this.first = typeHolder;
        this.sixth = alert;
    }

    /**
     * Mode 5, the resend-code button: the Function0 goes to the coroutine together with the
     * dialog, the context and the two strings.
     */
    public DialogActionListener(AppCompatButton resendBtn, Dialog dialog, Function0 logic, Context context, String fromDialog, String username) {
        this.mode = 5;
        this.sixth = resendBtn;
        this.first = dialog;
        this.second = logic;
        this.fourth = context;
        this.third = fromDialog;
        this.fifth = username;
    }

    /**
     * Mode 7, handled by the default branch, the support form: the first slot holds the selected
     * subject.
     */
    public DialogActionListener(DialogSupportFormBinding dialogSupportFormBinding, Ref.ObjectRef dialogHolder, BottomSheetDialog bottomSheetDialog, SettingsFragment settingsFragment, String username, String fullName) {
        this.mode = 7;
        this.second = dialogSupportFormBinding;
        this.first = dialogHolder;
        this.third = bottomSheetDialog;
        this.fourth = settingsFragment;
        this.fifth = username;
        this.sixth = fullName;
    }

    @Override
    public final void onClick(View view) {
        // The slots are read once into locals named after one mode's meaning, and each branch
        // casts them again, so in most branches the local names do not describe the contents.
        int mode = this.mode;
        Object username = this.sixth;
        Object name = this.fifth;
        Object dialog = this.fourth;
        Object activity = this.third;
        Object email = this.second;
        Object ref = this.first;
        switch (mode) {
            case 0: {
                Ref.ObjectRef langHolder = (Ref.ObjectRef) ref;
                CallLanguageOption callLanguageOption = (CallLanguageOption) activity;
                Context ctx = (Context) dialog;
                LinearLayout ll = (LinearLayout) name;
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) email;
                AppCompatButton tvStartCall = (AppCompatButton) username;
                // The holder is updated first so that the save and the row loop below both read
                // the new choice.
                langHolder.element = callLanguageOption;
                List languages = AiCallHelper.callLanguages;
                // Saves both the code and the display name of the chosen language through the
                // helper.
                AiCallHelper.saveCallLanguage(ctx, ((CallLanguageOption) (Object) langHolder.element).getCode(), ((CallLanguageOption) (Object) langHolder.element).getName());
                // Rows are matched to languages by position: child i is taken to show
                // callLanguages[i], and getOrNull skips any row beyond the end of the list.
                int n = ll.getChildCount();
                for (int i = 0; i < n; ++i) {
                    View row = ll.getChildAt(i);
                    CallLanguageOption lang2 = (CallLanguageOption) CollectionsKt.getOrNull(AiCallHelper.callLanguages, i);
                    if (lang2 == null) continue;
                    // Codes are compared ignoring case, so a row coded "EN" counts as selected
                    // when the choice is "en".
                    boolean isChecked = StringsKt.equals(lang2.getCode(), ((CallLanguageOption) (Object) langHolder.element).getCode(), true);
                    ImageView ivCheck = (ImageView)row.findViewById(R.id.ivLangCheck);
                    if (isChecked) {
                        row.setBackgroundResource(R.drawable.bg_call_setup_card_selected_male);
                        // 0 is View.VISIBLE and the 8 below is View.GONE, so only the matched row
                        // shows its tick.
                        ivCheck.setVisibility(0);
                        continue;
                    }
                    row.setBackgroundResource(R.drawable.bg_call_setup_card_unselected);
                    ivCheck.setVisibility(8);
                }
                // Any gender value other than exactly "male", null included, gets the female
                // label.
                String genderDisplay = Intrinsics.areEqual(dialogHolder.element, "male") ? "\ud83d\udc68 Male" : "\ud83d\udc69 Female";
                // The label puts the language name and the gender label in parentheses; for
                // example, a language named Spanish with "male" gives Spanish followed by the male
                // label.
                tvStartCall.setText("Start AI Call (" + ((CallLanguageOption) (Object) langHolder.element).getName() + " • " + genderDisplay + ") \ud83d\udcde");
                return;
            }
            case 1: {
                AuthActivity ctx = (AuthActivity) activity;
                Dialog dialog2 = (Dialog) dialog;
                Ref.ObjectRef firstHolder = (Ref.ObjectRef) ref;
                String email1 = (String) name;
                Ref.ObjectRef secondHolder = (Ref.ObjectRef) email;
                String email2 = (String) username;
                int unused = AuthActivity.RC_SIGN_IN;
                // Asks before email verification is skipped. Only the positive button passes the
                // holders, the dialog and the strings to ContinueToChatListener; Cancel has no
                // listener and only closes the prompt.
                new AlertDialog.Builder(ctx).setTitle("Verify Email Later?").setMessage("Your mobile is already verified! You can enter GlobalChat365 immediately and verify your email anytime in Settings.").setPositiveButton("Continue to Chat", new ContinueToChatListener(firstHolder, secondHolder, dialog2, ctx, email1, email2)).setNegativeButton("Cancel", null).show();
                return;
            }
            case 2: {
                EditText etPhone = (EditText) ref;
                TextView tvPhoneCountryCode = (TextView) email;
                TextView tvMobileError = (TextView) activity;
                EditProfileActivity profileActivity = (EditProfileActivity) dialog;
                AppCompatButton btnSendMobileOtp = (AppCompatButton) username;
                Dialog dialog4 = (Dialog)name;
                Editable phoneText = etPhone.getText();
                // A null Editable counts as empty text, which the length check then rejects.
                String rawPhone = phoneText != null ? StringsKt.trim(phoneText.toString()).toString() : "";
                String code2 = StringsKt.trim(tvPhoneCountryCode.getText().toString()).toString();
                // Numbers shorter than 7 characters are refused for every country code, and the
                // length counts characters, not just digits.
                if (rawPhone.length() < 7) {
                    tvMobileError.setText("Please enter a valid mobile number");
                    tvMobileError.setVisibility(0);
                    return;
                }
                // Under +91 the number must be exactly 10 characters, so 9876543210 passes and
                // 09876543210 is refused.
                if (Intrinsics.areEqual(code2, "+91") && rawPhone.length() != 10) {
                    tvMobileError.setText("Please enter a valid 10-digit mobile number");
                    tvMobileError.setVisibility(0);
                    return;
                }
                // A number typed with its own leading + is used as it is; otherwise the shown code
                // is put in front, so +91 and 9876543210 give +919876543210.
                String fullPhone = StringsKt.startsWith(rawPhone, "+", false) ? rawPhone : (code2 + rawPhone);
                ChatRepository chatRepository = profileActivity.repository;
                // The activity's repository is set late; reaching this point before it is set
                // throws, and the throw null is never reached.
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authHeader = chatRepository.getAuthToken();
                // A missing token becomes an empty string, so the coroutine always gets a non-null
                // header value.
                if (authHeader == null) {
                    authHeader = "";
                }
                // The button is disabled and relabelled before the launch, so repeated taps can't
                // start a second send; the button and the error view are handed to the coroutine.
                btnSendMobileOtp.setEnabled(false);
                btnSendMobileOtp.setText("Sending...");
                tvMobileError.setVisibility(8);
                EmailVerificationCoroutine sendTask = new EmailVerificationCoroutine(profileActivity, rawPhone, tvMobileError, btnSendMobileOtp, dialog4, fullPhone, authHeader);
                // Runs in the activity's lifecycle scope, so the send is cancelled if the activity
                // is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> sendTask.sendOtp(cont));
                return;
            }
            case 3: {
                EditText etOtp = (EditText) ref;
                TextView tvMobileError = (TextView) email;
                AppCompatButton btnVerifyMobile = (AppCompatButton) username;
                EditProfileActivity profileActivity = (EditProfileActivity) activity;
                String fullPhone = (String) dialog;
                Dialog dialog5 = (Dialog)name;
                Editable otpText = etOtp.getText();
                String code3 = otpText != null ? StringsKt.trim(otpText.toString()).toString() : "";
                // Exactly six characters are needed after trimming, so "12345" or "1234567" shows
                // the error and nothing is sent.
                if (code3.length() != 6) {
                    tvMobileError.setText("Enter 6-digit code");
                    tvMobileError.setVisibility(0);
                    return;
                }
                btnVerifyMobile.setEnabled(false);
                btnVerifyMobile.setText("Verifying...");
                ChatRepository chatRepository = profileActivity.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authHeader = chatRepository.getAuthToken();
                // A missing token becomes an empty string; the lambda needs a variable that is
                // effectively final, hence the second variable.
                String string = authHeader == null ? (authHeader = "") : authHeader;
                // Runs verification in the activity's lifecycle scope and hands it the dialog, the
                // button and the error view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OtpVerificationCoroutineKt.verifyPhoneOtp(profileActivity, fullPhone, code3, string, fullPhone, dialog5, btnVerifyMobile, tvMobileError, cont));
                return;
            }
            case 4: {
                EditText etName = (EditText) email;
                // Reads the third slot directly; it is the same object that the local named
                // activity holds.
                Object etDesc = this.third;
                GroupDetailsDialogFragment groupFragment = (GroupDetailsDialogFragment) dialog;
                Button btnNext = (Button)name;
                Ref.ObjectRef type = (Ref.ObjectRef) ref;
                AlertDialog alert = (AlertDialog)username;
                Editable nameText = etName.getText();
                String groupName = nameText != null ? StringsKt.trim(nameText.toString()).toString() : "";
                Editable descText = ((EditText)etDesc).getText();
                String desc = descText != null ? StringsKt.trim(descText.toString()).toString() : "";
                // Only the trimmed name is required. An empty or all-whitespace name shows a
                // warning toast using the fragment's context, while the description may be empty.
                if (groupName.length() == 0) {
                    Context context = groupFragment.requireContext();
                    ErrorNotifier.showToast(context, "Squad name cannot be empty", ToastType.WARNING);
                    return;
                }
                // The button is disabled only after validation passes, so a refused tap leaves it
                // usable.
                btnNext.setEnabled(false);
                btnNext.setText("Saving...");
                // Saving runs in the fragment's lifecycle scope and carries the type holder and
                // the alert to the coroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(groupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupFlowCoroutine(groupFragment, groupName, desc, type, alert, btnNext, null));
                return;
            }
            case 5: {
                AppCompatButton resendBtn = (AppCompatButton) username;
                Dialog dialog6 = (Dialog)ref;
                Function0 usernameLogic = (Function0)email;
                Context context = (Context)dialog;
                String fromDialog = (String)activity;
                String username2 = (String)name;
                resendBtn.setEnabled(false);
                resendBtn.setText("Sending...");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The scope is a fresh one on the main dispatcher rather than a lifecycle scope,
                // so no lifecycle cancels the resend; the button is disabled first to block
                // repeated taps.
                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupFlowCoroutine(dialog6, usernameLogic, resendBtn, context, fromDialog, username2, null));
                return;
            }
            case 6: {
                EditText settingsEmailOtpInput = (EditText) ref;
                // Reads the second and third slots directly; they are the same objects as the
                // locals email and activity.
                TextView tvSettingsEmailOtpError = (TextView) this.second;
                AppCompatButton btnVerifySettingsEmailOtp = (AppCompatButton) username;
                SettingsFragment settingsFragment = (SettingsFragment) this.third;
                String settingsRequestId = (String) dialog;
                Dialog dialog7 = (Dialog)name;
                Editable otpInput = settingsEmailOtpInput.getText();
                String code3 = otpInput != null ? StringsKt.trim(otpInput.toString()).toString() : "";
                // The same six-character rule as branch 3 applies.
                if (code3.length() != 6) {
                    tvSettingsEmailOtpError.setText("Enter 6-digit code");
                    tvSettingsEmailOtpError.setVisibility(0);
                    return;
                }
                btnVerifySettingsEmailOtp.setEnabled(false);
                btnVerifySettingsEmailOtp.setText("Verifying...");
                ChatRepository chatRepository = settingsFragment.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authHeader = chatRepository.getAuthToken();
                String string = authHeader == null ? (authHeader = "") : authHeader;
                // Runs in the fragment's lifecycle scope, using the request id that the
                // constructor received as target.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AccountUpdateJobKt.verifyEmailChange(dialog7, settingsFragment, btnVerifySettingsEmailOtp, tvSettingsEmailOtpError, string, settingsRequestId, code3, cont));
                return;
            }
            default: {
                DialogSupportFormBinding b = (DialogSupportFormBinding) email;
                Ref.ObjectRef selectedSubject = (Ref.ObjectRef) ref;
                BottomSheetDialog dialog8 = (BottomSheetDialog) activity;
                SettingsFragment fragment = (SettingsFragment) dialog;
                String username3 = (String)name;
                String name2 = (String)username;
                String supportDetails = String.valueOf(b.etSupportMessage.getText());
                // Only a completely empty message is refused; the error is shown on the field and
                // focus moves to it.
                if (supportDetails.length() == 0) {
                    b.etSupportMessage.setError("Please enter your message or details");
                    b.etSupportMessage.requestFocus();
                    return;
                }
                // This default icon stays for any subject outside the four cases below.
                String emojiIcon = "\ud83d\udccc";
                String string = (String) selectedSubject.element;
                switch (string) {
                    case "Bug Report": {
                        emojiIcon = "\ud83d\udc1b";
                        break;
                    }
                    case "Complaint": {
                        emojiIcon = "\u26a0\ufe0f";
                        break;
                    }
                    case "Suggestion": {
                        emojiIcon = "\ud83d\udca1";
                        break;
                    }
                    // The last case needs no break because the switch ends here.
                    case "Account Deletion": {
                        emojiIcon = "\ud83d\uddd1\ufe0f";
                    }
                }
                // Builds a multi-line message with asterisk-wrapped labels between two divider
                // lines; the category line uses the icon chosen above.
                StringBuilder msgBuilder = new StringBuilder();
                msgBuilder.append("*GlobalChat 365 Support Request*\n");
                msgBuilder.append("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n");
                msgBuilder.append(new StringBuilder().append(emojiIcon).append(" *Category:* ").append(selectedSubject.element).toString());
                msgBuilder.append('\n');
                // The username is prefixed with @.
                msgBuilder.append("\ud83d\udc64 *Username:* @".concat(username3));
                msgBuilder.append('\n');
                // The name line is added only when the name has some non-whitespace text.
                if (!StringsKt.isBlank(name2)) {
                    msgBuilder.append("\ud83d\udcdb *Name:* ".concat(name2));
                    msgBuilder.append('\n');
                }
                msgBuilder.append("\ud83d\udcf1 *App:* GlobalChat 365 (Android)\n");
                msgBuilder.append("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n");
                msgBuilder.append("\ud83d\udcdd *Details:*\n");
                msgBuilder.append(supportDetails);
                String text = msgBuilder.toString();
                // The sheet is dismissed before the launch, so it closes even when no app can open
                // the link.
                dialog8.dismiss();
                // Uri.encode percent-escapes the whole message, newlines and emoji included, so
                // that it fits in a single query parameter.
                String url = "https://helpdesk.example/support.php?msg=" + Uri.encode(text);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                androidx.fragment.app.Fragment host = fragment;
                // startActivity throws when no app handles a view intent, and that case falls back
                // to an info toast.
                try {
                    host.startActivity(intent);
                }
                catch (Exception e2) {
                    // A cancellation exception is thrown again instead of being turned into a
                    // toast.
                    if (e2 instanceof CancellationException) {
                        throw e2;
                    }
                    ErrorNotifier.showToastForFragment(host, "Support Desk: Contact info@helpdesk.example", ToastType.INFO);
                }
                return;
            }
        }
    }
}
