/*
 * Handles clicks in the media stager screen, choosing one of several actions by a byte id fixed at
 * construction. Every branch works on state owned by the given MediaStagerActivity: its media item
 * list, current index, view binding, adapters and send options. Some branches open other UI (emoji
 * sheet, crop dialog, quality picker) whose callbacks carry the work on. Others change that state
 * directly (view-once toggle, in-place rotation) or end the activity with a result intent.
 * Branches that act on the current item first check that currentIndex falls inside the list and
 * silently do nothing when it does not.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityMediaStagerBinding;
import com.melroza.gc365.databinding.DialogMediaResolutionPickerBinding;
import com.melroza.gc365.ui.activities.MediaStagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MediaStagerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 emoji picker, 1 view-once toggle, 2 send, 3 cancel, 4
     * quality picker, 5 crop, 6 rotate; any other value takes the default branch.
     */
    public final byte actionId;
    /**
     * Activity whose fields every branch reads and writes; the listener keeps no state of its own.
     */
    public final MediaStagerActivity activity;

    public MediaStagerClickListener(MediaStagerActivity mediaStagerActivity, byte actionId) {
        this.actionId = actionId;
        this.activity = mediaStagerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte action = this.actionId;
        String caption = null;
        MediaStagerActivity mediaStagerActivity = this.activity;
        switch (action) {
            case 0:
                int emojiFlags = MediaStagerActivity.INITIAL_FLAGS;
                // Opens the emoji sheet with two callbacks bound to the same activity; what
                // happens on selection is decided by those callbacks, not here.
                new EmojiPickerSheet(new StagerActionCallback(mediaStagerActivity, (byte) 1), new StagerEmojiCallback(mediaStagerActivity, (byte) 11))
                        .show(mediaStagerActivity.getSupportFragmentManager(), "StagerEmojiPicker");
                return;
            case 1:
                // Flips isSending, the same flag that the send branch later puts under
                // EXTRA_IS_VIEW_ONCE, so each click alternates between on and off.
                boolean enabled = !mediaStagerActivity.isSending;
                mediaStagerActivity.isSending = enabled;
                ActivityMediaStagerBinding activityMediaStagerBinding = mediaStagerActivity.binding;
                // The button background and the notice text follow the new value: false restores
                // the normal background, true sets the active one.
                if (!enabled) {
                    if (activityMediaStagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMediaStagerBinding.btnStagerViewOnce.setBackgroundResource(R.drawable.bg_view_once_btn);
                    // A finishing or destroyed activity can no longer show its in-app notice, so a
                    // plain short Toast on the application context is used instead, and any
                    // failure there is ignored; otherwise the notice is posted to the UI thread.
                    if (mediaStagerActivity.isFinishing() || mediaStagerActivity.isDestroyed()) {
                        try {
                            Toast.makeText(mediaStagerActivity.getApplicationContext(), "View once turned off", 0).show();
                        } catch (Exception ignored) {
                        }
                    } else {
                        mediaStagerActivity.runOnUiThread(new NoticeTask(mediaStagerActivity, "View once turned off", ToastType.INFO, 2400L, (byte) 0));
                    }
                } else {
                    if (activityMediaStagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMediaStagerBinding.btnStagerViewOnce.setBackgroundResource(R.drawable.bg_view_once_btn_active);
                    if (mediaStagerActivity.isFinishing() || mediaStagerActivity.isDestroyed()) {
                        try {
                            Toast.makeText(mediaStagerActivity.getApplicationContext(), "Photo set to view once (1)", 0).show();
                        } catch (Exception ignored) {
                        }
                    } else {
                        mediaStagerActivity.runOnUiThread(new NoticeTask(mediaStagerActivity, "Photo set to view once (1)", ToastType.SUCCESS, 2400L, (byte) 0));
                    }
                }
                return;
            case 2:
                ActivityMediaStagerBinding stagerBinding = mediaStagerActivity.binding;
                ArrayList items = mediaStagerActivity.mediaItems;
                if (stagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Gives haptic feedback on the send button before the result is built.
                stagerBinding.btnSendStager.performHapticFeedback(3);
                // Builds the URI strings in list order; the type list below is built from the same
                // list in the same order, so index i of both lists describes the same item.
                ArrayList uriStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator uriIterator = items.iterator();
                while (uriIterator.hasNext()) {
                    uriStrings.add(((MediaItem3) uriIterator.next()).uri.toString());
                }
                // The receiver gets two parallel lists plus scalar options; with no items both
                // lists are empty but still attached.
                ArrayList uris = new ArrayList(uriStrings);
                ArrayList typeStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator typeIterator = items.iterator();
                while (typeIterator.hasNext()) {
                    typeStrings.add(((MediaItem3) typeIterator.next()).isVideo ? "video" : "image");
                }
                ArrayList types = new ArrayList(typeStrings);
                String captionText = String.valueOf(stagerBinding.etStagerCaption.getText());
                // A caption that is empty or only whitespace stays null, so EXTRA_CAPTION is put
                // as null rather than as a blank string.
                if (!StringsKt.isBlank(captionText)) {
                    caption = captionText;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("EXTRA_MEDIA_URIS", uris);
                intent.putStringArrayListExtra("EXTRA_MEDIA_TYPES", types);
                intent.putExtra("EXTRA_CAPTION", caption);
                intent.putExtra("EXTRA_IS_HD", mediaStagerActivity.hdDisabled);
                intent.putExtra("EXTRA_IS_VIEW_ONCE", mediaStagerActivity.isSending);
                intent.putExtra("EXTRA_IMAGE_QUALITY", mediaStagerActivity.qualityMode);
                intent.putExtra("EXTRA_VIDEO_RES", mediaStagerActivity.quality);
                // -1 is Activity.RESULT_OK; the intent carries the media lists together with the
                // quality, resolution, HD and view-once settings as they stand at the moment of
                // sending.
                mediaStagerActivity.setResult(-1, intent);
                mediaStagerActivity.finish();
                return;
            case 3:
                int cancelFlags = MediaStagerActivity.INITIAL_FLAGS;
                // 0 is Activity.RESULT_CANCELED, and no intent is attached, so the caller receives
                // no media.
                mediaStagerActivity.setResult(0);
                mediaStagerActivity.finish();
                return;
            case 4:
                int pickerFlags = MediaStagerActivity.INITIAL_FLAGS;
                ArrayList pickerItems = mediaStagerActivity.mediaItems;
                int size = pickerItems.size();
                int index = mediaStagerActivity.currentIndex;
                // Without a valid current item there is nothing to set a quality for, so no dialog
                // opens.
                if (index < 0 || index >= size) {
                    return;
                }
                boolean isVideo = ((MediaItem3) pickerItems.get(index)).isVideo;
                BottomSheetDialog dialog = new BottomSheetDialog(mediaStagerActivity, R.style.ThemeOverlay_App_BottomSheetDialog);
                DialogMediaResolutionPickerBinding pickerBinding = DialogMediaResolutionPickerBinding.inflate(mediaStagerActivity.getLayoutInflater());
                dialog.setContentView(pickerBinding.getRoot());
                // The same dialog layout serves both media types; the current item's type decides
                // the texts, whether the fourth option shows, and which listener ids are attached.
                if (isVideo) {
                    pickerBinding.tvResolutionPickerTitle.setText("Select Video Resolution");
                    pickerBinding.tvResolutionPickerSubtitle.setText("Choose resolution for sending. 720p is the default for optimal speed.");
                    pickerBinding.tvDataSaverTitle.setText("Data Saver (480p)");
                    pickerBinding.tvDataSaverDesc.setText("Fastest upload \ufffd Compressed to ~1 Mbps");
                    pickerBinding.tvStandardTitle.setText("Standard (720p) \ufffd Default");
                    pickerBinding.tvStandardDesc.setText("Sharp HD clarity \ufffd Balanced upload speed");
                    pickerBinding.tvFullHdTitle.setText("Full HD (1080p)");
                    pickerBinding.tvFullHdDesc.setText("Crisp high-definition \ufffd Larger upload");
                    // 0 is View.VISIBLE; only videos offer the fourth option.
                    pickerBinding.optionOriginal.setVisibility(0);
                    pickerBinding.dividerOriginal.setVisibility(0);
                    pickerBinding.tvOriginalTitle.setText("Original Video");
                    pickerBinding.tvOriginalDesc.setText("Untouched source video (No compression)");
                    String videoRes = mediaStagerActivity.quality;
                    // Preselects the radio button matching the stored resolution; any value other
                    // than the four known strings falls back to Standard.
                    switch (videoRes) {
                        case "480p":
                            pickerBinding.rbDataSaver.setChecked(true);
                            break;
                        case "720p":
                            pickerBinding.rbStandard.setChecked(true);
                            break;
                        case "1080p":
                            pickerBinding.rbFullHd.setChecked(true);
                            break;
                        case "original":
                            pickerBinding.rbOriginal.setChecked(true);
                            break;
                        default:
                            pickerBinding.rbStandard.setChecked(true);
                            break;
                    }
                    // Video options use listener ids 0 to 3, one per row.
                    pickerBinding.optionDataSaver.setOnClickListener(new ResolutionPickerClickListener(mediaStagerActivity, pickerBinding, dialog, (byte) 0));
                    pickerBinding.optionStandard.setOnClickListener(new ResolutionPickerClickListener(mediaStagerActivity, pickerBinding, dialog, (byte) 1));
                    pickerBinding.optionFullHd.setOnClickListener(new ResolutionPickerClickListener(mediaStagerActivity, pickerBinding, dialog, (byte) 2));
                    pickerBinding.optionOriginal.setOnClickListener(new ResolutionPickerClickListener(mediaStagerActivity, pickerBinding, dialog, (byte) 3));
                } else {
                    pickerBinding.tvResolutionPickerTitle.setText("Select Image Quality");
                    pickerBinding.tvResolutionPickerSubtitle.setText("Choose quality preset for photos.");
                    pickerBinding.tvDataSaverTitle.setText("Data Saver (960px)");
                    pickerBinding.tvDataSaverDesc.setText("Compact size (~40 KB) \ufffd Fastest upload");
                    pickerBinding.tvStandardTitle.setText("Standard (1600px) \ufffd Default");
                    pickerBinding.tvStandardDesc.setText("High fidelity WebP (~180 KB) \ufffd Balanced");
                    pickerBinding.tvFullHdTitle.setText("Original / Full Quality");
                    pickerBinding.tvFullHdDesc.setText("Untouched source image with full EXIF");
                    // 8 is View.GONE, hiding the fourth option and its divider, since images have
                    // only three presets.
                    pickerBinding.optionOriginal.setVisibility(8);
                    pickerBinding.dividerOriginal.setVisibility(8);
                    String imageQuality = mediaStagerActivity.qualityMode;
                    // The hash checks only pick which literal to compare against with equals;
                    // "data_saver" checks Data Saver, "original" checks the third row, and every
                    // other value, including "standard", checks Standard.
                    int hashCode = imageQuality.hashCode();
                    if (hashCode != 1379043793) {
                        if (hashCode != 1619122624) {
                            if (hashCode == 1312628413 && imageQuality.equals("standard")) {
                                pickerBinding.rbStandard.setChecked(true);
                            } else {
                                pickerBinding.rbStandard.setChecked(true);
                            }
                        } else if (imageQuality.equals("data_saver")) {
                            pickerBinding.rbDataSaver.setChecked(true);
                        } else {
                            pickerBinding.rbStandard.setChecked(true);
                        }
                    } else if (imageQuality.equals("original")) {
                        pickerBinding.rbFullHd.setChecked(true);
                    } else {
                        pickerBinding.rbStandard.setChecked(true);
                    }
                    // Image options use listener ids 4 to 6; the third row stands for original
                    // quality here.
                    pickerBinding.optionDataSaver.setOnClickListener(new ResolutionPickerClickListener(mediaStagerActivity, pickerBinding, dialog, (byte) 4));
                    pickerBinding.optionStandard.setOnClickListener(new ResolutionPickerClickListener(mediaStagerActivity, pickerBinding, dialog, (byte) 5));
                    pickerBinding.optionFullHd.setOnClickListener(new ResolutionPickerClickListener(mediaStagerActivity, pickerBinding, dialog, (byte) 6));
                }
                // The Done button gets its own listener built with the dialog.
                pickerBinding.btnDoneResolution.setOnClickListener(new VoiceFxCloseListener(dialog, (byte) 6));
                dialog.show();
                return;
            case 5:
                ArrayList cropItems = mediaStagerActivity.mediaItems;
                int cropSize = cropItems.size();
                int cropIndex = mediaStagerActivity.currentIndex;
                // Cropping applies only to images; an out-of-range index or a video item returns
                // without opening the cropper.
                if (cropIndex < 0 || cropIndex >= cropSize || ((MediaItem3) cropItems.get(cropIndex)).isVideo) {
                    return;
                }
                Uri uri = ((MediaItem3) cropItems.get(mediaStagerActivity.currentIndex)).uri;
                ImageCropperFragment cropper = new ImageCropperFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_IMAGE_URI", uri);
                bundle.putFloat("ARG_INITIAL_RATIO", 0.0f);
                cropper.setArguments(bundle);
                // The crop result is handed back through a callback bound to the activity with id
                // 0.
                cropper.onCropListener = new StagerActionCallback(mediaStagerActivity, (byte) 0);
                cropper.show(mediaStagerActivity.getSupportFragmentManager(), "MediaStagerCrop");
                return;
            case 6:
                int rotateFlags = MediaStagerActivity.INITIAL_FLAGS;
                ArrayList rotateItems = mediaStagerActivity.mediaItems;
                int rotateSize = rotateItems.size();
                int rotateIndex = mediaStagerActivity.currentIndex;
                // An out-of-range index means there is no current item to rotate, so the click
                // does nothing.
                if (rotateIndex < 0 || rotateIndex >= rotateSize) {
                    return;
                }
                MediaItem3 item = (MediaItem3) rotateItems.get(rotateIndex);
                // Videos are refused with an info notice, using the same fallback as the view-once
                // toggle when the activity is going away.
                if (item.isVideo) {
                    if (mediaStagerActivity.isFinishing() || mediaStagerActivity.isDestroyed()) {
                        try {
                            Toast.makeText(mediaStagerActivity.getApplicationContext(), "Videos cannot be rotated", 0).show();
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    mediaStagerActivity.runOnUiThread(new NoticeTask(mediaStagerActivity, "Videos cannot be rotated", ToastType.INFO, 2400L, (byte) 0));
                    return;
                }
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // First pass reads only the image size; no pixels are decoded. A null stream
                    // leaves the size fields at their defaults.
                    options.inJustDecodeBounds = true;
                    try (InputStream input = mediaStagerActivity.getContentResolver().openInputStream(item.uri)) {
                        if (input != null) {
                            BitmapFactory.decodeStream(input, null, options);
                        }
                    }
                    // Double the sample size while the longest decoded side stays at least 2560px
                    int maxSide = Math.max(options.outWidth, options.outHeight);
                    int sampleSize = 1;
                    // Example: a longest side of 6000 gives 6000/2 = 3000 ≥ 2560, so the sample
                    // becomes 2; then 6000/4 = 1500 < 2560 stops it, decoding at about 3000px. A
                    // side of 4000 gives 2000 < 2560, so the sample stays 1. A zero or negative
                    // size also stays 1.
                    while (maxSide / (sampleSize * 2) >= 2560) {
                        sampleSize *= 2;
                    }
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = sampleSize;
                    Bitmap bitmap;
                    // The stream is opened a second time because the bounds pass has already read
                    // through the first one.
                    try (InputStream input = mediaStagerActivity.getContentResolver().openInputStream(item.uri)) {
                        bitmap = input != null ? BitmapFactory.decodeStream(input, null, decodeOptions) : null;
                    }
                    // An image that cannot be decoded is left unchanged, with no notice shown.
                    if (bitmap == null) {
                        return;
                    }
                    Matrix matrix = new Matrix();
                    // Each click turns the image 90 degrees clockwise; four clicks bring it back
                    // to its first orientation, though each pass re-encodes it.
                    matrix.postRotate(90.0f);
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // Recycles the source only when createBitmap returned a separate object; if it
                    // had returned the source itself, recycling would also destroy the result.
                    if (!rotated.equals(bitmap)) {
                        bitmap.recycle();
                    }
                    // The timestamp gives each rotation its own cache file name, so the item gets
                    // a new URI every time.
                    File file = new File(mediaStagerActivity.getCacheDir(), "stager_rot_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream output = new FileOutputStream(file)) {
                        // The image is written as JPEG at quality 92, whatever its original
                        // format.
                        rotated.compress(Bitmap.CompressFormat.JPEG, 92, output);
                    }
                    rotated.recycle();
                    // The item's URI is replaced in place, so the pager, the thumbnails and any
                    // later send all use the rotated file.
                    MediaItem3 current = (MediaItem3) rotateItems.get(mediaStagerActivity.currentIndex);
                    Uri fileUri = Uri.fromFile(file);
                    current.uri = fileUri;
                    RecyclerView.Adapter pagerAdapter = mediaStagerActivity.pagerAdapter;
                    if (pagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        throw null;
                    }
                    // The pager is refreshed only at the current position.
                    pagerAdapter.notifyItemChanged(mediaStagerActivity.currentIndex);
                    // The thumbnail strip is refreshed only when its adapter exists and the list
                    // holds more than one item.
                    if (mediaStagerActivity.thumbsAdapter == null || rotateItems.size() <= 1) {
                        return;
                    }
                    RecyclerView.Adapter thumbsAdapter = mediaStagerActivity.thumbsAdapter;
                    if (thumbsAdapter != null) {
                        thumbsAdapter.notifyItemChanged(mediaStagerActivity.currentIndex);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("thumbsAdapter");
                        throw null;
                    }
                } catch (Exception e) {
                    String message = "Failed to rotate: " + e.getMessage();
                    if (mediaStagerActivity.isFinishing() || mediaStagerActivity.isDestroyed()) {
                        try {
                            Toast.makeText(mediaStagerActivity.getApplicationContext(), message, 0).show();
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    mediaStagerActivity.runOnUiThread(new NoticeTask(mediaStagerActivity, message, ToastType.ERROR, 2400L, (byte) 0));
                    return;
                }
            default:
                // Any other action id returns only the URI strings, without types, caption or
                // options, under the custom result code 1002.
                ArrayList allItems = mediaStagerActivity.mediaItems;
                ArrayList allUriStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(allItems, 10));
                Iterator allIterator = allItems.iterator();
                while (allIterator.hasNext()) {
                    allUriStrings.add(((MediaItem3) allIterator.next()).uri.toString());
                }
                ArrayList allUris = new ArrayList(allUriStrings);
                Intent resultIntent = new Intent();
                resultIntent.putStringArrayListExtra("EXTRA_MEDIA_URIS", allUris);
                mediaStagerActivity.setResult(1002, resultIntent);
                mediaStagerActivity.finish();
                return;
        }
    }
}
