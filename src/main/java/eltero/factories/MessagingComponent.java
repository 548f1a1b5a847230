/*
 * Builds a dependency graph for a messaging feature. A factory checks thirteen caller-supplied
 * values, builds fresh module objects and hands all of them to MessagingComponentImpl, whose
 * initialize step chains provider fields for networking, event bridging, analytics and
 * persistence. That root component is the shared parent for six nested factory and injector pairs.
 * Each pair receives the root through its constructor and reads the root's fields and providers
 * while filling one fragment, view or activity through static members-injector calls. Injectors
 * build most collaborators afresh on each call through small create helpers, while the root's
 * Provider fields are assigned once per component and read by every injector made from it.
 */
package eltero.factories;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistryOwner;

import app.actions.ConversationExtensionBottomSheetFragment;
import actions.ConversationExtensionMembersInjector;
import app.actions.ConversationExtensionViewModelFactory;

import app.messaging.analytics.MessagingAnalyticsTracker;
import analytics.MessagingAnalyticsTrackerFactory;

import analyticskit.AnalyticsKit;

import cache.ConversationCache;
import cache.ConversationCacheFactory;
import cache.ConversationCacheProvider;
import conversationslist.cache.ConversationUIPersistenceStore;
import cache.JsonStorageModule;
import conversationslist.cache.JsonStorageSerializer;

import channel.ChannelKey;

import app.conversation.ConversationEvent2;

import conversationkit.ConversationKit;

import conversationlist.ConversationListComponent;
import conversationlist.ConversationListPresenterFactory;
import conversationlist.ListModule;
import conversationlist.ListStateModule;
import conversationlist.LocalStorageModule;
import conversationlist.StorageModule;

import conversations.AuthFlowFactory;
import conversations.ConversationView;
import app.injection2.NetworkConfigMembersInjector;

import app.di14.DispatcherModule;
import dispatchers.DispatcherSource;
import dispatchers.IoDispatcherFactory;
import dispatchers.MainDispatcherFactory;
import dispatchers.PersistenceDispatcherFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import eventbridge.ConversationEventBridgeFactory;
import app.conversation.events.ConversationKitEventBridge;

import app.featureflags.FeatureFlags2;

import app.messaging.fields.ConversationFieldCoordinator;
import app.messaging.fields.ConversationFieldRepository;
import app.messaging.fields.ConversationFieldRules;
import app.messaging.fields.ConversationFieldValidator;

import fieldservice.ConversationFieldServiceFactory;
import fieldservice.DependencyMapper;

import fragments.FragmentHostModule;
import fragments.FragmentManagerProvider;

import injection.AppBarKt2;
import injection.AuthTokenFactory;
import app.zendesk.injection.ImageViewerActivityMembersInjector;
import injection.JourneyApiModule;
import injection.MessagingDataSource;
import injection.MessagingFragment;
import app.zendesk.injection.MessagingFragmentMembersInjector;
import injection.MessagingPresenter;
import injection.RiderCancelBadPracticesModule;

import app.guide.link.GuideLinkHandler;

import app.locale.LocaleProvider;
import locale.LocaleProviderFactory;

import messagingactivity.MessagingActivityMembersInjector;
import messagingactivity.MessagingActivityPresenter;

import network.ConverterFactoryProvider;
import network.HttpClientFactory;
import network.NetworkConfig;
import network.NetworkConfigFactory;
import network.NetworkModule;
import network.RetrofitFactory;

import messaging.persistence.JsonStorage;
import messaging.persistence.PersistenceStore;
import persistence.PersistenceStoreFactory;

import presentation.ConversationComponent;
import presentation.savedstate.ViewModelFactory;
import presentation.ViewModelModule;
import presentation.savedstate.ViewModelModuleFactory;
import presentation.ViewModelStoreProvider;

import conversations.list.repository.ConversationEntryMapper;
import repository.ConversationEntryMapperFactory;
import repository.ConversationListInput;
import repository.ConversationListInputFactory;
import conversations.list.repository.ConversationsListRepository;
import repository.ConversationsListRepositoryFactory;

import app.savedstate.di.ConversationExtensionComponent;
import app.savedstate.di.ConversationExtensionModule;
import app.savedstate.di.SavedStateViewModelFactory;

import screens.AttachmentInfoModule;
import screens.ControllerFactory;
import screens.ImageViewerComponent;
import screens.MessagingScreenComponent;
import screens.MessagingViewModelProvider;
import screens.MessagingViewModule;
import screens.PresenterFactory;
import screens.RepositoryFactory;
import screens.ScreenModule;

import settings.AssetMatcher;
import settings.MessagingSettings;

import app.messaging.state.AttachmentInfoResolver;
import state.ConversationListStateFactory;
import app.messaging.state.ConversationTimestamps;
import app.messaging.state.MessagingScreenStateMapper;
import state.ViewStateHolder;

import storage.DateSource;
import storage.PersistenceStorage;

import theme.AuthConfigFactory;
import theme2.ThemeMembersInjector;
import theme.ThemedFragment;

import app.visibility.AppVisibilityObserver;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity;
import zendesk.messaging.android.internal.validation.ConversationFieldService;

/**
 * Holds the static factory() entry point and the nested implementation classes; the private
 * constructor below keeps the outer class itself from being instantiated.
 */
public final class MessagingComponent {

    private MessagingComponent() {}

    /**
     * Returns a new ComponentFactory on each call; that factory has no fields, so separate calls
     * behave the same and share nothing.
     */
    public static Component.Factory factory() {
        return new ComponentFactory();
    }

    /**
     * Code outside MessagingComponent cannot reach the private constructor and must obtain this
     * factory through factory().
     */
    public static final class ComponentFactory implements Component.Factory {
        private ComponentFactory() {}

