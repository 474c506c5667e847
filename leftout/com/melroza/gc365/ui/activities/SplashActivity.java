// Left out of the build from src/main/java/com/melroza/gc365/ui/activities/SplashActivity.java: inlined androidx.core.splashscreen (not served) decor-view holder and compat exit listener; the platform SplashScreen API is used instead
import unnamed.BuildersKt;
import unnamed.CoroutineScope;
import unnamed.Dispatchers;
import unnamed.ImageLoader;
import unnamed.LifecycleScopes;
import unnamed.SplashDecorViewHolder;
import unnamed.SplashExitAnimationListener;
import unnamed.SplashExitConfig;
import unnamed.StringUtils;
import unnamed.WindowInsetsHelper;
        SplashDecorViewHolder decorHolder = new SplashDecorViewHolder(this);
        ViewGroup installedDecorView = (ViewGroup) this.getWindow().getDecorView();
        installedDecorView.setOnHierarchyChangeListener(decorHolder.hierarchyListener);

        SplashExitConfig exitConfig = new SplashExitConfig((byte) 1);
        SplashScreen splashProvider = this.getSplashScreen();
        splashProvider.setOnExitAnimationListener(new SplashExitAnimationListener(decorHolder, exitConfig));
