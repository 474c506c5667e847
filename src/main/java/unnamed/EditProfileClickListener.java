/*
 * Handles clicks on the edit-profile screen, with kind choosing the action. Kind 0 reads and
 * normalises the form fields and stops with a warning when the full name is blank. Otherwise it
 * writes bio, gender, language and country to the repository's SharedPreferences, saves the
 * session, reports success, returns RESULT_OK, finishes the activity, and then starts a
 * ProfileUpdateCoroutine on the IO dispatcher with the collected values. Other kinds open the
 * mood-status sheet, the photo picker or the date picker, close the screen, or show a searchable
 * country-code bottom sheet. Every read of the activity's binding and repository first checks that
 * it is initialised.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityEditProfileBinding;
import com.melroza.gc365.databinding.DialogCountryCodePickerBinding;
import com.melroza.gc365.ui.activities.EditProfileActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ErrorNotifier;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 saves, 1 opens the status sheet, 2 and 3 the photo picker,
     * 4 finishes, 5 and 6 the date picker, and any other value the country picker.
     */
    public final byte kind;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                ActivityEditProfileBinding activityEditProfileBinding = activity.binding;
                if (activityEditProfileBinding == null) {
                    // This is Kotlin's lateinit check: it throws
                    // UninitializedPropertyAccessException naming the property, so the throw null
                    // after it is never reached; the same pattern guards every later binding and
                    // repository access.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Leading and trailing whitespace is trimmed before the blank check further down,
                // so a name made only of spaces counts as missing.
                String fullName = StringsKt.trim(String.valueOf(activityEditProfileBinding.etEditFullName.getText())).toString();
                ActivityEditProfileBinding activityEditProfileBinding2 = activity.binding;
                if (activityEditProfileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String bio = StringsKt.trim(String.valueOf(activityEditProfileBinding2.etEditBio.getText())).toString();
                ChatRepository repository = activity.repository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                SharedPreferences prefs = repository.prefs;
                String token = "";
                // A stored phone number wins. The phone field is consulted only when the stored
                // value is missing or blank, and a null from getString is turned into an empty
                // string first.
                String phone = prefs.getString("phone_number", "");
                if (phone == null) {
                    phone = "";
                }
                if (StringsKt.isBlank(phone)) {
                    ActivityEditProfileBinding activityEditProfileBinding3 = activity.binding;
                    if (activityEditProfileBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    phone = StringsKt.trim(String.valueOf(activityEditProfileBinding3.etEditPhone.getText())).toString();
                    if (!StringsKt.isBlank(phone)) {
                        // A typed number without a leading + is combined with activity.countryCode
                        // through StringFormatter.concatPair. A field left blank gives an empty
                        // phone.
                        if (!StringsKt.startsWith(phone, "+", false)) {
                            phone = StringFormatter.concatPair(activity.countryCode, phone);
                        }
                    } else {
                        phone = "";
                    }
                }
                ActivityEditProfileBinding activityEditProfileBinding4 = activity.binding;
                if (activityEditProfileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String location = StringsKt.trim(String.valueOf(activityEditProfileBinding4.etEditLocation.getText())).toString();
                ActivityEditProfileBinding activityEditProfileBinding5 = activity.binding;
                if (activityEditProfileBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A blank date becomes null, so the session and the coroutine receive no date at
                // all rather than an empty string.
                String dob = StringsKt.trim(StringsKt.trim(activityEditProfileBinding5.etEditDob.getText().toString()).toString()).toString();
                if (StringsKt.isBlank(dob)) {
                    dob = null;
                } else {
                    // dd-MM-yyyy is reordered to yyyy-MM-dd
                    List parts = StringsKt.split(dob, new String[]{"-"}, false, 0);
                    // Only three parts with a 2-character first part and a 4-character last part
                    // are swapped: 07-03-1999 becomes 1999-03-07, while 1999-03-07, whose first
                    // part has length 4, is kept as entered.
                    if (parts.size() == 3 && ((String) parts.get(0)).length() == 2 && ((String) parts.get(2)).length() == 4) {
                        Object year = parts.get(2);
                        Object month = parts.get(1);
                        Object day = parts.get(0);
                        dob = year + "-" + month + "-" + day;
                    }
                }

                // Validation happens after all fields are read but before anything is written, so
                // a missing name leaves preferences and session untouched.
                if (StringsKt.isBlank(fullName)) {
                    // A finishing or destroyed activity gets a plain application-context Toast,
                    // with any exception swallowed. Otherwise a NoticeTask warning, with 2400L
                    // passed along, is posted through runOnUiThread.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        try {
                            Toast.makeText(activity.getApplicationContext(), "Full Name is required", 0).show();
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } else {
                        activity.runOnUiThread(new NoticeTask(activity, "Full Name is required",
                            ToastType.WARNING, 2400L,(byte) 0));
                        return;
                    }
                }
                String[] stringArray = activity.getResources().getStringArray(R.array.country_codes_array);
                ActivityEditProfileBinding activityEditProfileBinding6 = activity.binding;
                if (activityEditProfileBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int selectedItemPosition = activityEditProfileBinding6.spinnerEditCountry.getSelectedItemPosition();
                // A position outside the country-code array, such as -1 when nothing is selected,
                // falls back to IN. The language lookup below falls back to en in the same way.
                String country = (selectedItemPosition < 0 || selectedItemPosition >= stringArray.length) ? "IN" : stringArray[selectedItemPosition];
                String[] stringArray2 = activity.getResources().getStringArray(R.array.language_codes_array);
                ActivityEditProfileBinding activityEditProfileBinding7 = activity.binding;
                if (activityEditProfileBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int selectedItemPosition2 = activityEditProfileBinding7.spinnerEditLanguage.getSelectedItemPosition();
                String language = (selectedItemPosition2 < 0 || selectedItemPosition2 >= stringArray2.length) ? "en" : stringArray2[selectedItemPosition2];
                ActivityEditProfileBinding activityEditProfileBinding8 = activity.binding;
                if (activityEditProfileBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int selectedItemPosition3 = activityEditProfileBinding8.spinnerEditGender.getSelectedItemPosition();
                // Spinner position 1 maps to Male, 2 to Female and 3 to Other; any other position,
                // including 0, maps to an empty string.
                String gender = "Other";
                if (selectedItemPosition3 == 1) {
                    gender = "Male";
                } else if (selectedItemPosition3 == 2) {
                    gender = "Female";
                } else if (selectedItemPosition3 != 3) {
                    gender = "";
                }
                // The changes flag is cleared before anything is persisted and before finish() is
                // called.
                activity.hasChanges = false;
                ChatRepository repository2 = activity.repository;
                if (repository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // Each preference is written with apply(), which commits asynchronously and does
                // not report failures.
                repository2.prefs.edit().putString("bio", bio).apply();
                ChatRepository repository3 = activity.repository;
                if (repository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                repository3.prefs.edit().putString("gender", gender).apply();
                ChatRepository repository4 = activity.repository;
                if (repository4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                repository4.prefs.edit().putString("preferred_language", language).apply();
                ChatRepository repository5 = activity.repository;
                if (repository5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String countryCode = activity.countryCode;
                SharedPreferences.Editor editor = repository5.prefs.edit();
                editor.putString("country", country);
                // country is always written, but country_code only when it is non-blank, so a
                // blank code keeps whatever was stored before.
                if (countryCode != null && !StringsKt.isBlank(countryCode)) {
                    editor.putString("country_code", countryCode);
                }
                editor.apply();
                ChatRepository repository6 = activity.repository;
                if (repository6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // A null auth token is replaced by an empty string for both saveSession and the
                // coroutine.
                String authToken = repository6.getAuthToken();
                if (authToken != null) {
                    token = authToken;
                }
                ChatRepository repository7 = activity.repository;
                if (repository7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String username = repository7.getUsername();
                ChatRepository repository8 = activity.repository;
                if (repository8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                boolean isPremium = repository8.isPremium();
                ChatRepository repository9 = activity.repository;
                if (repository9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                boolean isAdmin = repository9.isAdmin();
                ChatRepository repository10 = activity.repository;
                if (repository10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String vipTheme = repository10.getVipTheme();
                String avatarPath = activity.avatarPath;
                ChatRepository repository11 = activity.repository;
                if (repository11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // Username, premium, admin and VIP theme are read back from the repository and
                // passed through unchanged; phone, bio and gender are not part of this call.
                repository11.saveSession(token, username, fullName, avatarPath, isPremium, isAdmin, vipTheme, language, dob, location, country, activity.countryCode);
                Context applicationContext = activity.getApplicationContext();
                ErrorNotifier.showToast(applicationContext, "Profile saved successfully! \u2728", ToastType.SUCCESS);
                // -1 equals Activity.RESULT_OK for the activity that started this one.
                activity.setResult(-1);
                activity.finish();
                // The coroutine runs in a new standalone scope on the IO dispatcher, not in the
                // activity's lifecycle scope, so it keeps running after finish(). The success
                // toast is shown before its outcome is known.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileUpdateCoroutine(fullName, dob, bio, gender, country, location, phone, activity, avatarPath, language, token, null));
                return;
            }
            case 1: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                // The sheet reports status changes through a ChatCompletionRequester bound to the
                // activity, and the tag names the fragment in the support fragment manager.
                ChatCompletionRequester callback = new ChatCompletionRequester(activity, (byte) 0);
                MoodStatusSheet sheet = new MoodStatusSheet();
                sheet.onStatusChanged = callback;
                sheet.show(activity.getSupportFragmentManager(), "MoodStatusBottomSheet");
                return;
            }
            case 2: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                activity.openPhotoPicker();
                return;
            }
            case 3: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                activity.openPhotoPicker();
                return;
            }
            case 4: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                activity.finish();
                return;
            }
            case 5: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                activity.openDatePicker();
                return;
            }
            case 6: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                activity.openDatePicker();
                return;
            }
            // Fallback branch for every kind outside 0 to 6; it builds the country-code picker.
            default: {
                int i = EditProfileActivity.DEFAULT_FLAG;
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                DialogCountryCodePickerBinding binding = DialogCountryCodePickerBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView(binding.getRoot());
                Collection countries = (Collection) CountryData.countries;
                // Copies CountryData.countries into a new ArrayList, so the adapter works on its
                // own list instead of the shared collection.
                ArrayList list = new ArrayList<>(countries);
                // A row click goes to a ClickActionHandler that holds both the activity and the
                // dialog.
                MultiTypeAdapter3 adapter = new MultiTypeAdapter3(list, new ClickActionHandler(activity, dialog, (byte) 5), (byte) 4);
                binding.rvCountries.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvCountries.setAdapter(adapter);
                binding.btnCloseCountryPicker.setOnClickListener(new VoiceFxCloseListener(dialog, (byte) 4));
                // Typing in the search field is forwarded to a CountrySearchWatcher bound to the
                // same adapter.
                binding.etCountrySearch.addTextChangedListener(new CountrySearchWatcher(adapter, (byte) 1));
                dialog.show();
                return;
            }
        }
    }
}
