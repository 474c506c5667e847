// Stand-in for the app's PHP server: the chat actions of chat.php (send, fetch, recent chats,
// edits, unsends, pins, stars, reactions, forwards, read receipts, typing, the Global Lounge),
// groups ("squads": members, admins, join requests, group calls) and call signals.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.clock;
import static stubserver.StubServer.dateTime;
import static stubserver.StubServer.day;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.flagValue;
import static stubserver.StubServer.httpError;
import static stubserver.StubServer.log;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.randomHex;

/** One-to-one, group and lounge messages, groups and calls. */
final class Chats {

    static final String GLOBAL = "global";
    static final long TYPING_MS = 8_000;

    private final StubServer srv;
    private final Store store;

    Chats(StubServer srv) {
        this.srv = srv;
        this.store = srv.store;
    }

    void register() {
        srv.route("chat.php", "send", this::send);
        srv.route("chat.php", "fetch", this::fetch);
        srv.route("sync.php", "", this::sync);
        srv.route("chat.php", "get_recent_chats", this::recentChats);
        srv.route("chat.php", "edit_message", this::editMessage);
        srv.route("chat.php", "unsend", this::unsend);
        srv.route("chat.php", "pin_message", r -> pinMessage(r, true));
        srv.route("chat.php", "unpin_message", r -> pinMessage(r, false));
        srv.route("chat.php", "pin_global_message", r -> pinGlobal(r, true));
        srv.route("chat.php", "unpin_global_message", r -> pinGlobal(r, false));
        srv.route("chat.php", "star_message", r -> star(r, true));
        srv.route("chat.php", "unstar_message", r -> star(r, false));
        srv.route("chat.php", "get_starred_messages", this::starredMessages);
        srv.route("chat.php", "get_message_read_receipts", this::readReceipts);
        srv.route("chat.php", "react", this::react);
        srv.route("chat.php", "forward_messages", this::forward);
        srv.route("chat.php", "typing", this::typing);
        srv.route("chat.php", "clear_chat", this::clearChat);
        srv.route("chat.php", "translate", this::translate);
        srv.route("chat.php", "view_once_opened", this::viewOnceOpened);
        srv.route("chat.php", "mark_group_messages_read", this::markGroupRead);
        srv.route("chat.php", "create_group", this::createGroup);
        srv.route("chat.php", "add_group_members", this::addMembers);
        srv.route("chat.php", "update_group", this::updateGroup);
        srv.route("chat.php", "promote_admin", this::promoteAdmin);
        srv.route("chat.php", "demote_admin", this::demoteAdmin);
        srv.route("chat.php", "remove_group_member", this::removeMember);
        srv.route("chat.php", "leave_group", this::leaveGroup);
        srv.route("chat.php", "request_leave_group_otp", this::requestLeaveOtp);
        srv.route("chat.php", "get_group_info", this::groupInfo);
        srv.route("chat.php", "get_group_join_requests", this::joinRequests);
        srv.route("chat.php", "review_group_join_request", this::reviewJoinRequest);
        srv.route("chat.php", "join_group_call", this::joinGroupCall);
        srv.route("chat.php", "start_group_call", this::startGroupCall);
        srv.route("chat.php", "signal_group_call", this::signalGroupCall);
        srv.route("chat.php", "leave_group_call", this::leaveGroupCall);
        srv.route("chat.php", "get_active_group_call", this::activeGroupCall);
        srv.route("chat.php", "call_signal", this::callSignal);
        srv.route("chat.php", "get_call_signals", this::callSignals);
        srv.route("chat.php", "clear_call_history", this::clearCallHistory);
    }

    // ---------------------------------------------------------------- conversations

    static boolean isAi(String name) {
        return name.equalsIgnoreCase("ai") || name.equalsIgnoreCase("globalai");
    }

