// Left out of the build from src/main/java/unnamed/OfflineClickListener.java: unused read of a missing static (class-init leftover)
        Analytics analytics = AnalyticsHolder.analytics;
