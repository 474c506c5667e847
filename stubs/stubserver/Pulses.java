// Stand-in for the app's PHP server: pulses.php (story uploads, text pulses, the feed, views,
// viewers, unread checks, highlights, deletes and the background music library).
package stubserver;

import java.io.ByteArrayOutputStream;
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

/** Pulses (24-hour stories) and their highlights. */
final class Pulses {

    private final StubServer srv;
    private final Store store;

    Pulses(StubServer srv) {
        this.srv = srv;
        this.store = srv.store;
        addTrack("t1", "Morning Walk", "Stub Trio", "chill", new int[]{60, 64, 67, 72, 67, 64});
        addTrack("t2", "City Lights", "Stub Trio", "pop", new int[]{57, 60, 64, 69, 64, 62, 60});
        addTrack("t3", "Slow Tide", "Loopback", "ambient", new int[]{48, 55, 52, 59});
    }

    void register() {
        srv.route("pulses.php", "upload", this::upload);
        srv.route("pulses.php", "upload_text", this::uploadText);
        srv.route("pulses.php", "feed", this::feed);
        srv.route("pulses.php", "record_view", this::recordView);
        srv.route("pulses.php", "get_viewers", this::viewers);
        srv.route("pulses.php", "check_unread_pulses", this::checkUnread);
        srv.route("pulses.php", "get_user_pulses", this::userPulses);
        srv.route("pulses.php", "add_highlight", this::addHighlight);
        srv.route("pulses.php", "get_user_highlights", this::userHighlights);
        srv.route("pulses.php", "delete", this::delete);
        srv.route("pulses.php", "music_library", this::musicLibrary);
    }

    // ---------------------------------------------------------------- music library

    /** Makes a short playable WAV melody (8 kHz, 8-bit mono) and adds it to the library. */
    private void addTrack(String id, String name, String artist, String category, int[] notes) {
        int rate = 8000, noteSamples = rate / 2;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int round = 0; round < 2; round++) {
            for (int note : notes) {
                double freq = 440 * Math.pow(2, (note - 69) / 12.0);
                for (int i = 0; i < noteSamples; i++) {
                    double fade = Math.min(1, Math.min(i, noteSamples - i) / 400.0);
                    pcm.write((int) (128 + 60 * fade * Math.sin(2 * Math.PI * freq * i / rate)));
                }
            }
        }
        byte[] data = pcm.toByteArray();
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.writeBytes("RIFF".getBytes());
        writeInt(wav, 36 + data.length);
        wav.writeBytes("WAVEfmt ".getBytes());
        writeInt(wav, 16);
        wav.write(1); wav.write(0);            // PCM
        wav.write(1); wav.write(0);            // mono
        writeInt(wav, rate);
        writeInt(wav, rate);                   // bytes per second
        wav.write(1); wav.write(0);            // block align
        wav.write(8); wav.write(0);            // bits per sample
        wav.writeBytes("data".getBytes());
        writeInt(wav, data.length);
        wav.writeBytes(data);
        Store.Track t = new Store.Track();
        t.id = id;
        t.name = name;
        t.artist = artist;
        t.category = category;
        t.duration = data.length / rate;
        t.url = srv.media.save("music", id + ".wav", "audio/wav", wav.toByteArray());
        store.tracks.add(t);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private Store.Track track(String id) {
        for (Store.Track t : store.tracks) if (t.id.equals(id)) return t;
        return null;
    }

    private Reply musicLibrary(Request r) {
        srv.accounts.requireUser(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Track t : store.tracks) {
            out.add(map("id", t.id, "name", t.name, "artist", t.artist, "url", t.url, "duration", t.duration,
                    "category", t.category));
        }
        return ok("tracks", out);
    }

    // ---------------------------------------------------------------- pulses

    private static boolean active(Store.Pulse p) {
        return !p.deleted && p.expiresAt > System.currentTimeMillis();
    }

    /** Whether the viewer may watch the author's pulses: the author and followers, unless blocked. */
    private static boolean canSee(Store.Account author, Store.Account viewer) {
        if (author == viewer) return true;
        if (author.blocked.containsKey(viewer.key()) || viewer.blocked.containsKey(author.key())) return false;
        return viewer.following.contains(author.key());
    }

    Map<String, Object> pulseJson(Store.Pulse p, Store.Account viewer) {
        Store.Account a = store.account(p.author);
        Store.Track t = p.bgMusicId == null ? null : track(p.bgMusicId);
        int views = 0;
        for (int n : p.viewCounts.values()) views += n;
        return map("id", p.id, "user_id", a == null ? null : a.id, "username", a == null ? p.author : a.username,
                "full_name", a == null ? null : a.fullName, "profile_pic", a == null ? null : a.profilePic,
                "pulse_type", p.pulseType, "media_url", p.mediaUrl, "media_type", p.mediaType,
                "duration_sec", p.durationSec, "duration_seconds", p.durationSec, "quality", p.quality, "caption", p.caption,
                "text_content", p.textContent, "bg_color", p.bgColor, "font_style", p.fontStyle, "font_color", p.fontColor,
                "bg_music_id", p.bgMusicId, "bg_music_name", t == null ? null : t.name,
                "bg_music_artist", t == null ? null : t.artist, "bg_music_url", t == null ? null : t.url,
                "is_muted", p.muted, "is_flagged", p.reportCount >= Community.SHIELD_THRESHOLD, "report_count", p.reportCount,
                "moderation_status", p.reportCount >= Community.SHIELD_THRESHOLD ? "flagged" : "active",
                "expires_at", dateTime(p.expiresAt), "created_at", dateTime(p.createdAt),
                "view_count", p.author.equals(viewer.key()) ? views : 0, "is_viewed", p.views.containsKey(viewer.key()));
    }