    /** The group of a "group_7" / "squad_7" chat key, or null. */
    Store.Group groupOf(String chatKey) {
        String k = chatKey.toLowerCase(Locale.ROOT);
        if (!k.startsWith("group_") && !k.startsWith("squad_")) return null;
        try {
            return store.groups.get(Integer.parseInt(k.substring(6)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The key a conversation is stored under: "global", "group_N" or "dm:a|b". */
    String conversationKey(Store.Account me, String recipient) {
        String r = recipient.trim().toLowerCase(Locale.ROOT);
        if (r.equals(GLOBAL)) return GLOBAL;
        if (r.startsWith("group_") || r.startsWith("squad_")) return "group_" + r.substring(6);
        if (isAi(r)) r = "ai";
        String a = me.key();
        return a.compareTo(r) <= 0 ? "dm:" + a + "|" + r : "dm:" + r + "|" + a;
    }

    /** Refuses a send the server would not accept, and returns the canonical recipient name. */
    String checkCanSend(Store.Account me, String recipient) {
        String r = recipient.trim();
        if (r.equalsIgnoreCase(GLOBAL)) return GLOBAL;
        if (isAi(r)) return "ai";
        Store.Group g = groupOf(r);
        if (r.toLowerCase(Locale.ROOT).startsWith("group_") || r.toLowerCase(Locale.ROOT).startsWith("squad_")) {
            if (g == null) throw fail("Squad not found");
            if (!g.members.containsKey(me.key())) throw fail("You are not a member of this squad");
            return g.chatKey();
        }
        Store.Account to = store.account(r);
        if (to == null || !to.active) throw fail("Recipient not found");
        if (to == me) throw fail("You cannot message yourself");
        if (me.blocked.containsKey(to.key())) throw fail("You blocked @" + to.username + ". Unblock to send messages.");
        if (to.blocked.containsKey(me.key())) throw fail("You cannot message @" + to.username);
        return to.username;
    }

    /** Whether the viewer may see this message (membership, per-user clears). */
    boolean visible(Store.Message m, Store.Account viewer) {
        Long cleared = viewer.clearedUpTo.get(m.conversation);
        if (cleared != null && m.id <= cleared) return false;
        if (m.conversation.equals(GLOBAL)) return true;
        if (m.groupId != null) {
            Store.Group g = store.groups.get(m.groupId);
            return g != null && g.members.containsKey(viewer.key());
        }
        return m.sender.equalsIgnoreCase(viewer.username) || m.recipient.equalsIgnoreCase(viewer.username);
    }

    /** Stores a new message after the send checks; the caller fills in any media. */
    Store.Message newMessage(Store.Account me, String recipient, String text, long replyToId, String clientId,
                             boolean viewOnce, String destructMode, String capsuleAt, String aiMode) {
        String to = checkCanSend(me, recipient);
        Map<String, Object> limits = srv.accounts.limitsFor(me);
        int maxChars = ((Number) limits.get("msg_max_chars")).intValue();
        if (text != null && text.length() > maxChars) throw fail("Message is longer than " + maxChars + " characters");
        Store.Message m = new Store.Message();
        m.id = store.nextMessageId++;
        m.createdAt = System.currentTimeMillis();
        m.conversation = conversationKey(me, to);
        m.sender = me.username;
        m.recipient = to;
        m.text = text == null ? "" : text;
        Store.Group g = groupOf(to);
        if (g != null) m.groupId = g.id;
        if (replyToId > 0) {
            Store.Message orig = store.messages.get(replyToId);
            if (orig != null && orig.conversation.equals(m.conversation)) m.replyToId = replyToId;
        }
        m.clientId = clientId == null || clientId.isBlank() ? null : clientId;
        m.destructMode = destructMode == null || destructMode.isBlank() || destructMode.equals("none") ? null : destructMode;
        m.viewOnce = viewOnce || "view_once".equals(m.destructMode);
        if (capsuleAt != null && !capsuleAt.isBlank()) {
            m.unlockAt = StubServer.parseTime(capsuleAt);
            if (m.unlockAt == 0) throw fail("time_capsule_unlock_at must be yyyy-MM-dd HH:mm:ss");
            if (m.unlockAt <= m.createdAt) throw fail("The time capsule must unlock in the future");
            m.timeCapsuleUnlockAt = dateTime(m.unlockAt);
        }
        m.aiChatMode = aiMode == null || aiMode.isBlank() ? null : aiMode;
        store.messages.put(m.id, m);
        if (me.typingTo != null && me.typingTo.equalsIgnoreCase(to)) me.typingTo = null;
        if (g == null) srv.realtime.newMessage(me.username, to, m.id, m.createdAt);
        return m;
    }

    /** The fields of a send reply: id plus any stored media path. */
    Map<String, Object> sendReply(Store.Message m, String text) {
        return map("message", text, "id", m.id, "client_id", m.clientId, "image_path", m.imagePath,
                "video_path", m.videoPath, "audio_path", m.audioPath, "file_path", m.filePath,
                "created_at", dateTime(m.createdAt), "time", clock(m.createdAt));
    }

    private Store.Message sentWithClientId(Store.Account me, String clientId) {
        if (clientId == null || clientId.isBlank()) return null;
        for (Store.Message m : store.messages.descendingMap().values()) {
            if (clientId.equals(m.clientId) && m.sender.equalsIgnoreCase(me.username)) return m;
        }
        return null;
    }

    private Reply send(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String recipient = r.str("recipient");
        String text = r.get("message") == null ? "" : r.get("message");
        if (recipient.isEmpty()) throw fail("recipient is required");
        if (text.isBlank()) throw fail("Message is empty");
        Store.Message again = sentWithClientId(me, r.str("client_id"));
        if (again != null) return ok(sendReply(again, "Message already sent"));
        Store.Message m = newMessage(me, recipient, text, r.num("reply_to_id", 0), r.str("client_id"),
                r.flag("is_view_once"), r.str("destruct_mode"), r.str("time_capsule_unlock_at"), r.str("ai_chat_mode"));
        log("message " + m.id + " @" + me.username + " -> " + m.recipient);
        return ok(sendReply(m, "Message sent"));
    }

    /** Puts a stored file on a message, in the path field of its kind (image, video, audio or file). */
    static void attach(Store.Message m, String kind, String path, String fileName, long size) {
        m.type = kind;
        m.fileSize = size;
        switch (kind) {
            case "image": m.imagePath = path; break;
            case "video": m.videoPath = path; break;
            case "audio": m.audioPath = path; break;
            // Only a document is sent with its name: the app lists a message with a file_name as a document.
            default: m.filePath = path; m.fileName = fileName; break;
        }
    }

    private static String preview(Store.Message m) {
        if (m.deleted) return "This message was unsent";
        if (m.unlockAt > System.currentTimeMillis()) return "🔒 Time capsule";
        if (!m.text.isBlank()) return m.text;
        if (m.imagePath != null) return "📷 Photo";
        if (m.videoPath != null) return "🎥 Video";
        if (m.audioPath != null) return "🎤 Voice message";
        if (m.filePath != null) return "📄 " + (m.fileName == null ? "Document" : m.fileName);
        return "";
    }

    /** A message as the viewer receives it. */
    Map<String, Object> messageJson(Store.Message m, Store.Account viewer) {
        Store.Account from = store.account(m.sender);
        boolean mine = m.sender.equalsIgnoreCase(viewer.username);
        boolean locked = !mine && m.unlockAt > System.currentTimeMillis();
        boolean hideMedia = m.deleted || locked || !mine && m.viewOnce && m.viewedAt > 0;
        boolean read = readBy(m, mine ? null : viewer);
        Map<String, Object> j = map("id", m.id, "username", m.sender, "sender_full_name", from == null ? m.sender : from.fullName,
                "profile_pic", from == null ? null : from.profilePic, "recipient", m.recipient,
                "message", m.deleted ? "This message was unsent" : locked ? "" : m.text,
                "type", m.deleted ? "text" : m.type, "time", clock(m.createdAt), "msg_date", day(m.createdAt),
                "created_at", dateTime(m.createdAt), "timestamp", m.createdAt,
                "is_read", flagValue(read),
                "is_view_once", flagValue(m.viewOnce), "is_viewed", flagValue(m.viewedAt > 0), "destruct_mode", m.destructMode,
                "time_capsule_unlock_at", m.timeCapsuleUnlockAt, "is_locked", flagValue(locked),
                "is_edited", flagValue(m.edited), "is_forwarded", flagValue(m.forwarded),
                "is_pinned", flagValue(Long.valueOf(m.id).equals(store.pinnedMessages.get(m.conversation))),
                "is_starred", flagValue(viewer.starred.contains(m.id)), "is_deleted", flagValue(m.deleted),
                "reactions", reactionsJson(m, viewer), "client_id", m.clientId, "ai_chat_mode", m.aiChatMode,
                "is_vip", flagValue(from != null && from.vip), "vip_theme", from == null ? null : from.vipTheme,
                "status", mine ? (read ? "read" : m.deliveredAt > 0 ? "delivered" : "sent") : "received");
        if (m.replyToId > 0) {
            Store.Message orig = store.messages.get(m.replyToId);
            j.put("reply_to_id", m.replyToId);
            if (orig != null) {
                j.put("reply_to_text", preview(orig));
                j.put("reply_to_sender", orig.sender);
            }
        }
        if (m.groupId != null) {
            j.put("group_id", m.groupId);
            j.put("is_group", 1);
        }
        if (!hideMedia) {
            j.putAll(map("image_path", m.imagePath, "video_path", m.videoPath, "audio_path", m.audioPath, "file_path", m.filePath));
        }
        if (m.fileName != null && !m.deleted) j.putAll(map("file_name", m.fileName, "file_size", m.fileSize));
        return j;
    }

    private List<Map<String, Object>> reactionsJson(Store.Message m, Store.Account viewer) {
        Map<String, List<String>> byEmoji = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : m.reactions.entrySet()) {
            byEmoji.computeIfAbsent(e.getValue(), k -> new ArrayList<>()).add(e.getKey());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : byEmoji.entrySet()) {
            out.add(map("emoji", e.getKey(), "count", e.getValue().size(), "users", e.getValue(),
                    "reacted_by_me", e.getValue().contains(viewer.username)));
        }
        return out;
    }

    /** Whether the message was read: by the recipient (1:1) or by any other member (group). */
    private boolean readBy(Store.Message m, Store.Account reader) {
        if (m.conversation.equals(GLOBAL)) return true;
        if (m.groupId != null) {
            Store.Group g = store.groups.get(m.groupId);
            if (g == null) return false;
            if (reader != null) return g.lastRead.getOrDefault(reader.key(), 0L) >= m.id;
            for (Map.Entry<String, Long> e : g.lastRead.entrySet()) {
                if (!e.getKey().equalsIgnoreCase(m.sender) && e.getValue() >= m.id) return true;
            }
            return false;
        }
        return m.readAt > 0;
    }

    private Reply fetch(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String recipient = r.str("recipient");
        if (recipient.isEmpty()) throw httpError(400, "recipient is required");
        long lastId = r.num("last_id", 0);
        boolean markRead = r.integer("mark_read", 1) != 0;
        Store.Group g = groupOf(recipient);
        if (recipient.toLowerCase(Locale.ROOT).matches("(group|squad)_.*")) {
            if (g == null) throw httpError(404, "Squad not found");
            if (!g.members.containsKey(me.key())) throw httpError(403, "You are not a member of this squad");
        } else if (!recipient.equalsIgnoreCase(GLOBAL) && !isAi(recipient) && store.account(recipient) == null) {
            throw httpError(404, "User not found");
        }
        String key = conversationKey(me, recipient);
        List<Store.Message> found = new ArrayList<>();
        for (Store.Message m : store.messages.tailMap(lastId, false).values()) {
            if (m.conversation.equals(key) && visible(m, me)) found.add(m);
        }
        if (key.equals(GLOBAL) && found.size() > 200) found = found.subList(found.size() - 200, found.size());
        long now = System.currentTimeMillis();
        long maxId = 0;
        for (Store.Message m : found) {
            maxId = Math.max(maxId, m.id);
            if (!m.sender.equalsIgnoreCase(me.username) && m.groupId == null && !key.equals(GLOBAL)) {
                if (m.deliveredAt == 0) m.deliveredAt = now;
                if (markRead && m.readAt == 0 && m.unlockAt <= now) m.readAt = now;
            }
        }
        if (g != null && maxId > 0) {
            g.lastFetched.merge(me.key(), maxId, Math::max);
            if (markRead) g.lastRead.merge(me.key(), maxId, Math::max);
        }
        if (key.equals(GLOBAL) && markRead) me.globalLastRead = Math.max(me.globalLastRead, maxId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Message m : found) out.add(messageJson(m, me));
        return Reply.json(200, out);
    }

    /**
     * The chat screen's poll (sync.php): messages after last_msg_id plus the latest window of the
     * conversation (so edits, reactions and pins reach open screens), ids unsent, own messages the
     * peer read, whether the viewer cleared the chat past the cursor, and the peer's presence.
     */
    private Reply sync(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        long lastId = r.num("last_msg_id", 0);
        String target = r.str("target_user");
        Map<String, Object> out = map("status", "success", "rev", store.nextMessageId - 1);
        if (target.isEmpty()) return Reply.json(200, out);
        String key = conversationKey(me, target);
        List<Store.Message> all = new ArrayList<>();
        for (Store.Message m : store.messages.values()) {
            if (m.conversation.equals(key) && visible(m, me)) all.add(m);
        }
        List<Map<String, Object>> messages = new ArrayList<>();
        List<Long> deleted = new ArrayList<>(), read = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Store.Message m = all.get(i);
            if (!m.sender.equalsIgnoreCase(me.username) && key.startsWith("dm:") && m.readAt == 0 && m.unlockAt <= System.currentTimeMillis()) {
                m.readAt = System.currentTimeMillis();
                if (m.deliveredAt == 0) m.deliveredAt = m.readAt;
            }
            if (m.deleted) deleted.add(m.id);
            else if (m.id > lastId || i >= all.size() - 50) messages.add(messageJson(m, me));
            if (m.sender.equalsIgnoreCase(me.username) && readBy(m, null)) read.add(m.id);
        }
        Long cleared = me.clearedUpTo.get(key);
        out.putAll(map("messages", messages, "deleted_message_ids", deleted, "read_msg_ids", read,
                "chat_cleared", cleared != null && lastId > 0 && lastId <= cleared));
        Store.Account peer = key.startsWith("dm:") ? store.account(target) : null;
        if (peer != null) {
            boolean typing = peer.typingTo != null && peer.typingTo.equalsIgnoreCase(me.username)
                    && System.currentTimeMillis() - peer.typingAt < TYPING_MS;
            out.put("target_presence", map("username", peer.username, "is_online", flagValue(srv.accounts.isOnline(peer)),
                    "is_typing", flagValue(typing), "last_seen", peer.hideLastSeen == 1 ? null : dateTime(peer.lastActive),
                    "last_active_formatted", srv.accounts.lastActiveText(peer)));
        }
        return Reply.json(200, out);
    }

    // ---------------------------------------------------------------- recent chats

    private Reply recentChats(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Map<String, Store.Message> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Store.Message m : store.messages.values()) {
            if (!visible(m, me)) continue;
            last.put(m.conversation, m);
            boolean mine = m.sender.equalsIgnoreCase(me.username);
            boolean isUnread;
            if (mine || m.deleted) isUnread = false;
            else if (m.conversation.equals(GLOBAL)) isUnread = m.id > me.globalLastRead;
            else if (m.groupId != null) isUnread = m.id > store.groups.get(m.groupId).lastRead.getOrDefault(me.key(), 0L);
            else isUnread = m.readAt == 0;
            if (isUnread) unread.merge(m.conversation, 1, Integer::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Store.Message> e : last.entrySet()) {
            String key = e.getKey();
            if (key.equals(GLOBAL) || key.startsWith("group_")) continue;
            Store.Message m = e.getValue();
            String other = m.sender.equalsIgnoreCase(me.username) ? m.recipient : m.sender;
            Store.Account a = store.account(other);
            Map<String, Object> row = lastMessageFields(m, me, unread.getOrDefault(key, 0));
            if (a == null) {
                if (!isAi(other)) continue;
                row.put("username", "globalai");
                row.put("is_bot", 1);
            } else {
                row.put("username", a.username);
                row.put("full_name", a.fullName);
                row.put("profile_pic", a.profilePic);
                row.put("is_vip", a.vip);
                row.put("is_online", srv.accounts.isOnline(a));
                row.put("vip_theme", a.vipTheme);
                row.put("vip_custom_title", a.vipCustomTitle);
                row.put("vip_badge_emoji", a.vipBadgeEmoji);
                row.put("status_text", a.statusText);
                row.put("status_emoji", a.statusEmoji);
                row.put("status_color", a.statusColor);
                row.put("last_active_formatted", srv.accounts.lastActiveText(a));
                if (a.showPhone == 1) {
                    row.put("phone_number", a.phone);
                    row.put("country_code", a.countryCode);
                }
                boolean typing = a.typingTo != null && a.typingTo.equalsIgnoreCase(me.username)
                        && System.currentTimeMillis() - a.typingAt < TYPING_MS;
                if (typing) row.put("typing_to", me.username);
            }
            rows.add(row);
        }
        for (Store.Group g : store.groups.values()) {
            if (!g.members.containsKey(me.key())) continue;
            Store.Message m = last.get(g.chatKey());
            Map<String, Object> row = m != null ? lastMessageFields(m, me, unread.getOrDefault(g.chatKey(), 0))
                    : map("last_message", "Squad created", "last_timestamp", g.createdAt,
                    "created_at", dateTime(g.createdAt), "time", clock(g.createdAt), "unread_count", 0);
            row.put("username", g.chatKey());
            row.put("full_name", g.name);
            row.put("profile_pic", g.avatar);
            row.put("is_group", 1);
            row.put("group_id", g.id);
            row.put("member_count", g.members.size());
            rows.add(row);
        }
        Store.Message lounge = last.get(GLOBAL);
        Map<String, Object> globalRow = lounge != null ? lastMessageFields(lounge, me, unread.getOrDefault(GLOBAL, 0))
                : map("last_message", "Say hello to everyone!", "last_timestamp", 0, "unread_count", 0);
        globalRow.put("username", GLOBAL);
        globalRow.put("full_name", "Global Lounge");
        globalRow.put("is_online", true);
        rows.add(globalRow);
        rows.sort(Comparator.comparingLong((Map<String, Object> row) -> ((Number) row.get("last_timestamp")).longValue()).reversed());
        return Reply.json(200, rows);
    }

    private Map<String, Object> lastMessageFields(Store.Message m, Store.Account me, int unreadCount) {
        boolean mine = m.sender.equalsIgnoreCase(me.username);
        return map("last_message", preview(m), "last_sender", m.sender, "is_sent_by_me", mine,
                "is_read", flagValue(mine ? readBy(m, null) : unreadCount == 0), "last_timestamp", m.createdAt,
                "timestamp", m.createdAt, "created_at", dateTime(m.createdAt), "time", clock(m.createdAt),
                "unread_count", unreadCount);
    }

    // ---------------------------------------------------------------- message actions

    private Store.Message visibleMessage(Store.Account me, long id) {
        Store.Message m = store.messages.get(id);
        if (m == null || !visible(m, me)) throw fail("Message not found");
        return m;
    }

    private Store.Message ownMessage(Store.Account me, long id) {
        Store.Message m = visibleMessage(me, id);
        if (!m.sender.equalsIgnoreCase(me.username)) throw fail("You can only change your own messages");
        if (m.deleted) throw fail("This message was already unsent");
        return m;
    }

    private Reply editMessage(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Message m = ownMessage(me, r.num("id", 0));
        String text = r.get("message") == null ? "" : r.get("message");
        if (text.isBlank()) throw fail("Message is empty");
        if (m.imagePath == null && m.videoPath == null && m.audioPath == null && m.filePath == null && m.text.equals(text)) {
            return ok("message", "Nothing changed", "id", m.id);
        }
        m.text = text;
        m.edited = true;
        return ok("message", "Message edited", "id", m.id);
    }

    private Reply unsend(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Message m = ownMessage(me, r.num("message_id", 0));
        long window = ((Number) srv.accounts.limitsFor(me).get("msg_delete_window")).longValue() * 1000;
        if (System.currentTimeMillis() - m.createdAt > window) throw fail("This message is too old to unsend");
        m.deleted = true;
        m.reactions.clear();
        srv.media.delete(m.imagePath, m.videoPath, m.audioPath, m.filePath);
        store.pinnedMessages.remove(m.conversation, m.id);
        return ok("message", "Message unsent", "id", m.id);
    }

    private Reply pinMessage(Request r, boolean pin) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Message m = visibleMessage(me, r.num("id", 0));
        if (r.has("recipient") && !conversationKey(me, r.str("recipient")).equals(m.conversation)) {
            throw fail("Message is not in this chat");
        }
        if (m.conversation.equals(GLOBAL)) throw fail("Only admins can pin in the Global Lounge");
        if (pin) {
            if (m.deleted) throw fail("Cannot pin an unsent message");
            store.pinnedMessages.put(m.conversation, m.id);
            return ok("message", "Message pinned", "id", m.id);
        }
        if (!store.pinnedMessages.remove(m.conversation, m.id)) throw fail("This message is not pinned");
        return ok("message", "Message unpinned", "id", m.id);
    }

    private Reply pinGlobal(Request r, boolean pin) {
        Store.Account me = srv.accounts.requireUser(r);
        if (!me.admin) throw fail("Only admins can pin messages in the Global Lounge");
        if (!pin) {
            if (store.pinnedMessages.remove(GLOBAL) == null) throw fail("No message is pinned");
            return ok("message", "Message unpinned");
        }
        Store.Message m = visibleMessage(me, r.num("id", 0));
        if (!m.conversation.equals(GLOBAL) || m.deleted) throw fail("Message is not in the Global Lounge");
        store.pinnedMessages.put(GLOBAL, m.id);
        return ok("message", "Message pinned for everyone", "id", m.id);
    }

    private Reply star(Request r, boolean star) {
        Store.Account me = srv.accounts.requireUser(r);
        long id = r.num("message_id", 0);
        if (star) {
            Store.Message m = visibleMessage(me, id);
            if (m.deleted) throw fail("Cannot star an unsent message");
            me.starred.add(id);
            return ok("message", "Message starred", "id", id);
        }
        if (!me.starred.remove(id)) throw fail("Message is not starred");
        return ok("message", "Message unstarred", "id", id);
    }

    private Reply starredMessages(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Message m : store.messages.descendingMap().values()) {
            if (!me.starred.contains(m.id) || m.deleted || !visible(m, me)) continue;
            Store.Account from = store.account(m.sender);
            out.add(map("id", m.id, "username", m.sender, "full_name", from == null ? m.sender : from.fullName,
                    "recipient", m.recipient, "message", m.text, "formatted_time", day(m.createdAt) + " " + clock(m.createdAt),
                    "image_path", m.imagePath, "audio_path", m.audioPath, "file_path", m.filePath != null ? m.filePath : m.videoPath,
                    "file_name", m.fileName));
        }
        return ok("starred_messages", out);
    }

