package com.cydaza.rider.presentation.states.injector;

import app.accessibility.di.AccessibilityViewModelModule;
import activityresult.ActivityResultStream;
import com.cydaza.rider.presentation.states.injector.ActivityServicesModule;
import adbanners.AdBannerModule;
import ads.AdsModule;
import app.advertising.di.AdvertisingModule;
import analytics2.AnalyticsTracker;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import api.ApiClient;
import app.di16.AssetsModule;
import appdata.BannerModule;
import appdata.BannerModule_ProvideBannerSeenStoreFactory;
import app.di3.DataSourceModule;
import appdata.DefaultPaymentModule;
import appdata.DefaultPaymentModule_ProvideDefaultPaymentMethodUseCaseFactory;
import app.di15.RouteModule;
import appdata.RouteModule_ProvideRouteApiDefinitionFactory;
import appdata.RouteModule_ProvideRouteApiFactory;
import appdata.RouteModule_ProvideRouteRepositoryFactory;
import app.di6.StorageModule;
import appdata.UserDataModule;
import appdistribution.AppDistributionModule;
import app.applink.AppLinkStore;
import app.di12.ApiInterceptorModule;
import app.di12.AppLinkModule;
import app.di12.HeadersModule;
import app.viewmodel4.AppUpdateModule;
import assetflow.AssetNavigationModule;
import assetflow.AssetNavigationModule_ProvideAssetNavigatorFactory;
import app.melvovel.MelvoVelStateObservable;
import mibenix.checkout.AssetNavigator;
import app.assets.AssetWalkingRouteUseCase;
import app.asset.factory.AssetApiModule;
import app.asset.factory.AssetRepositoryModule;
import mibenix.MibeNixConfigurationSource;
import assetsharingpayment.MibeNixPaymentValidator;
import app.regions.factory.MibeNixRegionsModule;
import assetsharingterms.MibeNixTermsModule;
import assetsharingterms.MibeNixTermsModule_ProvideMibeNixPaymentValidatorFactory;
import assetsharingterms.MibeNixTermsModule_ProvideTermsApiFactory;
import assetsharingterms.MibeNixTermsModule_ProvideTermsOfServiceApiDefinitionFactory;
import assetsharingterms.MibeNixTermsModule_ProvideTermsSourceFactory;
import assetwalking.AssetWalkingRouteModule;
import assetwalking.AssetWalkingRouteModule_ProvideAssetWalkingRouteUseCaseFactory;
import auction.AuctionApiModule;
import app.auction.di.AuctionModule;
import banner.BannerSeenUseCase;
import documents.BannerSeenStore;
import bannervisibility.BannerVisibilityModule;
import bannervisibility.BannerVisibilityModule_ProvideBannerSeenUseCaseFactory;
import app.di.factories2.CancelReasonModule;
import cancelreason.CancelReasonModule_ProvideCancelReasonPresenterFactory;
import cancelreason.CancelReasonModule_ProvideCancelReasonProviderFactory;
import cancelreason.CancelReasonModule_ProvideCancelReasonSubmitterFactory;
import cancelreason.CancelReasonModule_ProvideRiderCancelReasonApiDefinitionFactory;
import cancelreason.CancelReasonModule_ProvideRiderCancelReasonApiFactory;
import cancelreason.CancelReasonModule_ProvideRiderCancelReasonResourceFactory;
import app.di.factories2.CancelReasonPresenter;
import rider.cancelreason.CancelReasonProvider;
import rider.cancelreason.CancelReasonSubmitter;
import rider.cancelreason.RiderCancelReasonApi;
import rider.cancelreason.RiderCancelReasonResource;
import categories.CategoryBarProvider;
import categorybar.CategoryBarDataModule;
import categorybar.CategoryBarModule;
import categorybar.CategoryBarModule_ProvideCategoryBarNavigatorFactory;
import categorybar.CategoryBarModule_ProvideCategoryBarPresenterFactory;
import categorybar.CategoryBarModule_ProvideCategoryItemsSourceFactory;
import categorybar.CategoryBarModule_ProvideGetCategoriesUseCaseFactory;
import categoryitems.CategoryItemsSource;
import categorynavigation.CategoryBarNavigator;
import categoryselection.CategorySelectionStore;
import categoryusecase.GetCategoriesUseCase;
import chat.ChatModule;
import chat.ChatNavigationModule;
import checkout.CheckoutModule;
import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition;
import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule;
import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.data.route.RouteApiDefinition;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule;
import com.cydaza.rider.presentation.category_bar.CategoryBarPresenter;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule_ProvideLocalPaymentMethodStoreFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule_ProvidePaymentMethodApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule_ProvidePaymentMethodApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule_ProvidePaymentMethodOptionsApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule_ProvidePaymentMethodOptionsApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule_ProvidePaymentMethodRepositoryFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule;
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule_ProvidePaymentMethodInformationGatewayFactory;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.cydaza.rider.web.injector.GrantCodeModule;
import com.google.android.gms.wallet.PaymentsClient;
import app.credit.usecase.CreditModule;
import app.payment.credit2.CreditPaymentModule;
import app.cache.DatabaseHelper;
import destination.DestinationStateReader;
import destination.DestinationUpdater;
import app.help2.DestinationUrlBuilder;
import app.features.DevFeatureEnabledCheck;
import routing.DistanceCalculator;
import documents.DocumentStateApi;
import app.documents.verification.DocumentStateResource;
import app.documents.verification.VerificationStatusSource;
import app.di.data.DocumentModule;
import documentverification.DocumentModule_ProvideDocumentStateApiDefinitionFactory;
import documentverification.DocumentModule_ProvideDocumentStateApiFactory;
import documentverification.DocumentModule_ProvideDocumentStateResourceFactory;
import documentverification.DocumentModule_ProvideVerificationStatusSourceFactory;
import app.driverprofile3.DriverProfileModule;
import dropoff.DropOffModule;
import com.cydaza.rider.presentation.states.injector.QuasaDexModule;
import environment.Environment;
import estimates.EstimatesModule;
import app.auction.di.EventResourceModule;
import favorites.FavoritesModule;
import feedback.FeedbackModule;
import flow.FlowCoordinator;
import app.geofence.GeofenceRegionsLookup;
import app.geofence.GeofenceRegionsRepository;
import googlepay.GooglePayLauncher;
import gpay.GooglePayModule;
import gpay.GooglePayModule_ProvideGooglePayConfigSourceFactory;
import gpay.GooglePayModule_ProvideGooglePayLauncherFactory;
import gpay.PaymentResultModule;
import gpay.PaymentResultModule_ProvidePaymentResultHandlerFactory;
import app.ralnorio.di.RalnoRioModule;
import app.di15.HelpTicketModule;
import dralafen.di.DralaFenModule;
import hire.HireDataModule;
import hire.HireModule;
import invitations.InvitationsModule;
import nordavan.NordaVanModule;
import journeyflow.NordaVanUseCase;
import journeyhistory.JourneyHistoryModule;
import app.di.modules3.JourneyResourcesModule;
import journeystates.QuaneVanPresenter;
import app.viewmodel.factory.JourneyViewModelModule;
import location.LocationSource;
import app.di15.LoyaltyModule;
import menu.MenuModule;
import messages.MessagesModule;
import navigation.ViewStateNavigator;
import viewstate.ViewStateWriter;
import app.notification4.NotificationSource;
import britelor.OnboardingStatusChecker;
import britelor.RalroLorResource;
import app.panicbutton.PanicButtonModule;
import paymentconfig.GooglePayConfigSource;
import paymentconfig.PaymentConfigSource;
import paymentdefaults.DefaultPaymentMethodUseCase;
import paymentflow.GooglePayResultHandler;
import paymentflow.PaymentResultStream;
import payment.gateway2.PaymentGatewayRepository;
import paymentmethod2.PaymentMethodInformationGateway;
import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;
import paymentresult.PaymentResultHandler;
import paymentselection.PaymentMethodSelector;
import paymentselectioninjector.PaymentSelectionModule;
import paymentselectioninjector.PaymentSelectionModule_ProvidePaymentMethodSelectorFactory;
import pendingactions.PendingViewActionStore;
import pickup.PickupModule;
import app.deviceposition.DevicePositionSource;
import app.pricedrop.di.PriceDropModule;
import pricing.PricingModule;
import app.di.client.ProductFlowNavigator;
import account.UserProfileGateway;
import profilephoto.ProfilePhotoModule;
import invitations.PromoCodeWriter;
import promotions.PromotionsModule;
import app.di9.Psd2ApiModule;
import app.di9.Psd2ConfirmModule;
import app.di.modules.RatingModule;
import app.di.modules.EvsaViaActionModule;
import app.di6.RatingUseCaseModule;
import regionlookup.GeofenceModule;
import regionlookup.GeofenceModule_ProvideGeofenceRegionsLookupFactory;
import regions.RegionSource;
import regions.RegionStore;
import reporting.ReportModule;
import reporting.ReportStrategyModule;
import resources.ResourceLocator;
import galvinix.GalviNixModule;
import route.RouteApi;
import app.route.RouteRepository;
import panic.RenveNoModule;
import viewstate.SavedStateStore;
import schedule.ScheduleModule;
import screennavigation.ActivityNavigator;
import servicecatalog.ServiceTypeSource;
import services.ServicesRepository;
import app.injection7.ServiceModule;
import app.chatroom.ConfigureUserSessionUseCase;
import session.UserSessionRepository;
import com.cydaza.rider.presentation.states.injector.SettingsModule;
import sharetrip.ShareTripModule;
import com.cydaza.rider.presentation.states.injector.SosModule;
import app.applink2.AppLinkRouter;
import app.applink2.ViewStateRetriever;
import stops.StopsModule;
import app.chat.support.SupportModule;
import app.di.modules2.TaxiModule;
import app.terms.TermsApi;
import app.terms.TermsSource;
import time.Clock;
import app.di.tips.TipsModule;
import app.toolbar.di.ToolbarModule;
import tracking.TrackingModule;
import app.di2.TravelModule;
import travel.TravelStateModule;
import travelstate.TravelStateNavigationModule;
import travelstate.TravelStateResourcesModule;
import travelstate.TravelStateUseCasesModule;
import travelstate.TravelStateViewModelModule;
import travelviewmodel.TravelViewModelModule;
import app.alsalor.di.AlsalorModule;
import app.injector2.UserComponent;
import userdemand.UserDemandDataModule;
import app.di.demand.UserDemandModule;
import users.GetCurrentUserUseCase;
import vehicleselection.VehicleSelectionModule;
import app.webview2.WebViewModule;
import welcome.WelcomeModule;
import workprofile.WorkProfileDataModule;
import app.di.modules3.WorkProfileModule;
import workprofile.WorkProfileViewModelModule;

