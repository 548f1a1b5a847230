package com.cydaza.rider.presentation.states.injector;

import app.accessibility.di.AccessibilityViewModelModule;
import account.UserProfileGateway;
import app.advertising.di.AdvertisingModule;
import app.ads2.AdsModule2;
import analytics3.AnalyticsApiModule;
import analytics3.AnalyticsModule;
import android.content.Context;
import accessibility2.AccessibilityAnnouncer;
import api.ApiClient;
import app.environment.ApiClientBuilder;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.viewmodel4.AppUpdateModule;
import app.mibenix.di.MibeNixActionModule;
import assetactions.MibeNixModule2;
import app.asset.factory.AssetApiModule;
import app.asset.factory.AssetRepositoryModule;
import app.di16.AssetsModule;
import mibenix.MibeNixConfigurationSource;
import app.auction.di.AuctionModule;
import app.auction.di.EventResourceModule;
import banner.BannerModule2;
import booking.JourneyCreationModule5;
import app.cache.ReactiveCache;
import presentation.cancel.CancelJourneyModule;
import app.di.factories2.CancelReasonModule;
import app.di.modules3.CheckoutModule2;
import checkout.NordaVanModule3;
import app.di.modules3.JourneyResourcesModule;
import app.di.modules3.WorkProfileModule;
import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition;
import com.cydaza.movo.domain.regions.AssetGeofence;
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.cydaza.rider.web.injector.GrantCodeModule;
import creation.JourneyCreationModule4;
import creationextras.JourneyCreationModule10;
import creationoptions.JourneyCreationModule8;
import creationsteps.JourneyCreationModule7;
import creationsummary.NordaVanModule9;
import app.credit.usecase.CreditModule;
import app.payment.credit2.CreditPaymentModule;
import app.chat.support.SupportModule;
import deeplink.DeeplinkHandler;
import app.di.demand.UserDemandModule;
import app.di.core.JourneyDependenciesModule;
import app.distribution.AppDistributionModule2;
import app.di.data.DocumentModule;
import pritemex.module.PriteMexModule;
import app.driverprofile3.DriverProfileModule;
import quasadex.di.QuasaDexViewModelModule;
import app.environment2.Environment2;
import extensions.ExtensionsComponent;
import extensions.ExtensionsModule;
import app.features.DevFeatureEnabledCheck;
import feedback.NavigationModule;
import app.di.modules.RatingModule;
import app.di.modules.EvsaViaActionModule;
import app.geofence.GeofenceApi;
import app.geofence.GeofenceRegionsRepository;
import app.ralnorio.di.RalnoRioModule;
import app.di.support.HelpCategoryBarModule;
import app.di.support.ResourceDataModule;
import dralafen.di.DralaFenModule;
import app.di3.DataSourceModule;
import hire.HireModule;
import hiring.HireModule2;
import app.injector2.UserComponent;
import invitations.PromoCodeWriter;
import journey.BannerModule;
import journey.JourneyModule;
import app.di.modules2.TaxiModule;
import nordavan.NordaVanModule2;
import journeyflow.JourneyModule2;
import app.viewmodel.factory.JourneyViewModelModule;
import quanevan.JourneyModule3;
import storage.migration.MigratingKeyValueStore;
import app.cache2.InMemoryCache;
import evvilix.MenuItemsModule;
import menu.MenuModule;
import app.di15.HelpTicketModule;
import app.di15.LoyaltyModule;
import modules.MenuModule2;
import app.di15.PaymentMethodModule;
import app.di15.RouteModule;
import app.di15.UserUseCaseModule;
import navigation.NavigationModule2;
import app.presentation.navigation.Navigator2;
import app.di12.ApiInterceptorModule;
import app.di12.AppLinkModule;
import app.di12.HeadersModule;
import onboarding3.OnboardingModule;
import app.onboarding.OnboardingStore;
import app.panicbutton.PanicButtonModule;
import app.di.modules4.PaymentModule;
import payments.di.PaymentActivityModule;
import payments.di.ResourceMappingModule;
import pricealert.JourneyPriceAlertModule;
import app.pricedrop.di.PriceDropModule;
import app.renveno.di.ProfilePhotoViewModelModule;
import app.di9.Psd2ApiModule;
import app.di9.Psd2ConfirmModule;
import app.di6.RatingUseCaseModule;
import app.di6.StorageModule;
import app.regions.factory.MibeNixRegionsModule;
import request.NordaVanModule6;
import routing.NavigationModule3;
import panic.RenveNoModule;
import britelor.RalroLorResource;
import app.injection7.ServiceModule;
import sharing.AssetSharingModule;
import app.util.TimerFactory;
import app.di.tips.TipsModule;
import app.toolbar.di.ToolbarModule;
import analytics2.AnalyticsTracker;
import app.di2.CachedAsStateModule;
import app.di2.TravelModule;
import travelstate.TravelStateModule;
import travelstatus.TravelStateModule2;
import travelviewmodel.TravelViewModelModule;
import app.alsalor.di.AlsalorModule;
import app.help2.DestinationUrlBuilder;
import app.chatroom.ConfigureUserSessionUseCase;
import app.chatroom.PositionPermissionUseCase;
import app.user3.UserRepository;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;
import webmodule.WebModule;
import app.webview2.WebViewModule;

