package pt.nos.net;

import android.app.Application;

import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.services.generic.entities.Bootstrap;

/**
 * The application: owns the analytics manager and the memory cache shared by every screen.
 * Both exist from onCreate on; logout swaps in a new, empty cache.
 */
public class AppInstance extends Application {

    private AnalyticsManager analyticsManager;
    private MemoryCacheOrchestrator cacheOrchestrator;
    /**
     * Separate from the bootstrap in StaticClass; setting one here does not set the other.
     */
    private Bootstrap myBootstrap;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so StaticClass.getAppContext() has a value before the analytics manager
        // and the cache are built.
        StaticClass.setAppContext(getApplicationContext());
        analyticsManager = new AnalyticsManager(this);
        cacheOrchestrator = new MemoryCacheOrchestrator();
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public MemoryCacheOrchestrator getCacheOrchestrator() {
        return cacheOrchestrator;
    }

    /**
     * Null until the splash screen has fetched a bootstrap; readers use StaticClass instead.
     */
    public Bootstrap getMyBootstrap() {
        return myBootstrap;
    }

    public void setCacheOrchestrator(MemoryCacheOrchestrator cacheOrchestrator) {
        // Callers already holding the previous orchestrator keep it; only later
        // getCacheOrchestrator calls see this one.
        this.cacheOrchestrator = cacheOrchestrator;
    }

    public void setMyBootstrap(Bootstrap myBootstrap) {
        this.myBootstrap = myBootstrap;
    }
}