    private Map<String, Object> readMember(Store.Account a, long when) {
        return map("username", a.username, "full_name", a.fullName, "profile_pic", a.profilePic,
                "viewed_at", dateTime(when), "is_vip", a.vip);
    }

    private Reply readReceipts(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Message m = visibleMessage(me, r.num("message_id", 0));
        if (!m.sender.equalsIgnoreCase(me.username)) throw fail("Read receipts are only shown for your own messages");
        List<Map<String, Object>> readBy = new ArrayList<>(), delivered = new ArrayList<>();
        int audience = 0;
        if (m.groupId != null) {
            Store.Group g = store.groups.get(m.groupId);
            for (String member : g.members.keySet()) {
                Store.Account a = store.account(member);
                if (a == null || a == me) continue;
                audience++;
                if (g.lastRead.getOrDefault(member, 0L) >= m.id) readBy.add(readMember(a, 0));
                else if (g.lastFetched.getOrDefault(member, 0L) >= m.id) delivered.add(readMember(a, 0));
            }
        } else if (!m.conversation.equals(GLOBAL)) {
            Store.Account a = store.account(m.recipient);
            audience = 1;
            if (a != null && m.readAt > 0) readBy.add(readMember(a, m.readAt));
            else if (a != null && m.deliveredAt > 0) delivered.add(readMember(a, m.deliveredAt));
        }
        return ok("message_id", m.id, "is_group", m.groupId != null, "read_by", readBy, "read_by_count", readBy.size(),
                "delivered_to", delivered, "delivered_to_count", delivered.size(),
                "is_read_by_all", audience > 0 && readBy.size() == audience);
    }

