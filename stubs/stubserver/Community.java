// Stand-in for the app's PHP server: community.php (feed, posts, likes, comments, follows, saves,
// reports, hidden posts, social profiles and the social notifications inbox).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.dateTime;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.httpError;
import static stubserver.StubServer.log;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Community posts and the social graph. */
final class Community {

    static final int SHIELD_THRESHOLD = 5;

    private final StubServer srv;
    private final Store store;

    Community(StubServer srv) {
        this.srv = srv;
        this.store = srv.store;
    }

    void register() {
        srv.route("community.php", "create_post", this::createPost);
        srv.route("community.php", "feed", this::feed);
        srv.route("community.php", "user_posts", this::userPosts);
        srv.route("community.php", "saved_posts", this::savedPosts);
        srv.route("community.php", "get_post", this::getPost);
        srv.route("community.php", "sync_metrics", this::syncMetrics);
        srv.route("community.php", "edit_post", this::editPost);
        srv.route("community.php", "delete_post", this::deletePost);
        srv.route("community.php", "toggle_like", this::toggleLike);
        srv.route("community.php", "post_likes", this::postLikes);
        srv.route("community.php", "toggle_save", this::toggleSave);
        srv.route("community.php", "add_comment", this::addComment);
        srv.route("community.php", "comments", this::comments);
        srv.route("community.php", "toggle_follow", this::toggleFollow);
        srv.route("community.php", "followers", r -> followList(r, true));
        srv.route("community.php", "following", r -> followList(r, false));
        srv.route("community.php", "user_profile", this::userProfile);
        srv.route("community.php", "report", this::report);
        srv.route("community.php", "get_hidden_posts", this::hiddenPosts);
        srv.route("community.php", "unhide_post", this::unhidePost);
        srv.route("community.php", "get_social_notifications", this::notificationsList);
        srv.route("community.php", "mark_notifications_read", this::markRead);
        srv.route("community.php", "get_unread_notification_count", this::unreadCount);
    }

    // ---------------------------------------------------------------- notifications

    void notify(Store.Account to, Store.Account from, String type, String title, String message, Store.Post post,
                String targetType, String targetId) {
        if (to == null || to == from || to.blocked.containsKey(from.key())) return;
        Store.Notification n = new Store.Notification();
        n.id = store.nextNotificationId++;
        n.recipient = to.key();
        n.sender = from.key();
        n.type = type;
        n.title = title;
        n.message = message;
        n.postId = post == null ? 0 : post.id;
        n.targetType = targetType;
        n.targetId = targetId;
        n.createdAt = System.currentTimeMillis();
        store.notifications.add(n);
    }

    private Reply notificationsList(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        List<Map<String, Object>> out = new ArrayList<>();
        int unread = 0;
        for (int i = store.notifications.size() - 1; i >= 0; i--) {
            Store.Notification n = store.notifications.get(i);
            if (!n.recipient.equals(me.key())) continue;
            Store.Account from = store.account(n.sender);
            if (from == null) continue;
            Store.Post p = store.posts.get(n.postId);
            if (!n.read) unread++;
            out.add(map("id", n.id, "recipient_username", me.username, "sender_username", from.username,
                    "full_name", from.fullName, "profile_pic", from.profilePic, "is_vip", from.vip, "type", n.type,
                    "title", n.title, "message", n.message, "target_type", n.targetType, "target_id", n.targetId,
                    "post_id", n.postId == 0 ? null : n.postId, "post_thumbnail", p == null || p.media.isEmpty() ? null : p.media.get(0).url,
                    "is_following_sender", me.following.contains(from.key()), "is_read", n.read, "created_at", dateTime(n.createdAt)));
            if (out.size() >= 100) break;
        }
        return ok("notifications", out, "unread_count", unread);
    }

    private Reply markRead(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        long id = r.num("notification_id", 0);
        int n = 0;
        for (Store.Notification x : store.notifications) {
            if (x.recipient.equals(me.key()) && !x.read && (id == 0 || x.id == id)) {
                x.read = true;
                n++;
            }
        }
        if (id != 0 && n == 0) throw fail("Notification not found or already read");
        return ok("message", "Marked " + n + " notification(s) read", "count", n);
    }

