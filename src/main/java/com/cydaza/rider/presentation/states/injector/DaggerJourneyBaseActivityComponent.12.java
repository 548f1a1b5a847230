package com.cydaza.rider.presentation.states.injector;

import android.content.Context;
import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition;
import com.cydaza.movo.domain.regions.AssetGeofence;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;

/**
 * Holds the journey base activity component and the providers it wires for JourneyBaseActivity.
 */
public final class DaggerJourneyBaseActivityComponent {

    /**
     * The two init methods below assign these provider fields. A field read before its assignment
     * is still null, so whoever calls the init methods must keep their order.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        /**
         * Several field names do not match their declared types. Go by the type: stateMachine
         * holds DestinationUrlBuilder, journeyRepository holds AnalyticsTracker, analyticsProvider
         * holds AppLinkRouter, analyticsProvider2 holds Environment2, and initExtraProviders holds
         * the in-memory AssetGeofence cache.
         */
        public gg0.f<app.help2.DestinationUrlBuilder> stateMachine;
        public gg0.f<flavor.AppBuildResource> appBuildResourceProvider;
        public gg0.f<analytics2.AnalyticsTracker> journeyRepository;
        public gg0.f<invitations.PromoCodeWriter> promoCodeWriterProvider;
        public gg0.f<app.features.DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;
        public gg0.f<app.applink2.AppLinkParsersProvider> appLinkParsersProvider;
        public gg0.f<app.hire.JourneyBaseNavigator> journeyBaseNavigatorProvider;
        public gg0.f<deeplink.DeeplinkHandler> deeplinkHandler;
        public gg0.f<journey.creation.NordaVanUIQuery> nordaVanUiQueryProvider;
        public gg0.f<app.applink2.AppLinkRouter> analyticsProvider;
        public gg0.f<alvelin.TaxiNearbyRepository> taxiNearbyRepositoryProvider;
        public gg0.f<app.cache2.InMemoryCache<String, AssetGeofence>> initExtraProviders;
        public gg0.f<app.cache.ReactiveCache<String, AssetGeofence>> reactiveGeofenceCache;
        public gg0.f<com.cydaza.rider.domain.journey.QuaneVanManager> quaneVanManagerProvider;
        public gg0.f<stops.StopRepository> stopRepositoryProvider;
        public gg0.f<app.environment2.Environment2> analyticsProvider2;
        public gg0.f<api.ApiClient> apiClientProvider;
        public gg0.f<MibeNixRegionsApiDefinition> mibeNixRegionsApi;
        public gg0.f<identity.IdentityRequirement> identityRequirementProvider;
        public gg0.f<app.cache.DatabaseHelper> databaseHelper;
        public gg0.f<com.cydaza.rider.database.repository.CacheItemGsonAdapter<String, AccessibilityOption>> cacheItemGsonAdapter;
        public gg0.f<app.injection.Clock2> clockProvider;
        public gg0.f<app.cache.DatabaseCache<String, AccessibilityOption>> databaseCache;
        public gg0.f<app.cache2.InMemoryCache<String, AccessibilityOption>> memoryCache;
        public gg0.f<app.cache.ReactiveCache<String, AccessibilityOption>> reactiveAccessibilityCache;
        public gg0.f<app.applink.AppLinkStore> appLinkStore;
        public gg0.f<viewstate.ViewStateWriter> viewStateWriter;
        public gg0.f<JourneyBaseActivity> activityHolderProvider;
        public gg0.f<app.presentation.navigation.Navigator2> navigatorProvider;
        public gg0.f<Context> contextProvider2;
        public gg0.f<account.UserProfileGateway> userProfileGateway;
        public gg0.f<app.chatroom.ConfigureUserSessionUseCase> configureUserSessionProvider;

        /**
         * Supplies the DatabaseHelper from the user component's getUserKeyValueStore(), despite
         * the class name. Each get() asks the component again, and this class keeps nothing
         * between calls.
         */
        public static final class AccessibilityOptionsProvider implements gg0.f<app.cache.DatabaseHelper> {
            public final app.injector2.UserComponent component;

            public AccessibilityOptionsProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.cache.DatabaseHelper get() {
                return gg0.e_2.d(component.getUserKeyValueStore());
            }
        }

        /**
         * Supplies the Clock2 from the user component's clock(). One instance of this class feeds
         * the accessibility caches, the geofence memory cache and the journey creator.
         */
        public static final class TripDataProvider implements gg0.f<app.injection.Clock2> {
            public final app.injector2.UserComponent component;

