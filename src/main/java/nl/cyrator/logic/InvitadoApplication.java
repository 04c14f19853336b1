/*
 * Builds and holds the app's shared service graph as one lazily created singleton, then hands
 * those services to each screen it creates. The host first stores platform pieces (configurations,
 * pickers, trackers, registry, device name) in static fields through the register methods. The
 * first getInstance call then wires the providers from those fields, so every configuration it
 * reads must be registered before that call. Listener lists fan out activity and notification
 * events, and the static main screen and beacon receiver are built once and reused until reset or
 * forever.
 */
package nl.cyrator.logic;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.connectivity.InternetMonitor;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.BeaconCollector;
import nl.cyrator.logic.ibeacons.BeaconDependencies;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSampler;
import nl.cyrator.logic.ibeacons.BeaconSender;
import nl.cyrator.logic.images.ImageConfiguration;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.NotificationListener;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.content.ContentScreen;
import nl.cyrator.logic.screens.content.ContentScreenDependencies;
import nl.cyrator.logic.screens.content.InvitadoContentCommandFactory;
import nl.cyrator.logic.screens.feedmessage.FeedMessageScreen;
import nl.cyrator.logic.screens.feedmessage.InvitadoFeedMessageCommandFactory;
import nl.cyrator.logic.screens.loading.InvitadoLoadingCommandFactory;
import nl.cyrator.logic.screens.loading.LoadingScreen;
import nl.cyrator.logic.screens.loading.LoadingScreenDependencies;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
import nl.cyrator.logic.screens.login.LoginScreen;
import nl.cyrator.logic.screens.login.LoginScreenDependencies;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.logic.screens.main.MainScreenDependencies;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.logic.screens.profile.ProfileScreen;
import nl.cyrator.logic.screens.profile.ProfileUIScreen;
import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.screens.ratingDetail.InvitadoRatingDetailCommandFactory;
import nl.cyrator.logic.screens.ratingDetail.RatingDetailScreen;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Mixes static state, set once by register calls and shared by all callers, with per-instance
 * providers that exist only on the object built by getInstance.
 */
public class InvitadoApplication {

    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    public static ExecutorService executors = Executors.newSingleThreadExecutor();

    private static InvitadoApplication instance;

    private static BeaconReceiver beaconReceiver;

    private static Registry registry;

    private static LocalNotificationFactory notificationFactory;

    private static ImageConfiguration imageConfiguration;

    private static CacheConfiguration cacheConfiguration;

    private static ColorPicker colorPicker;

    private static FontPicker fontPicker;

    private static AnalyticsTracker analyticsTracker;

    private static CrashlyticsTracker crashlyticsTracker;

    private static String device;

    private static BlockReferenceStore referenceStore;

    private GuestProvider guestProvider;

    private ThemingProvider themingProvider;
    private ImageProvider imageProvider;
    private PageProvider pageProvider;
    private PassbookProvider passbookProvider;
    private Prefetcher prefetcher;
    private MenuProvider menuProvider;
    private LocalNotificationProvider localNotificationProvider;

    private boolean applicationIsActive = false;
    private ArrayList<ActiveListener> activeListeners = new ArrayList<>();
    private ArrayList<NotificationListener> notificationListeners = new ArrayList<>();

    private Notification pendingNotification = null;
    private String sessionToken = "";

    private static InternetMonitor internetMonitor;

    private static LogoutClickReceiver logoutClickReceiver;

    private static MainScreen mainScreen;

    /**
     * Read later by getBeaconReceiver, which passes the name to BeaconSender, so it must be
     * registered before the beacon receiver is first built.
     */
    public static void registerDeviceName(String device) {
        InvitadoApplication.device = device;
    }

    public static String getDeviceName() {
        return device;
    }

    public static void registerLocalNotificationFactory(LocalNotificationFactory fact) {
        notificationFactory = fact;
    }

    public static void registerImageConfiguration(ImageConfiguration config) {
        imageConfiguration = config;
    }

    /**
     * Also hands the configuration to Settings and Language. getInstance relies on this, since it
     * reads Settings.get for the analytics id and calls directory() on the stored configuration.
     */
    public static void registerCacheConfiguration(CacheConfiguration config) {
        cacheConfiguration = config;

        Settings.registerCacheConfiguration(config);
        Language.registerCacheConfiguration(config);
    }

    public static void registerColorPicker(ColorPicker picker) {
        colorPicker = picker;
    }

    public static void registerFontPicker(FontPicker picker) {
        fontPicker = picker;
    }

    public static void registerRegistry(Registry r) {
        registry = r;
    }

