/*
 * Applies a time picked in a dialog to a time capsule sheet's calendar and accepts it only when
 * the result lies in the future.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.melroza.gc365.databinding.BottomSheetTimeCapsuleBinding;

import java.util.Calendar;

public final class TimeCapsuleTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final TimeCapsuleSheet sheet;

    public TimeCapsuleTimeListener(TimeCapsuleSheet sheet, Calendar calendar) {
        this.calendar = calendar;
        this.sheet = sheet;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = this.calendar;
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and the date already in the
        // calendar is kept. So if today's date is set and it is already 10:00, picking 09:30 is
        // rejected.
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        calendar.set(13, 0);
        // On success the listener's own calendar object becomes the unlock time, the preview reads
        // Custom and the countdown is refreshed. A past or current time leaves the unlock time
        // unchanged and shows a warning.
        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            TimeCapsuleSheet timeCapsuleSheet = this.sheet;
            timeCapsuleSheet.unlockTime = calendar;
            BottomSheetTimeCapsuleBinding binding = timeCapsuleSheet.binding;
            binding.getClass();
            binding.tvCapsuleTargetPreview.setText("Custom");
            timeCapsuleSheet.updateCountdown();
            return;
        }
        Context requireContext = this.sheet.requireContext();
        requireContext.getClass();
        ErrorNotifier.showToast(requireContext, "Please select a future time", ToastType.WARNING);
    }
}
