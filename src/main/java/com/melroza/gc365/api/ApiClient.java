/*
 * Builds and holds the app's single HTTP stack: one Gson that reads loose booleans, one
 * OkHttpClient with long timeouts and two interceptors, a Retrofit bound to BASE_URL, and the
 * ApiService made from it. All four lazy delegates are forced while the class loads, because the
 * public service field resolves Retrofit, which in turn resolves the client and Gson. Every
 * response passes through BOM stripping for JSON and text bodies. A 401 outside the login-type
 * actions marks the app session expired once. Two helpers turn server-relative media paths into
 * absolute URLs with spaces escaped.
 */
package com.melroza.gc365.api;

import android.os.Handler;
import android.os.Looper;

import com.melroza.gc365.GlobalChatApp;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.BitmapCache;
import unnamed.DeferredTask;
import unnamed.StringFormatter;

public final class ApiClient {
    /** The server root; the system property gc365.baseUrl (read once) replaces it, e.g. for tests. */
    private static final String BASE_URL = System.getProperty("gc365.baseUrl", "https://api-host.example/");
    /**
     * Only used to reach the private getRetrofit; it is declared before the static block so it is
     * non-null when the service field is built.
     */
    public static final ApiClient INSTANCE = new ApiClient();
    private static final Lazy gson$delegate;
    private static final Lazy okHttpClient$delegate;
    private static final Lazy retrofit$delegate;
    private static final Lazy service$delegate;

    static {
        // Each delegate caches its first result; this block must run before the service and gson
        // fields below read the delegates, or those reads would hit null.
        gson$delegate = LazyKt.lazy(ApiClient::gsonInstance);
        okHttpClient$delegate = LazyKt.lazy(ApiClient::okHttpClientInstance);
        retrofit$delegate = LazyKt.lazy(ApiClient::retrofitInstance);
        service$delegate = LazyKt.lazy(ApiClient::serviceInstance);
    }

    /** Kotlin callers read these as ApiClient.service and ApiClient.gson. */
    public static final ApiService service = getService();
    public static final Gson gson = getGson();

    private ApiClient() {}

    /**
     * Unlike the getters, the create methods skip the cached delegates: this builds a new
     * Retrofit, though it still shares the cached client and Gson.
     */
    public static Retrofit createRetrofit() {
        return retrofitInstance();
    }

    public static Gson createGson() {
        return gsonInstance();
    }

    /**
     * Returns a newly built client, not the shared instance.
     */
    public static OkHttpClient createOkHttpClient() {
        return okHttpClientInstance();
    }

    /**
     * Goes through the cached Retrofit, so the new proxy has the same configuration as getService.
     */
    public static ApiService createService() {
        return serviceInstance();
    }

    private final Retrofit getRetrofit() {
        return (Retrofit) retrofit$delegate.getValue();
    }

    public static final Gson gsonInstance() {
        GsonBuilder builder = new GsonBuilder();
        // Lenient parsing accepts loose JSON; registering both the boxed and the primitive Boolean
        // type sends every boolean field through the adapter.
        builder.setStrictness(Strictness.LENIENT);
        builder.registerTypeAdapter(Boolean.class, new SafeBooleanTypeAdapter());
        builder.registerTypeAdapter(Boolean.TYPE, new SafeBooleanTypeAdapter());
        return builder.create();
    }