public final class DaggerJourneyBaseActivityComponent {

  /**
   * This class is built with every module instance, the parent UserComponent and the activity.
   * Only ten of the modules, the parent and the activity are kept as final fields. All other
   * modules reach nothing but the initializer calls and are not reachable from the instance
   * afterwards.
   */
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    public final UserComponent appComponent;

    public final NordaVanModule nordaVanModule;

    public final SettingsModule settingsModule;

    public final AccessibilityModule accessibilityModule;

    /**
     * This final field holds a strong reference to the activity. Any object that keeps this
     * component alive also keeps the activity reachable.
     */
    public final JourneyBaseActivity activity;

    public final RiderStatesModule riderStatesModule;

    public final ActivityServicesModule activityServicesModule;

    public final AuthenticatorCoreModule authenticatorCoreModule;

    public final JourneyBaseModule journeyBaseModule;

    public final MibeNixRegionsModule mibeNixRegionsModule;

    public final ViewModelFactoryModule viewModelFactoryModule;

    public final JourneyBaseModule2 journeyBaseModule2;

    /**
     * The provider fields are neither final nor set by the constructor's own assignments. Each one
     * stays null until something assigns it.
     */
    public gg0.f<DestinationUrlBuilder> provideJourneySummaryDangerRouterProvider;

    public gg0.f<AnalyticsTracker> provideJourneyAnalyticsTrackerProvider;

    public gg0.f<PromoCodeWriter> provideJourneyInviteProvider;

    /**
     * The field name does not decide its type. It holds DevFeatureEnabledCheck, the type
     * ActivityStateProvider returns.
     */
    public gg0.f<DevFeatureEnabledCheck> secureKeyStoreProvider;

    public gg0.f<AppLinkParsersProvider> provideAppLinkParsersProvider;

    public gg0.f<DeeplinkHandler> provideDeeplinkHandlerProvider;

    public gg0.f<AppLinkRouter> provideApplinkRouterProvider;

    /**
     * This cache uses the same key and value types, String to AssetGeofence, as
     * provideGeofenceCacheProvider below. Keep the two in step when changing either.
     */
    public gg0.f<InMemoryCache<String, AssetGeofence>> provideGeofenceCacheInMemoryProvider;

    public gg0.f<ReactiveCache<String, AssetGeofence>> provideGeofenceCacheProvider;

    public gg0.f<Environment2> environmentProvider;

    public gg0.f<ApiClient> apiClientProvider;

    public gg0.f<MibeNixRegionsApiDefinition> provideMibeNixRegionsApiProvider;

    public gg0.f<GeofenceApi> provideGeofenceApiProvider;

    public gg0.f<GeofenceRegionsRepository> geofenceRegionsRepositoryProvider;

    public gg0.f<RalroLorResource> provideRalroLorResourceProvider;

    public gg0.f<MigratingKeyValueStore> usesFaviconProvider;

    public gg0.f<OnboardingStore> ralroLorStoreProvider;

    public gg0.f<ViewStateWriter> proxyViewStateWriter2Provider;

    /**
     * This field has the same type as the activity field, JourneyBaseActivity.
     */
    public gg0.f<JourneyBaseActivity> proxyJourneyBaseActivityProvider;

    public gg0.f<Navigator2> provideNavigatorProvider;

