/*
 * Adapts a single Kotlin one-argument function to twenty unrelated UI actions. Each instance holds
 * a target object and a kind code fixed at construction, and invoke routes the argument to the
 * private handler for that code. Each handler casts the target and the argument to the types it
 * needs, so a kind paired with the wrong target or argument fails with ClassCastException inside
 * the handler. Handlers show confirmation dialogs, update views and bindings, start activities,
 * launch coroutines in a lifecycle scope, or forward the value to a listener. Every handler
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.BlockedUser;
import com.melroza.gc365.api.CommunityLikeUser;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.FollowUserItem;
import com.melroza.gc365.api.HiddenPostItem;
import com.melroza.gc365.api.MutedUser;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.api.StarredMessage;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.databinding.DialogDocumentStagerBinding;
import com.melroza.gc365.databinding.DialogImageEditorBinding;
import com.melroza.gc365.ui.activities.BlockedUsersActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import com.melroza.gc365.ui.activities.MutedUsersActivity;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.ui.activities.StarredMessagesActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;
import com.melroza.gc365.ui.views.ImageEditorView;
import com.melroza.gc365.ui.views.WaveformView;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import com.melroza.gc365.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.Gson;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class CaseDispatcher implements Function1 {

	/**
	 * Fixed at construction; selects the handler in invoke, with 1 to 19 mapped to named handlers.
	 */
	public final byte kind;
	/**
	 * Object the chosen handler casts to its own type, such as an activity, sheet, dialog, view,
	 * list or no-argument function; its runtime type must match kind.
	 */
	public final Object target;

	public CaseDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Only dispatches: the value is passed on uncast, and null checks and casts happen inside each
    * handler.
    */
   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
	      case 1:
	         return confirmUnblock((Object) value);
	      case 2:
	         return pushWaveformSample((Object) value);
	      case 3:
	         return openChatWithLiker((Object) value);
	      case 4:
	         return selectCountry((Object) value);
	      case 5:
	         return insertIntoCaption((Object) value);
	      case 6:
	         return forgetActivity((Object) value);
	      case 7:
	         return unhidePost((Object) value);
	      case 8:
	         return loadCroppedImage((Object) value);
	      case 9:
	         return updateUploadProgress((Object) value);
	      case 10:
	         return updateDownloadState((Object) value);
	      case 11:
	         return confirmUnmute((Object) value);
	      case 12:
	         return collectMediaUrl((Object) value);
	      case 13:
	         return openPostDetail((Object) value);
	      case 14:
	         return selectComposerOption((Object) value);
	      case 15:
	         return selectFont((Object) value);
	      case 16:
	         return selectMusic((Object) value);
	      case 17:
	         return setPreferredLanguage((Object) value);
	      case 18:
	         return handleStarredMessage((Object) value);
	      case 19:
	         return openFollowerProfile((Object) value);
         // Kind 0 and every value outside 1 to 19, negatives included, land here.
         default:
         	return runProfileAction((Object) value);
      }
   }
   
   
   /**
    * Shows the unblock confirmation on the target BlockedUsersActivity. Nothing is unblocked here;
    * the dialog is shown with a Callback2 of kind 1 that carries the activity and the user.
    */
   private Object confirmUnblock(Object obj) {
      BlockedUser user = (BlockedUser)obj;
      
	  // getClass acts as a null check, so a null argument throws NullPointerException before any
	  // text is built; the other handlers use the same pattern.
	  user.getClass();
	  // The full name wins when present. With a null full name and username sam, the title reads
	  // Unblock sam?, while the message always uses the @username form.
	  String displayName = user.getFullName() != null ? user.getFullName() : user.getBlockedUsername();
      String title = "Unblock " + displayName + "?";
      String message = "@" + user.getBlockedUsername() + " will be able to send you direct messages again.";
      BlockedUsersActivity activity = (BlockedUsersActivity)this.target;
      ErrorNotifier.showConfirmationDialog(activity, title, message, "Unblock", "Cancel", R.drawable.ic_lock_check_green, false, new Callback2(activity, user, (byte)1));
      return Unit.INSTANCE;
   }
   
   /**
    * Slides a fixed-width amplitude history on the target WaveformView by one sample and requests
    * a redraw with postInvalidate, which may be called off the UI thread. A null target skips
    * everything, but the argument is unboxed first, so a null value still throws.
    */
   private Object pushWaveformSample(Object value) {
      int amplitude = (Integer) value;
		if (this.target != null) {
            // Scales a 16-bit amplitude to 0..1 and clamps it: 16384 gives about 0.5, 0 is raised
            // to the 0.14 floor, and 40000 is capped at 1.0.
            float newSample = RangesKt.coerceIn((float) amplitude / 32767f, 0.14f, 1.0f);
            float[] oldSamples = ((WaveformView)this.target).samples;
            int size = oldSamples.length;
            // The copy below reads histWidth - 1 entries starting at index 1, so it relies on
            // samples holding at least histWidth entries, that is at least 38. Under that
            // condition the length stays unchanged and the oldest value drops out.
            int histWidth = (38 > size) ? 38 : size;
            float[] newSamples = new float[histWidth];
            int copyLength = histWidth - 1;
            // Drop the oldest sample and append the new one at the end
            System.arraycopy(oldSamples, 1, newSamples, 0, copyLength);
            newSamples[copyLength] = newSample;
            ((WaveformView)this.target).samples = newSamples;
            ((WaveformView)this.target).postInvalidate();
        }
        return Unit.INSTANCE;
   }
   
   /**
    * Closes the likes sheet and opens ChatActivity for the tapped liker, passing the username as
    * recipient and the display name as recipient_name. The context comes from requireContext, so
    * the fragment must still be attached.
    */
   private Object openChatWithLiker(Object obj) {
        CommunityLikeUser userLike = (CommunityLikeUser) obj;
		userLike.getClass();
		BottomSheetDialogFragment sheet = (BottomSheetDialogFragment)this.target;
		sheet.dismiss();
          
		Intent intent = new Intent(sheet.requireContext(), ChatActivity.class);
		intent.putExtra("recipient", userLike.getUsername());
		intent.putExtra("recipient_name", userLike.getDisplayName());
		sheet.startActivity(intent);
        return Unit.INSTANCE;
          
   }
   
   /**
    * Reports the picked country to the sheet's listener, if one is set, and dismisses the sheet in
    * every case.
    */
   private Object selectCountry(Object obj) {
        CountryItem country = (CountryItem)obj;
        country.getClass();
		CountryFilterSheet countryFilterSheet = (CountryFilterSheet)this.target;
        CountryFilterListener countryFilterListener = countryFilterSheet.listener;
        if (countryFilterListener != null) {
            String code = country.code;
            // The name is forwarded only when the code is non-null, so an item without a code
            // reports null for both name and code.
            String name = code != null ? country.name : null;
            countryFilterListener.invoke(name, code);
        }
        countryFilterSheet.dismiss();
        return Unit.INSTANCE;
   }
   
   /**
    * Inserts the emoji into the caption field of the target dialog, replacing any selected text.
    * Each read of binding repeats the lateinit check, so calling this before the binding is set
    * throws UninitializedPropertyAccessException.
    */
   private Object insertIntoCaption(Object obj) {
       String emoji = (String)obj;
       emoji.getClass();
	   MediaStagerDialog dialog = (MediaStagerDialog)this.target;
       DialogDocumentStagerBinding binding = dialog.binding;
       if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
       } 
       
       int start = binding.etCaption.getSelectionStart();
       // A negative selection index, as returned when the field has no cursor, is clamped to 0 so
       // the emoji lands at the start.
       int actualStart = Math.max(start, 0);
       
       binding = dialog.binding;
       if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
       } 
       
       int end = binding.etCaption.getSelectionEnd();
       int actualEnd = Math.max(end, 0);
       
       binding = dialog.binding;
       if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
       } 
       
       Editable editable = binding.etCaption.getText();
       if (editable != null) {
          // min and max normalise a backward selection: start 5 and end 2 replace characters 2 to
          // 5, and equal values insert without removing anything. A null Editable leaves the
          // caption unchanged.
          editable.replace(Math.min(actualStart, actualEnd), Math.max(actualStart, actualEnd), (CharSequence) emoji);
       }
       
       return Unit.INSTANCE;  
   }
   
   /**
    * The argument is only null-checked; the actual work is removing the target activity from
    * BannerUtils.bannerViews.
    */
   private Object forgetActivity(Object obj) {
       AnimatedView animatedView = (AnimatedView)obj;
       animatedView.getClass();
       BannerUtils.bannerViews.remove((Activity)this.target);
       return Unit.INSTANCE;
   }
   
  private Object unhidePost(Object obj) {
        ConfirmDialog dialog = (ConfirmDialog)this.target;
        HiddenPostItem item = (HiddenPostItem) obj;
		item.getClass();
		// Starts unhideItem for the dialog and item in the dialog's lifecycle scope and returns at
		// once, before the coroutine finishes. That scope cancels the work when the dialog's
		// lifecycle is destroyed.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, cont) -> UnhideItemCoroutineKt.unhideItem(dialog, item, (kotlin.coroutines.Continuation) cont));
        return Unit.INSTANCE;
   }
   
   /**
    * Decodes the image behind the URI through the dialog's content resolver and loads it into the
    * editor view. If decoding yields null, the method returns with no toast. Any exception,
    * including an unopenable URI, shows an error toast with the exception message.
    */
   private Object loadCroppedImage(Object obj) {
      Uri imageUri = (Uri) obj;
	  imageUri.getClass();
	  ImageEditorDialog editorDialog = (ImageEditorDialog) this.target;
	  InputStream inputStream = null;
      try {
		  inputStream = editorDialog.getContext().getContentResolver().openInputStream(imageUri);
		  Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
		  if (inputStream != null) {
			inputStream.close();
		  }
          
          // Only a decoded bitmap replaces the editor image and triggers the success toast.
          if (bitmap != null) {
             DialogImageEditorBinding binding = editorDialog.binding;
             if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
             } 
             binding.editorView.setImageBitmap(bitmap);
             binding = editorDialog.binding;
             if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
             } 
             ImageEditorView imageEditorView = binding.editorView;
             // Existing strokes and the in-progress path are cleared so earlier drawing is not
             // laid over the new bitmap.
             imageEditorView.strokes.clear();
             imageEditorView.currentPath.reset();
             imageEditorView.invalidate();
             Context context = editorDialog.getContext();
             context.getClass();
             ErrorNotifier.showToast(context, "Image cropped ✂️", ToastType.SUCCESS);
          }
      } catch (Exception e) {
	     Context context = editorDialog.getContext();
		 context.getClass();
         ErrorNotifier.showToast(context, ("Failed to load cropped image: " + e.getMessage()), ToastType.ERROR);
      }
	  return Unit.INSTANCE;
   }
   
   /**
    * Stores a new upload progress on the target UploadTask and publishes it. A repeated value is
    * ignored, so reporting 40 and then 40 again emits one event.
    */
   private Object updateUploadProgress(Object obj) {
		UploadTask uploadTask = (UploadTask) this.target;
		int newProgress = (Integer) obj;
		if (uploadTask.progress != newProgress) {
			uploadTask.progress = newProgress;
			Function1 chatListener = ChatFlows.progressCallback;
			// tryEmit does not suspend, so it can run from this plain callback. The event pairs
			// the task's message id with the new value, and the upload notification is then
			// refreshed with false.
			ChatFlows.progressChannel.tryEmit(new UploadProgressEvent(uploadTask.messageId, newProgress));
			CoroutineScope scope = MediaUploadManager.scope;
			MediaUploadManager.updateNotification(false);
		}
        return Unit.INSTANCE;
   }
   
   
 	/**
 	 * Mirrors a download status on the media viewer's download button: DOWNLOADING sets the
 	 * progress, COMPLETED shows success and FAILED resets the button. Any other status changes
 	 * nothing, and each branch repeats the lateinit binding check.
 	 */
 	private Object updateDownloadState(Object obj) {
		DownloadProgress status = (DownloadProgress) obj;
		status.getClass();
		if (status.status == DownloadStatus.DOWNLOADING) {
		   MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) this.target;
		   ActivityMediaViewerBinding binding = mediaViewerActivity.binding;
		   if (binding == null) {
			  Intrinsics.throwUninitializedPropertyAccessException("binding");
			  throw null;
		   } 
		   AnimatedDownloadButton animatedDownloadButton = binding.btnDownload;
		   animatedDownloadButton.setProgress(status.progress);
		} else if (status.status == DownloadStatus.COMPLETED) {
		   MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) this.target;
		   ActivityMediaViewerBinding binding = mediaViewerActivity.binding;
		   if (binding == null) {
			  Intrinsics.throwUninitializedPropertyAccessException("binding");
			  throw null;
		   } 
		   AnimatedDownloadButton animatedDownloadButton = binding.btnDownload;
		   AnimatedDownloadButton.showSuccess(animatedDownloadButton);
		} else if (status.status == DownloadStatus.FAILED) {
		   MediaViewerActivity mediaViewerActivity = (MediaViewerActivity) this.target;
		   ActivityMediaViewerBinding binding = mediaViewerActivity.binding;
		   if (binding == null) {
			  Intrinsics.throwUninitializedPropertyAccessException("binding");
			  throw null;
		   } 
		   binding.btnDownload.resetState();
		}
		return Unit.INSTANCE;
	}
   
   /**
    * Unmute counterpart of confirmUnblock, with the same full-name fallback, icon and Cancel
    * label. The dialog's Callback2 uses kind 12 and carries the MutedUsersActivity and the muted
    * user.
    */
   private Object confirmUnmute(Object obj) {
      MutedUser user = (MutedUser) obj;
	  user.getClass();
	  String displayName = user.getFullName() != null ? user.getFullName() : user.getMutedUsername();
      String title = "Unmute " + displayName + "?";
      String message = "Posts from @" + user.getMutedUsername() + " will appear in your Community feed again.";
      MutedUsersActivity activity = (MutedUsersActivity)this.target;
      ErrorNotifier.showConfirmationDialog(activity, title, message, "Unmute", "Cancel", R.drawable.ic_lock_check_green, false, new Callback2(activity, user, (byte)12));
      return Unit.INSTANCE;
   }
   
   /**
    * Adds a media URL to the target ArrayList, skipping null and blank input.
    */
   private Object collectMediaUrl(Object obj) {
       String url = (String) obj;
       if (url != null) {
            if (!StringsKt.isBlank(url)) {
                String resolved = ApiClient.INSTANCE.getFullMediaUrl(url);
                if (resolved == null) resolved = url;
                // The resolved form falls back to the raw URL when getFullMediaUrl returns null,
                // and a URL already in NotificationHelper.bitmapCache is skipped. Only the cache
                // is checked, not the list, so the same URL passed twice is added twice.
                if (!StringsKt.isBlank(resolved) && !NotificationHelper.bitmapCache.containsKey(resolved)) {
                    ((ArrayList)this.target).add(resolved);
                }
            }
       }
       return Unit.INSTANCE;
   }
   
   /**
    * Opens PostDetailActivity from the target ProfileFragment for the tapped post.
    */
   private Object openPostDetail(Object obj) {
        CommunityPost post = (CommunityPost) obj;
		post.getClass();
	    int i = PostDetailActivity.DEFAULT_FLAG;
		ProfileFragment fragment = (ProfileFragment)this.target;
		Context context = fragment.requireContext();
		context.getClass();
		Intent intent = new Intent(context, PostDetailActivity.class);
		intent.putExtra("EXTRA_POST_ID", post.getId());
		// The post travels twice: its id under EXTRA_POST_ID and the whole object serialised by
		// Gson under EXTRA_POST_JSON.
		intent.putExtra("EXTRA_POST_JSON", new Gson().toJson(post));
		fragment.startActivity(intent);
        return Unit.INSTANCE;
   }
 
   /**
    * Passes the chosen PulseColorItem to the picker's listener when one is set, then dismisses the
    * picker either way.
    */
   private Object selectComposerOption(Object obj) {
   		PulseColorItem fontItem = (PulseColorItem) obj;
		fontItem.getClass();
		PulseColorPicker sheet = (PulseColorPicker)this.target;
		TextPulseComposerCallback textPulseComposerCallback = sheet.listener;
		if (textPulseComposerCallback != null) {
			textPulseComposerCallback.invoke(fontItem);
		}
		sheet.dismiss();
        return Unit.INSTANCE;
   }
   
   /**
    * Same flow for fonts: the PulseFontItem goes to fontSelection when set, and the sheet is
    * dismissed either way.
    */
   private Object selectFont(Object obj) {
   		PulseFontItem colorItem = (PulseFontItem) obj;
		colorItem.getClass();
		FontPickerSheet fontPickerSheet = (FontPickerSheet)this.target;
		TextPulseComposerCallback textPulseComposerCallback = fontPickerSheet.fontSelection;
		if (textPulseComposerCallback != null) {
			textPulseComposerCallback.invoke(colorItem);
		}
		fontPickerSheet.dismiss();
        return Unit.INSTANCE;
   }
   
   /**
    * Records the picked track as the studio's selectedMusic and shows it in the selected-music
    * row.
    */
   private Object selectMusic(Object obj) {
        PulseMusicTrack music = (PulseMusicTrack) obj;
		int i = PulseStudioActivity.ZERO_VALUE;
		music.getClass();
		PulseStudioActivity pulseStudioActivity = (PulseStudioActivity)this.target;
		pulseStudioActivity.selectedMusic = music;
		ActivityPulseStudioBinding binding = pulseStudioActivity.binding;
		if (binding == null) {
		   Intrinsics.throwUninitializedPropertyAccessException("binding");
		   throw null;
		} 

		// 0 is View.VISIBLE, so the row appears.
		binding.layoutSelectedMusic.setVisibility(0);
		binding = pulseStudioActivity.binding;
		if (binding == null) {
		   Intrinsics.throwUninitializedPropertyAccessException("binding");
		   throw null;
		} 

		// The label joins name and artist with a bullet, for example Intro • Band.
		binding.tvSelectedMusicName.setText(music.getName() + " • " + music.getArtist());
        return Unit.INSTANCE;
   }
   
    /**
     * Saves the chosen language code, refreshes the settings label and confirms with a toast such
     * as Preferred language set to <name> <flag>. A repository that is not yet set throws
     * UninitializedPropertyAccessException before anything is saved.
     */
    private Object setPreferredLanguage(Object obj) {
       LanguageEntry language = (LanguageEntry) obj;
	   language.getClass();
	   SettingsFragment settingsFragment = (SettingsFragment)this.target;
	   ChatRepository chatRepository = settingsFragment.repository;
	   if (chatRepository == null) {
		  Intrinsics.throwUninitializedPropertyAccessException("repository");
		  throw null;
	   } 
       
	   // apply updates the in-memory preferences at once and writes to disk in the background. The
	   // write happens before updateLanguageLabel runs.
	   chatRepository.prefs.edit().putString("preferred_language", language.code).apply();
	   settingsFragment.updateLanguageLabel();
	   Context context = settingsFragment.requireContext();
	   context.getClass();
	   String message = "Preferred language set to " + language.name + " " + language.flag;
	   ErrorNotifier.showToast(context, message, ToastType.SUCCESS);
       return Unit.INSTANCE;
   }
   
    /**
     * Launches an ActionCoroutine of kind 27 with the activity and the starred message in the
     * activity's lifecycle scope, and returns before it completes.
     */
    private Object handleStarredMessage(Object obj) {
        StarredMessagesActivity activity = (StarredMessagesActivity) this.target;
        StarredMessage message = (StarredMessage) obj;
		message.getClass();
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(activity, message, null, (byte)27));
        return Unit.INSTANCE;
   }
   
   /**
    * Opens the tapped follower's profile from the target AudienceSheetFragment through
    * MainComponent.createProfileIntent.
    */
   private Object openFollowerProfile(Object obj) {
	    AudienceSheetFragment audienceSheetFragment = (AudienceSheetFragment)this.target;
        FollowUserItem item = (FollowUserItem) obj;
		item.getClass();
		int i = UserProfileActivity.ZERO_VALUE;
		Context context = audienceSheetFragment.requireContext();
		context.getClass();
		// The Boolean argument is item.is_following_back() only when selectedTab is 0; on any
		// other tab, true is passed.
		audienceSheetFragment.startActivity(MainComponent.createProfileIntent(context, item.getUsername(), item.getDisplayName(), item.getProfile_pic(),
				null, null, null, null, null, false,
				Boolean.valueOf(audienceSheetFragment.selectedTab == 0 ? item.is_following_back() : true), 64496));
        return Unit.INSTANCE;
   }

   /**
    * The argument is only null-checked and otherwise ignored. The target must be a Function0,
    * which is invoked and its result discarded.
    */
   private Object runProfileAction(Object obj) {
        Object trigger = obj;
		int i = UserProfileActivity.ZERO_VALUE;
		trigger.getClass();
        Function0 action = (Function0)this.target;
        action.invoke();
        return Unit.INSTANCE;
   }
   
}
