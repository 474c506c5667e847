package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.GroupDetails;
import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.api.RecentChat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

/**
 * One click listener for several group-settings buttons, picked by kind.
 */
public final class GroupSettingsClickListener implements View.OnClickListener {
    public final byte kind;
    public final GroupDetailsDialogFragment fragment;

    public GroupSettingsClickListener(GroupDetailsDialogFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        GroupDetailsDialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.dismiss();
                return;
            case 1: {
                GroupDetails details = fragment.groupDetails;
                String inviteCode = null;
                if (details != null) {
                    inviteCode = details.getInviteCode();
                }
                // With no details or no invite code the link ends at "code=" with nothing after
                // it.
                String link = "https://messenger.example/chat.php?action=join_group&code="
                        .concat(inviteCode != null ? inviteCode : "");
                Object clipboard = fragment.requireContext().getSystemService("clipboard");
                ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText("Squad Invite Link", link));
                Context context = fragment.requireContext();
                ErrorNotifier.showToast(context, "Squad invite link copied to clipboard 📋", ToastType.SUCCESS);
                return;
            }
            case 2: {
                GroupDetails group = fragment.groupDetails;
                if (group != null) {
                    View dialogView = LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.dialog_create_group, null);
                    AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(dialogView).create();
                    EditText etGroupName = (EditText) dialogView.findViewById(R.id.etGroupName);
                    EditText etGroupDesc = (EditText) dialogView.findViewById(R.id.etGroupDesc);
                    TextView tvNameCounter = (TextView) dialogView.findViewById(R.id.tvNameCounter);
                    TextView tvDescCounter = (TextView) dialogView.findViewById(R.id.tvDescCounter);
                    View btnModeOpen = dialogView.findViewById(R.id.btnModeOpen);
                    View btnModeApproval = dialogView.findViewById(R.id.btnModeApproval);
                    Button btnCreateGroup = (Button) dialogView.findViewById(R.id.btnCreateGroup);
                    View btnClose = dialogView.findViewById(R.id.btnClose);
                    // the create dialog is reused for editing, so the member picker is hidden
                    dialogView.findViewById(R.id.rvMembersList).setVisibility(8);
                    ViewParent searchParent = dialogView.findViewById(R.id.etSearchContacts).getParent();
                    if (searchParent != null) {
                        ((View) searchParent).setVisibility(8);
                    }
                    ViewParent countParent = dialogView.findViewById(R.id.tvSelectedMembersCount).getParent();
                    if (countParent != null) {
                        ((View) countParent).setVisibility(8);
                    }
                    etGroupName.setText(group.getName());
                    String description = group.getDescription();
                    etGroupDesc.setText(description != null ? description : "");
                    btnCreateGroup.setText("Save Changes");
                    Ref.ObjectRef holder = new Ref.ObjectRef();
                    holder.element = group.getJoinMode();
                    TextView tvModeOpenTitle = (TextView) dialogView.findViewById(R.id.tvModeOpenTitle);
                    TextView tvModeOpenSub = (TextView) dialogView.findViewById(R.id.tvModeOpenSub);
                    TextView tvModeApprovalTitle = (TextView) dialogView.findViewById(R.id.tvModeApprovalTitle);
                    TextView tvModeApprovalSub = (TextView) dialogView.findViewById(R.id.tvModeApprovalSub);
                    // Chips are styled once from the group's current join mode before any listener
                    // can change holder.joinMode.
                    GroupDetailsDialogFragment.updateChipStyles(holder, btnModeOpen, tvModeOpenTitle, fragment,
                            tvModeOpenSub, btnModeApproval, tvModeApprovalTitle, tvModeApprovalSub);
                    etGroupName.addTextChangedListener(new CounterWatcher(tvNameCounter, (byte) 0));
                    etGroupDesc.addTextChangedListener(new CounterWatcher(tvDescCounter, (byte) 1));
                    btnModeOpen.setOnClickListener(new ModeClickListener2(holder, btnModeOpen, tvModeOpenTitle,
                            fragment, tvModeOpenSub, btnModeApproval, tvModeApprovalTitle, tvModeApprovalSub, (byte) 0));
                    btnModeApproval.setOnClickListener(new ModeClickListener2(holder, btnModeOpen, tvModeOpenTitle,
                            fragment, tvModeOpenSub, btnModeApproval, tvModeApprovalTitle, tvModeApprovalSub, (byte) 1));
                    btnClose.setOnClickListener(new DialogDismissListener(dialog, (byte) 0));
                    btnCreateGroup.setOnClickListener(new DialogActionListener(etGroupName, etGroupDesc, fragment,
                            btnCreateGroup, holder, dialog));
                    dialog.show();
                }
                return;
            }
            case 3: {
                ArrayList members = fragment.members;
                // Usernames are lower-cased with Locale.ROOT so the match does not depend on the
                // device language.
                ArrayList memberNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
                Iterator memberIterator = members.iterator();

                while (memberIterator.hasNext()) {
                    String name = ((GroupMember) memberIterator.next()).getUsername().toLowerCase(Locale.ROOT);
                    memberNames.add(name);
                }

                Set memberSet = CollectionsKt.toSet(memberNames);
                ChatRepository repository = fragment.viewModel;
                // An unset repository throws here before any recent chats are read.
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                ArrayList recentChats = repository.loadRecentChats();
                ArrayList candidates = new ArrayList<>();
                Iterator chatIterator = recentChats.iterator();

                while (chatIterator.hasNext()) {
                    Object item = chatIterator.next();
                    RecentChat chat = (RecentChat) item;
                    if (!chat.isGroupChat()) {
                        String name = chat.getUsername().toLowerCase(Locale.ROOT);
                        // Group chats, people already in the group and the built-in global and AI
                        // chats are never offered as new members.
                        if (!memberSet.contains(name)
                                && !StringsKt.equals(chat.getUsername(), "global", true)
                                && !StringsKt.equals(chat.getUsername(), "ai", true)
                                && !StringsKt.equals(chat.getUsername(), "globalai", true)) {
                            candidates.add(item);
                        }
                    }
                }

                if (candidates.isEmpty()) {
                    Context context = fragment.requireContext();
                    ErrorNotifier.showToast(context, "No additional contacts available to add", ToastType.INFO);
                } else {
                    ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidates, 10));
                    Iterator candidateIterator = candidates.iterator();

                    while (candidateIterator.hasNext()) {
                        RecentChat chat = (RecentChat) candidateIterator.next();
                        String displayName = chat.getBestDisplayName();
                        labels.add(displayName + " (@" + chat.getUsername() + ")");
                    }

                    // Labels keep the same order as candidates, so a checked index in the dialog
                    // maps straight to the candidate at that index.
                    String[] names = (String[]) labels.toArray(new String[0]);
                    boolean[] checked = new boolean[names.length];
                    ArrayList selected = new ArrayList<>();
                    new AlertDialog.Builder(fragment.requireContext())
                            .setTitle("Add Members to Squad")
                            .setMultiChoiceItems((CharSequence[]) names, checked, new ContactCheckListener(candidates, selected))
                            .setPositiveButton("Add (" + selected.size() + ")",
                                    new DialogClickListener(selected, fragment, (byte) 3))
                            .setNegativeButton("Cancel", null)
                            .show();
                }
                return;
            }
            case 4: {
                int groupId = fragment.groupId;
                GroupJoinRequestsDialog dialog = new GroupJoinRequestsDialog();
                Bundle args = new Bundle();
                args.putInt("arg_group_id", groupId);
                dialog.setArguments(args);
                dialog.requestHandler = new DialogAction(fragment, (byte) 0);
                dialog.show(fragment.getChildFragmentManager(), "GroupJoinRequests");
                return;
            }
            default: {
                ArrayList members = fragment.members;
                ChatRepository repository = fragment.viewModel;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }

                String username = repository.getUsername();
                GroupMember ownMember = fragment.selectedMember;
                // With no selected member the user is treated as not the creator.
                boolean isCreator = ownMember != null && ownMember.isGroupCreator();
                ArrayList otherAdmins = new ArrayList<>();
                Iterator adminIterator = members.iterator();

                while (adminIterator.hasNext()) {
                    Object item = adminIterator.next();
                    GroupMember member = (GroupMember) item;
                    if (member.isAdminRole() && !StringsKt.equals(member.getUsername(), username, true)) {
                        otherAdmins.add(item);
                    }
                }

                ArrayList otherMembers = new ArrayList<>();
                Iterator memberIterator = members.iterator();

                while (memberIterator.hasNext()) {
                    Object item = memberIterator.next();
                    if (!StringsKt.equals(((GroupMember) item).getUsername(), username, true)) {
                        otherMembers.add(item);
                    }
                }

                // a creator without another admin has to hand the group over before leaving
                if (isCreator && otherAdmins.isEmpty() && !otherMembers.isEmpty()) {
                    int groupId = fragment.groupId;
                    LeaveGroupDialog dialog = new LeaveGroupDialog();
                    dialog.groupId = groupId;
                    dialog.members = otherMembers;
                    dialog.onSuccess = new DialogAction(fragment, (byte) 1);
                    dialog.show(fragment.getChildFragmentManager(), "LeaveGroupSoleAdmin");
                } else {
                    Context context = fragment.requireContext();
                    GroupDetails details = fragment.groupDetails;
                    String message = "Are you sure you want to leave \""
                            + (details != null ? details.getName() : null)
                            + "\"? You will not receive any more messages.";
                    ErrorNotifier.showConfirmationDialog(context, "Leave Squad?", message, "Leave", "Cancel",
                            R.drawable.ic_close, true, new DialogAction(fragment, (byte) 2));
                }
                return;
            }
        }
    }
}
