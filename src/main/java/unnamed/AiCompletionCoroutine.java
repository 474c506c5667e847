package unnamed;

import android.content.Context;
import android.util.Log;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class AiCompletionCoroutine extends yk2 implements kv0 {
    public final Context context;
    public final String systemPrompt;
    public final String userPrompt;
    public final double temperature;
    public final short maxTokens;

    public AiCompletionCoroutine(Context context, String systemPrompt, String userPrompt, double temperature, int maxTokens, h80 continuation) {
        super(2, continuation);
        this.context = context;
        this.systemPrompt = systemPrompt;
        this.userPrompt = userPrompt;
        this.temperature = temperature;
        // The token limit is narrowed to a short, so values above 32767 wrap around before
        // reaching the request.
        this.maxTokens = (short)maxTokens;
    }

    /**
     * Sends one non-streaming chat-completions request and returns the trimmed text of the first
     * choice, or null on any HTTP error, blank body, missing choices, blank content or exception.
     * It never throws.
     */
    public static final String requestCompletion(rt1 httpClient, String systemPrompt, String userPrompt, double temperature, int maxTokens, String endpoint, String apiKey, String model) {
        try {
            k61 jsonArray = new k61();
            s61 jsonObj = new s61();
            jsonObj.l("role", "system");
            jsonObj.l("content", systemPrompt);
            jsonArray.j(jsonObj);
            s61 jsonObj2 = new s61();
            jsonObj2.l("role", "user");
            jsonObj2.l("content", userPrompt);
            jsonArray.j(jsonObj2);
            s61 jsonObj3 = new s61();
            jb1 members = jsonObj3.c;
            jsonObj3.l("model", model);
            members.put("messages", jsonArray);
            jsonObj3.k("temperature", temperature);
            jsonObj3.k("top_p", 0.95);
            jsonObj3.k("max_tokens", maxTokens);
            Boolean stream = Boolean.FALSE;
            members.put("stream", new t61(stream));
            w62 builder = new w62();
            builder.e(endpoint);
            builder.c.a("Authorization", "Bearer " + apiKey);
            builder.c.a("Content-Type", "application/json");
            builder.c.a("Accept", "application/json");
            b72.Companion.getClass();
            builder.c("POST", a72.b(jsonObj3.toString(), hz1.q("application/json; charset=utf-8")));
            x62 request = builder.a();
            r72 response = new k32(httpClient, request, false).e();
            u72 body = response.i;
            String bodyText = null;
            if (body != null) {
                bodyText = body.string();
            } else {
                bodyText = null;
            }
            if (bodyText == null) {
                bodyText = "";
            }
            // A blank body is treated like a failure even with a success status, so callers only
            // ever see null or non-blank text.
            if (!response.isSuccessful() || StringsKt.isBlank(bodyText)) {
                Log.w("NemotronAiManager", "Request to " + model + " returned HTTP " + response.f_2 + ": " + bodyText);
                return null;
            }
            k61 choices = ab0.z(bodyText).g().n("choices");
            if (choices == null || choices.c.size() <= 0) {
                return null;
            }
            s61 message = choices.k(0).g().q("message");
            String content = null;
            if (message != null) {
                p61 contentElement = message.m("content");
                if (contentElement != null) {
                    content = contentElement.i();
                }
            }
            if (content == null || StringsKt.isBlank(content)) {
                return null;
            }
            // Leading and trailing whitespace is stripped; content that was only whitespace
            // already returned null above.
            return StringsKt.trim((CharSequence) content).toString();
        } catch (Exception e) {
            Log.w("NemotronAiManager", "Request to " + model + " failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    public final h80 create(Object obj, h80 completionContinuation) {
        return new AiCompletionCoroutine(this.context, this.systemPrompt, this.userPrompt, this.temperature, this.maxTokens, completionContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AiCompletionCoroutine)this.create((k90)obj, (h80)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Tries providers in a fixed order and returns the first non-blank answer: two Groq models
     * (skipped when the Groq key is blank), then each xkiro model, then every Nemotron model with
     * every Nemotron key. When all fail, the result wraps an exception rather than throwing.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        hz1.Q(result);
        AiPromptHelper inst = AiPromptHelper.INSTANCE;
        Context ctx = this.context;
        String groqKey = AiPromptHelper.getGroqApiKey(ctx);
        String xkiroKey = AiPromptHelper.getXkiroApiKey(ctx);
        java.util.ArrayList nemotronKeys = AiPromptHelper.getNemotronApiKeys(ctx);
        String nemotronUrl = AiPromptHelper.getNemotronInvokeUrl(ctx);
        java.util.concurrent.TimeUnit unit = java.util.concurrent.TimeUnit.SECONDS;
        rt1 repoClient = (rt1)AiPromptHelper.repository.a();
        qt1 builder = repoClient.a();
        unit.getClass();
        // Both timeouts are set to 10 seconds on a copy of the shared client, so the shared client
        // keeps its own settings. The worst case is still many sequential requests, e.g. 2 + 5 +
        // 3×keys calls.
        builder.v = st2.b(10L, unit);
        unit.getClass();
        builder.x = st2.b(10L, unit);
        rt1 client = new rt1(builder);
        if (!StringsKt.isBlank(groqKey)) {
            String sys = this.systemPrompt;
            String usr = this.userPrompt;
            double temp = this.temperature;
            int max = this.maxTokens;
            String groqUrl = "https://api.groq.com/openai/v1/chat/completions";
            String result2 = requestCompletion(client, sys, usr, temp, max, groqUrl, groqKey, "qwen/qwen3.8-27b");
            if (result2 != null && !StringsKt.isBlank(result2)) {
                return new z72(result2);
            }
            String model2 = "allam-2-7b";
            String result3 = requestCompletion(client, sys, usr, temp, max, groqUrl, groqKey, model2);
            if (result3 != null && !StringsKt.isBlank(result3)) {
                return new z72(result3);
            }
        }
        String[] xkiroModels = new String[5];
        xkiroModels[0] = "mistralai/codestral-2508";
        xkiroModels[1] = "mistralai/mistral-large-2512";
        xkiroModels[2] = "mistralai/ministral-8b";
        xkiroModels[3] = "sensenova/sensenova-6.8-flash-lite";
        xkiroModels[4] = "cohere/aya-expanse-32b";
        String[] modelArray = xkiroModels;
        java.util.List xkiroModelList = h10.Z(modelArray);
        java.util.Iterator xkiroIter = xkiroModelList.iterator();
        while (xkiroIter.hasNext()) {
            String xkiroModel = (String)xkiroIter.next();
            int mt2 = this.maxTokens;
            // The xkiro models are tried even when the xkiro key is blank; each such call simply
            // fails and returns null.
            String xkiroResponse = requestCompletion(client, this.systemPrompt, this.userPrompt, this.temperature, mt2, "https://api.xkiro.com/v1/chat/completions", xkiroKey, xkiroModel);
            if (xkiroResponse != null && !StringsKt.isBlank(xkiroResponse)) {
                return new z72(xkiroResponse);
            }
        }
        String[] nemotronModels = new String[3];
        nemotronModels[0] = "nvidia/nemotron-3-super-120b-a12b";
        nemotronModels[1] = "nvidia/nemotron-3.5-lightning-30b-a3b";
        nemotronModels[2] = "nvidia/nemotron-3-ultra-550b-a55b";
        String[] nemotronArray = nemotronModels;
        java.util.List nemotronList = h10.Z(nemotronArray);
        java.util.Iterator nemotronModelIter = nemotronList.iterator();
        while (nemotronModelIter.hasNext()) {
            String nemotronModel = (String)nemotronModelIter.next();
            java.util.Iterator keyIter = nemotronKeys.iterator();
            // For a given model every key is tried before moving to the next model; an empty key
            // list skips Nemotron entirely.
            while (keyIter.hasNext()) {
                String nemotronKey = (String)keyIter.next();
                double t = this.temperature;
                int mt3 = this.maxTokens;
                String nemotronResponse = requestCompletion(client, this.systemPrompt, this.userPrompt, t, mt3, nemotronUrl, nemotronKey, nemotronModel);
                if (nemotronResponse != null && !StringsKt.isBlank(nemotronResponse)) {
                    return new z72(nemotronResponse);
                }
            }
        }
        String errStr = "AI completion failed across all providers";
        Exception ex = new Exception(errStr);
        Object errorResult = new y72(ex);
        return new z72(errorResult);
    }
}