    /** Checks the expiry against the tier and the daily count; refusals are HTTP 400, where the photo upload reads them. */
    private int checkNewPulse(Store.Account me, int hours, int seconds) {
        Map<String, Object> limits = srv.accounts.limitsFor(me);
        @SuppressWarnings("unchecked")
        List<Integer> allowed = (List<Integer>) limits.get("pulse_allowed_expiries");
        if (hours <= 0) hours = 24;
        if (!allowed.contains(hours)) throw new StubServer.ApiError(400, hours + "h expiry is a VIP feature!", map("allowed_expiries", allowed));
        int maxSec = ((Number) limits.get("pulse_max_duration")).intValue();
        if (seconds > maxSec) throw httpError(400, "Pulses can be at most " + maxSec + " seconds long");
        int perDay = ((Number) limits.get("pulse_daily_limit")).intValue();
        long dayAgo = System.currentTimeMillis() - 86_400_000L;
        int today = 0;
        for (Store.Pulse p : store.pulses.values()) if (p.author.equals(me.key()) && p.createdAt > dayAgo) today++;
        if (today >= perDay) throw httpError(400, "You reached your limit of " + perDay + " pulses a day");
        return hours;
    }

    private Store.Pulse newPulse(Store.Account me, int hours) {
        Store.Pulse p = new Store.Pulse();
        p.id = store.nextPulseId++;
        p.author = me.key();
        p.createdAt = System.currentTimeMillis();
        p.expiresAt = p.createdAt + hours * 3_600_000L;
        return p;
    }

    private String musicId(Request r) {
        String id = r.str("bg_music_id");
        if (id.isEmpty() || id.equals("0") || id.equalsIgnoreCase("none") || id.equalsIgnoreCase("null")) return null;
        if (track(id) == null) throw httpError(400, "Unknown music track " + id);
        return id;
    }

    private Reply uploaded(Store.Pulse p, Store.Account me) {
        store.pulses.put(p.id, p);
        log("pulse " + p.id + " (" + p.pulseType + ") by @" + me.username + ", expires " + dateTime(p.expiresAt));
        return ok("message", "Pulse posted", "pulse_id", p.id, "id", p.id, "media_url", p.mediaUrl,
                "expires_at", dateTime(p.expiresAt), "pulse", pulseJson(p, me));
    }

    private Reply upload(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Request.FilePart f = r.firstFile();
        if (f == null || f.data.length == 0) throw httpError(400, "No media received");
        String type = r.str("media_type").toLowerCase(Locale.ROOT);
        String kind = Media.kindOf(f.contentType, f.fileName);
        if (type.isEmpty()) type = kind;
        if (!type.equals("image") && !type.equals("video")) throw httpError(400, "A pulse is a photo or a video");
        if (!kind.equals(type) && !kind.equals("file")) throw httpError(400, "The file is not a " + type);
        int seconds = r.integer("duration_sec", 5);
        int hours = checkNewPulse(me, r.integer("expires_hours", 24), seconds);
        String music = musicId(r);
        Store.Pulse p = newPulse(me, hours);
        p.mediaType = type;
        p.mediaUrl = srv.media.save("pulses", f.fileName, f.contentType, f.data);
        p.durationSec = Math.max(1, seconds);
        p.quality = r.has("quality") ? r.str("quality") : "720p";
        p.caption = r.has("caption") ? r.str("caption") : null;
        p.bgMusicId = music;
        p.muted = r.flag("is_muted");
        return uploaded(p, me);
    }

    private Reply uploadText(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String text = r.str("text_content");
        if (text.isEmpty()) throw fail("Write something for your pulse");
        int maxChars = ((Number) srv.accounts.limitsFor(me).get("pulse_text_max_chars")).intValue();
        if (text.length() > maxChars) throw fail("Text pulses can be at most " + maxChars + " characters");
        int seconds = r.integer("duration_seconds", 5);
        int hours = checkNewPulse(me, r.integer("duration_hours", 24), seconds);
        String music = musicId(r);
        Store.Pulse p = newPulse(me, hours);
        p.pulseType = "text";
        p.mediaType = "text";
        p.textContent = text;
        p.bgColor = r.str("bg_color");
        p.fontStyle = r.str("font_style");
        p.fontColor = r.str("font_color");
        p.bgMusicId = music;
        p.durationSec = Math.max(1, seconds);
        return uploaded(p, me);
    }