        /**
         * Each call constructs new AppModule, NetworkModule, DependencyMapper, DispatcherModule,
         * ViewModelModule, ServiceModule, ViewModelStoreProvider and ContextModule objects, so two
         * components built from one factory never share module instances or the providers built
         * from them.
         */
        @Override
        public Component create(Context context,
                                ChannelKey channelKey,
                                String appId,
                                MessagingSettings config,
                                ConversationKit conversationKit,
                                Function1<? super ConversationEvent2, Unit> onEvent,
                                CoroutineScope scope,
                                AssetMatcher sessionScope,
                                AssetMatcher eventScope,
                                FeatureFlags2 featureFlags,
                                Function0<LocalDateTime> dateSupplier,
                                Function0<String> userIdSupplier,
                                AppVisibilityObserver visibilityObserver) {
            // All thirteen arguments go through di.Preconditions2.checkInstance before any module is constructed, and
            // the component is built only after the last of them.
            di.Preconditions2.checkInstance(context);
            di.Preconditions2.checkInstance(channelKey);
            di.Preconditions2.checkInstance(appId);
            di.Preconditions2.checkInstance(config);
            di.Preconditions2.checkInstance(conversationKit);
            di.Preconditions2.checkInstance(onEvent);
            di.Preconditions2.checkInstance(scope);
            di.Preconditions2.checkInstance(sessionScope);
            di.Preconditions2.checkInstance(eventScope);
            di.Preconditions2.checkInstance(featureFlags);
            di.Preconditions2.checkInstance(dateSupplier);
            di.Preconditions2.checkInstance(userIdSupplier);
            di.Preconditions2.checkInstance(visibilityObserver);

            // Argument order must match the MessagingComponentImpl constructor: the eight modules
            // first, then the thirteen checked values in this method's parameter order.
            // sessionScope and eventScope share the AssetMatcher type, so swapping them would
            // still compile.
            return new MessagingComponentImpl(
                    new AppModule(),
                    new NetworkModule(),
                    new DependencyMapper(),
                    new DispatcherModule(),
                    new ViewModelModule(),
                    new ServiceModule(),
                    new ViewModelStoreProvider(),
                    new ContextModule(),
                    context,
                    channelKey,
                    appId,
                    config,
                    conversationKit,
                    onEvent,
                    scope,
                    sessionScope,
                    eventScope,
                    featureFlags,
                    dateSupplier,
                    userIdSupplier,
                    visibilityObserver
            );
        }
    }

    /**
     * Values reached through a dagger.internal.Provider field come from that provider. The create helpers below build
     * new objects on every call.
     */
    public static final class MessagingComponentImpl implements Component {
        /**
         * Points at this same instance; every injector accessor hands self to a new factory, and
         * the injectors that factory creates read the fields and providers below through it.
         */
        public final MessagingComponentImpl self;
        public final DependencyMapper dependencyMapper;
        /**
         * Holds the conversationKit argument, which injectors pass wherever a ConversationKit is
         * needed; eventProvider, built from the same argument in initialize, feeds the
         * provider-based factories.
         */
        public final ConversationKit eventBus;
        /**
         * Holds the featureFlags argument; injectors pass it through calls such as
         * injectSettingsProvider, injectPalette and injectStore.
         */
        public final FeatureFlags2 settings;
        /**
         * Holds the DispatcherModule that getRetrofitService and the injectors' dispatcher calls
         * read at call time, instead of going through a provider field.
         */
        public final DispatcherModule eventConfig;
        public final MessagingSettings config;
        /**
         * eventScope and sessionScope share the AssetMatcher type, so the compiler cannot catch a
         * swap. Every injector passes eventScope to its dark-colors or event-scope slot and
         * sessionScope to its light-colors or session-scope slot.
         */
        public final AssetMatcher eventScope;
        public final AssetMatcher sessionScope;
        public final Context appContext;
        public final Function0<LocalDateTime> dateSupplier;
        public final Function0<String> userIdSupplier;
        /**
         * Holds the CoroutineScope argument, which both screen injectors pass straight to
         * MessagingViewModelProvider.create; dataProvider carries the same argument to
         * provider-based factories.
         */
        public final CoroutineScope storage;
        /**
         * Holds the ContextModule; checkOffline calls it on demand, and offlineProvider is built
         * from the same module in initialize.
         */
        public final ContextModule permissionChecker;
        /**
         * Holds the AppVisibilityObserver argument, which both screen injectors pass to
         * MessagingViewModelProvider.create.
         */
        public final AppVisibilityObserver validator;
        /**
         * Holds the ViewModelStoreProvider module that ConversationInjector hands to
         * ViewModelFactory.create.
         */
        public final ViewModelStoreProvider storageHelper;
        /**
         * Holds the raw appId that ConversationInjector passes through injectBaseUrl;
         * appIdProvider feeds the same argument to provider-based factories.
         */
        public final String appId;

        /**
         * These provider fields are assigned only in initialize, so each stays null until the
         * constructor's initialize call has reached its assignment.
         */
        public dagger.internal.Provider<String> appIdProvider;
        public dagger.internal.Provider<Context> contextProvider;
        public dagger.internal.Provider<LocaleProvider> connectivityProvider;
        public dagger.internal.Provider<NetworkConfig> apiProvider;
        public dagger.internal.Provider<OkHttpClient> httpClientProvider;
        public dagger.internal.Provider<Converter.Factory> converterProvider;
        /**
         * Supplies the Retrofit instance that createFieldService passes to
         * ConversationFieldServiceFactory.
         */
        public dagger.internal.Provider<Retrofit> apiServiceProvider;
        public dagger.internal.Provider<Function1<? super ConversationEvent2, Unit>> onEventProvider;
        public dagger.internal.Provider<ConversationKit> eventProvider;
        public dagger.internal.Provider<ConversationKitEventBridge> bridgeProvider;
        public dagger.internal.Provider<MessagingSettings> configProvider;
        public dagger.internal.Provider<CoroutineScope> dataProvider;
        public dagger.internal.Provider<AnalyticsKit> analyticsProvider;
        public dagger.internal.Provider<FeatureFlags2> settingsProvider;
        /**
         * Supplies the MessagingAnalyticsTracker; injectors read it as
         * component.repositoryProvider, which is a different field from ActivityInjector's own
         * repositoryProvider for ConversationsListRepository.
         */
        public dagger.internal.Provider<MessagingAnalyticsTracker> repositoryProvider;
        public dagger.internal.Provider<JsonStorage> sdkProvider;
        public dagger.internal.Provider<DateSource> dateProvider;
        public dagger.internal.Provider<String> userIdProvider;
        /**
         * Supplies the PersistenceStorage that both screen injectors put into each new
         * PersistenceStore.
         */
        public dagger.internal.Provider<PersistenceStorage> deviceProvider;
        /**
         * Supplies the GuideLinkHandler that is injected into ConversationView and
         * MessagingFragment and passed to ViewModelFactory.create.
         */
        public dagger.internal.Provider<GuideLinkHandler> networkProvider;
        /**
         * Built by MainDispatcherFactory; its only reader is the ConversationsListRepository
         * factory in ActivityInjector.
         */
        public dagger.internal.Provider<CoroutineDispatcher> clientProvider;
        /**
         * Built from ContextModule and contextProvider; ActivityInjector passes it to the list
         * input and view state factories.
         */
        public dagger.internal.Provider<Boolean> offlineProvider;
        /**
         * Built by PersistenceDispatcherFactory; its only reader is ConversationCacheFactory in
         * ActivityInjector.
         */
        public dagger.internal.Provider<CoroutineDispatcher> serviceProvider;

