/*
 * Applies a toggle to a batch of selected recent chats, then refreshes the list and reports in a
 * toast. muted is the current state, so every chat moves to the opposite state. Kind 0 writes each
 * username into a shared-preferences string set and launches a RecentChatSync coroutine per chat.
 * Any other kind stores the flag through ChatPinPrefs. The toast uses the count passed in, not the
 * list size.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.SharedPreferences;

import com.melroza.gc365.api.RecentChat;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ErrorNotifier;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChatMuteToggleAction implements Function0 {
    public final List chats;
    public final int count;
    public final ChatListFragment fragment;
    public final boolean muted;
    public final byte kind;

    public ChatMuteToggleAction(boolean muted, List list, ChatListFragment chatListFragment, int count, byte kind) {
        this.kind = kind;
        this.muted = muted;
        this.chats = list;
        this.fragment = chatListFragment;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int count = this.count;
        List list = this.chats;
        boolean current = this.muted;
        switch (kind) {
            case 0:
                boolean mute = !current;
                Iterator it = ((Iterable) list).iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    ChatListFragment chatListFragment = this.fragment;
                    if (hasNext) {
                        RecentChat recentChat = (RecentChat) it.next();
                        Context context = chatListFragment.requireContext();
                        // These getClass() calls only force a NullPointerException when the value
                        // is null.
                        context.getClass();
                        String username = recentChat.getUsername();
                        username.getClass();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("GlobalChatMutePrefs", 0);
                        // The set returned by getStringSet must not be modified, so it is copied
                        // into a new HashSet, with an empty set as fallback.
                        Set stringSet = sharedPreferences.getStringSet("muted_usernames_set", java.util.Collections.EMPTY_SET);
                        Set mutedNames = new HashSet(stringSet != null ? stringSet : java.util.Collections.EMPTY_SET);
                        // Trimming and lower-casing with Locale.ROOT makes "  Alice " and "alice"
                        // one entry regardless of device locale.
                        String trimmed = StringsKt.trim(username).toString();
                        Locale locale = Locale.ROOT;
                        String lowerCase = trimmed.toLowerCase(locale);
                        lowerCase.getClass();
                        // A name is added when currently unmuted and removed when muted; removing
                        // an absent name changes nothing.
                        if (!current) {
                            mutedNames.add(lowerCase);
                        } else {
                            mutedNames.remove(lowerCase);
                        }
                        // apply() updates the in-memory preferences at once, so the next
                        // iteration's read already sees this chat's change.
                        sharedPreferences.edit().putStringSet("muted_usernames_set", mutedNames).apply();
                        LifecycleOwner viewLifecycleOwner = chatListFragment.getViewLifecycleOwner();
                        viewLifecycleOwner.getClass();
                        // Each chat gets its own coroutine in the view lifecycle scope carrying
                        // the new value, and it is cancelled if the view is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RecentChatSync(chatListFragment, recentChat, mute).invoke(cont));
                    } else {
                        chatListFragment.clearSelection();
                        chatListFragment.updateChatList(chatListFragment.getAllChats());
                        Context context = chatListFragment.requireContext();
                        context.getClass();
                        // Example: count 1 and muted false give "Notifications muted for 1 chat
                        // 🔕"; count 3 and muted true give "Notifications unmuted for 3 chats".
                        ErrorNotifier.showToast(context, current ? "Notifications unmuted for " + count + " " + (count != 1 ? "chats" : "chat") : "Notifications muted for " + count + " " + (count != 1 ? "chats" : "chat") + " 🔕", ToastType.INFO);
                        return unit;
                    }
                }
            default:
                boolean pin = !current;
                Iterator it2 = ((Iterable) list).iterator();
                while (true) {
                    boolean hasNext2 = it2.hasNext();
                    ChatListFragment chatListFragment2 = this.fragment;
                    if (hasNext2) {
                        RecentChat recentChat2 = (RecentChat) it2.next();
                        Context context = chatListFragment2.requireContext();
                        context.getClass();
                        // Here the raw username is passed on, without the trimming or lower-casing
                        // done on the kind 0 path.
                        ChatPinPrefs.setPinned(context, recentChat2.getUsername(), pin);
                    } else {
                        chatListFragment2.clearSelection();
                        chatListFragment2.updateChatList(chatListFragment2.getAllChats());
                        Context context = chatListFragment2.requireContext();
                        context.getClass();
                        // Example: count 2 and muted false give "2 chats pinned 📌".
                        ErrorNotifier.showToast(context, current ? count + " " + (count != 1 ? "chats" : "chat") + " unpinned" : count + " " + (count != 1 ? "chats" : "chat") + " pinned 📌", ToastType.SUCCESS);
                        return unit;
                    }
                }
        }
    }
}
