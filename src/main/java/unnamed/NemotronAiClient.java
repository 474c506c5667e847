/*
 * Sends one non-streaming chat-completion request, with model, the shared messages, temperature,
 * max_tokens and stream, and returns the trimmed reply text or null. The HTTP client is derived
 * from a shared OkHttpClient with read and write timeouts set per call. Any exception inside the
 * request is logged and turned into null. A 401 response sets the shared boolean flag for
 * whichever marker appears in the base URL, so callers holding the same refs can see which key was
 * rejected.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.TimeUnit;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import kotlin.Function;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NemotronAiClient implements Function<String> {
    /**
     * Shared mutable flags; one is set to true when a request to a URL holding its marker gets a
     * 401, and nothing here ever resets them.
     */
    public final Ref.BooleanRef xkiroKeyState;
    public final Ref.BooleanRef groqKeyState;
    /**
     * The same messages array is placed into every request body.
     */
    public final JsonArray messages;

    public NemotronAiClient(Ref.BooleanRef xkiroKeyState, Ref.BooleanRef groqKeyState, JsonArray messages) {
        this.xkiroKeyState = xkiroKeyState;
        this.groqKeyState = groqKeyState;
        this.messages = messages;
    }

    public final String requestCompletion(String baseUrl, String apiKey, String model, Double temperature, Long timeoutSeconds) {
        // Unboxing a null timeout throws NullPointerException before the try, so it is thrown to
        // the caller instead of giving null.
        long timeout = timeoutSeconds;
        try {
            JsonObject json = new JsonObject();
            json.addProperty("model", model);
            json.add("messages", this.messages);
            // A null temperature is written as JSON null.
            json.addProperty("temperature", temperature);
            json.addProperty("max_tokens", 4096);
            Boolean stream = Boolean.FALSE;
            json.add("stream", new JsonPrimitive(stream));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(baseUrl);
            requestBuilder.addHeader("Authorization", "Bearer " + apiKey);
            requestBuilder.addHeader("Accept", "application/json");
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile; GlobalChat365) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Mobile Safari/537.36");
            String bodyJson = json.toString();
            MediaType type = MediaType.get("application/json; charset=utf-8");
            requestBuilder.method("POST", RequestBody.create(bodyJson, type));
            Request request = requestBuilder.build();
            // newBuilder shares the base client's connection pool and settings; only the two
            // timeouts change.
            OkHttpClient.Builder builder = ((OkHttpClient) AiPromptHelper.repository.getValue()).newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.readTimeout(timeout, unit);
            builder.writeTimeout(timeout, unit);
            // execute blocks the calling thread, so this must run off the Android main thread.
            Response response = builder.build().newCall(request).execute();
            ResponseBody responseBody = response.body();
            // A missing body becomes the empty string, which skips parsing below.
            String string = responseBody != null ? responseBody.string() : null;
            if (string == null) {
                string = "";
            }
            // A 401 marks the key of the matching provider as rejected.
            if (response.code() == 401) {
                // The marker match is case-sensitive, and both checks run, so a URL holding both
                // markers sets both flags.
                if (StringsKt.contains(baseUrl, "xkiro", false)) {
                    this.xkiroKeyState.element = true;
                }
                if (StringsKt.contains(baseUrl, "groq", false)) {
                    this.groqKeyState.element = true;
                }
            }
            // A non-2xx status or a blank body falls through to null, and JSON that does not parse
            // throws into the catch.
            if (response.isSuccessful() && !StringsKt.isBlank(string)) {
                JsonArray n = JsonParser.parseString(string).getAsJsonObject().getAsJsonArray("choices");
                // Only the first choice is read.
                if (n != null && n.size() > 0) {
                    JsonObject messageObj = n.get(0).getAsJsonObject().getAsJsonObject("message");
                    String content;
                    content = null;
                    JsonElement content1 = messageObj != null ? messageObj.get("content") : null;
                    if (content1 != null) {
                        String i = content1.getAsString();
                        if (i != null) {
                            content = StringsKt.trim((CharSequence) i).toString();
                        }
                    }
                    // Missing content becomes the empty string before stripReasoning. A blank
                    // result, or one containing "unable to continue" in any letter case, counts as
                    // no answer.
                    String reply = AiPromptHelper.stripReasoning(content != null ? content : "");
                    if (!StringsKt.isBlank(reply) && !StringsKt.contains(reply, "unable to continue", true)) {
                        return reply;
                    }
                }
            }
        } catch (Exception e) {
            // The log line holds the model, the URL and the message, but not the key.
            Log.w("NemotronAiManager", "Call to " + model + " on " + baseUrl + " failed: " + e.getMessage());
        }
        // Null stands for no usable reply, whatever the cause.
        return null;
    }
}
