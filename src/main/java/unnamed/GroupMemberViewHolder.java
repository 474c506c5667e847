/*
 * Builds, from the member shown in the row and the fragment's selectedMember, a role-dependent
 * action list. It then opens it as a dialog whose choice is passed on by label.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.databinding.ItemGroupMemberBinding;

import java.util.ArrayList;

/**
 * Holds a group member row binding and the adapter that created it (its owner is the group dialog).
 */
public final class GroupMemberViewHolder extends RecyclerView.ViewHolder {
    public final MixedContentAdapter adapter;
    public final ItemGroupMemberBinding binding;

    public GroupMemberViewHolder(MixedContentAdapter adapter, ItemGroupMemberBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Opens the squad actions for a member: the creator may promote a member, or edit and demote
     * an admin; removing is always offered. HighlightSaveListener kind 0 runs the chosen label.
     */
    public final void bind(GroupMember member) {
        // The adapter's owner must be a GroupDetailsDialogFragment, or this cast throws.
        GroupDetailsDialogFragment fragment = (GroupDetailsDialogFragment) this.adapter.owner;
        GroupMember ownMember = fragment.selectedMember;
        ArrayList options = new ArrayList();
        // The promote, edit and demote options depend on fragment.selectedMember being the squad
        // creator; a null one counts as not creator.
        if (ownMember != null && ownMember.isGroupCreator()) {
            if (member.isAdminRole()) {
                options.add("Edit Squad Admin");
                options.add("Demote from Squad Admin");
            } else {
                options.add("Promote to Squad Admin");
            }
        }
        // The list order matters because the listener gets the list itself. An admin shown to the
        // creator gives edit, demote, remove; anyone shown to a non-creator gives only remove.
        options.add("Remove from Squad");
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(member.getDisplayName())
                .setItems((CharSequence[]) options.toArray(new String[0]), new HighlightSaveListener(options, fragment, member, (byte) 0))
                .show();
    }
}
