/*
 * Produces one of many objects on request, chosen by the kind byte: HTTP clients tuned for
 * different uses, objects from ApiClient, the application context, chat storage objects, a sorted
 * country list, profanity-matching patterns and text style span lists. Each client case builds a
 * new OkHttpClient on every call, so reuse depends on the caller holding the result.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.util.Log;
import android.text.style.BackgroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import com.melroza.gc365.GlobalChatApp;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.ui.activities.AppLockSetupActivity;
import com.melroza.gc365.ui.activities.NotificationsActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class SingletonProvider implements Function0 {
    public final byte kind;

    public SingletonProvider(byte b) {
        this.kind = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = null;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Allows up to 180 seconds between reads, with 15 s to connect and 30 s to write.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(15L, timeUnit);
                builder.readTimeout(180L, timeUnit);
                builder.writeTimeout(30L, timeUnit);
                builder.retryOnConnectionFailure(true);
                return new OkHttpClient(builder);
            case 1:
                // Short timeouts in milliseconds: 3.5 s to connect, 4 s to read and 3 s to write,
                // so a slow server fails quickly.
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                builder2.connectTimeout(3500L, timeUnit2);
                builder2.readTimeout(4000L, timeUnit2);
                builder2.writeTimeout(3000L, timeUnit2);
                builder2.retryOnConnectionFailure(true);
                // The system property gc365.skillsBaseUrl (e.g. for tests) sends every skill
                // request to that base instead of the outside host, keeping path and query.
                String skillsBaseUrl = System.getProperty("gc365.skillsBaseUrl");
                if (skillsBaseUrl != null) {
                    builder2.addInterceptor(chain -> {
                        HttpUrl url = chain.request().url();
                        String query = url.encodedQuery();
                        // encodedPath always starts with a slash, which substring(1) drops, so the
                        // base must end with one: a base ending in / with path /v1/run and query
                        // x=1 gives the base followed by v1/run?x=1. An invalid result makes
                        // HttpUrl.get throw.
                        HttpUrl target = HttpUrl.get(skillsBaseUrl + url.encodedPath().substring(1) + (query != null ? "?" + query : ""));
                        return chain.proceed(chain.request().newBuilder().url(target).build());
                    });
                }
                return new OkHttpClient(builder2);
            case 2:
                return ApiClient.gsonInstance();
            case 3:
                return ApiClient.okHttpClientInstance();
            case 4:
                return ApiClient.retrofitInstance();
            case 5:
                return ApiClient.serviceInstance();
            case 6:
                int i = AppLockSetupActivity.initialIndex;
                return unit;
            case 7:
                // "All Countries" has a null code and stays first in the list.
                ArrayList arrayList = CollectionsKt.arrayListOf(new CountryOption[]{new CountryOption("All Countries", null, "🌍")});
                for (String country : java.util.Locale.getISOCountries()) {
                    // Names are in English whatever the device locale; the flag comes from
                    // CountryData for the two-letter code.
                    arrayList.add(new CountryOption(new java.util.Locale("", country).getDisplayCountry(java.util.Locale.ENGLISH), country, CountryData.getFlag(country)));
                }
                // The countries in name order, after "All Countries".
                arrayList.subList(1, arrayList.size()).sort((a, b) -> ((CountryOption) a).name.compareToIgnoreCase(((CountryOption) b).name));
                return arrayList;
            case 8:
                OkHttpClient.Builder builder3 = new OkHttpClient.Builder();
                builder3.connectTimeout(25L, timeUnit);
                builder3.readTimeout(60L, timeUnit);
                // Follows redirects, including ones between http and https.
                builder3.followRedirects(true);
                builder3.followSslRedirects(true);
                builder3.retryOnConnectionFailure(true);
                return new OkHttpClient(builder3);
            case 9:
                OkHttpClient.Builder builder4 = new OkHttpClient.Builder();
                builder4.connectTimeout(30L, timeUnit);
                builder4.readTimeout(60L, timeUnit);
                builder4.retryOnConnectionFailure(true);
                return new OkHttpClient(builder4);
            case 10:
                // Returns the application context when the app instance exists; otherwise it logs
                // and returns null, so callers get null in that case.
                Context context2 = GlobalChatApp.instance;
                if (context2 != null) {
                    Context applicationContext = context2.getApplicationContext();
                    if (applicationContext != null) {
                        return applicationContext;
                    }
                }
                Log.e("GlobalChatApp", "GlobalChatApp instance is null");
                return context;
            case 11:
                // Both chat storage objects are built from MediaUploadManager's context.
                Object lock = ChatRepository.Companion;
                CoroutineScope coroutineScope = MediaUploadManager.scope;
                return new ChatRepository(MediaUploadManager.getContext());
            case 12:
                LocalChatDatabase.Companion analytics = LocalChatDatabase.lock;
                CoroutineScope coroutineScope2 = MediaUploadManager.scope;
                return analytics.getInstance(MediaUploadManager.getContext());
            case 13:
                OkHttpClient.Builder builder5 = new OkHttpClient.Builder();
                builder5.connectTimeout(30L, timeUnit);
                builder5.readTimeout(90L, timeUnit);
                builder5.writeTimeout(30L, timeUnit);
                builder5.retryOnConnectionFailure(true);
                return new OkHttpClient(builder5);
            case 14:
                int i2 = NotificationsActivity.INITIAL_FLAGS;
                return unit;
            case 15:
                int i3 = NotificationsActivity.INITIAL_FLAGS;
                return unit;
            case 16:
                return unit;
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                Iterable iterable = (Iterable) MarkdownFormatter.profanityWords;
                // Presizes the list to the word count, or to 10 when the words are not a
                // Collection.
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList2 = new ArrayList(capacity);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Pattern.quote makes each word literal; the lookarounds need a non-letter,
                    // non-digit or the text edge on both sides, and (?i) ignores case, so "bad"
                    // matches in "so BAD!" but not in "badge".
                    arrayList2.add(Pattern.compile("(?i)(?<=^|[^\\p{L}\\p{N}])(" + Pattern.quote((String) it.next()) + ")(?=[^\\p{L}\\p{N}]|$)"));
                }
                return arrayList2;
            case 20:
                // StyleSpan style 1 is bold, 2 italic and 3 bold italic, as in Typeface; several
                // kinds return equal span lists.
                return CollectionsKt.listOf(new StyleSpan(1));
            case 21:
                return CollectionsKt.listOf(new StyleSpan(1));
            case 22:
                return CollectionsKt.listOf(new StyleSpan(2));
            case 23:
                return CollectionsKt.listOf(new StrikethroughSpan());
            case 24:
                // Monospace text drawn over a fixed background color.
                return CollectionsKt.listOf(new TypefaceSpan("monospace"), new BackgroundColorSpan(528515200));
            case 25:
                return CollectionsKt.listOf(new StrikethroughSpan());
            case 26:
                return CollectionsKt.listOf(new TypefaceSpan("monospace"), new BackgroundColorSpan(528515200));
            case 27:
                return CollectionsKt.listOf(new StyleSpan(1));
            case 28:
                return CollectionsKt.listOf(new StyleSpan(2));
            default:
                return CollectionsKt.listOf(new StyleSpan(3));
        }
    }
}
