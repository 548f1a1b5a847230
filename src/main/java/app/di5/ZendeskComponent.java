/*
 * Wires a two-level dependency graph by hand. Component2 turns three modules into a set of
 * Provider2 fields, and ProactiveSubcomponent, made through ProactiveSubcomponentBuilder, layers
 * further providers on top that reach the parent's fields through static accessors. Each level
 * assembles all of its providers in one initialize method, handing each factory the providers it
 * depends on, so the order of assignments must follow the order of dependencies. The Builder is
 * the entry point: it requires an AccessibilityOptionItem, fills in the other two modules when
 * they are absent, and returns the root component, from which subcomponents are built on demand.
 */
package app.di5;

import android.content.Context;

import actions.ActionHandler;
import actions.ActionHandlerFactory;
import dispatchers.DefaultDispatcherFactory;
import app.di14.DispatcherModule;
import dispatchers.IoDispatcherFactory;
import dispatchers.MainDispatcherFactory;
import eventsfactory.EventsModule;
import eventsfactory.FrontendEventsApiFactory;
import eventsfactory.PersistenceStorageFactory;
import eventsink.EventSink;
import eventsink.EventSinkFactory;
import app.events.ListenerBroadcaster;
import app.events.ServiceFactory;
import app.featureflags.FeatureFlags2;
import frontendevents.EventQueue;
import frontendevents.EventQueueFactory;
import frontendevents.FrontendEventsRepository;
import frontendevents.FrontendEventsRepositoryFactory;
import injection.MessageDispatcher;
import app.injection6.MessagingConfigFactory;
import injection.Notifier;
import app.injection6.SolsaVelManager;
import injection.PushDelivery;
import app.injection6.SessionConfigFactory;
import app.injection6.SettingsFactory;
import app.injection6.StoreFactory;
import app.locale.LocaleProvider;
import locale.LocaleProviderFactory;
import messaging.Messaging;
import persistence.PersistenceStorage;
import proactivemodules.ClockFactory;
import proactivemodules.ProactiveModule;
import proactivemodules.ProactiveServiceFactory;
import proactivemodules.ProactiveStorageFactory;
import app.visibility.AppVisibilityObserver;
import concurrency.TaskDispatcher;
import concurrency.TaskScope;
import conversation.ConversationKit;
import inject.CachingProvider;
import di.Preconditions2;
import di.Provider2;
import messagingconfig.MessagingSettings;
import proactive.SolsaVelCoordinator;
import proactive.SolsaVelCoordinatorFactory;
import solsavel.JwtDecoderFactory;
import solsavel.ProactiveMessageJwtDecoder;
import kotlinx.serialization.json.Json;
import settings.SettingsStore;
import settings.SettingsStoreFactory;
import settings.SettingsWrapper;
import settings.factories.WrapperFactory;
import config.ButtonType;
import config.CacheDirFactory;
import config.ConverterFactoryFactory;
import config.HttpClientFactory;
import config.JsonFormatFactory;
import config.RetrofitFactory;
import config.ZendeskRepository;
import config.ZendeskRepositoryFactory;
import config.ZendeskUserAgentFactory;
import zendesk.config.ZendeskUserAgentProvider;

import java.io.File;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import zendesk.android.internal.frontendevents.FrontendEventsApi;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingService;
import zendesk.android.settings.internal.SettingsApi;

/**
 * Holder for the nested component types and the builder; the private constructor keeps it from
 * being instantiated.
 */
public final class ZendeskComponent {
    private ZendeskComponent() {
    }

    /**
     * The root component's Provider2 fields are public and are assigned only in initialize, which
     * the constructor calls once. The interface methods map as follows: supportModule returns
     * identity, chatModule returns proactiveService, dispatcher returns logger, helpCenterModule
     * returns pushHandler, and zendeskConfig returns cache.
     */
    public static final class Component2 implements ZendeskComponent2 {
        public Provider2<ZendeskComponentConfig> cache;

