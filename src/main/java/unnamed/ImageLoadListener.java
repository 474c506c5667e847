/*
 * Glide request listener whose mode byte says what the target object is: 0 a PhotoPageViewHolder,
 * 1 a MediaViewerActivity, and any other value a ChatDialog for the profile picture popup. Each
 * branch returns false, so Glide still delivers the image or the error to the request's target as
 * usual. On failure, only the dialog mode reacts: it hides the loading spinner and the avatar and
 * shows the initial instead. On success, the holder and activity modes post an update task to
 * their photo view, and the dialog mode hides its spinner.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.databinding.DialogProfilePicturePopupBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener {
    public final byte mode;
    public final Object target;

    public ImageLoadListener(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        switch (this.mode) {
            case 0:
            case 1:
                return false;
            default:
                // The constructor takes any Object, so a target that does not match the mode fails
                // here with ClassCastException.
                ChatDialog chatDialog = (ChatDialog) this.target;
                DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding = (DialogProfilePicturePopupBinding) chatDialog.binding;
                if (dialogProfilePicturePopupBinding != null) {
                    dialogProfilePicturePopupBinding.pbPopupLoading.setVisibility(8);
                    // The binding is read again before each use; if it is null, Kotlin's
                    // uninitialized-property exception is thrown, and the throw null after it is
                    // never reached.
                    DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding2 = (DialogProfilePicturePopupBinding) chatDialog.binding;
                    if (dialogProfilePicturePopupBinding2 != null) {
                        dialogProfilePicturePopupBinding2.ivPopupAvatar.setVisibility(8);
                        DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding3 = (DialogProfilePicturePopupBinding) chatDialog.binding;
                        if (dialogProfilePicturePopupBinding3 != null) {
                            dialogProfilePicturePopupBinding3.tvPopupInitial.setVisibility(0);
                            return false;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (this.mode) {
            case 0:
                PhotoPageViewHolder photoPageViewHolder = (PhotoPageViewHolder) this.target;
                // Posting runs the update after the photo view's current pass, not inside Glide's
                // callback.
                photoPageViewHolder.photoView.post(new AvatarUpdateTask(photoPageViewHolder, (byte) 1));
                return false;
            case 1:
                MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) this.target;
                ActivityMediaViewerBinding activityMediaViewerBinding = mediaViewerActivity.binding;
                if (activityMediaViewerBinding != null) {
                    // Mode byte 9 chooses which update the task runs on the activity.
                    activityMediaViewerBinding.photoView.post(new PhotoViewUpdateTask(mediaViewerActivity, (byte) 9));
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ChatDialog chatDialog = (ChatDialog) this.target;
                DialogProfilePicturePopupBinding dialogProfilePicturePopupBinding = (DialogProfilePicturePopupBinding) chatDialog.binding;
                if (dialogProfilePicturePopupBinding != null) {
                    dialogProfilePicturePopupBinding.pbPopupLoading.setVisibility(8);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
