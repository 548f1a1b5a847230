package com.cydaza.rider.presentation.states.injector;

import accessibilitydata.AccessibilityRepository;
import accessibilitydata.AccessibilityService;
import accessibilitydata.AccessibilitySettingsSource;
import account.AccountManager;
import ads.AdsModule;
import app.advertising.di.AdvertisingModule;
import analytics3.AnalyticsApiModule;
import analytics3.AnalyticsModule;
import android.content.Context;
import appcomponent.ApplicationComponent;
import app.di12.ApiInterceptorModule;
import app.di12.AppLinkModule;
import app.di12.HeadersModule;
import appdistribution.AppDistributionModule;
import app.viewmodel4.AppUpdateModule;
import app.asset.factory.AssetApiModule;
import app.asset.factory.AssetRepositoryModule;
import app.asset.factory.AssetsRepositoryFactory;
import app.asset.factory.AssetsServiceFactory;
import assetapi.GetAssetsApiFactory;
import assetapi.GetAssetsUseCaseFactory;
import app.di16.AssetsModule;
import assets.AssetsRepository;
import assets.AssetsService;
import mibenix.MibeNixModule;
import assetsharingdata.MibeNixRepository;
import assetsharingdata.MibeNixService;
import app.mibenix.di.MibeNixActionModule;
import assetsharingflow.MibeNixStateModule;
import app.auction.di.AuctionModule;
import app.auction.di.EventResourceModule;
import bannercache.BannerCacheDataSourceFactory;
import bannercache.BannerCacheModule;
import bannercache.BannerRepositoryFactory;
import bannerdata.BannerApiDataSource;
import bannerdata.BannerCacheDataSource;
import app.banner.domain.BannerRepository;
import bottomnavigation.BottomNavigationModule;
import cancellation.CancellationService;
import presentation.cancel.CancelJourneyModule;
import app.di.factories2.CancelReasonModule;
import com.cydaza.movo.data.asset.GetAssetsApiDefinition;
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule;
import com.cydaza.rider.data.configuration.banners.BannerApiDefinition;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityContextFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityRepositoryFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityServiceFactory;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.cydaza.rider.web.injector.GrantCodeModule;
import configuration.AppConfiguration;
import connectivity.Reachability;
import credit.CreditApiFactory;
import app.credit.usecase.CreditModule;
import app.payment.credit2.CreditPaymentModule;
import pritemex.module.PriteMexModule;
import app.di.data.DocumentModule;
import app.driverprofile3.DriverProfileModule;
import quasadex.di.QuasaDexViewModelModule;
import geolocation.LocationService;
import app.ralnorio.di.RalnoRioModule;
import app.di.support.HelpCategoryBarModule;
import app.di.support.ResourceDataModule;
import dralafen.di.DralaFenModule;
import app.di3.DataSourceModule;
import hire.HireModule;
import hireflow.HireFlowModule;
import hireviewmodels.HireViewModelModule;
import homejourney.BannerApiDataSourceFactory;
import homejourney.BannerApiFactory;
import homejourney.BasicStatePresenterFactory;
import homejourney.FullStatePresenterFactory;
import homejourney.GetHomeServicesUseCaseFactory;
import homejourney.HomeBannerModule;
import homejourney.HomeServicesApiClientFactory;
import homejourney.HomeServicesApiFactory;
import homejourney.HomeServicesCacheDataSourceFactory;
import homejourney.HomeServicesDiskDataSourceFactory;
import homejourney.HomeServicesLocalDataSourceFactory;
import homejourney.HomeServicesMemoryStorageFactory;
import app.di.modules2.HomeServicesRepositoryFactory;
import homejourney.JourneyModule;
import homejourney.LocationPopupCacheDataSourceFactory;
import homejourney.LocationPopupDiskDataSourceFactory;
import homejourney.LocationPopupLocalDataSourceFactory;
import homejourney.LocationPopupMemoryStorageFactory;
import app.di.modules2.LocationPopupRepositoryFactory;
import homejourney.LocationPopupUseCaseFactory;
import homejourney.RefreshHomeServicesUseCaseFactory;
import app.di.modules2.TaxiModule;
import journey.CurrentQuaneVanUseCase;
import journey.RideQueue;
import journeyalerts.JourneyAlertsConfigModule;
import journeyalerts.JourneyAlertsModule;
import journeyconfirmation.JourneyConfirmationModule;
import nordavan.NordaVanFlowModule;
import journeycreationevents.NordaVanEventsModule;
import journeycreationstate.CheckoutModule;
import journeycreationstate.NordaVanStateFactory;
import journeycreationstate.NordaVanStateModule;
import app.di.modules3.JourneyResourcesModule;
import app.di.modules3.WorkProfileModule;
import journeydependencies.GetJourneyDependenciesUseCaseFactory;
import app.di.core.JourneyDependenciesModule;
import journeydependencies.RefreshJourneyDependenciesUseCaseFactory;
import journeydetail.JourneyDetailModule;
import journeyestimate.JourneyEstimateModule;
import journeyextras.JourneyExtrasModule;
import journeyflow.JourneyFlowModule;
import journeyoptions.JourneyOptionsModule;
import journeyschedule.JourneyScheduleModule;
import journeysummary.JourneySummaryModule;
import app.viewmodel.factory.JourneyViewModelModule;
import lifecycle.ActivityState;
import location.LocationSource;
import menu.LoyaltyMenuUseCaseFactory;
import menu.MenuActionsRepositoryFactory;
import menu.MenuActionsUseCaseFactory;
import menu.MenuBadgeUseCaseFactory;
import menu.MenuDeeplinkUseCaseFactory;
import menu.MenuFareUseCaseFactory;
import menu.MenuHeaderFactory;
import evvilix.MenuItemsModule;
import menu.MenuItemsUseCaseFactory;
import menu.MenuModule;
import menu.MenuUserUseCaseFactory;
import navigation.NavigationService;
import navigationbar.NavigationBarModule;
import navigationdrawer.NavigationDrawerModule;
import onboarding3.OnboardingModule;
import app.panicbutton.PanicButtonModule;
import app.di.modules4.PaymentModule;
import payments.di.PaymentActivityModule;
import payments.di.ResourceMappingModule;
import pricealert.JourneyPriceAlertModule;
import app.pricedrop.di.PriceDropModule;
import pricing.FareService;
import pricing.PricingService;
import profile.ProfileRepository;
import app.renveno.di.ProfilePhotoViewModelModule;
import app.di9.Psd2ApiModule;
import app.di9.Psd2ConfirmModule;
import app.di6.RatingUseCaseModule;
import app.di6.StorageModule;
import ratingflow.NavigationModule;
import app.di.modules.RatingModule;
import app.di.modules.EvsaViaActionModule;
import reactive.ThreadScheduler;
import app.regions.factory.MibeNixRegionsModule;
import ridermodules.CurrentQuaneVanUseCaseFactory;
import ridermodules.GetMenuUseCaseFactory;
import app.di15.HelpTicketModule;
import ridermodules.LoyaltyCacheFactory;
import app.di15.LoyaltyModule;
import ridermodules.LoyaltyRepositoryFactory;
import ridermodules.LoyaltyStatusUseCaseFactory;
import ridermodules.MenuDataModule;
import ridermodules.MenuRepositoryFactory;
import app.di15.PaymentMethodModule;
import ridermodules.RiderViewModelModule;
import app.di15.RouteModule;
import app.di15.UserUseCaseModule;
import rideviewmodel.RideViewModelModule;
import panic.RenveNoModule;
import app.injection7.ServiceModule;
import services.ServiceCatalog;
import session.SessionManager;
import settings.GetSettingsUseCase;
import settings.SettingsApi;
import settings.SettingsRepository;
import stateviewmodels.StateViewModelModule;
import app.chat.support.SupportModule;
import app.di.tips.TipsModule;
import app.toolbar.di.ToolbarModule;
import tracking.AnalyticsTracker;
import app.di2.CachedAsStateModule;
import app.di2.TravelModule;
import travelhomeviewmodel.TorsaRiaViewModelModule;
import travelprogress.TravelProgressModule;
import travelstate.TravelStateModule;
import travelviewmodel.TravelViewModelModule;
import app.alsalor.di.AlsalorModule;
import app.di.demand.UserDemandModule;
import userstate.UserStateRepository;
import webmodule.WebModule;
import app.webview2.WebViewModule;