/**
 * Holds the activity-scoped component implementation. Nothing else is declared here.
 */
public final class DaggerJourneyBaseActivityComponent {

  /**
   * Implements JourneyBaseActivityComponent by wiring each dependency as a gg0.f field whose get()
   * supplies that type. The two initialize methods share these fields, so a field written in one
   * method can only be read in the other if the writer runs first. For example,
   * paymentMethodRepositoryProvider is set in initializeCategoryBarAndPayments and read in
   * initializeDocumentsAndCheckout. Every field is public and mutable. Reassigning one after the
   * initialize methods have run does not reach any factory that was already built from it, because
   * each factory captured the old reference.
   */
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    public gg0.f<DestinationUrlBuilder> destinationUrlBuilderProvider;
    public gg0.f<MibeNixTermsOfServiceApiDefinition> mibeNixTermsOfServiceApiDefinitionProvider;
    public gg0.f<AnalyticsTracker> analyticsTrackerProvider;
    public gg0.f<TermsApi> termsApiProvider;
    public gg0.f<TermsSource> termsSourceProvider;
    public gg0.f<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider;
    public gg0.f<MelvoVelStateObservable> melvoVelStateObservableProvider;
    public gg0.f<DocumentStateApiDefinition> documentStateApiDefinitionProvider;
    public gg0.f<AppLinkRouter> appLinkRouterProvider;
    public gg0.f<DocumentStateApi> documentStateApiProvider;
    public gg0.f<DocumentStateResource> documentStateResourceProvider;
    public gg0.f<VerificationStatusSource> verificationStatusSourceProvider;
    public gg0.f<Environment> environmentProvider;
    public gg0.f<MibeNixConfigurationSource> mibeNixConfigurationSourceProvider;
    public gg0.f<NotificationSource> notificationSourceProvider;
    public gg0.f<ApiClient> apiClientProvider;
    public gg0.f<RouteApiDefinition> routeApiDefinitionProvider;
    public gg0.f<RouteApi> routeApiProvider;
    public gg0.f<PaymentResultStream> paymentResultStreamProvider;
    public gg0.f<RouteRepository> routeRepositoryProvider;
    public gg0.f<GeofenceRegionsRepository> geofenceRegionsRepositoryProvider;
    public gg0.f<AssetWalkingRouteUseCase> assetWalkingRouteUseCaseProvider;
    public gg0.f<GeofenceRegionsLookup> geofenceRegionsLookupProvider;
    public gg0.f<BannerSeenStore> bannerSeenStoreProvider;
    public gg0.f<BannerSeenUseCase> bannerSeenUseCaseProvider;
    public gg0.f<CategoryBarProvider> categoryBarProviderProvider;
    public gg0.f<FlowCoordinator> flowCoordinatorProvider;
    public gg0.f<OnboardingStatusChecker> onboardingStatusCheckerProvider;
    public gg0.f<PaymentsClient> paymentsClientProvider;
    public gg0.f<DevicePositionSource> devicePositionSourceProvider;
    /**
     * Kept apart from journeyBaseActivityProvider even though both stand for an activity.
     * GooglePayModule's launcher factory reads this one, and the asset navigator reads the other.
     */
    public gg0.f<AppCompatActivity> appCompatActivityProvider;
    public gg0.f<GooglePayLauncher> googlePayLauncherProvider;
    public gg0.f<GooglePayResultHandler> googlePayResultHandlerProvider;
    public gg0.f<PaymentMethodSelector> paymentMethodSelectorProvider;
    public gg0.f<PaymentResultHandler> paymentResultHandlerProvider;
    public gg0.f<DestinationStateReader> destinationStateReaderProvider;
    public gg0.f<DefaultPaymentMethodUseCase> defaultPaymentMethodUseCaseProvider;
    public gg0.f<ServiceTypeSource> serviceTypeSourceProvider;
    public gg0.f<GooglePayConfigSource> googlePayConfigSourceProvider;
    public gg0.f<CategorySelectionStore> categorySelectionStoreProvider;
    public gg0.f<PaymentConfigSource> paymentConfigSourceProvider;
    public gg0.f<RegionStore> regionStoreProvider;
    public gg0.f<DistanceCalculator> distanceCalculatorProvider;
    public gg0.f<CategoryItemsSource> categoryItemsSourceProvider;
    public gg0.f<GetCategoriesUseCase> getCategoriesUseCaseProvider;
    public gg0.f<CategoryBarNavigator> categoryBarNavigatorProvider;
    public gg0.f<ViewStateRetriever> viewStateRetrieverProvider;
    public gg0.f<CategoryBarPresenter> categoryBarPresenterProvider;
    /**
     * categoryBarStatePresenterProvider, cancelReasonStatePresenterProvider and
     * emptyStatePresenterProvider share the type gg0.f<QuaneVanPresenter<?>>. Only their names
     * tell them apart, so the compiler will not catch a swap between them.
     */
    public gg0.f<QuaneVanPresenter<?>> categoryBarStatePresenterProvider;
    public gg0.f<ViewStateNavigator> viewStateNavigatorProvider;
    public gg0.f<RiderCancelReasonApiDefinition> riderCancelReasonApiDefinitionProvider;
    public gg0.f<LocationSource> locationSourceProvider;
    public gg0.f<RiderCancelReasonApi> riderCancelReasonApiProvider;
    public gg0.f<NordaVanUseCase> nordaVanUseCaseProvider;
    public gg0.f<RiderCancelReasonResource> riderCancelReasonResourceProvider;
    public gg0.f<ServicesRepository> servicesRepositoryProvider;
    public gg0.f<CancelReasonSubmitter> cancelReasonSubmitterProvider;
    public gg0.f<UserSessionRepository> userSessionRepositoryProvider;
    public gg0.f<CancelReasonProvider> cancelReasonProviderProvider;
    public gg0.f<CancelReasonPresenter> cancelReasonPresenterProvider;
    public gg0.f<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    public gg0.f<QuaneVanPresenter<?>> cancelReasonStatePresenterProvider;
    public gg0.f<QuaneVanPresenter<?>> emptyStatePresenterProvider;
    public gg0.f<ActivityResultStream> activityResultStreamProvider;
    public gg0.f<PaymentMethodApiDefinition> paymentMethodApiDefinitionProvider;
    public gg0.f<PaymentMethodApi> paymentMethodApiProvider;
    public gg0.f<PaymentMethodOptionsApiDefinition> paymentMethodOptionsApiDefinitionProvider;
    public gg0.f<PaymentMethodOptionsApi> paymentMethodOptionsApiProvider;
    public gg0.f<DestinationUpdater> destinationUpdaterProvider;
    public gg0.f<PaymentGatewayRepository> paymentGatewayRepositoryProvider;
    public gg0.f<LocalPaymentMethodStore> localPaymentMethodStoreProvider;
    public gg0.f<JourneyBaseActivity> journeyBaseActivityProvider;
    public gg0.f<PaymentMethodRepository> paymentMethodRepositoryProvider;
    public gg0.f<ActivityNavigator> activityNavigatorProvider;
    public gg0.f<MibeNixPaymentValidator> mibeNixPaymentValidatorProvider;
    public gg0.f<Context> contextProvider;
    public gg0.f<ProductFlowNavigator> productFlowNavigatorProvider;
    public gg0.f<UserProfileGateway> userProfileGatewayProvider;
    public gg0.f<PendingViewActionStore> pendingViewActionStoreProvider;
    public gg0.f<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;
    public gg0.f<AssetNavigator> assetNavigatorProvider;

