/*
 * Second step of a date-then-time picker. After a date is chosen, it builds a Calendar for that
 * day and opens a 12-hour TimePickerDialog preset to the hour and minute of the initial time. The
 * TimeCapsuleTimeListener receives the fragment and the partly filled Calendar.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener
{
   public final TimeCapsuleSheet fragment;
   public final Calendar initialTime;

   public DatePickerListener(TimeCapsuleSheet fragment, Calendar initialTime)
   {
      this.fragment = fragment;
      this.initialTime = initialTime;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth)
   {
      // getInstance starts at the current moment, so only the date fields are replaced here and
      // hour, minute and seconds still hold the current time.
      Calendar selected = Calendar.getInstance();
      selected.set(Calendar.YEAR, year);
      // DatePicker months are zero-based like Calendar.MONTH, so March arrives as 2 and is stored
      // without adjustment.
      selected.set(Calendar.MONTH, month);
      selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      (new TimePickerDialog(this.fragment.requireContext(), new TimeCapsuleTimeListener(this.fragment, selected),
         this.initialTime.get(Calendar.HOUR_OF_DAY), this.initialTime.get(Calendar.MINUTE), false)).show();
   }
}
