/*
 * Click handler for a community image picker in which the type byte picks one of nine actions on
 * the held CommunityImagePickerActivity. Types 0 to 2 switch the media filter and re-filter the
 * current album, 3 publishes the selection, 4 closes the screen, 5 steps the crop aspect ratio, 6
 * toggles multi-select, and 7 opens an album menu. Any other value starts a camera capture into a
 * cache file. A missing view binding raises Kotlin's uninitialized-property exception.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.melroza.gc365.databinding.ActivityCommunityImagePickerBinding;
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.widget.PopupMenu;
import android.util.Log;
import kotlinx.coroutines.Dispatchers;

public final class PickerClickListener implements View.OnClickListener {
    public final byte type;
    public final CommunityImagePickerActivity activity;

    public PickerClickListener(CommunityImagePickerActivity activity, byte type) {
        this.type = type;
      this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
       switch (this.type) {
          case 0:
             // The filter is re-applied only on a real change, so tapping the tab that is already
             // active does nothing.
             if (activity.mediaFilter != MediaFilter.ALL) {
                activity.mediaFilter = MediaFilter.ALL;
                activity.updateTabStyles();
                activity.filterByAlbum(activity.currentAlbum);
             }
             break;
          case 1:
             if (activity.mediaFilter != MediaFilter.PHOTOS) {
                activity.mediaFilter = MediaFilter.PHOTOS;
                activity.updateTabStyles();
                activity.filterByAlbum(activity.currentAlbum);
             }
             break;
          case 2:
             if (activity.mediaFilter != MediaFilter.VIDEOS) {
                activity.mediaFilter = MediaFilter.VIDEOS;
                activity.updateTabStyles();
                activity.filterByAlbum(activity.currentAlbum);
             }
             break;
          case 3: {
             CommunityImagePickerActivity pickerActivity = this.activity;
             // An empty selection publishes nothing and only shows a warning.
             if (pickerActivity.selectedItems.isEmpty()) {
                // A live activity shows a NoticeTask on the UI thread. A finishing or destroyed
                // one falls back to a Toast on the application context, guarded because even that
                // can fail.
                if (!pickerActivity.isFinishing() && !pickerActivity.isDestroyed()) {
                   pickerActivity.runOnUiThread(new NoticeTask(pickerActivity, "Please select at least 1 photo or video", ToastType.WARNING, 2_400L, (byte) 0));
                } else {
                   try {
                      Toast.makeText(pickerActivity.getApplicationContext(),
                              "Please select at least 1 photo or video", Toast.LENGTH_SHORT).show();
                   } catch (Exception ignored) {
                      // Ignore if context is totally dead
                   }
                }
             } else {
                ActivityCommunityImagePickerBinding binding = pickerActivity.binding;
                if (binding != null) {
                   // The button is disabled before the upload is launched, so further taps cannot
                   // start a second upload.
                   binding.btnPublish.setEnabled(false);
                   binding = pickerActivity.binding;
                   if (binding != null) {
                      binding.btnPublish.setText("Publishing...");
                      binding = pickerActivity.binding;
                      if (binding != null) {
                         String caption = String.valueOf(binding.etCaption.getText());
                         // The caption is read here on the main thread. The upload runs on
                         // Dispatchers.IO inside lifecycleScope, which cancels it when the
                         // activity is destroyed.
                         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pickerActivity),
                                 Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                 new CommunityPostUploader(pickerActivity, caption, null));
                         return;
                      }
                      // binding is re-read before each use; a null at any point throws
                      // UninitializedPropertyAccessException, and throw null only satisfies the
                      // compiler.
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                   }
                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                   throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
             }
             break;
          }
          case 4:
             this.activity.finish();
             break;
          case 5: {
             CommunityImagePickerActivity pickerActivity = this.activity;
             // Steps by the current ordinal: 0 goes to SQUARE_1_1, 1 to LANDSCAPE_16_9, 2 to
             // ORIGINAL and 3 to PORTRAIT_4_5. Any other ordinal is logged, and the ratio stays
             // unchanged.
             int ordinal = pickerActivity.aspectRatio.ordinal();
             CropRatio nextRatio;
             if (ordinal != 0) {
                if (ordinal != 1) {
                   if (ordinal != 2) {
                      if (ordinal != 3) {
                         Log.w("PickerClickListener", "Unexpected aspect ratio ordinal " + ordinal);
                         return;
                      }

                      nextRatio = CropRatio.PORTRAIT_4_5;
                   } else {
                      nextRatio = CropRatio.ORIGINAL;
                   }
                } else {
                   nextRatio = CropRatio.LANDSCAPE_16_9;
                }
             } else {
                nextRatio = CropRatio.SQUARE_1_1;
             }

             pickerActivity.aspectRatio = nextRatio;
             pickerActivity.updateAspectUi(nextRatio);
             break;
          }
          case 6:
             this.activity.toggleMultiSelect();
             break;
          case 7: {
             CommunityImagePickerActivity pickerActivity = this.activity;
             // LinkedHashMap keeps insertion order, so menu entries follow the order in which
             // albums were added.
             LinkedHashMap albums = pickerActivity.albumMap;
             ActivityCommunityImagePickerBinding binding = pickerActivity.binding;
             if (binding != null) {
                PopupMenu popupMenu = new PopupMenu(pickerActivity, binding.layoutAlbumDropdown);
                Iterator iterator = albums.keySet().iterator();

                while(iterator.hasNext()) {
                   String album = (String)iterator.next();
                   List items = (List)albums.get(album);
                   int count;
                   // An album key mapped to null is listed with a count of 0.
                   if (items != null) {
                      count = items.size();
                   } else {
                      count = 0;
                   }

                   // Every item gets group, id and order 0, so only its title, such as "Recent
                   // (12)", tells the albums apart.
                   popupMenu.getMenu().add(0, 0, 0, album + " (" + count + ")");
                }

                // Item clicks go to CommunityImagePickerCallbacks variant 1.
                popupMenu.setOnMenuItemClickListener(new CommunityImagePickerCallbacks(pickerActivity, (byte) 1));
                // PopupMenu.show does nothing more while the menu is already showing.
                popupMenu.show();
                break;
             }

             Intrinsics.throwUninitializedPropertyAccessException("binding");
             throw null;
          }
          default: {
             CommunityImagePickerActivity pickerActivity = this.activity;
             try {
                File cameraDir = new File(pickerActivity.getCacheDir(), "camera_photos");
                // The result of mkdirs is not checked; when the directory already exists it simply
                // returns false.
                cameraDir.mkdirs();
                // Names the file IMG_<millis>.jpg, using the current millisecond time.
                File photoFile = new File(cameraDir, "IMG_" + System.currentTimeMillis() + ".jpg");

                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for the app; a mismatch throws and lands in the catch below.
                Uri photoUri = FileProvider.getUriForFile(pickerActivity, pickerActivity.getApplicationContext().getPackageName() + ".provider", photoFile);
                // The URI is stored on the activity before the camera is launched with it.
                pickerActivity.cameraUri = photoUri;
                if (photoUri != null) {
                   pickerActivity.cameraLauncher.launch(photoUri);
                }
             } catch (Exception failure) {
                // Any failure is reported as "Camera error: " plus its message, shown in the same
                // way as the empty-selection warning but as an error. Toast duration 0 is
                // LENGTH_SHORT.
                String message = "Camera error: " + failure.getMessage();
                if (!pickerActivity.isFinishing() && !pickerActivity.isDestroyed()) {
                   pickerActivity.runOnUiThread(new NoticeTask(pickerActivity, message, ToastType.ERROR, 2_400L, (byte) 0));
                } else {
                   try {
                      Toast.makeText(pickerActivity.getApplicationContext(), message, 0).show();
                   } catch (Exception ignored) {
                      // Ignore if context is totally dead
                   }
                }
             }
          }
       }
    }
}