    /**
     * Adapts UserComponent.viewStateRetriever() to gg0.f. It keeps the component, not the value,
     * so each get() calls the accessor again. Whether repeated calls return one instance depends
     * on UserComponent.
     */
    public static final class ViewStateRetrieverProvider implements gg0.f<ViewStateRetriever> {
      public final UserComponent component;

      public ViewStateRetrieverProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateRetriever get() {
        return gg0.e_2.d(component.viewStateRetriever());
      }
    }

    public static final class PaymentGatewayRepositoryProvider implements gg0.f<PaymentGatewayRepository> {
      public final UserComponent component;

      public PaymentGatewayRepositoryProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PaymentGatewayRepository get() {
        return gg0.e_2.d(component.paymentGatewayRepository());
      }
    }

    /**
     * Adapts UserComponent.pendingViewActionStore(). The accessor is called on every get(), with
     * no caching in this class.
     */
    public static final class PendingViewActionStoreProvider implements gg0.f<PendingViewActionStore> {
      public final UserComponent component;

      public PendingViewActionStoreProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PendingViewActionStore get() {
        return gg0.e_2.d(component.pendingViewActionStore());
      }
    }

    /**
     * Adapts UserComponent.melvoVelStateObservable(). The verification status source receives
     * it, so that source reads the journey state through the user component.
     */
    public static final class MelvoVelStateObservableProvider implements gg0.f<MelvoVelStateObservable> {
      public final UserComponent component;