    private List<Map<String, Object>> activePulsesOf(Store.Account author, Store.Account viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!canSee(author, viewer)) return out;
        for (Store.Pulse p : store.pulses.values()) {
            if (p.author.equals(author.key()) && active(p) && !viewer.hidden.containsKey("pulse:" + p.id)) {
                out.add(pulseJson(p, viewer));
            }
        }
        return out;
    }

    private Reply feed(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Store.Account a : store.accounts.values()) {
            if (a == me || !me.following.contains(a.key()) || me.muted.containsKey(a.key())) continue;
            List<Map<String, Object>> list = activePulsesOf(a, me);
            if (list.isEmpty()) continue;
            boolean unseen = list.stream().anyMatch(p -> !(Boolean) p.get("is_viewed"));
            groups.add(map("username", a.username, "full_name", a.fullName, "profile_pic", a.profilePic,
                    "has_unseen", unseen, "has_unviewed", unseen,
                    "latest_created_at", list.get(list.size() - 1).get("created_at"), "pulses", list));
        }
        groups.sort((x, y) -> ((String) y.get("latest_created_at")).compareTo((String) x.get("latest_created_at")));
        return ok("my_pulses", activePulsesOf(me, me), "following_pulses", groups);
    }

    private Reply userPulses(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Account a = store.account(r.str("username"));
        if (a == null) throw httpError(404, "User not found");
        return ok("pulses", activePulsesOf(a, me));
    }

    private Store.Pulse visiblePulse(Request r, Store.Account me) {
        Store.Pulse p = store.pulses.get(r.num("pulse_id", 0));
        Store.Account a = p == null ? null : store.account(p.author);
        if (p == null || a == null || p.deleted || !canSee(a, me)) throw fail("Pulse not found");
        return p;
    }

    private Reply recordView(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Pulse p = visiblePulse(r, me);
        if (!active(p)) throw fail("This pulse has expired");
        if (p.author.equals(me.key())) return ok("message", "Own pulse");
        p.views.put(me.key(), System.currentTimeMillis());
        p.viewCounts.merge(me.key(), 1, Integer::sum);
        return ok("message", "View recorded", "view_count", p.views.size());
    }

    private Reply viewers(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Pulse p = visiblePulse(r, me);
        if (!p.author.equals(me.key())) throw fail("Only the author can see who viewed a pulse");
        List<Map<String, Object>> out = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, Long> e : p.views.entrySet()) {
            Store.Account a = store.account(e.getKey());
            if (a == null) continue;
            int count = p.viewCounts.getOrDefault(e.getKey(), 1);
            total += count;
            out.add(0, map("username", a.username, "full_name", a.fullName, "profile_pic", a.profilePic, "is_vip", a.vip,
                    "last_viewed_at", dateTime(e.getValue()), "view_count", count));
        }
        return ok("pulse_id", p.id, "total_views", total, "unique_viewers", out.size(), "viewers", out);
    }

    private Reply checkUnread(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Map<String, Object> users = new java.util.LinkedHashMap<>();
        for (String name : r.str("usernames").split(",")) {
            Store.Account a = store.account(name.trim());
            if (a == null) continue;
            List<Map<String, Object>> list = activePulsesOf(a, me);
            boolean unread = list.stream().anyMatch(p -> !(Boolean) p.get("is_viewed"));
            users.put(a.username, map("has_active", !list.isEmpty(), "has_pulses", !list.isEmpty(),
                    "has_unread", unread, "has_unviewed", unread, "count", list.size(), "total_pulses", list.size()));
        }
        return ok("users", users);
    }

    private Reply delete(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Pulse p = visiblePulse(r, me);
        if (!p.author.equals(me.key()) && !me.admin) throw fail("You can only delete your own pulses");
        p.deleted = true;
        store.highlights.values().removeIf(h -> h.pulseId == p.id);
        return ok("message", "Pulse deleted", "id", p.id);
    }

    private Reply addHighlight(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Pulse p = visiblePulse(r, me);
        if (!p.author.equals(me.key())) throw fail("You can only highlight your own pulses");
        for (Store.Highlight h : store.highlights.values()) {
            if (h.pulseId == p.id) throw fail("This pulse is already in your highlights");
        }
        Store.Highlight h = new Store.Highlight();
        h.id = store.nextHighlightId++;
        h.owner = me.key();
        h.pulseId = p.id;
        h.title = r.has("title") ? r.str("title") : "Highlights";
        h.createdAt = System.currentTimeMillis();
        store.highlights.put(h.id, h);
        return ok("message", "Added to highlights", "highlight_id", h.id, "title", h.title, "pulse_id", p.id);
    }

    private Reply userHighlights(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.Account a = store.account(r.str("username"));
        if (a == null || a.blocked.containsKey(me.key())) throw httpError(404, "User not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Highlight h : store.highlights.descendingMap().values()) {
            Store.Pulse p = store.pulses.get(h.pulseId);
            if (!h.owner.equals(a.key()) || p == null || p.deleted) continue;
            out.add(map("highlight_id", h.id, "title", h.title, "cover_url", p.mediaUrl, "pulse", pulseJson(p, me)));
        }
        return ok("username", a.username, "highlights", out);
    }
}