        /**
         * Stores the values that injectors read directly, then calls initialize to build the
         * provider graph from the same arguments.
         */
        public MessagingComponentImpl(
                AppModule appModule,
                NetworkModule networkModule,
                DependencyMapper dependencyMapper,
                DispatcherModule dispatcherModule,
                ViewModelModule viewModelModule,
                ServiceModule serviceModule,
                ViewModelStoreProvider storageHelper,
                ContextModule contextModule,
                Context appContext,
                ChannelKey channelKey,
                String appId,
                MessagingSettings config,
                ConversationKit conversationKit,
                Function1<? super ConversationEvent2, Unit> onEvent,
                CoroutineScope scope,
                AssetMatcher sessionScope,
                AssetMatcher eventScope,
                FeatureFlags2 featureFlags,
                Function0<LocalDateTime> dateSupplier,
                Function0<String> userIdSupplier,
                AppVisibilityObserver visibilityObserver
        ) {
            this.self = this;
            this.dependencyMapper = dependencyMapper;
            this.eventBus = conversationKit;
            this.settings = featureFlags;
            this.eventConfig = dispatcherModule;
            this.config = config;
            this.eventScope = eventScope;
            this.sessionScope = sessionScope;
            this.appContext = appContext;
            this.dateSupplier = dateSupplier;
            this.userIdSupplier = userIdSupplier;
            this.storage = scope;
            this.permissionChecker = contextModule;
            this.validator = visibilityObserver;
            this.storageHelper = storageHelper;
            this.appId = appId;
            // initialize reads its own parameters and the provider fields it sets itself, not the
            // plain fields above. Injector factories can only be obtained after the constructor
            // returns, so injectors always see a complete graph.
            initialize(appModule, networkModule, dependencyMapper, dispatcherModule, viewModelModule,
                    serviceModule, storageHelper, contextModule, appContext, channelKey, appId, config, conversationKit, onEvent,
                    scope, sessionScope, eventScope, featureFlags, dateSupplier, userIdSupplier, visibilityObserver);
        }

        /**
         * Builds providers in dependency order. Each factory call gets providers assigned a few
         * lines earlier; a field referenced before its own assignment would still be null and
         * would be passed on as null.
         */
        public final void initialize(
                AppModule appModule,
                NetworkModule networkModule,
                DependencyMapper dependencyMapper,
                DispatcherModule dispatcherModule,
                ViewModelModule viewModelModule,
                ServiceModule serviceModule,
                ViewModelStoreProvider storageHelper,
                ContextModule contextModule,
                Context appContext,
                ChannelKey channelKey,
                String appId,
                MessagingSettings config,
                ConversationKit conversationKit,
                Function1<? super ConversationEvent2, Unit> onEvent,
                CoroutineScope scope,
                AssetMatcher sessionScope,
                AssetMatcher eventScope,
                FeatureFlags2 featureFlags,
                Function0<LocalDateTime> dateSupplier,
                Function0<String> userIdSupplier,
                AppVisibilityObserver visibilityObserver
        ) {
            // Networking chain: appId and context go in first, the LocaleProvider provider is
            // built from context and NetworkConfig from that, then the OkHttpClient and the
            // converter factory, and finally Retrofit, which needs appId, the client and the
            // converter.
            this.appIdProvider = di.d_2.a(appId);
            this.contextProvider = di.d_2.a(appContext);
            this.connectivityProvider = LocaleProviderFactory.create(contextProvider);
            this.apiProvider = NetworkConfigFactory.create(connectivityProvider);
            // HttpClientFactory, ConverterFactoryProvider and RetrofitFactory all receive the same
            // networkModule. Their factories are wrapped by di.DoubleCheck.provider, unlike the
            // LocaleProvider and NetworkConfig providers above.
            this.httpClientProvider = di.DoubleCheck.provider(HttpClientFactory.create(networkModule, apiProvider));
            // DispatcherSource.create() is called here and called again for sdkProvider, so each
            // factory receives the result of its own call.
            this.converterProvider = di.DoubleCheck.provider(
                    ConverterFactoryProvider.create(networkModule, DispatcherSource.create())
            );
            this.apiServiceProvider = di.DoubleCheck.provider(
                    RetrofitFactory.create(networkModule, appIdProvider, httpClientProvider, converterProvider)
            );
            // Event chain: the onEvent callback and the ConversationKit must be assigned before
            // ConversationEventBridgeFactory. The bridge provider is then read by getBridge,
            // createConversationRepository and most injectors.
            this.onEventProvider = di.d_2.a(onEvent);
            this.eventProvider = di.d_2.a(conversationKit);
            // The cast requires the provider built for conversationKit to also be a di.c_2. If it
            // is any other type, this line throws ClassCastException while the component is still
            // being built. The same holds for dataProvider and settingsProvider below.
            this.bridgeProvider = di.DoubleCheck.provider(
                    ConversationEventBridgeFactory.create(onEventProvider, (di.c_2) eventProvider)
            );
            // configProvider is read widely: by analytics, the tracker, LocaleFactory and
            // ViewModelModuleFactory here, and by the local storage, entry mapper and list
            // presenter in ActivityInjector.
            this.configProvider = di.d_2.a(config);
            this.dataProvider = di.d_2.a(scope);
            // The AnalyticsKit provider has to be assigned before repositoryProvider, which takes
            // it as its first input.
            this.analyticsProvider = di.DoubleCheck.provider(
                    ServiceFactory.create(serviceModule, contextProvider, appIdProvider, configProvider,
                            (di.c_2) dataProvider)
            );
            this.settingsProvider = di.d_2.a(featureFlags);
            // The MessagingAnalyticsTracker draws on five providers: analytics, feature flags, the
            // ConversationKit, the LocaleProvider provider and config.
            this.repositoryProvider = di.DoubleCheck.provider(
                    MessagingAnalyticsTrackerFactory.create(analyticsProvider, (di.c_2) settingsProvider, eventProvider,
                            connectivityProvider, configProvider)
            );
            // Persistence chain: JsonStorage feeds dateProvider through ConfigFactory, config
            // feeds userIdProvider through LocaleFactory, and ViewFactory combines context with
            // both into the PersistenceStorage held by deviceProvider.
            this.sdkProvider = PersistenceStoreFactory.create(DispatcherSource.create());
            this.dateProvider = di.DoubleCheck.provider(ConfigFactory.create(appModule, sdkProvider));
            this.userIdProvider = di.DoubleCheck.provider(LocaleFactory.create(appModule, configProvider));
            this.deviceProvider = di.DoubleCheck.provider(
                    ViewFactory.create(appModule, contextProvider, dateProvider, userIdProvider)
            );
            // Builds the GuideLinkHandler provider from viewModelModule with context, appId,
            // config and the scope provider, which is passed here without a di.c_2 cast.
            this.networkProvider = di.DoubleCheck.provider(
                    ViewModelModuleFactory.create(viewModelModule, contextProvider, appIdProvider, configProvider, dataProvider)
            );
            // Nothing later in initialize reads these three providers, and ActivityInjector is
            // their only reader, so their position only needs to follow contextProvider.
            this.clientProvider = MainDispatcherFactory.create(dispatcherModule);
            this.offlineProvider = ContextCheckFactory.create(contextModule, contextProvider);
            this.serviceProvider = PersistenceDispatcherFactory.create(dispatcherModule);
        }

