/*
 * A three-argument callback that takes three Boolean flags for one group member. It starts a
 * coroutine in the group details fragment's lifecycle scope that runs
 * UpdateSquadAdminSuspendLambda with the fragment, the member and the flags.
 */
package unnamed;

import com.melroza.gc365.api.GroupMember;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

public final class GroupMemberActionHandler implements Function3 {
    public final GroupDetailsDialogFragment fragment;
    public final GroupMember member;

    public GroupMemberActionHandler(GroupDetailsDialogFragment groupDetailsDialogFragment, GroupMember groupMember) {
        this.fragment = groupDetailsDialogFragment;
        this.member = groupMember;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each argument must be a Boolean object; a null or another type throws here before
        // anything is launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        boolean booleanValue3 = ((Boolean) obj3).booleanValue();
        GroupDetailsDialogFragment groupDetailsDialogFragment = this.fragment;
        // launch returns at once without waiting for the update, and the lifecycle scope cancels
        // the job if the fragment's lifecycle is destroyed first. The flags keep their argument
        // order.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(groupDetailsDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateSquadAdminSuspendLambda(groupDetailsDialogFragment, this.member, booleanValue, booleanValue2, booleanValue3, null));
        return Unit.INSTANCE;
    }
}