      public MelvoVelStateObservableProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public MelvoVelStateObservable get() {
        return gg0.e_2.d(component.melvoVelStateObservable());
      }
    }

    /**
     * Wires the category bar, cancel reason, state presenter and payment method graph. Each field
     * read here as a factory argument is captured by value at that moment. A field assigned only
     * after this method returns would leave these factories holding null, so environmentProvider,
     * apiClientProvider, categoryBarProviderProvider, getCurrentUserUseCaseProvider,
     * analyticsTrackerProvider, activityNavigatorProvider and contextProvider must already be set.
     * This method must run before initializeDocumentsAndCheckout, which reads
     * paymentMethodRepositoryProvider.
     */
    public final void initializeCategoryBarAndPayments(JourneyBaseStatesModule journeyBaseStatesModule,
        SeldaZaModule seldaZaModule, AccessibilityModule accessibilityModule,
        GooglePayResultModule googlePayResultModule,
        JourneyBasePresentersModule journeyBasePresentersModule, TravelModule travelModule,
        JourneyBaseResourcesModule journeyBaseResourcesModule, JourneyBaseDataModule journeyBaseDataModule,
        JourneyBaseUseCasesModule journeyBaseUseCasesModule,
        GooglePayModule googlePayModule, PaymentResultModule paymentResultModule,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
        AuthenticatorCoreModule authenticatorCoreModule, LoyaltyModule loyaltyModule, MenuModule menuModule,
        JourneyStatesModule journeyStatesModule, RatingModule ratingModule,
        RatingUseCaseModule ratingUseCaseModule, EvsaViaActionModule evsaViaActionModule,
        HelpTicketModule helpTicketModule, JourneyBaseViewModelModule journeyBaseViewModelModule,
        ApiInterceptorModule apiInterceptorModule, Psd2ApiModule psd2ApiModule,
        Psd2ConfirmModule psd2ConfirmModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, AssetNavigationModule assetNavigationModule,
        IxdeNiaDataModule ixdeNiaDataModule,
        PaymentSelectionModule paymentSelectionModule, ProfileModule profileModule,
        UserDataModule userDataModule, MobileDataModule mobileDataModule,
        DefaultPaymentModule defaultPaymentModule, StorageModule storageModule,
        PaymentDataModule paymentDataModule, AssetWalkingRouteModule assetWalkingRouteModule,
        AssetApiModule assetApiModule, AssetRepositoryModule assetRepositoryModule,
        MibeNixTermsModule mibeNixTermsModule,
        GeofenceModule geofenceModule, DocumentModule documentModule, RouteModule routeModule,
        CreditModule creditModule, MibeNixRegionsModule mibeNixRegionsModule,
        PaymentResourceModule paymentResourceModule, TipsModule tipsModule, ToolbarModule toolbarModule,
        PriceDropModule priceDropModule, AuctionModule auctionModule,
        WorkProfileModule workProfileModule, AuctionApiModule auctionApiModule,
        CreditPaymentModule creditPaymentModule, AlsalorModule alsalorModule, HireModule hireModule,
        CydazaEventsModule cydazaEventsModule, HireDataModule hireDataModule,
        SupportModule supportModule, JourneyBaseTrackingModule journeyBaseTrackingModule,
        JourneyBaseRoutingModule journeyBaseRoutingModule, RalnoRioModule ralnoRioModule,
        RenveNoModule renveNoModule,
        PanicButtonModule panicButtonModule, QuasaDexModule quasaDexModule,
        WorkProfileViewModelModule workProfileViewModelModule, DralaFenModule dralaFenModule,
        DriverProfileModule driverProfileModule, AdvertisingModule advertisingModule,
        AppDistributionModule appDistributionModule,
        TravelStateModule travelStateModule, TaxiModule taxiModule, WebViewModule webViewModule,
        CategoryBarModule categoryBarModule, CategoryBarDataModule categoryBarDataModule,
        CancelReasonModule cancelReasonModule, NordaVanModule nordaVanModule,
        UserDemandModule userDemandModule,
        UserDemandDataModule userDemandDataModule, ChatModule chatModule,
        ChatNavigationModule chatNavigationModule, DataSourceModule dataSourceModule,
        WorkProfileDataModule workProfileDataModule, JourneyResourcesModule journeyResourcesModule,
        EventResourceModule eventResourceModule,
        JourneyBaseDependenciesModule journeyBaseDependenciesModule, TravelViewModelModule travelViewModelModule,
        JourneyBaseCheckoutModule journeyBaseCheckoutModule, BannerVisibilityModule bannerVisibilityModule,
        ServiceModule serviceModule,
        GrantCodeModule grantCodeModule, HeadersModule headersModule, AppLinkModule appLinkModule,
        ProfilePhotoModule profilePhotoModule, CheckoutModule checkoutModule,
        PricingModule pricingModule, AppUpdateModule appUpdateModule,
        JourneyBaseViewStateModule journeyBaseViewStateModule, JourneyViewModelModule journeyViewModelModule,
        JourneyBaseSessionModule journeyBaseSessionModule,
        AccessibilityViewModelModule accessibilityViewModelModule,
        JourneyBaseAnalyticsModule journeyBaseAnalyticsModule, AdsModule adsModule,
        AdBannerModule adBannerModule,
        TravelStateViewModelModule travelStateViewModelModule, WelcomeModule welcomeModule,
        TravelStateNavigationModule travelStateNavigationModule,
        TravelStateResourcesModule travelStateResourcesModule,
        TravelStateUseCasesModule travelStateUseCasesModule, TrackingModule trackingModule,
        ScheduleModule scheduleModule, StopsModule stopsModule,
        VehicleSelectionModule vehicleSelectionModule, ReportModule reportModule,
        ShareTripModule shareTripModule, ReportStrategyModule reportStrategyModule,
        GalviNixModule galviNixModule, JourneyHistoryModule journeyHistoryModule,
        PickupModule pickupModule,
        DropOffModule dropOffModule, AssetsModule assetsModule, FavoritesModule favoritesModule,
        EstimatesModule estimatesModule, InvitationsModule invitationsModule,
        PromotionsModule promotionsModule, MessagesModule messagesModule,
        FeedbackModule feedbackModule, SosModule sosModule,
        JourneyBaseSettingsModule journeyBaseSettingsModule, BannerModule bannerModule,
        SettingsModule settingsModule, ActivityServicesModule activityServicesModule,
        UserComponent userComponent,
        JourneyBaseActivity activity) {
      // Java evaluates arguments left to right. categoryItemsSourceProvider is therefore assigned
      // inside this call before serviceTypeSourceProvider and the later arguments are read.
      // Afterwards the field holds the exact instance that the use case factory was built from.
      getCategoriesUseCaseProvider = CategoryBarModule_ProvideGetCategoriesUseCaseFactory.create(categoryBarModule,
          categoryItemsSourceProvider = CategoryBarModule_ProvideCategoryItemsSourceFactory.create(categoryBarModule,
              regionStoreProvider, locationSourceProvider, servicesRepositoryProvider),
          serviceTypeSourceProvider, userSessionRepositoryProvider, categoryBarProviderProvider);
      categoryBarNavigatorProvider = CategoryBarModule_ProvideCategoryBarNavigatorFactory.create(categoryBarModule,
          activityNavigatorProvider);
      ViewStateRetrieverProvider viewStateRetriever =
          (ViewStateRetrieverProvider) (viewStateRetrieverProvider = new ViewStateRetrieverProvider(userComponent));
      // Depends on getCategoriesUseCaseProvider and categoryBarNavigatorProvider from the two
      // statements above. Moving this earlier would hand the presenter factory whatever those
      // fields held before, possibly null. categoryBarPresenterProvider is assigned as a side
      // effect, and the state presenter wraps that same instance.
      categoryBarStatePresenterProvider = JourneyStatesModule_ProvideCategoryBarStateFactory.create(journeyStatesModule,
          categoryBarPresenterProvider = CategoryBarModule_ProvideCategoryBarPresenterFactory.create(categoryBarModule,
              categorySelectionStoreProvider, getCategoriesUseCaseProvider, nordaVanUseCaseProvider,
              categoryBarNavigatorProvider, analyticsTrackerProvider, viewStateRetriever,
              onboardingStatusCheckerProvider, destinationUrlBuilderProvider, destinationStateReaderProvider,
              destinationUpdaterProvider));
      cancelReasonSubmitterProvider = CancelReasonModule_ProvideCancelReasonSubmitterFactory.create(cancelReasonModule,
          riderCancelReasonResourceProvider = CancelReasonModule_ProvideRiderCancelReasonResourceFactory.create(cancelReasonModule,
              riderCancelReasonApiProvider = CancelReasonModule_ProvideRiderCancelReasonApiFactory.create(cancelReasonModule,
                  riderCancelReasonApiDefinitionProvider = CancelReasonModule_ProvideRiderCancelReasonApiDefinitionFactory.create(
                      cancelReasonModule, environmentProvider, apiClientProvider))));
      // The cast assumes create returns exactly
      // CancelReasonModule_ProvideCancelReasonProviderFactory. If create ever returned a different
      // gg0.f implementation, this line would throw ClassCastException at component build time.
      // The field and the local hold the same object.
      CancelReasonModule_ProvideCancelReasonProviderFactory cancelReasonProviderFactory =
          (CancelReasonModule_ProvideCancelReasonProviderFactory) (cancelReasonProviderProvider =
              CancelReasonModule_ProvideCancelReasonProviderFactory.create(cancelReasonModule,
                  riderCancelReasonResourceProvider));
      cancelReasonStatePresenterProvider = JourneyStatesModule_ProvideCancelReasonStateFactory.create(journeyStatesModule,
          cancelReasonPresenterProvider = CancelReasonModule_ProvideCancelReasonPresenterFactory.create(cancelReasonModule,
              cancelReasonSubmitterProvider, cancelReasonProviderFactory, analyticsTrackerProvider,
              categoryBarProviderProvider));
      // Takes no other provider, so its position in this sequence does not matter.
      emptyStatePresenterProvider = JourneyStatesModule_ProvideEmptyStateFactory.create(journeyStatesModule);
      // The API definition field is assigned first, then passed to the API factory. Both read
      // environmentProvider and apiClientProvider at this point.
      paymentMethodApiProvider = PaymentDataModule_ProvidePaymentMethodApiFactory.create(paymentDataModule,
          paymentMethodApiDefinitionProvider = PaymentDataModule_ProvidePaymentMethodApiDefinitionFactory.create(
              paymentDataModule, environmentProvider, apiClientProvider));
      paymentMethodOptionsApiProvider = PaymentDataModule_ProvidePaymentMethodOptionsApiFactory.create(paymentDataModule,
          paymentMethodOptionsApiDefinitionProvider = PaymentDataModule_ProvidePaymentMethodOptionsApiDefinitionFactory.create(
              paymentDataModule, environmentProvider, apiClientProvider));
      paymentGatewayRepositoryProvider = new PaymentGatewayRepositoryProvider(userComponent);
      PaymentDataModule_ProvideLocalPaymentMethodStoreFactory localPaymentMethodStoreFactory =
          (PaymentDataModule_ProvideLocalPaymentMethodStoreFactory) (localPaymentMethodStoreProvider =
              PaymentDataModule_ProvideLocalPaymentMethodStoreFactory.create(paymentDataModule, contextProvider));
      gg0.f<PaymentMethodRepository> paymentMethodRepository = paymentMethodRepositoryProvider = gg0.i.a(
          PaymentDataModule_ProvidePaymentMethodRepositoryFactory.create(paymentDataModule, paymentMethodApiProvider,
              paymentMethodOptionsApiProvider, paymentGatewayRepositoryProvider, getCurrentUserUseCaseProvider,
              localPaymentMethodStoreFactory));
      mibeNixPaymentValidatorProvider = MibeNixTermsModule_ProvideMibeNixPaymentValidatorFactory.create(
          mibeNixTermsModule, activityResultStreamProvider, getCurrentUserUseCaseProvider, paymentMethodRepository,
          categoryBarProviderProvider);
      // viewStateNavigatorProvider and appLinkRouterProvider are read here as they stand. If
      // either is assigned later, this navigator keeps the earlier value.
      productFlowNavigatorProvider = SeldaZaModule_ProvideProductFlowNavigatorFactory.create(
          seldaZaModule, activityNavigatorProvider, viewStateNavigatorProvider, appLinkRouterProvider);
      // Built only from userComponent, so it has no ordering constraint within this method.
      pendingViewActionStoreProvider = new PendingViewActionStoreProvider(userComponent);
      // Reads journeyBaseActivityProvider rather than appCompatActivityProvider. That field must
      // already hold its final value.
      assetNavigatorProvider = AssetNavigationModule_ProvideAssetNavigatorFactory.create(assetNavigationModule,
          journeyBaseActivityProvider, activityNavigatorProvider, viewStateNavigatorProvider);
    }

