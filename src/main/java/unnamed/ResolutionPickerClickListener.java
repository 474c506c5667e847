/*
 * Applies one choice from the media resolution picker sheet, with the option fixed by the variant
 * given to the constructor. Variants 0 to 3 set the activity's video quality field, and 4 and
 * above set its separate photo qualityMode field. Each variant also sets hdDisabled, moves the
 * radio selection, refreshes the HD badge, closes the sheet and shows a notice. Notices go through
 * NoticeTask on the UI thread while the activity is alive, and fall back to a Toast on the
 * application context otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.databinding.DialogMediaResolutionPickerBinding;
import com.melroza.gc365.ui.activities.MediaStagerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ResolutionPickerClickListener implements View.OnClickListener {
    /**
     * For video, 0 is 480p, 1 is 720p, 2 is 1080p and 3 is original; for photos, 4 is data saver,
     * 5 is standard and any higher value is original.
     */
    public final byte variant;

    public final MediaStagerActivity activity;
    public final DialogMediaResolutionPickerBinding binding;
    public final BottomSheetDialog dialog;

    public ResolutionPickerClickListener(MediaStagerActivity mediaStagerActivity, DialogMediaResolutionPickerBinding dialogMediaResolutionPickerBinding, BottomSheetDialog bottomSheetDialog, byte b) {
        this.variant = b;
        this.activity = mediaStagerActivity;
        this.binding = dialogMediaResolutionPickerBinding;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                MediaStagerActivity activity = this.activity;
                final DialogMediaResolutionPickerBinding binding = this.binding;
                final BottomSheetDialog dialog = this.dialog;

                // Video quality is stored in quality, while the photo variants write qualityMode
                // instead, so the two settings are kept apart.
                activity.quality = "480p";
                // hdDisabled is false for the lower qualities and true for the 1080p and original
                // choices.
                activity.hdDisabled = false;
                // clearCheck first drops any earlier selection, so only the chosen button ends up
                // checked.
                binding.rgResolutionOptions.clearCheck();
                binding.rbDataSaver.setChecked(true);
                // The badge is refreshed after quality and hdDisabled are set and before the sheet
                // closes.
                activity.updateHdBadge();
                dialog.dismiss();
                // The notice is shown only after the sheet is dismissed; a finishing or destroyed
                // activity gets the Toast fallback instead.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, "Video quality set to 480p (Data Saver)", ToastType.INFO, 2400L, (byte) 0));
                    return;
                }
                // Toast failures are swallowed, so a tap that arrives late cannot crash the
                // handler.
                try {
                    Toast.makeText(activity.getApplicationContext(),
                            "Video quality set to 480p (Data Saver)", Toast.LENGTH_SHORT)
                            .show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 1: {
                MediaStagerActivity activity = this.activity;
                final DialogMediaResolutionPickerBinding binding = this.binding;
                final BottomSheetDialog dialog = this.dialog;

                activity.quality = "720p";
                activity.hdDisabled = false;
                binding.rgResolutionOptions.clearCheck();
                binding.rbStandard.setChecked(true);
                activity.updateHdBadge();
                dialog.dismiss();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, "Video quality set to 720p (Standard)", ToastType.INFO, 2400L, (byte) 0));
                    return;
                }
                try {
                    Toast.makeText(activity.getApplicationContext(), "Video quality set to 720p (Standard)", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 2: {
                MediaStagerActivity activity = this.activity;
                final DialogMediaResolutionPickerBinding binding = this.binding;
                final BottomSheetDialog dialog = this.dialog;

                // Full HD is open to every user here; only the original option in variant 3 checks
                // isVip.
                activity.quality = "1080p";
                activity.hdDisabled = true;
                binding.rgResolutionOptions.clearCheck();
                binding.rbFullHd.setChecked(true);
                activity.updateHdBadge();
                dialog.dismiss();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, "Video quality set to 1080p Full HD ?", ToastType.SUCCESS, 2400L, (byte) 0));
                    return;
                }
                try {
                    Toast.makeText(activity.getApplicationContext(),
                            "Video quality set to 1080p Full HD ?", Toast.LENGTH_SHORT)
                            .show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 3: {
                MediaStagerActivity activity = this.activity;
                final DialogMediaResolutionPickerBinding binding =
                        this.binding;
                final BottomSheetDialog dialog = this.dialog;

                // Users without VIP who ask for original are told so and moved to 1080p, the same
                // state that variant 2 sets.
                if (!activity.isVip) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, "Original videos require Supporter status. Set to 1080p HD! ?", ToastType.INFO, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(activity.getApplicationContext(),
                                    "Original videos require Supporter status. Set to 1080p HD! ?", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                    }
                    // Here the notice goes out before the fallback state is written, unlike the
                    // other variants, which notify last.
                    activity.quality = "1080p";
                    activity.hdDisabled = true;
                    binding.rgResolutionOptions.clearCheck();
                    binding.rbFullHd.setChecked(true);
                } else {
                    // VIP users get quality set to original with rbOriginal checked, and
                    // hdDisabled set to true as for 1080p.
                    activity.quality = "original";
                    activity.hdDisabled = true;
                    binding.rgResolutionOptions.clearCheck();
                    binding.rbOriginal.setChecked(true);
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, "Original untouched source selected ??", ToastType.SUCCESS, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(activity.getApplicationContext(),
                                    "Original untouched source selected ??", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Both branches share the badge refresh and the dismissal, which here run after
                // the notice.
                activity.updateHdBadge();
                dialog.dismiss();
                return;
            }
            case 4: {
                MediaStagerActivity activity = this.activity;
                final DialogMediaResolutionPickerBinding binding = this.binding;
                final BottomSheetDialog dialog = this.dialog;

                // Photo choices leave quality alone and change only qualityMode.
                activity.qualityMode = "data_saver";
                activity.hdDisabled = false;
                binding.rgResolutionOptions.clearCheck();
                binding.rbDataSaver.setChecked(true);
                activity.updateHdBadge();
                dialog.dismiss();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, "Photo quality set to Data Saver", ToastType.INFO, 2400L, (byte) 0));
                    return;
                }
                try {
                    Toast.makeText(activity.getApplicationContext(),
                            "Photo quality set to Data Saver", Toast.LENGTH_SHORT)
                            .show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 5: {
                MediaStagerActivity activity = this.activity;
                final DialogMediaResolutionPickerBinding binding = this.binding;
                final BottomSheetDialog dialog = this.dialog;

                // Standard photo quality keeps hdDisabled false, like the 720p video choice.
                activity.qualityMode = "standard";
                activity.hdDisabled = false;
                binding.rgResolutionOptions.clearCheck();
                binding.rbStandard.setChecked(true);
                activity.updateHdBadge();
                dialog.dismiss();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, "Photo quality set to Standard", ToastType.INFO, 2400L, (byte) 0));
                    return;
                }
                try {
                    Toast.makeText(activity.getApplicationContext(),
                            "Photo quality set to Standard", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            default: {
                MediaStagerActivity activity = this.activity;
                final DialogMediaResolutionPickerBinding binding = this.binding;
                final BottomSheetDialog dialog = this.dialog;

                // Reached for variant 6 and any higher value; the photo original choice needs no
                // VIP check and checks rbFullHd in the group.
                activity.qualityMode = "original";
                activity.hdDisabled = true;
                binding.rgResolutionOptions.clearCheck();
                binding.rbFullHd.setChecked(true);
                activity.updateHdBadge();
                dialog.dismiss();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new NoticeTask(activity, "Photo quality set to Original ?", ToastType.SUCCESS, 2400L, (byte) 0));
                    return;
                }
                try {
                    Toast.makeText(activity.getApplicationContext(),
                            "Photo quality set to Original ?", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
