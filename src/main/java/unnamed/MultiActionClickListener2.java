/*
 * Handles clicks for many unrelated views through one listener class. The constructor stores two
 * captured objects and a byte code, and onClick casts them according to that code and acts. Most
 * codes forward the bound item to a callback held by an adapter. Others drive the pulse viewer
 * (reactions, replies, unshielding a pulse) or start a media share. The caller must pair each code
 * with the matching target and argument types, or the casts throw ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.FollowUserItem;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.api.StarredMessage;
import com.melroza.gc365.api.UserPulseGroup;
import com.melroza.gc365.databinding.ActivityPulseViewerBinding;
import com.melroza.gc365.databinding.ActivityShareMediaPreviewBinding;
import com.melroza.gc365.databinding.LayoutPulseReplyBarBinding;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.ShareMediaPreviewActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/* Shared click listener: actionId selects the behaviour, target and argument are the captured values. */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object argument;
    public final Object target;
    /**
     * Chooses the switch branch in onClick; it is fixed at construction, so one instance always
     * performs the same action.
     */
    public final byte actionId;

    /**
     * Parameter order is target, then argument, then the byte, which differs from the order the
     * fields are declared in.
     */
    public MultiActionClickListener2(Object obj, Object obj2, byte b) {
        this.actionId = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.actionId;
        Object obj = this.target;
        Object obj2 = this.argument;
        // Codes 0 to 7, 9 and 10 have their own branches; 8 and any other value fall to default
        // and are handled as a profile post click.
        switch (b) {
            case 0:
                // Code 0 forwards the clicked item to the adapter's payload, cast to a
                // CaseDispatcher.
                MultiTypeAdapter3 multiTypeAdapter3 = (MultiTypeAdapter3) obj;
                PulseFontItem mediaGalleryItem = (PulseFontItem) obj2;
                ((CaseDispatcher) multiTypeAdapter3.payload).invoke(mediaGalleryItem);
                return;
            case 1:
                PulseViewerActivity pulseViewerActivity = (PulseViewerActivity) obj;
                String str = (String) obj2;
                // Haptic feedback and the bounce run on the tapped view itself, while the reaction
                // string goes to the activity right away, not after the animation ends.
                view.performHapticFeedback(3);
                // Scales up to 135 percent over 120 ms, then the end action scales back to 100
                // percent over another 120 ms, 240 ms in all.
                view.animate().scaleX(1.35f).scaleY(1.35f).setDuration(120L).withEndAction(() -> view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120L).start()).start();
                pulseViewerActivity.sendQuoteWithReaction(str);
                return;
            case 2:
                LayoutPulseReplyBarBinding layoutPulseReplyBarBinding = (LayoutPulseReplyBarBinding) obj;
                PulseViewerActivity pulseViewerActivity2 = (PulseViewerActivity) obj2;
                EditText editText = layoutPulseReplyBarBinding.etPulseReply;
                // Input is trimmed first, so whitespace-only text such as three spaces becomes
                // empty, and then nothing is sent, cleared or hidden.
                String trimmedText = StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
                if (trimmedText.length() > 0) {
                    pulseViewerActivity2.sendQuoteReply(trimmedText);
                    // The field is cleared and the keyboard hidden only after a reply has been
                    // handed to the activity.
                    Editable text = layoutPulseReplyBarBinding.etPulseReply.getText();
                    if (text != null) {
                        text.clear();
                    }
                    EditText editText2 = layoutPulseReplyBarBinding.etPulseReply;
                    pulseViewerActivity2.hideKeyboard(editText2);
                }
                return;
            case 3:
                PulseItem pulseItem = (PulseItem) obj;
                PulseViewerActivity pulseViewerActivity3 = (PulseViewerActivity) obj2;
                // The flag is set on the item before showPulse redraws the current index, so the
                // redraw happens after the change.
                pulseItem.setTemporarilyUnshielded(true);
                ActivityPulseViewerBinding activityPulseViewerBinding = pulseViewerActivity3.binding;
                if (activityPulseViewerBinding != null) {
                    // 8 is View.GONE, which removes the shield overlay from layout.
                    activityPulseViewerBinding.layoutPulseShieldOverlay.setVisibility(8);
                    pulseViewerActivity3.showPulse(pulseViewerActivity3.pulseIndex);
                    return;
                } else {
                    // A null binding means the activity's lateinit binding was never set; Kotlin's
                    // helper throws, so the throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) obj;
                UserPulseGroup userPulseGroup = (UserPulseGroup) obj2;
                ((UserPulseClickHandler) multiTypeAdapter2.callbackParent).invoke(userPulseGroup);
                return;
            case 5:
                ShareMediaPreviewActivity shareMediaPreviewActivity = (ShareMediaPreviewActivity) obj;
                File file = (File) obj2;
                // While isSending is true, further taps do nothing, which blocks a second send of
                // the same file.
                if (!shareMediaPreviewActivity.isSending) {
                    ArrayList arrayList = shareMediaPreviewActivity.targetUsers;
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding = shareMediaPreviewActivity.binding;
                    if (activityShareMediaPreviewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text2 = activityShareMediaPreviewBinding.etCaption.getText();
                    String str2;
                    String str3;
                    // A missing caption yields null here and becomes an empty string when the send
                    // task is built.
                    if (text2 == null || (str3 = text2.toString()) == null) {
                        str2 = null;
                    } else {
                        str2 = StringsKt.trim(str3).toString();
                    }
                    // The flag is raised before the UI changes and the coroutine launch, so a tap
                    // that arrives meanwhile is ignored.
                    shareMediaPreviewActivity.isSending = true;
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding2 = shareMediaPreviewActivity.binding;
                    if (activityShareMediaPreviewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityShareMediaPreviewBinding2.layoutProgress.setVisibility(0);
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding3 = shareMediaPreviewActivity.binding;
                    if (activityShareMediaPreviewBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With three target users the text reads Sending to 3 chats...; with one user
                    // or none it reads Sending media....
                    activityShareMediaPreviewBinding3.tvProgressText.setText(arrayList.size() > 1 ? "Sending to " + arrayList.size() + " chats..." : "Sending media...");
                    ActivityShareMediaPreviewBinding activityShareMediaPreviewBinding4 = shareMediaPreviewActivity.binding;
                    if (activityShareMediaPreviewBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityShareMediaPreviewBinding4.btnSendShare.setEnabled(false);
                    // The send task runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed; isSending is not reset in this method.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(shareMediaPreviewActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ShareMediaSendTask(shareMediaPreviewActivity, file, str2 != null ? str2 : "").run(cont));
                    return;
                }
                return;
            case 6:
                LinkItemsAdapter linksAdapter = (LinkItemsAdapter) obj;
                LinkItem linkItem = (LinkItem) obj2;
                // Codes 6 and 7 call the adapter's clickListener with the link item or the shared
                // media item.
                linksAdapter.clickListener.invoke(linkItem);
                return;
            case 7:
                MediaItemsAdapter mediaAdapter = (MediaItemsAdapter) obj;
                SharedMediaItem mediaItem = (SharedMediaItem) obj2;
                mediaAdapter.clickListener.invoke(mediaItem);
                return;
            case 9:
                // Code 9 uses the same payload dispatcher as code 0 but passes a starred message.
                MultiTypeAdapter3 multiTypeAdapter32 = (MultiTypeAdapter3) obj;
                StarredMessage starredMessage = (StarredMessage) obj2;
                ((CaseDispatcher) multiTypeAdapter32.payload).invoke(starredMessage);
                return;
            case 10:
                // Code 10 forwards a follow-list user to the adapter's callback.
                MultiTypeAdapter multiTypeAdapter4 = (MultiTypeAdapter) obj;
                FollowUserItem followUserItem = (FollowUserItem) obj2;
                ((CaseDispatcher) multiTypeAdapter4.callback).invoke(followUserItem);
                return;
            default:
                // Reached for code 8 and any unlisted code; passes the post to the adapter's
                // onItemClick function.
                ProfileContentAdapter profileContentAdapter = (ProfileContentAdapter) obj;
                CommunityPost communityPost = (CommunityPost) obj2;
                ((Function1) profileContentAdapter.onItemClick).invoke(communityPost);
                return;
        }
    }
}
