package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;
import com.melroza.gc365.ui.activities.AuthActivity;
import java.util.Calendar;
import java.util.Locale;
import kotlin.jvm.internal.Ref;

/**
 * Date picker result for the birth date field of a dialog: the same age rule as DobPickerListener,
 * but the chosen date goes to the dialog's holder and field.
 */
public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final long latestAllowedMillis;
    public final AuthActivity activity;
    public final Ref.ObjectRef dateHolder;
    public final EditText dateField;

    public BirthDateSetListener(long latestAllowedMillis, AuthActivity activity, Ref.ObjectRef dateHolder, EditText dateField) {
        this.latestAllowedMillis = latestAllowedMillis;
        this.activity = activity;
        this.dateHolder = dateHolder;
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        if (calendar.getTimeInMillis() > this.latestAllowedMillis) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                new NoticeTask(activity, "You must be at least 13 years old", ToastType.WARNING, 2400L, (byte) 0).run();
                return;
            }
            try {
                Toast.makeText(activity.getApplicationContext(), "You must be at least 13 years old", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
            return;
        }
        // The month is shifted back to one-based, as in DobPickerListener.
        String dob = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        this.dateHolder.element = dob;
        this.dateField.setText(dob);
        this.dateField.setError(null);
    }
}
