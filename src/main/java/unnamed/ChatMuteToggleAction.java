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

/**
 * Kind 0 toggles notification muting and any other kind toggles pinning for every chat in the
 * list. count is only used in the toast text.
 */
public final class ChatMuteToggleAction implements Function0 {
    public final List chats;
    public final int count;
    public final ChatListFragment fragment;
    public final boolean muted;
    public final byte kind;

    public ChatMuteToggleAction(boolean z, List list, ChatListFragment chatListFragment, int i, byte b) {
        this.kind = b;
        this.muted = z;
        this.chats = list;
        this.fragment = chatListFragment;
        this.count = i;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int z = this.count;
        List list = this.chats;
        boolean z2 = this.muted;
        switch (b) {
            case 0:
                // muted is the current state, so the sync coroutine receives its inverse.
                boolean z3 = !z2;
                Iterator it = ((Iterable) list).iterator();
                while (true) {
                    boolean zHasNext = it.hasNext();
                    ChatListFragment chatListFragment = this.fragment;
                    if (zHasNext) {
                        RecentChat recentChat = (RecentChat) it.next();
                        Context contextRequireContext = chatListFragment.requireContext();
                        contextRequireContext.getClass();
                        String username = recentChat.getUsername();
                        username.getClass();
                        SharedPreferences sharedPreferences = contextRequireContext.getSharedPreferences("GlobalChatMutePrefs", 0);
                        Set stringSet = sharedPreferences.getStringSet("muted_usernames_set", java.util.Collections.EMPTY_SET);
                        // Copied because the set returned by getStringSet must not be modified in
                        // place.
                        Set setS1 = new HashSet(stringSet != null ? stringSet : java.util.Collections.EMPTY_SET);
                        String strH = StringsKt.trim(username).toString();
                        Locale locale = Locale.ROOT;
                        // Names are stored trimmed and lowercased in Locale.ROOT, so matching
                        // ignores case and outer spaces whatever the device locale.
                        String lowerCase = strH.toLowerCase(locale);
                        lowerCase.getClass();
                        // Not muted adds the name; muted removes it.
                        if (!z2) {
                            setS1.add(lowerCase);
                        } else {
                            setS1.remove(lowerCase);
                        }
                        // Written once per chat. Each pass rereads the preference, so earlier
                        // changes in the loop are kept.
                        sharedPreferences.edit().putStringSet("muted_usernames_set", setS1).apply();
                        LifecycleOwner viewLifecycleOwner = chatListFragment.getViewLifecycleOwner();
                        viewLifecycleOwner.getClass();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RecentChatSync(chatListFragment, recentChat, z3).invoke(cont));
                    } else {
                        // After the loop, the selection is cleared and the list redrawn before the
                        // summary toast.
                        chatListFragment.clearSelection();
                        chatListFragment.updateChatList(chatListFragment.getAllChats());
                        Context contextRequireContext2 = chatListFragment.requireContext();
                        contextRequireContext2.getClass();
                        // A count of 1 gives "chat" and any other count gives "chats", e.g. 3
                        // gives "Notifications muted for 3 chats 🔕".
                        ErrorNotifier.showToast(contextRequireContext2, z2 ? "Notifications unmuted for " + z + " " + (z != 1 ? "chats" : "chat") : "Notifications muted for " + z + " " + (z != 1 ? "chats" : "chat") + " 🔕", ToastType.INFO);
                        return unit;
                    }
                }
            default:
                boolean z4 = !z2;
                Iterator it2 = ((Iterable) list).iterator();
                while (true) {
                    boolean zHasNext2 = it2.hasNext();
                    ChatListFragment chatListFragment2 = this.fragment;
                    if (zHasNext2) {
                        RecentChat recentChat2 = (RecentChat) it2.next();
                        Context contextRequireContext3 = chatListFragment2.requireContext();
                        contextRequireContext3.getClass();
                        // In this branch muted holds the current pinned state, so each chat is set
                        // to the opposite.
                        ChatPinPrefs.setPinned(contextRequireContext3, recentChat2.getUsername(), z4);
                    } else {
                        chatListFragment2.clearSelection();
                        chatListFragment2.updateChatList(chatListFragment2.getAllChats());
                        Context contextRequireContext4 = chatListFragment2.requireContext();
                        contextRequireContext4.getClass();
                        ErrorNotifier.showToast(contextRequireContext4, z2 ? z + " " + (z != 1 ? "chats" : "chat") + " unpinned" : z + " " + (z != 1 ? "chats" : "chat") + " pinned 📌", ToastType.SUCCESS);
                        return unit;
                    }
                }
        }
    }
}