    public static void registerAnalyticsTracker(AnalyticsTracker tracker) {
        analyticsTracker = tracker;
    }

    public static void registerCrashlyticsTracker(CrashlyticsTracker tracker) {
        crashlyticsTracker = tracker;
    }

    /**
     * Builds the beacon pipeline on first use and returns the same receiver afterwards. The
     * pipeline is chained sender to collector to sampler to receiver, and the sender is then given
     * references back to the receiver, sampler and collector. There is no locking, so two threads
     * calling this first could each build a pipeline.
     */
    public static BeaconReceiver getBeaconReceiver() {
        if (beaconReceiver == null) {
            // getInstance() runs here before instance.guestProvider is read, so the singleton and
            // its providers exist by then.
            BeaconDependencies deps = new BeaconDependencies(
                    notificationFactory,
                    getInstance().localNotificationProvider,
                    getInstance().guestProvider,
                    registry);
            BeaconSender sender = new BeaconSender(deps, device);
            BeaconCollector collector = new BeaconCollector(sender);
            BeaconSampler sampler = new BeaconSampler(collector);
            // The two trailing numbers are passed to the receiver as given.
            BeaconReceiver receiver = new BeaconReceiver(instance.guestProvider, sampler, 4, 4);
            sender.registerConfiguration(receiver, sampler, collector);
            beaconReceiver = receiver;
        }

        return beaconReceiver;
    }

    /**
     * Goes through getInstance instead of this object, so it returns the singleton's provider even
     * when called on another instance.
     */
    public LocalNotificationProvider getLocalNotificationProvider() {
        return getInstance().localNotificationProvider;
    }

    /**
     * Creates the singleton and its providers on the first call only, with no locking.
     * Construction order matters: guestProvider comes first because passbook, notification, menu
     * and page providers take it; imageProvider precedes themingProvider; both precede
     * menuProvider; pageProvider needs all of them. Any unregistered cacheConfiguration,
     * imageConfiguration or analyticsTracker causes a NullPointerException here.
     */
    public static InvitadoApplication getInstance() {
        if (instance == null) {
            instance = new InvitadoApplication();

            instance.guestProvider = new GuestProvider();
            instance.prefetcher = new Prefetcher();
            referenceStore = new BlockReferenceStore();

            instance.passbookProvider = new PassbookProvider(instance.guestProvider, cacheConfiguration.directory());
            instance.localNotificationProvider = new LocalNotificationProvider(registry, notificationFactory, instance.guestProvider, cacheConfiguration.directory());

            instance.imageProvider = new ImageProvider(imageConfiguration.resizer(), imageConfiguration.factory(), cacheConfiguration.directory());
            instance.themingProvider = new ThemingProvider(instance.imageProvider, colorPicker, fontPicker, cacheConfiguration.directory());
            instance.menuProvider = new MenuProvider(instance.imageProvider, instance.themingProvider, cacheConfiguration.directory(), instance.guestProvider);

            // beaconReceiver is passed as it stands when this runs. It stays null unless
            // getBeaconReceiver already finished, and getBeaconReceiver itself calls getInstance
            // before building it.
            instance.pageProvider = new PageProvider(instance.localNotificationProvider, instance.guestProvider, instance.imageProvider,
                    instance.themingProvider, registry, analyticsTracker, beaconReceiver, cacheConfiguration, crashlyticsTracker, referenceStore);

            // Settings can answer this because registerCacheConfiguration already gave it the
            // cache configuration.
            analyticsTracker.initWithID(Settings.get("analytics_tracker_id"));
        }
        return instance;
    }

    /**
     * Listeners are only added, never removed here, and each gets every later activity change.
     */
    public void addActiveListener(ActiveListener listener) {
        activeListeners.add(listener);
    }

    /**
     * The flag is set before listeners are called, so a listener reading state sees the new value.
     */
    public void applicationBecameActive() {
        applicationIsActive = true;
        for (ActiveListener listener : activeListeners) {
            listener.becameActive();
        }
    }

    public void applicationBecameInActive() {
        applicationIsActive = false;
        for (ActiveListener listener : activeListeners) {
            listener.becameInActive();
        }
    }

    /**
     * Adding listeners and dispatching notifications synchronize on this object, so a listener
     * can't be added while a dispatch loop is iterating.
     */
    public synchronized void addNotificationListener(NotificationListener listener) {
        notificationListeners.add(listener);
    }

    /**
     * Delegates to the singleton's notification provider, whichever instance receives the call.
     */
    public synchronized void incrementBadgeNumber(int number) {
        InvitadoApplication.getInstance().localNotificationProvider.incrementBadgeNumber(number);
    }

