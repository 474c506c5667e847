/*
 * Acts as one Kotlin one-argument callback whose work is chosen by the mode byte fixed at
 * construction. Depending on the mode, it handles a picked country, a video quality preset, a
 * string for a document upload or a community post, a WebRTC session description, or a downloaded
 * File. The constructor stores a target, which is the screen or preferences acted on, and an
 * extra, which is a dialog, URI, post, string or adapter. invoke casts target, extra and its
 * argument to the types that mode expects, so callers must pair them correctly or a
 * ClassCastException follows. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.melroza.gc365.R;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.ActivityAuthBinding;
import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.databinding.ActivityEditProfileBinding;
import com.melroza.gc365.ui.activities.AuthActivity;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.EditProfileActivity;
import com.melroza.gc365.ui.activities.GroupCallActivity;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.webrtc.GroupCallSignalingHelper;
import com.melroza.gc365.webrtc.VideoQualityPreset;
import com.melroza.gc365.webrtc.WebRtcManager;

import java.io.File;

import kotlin.jvm.functions.Function1;

import org.webrtc.SessionDescription;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClickActionHandler implements Function1 {

    /**
     * Picks the branch in invoke: 0 and 2 through 8 have their own cases, and any other value
     * falls to the settings-fragment video quality branch.
     */
    public final byte mode;
    public final Object target;
    public final Object extra;

    public ClickActionHandler(Object target, Object extra, byte mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        // Stays as the auth token when the repository returns null, so the jobs launched in modes
        // 4 and 8 never receive a null token.
        String str = "";
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.extra;
        Object obj3 = this.target;
        switch (b) {
            case 0:
                AuthActivity authActivity = (AuthActivity) obj3;
                BottomSheetDialog baseDialog = (BottomSheetDialog) obj2;
                CountryItem countryItem = (CountryItem) obj;
                // getClass() acts only as a null check on the argument, throwing
                // NullPointerException before any state changes.
                countryItem.getClass();
                // The code is stored on the activity first because the label below reads it back
                // from authActivity.dialCode; a flag F and code "+1" give the text "F +1 ▾".
                authActivity.dialCode = countryItem.code;
                String str2 = countryItem.flag;
                ActivityAuthBinding activityAuthBinding = authActivity.binding;
                // A null binding means the view was not set up yet; the lateinit check throws
                // UninitializedPropertyAccessException, and the dialog is left open in that case.
                if (activityAuthBinding != null) {
                    activityAuthBinding.tvAuthPhoneDialCode.setText(str2 + " " + authActivity.dialCode + " ▾");
                    baseDialog.dismiss();
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                SharedPreferences sharedPreferences = (SharedPreferences) obj3;
                CallActivity callActivity2 = (CallActivity) obj2;
                VideoQualityPreset videoQualityPreset = (VideoQualityPreset) obj;
                boolean z2 = CallActivity.callInProgress;
                videoQualityPreset.getClass();
                // The preset id is persisted first through an asynchronous apply(), so the choice
                // is kept even when no WebRtcManager exists yet.
                sharedPreferences.edit().putString("pref_video_quality", videoQualityPreset.getId()).apply();
                WebRtcManager webRtcManager = callActivity2.webRtcManager;
                // Only a live call's manager gets the preset right away; without one, just the
                // preference and the badge change.
                if (webRtcManager != null) {
                    webRtcManager.setVideoQualityPreset(videoQualityPreset);
                }
                ActivityCallBinding activityCallBinding = callActivity2.binding;
                if (activityCallBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the badge text unless it is empty or whitespace, falling back to the
                // title.
                activityCallBinding.tvCallQualityBadge.setText(StringsKt.isBlank(videoQualityPreset.getBadgeText()) ? videoQualityPreset.getTitle() : videoQualityPreset.getBadgeText());
                String x = ("Video quality set to " + videoQualityPreset.getTitle());
                // A finishing or destroyed activity gets a plain short Toast on the application
                // context, with any exception swallowed; otherwise ErrorNotifier shows an INFO
                // toast on the activity itself.
                if (callActivity2.isFinishing() || callActivity2.isDestroyed()) {
                    try {
                        Toast.makeText(callActivity2.getApplicationContext(), x, 0).show();
                    } catch (Exception unused) {
                    }
                } else {
                    ErrorNotifier.showToast(callActivity2, x, ToastType.INFO);
                }
                return unit;
            case 3:
                ChatActivity chatActivity = (ChatActivity) obj3;
                Uri uri = (Uri) obj2;
                String str4 = (String) obj;
                str4.getClass();
                // Runs the upload in the activity's lifecycle scope, so the coroutine is cancelled
                // when the activity is destroyed; the lambda forwards the activity, the URI and
                // the string to uploadDocument.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, cont) -> DocumentUploadCoroutineKt.uploadDocument(chatActivity, uri, str4, (kotlin.coroutines.Continuation) cont));
                return unit;
            case 4:
                CommunityFragment communityFragment = (CommunityFragment) obj3;
                CommunityPost communityPost = (CommunityPost) obj2;
                String str5 = (String) obj;
                str5.getClass();
                // The repository must be initialised before a post string arrives, or
                // UninitializedPropertyAccessException is thrown.
                ChatRepository chatRepository = communityFragment.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken = chatRepository.getAuthToken();
                if (authToken != null) {
                    str = authToken;
                }
                // The view lifecycle owner is used rather than the fragment, so the job is
                // cancelled when the fragment's view is destroyed even if the fragment lives on.
                androidx.lifecycle.LifecycleOwner viewLifecycleOwner = communityFragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                // ResetPasswordJob in mode 7 takes fragment, token, post and string; mode 8 below
                // reuses the class with a different argument order and mode 14.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordJob(communityFragment, str, communityPost, str5, null, (byte) 7));
                return unit;
            case 5:
                EditProfileActivity editProfileActivity = (EditProfileActivity) obj3;
                BottomSheetDialog baseDialog2 = (BottomSheetDialog) obj2;
                CountryItem countryItem2 = (CountryItem) obj;
                countryItem2.getClass();
                // Like mode 0, the code is stored before the label reads it back; here the label
                // is also recoloured to chat_text_primary, and the binding is checked again before
                // that second access.
                editProfileActivity.countryCode = countryItem2.code;
                String str6 = countryItem2.flag;
                ActivityEditProfileBinding activityEditProfileBinding = editProfileActivity.binding;
                if (activityEditProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityEditProfileBinding.tvSelectedCountryCode.setText(str6 + " " + editProfileActivity.countryCode + " ▾");
                ActivityEditProfileBinding activityEditProfileBinding2 = editProfileActivity.binding;
                if (activityEditProfileBinding2 != null) {
                    activityEditProfileBinding2.tvSelectedCountryCode.setTextColor(ContextCompat.getColor(editProfileActivity, R.color.chat_text_primary));
                    baseDialog2.dismiss();
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                GroupCallActivity groupCallActivity = (GroupCallActivity) obj3;
                String str7 = (String) obj2;
                SessionDescription sessionDescription = (SessionDescription) obj;
                sessionDescription.getClass();
                GroupCallSignalingHelper groupCallSignalingHelper = GroupCallSignalingHelper.INSTANCE;
                String str8 = groupCallActivity.callId;
                // The offer signal is built from the activity's call id and the SDP text of the
                // description, which is null-checked on its own; the extra string goes to
                // sendSignal as its second argument.
                String str9 = sessionDescription.description;
                str9.getClass();
                groupCallActivity.sendSignal(groupCallSignalingHelper.createOfferSignal(str8, str9), str7);
                return unit;
            case 7:
                ReceivedMessageViewHolder receivedMessageViewHolder = (ReceivedMessageViewHolder) obj3;
                MessageAdapter messageAdapter = (MessageAdapter) obj2;
                ((File) obj).getClass();
                // The File is only null-checked. The work is posted to the holder's root view, so
                // ProgressUpdateRunnable runs later on the UI thread instead of inside this
                // callback.
                receivedMessageViewHolder.binding.getRoot().post(new ProgressUpdateRunnable(receivedMessageViewHolder, messageAdapter, (byte) 0));
                return unit;
            case 8:
                PostDetailActivity postDetailActivity = (PostDetailActivity) obj3;
                CommunityPost communityPost2 = (CommunityPost) obj2;
                String str10 = (String) obj;
                str10.getClass();
                ChatRepository chatRepository2 = postDetailActivity.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String authToken2 = chatRepository2.getAuthToken();
                if (authToken2 != null) {
                    str = authToken2;
                }
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(postDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordJob(communityPost2, str10, postDetailActivity, str, null, (byte) 14));
                return unit;
            default:
                // Settings-screen variant: the target is the preferences and the extra is the
                // fragment. It writes the same pref_video_quality key as mode 2, so both screens
                // share one stored preset.
                SharedPreferences sharedPreferences2 = (SharedPreferences) obj3;
                SettingsFragment settingsFragment = (SettingsFragment) obj2;
                VideoQualityPreset videoQualityPreset2 = (VideoQualityPreset) obj;
                videoQualityPreset2.getClass();
                sharedPreferences2.edit().putString("pref_video_quality", videoQualityPreset2.getId()).apply();
                // The label is refreshed only after the write, so it reads back the new value from
                // the preferences.
                SettingsFragment.updateVideoQualityLabel(sharedPreferences2, settingsFragment);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so the toast needs an attached fragment.
                Context requireContext = settingsFragment.requireContext();
                requireContext.getClass();
                ErrorNotifier.showToast(requireContext, ("Default Video Quality set to " + videoQualityPreset2.getTitle()), ToastType.SUCCESS);
                return unit;
        }
    }
}
