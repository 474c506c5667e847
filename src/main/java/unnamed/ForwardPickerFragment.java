/*
 * Shows recent chats in a bottom sheet, lets the user pick several, and forwards to the picked
 * usernames. onViewCreated builds the repository and adapter, loads recent chats into allChats
 * without the global chat, and wires search, the forward button and a background coroutine. Typing
 * in search calls filterChats, which points the adapter at either allChats or a filtered copy.
 * Tapping rows calls toggleSelection, which keeps selectedChats within a per-user limit and
 * updates the count label and button. forwardMessages checks recipients, disables the button and
 * launches the forward coroutine.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.DialogForwardPickerBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Sheet for picking the chats a message is forwarded to. The global lounge is never offered,
 * and AI chats are left out when {@code excludeAi} is set.
 */
public final class ForwardPickerFragment extends BottomSheetDialogFragment {

  /**
   * May be null, because bit 8 of the constructor's defaults replaces it with null.
   */
  public final Function0 onComplete;
    public DialogForwardPickerBinding binding;
    public final List initialChats;
    public MultiTypeAdapter3 adapter;
    public final ArrayList<RecentChat> allChats;
    /**
     * LinkedHashSet keeps usernames in the order they were picked and ignores a second add of the
     * same name.
     */
    public final LinkedHashSet<String> selectedChats;
    public boolean selectionActive;
    public Job forwardJob;
    public final long chatId;
    public final boolean excludeAi;
    /**
     * Null until onViewCreated, so toggleSelection before the view exists would throw.
     */
    public ChatRepository repository;

  /**
   * Each bit set in {@code defaults} makes the matching argument fall back to its default value.
   */
  public ForwardPickerFragment(long chatId, boolean excludeAi, ArrayList initialChats, Function0 onComplete, int defaults) {
    // Bit values map to arguments in order: 1 chatId, 2 excludeAi, 4 initialChats, 8 onComplete;
    // for example defaults 6 keeps chatId and onComplete but uses false and an empty list.
    this.chatId = (defaults & 1) != 0 ? 0L : chatId;
    this.excludeAi = (defaults & 2) != 0 ? false : excludeAi;
    this.initialChats = (defaults & 4) != 0 ? EmptyList.INSTANCE : initialChats;
    this.onComplete = (defaults & 8) != 0 ? null : onComplete;
    this.selectedChats = new LinkedHashSet<>();
    this.allChats = new ArrayList<>();
  }

  public ForwardPickerFragment() {
    // 15 sets all four default bits, giving chatId 0, excludeAi false, an empty initial list and
    // no callback.
    this(0L, false, null, null, 15);
  }

  /**
   * Shows the chats whose display name, username or full name contains the trimmed query.
   */
  public void filterChats(String query) {
    String filter = StringsKt.trim((CharSequence) query).toString();

    // A blank or whitespace-only query restores the full list instead of filtering.
    if (StringsKt.isBlank(filter)) {
      MultiTypeAdapter3 multiTypeAdapter3 = this.adapter;
      if (multiTypeAdapter3 == null) {
        // Throwing null raises a NullPointerException if this runs before onViewCreated has
        // created the adapter.
        throw null;
      }

      multiTypeAdapter3.items = allChats;
      multiTypeAdapter3.notifyDataSetChanged();
      return;
    }

    ArrayList<RecentChat> matches = new ArrayList<>();
    Iterator<RecentChat> iterator = allChats.iterator();
    while (iterator.hasNext()) {
      RecentChat recentChat = iterator.next();
      boolean isAi = StringsKt.equals(recentChat.getUsername(), "ai", true) || StringsKt.equals(recentChat.getUsername(), "globalai", true);

      if (excludeAi && isAi) {
        continue;
      }
      // Display name and username are checked first; a chat added here skips the full-name check,
      // so it is never added twice. For query "ann", a chat named "Anna" matches here.
      if (StringsKt.contains(recentChat.getBestDisplayName(), filter, true) || StringsKt.contains(recentChat.getUsername(), filter, true)) {
        matches.add(recentChat);
        continue;
      }

      String fullName = recentChat.getFullName();
      // A missing full name is treated as empty, so it cannot match a non-blank filter.
      if (fullName == null) {
        fullName = "";
      }

      if (StringsKt.contains(fullName, filter, true)) {
        matches.add(recentChat);
      }
    }

    ArrayList<RecentChat> remainingChats = new ArrayList<>(matches);

    MultiTypeAdapter3 multiTypeAdapter32 = this.adapter;
    if (multiTypeAdapter32 == null) {
      throw null;
    }

    multiTypeAdapter32.items = remainingChats;
    multiTypeAdapter32.notifyDataSetChanged();
    // After the adapter shows the matches, a coroutine in the lifecycle scope gets the trimmed
    // filter and the same match list.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordJob(this, filter, remainingChats, null, (byte) 8));}

  /**
   * Starts forwarding to the given usernames; AI chats are refused when {@code excludeAi} is set.
   */
  public void forwardMessages(List recipients) {
    // An empty list returns silently, with no toast and the button left enabled.
    if (recipients.isEmpty()) {
      return;
    }
    // One AI username anywhere in the list cancels the whole forward, before the button is
    // disabled.
    if (excludeAi) {
      for (Object recipient : recipients) {
        String username = (String) recipient;
        if (StringsKt.equals(username, "ai", true) || StringsKt.equals(username, "globalai", true)) {
          ErrorNotifier.showToast(requireContext(), "AI Assistant only accepts text messages 🤖", ToastType.WARNING);
          return;
        }
      }
    }

    this.binding.fabForward.setEnabled(false);
    String label;
    // For ["global"] the label is "Global Lounge", for ["bob"] it is "@bob", and for three names
    // it is "3 chats".
    if (recipients.size() == 1) {
      String recipient = (String) CollectionsKt.first(recipients);
      label = StringsKt.equals(recipient, "global", true) ? "Global Lounge" : "@" + recipient;
    } else {
      label = recipients.size() + " chats";
    }

    ErrorNotifier.showToast(requireContext(), "Forwarding to " + label + "...", ToastType.INFO);
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(this, recipients, label, (byte) 10));
  }