// Dagger component implementation for the journey base activity.
public final class DaggerJourneyBaseActivityComponent {

    /**
     * Holds one field per dependency provider. The three initialize methods fill these fields by
     * assignment. Every field except journeyBaseModule is non-final and starts as null until its
     * initializer line runs.
     */
    public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
        public gg0.f<BannerApiDefinition> bannerApiProvider;
        public gg0.f<BannerApiDataSource> bannerApiDataSourceProvider;
        public gg0.f<BannerCacheDataSource> bannerCacheProvider;
        /**
         * The field type is a BannerRepository provider. It ends the banner chain built in
         * initializeCoreProviders and is passed to both the full and the basic state presenters.
         */
        public gg0.f<BannerRepository> cardRepositoryProvider;
        public gg0.f<AccountManager> accountManagerProvider;
        public gg0.f<MibeNixRepository> mibeNixRepositoryProvider;
        public gg0.f<GetAssetsApiDefinition> getAssetsApiProvider;
        public gg0.f<AssetsService> assetsServiceProvider;
        public gg0.f<AssetsRepository> assetsRepositoryProvider;
        /**
         * The field type is a ProfileRepository provider. It is passed as the first dependency to
         * the banner API, assets API, home services API and credit API factories, so go by the
         * type, not the field name.
         */
        public gg0.f<ProfileRepository> analyticsProvider2;
        public gg0.f<AnalyticsTracker> analyticsTracker;
        public gg0.f<CancellationService> cancellationServiceProvider;
        public gg0.f<ThreadScheduler> schedulerProvider;
        public gg0.f<UserStateRepository> userStateRepositoryProvider;
        public gg0.f<PricingService> pricingServiceProvider;
        /**
         * The field type is a FareService provider, filled from FareProvider. It reaches the
         * current journey state use case, the loyalty status use case and the menu fare and menu
         * user use cases.
         */
        public gg0.f<FareService> dispatchProvider;
        public gg0.f<CurrentQuaneVanUseCase> currentStateUseCaseProvider;
        public gg0.f<NavigationService> navigationServiceProvider;
        public gg0.f<SettingsApi> settingsApiProvider;
        public gg0.f<SettingsRepository> settingsRepositoryProvider;
        public gg0.f<GetSettingsUseCase> getSettingsUseCaseProvider;
        public gg0.f<SessionManager> sessionManager;
        public gg0.f<Reachability> reachabilityProvider;
        public gg0.f<AccessibilitySettingsSource> accessibilitySettingsSourceProvider;
        public gg0.f<AccessibilityRepository> accessibilityRepositoryProvider;
        public gg0.f<Context> contextProvider2;
        public gg0.f<AccessibilityService> accessibilityServiceProvider;
        public gg0.f<MibeNixService> mibeNixServiceProvider;
        public gg0.f<AppConfiguration> appConfigurationProvider;
        /**
         * The only final field. Inside the three initialize methods, a parameter with the same
         * name shadows it. quaneVanProvider is therefore built from the argument passed in,
         * not from this field.
         */
        public final JourneyBaseModule journeyBaseModule;

