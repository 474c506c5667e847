package unnamed;

import android.util.Log;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

/**
 * Sends one non-streaming chat-completion request, and marks a provider key as rejected on 401.
 */
public final class NemotronAiClient implements AiClient {
    public final BooleanRef xkiroKeyState;
    public final BooleanRef groqKeyState;
    public final JsonArrayValue messages;

    public NemotronAiClient(BooleanRef xkiroKeyState, BooleanRef groqKeyState, JsonArrayValue messages) {
        this.xkiroKeyState = xkiroKeyState;
        this.groqKeyState = groqKeyState;
        this.messages = messages;
    }

    public final String requestCompletion(String baseUrl, String apiKey, String model, Double temperature, Long timeoutSeconds) {
        // Unboxing throws on a null timeout before the try, so the error reaches the caller.
        long timeout = timeoutSeconds;
        try {
            ChatMessageJson json = new ChatMessageJson();
            PropertyMap obj = json.members;
            json.addString("model", model);
            obj.put("messages", this.messages);
            json.addNumber("temperature", temperature);
            json.addNumber("max_tokens", 4096);
            Boolean stream = Boolean.FALSE;
            obj.put("stream", new JsonPrimitive(stream));
            RequestBuilder2 requestBuilder = new RequestBuilder2();
            requestBuilder.url(baseUrl);
            requestBuilder.headers.add("Authorization", "Bearer " + apiKey);
            requestBuilder.headers.add("Accept", "application/json");
            requestBuilder.headers.add("Content-Type", "application/json");
            requestBuilder.headers.add("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile; GlobalChat365) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Mobile Safari/537.36");
            RequestBodyFactory companion = RequestBody.Companion;
            String bodyJson = json.toString();
            Pattern pattern = MediaType.d;
            MediaType type = ResultKt.q("application/json; charset=utf-8");
            requestBuilder.method("POST", RequestBodyFactory.create(bodyJson, type));
            Request request = requestBuilder.build();
            AiPromptHelper unused = AiPromptHelper.INSTANCE;
            // Copies the shared client so the timeouts apply only to this call.
            HttpClientBuilder builder = ((HttpClient) AiPromptHelper.repository.getValue()).newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            // For example, a 30-second timeout gives 30000 ms for both read and write.
            builder.readTimeout = Util2.toMillis(timeout, unit);
            builder.writeTimeout = Util2.toMillis(timeout, unit);
            HttpResponse response = new HttpCall(new HttpClient(builder), request, false).execute();
            ResponseBody responseBody = response.body;
            // A missing body is read as empty text, which the success check below rejects.
            String string = responseBody != null ? responseBody.string() : null;
            if (string == null) {
                string = "";
            }
            // A 401 marks the key of the matching provider as rejected.
            if (response.statusCode == 401) {
                // The host match ignores case, and one URL can mark both keys.
                if (StringUtils.contains(baseUrl, "xkiro", false)) {
                    this.xkiroKeyState.c = true;
                }
                if (StringUtils.contains(baseUrl, "groq", false)) {
                    this.groqKeyState.c = true;
                }
            }
            if (response.isSuccessful() && !StringsKt.isBlank(string)) {
                // Only the first choice's message content is used.
                JsonArrayValue n = JsonParser.z(string).g().getArray("choices");
                if (n != null && n.values.size() > 0) {
                    ChatMessageJson messageObj = n.get(0).g().getObject("message");
                    String content;
                    content = null;
                    JsonElement content1 = messageObj != null ? messageObj.get("content") : null;
                    if (content1 != null) {
                        String i = content1.i();
                        if (i != null) {
                            content = StringsKt.trim((CharSequence) i).toString();
                        }
                    }
                    String reply = AiPromptHelper.stripReasoning(content != null ? content : "");
                    // A blank reply or one saying "unable to continue" counts as a failure, so the
                    // caller gets null.
                    if (!StringsKt.isBlank(reply) && !StringUtils.contains(reply, "unable to continue", true)) {
                        return reply;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged with the model and URL and gives null, never an exception.
            Log.w("NemotronAiManager", "Call to " + model + " on " + baseUrl + " failed: " + e.getMessage());
        }
        return null;
    }
}