    public synchronized void resetBadgeNumber() {
        InvitadoApplication.getInstance().localNotificationProvider.resetBadgeNumber();
    }

    /**
     * Calls each listener in the order it was added, passing whether the notification came from
     * the status bar.
     */
    public synchronized void receivedNotification(Notification notification, boolean fromStatusbar) {
        for (NotificationListener listener : notificationListeners) {
            listener.receivedNotification(notification, fromStatusbar);
        }
    }

    /**
     * Each call builds a new login screen from the current providers; nothing is cached.
     */
    public LoginScreen createLoginScreen(InvitadoLoginCommandFactory factory) {
        return new LoginScreen(new LoginScreenDependencies(registry, analyticsTracker, guestProvider, imageProvider, themingProvider, prefetcher, cacheConfiguration.directory(), colorPicker, fontPicker), factory);
    }

    public LoadingScreen createLoadingScreen(InvitadoLoadingCommandFactory factory) {
        return new LoadingScreen(new LoadingScreenDependencies(analyticsTracker, localNotificationProvider, passbookProvider, prefetcher, menuProvider, pageProvider, colorPicker), factory);
    }

    /**
     * The main screen is static and built only once. Later calls return it and ignore the new
     * factory and handler until reset() clears it. The ContentProvider is created from the page
     * provider's block factory factory.
     */
    public MainScreen createMainScreen(InvitadoMainCommandFactory factory, ThreadHandler handler) {
        if (mainScreen == null) {
            mainScreen = new MainScreen(new MainScreenDependencies(registry, analyticsTracker, notificationFactory, localNotificationProvider,
                    pageProvider, menuProvider, guestProvider, themingProvider, new ContentProvider(pageProvider.getBlockFactoryFactory()),
                    passbookProvider, handler, cacheConfiguration, prefetcher, crashlyticsTracker), factory);
        }
        return mainScreen;
    }

    /**
     * Hands over the static mainScreen and beaconReceiver as they are now, so either is null if
     * createMainScreen or getBeaconReceiver has not run, or after reset().
     */
    public ContentScreen createContentScreen(InvitadoContentCommandFactory factory, ViewFactoryFactory factoryFactory, ThreadHandler handler) {
        return new ContentScreen(new ContentScreenDependencies(analyticsTracker, factoryFactory, handler, beaconReceiver, mainScreen, localNotificationProvider, crashlyticsTracker, referenceStore), factory);
    }

    public ProfileScreen createProfileScreen(ProfileUIScreen uiScreen, ThreadHandler handler, OnProfileStatusChangeListener listener) {
        return new ProfileScreen(guestProvider, imageProvider, uiScreen, handler, listener, themingProvider, analyticsTracker, passbookProvider, colorPicker);
    }

    public FeedMessageScreen createFeedMessageScreen(InvitadoFeedMessageCommandFactory feedMessageCommandFactory) {
        return new FeedMessageScreen(themingProvider, feedMessageCommandFactory);
    }

    public RatingDetailScreen createRatingDetailScreen(InvitadoRatingDetailCommandFactory ratingDetailCommandFactory) {
        return new RatingDetailScreen(themingProvider, imageProvider, ratingDetailCommandFactory, guestProvider);
    }

    public static CrashlyticsTracker getCrashlyticsTracker() {
        return crashlyticsTracker;
    }

    /**
     * Lazily creates one static monitor shared by all instances.
     */
    public InternetMonitor getInternetMonitor() {
        if (internetMonitor == null) {
            internetMonitor = new InternetMonitor();
        }
        return internetMonitor;
    }


    /**
     * Holds at most one notification until replaced or set to null by the caller.
     */
    public Notification getPendingNotification() {
        return pendingNotification;
    }

    public void setPendingNotification(Notification pendingNotification) {
        this.pendingNotification = pendingNotification;
    }

    /**
     * Only drops the cached main screen, so the next createMainScreen builds a fresh one;
     * providers and listeners stay.
     */
    public void reset() {
        mainScreen = null;
    }

    public void setSessionToken(String token){
        this.sessionToken = token;
    }

    /**
     * Returns whatever setSessionToken last stored, or the initial value if it was never called.
     */
    public String getSessionToken() {
        return this.sessionToken;
    }

    public static void registerLogoutReceiver(LogoutClickReceiver receiver) {
        logoutClickReceiver = receiver;
    }

    /**
     * Does nothing when no logout receiver has been registered.
     */
    public static void logout() {
        if (logoutClickReceiver != null) {
            logoutClickReceiver.logout();
        }
    }
}
