package unnamed;

import com.melroza.gc365.ui.activities.EditProfileActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Класс ChatCompletionRequester: Функция от трёх строковых аргументов.
 * Тип 0 обновляет экран редактирования профиля, тип 1 выполняет запрос chat completion
 * и возвращает текст ответа, остальные типы обновляют {@link ProfileForm}.
 */
public final class ChatCompletionRequester implements Function3 {
    public final byte kind;
    public final Object receiver;

    /**
     * Конструктор для создания функции обратного вызова.
     *
     * @param receiver Целевой объект (EditProfileActivity, список сообщений или ProfileForm).
     * @param kind     Тип обработчика: 0 - EditProfileActivity, 1 - запрос к API, иначе - ProfileForm.
     */
    public ChatCompletionRequester(Object receiver, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Основная точка входа.
     *
     * @param arg1 Аргумент 1 (для типа 1 — URL запроса).
     * @param arg2 Аргумент 2 (для типа 1 — API-ключ).
     * @param arg3 Аргумент 3 (для типа 1 — имя модели).
     * @return Для типа 1 — текст ответа или null, иначе {@link UnitValue#INSTANCE}.
     */
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        Object receiver = this.receiver;

        switch (kind) {
            // The three strings are only null-checked. A null throws NullPointerException before
            // updateStatusDisplay runs.
            case 0:
                // Логика для экрана профиля
                EditProfileActivity activity = (EditProfileActivity) receiver;
                String first = (String) arg1;
                String second = (String) arg2;
                String third = (String) arg3;
                
                // Проверки на null
                first.getClass();
                second.getClass();
                third.getClass();
                
                activity.updateStatusDisplay();
                return result;

            case 1:
                // Запрос к API с переданным списком сообщений
                JsonArray messages = (JsonArray) receiver;
                String url = (String) arg1;
                String apiKey = (String) arg2;
                String model = (String) arg3;

                String reply = null;

                try {
                    // Построение тела запроса
                    JsonObject body = new JsonObject();
                    body.addProperty("model", model);
                    body.add("messages", messages);
                    body.addProperty("temperature", 0.1);
                    body.addProperty("top_p", 0.9);
                    // Sampling settings are fixed here, and max_tokens caps the reply at 2048
                    // tokens.
                    body.addProperty("max_tokens", 2048);

                    // Формирование запроса
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    // apiKey is sent as a bearer token in the Authorization header.
                    builder.addHeader("Authorization", "Bearer " + apiKey);
                    builder.addHeader("Content-Type", "application/json");
                    builder.addHeader("Accept", "application/json");
                    builder.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile; GlobalChat365) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Mobile Safari/537.36");
                    
                    // Подготовка MIME-типа и тела
                    RequestBody.Companion bodyFactory = RequestBody.Companion;
                    String bodyJson = body.toString();
                    bodyJson.getClass(); // Null Check
                    MediaType contentType = MediaType.get("application/json; charset=utf-8");
                    bodyFactory.getClass();
                    builder.method("POST", RequestBody.create(bodyJson, contentType));
                    
                    // Клиент с таймаутами по 10 секунд
                    Request finalRequest = builder.build();
                    ChatUtils translator = ChatUtils.INSTANCE;
                    OkHttpClient.Builder client = ChatUtils.httpClient.newBuilder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    unit.getClass(); // Null Check
                    // The 10 s call and read timeouts are set on the builder, so they apply to the
                    // client built from it below.
                    client.callTimeout(10L, unit);
                    client.readTimeout(10L, unit);
                    
                    // Выполнение
                    OkHttpClient okClient = client.build();
                    // Runs synchronously and blocks until a response arrives or a timeout fires,
                    // so invoke must be called off the main thread.
                    Response response = okClient.newCall(finalRequest).execute();
                    
                    // Извлечение ответа
                    ResponseBody responseBody = response.body();
                    String resStr = null;
                    if (responseBody != null) {
                        resStr = responseBody.string();
                    }
                    
                    // A missing body becomes an empty string, which then counts as blank and
                    // yields null.
                    if (resStr == null) {
                        resStr = "";
                    }

                    // A non-success status or a blank body returns null without parsing.
                    if (response.isSuccessful() && !StringsKt.isBlank(resStr)) {
                        // Парсинг JSON и извлечение контента
                        JsonArray choices = JsonParser.parseString(resStr).getAsJsonObject().getAsJsonArray("choices");
                        if (choices != null) {
                            int size = choices.size();
                            if (size > 0) {
                                JsonElement element = choices.get(0);
                                JsonObject obj = element.getAsJsonObject();
                                JsonObject messageObj = obj.getAsJsonObject("message");
                                if (messageObj != null) {
                                    JsonElement contentElement = messageObj.get("content");
                                    if (contentElement != null) {
                                        String content = contentElement.getAsString();
                                        if (content != null) {
                                            // Surrounding whitespace is trimmed from the reply.
                                            reply = StringsKt.trim((CharSequence) content).toString();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception o) {
                    // Ошибки запроса подавляются, результат остается null
                }
                return reply;

            default:
                ProfileFragment profile = (ProfileFragment) receiver;
                String value1 = (String) arg1;
                String value2 = (String) arg2;
                String value3 = (String) arg3;
                // Same contract as kind 0: non-null strings are required, but only refresh uses
                // the receiver.
                value1.getClass();
                value2.getClass();
                value3.getClass();
                
                profile.updateMood();
                return result;
        }
    }
}
