// Stand-in for the app's PHP server: the uploads folder and upload_chunked.php (init, chunk,
// finalize, status). Uploaded bytes are kept in memory and served back on GET /uploads/...
package stubserver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.httpError;
import static stubserver.StubServer.log;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.randomHex;

/** Stored files and the chunked upload sessions. */
final class Media {

    static final int CHUNK_SIZE = 2 * 1024 * 1024;

    private static final class StoredFile {
        final byte[] data;
        final String contentType;

        StoredFile(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private final StubServer srv;
    private final Store store;
    private final Map<String, StoredFile> files = new HashMap<>();

    Media(StubServer srv) {
        this.srv = srv;
        this.store = srv.store;
    }

    void register() {
        srv.route("upload_chunked.php", "init", this::init);
        srv.route("upload_chunked.php", "chunk", this::chunk);
        srv.route("upload_chunked.php", "finalize", this::finalizeUpload);
        srv.route("upload_chunked.php", "status", this::status);
    }

    /**
     * Stores bytes under uploads/FOLDER/ and returns the relative path the app joins to its base
     * URL. The name carries the upload time in seconds ("_1700000000_"), which the app reads back.
     */
    String save(String folder, String originalName, String contentType, byte[] data) {
        String type = contentType == null || contentType.isBlank() ? guessType(originalName) : contentType;
        String name = folder + "_" + (System.currentTimeMillis() / 1000) + "_" + randomHex(4) + extension(originalName);
        String path = "uploads/" + folder + "/" + name;
        synchronized (files) {
            files.put(path, new StoredFile(data, type));
        }
        log("stored " + path + " (" + data.length + " bytes, " + type + ")");
        return path;
    }

    /** Stores a base64 image (optionally a data: URL) and returns its path, or null when empty. */
    String saveBase64(String folder, String base64) {
        if (base64 == null || base64.isBlank()) return null;
        String b = base64.trim();
        String type = "image/jpeg";
        if (b.startsWith("data:")) {
            int comma = b.indexOf(',');
            type = b.substring(5, Math.max(5, b.indexOf(';')));
            b = b.substring(comma + 1);
        }
        try {
            return save(folder, "avatar", type, Base64.getMimeDecoder().decode(b));
        } catch (IllegalArgumentException e) {
            throw fail("The image data is not valid base64");
        }
    }

    boolean exists(String path) {
        synchronized (files) {
            return path != null && files.containsKey(path);
        }
    }

    /** Drops stored files (the media of an unsent message); null paths are skipped. */
    void delete(String... paths) {
        synchronized (files) {
            for (String path : paths) if (path != null) files.remove(path);
        }
    }

    /** Serves a stored file, honouring a single "Range: bytes=a-b" request as media players send. */
    Reply serveFile(String path, String range) {
        StoredFile f;
        synchronized (files) {
            f = files.get(path);
        }
        if (f == null) {
            return Reply.json(404, StubServer.map("status", "error", "message", "File not found"));
        }
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring(6).split("-", -1);
            try {
                long start = ends[0].isEmpty() ? Math.max(0, f.data.length - Long.parseLong(ends[1])) : Long.parseLong(ends[0]);
                long end = ends.length > 1 && !ends[1].isEmpty() && !ends[0].isEmpty() ? Long.parseLong(ends[1]) : f.data.length - 1;
                end = Math.min(end, f.data.length - 1);
                if (start <= end) {
                    byte[] slice = new byte[(int) (end - start + 1)];
                    System.arraycopy(f.data, (int) start, slice, 0, slice.length);
                    Reply r = new Reply(206, f.contentType, slice);
                    r.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + f.data.length);
                    r.headers.put("Accept-Ranges", "bytes");
                    return r;
                }
            } catch (NumberFormatException ignored) {
                // an unreadable range gets the whole file
            }
        }
        Reply r = new Reply(200, f.contentType, f.data);
        r.headers.put("Accept-Ranges", "bytes");
        return r;
    }

    /** The message field that a file of this type goes in: image_path, video_path, audio_path or file_path. */
    static String kindOf(String contentType, String fileName) {
        String t = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (t.isEmpty() || t.equals("application/octet-stream")) t = guessType(fileName);
        if (t.startsWith("image/")) return "image";
        if (t.startsWith("video/")) return "video";
        if (t.startsWith("audio/")) return "audio";
        return "file";
    }

    private static final Map<String, String> TYPES = Map.of(".jpg", "image/jpeg", ".jpeg", "image/jpeg",
            ".png", "image/png", ".webp", "image/webp", ".gif", "image/gif", ".mp4", "video/mp4", ".m4a", "audio/mp4",
            ".mp3", "audio/mpeg", ".ogg", "audio/ogg", ".wav", "audio/wav");

    /** The content type of a file name's extension, or application/octet-stream. */
    static String guessType(String name) {
        return TYPES.getOrDefault(extension(name), "application/octet-stream");
    }

