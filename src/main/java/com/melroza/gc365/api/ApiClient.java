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

import unnamed.BitmapCache;
import unnamed.GsonBuilder;
import unnamed.FieldNamingStrategy;
import unnamed.Excluder;
import unnamed.BuildersKt;
import unnamed.Gson;
import unnamed.InterceptorChain;
import unnamed.Interceptor;
import unnamed.FeatureFlags;
import unnamed.DeferredTask;
import unnamed.StringFormatter;
import unnamed.Lazy;
import unnamed.AppServices;
import unnamed.StringUtils;
import unnamed.RealInterceptorChain;
import unnamed.SingletonProvider;
import unnamed.ResponseBuilder;
import unnamed.HttpClientBuilder;
import unnamed.OkioRequestBody;
import unnamed.HttpResponse;
import unnamed.HttpClient;
import unnamed.MediaType;
import unnamed.Util2;
import unnamed.ResponseBodyCompanion;
import unnamed.ResponseBody;
import unnamed.StringsKt;
import unnamed.HttpRequest;

/**
 * Process-wide holder for the JSON, HTTP and service objects; each is built lazily on first access
 * and then reused, so every caller shares one client and one connection setup.
 */
public final class ApiClient {
    private static final String BASE_URL = "https://api-host.example/";
    public static final ApiClient INSTANCE = new ApiClient();
    private static final Lazy gson$delegate;
    private static final Lazy okHttpClient$delegate;
    private static final Lazy retrofit$delegate;
    private static final Lazy service$delegate;

    static {
        // Each provider is keyed by a byte tag that picks which of the factory methods below it
        // calls; the tags must stay paired with their delegates.
        SingletonProvider gsonProvider = new SingletonProvider((byte) 2);
        gson$delegate = new AppServices(gsonProvider);
        SingletonProvider okHttpClientProvider = new SingletonProvider((byte) 3);
        okHttpClient$delegate = new AppServices(okHttpClientProvider);
        SingletonProvider retrofitProvider = new SingletonProvider((byte) 4);
        retrofit$delegate = new AppServices(retrofitProvider);
        SingletonProvider serviceProvider = new SingletonProvider((byte) 5);
        service$delegate = new AppServices(serviceProvider);
    }

    private ApiClient() {}

    /**
     * Calls the factory directly, so each call returns a new Retrofit rather than the shared lazy
     * one.
     */
    public static Retrofit createRetrofit() {
        return retrofit_delegate$lambda$3();
    }

    public static Gson createGson() {
        return gson_delegate$lambda$0();
    }

    public static HttpClient createOkHttpClient() {
        return okHttpClient_delegate$lambda$2();
    }

    public static ApiService createService() {
        return service_delegate$lambda$4();
    }

    private final Retrofit getRetrofit() {
        return (Retrofit) ((AppServices) retrofit$delegate).getValue();
    }

    /**
     * Builds the shared Gson; registering SafeBooleanTypeAdapter here makes lenient boolean
     * parsing apply to every model read through Retrofit.
     */
    private static final Gson gson_delegate$lambda$0() {
        GsonBuilder builder = new GsonBuilder();
        builder.a = 1;
        builder.b(new SafeBooleanTypeAdapter());
        builder.b(new SafeBooleanTypeAdapter());
        ArrayList factories = (ArrayList) builder.f_2;
        int factoryCount = factories.size();
        ArrayList hierarchyFactories = (ArrayList) builder.g;
        // Three spare slots leave room for entries added after the two lists are merged.
        int capacity = hierarchyFactories.size() + factoryCount + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Registered factories are reversed so the most recently registered one is consulted
        // first; hierarchy factories follow, also newest first.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean flag = FeatureFlags.enabled;
        Object gsonField = Gson.l;
        Excluder excluder = (Excluder) builder.d;
        HashMap instanceCreators = (HashMap) builder.e;
        // The maps and lists are copied so later changes to the builder cannot alter the built
        // Gson.
        HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
        FieldNamingStrategy fieldNamingStrategy = (FieldNamingStrategy) builder.h;
        int firstSetting = builder.a;
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
        int secondSetting = builder.b;
        int thirdSetting = builder.c;
        ArrayDeque reflectionFilters = (ArrayDeque) builder.i;
        ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
        return new Gson(excluder, 1, instanceCreatorsCopy, fieldNamingStrategy, firstSetting, factoriesCopy,
                hierarchyFactoriesCopy, allFactories, secondSetting, thirdSetting, reflectionFiltersCopy);
    }

    /**
     * Read and write allow 120 seconds each and connect allows 60, to tolerate slow uploads and
     * responses.
     */
    private static final HttpClient okHttpClient_delegate$lambda$2() {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout = Util2.checkDuration(120L, unit);
        builder.writeTimeout = Util2.checkDuration(120L, unit);
        builder.retryOnConnectionFailure = true;
        builder.followRedirects = true;
        BomStrippingInterceptor interceptor = new BomStrippingInterceptor();
        ArrayList interceptors = builder.interceptors;
        // Interceptors run in the order added: the BOM stripper sits outside the 401 check, so the
        // 401 check sees the raw response first and the stripper edits the body last.
        interceptors.add(interceptor);
        interceptors.add(new Auth401Interceptor());
        return new HttpClient(builder);
    }

    private static final Retrofit retrofit_delegate$lambda$3() {
        // Relative endpoint paths in service interfaces resolve against BASE_URL, so it must keep
        // its trailing slash.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URL);
        ApiClient client = INSTANCE;
        return builder.client(client.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(client.getGson())).build();
    }