        /**
         * Each injector accessor returns a new factory bound to self. A factory keeps nothing
         * else, so two calls give two equivalent factories over the same root providers.
         */
        @Override
        public ConversationComponent.Factory conversationInjector() {
            return new ConversationFactory(self);
        }

        @Override
        public ConversationExtensionComponent.Factory conversationScreenInjector() {
            return new ConversationScreenFactory(self);
        }

        @Override
        public MessagingScreenComponent.Factory messagingScreenInjector() {
            return new MessagingScreenFactory(self);
        }

        @Override
        public ActivityComponent.Factory messagingActivityInjector() {
            return new MessagingActivityFactory(self);
        }

        /**
         * Derived from eventConfig at call time; no field keeps the result.
         */
        @Override
        public CoroutineDispatcher getRetrofitService() {
            return IoDispatcherFactory.provide(eventConfig);
        }

        /**
         * Each call builds a new coordinator. createAnalyticsService makes a
         * ConversationFieldValidator over new ConversationFieldRules and a
         * ConversationFieldRepository, which wraps a ConversationFieldService made from
         * apiServiceProvider.get(). The ConversationKit, the bridge and the feature flags complete
         * the arguments.
         */
        @Override
        public ConversationFieldCoordinator createConversationRepository() {
            return new ConversationFieldCoordinator(createAnalyticsService(), eventBus, bridgeProvider.get(), settings);
        }

        /**
         * Reads bridgeProvider, the same provider that the injectors and
         * createConversationRepository call.
         */
        @Override
        public ConversationKitEventBridge getBridge() {
            return bridgeProvider.get();
        }

        @Override
        public ImageViewerComponent.Factory imageViewerInjector() {
            return new ImageViewerFactory(self);
        }

        @Override
        public ConversationListComponent.Factory activityInjector() {
            return new ActivityInjectorFactory(self);
        }

        /**
         * Makes a new LocaleProvider from appContext on every call, apart from whatever
         * connectivityProvider supplies; the screen injectors call this several times per
         * injection.
         */
        public final LocaleProvider createConnectivity() {
            return new LocaleProvider(appContext);
        }

        /**
         * Asks permissionChecker about appContext at the moment of the call; the result is not
         * stored, so each caller gets the value from its own call.
         */
        public final boolean checkOffline() {
            return permissionChecker.check(appContext);
        }

        /**
         * Top of a three-step chain: this method calls createConversationService, which calls
         * createFieldService. Each layer is built from the one below within the same call.
         */
        public final ConversationFieldValidator createAnalyticsService() {
            return new ConversationFieldValidator(new ConversationFieldRules(), createConversationService());
        }

        public final ConversationFieldService createFieldService() {
            return ConversationFieldServiceFactory.create(dependencyMapper, apiServiceProvider.get());
        }

        public final ConversationFieldRepository createConversationService() {
            return new ConversationFieldRepository(createFieldService());
        }
    }

    /**
     * Builds injectors for ConversationExtensionBottomSheetFragment, supplying a new
     * ConversationExtensionModule on each create.
     */
    public static final class ConversationScreenFactory implements ConversationExtensionComponent.Factory {
        public final MessagingComponentImpl component;

        public ConversationScreenFactory(MessagingComponentImpl component) {
            this.component = component;
        }

        @Override
        public ConversationExtensionComponent create(SavedStateRegistryOwner owner, Bundle bundle) {
            // Only the owner is checked; the Bundle is passed on as given, so a null Bundle
            // reaches SavedStateViewModelFactory.createViewModel.
            di.Preconditions2.checkInstance(owner);
            return new ConversationScreenInjector(component, new ConversationExtensionModule(), owner, bundle);
        }
    }

    /**
     * Needs no module object of its own, because the view model for ConversationView comes from
     * the root's storageHelper.
     */
    public static final class ConversationFactory implements ConversationComponent.Factory {
        public final MessagingComponentImpl component;

        public ConversationFactory(MessagingComponentImpl component) {
            this.component = component;
        }

        @Override
        public ConversationComponent create(SavedStateRegistryOwner owner, Bundle bundle) {
            di.Preconditions2.checkInstance(owner);
            return new ConversationInjector(component, owner, bundle);
        }
    }

    public static final class ActivityInjectorFactory implements ConversationListComponent.Factory {
        public final MessagingComponentImpl component;

        public ActivityInjectorFactory(MessagingComponentImpl component) {
            this.component = component;
        }