    public static final OkHttpClient okHttpClientInstance() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(120L, unit);
        builder.writeTimeout(120L, unit);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        // The first application interceptor added runs outermost, so BOM stripping rewrites the
        // body after Auth401Interceptor has already checked the status code.
        BomStrippingInterceptor interceptor = new BomStrippingInterceptor();
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new Auth401Interceptor());
        return builder.build();
    }

    public static final Retrofit retrofitInstance() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URL);
        return builder.client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(getGson())).build();
    }

    public static final ApiService serviceInstance() {
        return INSTANCE.getRetrofit().create(ApiService.class);
    }

    public static String getFullMediaUrl(String path) {
        if (path != null && !StringsKt.isBlank(path)) {
            // A non-null cache result is returned as is, with no space escaping; getRemoteMediaUrl
            // never consults the cache.
            String cached = BitmapCache.INSTANCE.resolveCachedUrl(path);
            if (cached != null) {
                return cached;
            }
            // Prefix checks are case-sensitive and trimStart drops every leading slash, so
            // "/uploads/a b.jpg" becomes BASE_URL + "uploads/a%20b.jpg".
            String resolvedUrl = !StringsKt.startsWith(path, "http://", false)
                    && !StringsKt.startsWith(path, "https://", false)
                    && !StringsKt.startsWith(path, "content://", false)
                    && !StringsKt.startsWith(path, "file://", false)
                    && !StringsKt.startsWith(path, "/storage/", false)
                    && !StringsKt.startsWith(path, "/data/", false)
                    ? BASE_URL + StringsKt.trimStart(path, '/')
                    : path;
            // Unlike getRemoteMediaUrl, spaces are escaped in local and content paths too.
            return StringsKt.replace(resolvedUrl, " ", "%20", false);
        }
        return null;
    }

    public static Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    public static OkHttpClient getOkHttpClient() {
        return (OkHttpClient) okHttpClient$delegate.getValue();
    }

    public static String getRemoteMediaUrl(String path) {
        // Null or blank gives null; web URLs only get spaces escaped, content, file and storage
        // paths come back untouched, and everything else is joined to BASE_URL.
        if (path != null && !StringsKt.isBlank(path)) {
            if (!StringsKt.startsWith(path, "http://", false) && !StringsKt.startsWith(path, "https://", false)) {
                if (!StringsKt.startsWith(path, "content://", false) && !StringsKt.startsWith(path, "file://", false)
                        && !StringsKt.startsWith(path, "/storage/", false)
                        && !StringsKt.startsWith(path, "/data/", false)) {
                    return StringsKt.replace(BASE_URL + StringsKt.trimStart(path, '/'), " ", "%20", false);
                }
                return path;
            }
            return StringsKt.replace(path, " ", "%20", false);
        }
        return null;
    }

    public static ApiService getService() {
        return (ApiService) service$delegate.getValue();
    }

    public static final class Auth401Interceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // Only the status is inspected; the response is returned unchanged either way, so
            // callers still receive the 401.
            if (response.code() == 401) {
                String url = request.url().toString();
                // A 401 from the authentication endpoints does not mean the session expired
                if (!StringsKt.contains(url, "action=login", false)
                        && !StringsKt.contains(url, "action=register", false)
                        && !StringsKt.contains(url, "action=request_otp", false)
                        && !StringsKt.contains(url, "action=verify_otp", false)
                        && !StringsKt.contains(url, "action=reset_password", false)) {
                    // Any failure here is swallowed so the response still reaches the caller.
                    try {
                        GlobalChatApp app = GlobalChatApp.instance;
                        // Setting the flag first means later 401s post nothing while it stays
                        // true.
                        if (app != null && !app.sessionExpired) {
                            app.sessionExpired = true;
                            // Posting to the main looper moves the task off the thread running
                            // this interceptor.
                            new Handler(Looper.getMainLooper()).post(new DeferredTask(app, (byte) 25));
                        }
                    } catch (Exception ignored) {}
                }
            }
            return response;
        }
    }

    public static final class BomStrippingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                String type;
                String contentType;
                // A missing content type becomes an empty string, which matches neither check, so
                // such bodies pass through unread.
                if (mediaType != null && (type = mediaType.toString()) != null) {
                    contentType = type.toLowerCase(Locale.ROOT);
                } else {
                    contentType = "";
                }
                // Matching uses the lowercased copy, so "application/json; charset=utf-8" and
                // "Text/HTML" both qualify.
                if (StringsKt.contains(contentType, "json", false) || StringsKt.contains(contentType, "text", false)) {
                    // bytes() reads the whole body into memory and consumes it, so a new body must
                    // be built even when no mark is found.
                    byte[] bytes = body.bytes();
                    // Drop a leading UTF-8 byte order mark (EF BB BF)
                    if (bytes.length >= 3 && (bytes[0] & 0xff) == 239 && (bytes[1] & 0xff) == 187
                            && (bytes[2] & 0xff) == 191) {
                        int length = bytes.length;
                        bytes = Arrays.copyOfRange(bytes, 3, length);
                    }
                    MediaType originalType = body.contentType();
                    // The rebuilt body keeps the original media type; the three mark bytes
                    // followed by {} come out as just {}.
                    ResponseBody strippedBody = ResponseBody.create(bytes, originalType);
                    Response.Builder builder = response.newBuilder();
                    builder.body(strippedBody);
                    return builder.build();
                }
            }
            return response;
        }
    }
}