        /**
         * Built from cache without a CachingProvider wrapper, as are storage, dispatcher,
         * ioDispatcher and mainDispatcher.
         */
        public Provider2<ZendeskUserAgentProvider> cacheStore;

        public Provider2<LocaleProvider> storage;

        /**
         * repository, cacheDir, httpClient, converterFactory, settingsApi, proactiveApi and
         * dispatcher have no static accessor, so subcomponents reach them only through the
         * bindings built on them inside initialize.
         */
        public Provider2<ZendeskRepository> repository;

        public Provider2<File> cacheDir;

        public Provider2<OkHttpClient> httpClient;

        public Provider2<Json> tokenStore;

        public Provider2<Converter.Factory> converterFactory;

        public Provider2<Retrofit> retrofit;

        public Provider2<SettingsApi> settingsApi;

        public Provider2<SettingsStore> proactiveApi;

        public Provider2<SettingsWrapper> proactiveService;

        public Provider2<Context> context;

        public Provider2<TaskDispatcher> dispatcher;

        public Provider2<ListenerBroadcaster> pushHandler;

        public Provider2<TaskScope> logger;

        public Provider2<AppVisibilityObserver> identity;

        public Provider2<TaskDispatcher> ioDispatcher;

        public Provider2<TaskDispatcher> mainDispatcher;

        /**
         * Self reference handed to each ProactiveSubcomponentBuilder, so every subcomponent reads
         * this instance's providers.
         */
        public final Component2 component = this;

        /**
         * Every provider field is null until initialize returns, so nothing may read these fields
         * during construction.
         */
        public Component2(AccessibilityOptionItem module, ButtonType configModule, DispatcherModule storageModule) {

            initialize(module, configModule, storageModule);
        }

        /**
         * Each static accessor returns the parent's field as it is at call time;
         * ProactiveSubcomponent calls them from its own initialize, after the parent's constructor
         * has finished, so the providers it gets are already assigned.
         */
        public static Provider2<Json> tokenStoreProvider(Component2 parent) {
            return parent.tokenStore;
        }

        public static Provider2<SettingsWrapper> proactiveServiceProvider(Component2 parent) {
            return parent.proactiveService;
        }

        public static Provider2<AppVisibilityObserver> identityProvider(Component2 parent) {
            return parent.identity;
        }

        public static Provider2<TaskDispatcher> mainDispatcherProvider(Component2 parent) {
            return parent.mainDispatcher;
        }

        public static Provider2<ListenerBroadcaster> pushHandlerProvider(Component2 parent) {
            return parent.pushHandler;
        }

        public static Provider2<Retrofit> retrofitProvider(Component2 parent) {
            return parent.retrofit;
        }

        public static Provider2<Context> contextProvider(Component2 parent) {
            return parent.context;
        }

        public static Provider2<TaskDispatcher> ioDispatcherProvider(Component2 parent) {
            return parent.ioDispatcher;
        }

        public static Provider2<ZendeskComponentConfig> cacheProvider(Component2 parent) {
            return parent.cache;
        }

        public static Provider2<ZendeskUserAgentProvider> cacheStoreProvider(Component2 parent) {
            return parent.cacheStore;
        }

        public static Provider2<LocaleProvider> storageProvider(Component2 parent) {
            return parent.storage;
        }

        public static Provider2<TaskScope> loggerProvider(Component2 parent) {
            return parent.logger;
        }

        @Override
        public Context context() {
            return context.get();
        }

        @Override
        public AppVisibilityObserver supportModule() {
            return identity.get();
        }

        @Override
        public SettingsWrapper chatModule() {
            return proactiveService.get();
        }

        /**
         * A new builder is returned on every call; each subcomponent built from one gets its own
         * set of providers while sharing this component's.
         */
        @Override
        public ZendeskSubcomponent.ZendeskSubcomponentBuilder subcomponentBuilder() {
            return new ProactiveSubcomponentBuilder(component);
        }

