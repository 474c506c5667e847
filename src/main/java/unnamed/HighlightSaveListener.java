/*
 * Click handler shared by two dialogs, with actionType choosing how the three Object fields are
 * cast and handled. Code 0 serves a squad member's option menu: the clicked index picks a label
 * from the option list, and that label decides between opening the admin-permission dialog,
 * launching a demote task, or asking to confirm removal. Any other code reads a highlight name
 * from a text field and launches a save task in the activity's lifecycle scope.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.ui.activities.PulseViewerActivity;

import java.util.ArrayList;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HighlightSaveListener implements DialogInterface.OnClickListener {
    /**
     * The types of target, member and payload depend on the action. Code 0 uses the option list,
     * the fragment and the GroupMember; any other code uses the EditText, the PulseViewerActivity
     * and the PulseItem.
     */
    public final Object target;
    public final Object member;
    public final Object payload;
    public final byte actionType;

    public HighlightSaveListener(Object target, Object member, Object payload, byte actionType) {
        this.actionType = actionType;
        this.target = target;
        this.member = member;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte b = this.actionType;
        Object payload = this.payload;
        Object member = this.member;
        Object target = this.target;
        switch (b) {
            case 0:
                GroupDetailsDialogFragment fragment = (GroupDetailsDialogFragment) member;
                GroupMember groupMember = (GroupMember) payload;
                final ArrayList arrayList = (ArrayList) target;
                String str = (String) arrayList.get(which);
                // Labels must match exactly (ignoreCase is false). Both promote and edit open the
                // same dialog, prefilled with the member's current three permission flags.
                if (StringsKt.equals(str, "Promote to Squad Admin", false) || StringsKt.equals(str, "Edit Squad Admin", false)) {
                    PromoteAdminDialog promoteAdminDialog = new PromoteAdminDialog(
                            Objects.requireNonNull(fragment.requireContext()), groupMember.getUsername(),
                            groupMember.getDisplayName(), ApiModelsKt.isTruthy(groupMember.getCanEditInfo()),
                            ApiModelsKt.isTruthy(groupMember.getCanInviteMembers()),
                            ApiModelsKt.isTruthy(groupMember.getCanApproveRequests()), new GroupMemberActionHandler(fragment, groupMember));
                    promoteAdminDialog.show();
                    return;
                }
                if (StringsKt.equals(str, "Demote from Squad Admin", false)) {
                    // Demotion starts at once as a coroutine tied to the fragment's lifecycle,
                    // with no confirmation step.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new MemberActionTask(fragment, groupMember, null, (byte) 0));
                    return;
                }
                // Any label not matched above is ignored.
                if (!StringsKt.equals(str, "Remove from Squad", false)) {
                    return;
                }

                Context context = fragment.requireContext();
                // Removal only asks for confirmation here. Callback2 code 10 receives the fragment
                // and the member for the confirm path.
                ErrorNotifier.showConfirmationDialog(context, "Remove Member?", "Remove @" + groupMember.getUsername() + " from this squad?",
                        "Remove", "Cancel", R.drawable.ic_delete, true,
                        new Callback2(fragment, groupMember, (byte) 10));
                break;
            default:
                EditText editText = (EditText) target;
                PulseViewerActivity pulseViewerActivity = (PulseViewerActivity) member;
                PulseItem pulse = (PulseItem) payload;

                // Trimming happens before the blank check, so input made only of spaces becomes
                // the default name "Highlights".
                String input = StringsKt.trim(String.valueOf(editText.getText())).toString();
                if (StringsKt.isBlank(input)) {
                    input = "Highlights";
                }
                String finalInput = input;

                // The coroutine is tied to the activity's lifecycle scope. PulseSuspendTask code
                // 16 receives the pulse and the resolved name.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pulseViewerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(pulseViewerActivity, pulse, finalInput, (byte) 16));

        }
    }
}