    private Reply react(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Message m = visibleMessage(me, r.num("message_id", 0));
        if (m.deleted) throw fail("Cannot react to an unsent message");
        String emoji = r.str("emoji");
        if (emoji.isEmpty()) throw fail("emoji is required");
        String previous = m.reactions.get(me.username);
        if (emoji.equals(previous)) {
            m.reactions.remove(me.username);
            return ok("message", "Reaction removed", "id", m.id);
        }
        m.reactions.put(me.username, emoji);
        return ok("message", previous == null ? "Reaction added" : "Reaction updated", "id", m.id);
    }

    private Reply forward(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        if (r.json == null) throw fail("A JSON body with message_ids and recipients is required");
        List<Long> ids = new ArrayList<>();
        List<String> recipients = new ArrayList<>();
        for (JsonElement e : array(r, "message_ids")) ids.add(e.getAsLong());
        for (JsonElement e : array(r, "recipients")) recipients.add(e.getAsString());
        if (ids.isEmpty() || recipients.isEmpty()) throw fail("Choose messages and chats to forward to");
        int limit = ((Number) srv.accounts.limitsFor(me).get("forward_chat_limit")).intValue();
        if (recipients.size() > limit) throw fail("You can forward to at most " + limit + " chats at once");
        List<Store.Message> originals = new ArrayList<>();
        for (long id : ids) {
            Store.Message m = visibleMessage(me, id);
            if (m.deleted) throw fail("Cannot forward an unsent message");
            if (m.viewOnce) throw fail("View-once messages cannot be forwarded");
            originals.add(m);
        }
        for (String to : recipients) checkCanSend(me, to);
        int count = 0;
        for (String to : recipients) {
            for (Store.Message o : originals) {
                Store.Message m = newMessage(me, to, o.text, 0, null, false, null, null, null);
                m.forwarded = true;
                String path = o.imagePath != null ? o.imagePath : o.videoPath != null ? o.videoPath : o.audioPath != null ? o.audioPath : o.filePath;
                if (path != null) attach(m, o.type, path, o.fileName, o.fileSize);
                count++;
            }
        }
        return ok("message", "Forwarded " + originals.size() + " message(s) to " + recipients.size() + " chat(s)", "count", count);
    }