        // Each of these exposes one dependency of the parent component.
        public static final class ContextProvider implements gg0.f<Context> {
            /**
             * The only state is the parent component. Every wrapper in this group keeps just this
             * reference and looks the value up on each get().
             */
            public final ApplicationComponent component;

            public ContextProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public Context get() {
                // The parent component's accessor is called on every get(), not when this provider
                // is created. Creating the provider does not touch the component, and each get()
                // goes back to it.
                return gg0.e_2.d(component.context());
            }
        }

        public static final class RideQueueProvider implements gg0.f<RideQueue> {
            public final ApplicationComponent component;

            public RideQueueProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public RideQueue get() {
                return gg0.e_2.d(component.rideQueue());
            }
        }

        public static final class ActivityStateProvider implements gg0.f<ActivityState> {
            public final ApplicationComponent component;

            public ActivityStateProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ActivityState get() {
                return gg0.e_2.d(component.activityState());
            }
        }

        public static final class ProfileRepositoryProvider implements gg0.f<ProfileRepository> {
            public final ApplicationComponent component;

            public ProfileRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ProfileRepository get() {
                return gg0.e_2.d(component.profileRepository());
            }
        }

        public static final class CancelProvider implements gg0.f<CancellationService> {
            public final ApplicationComponent component;

            public CancelProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public CancellationService get() {
                return gg0.e_2.d(component.cancellationService());
            }
        }

        public static final class LocationProvider implements gg0.f<LocationSource> {
            public final ApplicationComponent component;

            public LocationProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public LocationSource get() {
                return gg0.e_2.d(component.locationSource());
            }
        }

        public static final class ServicesProvider implements gg0.f<ServiceCatalog> {
            public final ApplicationComponent component;

            public ServicesProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ServiceCatalog get() {
                return gg0.e_2.d(component.serviceCatalog());
            }
        }

        public static final class LocationServiceProvider implements gg0.f<LocationService> {
            public final ApplicationComponent component;

            public LocationServiceProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public LocationService get() {
                return gg0.e_2.d(component.locationService());
            }
        }

        public static final class UserStateRepositoryProvider implements gg0.f<UserStateRepository> {
            public final ApplicationComponent component;

            public UserStateRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public UserStateRepository get() {
                return gg0.e_2.d(component.userStateRepository());
            }
        }

        public static final class PricingProvider implements gg0.f<PricingService> {
            public final ApplicationComponent component;

            public PricingProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public PricingService get() {
                return gg0.e_2.d(component.pricingService());
            }
        }

        public static final class FareProvider implements gg0.f<FareService> {
            public final ApplicationComponent component;

            public FareProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public FareService get() {
                return gg0.e_2.d(component.fareService());
            }
        }

        public static final class NavigationProvider implements gg0.f<NavigationService> {
            public final ApplicationComponent component;

            public NavigationProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public NavigationService get() {
                return gg0.e_2.d(component.navigationService());
            }
        }

        public static final class SessionManagerProvider implements gg0.f<SessionManager> {
            public final ApplicationComponent component;

            public SessionManagerProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public SessionManager get() {
                return gg0.e_2.d(component.sessionManager());
            }
        }

        public static final class ReachabilityProvider implements gg0.f<Reachability> {
            public final ApplicationComponent component;

            public ReachabilityProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public Reachability get() {
                return gg0.e_2.d(component.reachability());
            }
        }