        @Override
        public ConversationListComponent create(AppCompatActivity activity) {
            // A new ListStateModule, ListModule and FragmentHostModule are made per create, so
            // each ConversationListComponent builds its own list providers on top of the root's
            // shared ones.
            di.Preconditions2.checkInstance(activity);
            return new ActivityInjector(component, new ListStateModule(), new ListModule(), new FragmentHostModule(), activity);
        }
    }

    /**
     * Each create supplies new MessagingViewModule, ScreenModule and FragmentHostModule objects.
     */
    public static final class MessagingScreenFactory implements MessagingScreenComponent.Factory {
        public final MessagingComponentImpl component;

        public MessagingScreenFactory(MessagingComponentImpl component) {
            this.component = component;
        }

        @Override
        public MessagingScreenComponent create(AppCompatActivity activity, SavedStateRegistryOwner owner, Bundle bundle) {
            // The activity and owner are checked, but the Bundle is not.
            di.Preconditions2.checkInstance(activity);
            di.Preconditions2.checkInstance(owner);
            return new MessagingScreenInjector(component, new MessagingViewModule(), new ScreenModule(), new FragmentHostModule(),
                    activity, owner, bundle);
        }
    }

    /**
     * Supplies new MessagingViewModule and ScreenModule objects like the messaging screen, but no
     * FragmentHostModule.
     */
    public static final class ImageViewerFactory implements ImageViewerComponent.Factory {
        public final MessagingComponentImpl component;

        public ImageViewerFactory(MessagingComponentImpl component) {
            this.component = component;
        }

        @Override
        public ImageViewerComponent create(AppCompatActivity activity, SavedStateRegistryOwner owner, Bundle bundle) {
            di.Preconditions2.checkInstance(activity);
            di.Preconditions2.checkInstance(owner);
            return new ImageViewerInjector(component, new MessagingViewModule(), new ScreenModule(), activity, owner, bundle);
        }
    }

    /**
     * Each create supplies a new MessagingActivityModule and FragmentHostModule; the activity and
     * owner are checked, but the Bundle is not.
     */
    public static final class MessagingActivityFactory implements ActivityComponent.Factory {
        public final MessagingComponentImpl component;

        public MessagingActivityFactory(MessagingComponentImpl component) {
            this.component = component;
        }

        @Override
        public ActivityComponent create(AppCompatActivity activity, SavedStateRegistryOwner owner, Bundle bundle) {
            di.Preconditions2.checkInstance(activity);
            di.Preconditions2.checkInstance(owner);
            return new MessagingActivityInjector(component, new MessagingActivityModule(), new FragmentHostModule(), activity, owner, bundle);
        }
    }

    /**
     * Fills ConversationExtensionBottomSheetFragment with a view model factory plus four values
     * read straight from the root component.
     */
    public static final class ConversationScreenInjector implements ConversationExtensionComponent {
        public final ConversationScreenInjector self;
        public final MessagingComponentImpl component;
        public final ConversationExtensionModule module;
        public final SavedStateRegistryOwner owner;
        public final Bundle bundle;

        public ConversationScreenInjector(MessagingComponentImpl component, ConversationExtensionModule module,
                                          SavedStateRegistryOwner owner, Bundle bundle) {
            this.self = this;
            this.component = component;
            this.module = module;
            this.owner = owner;
            this.bundle = bundle;
        }

        /**
         * Delegates to injectConversationScreen and ignores its return value, which is the
         * fragment that was passed in.
         */
        @Override
        public void inject(ConversationExtensionBottomSheetFragment fragment) {
            injectConversationScreen(fragment);
        }

        /**
         * Injection order is view model, event scope, session scope, config, then feature flags;
         * the view model factory is created anew on every call.
         */
        public final ConversationExtensionBottomSheetFragment injectConversationScreen(ConversationExtensionBottomSheetFragment fragment) {
            ConversationExtensionMembersInjector.injectViewModel(fragment, createConversationScreen());
            ConversationExtensionMembersInjector.injectEventScope(fragment, component.eventScope);
            ConversationExtensionMembersInjector.injectSessionScope(fragment, component.sessionScope);
            ConversationExtensionMembersInjector.injectSettings(fragment, component.config);
            ConversationExtensionMembersInjector.injectSettingsProvider(fragment, component.settings);
            return fragment;
        }

        /**
         * Combines this injector's module with the owner and Bundle captured at creation; nothing
         * from the root component is used.
         */
        public final ConversationExtensionViewModelFactory createConversationScreen() {
            return SavedStateViewModelFactory.createViewModel(module, owner, bundle);
        }
    }

    public static final class ConversationInjector implements ConversationComponent {
        public final ConversationInjector self;
        public final MessagingComponentImpl component;
        public final SavedStateRegistryOwner owner;
        public final Bundle bundle;

        public ConversationInjector(MessagingComponentImpl component, SavedStateRegistryOwner owner, Bundle bundle) {
            this.self = this;
            this.component = component;
            this.owner = owner;
            this.bundle = bundle;
        }

        @Override
        public void inject(ConversationView view) {
            injectConversation(view);
        }

        /**
         * component.networkProvider.get() is called twice here, once for injectNetworkClient and
         * once inside createConversation, so each receives the value of its own get().
         */
        public final ConversationView injectConversation(ConversationView view) {
            NetworkConfigMembersInjector.injectNetworkClient(view, component.networkProvider.get());
            NetworkConfigMembersInjector.injectStorage(view, createConversation());
            NetworkConfigMembersInjector.injectDarkColors(view, component.eventScope);
            NetworkConfigMembersInjector.injectLightColors(view, component.sessionScope);
            NetworkConfigMembersInjector.injectBaseUrl(view, component.appId);
            NetworkConfigMembersInjector.injectInterceptor(view, component.config);
            return view;
        }

        /**
         * Rebuilt on every injectConversation from the root's ViewModelStoreProvider, the
         * GuideLinkHandler, and the owner and Bundle held by this injector.
         */
        public final AuthFlowFactory createConversation() {
            return ViewModelFactory.create(component.storageHelper, component.networkProvider.get(), owner, bundle);
        }
    }

    /**
     * Fills ThemedFragment. It is the only injector with provider fields of its own, built in
     * initializeActivity from three modules, the activity and providers borrowed from the root.
     */
    public static final class ActivityInjector implements ConversationListComponent {
        public final ActivityInjector self;
        public final MessagingComponentImpl component;
        public final FragmentHostModule fragmentHost;
        public final AppCompatActivity activity;