    /** The lower-case extension of a file name (".jpg"), or "" when it has none. */
    private static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot).toLowerCase(Locale.ROOT);
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : "";
    }

    // ---------------------------------------------------------------- upload_chunked.php

    private Reply init(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        String fileName = r.str("file_name");
        long size = r.num("file_size", 0);
        int total = r.integer("total_chunks", 0);
        String recipient = r.str("recipient");
        if (fileName.isEmpty() || size <= 0 || total <= 0) throw fail("file_name, file_size and total_chunks are required");
        if (recipient.isEmpty()) throw fail("recipient is required");
        srv.chats.checkCanSend(me, recipient);
        long limitMb = ((Number) srv.accounts.limitsFor(me).get("upload_limit_mb")).longValue();
        if (size > limitMb * 1024 * 1024) {
            throw fail("File is larger than your " + limitMb + " MB upload limit", "error_code", "file_too_large");
        }
        long expectedChunks = (size + CHUNK_SIZE - 1) / CHUNK_SIZE;
        if (total != expectedChunks) {
            throw fail("total_chunks should be " + expectedChunks + " for " + size + " bytes at " + CHUNK_SIZE + " bytes per chunk");
        }
        Store.ChunkUpload u = new Store.ChunkUpload();
        u.id = "up_" + randomHex(8);
        u.owner = me.key();
        u.fileName = fileName;
        u.fileSize = size;
        u.mimeType = r.str("mime_type");
        u.totalChunks = total;
        u.recipient = recipient;
        u.message = r.str("message");
        u.replyToId = r.num("reply_to_id", 0);
        u.viewOnce = r.integer("is_view_once", 0);
        u.destructMode = r.str("destruct_mode");
        u.clientId = r.str("client_id");
        u.aiChatMode = r.str("ai_chat_mode");
        u.createdAt = System.currentTimeMillis();
        store.uploads.put(u.id, u);
        log("chunked upload " + u.id + " started by @" + me.username + ": " + fileName + ", " + size + " bytes in " + total + " chunks");
        return ok("upload_id", u.id, "chunk_size", CHUNK_SIZE, "total_chunks", total, "message", "Upload initialised");
    }

    private Store.ChunkUpload ownUpload(Request r, Store.Account me) {
        Store.ChunkUpload u = store.uploads.get(r.str("upload_id"));
        if (u == null || !u.owner.equals(me.key())) throw httpError(404, "Upload not found");
        return u;
    }

    private Reply chunk(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.ChunkUpload u = ownUpload(r, me);
        if (!u.status.equals("uploading")) throw fail("Upload is already " + u.status);
        int index = r.integer("chunk_index", -1);
        if (index < 0 || index >= u.totalChunks) throw fail("chunk_index out of range");
        Request.FilePart part = r.firstFile();
        if (part == null || part.data.length == 0) throw fail("No chunk data received");
        long expected = index == u.totalChunks - 1 ? u.fileSize - (long) CHUNK_SIZE * index : CHUNK_SIZE;
        if (part.data.length != expected) {
            throw fail("Chunk " + index + " has " + part.data.length + " bytes, expected " + expected);
        }
        u.chunks.put(index, part.data);
        return ok("upload_id", u.id, "chunk_index", index, "received_chunks", u.chunks.size(),
                "total_chunks", u.totalChunks, "is_complete", u.chunks.size() == u.totalChunks);
    }

    private List<Integer> missing(Store.ChunkUpload u) {
        List<Integer> missing = new ArrayList<>();
        for (int i = 0; i < u.totalChunks; i++) if (!u.chunks.containsKey(i)) missing.add(i);
        return missing;
    }

    private Reply status(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.ChunkUpload u = ownUpload(r, me);
        return ok("upload_id", u.id, "file_name", u.fileName, "session_status", u.status,
                "total_chunks", u.totalChunks, "received_count", u.chunks.size(),
                "completed_chunks", new ArrayList<>(u.chunks.keySet()), "missing_chunks", missing(u));
    }

    private Reply finalizeUpload(Request r) {
        Store.Account me = srv.accounts.requireUser(r);
        Store.ChunkUpload u = ownUpload(r, me);
        if (u.status.equals("completed")) {
            Store.Message done = store.messages.get(u.messageId);
            return ok(srv.chats.sendReply(done, "Upload already finalized"));
        }
        List<Integer> missing = missing(u);
        if (!missing.isEmpty()) throw fail("Missing chunks: " + missing, "missing_chunks", missing);
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] c : u.chunks.values()) all.writeBytes(c);
        byte[] data = all.toByteArray();
        if (data.length != u.fileSize) throw fail("Assembled " + data.length + " bytes, expected " + u.fileSize);
        // The app's chunked upload carries a time capsule's unlock time in destruct_mode.
        boolean capsule = StubServer.parseTime(u.destructMode) > 0;
        String kind = kindOf(u.mimeType, u.fileName);
        String path = save("chat", u.fileName, u.mimeType, data);
        Store.Message m = srv.chats.newMessage(me, u.recipient, u.message, u.replyToId, u.clientId,
                u.viewOnce == 1, capsule ? null : u.destructMode, capsule ? u.destructMode : null, u.aiChatMode);
        Chats.attach(m, kind, path, u.fileName, data.length);
        u.status = "completed";
        u.messageId = m.id;
        u.chunks.clear();
        log("chunked upload " + u.id + " finalized as message " + m.id + " to " + m.recipient);
        return ok(srv.chats.sendReply(m, "File sent"));
    }
}