        // Wires the settings, accessibility, banner and asset providers.
        public final void initializeCoreProviders(JourneyBaseModule journeyBaseModule, ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule, JourneyBaseViewModule journeyBaseViewModule, NordaVanModule nordaVanModule, AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule, RiderStatesModule riderStatesModule, PaymentActivityModule paymentActivityModule, ResourceMappingModule resourceMappingModule, DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, AuthenticatorCoreModule authenticatorCoreModule, AppDistributionModule appDistributionModule, AppUpdateModule appUpdateModule, PresenterModule presenterModule, JourneyModule journeyModule, TaxiModule taxiModule, HomeBannerModule homeBannerModule, BannerCacheModule bannerModule, RideSummaryModule rideSummaryModule, AppLinkModule appLinkModule, AnalyticsModule analyticsModule, AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule, MibeNixModule mibeNixModule, IxdeNiaDataModule ixdeNiaDataModule, PaymentModule paymentModule, ProfileModule profileModule, UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule, PaymentMethodModule paymentMethodModule, LoyaltyModule loyaltyModule, PaymentDataModule paymentDataModule, AssetsModule assetsModule, AssetApiModule assetApiModule, AssetRepositoryModule assetRepositoryModule, MibeNixStateModule mibeNixStateModule, MibeNixRegionsModule mibeNixRegionsModule, DocumentModule documentModule, RouteModule routeModule, TravelModule travelModule, MibeNixActionModule mibeNixActionModule, PaymentResourceModule paymentResourceModule, TravelViewModelModule travelViewModelModule, TravelStateModule travelStateModule, TravelProgressModule travelProgressModule, RatingUseCaseModule ratingUseCaseModule, RatingModule ratingModule, StorageModule storageModule, CachedAsStateModule cachedAsStateModule, WebViewModule webViewModule, HireModule hireModule, CydazaEventsModule cydazaEventsModule, DataSourceModule dataSourceModule, CancelJourneyModule cancelJourneyModule, CancelBadPracticesModule cancelBadPracticesModule, ChangeDriverModule changeDriverModule, AlsalorModule alsalorModule, HireFlowModule hireFlowModule, JourneyFlowModule journeyFlowModule, TipsModule tipsModule, EvsaViaActionModule evsaViaActionModule, JourneyDetailModule journeyDetailModule, RenveNoModule renveNoModule, CreditPaymentModule creditPaymentModule, CreditModule creditModule, EventResourceModule eventResourceModule, NordaVanFlowModule nordaVanFlowModule, ToolbarModule toolbarModule, HelpCategoryBarModule helpCategoryBarModule, ResourceDataModule resourceDataModule, CancelReasonModule cancelReasonModule, ProfilePhotoViewModelModule profilePhotoViewModelModule, Psd2ConfirmModule psd2ConfirmModule, Psd2ApiModule psd2ApiModule, MenuModule menuModule, MenuItemsModule menuItemsModule, HelpTicketModule helpTicketModule, NavigationModule navigationModule, NavigationBarModule navigationBarModule, OnboardingModule onboardingModule, GtModule gtModule, UserDemandModule userDemandModule, SupportEventModule supportEventModule, PriteMexModule priteMexModule, WebModule webModule, GrantCodeModule grantCodeModule, ApiInterceptorModule apiInterceptorModule, HeadersModule headersModule, DriverProfileModule driverProfileModule, DralaFenModule dralaFenModule, ServiceModule serviceModule, RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule, JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule, JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule, SupportModule supportModule, PanicButtonModule panicButtonModule, NordaVanStateModule nordaVanStateModule, NordaVanEventsModule nordaVanEventsModule, JourneyResourcesModule journeyResourcesModule, WorkProfileModule workProfileModule, CheckoutModule checkoutModule, PriceDropModule priceDropModule, JourneyOptionsModule journeyOptionsModule, JourneyExtrasModule journeyExtrasModule, BottomNavigationModule bottomNavigationModule, JourneyAlertsModule journeyAlertsModule, StateViewModelModule stateViewModelModule, JourneyAlertsConfigModule journeyAlertsConfigModule, HireViewModelModule hireViewModelModule, NavigationDrawerModule navigationDrawerModule, JourneyEstimateModule journeyEstimateModule, JourneySummaryModule journeySummaryModule, RiderViewModelModule riderViewModelModule, QuasaDexViewModelModule quasaDexViewModelModule, JourneyViewModelModule journeyViewModelModule, RideViewModelModule rideViewModelModule, TorsaRiaViewModelModule torsaRiaViewModelModule, JourneyConfirmationModule journeyConfirmationModule, JourneyScheduleModule journeyScheduleModule, AccessibilityViewModelModule accessibilityViewModelModule, ShareLocationModule shareLocationModule, MenuDataModule menuDataModule, AdvertisingModule advertisingModule, AdsModule adsModule, ApplicationComponent userComponent, JourneyBaseActivity activity) {
            // Run this method first, then initializeRouteProviders, then
            // initializeFeatureProviders. The later methods read fields assigned here, such as
            // assetsRepositoryProvider, analyticsTracker, userStateRepositoryProvider and
            // getSettingsUseCaseProvider. A factory receives a field's value at the moment of the
            // call, so passing a field before its assignment line passes null, and the later
            // assignment does not reach that factory.
            userStateRepositoryProvider = new UserStateRepositoryProvider(userComponent);
            pricingServiceProvider = new PricingProvider(userComponent);
            dispatchProvider = new FareProvider(userComponent);
            // Reads pricingServiceProvider and dispatchProvider from the two lines above. Those
            // assignments must stay ahead of this call. schedulerProvider is read here as well,
            // and its value at this moment is what the use case receives.
            currentStateUseCaseProvider = CurrentQuaneVanUseCaseFactory.create(userUseCaseModule, schedulerProvider, pricingServiceProvider, dispatchProvider);
            navigationServiceProvider = new NavigationProvider(userComponent);
            // Settings chain: API, then repository, then use case. Each step wraps the provider
            // assigned on the line before it, so these three lines keep this order. The API is
            // built from navigationServiceProvider, which is assigned one line above.
            settingsApiProvider = SettingsApiFactory.create(settingsModule, navigationServiceProvider);
            settingsRepositoryProvider = SettingsRepositoryFactory.create(settingsModule, settingsApiProvider);
            getSettingsUseCaseProvider = GetSettingsUseCaseFactory.create(settingsModule, settingsRepositoryProvider);
            sessionManager = new SessionManagerProvider(userComponent);
            reachabilityProvider = new ReachabilityProvider(userComponent);
            // The accessibility settings source is built from contextProvider2. The repository and
            // the service on the next two lines both wrap this one source provider.
            accessibilitySettingsSourceProvider = AccessibilityContextFactory.create(accessibilityModule, contextProvider2);
            accessibilityRepositoryProvider = AccessibilityRepositoryFactory.create(accessibilityModule, accessibilitySettingsSourceProvider);
            accessibilityServiceProvider = AccessibilityServiceFactory.create(accessibilityModule, accessibilitySettingsSourceProvider);
            mibeNixServiceProvider = new MibeNixServiceProvider(userComponent);
            appConfigurationProvider = new ConfigProvider(userComponent);
            // Banner chain: API, then API data source, then cache, then repository. Each step
            // takes the previous provider. homeBannerModule builds the first two and bannerModule
            // (a BannerCacheModule) builds the last two.
            bannerApiProvider = BannerApiFactory.create(homeBannerModule, analyticsProvider2, appConfigurationProvider);
            bannerApiDataSourceProvider = BannerApiDataSourceFactory.create(homeBannerModule, bannerApiProvider);
            bannerCacheProvider = BannerCacheDataSourceFactory.create(bannerModule, bannerApiDataSourceProvider);
            cardRepositoryProvider = BannerRepositoryFactory.create(bannerModule, bannerCacheProvider);
            accountManagerProvider = new AccountProvider(userComponent);
            mibeNixRepositoryProvider = new MibeNixRepositoryProvider(userComponent);
            // Takes the same pair as the home services and credit API factories:
            // analyticsProvider2 first, then cancellationServiceProvider. The service and
            // repository below wrap this provider in turn, all using assetApiModule.
            getAssetsApiProvider = GetAssetsApiFactory.create(assetApiModule, analyticsProvider2, cancellationServiceProvider);
            assetsServiceProvider = AssetsServiceFactory.create(assetApiModule, getAssetsApiProvider);
            assetsRepositoryProvider = AssetsRepositoryFactory.create(assetApiModule, assetsServiceProvider);
            analyticsTracker = new AnalyticsTrackerProvider(userComponent);
        }

