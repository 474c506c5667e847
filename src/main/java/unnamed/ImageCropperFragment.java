/*
 * Shows a full-screen dialog that crops a photo to a chosen aspect ratio. onCreate reads the image
 * Uri and starting ratio from the arguments, and onStart makes the window edge-to-edge and
 * transparent. onViewCreated loads the image into postSquareCropView and wires the ratio, close,
 * rotate, reset and apply buttons. With no photo, it warns and dismisses instead. binding is only
 * valid between onCreateView and onDestroyView, and updateRatioChips highlights the chip matching
 * the current ratio.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogCropPostPhotoBinding;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import android.os.Build;
import androidx.core.os.BundleCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

public final class ImageCropperFragment extends DialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through requireNonNull, so
     * touching it outside that span throws.
     */
    public DialogCropPostPhotoBinding binding;
    public Uri photoUri;
    /**
     * Defaults to 0.8, a 4:5 portrait ratio, and is replaced from ARG_INITIAL_RATIO in onCreate.
     */
    public float initialRatio = 4f / 5f;
    /**
     * Becomes true once the crop view receives any touch.
     */
    public boolean initialized = false;
    public Function1 onCropListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        Uri uri = null;
        if (args != null) {
            Object parcelable = null;
            // On API 33 and later the type-checked lookup is used. Older versions read the value
            // untyped and filter it below.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = BundleCompat.getParcelable(args, "ARG_IMAGE_URI", Uri.class);
            } else {
                Parcelable raw = args.getParcelable("ARG_IMAGE_URI");
                // anything that is not a Uri is treated as missing
                if (Uri.class.isInstance(raw)) {
                    parcelable = raw;
                }
            }
            // Stays null when the arguments lack the key or hold a non-Uri value, which later
            // makes onViewCreated dismiss the dialog.
            uri = (Uri) parcelable;
        }
        photoUri = uri;

        // Falls back to 4:5 both when there are no arguments and when the key is absent.
        initialRatio = args != null ? args.getFloat("ARG_INITIAL_RATIO", 4f / 5f) : (4f / 5f);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_GlobalChat365);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window w = dialog.getWindow();
        // The title feature has to be requested before the dialog's content is set, which is why
        // it is done here and not later in onStart.
        if (w != null) w.requestFeature(Window.FEATURE_NO_TITLE);
        // Key events on the dialog are routed to CropDiscardKeyListener, which is bound to this
        // fragment.
        dialog.setOnKeyListener(new CropDiscardKeyListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        binding = DialogCropPostPhotoBinding.inflate(inflater, container, false);
        requireNonNull(binding);
        return requireNonNull(binding.getRoot());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so destroyed views are not retained. Any later access fails through
        // requireNonNull.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the dialog window cover the whole screen in both directions.
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Clearing FLAG_FULLSCREEN keeps the system bars shown.
                // setDecorFitsSystemWindows(false) then lets content draw behind them instead of
                // being inset.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowCompat.setDecorFitsSystemWindows(window, false);
                int uiMode = getResources().getConfiguration().uiMode;
                // In day mode the bars get a light appearance with dark icons; in night mode they
                // get light icons.
                boolean isNightMode = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                boolean isLightMode = !isNightMode;
                window.getDecorView();
                WindowInsetsControllerCompat insetsHelper = new WindowInsetsControllerCompat(window, window.getDecorView());
                insetsHelper.setAppearanceLightStatusBars(isLightMode);
                insetsHelper.setAppearanceLightNavigationBars(isLightMode);
                // Together with the transparent background, this lets the cropper show through the
                // status bar area.
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    // ════════════════════════════════════════════════════════════
    // Lifecycle
    // ════════════════════════════════════════════════════════════

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(
                requireNonNull(binding).getRoot(),
                new WindowInsetsListener2(this, (byte) 20)
        );
        // Without a photo, the dialog warns and dismisses before any image is loaded or any button
        // is wired.
        if (photoUri == null) {
            ErrorNotifier.showToast(requireContext(), "No photo selected to crop", ToastType.WARNING);
            dismiss();
            return;
        }
        requireNonNull(binding).postSquareCropView
                .setImageUri(photoUri);
        requireNonNull(binding).postSquareCropView
                .setCropAspectRatio(initialRatio, false);
        // Returning false leaves the touch for the crop view's own handling. The listener only
        // records that the user interacted.
        requireNonNull(binding).postSquareCropView.setOnTouchListener((v, event) -> {
            initialized = true;
            return false;
        });

        // ── أزرار النسب ───────────────────────────────────────────
        updateRatioChips(initialRatio);
        // All ten buttons share CropRatioClickListener, and the byte code tells it which action
        // this button triggers. Codes 0 through 9 are each used once here.
        requireNonNull(binding).btnCropRatioOrig.setOnClickListener(new CropRatioClickListener(this, (byte) 9));
        requireNonNull(binding).btnCropRatio1x1.setOnClickListener(new CropRatioClickListener(this, (byte) 0));
        requireNonNull(binding).btnCropRatio4x5.setOnClickListener(new CropRatioClickListener(this, (byte) 1));
        requireNonNull(binding).btnCropRatio3x4.setOnClickListener(new CropRatioClickListener(this, (byte) 2));
        requireNonNull(binding).btnCropRatio16x9.setOnClickListener(new CropRatioClickListener(this, (byte) 3));
        requireNonNull(binding).btnCropRatio9x16.setOnClickListener(new CropRatioClickListener(this, (byte) 4));

        // ── أزرار الإغلاق / التدوير / الاستعادة ───────────────────
        requireNonNull(binding).btnClosePostCrop.setOnClickListener(new CropRatioClickListener(this, (byte) 5));

        requireNonNull(binding).btnRotateCrop.setOnClickListener(new CropRatioClickListener(this, (byte) 6));

        requireNonNull(binding).btnResetCrop.setOnClickListener(new CropRatioClickListener(this, (byte) 7));
        // ── زر الاعتماد (تطبيق الاقتصاص) ──────────────────────────
       String cropTheme = new ChatRepository(Objects.requireNonNull(requireContext())).getVipTheme();
        // The apply button always uses the selected-chip look, built from the VIP theme read
        // through a new ChatRepository.
        requireNonNull(binding).btnApplyPostCrop.setBackground(ChatThemes.createGradientBackground(requireContext(), cropTheme, 999f));
        requireNonNull(binding).btnApplyPostCrop.setTextColor(ChatThemes.getHighlightColor(requireContext(), cropTheme));
        requireNonNull(binding).btnApplyPostCrop.setOnClickListener(new CropRatioClickListener(this, (byte) 8));
    }

    /**
     * تحديث ألوان الأزرار بناءً على النسبة الحالية
     */
    public final void updateRatioChips(float ratio) {
        // The theme and both colours are fetched once for all six chips. Each chip is then styled
        // as selected or unselected from the ratio test on its line.
        String vipTheme = new ChatRepository(requireContext()).getVipTheme();
        int hColor = ChatThemes.getHighlightColor(requireContext(), vipTheme);
        int tColor = ContextCompat.getColor(requireContext(), R.color.nothing_text_secondary);
        // The Orig chip lights for any ratio at or below 0.05, such as 0. The others light when
        // the ratio is within 0.05 of their target. For example, 0.8 lights only 4x5: 0.8f minus
        // 0.75f is slightly above 0.05f, so 3x4 stays off.
        styleRatioChip(requireContext(), vipTheme, hColor, tColor, requireNonNull(binding).btnCropRatioOrig, ratio <= 0.05f);
        styleRatioChip(requireContext(), vipTheme, hColor, tColor, requireNonNull(binding).btnCropRatio1x1, Math.abs(ratio - 1f) < 0.05f);
        styleRatioChip(requireContext(), vipTheme, hColor, tColor, requireNonNull(binding).btnCropRatio4x5, Math.abs(ratio - 0.8f) < 0.05f);
        styleRatioChip(requireContext(), vipTheme, hColor, tColor, requireNonNull(binding).btnCropRatio3x4, Math.abs(ratio - 0.75f) < 0.05f);
        styleRatioChip(requireContext(), vipTheme, hColor, tColor, requireNonNull(binding).btnCropRatio16x9, Math.abs(ratio - 1.7777778f) < 0.05f);
        styleRatioChip(requireContext(), vipTheme, hColor, tColor, requireNonNull(binding).btnCropRatio9x16, Math.abs(ratio - 0.5625f) < 0.05f);
    }



    /**
     * Selected chips get the theme gradient and hColor. Unselected chips get
     * bg_crop_chip_unselected and tColor. This method is also used for the selected look of the
     * apply button.
     */
    public static final void styleRatioChip(
            Context ctx,
            String vipTheme, int hColor, int tColor,
            TextView chip,
            boolean isSelected) {
        chip.setBackground(
                isSelected ? ChatThemes.createGradientBackground(ctx, vipTheme, 999f)
                        : ContextCompat.getDrawable(ctx, R.drawable.bg_crop_chip_unselected)
        );
        chip.setTextColor(
                isSelected ? hColor : tColor);
    }

}