            public TripDataProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.injection.Clock2 get() {
                return gg0.e_2.d(component.clock());
            }
        }

        /**
         * Supplies the AppLinkStore from the user component. The navigator and the app link router
         * both read it through the appLinkStore field.
         */
        public static final class ContactProvider implements gg0.f<app.applink.AppLinkStore> {
            public final app.injector2.UserComponent component;

            public ContactProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.applink.AppLinkStore get() {
                return gg0.e_2.d(component.appLinkStore());
            }
        }

        /**
         * Supplies the ViewStateWriter from the user component's viewStateWriter(), despite the
         * class name.
         */
        public static final class CurrencyProvider implements gg0.f<viewstate.ViewStateWriter> {
            public final app.injector2.UserComponent component;

            public CurrencyProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public viewstate.ViewStateWriter get() {
                return gg0.e_2.d(component.viewStateWriter());
            }
        }

        /**
         * Supplies the Context from the user component. The deeplink handler and the app link
         * router both receive this provider.
         */
        public static final class ContextProvider implements gg0.f<Context> {
            public final app.injector2.UserComponent component;

            public ContextProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public Context get() {
                return gg0.e_2.d(component.context());
            }
        }

        /**
         * Supplies the UserProfileGateway from the user component, despite the class name. Both
         * the app link parsers and the router take it.
         */
        public static final class RideQueueProvider implements gg0.f<account.UserProfileGateway> {
            public final app.injector2.UserComponent component;

            public RideQueueProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public account.UserProfileGateway get() {
                return gg0.e_2.d(component.userProfileGateway());
            }
        }

        /**
         * Supplies the ConfigureUserSessionUseCase from the user component, despite the class
         * name.
         */
        public static final class PreferencesProvider implements gg0.f<app.chatroom.ConfigureUserSessionUseCase> {
            public final app.injector2.UserComponent component;

            public PreferencesProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.chatroom.ConfigureUserSessionUseCase get() {
                return gg0.e_2.d(component.configureUserSessionUseCase());
            }
        }

        /**
         * Supplies the DestinationUrlBuilder from the user component. It is stored in the
         * stateMachine field and handed to the app link router.
         */
        public static final class SessionProvider implements gg0.f<app.help2.DestinationUrlBuilder> {
            public final app.injector2.UserComponent component;

            public SessionProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.help2.DestinationUrlBuilder get() {
                return gg0.e_2.d(component.destinationUrlBuilder());
            }
        }

        /**
         * Supplies the AnalyticsTracker from the user component. It is stored in journeyRepository
         * and passed to both the app link parsers and the journey creator.
         */
        public static final class UserProfileProvider implements gg0.f<analytics2.AnalyticsTracker> {
            public final app.injector2.UserComponent component;

            public UserProfileProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public analytics2.AnalyticsTracker get() {
                return gg0.e_2.d(component.analyticsTracker());
            }
        }

        /**
         * Supplies the PromoCodeWriter from the user component, despite the class name.
         */
        public static final class PaymentProvider implements gg0.f<invitations.PromoCodeWriter> {
            public final app.injector2.UserComponent component;

            public PaymentProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public invitations.PromoCodeWriter get() {
                return gg0.e_2.d(component.promoCodeWriter());
            }
        }

        /**
         * Supplies the DevFeatureEnabledCheck from the user component. The app link parsers are
         * its only reader in these methods.
         */
        public static final class ActivityStateProvider implements gg0.f<app.features.DevFeatureEnabledCheck> {
            public final app.injector2.UserComponent component;

            public ActivityStateProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.features.DevFeatureEnabledCheck get() {
                return gg0.e_2.d(component.devFeatureEnabledCheck());
            }
        }

        /**
         * Supplies the Environment2 from the user component's environment(). Together with the
         * ApiClient it feeds every API definition built here: asset sharing regions, auction and
         * PSD2.
         */
        public static final class ProfileRepositoryProvider implements gg0.f<app.environment2.Environment2> {
            public final app.injector2.UserComponent component;

            public ProfileRepositoryProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.environment2.Environment2 get() {
                return gg0.e_2.d(component.environment());
            }
        }

