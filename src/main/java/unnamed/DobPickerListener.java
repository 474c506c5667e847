/*
 * Handles a date picked in the sign-up birth-date dialog. A date after the cutoff produces a
 * warning and leaves the activity's state untouched. A valid date is stored on the activity as a
 * zero-padded year-month-day string, shown in the birth-date field, and any error on that field is
 * cleared.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityAuthBinding;
import com.melroza.gc365.ui.activities.AuthActivity;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DobPickerListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Latest allowed birth instant in epoch milliseconds, compared directly against the picked
     * date's millis.
     */
    public final long latestAllowedMillis;
    public final AuthActivity activity;

    public DobPickerListener(long j, AuthActivity authActivity) {
        this.latestAllowedMillis = j;
        this.activity = authActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are replaced, so the time of day stays the current time. A pick
        // on the cutoff day itself is accepted or rejected depending on that time.
        calendar.set(i, i2, i3);
        long timeInMillis = calendar.getTimeInMillis();
        AuthActivity authActivity = this.activity;
        // A birth date after the cutoff means the user is too young
        if (timeInMillis > this.latestAllowedMillis) {
            // While the activity is alive, the in-app warning notice runs directly. Otherwise a
            // plain Toast on the application context is tried, and any exception from it is
            // swallowed.
            if (!authActivity.isFinishing() && !authActivity.isDestroyed()) {
                new NoticeTask(authActivity, "You must be at least 13 years old", ToastType.WARNING, 2400L, (byte) 0).run();
                return;
            }
            try {
                Toast.makeText(authActivity.getApplicationContext(), "You must be at least 13 years old", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
            return;
        }
        // DatePicker months are zero-based, so month index 11 is written as 12. Locale.US keeps
        // the digits ASCII whatever the device locale is.
        String dob = authActivity.dateOfBirth = String.format(Locale.US, "%04d-%02d-%02d", i, i2 + 1, i3);
        ActivityAuthBinding binding = authActivity.binding;
        if (binding == null) {
            // binding is a late-initialised property, and reading it before it is set throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.etAuthDob.setText(dob);
        ActivityAuthBinding binding2 = authActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clears any earlier validation error on the field now that a valid date is present.
        binding2.etAuthDob.setError(null);
    }
}
