/*
 * One class carries the bodies of the coroutines these screens launch. It stores the screen as
 * target, an optional argument and a kind byte. On invoke it casts target and argument to the
 * types that kind expects and calls the matching suspend function with them. The completion
 * parameter is taken only so Java callers can pass it, and it is dropped.
 */
package unnamed

import com.melroza.gc365.api.BlockedUser
import com.melroza.gc365.api.MutedUser
import com.melroza.gc365.api.PulseItem
import com.melroza.gc365.api.StarredMessage
import com.melroza.gc365.ui.activities.BlockedUsersActivity
import com.melroza.gc365.ui.activities.MutedUsersActivity
import com.melroza.gc365.ui.activities.PulseStudioActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import com.melroza.gc365.ui.activities.StarredMessagesActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block built by the Java screens as (target[, argument], completion, kind); kind picks the
 * suspend action of ActionCoroutine.kt: 0 unblocks, 13 unmutes, 18 loops the studio's trimmed
 * preview, 19 sends a pulse reply, 20 marks a pulse viewed, 24 handles shared text, 26 polls the
 * profile weather, 27 unstars a message and 29 loads an audience sheet's followers or following.
 */
class ActionCoroutine(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    /**
     * The three-argument form is for kinds that need no argument, such as 18 and 26, which read
     * everything from the target.
     */
    constructor(target: Any?, completion: Any?, kind: Byte) : this(target, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // A kind not listed here returns without doing anything. The casts assume the caller
        // paired each kind with the right target and argument types; otherwise a
        // ClassCastException is thrown inside the coroutine.
        when (kind.toInt()) {
            0 -> unblockUser(target as BlockedUsersActivity, argument as BlockedUser)
            8 -> debouncedSearch(target as ForwardPickerFragment, argument as String)
            // Kinds 8 and 9 are routed here as well. Kind 9 turns the picked recent chats into a
            // new list holding only their usernames before adding them as members.
            9 -> addMembers(target as GroupDetailsDialogFragment, ArrayList((argument as List<*>).map { (it as com.melroza.gc365.api.RecentChat).username }))
            13 -> unmuteUser(target as MutedUsersActivity, argument as MutedUser)
            18 -> scope.loopTrimmedPreview(target as PulseStudioActivity)
            19 -> sendReply(target as PulseViewerActivity, argument as String)
            20 -> markPulseViewed(target as PulseViewerActivity, argument as PulseItem)
            24 -> handleShareIntent(target as ShareTargetActivity, argument as String)
            26 -> scope.pollSocialWeather(target as SocialProfileActivity)
            27 -> unstarMessage(target as StarredMessagesActivity, argument as StarredMessage)
            29 -> loadAudience(target as AudienceSheetFragment, argument as String)
        }
    }
}