        /**
         * Supplies the ApiClient from the user component's getRideHistory(), despite the class
         * name. Go by the return type when wiring it elsewhere.
         */
        public static final class CancelProvider implements gg0.f<api.ApiClient> {
            public final app.injector2.UserComponent component;

            public CancelProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public api.ApiClient get() {
                return gg0.e_2.d(component.getRideHistory());
            }
        }

        // Wires the accessibility caches, the app link routing and the geofence caches.
        public final void initializeCoreProviders(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule, AccessibilityModule module,
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule2 journeyBaseModule2,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule, app.auction.di.AuctionModule auctionModule,
                com.cydaza.rider.presentation.states.injector.SosModule sosModule, com.cydaza.rider.presentation.states.injector.SettingsModule settingsModule,
                com.cydaza.rider.presentation.states.injector.RalroLorModule2 ralroLorModule,
                payments.di.PaymentActivityModule paymentActivityModule, payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule module1,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.PresenterModule presenterModule,
                taxi.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                taxi.BannerModule bannerModule, banner.BannerModule bannerModule2,
                com.cydaza.rider.presentation.states.injector.RideSummaryModule rideSummaryModule,
                app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule module2,
                LocationPopupModule module3, sharing.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule module4,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule module5,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                mibenix.MibeNixModule mibeNixDiModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule,
                app.di.data.DocumentModule documentModule, app.di15.RouteModule routeModule,
                app.di2.TravelModule travelModule, app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule,
                travelstate.TravelStateModule travelStateModule, state.TravelStateModule travelStateModule2,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di.modules.RatingModule ratingModule,
                app.di6.StorageModule storageModule, app.di2.CachedAsStateModule cachedAsStateModule,
                app.webview2.WebViewModule webViewModule, hire.HireModule hireModule,
                CydazaEventsModule module6, app.di3.DataSourceModule dataSourceModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule,
                com.cydaza.rider.presentation.states.injector.CancelBadPracticesModule cancelBadPracticesModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, booking.HireModule hireModule2,
                journey.JourneyModule journeyModule2, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                journeys.JourneyModule journeyModule3, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                creationflow.NordaVanModule nordaVanModule2,
                app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                app.di.support.ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, rating.NavigationModule navigationModule,
                navigation.NavigationModule navigationModule2, onboarding3.OnboardingModule onboardingModule,
                com.cydaza.rider.presentation.states.injector.GtModule gtModule,
                app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule,
                dralafen.di.DralaFenModule dralaFenModule, app.injection7.ServiceModule serviceModule,
                app.ralnorio.di.RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                creation.NordaVanModule nordaVanModule3,
                events.NordaVanModule nordaVanEventsModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, app.di.modules3.CheckoutModule2 checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule,
                creationmain.NordaVanModule nordaVanModule4,
                creationfactories.NordaVanModule nordaVanModule5,
                chat.NavigationModule navigationModule3, feature.FeatureModule featureModule,
                viewmodels.ViewModelModule viewModelModule, feature.FeatureModule2 featureModule2,
                journeyviewmodels.ViewModelModule viewModelModule2, viewnavigation.NavigationModule navigationModule4,
                creationui.NordaVanModule nordaVanModule6,
                nordavan.NordaVanModule nordaVanModule7,
                modules.ViewModelModule viewModelModule3,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                viewmodelfactory.ViewModelModule viewModelModule4,
                trip.TravelViewModelModule travelViewModelModule2,
                session.NordaVanModule nordaVanModule8,
                creationsteps.NordaVanModule nordaVanModule9,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, modules.MenuModule menuModule2,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule,
                app.injector2.UserComponent userComponent,
                JourneyBaseActivity activity) {
            // Order matters from here on. Each factory receives the field value at the moment it
            // is called, so a provider must be assigned before any line that passes it in.
            // Otherwise null is captured.
            this.databaseHelper = new AccessibilityOptionsProvider(userComponent);
            // The Gson adapter depends only on the AccessibilityModule. The database cache below
            // needs it ready.
            this.cacheItemGsonAdapter = com.cydaza.rider.presentation.accessibility.injector.AccessibilityDatabaseRepositoryFactory.create(module);
            // Kept in a local and in the field. Both refer to the same instance, so passing either
            // to a factory is equivalent.
            TripDataProvider clockProvider = new TripDataProvider(userComponent);
            this.clockProvider = clockProvider;
            // The database-backed accessibility cache needs the DatabaseHelper, the Gson adapter
            // and the clock, all assigned just above.
            this.databaseCache = gg0.i.a(com.cydaza.rider.presentation.accessibility.injector.AccessibilityCacheFactory.create(module, this.databaseHelper, this.cacheItemGsonAdapter, clockProvider));
            this.memoryCache = gg0.i.a(com.cydaza.rider.presentation.accessibility.injector.AccessibilityOptionsStoreFactory.create(module, this.clockProvider));
            // The reactive accessibility cache combines the database cache and the memory cache,
            // both keyed by String. It must come after both.
            this.reactiveAccessibilityCache = gg0.i.a(com.cydaza.rider.presentation.accessibility.injector.AccessibilityOptionsMapFactory.create(module, this.databaseCache, this.memoryCache));
            this.appLinkStore = new ContactProvider(userComponent);
            this.viewStateWriter = new CurrencyProvider(userComponent);
            // Built from the activity argument. The navigator here and the ActivityResourceHelper
            // in initializeCoreBindings both reach the activity through activityHolderProvider.
            gg0.c_2 activityFactory = gg0.d_2.a(activity);
            this.activityHolderProvider = activityFactory;
            // The navigator needs the AppLinkStore, the ViewStateWriter and the activity provider.
            // All three must be set before this call.
            this.navigatorProvider = com.cydaza.rider.presentation.states.injector.NavigatorFactory.create(journeyBaseModule, this.appLinkStore, this.viewStateWriter, activityFactory);
            this.contextProvider2 = new ContextProvider(userComponent);
            this.userProfileGateway = new RideQueueProvider(userComponent);
            this.configureUserSessionProvider = new PreferencesProvider(userComponent);
            this.stateMachine = new SessionProvider(userComponent);
            this.journeyRepository = new UserProfileProvider(userComponent);
            this.promoCodeWriterProvider = new PaymentProvider(userComponent);
            ActivityStateProvider devFeatureEnabledCheck = new ActivityStateProvider(userComponent);
            this.devFeatureEnabledCheckProvider = devFeatureEnabledCheck;
            // The parsers take the AnalyticsTracker (journeyRepository), the profile gateway, the
            // promo code writer and the dev feature check, in that argument order.
            this.appLinkParsersProvider = gg0.i.a(linking.AppLinkParsersFactory.create(appLinkModule, this.journeyRepository, this.userProfileGateway, this.promoCodeWriterProvider, devFeatureEnabledCheck));
            // Kept in a local and in the deeplinkHandler field. The router below receives the
            // local, which is the same object.
            gg0.f deeplinkHandlerProvider = gg0.i.a(linking.DeeplinkHandlerFactory.create(appLinkModule, this.contextProvider2));
            this.deeplinkHandler = deeplinkHandlerProvider;
            // The router takes ten providers, including the navigator, the parsers and the
            // deeplink handler. It must stay after every line that assigns one of them.
            this.analyticsProvider = gg0.i.a(linking.AppLinkRouterFactory.create(appLinkModule, this.navigatorProvider, this.contextProvider2, this.userProfileGateway, this.configureUserSessionProvider, this.viewStateWriter, this.appLinkStore, this.stateMachine, this.appLinkParsersProvider, deeplinkHandlerProvider));
            // The geofence memory cache shares the clock provider with the accessibility caches.
            this.initExtraProviders = gg0.i.a(regions.GeofenceMemoryCacheFactory.create(mibeNixRegionsModule, this.clockProvider));
            // The reactive geofence cache wraps the in-memory geofence cache held in
            // initExtraProviders, so that cache must be assigned first.
            this.reactiveGeofenceCache = gg0.i.a(regions.ReactiveGeofenceCacheFactory.create(mibeNixRegionsModule, this.initExtraProviders));
            this.analyticsProvider2 = new ProfileRepositoryProvider(userComponent);
            CancelProvider apiClientProvider = new CancelProvider(userComponent);
            this.apiClientProvider = apiClientProvider;
            // The regions API is built from Environment2 and the ApiClient. Both are assigned just
            // above and are read again in initializeCoreBindings.
            this.mibeNixRegionsApi = regions.MibeNixRegionsApiFactory.create(mibeNixRegionsModule, this.analyticsProvider2, apiClientProvider);
        }

