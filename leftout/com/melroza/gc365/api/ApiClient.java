// Left out of the build from src/main/java/com/melroza/gc365/api/ApiClient.java: Gson/OkHttp built from their obfuscated internals (GsonBuilder fields, the Gson constructor, HttpClientBuilder fields); rebuilt through GsonBuilder/OkHttpClient.Builder
import unnamed.GsonBuilder;
import unnamed.FieldNamingStrategy;
import unnamed.Excluder;
import unnamed.BuildersKt;
import unnamed.Gson;
import unnamed.InterceptorChain;
import unnamed.Interceptor;
import unnamed.FeatureFlags;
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
         * The value stored here is read back below as firstSetting and passed on to the Gson
         * constructor, so this assignment decides what the built Gson receives.
         */
        builder.a = 1;
        builder.b(new SafeBooleanTypeAdapter());
        builder.b(new SafeBooleanTypeAdapter());
        ArrayList factories = (ArrayList) builder.f_2;
        /**
         * The count is used only to size the merged list; the factory list itself is copied
         * separately below.
         */
        int factoryCount = factories.size();
        ArrayList hierarchyFactories = (ArrayList) builder.g;
        // Three spare slots leave room for entries added after the two lists are merged.
        int capacity = hierarchyFactories.size() + factoryCount + 3;
        /**
         * For example, four registered factories and two hierarchy factories give a capacity of 4
         * + 2 + 3 = 9.
         */
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Registered factories are reversed so the most recently registered one is consulted
        // first; hierarchy factories follow, also newest first.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        /**
         * With factories [A, B] and hierarchy factories [H1, H2] the merged list ends as [B, A,
         * H2, H1], while the copies made below keep the registration order.
         */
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
        /**
         * The deque is copied into a list in its iteration order, so the Gson gets a fixed
         * snapshot of the filters.
         */
        ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
        /**
         * The merged, reversed list is passed next to the plain copies, so the constructor
         * receives both orderings of the factories.
         */
        return new Gson(excluder, 1, instanceCreatorsCopy, fieldNamingStrategy, firstSetting, factoriesCopy,
                hierarchyFactoriesCopy, allFactories, secondSetting, thirdSetting, reflectionFiltersCopy);
        /**
         * The interceptor list is taken as the builder's own reference and is not copied like the
         * Gson lists above.
         */
        ArrayList interceptors = builder.interceptors;
                        BuildersKt.m(length, bytes.length);
