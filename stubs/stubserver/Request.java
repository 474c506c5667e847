// Stand-in for the app's PHP server: one parsed HTTP request, holding what PHP would put in
// $_GET, $_POST, $_FILES and php://input (form, multipart and JSON bodies).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A request with its query, its body fields and its uploaded files. */
final class Request {

    /** One uploaded file of a multipart body. */
    static final class FilePart {
        String name, fileName, contentType;
        byte[] data;
    }

    final String method;
    final String path;      // without the leading slash, e.g. "login.php"
    final Headers headers;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> fields = new LinkedHashMap<>();
    final List<FilePart> files = new ArrayList<>();
    JsonObject json;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        parseUrlEncoded(rawQuery, query);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase(Locale.ROOT);
        if (body.length == 0) return;
        if (lower.startsWith("multipart/")) {
            parseMultipart(type, body);
        } else if (lower.contains("json")) {
            parseJson(new String(body, StandardCharsets.UTF_8));
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) parseJson(trimmed);
            else parseUrlEncoded(text, fields);
        }
    }

    /** The action: from the query string first, then from a form field, as the scripts read it. */
    String action() {
        String a = query.get("action");
        if (a == null || a.isBlank()) a = fields.get("action");
        if (a == null || a.isBlank()) a = fields.get("operation");
        return a == null ? "" : a.trim();
    }

    /** A parameter from the body (form, multipart or JSON), falling back to the query string. */
    String get(String name) {
        String v = fields.get(name);
        if (v == null) v = query.get(name);
        return v;
    }

    /** A trimmed parameter, or "" when it is missing. */
    String str(String name) {
        String v = get(name);
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        String v = get(name);
        return v != null && !v.isBlank();
    }

    long num(String name, long fallback) {
        String v = str(name);
        if (v.isEmpty()) return fallback;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    int integer(String name, int fallback) {
        return (int) num(name, fallback);
    }

    boolean flag(String name) {
        String v = str(name).toLowerCase(Locale.ROOT);
        return v.equals("1") || v.equals("true") || v.equals("yes") || v.equals("on");
    }

    /** The auth token from the query, else the body, a "token" header or an "Authorization: Bearer" header. */
    String token() {
        String t = query.get("token");
        if (t == null || t.isBlank()) t = fields.get("token");
        if (t == null || t.isBlank()) t = headers.getFirst("token");
        if (t == null || t.isBlank()) {
            String auth = headers.getFirst("Authorization");
            if (auth != null) t = auth.regionMatches(true, 0, "Bearer", 0, 6) ? auth.substring(6) : auth;
        }
        return t == null ? "" : t.trim();
    }

    FilePart firstFile() {
        return files.isEmpty() ? null : files.get(0);
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // Keys are kept exactly as sent, so a[] or a[x] stays a literal key and a repeated key
            // keeps only its last value. PHP instead builds arrays from bracketed keys and turns
            // dots and spaces in a top-level name into underscores.
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseJson(String text) {
        try {
            JsonElement root = JsonParser.parseString(text);
            if (!root.isJsonObject()) return;
            json = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
            }
        } catch (RuntimeException ignored) {
            // A body that is not JSON leaves the fields empty.
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // the CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next - 2; // the CRLF before the next delimiter
            readPart(body, start, Math.max(start, end));
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] headerEnd = {'\r', '\n', '\r', '\n'};
        int split = indexOf(body, headerEnd, start);
        if (split < 0 || split > end) return;
        String head = new String(body, start, split - start, StandardCharsets.UTF_8);
        String name = null, fileName = null, type = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = headerParam(line, "name");
                fileName = headerParam(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) return;
        int dataStart = split + 4;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) {
            FilePart f = new FilePart();
            f.name = name;
            f.fileName = fileName;
            f.contentType = type == null ? "application/octet-stream" : type;
            f.data = data;
            files.add(f);
        } else {
            fields.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