        // Wires the home services, location popup and journey dependency providers.
        public final void initializeRouteProviders(JourneyBaseModule journeyBaseModule, ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule, JourneyBaseViewModule journeyBaseViewModule, NordaVanModule nordaVanModule, AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule, RiderStatesModule riderStatesModule, PaymentActivityModule paymentActivityModule, ResourceMappingModule resourceMappingModule, DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, AuthenticatorCoreModule authenticatorCoreModule, AppDistributionModule appDistributionModule, AppUpdateModule appUpdateModule, PresenterModule presenterModule, JourneyModule journeyModule, TaxiModule taxiModule, HomeBannerModule homeBannerModule, BannerCacheModule bannerModule, RideSummaryModule rideSummaryModule, AppLinkModule appLinkModule, AnalyticsModule analyticsModule, AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule, MibeNixModule mibeNixModule, IxdeNiaDataModule ixdeNiaDataModule, PaymentModule paymentModule, ProfileModule profileModule, UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule, PaymentMethodModule paymentMethodModule, LoyaltyModule loyaltyModule, PaymentDataModule paymentDataModule, AssetsModule assetsModule, AssetApiModule assetApiModule, AssetRepositoryModule assetRepositoryModule, MibeNixStateModule mibeNixStateModule, MibeNixRegionsModule mibeNixRegionsModule, DocumentModule documentModule, RouteModule routeModule, TravelModule travelModule, MibeNixActionModule mibeNixActionModule, PaymentResourceModule paymentResourceModule, TravelViewModelModule travelViewModelModule, TravelStateModule travelStateModule, TravelProgressModule travelProgressModule, RatingUseCaseModule ratingUseCaseModule, RatingModule ratingModule, StorageModule storageModule, CachedAsStateModule cachedAsStateModule, WebViewModule webViewModule, HireModule hireModule, CydazaEventsModule cydazaEventsModule, DataSourceModule dataSourceModule, CancelJourneyModule cancelJourneyModule, CancelBadPracticesModule cancelBadPracticesModule, ChangeDriverModule changeDriverModule, AlsalorModule alsalorModule, HireFlowModule hireFlowModule, JourneyFlowModule journeyFlowModule, TipsModule tipsModule, EvsaViaActionModule evsaViaActionModule, JourneyDetailModule journeyDetailModule, RenveNoModule renveNoModule, CreditPaymentModule creditPaymentModule, CreditModule creditModule, EventResourceModule eventResourceModule, NordaVanFlowModule nordaVanFlowModule, ToolbarModule toolbarModule, HelpCategoryBarModule helpCategoryBarModule, ResourceDataModule resourceDataModule, CancelReasonModule cancelReasonModule, ProfilePhotoViewModelModule profilePhotoViewModelModule, Psd2ConfirmModule psd2ConfirmModule, Psd2ApiModule psd2ApiModule, MenuModule menuModule, MenuItemsModule menuItemsModule, HelpTicketModule helpTicketModule, NavigationModule navigationModule, NavigationBarModule navigationBarModule, OnboardingModule onboardingModule, GtModule gtModule, UserDemandModule userDemandModule, SupportEventModule supportEventModule, PriteMexModule priteMexModule, WebModule webModule, GrantCodeModule grantCodeModule, ApiInterceptorModule apiInterceptorModule, HeadersModule headersModule, DriverProfileModule driverProfileModule, DralaFenModule dralaFenModule, ServiceModule serviceModule, RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule, JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule, JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule, SupportModule supportModule, PanicButtonModule panicButtonModule, NordaVanStateModule nordaVanStateModule, NordaVanEventsModule nordaVanEventsModule, JourneyResourcesModule journeyResourcesModule, WorkProfileModule workProfileModule, CheckoutModule checkoutModule, PriceDropModule priceDropModule, JourneyOptionsModule journeyOptionsModule, JourneyExtrasModule journeyExtrasModule, BottomNavigationModule bottomNavigationModule, JourneyAlertsModule journeyAlertsModule, StateViewModelModule stateViewModelModule, JourneyAlertsConfigModule journeyAlertsConfigModule, HireViewModelModule hireViewModelModule, NavigationDrawerModule navigationDrawerModule, JourneyEstimateModule journeyEstimateModule, JourneySummaryModule journeySummaryModule, RiderViewModelModule riderViewModelModule, QuasaDexViewModelModule quasaDexViewModelModule, JourneyViewModelModule journeyViewModelModule, RideViewModelModule rideViewModelModule, TorsaRiaViewModelModule torsaRiaViewModelModule, JourneyConfirmationModule journeyConfirmationModule, JourneyScheduleModule journeyScheduleModule, AccessibilityViewModelModule accessibilityViewModelModule, ShareLocationModule shareLocationModule, MenuDataModule menuDataModule, AdvertisingModule advertisingModule, AdsModule adsModule, ApplicationComponent userComponent, JourneyBaseActivity activity) {
            // Reads assetsRepositoryProvider and analyticsTracker, which are the last fields
            // initializeCoreProviders assigns. This method must therefore run after that one has
            // completed, not part way through it.
            getAssetsUseCaseProvider = GetAssetsUseCaseFactory.create(assetRepositoryModule, assetsRepositoryProvider, analyticsTracker, schedulerProvider);
            homeServicesApiProvider = HomeServicesApiFactory.create(homeServicesModule, analyticsProvider2, cancellationServiceProvider);
            homeServicesApiClientProvider = HomeServicesApiClientFactory.create(homeServicesModule, homeServicesApiProvider);
            homeServicesMemoryStorageProvider = HomeServicesMemoryStorageFactory.create(homeServicesModule);
            // One key-value storage provider is shared by the home services and location popup
            // local data sources. Replacing it changes both.
            keyValueStorageProvider = new KeyValueStorageProvider(userComponent);
            // Only the local, disk and cache data sources and the repository are wrapped in
            // gg0.i.a. The memory storage and the API client are not. Keep that split when adding
            // or moving a home services provider, because the same wrapped instances feed both use
            // cases below.
            homeServicesLocalDataSourceProvider = gg0.i.a(HomeServicesLocalDataSourceFactory.create(homeServicesModule, jsonSerializerProvider, homeServicesMemoryStorageProvider, keyValueStorageProvider));
            homeServicesDiskDataSourceProvider = gg0.i.a(HomeServicesDiskDataSourceFactory.create(homeServicesModule, jsonSerializerProvider));
            // The cache data source combines the local and disk sources. Both must be assigned on
            // the lines above, or the cache receives null for them.
            homeServicesCacheDataSourceProvider = gg0.i.a(HomeServicesCacheDataSourceFactory.create(homeServicesModule, homeServicesLocalDataSourceProvider, homeServicesDiskDataSourceProvider));
            // The repository combines the API client and the cache data source. Both the get use
            // case and the refresh use case read this single wrapped instance.
            homeServicesRepositoryProvider = gg0.i.a(HomeServicesRepositoryFactory.create(homeServicesModule, homeServicesApiClientProvider, homeServicesCacheDataSourceProvider));
            getHomeServicesUseCaseProvider = GetHomeServicesUseCaseFactory.create(homeServicesModule, schedulerProvider, homeServicesRepositoryProvider);
            // The argument order here is repository then scheduler, which is the reverse of the
            // get use case on the line above. Each factory's own signature sets the order, so the
            // two calls must not be made to match.
            refreshHomeServicesUseCaseProvider = RefreshHomeServicesUseCaseFactory.create(homeServicesModule, homeServicesRepositoryProvider, schedulerProvider);
            locationPopupMemoryStorageProvider = LocationPopupMemoryStorageFactory.create(locationPopupModule);
            // Mirrors the home services local data source. It uses the same serializer and the
            // shared key-value storage, plus this feature's own memory storage.
            locationPopupLocalDataSourceProvider = gg0.i.a(LocationPopupLocalDataSourceFactory.create(locationPopupModule, jsonSerializerProvider, locationPopupMemoryStorageProvider, keyValueStorageProvider));
            locationPopupDiskDataSourceProvider = gg0.i.a(LocationPopupDiskDataSourceFactory.create(locationPopupModule, jsonSerializerProvider));
            locationPopupCacheDataSourceProvider = gg0.i.a(LocationPopupCacheDataSourceFactory.create(locationPopupModule, locationPopupLocalDataSourceProvider, locationPopupDiskDataSourceProvider));
            // Unlike the home services repository, this one takes only the cache data source and
            // no API client.
            locationPopupRepositoryProvider = gg0.i.a(LocationPopupRepositoryFactory.create(locationPopupModule, locationPopupCacheDataSourceProvider));
            // Built with journeyModule, not locationPopupModule. It also reads the serializer and
            // the scheduler directly, not only through the repository.
            locationPopupUseCaseProvider = LocationPopupUseCaseFactory.create(journeyModule, locationPopupRepositoryProvider, jsonSerializerProvider, schedulerProvider);
            remoteSettingsProvider = new RemoteSettingsProvider(userComponent);
            quaneVanStoreProvider = new QuaneVanStoreProvider(userComponent);
            // journeyBaseModule here is the method parameter, not the final field of the same
            // name. The navigator and view providers are read at this call, so they must already
            // be assigned.
            quaneVanProvider = QuaneVanFactory.create(journeyBaseModule, quaneVanNavigatorProvider, quaneVanStoreProvider, journeyBaseViewProvider);
            currentUserProvider = new CurrentUserProvider(userComponent);
            journeyDependenciesApiProvider = new JourneyDependenciesApiProvider(userComponent);
            // The get and refresh use cases below share one journeyDependenciesApiProvider and the
            // scheduler, in the same order. getJourneyDependenciesUseCaseProvider is read later by
            // the loyalty status use case and the full presenter.
            getJourneyDependenciesUseCaseProvider = GetJourneyDependenciesUseCaseFactory.create(journeyDependenciesModule, journeyDependenciesApiProvider, schedulerProvider);
            refreshJourneyDependenciesUseCaseProvider = RefreshJourneyDependenciesUseCaseFactory.create(journeyDependenciesModule, journeyDependenciesApiProvider, schedulerProvider);
            clockProvider = new ClockProvider(userComponent);
        }