    public final void initializeDocumentsAndCheckout(JourneyBaseStatesModule journeyBaseStatesModule,
        SeldaZaModule seldaZaModule, AccessibilityModule accessibilityModule,
        GooglePayResultModule googlePayResultModule,
        JourneyBasePresentersModule journeyBasePresentersModule, TravelModule travelModule,
        JourneyBaseResourcesModule journeyBaseResourcesModule, JourneyBaseDataModule journeyBaseDataModule,
        JourneyBaseUseCasesModule journeyBaseUseCasesModule,
        GooglePayModule googlePayModule, PaymentResultModule paymentResultModule,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
        AuthenticatorCoreModule authenticatorCoreModule, LoyaltyModule loyaltyModule, MenuModule menuModule,
        JourneyStatesModule journeyStatesModule, RatingModule ratingModule,
        RatingUseCaseModule ratingUseCaseModule, EvsaViaActionModule evsaViaActionModule,
        HelpTicketModule helpTicketModule, JourneyBaseViewModelModule journeyBaseViewModelModule,
        ApiInterceptorModule apiInterceptorModule, Psd2ApiModule psd2ApiModule,
        Psd2ConfirmModule psd2ConfirmModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, AssetNavigationModule assetNavigationModule,
        IxdeNiaDataModule ixdeNiaDataModule,
        PaymentSelectionModule paymentSelectionModule, ProfileModule profileModule,
        UserDataModule userDataModule, MobileDataModule mobileDataModule,
        DefaultPaymentModule defaultPaymentModule, StorageModule storageModule,
        PaymentDataModule paymentDataModule, AssetWalkingRouteModule assetWalkingRouteModule,
        AssetApiModule assetApiModule, AssetRepositoryModule assetRepositoryModule,
        MibeNixTermsModule mibeNixTermsModule,
        GeofenceModule geofenceModule, DocumentModule documentModule, RouteModule routeModule,
        CreditModule creditModule, MibeNixRegionsModule mibeNixRegionsModule,
        PaymentResourceModule paymentResourceModule, TipsModule tipsModule, ToolbarModule toolbarModule,
        PriceDropModule priceDropModule, AuctionModule auctionModule,
        WorkProfileModule workProfileModule, AuctionApiModule auctionApiModule,
        CreditPaymentModule creditPaymentModule, AlsalorModule alsalorModule, HireModule hireModule,
        CydazaEventsModule cydazaEventsModule, HireDataModule hireDataModule,
        SupportModule supportModule, JourneyBaseTrackingModule journeyBaseTrackingModule,
        JourneyBaseRoutingModule journeyBaseRoutingModule, RalnoRioModule ralnoRioModule,
        RenveNoModule renveNoModule,
        PanicButtonModule panicButtonModule, QuasaDexModule quasaDexModule,
        WorkProfileViewModelModule workProfileViewModelModule, DralaFenModule dralaFenModule,
        DriverProfileModule driverProfileModule, AdvertisingModule advertisingModule,
        AppDistributionModule appDistributionModule,
        TravelStateModule travelStateModule, TaxiModule taxiModule, WebViewModule webViewModule,
        CategoryBarModule categoryBarModule, CategoryBarDataModule categoryBarDataModule,
        CancelReasonModule cancelReasonModule, NordaVanModule nordaVanModule,
        UserDemandModule userDemandModule,
        UserDemandDataModule userDemandDataModule, ChatModule chatModule,
        ChatNavigationModule chatNavigationModule, DataSourceModule dataSourceModule,
        WorkProfileDataModule workProfileDataModule, JourneyResourcesModule journeyResourcesModule,
        EventResourceModule eventResourceModule,
        JourneyBaseDependenciesModule journeyBaseDependenciesModule, TravelViewModelModule travelViewModelModule,
        JourneyBaseCheckoutModule journeyBaseCheckoutModule, BannerVisibilityModule bannerVisibilityModule,
        ServiceModule serviceModule,
        GrantCodeModule grantCodeModule, HeadersModule headersModule, AppLinkModule appLinkModule,
        ProfilePhotoModule profilePhotoModule, CheckoutModule checkoutModule,
        PricingModule pricingModule, AppUpdateModule appUpdateModule,
        JourneyBaseViewStateModule journeyBaseViewStateModule, JourneyViewModelModule journeyViewModelModule,
        JourneyBaseSessionModule journeyBaseSessionModule,
        AccessibilityViewModelModule accessibilityViewModelModule,
        JourneyBaseAnalyticsModule journeyBaseAnalyticsModule, AdsModule adsModule,
        AdBannerModule adBannerModule,
        TravelStateViewModelModule travelStateViewModelModule, WelcomeModule welcomeModule,
        TravelStateNavigationModule travelStateNavigationModule,
        TravelStateResourcesModule travelStateResourcesModule,
        TravelStateUseCasesModule travelStateUseCasesModule, TrackingModule trackingModule,
        ScheduleModule scheduleModule, StopsModule stopsModule,
        VehicleSelectionModule vehicleSelectionModule, ReportModule reportModule,
        ShareTripModule shareTripModule, ReportStrategyModule reportStrategyModule,
        GalviNixModule galviNixModule, JourneyHistoryModule journeyHistoryModule,
        PickupModule pickupModule,
        DropOffModule dropOffModule, AssetsModule assetsModule, FavoritesModule favoritesModule,
        EstimatesModule estimatesModule, InvitationsModule invitationsModule,
        PromotionsModule promotionsModule, MessagesModule messagesModule,
        FeedbackModule feedbackModule, SosModule sosModule,
        JourneyBaseSettingsModule journeyBaseSettingsModule, BannerModule bannerModule,
        SettingsModule settingsModule, ActivityServicesModule activityServicesModule,
        UserComponent userComponent,
        JourneyBaseActivity activity) {
      // Builds the terms chain inner to outer: terms of service API definition, then terms API,
      // then terms source. categoryBarProviderProvider is read last, after both inner fields have
      // been assigned.
      termsSourceProvider = MibeNixTermsModule_ProvideTermsSourceFactory.create(mibeNixTermsModule,
          termsApiProvider = MibeNixTermsModule_ProvideTermsApiFactory.create(mibeNixTermsModule,
              mibeNixTermsOfServiceApiDefinitionProvider = MibeNixTermsModule_ProvideTermsOfServiceApiDefinitionFactory.create(
                  mibeNixTermsModule, environmentProvider, apiClientProvider)),
          categoryBarProviderProvider);
      // Depends only on getCurrentUserUseCaseProvider, which must be set before this method runs.
      paymentMethodInformationGatewayProvider = PaymentResourceModule_ProvidePaymentMethodInformationGatewayFactory.create(
          paymentResourceModule, getCurrentUserUseCaseProvider);
      melvoVelStateObservableProvider = new MelvoVelStateObservableProvider(userComponent);
      gg0.f<DocumentStateResource> documentStateResource = documentStateResourceProvider = gg0.i.a(
          DocumentModule_ProvideDocumentStateResourceFactory.create(documentModule,
              documentStateApiProvider = DocumentModule_ProvideDocumentStateApiFactory.create(documentModule,
                  documentStateApiDefinitionProvider = DocumentModule_ProvideDocumentStateApiDefinitionFactory.create(
                      documentModule, environmentProvider, apiClientProvider))));
      verificationStatusSourceProvider = DocumentModule_ProvideVerificationStatusSourceFactory.create(documentModule,
          melvoVelStateObservableProvider, documentStateResource, categoryBarProviderProvider);
      // Built only from userComponent, so it does not depend on any field set earlier in this
      // method.
      notificationSourceProvider = new NotificationSourceProvider(userComponent);
      // Builds the route chain inner to outer: API definition, then API, then repository. The cast
      // recovers the concrete repository factory type. It relies on create returning that class
      // and would otherwise throw ClassCastException.
      RouteModule_ProvideRouteRepositoryFactory routeRepositoryFactory =
          (RouteModule_ProvideRouteRepositoryFactory) (routeRepositoryProvider =
              RouteModule_ProvideRouteRepositoryFactory.create(routeModule,
                  routeApiProvider = RouteModule_ProvideRouteApiFactory.create(routeModule,
                      routeApiDefinitionProvider = RouteModule_ProvideRouteApiDefinitionFactory.create(routeModule,
                          environmentProvider, apiClientProvider))));
      assetWalkingRouteUseCaseProvider = AssetWalkingRouteModule_ProvideAssetWalkingRouteUseCaseFactory.create(
          assetWalkingRouteModule, mibeNixConfigurationSourceProvider, devicePositionSourceProvider,
          routeRepositoryFactory, distanceCalculatorProvider, categoryBarProviderProvider);
      // geofenceRegionsRepositoryProvider is read at this point. A later assignment to it would
      // not reach this lookup.
      geofenceRegionsLookupProvider = GeofenceModule_ProvideGeofenceRegionsLookupFactory.create(geofenceModule,
          geofenceRegionsRepositoryProvider);
      // bannerSeenStoreProvider is assigned inside the call before the use case factory receives
      // it. contextProvider must already be set.
      bannerSeenUseCaseProvider = BannerVisibilityModule_ProvideBannerSeenUseCaseFactory.create(bannerVisibilityModule,
          bannerSeenStoreProvider = BannerModule_ProvideBannerSeenStoreFactory.create(bannerModule, contextProvider));
      flowCoordinatorProvider = SeldaZaModule_ProvideFlowCoordinatorFactory.create(seldaZaModule,
          activityResultStreamProvider);
      // The assignment expression has the field's type gg0.f. The cast recovers the concrete
      // adapter type, and it cannot fail because the object was created here.
      PaymentsClientProvider paymentsClient =
          (PaymentsClientProvider) (paymentsClientProvider = new PaymentsClientProvider(userComponent));
      // Both the launcher and the result handler are wrapped in gg0.i.a. googlePayLauncherProvider
      // is assigned inside the call, so the field and the handler share one wrapped launcher.
      // appCompatActivityProvider must already be set when this runs.
      googlePayResultHandlerProvider = gg0.i.a(GooglePayResultModule_ProvideGooglePayResultHandlerFactory.create(
          googlePayResultModule, googlePayLauncherProvider = gg0.i.a(
              GooglePayModule_ProvideGooglePayLauncherFactory.create(googlePayModule, appCompatActivityProvider,
                  paymentsClient))));
      // Reads paymentMethodRepositoryProvider, which only initializeCategoryBarAndPayments
      // assigns. If this method ran first, the selector would capture null.
      paymentMethodSelectorProvider = PaymentSelectionModule_ProvidePaymentMethodSelectorFactory.create(
          paymentSelectionModule, paymentResultStreamProvider, paymentMethodRepositoryProvider,
          categoryBarProviderProvider);
      paymentResultHandlerProvider = PaymentResultModule_ProvidePaymentResultHandlerFactory.create(paymentResultModule,
          paymentResultStreamProvider);
      defaultPaymentMethodUseCaseProvider = DefaultPaymentModule_ProvideDefaultPaymentMethodUseCaseFactory.create(
          defaultPaymentModule, paymentMethodRepositoryProvider, getCurrentUserUseCaseProvider);
      // paymentConfigSourceProvider is captured as it stands now. Assigning it after this point
      // leaves this config source holding the earlier value.
      googlePayConfigSourceProvider = GooglePayModule_ProvideGooglePayConfigSourceFactory.create(googlePayModule,
          paymentConfigSourceProvider);
    }