    public gg0.f<Context> getContextProvider;

    public gg0.f<UserProfileGateway> getNavigationCoordinatorProvider;

    public gg0.f<ConfigureUserSessionUseCase> getStringInterpolatorProvider;

    /**
     * The four ViewModelModule parameters and the second TravelViewModelModule and
     * NavigationModule parameters are written with their package. Java allows only one imported
     * type per simple name. Parameter types with neither an import nor a package, such as
     * SosModule or SettingsModule, resolve from this class's own package.
     */
    public JourneyBaseActivityComponentImpl(JourneyBaseModule journeyBaseModuleParam,
        ActivityServicesModule activityServicesModuleParam,
        AccessibilityModule accessibilityModuleParam, JourneyBaseModule2 journeyBaseModule2Param,
        NordaVanModule nordaVanModuleParam, AuctionModule auctionModuleParam,
        SosModule sosModuleParam, SettingsModule settingsModuleParam,
        RiderStatesModule riderStatesModuleParam, PaymentActivityModule paymentActivityModuleParam,
        ResourceMappingModule resourceMappingModuleParam,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModuleParam,
        AuthenticatorCoreModule authenticatorCoreModuleParam,
        AppDistributionModule2 appDistributionModule2Param, AppUpdateModule appUpdateModuleParam,
        PresenterModule presenterModuleParam, JourneyModule journeyModuleParam,
        TaxiModule taxiModuleParam, BannerModule bannerModuleParam,
        BannerModule2 bannerModule2Param, DistanceModule distanceModuleParam,
        AppLinkModule appLinkModuleParam, AnalyticsModule analyticsModuleParam,
        AnalyticsApiModule analyticsApiModuleParam, HomeServicesModule homeServicesModuleParam,
        LocationPopupModule locationPopupModuleParam, AssetSharingModule mibeNixModuleParam,
        IxdeNiaDataModule ixdeNiaDataModuleParam, PaymentModule paymentModuleParam,
        ProfileModule profileModuleParam, UserUseCaseModule userUseCaseModuleParam,
        MobileDataModule mobileDataModuleParam, PaymentMethodModule paymentMethodModuleParam,
        LoyaltyModule loyaltyModuleParam, PaymentDataModule paymentDataModuleParam,
        AssetsModule assetsModuleParam, AssetApiModule assetApiModuleParam,
        AssetRepositoryModule assetRepositoryModuleParam,
        MibeNixModule2 mibeNixModule2Param,
        MibeNixRegionsModule mibeNixRegionsModuleParam, DocumentModule documentModuleParam,
        RouteModule routeModuleParam, TravelModule travelModuleParam,
        MibeNixActionModule mibeNixActionModuleParam,
        PaymentResourceModule paymentResourceModuleParam,
        TravelViewModelModule travelViewModelModuleParam, TravelStateModule travelStateModuleParam,
        TravelStateModule2 travelStateModule2Param, RatingUseCaseModule ratingUseCaseModuleParam,
        RatingModule ratingModuleParam, StorageModule storageModuleParam,
        CachedAsStateModule cachedAsStateModuleParam, WebViewModule webViewModuleParam,
        HireModule hireModuleParam, CydazaEventsModule eventsModuleParam,
        DataSourceModule dataSourceModuleParam, CancelJourneyModule cancelJourneyModuleParam,
        CancelBadPracticesModule cancelBadPracticesModuleParam,
        ChangeDriverModule changeDriverModuleParam, AlsalorModule alsalorModuleParam,
        HireModule2 hireModule2Param, JourneyModule2 journeyModule2Param, TipsModule tipsModuleParam,
        EvsaViaActionModule evsaViaActionModuleParam,
        JourneyModule3 journeyModule3Param, RenveNoModule renveNoModuleParam,
        CreditPaymentModule creditPaymentModuleParam, CreditModule creditModuleParam,
        EventResourceModule eventResourceModuleParam,
        NordaVanModule2 nordaVanModule2Param, ToolbarModule toolbarModuleParam,
        HelpCategoryBarModule helpCategoryBarModuleParam, ResourceDataModule resourceDataModuleParam,
        CancelReasonModule cancelReasonModuleParam,
        ProfilePhotoViewModelModule profilePhotoViewModelModuleParam,
        Psd2ConfirmModule psd2ConfirmModuleParam, Psd2ApiModule psd2ApiModuleParam,
        MenuModule menuModuleParam, MenuItemsModule menuItemsModuleParam,
        HelpTicketModule helpTicketModuleParam, NavigationModule navigationModuleParam,
        NavigationModule2 navigationModule2Param, OnboardingModule onboardingModuleParam,
        GtModule gtModuleParam, UserDemandModule userDemandModuleParam,
        SupportEventModule supportEventModuleParam, PriteMexModule priteMexModuleParam,
        WebModule webModuleParam, GrantCodeModule grantCodeModuleParam,
        ApiInterceptorModule apiInterceptorModuleParam, HeadersModule headersModuleParam,
        DriverProfileModule driverProfileModuleParam, DralaFenModule dralaFenModuleParam,
        ServiceModule serviceModuleParam, RalnoRioModule ralnoRioModuleParam,
        QuasaDexModule quasaDexModuleParam,
        JourneyPriceAlertModule journeyPriceAlertModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        JourneyDependenciesModule journeyDependenciesModuleParam, StopModule stopModuleParam,
        SupportModule supportModuleParam, PanicButtonModule panicButtonModuleParam,
        NordaVanModule3 nordaVanModule3Param,
        JourneyCreationModule4 nordaVanModule4Param,
        JourneyResourcesModule journeyResourcesModuleParam,
        WorkProfileModule workProfileModuleParam, CheckoutModule2 checkoutModule2Param,
        PriceDropModule priceDropModuleParam, JourneyCreationModule5 nordaVanModule5Param,
        NordaVanModule6 nordaVanModule6Param,
        NavigationModule3 navigationModule3Param, ExtensionsModule extensionsModuleParam,
        riderviewmodel.ViewModelModule viewModelModuleParam,
        ExtensionsComponent extensionsComponentParam,
        journeyviewmodel.ViewModelModule viewModelModule2Param,
        viewmodelnavigation.NavigationModule navigationModule4Param,
        JourneyCreationModule7 nordaVanModule7Param,
        JourneyCreationModule8 nordaVanModule8Param, modules.ViewModelModule viewModelModule3Param,
        QuasaDexViewModelModule quasaDexViewModelModuleParam,
        JourneyViewModelModule journeyViewModelModuleParam, viewmodels.ViewModelModule viewModelModule4Param,
        travelscreen.TravelViewModelModule travelViewModelModule2Param,
        NordaVanModule9 nordaVanModule9Param,
        JourneyCreationModule10 nordaVanModule10Param,
        AccessibilityViewModelModule accessibilityViewModelModuleParam,
        ShareLocationModule shareLocationModuleParam, MenuModule2 menuModule2Param,
        AdvertisingModule advertisingModuleParam, AdsModule2 adsModule2Param,
        UserComponent appComponentParam, JourneyBaseActivity activityParam) {
      // Final fields must be assigned exactly once in the constructor. Doing it here, before the
      // first initializer call, means every initializeN already sees them set. These twelve
      // assignments read only their parameters, so their order among themselves does not matter.
      this.journeyBaseModule = journeyBaseModuleParam;
      this.appComponent = appComponentParam;
      this.journeyBaseModule2 = journeyBaseModule2Param;
      this.accessibilityModule = accessibilityModuleParam;
      this.activity = activityParam;
      this.settingsModule = settingsModuleParam;
      this.nordaVanModule = nordaVanModuleParam;
      this.mibeNixRegionsModule = mibeNixRegionsModuleParam;
      this.riderStatesModule = riderStatesModuleParam;
      this.activityServicesModule = activityServicesModuleParam;
      this.authenticatorCoreModule = authenticatorCoreModuleParam;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      // The provider graph is wired in several initializer methods, each receiving every module.
      initialize(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      // initialize2 through initialize23 each take the full argument list in exactly the same
      // order as initialize. Adding or removing a module therefore means changing the constructor,
      // all 23 call sites and all 23 signatures together.
      initialize2(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      // The calls run strictly one after another on the same instance. A field assigned in an
      // earlier step is already set when a later step runs. Moving a call ahead of the step that
      // assigns a field it reads makes it see null.
      initialize3(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize4(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize5(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize6(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize7(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize8(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize9(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize10(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize11(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize12(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize13(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize14(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize15(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize16(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize17(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize18(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize19(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize20(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize21(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      initialize22(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
      // This is the last step of the constructor. Once it returns, everything the initializer
      // calls assign is in place, and nothing else runs before the component is handed back.
      initialize23(journeyBaseModuleParam, activityServicesModuleParam, accessibilityModuleParam, journeyBaseModule2Param, nordaVanModuleParam, auctionModuleParam, sosModuleParam, settingsModuleParam, riderStatesModuleParam, paymentActivityModuleParam, resourceMappingModuleParam, disclaimerTypeContentSeenStatusModuleParam, authenticatorCoreModuleParam, appDistributionModule2Param, appUpdateModuleParam, presenterModuleParam, journeyModuleParam, taxiModuleParam, bannerModuleParam, bannerModule2Param, distanceModuleParam, appLinkModuleParam, analyticsModuleParam, analyticsApiModuleParam, homeServicesModuleParam, locationPopupModuleParam, mibeNixModuleParam, ixdeNiaDataModuleParam, paymentModuleParam, profileModuleParam, userUseCaseModuleParam, mobileDataModuleParam, paymentMethodModuleParam, loyaltyModuleParam, paymentDataModuleParam, assetsModuleParam, assetApiModuleParam, assetRepositoryModuleParam, mibeNixModule2Param, mibeNixRegionsModuleParam, documentModuleParam, routeModuleParam, travelModuleParam, mibeNixActionModuleParam, paymentResourceModuleParam, travelViewModelModuleParam, travelStateModuleParam, travelStateModule2Param, ratingUseCaseModuleParam, ratingModuleParam, storageModuleParam, cachedAsStateModuleParam, webViewModuleParam, hireModuleParam, eventsModuleParam, dataSourceModuleParam, cancelJourneyModuleParam, cancelBadPracticesModuleParam, changeDriverModuleParam, alsalorModuleParam, hireModule2Param, journeyModule2Param, tipsModuleParam, evsaViaActionModuleParam, journeyModule3Param, renveNoModuleParam, creditPaymentModuleParam, creditModuleParam, eventResourceModuleParam, nordaVanModule2Param, toolbarModuleParam, helpCategoryBarModuleParam, resourceDataModuleParam, cancelReasonModuleParam, profilePhotoViewModelModuleParam, psd2ConfirmModuleParam, psd2ApiModuleParam, menuModuleParam, menuItemsModuleParam, helpTicketModuleParam, navigationModuleParam, navigationModule2Param, onboardingModuleParam, gtModuleParam, userDemandModuleParam, supportEventModuleParam, priteMexModuleParam, webModuleParam, grantCodeModuleParam, apiInterceptorModuleParam, headersModuleParam, driverProfileModuleParam, dralaFenModuleParam, serviceModuleParam, ralnoRioModuleParam, quasaDexModuleParam, journeyPriceAlertModuleParam, viewModelFactoryModuleParam, journeyDependenciesModuleParam, stopModuleParam, supportModuleParam, panicButtonModuleParam, nordaVanModule3Param, nordaVanModule4Param, journeyResourcesModuleParam, workProfileModuleParam, checkoutModule2Param, priceDropModuleParam, nordaVanModule5Param, nordaVanModule6Param, navigationModule3Param, extensionsModuleParam, viewModelModuleParam, extensionsComponentParam, viewModelModule2Param, navigationModule4Param, nordaVanModule7Param, nordaVanModule8Param, viewModelModule3Param, quasaDexViewModelModuleParam, journeyViewModelModuleParam, viewModelModule4Param, travelViewModelModule2Param, nordaVanModule9Param, nordaVanModule10Param, accessibilityViewModelModuleParam, shareLocationModuleParam, menuModule2Param, advertisingModuleParam, adsModule2Param, appComponentParam, activityParam);
    }

    /**
     * These provider classes are static nested classes, so they hold no reference to the enclosing
     * component instance, only to the parent UserComponent. Every get() call asks the parent again
     * and routes the result through gg0.e_2.d. Nothing is cached here, so callers get whatever
     * lifetime the parent gives the value.
     */
    public static final class ContextProvider implements gg0.f<Context> {
      /**
       * This field is set once in the constructor and read on every get(). It is the only state
       * the class holds.
       */
      public final UserComponent appComponent;

      public ContextProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return gg0.e_2.d(appComponent.getContext());
      }
    }

    /**
     * Yields UserProfileGateway, taken from the parent's getNavigationCoordinatorFactory(). That
     * is the same type as the getNavigationCoordinatorProvider field above. Match on the type
     * argument, since the class name does not name it.
     */
    public static final class RideQueueProvider implements gg0.f<UserProfileGateway> {
      public final UserComponent appComponent;

      public RideQueueProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserProfileGateway get() {
        return gg0.e_2.d(appComponent.getNavigationCoordinatorFactory());
      }
    }

    /**
     * Yields DevFeatureEnabledCheck from the parent's getSecureKeyStore(). This is the type of the
     * secureKeyStoreProvider field above.
     */
    public static final class ActivityStateProvider implements gg0.f<DevFeatureEnabledCheck> {
      public final UserComponent appComponent;

      public ActivityStateProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return gg0.e_2.d(appComponent.getSecureKeyStore());
      }
    }

    /**
     * Yields Environment2 from the parent's getCrashLogger(). This is the type of the
     * environmentProvider field above.
     */
    public static final class ProfileRepositoryProvider implements gg0.f<Environment2> {
      public final UserComponent appComponent;

      public ProfileRepositoryProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Environment2 get() {
        return gg0.e_2.d(appComponent.getCrashLogger());
      }
    }

    /**
     * Yields ApiClient from the parent's getRideHistory(). This is the type of the
     * apiClientProvider field above.
     */
    public static final class CancelProvider implements gg0.f<ApiClient> {
      public final UserComponent appComponent;

      public CancelProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClient get() {
        return gg0.e_2.d(appComponent.getRideHistory());
      }
    }

    /**
     * Yields RalroLorResource from the parent's getRouteResolver(). This is the type of
     * the provideRalroLorResourceProvider field above.
     */
    public static final class LocationProvider implements gg0.f<RalroLorResource> {
      public final UserComponent appComponent;

      public LocationProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RalroLorResource get() {
        return gg0.e_2.d(appComponent.getRouteResolver());
      }
    }

    /**
     * Yields ViewStateSink from the parent's getScreenState(). The proxyViewStateWriter2Provider
     * field above is typed ViewStateWriter, not ViewStateSink.
     */
    public static final class LocationServiceProvider implements gg0.f<ViewStateSink> {
      public final UserComponent appComponent;

      public LocationServiceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateSink get() {
        return gg0.e_2.d(appComponent.getScreenState());
      }
    }

    public static final class PositionPermissionProvider implements gg0.f<PositionPermissionUseCase> {
      public final UserComponent appComponent;

      public PositionPermissionProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PositionPermissionUseCase get() {
        return gg0.e_2.d(appComponent.getIoDispatcher());
      }
    }

    public static final class FareProvider implements gg0.f<UserRepository> {
      public final UserComponent appComponent;

      public FareProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserRepository get() {
        return gg0.e_2.d(appComponent.getInviteResource());
      }
    }

    /**
     * Yields TimerFactory from the parent's getDriverResource(). The class name matches the type
     * here, unlike most of the classes around it.
     */
    public static final class TimerFactoryProvider implements gg0.f<TimerFactory> {
      public final UserComponent appComponent;

      public TimerFactoryProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimerFactory get() {
        return gg0.e_2.d(appComponent.getDriverResource());
      }
    }

    public static final class ConfigProvider implements gg0.f<ApiClientBuilder> {
      public final UserComponent appComponent;

      public ConfigProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClientBuilder get() {
        return gg0.e_2.d(appComponent.getResourceCache());
      }
    }

    public static final class AccountProvider implements gg0.f<AccessibilityAnnouncer> {
      public final UserComponent appComponent;

      public AccountProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccessibilityAnnouncer get() {
        return gg0.e_2.d(appComponent.getCacheManager());
      }
    }

    public static final class MibeNixConfigurationProvider implements gg0.f<MibeNixConfigurationSource> {
      public final UserComponent appComponent;

      public MibeNixConfigurationProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MibeNixConfigurationSource get() {
        return gg0.e_2.d(appComponent.getAdsConfig());
      }
    }
  }
}
