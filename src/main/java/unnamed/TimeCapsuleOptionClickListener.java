/*
 * Handles clicks on the time capsule sheet, with the byte option choosing the action. Options 0 to
 * 4 write a computed Calendar into the sheet's unlockTime, set the matching preview label and call
 * updateCountdown. Option 5 opens a date picker whose result goes to DatePickerListener, and
 * option 6 dismisses. Any other value confirms: it formats the unlockTime that the presets or the
 * picker left on the sheet, hands it to the presenter and dismisses.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.melroza.gc365.databinding.BottomSheetTimeCapsuleBinding;

import java.util.Calendar;

public final class TimeCapsuleOptionClickListener implements View.OnClickListener {
    public final byte option;

    public final TimeCapsuleSheet sheet;

    public TimeCapsuleOptionClickListener(TimeCapsuleSheet timeCapsuleSheet, byte b) {
        this.option = b;
        this.sheet = timeCapsuleSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.option;
        TimeCapsuleSheet timeCapsuleSheet = this.sheet;
        switch (b) {
            case 0:
                Calendar calendarInstance = Calendar.getInstance();
                // Field 12 is Calendar.MINUTE, so the unlock time is five minutes from the moment
                // of the click.
                calendarInstance.add(12, 5);
                timeCapsuleSheet.unlockTime = calendarInstance;
                BottomSheetTimeCapsuleBinding bottomSheetTimeCapsuleBinding = timeCapsuleSheet.binding;
                // getClass() throws NullPointerException when the binding is null, so a missing
                // binding fails here before any label text is set.
                bottomSheetTimeCapsuleBinding.getClass();
                bottomSheetTimeCapsuleBinding.tvCapsuleTargetPreview.setText("+5 Mins");
                timeCapsuleSheet.updateCountdown();
                break;
            case 1:
                Calendar calendarInstance2 = Calendar.getInstance();
                // Field 11 is Calendar.HOUR_OF_DAY; adding 1 moves one hour ahead and rolls the
                // date over past midnight.
                calendarInstance2.add(11, 1);
                timeCapsuleSheet.unlockTime = calendarInstance2;
                BottomSheetTimeCapsuleBinding bottomSheetTimeCapsuleBinding2 = timeCapsuleSheet.binding;
                bottomSheetTimeCapsuleBinding2.getClass();
                bottomSheetTimeCapsuleBinding2.tvCapsuleTargetPreview.setText("+1 Hour");
                timeCapsuleSheet.updateCountdown();
                break;
            case 2:
                Calendar calendarInstance3 = Calendar.getInstance();
                calendarInstance3.add(11, 6);
                timeCapsuleSheet.unlockTime = calendarInstance3;
                BottomSheetTimeCapsuleBinding bottomSheetTimeCapsuleBinding3 = timeCapsuleSheet.binding;
                bottomSheetTimeCapsuleBinding3.getClass();
                bottomSheetTimeCapsuleBinding3.tvCapsuleTargetPreview.setText("+6 Hours");
                timeCapsuleSheet.updateCountdown();
                break;
            case 3:
                Calendar calendarInstance4 = Calendar.getInstance();
                calendarInstance4.add(6, 1);
                // Moving one day ahead uses field 6 (DAY_OF_YEAR). The clock is then set to
                // 09:00:00 through HOUR_OF_DAY, MINUTE and SECOND, while milliseconds keep their
                // current value.
                calendarInstance4.set(11, 9);
                calendarInstance4.set(12, 0);
                calendarInstance4.set(13, 0);
                timeCapsuleSheet.unlockTime = calendarInstance4;
                BottomSheetTimeCapsuleBinding bottomSheetTimeCapsuleBinding4 = timeCapsuleSheet.binding;
                bottomSheetTimeCapsuleBinding4.getClass();
                bottomSheetTimeCapsuleBinding4.tvCapsuleTargetPreview.setText("Tomorrow 9 AM");
                timeCapsuleSheet.updateCountdown();
                break;
            case 4:
                Calendar calendarInstance5 = Calendar.getInstance();
                // days until the coming Saturday, a full week if today is Saturday
                int i = (14 - calendarInstance5.get(7)) % 7;
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). On a Wednesday (4) the offset
                // is (14 - 4) % 7 = 3, and on a Saturday it is 0, which becomes 7.
                if (i == 0) {
                    i = 7;
                }
                calendarInstance5.add(6, i);
                // The unlock moment is 10:00:00 on that Saturday.
                calendarInstance5.set(11, 10);
                calendarInstance5.set(12, 0);
                calendarInstance5.set(13, 0);
                timeCapsuleSheet.unlockTime = calendarInstance5;
                BottomSheetTimeCapsuleBinding bottomSheetTimeCapsuleBinding5 = timeCapsuleSheet.binding;
                bottomSheetTimeCapsuleBinding5.getClass();
                bottomSheetTimeCapsuleBinding5.tvCapsuleTargetPreview.setText("Next Weekend");
                timeCapsuleSheet.updateCountdown();
                break;
            case 5:
                Calendar calendarInstance6 = Calendar.getInstance();
                // The picker opens on today's year, month and day (fields 1, 2 and 5). This branch
                // leaves unlockTime unchanged; the picked date is handled by DatePickerListener
                // with this sheet and calendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(timeCapsuleSheet.requireContext(), new DatePickerListener(timeCapsuleSheet, calendarInstance6), calendarInstance6.get(1), calendarInstance6.get(2), calendarInstance6.get(5));
                // The minimum is the current instant, so earlier days cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case 6:
                timeCapsuleSheet.dismiss();
                break;
            default:
                // Both strings and the millisecond value are read from the same unlockTime, so
                // they describe one moment.
                String string = timeCapsuleSheet.unlockFormat.format(timeCapsuleSheet.unlockTime.getTime());
                String string2 = timeCapsuleSheet.previewFormat.format(timeCapsuleSheet.unlockTime.getTime());
                long timeInMillis = timeCapsuleSheet.unlockTime.getTimeInMillis();
                ChatCallbacks chatCallbacks = timeCapsuleSheet.presenter;
                // With no presenter attached the choice is dropped, but the sheet is still
                // dismissed.
                if (chatCallbacks != null) {
                    chatCallbacks.invoke(string, string2, timeInMillis);
                }
                timeCapsuleSheet.dismiss();
                break;
        }
    }
}
