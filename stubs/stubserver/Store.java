// Stand-in for the app's PHP server: the in-memory data that the server's database tables would
// hold (accounts, sessions, one-time codes, messages, groups, posts, pulses, notifications).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Every table of the stand-in server, kept in memory; all access happens under the server lock. */
final class Store {

    final Map<String, Account> accounts = new LinkedHashMap<>();   // key: lower-case username
    final Map<String, Session> sessions = new HashMap<>();          // key: auth token
    final Map<String, Otp> otps = new HashMap<>();                  // key: purpose + ":" + target
    final TreeMap<Long, Message> messages = new TreeMap<>();
    final Map<String, Long> pinnedMessages = new HashMap<>();       // conversation key -> message id
    final TreeMap<Integer, Group> groups = new TreeMap<>();
    final TreeMap<Long, Post> posts = new TreeMap<>();
    final TreeMap<Long, Comment> comments = new TreeMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<CallSignal> signals = new ArrayList<>();
    final TreeMap<Long, Pulse> pulses = new TreeMap<>();
    final TreeMap<Long, Highlight> highlights = new TreeMap<>();
    final Map<String, ChunkUpload> uploads = new HashMap<>();
    final List<Track> tracks = new ArrayList<>();
    final List<Map<String, Object>> suggestions = new ArrayList<>();
    final AppConfig config = new AppConfig();

    long nextUserId = 1, nextMessageId = 1, nextPostId = 1, nextCommentId = 1, nextPulseId = 1;
    long nextNotificationId = 1, nextSignalId = 1, nextHighlightId = 1, nextHideId = 1, nextReportId = 1;
    long nextJoinRequestId = 1, nextMediaId = 1;
    int nextGroupId = 1;

    Account account(String username) {
        return username == null ? null : accounts.get(username.trim().toLowerCase(Locale.ROOT));
    }

