/*
 * Full-screen dialog that previews one document before it is sent. It queries the content resolver
 * for the file's display name and size, and shows a colored badge for the detected file type, a
 * line with size and type, and an optional recipient tag. The window draws edge to edge behind
 * transparent system bars, so the top and bottom bars are padded by hand and padded again by an
 * insets listener. The close, emoji and send buttons all use one listener class, told apart by a
 * mode byte. The URI, recipient and send callback are fixed when the dialog is constructed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogDocumentStagerBinding;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import kotlin.text.StringsKt;
import androidx.core.view.WindowInsetsControllerCompat;

public final class MediaStagerDialog extends Dialog {
    public final Uri fileUri;
    public final String recipient;
    public final ClickActionHandler sendListener;

    /**
     * Assigned in onCreate and null before it runs.
     */
    public DialogDocumentStagerBinding binding;

    public MediaStagerDialog(Context context, Uri fileUri, String recipient, ClickActionHandler sendListener) {
        super(context, R.style.Theme_App_MediaStager);
        this.fileUri = fileUri;
        this.recipient = recipient;
        this.sendListener = sendListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogDocumentStagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Lets content draw behind the system bars. Together with the transparent bar colors,
            // this is why the bar paddings below are needed.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // Night mode is read from the uiMode bits. The light bar appearance (dark icons) is
            // requested only outside night mode.
            boolean isDarkTheme = (getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            window.getDecorView();
            WindowInsetsControllerCompat insetsHelper = new WindowInsetsControllerCompat(window, window.getDecorView());
            insetsHelper.setAppearanceLightStatusBars(!isDarkTheme);
            insetsHelper.setAppearanceLightNavigationBars(!isDarkTheme);
        }

        // Pixel sizes are dp times density. For example, at density 3.0 the side padding is 54 px
        // and the top padding is 42 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        final int paddingSide = (int) (18f * density);
        final int paddingTop = (int) (14f * density);
        final int basePaddingBottom = (int) (24f * density);

        int statusBarHeight = 0;
        // Uses the platform status_bar_height dimension when the resource exists, and assumes 42
        // dp otherwise.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) (42f * density);
        }
        final int physicalStatusBarHeight = statusBarHeight;
        // The top bar is padded by at least 42 dp even when the real status bar is shorter. At
        // density 2.0 with a 48 px bar, max(48, 84) gives 84 px.
        int finalStatusBarHeight = Math.max(physicalStatusBarHeight, (int) (42f * density));

        binding.topBar.setPadding(paddingSide, paddingTop + finalStatusBarHeight, paddingSide, paddingTop);
        // The bottom padding is 16 dp plus the 24 dp base, which is 40 dp, or 120 px at density
        // 3.0.
        binding.layoutBottomBar.setPadding(paddingSide, (int) (12f * density), paddingSide, (int) (16f * density) + basePaddingBottom);

        // Re-applies the bar paddings whenever the window insets change.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootStagerLayout,
                new DialogInsetsListener(physicalStatusBarHeight, density, this, paddingSide, paddingTop, basePaddingBottom, (byte) 0));

        // These defaults stay in place when the query fails, returns no row or lacks a column. A
        // size of -1 means unknown.
        String fileName = "Document";
        long fileSize = -1L;

        // Any exception from the provider query is caught, so the dialog still opens using the
        // defaults.
        try {
            try (Cursor cursor = getContext().getContentResolver().query(fileUri, null, null, null, null)) {
                if (cursor != null) {
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    if (cursor.moveToFirst()) {
                        if (nameIndex != -1) {
                            String displayName = cursor.getString(nameIndex);
                            fileName = displayName != null ? displayName : fileName;
                        }
                        // A null size value leaves the size at -1.
                        if (sizeIndex != -1 && !cursor.isNull(sizeIndex)) {
                            fileSize = cursor.getLong(sizeIndex);
                        }
                    }
                }
            }
        } catch (Exception ignored) {}

        FileTypeInfo info = FileTypeInfo.detect(fileName);

        binding.tvFileName.setText(fileName);
        binding.tvFileBadgeExt.setText(info.extension);

        binding.ivFileBadgeIcon.setImageResource(R.drawable.ic_description);

        float cornerRadiusDp = 14f;
        float densityDp = getContext().getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadiusDp * densityDp);
        background.setColor(info.color);
        binding.layoutFileBadge.setBackground(background);

        String sizeStr = "Document";
        // From 1 MiB upward the size is shown in MB with one decimal, and below that in whole KB.
        // For example, 1,572,864 bytes gives "1.5 MB" and 5,120 bytes gives "5 KB". A zero or
        // unknown size keeps the text "Document".
        if (fileSize > 0) {
            double kb = (double) fileSize / 1024.0;
            double mb = kb / 1024.0;
            if (mb >= 1.0) {
                sizeStr = String.format("%.1f MB", mb);
            } else {
                sizeStr = String.format("%.0f KB", kb);
            }
        }

        String nameDesc = info.typeName;
        // A null or blank type name from the detector is shown as "File".
        if ((nameDesc == null || StringsKt.isBlank(nameDesc))) {
            nameDesc = "File";
        }
        binding.tvFileSize.setText(sizeStr + " • " + nameDesc);

        // The recipient tag is shown only for a non-blank recipient and is hidden with GONE
        // otherwise.
        if (!(recipient == null || StringsKt.isBlank(recipient))) {
            binding.tvRecipientTag.setText("To: " + recipient);
            binding.tvRecipientTag.setVisibility(View.VISIBLE);
        } else {
            binding.tvRecipientTag.setVisibility(View.GONE);
        }

        // All three buttons share DialogClickListener2, told apart by the mode bytes 0, 1 and 2.
        binding.btnClose.setOnClickListener(new DialogClickListener2(this, (byte) 0));
        binding.btnEmoji.setOnClickListener(new DialogClickListener2(this, (byte) 1));
        binding.btnSendDocument.setOnClickListener(new DialogClickListener2(this, (byte) 2));
    }
}
