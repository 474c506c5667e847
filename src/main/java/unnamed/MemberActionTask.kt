/*
 * Suspend block that runs one squad member action on the details fragment: kind 1 removes the
 * member and every other kind demotes them, both through top-level helpers.
 */
package unnamed

import com.melroza.gc365.api.GroupMember
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Squad-details member menu actions: kind 0 demotes the member from squad admin, kind 1 removes
 * the member from the squad (after the confirmation); MemberRoleActions does each.
 */
class MemberActionTask(
    private val fragment: GroupDetailsDialogFragment,
    private val member: GroupMember,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 1 removes; any other value, not just 0, takes the demote path.
        if (kind.toInt() == 1) removeMemberFromSquad(fragment, member) else demoteMember(fragment, member)
    }
}
