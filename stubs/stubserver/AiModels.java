// Stand-in for the AI providers' OpenAI-style chat-completions endpoint (the NVIDIA invoke URL
// that the app's prefs "nemotron_invoke_url" and "nemotron_api_keys" name, and the other
// providers' hosts that gc365.aiBaseUrl sends here). A plain stand-in, not a language model: it
// answers every request from the request's last user message.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.httpError;
import static stubserver.StubServer.log;
import static stubserver.StubServer.map;

/** POST (openai/)v1/chat/completions with a Bearer key, a model and the messages. */
final class AiModels {

    private final StubServer srv;

    AiModels(StubServer srv) {
        this.srv = srv;
    }

    void register() {
        srv.route("v1/chat/completions", "", this::completions);
        srv.route("openai/v1/chat/completions", "", this::completions);
    }

    private Reply completions(Request r) {
        // Any non-empty key passes here, while the real providers answer 401 to a key they do not
        // recognise.
        if (r.token().isEmpty()) throw httpError(401, "Missing API key");
        JsonArray messages = r.json == null ? null : r.json.getAsJsonArray("messages");
        if (messages == null || messages.isEmpty()) throw httpError(400, "messages is required");
        String last = null;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if ("user".equals(m.get("role").getAsString())) last = m.get("content").getAsString().trim();
        }
        if (last == null) throw httpError(400, "No user message");
        int words = last.isEmpty() ? 0 : last.split("\\s+").length;
        String answer = "You said \"" + last + "\" (" + words + (words == 1 ? " word)." : " words).");
        // A missing model gets a fixed name here, where the OpenAI-style API rejects the request.
        String model = r.json.has("model") ? r.json.get("model").getAsString() : "stand-in";
        log("chat completion by " + model + " for " + words + " words");
        return Reply.json(200, map("object", "chat.completion", "model", model,
                "choices", List.of(map("index", 0, "finish_reason", "stop",
                        "message", map("role", "assistant", "content", answer)))));
    }
}