    private Reply unreadCount(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        int n = 0;
        for (Store.Notification x : store.notifications) if (x.recipient.equals(me.key()) && !x.read) n++;
        return ok("unread_count", n);
    }

    // ---------------------------------------------------------------- posts

    private Map<String, Object> postJson(Store.Post p, Store.Account viewer) {
        Store.Account a = store.account(p.author);
        List<Map<String, Object>> media = new ArrayList<>();
        for (Store.PostMedia m : p.media) {
            media.add(map("id", m.id, "media_url", m.url, "thumb_url", m.url, "media_type", m.type, "width", 1080,
                    "height", 1080, "aspect_ratio", 1.0, "media_order", m.order));
        }
        int comments = 0;
        for (Store.Comment c : store.comments.values()) if (c.postId == p.id) comments++;
        return map("id", p.id, "user_id", a == null ? 0 : a.id, "username", a == null ? p.author : a.username,
                "full_name", a == null ? null : a.fullName, "profile_pic", a == null ? null : a.profilePic,
                "caption", p.caption, "media_count", p.media.size(), "likes_count", p.likes.size(), "comments_count", comments,
                "shares_count", p.shares, "saves_count", p.savedBy.size(), "is_liked", p.likes.containsKey(viewer.key()),
                "is_saved", p.savedBy.contains(viewer.key()), "is_following", viewer.following.contains(p.author),
                "country", p.country, "country_code", p.countryCode, "is_vip", a != null && a.vip,
                "vip_badge_emoji", a == null ? null : a.vipBadgeEmoji, "vip_custom_title", a == null ? null : a.vipCustomTitle,
                "is_pinned", false, "is_edited", p.editedAt > 0, "is_shielded", p.shielded, "report_count", p.reportCount,
                "moderation_status", p.moderationStatus, "created_at", dateTime(p.createdAt),
                "created_timestamp", p.createdAt / 1000, "created_time", p.createdAt, "video_duration", p.videoDuration,
                "media", media);
    }

    /** Whether the viewer sees this post in lists (blocks, mutes and own hides apply). */
    private boolean showsTo(Store.Post p, Store.Account viewer) {
        Store.Account a = store.account(p.author);
        if (a == null) return false;
        if (a.blocked.containsKey(viewer.key()) || viewer.blocked.containsKey(a.key())) return false;
        if (viewer.muted.containsKey(a.key())) return false;
        return !viewer.hidden.containsKey("community_post:" + p.id);
    }

    private Reply page(List<Store.Post> candidates, Store.Account me, long beforeId, int limit) {
        limit = Math.max(1, Math.min(limit, 100));
        List<Map<String, Object>> out = new ArrayList<>();
        boolean more = false;
        for (Store.Post p : candidates) {
            if (beforeId > 0 && p.id >= beforeId) continue;
            if (out.size() == limit) {
                more = true;
                break;
            }
            out.add(postJson(p, me));
        }
        return ok("posts", out, "has_more", more);
    }