    /**
     * Delegates all member injection to injectJourneyBaseActivity. Both initialize methods must
     * have run before this is called, or the factories it reads may hold null fields.
     */
    @Override
    public void inject(JourneyBaseActivity activity) {
      injectJourneyBaseActivity(activity);
    }

    /**
     * Adapts UserComponent.databaseHelper(). The component is held and the accessor is called on
     * every get().
     */
    public static final class DatabaseHelperProvider implements gg0.f<DatabaseHelper> {
      public final UserComponent component;

      public DatabaseHelperProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DatabaseHelper get() {
        return gg0.e_2.d(component.databaseHelper());
      }
    }

    /**
     * Adapts UserComponent.clock(). Each get() asks the component again, so no time source is
     * fixed at construction.
     */
    public static final class ClockProvider implements gg0.f<Clock> {
      public final UserComponent component;

      public ClockProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Clock get() {
        return gg0.e_2.d(component.clock());
      }
    }

    /**
     * Adapts UserComponent.appLinkStore(). The accessor is called on every get(), with no caching
     * here.
     */
    public static final class AppLinkStoreProvider implements gg0.f<AppLinkStore> {
      public final UserComponent component;

      public AppLinkStoreProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AppLinkStore get() {
        return gg0.e_2.d(component.appLinkStore());
      }
    }

