/*
 * Wires the safety screen's object graph. A builder collects the parent UserComponent and the
 * SafetyActivity, and build() creates fresh module instances and hands everything to
 * SafetyActivityComponentImpl. That constructor links providers in three ordered passes, and each
 * pass reads provider fields set by earlier ones, so no factory captures a provider that is still
 * null. Nested classes turn single UserComponent getters into providers that reject null results.
 * Injecting an activity builds two maps, a presenter provider keyed by a fragment class and seven
 * view model providers keyed by class, and passes them to SafetyActivityMembersInjector.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import account.AvatarUpdateContract;
import account.CurrentUserRepository;
import account.ToolTipSchedulerContract;
import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.environment.ApiClientBuilder;
import app.applink.AppLinkStore;
import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;
import app.chatroom.BitmapLoader;
import app.chatroom.ConfigureUserSessionUseCase;
import app.chatroom.UriImageLoader;
import app.chatroom.UserProfileRepository;
import app.injection.Clock2;
import app.configuration2.ConfigurationProvider;
import di.DoubleCheck;
import di.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;
import app.di12.MobileDataCacheProvider;
import app.di12.MobileDataHolderProvider;
import app.di12.MobileDataRepositoryProvider;
import app.di12.MobileDataStoreProvider;
import app.safety.dynamicinfo.SafetyDynamicInfoViewModel;
import app.environment2.Environment2;
import app.features.DevFeatureEnabledCheck;
import flavor.AppBuildResource;
import app.help2.DestinationUrlBuilder;
import app.injector2.UserComponent;
import invitations.PromoCodeWriter;
import app.journey.creation.StatesCollectorSource;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import deeplink.DeeplinkHandler;
import app.cache2.InMemoryCache;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.profile.phoneprefix.PhonePrefixSelectorFragment;
import app.presentation.base.BasePresenter2;
import password.UserProfileSource;
import app.profilephoto.ProfilePhotoPresenter;
import app.alvalin.AlvaLinPresenter;
import renveno.home.SyviDexViewModel;
import safety4.SyviDexInfoApi;
import safety4.SyviDexInfoResource;
import safety4.SyviDexItemGateway;
import safety4.SyviDexListProvider;
import safetyscreen.SafetyActivityMembersInjector;
import analytics7.SafetyNavigator;
import safetysettings.SafetySettingsApi;
import safetysettings.SafetySettingsProvider;
import safetysettings.SafetySettingsSource;
import app.renveno.settings.SafetySettingsPresenter;
import app.renveno.route.QuariZoPresenter;
import app.quarizo.info.QuariZoInfoViewModel;
import mirator.UpdateMiraTor;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import app.authenticator2.MobileDataSource;
import renveno.mirator.MiraTorPresenter;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import app.user3.AppUserManager;
import app.user3.ToolTipRepository;
import app.user3.UserRepository;
import validation.PhoneValidator;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.data.safety.info.SyviDexInfoApiClientDefinition;
import com.cydaza.rider.data.safety.settings.SafetySettingsStatusApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.profile.UserProfileManager;
import com.cydaza.rider.domain.safety.SyviDexInfoItem;
import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import com.cydaza.rider.presentation.profile.injector.ProfileApiProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileCacheProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileDataSourceProvider;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.profile.injector.ProfileRepositoryProvider;
import com.cydaza.rider.presentation.profile.injector.UserProfileFactory;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import com.cydaza.rider.presentation.states.injector.StatesCollectorSourceFactory;
import com.cydaza.rider.presentation.states.injector.NordaVanModule;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

/**
 * Holds only static entry points; the private constructor keeps it from being instantiated, so
 * every component starts from builder().
 */
public final class DaggerSafetyActivityComponent {
    private DaggerSafetyActivityComponent() {
    }

    /**
     * The no-argument builder constructor is private, so this goes through the marker overload,
     * passing null because the marker value is never read.
     */
    public static SafetyActivityComponent.Builder builder() {
        return new SafetyActivityComponentBuilder(null);
    }

    /**
     * Both setters must be called before build(). Calling a setter twice keeps the last value, and
     * each build() yields an independent component with its own module objects and provider
     * wrappers.
     */
    public static final class SafetyActivityComponentBuilder implements SafetyActivityComponent.Builder {
        /**
         * Holds the parent already cast to UserComponent; it stays null until
         * setDependencyComponent runs, which build() checks.
         */
        public UserComponent appComponent;

        public SafetyActivity activity;

        /**
         * The parameter only gives this constructor a signature distinct from the private no-arg
         * one it delegates to.
         */
        public SafetyActivityComponentBuilder(BuilderConstructorMarker marker) {
            this();
        }

        /**
         * Null is rejected with a NullPointerException before the cast. An AppDependencies that is
         * not a UserComponent fails here with a ClassCastException rather than later in build().
         */
        @Override
        public SafetyActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies appComponent) {
            this.appComponent = (UserComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Follows the same pattern as the parent setter: null throws NullPointerException, and any
         * AppCompatActivity other than a SafetyActivity throws ClassCastException.
         */
        @Override
        public SafetyActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            this.activity = (SafetyActivity) Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing type when a
         * setter was skipped. All eleven modules are newly constructed here, so no module object
         * is shared between two components.
         */
        @Override
        public SafetyActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.appComponent, UserComponent.class);
            Preconditions.checkBuilderRequirement(this.activity, SafetyActivity.class);
            return new SafetyActivityComponentImpl(new SafetyActivityModule(), new UserUseCaseModule(), new SyviDexInfoModule(), new SafetySettingsModule(), new SafetyViewModelModule(), new NordaVanModule(), new AppLinkModule(), new ProfileModule(), new MobileDataModule(), new SafetyUserModule(), new SafetyCommonModule(), appComponent, activity);
        }