    /** Finds an account by username, e-mail or phone number (phone compared by its digits). */
    Account findByIdentifier(String identifier) {
        if (identifier == null || identifier.isBlank()) return null;
        String id = identifier.trim();
        if (id.startsWith("@")) id = id.substring(1);
        Account byName = account(id);
        if (byName != null) return byName;
        String digits = id.replaceAll("[^0-9]", "");
        for (Account a : accounts.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(id)) return a;
            if (digits.length() >= 6 && a.phone != null && sameDigits(a.phone, digits)) return a;
        }
        return null;
    }

    static boolean sameDigits(String phone, String digits) {
        String p = phone.replaceAll("[^0-9]", "");
        if (p.isEmpty()) return false;
        return p.equals(digits) || p.endsWith(digits) && digits.length() >= 10 || digits.endsWith(p) && p.length() >= 10;
    }

    /** A registered user. */
    static final class Account {
        long id;
        String username, email, phone, countryCode, fullName, dob, country, city, bio, gender, location;
        String passwordHash, passwordSalt;
        String profilePic, preferredLanguage = "en", vipTheme, vipCustomTitle, vipBadgeEmoji, socialHandle;
        String statusText, statusEmoji, statusColor;
        int stealthMode, hideLastSeen, showDob = 1, showPhone = 0, showCity = 1;
        boolean vip, admin, emailVerified, phoneVerified, active, vpnBlocked;
        String verificationMethod = "email";
        long createdAt, lastActive;
        String typingTo;
        long typingAt;
        final Map<String, Long> blocked = new LinkedHashMap<>();    // username -> when
        final Map<String, Long> muted = new LinkedHashMap<>();      // username -> when
        final Set<String> following = new HashSet<>();             // lower-case usernames
        final Set<Long> starred = new HashSet<>();
        final Map<Long, Long> savedPosts = new LinkedHashMap<>();   // post id -> when
        final Map<String, Hidden> hidden = new LinkedHashMap<>();   // item_type:item_id -> entry
        final Map<String, Long> clearedUpTo = new HashMap<>();      // conversation key -> message id
        final Map<String, String> fcmTokens = new HashMap<>();      // device id -> token
        long globalLastRead;

        String key() {
            return username.toLowerCase(Locale.ROOT);
        }

        String displayName() {
            return fullName == null || fullName.isBlank() ? username : fullName;
        }
    }

    static final class Session {
        String token, username, deviceId;
        long createdAt, expiresAt;
    }

    /** A one-time code that a real server would e-mail or text. */
    static final class Otp {
        String purpose, target, username, code, extra;
        long expiresAt, sentAt;
        int attempts;
    }

    static final class Message {
        long id, createdAt, readAt, deliveredAt, viewedAt, replyToId, unlockAt, fileSize;
        String conversation, sender, recipient, text, type = "text", clientId, destructMode;
        String timeCapsuleUnlockAt, aiChatMode;
        String imagePath, videoPath, audioPath, filePath, fileName;
        boolean viewOnce, deleted, forwarded, edited;
        Integer groupId;
        final Map<String, String> reactions = new LinkedHashMap<>();  // username -> emoji
    }

    static final class Group {
        int id;
        String name, description, joinMode = "open", avatar, inviteCode, creator;
        long createdAt;
        final Map<String, Member> members = new LinkedHashMap<>();    // lower-case username -> member
        final List<JoinRequest> joinRequests = new ArrayList<>();
        final Map<String, Long> lastRead = new HashMap<>();
        final Map<String, Long> lastFetched = new HashMap<>();
        GroupCall activeCall;

        String chatKey() {
            return "group_" + id;
        }
    }

    static final class Member {
        String username, role = "member";
        boolean canEditInfo, canInvite, canApprove;
        long joinedAt;
    }

    static final class JoinRequest {
        long id, createdAt;
        String username, requestedBy;
    }

    static final class GroupCall {
        String callId, callType, startedBy;
        int groupId;
        long startedAt;
        final Map<String, CallParticipant> participants = new LinkedHashMap<>();
    }

    static final class CallParticipant {
        String username;
        boolean muted, videoOn;
        long joinedAt;
    }

    static final class CallSignal {
        long id, timestamp;
        String callId, caller, recipient, type, data;
    }

    static final class Post {
        long id, createdAt, editedAt;
        String author, caption, country, countryCode, moderationStatus = "approved";
        int videoDuration, reportCount, shares;
        boolean shielded;
        final List<PostMedia> media = new ArrayList<>();
        final Map<String, Long> likes = new LinkedHashMap<>();   // lower-case username -> when
        final Set<String> savedBy = new HashSet<>();
        final Set<String> reporters = new HashSet<>();
    }

    static final class PostMedia {
        long id;
        String url, type;
        int order;
    }

    static final class Comment {
        long id, postId, parentId, createdAt;
        String author, text;
        final Set<String> likes = new HashSet<>();
    }

    static final class Notification {
        long id, createdAt, postId;
        String recipient, sender, type, title, message, targetType, targetId;
        boolean read;
    }

    static final class Hidden {
        long id, itemId, hiddenAt;
        String itemType;
    }

    static final class Report {
        long id, itemId, createdAt;
        String reporter, itemType, reason, comment;
    }

    static final class Pulse {
        long id, createdAt, expiresAt;
        String author, pulseType = "media", mediaUrl, mediaType = "image", quality, caption;
        String textContent, bgColor, fontStyle, fontColor, bgMusicId;
        int durationSec = 5, reportCount;
        boolean muted, deleted;
        final Map<String, Long> views = new LinkedHashMap<>();   // lower-case username -> last view
        final Map<String, Integer> viewCounts = new HashMap<>();
        final Set<String> reporters = new HashSet<>();
    }

    static final class Highlight {
        long id, pulseId, createdAt;
        String owner, title;
    }

    static final class Track {
        String id, name, artist, url, category;
        int duration;
    }

    static final class ChunkUpload {
        String id, owner, fileName, mimeType, recipient, message, destructMode, clientId, aiChatMode;
        String status = "uploading";
        long fileSize, replyToId, messageId, createdAt;
        int totalChunks, viewOnce;
        final TreeMap<Integer, byte[]> chunks = new TreeMap<>();
    }

    /** Server settings that app_config.php reports. */
    static final class AppConfig {
        String minVersion = "1.0.0", latestVersion = "1.0.5", downloadUrl, changelog;
        boolean forceUpdate, maintenance;
        String maintenanceMessage;
        String whatsappNumber;
        final Map<String, Boolean> features = new LinkedHashMap<>();

        AppConfig() {
            for (String f : new String[]{"voice_notes", "video_sharing", "pulses", "community", "ai_bot", "meet_new", "view_once"}) {
                features.put(f, true);
            }
        }
    }
}
