/*
 * Bottom sheet for leaving a group as its sole admin: the user picks a successor from members and
 * verifies by password or by one-time code. onViewCreated turns each member into a spinner label
 * and creates a ChatRepository. It also wires five LeaveGroupClickListener instances, modes 0 to
 * 4, to close, the two method tabs, the code request and the confirm button. The authMethod field
 * is the state shared between those listeners and updateAuthMethodTabs, which redraws the tabs
 * from it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melroza.gc365.R;
import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.databinding.DialogLeaveGroupSoleAdminBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LeaveGroupDialog extends BottomSheetDialogFragment {

  /**
   * Set only between onCreateView and onDestroyView and null at other times; each
   * binding.getClass() below throws NullPointerException in that case.
   */
  public DialogLeaveGroupSoleAdminBinding binding;
  public ChatRepository repository;
  public int groupId;
  /** Run after ownership was transferred and the group was left. */
  public Function0<Unit> onSuccess;

  /**
   * Read once in onViewCreated. Replacing the list afterwards does not change the spinner, whose
   * labels are held in a separate list.
   */
  public List<GroupMember> members = CollectionsKt.emptyList();
  public int selectedSuccessorIndex;
  /**
   * Only the exact value "password" selects the password tab; any other value shows the code
   * input.
   */
  public String authMethod = "password";

  // Highlights the chosen verification method and shows only its input.
  public final void updateAuthMethodTabs() {
    // Both branches set the same four tab properties and two visibilities, mirrored, so one tab
    // looks selected and one input is visible.
    if (Intrinsics.areEqual(this.authMethod, "password")) {
      this.binding.getClass();
      this.binding
          .btnMethodPassword
          .setBackgroundResource(R.drawable.bg_calls_chip_selected);
      this.binding.getClass();
      this.binding
          .btnMethodPassword
          .setTextColor(
              ContextCompat.getColor(
                  this.requireContext(), R.color.nothing_button_primary_text));
      this.binding.getClass();
      this.binding
          .btnMethodOtp
          .setBackgroundResource(R.drawable.bg_calls_chip_unselected);
      this.binding.getClass();
      this.binding
          .btnMethodOtp
          .setTextColor(
              ContextCompat.getColor(
                  this.requireContext(), R.color.nothing_text_primary));
      this.binding.getClass();
      this.binding.layoutPasswordInput.setVisibility(View.VISIBLE);
      this.binding.getClass();
      this.binding.layoutOtpInput.setVisibility(View.GONE);
    } else {
      this.binding.getClass();
      this.binding
          .btnMethodOtp
          .setBackgroundResource(R.drawable.bg_calls_chip_selected);
      this.binding.getClass();
      this.binding
          .btnMethodOtp
          .setTextColor(
              ContextCompat.getColor(
                  this.requireContext(), R.color.nothing_button_primary_text));
      this.binding.getClass();
      this.binding
          .btnMethodPassword
          .setBackgroundResource(R.drawable.bg_calls_chip_unselected);
      this.binding.getClass();
      this.binding
          .btnMethodPassword
          .setTextColor(
              ContextCompat.getColor(
                  this.requireContext(), R.color.nothing_text_primary));
      this.binding.getClass();
      this.binding.layoutPasswordInput.setVisibility(View.GONE);
      this.binding.getClass();
      this.binding.layoutOtpInput.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final int getTheme() {
    return R.style.ThemeOverlay_App_BottomSheetDialog;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
    inflater.getClass();
    DialogLeaveGroupSoleAdminBinding inflated =
        DialogLeaveGroupSoleAdminBinding.inflate(
            inflater, container, false);
    this.binding = inflated;
    this.binding.getClass();
    View root = inflated.getRoot();
    root.getClass();
    return root;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropped so that the fragment does not keep the destroyed views.
    this.binding = null;
  }

  @Override
  public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
    view.getClass();
    super.onViewCreated(view, savedInstanceState);
    // A new repository is made every time the view is created, using the context required at that
    // point.
    this.repository = new ChatRepository(Objects.requireNonNull(this.requireContext()));
    this.binding.getClass();
    this.binding.btnClose.setOnClickListener(new LeaveGroupClickListener(this, (byte) 0));
    Iterable memberItems = (Iterable) this.members;
    Collection labels =
        new ArrayList(CollectionsKt.collectionSizeOrDefault(memberItems, 10));
    Iterator iterator = memberItems.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      GroupMember member = (GroupMember) item;
      String label =
          member.getDisplayName() + " (@" + member.getUsername() + ")";
      labels.add(label);
    }
    ArrayAdapter adapter =
        new ArrayAdapter(
            this.requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            (List) labels
            );
    this.binding.getClass();
    this.binding.spinnerSuccessor.setAdapter(adapter);
    // Runs once so the first draw matches the default authMethod before any tab is clicked.
    this.updateAuthMethodTabs();
    this.binding.getClass();
    this.binding.btnMethodPassword.setOnClickListener(new LeaveGroupClickListener(this, (byte) 1));
    this.binding.getClass();
    this.binding.btnMethodOtp.setOnClickListener(new LeaveGroupClickListener(this, (byte) 2));
    this.binding.getClass();
    this.binding.btnRequestOtp.setOnClickListener(new LeaveGroupClickListener(this, (byte) 3));
    this.binding.getClass();
    this.binding.btnConfirmLeave.setOnClickListener(new LeaveGroupClickListener(this, (byte) 4));
  }
}
