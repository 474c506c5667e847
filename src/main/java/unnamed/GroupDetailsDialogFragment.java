/*
 * A bottom sheet that shows one group's details and member list and offers group actions. onCreate
 * takes the group id from the arguments, and onCreateView inflates the binding. onViewCreated then
 * creates the ChatRepository and member adapter, wires each button to a GroupSettingsClickListener
 * code and starts loadGroupDetails in the lifecycle scope. photoPicker is registered in a field
 * initialiser because the result API needs registration before the fragment is created, and a
 * picked image starts an upload coroutine in the same scope. The binding exists only between
 * onCreateView and onDestroyView.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroza.gc365.R;
import com.melroza.gc365.api.GroupDetails;
import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.databinding.DialogGroupDetailsBinding;

import java.util.ArrayList;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref;

public final class GroupDetailsDialogFragment extends BottomSheetDialogFragment {
    public final ArrayList members = new ArrayList<>();
    public int groupId;
    /**
     * Null before onCreateView and after onDestroyView.
     */
    public DialogGroupDetailsBinding binding;
    public ChatRepository viewModel;
    public MixedContentAdapter memberAdapter;

    public GroupDetails groupDetails;
    public GroupMember selectedMember;
    /** Picks the squad's new photo; a picked image is uploaded at once. */
    public final ActivityResultLauncher<String> photoPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        // GetContent hands back null when the user closes the picker without choosing, so nothing
        // is uploaded.
        if (uri != null) {
            // The upload runs in the lifecycle scope, so it is cancelled if the fragment is
            // destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SquadActionContinuationKt.uploadSquadPhoto(this, uri, continuation));
        }
    });

    /**
     * Marks which of the two access chips is chosen. A dialogHolder.element of "open" shows the
     * open chip as selected and the secured chip as unselected, while any other value, null
     * included, does the reverse. The title and description views may be null and are then
     * skipped, but the two chip views must not be null.
     */
    public static final void updateChipStyles(Ref.ObjectRef dialogHolder, View chipOpen, TextView chipOpenTitle, GroupDetailsDialogFragment groupDetailsDialogFragment, TextView chipOpenDesc, View chipSecured, TextView chipSecuredTitle, TextView chipSecuredDesc) {

        if (Intrinsics.areEqual(dialogHolder.element, "open")) {
            chipOpen.setBackgroundResource(R.drawable.bg_calls_chip_selected);
            if (chipOpenTitle != null) {
                chipOpenTitle.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_button_primary_text));
            }
            if (chipOpenDesc != null) {
                chipOpenDesc.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_button_primary_text));
            }
            // The unselected chip gets primary text colour for its title and secondary colour for
            // its description.
            chipSecured.setBackgroundResource(R.drawable.bg_calls_chip_unselected);
            if (chipSecuredTitle != null) {
                chipSecuredTitle.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_text_primary));
            }
            if (chipSecuredDesc != null) {
                chipSecuredDesc.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_text_secondary));
            }
        } else {
            chipSecured.setBackgroundResource(R.drawable.bg_calls_chip_selected);
            if (chipSecuredTitle != null) {
                chipSecuredTitle.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_button_primary_text));
            }
            if (chipSecuredDesc != null) {
                chipSecuredDesc.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_button_primary_text));
            }
            chipOpen.setBackgroundResource(R.drawable.bg_calls_chip_unselected);
            if (chipOpenTitle != null) {
                chipOpenTitle.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_text_primary));
            }
            if (chipOpenDesc != null) {
                chipOpenDesc.setTextColor(ContextCompat.getColor(groupDetailsDialogFragment.requireContext(), R.color.nothing_text_secondary));
            }
        }
    }

    public final void loadGroupDetails() {
        // Each call launches a new coroutine in the lifecycle scope with SquadActionContinuation
        // code 1.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SquadActionContinuation(this, null,(byte)1));
    }

    @Override
    public final int getTheme() {
        // Applies the app's bottom sheet overlay style to the dialog.
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // getInt also returns 0 when the key is missing, so both absent cases give groupId 0.
        groupId = arguments != null ? arguments.getInt("arg_group_id") : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the root to the fragment framework.
        binding = DialogGroupDetailsBinding.inflate(layoutInflater, viewGroup, false);
        DialogGroupDetailsBinding binding=this.binding;
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the binding does not outlive its views.
        binding=null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        ChatRepository viewModel;
        DialogGroupDetailsBinding binding;

        super.onViewCreated(view, bundle);
        // A new repository is built each time the view is created.
        viewModel = new ChatRepository(Objects.requireNonNull(requireContext()));
        this.viewModel =viewModel;

        binding = this.binding;
        binding.getClass();

        // Codes 0 to 5 tell GroupSettingsClickListener which button it serves: close, share link,
        // edit info, add members, join requests banner, leave.
        binding.btnClose.setOnClickListener(new GroupSettingsClickListener(this,(byte)0));
        binding.ivGroupAvatar.setOnClickListener(v -> photoPicker.launch("image/*"));

        // Built with code 0 and attached to the list before the details load starts.
        memberAdapter = new MixedContentAdapter(this,(byte)0);
        binding = this.binding;
        binding.getClass();

        binding.rvGroupMembers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding = this.binding;
        binding.getClass();

        binding.rvGroupMembers.setAdapter(this.memberAdapter);

        // Called only once the list has its layout manager and adapter.
        this.loadGroupDetails();

        binding = this.binding;
        binding.getClass();
        binding.btnShareLink.setOnClickListener(new GroupSettingsClickListener(this,(byte)1));
        binding = this.binding;
        binding.getClass();
        binding.btnEditInfo.setOnClickListener(new GroupSettingsClickListener(this,(byte)2));
        binding = this.binding;
        binding.getClass();
        binding.btnAddMembers.setOnClickListener(new GroupSettingsClickListener(this,(byte)3));
        binding = this.binding;
        binding.getClass();
        binding.layoutJoinRequestsBanner.setOnClickListener(new GroupSettingsClickListener(this,(byte)4));
        binding = this.binding;
        binding.getClass();
        binding.btnLeaveGroup.setOnClickListener(new GroupSettingsClickListener(this,(byte)5));

    }
}
