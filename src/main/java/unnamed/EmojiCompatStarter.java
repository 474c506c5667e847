/*
 * Holds a Context and uses it for four separate jobs: starting a load on a background thread when
 * attached, building a dependency graph of cached providers, reading the action bar height from
 * the theme, and sorting the screen into a size class. The byte constructor stores the application
 * context, while create stores the given context as it is. createGraph checks that a context is
 * set. The two resource readers use appContext without a check, so one of the other setters must
 * have run first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.melroza.gc365.R;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatStarter implements AdapterAttachListener {
    /**
     * Set either by the byte constructor or by create; it stays null after the no-argument
     * constructor.
     */
    public Context appContext;
    public EmojiCompatStarter() {
    }

    public EmojiCompatStarter(Context context, byte b) {
        // Both branches store the application context, so the byte value does not change the
        // result.
        switch (b) {
            case 3:
                this.appContext = context.getApplicationContext();
                return;
            default:
                this.appContext = context.getApplicationContext();
                return;
        }
    }

    // Loads on a single background thread that is released again once idle.
    @Override
    public void onAttached(LoadCallback gh) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", (byte) 0);
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // With a core size of zero, an idle worker ends after 15 seconds. The unbounded queue
        // keeps later tasks waiting for the single worker instead of starting more threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, unit, workQueue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task is given this starter, the callback and the executor it runs on.
        threadPoolExecutor.execute(new DispatchTask(this, gh, threadPoolExecutor, (byte) 8));
    }

    /**
     * Unlike the byte constructor, this keeps the passed context itself and does not switch to the
     * application context.
     */
    public static EmojiCompatStarter create(Context context) {
        EmojiCompatStarter builder = new EmojiCompatStarter();
        builder.appContext = context;
        return builder;
    }

    /**
     * Each call builds a new graph with fresh cached providers. Providers are created in
     * dependency order, because later ones take earlier ones as arguments. The one ContextHolder
     * is shared by the graph, the factories and the manager.
     */
    public DependencyGraph createGraph() {
        Context context = this.appContext;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        DependencyGraph graph = new DependencyGraph();
        graph.baseProvider = ScopedProviders.cached(DefaultFactory.INSTANCE);
        ContextHolder contextHolder = new ContextHolder(context);
        graph.contextProvider = contextHolder;
        ContextFactories contextFactories = new ContextFactories(contextHolder, (byte) 25);
        graph.factoryProvider = ScopedProviders.cached(new ContextFactories_Factory(contextHolder, contextFactories, (byte) 3));
        ContextHolder provider = graph.contextProvider;
        graph.utilities = new JNDIUtilities2(provider, (byte) 1);
        // The same context provider is wrapped twice: uncached with mode 1 as graph.utilities, and
        // cached with mode 0 for the share manager factory.
        ValueProvider3 cachedUtilities = ScopedProviders.cached(new JNDIUtilities2(provider, (byte) 0));
        JNDIUtilities2 utilities = graph.utilities;
        ValueProvider3 shareManagerProvider = ScopedProviders.cached(new ContextFactories_Factory(utilities, cachedUtilities, (byte) 9));
        graph.shareManagerProvider = shareManagerProvider;
        StateInfo conn = new StateInfo();
        ContextHolder applicationContextProvider = graph.contextProvider;
        ContextCallback contextCallback = new ContextCallback(applicationContextProvider, shareManagerProvider, conn, (byte) 26);
        ValueProvider3 baseProvider = graph.baseProvider;
        ValueProvider3 factoryProvider = graph.factoryProvider;
        // shareManagerProvider fills two parameter slots here, and also the store and cache roles
        // of the manager below.
        ClockFace clockFace = new ClockFace(baseProvider, factoryProvider, contextCallback, shareManagerProvider, shareManagerProvider);
        ClockFaceManager manager = new ClockFaceManager(0);
        manager.contextProvider = applicationContextProvider;
        manager.factoryProvider = factoryProvider;
        manager.shareManagerProvider = shareManagerProvider;
        manager.contextCallback = contextCallback;
        manager.baseProvider = baseProvider;
        manager.storeProvider = shareManagerProvider;
        manager.cacheProvider = shareManagerProvider;
        AnalyticsHolder analyticsHolder = new AnalyticsHolder(baseProvider, shareManagerProvider, contextCallback, shareManagerProvider);
        // compositeProvider is the only graph entry built from the clock face, the manager and the
        // analytics holder together, and it is cached like the others.
        graph.compositeProvider = ScopedProviders.cached(new ContextCallback(clockFace, manager, analyticsHolder, (byte) 29));
        return graph;
    }

    public int getActionBarHeight() {
        Context context = this.appContext;
        // Reads the action bar styleable through the actionBarStyle theme attribute. Index 13 is
        // read as a layout dimension that defaults to 0, and the TypedArray must be recycled
        // before returning.
        TypedArray attrs = context.obtainStyledAttributes(null, Styleables.ACTION_BAR, R.attr.actionBarStyle, 0);
        int actionBarSize = attrs.getLayoutDimension(13, 0);
        Resources resources = context.getResources();
        int maxActionBarHeight = resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height);
        // When tabs are not embedded, the height is capped at the stacked maximum; for example 64
        // px with a 48 px cap returns 48.
        if (!context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            actionBarSize = Math.min(actionBarSize, maxActionBarHeight);
        }
        attrs.recycle();
        return actionBarSize;
    }

    public int getScreenSizeClass() {
        Resources resources = this.appContext.getResources();
        Configuration config = resources.getConfiguration();
        int screen_size = config.screenWidthDp;
        int screen_height = config.screenHeightDp;
        int char_size = config.smallestScreenWidthDp;
        // Since screen_size must be at most 600 here, the two later clauses are always true. The
        // test comes down to char_size <= 600 and screen_size <= 600; otherwise the result is 5.
        if (char_size <= 600 && screen_size <= 600
                && (screen_size <= 960 || screen_height <= 720) && (screen_size <= 720 || screen_height <= 960)) {
            // With screen_size below 500, this passes when screen_size <= 480, or when it is
            // 481–499 and the height is at most 640. For example, a width of 411 gives 3, 320
            // gives 2, and 540 falls through to 4.
            if (screen_size < 500 && (screen_size <= 640 || screen_height <= 480)
                    && (screen_size <= 480 || screen_height <= 640)) {
                if (screen_size >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }
}