        private SafetyActivityComponentBuilder() {
        }
    }

    /**
     * Every provider field is assigned during the constructor's three passes and read afterwards
     * by later passes and by the injection methods. Fields of the same type, such as the seven
     * ViewModel providers, are told apart only by the key each gets in viewModelProviders().
     */
    public static final class SafetyActivityComponentImpl implements SafetyActivityComponent {
        public final SafetyActivityComponentImpl self = this;

        public Provider<SafetySettingsApi> safetySettingsProviderImpl;

        public Provider<InMemoryCache<String, RemoteSafetySettingsStatus>> settingsCacheProvider;

        public Provider<SafetySettingsSource> settingsRepositoryProvider;

        public Provider<SafetySettingsProvider> settingsUseCaseProvider;

        public Provider<InMemoryCache<String, SyviDexInfoItem>> syviDexInfoCacheProvider;

        public Provider<ReactiveCache<String, SyviDexInfoItem>> syviDexInfoStoreProvider;

        /**
         * Scheduler source taken by six of the seven view model factories, the state collector
         * source, the current-user repository and the tooltip-based factory; it is assigned in the
         * second pass before its first reader.
         */
        public Provider<SchedulerProvider2> sessionStoreProvider;

        public Provider<CurrentUserRepository> flowProvider;

        public Provider<ProfileApiDefinition> profileApiProvider;

        public Provider<InMemoryCache<String, MobileData>> mobileDataCacheProvider;

        public Provider<CacheItemGsonAdapter<String, MobileData>> mobileDataRepositoryProvider;

        public Provider<ReactiveCache<String, DomainUserProfile>> userProfileStoreProvider;

        public Provider<InMemoryCache<String, DomainUserProfile>> userProfileCacheProvider;

        public Provider<UserProfileManager> userProfileRepositoryProvider;

        public Provider<UserProfileSource> profileRepositoryProvider;

        /**
         * Registered under SyviDexViewModel in viewModelProviders(); built by
         * SafetyInfoViewModelFactory from the SyviDex presenter provider.
         */
        public Provider<ViewModel> homeViewModelProvider;

        public Provider<SafetySettingsStatusApiDefinition> safetySettingsApiProvider;

        public Provider<ReactiveCache<String, RemoteSafetySettingsStatus>> settingsStoreProvider;

        /**
         * Registered under SafetySettingsPresenter; built from the settings use-case factory.
         */
        public Provider<ViewModel> profileViewModelProvider;

        public Provider<StatesCollectorSource> eventBusProvider;

        public Provider<ReactiveCache<String, MobileData>> mobileDataStoreProvider;

        /**
         * Registered under QuariZoPresenter; built from the state collector source and the
         * current-user repository.
         */
        public Provider<ViewModel> renveNoViewModelProvider;

        public Provider<SyviDexInfoResource> syviDexInfoUseCaseProvider;

        public Provider<SyviDexItemGateway> safetyActionsProvider;

        /**
         * Registered under SafetyDynamicInfoViewModel; built from the SyviDex interactor provider.
         */
        public Provider<ViewModel> emergencyViewModelProvider;

        public Provider<DatabaseCache<String, MobileData>> mobileDataSourceFactoryProvider;

        public Provider<AppLinkRouter> safetyModuleProvider;

        public Provider<SharedDatabaseHelper> cacheFactoryProvider;

        public Provider<Environment2> configProvider;

        public Provider<AppLinkStore> locationProvider;

        /**
         * Yields the parent's AnalyticsTracker. It is read by the app-data factory, the permission
         * gate and all seven view model factories, so it is set early in the first pass.
         */
        public Provider<AnalyticsTracker> featureFlagsProvider;

        public Provider<AppUserManager> tripProvider;

        public Provider<BitmapLoader> requestProvider;

        /**
         * Wraps the activity given to the builder so the router, presenter, tracker, analytics and
         * permission factories can each take it as a provider.
         */
        public Provider<SafetyActivity> activityProvider;

        public Provider<PhoneValidator> messagingProvider;

        public Provider<AvatarUpdateContract> profileLoaderProvider;

        /**
         * SafetyNavigator built by SafetyPresenterFactory; four view model factories take it, so
         * it must exist before any of them is created.
         */
        public Provider<SafetyNavigator> viewModelDepsProvider;

        public Provider<PromoCodeWriter> permissionsProvider;

        /**
         * Registered under QuariZoInfoViewModel; its factory depends only on the AnalyticsTracker
         * provider.
         */
        public Provider<ViewModel> contactsViewModelProvider;

        /**
         * The SafetyViewModelModule is the only module kept after construction, because
         * dispatchingInjector() passes it to provideFactory on every injection.
         */
        public final SafetyViewModelModule activityModule;

        public Provider<ApiClient> clientProvider;

        public Provider<AppBuildResource> paymentProvider;

        public Provider<DestinationUrlBuilder> networkProvider;

        public Provider<ToolTipSchedulerContract> emergencyContactsProvider;

        public Provider<UriImageLoader> rideDetailsProvider;

        public Provider<ToolTipRepository> driverProvider;

        public Provider<UrlNavigator> safetyFeatureProvider;

        public Provider<Context> contextProvider;

        public Provider<ApiClientBuilder> localeProvider;

        /**
         * Clock2 source shared by the three module-built caches, for SyviDex info, safety settings
         * and mobile data, and by the mobile data store factory.
         */
        public Provider<Clock2> sessionProvider;

        public Provider<PermissionRequester> permissionCheckerProvider;

        public Provider<Navigator2> analyticsProvider;

        public Provider<DevFeatureEnabledCheck> dispatcherProvider;

        public Provider<UpdateMiraTor> ridesProvider;

        /**
         * Registered under MiraTorPresenter; its factory is the last one built and takes eleven
         * providers.
         */
        public Provider<ViewModel> viewModelProvider;

        /**
         * The only presenter provider, placed in injectorMap() under PhonePrefixSelectorFragment.
         */
        public Provider<BasePresenter2<?>> injectorFactory;

        public Provider<AppLinkParsersProvider> mobileDataSourceProvider;

        public Provider<UserProfileRepository> sosProvider;

        public Provider<ConfigurationProvider> authProvider;

        public Provider<SyviDexInfoApiClientDefinition> syviDexInfoApiProvider;

        public Provider<SyviDexInfoApi> syviDexInfoSourceProvider;

        public Provider<SyviDexListProvider> syviDexInfoPresenterProvider;

        public Provider<UserProfileGateway> resourcesProvider;

        public Provider<ConfigureUserSessionUseCase> navigatorProvider;

        public Provider<ViewStateWriter> screenTrackerProvider;

        public Provider<DeeplinkHandler> safetySettingsProvider;

        public Provider<ViewStateSink> navigationProvider;

        /**
         * The parent's UserRepository. It is read by the settings use case, the current-user
         * repository, the profile-safety repository, the profile repository and the safety profile
         * factories, so it is set in the second pass ahead of all of them.
         */
        public Provider<UserRepository> tripStatusProvider;

        public Provider<AlvaLinPresenter> routerProvider;

        public Provider<StateReader> tripRepositoryProvider;

        /**
         * Registered under ProfilePhotoPresenter; built by SafetyMainViewModelFactory.
         */
        public Provider<ViewModel> dashboardViewModelProvider;

        public Provider<MobileDataSource> walletProvider;

        public Provider<PermissionRequester2> permissionsGateProvider;

        /**
         * The passes must run in this order. Each one reads provider fields that the previous one
         * assigned, and a factory created from a field that is still null would keep that null.
         * Every pass receives all thirteen arguments, though each uses only some of them.
         */
        public SafetyActivityComponentImpl(SafetyActivityModule safetyActivityModule,
                UserUseCaseModule userUseCaseModule, SyviDexInfoModule syviDexInfoModule,
                SafetySettingsModule safetySettingsModule, SafetyViewModelModule safetyViewModelModule,
                NordaVanModule nordaVanModule, AppLinkModule appLinkModule,
                ProfileModule profileModule, MobileDataModule mobileDataModule,
                SafetyUserModule safetyUserModule, SafetyCommonModule safetyCommonModule,
                UserComponent userComponent, SafetyActivity safetyActivityParam) {
            this.activityModule = safetyViewModelModule;
            // Assigns, among others, the client, config, session, AnalyticsTracker, activity,
            // router and navigation providers that the second and third passes read.
            initializeFirstPart(safetyActivityModule, userUseCaseModule, syviDexInfoModule, safetySettingsModule, safetyViewModelModule, nordaVanModule, appLinkModule, profileModule, mobileDataModule, safetyUserModule, safetyCommonModule, userComponent, safetyActivityParam);
            // Assigns the scheduler, UserRepository, SafetyNavigator, profile data source, mobile
            // data cache and database helper providers that the third pass reads.
            initializeSecondPart(safetyActivityModule, userUseCaseModule, syviDexInfoModule, safetySettingsModule, safetyViewModelModule, nordaVanModule, appLinkModule, profileModule, mobileDataModule, safetyUserModule, safetyCommonModule, userComponent, safetyActivityParam);
            // Finishes the mobile data, profile and remaining view model providers. It must come
            // last because its final factory depends on providers from all three passes.
            initializeThirdPart(safetyActivityModule, userUseCaseModule, syviDexInfoModule, safetySettingsModule, safetyViewModelModule, nordaVanModule, appLinkModule, profileModule, mobileDataModule, safetyUserModule, safetyCommonModule, userComponent, safetyActivityParam);
        }

        public final void initializeFirstPart(SafetyActivityModule safetyActivityModule,
                UserUseCaseModule userUseCaseModule, SyviDexInfoModule syviDexInfoModule,
                SafetySettingsModule safetySettingsModule, SafetyViewModelModule safetyViewModelModule,
                NordaVanModule nordaVanModule, AppLinkModule appLinkModule,
                ProfileModule profileModule, MobileDataModule mobileDataModule,
                SafetyUserModule safetyUserModule, SafetyCommonModule safetyCommonModule,
                UserComponent userComponent, SafetyActivity safetyActivityParam) {
            // Needs only the activity module; the result is exposed later through injectorMap().
            this.injectorFactory = SafetyNavigatorFactory.create(safetyActivityModule);
            // Component-backed providers defer each lookup to the parent until get() is called, so
            // creating them here does no work on the parent.
            this.clientProvider = new ClientProvider(userComponent);
            this.configProvider = new ConfigProvider(userComponent);
            // The API client and environment together build the SyviDex info API. The factory is
            // wrapped with DoubleCheck.provider, and the wrapper, not the raw factory, is what
            // later factories receive.
            SyviDexInfoApiClientProvider syviDexInfoApiClientProvider = SyviDexInfoApiClientProvider.create(syviDexInfoModule, this.clientProvider, this.configProvider);
            this.syviDexInfoApiProvider = DoubleCheck.provider(syviDexInfoApiClientProvider);
            // The source reads the wrapped API provider, so it cannot be created before the
            // previous step.
            SyviDexInfoUseCaseProvider syviDexInfoUseCaseProvider = SyviDexInfoUseCaseProvider.create(syviDexInfoModule, this.syviDexInfoApiProvider);
            this.syviDexInfoSourceProvider = DoubleCheck.provider(syviDexInfoUseCaseProvider);
            this.sessionProvider = new SessionProvider(userComponent);
            // Cache first, then store. The store factory builds a new store on each get() from
            // whatever its cache provider returns, so it is handed the wrapped cache provider
            // rather than the raw cache factory.
            SyviDexInfoCacheFactory syviDexInfoCacheFactory = SyviDexInfoCacheFactory.create(syviDexInfoModule, this.sessionProvider);
            this.syviDexInfoCacheProvider = DoubleCheck.provider(syviDexInfoCacheFactory);
            SyviDexInfoStoreFactory syviDexInfoStoreFactory = SyviDexInfoStoreFactory.create(syviDexInfoModule, this.syviDexInfoCacheProvider);
            this.syviDexInfoStoreProvider = DoubleCheck.provider(syviDexInfoStoreFactory);
            // Combines the remote source and the local store. Unlike its inputs it is kept
            // unwrapped, and this same object is stored in syviDexInfoUseCaseProvider and passed
            // to the presenter provider below.
            SyviDexInfoUseCaseFactory syviDexInfoUseCaseFactory = SyviDexInfoUseCaseFactory.create(syviDexInfoModule, this.syviDexInfoSourceProvider, this.syviDexInfoStoreProvider);
            this.syviDexInfoUseCaseProvider = syviDexInfoUseCaseFactory;
            // Stored in the field named for a presenter; the second pass reads that field for
            // SafetyInfoViewModelFactory.
            RenveNoPresenterProvider renveNoPresenterProvider = RenveNoPresenterProvider.create(syviDexInfoModule, syviDexInfoUseCaseFactory);
            this.syviDexInfoPresenterProvider = renveNoPresenterProvider;
            this.featureFlagsProvider = new FeatureFlagsProvider(userComponent);
            // Wraps the builder's activity instance as a factory so it can be passed wherever a
            // provider is expected.
            Factory<SafetyActivity> activityInstanceFactory = di.InstanceFactoryBuilder.of(safetyActivityParam);
            this.activityProvider = activityInstanceFactory;
            // The router built from the activity is stored in analyticsProvider; the second pass
            // reads it for the navigation and presenter factories.
            SafetyRouterFactory safetyRouterFactory = SafetyRouterFactory.create(safetyActivityModule, activityInstanceFactory);
            this.analyticsProvider = safetyRouterFactory;
            // These eight lookups have no dependencies among them and only need to exist before
            // the app-link factories below.
            this.contextProvider = new ContextProvider(userComponent);
            this.resourcesProvider = new ResourcesProvider(userComponent);
            this.navigatorProvider = new NavigatorProvider(userComponent);
            this.screenTrackerProvider = new ScreenTrackerProvider(userComponent);
            this.locationProvider = new LocationProvider(userComponent);
            this.networkProvider = new NetworkProvider(userComponent);
            this.permissionsProvider = new PermissionsProvider(userComponent);
            this.dispatcherProvider = new DispatcherProvider(userComponent);
            // Reads the AnalyticsTracker, UserProfileGateway, PromoCodeWriter and
            // DevFeatureEnabledCheck providers, all assigned above.
            AppDataFactory appDataFactory = AppDataFactory.create(appLinkModule, this.featureFlagsProvider, this.resourcesProvider, this.permissionsProvider, this.dispatcherProvider);
            this.mobileDataSourceProvider = DoubleCheck.provider(appDataFactory);
            // Needs only the context provider; the wrapped result is stored as
            // safetySettingsProvider.
            LoggerFactory loggerFactory = LoggerFactory.create(appLinkModule, this.contextProvider);
            this.safetySettingsProvider = DoubleCheck.provider(loggerFactory);
            // Takes nine providers, including the two wrapped ones just created, so it must follow
            // them. The wrapped result feeds the presenter factory in the second pass.
            ContainerFactory containerFactory = ContainerFactory.create(appLinkModule, this.analyticsProvider, this.contextProvider, this.resourcesProvider, this.navigatorProvider, this.screenTrackerProvider, this.locationProvider, this.networkProvider, this.mobileDataSourceProvider, this.safetySettingsProvider);
            this.safetyModuleProvider = DoubleCheck.provider(containerFactory);
            // Assigned last in this pass, yet read by the first two factories of the second pass.
            this.navigationProvider = new NavigationProvider(userComponent);
        }

        public final void initializeSecondPart(SafetyActivityModule safetyActivityModule,
                UserUseCaseModule userUseCaseModule, SyviDexInfoModule syviDexInfoModule,
                SafetySettingsModule safetySettingsModule, SafetyViewModelModule safetyViewModelModule,
                NordaVanModule nordaVanModule, AppLinkModule appLinkModule,
                ProfileModule profileModule, MobileDataModule mobileDataModule,
                SafetyUserModule safetyUserModule, SafetyCommonModule safetyCommonModule,
                UserComponent userComponent, SafetyActivity safetyActivityParam) {
            // The navigation factory is stored in safetyFeatureProvider and is also passed
            // straight into the presenter factory below.
            SafetyNavigationFactory safetyNavigationFactory = SafetyNavigationFactory.create(safetyActivityModule, this.navigationProvider, this.analyticsProvider);
            this.safetyFeatureProvider = safetyNavigationFactory;
            // Depends on the activity, the router, the wrapped AppLinkRouter and both navigation
            // providers, all from the first pass.
            SafetyPresenterFactory safetyPresenterFactory = SafetyPresenterFactory.create(safetyActivityModule, this.activityProvider, this.analyticsProvider, this.safetyModuleProvider, safetyNavigationFactory, this.navigationProvider);
            this.viewModelDepsProvider = safetyPresenterFactory;
            this.sessionStoreProvider = new SessionStoreProvider(userComponent);
            // Uses the SyviDex presenter provider from the first pass together with
            // AnalyticsTracker, SafetyNavigator and scheduler.
            SafetyInfoViewModelFactory safetyInfoViewModelFactory = SafetyInfoViewModelFactory.create(safetyViewModelModule, this.syviDexInfoPresenterProvider, this.featureFlagsProvider, this.viewModelDepsProvider, this.sessionStoreProvider);
            this.homeViewModelProvider = safetyInfoViewModelFactory;
            // Follows the same client-and-environment pattern as the SyviDex API, with the API and
            // the repository each wrapped once.
            SafetySettingsApiFactory safetySettingsApiFactory = SafetySettingsApiFactory.create(safetySettingsModule, this.clientProvider, this.configProvider);
            this.safetySettingsApiProvider = DoubleCheck.provider(safetySettingsApiFactory);
            SafetySettingsRepositoryFactory safetySettingsRepositoryFactory = SafetySettingsRepositoryFactory.create(safetySettingsModule, this.safetySettingsApiProvider);
            this.safetySettingsProviderImpl = DoubleCheck.provider(safetySettingsRepositoryFactory);
            // Settings cache and map are chained like the SyviDex cache and store: the map factory
            // reads the wrapped cache provider.
            SafetySettingsCacheFactory safetySettingsCacheFactory = SafetySettingsCacheFactory.create(safetySettingsModule, this.sessionProvider);
            this.settingsCacheProvider = DoubleCheck.provider(safetySettingsCacheFactory);
            SafetySettingsMapFactory safetySettingsMapFactory = SafetySettingsMapFactory.create(safetySettingsModule, this.settingsCacheProvider);
            this.settingsStoreProvider = DoubleCheck.provider(safetySettingsMapFactory);
            // Joins the wrapped repository and map. It is stored unwrapped as
            // settingsRepositoryProvider and handed directly to the use-case factory.
            SafetySettingsServiceFactory safetySettingsServiceFactory = SafetySettingsServiceFactory.create(safetySettingsModule, this.safetySettingsProviderImpl, this.settingsStoreProvider);
            this.settingsRepositoryProvider = safetySettingsServiceFactory;
            // First needed by the settings use case on the next line, then by several third-pass
            // factories.
            this.tripStatusProvider = new TripStatusProvider(userComponent);
            SafetySettingsUseCaseFactory safetySettingsUseCaseFactory = SafetySettingsUseCaseFactory.create(safetySettingsModule, safetySettingsServiceFactory, this.tripStatusProvider);
            this.settingsUseCaseProvider = safetySettingsUseCaseFactory;
            SafetySettingsViewModelFactory safetySettingsViewModelFactory = SafetySettingsViewModelFactory.create(safetyViewModelModule, safetySettingsUseCaseFactory, this.featureFlagsProvider, this.sessionStoreProvider);
            this.profileViewModelProvider = safetySettingsViewModelFactory;
            // The AlvaLinPresenter provider reads the parent's getTravelStateResource(); together
            // with the scheduler it feeds the state collector source.
            this.routerProvider = new RouterProvider(userComponent);
            StatesCollectorSourceFactory identity2 = StatesCollectorSourceFactory.create(nordaVanModule, this.sessionStoreProvider, this.routerProvider);
            this.eventBusProvider = identity2;
            // Scheduler, AppUserManager and UserRepository build the current-user repository. Both
            // the QuariZo presenter factory and the third-pass main view model factory read it.
            this.tripProvider = new TripProvider(userComponent);
            CurrentUserRepositoryFactory currentUserRepositoryFactory = CurrentUserRepositoryFactory.create(userUseCaseModule, this.sessionStoreProvider, this.tripProvider, this.tripStatusProvider);
            this.flowProvider = currentUserRepositoryFactory;
            // Takes the state collector source and the current-user factory as locals that are the
            // same objects as their fields.
            RenveNoViewModelFactory renveNoViewModelFactory = RenveNoViewModelFactory.create(safetyViewModelModule, this.eventBusProvider, currentUserRepositoryFactory, this.featureFlagsProvider, this.viewModelDepsProvider, this.sessionStoreProvider);
            this.renveNoViewModelProvider = renveNoViewModelFactory;
            // Reads syviDexInfoUseCaseProvider from the first part, the same unwrapped use-case
            // factory that feeds the presenter provider at 335.
            RenveNoInteractorProvider renveNoInteractorProvider = RenveNoInteractorProvider.create(syviDexInfoModule, this.syviDexInfoUseCaseProvider);
            this.safetyActionsProvider = renveNoInteractorProvider;
            // The interactor goes in as a local, the same object as safetyActionsProvider.
            SyviDexViewModelFactory syviDexViewModelFactory = SyviDexViewModelFactory.create(safetyViewModelModule, renveNoInteractorProvider, this.featureFlagsProvider, this.sessionStoreProvider);
            this.emergencyViewModelProvider = syviDexViewModelFactory;
            SafetyActivityViewModelFactory safetyActivityViewModelFactory = SafetyActivityViewModelFactory.create(safetyViewModelModule, this.featureFlagsProvider);
            this.contactsViewModelProvider = safetyActivityViewModelFactory;
            // Locale and environment build the profile API. Neither the API nor the profile data
            // source built on it is wrapped.
            this.localeProvider = new LocaleProvider(userComponent);
            ProfileApiProvider profileApiProvider = ProfileApiProvider.create(profileModule, this.configProvider, this.localeProvider);
            this.profileApiProvider = profileApiProvider;
            ProfileDataSourceProvider profileDataSourceProvider = ProfileDataSourceProvider.create(profileModule, profileApiProvider);
            this.profileRepositoryProvider = profileDataSourceProvider;
            // Starts the mobile data chain with a wrapped cache; the third pass builds the store
            // on top of it.
            MobileDataCacheProvider mobileDataCacheProvider = MobileDataCacheProvider.create(mobileDataModule, this.sessionProvider);
            this.mobileDataCacheProvider = DoubleCheck.provider(mobileDataCacheProvider);
            // Database helper needed by the mobile data store factory at the start of the third
            // pass.
            this.cacheFactoryProvider = new CacheFactoryProvider(userComponent);
        }

        public final void initializeThirdPart(SafetyActivityModule safetyActivityModule,
                UserUseCaseModule userUseCaseModule, SyviDexInfoModule syviDexInfoModule,
                SafetySettingsModule safetySettingsModule, SafetyViewModelModule safetyViewModelModule,
                NordaVanModule nordaVanModule, AppLinkModule appLinkModule,
                ProfileModule profileModule, MobileDataModule mobileDataModule,
                SafetyUserModule safetyUserModule, SafetyCommonModule safetyCommonModule,
                UserComponent userComponent, SafetyActivity safetyActivityParam) {
            // The repository factory needs only the module. Its wrapped result, the session and
            // the database helper then build the mobile data source.
            MobileDataRepositoryProvider mobileDataRepositoryProvider = MobileDataRepositoryProvider.create(mobileDataModule);
            this.mobileDataRepositoryProvider = DoubleCheck.provider(mobileDataRepositoryProvider);
            MobileDataStoreProvider mobileDataStoreProvider = MobileDataStoreProvider.create(mobileDataModule, this.sessionProvider, this.cacheFactoryProvider, this.mobileDataRepositoryProvider);
            this.mobileDataSourceFactoryProvider = DoubleCheck.provider(mobileDataStoreProvider);
            // Joins the second-pass cache with the source into the mobile data store that the user
            // profile factory reads.
            MobileDataHolderProvider mobileDataHolderProvider = MobileDataHolderProvider.create(mobileDataModule, this.mobileDataCacheProvider, this.mobileDataSourceFactoryProvider);
            this.mobileDataStoreProvider = DoubleCheck.provider(mobileDataHolderProvider);
            // The SyviDex, settings and mobile data caches are built by modules here. The profile
            // cache instead comes from the parent component on each get() and is then wrapped into
            // a store below.
            this.userProfileCacheProvider = new UserProfileCacheProvider(userComponent);
            ProfileCacheProvider profileCacheProvider = ProfileCacheProvider.create(profileModule, this.userProfileCacheProvider);
            this.userProfileStoreProvider = DoubleCheck.provider(profileCacheProvider);
            // Needs the profile data source, the mobile data store and the profile store, so it
            // follows all three chains above.
            UserProfileFactory userProfileFactory = UserProfileFactory.create(profileModule, this.profileRepositoryProvider, this.mobileDataStoreProvider, this.userProfileStoreProvider);
            this.userProfileRepositoryProvider = userProfileFactory;
            // Wraps the profile factory together with UserRepository; the result is stored as
            // profileLoaderProvider for the main view model.
            ProfileSafetyRepositoryFactory safetyProfileRepositoryFactory = ProfileSafetyRepositoryFactory.create(safetyUserModule, userProfileFactory, this.tripStatusProvider);
            this.profileLoaderProvider = safetyProfileRepositoryFactory;
            this.permissionCheckerProvider = new PermissionCheckerProvider(userComponent);
            // Activity-bound tracker, stored as requestProvider.
            SafetyTrackerFactory safetyTrackerFactory = SafetyTrackerFactory.create(safetyActivityModule, this.activityProvider);
            this.requestProvider = safetyTrackerFactory;
            TripRepositoryProvider tripRepositoryProvider = new TripRepositoryProvider(userComponent);
            this.tripRepositoryProvider = tripRepositoryProvider;
            // Takes eight providers spanning all three passes; tripRepositoryProvider goes in as a
            // local that is the same object as the field.
            SafetyMainViewModelFactory safetyMainViewModelFactory = SafetyMainViewModelFactory.create(safetyViewModelModule, this.profileLoaderProvider, this.flowProvider, this.featureFlagsProvider, this.permissionCheckerProvider, this.viewModelDepsProvider, this.requestProvider, tripRepositoryProvider, this.sessionStoreProvider);
            this.dashboardViewModelProvider = safetyMainViewModelFactory;
            // Built from the profile manager and UserRepository, and stored as sosProvider for the
            // MiraTor view model.
            ProfileRepositoryProvider profileRepositoryProvider = ProfileRepositoryProvider.create(profileModule, this.userProfileRepositoryProvider, this.tripStatusProvider);
            this.sosProvider = profileRepositoryProvider;
            // The configuration and build-resource providers from the parent feed
            // SafetyTrackingFactory, whose result is stored as walletProvider.
            this.authProvider = new AuthProvider(userComponent);
            PaymentProvider paymentProvider = new PaymentProvider(userComponent);
            this.paymentProvider = paymentProvider;
            SafetyTrackingFactory safetyTrackingFactory = SafetyTrackingFactory.create(safetyCommonModule, this.authProvider, paymentProvider);
            this.walletProvider = safetyTrackingFactory;
            // Stored as ridesProvider; reads UserRepository and the user profile manager.
            SafetyProfileFactory safetyProfileFactory = SafetyProfileFactory.create(safetyCommonModule, this.tripStatusProvider, this.userProfileRepositoryProvider);
            this.ridesProvider = safetyProfileFactory;
            // Activity-bound, stored as rideDetailsProvider.
            SafetyAnalyticsFactory safetyAnalyticsFactory = SafetyAnalyticsFactory.create(safetyActivityModule, this.activityProvider);
            this.rideDetailsProvider = safetyAnalyticsFactory;
            // Needs only the common module; stored as messagingProvider.
            SafetyConfigFactory safetyConfigFactory = SafetyConfigFactory.create(safetyCommonModule);
            this.messagingProvider = safetyConfigFactory;
            // The tooltip repository plus the scheduler give emergencyContactsProvider.
            DriverProvider driverProvider = new DriverProvider(userComponent);
            this.driverProvider = driverProvider;
            RenveNoRepositoryProvider renveNoRepositoryProvider = RenveNoRepositoryProvider.create(safetyViewModelModule, driverProvider, this.sessionStoreProvider);
            this.emergencyContactsProvider = renveNoRepositoryProvider;
            // Permission gate built from AnalyticsTracker, PermissionRequester and the activity;
            // passed into the last factory as a local.
            SafetyPermissionFactory safetyPermissionFactory = SafetyPermissionFactory.create(safetyActivityModule, this.featureFlagsProvider, this.permissionCheckerProvider, this.activityProvider);
            this.permissionsGateProvider = safetyPermissionFactory;
            // Last step: its eleven provider arguments were all assigned earlier in this pass or
            // in the first two, so moving it up would hand it null fields.
            RenveNoCheckViewModelFactory renveNoCheckViewModelFactory = RenveNoCheckViewModelFactory.create(safetyViewModelModule, this.sosProvider, this.walletProvider, this.ridesProvider, this.rideDetailsProvider, this.messagingProvider, renveNoRepositoryProvider, this.viewModelDepsProvider, this.permissionCheckerProvider, safetyPermissionFactory, this.featureFlagsProvider, this.sessionStoreProvider);
            this.viewModelProvider = renveNoCheckViewModelFactory;
        }

        /**
         * Sets the presenter map first, then the view model factory. Both maps are rebuilt on
         * every call, and the same instance is returned so a caller may chain or ignore it.
         */
        @CanIgnoreReturnValue
        public final SafetyActivity injectActivity(SafetyActivity instance) {
            SafetyActivityMembersInjector.injectInjectorMap(instance, injectorMap());
            SafetyActivityMembersInjector.injectViewModelFactory(instance, dispatchingInjector());
            return instance;
        }

        /**
         * The cast selects the SafetyActivity overload at compile time, so this does not recurse.
         * Any other activity type throws ClassCastException.
         */
        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity safetyActivity) {
          inject((SafetyActivity) safetyActivity);
        }

        public void inject(SafetyActivity safetyActivity) {
            injectActivity(safetyActivity);
        }

        /**
         * Holds a single entry. A new ImmutableMap is made on each call, but it always holds the
         * same injectorFactory provider object.
         */
        public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> injectorMap() {
            return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>of(PhonePrefixSelectorFragment.class, this.injectorFactory);
        }

        /**
         * The expected size matches the seven entries. Guava's build() throws
         * IllegalArgumentException on a duplicate key, so registering a class that is already a
         * key fails at injection time.
         */
        public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(7)
                    .put(SyviDexViewModel.class, this.homeViewModelProvider)
                    .put(SafetySettingsPresenter.class, this.profileViewModelProvider)
                    .put(QuariZoPresenter.class, this.renveNoViewModelProvider)
                    .put(SafetyDynamicInfoViewModel.class, this.emergencyViewModelProvider)
                    .put(QuariZoInfoViewModel.class, this.contactsViewModelProvider)
                    .put(ProfilePhotoPresenter.class, this.dashboardViewModelProvider)
                    .put(MiraTorPresenter.class, this.viewModelProvider)
                    .build();
        }

        /**
         * Combines the kept view model module with a freshly built provider map on each call.
         */
        public RiderViewModelFactory dispatchingInjector() {
            return RenveNoViewModelFactoryProvider.provideFactory(this.activityModule, viewModelProviders());
        }

        /**
         * Each component-backed provider keeps a reference to the parent and calls one getter per
         * get(), with no caching of its own. checkNotNullFromComponent throws NullPointerException
         * if the parent returns null. This one feeds both the SyviDex info API and the safety
         * settings API.
         */
        public static final class ClientProvider implements Provider<ApiClient> {
            public final UserComponent component;

            public ClientProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(this.component.getApiClient());
            }
        }

        /**
         * Environment2 used by the SyviDex and settings API factories and by the profile API
         * factory.
         */
        public static final class ConfigProvider implements Provider<Environment2> {
            public final UserComponent component;

            public ConfigProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public Environment2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getEnvironment());
            }
        }

        public static final class SessionProvider implements Provider<Clock2> {
            public final UserComponent component;

            public SessionProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public Clock2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getClock());
            }
        }

        public static final class FeatureFlagsProvider implements Provider<AnalyticsTracker> {
            public final UserComponent component;

            public FeatureFlagsProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAnalyticsTracker());
            }
        }

        /**
         * Read by both the logger factory and the container factory.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final UserComponent component;

            public ContextProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.component.getContext());
            }
        }

        /**
         * UserProfileGateway for the app-data and container factories.
         */
        public static final class ResourcesProvider implements Provider<UserProfileGateway> {
            public final UserComponent component;

            public ResourcesProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public UserProfileGateway get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUserProfileGateway());
            }
        }

        /**
         * ConfigureUserSessionUseCase, read only by the container factory.
         */
        public static final class NavigatorProvider implements Provider<ConfigureUserSessionUseCase> {
            public final UserComponent component;

            public NavigatorProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ConfigureUserSessionUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.component.getConfigureUserSessionUseCase());
            }
        }

        /**
         * ViewStateWriter, read only by the container factory.
         */
        public static final class ScreenTrackerProvider implements Provider<ViewStateWriter> {
            public final UserComponent component;

            public ScreenTrackerProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ViewStateWriter get() {
                return Preconditions.checkNotNullFromComponent(this.component.getViewStateWriter());
            }
        }

        /**
         * AppLinkStore, read only by the container factory.
         */
        public static final class LocationProvider implements Provider<AppLinkStore> {
            public final UserComponent component;

            public LocationProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AppLinkStore get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAppLinkStore());
            }
        }

        /**
         * DestinationUrlBuilder, read only by the container factory.
         */
        public static final class NetworkProvider implements Provider<DestinationUrlBuilder> {
            public final UserComponent component;

            public NetworkProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public DestinationUrlBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.component.getDestinationUrlBuilder());
            }
        }

        /**
         * PromoCodeWriter, read only by the app-data factory.
         */
        public static final class PermissionsProvider implements Provider<PromoCodeWriter> {
            public final UserComponent component;

            public PermissionsProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public PromoCodeWriter get() {
                return Preconditions.checkNotNullFromComponent(this.component.getPromoCodeWriter());
            }
        }

        /**
         * DevFeatureEnabledCheck, read only by the app-data factory.
         */
        public static final class DispatcherProvider implements Provider<DevFeatureEnabledCheck> {
            public final UserComponent component;

            public DispatcherProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public DevFeatureEnabledCheck get() {
                return Preconditions.checkNotNullFromComponent(this.component.getDevFeatureEnabledCheck());
            }
        }

        /**
         * ViewStateSink, read by the navigation factory and the presenter factory.
         */
        public static final class NavigationProvider implements Provider<ViewStateSink> {
            public final UserComponent component;

            public NavigationProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ViewStateSink get() {
                return Preconditions.checkNotNullFromComponent(this.component.getViewStateSink());
            }
        }

        public static final class SessionStoreProvider implements Provider<SchedulerProvider2> {
            public final UserComponent component;

            public SessionStoreProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public SchedulerProvider2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getSchedulerProvider());
            }
        }

        public static final class TripStatusProvider implements Provider<UserRepository> {
            public final UserComponent component;

            public TripStatusProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUserRepository());
            }
        }

        /**
         * Returns the parent's getTravelStateResource() result; used only by the state collector
         * source factory.
         */
        public static final class RouterProvider implements Provider<AlvaLinPresenter> {
            public final UserComponent component;

            public RouterProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AlvaLinPresenter get() {
                return Preconditions.checkNotNullFromComponent(this.component.getTravelStateResource());
            }
        }

        /**
         * AppUserManager, read only by the current-user repository factory.
         */
        public static final class TripProvider implements Provider<AppUserManager> {
            public final UserComponent component;

            public TripProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AppUserManager get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAppUserManager());
            }
        }

        /**
         * ApiClientBuilder, read only by the profile API factory.
         */
        public static final class LocaleProvider implements Provider<ApiClientBuilder> {
            public final UserComponent component;

            public LocaleProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ApiClientBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.component.getApiClientBuilder());
            }
        }

        /**
         * SharedDatabaseHelper, read only by the mobile data store factory.
         */
        public static final class CacheFactoryProvider implements Provider<SharedDatabaseHelper> {
            public final UserComponent component;

            public CacheFactoryProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public SharedDatabaseHelper get() {
                return Preconditions.checkNotNullFromComponent(this.component.getSharedDatabaseHelper());
            }
        }

        /**
         * Hands out the parent's profile cache, which the profile store factory wraps.
         */
        public static final class UserProfileCacheProvider implements Provider<InMemoryCache<String, DomainUserProfile>> {
            public final UserComponent component;

            public UserProfileCacheProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public InMemoryCache<String, DomainUserProfile> get() {
                return Preconditions.checkNotNullFromComponent(this.component.getUserProfileCache());
            }
        }

        /**
         * PermissionRequester, read by the main view model, permission gate and MiraTor view model
         * factories.
         */
        public static final class PermissionCheckerProvider implements Provider<PermissionRequester> {
            public final UserComponent component;

            public PermissionCheckerProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public PermissionRequester get() {
                return Preconditions.checkNotNullFromComponent(this.component.getPermissionRequester());
            }
        }

        /**
         * StateReader from getResultStateReader(), read only by the main view model factory.
         */
        public static final class TripRepositoryProvider implements Provider<StateReader> {
            public final UserComponent component;

            public TripRepositoryProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public StateReader get() {
                return Preconditions.checkNotNullFromComponent(this.component.getResultStateReader());
            }
        }

        /**
         * ConfigurationProvider for SafetyTrackingFactory.
         */
        public static final class AuthProvider implements Provider<ConfigurationProvider> {
            public final UserComponent component;

            public AuthProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ConfigurationProvider get() {
                return Preconditions.checkNotNullFromComponent(this.component.getConfigurationProvider());
            }
        }

        /**
         * AppBuildResource for SafetyTrackingFactory.
         */
        public static final class PaymentProvider implements Provider<AppBuildResource> {
            public final UserComponent component;

            public PaymentProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public AppBuildResource get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAppBuildResource());
            }
        }

        /**
         * ToolTipRepository for RenveNoRepositoryProvider.
         */
        public static final class DriverProvider implements Provider<ToolTipRepository> {
            public final UserComponent component;

            public DriverProvider(UserComponent component) {
                this.component = component;
            }

            @Override
            public ToolTipRepository get() {
                return Preconditions.checkNotNullFromComponent(this.component.getToolTipRepository());
            }
        }
    }
}
