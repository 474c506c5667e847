/*
 * Handles two activity results for profile-picture editing, chosen by a byte type. For any type
 * other than 0, a picked image Uri is sent to CropImageActivity through the activity's
 * photoLauncher. Type 0 takes a crop result and resolves it to a local File. That file is either
 * the cropped path, a file-scheme Uri used as is, or a content copy shrunk to at most 1024 px and
 * center-cropped to a square JPEG in the cache directory. If the file exists, a bottom sheet shows
 * a circular preview with cancel and confirm buttons.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melroza.gc365.databinding.DialogConfirmProfilePicBinding;
import com.melroza.gc365.ui.activities.CropImageActivity;
import com.melroza.gc365.ui.activities.EditProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class ProfilePicResultHandler implements ActivityResultCallback {
    /**
     * A value of 0 handles the crop result, and any other value handles a picked Uri.
     */
    public final byte type;
    public final EditProfileActivity activity;

    public ProfilePicResultHandler(EditProfileActivity activity, byte b) {
        this.type = b;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            switch (this.type) {
                case 0: {
                    ActivityResult activityResult = (ActivityResult) obj;
                    int i = activityResult.getResultCode();
                    Intent intent2 = activityResult.getData();
                    // Only RESULT_OK (-1) with a result intent continues. Anything else returns
                    // without showing a dialog.
                    if (i != -1 || intent2 == null) {
                        return;
                    }
                    String stringExtra = intent2.getStringExtra("extra_cropped_path");
                    Uri data = intent2.getData();
                    EditProfileActivity editProfileActivity2 = this.activity;
                    File file2 = null;
                    // A non-blank cropped path takes priority over the intent's data Uri. A null
                    // or whitespace-only path falls through to the Uri.
                    if (stringExtra == null || StringsKt.isBlank(stringExtra)) {
                        if (data != null) {
                            File file;
                            if (Intrinsics.areEqual(data.getScheme(), "file")) {
                                String path = data.getPath();
                                if (path == null) {
                                    path = "";
                                }
                                file = new File(path);
                            } else {
                                // Any other scheme is copied into a cache file named with the
                                // current milliseconds, so the rest of the flow deals only with a
                                // local File.
                                File file3 = new File(editProfileActivity2.getCacheDir(), "avatar_upload_" + System.currentTimeMillis() + ".jpg");
                                InputStream inputStream = editProfileActivity2.getContentResolver().openInputStream(data);
                                // If the resolver returns a null stream, nothing is written. The
                                // cache file then does not exist, and the existence check below
                                // ends the flow.
                                if (inputStream != null) {
                                    try {
                                        // The whole stream is buffered in memory so the bytes can
                                        // be decoded twice. The initial capacity is at least 8192
                                        // or the stream's available() estimate.
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                        ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
                                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = true;
                                        // This bounds-only pass fills outWidth and outHeight
                                        // without allocating pixels.
                                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                                        // Double the sample size until both sides fit within 1024 px.
                                        int i2 = 1;
                                        // For 3000×2000 the sample size goes 1, 2, 4, since 3000/2
                                        // = 1500 still exceeds 1024 but 3000/4 = 750. The decoded
                                        // image is then 750×500.
                                        while (options.outWidth / i2 > 1024 || options.outHeight / i2 > 1024) {
                                            i2 *= 2;
                                        }
                                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                                        options2.inSampleSize = i2;
                                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options2);
                                        if (decodeByteArray != null) {
                                            // Center-crop to a square before saving as JPEG.
                                            int min = Math.min(decodeByteArray.getWidth(), decodeByteArray.getHeight());
                                            // With 750×500, min is 500, so the crop starts at x =
                                            // (750 − 500) / 2 = 125, y = 0, and keeps a 500×500
                                            // square.
                                            Bitmap createBitmap = Bitmap.createBitmap(decodeByteArray, (decodeByteArray.getWidth() - min) / 2, (decodeByteArray.getHeight() - min) / 2, min, min);
                                            // createBitmap may return the source itself when the
                                            // crop covers the whole bitmap, so the source is
                                            // recycled only when a separate bitmap was produced.
                                            if (!createBitmap.equals(decodeByteArray)) {
                                                decodeByteArray.recycle();
                                            }
                                            FileOutputStream fileOutputStream = new FileOutputStream(file3);
                                            try {
                                                createBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                                            } catch (Throwable writeError) {
                                                // On a write error, the stream is closed with that
                                                // error attached and the error is rethrown. On
                                                // success, the stream is closed and the cropped
                                                // bitmap is freed.
                                                CloseableKt.closeFinally(fileOutputStream, writeError);
                                                throw writeError;
                                            }
                                            fileOutputStream.close();
                                            createBitmap.recycle();
                                        } else {
                                            // Not decodable: keep the original bytes.
                                            FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
                                            try {
                                                fileOutputStream2.write(byteArray);
                                            } catch (Throwable writeError) {
                                                CloseableKt.closeFinally(fileOutputStream2, writeError);
                                                throw writeError;
                                            }
                                            fileOutputStream2.close();
                                        }
                                    } catch (Throwable readError) {
                                        // Any failure while reading, decoding or writing closes
                                        // the input stream the same way before propagating.
                                        CloseableKt.closeFinally(inputStream, readError);
                                        throw readError;
                                    }
                                    inputStream.close();
                                }
                                file = file3;
                            }
                            file2 = file;
                        }
                    } else {
                        file2 = new File(stringExtra);
                    }
                    // This single check covers a missing Uri, a nonexistent cropped path and a
                    // copy that produced no file.
                    if (file2 == null || !file2.exists()) {
                        return;
                    }
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(editProfileActivity2);
                    DialogConfirmProfilePicBinding inflate = DialogConfirmProfilePicBinding.inflate(editProfileActivity2.getLayoutInflater());
                    sheetDialog.setContentView(inflate.getRoot());
                    ((RequestBuilder) Glide.with(editProfileActivity2).load(file2).circleCrop()).into(inflate.ivCropPreview);
                    inflate.btnCancelCrop.setOnClickListener(v -> sheetDialog.dismiss());
                    inflate.btnConfirmUpload.setOnClickListener(new ViewClickHandler(inflate, editProfileActivity2, (Object) sheetDialog, (Object) file2, (byte) 3));
                    sheetDialog.show();
                    return;
                }
                default: {
                    Uri uri = (Uri) obj;
                    // A null Uri is ignored, so the crop screen opens only for an actual
                    // selection.
                    if (uri != null) {
                        EditProfileActivity editProfileActivity = this.activity;
                        Intent intent = new Intent(editProfileActivity, CropImageActivity.class);
                        intent.putExtra("extra_image_uri", uri);
                        editProfileActivity.photoLauncher.launch(intent);
                    }
                    return;
                }
            }
        } catch (Throwable error) {
            // Checked I/O exceptions are rethrown unchanged through sneakyThrow, because
            // onActivityResult declares none. The outer throw is never reached, since sneakyThrow
            // throws itself.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