    /**
     * Adapts UserComponent.viewStateWriter(). The accessor is called on every get().
     */
    public static final class ViewStateWriterProvider implements gg0.f<ViewStateWriter> {
      public final UserComponent component;

      public ViewStateWriterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateWriter get() {
        return gg0.e_2.d(component.viewStateWriter());
      }
    }

    /**
     * Adapts UserComponent.context(). Each get() returns whatever that accessor returns at the
     * time of the call.
     */
    public static final class ContextProvider implements gg0.f<Context> {
      public final UserComponent component;

      public ContextProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return gg0.e_2.d(component.context());
      }
    }

    /**
     * Adapts UserComponent.userProfileGateway(). The accessor is called on every get().
     */
    public static final class UserProfileGatewayProvider implements gg0.f<UserProfileGateway> {
      public final UserComponent component;

      public UserProfileGatewayProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public UserProfileGateway get() {
        return gg0.e_2.d(component.userProfileGateway());
      }
    }

    /**
     * Adapts UserComponent.configureUserSessionUseCase(). The accessor is called on every get().
     */
    public static final class ConfigureUserSessionUseCaseProvider implements gg0.f<ConfigureUserSessionUseCase> {
      public final UserComponent component;

      public ConfigureUserSessionUseCaseProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return gg0.e_2.d(component.configureUserSessionUseCase());
      }
    }

    /**
     * Adapts UserComponent.destinationUrlBuilder(). The accessor is called on every get().
     */
    public static final class DestinationUrlBuilderProvider implements gg0.f<DestinationUrlBuilder> {
      public final UserComponent component;

      public DestinationUrlBuilderProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DestinationUrlBuilder get() {
        return gg0.e_2.d(component.destinationUrlBuilder());
      }
    }

    /**
     * Adapts UserComponent.analyticsTracker(). The accessor is called on every get(), so the
     * tracker is not pinned when this adapter is built.
     */
    public static final class AnalyticsTrackerProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent component;

      public AnalyticsTrackerProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(component.analyticsTracker());
      }
    }

    /**
     * Adapts UserComponent.promoCodeWriter(). The accessor is called on every get().
     */
    public static final class PromoCodeWriterProvider implements gg0.f<PromoCodeWriter> {
      public final UserComponent component;

      public PromoCodeWriterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PromoCodeWriter get() {
        return gg0.e_2.d(component.promoCodeWriter());
      }
    }

    /**
     * Adapts UserComponent.devFeatureEnabledCheck(). The accessor is called on every get().
     */
    public static final class DevFeatureEnabledCheckProvider implements gg0.f<DevFeatureEnabledCheck> {
      public final UserComponent component;

      public DevFeatureEnabledCheckProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return gg0.e_2.d(component.devFeatureEnabledCheck());
      }
    }

    /**
     * Adapts UserComponent.environment(). The accessor is called on every get(). The API
     * definition factories in both initialize methods take an environment provider.
     */
    public static final class EnvironmentProvider implements gg0.f<Environment> {
      public final UserComponent component;

      public EnvironmentProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Environment get() {
        return gg0.e_2.d(component.environment());
      }
    }

    /**
     * Adapts UserComponent.apiClient(). The accessor is called on every get(). The API definition
     * factories take an API client provider alongside the environment.
     */
    public static final class ApiClientProvider implements gg0.f<ApiClient> {
      public final UserComponent component;

      public ApiClientProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ApiClient get() {
        return gg0.e_2.d(component.apiClient());
      }
    }

    /**
     * Adapts UserComponent.ralroLorResource(). The accessor is called on every get().
     */
    public static final class RalroLorResourceProvider implements gg0.f<RalroLorResource> {
      public final UserComponent component;

      public RalroLorResourceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public RalroLorResource get() {
        return gg0.e_2.d(component.ralroLorResource());
      }
    }

    /**
     * Adapts UserComponent.savedStateStore(). The accessor is called on every get().
     */
    public static final class SavedStateStoreProvider implements gg0.f<SavedStateStore> {
      public final UserComponent component;

      public SavedStateStoreProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SavedStateStore get() {
        return gg0.e_2.d(component.savedStateStore());
      }
    }

    /**
     * Adapts UserComponent.categoryBarProvider(). The accessor is called on every get(). Many
     * factories in both initialize methods take a category bar provider.
     */
    public static final class CategoryBarProviderProvider implements gg0.f<CategoryBarProvider> {
      public final UserComponent component;

      public CategoryBarProviderProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public CategoryBarProvider get() {
        return gg0.e_2.d(component.categoryBarProvider());
      }
    }

    /**
     * Adapts UserComponent.devicePositionSource(). Each get() asks the component again for the
     * current source.
     */
    public static final class DevicePositionSourceProvider implements gg0.f<DevicePositionSource> {
      public final UserComponent component;

      public DevicePositionSourceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DevicePositionSource get() {
        return gg0.e_2.d(component.devicePositionSource());
      }
    }

    /**
     * Adapts UserComponent.resourceLocator(). The accessor is called on every get().
     */
    public static final class ResourceLocatorProvider implements gg0.f<ResourceLocator> {
      public final UserComponent component;

      public ResourceLocatorProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ResourceLocator get() {
        return gg0.e_2.d(component.resourceLocator());
      }
    }

    /**
     * Adapts UserComponent.regionSource(). The accessor is called on every get().
     */
    public static final class RegionSourceProvider implements gg0.f<RegionSource> {
      public final UserComponent component;

      public RegionSourceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public RegionSource get() {
        return gg0.e_2.d(component.regionSource());
      }
    }
  }
}
