/*
 * Packs up to four untyped values and a tag into a suspend block for a coroutine builder. invoke
 * casts each slot to the type its target expects and returns whatever that suspend function
 * returns, including the suspension marker. The slots are not in parameter order for every tag, so
 * a caller must fill them as each case reads them. A value of the wrong type fails with a
 * ClassCastException only when the block runs.
 */
package unnamed;

import android.content.Context;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.ShareTargetActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine blocks launched from the post, squad, support, in-call chat, forward picker, share
 * target and profile screens; tag selects which suspend function of ResetPasswordJob.kt runs, and
 * how the four arguments are cast.
 */
public final class ResetPasswordJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final byte tag;

    /** The continuation slot is unused; callers pass null. */
    public ResetPasswordJob(Object first, Object second, Object third, Object fourth, Continuation<?> continuation, byte tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.tag = tag;
    }

    /** The three-value form of the user searches (8, 16). */
    public ResetPasswordJob(Object first, Object second, Object third, Continuation<?> continuation, byte tag) {
        // Leaves fourth null; of the cases shown, only 8 and 16 never read fourth, so this form
        // suits only them.
        this(first, second, third, null, continuation, tag);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        switch (this.tag) {
            case 7:
                // Feed caption edit: fragment, token, post, new caption.
                return ResetPasswordJobKt.updateCaption((CommunityFragment) first, (String) second, (CommunityPost) third, (String) fourth, continuation);
            case 8:
                // Forward picker's user search: fragment, query, shown chats.
                return ResetPasswordJobKt.searchUsers((ForwardPickerFragment) first, (String) second, (ArrayList<RecentChat>) third, continuation);
            case 10:
                // In-call chat translation: context, row holder, adapter, message.
                return ResetPasswordJobKt.translateMessage((Context) first, (InCallChatMessage) fourth, (MultiTypeAdapter3) third, (ChatClickHandler) second, continuation);
            case 11:
                // Sole admin leaving: dialog, successor username, password, code.
                return ResetPasswordJobKt.transferAdminAndLeave((LeaveGroupDialog) first, (String) second, (String) third, (String) fourth, continuation);
            case 14:
                // Post detail caption edit: post, new caption, activity, token.
                return ResetPasswordJobKt.updatePostCaption((PostDetailActivity) third, (String) fourth, (CommunityPost) first, (String) second, continuation);
            case 16:
                // Share target's user search: activity, query, shown chats.
                return ResetPasswordJobKt.refreshShareTargets((ShareTargetActivity) first, (String) second, (List<RecentChat>) third, continuation);
            case 17:
                // Profile's shared media from the server: activity, media row, local items and count.
                return ResetPasswordJobKt.loadUserMessages((UserProfileActivity) first, (ArrayList<SharedMediaItem>) third, ((Ref.IntRef) fourth).element, (UserProfileActionCallback) second, continuation);
            // Any tag not listed, not only 15, ends up here and must carry the four values this
            // case casts.
            default:
                // Priority support (15): dialog, category, title, description.
                return ResetPasswordJobKt.sendPrioritySupport((SupportDialogFragment) first, (String) second, (String) third, (String) fourth, continuation);
        }
    }
}