    private static JsonArray array(Request r, String name) {
        JsonElement e = r.json.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private Reply typing(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String to = r.str("recipient");
        if (r.integer("is_typing", 1) != 0 && !to.isEmpty()) {
            me.typingTo = to;
            me.typingAt = System.currentTimeMillis();
        } else {
            me.typingTo = null;
        }
        if (!to.isEmpty()) srv.realtime.typing(me.username, to, me.typingTo != null);
        return ok("message", "ok");
    }

    private Reply clearChat(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String target = r.has("target_user") ? r.str("target_user") : r.str("recipient");
        if (target.isEmpty()) throw fail("target_user is required");
        String key = conversationKey(me, target);
        long upTo = 0;
        for (Store.Message m : store.messages.values()) if (m.conversation.equals(key)) upTo = m.id;
        me.clearedUpTo.put(key, upTo);
        return ok("message", "Chat cleared");
    }

    private Reply translate(Request r) {
        srv.accounts.requireUser(r);
        // No translation service runs here, so the request is refused rather than answered.
        throw fail("Translation is not available on this server");
    }

    private Reply viewOnceOpened(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Message m = visibleMessage(me, r.num("message_id", 0));
        if (!m.viewOnce) throw fail("This is not a view-once message");
        if (m.sender.equalsIgnoreCase(me.username)) throw fail("Only the recipient opens a view-once message");
        if (m.viewedAt == 0) m.viewedAt = System.currentTimeMillis();
        if (m.readAt == 0) m.readAt = m.viewedAt;
        return ok("message", "Opened", "id", m.id);
    }

    private Reply markGroupRead(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        long upTo = r.num("last_message_id", 0);
        if (upTo <= 0) {
            for (Store.Message m : store.messages.values()) if (g.id == (m.groupId == null ? -1 : m.groupId)) upTo = m.id;
        }
        g.lastRead.merge(me.key(), upTo, Math::max);
        g.lastFetched.merge(me.key(), upTo, Math::max);
        return ok("message", "Marked read", "id", g.lastRead.get(me.key()));
    }

    // ---------------------------------------------------------------- groups

    private Store.Group memberGroup(Request r, Store.Account me) {
        Store.Group g = store.groups.get(r.integer("group_id", -1));
        if (g == null) throw fail("Squad not found");
        if (!g.members.containsKey(me.key())) throw fail("You are not a member of this squad");
        return g;
    }

    private static boolean isCreator(Store.Group g, Store.Account a) {
        return g.creator.equals(a.key());
    }

    private static boolean can(Store.Group g, Store.Account a, String what) {
        if (isCreator(g, a)) return true;
        Store.Member m = g.members.get(a.key());
        if (m == null || !m.role.equals("admin")) return false;
        switch (what) {
            case "edit": return m.canEditInfo;
            case "invite": return m.canInvite;
            default: return m.canApprove;
        }
    }

    private Store.Member addMember(Store.Group g, Store.Account a, String role) {
        Store.Member m = new Store.Member();
        m.username = a.username;
        m.role = role;
        m.joinedAt = System.currentTimeMillis();
        boolean admin = role.equals("admin");
        m.canEditInfo = admin;
        m.canInvite = admin;
        m.canApprove = admin;
        g.members.put(a.key(), m);
        g.joinRequests.removeIf(j -> j.username.equals(a.key()));
        return m;
    }

    /** Members as sent by the app: a JSON array string, or a comma-separated list. */
    private static List<String> usernames(String raw) {
        List<String> out = new ArrayList<>();
        String t = raw == null ? "" : raw.trim();
        if (t.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) out.add(e.getAsString().trim());
        } else if (!t.isEmpty()) {
            for (String s : t.split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    private Map<String, Object> memberJson(Store.Group g, Store.Member m) {
        Store.Account a = store.account(m.username);
        return map("username", m.username, "full_name", a == null ? m.username : a.fullName,
                "profile_pic", a == null ? null : a.profilePic, "role", m.role,
                "is_creator", g.creator.equalsIgnoreCase(m.username), "can_edit_info", flagValue(m.canEditInfo),
                "can_invite_members", flagValue(m.canInvite), "can_approve_requests", flagValue(m.canApprove),
                "joined_at", dateTime(m.joinedAt), "is_vip", a != null && a.vip, "is_online", a != null && srv.accounts.isOnline(a));
    }

    Map<String, Object> groupJson(Store.Group g, Store.Account viewer) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Store.Member m : g.members.values()) members.add(memberJson(g, m));
        Store.Member mine = g.members.get(viewer.key());
        return map("id", g.id, "group_id", g.id, "name", g.name, "description", g.description, "join_mode", g.joinMode,
                "avatar", g.avatar, "profile_pic", g.avatar, "invite_code", mine == null ? null : g.inviteCode,
                "created_by", store.account(g.creator) == null ? g.creator : store.account(g.creator).username,
                "created_at", dateTime(g.createdAt), "member_count", g.members.size(),
                "my_role", mine == null ? null : isCreator(g, viewer) ? "creator" : mine.role,
                "is_member", mine != null, "members", members);
    }

    private Reply createGroup(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String name = r.str("name");
        if (name.isEmpty()) throw fail("Squad name is required");
        if (name.length() > 60) throw fail("Squad name is too long");
        List<Store.Account> invited = new ArrayList<>();
        for (String u : usernames(r.str("members"))) {
            Store.Account a = store.account(u);
            if (a == null || !a.active) throw fail("User @" + u + " not found");
            if (a.blocked.containsKey(me.key())) throw fail("@" + a.username + " cannot be added");
            if (a != me && !invited.contains(a)) invited.add(a);
        }
        Store.Group g = new Store.Group();
        g.id = store.nextGroupId++;
        g.name = name;
        g.description = r.str("description");
        g.joinMode = r.str("join_mode").equals("open") || r.str("join_mode").isEmpty() ? "open" : "approval";
        g.creator = me.key();
        g.createdAt = System.currentTimeMillis();
        g.inviteCode = randomHex(5);
        Request.FilePart f = r.firstFile();
        g.avatar = f != null ? srv.media.save("groups", f.fileName, f.contentType, f.data)
                : srv.media.saveBase64("groups", r.get("avatar_base64"));
        addMember(g, me, "admin");
        for (Store.Account a : invited) addMember(g, a, "member");
        store.groups.put(g.id, g);
        log("squad " + g.id + " '" + g.name + "' created by @" + me.username + " with " + g.members.size() + " member(s)");
        return ok("message", "Squad created", "group_id", g.id, "group", groupJson(g, me));
    }

    private Reply addMembers(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        boolean direct = can(g, me, "invite") || g.joinMode.equals("open");
        int added = 0, requested = 0;
        for (String u : usernames(r.str("members"))) {
            Store.Account a = store.account(u);
            if (a == null || !a.active) throw fail("User @" + u + " not found");
            if (g.members.containsKey(a.key())) continue;
            if (a.blocked.containsKey(me.key())) throw fail("@" + a.username + " cannot be added");
            if (direct) {
                addMember(g, a, "member");
                added++;
            } else if (g.joinRequests.stream().noneMatch(j -> j.username.equals(a.key()))) {
                Store.JoinRequest j = new Store.JoinRequest();
                j.id = store.nextJoinRequestId++;
                j.username = a.key();
                j.requestedBy = me.key();
                j.createdAt = System.currentTimeMillis();
                g.joinRequests.add(j);
                requested++;
            }
        }
        if (added == 0 && requested == 0) throw fail("Everyone is already in this squad");
        return ok("message", direct ? "Added " + added + " member(s)" : requested + " request(s) sent to the squad admins",
                "added_count", added, "requested_count", requested);
    }

    private Reply updateGroup(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        if (!can(g, me, "edit")) throw fail("Only squad admins with edit rights can change squad info");
        if (r.has("name")) g.name = r.str("name");
        if (r.get("description") != null) g.description = r.str("description");
        if (r.has("join_mode")) g.joinMode = r.str("join_mode").equals("open") ? "open" : "approval";
        Request.FilePart f = r.firstFile();
        String avatar = f != null ? srv.media.save("groups", f.fileName, f.contentType, f.data)
                : srv.media.saveBase64("groups", r.get("avatar_base64"));
        if (avatar != null) g.avatar = avatar;
        return ok("message", "Squad updated", "group_id", g.id);
    }

    private Reply promoteAdmin(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        if (!isCreator(g, me)) throw fail("Only the squad creator can promote admins");
        Store.Account a = store.account(r.str("username"));
        Store.Member m = a == null ? null : g.members.get(a.key());
        if (m == null) throw fail("@" + r.str("username") + " is not in this squad");
        m.role = "admin";
        m.canEditInfo = r.flag("can_edit_info");
        m.canInvite = r.flag("can_invite_members");
        m.canApprove = r.flag("can_approve_requests");
        return ok("message", "@" + a.username + " is now a squad admin");
    }

    private Reply demoteAdmin(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        if (!isCreator(g, me)) throw fail("Only the squad creator can demote admins");
        Store.Account a = store.account(r.str("username"));
        Store.Member m = a == null ? null : g.members.get(a.key());
        if (m == null || !m.role.equals("admin") || isCreator(g, a)) throw fail("@" + r.str("username") + " is not a squad admin");
        m.role = "member";
        m.canEditInfo = m.canInvite = m.canApprove = false;
        return ok("message", "@" + a.username + " is now a squad member");
    }

    private Reply removeMember(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        Store.Member mine = g.members.get(me.key());
        if (!isCreator(g, me) && !mine.role.equals("admin")) throw fail("Only squad admins can remove members");
        Store.Account a = store.account(r.str("username"));
        if (a == null || !g.members.containsKey(a.key())) throw fail("@" + r.str("username") + " is not in this squad");
        if (a == me || isCreator(g, a)) throw fail("The squad creator cannot be removed");
        g.members.remove(a.key());
        return ok("message", "@" + a.username + " was removed from " + g.name);
    }

    private Reply requestLeaveOtp(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        srv.accounts.issueOtp("LEAVE_GROUP", me.username + ":" + g.id, me, "email to " + me.email, null);
        return ok("message", "A verification code was sent to " + Accounts.maskEmail(me.email),
                "masked_email", Accounts.maskEmail(me.email));
    }

    private Reply leaveGroup(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        boolean owner = isCreator(g, me);
        String otherAdmin = null;
        for (Map.Entry<String, Store.Member> e : g.members.entrySet()) {
            if (otherAdmin == null && !e.getKey().equals(me.key()) && e.getValue().role.equals("admin")) otherAdmin = e.getKey();
        }
        if (owner && otherAdmin != null && !r.has("successor_username")) {
            // The app asks for a successor only when no other admin is left; else that admin takes over.
            g.creator = otherAdmin;
            log("squad " + g.id + " handed from @" + me.username + " to admin @" + otherAdmin);
        } else if (owner && g.members.size() > 1) {
            Store.Account successor = store.account(r.str("successor_username"));
            if (successor == null || !g.members.containsKey(successor.key()) || successor == me) {
                throw fail("Choose a squad member to take over as admin");
            }
            if (r.has("otp")) srv.accounts.checkOtp("LEAVE_GROUP", me.username + ":" + g.id, r.str("otp"), true);
            else if (!Accounts.checkPassword(me, r.get("password"))) throw fail("Enter your password or a verification code");
            Store.Member s = g.members.get(successor.key());
            s.role = "admin";
            s.canEditInfo = s.canInvite = s.canApprove = true;
            g.creator = successor.key();
            log("squad " + g.id + " handed from @" + me.username + " to @" + successor.username);
        }
        g.members.remove(me.key());
        if (g.activeCall != null && g.activeCall.participants.remove(me.key()) != null && g.activeCall.participants.isEmpty()) {
            g.activeCall = null;
        }
        if (g.members.isEmpty()) {
            store.groups.remove(g.id);
            log("squad " + g.id + " deleted: last member left");
        }
        return ok("message", "You left " + g.name);
    }

    private Reply groupInfo(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        Map<String, Object> details = groupJson(g, me);
        return ok("group", details, "members", details.get("members"), "my_role", details.get("my_role"),
                "pending_requests", can(g, me, "approve") ? g.joinRequests.size() : 0);
    }

    private Reply joinRequests(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        if (!can(g, me, "approve")) throw fail("Only squad admins can see join requests");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.JoinRequest j : g.joinRequests) {
            Store.Account a = store.account(j.username);
            if (a == null) continue;
            out.add(map("id", j.id, "request_id", j.id, "group_id", g.id, "username", a.username, "full_name", a.fullName,
                    "profile_pic", a.profilePic, "requested_by", j.requestedBy, "created_at", dateTime(j.createdAt)));
        }
        return ok("requests", out, "count", out.size());
    }