        @Override
        public ZendeskComponentConfig zendeskConfig() {
            return cache.get();
        }

        /**
         * Returns the TaskScope from the logger provider, not one of the TaskDispatcher fields.
         */
        @Override
        public TaskScope dispatcher() {
            return logger.get();
        }

        @Override
        public ListenerBroadcaster helpCenterModule() {
            return pushHandler.get();
        }

        /**
         * Order matters: Java passes each field's current value to the factory, so a field used
         * before its assignment line would be captured as null. For example, storage needs
         * context, and repository needs cache, cacheStore and storage, so cache and context must
         * both be assigned before repository.
         */
        public final void initialize(final AccessibilityOptionItem module, final ButtonType configModule,
                                     final DispatcherModule storageModule) {
            this.cache = CachingProvider.of(CacheFactory.create(module));
            this.cacheStore = ZendeskUserAgentFactory.create(cache);
            this.context = CachingProvider.of(ContextFactory.create(module));
            // Uses context, which was assigned on the line above.
            this.storage = LocaleProviderFactory.create(context);
            this.repository = CachingProvider.of(ZendeskRepositoryFactory.create(cache,
                    cacheStore, storage));
            this.cacheDir = CachingProvider.of(CacheDirFactory.create(configModule, context));
            // Depends on repository and cacheDir, both assigned just above; retrofit below in turn
            // depends on this httpClient.
            this.httpClient = CachingProvider.of(HttpClientFactory.create(configModule, repository,
                    cacheDir));
            // tokenStore, the Json, feeds both the converter factory and the settings store.
            // Both then see the same format instance.
            this.tokenStore = CachingProvider.of(JsonFormatFactory.create(configModule));
            this.converterFactory = CachingProvider.of(ConverterFactoryFactory.create(configModule,
                    tokenStore));
            // retrofit sits at the end of the chain from context through storage, repository and
            // httpClient, with cache and converterFactory feeding in; settingsApi here and
            // solsaVelService and frontendEventsApi in the subcomponent all build on it.
            this.retrofit = CachingProvider.of(RetrofitFactory.create(configModule, cache,
                    httpClient, converterFactory));
            // settingsApi leads to proactiveApi and then proactiveService, the end of the chain
            // that chatModule returns; proactiveApi also takes the shared tokenStore and cache.
            this.settingsApi = CachingProvider.of(SettingsApiFactory.create(module, retrofit));
            this.proactiveApi = CachingProvider.of(SettingsStoreFactory.create(settingsApi,
                    tokenStore, cache));
            this.proactiveService = CachingProvider.of(WrapperFactory.create(proactiveApi));
            // The three dispatcher providers come straight from factories over storageModule, with
            // no CachingProvider around them; only dispatcher feeds a binding here, pushHandler.
            this.dispatcher = DefaultDispatcherFactory.create(storageModule);
            this.pushHandler = CachingProvider.of(ServiceFactory.create(dispatcher));
            // logger and identity read straight from the AccessibilityOptionItem and depend on no
            // other field, so their place in the order is free.
            this.logger = CachingProvider.of(LoggerFactory.create(module));
            this.identity = CachingProvider.of(IdentityFactory.create(module));
            this.ioDispatcher = IoDispatcherFactory.create(storageModule);
            this.mainDispatcher = MainDispatcherFactory.create(storageModule);
        }
    }

    /**
     * Collects the one required ZendeskModule; the parent is fixed at construction.
     */
    public static final class ProactiveSubcomponentBuilder implements ZendeskSubcomponent.ZendeskSubcomponentBuilder {
        public final Component2 parent;

        public ZendeskModule module;

        public ProactiveSubcomponentBuilder(final Component2 parent) {
            this.parent = parent;
        }

        @Override
        public ProactiveSubcomponentBuilder setModule(ZendeskModule zendeskModule) {
            // The module is passed through checkNotNull, and the builder is returned for chaining.
            this.module = Preconditions2.checkNotNull(zendeskModule);
            return this;
        }