    private static final ApiService service_delegate$lambda$4() {
        return INSTANCE.getRetrofit().create(ApiService.class);
    }

    /**
     * Returns a cached local URL when one exists; otherwise absolute, content, file and
     * device-storage paths pass through, and anything else is joined to BASE_URL. Spaces become
     * %20 in every case. Null or blank input gives null.
     */
    public final String getFullMediaUrl(String path) {
        if (path != null && !StringUtils.isBlank(path)) {
            String cached = BitmapCache.INSTANCE.resolveCachedUrl(path);
            if (cached != null) {
                return cached;
            }
            String resolvedUrl = !StringsKt.startsWith(path, "http://", false)
                    && !StringsKt.startsWith(path, "https://", false)
                    && !StringsKt.startsWith(path, "content://", false)
                    && !StringsKt.startsWith(path, "file://", false)
                    && !StringsKt.startsWith(path, "/storage/", false)
                    && !StringsKt.startsWith(path, "/data/", false)
                    ? StringFormatter.concat(BASE_URL, StringUtils.trimStart(path, '/'))
                    : path;
            return StringsKt.Y(resolvedUrl, " ", "%20");
        }
        return null;
    }

    public final Gson getGson() {
        return (Gson) ((AppServices) gson$delegate).getValue();
    }

    public final HttpClient getOkHttpClient() {
        return (HttpClient) ((AppServices) okHttpClient$delegate).getValue();
    }

    /**
     * Unlike getFullMediaUrl this skips the cache, and local paths are returned without encoding
     * spaces.
     */
    public final String getRemoteMediaUrl(String path) {
        if (path != null && !StringUtils.isBlank(path)) {
            if (!StringsKt.startsWith(path, "http://", false) && !StringsKt.startsWith(path, "https://", false)) {
                if (!StringsKt.startsWith(path, "content://", false) && !StringsKt.startsWith(path, "file://", false)
                        && !StringsKt.startsWith(path, "/storage/", false)
                        && !StringsKt.startsWith(path, "/data/", false)) {
                    return StringsKt.Y(BASE_URL + StringUtils.trimStart(path, '/'), " ", "%20");
                }
                return path;
            }
            return StringsKt.Y(path, " ", "%20");
        }
        return null;
    }

    public final ApiService getService() {
        return (ApiService) ((AppServices) service$delegate).getValue();
    }

    /**
     * Flags the app session as expired on the first 401 outside the auth endpoints; the response
     * itself passes through unchanged.
     */
    public static final class Auth401Interceptor implements Interceptor {
        @Override
        public HttpResponse intercept(InterceptorChain chain) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            HttpRequest request = realChain.e;
            HttpResponse response = realChain.b(request);
            if (response.code == 401) {
                String url = request.url.urlString;
                // A 401 from the authentication endpoints does not mean the session expired
                if (!StringUtils.contains(url, "action=login", false)
                        && !StringUtils.contains(url, "action=register", false)
                        && !StringUtils.contains(url, "action=request_otp", false)
                        && !StringUtils.contains(url, "action=verify_otp", false)
                        && !StringUtils.contains(url, "action=reset_password", false)) {
                    try {
                        GlobalChatApp app = GlobalChatApp.instance;
                        // The sessionExpired check makes a burst of parallel 401s raise the expiry
                        // once.
                        if (app != null && !app.sessionExpired) {
                            app.sessionExpired = true;
                            // The expiry handling is posted to the main looper because
                            // interceptors run on network threads.
                            new Handler(Looper.getMainLooper()).post(new DeferredTask(app, (byte) 25));
                        }
                    } catch (Exception ignored) {}
                }
            }
            return response;
        }
    }

    /**
     * Rewrites JSON and text response bodies without a leading UTF-8 BOM, which would otherwise
     * make the JSON parser fail on the first character.
     */
    public static final class BomStrippingInterceptor implements Interceptor {
        @Override
        public HttpResponse intercept(InterceptorChain chain) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            HttpResponse response = realChain.b(realChain.e);
            ResponseBody body = response.body;
            if (body != null) {
                MediaType mediaType = body.contentType();
                String type;
                String contentType;
                if (mediaType != null && (type = mediaType.a) != null) {
                    contentType = type.toLowerCase(Locale.ROOT);
                } else {
                    contentType = "";
                }
                if (StringUtils.contains(contentType, "json", false) || StringUtils.contains(contentType, "text", false)) {
                    // Reading the bytes consumes the original body, so a new body must always be
                    // attached even when no BOM was found.
                    byte[] bytes = body.bytes();
                    // Drop a leading UTF-8 byte order mark (EF BB BF)
                    if (bytes.length >= 3 && (bytes[0] & 0xff) == 239 && (bytes[1] & 0xff) == 187
                            && (bytes[2] & 0xff) == 191) {
                        int length = bytes.length;
                        BuildersKt.m(length, bytes.length);
                        // Example: a 10-byte body starting EF BB BF becomes the 7 bytes after it.
                        bytes = Arrays.copyOfRange(bytes, 3, length);
                    }
                    MediaType originalType = body.contentType();
                    // The original content type is kept on the rebuilt body so charset handling
                    // downstream is unchanged.
                    OkioRequestBody strippedBody = ResponseBodyCompanion.create(bytes, originalType);
                    ResponseBuilder builder = response.newBuilder();
                    builder.body = strippedBody;
                    return builder.build();
                }
            }
            return response;
        }
    }
}