    /** An admin approves (the user joins) or rejects a join request; either way it is dropped. */
    private Reply reviewJoinRequest(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        long id = r.num("request_id", -1);
        for (Store.Group g : store.groups.values()) {
            for (Store.JoinRequest j : g.joinRequests) {
                if (j.id != id) continue;
                if (!g.members.containsKey(me.key()) || !can(g, me, "approve")) throw fail("Only squad admins can review join requests");
                Store.Account a = store.account(j.username);
                boolean approve = r.str("decision").startsWith("approve"); // the app sends "approved"
                g.joinRequests.remove(j);
                if (approve && a != null) addMember(g, a, "member");
                return ok("message", approve ? "Request approved" : "Request rejected");
            }
        }
        throw fail("Join request not found");
    }

    // ---------------------------------------------------------------- group calls

    private Map<String, Object> callJson(Store.GroupCall c) {
        List<Map<String, Object>> people = new ArrayList<>();
        for (Store.CallParticipant p : c.participants.values()) {
            Store.Account a = store.account(p.username);
            people.add(map("username", p.username, "full_name", a == null ? p.username : a.fullName,
                    "profile_pic", a == null ? null : a.profilePic, "is_muted", p.muted, "is_video_on", p.videoOn,
                    "is_vip", a != null && a.vip, "vip_badge_emoji", a == null ? null : a.vipBadgeEmoji));
        }
        return map("call_id", c.callId, "group_id", c.groupId, "call_type", c.callType, "started_by", c.startedBy,
                "started_at", dateTime(c.startedAt), "participants_count", people.size(), "participants", people);
    }