    private Reply feed(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        boolean following = r.str("feed_type").equalsIgnoreCase("following");
        String country = r.str("country"), code = r.str("country_code");
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : store.posts.descendingMap().values()) {
            if (!showsTo(p, me)) continue;
            if (following && !me.following.contains(p.author) && !p.author.equals(me.key())) continue;
            if (!code.isEmpty() && !fromCountry(p, code)) continue;
            if (code.isEmpty() && !country.isEmpty() && !country.equalsIgnoreCase(p.country)) continue;
            list.add(p);
        }
        return page(list, me, r.num("before_id", 0), r.integer("limit", 20));
    }

    /**
     * The dial codes of the sign-up picker's countries, by the ISO code the feed's country filter
     * sends: the composer sends the account's dial code, so a post carries one or the other.
     */
    private static final String[][] DIAL_CODES = {
            {"IN", "+91"}, {"US", "+1"}, {"GB", "+44"}, {"CA", "+1"}, {"AU", "+61"}, {"AE", "+971"},
            {"SA", "+966"}, {"PK", "+92"}, {"BD", "+880"}, {"NP", "+977"}, {"LK", "+94"}, {"ID", "+62"},
            {"MY", "+60"}, {"SG", "+65"}, {"DE", "+49"}, {"FR", "+33"}, {"ES", "+34"}, {"JP", "+81"},
            {"CN", "+86"}, {"BR", "+55"}
    };

    /** Whether the post is from this country (ISO code), by the ISO or dial code it carries, else by its author's. */
    private boolean fromCountry(Store.Post p, String iso) {
        String c = p.countryCode;
        if (c == null || c.isEmpty()) {
            Store.Account a = store.account(p.author);
            c = a == null ? null : a.countryCode;
        }
        if (c == null) return false;
        if (c.trim().equalsIgnoreCase(iso)) return true;
        for (String[] row : DIAL_CODES) if (row[0].equalsIgnoreCase(iso) && row[1].equals(c.trim())) return true;
        return false;
    }

    private Reply userPosts(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Account a = store.account(r.str("username"));
        if (a == null || a.blocked.containsKey(me.key())) throw httpError(404, "User not found");
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : store.posts.descendingMap().values()) if (p.author.equals(a.key())) list.add(p);
        return page(list, me, r.num("before_id", 0), r.integer("limit", 30));
    }

    private Reply savedPosts(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        List<Store.Post> list = new ArrayList<>();
        for (Long id : me.savedPosts.keySet()) {
            Store.Post p = store.posts.get(id);
            if (p != null && showsTo(p, me)) list.add(p);
        }
        list.sort((x, y) -> Long.compare(y.id, x.id));
        return page(list, me, r.num("before_id", 0), r.integer("limit", 30));
    }

    private Store.Post post(Request r, Store.Account me) {
        Store.Post p = store.posts.get(r.num("post_id", 0));
        Store.Account a = p == null ? null : store.account(p.author);
        if (p == null || a == null || a.blocked.containsKey(me.key())) throw fail("Post not found");
        return p;
    }

    private Reply getPost(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        return ok("post", postJson(post(r, me), me));
    }

    private Reply syncMetrics(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String s : r.str("post_ids").split(",")) {
            try {
                Store.Post p = store.posts.get(Long.parseLong(s.trim()));
                if (p == null) continue;
                Map<String, Object> j = postJson(p, me);
                out.add(map("id", p.id, "likes_count", j.get("likes_count"), "comments_count", j.get("comments_count"),
                        "shares_count", p.shares, "saves_count", p.savedBy.size(), "is_liked", j.get("is_liked"),
                        "is_saved", j.get("is_saved")));
            } catch (NumberFormatException ignored) {
                // skip a malformed id
            }
        }
        return ok("metrics", out);
    }

    private Reply createPost(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Map<String, Object> limits = srv.accounts.limitsFor(me);
        String caption = r.str("caption");
        int maxChars = ((Number) limits.get("community_post_max_chars")).intValue();
        if (caption.length() > maxChars) throw fail("Caption is longer than " + maxChars + " characters", "error_code", "caption_too_long");
        if (caption.isEmpty() && r.files.isEmpty()) throw fail("Write something or add a photo or video", "error_code", "empty_post");
        int perDay = ((Number) limits.get("community_posts_per_day")).intValue();
        long dayAgo = System.currentTimeMillis() - 86_400_000L, oldest = Long.MAX_VALUE;
        int today = 0;
        for (Store.Post p : store.posts.values()) {
            if (p.author.equals(me.key()) && p.createdAt > dayAgo) {
                today++;
                oldest = Math.min(oldest, p.createdAt);
            }
        }
        if (today >= perDay) {
            throw fail("You reached your limit of " + perDay + " posts a day", "error_code", "daily_limit",
                    "retry_after_seconds", Math.max(1, (oldest + 86_400_000L - System.currentTimeMillis()) / 1000));
        }
        Store.Post p = new Store.Post();
        p.id = store.nextPostId++;
        p.author = me.key();
        p.caption = caption;
        p.country = r.has("country") ? r.str("country") : me.country;
        p.countryCode = r.has("country_code") ? r.str("country_code") : null;
        p.videoDuration = r.integer("video_duration", 0);
        p.createdAt = System.currentTimeMillis();
        int order = 0;
        for (Request.FilePart f : r.files) {
            String kind = Media.kindOf(f.contentType, f.fileName);
            if (!kind.equals("image") && !kind.equals("video")) throw fail("Only photos and videos can be posted");
            Store.PostMedia m = new Store.PostMedia();
            m.id = store.nextMediaId++;
            m.url = srv.media.save("community", f.fileName, f.contentType, f.data);
            m.type = kind;
            m.order = order++;
            p.media.add(m);
        }
        store.posts.put(p.id, p);
        log("post " + p.id + " by @" + me.username + " with " + p.media.size() + " media");
        return ok("message", "Posted", "post_id", p.id, "moderation_status", p.moderationStatus);
    }

    private Store.Post ownPost(Request r, Store.Account me) {
        Store.Post p = post(r, me);
        if (!p.author.equals(me.key()) && !me.admin) throw fail("You can only change your own posts");
        return p;
    }

    private Reply editPost(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Post p = ownPost(r, me);
        String caption = r.str("caption");
        int maxChars = ((Number) srv.accounts.limitsFor(me).get("community_post_max_chars")).intValue();
        if (caption.length() > maxChars) throw fail("Caption is longer than " + maxChars + " characters");
        if (caption.isEmpty() && p.media.isEmpty()) throw fail("Caption cannot be empty");
        p.caption = caption;
        p.editedAt = System.currentTimeMillis();
        return ok("message", "Post updated", "id", p.id);
    }

    private Reply deletePost(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Post p = ownPost(r, me);
        store.posts.remove(p.id);
        store.comments.values().removeIf(c -> c.postId == p.id);
        for (Store.Account a : store.accounts.values()) a.savedPosts.remove(p.id);
        return ok("message", "Post deleted", "id", p.id);
    }

    private Reply toggleLike(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Post p = post(r, me);
        boolean liked;
        if (p.likes.remove(me.key()) != null) {
            liked = false;
        } else {
            p.likes.put(me.key(), System.currentTimeMillis());
            liked = true;
            notify(store.account(p.author), me, "like", "New like", me.displayName() + " liked your post", p,
                    "community_post", String.valueOf(p.id));
        }
        return ok("is_liked", liked, "likes_count", p.likes.size());
    }

    private Reply postLikes(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Post p = post(r, me);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : p.likes.entrySet()) {
            Store.Account a = store.account(e.getKey());
            if (a == null) continue;
            out.add(0, map("username", a.username, "full_name", a.fullName, "profile_pic", a.profilePic, "is_vip", a.vip,
                    "liked_at", dateTime(e.getValue())));
        }
        return ok("post_id", p.id, "likes_count", out.size(), "likes", out);
    }

    private Reply toggleSave(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Post p = post(r, me);
        boolean saved;
        if (p.savedBy.remove(me.key())) {
            me.savedPosts.remove(p.id);
            saved = false;
        } else {
            p.savedBy.add(me.key());
            me.savedPosts.put(p.id, System.currentTimeMillis());
            saved = true;
        }
        return ok("is_saved", saved, "saves_count", p.savedBy.size());
    }

    private Reply addComment(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Post p = post(r, me);
        String text = r.str("comment_text");
        if (text.isEmpty()) throw fail("Comment is empty");
        if (text.length() > 1000) throw fail("Comment is longer than 1000 characters");
        long parentId = r.num("parent_comment_id", 0);
        Store.Comment parent = parentId > 0 ? store.comments.get(parentId) : null;
        if (parentId > 0 && (parent == null || parent.postId != p.id)) throw fail("The comment you reply to was removed");
        Store.Comment c = new Store.Comment();
        c.id = store.nextCommentId++;
        c.postId = p.id;
        c.parentId = parentId;
        c.author = me.key();
        c.text = text;
        c.createdAt = System.currentTimeMillis();
        store.comments.put(c.id, c);
        notify(store.account(p.author), me, "comment", "New comment", me.displayName() + " commented: " + text, p,
                "community_post", String.valueOf(p.id));
        if (parent != null && !parent.author.equals(p.author)) {
            notify(store.account(parent.author), me, "reply", "New reply", me.displayName() + " replied: " + text, p,
                    "community_comment", String.valueOf(parent.id));
        }
        return ok("message", "Comment added", "comment_id", c.id);
    }

    private Reply comments(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Post p = post(r, me);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Comment c : store.comments.values()) {
            if (c.postId != p.id || me.hidden.containsKey("community_comment:" + c.id)) continue;
            Store.Account a = store.account(c.author);
            if (a == null || me.blocked.containsKey(a.key()) || a.blocked.containsKey(me.key())) continue;
            out.add(map("id", c.id, "post_id", c.postId, "username", a.username, "full_name", a.fullName,
                    "profile_pic", a.profilePic, "parent_comment_id", c.parentId == 0 ? null : c.parentId,
                    "comment_text", c.text, "likes_count", c.likes.size(), "is_vip", a.vip,
                    "vip_badge_emoji", a.vipBadgeEmoji, "vip_custom_title", a.vipCustomTitle, "created_at", dateTime(c.createdAt)));
        }
        return ok("comments", out);
    }

    // ---------------------------------------------------------------- follows and profiles

    private int followers(Store.Account a) {
        int n = 0;
        for (Store.Account x : store.accounts.values()) if (x.following.contains(a.key())) n++;
        return n;
    }

    private Reply toggleFollow(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Account t = store.account(r.has("target_user") ? r.str("target_user") : r.str("target_username"));
        if (t == null || !t.active) throw fail("User not found");
        if (t == me) throw fail("You cannot follow yourself");
        if (t.blocked.containsKey(me.key()) || me.blocked.containsKey(t.key())) throw fail("You cannot follow @" + t.username);
        boolean following;
        if (me.following.remove(t.key())) {
            following = false;
        } else {
            me.following.add(t.key());
            following = true;
            notify(t, me, "follow", "New follower", me.displayName() + " started following you", null, "user", me.username);
        }
        return ok("is_following", following, "followers_count", followers(t),
                "message", (following ? "Following @" : "Unfollowed @") + t.username);
    }

    private Map<String, Object> followItem(Store.Account a, Store.Account me) {
        return map("username", a.username, "full_name", a.fullName, "profile_pic", a.profilePic, "is_vip", a.vip,
                "vip_badge_emoji", a.vipBadgeEmoji, "vip_custom_title", a.vipCustomTitle,
                "is_following_back", me.following.contains(a.key()), "is_following", me.following.contains(a.key()));
    }

    private Reply followList(Request r, boolean followersOf) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Account a = r.has("username") ? store.account(r.str("username")) : me;
        if (a == null || a.blocked.containsKey(me.key())) throw httpError(404, "User not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Account x : store.accounts.values()) {
            boolean match = followersOf ? x.following.contains(a.key()) : a.following.contains(x.key());
            if (match) out.add(followItem(x, me));
        }
        return ok("users", out, "count", out.size());
    }

    private Reply userProfile(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Account a = store.account(r.str("username"));
        if (a == null || !a.active || a.blocked.containsKey(me.key())) throw httpError(404, "User not found");
        int posts = 0;
        for (Store.Post p : store.posts.values()) if (p.author.equals(a.key())) posts++;
        return ok("profile", map("username", a.username, "full_name", a.fullName, "profile_pic", a.profilePic, "bio", a.bio,
                "country", a.country, "country_code", a.countryCode, "is_vip", a.vip, "vip_badge_emoji", a.vipBadgeEmoji,
                "vip_custom_title", a.vipCustomTitle, "vip_theme", a.vipTheme, "posts_count", posts,
                "followers_count", followers(a), "following_count", a.following.size(),
                "is_following", me.following.contains(a.key())));
    }

    // ---------------------------------------------------------------- reports and hidden items

    private Reply report(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String type = r.str("item_type").toLowerCase(Locale.ROOT);
        long id = r.num("item_id", 0);
        if (type.isEmpty()) {
            if (r.has("comment_id")) {
                type = "community_comment";
                id = r.num("comment_id", 0);
            } else {
                type = "community_post";
                id = r.num("post_id", 0);
            }
        }
        if (type.equals("post")) type = "community_post";
        if (type.equals("comment")) type = "community_comment";
        String reason = r.str("reason_code");
        if (id <= 0) throw fail("Nothing to report");
        if (reason.isEmpty()) throw fail("Choose a reason for the report");
        String author;
        switch (type) {
            case "community_post": {
                Store.Post p = store.posts.get(id);
                if (p == null) throw fail("Post not found");
                if (!p.reporters.add(me.key())) throw fail("You already reported this post");
                p.reportCount++;
                if (p.reportCount >= SHIELD_THRESHOLD) {
                    p.shielded = true;
                    p.moderationStatus = "review";
                }
                author = p.author;
                break;
            }
            case "community_comment": {
                Store.Comment c = store.comments.get(id);
                if (c == null) throw fail("Comment not found");
                author = c.author;
                break;
            }
            case "pulse": {
                Store.Pulse p = store.pulses.get(id);
                if (p == null) throw fail("Pulse not found");
                if (!p.reporters.add(me.key())) throw fail("You already reported this pulse");
                p.reportCount++;
                author = p.author;
                break;
            }
            default:
                throw fail("Unknown item type " + type);
        }
        if (author.equals(me.key())) throw fail("You cannot report your own content");
        Store.Report rep = new Store.Report();
        rep.id = store.nextReportId++;
        rep.reporter = me.key();
        rep.itemType = type;
        rep.itemId = id;
        rep.reason = reason;
        rep.comment = r.has("comment") ? r.str("comment") : r.str("description");
        rep.createdAt = System.currentTimeMillis();
        store.reports.add(rep);
        Store.Hidden h = new Store.Hidden();
        h.id = store.nextHideId++;
        h.itemType = type;
        h.itemId = id;
        h.hiddenAt = rep.createdAt;
        me.hidden.put(type + ":" + id, h);
        log("report #" + rep.id + " by @" + me.username + ": " + type + " " + id + " (" + reason + ")");
        return ok("message", "Content reported and hidden from your feed.", "report_id", rep.id);
    }

    private Reply hiddenPosts(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Hidden h : me.hidden.values()) {
            String authorKey = null, text = null, thumb = null;
            if (h.itemType.equals("community_post")) {
                Store.Post p = store.posts.get(h.itemId);
                if (p == null) continue;
                authorKey = p.author;
                text = p.caption;
                thumb = p.media.isEmpty() ? null : p.media.get(0).url;
            } else if (h.itemType.equals("pulse")) {
                Store.Pulse p = store.pulses.get(h.itemId);
                if (p == null) continue;
                authorKey = p.author;
                text = p.textContent != null ? p.textContent : p.caption;
                thumb = p.mediaUrl;
            } else if (h.itemType.equals("community_comment")) {
                Store.Comment c = store.comments.get(h.itemId);
                if (c == null) continue;
                authorKey = c.author;
                text = c.text;
            }
            Store.Account a = store.account(authorKey);
            if (a == null) continue;
            out.add(map("hide_id", h.id, "item_type", h.itemType, "item_id", h.itemId, "author_username", a.username,
                    "author_name", a.displayName(), "author_pic", a.profilePic, "preview_text", text, "thumb_url", thumb,
                    "hidden_at", dateTime(h.hiddenAt)));
        }
        return ok("hidden_posts", out, "count", out.size());
    }

    private Reply unhidePost(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String type = r.str("item_type").isEmpty() ? "community_post" : r.str("item_type");
        if (me.hidden.remove(type + ":" + r.num("item_id", 0)) == null) throw fail("This item is not hidden");
        return ok("message", "Shown in your feed again");
    }
}