  /**
   * Reads the selection limit from prefs on every toggle; a limit of 0 or less means no limit.
   */
  public void toggleSelection(String username) {
    // Removing a chat never checks the limit, so deselecting always works.
    if (selectedChats.contains(username)) {
      selectedChats.remove(username);
    } else {

      // The pref overrides the default of 50 for premium users and 5 otherwise; a non-premium user
      // with 5 selected who picks a sixth gets a warning and the set is unchanged.
      int max = repository.prefs.getInt("forward_chat_limit", repository.isPremium() ? 50 : 5);
      if (max > 0 && selectedChats.size() >= max) {
        ErrorNotifier.showToast(requireContext(), "You can forward to up to " + max + " chats at a time", ToastType.WARNING);
        return;
      }
      selectedChats.add(username);
    }
    selectionActive = !selectedChats.isEmpty();
    int count = selectedChats.size();
    // The limit is read again only for the label: 3 picked with limit 5 shows "3/5 selected", and
    // with limit 0 shows "3 selected".
    int max = repository.prefs.getInt("forward_chat_limit", repository.isPremium() ? 50 : 5);
    if (count > 0) {
      binding.tvSelectedCount.setVisibility(View.VISIBLE);
      binding.tvSelectedCount.setText(max > 0 ? count + "/" + max + " selected" : count + " selected");
      binding.fabForward.setVisibility(View.VISIBLE);
    } else {

      binding.tvSelectedCount.setVisibility(View.GONE);
      binding.fabForward.setVisibility(View.GONE);
    }
    // The whole list is refreshed, not just the toggled row.
    adapter.notifyDataSetChanged();
  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogForwardPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The forward job is cancelled while the view still exists, if one was stored.
        if (forwardJob != null) forwardJob.cancel(null);
        super.onDestroyView();
        // Cleared after super so later binding access fails once the view is gone.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new ChatRepository(Objects.requireNonNull(requireContext()));
        adapter = new MultiTypeAdapter3(this);
        binding.rvForwardRecipients.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvForwardRecipients.setAdapter(adapter);
        ArrayList chats = repository.loadRecentChats();
        allChats.clear();
        ArrayList<RecentChat> visibleChats = new ArrayList<>();
        // The global chat is always dropped, and "ai" or "globalai" only when excludeAi is set,
        // all compared ignoring case.
        for (int index = 0; index < chats.size(); index++) {
            RecentChat chat = (RecentChat) chats.get(index);
            boolean isGlobal = StringsKt.equals(chat.getUsername(), "global", true);
            boolean isAi = StringsKt.equals(chat.getUsername(), "ai", true) || StringsKt.equals(chat.getUsername(), "globalai", true);
            if (!isGlobal && (!excludeAi || !isAi)) {
                visibleChats.add(chat);
            }
        }

        allChats.addAll(visibleChats);
        // The adapter holds the allChats list itself rather than a copy, so a blank search
        // reassigns this same list.
        adapter.items = allChats;
        adapter.notifyDataSetChanged();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 5));
        binding.etSearch.addTextChangedListener(new TaggedTextWatcher(this, (byte) 7));
        binding.fabForward.setOnClickListener(new ClickHandler(this, (byte) 6));
}
}
