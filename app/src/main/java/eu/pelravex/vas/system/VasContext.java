/*
 * Process-wide context that wraps the Application and builds the app's shared services once, in
 * its constructor. Construction publishes the instance for getInstance and can install a default
 * uncaught-exception handler. init then wires up definitions read from assets, settings, the HTTP
 * client (which needs the package name and the manifest protocol version), auth state over that
 * client and location storage, and it counts runs. The getters return only what init built, and
 * get() hands the HTTP client to Retrofit as its Client.
 */
package eu.pelravex.vas.system;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import eu.pelravex.android.utils.parcel.ParcelEntry;
import eu.pelravex.vas.access.state.AuthState;
import eu.pelravex.vas.access.state.AuthStateImpl;
import eu.pelravex.vas.app.context.AppContextManager;
import eu.pelravex.vas.async.TaskExecutor;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.communication.VasHttpClient;
import eu.pelravex.vas.locations.LocationInfoStore;
import eu.pelravex.vas.locations.LocationStorageDecorator;
import eu.pelravex.vas.logging.StayTimeLogger;
import eu.pelravex.vas.staticcontent.StaticContentCache;
import eu.pelravex.vas.system.err.ExceptionHandler;
import eu.pelravex.vas.utils.LocaleUtils;

import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Client;

/**
 * The application namespace. The context must be initialized when the main
 * application class initializes.
 */
public class VasContext extends ContextWrapper implements Client.Provider {


    private DataSourceDefinitionsManager definitions;

    private VasHttpClient apiClient;

    private ComponentProvider componentProvider;

    private AppContextManager appContext;

    private StayTimeLogger logger;

    private SettingsStore settings;

    private AuthState accessManager;

    private TaskExecutor cache;

    private LocationInfoStore locationStorage;

    public VasContext(Application application, ComponentProvider componentProvider) {
        this(application, componentProvider, true);

    }

    /**
     * Context on which application was created.
     */
    public VasContext(Application application, ComponentProvider componentProvider, boolean installExceptionHandler) {
        super(application);
        // class loader used when reading parcel entries
        ParcelEntry.classLoader = getClass().getClassLoader();

        // Published before init runs, so anything init triggers that reads getInstance already
        // sees this object; the context constructed last replaces any earlier one.
        instance = this;
        this.componentProvider = componentProvider;

        if(installExceptionHandler) {
            installCrashHandler(application);
        }

        init();
    }

    private void installCrashHandler(Application application) {
        // Replaces the process-wide default handler used by every thread that has no handler of
        // its own.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(application.getApplicationContext()));
    }

    public static VasContext getInstance() {
        return instance;
    }


    /** Singleton. */
    private static VasContext instance;

    private void init() {
        // Must exist before the protocol version is read below.
        definitions = new DataSourceDefinitionsManager(new AssetStreamOpener(this));
        cache = new UiThreadExecutor();
        // Settings must exist before countRuns and the location storage use them.
        settings = new SettingsStore(this);
        // Asks the provider for its windows, so componentProvider must be non-null at this point.
        appContext = new AppContextManager(componentProvider.getWindows());
        logger = new StayTimeLogger();
        String pn = getPackageName();
        String protocolVer = definitions.getProtocolVersion();
        apiClient = new VasHttpClient(pn, protocolVer);
        // Auth state uses the same client instance that get() returns.
        accessManager = new AuthStateImpl(apiClient);

        countRuns();

        locationStorage = new LocationStorageDecorator(settings, LocaleUtils.getLanguageCode());
    }

    private void countRuns() {
        // The counter goes from 1 to 200 across launches. On launch 201 the static content caches
        // are trimmed and the count restarts at 1, so trimming happens once every 200 runs.
        int runCount = settings.getInt("run_count", 0);
        runCount++;
        int maxRuns = 200;
        if(runCount > maxRuns) {
            StaticContentCache.trimCaches();
            runCount = 1;
        }

        settings.putInt("run_count", runCount);
    }

    public ComponentProvider getComponentProvider() {
        return componentProvider;
    }

    public AppContextManager getAppContext() {
        return appContext;
    }

    public StayTimeLogger getLogger() {
        return logger;
    }

    public SettingsStore getSettings() {
        return settings;
    }

    public AuthState getAccessManager() {
        return accessManager;
    }

    public LocationInfoStore getLocationStorage() {
        return locationStorage;
    }

    @Override
    public Client get() {
        return apiClient;
    }

    public TaskExecutor getCache() {
        return cache;
    }

    public DataSourceDefinitionsManager getDefinitions() {
        return definitions;
    }

    /**
     * Opens paths such as "dsd/manifest.xml" relative to the app's assets folder.
     */
    private static class AssetStreamOpener implements DataSourceDefinitionsManager.StreamOpener {
        private Context context;

        private AssetStreamOpener(Context context) {
            this.context = context;
        }

        @Override
        public InputStream open(String path) throws IOException {
            AssetManager assets = context.getAssets();
            return assets.open(path);
        }
    }
}