        /**
         * Assigned only by initializeActivity, so these are null until the constructor has called
         * it.
         */
        public dagger.internal.Provider<AppCompatActivity> activityProvider;
        public dagger.internal.Provider<ConversationListInput> conversationListInputProvider;
        public dagger.internal.Provider<JsonStorageSerializer> jsonSerializerProvider;
        public dagger.internal.Provider<DateSource> dateSourceProvider;
        public dagger.internal.Provider<PersistenceStorage> persistenceStorageProvider;
        public dagger.internal.Provider<ConversationCache> conversationCacheProvider;
        public dagger.internal.Provider<ConversationUIPersistenceStore> uiPersistenceStoreProvider;
        public dagger.internal.Provider<ViewStateHolder> viewStateHolderProvider;
        public dagger.internal.Provider<ConversationEntryMapper> entryMapperProvider;
        public dagger.internal.Provider<ConversationsListRepository> repositoryProvider;
        public dagger.internal.Provider<AuthConfigFactory> authConfigProvider;

        public ActivityInjector(MessagingComponentImpl component, ListStateModule listStateModule, ListModule listModule,
                                FragmentHostModule fragmentHost, AppCompatActivity activity) {
            this.self = this;
            this.component = component;
            this.fragmentHost = fragmentHost;
            this.activity = activity;
            // Must run after component is assigned: initializeActivity reads
            // component.contextProvider and other root providers, and with component still null
            // the first such read would throw NullPointerException.
            initializeActivity(listStateModule, listModule, fragmentHost, activity);
        }

        /**
         * Assignment order follows dependencies. The list input and serializer come first, then
         * the date source, local storage, cache and its wrapper, then the view state, entry mapper
         * and repository, and last the presenter, which needs most of them.
         */
        public final void initializeActivity(ListStateModule listStateModule, ListModule listModule,
                                             FragmentHostModule fragmentHost, AppCompatActivity activity) {
            this.activityProvider = di.d_2.a(activity);
            this.conversationListInputProvider = ConversationListInputFactory.create(
                    component.contextProvider, component.connectivityProvider, component.offlineProvider
            );
            // A separate DispatcherSource.create() call supplies the serializer, apart from the
            // calls in the root's initialize.
            this.jsonSerializerProvider = JsonStorageModule.create(DispatcherSource.create());
            this.dateSourceProvider = di.DoubleCheck.provider(StorageModule.create(listModule, jsonSerializerProvider));
            this.persistenceStorageProvider = di.DoubleCheck.provider(
                    LocalStorageModule.create(listModule, component.contextProvider, dateSourceProvider, component.configProvider)
            );
            this.conversationCacheProvider = ConversationCacheFactory.create(
                    component.serviceProvider, persistenceStorageProvider
            );
            // conversationCacheProvider has no other reader, so the entry mapper reaches the cache
            // only through this wrapped uiPersistenceStoreProvider.
            this.uiPersistenceStoreProvider = di.DoubleCheck.provider(conversationCacheProvider);
            this.viewStateHolderProvider = ConversationListStateFactory.create(
                    component.contextProvider, component.connectivityProvider,
                    conversationListInputProvider, component.offlineProvider
            );
            this.entryMapperProvider = ConversationEntryMapperFactory.create(
                    component.contextProvider, conversationListInputProvider,
                    component.configProvider, uiPersistenceStoreProvider, viewStateHolderProvider
            );
            // ConversationCacheProvider.create() is a separate factory call, not the
            // conversationCacheProvider field assigned above.
            this.repositoryProvider = ConversationsListRepositoryFactory.create(
                    component.eventProvider, component.clientProvider,
                    entryMapperProvider, ConversationCacheProvider.create()
            );
            // repositoryProvider here is this injector's ConversationsListRepository provider,
            // while component.repositoryProvider is the root's MessagingAnalyticsTracker provider;
            // both go into the presenter factory.
            this.authConfigProvider = di.DoubleCheck.provider(
                    ConversationListPresenterFactory.create(
                            listStateModule, component.configProvider, component.eventProvider,
                            activityProvider, repositoryProvider, component.bridgeProvider, component.repositoryProvider
                    )
            );
        }

        @Override
        public void inject(ThemedFragment fragment) {
            injectThemedFragment(fragment);
        }

        /**
         * The style comes from authConfigProvider.get() and most other values come straight from
         * the root; the last injection builds a new c_2 through createMessagingView.
         */
        public final ThemedFragment injectThemedFragment(ThemedFragment fragment) {
            ThemeMembersInjector.injectStyle(fragment, authConfigProvider.get());
            ThemeMembersInjector.injectSettings(fragment, component.config);
            ThemeMembersInjector.injectUserDarkColors(fragment, component.eventScope);
            ThemeMembersInjector.injectUserLightColors(fragment, component.sessionScope);
            ThemeMembersInjector.injectPalette(fragment, component.settings);
            ThemeMembersInjector.injectMessagingScreen(fragment, createMessagingView());
            return fragment;
        }

        /**
         * Each call gets a manager from FragmentManagerProvider using fragmentHost and the
         * activity, and pairs it with a new fragmentHost.create() result.
         */
        public final zendesk.messaging.android.internal.messagingscreen.c_2 createMessagingView() {
            return new zendesk.messaging.android.internal.messagingscreen.c_2(
                    getFragmentManager(),
                    fragmentHost.create()
            );
        }

        public final FragmentManager getFragmentManager() {
            return FragmentManagerProvider.create(fragmentHost, activity);
        }
    }

    /**
     * Fills MessagingFragment. It keeps no providers of its own, so each injection rebuilds its
     * objects through create helpers while reusing the root's providers for the bridge, tracker,
     * storage and link handler.
     */
    public static final class MessagingScreenInjector implements MessagingScreenComponent {
        public final MessagingScreenInjector self;
        public final MessagingComponentImpl component;
        public final MessagingViewModule viewModule;
        public final ScreenModule screenModule;
        public final AppCompatActivity activity;
        public final SavedStateRegistryOwner owner;
        public final Bundle bundle;
        public final FragmentHostModule fragmentHost;