        @Override
        public ZendeskSubcomponent build() {
            // module is passed to checkSet together with its class before use; a new
            // ProactiveModule and EventsModule are made on every build, so built subcomponents
            // share no instances of those modules.
            Preconditions2.checkSet(module, ZendeskModule.class);
            return new ProactiveSubcomponent(parent, module, new ProactiveModule(),
                    new EventsModule());
        }
    }

    /**
     * Child component whose providers mix its own module-based factories with the parent's
     * providers, reached through Component2's static accessors; zendeskComponent returns
     * actionHandler, which sits at the end of the dependency chain.
     */
    public static final class ProactiveSubcomponent implements ZendeskSubcomponent {
        public final Component2 parent;

        public final ProactiveSubcomponent self = this;

        public Provider2<ProactiveMessagingService> solsaVelService;

        public Provider2<ConversationKit> eventsRepository;

        public Provider2<Messaging> settingsStore;

        public Provider2<MessagingSettings> deviceInfo;

        public Provider2<EventQueue> proactiveMessages;

        public Provider2<FrontendEventsRepository> messageFetcher;

        public Provider2<PushDelivery> pushDelivery;

        public Provider2<ProactiveMessageJwtDecoder> sessionTracker;

        public Provider2<Notifier> notifier;

        public Provider2<MessageDispatcher> messageDispatcher;

        public Provider2<EventSink> eventSink;

        public Provider2<Function0<Long>> clock;

        public Provider2<SolsaVelManager> eventHandler;

        public Provider2<SolsaVelCoordinator> scheduler;

        public Provider2<ActionHandler> actionHandler;

        public Provider2<FeatureFlags2> settingsFetcher;

        public Provider2<FrontendEventsApi> frontendEventsApi;

        /**
         * eventQueue and scheduleStore share the type PersistenceStorage but come from different
         * factories: PersistenceStorageFactory with EventsModule, and ProactiveStorageFactory with
         * ProactiveModule.
         */
        public Provider2<PersistenceStorage> eventQueue;

        public Provider2<PersistenceStorage> scheduleStore;

        /**
         * parent must be assigned before initialize runs, since initialize reads the parent's
         * providers through it.
         */
        public ProactiveSubcomponent(final Component2 parent, final ZendeskModule module,
                                     final ProactiveModule proactiveModule,
                                     final EventsModule eventsModule) {

            this.parent = parent;
            initialize(module, proactiveModule, eventsModule);
        }

        @Override
        public ActionHandler zendeskComponent() {
            return actionHandler.get();
        }

