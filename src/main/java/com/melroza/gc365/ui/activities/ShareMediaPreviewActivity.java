/*
 * Previews one media file before it is shared to one or more chat recipients, and hands the send
 * action to a click listener. onCreate does everything in order. It applies the saved theme mode
 * and a black status bar, inflates the binding, and reads recipients, media path, MIME type,
 * picture and caption from the intent. It finishes early with an error notice when there is no
 * recipient, no path or no file on disk. Otherwise it labels the recipients, shows either a
 * Glide-loaded image or a document card, and wires the cancel and send buttons.
 */
package com.melroza.gc365.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.databinding.ActivityShareMediaPreviewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.core.view.ViewCompat;
import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.ClickHandler;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MultiActionClickListener2;
import unnamed.NoticeTask;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.ToastType;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WindowInsetsListener2;
import kotlin.text.StringsKt;
import unnamed.AppSystemKt;

public final class ShareMediaPreviewActivity extends BaseActivity {
    public ActivityShareMediaPreviewBinding binding;
    public boolean isSending;
    public String mediaPath = "";
    /**
     * Replaced in onCreate by the intent's MIME type, or by image/jpeg when that extra is missing.
     */
    public String mimeType = "image/*";
    public String targetPic = "";
    /**
     * Filled in onCreate alongside targetUsers; targetUsers decides whether the screen can
     * proceed, while targetNames only feeds the recipient label.
     */
    public final ArrayList<String> targetNames = new ArrayList<>();
    public final ArrayList<String> targetUsers = new ArrayList<>();
    public ChatRepository themeHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme mode comes from the private GlobalChatPrefs file, defaulting to 0 when unset,
        // and is applied before super.onCreate runs.
        int themeMode = getSharedPreferences("GlobalChatPrefs", 0).getInt("theme_mode", 0);
        AppSystemKt.applyThemeMode(themeMode);
        super.onCreate(savedInstanceState);
        // -16777216 is opaque black, 0xFF000000.
        getWindow().setStatusBarColor(-16777216);
        Window window = getWindow();
        getWindow().getDecorView();
        WindowInsetsController insetsController = window.getInsetsController();
        Window controllerWindow = window;
        if (controllerWindow != null) {
            View decorView = controllerWindow.getDecorView();
            // Clear the light status bar flag so the icons stay light on the black bar
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        }
        // Passing 0 for mask 8 clears the light-status-bar appearance through the insets
        // controller, matching the legacy flag cleared above.
        insetsController.setSystemBarsAppearance(0, 8);
        ActivityShareMediaPreviewBinding inflate2 = ActivityShareMediaPreviewBinding.inflate(getLayoutInflater());
        this.binding = inflate2;
        ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding = null;
        setContentView(inflate2.getRoot());
        ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding2 = this.binding;
        if (activityShareMediaPreviewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareMediaPreviewBinding2 = null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) activityShareMediaPreviewBinding2.getRoot();
        WindowInsetsListener2 insetsListener = new WindowInsetsListener2(this, (byte) 28);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
        this.themeHelper = new ChatRepository(this);
        // A recipient list takes priority; the single-user extras are used only when
        // extra_target_users is missing or empty.
        List<String> targetUsersList = getIntent().getStringArrayListExtra("extra_target_users");
        List<String> targetNamesList = getIntent().getStringArrayListExtra("extra_target_names");
        String singleUser = getIntent().getStringExtra("extra_target_user");
        if (singleUser == null) {
            singleUser = "";
        }
        String singleName = getIntent().getStringExtra("extra_target_name");
        if (singleName == null) {
            // A missing display name falls back to the user id.
            singleName = singleUser;
        }
        if (targetUsersList == null || targetUsersList.isEmpty()) {
            // A blank single user adds nothing, which leaves targetUsers empty so the check below
            // finishes the activity.
            if (!StringsKt.isBlank(singleUser)) {
                this.targetUsers.add(singleUser);
                this.targetNames.add(singleName);
            }
        } else {
            this.targetUsers.addAll(targetUsersList);
            if (targetNamesList == null || targetNamesList.isEmpty()) {
                // Without a names list, the user ids double as display names; a given names list
                // is added as it is.
                this.targetNames.addAll(targetUsersList);
            } else {
                this.targetNames.addAll(targetNamesList);
            }
        }
        String stringExtra = getIntent().getStringExtra("extra_target_pic");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.targetPic = stringExtra;
        String path = getIntent().getStringExtra("extra_media_path");
        if (path == null) {
            path = "";
        }
        this.mediaPath = path;
        String mime = getIntent().getStringExtra("extra_mime_type");
        if (mime == null) {
            mime = "image/jpeg";
        }
        this.mimeType = mime;
        String initialCaption = getIntent().getStringExtra("extra_initial_caption");
        if (initialCaption == null) {
            initialCaption = "";
        }
        // With no recipient or a blank path nothing can be sent, so the screen shows an error and
        // closes before any view is filled or any listener is set.
        if (this.targetUsers.isEmpty() || StringsKt.isBlank(this.mediaPath)) {
            // The themed notice is posted only while the activity is alive. Otherwise a plain
            // Toast on the application context is tried, and any exception it throws is ignored.
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, "Invalid recipient or media file", ToastType.ERROR, 2400, (byte) 0));
            } else {
                try {
                    Toast.makeText(getApplicationContext(), "Invalid recipient or media file", 0).show();
                } catch (Exception e) {
                }
            }
            // The return is needed because finish only schedules closing, and onCreate would
            // otherwise go on binding views.
            finish();
            return;
        }
        // One name is shown as is, two are joined with a comma, and more show the first two plus a
        // count, so five names A to E give "A, B +3". targetNames is never empty here, because
        // both filling paths add at least one entry whenever targetUsers is non-empty.
        String clickableRecipientsString = this.targetNames.size() == 1 ? this.targetNames.get(0) : this.targetNames.size() <= 2 ? CollectionsKt.joinToString(this.targetNames, ", ", "", "", -1, "...", null) : this.targetNames.get(0) + ", " + this.targetNames.get(1) + " +" + (this.targetNames.size() - 2);
        ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding3 = this.binding;
        if (activityShareMediaPreviewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareMediaPreviewBinding3 = null;
        }
        activityShareMediaPreviewBinding3.tvRecipientName.setText((CharSequence) clickableRecipientsString);
        // A blank caption leaves the caption field as laid out.
        if (!StringsKt.isBlank(initialCaption)) {
            ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding4 = this.binding;
            if (activityShareMediaPreviewBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareMediaPreviewBinding4 = null;
            }
            activityShareMediaPreviewBinding4.etCaption.setText((CharSequence) initialCaption);
        }
        File file = new File(this.mediaPath);
        // The path was only checked for blankness above. Here the file must actually exist, or the
        // same error-and-finish path runs.
        if (!file.exists()) {
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, "Shared file not found", ToastType.ERROR, 2400, (byte) 0));
            } else {
                try {
                    Toast.makeText(getApplicationContext(), "Shared file not found", 0).show();
                } catch (Exception e2) {
                }
            }
            finish();
            return;
        }
        // Non-image files show a document card instead of the image preview
        preview:
        {
            // The document card is shown only when both tests fail: the MIME type does not start
            // with image/ (ignoring case) and the lower-cased extension is not jpg, jpeg, png,
            // webp or gif. So application/octet-stream with a .PNG name still previews as an
            // image.
            if (!StringsKt.startsWith(this.mimeType, "image/", true)) {
                if (!ArraysKt.asList(new String[]{"jpg", "jpeg", "png", "webp", "gif"}).contains(FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding5 = this.binding;
                    if (activityShareMediaPreviewBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityShareMediaPreviewBinding5 = null;
                    }
                    activityShareMediaPreviewBinding5.ivPreviewMedia.setVisibility(8);
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding6 = this.binding;
                    if (activityShareMediaPreviewBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityShareMediaPreviewBinding6 = null;
                    }
                    activityShareMediaPreviewBinding6.layoutDocInfo.setVisibility(0);
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding7 = this.binding;
                    if (activityShareMediaPreviewBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityShareMediaPreviewBinding7 = null;
                    }
                    activityShareMediaPreviewBinding7.tvDocFileName.setText((CharSequence) file.getName());
                    // Integer division truncates, so 3,500,000 bytes gives 3417 KB. That is over
                    // 1024 and prints as "3.3 MB" (3417/1024 ≈ 3.34), while exactly 1024 KB still
                    // prints as "1024 KB". The MB format uses the default locale, so the decimal
                    // separator may be a comma.
                    long sizeKb = file.length() / ((long) 1024);
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding8 = this.binding;
                    if (activityShareMediaPreviewBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        activityShareMediaPreviewBinding = activityShareMediaPreviewBinding8;
                    }
                    activityShareMediaPreviewBinding.tvDocFileSize.setText(sizeKb > 1024 ? String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(((double) sizeKb) / 1024.0d)}, 1)) : sizeKb + " KB");
                    // Leaves the block so the image branch below does not undo the document
                    // layout.
                    break preview;
                }
            }
            ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding9 = this.binding;
            if (activityShareMediaPreviewBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareMediaPreviewBinding9 = null;
            }
            // The image branch sets both visibilities explicitly instead of relying on the
            // layout's initial state.
            activityShareMediaPreviewBinding9.ivPreviewMedia.setVisibility(0);
            ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding10 = this.binding;
            if (activityShareMediaPreviewBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareMediaPreviewBinding10 = null;
            }
            activityShareMediaPreviewBinding10.layoutDocInfo.setVisibility(8);
            // Glide decodes the file off the main thread and fitCenter scales it to fit inside the
            // view while keeping its aspect ratio.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(file).fitCenter();
            ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding11 = this.binding;
            if (activityShareMediaPreviewBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityShareMediaPreviewBinding11 = null;
            }
            requestBuilder.into(activityShareMediaPreviewBinding11.ivPreviewMedia);
        }
        ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding12 = this.binding;
        if (activityShareMediaPreviewBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityShareMediaPreviewBinding12 = null;
        }
        activityShareMediaPreviewBinding12.btnCancelPreview.setOnClickListener(new ClickHandler(this, (byte) 24));
        ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding13 = this.binding;
        if (activityShareMediaPreviewBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityShareMediaPreviewBinding = activityShareMediaPreviewBinding13;
        }
        // The send listener gets the File that passed the existence check, not just the path
        // string.
        activityShareMediaPreviewBinding.btnSendShare.setOnClickListener(new MultiActionClickListener2(this, file, (byte) 5));
    }
}
