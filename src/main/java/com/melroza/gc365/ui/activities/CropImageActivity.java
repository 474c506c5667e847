/*
 * Shows a picked image in a square crop view and wires its toolbar buttons. onCreate inflates the
 * layout, paints dark status and navigation bars, then reads a Uri from the intent extra
 * "extra_image_uri"; without one it shows an error toast and finishes before any view is touched.
 * The Uri goes to squareCropView. The back, rotate and reset buttons each get a CropClickListener
 * bound to this activity, told apart only by a byte tag of 0, 1 or 2, while apply and top done
 * share one callback object.
 */
package com.melroza.gc365.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.melroza.gc365.databinding.ActivityCropImageBinding;

import unnamed.BaseActivity;
import unnamed.ModeClickListener;
import unnamed.CropClickListener;
import unnamed.StagerEmojiCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.AppSystemKt;
import android.os.Build;
import androidx.core.content.IntentCompat;
import unnamed.ErrorNotifier;
import unnamed.ToastType;

public final class CropImageActivity extends BaseActivity {
    public static final int STABLE = 0;
    public ActivityCropImageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCropImageBinding newBinding = ActivityCropImageBinding.inflate(getLayoutInflater());
        this.binding = newBinding;
        setContentView(newBinding.getRoot());

        // Dark status and navigation bars
        int backgroundColor = Color.parseColor("#141414");
        Window window = getWindow();
        window.setStatusBarColor(backgroundColor);
        window.setNavigationBarColor(backgroundColor);

        window.getDecorView();
        WindowInsetsControllerCompat windowInsetsHelper = new WindowInsetsControllerCompat(window, window.getDecorView());

        // False on both calls asks for light icons, which stay readable on the dark #141414 bars
        // set above.
        windowInsetsHelper.setAppearanceLightStatusBars(false);
        windowInsetsHelper.setAppearanceLightNavigationBars(false);
        AppSystemKt.setStatusBarColor(this, backgroundColor);

        Intent intent = getIntent();
        // Older platforms have no typed lookup, so the extra's type is checked here
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 33) {
            imageUri = IntentCompat.getParcelableExtra(intent, "extra_image_uri", Uri.class);
        } else {
            Object extra = intent.getParcelableExtra("extra_image_uri");
            imageUri = extra instanceof Uri ? (Uri) extra : null;
        }

        // A missing extra and, on older platforms, an extra of another type both end up here as
        // null.
        if (imageUri == null) {
            ErrorNotifier.showToast(this, "No image provided", ToastType.ERROR);
            finish();
            // The return keeps the crop view from ever receiving a null Uri.
            return;
        }

        ActivityCropImageBinding uiBinding = this.binding;
        // binding was assigned at the top of onCreate, so this check and the like ones below pass;
        // a null would raise an exception naming "binding".
        if (uiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        uiBinding.squareCropView.setImageUri(imageUri);

        ActivityCropImageBinding uiBinding2 = this.binding;
        if (uiBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        uiBinding2.btnCropBack.setOnClickListener(new CropClickListener(this, (byte) 0));

        ActivityCropImageBinding uiBinding3 = this.binding;
        if (uiBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        uiBinding3.btnCropRotate.setOnClickListener(new CropClickListener(this, (byte) 1));

        ActivityCropImageBinding uiBinding4 = this.binding;
        if (uiBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        uiBinding4.btnCropReset.setOnClickListener(new CropClickListener(this, (byte) 2));

        // One callback instance serves both the bottom apply button and the top done button; the
        // ModeClickListener byte tag, 0 or 1, is the only difference between the two listeners.
        StagerEmojiCallback cropAction = new StagerEmojiCallback(this, (byte) 8);

        ActivityCropImageBinding uiBinding5 = this.binding;
        if (uiBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        uiBinding5.btnCropApply.setOnClickListener(new ModeClickListener(cropAction, (byte) 0));

        ActivityCropImageBinding uiBinding6 = this.binding;
        if (uiBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        uiBinding6.btnCropDoneTop.setOnClickListener(new ModeClickListener(cropAction, (byte) 1));
    }
}