    private Reply joinGroupCall(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        String wanted = r.str("call_id");
        boolean video = r.integer("is_video_on", 1) != 0;
        boolean started = false;
        if (g.activeCall == null) {
            if (!wanted.isEmpty()) throw fail("This squad call has ended");
            Store.GroupCall c = new Store.GroupCall();
            c.callId = "gc_" + g.id + "_" + randomHex(6);
            c.groupId = g.id;
            c.callType = video ? "video" : "audio";
            c.startedBy = me.username;
            c.startedAt = System.currentTimeMillis();
            g.activeCall = c;
            started = true;
            log("squad call " + c.callId + " started by @" + me.username);
        } else if (!wanted.isEmpty() && !wanted.equals(g.activeCall.callId)) {
            throw fail("This squad call has ended");
        }
        Store.CallParticipant p = new Store.CallParticipant();
        p.username = me.username;
        p.videoOn = video;
        p.joinedAt = System.currentTimeMillis();
        g.activeCall.participants.put(me.key(), p);
        for (Store.CallParticipant other : g.activeCall.participants.values()) {
            if (other != p) srv.realtime.squadCall(other.username, map("type", "squad_call_joined", "group_id", g.id,
                    "username", me.username, "full_name", me.fullName, "profile_pic", me.profilePic, "is_muted", p.muted, "is_video_on", video));
        }
        Map<String, Object> m = callJson(g.activeCall);
        m.put("message", started ? "Squad call started" : "Joined squad call");
        m.put("is_new_call", started);
        return ok(m);
    }

