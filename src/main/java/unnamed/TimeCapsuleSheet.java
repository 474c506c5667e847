/*
 * Bottom sheet for choosing an unlock time. `unlockTime` starts one hour ahead, and
 * `updateCountdown` shows it as a formatted date plus an approximate time remaining.
 * `onViewCreated` renders the preview once, then gives eight buttons their own
 * `TimeCapsuleOptionClickListener`, each holding this sheet and a tag from 0 to 7. `binding` is
 * only set between `onCreateView` and `onDestroyView`, so `updateCountdown` must only run inside
 * that window.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.BottomSheetTimeCapsuleBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeCapsuleSheet extends BottomSheetDialogFragment {
    public BottomSheetTimeCapsuleBinding binding;
    public Calendar unlockTime = Calendar.getInstance();
    public ChatCallbacks presenter;
    /**
     * `unlockFormat` uses a fixed US-locale numeric pattern, while `previewFormat` follows the
     * device locale for display.
     */
    public final SimpleDateFormat unlockFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US), previewFormat = new SimpleDateFormat("EEE, MMM d, yyyy \u2022 hh:mm a", Locale.getDefault());

    public TimeCapsuleSheet() {
        // The hour is added when the instance is built, not when the sheet is shown, so a delay
        // before showing shortens the default countdown.
        unlockTime.add(Calendar.HOUR_OF_DAY, 1);
    }

    public final void updateCountdown() {
        long diff = unlockTime.getTimeInMillis() - System.currentTimeMillis();
        // A time already passed is treated as zero, giving the minutes form with 0.
        if (diff < 0L) {
            diff = 0L;
        }
        // Example: 7,500,000 ms gives hours 2 and minutes 125%60=5, which selects the
        // hours-and-minutes text. 1,500,000 ms gives hours 0 and minutes 25, which selects the
        // minutes-only text.
        final long hours = diff / 3600000L, minutes = diff / 60000L % 60L;
        // `binding` is dereferenced without a null check.
        binding.tvCapsuleFullDatePreview.setText(previewFormat.format(unlockTime.getTime()));
        binding.tvCapsuleCountdownPreview.setText(hours > 0L ? StringFormatter.appendLongAndString(StringFormatter3.joinToBuilder(hours, "Unlocks in ~", "h "), minutes, "m. Content stays sealed until then.") : StringFormatter3.join(minutes, "Unlocks in ~", " minutes. Content stays sealed until then."));
    }

    @Override
    public final void onCreate(final Bundle sis) {
        super.onCreate(sis);
        // Style 0 is `DialogFragment.STYLE_NORMAL`; only the theme overlay changes.
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle sis) {
        // `getClass()` is a null check on the inflater.
        inflater.getClass();
        binding = BottomSheetTimeCapsuleBinding.inflate(inflater, container, false);
        final LinearLayout root = binding.getRoot();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing `binding` drops the view references after the view is destroyed while the
        // fragment instance lives on.
        binding = null;
    }

    @Override
    public final void onViewCreated(final View v, final Bundle sis) {
        v.getClass();
        super.onViewCreated(v, sis);
        // Runs before the buttons are wired, so the default time is shown before any preset
        // changes it.
        updateCountdown();
        binding.btnPreset5Mins.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 0));
        binding.btnPreset1Hour.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 1));
        binding.btnPreset6Hours.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 2));
        binding.btnPresetTomorrowMorning.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 3));
        binding.btnPresetWeekend.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 4));
        binding.btnCustomDateTime.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 5));
        binding.btnCancelCapsule.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 6));
        binding.btnConfirmCapsule.setOnClickListener(new TimeCapsuleOptionClickListener(this, (byte) 7));
    }
}