        /**
         * As in the parent, each line may use only providers assigned above it. For example,
         * messageFetcher needs frontendEventsApi and proactiveMessages, proactiveMessages needs
         * eventQueue, and eventQueue needs deviceInfo, so deviceInfo, eventQueue,
         * proactiveMessages, frontendEventsApi and messageFetcher are assigned in that order.
         */
        public final void initialize(final ZendeskModule module, final ProactiveModule proactiveModule,
                                     final EventsModule eventsModule) {
            this.solsaVelService = CachingProvider.of(ProactiveServiceFactory.create(proactiveModule, Component2.retrofitProvider(parent)));
            // eventsRepository, settingsStore and deviceInfo come straight from ZendeskModule;
            // eventsRepository is then shared by messageFetcher, pushDelivery, eventSink,
            // eventHandler and actionHandler.
            this.eventsRepository = CachingProvider.of(EventsRepositoryFactory.create(module));
            this.settingsStore = CachingProvider.of(MessagingFactory.create(module));
            this.deviceInfo = CachingProvider.of(DeviceInfoFactory.create(module));
            this.eventQueue = CachingProvider.of(PersistenceStorageFactory.create(eventsModule,
                    Component2.contextProvider(parent), deviceInfo));
            this.proactiveMessages = CachingProvider.of(EventQueueFactory.create(eventQueue,
                    Component2.ioDispatcherProvider(parent)));
            this.frontendEventsApi = CachingProvider.of(FrontendEventsApiFactory.create(eventsModule, Component2.retrofitProvider(parent)));
            // Draws on six providers, four of them from the parent: cache, cacheStore and storage
            // through accessors, plus the parent's Retrofit by way of frontendEventsApi.
            this.messageFetcher = CachingProvider.of(FrontendEventsRepositoryFactory.create(frontendEventsApi, Component2.cacheProvider(parent), proactiveMessages, eventsRepository, Component2.cacheStoreProvider(parent), Component2.storageProvider(parent)));
            this.pushDelivery = CachingProvider.of(StoreFactory.create(eventsRepository, Component2.loggerProvider(parent)));
            this.scheduleStore = CachingProvider.of(ProactiveStorageFactory.create(proactiveModule, Component2.contextProvider(parent), deviceInfo));
            this.notifier = CachingProvider.of(SettingsFactory.create(scheduleStore, Component2.ioDispatcherProvider(parent)));
            // Built from the parent's tokenStore Json without a CachingProvider wrapper, unlike
            // the other bindings in this method.
            this.sessionTracker = JwtDecoderFactory.create(Component2.tokenStoreProvider(parent));
            // Combines the parent's proactiveService and logger with notifier, sessionTracker and
            // solsaVelService, all assigned above.
            this.messageDispatcher =
                    CachingProvider.of(MessagingConfigFactory.create(Component2.proactiveServiceProvider(parent), notifier, sessionTracker, solsaVelService, Component2.loggerProvider(parent)));
            this.clock = CachingProvider.of(ClockFactory.create(proactiveModule));
            this.eventSink = CachingProvider.of(EventSinkFactory.create(messageFetcher, Component2.loggerProvider(parent), eventsRepository));
            // Takes eight providers, including messageDispatcher, clock and eventSink, so it must
            // come after all of them and before scheduler.
            this.eventHandler = CachingProvider.of(SessionConfigFactory.create(Component2.identityProvider(parent), Component2.loggerProvider(parent), Component2.storageProvider(parent), pushDelivery, eventsRepository, messageDispatcher, clock, eventSink));
            // Needs messageFetcher, the parent's mainDispatcher and eventHandler; actionHandler,
            // on the next line, consumes it in turn.
            this.scheduler =
                    CachingProvider.of(SolsaVelCoordinatorFactory.create(messageFetcher, Component2.mainDispatcherProvider(parent), eventHandler));
            // scheduler is passed as a raw Provider, leaving its SolsaVelCoordinator
            // type unchecked at this call.
            this.actionHandler = CachingProvider.of(ActionHandlerFactory.create(settingsStore, Component2.loggerProvider(parent), Component2.pushHandlerProvider(parent), eventsRepository, (Provider) scheduler));
            // Depends only on the module, so its position at the end is not forced by any other
            // binding.
            this.settingsFetcher = CachingProvider.of(SettingsFetcherFactory.create(module));
        }
    }

    /**
     * Entry point for creating the root component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the three modules until build; only module has a setter here.
     */
    public static final class Builder {
        public AccessibilityOptionItem module;

        public ButtonType networkModule;

        public DispatcherModule storageModule;

        private Builder() {
        }

        /**
         * Example: builder().setModule(m).build() passes m to checkSet, finds networkModule and
         * storageModule null, fills them with a new ButtonType and a new DispatcherModule, and
         * returns a Component2 built from those three.
         */
        public ZendeskComponent2 build() {
            Preconditions2.checkSet(module, AccessibilityOptionItem.class);
            if (networkModule == null) {
                this.networkModule = new ButtonType();
            }
            if (storageModule == null) {
                this.storageModule = new DispatcherModule();
            }
            return new Component2(module, networkModule, storageModule);
        }

        public Builder setModule(AccessibilityOptionItem module) {
            // module goes through checkNotNull, and the builder is returned for chaining.
            this.module = Preconditions2.checkNotNull(module);
            return this;
        }
    }
}