    /** Starts the squad's call of the given type with the starter in it; one call runs at a time. */
    private Reply startGroupCall(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        if (g.activeCall != null) throw fail("A squad call is already running");
        Store.GroupCall c = new Store.GroupCall();
        c.callId = "gc_" + g.id + "_" + randomHex(6);
        c.groupId = g.id;
        c.callType = "video".equals(r.str("call_type")) ? "video" : "audio";
        c.startedBy = me.username;
        c.startedAt = System.currentTimeMillis();
        Store.CallParticipant p = new Store.CallParticipant();
        p.username = me.username;
        p.videoOn = "video".equals(c.callType);
        p.joinedAt = c.startedAt;
        c.participants.put(me.key(), p);
        g.activeCall = c;
        log("squad call " + c.callId + " started by @" + me.username);
        Map<String, Object> m = callJson(c);
        m.put("message", "Squad call started");
        m.put("is_new_call", true);
        return ok(m);
    }

    private Store.GroupCall callById(String callId) {
        for (Store.Group g : store.groups.values()) {
            if (g.activeCall != null && g.activeCall.callId.equals(callId)) return g.activeCall;
        }
        return null;
    }

    private Reply signalGroupCall(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.GroupCall c = callById(r.str("call_id"));
        if (c == null) throw fail("This squad call has ended");
        if (!c.participants.containsKey(me.key())) throw fail("You are not in this call");
        Store.Account to = store.account(r.str("target_user"));
        if (to == null || !c.participants.containsKey(to.key())) throw fail("@" + r.str("target_user") + " is not in this call");
        Store.CallSignal s = addSignal(c.callId, me, to, "group_signal", r.str("signal_data"));
        srv.realtime.squadCall(to.username, map("type", "squad_call_signal", "group_id", c.groupId, "call_id", c.callId,
                "sender", me.username, "signal", r.str("signal_data")));
        return ok("message", "Signal sent", "id", s.id);
    }

    private Reply leaveGroupCall(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.GroupCall c = callById(r.str("call_id"));
        if (c == null || c.participants.remove(me.key()) == null) throw fail("You are not in this call");
        for (Store.CallParticipant other : c.participants.values()) {
            srv.realtime.squadCall(other.username, map("type", "squad_call_left", "group_id", c.groupId, "user_id", me.id, "username", me.username));
        }
        if (c.participants.isEmpty()) {
            Store.Group g = store.groups.get(c.groupId);
            g.activeCall = null;
            log("squad call " + c.callId + " ended");
            for (String member : g.members.keySet()) srv.realtime.squadCallEnded(member, g.id, me);
        }
        return ok("message", "Left the call");
    }

    private Reply activeGroupCall(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Group g = memberGroup(r, me);
        return ok("has_active_call", g.activeCall != null, "active_call", g.activeCall == null ? null : callJson(g.activeCall));
    }

    // ---------------------------------------------------------------- call signals

    private Store.CallSignal addSignal(String callId, Store.Account from, Store.Account to, String type, String data) {
        Store.CallSignal s = new Store.CallSignal();
        s.id = store.nextSignalId++;
        s.callId = callId;
        s.caller = from.username;
        s.recipient = to.username;
        s.type = type;
        s.data = data;
        s.timestamp = System.currentTimeMillis();
        store.signals.add(s);
        return s;
    }

    private Reply callSignal(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String callId = r.str("call_id"), type = r.str("type");
        if (callId.isEmpty() || type.isEmpty()) throw fail("call_id and type are required");
        checkCanSend(me, r.str("recipient"));
        Store.Account to = store.account(r.str("recipient"));
        if (to == null) throw fail("Calls go to a user");
        Store.CallSignal s = addSignal(callId, me, to, type, r.str("data"));
        log("call signal " + type + " " + callId + " @" + me.username + " -> @" + to.username);
        return ok("message", "Signal sent", "id", s.id);
    }

    private Reply callSignals(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String callId = r.str("call_id");
        long lastId = r.num("last_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.CallSignal s : store.signals) {
            if (s.id > lastId && s.callId.equals(callId) && s.recipient.equalsIgnoreCase(me.username)) {
                out.add(map("id", s.id, "call_id", s.callId, "caller", s.caller, "recipient", s.recipient,
                        "type", s.type, "data", s.data, "timestamp", s.timestamp));
            }
        }
        return ok("signals", out);
    }

    private Reply clearCallHistory(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        int before = store.signals.size();
        store.signals.removeIf(s -> s.caller.equalsIgnoreCase(me.username) || s.recipient.equalsIgnoreCase(me.username));
        return ok("message", "Call history cleared", "count", before - store.signals.size());
    }
}
