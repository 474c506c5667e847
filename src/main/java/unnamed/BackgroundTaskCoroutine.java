/*
 * Runs one of seven background jobs, chosen by a tag byte, in the form of a two-argument suspend
 * lambda. The jobs are: copying a picked content URI into the cache directory, refreshing two
 * media-picker screens with loaded albums, starting a download, re-encoding an image to a
 * size-capped WebP, translating text through a chain of chat-completion endpoints, and geocoding a
 * place name to fetch its current weather. The three fields carry each job's inputs under fixed
 * roles. create copies them and the tag into a fresh instance, invoke runs that copy's
 * invokeSuspend, and invokeSuspend switches on the tag. No case contains a suspension point, so
 * each body runs straight through once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.melroza.gc365.databinding.ActivityPulseMediaPickerBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.CommunityImagePickerActivity;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.activities.PulseMediaPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.ByteStreamsKt;
import androidx.exifinterface.media.ExifInterface;
import java.util.Arrays;

/**
 * Instances are one-shot: create builds a new one per call, so the captured fields are reused
 * while each run gets its own continuation.
 */
public final class  BackgroundTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Job selector. Values 0 to 5 pick the matching case in create, invoke and invokeSuspend; any
     * other value, such as the 6 set by the three-string constructor, takes the default weather
     * job.
     */
    public final byte $syntheticParameterCount;
    /**
     * Third input, whose type depends on the job: a Uri for cases 0 and 3, an album map for 1 and
     * 5, the target language for case 4, and the fallback country code for the default job.
     */
    public final Object payload;
    /**
     * Second input, and despite its name not always a URI: a cache file name, a media list, an
     * ImageQuality, the text to translate or the place query.
     */
    public final Serializable mediaUri;
    /**
     * First input: the activity or Context the job works against, or, for the default job, the
     * string used as the weather cache key.
     */
    public final Object context;

    /**
     * Builds the default weather job. The first string becomes the place query, the second the
     * cache key and the third the fallback country code, so argument order matters whatever the
     * parameter names say.
     */
    public  BackgroundTaskCoroutine(String currentLocale, String userCountry, String userId, Continuation continuation) {
        super(2, continuation);
        this.$syntheticParameterCount = 6;
        this.mediaUri = currentLocale;
        this.context = userCountry;
        this.payload = userId;
    }

    /**
     * General constructor. b picks the job and must match the types stored in the three fields,
     * since create and invokeSuspend cast them without checks.
     */
    public  BackgroundTaskCoroutine(Context context, Serializable serializable, Object obj, Continuation continuation, byte b) {
        super(2, continuation);
        this.$syntheticParameterCount = b;
        this.context = context;
        this.mediaUri = serializable;
        this.payload = obj;
    }

    /**
     * Ignores the scope argument and copies the captured fields and tag into a new instance bound
     * to the given continuation. Each case re-casts the fields to the types its job expects, so a
     * mismatched field throws ClassCastException here.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$syntheticParameterCount) {
            case 0:
                return new  BackgroundTaskCoroutine(
                        (ChatActivity) context, (String) mediaUri, (Uri) payload, continuation, (byte) 0);
            case 1:
                return new  BackgroundTaskCoroutine(
                        (CommunityImagePickerActivity) context,
                        (ArrayList) mediaUri,
                        (LinkedHashMap) payload,
                        continuation,
                        (byte) 1);
            case 2:
                return new  BackgroundTaskCoroutine(
                        (GroupedAlbumActivity) context, (String) mediaUri, (String) payload, continuation, (byte) 2);
            case 3:
                return new  BackgroundTaskCoroutine(
                        (Context) context, (ImageQuality) mediaUri, (Uri) payload, continuation, (byte) 3);
            case 4:
                return new  BackgroundTaskCoroutine(
                        (Context) context, (String) mediaUri, (String) payload, continuation, (byte) 4);
            case 5:
                return new  BackgroundTaskCoroutine(
                        (PulseMediaPickerActivity) context,
                        (ArrayList) mediaUri,
                        (LinkedHashMap) payload,
                        continuation,
                        (byte) 5);
            default:
                return new  BackgroundTaskCoroutine(
                        (String) mediaUri, (String) context, (String) payload, continuation);
        }
    }

    /**
     * Entry point when the lambda is launched: builds a fresh copy through create and runs its
     * body with Unit. Cases 1, 2 and 5 drop the body's result and return Unit, while the others
     * pass on the File, string or weather state it produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$syntheticParameterCount) {
            case 0:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
            case 5:
                ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((BackgroundTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the selected job synchronously. Each case first checks the incoming result, so a failed
     * resume rethrows instead of running the job; any throwable then leaves through sneakyThrow
     * unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.mediaUri;
            Object obj3 = this.payload;
            Object obj4 = this.context;
            switch (this.$syntheticParameterCount) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    Context context = (ChatActivity) obj4;
                    // The cache file name comes from the second field, and an existing file of
                    // that name is overwritten by the copy.
                    File file =
                            new File(context.getCacheDir(), (String) obj2);
                    InputStream openInputStream =
                            context.getContentResolver()
                                    .openInputStream((Uri) obj3);
                    if (openInputStream != null) {
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                // Copies in 8192-byte chunks until end of stream. On failure
                                // closeFinally closes the output and the outer catch closes the
                                // input, so both streams are released before the error propagates.
                                ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th;
                            }
                            // The output is closed before the input, the reverse of the order they
                            // were opened in.
                            fileOutputStream.close();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(openInputStream, th);
                            throw th;
                        }
                        openInputStream.close();
                    }
                    return file;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    CommunityImagePickerActivity communityImagePickerActivity = (CommunityImagePickerActivity) obj4;
                    // The activity's list object is kept and refilled with the loaded items rather
                    // than replaced.
                    ArrayList arrayList = communityImagePickerActivity.allMedia;
                    arrayList.clear();
                    arrayList.addAll((ArrayList) obj2);
                    LinkedHashMap linkedHashMap = communityImagePickerActivity.albumMap;
                    linkedHashMap.clear();
                    // "Recents" is inserted first so it leads the insertion-ordered map. Its value
                    // is the same list object passed in, while allMedia holds its own copy of the
                    // items.
                    linkedHashMap.put("Recents",
                            (ArrayList) obj2);
                    // If the loaded map also has a "Recents" key, putAll replaces that entry's
                    // value but keeps it in first position.
                    linkedHashMap.putAll((LinkedHashMap) obj3);
                    communityImagePickerActivity.filterByAlbum("Recents");
                    // Auto-selects the first item only when the list is non-empty and nothing is
                    // selected yet, so a reload keeps an existing selection.
                    if (!arrayList.isEmpty() &&
                            communityImagePickerActivity.selectedItems.isEmpty()) {
                        communityImagePickerActivity.selectMedia((PickerMediaItem) arrayList
                                        .get(0));
                    }
                    return unit;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    // Passes the activity, both strings and a false flag to the download manager;
                    // invoke then returns Unit for this job.
                    FileDownloadManager.startDownload(
                            (GroupedAlbumActivity) obj4,
                            (String) obj2, (String) obj3, false);
                    return unit;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    Context context2 = (Context) obj4;
                    // Every file this job returns is created in the cache directory.
                    File cacheDir = context2.getCacheDir();
                    ImageQuality imageQuality = (ImageQuality) obj2;
                    // ORIGINAL skips decoding entirely and copies the source bytes unchanged under
                    // a timestamped .jpg name.
                    if (imageQuality == ImageQuality.ORIGINAL) {
                        File file2 =
                                new File(cacheDir,
                                        "img_orig_" + System.currentTimeMillis() + ".jpg");
                        InputStream openInputStream2 =
                                context2.getContentResolver()
                                        .openInputStream((Uri) obj3);
                        if (openInputStream2 != null) {
                            try {
                                FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                                try {
                                    ByteStreamsKt.copyTo(openInputStream2, fileOutputStream2, 8192);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(fileOutputStream2, th);
                                    throw th;
                                }
                                fileOutputStream2.close();
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openInputStream2, th);
                                throw th;
                            }
                            openInputStream2.close();
                        }
                        return file2;
                    }
                    Uri uri = (Uri) obj3;
                    // This first pass sets inJustDecodeBounds, so decodeStream only fills outWidth
                    // and outHeight without allocating pixels. Each later pass opens a new stream
                    // because decoding consumes the previous one.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    InputStream openInputStream3 =
                            context2.getContentResolver()
                                    .openInputStream(uri);
                    if (openInputStream3 != null) {
                        try {
                            BitmapFactory.decodeStream(openInputStream3, null, options);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(openInputStream3, th);
                            throw th;
                        }
                        openInputStream3.close();
                    }
                    int i = options.outWidth;
                    int i2 = options.outHeight;
                    // Non-positive sizes mean the data could not be decoded as an image. Such
                    // input is copied raw to a fallback file rather than re-encoded.
                    if (i <= 0 || i2 <= 0) {
                        File file3 =
                                new File(cacheDir,
                                        "img_fallback_" + System.currentTimeMillis() + ".jpg");
                        InputStream openInputStream4 =
                                context2.getContentResolver()
                                        .openInputStream(uri);
                        if (openInputStream4 != null) {
                            try {
                                FileOutputStream fileOutputStream3 = new FileOutputStream(file3);
                                try {
                                    ByteStreamsKt.copyTo(openInputStream4, fileOutputStream3, 8192);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(fileOutputStream3, th);
                                    throw th;
                                }
                                fileOutputStream3.close();
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openInputStream4, th);
                                throw th;
                            }
                            openInputStream4.close();
                        }
                        return file3;
                    }
                    // The limit is applied to the longer side, whatever the field's name.
                    short s = imageQuality.maxWidth;
                    // Largest power-of-two sample size that keeps the longer side at or above the limit
                    int i3 = 1;
                    // Example: a 4000 by 3000 image with a limit of 1080. 4000/2 = 2000 is at
                    // least 1080, so the size becomes 2; 4000/4 = 1000 is below it, so decoding
                    // uses 2 and yields about 2000 by 1500, still above the limit.
                    while (Math.max(i, i2) / (i3 * 2) >= s) {
                        i3 *= 2;
                    }
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = i3;
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    InputStream openInputStream5 =
                            context2.getContentResolver()
                                    .openInputStream(uri);
                    Bitmap decodeStream = null;
                    if (openInputStream5 != null) {
                        try {
                            decodeStream = BitmapFactory.decodeStream(openInputStream5, null, options2);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(openInputStream5, th);
                            throw th;
                        }
                        openInputStream5.close();
                    }
                    if (decodeStream == null) {
                        return new File(cacheDir,
                                "img_err_" + System.currentTimeMillis() + ".jpg");
                    }
                    // Apply the EXIF orientation, ignoring read failures
                    try {
                        // A fresh stream is opened for the EXIF read because the full decode
                        // consumed the last one.
                        InputStream openInputStream6 =
                                context2.getContentResolver()
                                        .openInputStream(uri);
                        if (openInputStream6 != null) {
                            try {
                                int readOrientation =
                                        new ExifInterface(openInputStream6).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                Matrix matrix = new Matrix();
                                // Only orientations 3, 6 and 8 rotate, by 180, 90 and 270 degrees.
                                // Any other value leaves the matrix as identity, and no new bitmap
                                // is made.
                                if (readOrientation != 3) {
                                    if (readOrientation !=
                                            6) {
                                        if (readOrientation ==
                                                8) {
                                            matrix.postRotate(270.0f);
                                        }
                                    } else {
                                        matrix.postRotate(90.0f);
                                    }
                                } else {
                                    matrix.postRotate(180.0f);
                                }
                                if (!matrix.isIdentity()) {
                                    Bitmap createBitmap = Bitmap.createBitmap(
                                            decodeStream,
                                            0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
                                    // createBitmap may return the source itself, so the old bitmap
                                    // is recycled only when a distinct one was produced.
                                    if (!createBitmap.equals(decodeStream)) {
                                        decodeStream.recycle();
                                        decodeStream = createBitmap;
                                    }
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openInputStream6, th);
                                throw th;
                            }
                            openInputStream6.close();
                        }
                    } catch (Exception unused) {
                    }
                    // Scaling runs after rotation, so the limit applies to the upright image.
                    // Example: 2000 by 1500 with a limit of 1080 gives f = 0.54 and a 1080 by 810
                    // result.
                    int max = Math.max(decodeStream.getWidth(), decodeStream.getHeight());
                    if (max > s) {
                        float f = (float) s / max;
                        float width = decodeStream.getWidth() * f;
                        if (Float.isNaN(width)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        int round = Math.round(width);
                        // Each side is clamped to at least one pixel so that a very thin image
                        // does not round to zero.
                        if (round < 1) {
                            round = 1;
                        }
                        float height = decodeStream.getHeight() * f;
                        if (Float.isNaN(height)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        int round2 = Math.round(height);
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(
                                decodeStream, round,
                                round2 < 1 ? 1 : round2, true);
                        // Same check as after rotation: recycle only if a new bitmap was returned.
                        if (!createScaledBitmap.equals(decodeStream)) {
                            decodeStream.recycle();
                            decodeStream = createScaledBitmap;
                        }
                    }
                    // The WebP file gets a timestamped name, and the quality value from
                    // ImageQuality goes straight to compress.
                    File file4 = new File(cacheDir,
                            "transcoded_img_" + System.currentTimeMillis() + ".webp");
                    FileOutputStream fileOutputStream4 =
                            new FileOutputStream(file4);
                    try {
                        decodeStream.compress(Bitmap.CompressFormat.WEBP_LOSSY,
                                        imageQuality.quality, fileOutputStream4);
                        fileOutputStream4.flush();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream4, th);
                        throw th;
                    }
                    fileOutputStream4.close();
                    // The bitmap is recycled once written; the returned File is the job's only
                    // output.
                    decodeStream.recycle();
                    return file4;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    AiPromptHelper aiPromptHelper = AiPromptHelper.INSTANCE;
                    Context context3 = (Context) obj4;
                    // Keys and the last endpoint URL are read from the Context through the helper
                    // before any request is sent.
                    String groqApiKey = AiPromptHelper.getGroqApiKey(context3);
                    String xkiroApiKey = AiPromptHelper.getXkiroApiKey(context3);
                    ArrayList nemotronApiKeys = AiPromptHelper.getNemotronApiKeys(context3);
                    String nemotronInvokeUrl = AiPromptHelper.getNemotronInvokeUrl(context3);
                    // The request holds a system message naming the target language from the third
                    // field and a user message carrying the text. The same message array is reused
                    // for every attempt.
                    JsonArray jsonArrayValue = new JsonArray();
                    JsonObject chatMessageJson = new JsonObject();
                    chatMessageJson.addProperty("role", "system");
                    chatMessageJson.addProperty("content", "You are an expert translator. Translate the text into " + ((String) obj3) + " accurately. Preserve all markdown formatting, emojis, and line breaks. Output ONLY the translated text without conversational filler, explanations, or quotes.");
                    jsonArrayValue.add(chatMessageJson);
                    JsonObject chatMessageJson2 = new JsonObject();
                    chatMessageJson2.addProperty("role", "user");
                    chatMessageJson2.addProperty("content", (String) obj2);
                    jsonArrayValue.add(chatMessageJson2);
                    ChatCompletionRequester chatCompletionRequester = new ChatCompletionRequester(jsonArrayValue, (byte) 1);
                    // Try each provider and model in turn; fall back to the original text
                    Iterator it = Arrays.asList(new String[]{"cohere/command-a-translate", "cohere/tiny-aya-global", "cohere/aya-expanse-32b"}).iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        String str2 = (String) chatCompletionRequester.invoke(
                                "https://api.xkiro.com/v1/chat/completions", xkiroApiKey, str);
                        // Null and whitespace-only replies both count as failure and move on to
                        // the next model.
                        if (!(str2 == null || StringsKt.isBlank(str2))) {
                            return ResultBoxes.boxResult(str2);
                        }
                    }
                    if (!StringsKt.isBlank(groqApiKey)) {
                        String str3 = (String) chatCompletionRequester.invoke(
                                "https://api.groq.com/openai/v1/chat/completions", groqApiKey, "qwen/qwen3.8-27b");
                        if (!(str3 == null || StringsKt.isBlank(str3))) {
                            return ResultBoxes.boxResult(str3);
                        }
                        String str4 = (String) chatCompletionRequester.invoke(
                                "https://api.groq.com/openai/v1/chat/completions", groqApiKey, "allam-2-7b");
                        if (!(str4 == null || StringsKt.isBlank(str4))) {
                            return ResultBoxes.boxResult(str4);
                        }
                    }
                    // An empty key list skips this stage and goes straight to returning the
                    // untranslated text.
                    Iterator it2 = nemotronApiKeys.iterator();
                    while (it2.hasNext()) {
                        String str5 = (String) it2.next();
                        String str6 =
                                (String) chatCompletionRequester.invoke(
                                        nemotronInvokeUrl, str5, "nvidia/nemotron-3-super-120b-a12b");
                        if (!(str6 == null || StringsKt.isBlank(str6))) {
                            return ResultBoxes.boxResult(str6);
                        }
                        String str7 =
                                (String) chatCompletionRequester.invoke(
                                        nemotronInvokeUrl, str5, "nvidia/nemotron-3-ultra-550b-a55b");
                        if (!(str7 == null || StringsKt.isBlank(str7))) {
                            return ResultBoxes.boxResult(str7);
                        }
                    }
                    return ResultBoxes.boxResult((String) obj2);
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    PulseMediaPickerActivity pulseMediaPickerActivity =
                            (PulseMediaPickerActivity) obj4;
                    LinkedHashMap linkedHashMap2 = pulseMediaPickerActivity.mediaByAlbum;
                    ArrayList arrayList2 = pulseMediaPickerActivity.allMedia;
                    ActivityPulseMediaPickerBinding activityPulseMediaPickerBinding = pulseMediaPickerActivity.binding;
                    if (activityPulseMediaPickerBinding != null) {
                        // 8 is View.GONE, which hides the spinner once loading has finished.
                        activityPulseMediaPickerBinding.progressBar.setVisibility(8);
                        // The activity's list and map are refilled in place, then refreshMediaList
                        // redraws from them.
                        arrayList2.clear();
                        arrayList2.addAll((ArrayList) obj2);
                        linkedHashMap2.clear();
                        linkedHashMap2.putAll((LinkedHashMap) obj3);
                        pulseMediaPickerActivity.refreshMediaList();
                        return unit;
                    }
                    // If the binding is not yet set, nothing is changed and an
                    // UninitializedPropertyAccessException naming the binding is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                default: {
                    String str8 = (String) obj4;
                    ResultKt.throwOnFailure(obj);
                    // The query is trimmed first. A blank query skips both the cache and the
                    // network and yields null.
                    String obj5 = StringsKt.trim(
                            (String) obj2).toString();
                    UserWeatherState userWeatherState = null;
                    if (!StringsKt.isBlank(
                            obj5)) {
                        // The cache is static and shared, keyed by the first field's string. A hit
                        // returns at once without any request.
                        ConcurrentHashMap concurrentHashMap = WeatherCache.cache;
                        UserWeatherState userWeatherState2 =
                                (UserWeatherState) concurrentHashMap.get(
                                        str8);
                        if (userWeatherState2 != null) {
                            return userWeatherState2;
                        }
                        // Any exception from the two requests or from parsing is swallowed below.
                        // The job then yields null and leaves the cache untouched, so a later call
                        // tries again.
                        try {
                            // The query is URL-encoded as UTF-8 and only the first match is
                            // requested, with address details so that the country code can be
                            // read.
                            String str9 = "https://nominatim.openstreetmap.org/search?q=" +
                                    URLEncoder.encode(obj5, "UTF-8") + "&format=json&limit=1&addressdetails=1";
                            Request.Builder requestBuilder2 = new Request.Builder();
                            requestBuilder2.url(str9);
                            // A fixed User-Agent is sent on the geocoding request only; the
                            // forecast request sets no extra header.
                            requestBuilder2.header(
                                    "User-Agent",
                                    "ChatApp/2.0 (contact@chatapp.example)");
                            Response execute =
                                    WeatherCache.httpClient.newCall(requestBuilder2.build())
                                            .execute();
                            // A non-success status yields null. A missing body becomes an empty
                            // string before parsing.
                            if (execute.isSuccessful()) {
                                ResponseBody bufferedSource = execute.body();
                                String string = bufferedSource != null ?
                                        bufferedSource.string() : null;
                                if (string == null) {
                                    string = "";
                                }
                                JsonArray asArray = JsonParser.parseString(string).getAsJsonArray();
                                // No match yields null. Otherwise lat and lon are kept as the
                                // returned strings and spliced unchanged into the forecast URL.
                                if (asArray.size() != 0) {
                                    JsonObject asObject = asArray.get(0).getAsJsonObject();
                                    String asString = asObject.get("lat").getAsString();
                                    String asString2 = asObject.get("lon").getAsString();
                                    JsonObject jsonMap =
                                            asObject.has("address")
                                                    && !(asObject.get("address") instanceof JsonNull) ?
                                                    asObject.getAsJsonObject("address") : null;
                                    JsonElement countryCode;
                                    String str;
                                    // The country code falls back to the third field, then to an
                                    // empty string, when the address or its country_code entry is
                                    // absent.
                                    if (jsonMap == null || (countryCode = jsonMap.get("country_code")) == null
                                            || (str = countryCode.getAsString()) == null) {
                                        str = (String) obj3;
                                        if (str == null) {
                                            str = "";
                                        }
                                    }
                                    // The code is converted into the country label stored in the
                                    // resulting state.
                                    String countryName = WeatherCache.toFlagEmoji(str);
                                    // Requests the current temperature and weather code with
                                    // timezone=auto, so the response carries the location's own
                                    // timezone.
                                    String str10 = "https://api.open-meteo.com/v1/forecast?latitude=" +
                                            asString + "&longitude=" + asString2 +
                                            "&current=temperature_2m,weather_code&timezone=auto";
                                    Request.Builder requestBuilder22 = new Request.Builder();
                                    requestBuilder22.url(str10);
                                    Response execute2 =
                                            WeatherCache.httpClient.newCall(requestBuilder22.build()).execute();
                                    if (execute2.isSuccessful()) {
                                        ResponseBody bufferedSource2 = execute2.body();
                                        String string2 = bufferedSource2 != null ?
                                                bufferedSource2.string() : null;
                                        if (string2 == null) {
                                            string2 = "";
                                        }
                                        JsonObject asObject2 = JsonParser.parseString(string2).getAsJsonObject();
                                        JsonObject objectOrNull =
                                                asObject2.getAsJsonObject("current");
                                        if (objectOrNull != null) {
                                            // The temperature is rounded to a whole degree, e.g.
                                            // 21.5 becomes 22 and -0.4 becomes 0.
                                            int temperature = (int) Math.round(
                                                    objectOrNull.get("temperature_2m").getAsDouble());
                                            int i4 =
                                                    objectOrNull.get("weather_code").getAsInt();
                                            JsonElement timezone = asObject2.get("timezone");
                                            String string3;
                                            // A missing timezone field falls back to "UTC".
                                            if (timezone == null || (string3 = timezone.getAsString()) == null) {
                                                string3 = "UTC";
                                            }
                                            String str2;
                                            // Picks a display string by range of the weather code.
                                            // For example, code 2 falls in 1..3, and code 81 falls
                                            // in 80..82, which shares the string used for 61..65.
                                            // Codes in no listed range get the same string as code
                                            // 0.
                                            if (i4 == 0) {
                                                str2 = "\u2600\ufe0f";
                                            } else if (1 <= i4 && i4 < 4) {
                                                str2 = "\u26c5";
                                            } else if (45 <= i4 && i4 < 49) {
                                                str2 = "\ud83c\udf2b\ufe0f";
                                            } else if (51 <= i4 && i4 < 56) {
                                                str2 = "\ud83c\udf26\ufe0f";
                                            } else if ((61 <= i4 && i4 < 66) ||
                                                    (80 <= i4 && i4 < 83)) {
                                                str2 = "\ud83c\udf27\ufe0f";
                                            } else if (71 <= i4 && i4 < 78) {
                                                str2 = "\u2744\ufe0f";
                                            } else {
                                                str2 = (95 <= i4 && i4 < 100) ? "\u26c8\ufe0f" : "\u2600\ufe0f";
                                            }
                                            // The place label is the text before the first comma,
                                            // trimmed; for example "Paris, France" gives "Paris".
                                            UserWeatherState userWeatherState3 = new UserWeatherState(
                                                    StringsKt.trim((String) StringsKt.split(
                                                            obj5, new String[]{","}, false, 0).get(0)).toString(),
                                                    countryName, string3, temperature, i4, str2);
                                            // Only a fully successful lookup is cached. Two
                                            // concurrent calls for the same key may both fetch,
                                            // and the later put wins.
                                            concurrentHashMap.put(
                                                    str8, userWeatherState3);
                                            userWeatherState = userWeatherState3;
                                        }
                                    }
                                }
                            }
                        } catch (Exception unused2) {
                        }
                    }
                    // Null here means a blank query, no match, a failed request or a missing
                    // current block.
                    return userWeatherState;
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable without wrapping it; the declared return type only
            // lets the call sit in a throw statement.
            throw sneakyThrow(th);
        }
    }

    // Lets checked exceptions pass through invokeSuspend without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable itself is thrown whatever its type.
        throw (T) thrown;
    }
}
