/*
 * Serves many search and input fields with one TextWatcher: the kind byte, fixed at construction,
 * decides which type the untyped target is cast to and how the screen reacts. onTextChanged does
 * most of the live work: it filters calls, searches inside a chat, searches the chat list with a
 * background sync, searches stickers in two pickers, relaunches the forward and share searches,
 * fades the pulse reply send button, filters viewers and sizes the pulse composer text.
 * afterTextChanged updates the country filter, the mood character counter, the music search and
 * the audience filter. beforeTextChanged does nothing for any kind. A target that does not match
 * its kind fails with a ClassCastException when the text changes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.databinding.ActivityTextPulseComposerBinding;
import com.melroza.gc365.databinding.BottomSheetMoodStatusBinding;
import com.melroza.gc365.databinding.BottomSheetPulseViewersBinding;
import com.melroza.gc365.databinding.DialogEmojiPickerBinding;
import com.melroza.gc365.databinding.LayoutPulseReplyBarBinding;
import com.melroza.gc365.databinding.ViewEmojiKeyboardPanelBinding;
import com.melroza.gc365.stickers.StickerItem;
import com.melroza.gc365.stickers.StickerManager;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.ShareTargetActivity;
import com.melroza.gc365.ui.activities.TextPulseComposerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class TaggedTextWatcher implements TextWatcher {
    // Selects which kind of target this watcher serves and how it reacts.
    public final byte kind;
    /**
     * The object the kind acts on. Kind 10 expects a LayoutPulseReplyBarBinding; the other handled
     * kinds expect a fragment, sheet, activity or controller.
     */
    public final Object target;

    /** The pending debounced search of the forward picker (kind 7); each edit replaces it. */
    public Job searchJob;

    /**
     * Kind and target must agree, because neither is checked here; a mismatch only shows up as a
     * cast failure on the first edit.
     */
    public TaggedTextWatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void beforePanelTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeChatSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeChatListSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeCountrySearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeEmojiPanelSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeEmojiPickerSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforePulseSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeMoodStatusChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeMusicSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void afterPanelTextChanged(Editable editable) {
    }

    private final void afterChatSearchChanged(Editable editable) {
    }

    private final void afterChatListSearchChanged(Editable editable) {
    }

    private final void afterEmojiPanelSearchChanged(Editable editable) {
    }

    private final void afterEmojiPickerSearchChanged(Editable editable) {
    }

    private final void afterPulseSearchChanged(Editable editable) {
    }

    private final void afterPulseReplyChanged(Editable editable) {
    }

    private final void afterViewerSearchChanged(Editable editable) {
    }

    private final void afterSearchViewQueryChanged(Editable editable) {
    }

    private final void afterMaterialSearchChanged(Editable editable) {
    }

    private final void afterShareSearchChanged(Editable editable) {
    }

    private final void afterComposerTextChanged(Editable editable) {
    }

    private final void beforePulseReplyChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeViewerSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeSearchViewQueryChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeMaterialSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeShareSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeInputLayoutTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeComposerTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeOtherTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void onCountrySearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void onTimedTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void onMoodStatusChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void onMusicSearchChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void onInputLayoutTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    private final void onOtherTextChanged(int start, int before, int count, CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        byte kindValue = kind;
        int zero = 0;
        String text = "";
        String value = null;
        Object target = this.target;
        switch (kindValue) {
            case 0:
            case 1:
            case 2:
                return;
            // Country picker filter. The query is trimmed and lower-cased with Locale.ROOT. Each
            // country is kept if its lower-cased name or code contains the query. For example, "
            // US " becomes "us", which keeps "Australia" by its name and any country whose code is
            // "US" by its code.
            case 3: {
                CountryFilterSheet sheet = (CountryFilterSheet) target;
                CountryFilterSheet services = sheet;
                ArrayList filteredCountries = sheet.filteredCountries;
                String raw;
                if (editable != null) {
                    raw = editable.toString();
                } else {
                    raw = null;
                }
                String query = StringsKt.trim(raw != null ? raw : text).toString().toLowerCase(Locale.ROOT);
                query.getClass();
                // The same filteredCountries list is cleared and refilled rather than replaced, so
                // whatever already refers to that list sees the new contents.
                filteredCountries.clear();
                // An empty or all-whitespace query restores the full country list instead of
                // filtering.
                if (query.length() == 0) {
                    filteredCountries.addAll((Collection) (List) services.getCountries());
                } else {
                    Iterable countries = (Iterable) (List) services.getCountries();
                    ArrayList matches = new ArrayList<>();
                    for (Object raw2 : countries) {
                        Object element;
                        Object item = element = raw2;
                        CountryItem country = (CountryItem) element;
                        String name = country.name;
                        Locale locale = Locale.ROOT;
                        String lowerName = name.toLowerCase(locale);
                        lowerName.getClass();
                        // The name is checked first. The code is tried only when the name does not
                        // match, and a country with a null code can match by name only.
                        if (!StringsKt.contains(lowerName, query, false)) {
                            String code = country.code;
                            if (code == null) {
                                continue;
                            }
                            String lowerCode = code.toLowerCase(locale);
                            lowerCode.getClass();
                            if (!StringsKt.contains(lowerCode, query, false)) {
                                continue;
                            }
                        }
                        matches.add(item);
                    }
                    filteredCountries.addAll(matches);
                }
                RecyclerView.Adapter adapter = sheet.adapter;
                // adapter is a lateinit property; if the watcher fires before the sheet assigns
                // it, an UninitializedPropertyAccessException is thrown.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A full refresh is needed because the list's contents may have changed anywhere,
                // not just at one position.
                adapter.notifyDataSetChanged();
                return;
            }
            // Kinds 4, 5 and 6 leave the switch and end the method; kinds 4 and 5 do their work in
            // onTextChanged.
            case 4:
            case 5:
                break;
            case 6:
                break;
            // Mood status counter. It counts the untrimmed length and shows it with at least two
            // digits against a limit of 50, e.g. 7 characters show "07 / 50". A length over 99
            // prints all its digits, e.g. "123 / 50".
            case 8: {
                int textLength = editable != null ? editable.length() : zero;
                BottomSheetMoodStatusBinding binding = ((MoodStatusSheet) target).binding;
                // getClass() on a null binding throws a NullPointerException here, before the
                // counter is touched.
                binding.getClass();
                binding.tvCharCounter.setText(String.format("%02d / 50",
                        Arrays.copyOf(new Object[]{Integer.valueOf(textLength)}, 1)));
            }
                // fallthrough
            case 7:
                return;
            // Music picker search. The trimmed text is stored on the sheet, or empty text when the
            // editable is null.
            case 9: {
                MusicPickerSheet sheet = (MusicPickerSheet) target;
                if (editable != null) {
                    String raw = editable.toString();
                    if (raw != null) {
                        value = StringsKt.trim(raw).toString();
                    }
                }
                // searchQuery is assigned before filterTracks runs, so any read of it during
                // filtering sees the new text.
                sheet.searchQuery = value != null ? value : text;
                sheet.filterTracks();
                return;
            }
            // These kinds have nothing to do after a change; kinds 10, 11, 14 and 16 react in
            // onTextChanged instead.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
                return;
            // Kind 15 and every byte value not listed above land here and are treated as an
            // AudienceSheetFragment. The text is passed untrimmed, and a null editable is passed
            // as empty text.
            default: {
                AudienceSheetFragment sheet = (AudienceSheetFragment) target;
                if (editable != null) {
                    value = editable.toString();
                }
                sheet.filterUsers(value != null ? value : text);
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        byte kindValue = kind;
        String text = "";
        String value = null;
        int goneVisibility = 8;
        // Reused as a flag in kinds 2 and 10 (1 means set) and as the text length in kind 16.
        int emptyFlag = 0;
        Object target = this.target;
        switch (kindValue) {
            // The calls screen applies its filter from its own state; the text passed in is not
            // used here.
            case 0:
                ((CallsFragment) target).applyFilter();
                return;
            // In-chat search. An empty trimmed query clears the results. Otherwise the list
            // positions of messages whose text or file name contains the query, ignoring case, are
            // stored in pendingMessages.
            case 1: {
                String raw;
                String trimmed;
                if (sequence != null && (raw = sequence.toString()) != null) {
                    trimmed = StringsKt.trim(raw).toString();
                } else {
                    trimmed = null;
                }
                if (trimmed != null) {
                    text = trimmed;
                }
                ChatActivity activity = (ChatActivity) target;
                // Whitespace-only input counts as empty after the trim. The stored matches are
                // reset, currentSearchIndex goes to -1, and the counter and both step buttons are
                // hidden.
                if (text.length() < 1) {
                    activity.pendingMessages = CollectionsKt.emptyList();
                    activity.currentSearchIndex = -1;
                    // binding is lateinit and is read again before each use; each read throws
                    // UninitializedPropertyAccessException if the activity has not assigned it
                    // yet.
                    ActivityChatBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvSearchCount.setVisibility(8);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnSearchPrev.setVisibility(8);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnSearchNext.setVisibility(8);
                    return;
                }
                // The search scans the adapter's current list, so only messages already submitted
                // to the adapter can match.
                ListAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List items = adapter.getCurrentList();
                items.getClass();
                ArrayList list = new ArrayList<>();
                int size = ((Collection) items).size();
                // The loop walks by index because the stored results are adapter positions, not
                // message objects.
                for (int index = 0; index < size; index++) {
                    ChatMessage message = (ChatMessage) items.get(index);
                    String message1 = message.getMessage();
                    String fileName = message.getFileName();
                    // Blank message texts and blank file names are skipped. Either field matching,
                    // with case ignored, is enough to record the position.
                    if ((message1 != null && !StringsKt.isBlank(message1) && StringsKt.contains(message1, text, true)) || (fileName != null && !StringsKt.isBlank(fileName) && StringsKt.contains(fileName, text, true))) {
                        list.add(Integer.valueOf(index));
                    }
                }
                activity.pendingMessages = list;
                boolean empty = list.isEmpty();
                ActivityChatBinding binding = activity.binding;
                if (!empty) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvSearchCount.setVisibility(0);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnSearchPrev.setVisibility(0);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnSearchNext.setVisibility(0);
                    // Matching starts at the last hit. For example, matches at positions [2, 5, 9]
                    // set currentSearchIndex to 2, the last entry, and that index is passed to
                    // scrollToSearchResult.
                    activity.scrollToSearchResult(activity.currentSearchIndex = list.size() - 1);
                    return;
                }
                // No match: the counter stays visible and shows "0/0", the step buttons are
                // hidden, and the index is reset to -1.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvSearchCount.setVisibility(0);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvSearchCount.setText("0/0");
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.btnSearchPrev.setVisibility(8);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.btnSearchNext.setVisibility(8);
                activity.currentSearchIndex = -1;
                return;
            }
            // Chat list search. It filters the loaded chats locally at once, then replaces any
            // running sync job with a new ChatSearchCoroutine given both the local matches and the
            // query.
            case 2: {
                ChatListFragment fragment = (ChatListFragment) target;
                String raw;
                if (sequence != null) {
                    raw = sequence.toString();
                } else {
                    raw = null;
                }
                if (raw == null) {
                    raw = "";
                }
                // The clear button follows the raw, untrimmed text, so typing only spaces still
                // shows it.
                fragment.getBinding().btnClearSearch.setVisibility(raw.length() > 0 ? 0 : 8);
                String query = StringsKt.trim(raw).toString();
                // One leading "@" is removed after trimming, then the rest is trimmed again and
                // lower-cased. For example, "  @Ana " gives query "@Ana" and lowerQuery "ana".
                String lowerQuery = StringsKt.trim(StringsKt.removePrefix(query, "@")).toString().toLowerCase(Locale.ROOT);
                lowerQuery.getClass();
                // An empty lowerQuery, which includes input of just "@", stops any running sync
                // and shows all chats again.
                if (lowerQuery.length() == 0) {
                    Job syncJob = fragment.getSyncJob();
                    if (syncJob != null) {
                        syncJob.cancel(null);
                    }
                    fragment.updateChatList(fragment.getAllChats());
                    return;
                }
                // A chat matches when its username, full name or last message contains the query.
                // All are lower-cased with Locale.ROOT, and a null full name or last message
                // counts as empty text.
                Iterable allChats = (Iterable) fragment.getAllChats();
                ArrayList matches = new ArrayList<>();
                for (Object raw2 : allChats) {
                    Object element;
                    Object item = element = raw2;
                    RecentChat chat = (RecentChat) element;
                    String username = chat.getUsername();
                    Locale locale = Locale.ROOT;
                    // Only the username is lower-cased without a null check, so a null username
                    // would throw here.
                    String lowerUsername = username.toLowerCase(locale);
                    lowerUsername.getClass();
                    String fullName = chat.getFullName();
                    String lowerFullName;
                    if (fullName != null) {
                        lowerFullName = fullName.toLowerCase(locale);
                        lowerFullName.getClass();
                    } else {
                        lowerFullName = null;
                    }
                    if (lowerFullName == null) {
                        lowerFullName = "";
                    }
                    String lastMessage = chat.getLastMessage();
                    String lowerLastMessage;
                    if (lastMessage != null) {
                        lowerLastMessage = lastMessage.toLowerCase(locale);
                        lowerLastMessage.getClass();
                    } else {
                        lowerLastMessage = null;
                    }
                    if (lowerLastMessage == null) {
                        lowerLastMessage = "";
                    }
                    if (StringsKt.contains(lowerUsername, lowerQuery, false) || StringsKt.contains(lowerFullName, lowerQuery, false) || StringsKt.contains(lowerLastMessage, lowerQuery, false)) {
                        matches.add(item);
                    }
                }
                // The matches are recorded as the displayed chats and submitted to the adapter, so
                // the two stay the same list.
                fragment.setDisplayedChats(matches);
                ListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.submitList(matches);
                // When nothing matches locally, the empty layout shows a searching state with the
                // original query while the sync coroutine runs.
                if (matches.isEmpty()) {
                    // The flag is set only when the empty layout was not already visible. This way
                    // the entrance and shake animations play once, not on every further keystroke
                    // with no results.
                    if (fragment.getBinding().layoutEmpty.getVisibility() != 0) {
                        emptyFlag = 1;
                    }
                    fragment.getBinding().layoutEmpty.setVisibility(0);
                    fragment.getBinding().rvChats.setVisibility(8);
                    fragment.getBinding().tvEmptyIcon.setText("🔍");
                    fragment.getBinding().tvEmptyTitle.setText("Searching...");
                    fragment.getBinding().tvEmptySubtitle.setText("Looking up \"" + query + "\" across GlobalChat 365...");
                    if (emptyFlag != 0) {
                        LinearLayout layoutEmpty = fragment.getBinding().layoutEmpty;
                        layoutEmpty.getClass();
                        AppLockManager.playEntranceAnimation(layoutEmpty);
                        FrameLayout layoutEmptyIconContainer = fragment.getBinding().layoutEmptyIconContainer;
                        layoutEmptyIconContainer.getClass();
                        AppLockManager.startShakeAnimation(layoutEmptyIconContainer);
                    }
                } else {
                    fragment.getBinding().layoutEmpty.setVisibility(8);
                    fragment.getBinding().rvChats.setVisibility(0);
                }
                // Cancelling before relaunching keeps at most one sync job per fragment, so a
                // slower earlier query cannot finish after a newer one.
                Job syncJob = fragment.getSyncJob();
                if (syncJob != null) {
                    syncJob.cancel(null);
                }
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                // The job runs in the view lifecycle's scope, so it is cancelled when the
                // fragment's view is destroyed.
                fragment.setSyncJob(BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatSearchCoroutine(fragment, lowerQuery, matches, query, null)));
                return;
            }
            case 3:
                return;
            // Sticker search in the emoji keyboard panel. Non-empty trimmed text replaces the grid
            // with the search results; empty text shows the selected category again.
            case 4: {
                EmojiPanelController controller = (EmojiPanelController) target;
                ViewEmojiKeyboardPanelBinding binding = controller.binding;
                if (sequence != null) {
                    String raw = sequence.toString();
                    // If the sequence is null, text keeps its initial empty value, which leads to
                    // the category branch below.
                    if (raw != null && (text = StringsKt.trim(raw).toString()) == null) {
                        text = "";
                    }
                }
                // The clear button follows the trimmed text, so whitespace alone keeps it hidden.
                binding.btnClearSearch.setVisibility(text.length() > 0 ? 0 : 8);
                if (text.length() > 0) {
                    StickerManager stickerManager = controller.stickerManager;
                    if (stickerManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                        throw null;
                    }
                    // stickerManager and stickerGridAdapter are lateinit; searching before either
                    // is assigned throws UninitializedPropertyAccessException.
                    List<StickerItem> list = stickerManager.searchStickers(text);
                    MultiTypeAdapter2 stickerGridAdapter = controller.stickerGridAdapter;
                    if (stickerGridAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerGridAdapter");
                        throw null;
                    }
                    list.getClass();
                    // The adapter's item list is cast to ArrayList and edited in place; a list of
                    // any other type would throw a ClassCastException here.
                    ArrayList items = (ArrayList) stickerGridAdapter.itemList;
                    items.clear();
                    items.addAll((Collection) list);
                    stickerGridAdapter.notifyDataSetChanged();
                    // An empty result shows the no-stickers message with the query; any result
                    // hides that message.
                    if (list.isEmpty()) {
                        binding.layoutEmptyStickers.setVisibility(0);
                        binding.tvEmptyStickerMessage.setText("No stickers found for \"" + text + "\"");
                        return;
                    }
                    binding.layoutEmptyStickers.setVisibility(8);
                    return;
                }
                // Clearing the search puts back the grid of the category already selected, instead
                // of leaving the last search results.
                controller.setCategory(controller.selectedCategory);
                return;
            }
            // Same flow as kind 4, for the emoji picker sheet.
            case 5: {
                EmojiPickerSheet sheet = (EmojiPickerSheet) target;
                if (sequence != null) {
                    String raw = sequence.toString();
                    if (raw != null && (text = StringsKt.trim(raw).toString()) == null) {
                        text = "";
                    }
                }
                DialogEmojiPickerBinding binding = sheet.binding;
                // The binding is checked for null each time it is read. A null binding, for
                // example after the sheet's view is gone, throws a NullPointerException here.
                binding.getClass();
                binding.btnClearSearch.setVisibility(text.length() > 0 ? 0 : 8);
                if (text.length() > 0) {
                    StickerManager stickerManager = sheet.stickerManager;
                    if (stickerManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerManager");
                        throw null;
                    }
                    List<StickerItem> list = stickerManager.searchStickers(text);
                    MultiTypeAdapter2 stickerGridAdapter = sheet.stickerGridAdapter;
                    if (stickerGridAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerGridAdapter");
                        throw null;
                    }
                    list.getClass();
                    ArrayList items = (ArrayList) stickerGridAdapter.itemList;
                    items.clear();
                    items.addAll((Collection) list);
                    stickerGridAdapter.notifyDataSetChanged();
                    boolean empty = list.isEmpty();
                    binding = sheet.binding;
                    if (empty) {
                        binding.getClass();
                        binding.layoutEmptyStickers.setVisibility(0);
                        binding = sheet.binding;
                        binding.getClass();
                        binding.tvEmptyStickerMessage.setText("No stickers found for \"" + text + "\"");
                        return;
                    }
                    binding.getClass();
                    binding.layoutEmptyStickers.setVisibility(8);
                    return;
                }
                // An empty query puts back the selected category's stickers.
                sheet.setCategory(sheet.selectedCategory);
                return;
            }
            case 6:
                return;
            // Forward picker search. The raw text, untrimmed, is handed to a new coroutine, and a
            // null sequence is passed as empty text.
            case 7: {
                ForwardPickerFragment host = (ForwardPickerFragment) target;
                String raw;
                if (sequence != null) {
                    raw = sequence.toString();
                } else {
                    raw = null;
                }
                if (raw == null) {
                    raw = "";
                }
                // Each edit cancels the previous search before starting a new one, so only the
                // latest query's job is left running.
                Job previousJob = this.searchJob;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                // The job is stored in this watcher's own field. It runs in the host's lifecycle
                // scope, so it is also cancelled when the host is destroyed.
                this.searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(host, raw, null, (byte) 8));
                return;
            }
            case 8:
            case 9:
                return;
            // Pulse reply bar. The target is the binding itself, and the send button is faded in
            // or out as the text becomes non-blank or blank.
            case 10: {
                LayoutPulseReplyBarBinding binding = (LayoutPulseReplyBarBinding) target;
                // A null or whitespace-only sequence counts as empty.
                if (sequence == null || StringsKt.isBlank(sequence)) {
                    emptyFlag = 1;
                }
                // The fade-in starts only when the button is not yet visible, so typing more
                // characters does not restart it. The alpha is set to 0 first so the 150 ms fade
                // starts from fully transparent.
                if (emptyFlag == 0 && binding.btnSendPulseReply.getVisibility() != 0) {
                    binding.btnSendPulseReply.setVisibility(0);
                    binding.btnSendPulseReply.setAlpha(0.0f);
                    binding.btnSendPulseReply.animate().alpha(1.0f).setDuration(150L).start();
                    return;
                }
                // The button fades out over 150 ms and stays visible until the end action runs.
                // Any other pairing of text state and visibility needs no change.
                if (emptyFlag != 0 && binding.btnSendPulseReply.getVisibility() == 0) {
                    binding.btnSendPulseReply.animate().alpha(0.0f).setDuration(150L).withEndAction(new AvatarUpdateTask(binding, (byte) 8)).start();
                    return;
                }
                return;
            }
            // Pulse viewers sheet. The query is trimmed and lower-cased with Locale.ROOT before
            // filtering, e.g. " Bob" becomes "bob".
            case 11: {
                ViewersBottomSheet sheet = (ViewersBottomSheet) target;
                if (sequence != null) {
                    value = sequence.toString();
                }
                String lowerQuery = StringsKt.trim(value != null ? value : text).toString().toLowerCase(Locale.ROOT);
                lowerQuery.getClass();
                BottomSheetPulseViewersBinding binding = sheet.binding;
                binding.getClass();
                // The clear button is shown only for a non-empty query; goneVisibility holds the
                // value 8 used to hide it.
                binding.btnClearViewerSearch.setVisibility(lowerQuery.length() > 0 ? 0 : goneVisibility);
                sheet.filterViewers(lowerQuery);
                return;
            }
            // Share target search. It follows the same cancel-then-relaunch pattern as kind 7, but
            // the job is stored on the activity's destroyable field.
            case 14: {
                ShareTargetActivity activity = (ShareTargetActivity) target;
                String raw;
                if (sequence != null) {
                    raw = sequence.toString();
                } else {
                    raw = null;
                }
                if (raw == null) {
                    raw = "";
                }
                Job destroyable = activity.destroyable;
                if (destroyable != null) {
                    destroyable.cancel(null);
                }
                // Launched in the activity's lifecycle scope, with the untrimmed text, or empty
                // text when the sequence is null.
                activity.destroyable = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionCoroutine(activity, raw, null, (byte) 24));
                return;
            }
            case 15:
                return;
            // Text pulse composer. It shows the untrimmed length against 400 and shrinks the text
            // as it grows.
            case 16: {
                TextPulseComposerActivity activity = (TextPulseComposerActivity) target;
                if (sequence != null) {
                    emptyFlag = sequence.length();
                }
                ActivityTextPulseComposerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvCharCounter.setText(emptyFlag + "/400");
                List fontOptions = ThemeStyles.fontOptions;
                // The size steps down at fixed lengths: up to 60 characters gives 28, up to 150
                // gives 22, up to 280 gives 18, and anything longer gives 15. For example, 200
                // characters give the counter "200/400" and a size of 18.
                float textSize = emptyFlag <= 60 ? 28.0f : emptyFlag <= 150 ? 22.0f : emptyFlag <= 280 ? 18.0f : 15.0f;
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // setTextSize with a single float uses scaled pixels. applyFont runs after the
                // size is set.
                binding.etTextPulse.setTextSize(textSize);
                activity.applyFont();
                return;
            }
            // Kinds 12 and 13, and any value not listed, do nothing on a text change.
            default:
                return;
        }
    }
}