        public MessagingScreenInjector(MessagingComponentImpl component, MessagingViewModule viewModule,
                                       ScreenModule screenModule, FragmentHostModule fragmentHost,
                                       AppCompatActivity activity, SavedStateRegistryOwner owner, Bundle bundle) {
            this.self = this;
            this.component = component;
            this.viewModule = viewModule;
            this.screenModule = screenModule;
            this.activity = activity;
            this.owner = owner;
            this.bundle = bundle;
            this.fragmentHost = fragmentHost;
        }

        @Override
        public void inject(MessagingFragment fragment) {
            injectMessagingScreen(fragment);
        }

        /**
         * Makes eight injections in a fixed order. The view model comes first, and building it
         * through createMessagingScreenModule runs most of the other helpers.
         */
        public final MessagingFragment injectMessagingScreen(MessagingFragment fragment) {
            MessagingFragmentMembersInjector.injectViewModel(fragment, createMessagingScreenModule());
            MessagingFragmentMembersInjector.injectFormatter(fragment, component.config);
            MessagingFragmentMembersInjector.injectDarkColors(fragment, component.eventScope);
            MessagingFragmentMembersInjector.injectLightColors(fragment, component.sessionScope);
            MessagingFragmentMembersInjector.injectRouter(fragment, component.networkProvider.get());
            MessagingFragmentMembersInjector.injectPresenter(fragment, createViewModel());
            MessagingFragmentMembersInjector.injectAdapter(fragment, createMessagingViewModule());
            MessagingFragmentMembersInjector.injectStore(fragment, component.settings);
            return fragment;
        }

        /**
         * MessagingViewModelProvider.create takes fifteen positional arguments. Java evaluates
         * them left to right, so createConversationService runs before createStorage,
         * createMessagingRepository and createDataProvider, and each run builds new objects.
         */
        public final JourneyApiModule createMessagingScreenModule() {
            return MessagingViewModelProvider.create(
                    viewModule, component.config, createConversationService(), new ConversationTimestamps(),
                    activity, owner, bundle, component.storage, createStorage(), createMessagingRepository(),
                    createDataProvider(), component.eventBus, component.bridgeProvider.get(), component.validator,
                    component.repositoryProvider.get()
            );
        }

        /**
         * Builds a new a_2 from the ConversationKit and config on each call; it is passed to
         * injectAdapter.
         */
        public final zendesk.messaging.android.internal.messagingscreen.a_2 createMessagingViewModule() {
            return new zendesk.messaging.android.internal.messagingscreen.a_2(component.eventBus, component.config);
        }

        public final AttachmentInfoResolver createStorage() {
            return AttachmentInfoModule.create(viewModule, component.appContext);
        }

        /**
         * Each call builds a new PersistenceStore through createNetwork, takes a main dispatcher
         * derived from eventConfig, and adds the bridge from bridgeProvider.
         */
        public final AuthTokenFactory createMessagingRepository() {
            return new AuthTokenFactory(
                    component.eventBus,
                    createNetwork(),
                    MainDispatcherFactory.createDispatcher(component.eventConfig),
                    component.bridgeProvider.get()
            );
        }

        /**
         * Pairs a persistence dispatcher derived from eventConfig with the PersistenceStorage from
         * deviceProvider.
         */
        public final PersistenceStore createNetwork() {
            return new PersistenceStore(
                    PersistenceDispatcherFactory.provide(component.eventConfig),
                    component.deviceProvider.get()
            );
        }

        /**
         * createConnectivity and checkOffline run twice per call: once here and once inside
         * createConversationModule. The ViewStateHolder and its ConversationListInput therefore
         * receive separate LocaleProvider objects.
         */
        public final ViewStateHolder createDataProvider() {
            return new ViewStateHolder(
                    component.appContext,
                    component.createConnectivity(),
                    createConversationModule(),
                    component.checkOffline()
            );
        }

        public final ConversationListInput createConversationModule() {
            return new ConversationListInput(
                    component.appContext,
                    component.createConnectivity(),
                    component.checkOffline()
            );
        }

        public final zendesk.messaging.android.internal.messagingscreen.c_2 createViewModel() {
            return new zendesk.messaging.android.internal.messagingscreen.c_2(getFragmentManager(), fragmentHost.create());
        }

        /**
         * Uses the same fragment manager lookup as the other injectors, from this injector's
         * fragmentHost and activity.
         */
        public final FragmentManager getFragmentManager() {
            return FragmentManagerProvider.create(fragmentHost, activity);
        }

        public final MessagingPresenter createMessagingComponent() {
            return PresenterFactory.create(
                    screenModule, createDelegate(), createDataSource()
            );
        }

        public final RiderCancelBadPracticesModule createDelegate() {
            return ControllerFactory.create(screenModule, activity);
        }

        public final MessagingDataSource createDataSource() {
            return RepositoryFactory.create(screenModule, component.appContext, component.createConnectivity());
        }

        /**
         * One call runs createDelegate and createDataSource twice each: once inside
         * createMessagingComponent for the presenter, and once for AppBarKt2's own arguments. The
         * presenter and AppBarKt2 thus receive results of separate factory calls.
         */
        public final AppBarKt2 createConversationService() {
            return new AppBarKt2(
                    createMessagingComponent(),
                    createDelegate(),
                    createDataSource(),
                    component.dateSupplier,
                    component.userIdSupplier,
                    MainDispatcherFactory.createDispatcher(component.eventConfig)
            );
        }
    }

    /**
     * Follows MessagingScreenInjector's view model path for ImageViewerActivity, but has no
     * FragmentHostModule and injects only the view model, config, both AssetMatchers and the
     * feature flags.
     */
    public static final class ImageViewerInjector implements ImageViewerComponent {
        public final ImageViewerInjector self;
        public final MessagingComponentImpl component;
        public final MessagingViewModule viewModule;
        public final ScreenModule screenModule;
        public final AppCompatActivity activity;
        public final SavedStateRegistryOwner owner;
        public final Bundle bundle;

        public ImageViewerInjector(MessagingComponentImpl component, MessagingViewModule viewModule,
                                   ScreenModule screenModule, AppCompatActivity activity,
                                   SavedStateRegistryOwner owner, Bundle bundle) {
            this.self = this;
            this.component = component;
            this.viewModule = viewModule;
            this.screenModule = screenModule;
            this.activity = activity;
            this.owner = owner;
            this.bundle = bundle;
        }

        @Override
        public void inject(ImageViewerActivity activity) {
            injectImageViewer(activity);
        }

