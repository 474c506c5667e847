/*
 * Fills the profile form at once from SharedPreferences, then launches loadEditProfile with the
 * same values, nulls turned into "", to bring in the server copy. Button clicks go to
 * EditProfileClickListener kinds 0–7, and text changes to ProfileNameWatcher. The email and mobile
 * changes run as dialogs built in code: ask for the new value, request a code, then verify it,
 * with each step handed to ViewClickHandler, DialogActionListener or a coroutine helper. Dates are
 * shown as dd-MM-yyyy while the server form is yyyy-MM-dd, so formatDob and openDatePicker keep to
 * that display form. hasChanges is set by the date picker and cleared after the initial fill.
 */
package com.melroza.gc365.ui.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.databinding.ActivityEditProfileBinding;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.EditProfileClickListener;
import unnamed.EditProfileLoaderKt;
import unnamed.DialogActionListener;
import unnamed.EmailVerificationCoroutine;
import unnamed.ErrorNotifier;
import unnamed.OtpVerificationCoroutineKt;
import unnamed.ProfileNameWatcher;
import unnamed.ProfilePicResultHandler;
import unnamed.ToastType;
import unnamed.UiActionTask2;
import unnamed.ViewClickHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Edits the signed-in user's profile: name, bio, contact details, date of birth, gender, country,
 * language, country calling code, avatar and mood status. The form is filled from the local
 * preferences first and then from the server; saving is done by EditProfileClickListener kind 0.
 */
