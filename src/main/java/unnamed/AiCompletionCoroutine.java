/*
 * Asks a chain of OpenAI-style chat-completion endpoints for one reply to a system and user
 * prompt, and returns the first non-blank answer. The coroutine body reads the API keys and the
 * third endpoint's URL through AiPromptHelper. It derives an HTTP client with shorter timeouts
 * from the shared one, then calls requestCompletion for each model in a fixed order until one
 * succeeds. requestCompletion turns every error into null, so the fallback loops see only an
 * answer or null. If every attempt yields null, the body returns a failure result instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AiCompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String systemPrompt;
    public final String userPrompt;
    public final double temperature;
    /**
     * Held as a short, so a count outside -32768..32767 wraps when the coroutine is built; for
     * example 40000 is stored and sent as -25536.
     */
    public final short maxTokens;

    public AiCompletionCoroutine(Context context, String systemPrompt, String userPrompt, double temperature, int maxTokens, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.systemPrompt = systemPrompt;
        this.userPrompt = userPrompt;
        this.temperature = temperature;
        this.maxTokens = (short)maxTokens;
    }

    /**
     * Blocking call: builds a two-message request (system first, then user), posts it with a
     * bearer token and returns the trimmed content of the first choice's message. It returns null
     * instead of throwing on a non-2xx status, a blank body, missing or empty choices, missing or
     * blank content, or any exception raised while building, sending or parsing.
     */
    public static final String requestCompletion(OkHttpClient httpClient, String systemPrompt, String userPrompt, double temperature, int maxTokens, String endpoint, String apiKey, String model) {
        try {
            JsonArray jsonArray = new JsonArray();
            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("role", "system");
            jsonObj.addProperty("content", systemPrompt);
            jsonArray.add(jsonObj);
            JsonObject jsonObj2 = new JsonObject();
            jsonObj2.addProperty("role", "user");
            jsonObj2.addProperty("content", userPrompt);
            jsonArray.add(jsonObj2);
            JsonObject jsonObj3 = new JsonObject();
            JsonObject members = jsonObj3;
            jsonObj3.addProperty("model", model);
            members.add("messages", jsonArray);
            jsonObj3.addProperty("temperature", temperature);
            // top_p is fixed at 0.95 and streaming is off, so the whole reply arrives as one JSON
            // body that is parsed at once.
            jsonObj3.addProperty("top_p", 0.95);
            jsonObj3.addProperty("max_tokens", maxTokens);
            Boolean stream = Boolean.FALSE;
            members.add("stream", new JsonPrimitive(stream));
            Request.Builder builder = new Request.Builder();
            builder.url(endpoint);
            builder.addHeader("Authorization", "Bearer " + apiKey);
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Accept", "application/json");
            builder.method("POST", RequestBody.create(jsonObj3.toString(), MediaType.get("application/json; charset=utf-8")));
            Request request = builder.build();
            Response response = httpClient.newCall(request).execute();
            ResponseBody body = response.body();
            String bodyText = null;
            if (body != null) {
                bodyText = body.string();
            } else {
                bodyText = null;
            }
            if (bodyText == null) {
                bodyText = "";
            }
            // A failed status or an empty body is logged together with the body text and reported
            // as null rather than parsed.
            if (!response.isSuccessful() || StringsKt.isBlank(bodyText)) {
                Log.w("NemotronAiManager", "Request to " + model + " returned HTTP " + response.code() + ": " + bodyText);
                return null;
            }
            // Throws if the body is not a JSON object; the catch below turns that into null as
            // well.
            JsonArray choices = JsonParser.parseString(bodyText).getAsJsonObject().getAsJsonArray("choices");
            if (choices == null || choices.size() <= 0) {
                return null;
            }
            JsonObject message = choices.get(0).getAsJsonObject().getAsJsonObject("message");
            String content = null;
            if (message != null) {
                JsonElement contentElement = message.get("content");
                if (contentElement != null) {
                    content = contentElement.getAsString();
                }
            }
            if (content == null || StringsKt.isBlank(content)) {
                return null;
            }
            // Only the first choice is used, with its surrounding whitespace trimmed; for example
            // "\n Hello " becomes "Hello".
            return StringsKt.trim((CharSequence) content).toString();
        } catch (Exception e) {
            Log.w("NemotronAiManager", "Request to " + model + " failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Builds a fresh instance with the same arguments, bound to the given continuation; the scope
     * argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation completionContinuation) {
        return new AiCompletionCoroutine(this.context, this.systemPrompt, this.userPrompt, this.temperature, this.maxTokens, completionContinuation);
    }

    /**
     * Runs the lambda for a scope: a new instance is created for this continuation and its body is
     * started with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AiCompletionCoroutine)this.create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failure result. After that the body runs to the end
        // without suspending, so every HTTP call blocks the calling thread.
        ResultKt.throwOnFailure(result);
        AiPromptHelper inst = AiPromptHelper.INSTANCE;
        Context ctx = this.context;
        String groqKey = AiPromptHelper.getGroqApiKey(ctx);
        String xkiroKey = AiPromptHelper.getXkiroApiKey(ctx);
        java.util.ArrayList nemotronKeys = AiPromptHelper.getNemotronApiKeys(ctx);
        String nemotronUrl = AiPromptHelper.getNemotronInvokeUrl(ctx);
        java.util.concurrent.TimeUnit unit = java.util.concurrent.TimeUnit.SECONDS;
        // The derived client keeps the shared client's configuration but caps connect and read
        // waits at 10 seconds each, so a slow endpoint fails sooner and the chain moves on.
        OkHttpClient repoClient = (OkHttpClient)AiPromptHelper.repository.getValue();
        OkHttpClient.Builder builder = repoClient.newBuilder();
        unit.getClass();
        builder.connectTimeout(10L, unit);
        unit.getClass();
        builder.readTimeout(10L, unit);
        OkHttpClient client = builder.build();
        // The first provider is tried only when its key is non-blank, with two models in turn; a
        // blank key skips straight to the second provider.
        if (!StringsKt.isBlank(groqKey)) {
            String sys = this.systemPrompt;
            String usr = this.userPrompt;
            double temp = this.temperature;
            int max = this.maxTokens;
            String groqUrl = "https://api.groq.com/openai/v1/chat/completions";
            String result2 = requestCompletion(client, sys, usr, temp, max, groqUrl, groqKey, "qwen/qwen3.8-27b");
            if (result2 != null && !StringsKt.isBlank(result2)) {
                return ResultBoxes.boxResult(result2);
            }
            String model2 = "allam-2-7b";
            String result3 = requestCompletion(client, sys, usr, temp, max, groqUrl, groqKey, model2);
            if (result3 != null && !StringsKt.isBlank(result3)) {
                return ResultBoxes.boxResult(result3);
            }
        }
        // The second provider's five models are tried in array order with the same key, whether or
        // not that key is blank.
        String[] xkiroModels = new String[5];
        xkiroModels[0] = "mistralai/codestral-2508";
        xkiroModels[1] = "mistralai/mistral-large-2512";
        xkiroModels[2] = "mistralai/ministral-8b";
        xkiroModels[3] = "sensenova/sensenova-6.8-flash-lite";
        xkiroModels[4] = "cohere/aya-expanse-32b";
        String[] modelArray = xkiroModels;
        java.util.List xkiroModelList = ArraysKt.asList(modelArray);
        java.util.Iterator xkiroIter = xkiroModelList.iterator();
        while (xkiroIter.hasNext()) {
            String xkiroModel = (String)xkiroIter.next();
            int mt2 = this.maxTokens;
            String xkiroResponse = requestCompletion(client, this.systemPrompt, this.userPrompt, this.temperature, mt2, "https://api.xkiro.com/v1/chat/completions", xkiroKey, xkiroModel);
            if (xkiroResponse != null && !StringsKt.isBlank(xkiroResponse)) {
                return ResultBoxes.boxResult(xkiroResponse);
            }
        }
        String[] nemotronModels = new String[3];
        nemotronModels[0] = "nvidia/nemotron-3-super-120b-a12b";
        nemotronModels[1] = "nvidia/nemotron-3.5-lightning-30b-a3b";
        nemotronModels[2] = "nvidia/nemotron-3-ultra-550b-a55b";
        String[] nemotronArray = nemotronModels;
        java.util.List nemotronList = ArraysKt.asList(nemotronArray);
        java.util.Iterator nemotronModelIter = nemotronList.iterator();
        // Models form the outer loop and keys the inner one, so every key is tried on a model
        // before the next model. With 3 models and 2 keys that is up to 6 requests, in the order
        // model1/key1, model1/key2, model2/key1 and so on. An empty key list skips this stage.
        while (nemotronModelIter.hasNext()) {
            String nemotronModel = (String)nemotronModelIter.next();
            java.util.Iterator keyIter = nemotronKeys.iterator();
            while (keyIter.hasNext()) {
                String nemotronKey = (String)keyIter.next();
                double t = this.temperature;
                int mt3 = this.maxTokens;
                String nemotronResponse = requestCompletion(client, this.systemPrompt, this.userPrompt, t, mt3, nemotronUrl, nemotronKey, nemotronModel);
                if (nemotronResponse != null && !StringsKt.isBlank(nemotronResponse)) {
                    return ResultBoxes.boxResult(nemotronResponse);
                }
            }
        }
        // Reached only after every attempt returned null; the exception is wrapped as a failure
        // result so that it does not escape this method.
        String errStr = "AI completion failed across all providers";
        Exception ex = new Exception(errStr);
        Object errorResult = ResultKt.createFailure(ex);
        return ResultBoxes.boxResult(errorResult);
    }
}
