/*
 * Callback for the share target screen that keeps the activity's selectedChats map in step with
 * the adapter's selection, then refreshes the header. Variant 0 handles one tapped chat by
 * toggling it; any other variant re-syncs the map for every chat in the activity's list.
 */
package unnamed;

import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.ui.activities.ShareTargetActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShareTargetFilter implements Function1<Object,Object> {
    public final byte variant;
    public final ShareTargetActivity activity;

    public ShareTargetFilter(ShareTargetActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ShareTargetActivity activity = this.activity;
        switch (variant) {
            case 0: {
                RecentChat chat = (RecentChat) obj;
                // Keys are the trimmed username lower-cased under the root locale, so " Alice "
                // maps to "alice" whatever the device language.
                String key = StringsKt.trim(chat.getUsername()).toString().toLowerCase(Locale.ROOT);
                ConversationListAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The toggle receives the raw username while the check below uses the normalized
                // key; the map entry follows whatever isSelected reports.
                adapter.toggleSelection(chat.getUsername());
                ConversationListAdapter currentAdapter = activity.adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                boolean selected = currentAdapter.isSelected(key);
                Map selectedChats = activity.selectedChats;
                // A selected chat is stored or replaced under its key and an unselected one is
                // removed, so the map keeps no stale entry for this chat.
                if (selected) {
                    selectedChats.put(key, chat);
                } else {
                    selectedChats.remove(key);
                }
                activity.updateHeader();
                return unit;
            }
            default: {
                // Walks every chat so the map matches the adapter after a bulk change; map entries
                // for chats missing from activity.chats are left as they are.
                for (RecentChat recentChat : (List<RecentChat>) activity.chats) {
                    String lowerCase = StringsKt.trim(recentChat.getUsername()).toString().toLowerCase(Locale.ROOT);
                    ConversationListAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    boolean selected = adapter.isSelected(lowerCase);
                    Map selectedChats = activity.selectedChats;
                    if (selected) {
                        selectedChats.put(lowerCase, recentChat);
                        continue;
                    }
                    selectedChats.remove(lowerCase);
                }
                activity.updateHeader();
                return unit;
            }
        }
    }
}