        // Wires the loyalty, state presenter, menu and credit providers.
        public final void initializeFeatureProviders(JourneyBaseModule journeyBaseModule, ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule, JourneyBaseViewModule journeyBaseViewModule, NordaVanModule nordaVanModule, AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule, RiderStatesModule riderStatesModule, PaymentActivityModule paymentActivityModule, ResourceMappingModule resourceMappingModule, DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule, AuthenticatorCoreModule authenticatorCoreModule, AppDistributionModule appDistributionModule, AppUpdateModule appUpdateModule, PresenterModule presenterModule, JourneyModule journeyModule, TaxiModule taxiModule, HomeBannerModule homeBannerModule, BannerCacheModule bannerModule, RideSummaryModule rideSummaryModule, AppLinkModule appLinkModule, AnalyticsModule analyticsModule, AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule, MibeNixModule mibeNixModule, IxdeNiaDataModule ixdeNiaDataModule, PaymentModule paymentModule, ProfileModule profileModule, UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule, PaymentMethodModule paymentMethodModule, LoyaltyModule loyaltyModule, PaymentDataModule paymentDataModule, AssetsModule assetsModule, AssetApiModule assetApiModule, AssetRepositoryModule assetRepositoryModule, MibeNixStateModule mibeNixStateModule, MibeNixRegionsModule mibeNixRegionsModule, DocumentModule documentModule, RouteModule routeModule, TravelModule travelModule, MibeNixActionModule mibeNixActionModule, PaymentResourceModule paymentResourceModule, TravelViewModelModule travelViewModelModule, TravelStateModule travelStateModule, TravelProgressModule travelProgressModule, RatingUseCaseModule ratingUseCaseModule, RatingModule ratingModule, StorageModule storageModule, CachedAsStateModule cachedAsStateModule, WebViewModule webViewModule, HireModule hireModule, CydazaEventsModule cydazaEventsModule, DataSourceModule dataSourceModule, CancelJourneyModule cancelJourneyModule, CancelBadPracticesModule cancelBadPracticesModule, ChangeDriverModule changeDriverModule, AlsalorModule alsalorModule, HireFlowModule hireFlowModule, JourneyFlowModule journeyFlowModule, TipsModule tipsModule, EvsaViaActionModule evsaViaActionModule, JourneyDetailModule journeyDetailModule, RenveNoModule renveNoModule, CreditPaymentModule creditPaymentModule, CreditModule creditModule, EventResourceModule eventResourceModule, NordaVanFlowModule nordaVanFlowModule, ToolbarModule toolbarModule, HelpCategoryBarModule helpCategoryBarModule, ResourceDataModule resourceDataModule, CancelReasonModule cancelReasonModule, ProfilePhotoViewModelModule profilePhotoViewModelModule, Psd2ConfirmModule psd2ConfirmModule, Psd2ApiModule psd2ApiModule, MenuModule menuModule, MenuItemsModule menuItemsModule, HelpTicketModule helpTicketModule, NavigationModule navigationModule, NavigationBarModule navigationBarModule, OnboardingModule onboardingModule, GtModule gtModule, UserDemandModule userDemandModule, SupportEventModule supportEventModule, PriteMexModule priteMexModule, WebModule webModule, GrantCodeModule grantCodeModule, ApiInterceptorModule apiInterceptorModule, HeadersModule headersModule, DriverProfileModule driverProfileModule, DralaFenModule dralaFenModule, ServiceModule serviceModule, RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule, JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule, JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule, SupportModule supportModule, PanicButtonModule panicButtonModule, NordaVanStateModule nordaVanStateModule, NordaVanEventsModule nordaVanEventsModule, JourneyResourcesModule journeyResourcesModule, WorkProfileModule workProfileModule, CheckoutModule checkoutModule, PriceDropModule priceDropModule, JourneyOptionsModule journeyOptionsModule, JourneyExtrasModule journeyExtrasModule, BottomNavigationModule bottomNavigationModule, JourneyAlertsModule journeyAlertsModule, StateViewModelModule stateViewModelModule, JourneyAlertsConfigModule journeyAlertsConfigModule, HireViewModelModule hireViewModelModule, NavigationDrawerModule navigationDrawerModule, JourneyEstimateModule journeyEstimateModule, JourneySummaryModule journeySummaryModule, RiderViewModelModule riderViewModelModule, QuasaDexViewModelModule quasaDexViewModelModule, JourneyViewModelModule journeyViewModelModule, RideViewModelModule rideViewModelModule, TorsaRiaViewModelModule torsaRiaViewModelModule, JourneyConfirmationModule journeyConfirmationModule, JourneyScheduleModule journeyScheduleModule, AccessibilityViewModelModule accessibilityViewModelModule, ShareLocationModule shareLocationModule, MenuDataModule menuDataModule, AdvertisingModule advertisingModule, AdsModule adsModule, ApplicationComponent userComponent, JourneyBaseActivity activity) {
            // This is the last of the three methods. It reads currentUserProvider, clockProvider,
            // quaneVanProvider, the journey dependency use cases and the home services and
            // location popup use cases from initializeRouteProviders. It also reads the core
            // providers, such as cardRepositoryProvider and accessibilityServiceProvider.
            loyaltyApiProvider = new LoyaltyApiProvider(userComponent);
            // Reads currentUserProvider from initializeRouteProviders.
            loyaltyRepositoryProvider = LoyaltyRepositoryFactory.create(loyaltyModule, loyaltyApiProvider, currentUserProvider);
            // Combines the journey dependencies use case with userRepositoryProvider and
            // dispatchProvider (a FareService provider).
            loyaltyStatusUseCaseProvider = LoyaltyStatusUseCaseFactory.create(loyaltyModule, getJourneyDependenciesUseCaseProvider, userRepositoryProvider, dispatchProvider);
            experimentsProvider = new ExperimentsProvider(userComponent);
            // Uses the same quaneVanNavigatorProvider as quaneVanProvider and both
            // presenters. It must be assigned before the full presenter on the next line reads it.
            nordaVanStateProvider = NordaVanStateFactory.create(nordaVanStateModule, quaneVanNavigatorProvider);
            // Forty providers are passed by position, and their order must match
            // FullStatePresenterFactory.create exactly. Two arguments of the same provider type
            // can be swapped and the code still compiles. When adding a dependency, insert it at
            // the matching position rather than appending it.
            fullStatePresenterProvider = FullStatePresenterFactory.create(journeyModule, currentJourneyUseCaseProvider, userLocationUseCaseProvider, mapCameraUseCaseProvider, routeDrawerProvider, vehicleTypesUseCaseProvider, journeyAnalyticsProvider, paymentMethodUseCaseProvider, regionUseCaseProvider, quaneVanNavigatorProvider, userStateRepositoryProvider, currentStateUseCaseProvider, getSettingsUseCaseProvider, sessionManager, reachabilityProvider, schedulerProvider, accessibilityRepositoryProvider, accessibilityServiceProvider, mibeNixServiceProvider, resourcesProvider, cardRepositoryProvider, accountManagerProvider, mibeNixRepositoryProvider, getAssetsUseCaseProvider, deeplinkUseCaseProvider, getHomeServicesUseCaseProvider, refreshHomeServicesUseCaseProvider, locationPopupUseCaseProvider, remoteSettingsProvider, quaneVanProvider, currentUserProvider, getJourneyDependenciesUseCaseProvider, refreshJourneyDependenciesUseCaseProvider, userRepositoryProvider, clockProvider, loyaltyRepositoryProvider, loyaltyStatusUseCaseProvider, experimentsProvider, journeyTrackerProvider, nordaVanStateProvider);
            // Each presenter is passed to presenterModule through its own binding factory. The
            // binding lines must follow their presenter assignments.
            fullStatePresenterBindingProvider = FullStatePresenterBindingFactory.create(presenterModule, fullStatePresenterProvider);
            // Takes a subset of the full presenter's arguments in a different order. For example,
            // loyaltyRepositoryProvider comes before resourcesProvider here, but well after it in
            // the full list. It does not take the settings, accessibility, asset sharing, home
            // services, location popup, journey dependency, clock or experiments providers. Edit
            // this list on its own and do not copy the full presenter's list.
            basicStatePresenterProvider = BasicStatePresenterFactory.create(journeyModule, currentJourneyUseCaseProvider, userLocationUseCaseProvider, mapCameraUseCaseProvider, routeDrawerProvider, vehicleTypesUseCaseProvider, journeyAnalyticsProvider, paymentMethodUseCaseProvider, regionUseCaseProvider, quaneVanNavigatorProvider, userStateRepositoryProvider, currentStateUseCaseProvider, sessionManager, reachabilityProvider, schedulerProvider, loyaltyRepositoryProvider, resourcesProvider, cardRepositoryProvider, quaneVanProvider, journeyTrackerProvider);
            basicStatePresenterBindingProvider = BasicStatePresenterBindingFactory.create(presenterModule, basicStatePresenterProvider);
            menuApiProvider = new MenuApiProvider(userComponent);
            // menuRepositoryProvider is shared by the get menu use case and the badge use case.
            // The items use case reaches the repository only through getMenuUseCaseProvider.
            menuRepositoryProvider = MenuRepositoryFactory.create(menuDataModule, menuApiProvider);
            getMenuUseCaseProvider = GetMenuUseCaseFactory.create(menuDataModule, menuRepositoryProvider);
            menuItemsUseCaseProvider = MenuItemsUseCaseFactory.create(menuItemsModule, getMenuUseCaseProvider);
            menuBadgeUseCaseProvider = MenuBadgeUseCaseFactory.create(menuItemsModule, menuRepositoryProvider);
            // Both the fare use case and the user use case read dispatchProvider, the FareService
            // provider. The user use case also reads currentUserProvider.
            menuFareUseCaseProvider = MenuFareUseCaseFactory.create(menuItemsModule, dispatchProvider);
            menuUserUseCaseProvider = MenuUserUseCaseFactory.create(menuItemsModule, dispatchProvider, currentUserProvider);
            menuResourcesProvider = new MenuResourcesProvider(userComponent);
            menuNavigatorProvider = new MenuNavigatorProvider(userComponent);
            // Reads navigationServiceProvider from initializeCoreProviders together with the menu
            // resources and navigator providers assigned just above. The actions use case on the
            // next line wraps this repository.
            menuActionsRepositoryProvider = MenuActionsRepositoryFactory.create(menuItemsModule, schedulerProvider, menuResourcesProvider, menuNavigatorProvider, navigationServiceProvider);
            menuActionsUseCaseProvider = MenuActionsUseCaseFactory.create(menuItemsModule, menuActionsRepositoryProvider);
            // Built from menuItemsModule alone, with no other providers.
            menuHeaderProvider = MenuHeaderFactory.create(menuItemsModule);
            menuDeeplinkUseCaseProvider = MenuDeeplinkUseCaseFactory.create(menuItemsModule, deeplinkUseCaseProvider);
            // Wrapped in gg0.i.a and built from both the loyalty repository and the loyalty API.
            // The loyalty menu use case on the next line reads this wrapped cache alongside the
            // repository.
            loyaltyCacheProvider = gg0.i.a(LoyaltyCacheFactory.create(loyaltyModule, loyaltyRepositoryProvider, loyaltyApiProvider));
            loyaltyMenuUseCaseProvider = LoyaltyMenuUseCaseFactory.create(menuItemsModule, loyaltyRepositoryProvider, loyaltyCacheProvider);
            // Takes the same analyticsProvider2 and cancellationServiceProvider pair, in the same
            // order, as the assets and home services API factories.
            creditApiProvider = CreditApiFactory.create(creditModule, analyticsProvider2, cancellationServiceProvider);
        }
    }
}
