/*
 * Bottom sheet for creating a group chat. It loads recent chats from a ChatRepository, keeps the
 * direct chats in allMembers, and shows them through memberAdapter, which the search box narrows
 * by username or display name. A coroutine on the fragment's lifecycle scope then runs
 * ContactsFilter with the current username. Click and text listeners are built from a byte code
 * and route input back into this fragment. The mode field picks which of the two mode buttons
 * updateModeButtons paints as selected. The binding exists only between onCreateView and
 * onDestroyView.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.DialogCreateGroupBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CreateGroupBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so view code must only run while the view
     * exists.
     */
    public DialogCreateGroupBinding binding;
    public ChatRepository repository;
    /**
     * Created in onViewCreated; its items reference is swapped between allMembers and freshly
     * filtered lists.
     */
    public MultiTypeAdapter3 memberAdapter;
    /**
     * Cancelled in onDestroyView when set.
     */
    public Job pendingJob;

    /**
     * "open" shows the open button as selected; any other value shows approval as selected.
     */
    public String mode = "open";
    /**
     * LinkedHashSet keeps insertion order and ignores duplicate adds.
     */
    public final LinkedHashSet selectedMembers = new LinkedHashSet();
    /**
     * Full unfiltered member list; filtering builds new lists, so clearing the search restores it
     * intact.
     */
    public final ArrayList allMembers = new ArrayList();

    @Override
    public int getTheme() {
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }

    public final void filterMembers(String filter) {
        // Trimming and lowercasing with Locale.ROOT makes the match case-insensitive, e.g. " AN "
        // becomes "an" and matches username "Dan" or display name "Anna".
        String lower = StringsKt.trim((CharSequence) filter).toString().toLowerCase(Locale.ROOT);
        MultiTypeAdapter3 adapter = null;
        // A whitespace-only query also lands here and shows every member.
        if (lower.length() == 0) {
            MultiTypeAdapter3 currentAdapter = this.memberAdapter;
            if (currentAdapter == null) {
                // This intrinsic throws, so adapter is non-null past this check.
                Intrinsics.throwUninitializedPropertyAccessException("memberAdapter");
            } else {
                adapter = currentAdapter;
            }
            // The adapter gets the allMembers list itself, not a copy.
            adapter.items = this.allMembers;
            adapter.notifyDataSetChanged();
        } else {
            ArrayList filtered = new ArrayList();
            for (Object obj : this.allMembers) {
                RecentChat recentChat = (RecentChat) obj;
                String lower2 = recentChat.getUsername().toLowerCase(Locale.ROOT);
                // Username is checked first; the display name is only checked when the username
                // misses, and a miss on both skips the chat.
                if (!StringsKt.contains(lower2, lower, false)) {
                    String lower3 = recentChat.getBestDisplayName().toLowerCase(Locale.ROOT);
                    if (!StringsKt.contains(lower3, lower, false)) {
                        continue;
                    }
                }
                filtered.add(obj);
            }
            MultiTypeAdapter3 currentAdapter = this.memberAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberAdapter");
            } else {
                adapter = currentAdapter;
            }
            // Filtering never modifies allMembers.
            adapter.items = filtered;
            adapter.notifyDataSetChanged();
        }
    }

    public final void updateModeButtons() {
        ChatThemes.isDarkMode(requireContext());
        // The selected side gets the selected chip background and primary-button text colors; the
        // other side gets the unselected background with primary and secondary text colors.
        if (Intrinsics.areEqual(this.mode, "open")) {
            this.binding.btnModeOpen.setBackgroundResource(R.drawable.bg_calls_chip_selected);
            this.binding.tvModeOpenTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_button_primary_text));
            this.binding.tvModeOpenSub.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_button_primary_text));
            this.binding.btnModeApproval.setBackgroundResource(R.drawable.bg_calls_chip_unselected);
            this.binding.tvModeApprovalTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_text_primary));
            this.binding.tvModeApprovalSub.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_text_secondary));
            // Returning here keeps the approval branch from overriding the open styling.
            return;
        }
        this.binding.btnModeApproval.setBackgroundResource(R.drawable.bg_calls_chip_selected);
        this.binding.tvModeApprovalTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_button_primary_text));
        this.binding.tvModeApprovalSub.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_button_primary_text));
        this.binding.btnModeOpen.setBackgroundResource(R.drawable.bg_calls_chip_unselected);
        this.binding.tvModeOpenTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_text_primary));
        this.binding.tvModeOpenSub.setTextColor(ContextCompat.getColor(requireContext(), R.color.nothing_text_secondary));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Not attached to the container; the returned root is attached by the fragment framework.
        this.binding = DialogCreateGroupBinding.inflate(
                inflater,
                container,
                false);
        CoordinatorLayout root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Job coroutineJob = this.pendingJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        // Nulled after super so no views are held once the view is destroyed.
        this.binding = null;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new repository is built each time the view is created.
        ChatRepository chatRepository = new ChatRepository(
                (Context) Objects.requireNonNull(requireContext()));
        this.repository = chatRepository;
        // One listener class serves close, the two mode buttons and create, told apart by codes 0
        // to 3.
        this.binding.btnClose.setOnClickListener(new ButtonClickListener(this, (byte) 0));
        // Codes 0, 1 and 2 select the name, description and search handlers.
        this.binding.etGroupName.addTextChangedListener(new TextWatcherAdapter(this, (byte) 0));
        this.binding.etGroupDesc.addTextChangedListener(new TextWatcherAdapter(this, (byte) 1));
        // Paints the initial "open" state before the mode listeners can change it.
        updateModeButtons();
        this.binding.btnModeOpen.setOnClickListener(new ButtonClickListener(this, (byte) 1));
        this.binding.btnModeApproval.setOnClickListener(new ButtonClickListener(this, (byte) 2));
        // Must exist before setAdapter and before any filterMembers call, which throws if it is
        // uninitialized.
        this.memberAdapter = new MultiTypeAdapter3(this);
        this.binding.rvMembersList.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = this.binding.rvMembersList;
        MultiTypeAdapter3 adapter = this.memberAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberAdapter");
            adapter = null;
        }
        recyclerView.setAdapter(adapter);
        ChatRepository chatRepository2 = this.repository;
        if (chatRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            chatRepository2 = null;
        }
        ArrayList loadRecentChats = chatRepository2.loadRecentChats();
        ChatRepository chatRepository3 = this.repository;
        if (chatRepository3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            chatRepository3 = null;
        }
        // The current user's name, used to exclude the user from the member list and passed to
        // ContactsFilter.
        final String username = chatRepository3.getUsername();
        // allMembers is a final field that outlives a recreated view, so clearing prevents
        // duplicate entries.
        this.allMembers.clear();
        // Direct chats only: skip the shared/AI channels, the current user and groups
        ArrayList filtered = new ArrayList();
        for (Object element : loadRecentChats) {
            RecentChat chat = (RecentChat) element;
            // Comparisons ignore case, so "Global" or the user's name in other casing is also
            // excluded.
            if (!StringsKt.equals(chat.getUsername(), "global", true) && !StringsKt.equals(chat.getUsername(), "ai", true) && !StringsKt.equals(chat.getUsername(), "globalai", true) && !StringsKt.equals(chat.getUsername(), username, true) && !chat.isGroupChat()) {
                filtered.add(element);
            }
        }
        this.allMembers.addAll(filtered);
        MultiTypeAdapter3 currentAdapter = this.memberAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberAdapter");
            currentAdapter = null;
        }
        // Shows the unfiltered list right away, before the contact load finishes.
        currentAdapter.items = this.allMembers;
        currentAdapter.notifyDataSetChanged();
        // Launched on lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new ContactsFilter(this, username).loadContacts((kotlin.coroutines.Continuation) continuation));
        // The search listener is added after allMembers is filled, so filtering starts from the
        // loaded list.
        this.binding.etSearchContacts.addTextChangedListener(new TextWatcherAdapter(this, (byte) 2));
        this.binding.btnCreateGroup.setOnClickListener(new ButtonClickListener(this, (byte) 3));
    }
}