public final class EditProfileActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;

    /** Gender spinner entries; the save path maps positions 1, 2 and 3 to these names. */
    private static final String[] GENDERS = {"Select gender", "Male", "Female", "Other"};

    public ActivityEditProfileBinding binding;
    public ChatRepository repository;
    /**
     * Stays "+91" until setCountryCode is called; after that it always begins with "+".
     */
    public String countryCode = "+91";
    /**
     * Cleared at the end of onCreate, so the freshly filled form starts out as unchanged; the date
     * picker sets it.
     */
    public boolean hasChanges;
    /**
     * Read from "profile_pic"; it may be null, and loadAvatar turns it into a full media URL.
     */
    public String avatarPath;

    /** Receives the crop screen's result (handler type 0). */
    public final ActivityResultLauncher photoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProfilePicResultHandler(this, (byte) 0));

    /** Picks an image and sends it to the crop screen (handler type 1). */
    public final ActivityResultLauncher documentLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ProfilePicResultHandler(this, (byte) 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        repository = new ChatRepository(this);

        // The adapter is built on GENDERS, so spinner positions match the indices used by
        // selectGender.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, GENDERS);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerEditGender.setAdapter(genderAdapter);

        binding.toolbarEditProfile.setNavigationOnClickListener(new EditProfileClickListener(this, (byte) 4));
        binding.btnSaveProfile.setOnClickListener(new EditProfileClickListener(this, (byte) 0));
        binding.btnEditStatus.setOnClickListener(new EditProfileClickListener(this, (byte) 1));
        binding.btnChangePhoto.setOnClickListener(new EditProfileClickListener(this, (byte) 2));
        binding.ivEditAvatar.setOnClickListener(new EditProfileClickListener(this, (byte) 3));
        // Not focusable, so a tap does not raise the keyboard and instead opens the date picker
        // through kind 5.
        binding.etEditDob.setFocusable(false);
        binding.etEditDob.setOnClickListener(new EditProfileClickListener(this, (byte) 5));
        binding.tvEditAvatarInitial.setOnClickListener(new EditProfileClickListener(this, (byte) 6));
        binding.btnSelectCountryCode.setOnClickListener(new EditProfileClickListener(this, (byte) 7));
        binding.btnChangeEmail.setOnClickListener(v -> showChangeEmailDialog());
        binding.btnChangePhone.setOnClickListener(v -> showChangePhoneDialog());
        binding.etEditFullName.addTextChangedListener(new ProfileNameWatcher(binding.etEditFullName, this));
        binding.etEditBio.addTextChangedListener(new ProfileNameWatcher(binding.etEditBio, this));
        binding.etEditLocation.addTextChangedListener(new ProfileNameWatcher(binding.etEditLocation, this));

        // The stored values fill the form at once; the server values replace them when they come.
        SharedPreferences prefs = repository.prefs;
        String fullName = prefs.getString("full_name", "");
        String bio = prefs.getString("bio", "");
        String phone = prefs.getString("phone_number", "");
        String email = prefs.getString("email", "");
        String location = prefs.getString("location", "");
        String gender = prefs.getString("gender", "");
        // The country, language and code fall back to "IN", "en" and "+91" when absent.
        String country = prefs.getString("country", "IN");
        String language = prefs.getString("preferred_language", "en");
        String code = prefs.getString("country_code", "+91");
        avatarPath = prefs.getString("profile_pic", null);
        binding.etEditFullName.setText(fullName);
        binding.etEditBio.setText(bio);
        binding.etEditPhone.setText(phone);
        binding.etEditEmail.setText(email);
        binding.etEditLocation.setText(location);
        // The stored yyyy-MM-dd date is converted to dd-MM-yyyy for display.
        binding.etEditDob.setText(formatDob(prefs.getString("dob", "")));
        selectGender(gender);
        selectCountry(country);
        selectLanguage(language);
        setCountryCode(code);
        loadAvatar(fullName, avatarPath);
        updateStatusDisplay();
        hasChanges = false;
        // Settings' change-mobile row opens this screen straight into the phone-change step.
        if (getIntent().getBooleanExtra("OPEN_CHANGE_PHONE", false)) {
            // The phone dialog opens before the server load is launched just below.
            showChangePhoneDialog();
        }

        // Only the stored snapshot is passed; each null becomes "".
        launch((scope, continuation) -> EditProfileLoaderKt.loadEditProfile(this, orEmpty(fullName), orEmpty(bio),
                orEmpty(phone), orEmpty(email), orEmpty(location), orEmpty(gender), orEmpty(country), orEmpty(language),
                orEmpty(code), continuation));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            updateStatusDisplay();
        }
    }

    /** Runs a suspending block in this activity's lifecycle scope. */
    private void launch(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block) {
        // The lifecycle scope cancels the block when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds positive values; for example 24 dp at density 2.75
        // gives 66.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void extensionShowToast(String message, ToastType type) {
        ErrorNotifier.showToastOnActivity(this, message, type);
    }

    /** Opens the system image picker (UiActionTask2 kind 10); the chosen image goes on to the crop screen. */
    public final void openPhotoPicker() {
        new UiActionTask2(this, (byte) 10).invoke();
    }

    /** Shows a date picker; the date is written as dd-MM-yyyy, which the save step reorders. */
    public final void openDatePicker() {
        // Defaults to the same day 18 years ago; a field already in dd-MM-yyyy form reopens at
        // that date. For example "05-03-1999" gives day 5, month index 2 and year 1999.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String current = binding.etEditDob.getText().toString();
        String[] parts = current.split("-");
        if (parts.length == 3 && parts[0].length() == 2 && parts[2].length() == 4) {
            try {
                day = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]) - 1;
                year = Integer.parseInt(parts[2]);
            } catch (NumberFormatException ignored) {
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(this, (view, y, m, d) -> {
            // The picker's months run from 0, hence m + 1; Locale.US keeps the digits ASCII.
            binding.etEditDob.setText(String.format(Locale.US, "%02d-%02d-%04d", d, m + 1, y));
            hasChanges = true;
        }, year, month, day);
        // A maximum date of now blocks future dates.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** Turns a server date yyyy-MM-dd into dd-MM-yyyy; other text is returned as it is. */
    public static String formatDob(String dob) {
        if (dob == null) {
            return "";
        }
        String value = dob.trim();
        // Checks the dash positions and reads only the first 10 characters, so "1999-03-05T00:00"
        // becomes "05-03-1999".
        if (value.length() >= 10 && value.charAt(4) == '-' && value.charAt(7) == '-') {
            return value.substring(8, 10) + "-" + value.substring(5, 7) + "-" + value.substring(0, 4);
        }
        return value;
    }

    public final void selectGender(String gender) {
        int position = 0;
        // The loop starts at 1 so the placeholder never matches, and matching ignores case, so
        // "male" gives 1; with no match, position 0 stays selected.
        for (int i = 1; i < GENDERS.length; i++) {
            if (GENDERS[i].equalsIgnoreCase(gender)) {
                position = i;
            }
        }
        binding.spinnerEditGender.setSelection(position);
    }

    public final void selectCountry(String country) {
        // The value is uppercased to match the codes array; if it is not found, the spinner keeps
        // its selection.
        int index = Arrays.asList(getResources().getStringArray(R.array.country_codes_array)).indexOf(country == null ? "" : country.toUpperCase(Locale.ROOT));
        if (index >= 0) {
            binding.spinnerEditCountry.setSelection(index);
        }
    }

    public final void selectLanguage(String language) {
        // Lowercased to match the language codes; if it is not found, the spinner is left alone.
        int index = Arrays.asList(getResources().getStringArray(R.array.language_codes_array)).indexOf(language == null ? "" : language.toLowerCase(Locale.ROOT));
        if (index >= 0) {
            binding.spinnerEditLanguage.setSelection(index);
        }
    }

    public final void setCountryCode(String code) {
        // A blank code keeps the previous one. "91" becomes "+91", and the label adds " ▾".
        if (code == null || StringsKt.isBlank(code)) {
            return;
        }
        countryCode = code.startsWith("+") ? code : "+" + code;
        binding.tvSelectedCountryCode.setText(countryCode + " ▾");
    }

    /** Shows the avatar image, or the name's first letter when there is no picture. */
    public final void loadAvatar(String fullName, String picture) {
        // A null or blank picture leads to the initial. For example "  alex" shows "A", and an
        // empty name shows "?".
        String url = picture == null || StringsKt.isBlank(picture) ? null : ApiClient.INSTANCE.getFullMediaUrl(picture);
        if (url != null) {
            binding.tvEditAvatarInitial.setVisibility(View.GONE);
            binding.ivEditAvatar.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).circleCrop().into(binding.ivEditAvatar);
        } else {
            String name = fullName == null ? "" : fullName.trim();
            binding.ivEditAvatar.setVisibility(View.GONE);
            binding.tvEditAvatarInitial.setVisibility(View.VISIBLE);
            binding.tvEditAvatarInitial.setText(name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(Locale.ROOT));
        }
    }

    /** Shows the saved mood status, or a prompt when none is set. */
    public final void updateStatusDisplay() {
        SharedPreferences prefs = repository.prefs;
        String status = orEmpty(prefs.getString("user_mood_status", ""));
        String emoji = orEmpty(prefs.getString("user_mood_emoji", ""));
        // When both are blank, a prompt is shown; when only one is blank, it falls back to "⚡" or
        // "Active".
        if (StringsKt.isBlank(status) && StringsKt.isBlank(emoji)) {
            binding.tvEditStatusEmoji.setText("⚡");
            binding.tvEditStatusText.setText("Set dynamic status");
        } else {
            binding.tvEditStatusEmoji.setText(StringsKt.isBlank(emoji) ? "⚡" : emoji);
            binding.tvEditStatusText.setText(StringsKt.isBlank(status) ? "Active" : status);
        }
    }

    /** A dialog with one input, a status line and one action button, built in code. */
    private Dialog buildInputDialog(String title, String hint, int inputType, AppCompatButton button, EditText input, TextView status) {
        // Children are added as title (0), input (1), status (2) and button (3); callers insert at
        // index 1 relying on this order. The status stays hidden until a handler shows a message.
        Dialog dialog = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dpToPx(24);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundResource(R.color.nothing_surface_1);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(18);
        content.addView(titleView);
        input.setHint(hint);
        input.setInputType(inputType);
        content.addView(input);
        status.setVisibility(View.GONE);
        content.addView(status);
        content.addView(button);
        dialog.setContentView(content);
        return dialog;
    }

    /** Asks for the new address; ViewClickHandler kind 2 checks it and offers the code methods. */
    private void showChangeEmailDialog() {
        TextInputLayout layout = new TextInputLayout(this);
        TextInputEditText input = new TextInputEditText(this);
        TextView status = new TextView(this);
        AppCompatButton next = new AppCompatButton(this);
        next.setText("Continue");
        Dialog dialog = buildInputDialog("Change email", "New email address", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, next, input, status);
        // The input must leave the builder's layout before the TextInputLayout can adopt it, since
        // a view may have only one parent; the wrapper then takes index 1.
        LinearLayout content = (LinearLayout) next.getParent();
        content.removeView(input);
        layout.addView(input);
        content.addView(layout, 1);
        next.setOnClickListener(new ViewClickHandler(input, layout, this, dialog, (byte) 2));
        dialog.show();
    }

    private void showChangePhoneDialog() {
        EditText input = new EditText(this);
        TextView status = new TextView(this);
        AppCompatButton send = new AppCompatButton(this);
        send.setText("Send OTP");
        Dialog dialog = buildInputDialog("Change mobile number", "Mobile number", InputType.TYPE_CLASS_PHONE, send, input, status);
        // The calling-code label goes in at index 1, above the number input.
        TextView code = new TextView(this);
        code.setText(countryCode);
        ((LinearLayout) send.getParent()).addView(code, 1);
        // DialogActionListener mode 2 checks the number (7 digits at least, exactly 10 for +91) and asks for the code.
        send.setOnClickListener(new DialogActionListener(input, code, status, this, send, dialog));
        dialog.show();
    }

    /**
     * Asks the server for an email change; method "phone" sends the code by SMS and "email" to the
     * current address. Both buttons stay disabled until the request ends.
     */
    public static void sendEmailOtp(AppCompatButton first, AppCompatButton second, TextView status, EditProfileActivity activity, String newEmail, Dialog dialog, String method) {
        // An invalid address shows the message, leaves the buttons enabled and sends nothing.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
            status.setText("Please enter a valid email address");
            status.setVisibility(View.VISIBLE);
            return;
        }
        first.setEnabled(false);
        second.setEnabled(false);
        status.setVisibility(View.GONE);
        // A null token is sent as "".
        String token = activity.repository.getAuthToken();
        activity.launch((scope, continuation) -> OtpVerificationCoroutineKt.requestEmailChange(activity, orEmpty(token), newEmail, method, dialog, first, second, status, continuation));
    }

    /** Asks for the code sent for an email change and verifies it. */
    public final void showEmailOtpDialog(String newEmail) {
        EditText input = new EditText(this);
        TextView status = new TextView(this);
        AppCompatButton verify = new AppCompatButton(this);
        verify.setText("Verify");
        Dialog dialog = buildInputDialog("Enter the code", "Verification code", InputType.TYPE_CLASS_NUMBER, verify, input, status);
        // Disabled on tap to block repeat sends; the code is trimmed, and the token is read at tap
        // time.
        verify.setOnClickListener(v -> {
            verify.setEnabled(false);
            EmailVerificationCoroutine task = new EmailVerificationCoroutine(this, newEmail, status, verify, dialog, repository.getAuthToken(), input.getText().toString().trim());
            launch((scope, continuation) -> task.verifyEmail(continuation));
        });
        dialog.show();
    }

    /**
     * Asks for the SMS code sent to the new number; DialogActionListener mode 3 checks it (six
     * digits) and verifies it.
     */
    public final void showVerifyPhoneOtpDialog(String fullPhone, String displayPhone) {
        EditText input = new EditText(this);
        TextView status = new TextView(this);
        AppCompatButton verify = new AppCompatButton(this);
        verify.setText("Verify");
        Dialog dialog = buildInputDialog("Verify mobile number", "SMS code", InputType.TYPE_CLASS_NUMBER, verify, input, status);
        // The full number with its calling code is passed on to the listener for verification.
        verify.setOnClickListener(new DialogActionListener(input, status, verify, this, fullPhone, dialog, (byte) 3));
        dialog.show();
    }
}