        /**
         * The view model is injected first; building it through createImageViewerComponent runs
         * every remaining helper of this class.
         */
        public final ImageViewerActivity injectImageViewer(ImageViewerActivity activity) {
            ImageViewerActivityMembersInjector.injectViewModel(activity, createImageViewerComponent());
            ImageViewerActivityMembersInjector.injectPresenter(activity, component.config);
            ImageViewerActivityMembersInjector.injectDarkColors(activity, component.eventScope);
            ImageViewerActivityMembersInjector.injectLightColors(activity, component.sessionScope);
            ImageViewerActivityMembersInjector.injectStore(activity, component.settings);
            return activity;
        }

        /**
         * Passes the same fifteen arguments in the same positions as the messaging screen. The
         * helpers here are named differently, so keep positions aligned: createImageViewerDelegate
         * supplies the AttachmentInfoResolver and createImageViewerModule supplies the
         * AuthTokenFactory.
         */
        public final JourneyApiModule createImageViewerComponent() {
            return MessagingViewModelProvider.create(
                    viewModule, component.config, createImageViewerRepository(), new ConversationTimestamps(),
                    activity, owner, bundle, component.storage, createImageViewerDelegate(), createImageViewerModule(),
                    createImageViewerScreen(), component.eventBus, component.bridgeProvider.get(), component.validator,
                    component.repositoryProvider.get()
            );
        }

        public final AuthTokenFactory createImageViewerModule() {
            return new AuthTokenFactory(
                    component.eventBus,
                    createImageViewerStorage(),
                    MainDispatcherFactory.createDispatcher(component.eventConfig),
                    component.bridgeProvider.get()
            );
        }

        public final AttachmentInfoResolver createImageViewerDelegate() {
            return AttachmentInfoModule.create(viewModule, component.appContext);
        }

        public final PersistenceStore createImageViewerStorage() {
            return new PersistenceStore(
                    PersistenceDispatcherFactory.provide(component.eventConfig),
                    component.deviceProvider.get()
            );
        }

        /**
         * As in the messaging screen, the ViewStateHolder and its ConversationListInput each get
         * their own LocaleProvider and their own checkOffline result.
         */
        public final ViewStateHolder createImageViewerScreen() {
            return new ViewStateHolder(
                    component.appContext,
                    component.createConnectivity(),
                    createMessagingModule(),
                    component.checkOffline()
            );
        }

        public final ConversationListInput createMessagingModule() {
            return new ConversationListInput(
                    component.appContext,
                    component.createConnectivity(),
                    component.checkOffline()
            );
        }

        /**
         * Builds the presenter from the ControllerFactory result and then the RepositoryFactory
         * result, in the order PresenterFactory.create expects.
         */
        public final MessagingPresenter createImageViewerViewModel() {
            return PresenterFactory.create(screenModule, createImageViewerDataSource(), createImageViewerNetwork());
        }

        public final MessagingDataSource createImageViewerNetwork() {
            return RepositoryFactory.create(screenModule, component.appContext, component.createConnectivity());
        }

        public final RiderCancelBadPracticesModule createImageViewerDataSource() {
            return ControllerFactory.create(screenModule, activity);
        }

        /**
         * createImageViewerDataSource and createImageViewerNetwork run twice per call, once
         * through createImageViewerViewModel and once directly.
         */
        public final AppBarKt2 createImageViewerRepository() {
            return new AppBarKt2(
                    createImageViewerViewModel(),
                    createImageViewerDataSource(),
                    createImageViewerNetwork(),
                    component.dateSupplier,
                    component.userIdSupplier,
                    MainDispatcherFactory.createDispatcher(component.eventConfig)
            );
        }
    }

    /**
     * Fills MessagingActivity with config, both AssetMatchers, a presenter from SavedStateFactory
     * and a c_2 built around the fragment manager.
     */
    public static final class MessagingActivityInjector implements ActivityComponent {
        public final MessagingActivityInjector self;
        public final MessagingComponentImpl component;
        public final MessagingActivityModule module;
        public final SavedStateRegistryOwner owner;
        public final Bundle bundle;
        public final FragmentHostModule fragmentHost;
        public final AppCompatActivity activity;

        public MessagingActivityInjector(MessagingComponentImpl component, MessagingActivityModule module,
                                         FragmentHostModule fragmentHost, AppCompatActivity activity,
                                         SavedStateRegistryOwner owner, Bundle bundle) {
            this.self = this;
            this.component = component;
            this.module = module;
            this.fragmentHost = fragmentHost;
            this.activity = activity;
            this.owner = owner;
            this.bundle = bundle;
        }

        @Override
        public void inject(MessagingActivity activity) {
            injectMessagingActivity(activity);
        }

        /**
         * The presenter is injected before the c_2 view model, and each injection creates a new
         * MessagingScreenStateMapper for that presenter.
         */
        public final MessagingActivity injectMessagingActivity(MessagingActivity activity) {
            MessagingActivityMembersInjector.injectSettings(activity, component.config);
            MessagingActivityMembersInjector.injectEventScope(activity, component.eventScope);
            MessagingActivityMembersInjector.injectSessionScope(activity, component.sessionScope);
            MessagingActivityMembersInjector.injectPresenter(activity, createMessagingActivityComponent());
            MessagingActivityMembersInjector.injectViewModel(activity, createMessagingActivityView());
            return activity;
        }

        /**
         * Builds a new MessagingScreenStateMapper from the ConversationKit and config on every
         * call.
         */
        public final MessagingScreenStateMapper createMessagingActivityModule() {
            return new MessagingScreenStateMapper(component.eventBus, component.config);
        }

        public final zendesk.messaging.android.internal.messagingscreen.c_2 createMessagingActivityView() {
            return new zendesk.messaging.android.internal.messagingscreen.c_2(
                    getFragmentManager(),
                    fragmentHost.create()
            );
        }

        public final FragmentManager getFragmentManager() {
            return FragmentManagerProvider.create(fragmentHost, activity);
        }

        /**
         * Combines this injector's module, a new state mapper, the root's analytics tracker, and
         * the owner and Bundle captured at creation.
         */
        public final MessagingActivityPresenter createMessagingActivityComponent() {
            return SavedStateFactory.create(module, createMessagingActivityModule(),
                    component.repositoryProvider.get(), owner, bundle);
        }
    }
}
