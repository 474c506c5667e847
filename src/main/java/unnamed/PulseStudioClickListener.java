/*
 * Routes clicks on the studio screen to one of many actions, chosen by a byte code fixed at
 * construction. Each action reads or changes state held on the shared activity: the media item
 * list and selected index, the caption field, quality, expiry hours, chosen music and the mute
 * flag. Image edits read the selected item, write a changed copy back to it, then refresh the
 * preview and that thumbnail. Other actions hand work to pickers, dialogs, sheets or a background
 * upload coroutine. Messages go through a notice task posted to the UI thread while the activity
 * is alive, or a plain toast once it is finishing or destroyed.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.ui.activities.DualCameraCaptureActivity;
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity;
import com.melroza.gc365.ui.activities.PulseStudioActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The only state is the two final fields, so each button gets its own instance with its matching
 * code. An unknown code goes to the default branch, which toggles playback like code 0.
 */
public final class PulseStudioClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; values 0 to 20 each have their own branch.
     */
    public final byte action;
    public final PulseStudioActivity activity;

    public PulseStudioClickListener(PulseStudioActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.togglePlayback();

                break;
            }
            case 1: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                // Publishing needs at least one media item; with an empty list this only shows a
                // warning and starts nothing.
                if (studio.mediaItems.isEmpty()) {
                    ToastType toastType = ToastType.WARNING;
                    String message = "Please choose a photo or video first";
                    // The notice is posted only while the activity is alive. Otherwise the message
                    // falls back to a short toast on the application context, and any exception
                    // from that toast is swallowed so the click cannot crash. Every notice below
                    // follows the same pattern, with the same 2400 ms value.
                    if (!studio.isFinishing() && !studio.isDestroyed()) {
                        studio.runOnUiThread(new NoticeTask(studio, message, toastType, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(studio.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                            // Ignore exception
                        }
                    }

                } else {
                    // Runs before any field is copied for the upload, so whatever it stores on the
                    // activity is in place first.
                    studio.saveTrimState();
                    ActivityPulseStudioBinding activityPulseStudioBinding = studio.binding;
                    // A null binding makes the Kotlin helper throw
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (activityPulseStudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text = activityPulseStudioBinding.etPulseCaption.getText();
                    // The caption is trimmed before the length check, so leading and trailing
                    // spaces do not count; a null Editable becomes the empty string.
                    String caption = text != null ? StringsKt.trim(text.toString()).toString() : null;
                    if (caption == null) {
                        caption = "";
                    }
                    ChatRepository chatRepository = studio.repository;
                    if (chatRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    }
                    // The limit is the stored preference pulse_text_max_chars, or 400 for premium
                    // accounts and 200 otherwise when none is stored. For example, a 250-character
                    // caption passes only for a premium user with no stored value.
                    int maxChars = chatRepository.prefs.getInt("pulse_text_max_chars", chatRepository.isPremium() ? 400 : 200);
                    if (caption.length() > maxChars) {
                        String concatWithInt = StringFormatter.concatWithInt(maxChars, "Caption exceeds maximum limit of ", " characters");
                        ToastType toastType2 = ToastType.WARNING;
                        if (!studio.isFinishing() && !studio.isDestroyed()) {
                            studio.runOnUiThread(new NoticeTask(studio, concatWithInt, toastType2, 2400L, (byte) 0));
                        } else {
                            try {
                                Toast.makeText(studio.getApplicationContext(), concatWithInt, Toast.LENGTH_SHORT).show();
                            } catch (Exception ignored) {
                                // Ignore exception
                            }
                        }

                    } else {
                        // Everything the upload needs is copied here on the main thread. The list
                        // itself is copied as a new ArrayList, but the item objects inside it are
                        // shared, so adding or removing items later does not change the list the
                        // coroutine walks.
                        int totalMedias = studio.mediaItems.size();
                        String quality = studio.quality;
                        byte expiryHours = studio.expiryHours;
                        PulseMusicTrack pulseMusicTrack = studio.selectedMusic;
                        boolean muted = studio.muted;
                        ArrayList itemsCopy = new ArrayList(studio.mediaItems);
                        String publishCaption = caption;
                        // Launched in the activity's lifecycle scope on the IO dispatcher, so the
                        // upload runs off the main thread and is cancelled when that scope ends.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(studio), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new PulseUploadCoroutine(itemsCopy, studio, publishCaption, quality, expiryHours, pulseMusicTrack, muted, totalMedias).run((kotlin.coroutines.Continuation) continuation));

                    }
                }

                break;
            }
            case 2: {
                final PulseStudioActivity studio = this.activity;
                // getOrNull returns null when the selected index is out of range, for example -1
                // or past the end, and the branch then does nothing.
                PulseStudioItem pulseStudioItem = (PulseStudioItem) CollectionsKt.getOrNull(studio.mediaItems, studio.selectedIndex);
                if (pulseStudioItem != null) {
                    Uri uri = pulseStudioItem.uri;
                    ImageCropperFragment imageCropperFragment = new ImageCropperFragment();
                    Bundle bundle = new Bundle();
                    // The cropper gets the item's URI and a starting ratio of 0.8 through its
                    // argument bundle.
                    bundle.putParcelable("ARG_IMAGE_URI", uri);
                    bundle.putFloat("ARG_INITIAL_RATIO", 0.8f);
                    imageCropperFragment.setArguments(bundle);
                    imageCropperFragment.onCropListener = new PulseStudioResultHandler(pulseStudioItem, studio);
                    imageCropperFragment.show(studio.getSupportFragmentManager(), "PulseCrop");
                }

                break;
            }
            case 3: {
                PulseStudioActivity studio = this.activity;
                PulseStudioItem pulseStudioItem3 = (PulseStudioItem) CollectionsKt.getOrNull(studio.mediaItems, studio.selectedIndex);
                if (pulseStudioItem3 != null) {
                    try {
                        // Rotation decodes the full image, turns it 90 degrees clockwise and
                        // writes a new JPEG into the cache directory. It then points the item at
                        // that file and leaves the source URI's content untouched.
                        InputStream openInputStream = studio.getContentResolver().openInputStream(pulseStudioItem3.uri);
                        // A null stream skips the whole branch with no message.
                        if (openInputStream != null) {
                            try {
                                Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                                // If decoding returns null, the stream is only closed and nothing
                                // changes.
                                if (decodeStream != null) {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(90.0f);
                                    // createBitmap can hand back the source object itself when no
                                    // new bitmap is needed. The source is recycled only when it
                                    // differs from the result, so the result is never recycled by
                                    // mistake.
                                    Bitmap createBitmap = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
                                    if (!createBitmap.equals(decodeStream)) {
                                        decodeStream.recycle();
                                    }
                                    // The current time in milliseconds plus the selected index
                                    // give each rotation its own file name, so a second rotation
                                    // never overwrites the first.
                                    File file = new File(studio.getCacheDir(), "pulse_rot_" + System.currentTimeMillis() + "_" + studio.selectedIndex + ".jpg");
                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    try {
                                        // Writes at JPEG quality 95. On failure, closeFinally
                                        // closes the stream, adding any close error as suppressed,
                                        // and the original error is rethrown to the handlers
                                        // below.
                                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
                                    } catch (Throwable error) {
                                        try {
                                            throw error;
                                        } catch (Throwable rethrown) {
                                            // Close the output stream, keeping the original failure
                                            CloseableKt.closeFinally(fileOutputStream, error);
                                            throw rethrown;
                                        }
                                    }
                                    fileOutputStream.close();
                                    // The rotated bitmap is recycled only after it has been
                                    // written to the file.
                                    createBitmap.recycle();
                                    Uri fromFile = Uri.fromFile(file);
                                    pulseStudioItem3.uri = fromFile;
                                    // Marks the item and the activity as changed, reloads the
                                    // large preview from the new file and refreshes only the
                                    // selected thumbnail.
                                    pulseStudioItem3.edited = true;
                                    studio.saved = true;
                                    RequestBuilder<Drawable> load = Glide.with(studio).load(fromFile);
                                    ActivityPulseStudioBinding activityPulseStudioBinding12 = studio.binding;
                                    if (activityPulseStudioBinding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    load.into(activityPulseStudioBinding12.ivPhotoPreview);
                                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = studio.thumbnailAdapter;
                                    if (adapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                                        throw null;
                                    }
                                    adapter.notifyItemChanged(studio.selectedIndex);
                                    String message = "Rotated 90° ↻";
                                    ToastType toastType3 = ToastType.INFO;
                                    if (!studio.isFinishing() && !studio.isDestroyed()) {
                                        studio.runOnUiThread(new NoticeTask(studio, message, toastType3, 2400L, (byte) 0));
                                    } else {
                                        try {
                                            Toast.makeText(studio.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                        } catch (Exception ignored) {
                                            // Ignore exception
                                        }
                                    }
                                }
                                // The success path closes the input and returns from onClick, so
                                // none of the catch blocks below run.
                                openInputStream.close();
                                return;

                            } catch (Throwable error) {
                                // Any throwable during decode, rotate or write closes the input
                                // through closeFinally and is rethrown. An Exception then becomes
                                // an error notice with its message, while an Error such as
                                // OutOfMemoryError is caught by neither handler and leaves
                                // onClick.
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    try {
                                        CloseableKt.closeFinally(openInputStream, error);
                                        throw rethrown;
                                    } catch (Exception e) {
                                        String concatPair = StringFormatter.concatPair("Failed to rotate: ", e.getMessage());
                                        ToastType toastType4 = ToastType.ERROR;
                                        if (!studio.isFinishing() && !studio.isDestroyed()) {
                                            studio.runOnUiThread(new NoticeTask(studio, concatPair, toastType4, 2400L, (byte) 0));
                                        } else {
                                            try {
                                                Toast.makeText(studio.getApplicationContext(), concatPair, Toast.LENGTH_SHORT).show();
                                            } catch (Exception ignored) {
                                                // Ignore exception
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Handles failures from opening the stream, such as a missing file or a
                        // SecurityException, with the same error notice.
                        String concatPair2 = StringFormatter.concatPair("Failed to rotate: ", e.getMessage());
                        ToastType toastType5 = ToastType.ERROR;
                        if (!studio.isFinishing() && !studio.isDestroyed()) {
                            studio.runOnUiThread(new NoticeTask(studio, concatPair2, toastType5, 2400L, (byte) 0));
                        } else {
                            try {
                                Toast.makeText(studio.getApplicationContext(), concatPair2, Toast.LENGTH_SHORT).show();
                            } catch (Exception ignored) {
                                // Ignore exception
                            }
                        }

                    }
                }

                break;
            }
            case 4: {
                PulseStudioActivity studio = this.activity;
                // Starts the media picker through the activity's registered launcher; the picked
                // result goes to that launcher's callback on the activity.
                studio.mediaPickerLauncher.launch(new Intent(studio, PulseMediaPickerActivity.class));

                break;
            }
            case 5: {
                PulseStudioActivity studio = this.activity;
                PulseStudioItem pulseStudioItem4 = (PulseStudioItem) CollectionsKt.getOrNull(studio.mediaItems, studio.selectedIndex);
                if (pulseStudioItem4 != null) {
                    try {
                        // The drawing dialog gets a freshly decoded bitmap of the selected item. A
                        // null stream or a failed decode does nothing beyond closing the stream.
                        InputStream openInputStream2 = studio.getContentResolver().openInputStream(pulseStudioItem4.uri);
                        if (openInputStream2 != null) {
                            try {
                                Bitmap decodeStream2 = BitmapFactory.decodeStream(openInputStream2);
                                if (decodeStream2 != null) {
                                    new ChatDialog(studio, decodeStream2, new PulseStudioResultHandler(studio, pulseStudioItem4)).show();
                                }
                                openInputStream2.close();
                                return;
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    try {
                                        CloseableKt.closeFinally(openInputStream2, error);
                                        throw rethrown;
                                    } catch (Exception e) {
                                        String concatPair3 = StringFormatter.concatPair("Failed to open drawing tool: ", e.getMessage());
                                        ToastType toastType6 = ToastType.ERROR;
                                        if (!studio.isFinishing() && !studio.isDestroyed()) {
                                            studio.runOnUiThread(new NoticeTask(studio, concatPair3, toastType6, 2400L, (byte) 0));
                                        } else {
                                            try {
                                                Toast.makeText(studio.getApplicationContext(), concatPair3, Toast.LENGTH_SHORT).show();
                                            } catch (Exception ignored) {
                                                // Ignore exception
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        String concatPair4 = StringFormatter.concatPair("Failed to open drawing tool: ", e.getMessage());
                        ToastType toastType7 = ToastType.ERROR;
                        if (!studio.isFinishing() && !studio.isDestroyed()) {
                            studio.runOnUiThread(new NoticeTask(studio, concatPair4, toastType7, 2400L, (byte) 0));
                        } else {
                            try {
                                Toast.makeText(studio.getApplicationContext(), concatPair4, Toast.LENGTH_SHORT).show();
                            } catch (Exception ignored) {
                                // Ignore exception
                            }
                        }
                    }

                }

                break;
            }
            case 6: {
                PulseStudioActivity studio = this.activity;
                studio.musicPickerLauncher.launch(new Intent(studio, DualCameraCaptureActivity.class));

                break;
            }
            case 7: {
                PulseStudioActivity studio = this.activity;
                // Same as code 4.
                studio.mediaPickerLauncher.launch(new Intent(studio, PulseMediaPickerActivity.class));

                break;
            }
            case 8: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                // Codes 8 to 13 set expiry in 12-hour steps from 12 to 72. Every value is below
                // 127, the largest the byte field expiryHours holds, and the publish branch reads
                // that field.
                studio.setExpiryHours(12);

                break;
            }
            case 9: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.setExpiryHours(24);

                break;
            }
            case 10: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.setExpiryHours(36);

                break;
            }
            case 11: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.setExpiryHours(48);

                break;
            }
            case 12: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.setExpiryHours(60);

                break;
            }
            case 13: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.setExpiryHours(72);

                break;
            }
            case 14: {
                PulseStudioActivity studio = this.activity;
                // The limit depends on the type of the last item. If it is a video, adding is
                // refused at 10 or more items; otherwise, including an empty list, at 25 or more.
                // For example, 9 photos then 1 video gives size 10 with a video last, so the
                // picker is blocked; 24 photos gives size 24, so it opens.
                PulseStudioItem pulseStudioItem5 = (PulseStudioItem) CollectionsKt.lastOrNull(studio.mediaItems);
                boolean lastIsVideo = pulseStudioItem5 != null && pulseStudioItem5.isVideo;
                if (lastIsVideo && studio.mediaItems.size() >= 10) {
                    String message = "Maximum 10 videos allowed per pulse";
                    ToastType toastType8 = ToastType.WARNING;
                    if (!studio.isFinishing() && !studio.isDestroyed()) {
                        studio.runOnUiThread(new NoticeTask(studio, message, toastType8, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(studio.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                            // Ignore exception
                        }
                    }

                } else {
                    if (!lastIsVideo && studio.mediaItems.size() >= 25) {
                        String s2 = "Maximum 25 photos allowed per pulse";
                        ToastType toastType9 = ToastType.WARNING;
                        if (!studio.isFinishing() && !studio.isDestroyed()) {
                            studio.runOnUiThread(new NoticeTask(studio, s2, toastType9, 2400L, (byte) 0));
                        } else {
                            try {
                                Toast.makeText(studio.getApplicationContext(), s2, Toast.LENGTH_SHORT).show();
                            } catch (Exception ignored) {
                                // Ignore exception
                            }
                        }
                    } else {
                        studio.mediaPickerLauncher.launch(new Intent(studio, PulseMediaPickerActivity.class));

                    }
                }
                break;
            }
            case 15: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.confirmDiscard(new PulseStudioAction(studio, (byte) 0));
                break;
            }
            case 16: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                // Codes 16 and 17 set the quality string that the publish branch copies into the
                // upload.
                studio.setQuality("720p");
                break;
            }
            case 17: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.setQuality("1080p");
                break;
            }
            case 18: {
                PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                MusicPickerSheet musicPickerSheet = new MusicPickerSheet();
                // Selections from the sheet go to a CaseDispatcher bound to this activity with
                // code 16.
                musicPickerSheet.onTrackSelected = new CaseDispatcher(studio, (byte) 16);
                musicPickerSheet.show(studio.getSupportFragmentManager(), "StudioMusicPicker");
                break;
            }
            case 19: {
                PulseStudioActivity studio = this.activity;
                // Clears the choice so the next publish copies null music, and hides the music row
                // with View.GONE (8).
                studio.selectedMusic = null;
                ActivityPulseStudioBinding activityPulseStudioBinding22 = studio.binding;
                if (activityPulseStudioBinding22 != null) {
                    activityPulseStudioBinding22.layoutSelectedMusic.setVisibility(8);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 20: {
                PulseStudioActivity studio = this.activity;
                // The flag is flipped first so the icon, player volume and message all read the
                // new value. For example, going from unmuted, muted becomes true, the mute icon
                // shows and both channels drop to 0.
                studio.muted = !studio.muted;
                ActivityPulseStudioBinding activityPulseStudioBinding23 = studio.binding;
                if (activityPulseStudioBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPulseStudioBinding23.btnToggleVideoMute.setImageResource(studio.muted ? R.drawable.ic_mute : R.drawable.ic_unmute);
                MediaPlayer mediaPlayer = studio.mediaPlayer;
                // With no player, only the flag and the icon change; the next publish still reads
                // the flag.
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(studio.muted ? 0.0f : 1.0f, studio.muted ? 0.0f : 1.0f);
                }
                String message = studio.muted ? "Video audio muted 🔇" : "Video audio unmuted 🔊";
                ToastType toastType10 = ToastType.INFO;
                if (!studio.isFinishing() && !studio.isDestroyed()) {
                    studio.runOnUiThread(new NoticeTask(studio, message, toastType10, 2400L, (byte) 0));
                } else {
                    try {
                        Toast.makeText(studio.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    } catch (Exception ignored) {
                        // Ignore exception
                    }
                }

                break;
            }
            default: {
                // Any code outside 0 to 20 toggles playback, the same as code 0.
                final PulseStudioActivity studio = this.activity;
                int i = PulseStudioActivity.ZERO_VALUE;
                studio.togglePlayback();

                break;
            }
        }
    }
}