        // Wires journey creation, the auction resource and the PSD2 confirmation providers.
        public final void initializeCoreBindings(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule, AccessibilityModule module,
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule2 journeyBaseModule2,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule, app.auction.di.AuctionModule auctionModule,
                com.cydaza.rider.presentation.states.injector.SosModule sosModule, com.cydaza.rider.presentation.states.injector.SettingsModule settingsModule,
                com.cydaza.rider.presentation.states.injector.RalroLorModule2 ralroLorModule,
                payments.di.PaymentActivityModule paymentActivityModule, payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule module1,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.PresenterModule presenterModule,
                taxi.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                taxi.BannerModule bannerModule, banner.BannerModule bannerModule2,
                com.cydaza.rider.presentation.states.injector.RideSummaryModule rideSummaryModule,
                app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule module2,
                LocationPopupModule module3, sharing.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule module4,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule module5,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                mibenix.MibeNixModule mibeNixDiModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule,
                app.di.data.DocumentModule documentModule, app.di15.RouteModule routeModule,
                app.di2.TravelModule travelModule, app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule,
                travelstate.TravelStateModule travelStateModule, state.TravelStateModule travelStateModule2,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di.modules.RatingModule ratingModule,
                app.di6.StorageModule storageModule, app.di2.CachedAsStateModule cachedAsStateModule,
                app.webview2.WebViewModule webViewModule, hire.HireModule hireModule,
                CydazaEventsModule module6, app.di3.DataSourceModule dataSourceModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule,
                com.cydaza.rider.presentation.states.injector.CancelBadPracticesModule cancelBadPracticesModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, booking.HireModule hireModule2,
                journey.JourneyModule journeyModule2, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                journeys.JourneyModule journeyModule3, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                creationflow.NordaVanModule nordaVanModule2,
                app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                app.di.support.ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, rating.NavigationModule navigationModule,
                navigation.NavigationModule navigationModule2, onboarding3.OnboardingModule onboardingModule,
                com.cydaza.rider.presentation.states.injector.GtModule gtModule,
                app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule,
                dralafen.di.DralaFenModule dralaFenModule, app.injection7.ServiceModule serviceModule,
                app.ralnorio.di.RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                creation.NordaVanModule nordaVanModule3,
                events.NordaVanModule nordaVanEventsModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, app.di.modules3.CheckoutModule2 checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule,
                creationmain.NordaVanModule nordaVanModule4,
                creationfactories.NordaVanModule nordaVanModule5,
                chat.NavigationModule navigationModule3, feature.FeatureModule featureModule,
                viewmodels.ViewModelModule viewModelModule, feature.FeatureModule2 featureModule2,
                journeyviewmodels.ViewModelModule viewModelModule2, viewnavigation.NavigationModule navigationModule4,
                creationui.NordaVanModule nordaVanModule6,
                nordavan.NordaVanModule nordaVanModule7,
                modules.ViewModelModule viewModelModule3,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                viewmodelfactory.ViewModelModule viewModelModule4,
                trip.TravelViewModelModule travelViewModelModule2,
                session.NordaVanModule nordaVanModule8,
                creationsteps.NordaVanModule nordaVanModule9,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, modules.MenuModule menuModule2,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule,
                app.injector2.UserComponent userComponent,
                JourneyBaseActivity activity) {
            // Run this only after initializeCoreProviders. This method reads navigatorProvider,
            // analyticsProvider2, apiClientProvider, clockProvider, activityHolderProvider and
            // journeyRepository, which that method assigns. Any other field read here must also be
            // assigned before this runs, or its factory captures null.
            this.journeyBaseNavigatorProvider = hire.JourneyBaseNavigatorFactory.create(hireModule, this.navigatorProvider);
            this.nordaVanUiQueryProvider = com.cydaza.rider.presentation.states.injector.NordaVanUIQueryFactory.create(journeyBaseModule2, this.nordaVanUIResourceProvider);
            this.taxiNearbyRepositoryProvider = app.di.modules2.TaxiRequestSourceFactory.create(taxiModule, this.taxiRepositoryProvider);
            // Each call creates a new delegating provider around the same user component.
            this.quaneVanManagerProvider = new QuaneVanManagerProvider(userComponent);
            this.stopRepositoryProvider = new StopRepositoryProvider(userComponent);
            // The stop use case takes the stop repository provider assigned on the line above, so
            // these two lines must keep this order.
            this.stopUseCaseProvider = com.cydaza.rider.presentation.states.injector.StopUseCaseFactory.create(stopModule, this.stopRepositoryProvider, this.schedulerProvider);
            this.journeyIdGeneratorProvider = com.cydaza.rider.presentation.states.injector.JourneyIdGeneratorFactory.create(nordaVanModule);
            this.identityRequirementProvider = com.cydaza.rider.presentation.states.injector.IdentityRequirementFactory.create(nordaVanModule, this.userRepositoryProvider);
            this.gPayFacadeProvider = new GPayFacadeProvider(userComponent);
            this.adminFlagsStoreProvider = new AdminFlagsStoreProvider(userComponent);
            // The admin panel flag store wraps the admin flags store provider assigned just before
            // it.
            this.adminPanelFlagStoreProvider = com.cydaza.rider.presentation.states.injector.AdminFlagStoreFactory.create(nordaVanModule, this.adminFlagsStoreProvider);
            // The auction chain runs definition, then API, then resource, and each step takes the
            // previous one. The definition reuses the same Environment2 and ApiClient pair as the
            // regions and PSD2 APIs.
            this.auctionApiDefinitionProvider = app.auction.di.AuctionApiDefinitionFactory.create(auctionModule, this.analyticsProvider2, this.apiClientProvider);
            this.auctionApiProvider = auction.AuctionApiFactory.create(auctionModule, this.auctionApiDefinitionProvider);
            // The auction resource also takes keyValueStoreProvider. It is held in a local so the
            // journey creator below receives this exact provider.
            gg0.f auctionResource = gg0.i.a(auction.AuctionResourceFactory.create(auctionModule, this.auctionApiProvider, this.keyValueStoreProvider));
            this.auctionResourceProvider = auctionResource;
            // The journey creator takes thirteen providers in a fixed argument order, and all of
            // them must already be assigned. The final argument is journeyRepository, which holds
            // the AnalyticsTracker.
            this.journeyCreatorProvider = com.cydaza.rider.presentation.states.injector.JourneyCreatorFactory.create(nordaVanModule, this.quaneVanManagerProvider, this.nordaVanUIResourceProvider, this.stopUseCaseProvider, this.journeyIdGeneratorProvider, this.identityRequirementProvider, this.userRepositoryProvider, this.clockProvider, this.remoteSettingsReaderProvider, this.gPayFacadeProvider, this.adminPanelFlagStoreProvider, auctionResource, this.journeyRepository);
            this.garraNexStreamProvider = new GarraNexStreamSourceProvider(userComponent);
            // The PSD2 chain mirrors the auction one: definition, then API, then resource. It is
            // built from the same Environment2 and ApiClient.
            this.psd2ApiDefinitionProvider = psd2.Psd2ApiDefinitionFactory.create(psd2ApiModule, this.analyticsProvider2, this.apiClientProvider);
            this.psd2ApiProvider = app.di9.Psd2ApiFactory.create(psd2ApiModule, this.psd2ApiDefinitionProvider);
            this.psd2ResourceProvider = gg0.i.a(psd2.Psd2ResourceFactory.create(psd2ApiModule, this.psd2ApiProvider));
            // The confirmation gateway and the confirmation port share the one
            // psd2ResourceProvider, so both see the same provider instance.
            this.confirmationGatewayProvider = psd2.ConfirmationGatewayFactory.create(psd2ConfirmModule, this.psd2ResourceProvider, this.schedulerProvider);
            this.confirmationPortProvider = psd2.ConfirmationPortFactory.create(psd2ConfirmModule, this.psd2ResourceProvider, this.schedulerProvider);
            // The resource helper needs the activity provider set in initializeCoreProviders, and
            // also appBuildResourceProvider.
            this.activityResourceHelperProvider = com.cydaza.rider.presentation.states.injector.ActivityResourceHelperFactory.create(journeyBaseModule, this.activityHolderProvider, this.appBuildResourceProvider);
            MetricsCollectorProvider metricsCollector = new MetricsCollectorProvider(userComponent);
            this.metricsCollectorProvider = metricsCollector;
            // The PSD2 manager must come after the gateway, the port, the resource helper and the
            // metrics collector, all of which it takes as arguments.
            this.psd2ManagerProvider = psd2.Psd2ManagerFactory.create(psd2ConfirmModule, this.confirmationGatewayProvider, this.confirmationPortProvider, this.activityResourceHelperProvider, this.schedulerProvider, metricsCollector);
            this.stateWriterProvider = new StateWriterProvider(userComponent);
        }
    }
}
