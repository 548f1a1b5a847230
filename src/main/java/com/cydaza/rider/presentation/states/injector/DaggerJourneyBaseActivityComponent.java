package com.cydaza.rider.presentation.states.injector;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition;
import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;
import com.cydaza.movo.data.asset.GetAssetsApiDefinition;
import com.cydaza.movo.data.ixdenia.IxdeNiaApiDefinition;
import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition;
import com.cydaza.movo.domain.regions.AssetGeofence;
import com.cydaza.rider.data.auction.AuctionApiDefinition;
import com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition;
import com.cydaza.rider.data.checkout.CheckoutApiDefinition;
import com.cydaza.rider.data.configuration.banners.BannerApiDefinition;
import com.cydaza.rider.data.driverprofile.PublicDriverProfileApiDefinition;
import com.cydaza.rider.data.homeservices.HomeServicesApiDefinition;
import com.cydaza.rider.data.location.ShareLocationApiDefinition;
import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiDefinition;
import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.data.rating.RatingApiDefinition;
import com.cydaza.rider.data.route.RouteApiDefinition;
import com.cydaza.rider.data.support.ticket.HelpTicketCounterApiClientDefinition;
import com.cydaza.rider.data.taxi.TaxiRequestDefinition;
import com.cydaza.rider.data.tips.TipsApiClientDefinition;
import com.cydaza.rider.data.alsalor.AlsalorApiDefinition;
import com.cydaza.rider.data.userdemand.UserDemandApiDefinition;
import com.cydaza.rider.domain.checkout.CheckoutConfigurationCacheModel;
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID;
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.support.HelpTicketCounter;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.google.android.gms.wallet.PaymentsClient;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import com.cydaza.mibenix.data.action.MibeNixActionApiDefinition;
import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition;
import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;
import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition;
import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition;
import com.cydaza.rider.data.changedriver.ChangeDriverApiDefinition;
import com.cydaza.rider.data.counteroffer.CounterOfferApiDefinition;
import com.cydaza.rider.data.menu.secondary.MenuSecondaryApiClientDefinition;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.data.pricedrop.PriceDropApiClientDefinition;
import com.cydaza.rider.data.support.events.SupportEventApiDefinition;
import com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;
import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.domain.driverprofile.PublicDriverProfile;
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import com.cydaza.rider.domain.menu.SecondaryMenu;
import java.util.Set;
import app.accessibility.di.AccessibilityViewModelModule;
import account.UserProfileGateway;
import app.advertising.di.AdvertisingModule;
import app.ads2.AdsModule2;
import analytics3.AnalyticsApiModule;
import analytics3.AnalyticsModule;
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
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule;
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
import di.DoubleCheck;
import accessibilitydata.AccessibilityRepository;
import accessibilitydata.AccessibilityService;
import accessibilitydata.AccessibilitySettingsSource;
import account.AccountManager;
import com.cydaza.rider.injector.application.AdsModule;
import appcomponent.ApplicationComponent;
import com.cydaza.rider.appdistribution.AppDistributionModule;
import app.asset.factory.AssetsRepositoryFactory;
import app.asset.factory.AssetsServiceFactory;
import assetapi.GetAssetsApiFactory;
import assetapi.GetAssetsUseCaseFactory;
import assets.AssetsRepository;
import assets.AssetsService;
import mibenix.MibeNixModule;
import assetsharingdata.MibeNixRepository;
import assetsharingdata.MibeNixService;
import assetsharingflow.MibeNixStateModule;
import bannercache.BannerCacheDataSourceFactory;
import bannercache.BannerCacheModule;
import bannercache.BannerRepositoryFactory;
import bannerdata.BannerApiDataSource;
import bannerdata.BannerCacheDataSource;
import app.banner.domain.BannerRepository;
import bottomnavigation.BottomNavigationModule;
import cancellation.CancellationService;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityContextFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityRepositoryFactory;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityServiceFactory;
import app.configuration.AppConfiguration;
import connectivity.Reachability;
import credit.CreditApiFactory;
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
import homejourney.LocationPopupCacheDataSourceFactory;
import homejourney.LocationPopupDiskDataSourceFactory;
import homejourney.LocationPopupLocalDataSourceFactory;
import homejourney.LocationPopupMemoryStorageFactory;
import app.di.modules2.LocationPopupRepositoryFactory;
import homejourney.LocationPopupUseCaseFactory;
import homejourney.RefreshHomeServicesUseCaseFactory;
import journey.CurrentQuaneVanUseCase;
import journeyalerts.JourneyAlertsConfigModule;
import journeyalerts.JourneyAlertsModule;
import journeyconfirmation.JourneyConfirmationModule;
import nordavan.NordaVanFlowModule;
import journeycreationevents.NordaVanEventsModule;
import com.cydaza.rider.domain.checkout.CheckoutModule;
import com.cydaza.rider.presentation.states.injector.NordaVanStateFactory;
import journeycreationstate.NordaVanStateModule;
import journeydependencies.GetJourneyDependenciesUseCaseFactory;
import journeydependencies.RefreshJourneyDependenciesUseCaseFactory;
import com.cydaza.rider.presentation.belberex.detail.injector.JourneyDetailModule;
import app.di15.JourneyEstimateModule;
import journeyextras.JourneyExtrasModule;
import journeyflow.JourneyFlowModule;
import journeyoptions.JourneyOptionsModule;
import journeyschedule.JourneyScheduleModule;
import journeysummary.JourneySummaryModule;
import location.LocationSource;
import menu.LoyaltyMenuUseCaseFactory;
import menu.MenuActionsRepositoryFactory;
import menu.MenuActionsUseCaseFactory;
import menu.MenuBadgeUseCaseFactory;
import menu.MenuDeeplinkUseCaseFactory;
import menu.MenuFareUseCaseFactory;
import menu.MenuHeaderFactory;
import menu.MenuItemsUseCaseFactory;
import menu.MenuUserUseCaseFactory;
import navigation.NavigationService;
import navigationbar.NavigationBarModule;
import navigationdrawer.NavigationDrawerModule;
import pricing.FareService;
import pricing.PricingService;
import profile.ProfileRepository;
import scheduling.ThreadScheduler;
import ridermodules.CurrentQuaneVanUseCaseFactory;
import ridermodules.GetMenuUseCaseFactory;
import ridermodules.LoyaltyCacheFactory;
import ridermodules.LoyaltyRepositoryFactory;
import ridermodules.LoyaltyStatusUseCaseFactory;
import ridermodules.MenuDataModule;
import ridermodules.MenuRepositoryFactory;
import ridermodules.RiderViewModelModule;
import rideviewmodel.RideViewModelModule;
import services.ServiceCatalog;
import session.SessionManager;
import settings.GetSettingsUseCase;
import settings.SettingsApi;
import settings.SettingsRepository;
import stateviewmodels.StateViewModelModule;
import travelhomeviewmodel.TorsaRiaViewModelModule;
import travelprogress.TravelProgressModule;
import userstate.UserStateRepository;
import com.cydaza.rider.presentation.category_bar.CategoryBar;
import com.cydaza.rider.presentation.toolbar.Toolbar;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import java.util.Map;
import androidx.fragment.app.FragmentManager;
import dagger.internal.SetFactory;
import addressinjection.AddressModule;
import app.injector2.RiderComponent;
import appdata.AppDataModule;
import appdata.ConfigurationDataModule;
import appdata.JourneyDataModule;
import appdata.LocationDataModule;
import com.cydaza.rider.presentation.preferences.injection.PreferencesDataModule;
import appdata.SettingsDataModule;
import appdata.UserDataModule;
import appinfo.AppVersionSource;
import arrivedinjection.ArrivedStateModule;
import authorization.PaymentAuthorizationModule;
import balance.BalanceModule;
import bannersinjection.BannersModule;
import billing.BillingModule;
import cabifyevents.CydazaEventsApi;
import cabifyevents.CydazaEventsSource;
import cabifyevents.CydazaEventsTracker;
import cachedata.CacheExpiration;
import cachedata.CachedRepository;
import cachedata.DatabaseDataSource;
import callinjection.CallModule;
import cancel.CancelJourneyUseCase;
import cancel.CancellationFeeUseCase;
import cancel.CancellationStateSource;
import weldano.WeldaNoApi;
import rider.cancel.impl.WeldaNoRepository;
import weldano.WeldaNoResource;
import cancellation.CancellationActions;
import cancellationinjection.CancellationActionsModule;
import cancellationinjection.CancellationActionsModule_ProvideCancellationActionsFactory;
import cancellationreasons.CancellationReasonsModule;
import cancelledinjection.CancelledStateModule;
import cards.CardsApiModule;
import cards.CardsModule;
import mivarix.ChangeDriverApi;
import changedriver.ChangeDriverResource;
import chat.ChatStatusSource;
import app.di4.ChatModule;
import time.Clock;
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule;
import com.cydaza.rider.database.repository.DatabaseRepository;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodsModule;
import com.cydaza.rider.presentation.payment.injector.PaymentResourcesModule;
import com.cydaza.rider.presentation.toolbar.ToolbarPresenter;
import com.cydaza.rider.presentation.contactdriver.injector.ContactDriverModule;
import counteroffer.CounterOfferStateUseCase;
import counteroffer.CounterOfferVisibilityUseCase;
import counteroffer2.CounterOfferApi;
import counterofferdata.CounterOfferResource;
import credentials.CredentialsModule;
import delivery.DeliveryModule;
import deliverystatus.DeliveryStatusModule;
import device.DeviceInfo;
import digitalwallets.DigitalWalletModule;
import discounts.DiscountsModule;
import driverinfo.DriverInfoSource;
import driverinjection.DriverStateModule;
import driverlocation.DriverLocationSource;
import dropoffinjection.DropOffStateModule;
import emissions.EmissionsModule;
import environment.EnvironmentConfig;
import etainjection.EtaModule;
import com.cydaza.rider.experiments.ExperimentsModule;
import featureflags.ExperimentSource;
import featureflags.FeatureFlagSource;
import feedback.FeedbackModule;
import finishedinjection.FinishedStateModule;
import app.util.DateFormatter;
import gateway.GatewayApiModule;
import gateway.GatewayModule;
import geolocation.CurrentLocationSource;
import geolocation.LocationResolver;
import helpcenter.HelpCenterSource;
import helpinjection.HelpCenterModule;
import helpinjection.HelpCenterModule_ProvideHelpCenterUseCaseFactory;
import helpinjection.HelpModule;
import helpusecase.HelpCenterUseCase;
import hiringinjection.HiringStateModule;
import hiringinjection.HiringStateModule_ProvideHiringStatePresenterFactory;
import hiringstate.HiringStatePresenter;
import invoices.InvoiceApiModule;
import invoices.InvoiceModule;
import journeyactions.JourneyActionsRepository;
import journeycore.JourneyCoreModule;
import journeycore.JourneyLocationModule;
import journeycore.JourneyTrackingModule;
import journeydata.ActiveJourneyRepository;
import app.journey10.JourneyRepository;
import journeyinfo.JourneyInfoModule;
import com.cydaza.rider.websocketservice.resources.journey.JourneyResource;
import journeyresource.QuaneVanResource;
import app.journey.state2.QuaneVanSource;
import mivarix.ChangeDriverUseCase;
import journeyusecase.JourneyDetailsUseCase;
import journeyusecase.JourneyStatusUseCase;
import journeyusecase.JourneyUpdatesUseCase;
import journeyusecase.ResolveLocationUseCase;
import logging.ErrorReporter;
import lostitems.LostItemsModule;
import maps.MapMarkersModule;
import maps.MapModule;
import mapstate.MapStateModule;
import mapview.MapRouteDrawer;
import memorycache.MemoryCache;
import menu.MenuBadgeSource;
import messages.MessagesModule;
import navigation.JourneyNavigator;
import app.presentation.navigation.UrlNavigator;
import network.ApiClientFactory;
import notifications.InAppNotifier;
import packages.PackagesModule;
import paymentissues.PaymentIssuesModule;
import payments.PaymentMethodResource;
import payment7.PaymentMethodSource;
import paymentstate.PaymentStateModule;
import pickupinjection.PickupStateModule;
import places.PlaceSearchModule;
import places.PlacesModule;
import places.SavedPlacesModule;
import preferences.PreferencesRepository;
import preferences.PreferencesStorage;
import pricebreakdown.PriceBreakdownModule;
import pricing.PriceFormatter;
import profile.ProfileDataModule;
import promotions.PromotionCodesModule;
import promotions.PromotionsApiModule;
import promotions.PromotionsModule;
import ratinginjection.RatingStateModule;
import ratings.RatingSource;
import receipts.ReceiptsModule;
import receiptstate.ReceiptStateModule;
import reportinjection.ReportApiModule;
import reportinjection.ReportModule;
import resources.StringResources;
import reviews.RatingResourceModule;
import rewards.RewardsSource;
import rewardsinjection.RewardsModule;
import routes.RouteEtaModule;
import routes.RoutePolylineModule;
import routes.RouteStopsModule;
import routes.RoutesModule;
import safety.EmergencyModule;
import safety.SafetyModule;
import safetytoolkit.SafetyToolkitSource;
import scheduledinjection.ScheduledStateModule;
import searchinginjection.SearchingStateModule;
import app.di15.SessionModule;
import shareinjection.ShareLinkModule;
import shareinjection.ShareModule;
import sharing.ShareJourneySource;
import shortcuts.ShortcutsModule;
import statefactory.StateViewFactory;
import stateinjection.CydazaEventsModule_ProvideCydazaEventsTrackerFactory;
import stateinjection.CydazaEventsModule_ProvideCachedRepositoryFactory;
import stateinjection.CydazaEventsModule_ProvideDatabaseDataSourceFactory;
import stateinjection.CydazaEventsModule_ProvideDatabaseRepositoryFactory;
import stateinjection.CydazaEventsModule_ProvideMemoryCacheFactory;
import stateinjection.CounterOfferModule;
import stateinjection.CounterOfferModule_ProvideCounterOfferApiDefinitionFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferApiFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferResourceFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferStatePresenterFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferStateUseCaseFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferVisibilityUseCaseFactory;
import stateinjection.DeviceInfoModule;
import stateinjection.DeviceInfoModule_ProvideAppVersionSourceFactory;
import stateinjection.DeviceInfoModule_ProvideDeviceInfoFactory;
import statemachine.CurrentStateSource;
import statepresenters.CounterOfferStatePresenter;
import statepresenters.StateNavigator;
import statepresenters.StateTransitionHandler;
import stopsinjection.StopsModule;
import storage.PreferencesModule;
import storage.PreferencesModule_ProvidePreferencesRepositoryFactory;
import surveys.SurveyModule;
import tipping.TippingStateModule;
import tokenization.TokenizationApiModule;
import tokenization.TokenizationModule;
import toolbarinjection.ToolbarModule_ProvideToolbarPresenterFactory;
import toolbarinjection.ToolbarModule_ProvideToolbarStyleResolverFactory;
import toolbarsource.ToolbarContentSource;
import tooltips.TooltipStateStore;
import ui.MapController;
import ui.ToolbarStyleResolver;
import alsalor.AlsalorApi;
import alsalor.AlsalorOffersUseCase;
import alsalor.AlsalorPreferences;
import alsalor.AlsalorResource;
import alsalor.AlsalorSelectionUseCase;
import app.alsalor.di.AlsalorApiDefinitionFactory;
import app.alsalor.di.AlsalorRemoteSourceFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorOffersUseCaseFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorPreferencesFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorResourceFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorSelectionUseCaseFactory;
import user.CurrentUserSource;
import vehicleinjection.VehicleModule;
import vouchers.VoucherModule;
import waitinginjection.WaitingStateModule;
import waitinginjection.WaitingStateModule_ProvideWaitingStatePresenterFactory;
import waitingstate.WaitingStatePresenter;
import waitingtime.WaitingTimeModule;
import wallet.WalletModule;
import activityresult.ActivityResultStream;
import com.cydaza.rider.presentation.states.injector.ActivityServicesModule;
import adbanners.AdBannerModule;
import appdata.BannerModule_ProvideBannerSeenStoreFactory;
import appdata.DefaultPaymentModule;
import appdata.DefaultPaymentModule_ProvideDefaultPaymentMethodUseCaseFactory;
import appdata.RouteModule_ProvideRouteApiDefinitionFactory;
import appdata.RouteModule_ProvideRouteApiFactory;
import appdata.RouteModule_ProvideRouteRepositoryFactory;
import app.applink.AppLinkStore;
import assetflow.AssetNavigationModule;
import assetflow.AssetNavigationModule_ProvideAssetNavigatorFactory;
import app.melvovel.MelvoVelStateObservable;
import mibenix.checkout.AssetNavigator;
import app.assets.AssetWalkingRouteUseCase;
import assetsharingpayment.MibeNixPaymentValidator;
import assetsharingterms.MibeNixTermsModule;
import assetsharingterms.MibeNixTermsModule_ProvideMibeNixPaymentValidatorFactory;
import assetsharingterms.MibeNixTermsModule_ProvideTermsApiFactory;
import assetsharingterms.MibeNixTermsModule_ProvideTermsOfServiceApiDefinitionFactory;
import assetsharingterms.MibeNixTermsModule_ProvideTermsSourceFactory;
import assetwalking.AssetWalkingRouteModule;
import assetwalking.AssetWalkingRouteModule_ProvideAssetWalkingRouteUseCaseFactory;
import auction.AuctionApiModule;
import banner.BannerSeenUseCase;
import documents.BannerSeenStore;
import bannervisibility.BannerVisibilityModule;
import bannervisibility.BannerVisibilityModule_ProvideBannerSeenUseCaseFactory;
import cancelreason.CancelReasonModule_ProvideCancelReasonPresenterFactory;
import app.di.factories2.CancelDataSourceFactory;
import app.di.factories2.RepositoryFactory;
import app.di.factories2.RiderCancelReasonApiFactory;
import app.di.factories2.CancelReasonFactory;
import app.di.factories2.ServiceFactory;
import app.di.factories2.CancelReasonPresenter;
import rider.cancelreason.CancelReasonProvider;
import rider.cancelreason.CancelReasonSubmitter;
import rider.cancelreason.RiderCancelReasonApi;
import rider.cancelreason.RiderCancelReasonResource;
import app.categorybar.CategoryBarProvider;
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
import chat.ChatNavigationModule;
import com.cydaza.rider.presentation.category_bar.CategoryBarPresenter;
import com.cydaza.rider.presentation.payment.injector.LocalPaymentMethodStoreFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule_ProvidePaymentMethodRepositoryFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodInformationGatewayFactory;
import app.cache.DatabaseHelper;
import destination.DestinationStateReader;
import destination.DestinationUpdater;
import routing.DistanceCalculator;
import app.documents.verification.DocumentStateApi;
import app.documents.verification.DocumentStateResource;
import app.documents.verification.VerificationStatusSource;
import app.di.data.DocumentStateApiFactory;
import app.di.data.DocumentStateRepositoryFactory;
import documentverification.DocumentModule_ProvideDocumentStateResourceFactory;
import documentverification.DocumentModule_ProvideVerificationStatusSourceFactory;
import dropoff.DropOffModule;
import com.cydaza.rider.presentation.states.injector.QuasaDexModule;
import estimates.EstimatesModule;
import favorites.FavoritesModule;
import flow.FlowCoordinator;
import app.geofence.GeofenceRegionsLookup;
import googlepay.GooglePayLauncher;
import gpay.GooglePayModule;
import gpay.GooglePayModule_ProvideGooglePayConfigSourceFactory;
import gpay.GooglePayModule_ProvideGooglePayLauncherFactory;
import gpay.PaymentResultModule;
import gpay.PaymentResultModule_ProvidePaymentResultHandlerFactory;
import hire.HireDataModule;
import invitations.InvitationsModule;
import nordavan.NordaVanModule;
import app.journey.creation.NordaVanUseCase;
import journeyhistory.JourneyHistoryModule;
import journeystates.QuaneVanPresenter;
import navigation.ViewStateNavigator;
import app.notification4.NotificationSource;
import britelor.OnboardingStatusChecker;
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
import app.di.client.PaymentResultHandler;
import paymentselection.PaymentMethodSelector;
import paymentselectioninjector.PaymentSelectionModule;
import paymentselectioninjector.PaymentSelectionModule_ProvidePaymentMethodSelectorFactory;
import pendingactions.PendingViewActionStore;
import pickup.PickupModule;
import app.deviceposition.DevicePositionSource;
import pricing.PricingModule;
import app.di.client.ProductFlowNavigator;
import profilephoto.ProfilePhotoModule;
import regionlookup.GeofenceModule;
import regionlookup.GeofenceModule_ProvideGeofenceRegionsLookupFactory;
import regions.RegionSource;
import regions.RegionStore;
import reporting.ReportStrategyModule;
import resources.ResourceLocator;
import galvinix.GalviNixModule;
import app.route.RouteApi;
import app.route.RouteRepository;
import viewstate.SavedStateStore;
import schedule.ScheduleModule;
import screennavigation.ActivityNavigator;
import servicecatalog.ServiceTypeSource;
import services.ServicesRepository;
import session.UserSessionRepository;
import com.cydaza.rider.presentation.states.injector.SettingsModule;
import sharetrip.ShareTripModule;
import com.cydaza.rider.presentation.states.injector.SosModule;
import app.applink2.ViewStateRetriever;
import app.terms.TermsApi;
import app.terms.TermsSource;
import tracking.TrackingModule;
import travelstate.TravelStateNavigationModule;
import travelstate.TravelStateResourcesModule;
import travelstate.TravelStateUseCasesModule;
import travelstate.TravelStateViewModelModule;
import userdemand.UserDemandDataModule;
import users.GetCurrentUserUseCase;
import vehicleselection.VehicleSelectionModule;
import welcome.WelcomeModule;
import workprofile.WorkProfileDataModule;
import workprofile.WorkProfileViewModelModule;

/**
 * Entry point for the journey base activity's object graph. It cannot be instantiated; components
 * are obtained only through builder().
 *
 * Holder class for the activity component. It is final, so the nested implementation is reached
 * only through its qualified name and cannot be specialised by subclassing the outer type.
 *
 * Outer holder for the activity component; it adds no state of its own, and everything lives in
 * the nested implementation.
 *
 * Top-level holder for the component implementation. This file defines no members on it other than
 * the nested class.
 *
 * Holds only the nested component implementation. All wiring happens on
 * JourneyBaseActivityComponentImpl.
 *
 * Holds the component implementation for JourneyBaseActivity. Every dependency is reached through
 * a Provider field, so nothing is built until its get() is called.
 *
 * Holds only the component implementation below. Everything it provides comes from the module
 * fields, the activity and the application component.
 *
 * Holds the journey base activity component and the providers it wires for JourneyBaseActivity.
 *
 * Holds only the nested component implementation. Everything the activity gets is reached through
 * the provider fields of that nested class.
 *
 * Holds the activity-scoped component implementation. Nothing else is declared here.
 *
 * Final holder type whose only content is the nested component implementation and its forwarding
 * providers.
 */
public final class DaggerJourneyBaseActivityComponent {
  private DaggerJourneyBaseActivityComponent() {}

  /**
   * Each call returns a fresh builder with all inputs unset, and nothing is shared between
   * builders.
   */
  public static JourneyBaseActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects two required inputs, userComponent and activity, and an optional
   * nordaVanModule. Setters return this, so calls chain in any order. Calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder implements JourneyBaseActivityComponent.Builder {
    /**
     * These fields are public, so they can be assigned without the setters and their null checks.
     * In that case only build() rejects a null userComponent or activity, and a null
     * nordaVanModule is replaced there.
     */
    public app.injector2.UserComponent userComponent;
    public JourneyBaseActivity activity;
    /**
     * This is the only module a caller can supply. When it is left null, build() falls back to a
     * default instance.
     */
    public NordaVanModule nordaVanModule;

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // A null activity is rejected here with a NullPointerException, at the call that passed it,
      // rather than later in build().
      this.activity = (JourneyBaseActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public JourneyBaseActivityComponent build() {
      // Both required inputs are checked before any module is created. A missing one fails fast
      // with an IllegalStateException naming its class, and nothing else is built. userComponent
      // is checked first, so when both are missing the error names the user component.
      Preconditions.checkBuilderRequirement(userComponent, app.injector2.UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, JourneyBaseActivity.class);
      // Optional module: created with its defaults when it was not supplied.
      if (nordaVanModule == null) {
        nordaVanModule = new NordaVanModule();
      }
      // Every module except nordaVanModule is constructed here with its no-argument
      // constructor on each call, so components never share state held by those modules. The
      // arguments are positional and must keep the order the implementation's constructor
      // declares. userComponent and activity are passed last, as the same references the setters
      // stored.
      return new JourneyBaseActivityComponentImpl(new com.cydaza.rider.presentation.states.injector.JourneyStatesModule(),
          new com.cydaza.rider.presentation.states.injector.StateNavigationModule(), new AccessibilityModule(),
          new com.cydaza.rider.presentation.states.injector.StateResourcesModule(), nordaVanModule,
          new pickup.PickupModule(), new StateTrackingModule(), new StateToolbarModule(),
          new StateBottomSheetModule(), new tracking.TrackingModule(), new tracking.TrackingEventsModule(),
          new DisclaimerTypeContentSeenStatusModule(),
          new com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule(), new vehicle.VehicleModule(),
          new driver.DriverModule(), new com.cydaza.rider.presentation.states.injector.StateAnalyticsModule(),
          new cancellation.CancellationModule(), new cancellation.CancellationReasonsModule(),
          new cancellation.CancellationFeeModule(), new app.di.tips.TipsModule(), new StateDialogsModule(),
          new journeydata.JourneyDataModule(), new rental.RentalModule(), new rental.RentalVehicleModule(),
          new HomeServicesModule(), new LocationPopupModule(), new wallet.WalletModule(),
          new com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule(), new promotions.PromotionsModule(),
          new ProfileModule(), new payments.PaymentsModule(), new MobileDataModule(),
          new payments.PaymentMethodsModule(), new payments.PaymentDefaultsModule(),
          new com.cydaza.rider.presentation.payment.injector.PaymentPresentationModule(), new scooter.ScooterModule(),
          new bike.BikeModule(), new bike.BikeUnlockModule(), new moped.MopedModule(), new parking.ParkingModule(),
          new geofence.GeofenceModule(), new payments.PaymentOptionsModule(), new assetmap.AssetMapModule(),
          new moped.MopedRentalModule(), new com.cydaza.rider.presentation.payment.injector.PaymentFlowModule(),
          new reservation.ReservationModule(), new unlock.UnlockModule(), new battery.BatteryModule(),
          new melvovel.MelvoVelModule(), new hire.HireModule(), new melvovel.MelvoVelStateModule(),
          new assetmap.AssetMarkersModule(), new damage.DamageReportModule(), new events.EventsModule(),
          new CydazaEventsModule(), new events.EventsTrackingModule(), new dropoff.DropOffModule(),
          new StateLocationModule(), new com.cydaza.rider.presentation.states.injector.StateViewModelsModule(),
          new arrival.ArrivalModule(), new app.di.modules.RatingModule(), new receipt.ReceiptModule(),
          new summary.SummaryModule(), new hire.HireStateModule(), new feedback.FeedbackModule(),
          new waiting.WaitingModule(), new lostitems.LostItemsModule(), new routing.RoutingModule(),
          new pickup.PickupPointModule(), new contact.ContactModule(), new voip.VoipModule(), new chat.ChatModule(),
          new chat.ChatMessagesModule(), new sharing.TripSharingModule(), new safety.SafetyModule(),
          new emergency.EmergencyModule(), new emergency.EmergencyContactsModule(), new menu.MenuModule(),
          new evvilix.MenuItemsModule(), new payments.PaymentStateModule(), new hire.HireNavigationModule(),
          new app.chat.support.SupportModule(), new panic.PanicModule(),
          new com.cydaza.rider.presentation.states.injector.StateFactoryModule(), new help.HelpModule(),
          new StateCameraModule(), new banners.BannersModule(), new app.alsalor.di.AlsalorModule(),
          new webmodule.WebModule(), new journeydata.JourneyStatusModule(),
          new journeydata.JourneyHistoryModule(), new documents.DocumentsModule(), new estimation.EstimationModule(),
          new demand.DemandModule(), new app.auction.di.AuctionModule(),
          new com.cydaza.rider.presentation.states.injector.StateTransitionsModule(),
          new pricealert.JourneyPriceAlertModule(), new StatePermissionsModule(), new app.di.modules2.TaxiModule(),
          new com.cydaza.rider.presentation.states.injector.StateMapModule(), new onboarding3.OnboardingModule(),
          new tutorial.TutorialModule(), new checkout.CheckoutModule(), new app.credit.usecase.CreditModule(),
          new checkout.CheckoutSummaryModule(), new checkout.CheckoutPaymentModule(),
          new checkout.CheckoutConfigurationModule(), new scheduling.SchedulingModule(),
          new addresses.AddressesModule(), new favorites.FavoritesModule(), new dralafen.di.DralaFenModule(),
          new app.ralnorio.di.RalnoRioModule(), new stops.StopsModule(), new guest.RalnoRioContactModule(),
          new notifications.NotificationsModule(), new app.di15.LoyaltyModule(), new corporate.CorporateModule(),
          new app.di.modules3.WorkProfileModule(), new payments.PaymentApiModule(), new app.pricedrop.di.PriceDropModule(),
          new drivercard.DriverCardModule(), new waypoint.WaypointModule(), new surcharge.SurchargeModule(),
          new fare.FareModule(), new creation.NordaVanStepsModule(), new app.advertising.di.AdvertisingModule(),
          new StateLifecycleModule(), new payments.PaymentSelectionModule(), new app.viewmodel4.AppUpdateModule(),
          new consent.ConsentModule(), userComponent, activity);
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
      // A null user component fails here with a NullPointerException. It must be set before
      // build(), together with activity, in either order.
      this.userComponent = (app.injector2.UserComponent) Preconditions.checkNotNull(userComponent);
      return this;
    }

    /**
     * Private, so builders come only from builder().
     */
    private Builder() {}
  }

  /**
   * Holds one Provider per binding of the activity's graph. A Provider defers creating its object
   * until get() is called. Whether get() hands back a new or a shared instance depends on how the
   * binding is set up, not on the field. The fields are public and non-final, so any code holding
   * the component can read or replace a provider.
   *
   * Implementation of JourneyBaseActivityComponent. It keeps one dagger.internal.Provider field per binding, and it
   * keeps the module instances and the activity itself as final fields. The binding fields are
   * public and not final, so each one stays null until some code assigns it. Any read before
   * that assignment gets null instead of a binding.
   *
   * This class is built with every module instance, the parent UserComponent and the activity.
   * Only ten of the modules, the parent and the activity are kept as final fields. All other
   * modules reach nothing but the initializer calls and are not reachable from the instance
   * afterwards.
   *
   * Holds one Provider field per binding the journey activity graph uses. The fields are public
   * and mutable. A factory keeps the field value it was given when it was built, so a later
   * assignment to a field does not reach factories already built.
   *
   * Every provider field here is public and non-final. Each one is set by assignment in
   * initializeCoreProviders or initializeFeatureProviders. A factory created from a field receives
   * the field's value at the moment of the create call. If a field is assigned later, that factory
   * is not updated, so the order of assignments is part of the contract.
   *
   * Holds one provider field per binding. Every field is public and mutable and stays null until
   * one of the two wiring methods assigns it, so reading a field before its wiring method has
   * run yields null rather than a provider.
   *
   * Every Provider field starts as null and is filled in by the initialize methods below. A
   * factory receives a field's value at the moment its create call runs. If the field is still
   * null then, or is reassigned later, the factory keeps what it was given and never sees the
   * change.
   *
   * Holds one field per dependency provider. The three initialize methods fill these fields by
   * assignment. Every field except journeyBaseModule is non-final and starts as null until its
   * initializer line runs.
   *
   * The provider fields are wired in two passes: initialize first, then initializeDataProviders.
   * The second pass reads fields the first one sets, including secondaryMenuApiProvider,
   * secondaryMenuInMemoryCacheProvider, menuItemProvidersProvider and
   * helpTicketCounterRepositoryProvider. Running them in the other order would hand null
   * references to the factories built in the second pass.
   *
   * Provider fields are filled by initialize and initialize2, then read by
   * injectJourneyBaseActivity and the accessor methods. A field that is read before the method
   * assigning it has run still holds its earlier value.
   *
   * The Provider fields below are not final. Every method that dereferences one depends on it
   * being assigned first, or it fails with NullPointerException. Those methods are
   * accessibilityRepository, walletRepository, walletResource, viewModelProviders,
   * menuItemSources and journeyPlugins.
   *
   * The two init methods below assign these provider fields. A field read before its assignment
   * is still null, so whoever calls the init methods must keep their order.
   *
   * Keeps one public, non-final provider field per binding. The initialize methods fill these
   * fields in, and a field read before its method has run is still null, as Java leaves every
   * unassigned reference field. initializeCounterOfferAndCancellation must run before
   * initializeStatePresenters, because the second method reads providers that the first one
   * assigns.
   *
   * Implements JourneyBaseActivityComponent by wiring each dependency as a dagger.internal.Provider field whose get()
   * supplies that type. The two initialize methods share these fields, so a field written in one
   * method can only be read in the other if the writer runs first. For example,
   * paymentMethodRepositoryProvider is set in initializeCategoryBarAndPayments and read in
   * initializeDocumentsAndCheckout. Every field is public and mutable. Reassigning one after the
   * initialize methods have run does not reach any factory that was already built from it, because
   * each factory captured the old reference.
   *
   * Each nested provider forwards one binding of the parent user component, rejecting null.
   */
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    public Provider<mapview.MapViewState> mapViewStateProvider;
    public Provider<com.cydaza.rider.presentation.states.injector.LocationProvider> locationProviderProvider;
    /**
     * Several fields share one type. ViewModel, mvp.Presenter<?>, app.melvovel.UseCase and
     * formatting.Formatter each appear more than once under numbered names, and only the field
     * name tells them apart. Swapping two of them still compiles but wires the wrong object.
     */
    public Provider<ViewModel> viewModelProvider;
    public Provider<analytics2.AnalyticsTracker> analyticsTrackerProvider;
    public Provider<experiments.ExperimentsRepository> experimentsRepositoryProvider;
    public Provider<ViewModel> viewModelProvider2;
    public Provider<geocoding.GeocodingService> geocodingServiceProvider;
    public Provider<ViewModel> viewModelProvider3;
    public Provider<ViewModel> viewModelProvider4;
    public Provider<places.PlacesRepository> placesRepositoryProvider;
    /**
     * Presenters are held with a wildcard type, so the view type is not checked here. A caller has
     * to cast to the concrete presenter it expects.
     */
    public Provider<mvp.Presenter<?>> presenterProvider;
    public Provider<polling.JourneyPoller> journeyPollerProvider;
    public Provider<invoices.InvoiceRepository> invoiceRepositoryProvider;
    public Provider<ViewModel> viewModelProvider5;
    public Provider<mvp.Presenter<?>> presenterProvider2;
    public Provider<waiting.WaitingTimer> waitingTimerProvider;
    public Provider<eta.EtaCalculator> etaCalculatorProvider;
    public Provider<resources.ResourceProvider> resourceProviderProvider;
    public Provider<BannerApiDefinition> bannerApiDefinitionProvider;
    public Provider<featureflags.FeatureFlagsProvider> featureFlagsProviderProvider;
    public Provider<mvp.Presenter<?>> presenterProvider3;
    public Provider<network.HttpClient> httpClientProvider;
    public Provider<upsell.UpsellRepository> upsellRepositoryProvider;
    public Provider<MibeNixTermsOfServiceApiDefinition> mibeNixTermsOfServiceApiDefinitionProvider;
    public Provider<assetsession.AssetSessionRepository> assetSessionRepositoryProvider;
    public Provider<checkoutflow.CheckoutFlow> checkoutFlowProvider;
    public Provider<app.user3.UserRepository> userRepositoryProvider;
    public Provider<ShareLocationApiDefinition> shareLocationApiDefinitionProvider;
    public Provider<clock.TimeProvider> timeProviderProvider;
    public Provider<app.banner.domain.BannerRepository> bannerRepositoryProvider;
    public Provider<remoteconfig.RemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider<scheduler.SchedulerProvider> schedulerProviderProvider;
    public Provider<network.ApiClientFactory> apiClientFactoryProvider;
    public Provider<app.journey10.JourneyRepository> journeyRepositoryProvider;
    public Provider<documentsdata.DocumentStateRepository> documentStateRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider4;
    public Provider<ViewModel> viewModelProvider6;
    public Provider<userdata.UserDataSource> userDataSourceProvider;
    public Provider<vehicles.VehicleRepository> vehicleRepositoryProvider;
    public Provider<settings.SettingsRepository> settingsRepositoryProvider;
    public Provider<bannersdata.BannerDataSource> bannerDataSourceProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider;
    public Provider<ratingdata.RatingRepository> ratingRepositoryProvider;
    public Provider<waiting.WaitingState> waitingStateProvider;
    public Provider<deeplinks.DeepLinkHandler> deepLinkHandlerProvider;
    public Provider<documentsdata.DocumentStateDataSource> documentStateDataSourceProvider;
    public Provider<tipsdata.TipsRepository> tipsRepositoryProvider;
    public Provider<checkoutdata.CheckoutRepository> checkoutRepositoryProvider;
    public Provider<driverdata.DriverProfileRepository> driverProfileRepositoryProvider;
    public Provider<clipboard.ClipboardHelper> clipboardHelperProvider;
    public Provider<session.SessionManager> sessionManagerProvider;
    public Provider<bannersdata.BannerUseCase> bannerUseCaseProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider2;
    public Provider<RatingApiDefinition> ratingApiDefinitionProvider;
    public Provider<mvp.Presenter<?>> presenterProvider5;
    public Provider<ratingapi.RatingApiClient> ratingApiClientProvider;
    public Provider<journeyresources.JourneyResources> journeyResourcesProvider;
    public Provider<assetgeofence.GeofenceRepository> geofenceRepositoryProvider;
    public Provider<ProfileApiDefinition> profileApiDefinitionProvider;
    public Provider<driverdata.DriverProfileDataSource> driverProfileDataSourceProvider;
    public Provider<vehicles.VehicleDataSource> vehicleDataSourceProvider;
    public Provider<reachability.NetworkMonitor> networkMonitorProvider;
    public Provider<assets.AssetsRepository> assetsRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider3;
    public Provider<tipsdata.TipsDataSource> tipsDataSourceProvider;
    public Provider<timeline.TimelineBuilder> timelineBuilderProvider;
    public Provider<upsellingdata.AlsalorRepository> alsalorRepositoryProvider;
    public Provider<assetsapi.AssetsApiClient> assetsApiClientProvider;
    public Provider<assetpayments.AssetPaymentRepository> assetPaymentRepositoryProvider;
    public Provider<profiledata.ProfileDataRepository> profileDataRepositoryProvider;
    public Provider<execution.ExecutionContext> executionContextProvider;
    public Provider<vehicles.VehicleUseCase> vehicleUseCaseProvider;
    public Provider<permissions.PermissionChecker> permissionCheckerProvider;
    public Provider<assetsapi.AssetsApiMapper> assetsApiMapperProvider;
    public Provider<journeycache.JourneyCacheRepository> journeyCacheRepositoryProvider;
    public Provider<tipsdata.TipsUseCase> tipsUseCaseProvider;
    public Provider<profiles.UserProfileUseCase> userProfileUseCaseProvider;
    public Provider<AlsalorApiDefinition> alsalorApiDefinitionProvider;
    public Provider<DocumentStateApiDefinition> documentStateApiDefinitionProvider;
    public Provider<assetpayments.AssetPaymentUseCase> assetPaymentUseCaseProvider;
    /**
     * The same String-keyed pattern of cache, data source and repository bindings repeats for
     * MobileData, AssetGeofence, CreditStatus, DomainUserProfile, PersistedHomeServiceID,
     * HelpTicketCounter, LocationPopupDisplayDate and CheckoutConfigurationCacheModel.
     */
    public Provider<cache.Cache<String, MobileData>> mobileDataCacheProvider;
    public Provider<userdata.UserUseCase> userUseCaseProvider;
    public Provider<vehicles.VehicleMapper> vehicleMapperProvider;
    public Provider<reachability.ConnectivityChecker> connectivityCheckerProvider;
    public Provider<GetAssetsApiDefinition> getAssetsApiDefinitionProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider4;
    public Provider<tipsdata.TipsFormatter> tipsFormatterProvider;
    public Provider<auctiondata.AuctionRepository> auctionRepositoryProvider;
    public Provider<upsellingdata.AlsalorDataSource> alsalorDataSourceProvider;
    public Provider<termsdata.TermsRepository> termsRepositoryProvider;
    public Provider<assetpayments.AssetPaymentMapper> assetPaymentMapperProvider;
    public Provider<com.cydaza.rider.database.repository.DatabaseRepository<String, MobileData>> mobileDataDatabaseRepositoryProvider;
    public Provider<authentication.AuthenticationRepository> authenticationRepositoryProvider;
    public Provider<vehicles.VehicleTracker> vehicleTrackerProvider;
    public Provider<cache.Cache<String, AssetGeofence>> assetGeofenceCacheProvider;
    public Provider<assetregions.RegionsRepository> regionsRepositoryProvider;
    public Provider<CreditApiDefinition> creditApiDefinitionProvider;
    public Provider<TipsApiClientDefinition> tipsApiClientDefinitionProvider;
    public Provider<com.cydaza.rider.domain.journey.JourneyManager> journeyManagerProvider;
    public Provider<upsellingdata.AlsalorUseCase> alsalorUseCaseProvider;
    public Provider<termsdata.TermsDataSource> termsDataSourceProvider;
    public Provider<assetunlock.UnlockRepository> unlockRepositoryProvider;
    public Provider<datasource.DataSource<String, MobileData>> mobileDataDataSourceProvider;
    public Provider<DomainUser> domainUserProvider;
    public Provider<vehicles.VehicleLocationUseCase> vehicleLocationUseCaseProvider;
    public Provider<datasource.Repository<String, AssetGeofence>> assetGeofenceRepositoryProvider;
    public Provider<assetregions.RegionsDataSource> regionsDataSourceProvider;
    public Provider<userprefs.UserPreferences> userPreferencesProvider;
    public Provider<checkoutflow.CheckoutStateStore> checkoutStateStoreProvider;
    public Provider<bidding.BiddingRepository> biddingRepositoryProvider;
    public Provider<upsellingdata.AlsalorMapper> alsalorMapperProvider;
    public Provider<termsdata.TermsUseCase> termsUseCaseProvider;
    public Provider<assetunlock.UnlockUseCase> unlockUseCaseProvider;
    public Provider<datasource.Repository<String, MobileData>> mobileDataRepositoryProvider;
    public Provider<payment8.PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    public Provider<preferences.PreferencesStore> preferencesStoreProvider;
    public Provider<environment.EnvironmentConfig> environmentConfigProvider;
    public Provider<assetstate.AssetStateRepository> assetStateRepositoryProvider;
    public Provider<cache.Cache<String, CreditStatus>> creditStatusCacheProvider;
    public Provider<checkoutflow.CheckoutStepsProvider> checkoutStepsProviderProvider;
    public Provider<eventsdata.EventsRepository> eventsRepositoryProvider;
    public Provider<upsellingdata.AlsalorTracker> alsalorTrackerProvider;
    public Provider<imaging.ImageProvider> imageProviderProvider;
    public Provider<mvp.Presenter<?>> presenterProvider6;
    public Provider<cache.Cache<String, DomainUserProfile>> userProfileCacheProvider;
    public Provider<paymentmethods.PaymentMethodsDataSource> paymentMethodsDataSourceProvider;
    public Provider<shortcuts.ShortcutsHelper> shortcutsHelperProvider;
    public Provider<logging.Logger> loggerProvider;
    public Provider<assetregions.RegionsUseCase> regionsUseCaseProvider;
    public Provider<datasource.Repository<String, CreditStatus>> creditStatusRepositoryProvider;
    public Provider<checkoutflow.CheckoutNavigator> checkoutNavigatorProvider;
    public Provider<journeys.CurrentJourneyUseCase> currentJourneyUseCaseProvider;
    public Provider<fees.FeeCalculator> feeCalculatorProvider;
    public Provider<RouteApiDefinition> routeApiDefinitionProvider;
    public Provider<assetreservation.ReservationRepository> reservationRepositoryProvider;
    public Provider<datasource.Repository<String, DomainUserProfile>> userProfileRepositoryProvider;
    public Provider<paymentmethods.PaymentMethodsUseCase> paymentMethodsUseCaseProvider;
    public Provider<app.journey.creation.JourneyCreator> journeyCreatorProvider;
    public Provider<MibeNixRegionsApiDefinition> mibeNixRegionsApiDefinitionProvider;
    public Provider<HomeServicesApiDefinition> homeServicesApiDefinitionProvider;
    public Provider<userprefs.UserPreferencesRepository> userPreferencesRepositoryProvider;
    public Provider<app.route.RouteRepository> routeRepositoryProvider;
    public Provider<mobiledatausecases.MobileDataUseCase> mobileDataUseCaseProvider;
    public Provider<fees.FeeRepository> feeRepositoryProvider;
    public Provider<routedata.RouteApiClient> routeApiClientProvider;
    public Provider<mvp.Presenter<?>> presenterProvider7;
    public Provider<com.cydaza.rider.domain.profile.ProfileRepository> profileRepositoryProvider;
    public Provider<journeys.JourneyUpdatesUseCase> journeyUpdatesUseCaseProvider;
    public Provider<journeydialogs.DialogNavigator> dialogNavigatorProvider;
    public Provider<settingsapi.SettingsApiClient> settingsApiClientProvider;
    public Provider<homeservice.HomeServiceStore> homeServiceStoreProvider;
    public Provider<userprefs.UserSettingsUseCase> userSettingsUseCaseProvider;
    public Provider<tipsdata.TipsValidator> tipsValidatorProvider;
    public Provider<locationpopup.LocationPopupUseCase> locationPopupUseCaseProvider;
    public Provider<timeline.TimelineItemsProvider> timelineItemsProviderProvider;
    public Provider<routedata.RouteMapper> routeMapperProvider;
    public Provider<assetbattery.BatteryStatusProvider> batteryStatusProviderProvider;
    public Provider<ratingflow.RatingFlow> ratingFlowProvider;
    public Provider<credit.CreditBalance> creditBalanceProvider;
    public Provider<ViewModel> viewModelProvider7;
    public Provider<settingsapi.SettingsApiMapper> settingsApiMapperProvider;
    public Provider<com.cydaza.rider.database.repository.DatabaseRepository<String, PersistedHomeServiceID>> homeServiceIdDatabaseRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider5;
    public Provider<accessibility.AccessibilityPreferences> accessibilityPreferencesProvider;
    public Provider<taxidata.TaxiRequestRepository> taxiRequestRepositoryProvider;
    public Provider<journeys.QuaneVanUseCase> quaneVanUseCaseProvider;
    public Provider<assetregions.RegionsMapper> regionsMapperProvider;
    public Provider<mvp.Presenter<?>> presenterProvider8;
    public Provider<userprefs.UserPreferencesDataSource> userPreferencesDataSourceProvider;
    public Provider<pricing.PriceFormatter> priceFormatterProvider;
    public Provider<checkoutflow.CheckoutTracker> checkoutTrackerProvider;
    public Provider<configuration.ConfigurationRepository> configurationRepositoryProvider;
    public Provider<datasource.CacheExpirationPolicy> cacheExpirationPolicyProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider6;
    public Provider<accessibility.AccessibilityRepository> accessibilityRepositoryProvider;
    public Provider<taxirequests.TaxiRequestUseCase> taxiRequestUseCaseProvider;
    public Provider<timeline.TimelineFormatter> timelineFormatterProvider;
    public Provider<settingsapi.SettingsApiRepository> settingsApiRepositoryProvider;
    public Provider<assetdamage.DamageRepository> damageRepositoryProvider;
    public Provider<userprefs.UserPreferencesUpdater> userPreferencesUpdaterProvider;
    public Provider<estimates.EstimatesRepository> estimatesRepositoryProvider;
    public Provider<checkoutflow.CheckoutCoordinator> checkoutCoordinatorProvider;
    public Provider<localization.LocaleProvider> localeProviderProvider;
    public Provider<datasource.DataSource<String, PersistedHomeServiceID>> homeServiceIdDataSourceProvider;
    public Provider<HelpTicketCounterApiClientDefinition> helpTicketCounterApiClientDefinitionProvider;
    public Provider<accessibility.AccessibilityChecker> accessibilityCheckerProvider;
    public Provider<AuctionApiDefinition> auctionApiDefinitionProvider;
    public Provider<mvp.Presenter<?>> presenterProvider9;
    public Provider<assetfleet.FleetRepository> fleetRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider10;
    public Provider<routing.RouteDrawer> routeDrawerProvider;
    public Provider<invoices.InvoiceFormatter> invoiceFormatterProvider;
    public Provider<ridestatus.RideStatusFormatter> rideStatusFormatterProvider;
    public Provider<device.DeviceInfo> deviceInfoProvider;
    public Provider<cache.Cache<String, PersistedHomeServiceID>> homeServiceIdCacheProvider;
    public Provider<devicedata.DeviceDataRepository> deviceDataRepositoryProvider;
    public Provider<tipsdata.TipsTracker> tipsTrackerProvider;
    public Provider<taxiflow.TaxiFlowRepository> taxiFlowRepositoryProvider;
    public Provider<ridestate.RideStateMachine> rideStateMachineProvider;
    public Provider<renvilin.IxdeNiaRepository> ixdeNiaRepositoryProvider;
    public Provider<assetparking.ParkingRepository> parkingRepositoryProvider;
    public Provider<ViewModel> viewModelProvider8;
    public Provider<journeycache.JourneyCacheCleaner> journeyCacheCleanerProvider;
    public Provider<ViewModel> viewModelProvider9;
    public Provider<authapi.AuthApiClient> authApiClientProvider;
    public Provider<datasource.Repository<String, PersistedHomeServiceID>> homeServiceIdRepositoryProvider;
    public Provider<cache.Cache<String, HelpTicketCounter>> helpTicketCounterCacheProvider;
    public Provider<devicestate.DeviceStateRepository> deviceStateRepositoryProvider;
    public Provider<taxiflow.TaxiFlowUseCase> taxiFlowUseCaseProvider;
    public Provider<mvp.Presenter<?>> presenterProvider11;
    public Provider<assetrental.RentalStateRepository> rentalStateRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider12;
    public Provider<stopsdata.StopsRepository> stopsRepositoryProvider;
    public Provider<ViewModel> viewModelProvider10;
    public Provider<etaformat.EtaFormatter> etaFormatterProvider;
    public Provider<configuration.ConfigurationUseCase> configurationUseCaseProvider;
    public Provider<com.cydaza.rider.domain.homeservices.HomeServicesRepository> homeServicesRepositoryProvider;
    public Provider<datasource.Repository<String, HelpTicketCounter>> helpTicketCounterRepositoryProvider;
    public Provider<appstate.AppStateObserver> appStateObserverProvider;
    public Provider<journeys.SylaFenUseCase> sylaFenUseCaseProvider;
    public Provider<demandmap.DemandMapRenderer> demandMapRendererProvider;
    public Provider<PaymentsClient> paymentsClientProvider;
    public Provider<supportflow.SupportRepository> supportRepositoryProvider;
    public Provider<ViewModel> viewModelProvider11;
    public Provider<app.domain.geo.ShareLocationRepository> shareLocationRepositoryProvider;
    public Provider<ViewModel> viewModelProvider12;
    public Provider<push.PushTokenRepository> pushTokenRepositoryProvider;
    public Provider<homeservice.HomeServiceSelector> homeServiceSelectorProvider;
    public Provider<resources.StringResolver> stringResolverProvider;
    /**
     * Typed as AppCompatActivity rather than JourneyBaseActivity, so consumers of this provider
     * see only the AppCompatActivity API.
     */
    public Provider<AppCompatActivity> appCompatActivityProvider;
    public Provider<journeys.JourneyHistoryUseCase> journeyHistoryUseCaseProvider;
    public Provider<mvp.Presenter<?>> presenterProvider13;
    public Provider<walletpay.WalletPaymentHandler> walletPaymentHandlerProvider;
    public Provider<sca.ScaChallengeHandler> scaChallengeHandlerProvider;
    public Provider<ViewModel> viewModelProvider13;
    public Provider<ViewModel> viewModelProvider14;
    public Provider<supportcontact.SupportContactUseCase> supportContactUseCaseProvider;
    public Provider<crashreporting.CrashReporter> crashReporterProvider;
    public Provider<homeservice.HomeServiceUseCase> homeServiceUseCaseProvider;
    public Provider<helpcenter.HelpTicketsRepository> helpTicketsRepositoryProvider;
    public Provider<navigation.Navigator> navigatorProvider;
    public Provider<Psd2ApiDefinition> psd2ApiDefinitionProvider;
    public Provider<sca.ScaRepository> scaRepositoryProvider;
    public Provider<locationpopup.LocationPopupRepository> locationPopupRepositoryProvider;
    public Provider<supportflow.SupportUseCase> supportUseCaseProvider;
    public Provider<UserDemandApiDefinition> userDemandApiDefinitionProvider;
    public Provider<CheckoutApiDefinition> checkoutApiDefinitionProvider;
    public Provider<ViewModel> viewModelProvider15;
    public Provider<TaxiRequestDefinition> taxiRequestDefinitionProvider;
    public Provider<com.cydaza.rider.database.repository.DatabaseRepository<String, LocationPopupDisplayDate>> locationPopupDateDatabaseRepositoryProvider;
    public Provider<helpcenter.HelpTicketsCounterUseCase> helpTicketsCounterUseCaseProvider;
    public Provider<CydazaAnalyticsApiDefinition> cydazaAnalyticsApiDefinitionProvider;
    public Provider<locationsharing.LocationSharingRepository> locationSharingRepositoryProvider;
    public Provider<execution.BackgroundContext> backgroundContextProvider;
    public Provider<creditdata.CreditRepository> creditRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider14;
    public Provider<userdemand.UserDemandRepository> userDemandRepositoryProvider;
    public Provider<checkoutconfig.CheckoutConfigurationLoader> checkoutConfigurationLoaderProvider;
    public Provider<ViewModel> viewModelProvider16;
    public Provider<metrics.MetricsRepository> metricsRepositoryProvider;
    public Provider<datasource.DataSource<String, LocationPopupDisplayDate>> locationPopupDateDataSourceProvider;
    public Provider<helpcenter.HelpTicketsDataSource> helpTicketsDataSourceProvider;
    public Provider<analyticsapi.AnalyticsApiClient> analyticsApiClientProvider;
    public Provider<locationsharing.LocationSharingUseCase> locationSharingUseCaseProvider;
    public Provider<com.cydaza.rider.presentation.toolbar.ToolbarController> toolbarControllerProvider;
    public Provider<homeservicedata.HomeServiceDataSource> homeServiceDataSourceProvider;
    public Provider<demanddata.DemandRepository> demandRepositoryProvider;
    public Provider<userdemand.UserDemandDataSource> userDemandDataSourceProvider;
    public Provider<cache.Cache<String, CheckoutConfigurationCacheModel>> checkoutConfigurationCacheProvider;
    public Provider<psd2.Psd2Repository> psd2RepositoryProvider;
    public Provider<metrics.MetricsReporter> metricsReporterProvider;
    public Provider<cache.Cache<String, LocationPopupDisplayDate>> locationPopupDateCacheProvider;
    public Provider<resources.ImageLoader> imageLoaderProvider;
    public Provider<analyticsapi.AnalyticsEventMapper> analyticsEventMapperProvider;
    public Provider<locationsharing.LocationSharingDataSource> locationSharingDataSourceProvider;
    public Provider<mvp.Presenter<?>> presenterProvider15;
    public Provider<helpticketdata.HelpTicketCounterLoader> helpTicketCounterLoaderProvider;
    public Provider<formatting.Formatter> formatterProvider;
    public Provider<userdemand.UserDemandUseCase> userDemandUseCaseProvider;
    public Provider<datasource.Repository<String, CheckoutConfigurationCacheModel>> checkoutConfigurationRepositoryProvider;
    public Provider<ViewModel> viewModelProvider17;
    public Provider<auctiondata.AuctionUseCase> auctionUseCaseProvider;
    public Provider<datasource.Repository<String, LocationPopupDisplayDate>> locationPopupDateRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider7;
    public Provider<analyticsapi.AnalyticsEventSender> analyticsEventSenderProvider;
    public Provider<locationsharing.LocationSharingMapper> locationSharingMapperProvider;
    public Provider<maps.MapController> mapControllerProvider;
    public Provider<mapview.MapViewRenderer> mapViewRendererProvider;
    public Provider<formatting.Formatter> formatterProvider2;
    public Provider<ViewModel> viewModelProvider18;
    public Provider<checkoutconfig.CheckoutConfigurationUseCase> checkoutConfigurationUseCaseProvider;
    public Provider<ViewModel> viewModelProvider19;
    public Provider<journeyapi.JourneyApiClient> journeyApiClientProvider;
    public Provider<notices.NoticeRepository> noticeRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider8;
    /**
     * The Application outlives the activity, so objects holding it do not keep the activity alive.
     */
    public Provider<Application> applicationProvider;
    public Provider<location.LocationUpdatesUseCase> locationUpdatesUseCaseProvider;
    public Provider<markers.MarkerFactory> markerFactoryProvider;
    public Provider<IxdeNiaApiDefinition> ixdeNiaApiDefinitionProvider;
    public Provider<formatting.Formatter> formatterProvider3;
    public Provider<PublicDriverProfileApiDefinition> publicDriverProfileApiDefinitionProvider;
        public dagger.internal.Provider<journey.tracking.JourneyTracker> journeyTrackerProvider;
        /**
         * Many fields share the type dagger.internal.Provider<ViewModel>, including the map, header, banner, chat,
         * pickup, driver and rating ones. The compiler cannot tell them apart, so swapping two of
         * them in an assignment still compiles. Only the field name keeps each view model in its
         * place.
         */
        public dagger.internal.Provider<ViewModel> mapViewModelProvider;
        public dagger.internal.Provider<quanevan.QuaneVanReader> quaneVanReaderProvider;
        public dagger.internal.Provider<mapcamera.CameraController> cameraControllerProvider;
        public dagger.internal.Provider<location.LocationResolver> locationResolverProvider;
        public dagger.internal.Provider<ads.AdRepository> adRepositoryProvider;
        public dagger.internal.Provider<places.PlaceRepository> placeRepositoryProvider;
        public dagger.internal.Provider<rendering.MarkerRenderer> markerRendererProvider;
        /**
         * This single plugin sits next to the Set held in activityPluginsProvider. The two are
         * separate fields, and assigning one does not fill the other.
         */
        public dagger.internal.Provider<plugins.ActivityPlugin> activityPluginProvider;
        public dagger.internal.Provider<driver.DriverInfoLoader> driverInfoLoaderProvider;
        public dagger.internal.Provider<ViewModel> headerViewModelProvider;
        public dagger.internal.Provider<ViewModel> bannerViewModelProvider;
        public dagger.internal.Provider<share.ShareJourneyUseCase> shareJourneyUseCaseProvider;
        public dagger.internal.Provider<notifications.PushNotificationHandler> pushNotificationHandlerProvider;
        public dagger.internal.Provider<session.SessionRepository> sessionRepositoryProvider;
        public dagger.internal.Provider<home.HomeStateMapper> homeStateMapperProvider;
        public dagger.internal.Provider<booking.BookingRepository> bookingRepositoryProvider;
        public dagger.internal.Provider<estimation.EstimationRepository> estimationRepositoryProvider;
        public dagger.internal.Provider<rendering.PolylineRenderer> polylineRendererProvider;
        /**
         * Set of activity plugins. By Set semantics, two plugins that are equal under equals() are
         * held only once.
         */
        public dagger.internal.Provider<Set<plugins.ActivityPlugin>> activityPluginsProvider;
        /**
         * This is the first of several groups that use String keys for one value type: an
         * InMemoryDataSource, a DatabaseDataSource, a PersistedDataSource and a Repository. Here
         * the value is PublicDriverProfile. Further down come the same shapes for SecondaryMenu,
         * DisclaimerTypeContentSeenStatus, CydazaAnalyticsEventKey and AccessibilityOption. Within
         * each group, the shared type arguments are the only visible link between the fields.
         */
        public dagger.internal.Provider<memory.InMemoryDataSource<String, PublicDriverProfile>> driverProfileMemoryDataSourceProvider;
        public dagger.internal.Provider<ViewModel> chatViewModelProvider;
        public dagger.internal.Provider<places.PlaceSearchUseCase> placeSearchUseCaseProvider;
        /**
         * This is one of several dagger.internal.Provider<mapplugins.MapPlugin> fields, alongside the marker, camera,
         * polyline and label plugins. As with the view models, only the name tells them apart. The
         * collected form is the separate Set field in mapPluginsProvider.
         */
        public dagger.internal.Provider<mapplugins.MapPlugin> routeMapPluginProvider;
        public dagger.internal.Provider<ads.AdTracker> adTrackerProvider;
        public dagger.internal.Provider<payments.PaymentRepository> paymentRepositoryProvider;
        public dagger.internal.Provider<support.SupportNavigator> supportNavigatorProvider;
        public dagger.internal.Provider<rendering.CircleRenderer> circleRendererProvider;
        public dagger.internal.Provider<plugins.ActivityPluginDispatcher> activityPluginDispatcherProvider;
        public dagger.internal.Provider<AccessibilityApiDefinition> accessibilityApiDefinitionProvider;
        public dagger.internal.Provider<a11y.AccessibilityStateRepository> accessibilityStateRepositoryProvider;
        public dagger.internal.Provider<maps.MapFactory> mapFactoryProvider;
        public dagger.internal.Provider<com.cydaza.rider.permission.PermissionRequester> permissionRequesterProvider;
        /**
         * Set of map plugins. Equal plugins collapse to one entry. It is a field of its own, apart
         * from the single-plugin fields.
         */
        public dagger.internal.Provider<Set<mapplugins.MapPlugin>> mapPluginsProvider;
        public dagger.internal.Provider<feedback.FeedbackSender> feedbackSenderProvider;
        public dagger.internal.Provider<rendering.MapRenderer> mapRendererProvider;
        public dagger.internal.Provider<pluginstate.PluginStateStore> pluginStateStoreProvider;
        public dagger.internal.Provider<driver.DriverProfileLoader> driverProfileLoaderProvider;
        public dagger.internal.Provider<eventbus.EventPublisher> eventPublisherProvider;
        public dagger.internal.Provider<ViewModel> pickupViewModelProvider;
        public dagger.internal.Provider<mapstate.MapStateRepository> mapStateRepositoryProvider;
        public dagger.internal.Provider<onboarding.OnboardingRepository> onboardingRepositoryProvider;
        public dagger.internal.Provider<MenuSecondaryApiClientDefinition> menuSecondaryApiClientDefinitionProvider;
        public dagger.internal.Provider<messaging.MessageRepository> messageRepositoryProvider;
        public dagger.internal.Provider<config.RemoteConfig> remoteConfigProvider;
        public dagger.internal.Provider<menu.MenuNavigator> menuNavigatorProvider;
        public dagger.internal.Provider<wallet.WalletRepository> walletRepositoryProvider;
        public dagger.internal.Provider<driver.DriverProfileApi> driverProfileApiProvider;
        public dagger.internal.Provider<eventbus.EventSubscriber> eventSubscriberProvider;
        public dagger.internal.Provider<summary.SummaryNavigator> summaryNavigatorProvider;
        public dagger.internal.Provider<mapstate.MapStateUpdater> mapStateUpdaterProvider;
        public dagger.internal.Provider<geocoding.ReverseGeocoder> reverseGeocoderProvider;
        public dagger.internal.Provider<EvsaViaActionApiDefinition> evsaViaActionApiDefinitionProvider;
        public dagger.internal.Provider<tips.TipRepository> tipRepositoryProvider;
        public dagger.internal.Provider<com.cydaza.rider.presentation.category_bar.CategoryBarNavigator> categoryBarNavigatorProvider;
        public dagger.internal.Provider<rendering.LabelRenderer> labelRendererProvider;
        public dagger.internal.Provider<IAMGrantCodeApiDefinition> iamGrantCodeApiDefinitionProvider;
        public dagger.internal.Provider<ViewModel> driverViewModelProvider;
        public dagger.internal.Provider<eventbus.EventStream> eventStreamProvider;
        public dagger.internal.Provider<ViewModel> ratingViewModelProvider;
        public dagger.internal.Provider<experiments.ExperimentRepository> experimentRepositoryProvider;
        public dagger.internal.Provider<memory.InMemoryDataSource<String, SecondaryMenu>> secondaryMenuMemoryDataSourceProvider;
        public dagger.internal.Provider<promotions.PromotionRepository> promotionRepositoryProvider;
        public dagger.internal.Provider<CounterOfferApiDefinition> counterOfferApiDefinitionProvider;
        /**
         * This is one of many dagger.internal.Provider<flow.FlowStep<?>> fields, for pickup, drop-off, payment,
         * confirmation, searching, arriving, in progress, finished, cancelled, rating,
         * reservation, counter offer, change driver and asset sharing. The wildcard erases each
         * step's type argument, so any step fits any of these fields. The name is the only guard
         * against wiring the wrong step.
         */
        public dagger.internal.Provider<flow.FlowStep<?>> pickupStepProvider;
        public dagger.internal.Provider<rendering.TileRenderer> tileRendererProvider;
        public dagger.internal.Provider<wallet.WalletBalanceLoader> walletBalanceLoaderProvider;
        public dagger.internal.Provider<paymentui.PaymentMethodSelector> paymentMethodSelectorProvider;
        public dagger.internal.Provider<memory.InMemoryDataSource<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusMemoryDataSourceProvider;
        public dagger.internal.Provider<incidents.IncidentRepository> incidentRepositoryProvider;
        public dagger.internal.Provider<analytics2.AnalyticsTracker> analyticsServiceProvider;
        public dagger.internal.Provider<journey.JourneyUpdater> journeyUpdaterProvider;
        public dagger.internal.Provider<datastore.Repository<String, SecondaryMenu>> secondaryMenuRepositoryProvider;
        public dagger.internal.Provider<promotions.PromotionApplier> promotionApplierProvider;
        public dagger.internal.Provider<cancellation.CancellationRepository> cancellationRepositoryProvider;
        public dagger.internal.Provider<RiderCancelReasonApiDefinition> riderCancelReasonApiDefinitionProvider;
        public dagger.internal.Provider<rendering.PinRenderer> pinRendererProvider;
        public dagger.internal.Provider<ViewModel> priceDropViewModelProvider;
        public dagger.internal.Provider<com.cydaza.rider.database.repository.DatabaseDataSource<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusDatabaseDataSourceProvider;
        public dagger.internal.Provider<ViewModel> menuViewModelProvider;
        public dagger.internal.Provider<payments.PaymentApi> paymentApiProvider;
        public dagger.internal.Provider<pickup.PickupRepository> pickupRepositoryProvider;
        public dagger.internal.Provider<promotions.PromotionApi> promotionApiProvider;
        public dagger.internal.Provider<cancellation.CancelJourneyUseCase> cancelJourneyUseCaseProvider;
        public dagger.internal.Provider<changedriver.ChangeDriverRepository> changeDriverRepositoryProvider;
        public dagger.internal.Provider<mobility.MobilityRepository> mobilityRepositoryProvider;
        public dagger.internal.Provider<counteroffer.CounterOfferRepository> counterOfferRepositoryProvider;
        public dagger.internal.Provider<pricedrop.PriceDropRepository> priceDropRepositoryProvider;
        public dagger.internal.Provider<datastore.PersistedDataSource<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusPersistedDataSourceProvider;
        public dagger.internal.Provider<home.HomeNavigator> homeNavigatorProvider;
        public dagger.internal.Provider<bookingform.BookingFormRepository> bookingFormRepositoryProvider;
        public dagger.internal.Provider<addresses.AddressRepository> addressRepositoryProvider;
        public dagger.internal.Provider<pickup.PickupPointUpdater> pickupPointUpdaterProvider;
        public dagger.internal.Provider<contacts.ContactsRepository> contactsRepositoryProvider;
        public dagger.internal.Provider<memory.InMemoryDataSource<String, CydazaAnalyticsEventKey>> analyticsEventKeyMemoryDataSourceProvider;
        public dagger.internal.Provider<changedriver.ChangeDriverUseCase> changeDriverUseCaseProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> dropOffStepProvider;
        public dagger.internal.Provider<identity.IdentityRepository> identityRepositoryProvider;
        public dagger.internal.Provider<pricedrop.PriceDropApi> priceDropApiProvider;
        public dagger.internal.Provider<datastore.Repository<String, DisclaimerTypeContentSeenStatus>> disclaimerStatusRepositoryProvider;
        public dagger.internal.Provider<ViewModel> charityViewModelProvider;
        public dagger.internal.Provider<journeyui.JourneyScreenNavigator> journeyScreenNavigatorProvider;
        public dagger.internal.Provider<pickup.PickupApi> pickupApiProvider;
        public dagger.internal.Provider<contacts.ContactPicker> contactPickerProvider;
        public dagger.internal.Provider<com.cydaza.rider.database.repository.DatabaseDataSource<String, CydazaAnalyticsEventKey>> analyticsEventKeyDatabaseDataSourceProvider;
        public dagger.internal.Provider<changedriver.ChangeDriverNavigator> changeDriverNavigatorProvider;
        public dagger.internal.Provider<scooters.ScooterRepository> scooterRepositoryProvider;
        /**
         * Three fields share dagger.internal.Provider<String>: appVersionNameProvider, deviceIdProvider and
         * userAgentProvider. A String carries no meaning in its type, so exchanging two of these
         * compiles without complaint.
         */
        public dagger.internal.Provider<String> appVersionNameProvider;
        public dagger.internal.Provider<ViewModel> counterOfferViewModelProvider;
        public dagger.internal.Provider<places.PlacesApi> placesApiProvider;
        public dagger.internal.Provider<ratingui.RatingNavigator> ratingNavigatorProvider;
        public dagger.internal.Provider<environment.EnvironmentRepository> environmentRepositoryProvider;
        public dagger.internal.Provider<mapmarkers.MarkerAnimator> markerAnimatorProvider;
        public dagger.internal.Provider<search.SearchRepository> searchRepositoryProvider;
        public dagger.internal.Provider<receipts.ReceiptRepository> receiptRepositoryProvider;
        public dagger.internal.Provider<datastore.PersistedDataSource<String, CydazaAnalyticsEventKey>> analyticsEventKeyPersistedDataSourceProvider;
        public dagger.internal.Provider<changedriver.ChangeDriverApi> changeDriverApiProvider;
        public dagger.internal.Provider<String> deviceIdProvider;
        public dagger.internal.Provider<PriceDropApiClientDefinition> priceDropApiClientDefinitionProvider;
        public dagger.internal.Provider<places.PlaceMapper> placeMapperProvider;
        public dagger.internal.Provider<stops.StopsApi> stopsApiProvider;
        public dagger.internal.Provider<geocoding.GeocodingRepository> geocodingRepositoryProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> paymentStepProvider;
        public dagger.internal.Provider<datastore.Repository<String, CydazaAnalyticsEventKey>> analyticsEventKeyRepositoryProvider;
        public dagger.internal.Provider<vehicleunlock.UnlockApi> unlockApiProvider;
        public dagger.internal.Provider<String> userAgentProvider;
        public dagger.internal.Provider<campaigns.CampaignApi> campaignApiProvider;
        public dagger.internal.Provider<places.PlaceSelector> placeSelectorProvider;
        public dagger.internal.Provider<datastore.RepositoryFactory> repositoryFactoryProvider;
        public dagger.internal.Provider<stops.StopsUpdater> stopsUpdaterProvider;
        public dagger.internal.Provider<safety.SafetyRepository> safetyRepositoryProvider;
        public dagger.internal.Provider<pickup.PickupMapper> pickupMapperProvider;
        public dagger.internal.Provider<chat.ChatRepository> chatRepositoryProvider;
        public dagger.internal.Provider<emergency.EmergencyRepository> emergencyRepositoryProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> confirmationStepProvider;
        public dagger.internal.Provider<MibeNixActionApiDefinition> mibeNixActionApiDefinitionProvider;
        /**
         * Boxed Boolean rather than boolean. The held value can therefore be null, and unboxing a
         * null Boolean in a condition throws NullPointerException.
         */
        public dagger.internal.Provider<Boolean> isFeatureEnabledProvider;
        public dagger.internal.Provider<campaigns.CampaignRepository> campaignRepositoryProvider;
        public dagger.internal.Provider<help.HelpNavigator> helpNavigatorProvider;
        public dagger.internal.Provider<com.cydaza.rider.database.repository.DatabaseDataSource<String, AccessibilityOption>> accessibilityOptionDatabaseDataSourceProvider;
        public dagger.internal.Provider<journey3.JourneyApi> journeyApiProvider;
        public dagger.internal.Provider<journeyui.JourneyScreenFactory> journeyScreenFactoryProvider;
        public dagger.internal.Provider<chat.ChatNavigator> chatNavigatorProvider;
        public dagger.internal.Provider<consent.ConsentRepository> consentRepositoryProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> searchingStepProvider;
        public dagger.internal.Provider<rental.RentalApi> rentalApiProvider;
        public dagger.internal.Provider<loyalty.LoyaltyRepository> loyaltyRepositoryProvider;
        public dagger.internal.Provider<reservations.ReservationApi> reservationApiProvider;
        public dagger.internal.Provider<storage.KeyValueStorage> keyValueStorageProvider;
        public dagger.internal.Provider<onboarding.OnboardingNavigator> onboardingNavigatorProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> arrivingStepProvider;
        public dagger.internal.Provider<network.ConnectivityMonitor> connectivityMonitorProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> inProgressStepProvider;
        public dagger.internal.Provider<regions.RegionRepository> regionRepositoryProvider;
        public dagger.internal.Provider<PaymentMethodApiDefinition> paymentMethodApiDefinitionProvider;
        public dagger.internal.Provider<rental.RentalRepository> rentalRepositoryProvider;
        public dagger.internal.Provider<counteroffer.CounterOfferApi> counterOfferApiProvider;
        public dagger.internal.Provider<ViewModel> supportViewModelProvider;
        public dagger.internal.Provider<charity.CharityRepository> charityRepositoryProvider;
        public dagger.internal.Provider<datastore.PersistedDataSource<String, AccessibilityOption>> accessibilityOptionPersistedDataSourceProvider;
        public dagger.internal.Provider<estimates.EstimateRepository> estimateRepositoryProvider;
        public dagger.internal.Provider<fares.FareRepository> fareRepositoryProvider;
        public dagger.internal.Provider<home.HomeRepository> homeRepositoryProvider;
        public dagger.internal.Provider<NordaVanUIResource> nordaVanUIResourceProvider;
        public dagger.internal.Provider<home.HomeApi> homeApiProvider;
        public dagger.internal.Provider<tracker.TrackerApi> trackerApiProvider;
        public dagger.internal.Provider<scooters.ScooterNavigator> scooterNavigatorProvider;
        public dagger.internal.Provider<subscriptions.SubscriptionRepository> subscriptionRepositoryProvider;
        public dagger.internal.Provider<mapstate.MapStateReader> mapStateReaderProvider;
        public dagger.internal.Provider<charity.CharityNavigator> charityNavigatorProvider;
        public dagger.internal.Provider<memory.InMemoryDataSource<String, AccessibilityOption>> accessibilityOptionMemoryDataSourceProvider;
        public dagger.internal.Provider<estimates.EstimateApi> estimateApiProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> finishedStepProvider;
        public dagger.internal.Provider<mapstate.MapStateWriter> mapStateWriterProvider;
        public dagger.internal.Provider<mapstate.MapStateMapper> mapStateMapperProvider;
        public dagger.internal.Provider<WeldaNoApiDefinition> weldaNoApiDefinitionProvider;
        public dagger.internal.Provider<PaymentMethodOptionsApiDefinition> paymentMethodOptionsApiDefinitionProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> cancelledStepProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> ratingStepProvider;
        public dagger.internal.Provider<reviews.ReviewApi> reviewApiProvider;
        public dagger.internal.Provider<SupportEventApiDefinition> supportEventApiDefinitionProvider;
        public dagger.internal.Provider<datastore.Repository<String, AccessibilityOption>> accessibilityOptionRepositoryProvider;
        public dagger.internal.Provider<estimates.EstimateMapper> estimateMapperProvider;
        public dagger.internal.Provider<timeline.TimelineRepository> timelineRepositoryProvider;
        public dagger.internal.Provider<layout.LayoutMeasurer> layoutMeasurerProvider;
        public dagger.internal.Provider<mapstate.MapStateApi> mapStateApiProvider;
        public dagger.internal.Provider<badpractices.BadPracticesRepository> badPracticesRepositoryProvider;
        public dagger.internal.Provider<tracker.TrackerRepository> trackerRepositoryProvider;
        public dagger.internal.Provider<vehicleunlock.UnlockNavigator> unlockNavigatorProvider;
        public dagger.internal.Provider<schedule.ScheduleRepository> scheduleRepositoryProvider;
        public dagger.internal.Provider<reviews.ReviewRepository> reviewRepositoryProvider;
        public dagger.internal.Provider<devices.DeviceApi> deviceApiProvider;
        public dagger.internal.Provider<journeystatus.JourneyStatusObserver> journeyStatusObserverProvider;
        public dagger.internal.Provider<timeline.TimelineMapper> timelineMapperProvider;
        public dagger.internal.Provider<headers.HeaderRepository> headerRepositoryProvider;
        public dagger.internal.Provider<documents.DocumentRepository> documentRepositoryProvider;
        public dagger.internal.Provider<badpractices.BadPracticesChecker> badPracticesCheckerProvider;
        public dagger.internal.Provider<headers.HeaderMapper> headerMapperProvider;
        public dagger.internal.Provider<schedule.ScheduleNavigator> scheduleNavigatorProvider;
        public dagger.internal.Provider<directions.DirectionsRepository> directionsRepositoryProvider;
        public dagger.internal.Provider<devices.DeviceRepository> deviceRepositoryProvider;
        public dagger.internal.Provider<accounts.AccountRepository> accountRepositoryProvider;
        public dagger.internal.Provider<areas.AreaRepository> areaRepositoryProvider;
        public dagger.internal.Provider<pickup.PickupSuggestionLoader> pickupSuggestionLoaderProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> reservationStepProvider;
        public dagger.internal.Provider<badpractices.BadPracticesApi> badPracticesApiProvider;
        public dagger.internal.Provider<tracker.TrackerMapper> trackerMapperProvider;
        public dagger.internal.Provider<parking.ParkingApi> parkingApiProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> counterOfferStepProvider;
        public dagger.internal.Provider<directions.DirectionsApi> directionsApiProvider;
        public dagger.internal.Provider<devices.DeviceRegistrar> deviceRegistrarProvider;
        /**
         * Binding for the activity type. It is separate from the final journeyBaseActivity field,
         * which holds the instance directly.
         */
        public dagger.internal.Provider<JourneyBaseActivity> journeyBaseActivityProvider;
        public dagger.internal.Provider<eventbus.EventMapper> eventMapperProvider;
        public dagger.internal.Provider<mapplugins.MapPlugin> markerMapPluginProvider;
        public dagger.internal.Provider<app.journey5.PickupNavigator> pickupNavigatorProvider;
        public dagger.internal.Provider<payment.method.PaymentMethodRepository> paymentMethodRepositoryProvider;
        public dagger.internal.Provider<travelers.TravelerRepository> travelerRepositoryProvider;
        public dagger.internal.Provider<tracker.TrackerNavigator> trackerNavigatorProvider;
        public dagger.internal.Provider<headers.HeaderNavigator> headerNavigatorProvider;
        public dagger.internal.Provider<sharing.SharingRepository> sharingRepositoryProvider;
        public dagger.internal.Provider<quanevan.QuaneVanWriter> quaneVanWriterProvider;
        public dagger.internal.Provider<environment.EnvironmentSwitcher> environmentSwitcherProvider;
        public dagger.internal.Provider<rating.RatingApi> ratingApiProvider;
        public dagger.internal.Provider<eventbus.EventRouter> eventRouterProvider;
        public dagger.internal.Provider<mapplugins.MapPlugin> cameraMapPluginProvider;
        public dagger.internal.Provider<pickup.PickupValidator> pickupValidatorProvider;
        public dagger.internal.Provider<donations.DonationRepository> donationRepositoryProvider;
        public dagger.internal.Provider<travelers.TravelerApi> travelerApiProvider;
        public dagger.internal.Provider<bikes.BikeRepository> bikeRepositoryProvider;
        public dagger.internal.Provider<rides.RideRepository> rideRepositoryProvider;
        public dagger.internal.Provider<ViewModel> sharingViewModelProvider;
        public dagger.internal.Provider<pins.PinRepository> pinRepositoryProvider;
        public dagger.internal.Provider<environment.EnvironmentApi> environmentApiProvider;
        /**
         * Context binding kept apart from the activity fields. Code that asks for a Context reads
         * this field, not journeyBaseActivityProvider.
         */
        public dagger.internal.Provider<Context> contextProvider;
        public dagger.internal.Provider<eventbus.EventLogger> eventLoggerProvider;
        public dagger.internal.Provider<mapplugins.MapPlugin> polylineMapPluginProvider;
        public dagger.internal.Provider<mapmarkers.MarkerRepository> markerRepositoryProvider;
        public dagger.internal.Provider<travelers.TravelerNavigator> travelerNavigatorProvider;
        public dagger.internal.Provider<mopeds.MopedApi> mopedApiProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> changeDriverStepProvider;
        public dagger.internal.Provider<sharing.SharingApi> sharingApiProvider;
        public dagger.internal.Provider<pins.PinMapper> pinMapperProvider;
        public dagger.internal.Provider<business.BusinessProfileRepository> businessProfileRepositoryProvider;
        public dagger.internal.Provider<journey.JourneyMapper> journeyMapperProvider;
        public dagger.internal.Provider<mapplugins.MapPlugin> labelMapPluginProvider;
        public dagger.internal.Provider<corporate.CorporateRepository> corporateRepositoryProvider;
        public dagger.internal.Provider<donations.DonationApi> donationApiProvider;
        public dagger.internal.Provider<ChangeDriverApiDefinition> changeDriverApiDefinitionProvider;
        public dagger.internal.Provider<tickets.TicketRepository> ticketRepositoryProvider;
        public dagger.internal.Provider<sharing.SharingNavigator> sharingNavigatorProvider;
        public dagger.internal.Provider<timeline.TimelineApi> timelineApiProvider;
        public dagger.internal.Provider<hamburger.HamburgerMenuRepository> hamburgerMenuRepositoryProvider;
        public dagger.internal.Provider<environment.EnvironmentResolver> environmentResolverProvider;
        public dagger.internal.Provider<clock.TimeSource> timeSourceProvider;
        public dagger.internal.Provider<sharing.SharingMapper> sharingMapperProvider;
        public dagger.internal.Provider<banners.BannerApi> bannerApiProvider;
        public dagger.internal.Provider<stories.StoriesRepository> storiesRepositoryProvider;
        public dagger.internal.Provider<waypoints.WaypointRepository> waypointRepositoryProvider;
        public dagger.internal.Provider<mobility.MobilityApi> mobilityApiProvider;
        public dagger.internal.Provider<flow.FlowStep<?>> mibeNixStepProvider;
        public dagger.internal.Provider<ViewModel> cancellationViewModelProvider;
        public dagger.internal.Provider<ViewModel> accessibilityViewModelProvider;
        public dagger.internal.Provider<hamburger.HamburgerMenuApi> hamburgerMenuApiProvider;
        /**
         * Self-reference, assigned in the field initializer. Java runs field initializers before
         * the constructor body, so this is already set when the constructor body runs. Being
         * final, it always refers to this same instance.
         */
        public final JourneyBaseActivityComponentImpl journeyBaseActivityComponentImpl = this;
        /**
         * The module fields below are final. Every constructor must assign each of them exactly
         * once, or the class will not compile. After construction they cannot be swapped for other
         * module instances.
         */
        public final JourneyStatesModule journeyStatesModule;
        public final transit.TransitModule transitModule;
        public final JourneyMapModule journeyMapModule;
        public final AccessibilityModule accessibilityModule;
        /**
         * The activity instance is held in a final field. As long as this component is reachable,
         * the activity cannot be garbage-collected. The component's lifetime therefore has to stay
         * within the activity's.
         */
        public final JourneyBaseActivity journeyBaseActivity;
        public final JourneyHeaderModule journeyHeaderModule;
        public final JourneyFlowModule journeyFlowModule;
        public final unlocking.UnlockingModule unlockingModule;
        public final JourneyServicesModule journeyServicesModule;
        public final JourneyBaseModule journeyBaseModule;
        /**
         * Fully qualified here because no import for AuthenticatorModule appears among the file's
         * imports. AccessibilityModule, by contrast, is imported at the top.
         */
        public final com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule authenticatorModule;
        public final JourneyDataModule journeyDataModule;
    public final UserComponent appComponent;

    public final NordaVanModule nordaVanModule;

    public final SettingsModule settingsModule;

    /**
     * This final field holds a strong reference to the activity. Any object that keeps this
     * component alive also keeps the activity reachable.
     */
    public final JourneyBaseActivity activity;

    public final RiderStatesModule riderStatesModule;

    public final ActivityServicesModule activityServicesModule;

    public final AuthenticatorCoreModule authenticatorCoreModule;

    public final MibeNixRegionsModule mibeNixRegionsModule;

    public final ViewModelFactoryModule viewModelFactoryModule;

    public final JourneyBaseModule2 journeyBaseModule2;

    /**
     * The provider fields are neither final nor set by the constructor's own assignments. Each one
     * stays null until something assigns it.
     */
    public dagger.internal.Provider<DestinationUrlBuilder> provideJourneySummaryDangerRouterProvider;

    public dagger.internal.Provider<AnalyticsTracker> provideJourneyAnalyticsTrackerProvider;

    public dagger.internal.Provider<PromoCodeWriter> provideJourneyInviteProvider;

    /**
     * The field name does not decide its type. It holds DevFeatureEnabledCheck, the type
     * ActivityStateProvider returns.
     */
    public dagger.internal.Provider<DevFeatureEnabledCheck> secureKeyStoreProvider;

    public dagger.internal.Provider<AppLinkParsersProvider> provideAppLinkParsersProvider;

    public dagger.internal.Provider<DeeplinkHandler> provideDeeplinkHandlerProvider;

    public dagger.internal.Provider<AppLinkRouter> provideApplinkRouterProvider;

    /**
     * This cache uses the same key and value types, String to AssetGeofence, as
     * provideGeofenceCacheProvider below. Keep the two in step when changing either.
     */
    public dagger.internal.Provider<InMemoryCache<String, AssetGeofence>> provideGeofenceCacheInMemoryProvider;

    public dagger.internal.Provider<ReactiveCache<String, AssetGeofence>> provideGeofenceCacheProvider;

    public dagger.internal.Provider<Environment2> environmentProvider;

    public dagger.internal.Provider<ApiClient> apiClientProvider;

    public dagger.internal.Provider<MibeNixRegionsApiDefinition> provideMibeNixRegionsApiProvider;

    public dagger.internal.Provider<GeofenceApi> provideGeofenceApiProvider;

    public dagger.internal.Provider<GeofenceRegionsRepository> geofenceRegionsRepositoryProvider;

    public dagger.internal.Provider<RalroLorResource> provideRalroLorResourceProvider;

    public dagger.internal.Provider<MigratingKeyValueStore> usesFaviconProvider;

    public dagger.internal.Provider<OnboardingStore> ralroLorStoreProvider;

    public dagger.internal.Provider<ViewStateWriter> proxyViewStateWriter2Provider;

    /**
     * This field has the same type as the activity field, JourneyBaseActivity.
     */
    public dagger.internal.Provider<JourneyBaseActivity> proxyJourneyBaseActivityProvider;

    public dagger.internal.Provider<Navigator2> provideNavigatorProvider;

    public dagger.internal.Provider<Context> getContextProvider;

    public dagger.internal.Provider<UserProfileGateway> getNavigationCoordinatorProvider;

    public dagger.internal.Provider<ConfigureUserSessionUseCase> getStringInterpolatorProvider;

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
     * and routes the result through di.Preconditions2.checkComponentReturn. Nothing is cached here, so callers get whatever
     * lifetime the parent gives the value.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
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
        return di.Preconditions2.checkComponentReturn(appComponent.getContext());
      }
    }

    /**
     * Yields UserProfileGateway, taken from the parent's getNavigationCoordinatorFactory(). That
     * is the same type as the getNavigationCoordinatorProvider field above. Match on the type
     * argument, since the class name does not name it.
     */
    public static final class RideQueueProvider implements dagger.internal.Provider<UserProfileGateway> {
      public final UserComponent appComponent;

      public RideQueueProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getUserProfileGateway());
      }
    }

    /**
     * Yields DevFeatureEnabledCheck from the parent's getSecureKeyStore(). This is the type of the
     * secureKeyStoreProvider field above.
     */
    public static final class ActivityStateProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent appComponent;

      public ActivityStateProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Yields Environment2 from the parent's getCrashLogger(). This is the type of the
     * environmentProvider field above.
     */
    public static final class ProfileRepositoryProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent appComponent;

      public ProfileRepositoryProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getEnvironment());
      }
    }

    /**
     * Yields ApiClient from the parent's getRideHistory(). This is the type of the
     * apiClientProvider field above.
     */
    public static final class CancelProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent appComponent;

      public CancelProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getApiClient());
      }
    }

    /**
     * Yields RalroLorResource from the parent's getRouteResolver(). This is the type of
     * the provideRalroLorResourceProvider field above.
     */
    public static final class LocationProvider implements dagger.internal.Provider<RalroLorResource> {
      public final UserComponent appComponent;

      public LocationProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RalroLorResource get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getRalroLorResource());
      }
    }

    /**
     * Yields ViewStateSink from the parent's getScreenState(). The proxyViewStateWriter2Provider
     * field above is typed ViewStateWriter, not ViewStateSink.
     */
    public static final class LocationServiceProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent appComponent;

      public LocationServiceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getViewStateSink());
      }
    }

    public static final class PositionPermissionProvider implements dagger.internal.Provider<PositionPermissionUseCase> {
      public final UserComponent appComponent;

      public PositionPermissionProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PositionPermissionUseCase get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getPositionPermissionUseCase());
      }
    }

    public static final class FareProvider implements dagger.internal.Provider<UserRepository> {
      public final UserComponent appComponent;

      public FareProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserRepository get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getUserRepository());
      }
    }

    /**
     * Yields TimerFactory from the parent's getDriverResource(). The class name matches the type
     * here, unlike most of the classes around it.
     */
    public static final class TimerFactoryProvider implements dagger.internal.Provider<TimerFactory> {
      public final UserComponent appComponent;

      public TimerFactoryProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimerFactory get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getTimerFactory());
      }
    }

    public static final class ConfigProvider implements dagger.internal.Provider<ApiClientBuilder> {
      public final UserComponent appComponent;

      public ConfigProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClientBuilder get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getApiClientBuilder());
      }
    }

    public static final class AccountProvider implements dagger.internal.Provider<AccessibilityAnnouncer> {
      public final UserComponent appComponent;

      public AccountProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccessibilityAnnouncer get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getAccessibilityAnnouncer());
      }
    }

    public static final class MibeNixConfigurationProvider implements dagger.internal.Provider<MibeNixConfigurationSource> {
      public final UserComponent appComponent;

      public MibeNixConfigurationProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MibeNixConfigurationSource get() {
        return di.Preconditions2.checkComponentReturn(appComponent.getMibeNixConfigurationSource());
      }
    }
        public Provider<app.help2.DestinationUrlBuilder> destinationUrlBuilderProvider;
        public Provider<flavor.AppBuildResource> appBuildResourceProvider;
        public Provider<viewstate.ViewStateLookup> viewStateLookupProvider;
        /**
         * The view model providers are typed only as ViewModel. Callers get the base type and must
         * cast to the concrete view model themselves.
         */
        public Provider<ViewModel> tipsViewModelProvider;
        public Provider<invitations.PromoCodeWriter> promoCodeWriterProvider;
        public Provider<seldaza.AppNavigator> appNavigatorProvider;
        public Provider<app.features.DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;
        public Provider<ProfileApiDefinition> profileApiProvider;
        public Provider<password.UserProfileSource> userProfileSourceProvider;
        public Provider<app.loyalty4.LoyaltyLevelSource> loyaltyLevelSourceProvider;
        /**
         * The mobile data chain is made of a memory cache, a Gson adapter, a database cache and a
         * combined reactive cache. They are built in that order in initViewModelProviders because
         * each one is passed into the next.
         */
        public Provider<app.cache2.InMemoryCache<String, MobileData>> mobileDataMemoryCacheProvider;
        public Provider<com.cydaza.rider.database.repository.CacheItemGsonAdapter<String, MobileData>> mobileDataGsonAdapterProvider;
        public Provider<app.cache.DatabaseCache<String, MobileData>> mobileDataDatabaseCacheProvider;
        public Provider<tips2.TipsResource> tipsResourceProvider;
        public Provider<app.cache2.InMemoryCache<String, DomainUserProfile>> userProfileMemoryCacheProvider;
        public Provider<app.credit.usecase2.CreditResource> creditResourceProvider;
        public Provider<com.cydaza.rider.domain.profile.UserProfileManager> userProfileManagerProvider;
        public Provider<credit.ShouldDisplayCreditUseCase> shouldDisplayCreditProvider;
        public Provider<app.payment.PaymentMethodUpdateUseCase> paymentMethodUpdateProvider;
        public Provider<credit.GetCreditLimitUseCase> creditLimitProvider;
        public Provider<app.cache.SharedDatabaseHelper> sharedDatabaseHelperProvider;
        public Provider<app.journey.termination.TerminateLocallyUseCase> terminateLocallyProvider;
        public Provider<app.journey.termination.JourneyTerminator> journeyTerminatorProvider;
        public Provider<creditdi.CreditPromotion> creditPromotionProvider;
        public Provider<ViewModel> creditPaymentViewModelProvider;
        public Provider<schedulers.AppSchedulers> schedulersProvider;
        public Provider<app.galmetra.MeetingPointNavigator> meetingPointNavigatorProvider;
        public Provider<ViewModel> galmeTraViewModelProvider;
        public Provider<ViewModel> profilePhotoViewModelProvider;
        public Provider<booking.BookingApi> bookingApiProvider;
        public Provider<UserDemandApiDefinition> userDemandApiProvider;
        public Provider<app.userhelp.UserHelpNavigator> userHelpNavigatorProvider;
        public Provider<app.deeplink4.UrlParser> urlParserOneProvider;
        public Provider<app.deeplink4.UrlParser> urlParserTwoProvider;
        public Provider<app.deeplink4.UrlParser> urlParserThreeProvider;
        public Provider<app.deeplink4.UrlParser> urlParserFourProvider;
        public Provider<Set<app.deeplink4.UrlParser>> urlParserSetProvider;
        public Provider<app.deeplink4.UrlResolver> urlResolverProvider;
        public Provider<app.presentation.navigation.UrlNavigator> urlNavigatorProvider;
        public Provider<app.url.MultiUrlResolver> multiUrlResolverProvider;
        public Provider<pickup.PickupPointRepository> pickupPointRepositoryProvider;
        public Provider<authorization3.AuthorizationStorageAccess> authorizationStorageAccessProvider;
        public Provider<pickup.GetPickupPointsUseCase> pickupPointsUseCaseProvider;
        public Provider<IAMGrantCodeApiDefinition> iamGrantCodeProvider;
        public Provider<app.state.recovery.StateRecovery> stateRecoveryProvider;
        public Provider<authorization3.GrantCodeSource> grantCodeSourceProvider;
        public Provider<viewstate.ViewStateSink> viewStateSinkProvider;
        public Provider<grantcode.GrantCodeRepository> grantCodeRepositoryProvider;
        public Provider<webauth.WebAuthorizationConfigSource> webAuthorizationConfigSourceProvider;
        public Provider<quanevan.QuaneVanRepository> quaneVanRepositoryProvider;
        public Provider<app.tracking.SessionIdSource> sessionIdSourceProvider;
        /**
         * These three bindings share the type Provider<String> and differ only by field name. A
         * call that takes them, such as RequestContextFactory.create, still compiles if they are
         * swapped, so argument order is the only thing keeping base URL, device id and API key
         * apart.
         */
        public Provider<String> baseUrlProvider;
        public Provider<String> apiKeyProvider;
        public Provider<Boolean> featureFlagProvider;
        public Provider<account.CurrentUserRepository> currentUserRepositoryProvider;
        public Provider<request.RequestContext> requestContextProvider;
        public Provider<time.Clock> clockProvider;
        public Provider<webauth.GetWebAuthorizationConfig> getWebAuthorizationConfigProvider;
        public Provider<commands.CommandDispatcher> commandDispatcherProvider;
        public Provider<app.userhelp.UserHelpSectionPresenter> userHelpSectionPresenterProvider;
        /**
         * Each BasePresenter<?> provider wraps its own concrete presenter provider through
         * presenterModule. Dependents see only the wildcard type.
         */
        public Provider<presenter.BasePresenter<?>> userHelpBasePresenterProvider;
        public Provider<britelor.RalroLorCheck> ralroLorCheckProvider;
        public Provider<app.reservations.datepicker.RalroLorNavigator> ralroLorNavigatorProvider;
        public Provider<journeys.DistinctJourneysStream> journeysStreamProvider;
        public Provider<ralrolor.RalroLorPresenter> ralroLorPresenterProvider;
        public Provider<links.ExternalLinkOpener> externalLinkOpenerProvider;
        public Provider<presenter.BasePresenter<?>> ralroLorBasePresenterProvider;
        public Provider<JourneyBaseActivity> activityProvider;
        public Provider<payment.PaymentMethodResource> paymentMethodResourceProvider;
        public Provider<appdistribution.BetaUseCase> betaUseCaseProvider;
        public Provider<ViewModel> appDistributionViewModelProvider;
        public Provider<app.loyalty4.IsLoyaltyBenefitEnabled> loyaltyBenefitEnabledProvider;
        public Provider<appdistribution.BetaRecordsStore> betaRecordsStoreProvider;
        public Provider<appdistribution.AppUpdateStatusUseCase> appUpdateStatusUseCaseProvider;
        public Provider<http.ApiServiceBuilder> apiServiceBuilderProvider;
        public Provider<appdistribution.BetaDistributionApi> betaDistributionApiProvider;
        public Provider<ViewModel> appUpdateViewModelProvider;

        /**
         * Exposes a binding owned by the user component. It holds no instance of its own, and
         * every get() asks userComponent again.
         */
        public static final class GetAuthorizationStorageAccessProvider implements Provider<authorization3.AuthorizationStorageAccess> {
            public final app.injector2.UserComponent component;

            public GetAuthorizationStorageAccessProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public authorization3.AuthorizationStorageAccess get() {
                // Dagger's check throws NullPointerException if the user component returns null,
                // so a null never reaches the objects that depend on this binding.
                return Preconditions.checkNotNullFromComponent(component.getAuthorizationStorageAccess());
            }
        }

        /**
         * Same bridge as above, for the session id source from the user component. It has the same
         * per-call lookup and the same null check.
         */
        public static final class GetSessionIdSourceProvider implements Provider<app.tracking.SessionIdSource> {
            public final app.injector2.UserComponent component;

            public GetSessionIdSourceProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public app.tracking.SessionIdSource get() {
                return Preconditions.checkNotNullFromComponent(component.getSessionIdSource());
            }
        }

        /**
         * Must run before initViewModelProviders. That method passes betaUseCaseProvider, which is
         * assigned only at the end of this one. Within this method, a field passed to a create
         * call must already be assigned above it, because the factory keeps the value it receives
         * at that moment.
         */
        public final void initCoreProviders(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyBaseStateModule journeyBaseStateModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                JourneyBannerModule journeyBannerModule, journeyflow.RalroLorModule ralroLorModule,
                payments.di.PaymentActivityModule paymentActivityModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistributiondi.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.PresenterModule presenterModule,
                journeymodules.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journeymodules.BannerModule bannerModule, banners.PromotionBannerModule promotionBannerModule,
                RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule,
                analytics3.AnalyticsModule analyticsModule, analytics3.AnalyticsApiModule analyticsApiModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                assetsharingdi.MibeNixConfigModule mibeNixConfigModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatedi.TravelStateResourcesModule travelStateResourcesModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di.modules.RatingModule ratingModule,
                rating.RatingStorageModule ratingStorageModule, app.di2.CachedAsStateModule cachedAsStateModule,
                app.webview2.WebViewModule webViewModule, hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                hire.HireDataSourceModule hireDataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirefactories.HireFactoriesModule hireFactoriesModule,
                journeydi.JourneyDetailsModule journeyDetailsModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule, journeyinfo.JourneyInfoModule journeyInfoModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, app.auction.di.EventResourceModule eventResourceModule,
                pickmeetingpointdi.GalmeTraModule galmeTraModule, app.toolbar.di.ToolbarModule toolbarModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                helpcategory.HelpResourceDataModule helpResourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratingdi.RatingNavigationModule ratingNavigationModule,
                navigationdi.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                com.cydaza.rider.presentation.states.injector.TransportModule transportModule,
                app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule, app.chat.support.SupportModule supportModule,
                app.panicbutton.PanicButtonModule panicButtonModule,
                journeyresources.NordaVanResourcesModule nordaVanResourcesModule,
                nordavan.NordaVanStepsModule nordaVanStepsModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, journeyresources.CheckoutModule checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule,
                journeycreationdi.NordaVanOptionsModule nordaVanOptionsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                tabnavigation.TabNavigationModule tabNavigationModule, paymentcard.PaymentCardModule paymentCardModule,
                creditviewmodel.CreditViewModelModule creditViewModelModule,
                paymentcard.PaymentCardViewModelModule paymentCardViewModelModule,
                journeyviewmodel.JourneyScreenViewModelModule journeyScreenViewModelModule,
                drawernavigation.DrawerNavigationModule drawerNavigationModule,
                journeyrequest.JourneyRequestModule journeyRequestModule,
                journeyestimate.JourneyEstimateModule journeyEstimateModule,
                appmodules.CommonViewModelModule commonViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                presentationviewmodel.PresentationViewModelModule presentationViewModelModule,
                travelscreen.TravelScreenViewModelModule travelScreenViewModelModule,
                journeycreationscreen.NordaVanScreenModule nordaVanScreenModule,
                journeycreationui.NordaVanUiModule nordaVanUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appmodules.MenuViewModelModule menuViewModelModule,
                app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, app.injector2.UserComponent userComponent,
                JourneyBaseActivity activity) {
            // The four URL parsers come from webModule alone and depend on no other field, so they
            // can safely be built first.
            urlParserOneProvider = web.UrlParserOneFactory.create(webModule);
            urlParserTwoProvider = web.UrlParserTwoFactory.create(webModule);
            urlParserThreeProvider = web.UrlParserThreeFactory.create(webModule);
            urlParserFourProvider = web.UrlParserFourFactory.create(webModule);
            // urlParserSetProvider is assigned inside the argument list. Java evaluates it before
            // the resolver factory is created, so the field and the resolver hold the same set
            // provider.
            urlResolverProvider = web.UrlResolverFactory.create(webModule,
                    urlParserSetProvider = paymentTypeProviders(journeyBaseModule, activityServicesModule,
                    accessibilityModule, journeyBaseStateModule, nordaVanModule, auctionModule, sosModule,
                    settingsModule, journeyBannerModule, ralroLorModule, paymentActivityModule,
                    disclaimerTypeContentSeenStatusModule, authenticatorCoreModule, appDistributionModule,
                    appUpdateModule, presenterModule, journeyModule, taxiModule, bannerModule, promotionBannerModule,
                    rideSummaryModule, appLinkModule, analyticsModule, analyticsApiModule, homeServicesModule,
                    locationPopupModule, mibeNixModule, ixdeNiaDataModule, paymentModule, profileModule,
                    userUseCaseModule, mobileDataModule, paymentMethodModule, loyaltyModule, paymentDataModule,
                    assetsModule, assetApiModule, assetRepositoryModule, mibeNixConfigModule,
                    mibeNixRegionsModule, documentModule, routeModule, travelModule, mibeNixActionModule,
                    paymentResourceModule, travelViewModelModule, travelStateModule, travelStateResourcesModule,
                    ratingUseCaseModule, ratingModule, ratingStorageModule, cachedAsStateModule, webViewModule,
                    hireModule, cydazaEventsModule, hireDataSourceModule, cancelJourneyModule,
                    weldaNoModule, changeDriverModule, alsalorModule, hireFactoriesModule,
                    journeyDetailsModule, tipsModule, evsaViaActionModule, journeyInfoModule, renveNoModule,
                    creditPaymentModule, creditModule, eventResourceModule, galmeTraModule, toolbarModule,
                    helpCategoryBarModule, helpResourceDataModule, cancelReasonModule, profilePhotoViewModelModule,
                    psd2ConfirmModule, psd2ApiModule, menuModule, menuItemsModule, helpTicketModule,
                    ratingNavigationModule, navigationModule, onboardingModule, transportModule, userDemandModule,
                    supportEventModule, priteMexModule, webModule, grantCodeModule, apiInterceptorModule,
                    headersModule, driverProfileModule, dralaFenModule, serviceModule, ralnoRioModule,
                    quasaDexModule, journeyPriceAlertModule, viewModelFactoryModule, journeyDependenciesModule,
                    stopModule, supportModule, panicButtonModule, nordaVanResourcesModule,
                    nordaVanStepsModule, journeyResourcesModule, workProfileModule, checkoutModule,
                    priceDropModule, nordaVanOptionsModule, nordaVanExtrasModule, tabNavigationModule,
                    paymentCardModule, creditViewModelModule, paymentCardViewModelModule, journeyScreenViewModelModule,
                    drawerNavigationModule, journeyRequestModule, journeyEstimateModule, commonViewModelModule,
                    quasaDexViewModelModule, journeyViewModelModule, presentationViewModelModule,
                    travelScreenViewModelModule, nordaVanScreenModule, nordaVanUiModule,
                    accessibilityViewModelModule, shareLocationModule, menuViewModelModule, advertisingModule,
                    adsModule, userComponent, activity));
            multiUrlResolverProvider = web.MultiUrlResolverFactory.create(webModule);
            authorizationStorageAccessProvider = new GetAuthorizationStorageAccessProvider(userComponent);
            // Evaluated innermost first: iamGrantCodeProvider is assigned, then
            // grantCodeSourceProvider, then the repository. That leaves all three fields set and
            // linked by the time this statement ends. The IAM API factory receives
            // environmentProvider and apiClientProvider as they stand at this point.
            this.grantCodeRepositoryProvider = com.cydaza.rider.web.injector.GrantCodeRepositoryFactory.create(grantCodeModule,
                    grantCodeSourceProvider = com.cydaza.rider.web.injector.GrantCodeSourceFactory.create(grantCodeModule,
                    iamGrantCodeProvider = com.cydaza.rider.web.injector.IamGrantCodeApiFactory.create(grantCodeModule,
                    environmentProvider, apiClientProvider)));
            webAuthorizationConfigSourceProvider = com.cydaza.rider.web.injector.WebAuthorizationConfigSourceFactory.create(
                    grantCodeModule, appBuildResourceProvider);
            sessionIdSourceProvider = new GetSessionIdSourceProvider(userComponent);
            baseUrlProvider = app.di12.ApiBaseUrlFactory.create(headersModule);
            deviceIdProvider = app.di12.DeviceIdFactory.create(headersModule, contextProvider);
            apiKeyProvider = app.di12.ApiKeyFactory.create(headersModule);
            // The assignment stores the provider in featureFlagProvider and also keeps it as the
            // concrete FeatureFlagFactory type, which RequestContextFactory.create takes. The cast
            // needs create to return exactly that class. Wrapping this provider, for example in
            // DoubleCheck, would make the cast throw ClassCastException.
            app.di12.FeatureFlagFactory featureFlagFactory = (app.di12.FeatureFlagFactory) (featureFlagProvider = app.di12.FeatureFlagFactory.create(
                    headersModule, contextProvider));
            appinjection.RequestContextFactory requestContextFactory = (appinjection.RequestContextFactory) (requestContextProvider = appinjection.RequestContextFactory.create(
                    apiInterceptorModule, sessionIdSourceProvider, baseUrlProvider, deviceIdProvider, apiKeyProvider,
                    featureFlagFactory, clockProvider));
            com.cydaza.rider.web.injector.GetWebAuthorizationConfigFactory getWebAuthorizationConfigFactory = (com.cydaza.rider.web.injector.GetWebAuthorizationConfigFactory) (getWebAuthorizationConfigProvider = com.cydaza.rider.web.injector.GetWebAuthorizationConfigFactory.create(
                    grantCodeModule, authorizationStorageAccessProvider, this.grantCodeRepositoryProvider,
                    webAuthorizationConfigSourceProvider, requestContextFactory));
            // userHelpSectionPresenterProvider is assigned as an argument, so the field is set
            // before the base presenter wraps it. This presenter takes urlResolverProvider and
            // multiUrlResolverProvider, so both must be built above it, along with the web
            // authorization config factory.
            userHelpBasePresenterProvider = com.cydaza.rider.presentation.states.injector.UserHelpBasePresenterFactory.create(
                    presenterModule, userHelpSectionPresenterProvider = web.UserHelpSectionPresenterFactory.create(
                    webModule, viewStateLookupProvider, userHelpNavigatorProvider, permissionRequesterProvider,
                    permissionCheckerProvider, urlResolverProvider, multiUrlResolverProvider, analyticsTrackerProvider,
                    externalLinkOpenerProvider, schedulersProvider, getWebAuthorizationConfigFactory));
            // The navigator factory is kept as its concrete type because
            // RalroLorPresenterFactory.create takes it that way. Wrapping it would break
            // the cast.
            journeydependencies.RalroLorNavigatorFactory ralroLorNavigatorFactory = (journeydependencies.RalroLorNavigatorFactory) (ralroLorNavigatorProvider = journeydependencies.RalroLorNavigatorFactory.create(
                    journeyDependenciesModule, navigatorProvider));
            // The onboarding presenter field is assigned inside the call, before the base
            // presenter wraps it. The presenter sees ralroLorCheckProvider as it stands
            // at this point.
            ralroLorBasePresenterProvider = com.cydaza.rider.presentation.states.injector.RalroLorBasePresenterFactory.create(
                    presenterModule, ralroLorPresenterProvider = serviceonboardingdi.RalroLorPresenterFactory.create(
                    onboardingModule, ralroLorCheckProvider, ralroLorNavigatorFactory));
            betaUseCaseProvider = appdistributiondi.BetaUseCaseFactory.create(appDistributionModule,
                    betaDistributionApiProvider);
        }

        /**
         * This relies on fields set by initCoreProviders, such as betaUseCaseProvider, so it must
         * not be called first. It uses only a few of its many module parameters. The others are
         * accepted so that both init methods share one parameter list.
         */
        public final void initViewModelProviders(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyBaseStateModule journeyBaseStateModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                JourneyBannerModule journeyBannerModule, journeyflow.RalroLorModule ralroLorModule,
                payments.di.PaymentActivityModule paymentActivityModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistributiondi.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.PresenterModule presenterModule,
                journeymodules.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journeymodules.BannerModule bannerModule, banners.PromotionBannerModule promotionBannerModule,
                RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule,
                analytics3.AnalyticsModule analyticsModule, analytics3.AnalyticsApiModule analyticsApiModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                assetsharingdi.MibeNixConfigModule mibeNixConfigModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatedi.TravelStateResourcesModule travelStateResourcesModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di.modules.RatingModule ratingModule,
                rating.RatingStorageModule ratingStorageModule, app.di2.CachedAsStateModule cachedAsStateModule,
                app.webview2.WebViewModule webViewModule, hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                hire.HireDataSourceModule hireDataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirefactories.HireFactoriesModule hireFactoriesModule,
                journeydi.JourneyDetailsModule journeyDetailsModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule, journeyinfo.JourneyInfoModule journeyInfoModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, app.auction.di.EventResourceModule eventResourceModule,
                pickmeetingpointdi.GalmeTraModule galmeTraModule, app.toolbar.di.ToolbarModule toolbarModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                helpcategory.HelpResourceDataModule helpResourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratingdi.RatingNavigationModule ratingNavigationModule,
                navigationdi.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                com.cydaza.rider.presentation.states.injector.TransportModule transportModule,
                app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule, ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule, app.chat.support.SupportModule supportModule,
                app.panicbutton.PanicButtonModule panicButtonModule,
                journeyresources.NordaVanResourcesModule nordaVanResourcesModule,
                nordavan.NordaVanStepsModule nordaVanStepsModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, journeyresources.CheckoutModule checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule,
                journeycreationdi.NordaVanOptionsModule nordaVanOptionsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                tabnavigation.TabNavigationModule tabNavigationModule, paymentcard.PaymentCardModule paymentCardModule,
                creditviewmodel.CreditViewModelModule creditViewModelModule,
                paymentcard.PaymentCardViewModelModule paymentCardViewModelModule,
                journeyviewmodel.JourneyScreenViewModelModule journeyScreenViewModelModule,
                drawernavigation.DrawerNavigationModule drawerNavigationModule,
                journeyrequest.JourneyRequestModule journeyRequestModule,
                journeyestimate.JourneyEstimateModule journeyEstimateModule,
                appmodules.CommonViewModelModule commonViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                presentationviewmodel.PresentationViewModelModule presentationViewModelModule,
                travelscreen.TravelScreenViewModelModule travelScreenViewModelModule,
                journeycreationscreen.NordaVanScreenModule nordaVanScreenModule,
                journeycreationui.NordaVanUiModule nordaVanUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appmodules.MenuViewModelModule menuViewModelModule,
                app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, app.injector2.UserComponent userComponent,
                JourneyBaseActivity activity) {
            // betaUseCaseProvider was set at the end of initCoreProviders. Calling this method on
            // its own would pass the field's earlier value instead.
            appDistributionViewModelProvider = appdistributiondi.AppDistributionViewModelFactory.create(appDistributionModule,
                    betaUseCaseProvider, schedulersProvider);
            // The beta records store comes from the user component. It is cast to its concrete
            // class so it can go into the app update status use case below.
            GetBetaRecordsStoreProvider betaRecordsStore = (GetBetaRecordsStoreProvider) (betaRecordsStoreProvider = new GetBetaRecordsStoreProvider(userComponent));
            // The status use case field is assigned inside the view model call, so
            // appUpdateStatusUseCaseProvider is set and also shared with the view model. Both it
            // and the view model use betaDistributionApiProvider as it stands here.
            appUpdateViewModelProvider = appupdate.AppUpdateViewModelFactory.create(appUpdateModule,
                    appUpdateStatusUseCaseProvider = appupdate.AppUpdateStatusUseCaseFactory.create(appUpdateModule,
                    betaDistributionApiProvider, betaRecordsStore), schedulersProvider);
            // Kept as the concrete TipsUseCaseFactory for the view model below. Wrapping this
            // provider would make the cast throw ClassCastException.
            tipsdi.TipsUseCaseFactory tipsUseCaseFactory = (tipsdi.TipsUseCaseFactory) (tipsUseCaseProvider = tipsdi.TipsUseCaseFactory.create(
                    tipsModule, tipsResourceProvider));
            // The tips view model gets the concrete use case factory and not the field. The field
            // and the local refer to the same object only because the cast does not wrap.
            tipsViewModelProvider = tipsdi.TipsViewModelFactory.create(tipsModule, stateRecoveryProvider,
                    journeyTerminatorProvider, terminateLocallyProvider, viewStateLookupProvider, tipsUseCaseFactory,
                    analyticsTrackerProvider, schedulersProvider);
            appNavigatorProvider = com.cydaza.rider.presentation.states.injector.AppNavigatorFactory.create(journeyBaseModule,
                    navigatorProvider, viewStateSinkProvider, activityProvider);
            // profileApiProvider is assigned inside the argument list, so the API exists and is
            // stored before the profile source that uses it.
            userProfileSourceProvider = com.cydaza.rider.presentation.profile.injector.UserProfileSourceFactory.create(profileModule,
                    profileApiProvider = com.cydaza.rider.presentation.profile.injector.ProfileApiFactory.create(profileModule,
                    environmentProvider, apiServiceBuilderProvider));
            // This is the first link of the mobile data chain. It is wrapped with
            // DoubleCheck.provider, unlike most factories here, and later links receive this
            // wrapped provider and not the bare factory.
            mobileDataMemoryCacheProvider = DoubleCheck.provider(appinjection.MobileDataMemoryCacheFactory.create(
                    mobileDataModule, clockProvider));
            // The adapter is kept in a raw local so the database cache below takes the same
            // wrapped provider that is stored in the field.
            Provider gsonAdapter = mobileDataGsonAdapterProvider = DoubleCheck.provider(
                    appinjection.MobileDataGsonAdapterFactory.create(mobileDataModule));
            // The database cache needs the adapter from the line above and the shared database
            // helper. It is wrapped like the memory cache.
            Provider databaseCache = mobileDataDatabaseCacheProvider = DoubleCheck.provider(
                    appinjection.MobileDataDatabaseCacheFactory.create(mobileDataModule, clockProvider,
                    sharedDatabaseHelperProvider, gsonAdapter));
            // The combined cache takes the wrapped memory and database providers, so it shares
            // whatever those DoubleCheck providers return with anything else holding the same
            // fields.
            mobileDataCacheProvider = DoubleCheck.provider(appinjection.MobileDataCacheFactory.create(mobileDataModule,
                    mobileDataMemoryCacheProvider, databaseCache));
            // The profile cache takes its memory layer from userComponent, not from this
            // component. userProfileMemoryCacheProvider is assigned inside the argument list
            // before the cache wraps it.
            Provider userProfileCache = userProfileCacheProvider = DoubleCheck.provider(
                    com.cydaza.rider.presentation.profile.injector.UserProfileCacheFactory.create(profileModule,
                    userProfileMemoryCacheProvider = new GetUserProfileMemoryCacheProvider(userComponent)));
            com.cydaza.rider.presentation.profile.injector.UserProfileManagerFactory userProfileManagerFactory = (com.cydaza.rider.presentation.profile.injector.UserProfileManagerFactory) (userProfileManagerProvider = com.cydaza.rider.presentation.profile.injector.UserProfileManagerFactory.create(
                    profileModule, userProfileSourceProvider, mobileDataCacheProvider, userProfileCache));
            paymentMethodUpdateProvider = paymentdi.PaymentMethodUpdateUseCaseFactory.create(paymentModule,
                    schedulersProvider, userRepositoryProvider, userProfileManagerFactory, paymentMethodResourceProvider);
            creditLimitProvider = app.credit.usecase.CreditLimitFactory.create(creditModule, creditResourceProvider);
            creditBalanceProvider = app.credit.usecase.CreditBalanceFactory.create(creditModule, creditResourceProvider);
            journeyresources.CreditPromotionFactory creditPromotionFactory = (journeyresources.CreditPromotionFactory) (creditPromotionProvider = journeyresources.CreditPromotionFactory.create(
                    journeyResourcesModule, shouldDisplayCreditProvider, creditLimitProvider, journeysStreamProvider));
            // This collects providers set earlier in this method: the app navigator, the payment
            // method update, credit limit and balance, and the promotion. Moving this call above
            // any of them would pass earlier field values.
            creditPaymentViewModelProvider = creditpayment.CreditPaymentViewModelFactory.create(creditPaymentModule,
                    viewStateLookupProvider, paymentMethodsRepositoryProvider, appNavigatorProvider,
                    analyticsTrackerProvider, paymentMethodUpdateProvider, currentUserRepositoryProvider,
                    creditLimitProvider, schedulersProvider, creditBalanceProvider, creditPromotionFactory);
            // The meeting point navigator is kept as its concrete factory type because the pick
            // meeting point view model takes it that way.
            pickmeetingpointdi.MeetingPointNavigatorFactory meetingPointNavigatorFactory = (pickmeetingpointdi.MeetingPointNavigatorFactory) (meetingPointNavigatorProvider = pickmeetingpointdi.MeetingPointNavigatorFactory.create(
                    galmeTraModule, navigatorProvider));
            galmeTraViewModelProvider = pickmeetingpointdi.GalmeTraViewModelFactory.create(
                    galmeTraModule, pickupPointRepositoryProvider, pickupPointsUseCaseProvider,
                    quaneVanRepositoryProvider, meetingPointNavigatorFactory, bookingApiProvider,
                    analyticsTrackerProvider);
            // The profile photo view model uses only fields that this method does not assign. It
            // sees their values as they stand when this line runs.
            profilePhotoViewModelProvider = profilephoto.ProfilePhotoViewModelFactory.create(profilePhotoViewModelModule,
                    stateRecoveryProvider, journeyTerminatorProvider, commandDispatcherProvider, analyticsTrackerProvider,
                    loyaltyBenefitEnabledProvider, loyaltyLevelSourceProvider, destinationUrlBuilderProvider,
                    urlNavigatorProvider, schedulersProvider);
            // The user demand API is built last and from environmentProvider and apiClientProvider
            // as they stand here. Nothing in this method reads it afterwards.
            userDemandApiProvider = app.di.demand.UserDemandApiFactory.create(userDemandModule, environmentProvider,
                    apiClientProvider);
        }
    public dagger.internal.Provider<configuration.FeatureFlagService> featureFlagServiceProvider;
    public dagger.internal.Provider<app.applink2.AppLinkParsersProvider> appLinkParsersProvider;
    public dagger.internal.Provider<deeplink.DeeplinkHandler> deeplinkHandlerProvider;
    public dagger.internal.Provider<environment.ApiEnvironment> apiEnvironmentProvider;
    public dagger.internal.Provider<regions.MibeNixRegionsDefinition> mibeNixRegionsDefinitionProvider;
    public dagger.internal.Provider<britelor.RalroLorResource> ralroLorResourceProvider;
    public dagger.internal.Provider<storage.migration.MigratingKeyValueStore> migratingKeyValueStoreProvider;
    public dagger.internal.Provider<onboardingstore.RalroLorStorage> ralroLorStorageProvider;
    public dagger.internal.Provider<scheduling.SchedulerProvider> schedulerProvider;
    public dagger.internal.Provider<ralrolor.RalroLorRepository> ralroLorRepositoryProvider;
    public dagger.internal.Provider<location.DevicePositionSource> devicePositionSourceProvider;
    public dagger.internal.Provider<position.DevicePositionUseCase> devicePositionUseCaseProvider;
    public dagger.internal.Provider<demand.estimate.EstimatedUserDemandApi> estimatedUserDemandApiProvider;
    public dagger.internal.Provider<taxi.TaxiApi> taxiApiProvider;
    public dagger.internal.Provider<demand.estimate.EstimatedUserDemandResource> estimatedUserDemandResourceProvider;
    public dagger.internal.Provider<demand.estimate.EstimatedUserDemandDataSource> estimatedUserDemandDataSourceProvider;
    public dagger.internal.Provider<servicelist.ServiceListResource> serviceListResourceProvider;
    public dagger.internal.Provider<contacts.ContactsResource> contactsResourceProvider;
    /**
     * userDemandViewModelProvider, driverProfileViewModelProvider, dralaFenViewModelProvider,
     * ralnoRioViewModelProvider and priceAlertViewModelProvider all share the type
     * dagger.internal.Provider<ViewModel>. Only the field name tells them apart, so assigning one to the wrong field
     * still compiles.
     */
    public dagger.internal.Provider<ViewModel> userDemandViewModelProvider;
    public dagger.internal.Provider<callbacks.CallbackRegistry> callbackRegistryProvider;
    public dagger.internal.Provider<callbacks.CallbackProvider> callbackProviderProvider;
    public dagger.internal.Provider<app.driverprofile.PublicDriverProfileApi> publicDriverProfileApiProvider;
    public dagger.internal.Provider<assetstore.AssetStore> assetStoreProvider;
    /**
     * This is the in-memory cache that backs driverProfileCacheProvider. It is built from
     * clockProvider in initializeFeatureProviders.
     */
    public dagger.internal.Provider<app.cache2.InMemoryCache<String, PublicDriverProfile>> driverProfileInMemoryCacheProvider;
    public dagger.internal.Provider<servicetypes.ServiceTypesRepository> serviceTypesRepositoryProvider;
    /**
     * This field and assetGeofenceCacheProvider are both ReactiveCache keyed by String but hold
     * different value types. Only the generic argument keeps them from being swapped.
     */
    public dagger.internal.Provider<app.cache.ReactiveCache<String, PublicDriverProfile>> driverProfileCacheProvider;
    public dagger.internal.Provider<nearby.servicelevel.ServiceLevelSource> serviceLevelSourceProvider;
    public dagger.internal.Provider<experiments.ExperimentVariantProvider> experimentVariantProvider;
    public dagger.internal.Provider<journeydata.CurrentJourneyProvider> currentJourneyProvider;
    public dagger.internal.Provider<app.driverprofile.DriverProfileFetch> driverProfileFetchProvider;
    public dagger.internal.Provider<journeydata.QuaneVanSource> quaneVanSourceProvider;
    public dagger.internal.Provider<ViewModel> driverProfileViewModelProvider;
    public dagger.internal.Provider<resources.ResourcesProvider> resourcesProvider;
    public dagger.internal.Provider<renveno.contactauthorities.PhoneNavigator> phoneNavigatorProvider;
    public dagger.internal.Provider<screens.ActivityNavigator> activityNavigatorProvider;
    public dagger.internal.Provider<ViewModel> dralaFenViewModelProvider;
    public dagger.internal.Provider<launcher.ExternalLauncher> externalLauncherProvider;
    public dagger.internal.Provider<locationsettings.LocationSettingsChecker> locationSettingsCheckerProvider;
    public dagger.internal.Provider<ralnorio.RalnoRioResource> ralnoRioResourceProvider;
    public dagger.internal.Provider<quanevan.QuaneVanNavigator> quaneVanNavigatorProvider;
    public dagger.internal.Provider<ralnorio.GuestRidersSupplier> guestRidersSupplierProvider;
    public dagger.internal.Provider<routing.JourneyRouter> journeyRouterProvider;
    public dagger.internal.Provider<ViewModel> ralnoRioViewModelProvider;
    public dagger.internal.Provider<account.AccountResource> accountResourceProvider;
    public dagger.internal.Provider<pricechange.PriceChangeUseCase> priceChangeUseCaseProvider;
    public dagger.internal.Provider<waypoints.WaypointsResource> waypointsResourceProvider;
    public dagger.internal.Provider<ViewModel> priceAlertViewModelProvider;
    public dagger.internal.Provider<journeydata.JourneyStopsProvider> journeyStopsProvider;
    public dagger.internal.Provider<app.analytics.journey5.IntentResultLauncher> intentResultLauncherProvider;
    public dagger.internal.Provider<app.analytics.journey5.LocationNavigator> locationNavigatorProvider;
    public dagger.internal.Provider<settings.SettingsProvider> settingsProvider;
    public dagger.internal.Provider<activityholder.ActivityHolder> activityHolderProvider;

    // Exposes the service onboarding resource of the user component.
    public static final class GetRalroLorResource implements dagger.internal.Provider<britelor.RalroLorResource> {
      /**
       * Only the user component reference is stored. The class keeps no result of its own, so each
       * get() goes back to the user component.
       */
      public final app.injector2.UserComponent userComponent;

      public GetRalroLorResource(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public britelor.RalroLorResource get() {
        // Called on every get(). Whether the same RalroLorResource is returned each time
        // depends on userComponent, not on this class.
        return di.Preconditions2.checkComponentReturn(userComponent.getRalroLorResource());
      }
    }

    // Exposes the key-value store of the user component.
    public static final class GetMigratingKeyValueStore implements dagger.internal.Provider<storage.migration.MigratingKeyValueStore> {
      public final app.injector2.UserComponent userComponent;

      public GetMigratingKeyValueStore(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public storage.migration.MigratingKeyValueStore get() {
        // Re-queried on every get(), like the other getter classes here.
        return di.Preconditions2.checkComponentReturn(userComponent.getMigratingKeyValueStore());
      }
    }

    // Exposes the scheduler provider of the user component.
    public static final class GetSchedulerProvider implements dagger.internal.Provider<scheduling.SchedulerProvider> {
      public final app.injector2.UserComponent userComponent;

      public GetSchedulerProvider(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public scheduling.SchedulerProvider get() {
        // Many factories in both init methods receive this getter. Each of their get() calls
        // reaches userComponent.getSchedulerProvider() through it.
        return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    // Exposes the device position source of the user component.
    public static final class GetDevicePositionSource implements dagger.internal.Provider<location.DevicePositionSource> {
      public final app.injector2.UserComponent userComponent;

      public GetDevicePositionSource(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public location.DevicePositionSource get() {
        // Read by the device position use case factory in initializeCoreProviders.
        return di.Preconditions2.checkComponentReturn(userComponent.getDevicePositionSource());
      }
    }

    // Exposes the guest rider resource of the user component.
    public static final class GetRalnoRioResource implements dagger.internal.Provider<ralnorio.RalnoRioResource> {
      public final app.injector2.UserComponent userComponent;

      public GetRalnoRioResource(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ralnorio.RalnoRioResource get() {
        // Read only by the guest riders supplier factory in initializeFeatureProviders.
        return di.Preconditions2.checkComponentReturn(userComponent.getRalnoRioResource());
      }
    }

    // Exposes the settings provider of the user component.
    public static final class GetSettingsProvider implements dagger.internal.Provider<settings.SettingsProvider> {
      public final app.injector2.UserComponent userComponent;

      public GetSettingsProvider(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public settings.SettingsProvider get() {
        // Nothing in either init method passes settingsProvider into a factory.
        return di.Preconditions2.checkComponentReturn(userComponent.settingsProvider());
      }
    }

    /**
     * Takes the same parameter list as initializeCoreProviders, so a caller can forward one
     * argument set to both. This method reads providers that initializeCoreProviders assigns:
     * schedulerProvider, resourcesProvider, currentJourneyProvider and activityNavigatorProvider.
     * initializeCoreProviders therefore has to run first, or these factories are handed the field
     * values from before that assignment.
     */
    public final void initializeFeatureProviders(JourneyBaseModule journeyBaseModule,
        ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
        JourneyBaseExtrasModule journeyBaseExtrasModule, NordaVanModule nordaVanModule,
        app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
        RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
        payments.di.ResourceMappingModule resourceMappingModule,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
        appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
        PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
        journey.JourneyCallbacksModule journeyCallbacksModule, banner.BannerModule bannerModule,
        RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
        analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
        app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule, app.di15.UserUseCaseModule userUseCaseModule,
        MobileDataModule mobileDataModule, app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
        app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
        app.asset.factory.AssetRepositoryModule assetRepositoryModule, assetsharingdata.MibeNixDataModule mibeNixDataModule,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
        app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
        app.mibenix.di.MibeNixActionModule mibeNixActionModule,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
        travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
        travelstatecache.TravelStateCacheModule travelStateCacheModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
        app.di.modules.RatingModule ratingModule, ratings.RatingStorageModule ratingStorageModule,
        app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule, hire.HireModule hireModule,
        CydazaEventsModule cydazaEventsModule, hire.HireDataSourceModule hireDataSourceModule,
        presentation.cancel.CancelJourneyModule cancelJourneyModule, WeldaNoModule weldaNoModule,
        ChangeDriverModule changeDriverModule, app.alsalor.di.AlsalorModule alsalorModule,
        hireflow.HireFlowModule hireFlowModule, journeyflow.JourneyFlowModule journeyFlowModule, app.di.tips.TipsModule tipsModule,
        app.di.modules.EvsaViaActionModule evsaViaActionModule,
        nordavan.NordaVanStepsModule nordaVanStepsModule, panic.RenveNoModule renveNoModule,
        app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
        app.auction.di.EventResourceModule eventResourceModule, journeysetup.JourneySetupModule journeySetupModule,
        app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
        app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
        app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
        app.di15.HelpTicketModule helpTicketModule, feedback.FeedbackNavigationModule feedbackNavigationModule,
        navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
        GroundTransportModule groundTransportModule, app.di.demand.UserDemandModule userDemandModule,
        SupportEventModule supportEventModule, pritemex.module.PriteMexModule priteMexModule,
        webmodule.WebModule webModule, com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
        app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
        app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
        app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
        QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
        ViewModelFactoryModule viewModelFactoryModule,
        app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
        app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
        checkout.JourneyCheckoutModule journeyCheckoutModule,
        journeycreationview.NordaVanViewModule nordaVanViewModule,
        app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
        checkout.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule, pickup.PickupModule pickupModule,
        dropoff.DropoffModule dropoffModule, mapnavigation.MapNavigationModule mapNavigationModule,
        adapters.AdapterModule adapterModule, homeviewmodel.HomeViewModelModule homeViewModelModule,
        adapters.ValueProviderModule valueProviderModule, app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
        summary.SummaryViewModelModule summaryViewModelModule,
        statenavigation.StateNavigationModule stateNavigationModule, stops.StopsCreationModule stopsCreationModule,
        core.NordaVanCoreModule nordaVanCoreModule, home.HomeModule homeModule,
        updates.UpdatesViewModelModule updatesViewModelModule, rideviewmodel.RideViewModelModule rideViewModelModule,
        estimation.EstimationModule estimationModule, factories.ViewModelProvidersModule viewModelProvidersModule,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
        com.cydaza.rider.presentation.states.injector.ShareLocationModule shareLocationModule, PostmortemModule postmortemModule,
        app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, session.SessionModule sessionModule,
        app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
      // User demand chain: the API, then the resource, then the data source, then the view model.
      // Each line reads the field the previous line just set, so these four lines must keep this
      // order.
      this.estimatedUserDemandApiProvider = userdemand.UserDemandModule_ProvideEstimatedUserDemandApiFactory.create(userDemandModule, this.userDemandApiDefinitionProvider);
      this.estimatedUserDemandResourceProvider = userdemand.UserDemandModule_ProvideEstimatedUserDemandResourceFactory.create(userDemandModule, this.estimatedUserDemandApiProvider);
      // schedulerProvider is set in initializeCoreProviders, not in this method.
      this.estimatedUserDemandDataSourceProvider = userdemand.UserDemandModule_ProvideEstimatedUserDemandDataSourceFactory.create(userDemandModule, this.estimatedUserDemandResourceProvider, this.schedulerProvider);
      // The view model factory gets the data source provider, not the resource or API. It also
      // reads analyticsServiceProvider as it stands at this point.
      this.userDemandViewModelProvider = userdemand.UserDemandModule_ProvideViewModelFactory.create(userDemandModule, this.estimatedUserDemandDataSourceProvider, this.analyticsServiceProvider);
      // Driver profile chain: definition, then API, then in-memory cache, then reactive cache,
      // then repository, then fetch, then view model. That is seven assignments, each reading at
      // least one field set earlier in the chain. The repository needs both the API and the
      // reactive cache, so both must be assigned before it.
      this.publicDriverProfileApiDefinitionProvider = driverprofile.DriverProfileModule_ProvidePublicDriverProfileApiDefinitionFactory.create(driverProfileModule, this.apiClientFactoryProvider, this.apiEnvironmentProvider);
      this.publicDriverProfileApiProvider = driverprofile.DriverProfileModule_ProvidePublicDriverProfileApiFactory.create(driverProfileModule, this.publicDriverProfileApiDefinitionProvider);
      // The cache is built from clockProvider, read at this point.
      this.driverProfileInMemoryCacheProvider = driverprofile.DriverProfileModule_ProvideInMemoryCacheFactory.create(driverProfileModule, this.clockProvider);
      this.driverProfileCacheProvider = driverprofile.DriverProfileModule_ProvideReactiveCacheFactory.create(driverProfileModule, this.driverProfileInMemoryCacheProvider);
      this.driverProfileRepositoryProvider = driverprofile.DriverProfileModule_ProvideDriverProfileRepositoryFactory.create(driverProfileModule, this.publicDriverProfileApiProvider, this.driverProfileCacheProvider);
      this.driverProfileFetchProvider = driverprofile.DriverProfileModule_ProvideDriverProfileFetchFactory.create(driverProfileModule, this.driverProfileRepositoryProvider);
      this.driverProfileViewModelProvider = driverprofile.DriverProfileModule_ProvideViewModelFactory.create(driverProfileModule, this.driverProfileFetchProvider, this.analyticsServiceProvider, this.schedulerProvider);
      // The phone navigator is built from activityHolderProvider as it is when this line runs. The
      // next line depends on it, so it must stay above the high demand view model.
      this.phoneNavigatorProvider = dralafen.DralaFenModule_ProvidePhoneNavigatorFactory.create(dralaFenModule, this.activityHolderProvider);
      // Reads five providers. resourcesProvider comes from initializeCoreProviders and
      // phoneNavigatorProvider from the line above.
      this.dralaFenViewModelProvider = dralafen.DralaFenModule_ProvideViewModelFactory.create(dralaFenModule, this.contactsResourceProvider, this.accountResourceProvider, this.resourcesProvider, this.analyticsServiceProvider, this.phoneNavigatorProvider);
      // Unlike the other getters, this one is created in this method rather than in
      // initializeCoreProviders. It must stay above the guest riders supplier that reads it.
      this.ralnoRioResourceProvider = new GetRalnoRioResource(userComponent);
      this.guestRidersSupplierProvider = ralnorio.RalnoRioModule_ProvideGuestRidersSupplierFactory.create(ralnoRioModule, this.ralnoRioResourceProvider);
      // Reads guestRidersSupplierProvider from the line above and schedulerProvider from
      // initializeCoreProviders.
      this.ralnoRioViewModelProvider = ralnorio.RalnoRioModule_ProvideViewModelFactory.create(ralnoRioModule, this.accountResourceProvider, this.guestRidersSupplierProvider, this.schedulerProvider);
      // Price drop chain: client definition, then API, then repository, then price change use
      // case. Each reads the field set on the line before, and the price alert view model below
      // reads the last of them.
      this.priceDropApiClientDefinitionProvider = pricedrop.PriceDropModule_ProvidePriceDropApiClientDefinitionFactory.create(priceDropModule, this.apiClientFactoryProvider, this.apiEnvironmentProvider);
      this.priceDropApiProvider = pricedrop.PriceDropModule_ProvidePriceDropApiFactory.create(priceDropModule, this.priceDropApiClientDefinitionProvider);
      this.priceDropRepositoryProvider = pricedrop.PriceDropModule_ProvidePriceDropRepositoryFactory.create(priceDropModule, this.priceDropApiProvider);
      this.priceChangeUseCaseProvider = pricedrop.PriceDropModule_ProvidePriceChangeUseCaseFactory.create(priceDropModule, this.priceDropRepositoryProvider);
      // Needs currentJourneyProvider, which is assigned in initializeCoreProviders, and
      // priceChangeUseCaseProvider from the line above. Both must already hold their values when
      // this factory is created.
      this.priceAlertViewModelProvider = pricealert.JourneyPriceAlertModule_ProvideViewModelFactory.create(journeyPriceAlertModule, this.currentJourneyProvider, this.analyticsServiceProvider, this.schedulerProvider, this.permissionCheckerProvider, this.priceChangeUseCaseProvider, this.experimentVariantProvider);
      // Built from accountResourceProvider and waypointsResourceProvider as they are here. No
      // other line in this method reads journeyStopsProvider.
      this.journeyStopsProvider = journeydependencies.JourneyDependenciesModule_ProvideJourneyStopsFactory.create(journeyDependenciesModule, this.accountResourceProvider, this.waypointsResourceProvider);
      // The field stores the result of DoubleCheck.provider, not the raw factory. Any later line that reads
      // intentResultLauncherProvider receives that wrapped instance.
      this.intentResultLauncherProvider = di.DoubleCheck.provider(journeydependencies.JourneyDependenciesModule_ProvideIntentResultLauncherFactory.create(journeyDependenciesModule, this.journeyBaseActivityProvider));
      // Reads intentResultLauncherProvider from the line above, so it must stay below it.
      // activityNavigatorProvider is the getter assigned in initializeCoreProviders.
      this.locationNavigatorProvider = journeydependencies.JourneyDependenciesModule_ProvideLocationNavigatorFactory.create(journeyDependenciesModule, this.activityHolderProvider, this.activityNavigatorProvider, this.intentResultLauncherProvider, this.locationSettingsCheckerProvider);
      // No line in this method reads settingsProvider, so its position at the end adds no ordering
      // constraint here.
      this.settingsProvider = new GetSettingsProvider(userComponent);
    }

    /**
     * Assigns the providers that initializeFeatureProviders reads, so it has to be called first.
     * Within this method each assignment reads only fields set above it or fields that hold a
     * value before this method starts.
     */
    public final void initializeCoreProviders(JourneyBaseModule journeyBaseModule,
        ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
        JourneyBaseExtrasModule journeyBaseExtrasModule, NordaVanModule nordaVanModule,
        app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
        RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
        payments.di.ResourceMappingModule resourceMappingModule,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
        appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
        PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
        journey.JourneyCallbacksModule journeyCallbacksModule, banner.BannerModule bannerModule,
        RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
        analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
        app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule, app.di15.UserUseCaseModule userUseCaseModule,
        MobileDataModule mobileDataModule, app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
        app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
        app.asset.factory.AssetRepositoryModule assetRepositoryModule, assetsharingdata.MibeNixDataModule mibeNixDataModule,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
        app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
        app.mibenix.di.MibeNixActionModule mibeNixActionModule,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
        travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
        travelstatecache.TravelStateCacheModule travelStateCacheModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
        app.di.modules.RatingModule ratingModule, ratings.RatingStorageModule ratingStorageModule,
        app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule, hire.HireModule hireModule,
        CydazaEventsModule cydazaEventsModule, hire.HireDataSourceModule hireDataSourceModule,
        presentation.cancel.CancelJourneyModule cancelJourneyModule, WeldaNoModule weldaNoModule,
        ChangeDriverModule changeDriverModule, app.alsalor.di.AlsalorModule alsalorModule,
        hireflow.HireFlowModule hireFlowModule, journeyflow.JourneyFlowModule journeyFlowModule, app.di.tips.TipsModule tipsModule,
        app.di.modules.EvsaViaActionModule evsaViaActionModule,
        nordavan.NordaVanStepsModule nordaVanStepsModule, panic.RenveNoModule renveNoModule,
        app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
        app.auction.di.EventResourceModule eventResourceModule, journeysetup.JourneySetupModule journeySetupModule,
        app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
        app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
        app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
        app.di15.HelpTicketModule helpTicketModule, feedback.FeedbackNavigationModule feedbackNavigationModule,
        navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
        GroundTransportModule groundTransportModule, app.di.demand.UserDemandModule userDemandModule,
        SupportEventModule supportEventModule, pritemex.module.PriteMexModule priteMexModule,
        webmodule.WebModule webModule, com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
        app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
        app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
        app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
        QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
        ViewModelFactoryModule viewModelFactoryModule,
        app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
        app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
        checkout.JourneyCheckoutModule journeyCheckoutModule,
        journeycreationview.NordaVanViewModule nordaVanViewModule,
        app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
        checkout.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule, pickup.PickupModule pickupModule,
        dropoff.DropoffModule dropoffModule, mapnavigation.MapNavigationModule mapNavigationModule,
        adapters.AdapterModule adapterModule, homeviewmodel.HomeViewModelModule homeViewModelModule,
        adapters.ValueProviderModule valueProviderModule, app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
        summary.SummaryViewModelModule summaryViewModelModule,
        statenavigation.StateNavigationModule stateNavigationModule, stops.StopsCreationModule stopsCreationModule,
        core.NordaVanCoreModule nordaVanCoreModule, home.HomeModule homeModule,
        updates.UpdatesViewModelModule updatesViewModelModule, rideviewmodel.RideViewModelModule rideViewModelModule,
        estimation.EstimationModule estimationModule, factories.ViewModelProvidersModule viewModelProvidersModule,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
        com.cydaza.rider.presentation.states.injector.ShareLocationModule shareLocationModule, PostmortemModule postmortemModule,
        app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, session.SessionModule sessionModule,
        app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
      // The regions definition must be set before the geofence repository on the next line, which
      // reads it.
      this.mibeNixRegionsDefinitionProvider = assetsharingregions.MibeNixRegionsModule_ProvideMibeNixRegionsDefinitionFactory.create(mibeNixRegionsModule, this.mibeNixRegionsApiDefinitionProvider);
      // The geofence repository is stored through DoubleCheck.provider. It reads assetGeofenceCacheProvider as
      // it stands when this line runs.
      this.geofenceRegionsRepositoryProvider = di.DoubleCheck.provider(assetsharingregions.MibeNixRegionsModule_ProvideGeofenceRegionsRepositoryFactory.create(mibeNixRegionsModule, this.assetGeofenceCacheProvider, this.mibeNixRegionsDefinitionProvider));
      // These getters only capture userComponent. Their position matters only in relation to the
      // factories that read the fields.
      this.ralroLorResourceProvider = new GetRalroLorResource(userComponent);
      this.migratingKeyValueStoreProvider = new GetMigratingKeyValueStore(userComponent);
      // The storage reads migratingKeyValueStoreProvider from the line above, and the repository
      // two lines down reads this field.
      this.ralroLorStorageProvider = di.DoubleCheck.provider(RiderStatesModule_ProvideRalroLorStorageFactory.create(riderStatesModule, this.migratingKeyValueStoreProvider));
      // Assigned here because the next line is the first one in this method to read it. Moving it
      // below the repository would hand that factory the field's earlier value.
      this.schedulerProvider = new GetSchedulerProvider(userComponent);
      // Reads three fields set just above: the resource, the storage and the scheduler. All three
      // assignments must stay above this line.
      this.ralroLorRepositoryProvider = di.DoubleCheck.provider(RiderStatesModule_ProvideRalroLorRepositoryFactory.create(riderStatesModule, this.ralroLorResourceProvider, this.ralroLorStorageProvider, this.schedulerProvider));
      this.devicePositionSourceProvider = new GetDevicePositionSource(userComponent);
      // Reads schedulerProvider and devicePositionSourceProvider, both set above in this method.
      this.devicePositionUseCaseProvider = journey.JourneyModule_ProvideDevicePositionUseCaseFactory.create(journeyModule, this.schedulerProvider, this.devicePositionSourceProvider);
      // Taxi chain: request definition, then API, then repository (stored through DoubleCheck.provider), then
      // service list resource. Each reads the line before it.
      this.taxiRequestDefinitionProvider = app.di.modules2.TaxiRequestDefinitionFactory.create(taxiModule, this.apiClientFactoryProvider, this.apiEnvironmentProvider);
      this.taxiApiProvider = app.di.modules2.TaxiRequestFactory.create(taxiModule, this.taxiRequestDefinitionProvider);
      this.taxiRequestRepositoryProvider = di.DoubleCheck.provider(app.di.modules2.TaxiRequestRepositoryFactory.create(taxiModule, this.taxiApiProvider));
      // Reads the wrapped repository field, not the raw repository factory.
      this.serviceListResourceProvider = journey.TaxiModule_ProvideServiceListResourceFactory.create(taxiModule, this.schedulerProvider, this.taxiRequestRepositoryProvider);
      // The callback registry getter must come before the callback provider on the next line,
      // which reads it.
      this.callbackRegistryProvider = new GetCallbackRegistry(userComponent);
      this.callbackProviderProvider = journey.JourneyCallbacksModule_ProvideCallbackProviderFactory.create(journeyCallbacksModule, this.schedulerProvider, this.callbackRegistryProvider);
      this.assetStoreProvider = assets.AssetsModule_ProvideAssetStoreFactory.create(assetsModule);
      this.serviceTypesRepositoryProvider = new GetServiceTypesRepository(userComponent);
      // Reads assetStoreProvider and serviceTypesRepositoryProvider, set on the two lines above,
      // plus schedulerProvider.
      this.serviceLevelSourceProvider = RideSummaryModule_ProvideServiceLevelSourceFactory.create(rideSummaryModule, this.assetStoreProvider, this.serviceTypesRepositoryProvider, this.schedulerProvider);
      // initializeFeatureProviders reads currentJourneyProvider for the price alert view model.
      this.currentJourneyProvider = new GetCurrentJourney(userComponent);
      this.quaneVanSourceProvider = new GetQuaneVanSource(userComponent);
      this.resourcesProvider = new GetResources(userComponent);
      this.activityNavigatorProvider = new GetActivityNavigator(userComponent);
      this.externalLauncherProvider = new GetExternalLauncher(userComponent);
      // Reads the resources, activity navigator and external launcher getters set on the three
      // lines above. It also reads journeyBaseActivityProvider as it stands at this point.
      this.quaneVanNavigatorProvider = JourneyBaseModule_ProvideQuaneVanNavigatorFactory.create(journeyBaseModule, this.journeyBaseActivityProvider, this.resourcesProvider, this.activityNavigatorProvider, this.externalLauncherProvider);
      // Reads journeyBaseActivityProvider, activityHolderProvider and featureFlagServiceProvider
      // as they are when this line runs. activityNavigatorProvider is set three lines above.
      this.journeyRouterProvider = journey.JourneyModule_ProvideJourneyRouterFactory.create(journeyModule, this.journeyBaseActivityProvider, this.activityHolderProvider, this.activityNavigatorProvider, this.featureFlagServiceProvider);
    }
        /**
         * Java evaluates each factory argument at the moment create is called, so a factory
         * receives whatever the field holds then. Assigning the field afterwards does not reach a
         * factory that was already built. That is why every assignment below comes after the
         * assignments it reads.
         */
        public dagger.internal.Provider<fares.FareSource> fareSourceProvider;
        public dagger.internal.Provider<company.CompanyRepository> companyRepositoryProvider;
        public dagger.internal.Provider<errors.ErrorReporter> errorReporterProvider;
        public dagger.internal.Provider<scheduling.TaskScheduler> taskSchedulerProvider;
        public dagger.internal.Provider<company.GetCompaniesUseCase> getCompaniesUseCaseProvider;
        public dagger.internal.Provider<display.DisplayFormatter> displayFormatterProvider;
        public dagger.internal.Provider<identity.IdentityVerifier> identityVerifierProvider;
        public dagger.internal.Provider<balance.BalanceRepository> balanceRepositoryProvider;
        public dagger.internal.Provider<places.GetPlacesUseCase> getPlacesUseCaseProvider;
        public dagger.internal.Provider<journeyforms.JourneyFormState> journeyFormStateProvider;
        public dagger.internal.Provider<company.CompanySelectionUseCase> companySelectionUseCaseProvider;
        public dagger.internal.Provider<features.FeatureRepository> featureRepositoryProvider;
        public dagger.internal.Provider<api.ApiDefinitionFactory> apiDefinitionFactoryProvider;
        public dagger.internal.Provider<journeystatus.JourneyStatusSource> journeyStatusSourceProvider;
        public dagger.internal.Provider<preferences.GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;
        public dagger.internal.Provider<preferences.SaveUserPreferencesUseCase> saveUserPreferencesUseCaseProvider;
        public dagger.internal.Provider<journeys.NordaVanUIMapper> nordaVanUIMapperProvider;
        public dagger.internal.Provider<hireflow.HireFlowState> hireFlowStateProvider;
        public dagger.internal.Provider<quanevan.QuaneVanHolder> quaneVanHolderProvider;
        public dagger.internal.Provider<helpcenter.HelpCenterRepository> helpCenterRepositoryProvider;
        public dagger.internal.Provider<messaging.MessagingRepository> messagingRepositoryProvider;
        public dagger.internal.Provider<estimates.EstimateCache> estimateCacheProvider;
        public dagger.internal.Provider<offers.OfferCache> offerCacheProvider;
        public dagger.internal.Provider<loyaltypoints.LoyaltyStatusUseCase> loyaltyStatusUseCaseProvider;
        /**
         * This field and journeyDependenciesViewModelProvider are both typed dagger.internal.Provider<ViewModel>, so
         * the compiler cannot tell them apart. Passing one where the other is meant still
         * compiles, and only the field name keeps them straight.
         */
        public dagger.internal.Provider<ViewModel> checkoutViewModelProvider;
        public dagger.internal.Provider<catalogui.CatalogUseCase> catalogUseCaseProvider;
        public dagger.internal.Provider<localization.StringResources> stringResourcesProvider;
        public dagger.internal.Provider<products.ProductRepository> productRepositoryProvider;
        public dagger.internal.Provider<settings.RemoteSettings> remoteSettingsProvider;
        public dagger.internal.Provider<stops2.StopRepository> stopRepositoryProvider;
        public dagger.internal.Provider<galvinix.GalviNixRepository> galviNixRepositoryProvider;
        public dagger.internal.Provider<deeplinks.DeepLinkResolver> deepLinkResolverProvider;
        public dagger.internal.Provider<formatters.CurrencyFormatter> currencyFormatterProvider;
        public dagger.internal.Provider<promocodes.PromoCodeRepository> promoCodeRepositoryProvider;
        public dagger.internal.Provider<disclaimer.DisclaimerChecker> disclaimerCheckerProvider;
        public dagger.internal.Provider<bookings.BookingRequester> bookingRequesterProvider;
        public dagger.internal.Provider<journeydraft.DraftRepository> draftRepositoryProvider;
        public dagger.internal.Provider<location.LocationSource> locationSourceProvider;
        public dagger.internal.Provider<journeydraft.GetDraftUseCase> getDraftUseCaseProvider;
        public dagger.internal.Provider<guidedtours.TourRepository> tourRepositoryProvider;
        public dagger.internal.Provider<scheduling.TaskDispatcher> taskDispatcherProvider;
        public dagger.internal.Provider<areas.ServiceAreaRepository> serviceAreaRepositoryProvider;
        public dagger.internal.Provider<journeyconfig.JourneyConfiguration> journeyConfigurationProvider;
        public dagger.internal.Provider<screens.ScreenNavigator> screenNavigatorProvider;
        public dagger.internal.Provider<execution.UseCaseExecutor> useCaseExecutorProvider;
        public dagger.internal.Provider<offers.OfferRepository> offerRepositoryProvider;
        public dagger.internal.Provider<travelstates.StateResources> stateResourcesProvider;
        public dagger.internal.Provider<journeydraft.UpdateDraftUseCase> updateDraftUseCaseProvider;
        public dagger.internal.Provider<journeydraft.ClearDraftUseCase> clearDraftUseCaseProvider;
        public dagger.internal.Provider<routes.RouteSource> routeSourceProvider;
        public dagger.internal.Provider<scheduled.ScheduledJourneyRepository> scheduledJourneyRepositoryProvider;
        public dagger.internal.Provider<passengers.PassengerRepository> passengerRepositoryProvider;
        public dagger.internal.Provider<passengers.PassengerSelectionUseCase> passengerSelectionUseCaseProvider;
        public dagger.internal.Provider<catalog.CatalogRepository> catalogRepositoryProvider;
        public dagger.internal.Provider<galvinix.GalviNixUseCase> galviNixUseCaseProvider;
        public dagger.internal.Provider<vehicleselection.VehicleSelectionUseCase> vehicleSelectionUseCaseProvider;
        public dagger.internal.Provider<vehicleselection.VehicleSelectionState> vehicleSelectionStateProvider;
        public dagger.internal.Provider<cards.CardRepository> cardRepositoryProvider;
        public dagger.internal.Provider<ViewModel> journeyDependenciesViewModelProvider;

        /**
         * Asks the user component for the company repository on every get() call. The class keeps
         * nothing but the component, so what it returns follows the component at call time, not at
         * the time this provider was built.
         */
        public static final class CompanyRepositoryProvider implements dagger.internal.Provider<company.CompanyRepository> {
            public final app.injector2.UserComponent component;

            public CompanyRepositoryProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public company.CompanyRepository get() {
                return di.Preconditions2.checkComponentReturn(component.getCompanyRepository());
            }
        }

        /**
         * Same shape as CompanyRepositoryProvider: each get() asks the user component again for
         * the places repository.
         */
        public static final class PlacesRepositoryProvider implements dagger.internal.Provider<places.PlacesRepository> {
            public final app.injector2.UserComponent component;

            public PlacesRepositoryProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public places.PlacesRepository get() {
                return di.Preconditions2.checkComponentReturn(component.getPlacesRepository());
            }
        }

        /**
         * Same shape as CompanyRepositoryProvider: each get() asks the user component again for
         * the feature repository.
         */
        public static final class FeatureRepositoryProvider implements dagger.internal.Provider<features.FeatureRepository> {
            public final app.injector2.UserComponent component;

            public FeatureRepositoryProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public features.FeatureRepository get() {
                return di.Preconditions2.checkComponentReturn(component.getFeatureRepository());
            }
        }

        /**
         * The user is read through getCurrentUser on each get(). Consumers therefore receive
         * whatever user the component returns when they call get(), not the user present at wiring
         * time.
         */
        public static final class DomainUserProvider implements dagger.internal.Provider<DomainUser> {
            public final app.injector2.UserComponent component;

            public DomainUserProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public DomainUser get() {
                return di.Preconditions2.checkComponentReturn(component.getCurrentUser());
            }
        }

        // Wires the journey dependencies and checkout view models together with their use cases.
        public final void initializeCoreProviders(
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2, NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, taxi.JourneyModule taxiJourneyModule, app.di.modules2.TaxiModule taxiModule,
                taxi.BannerModule taxiBannerModule, banner.BannerModule bannerModule, DistanceModule distanceModule,
                app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule, sharing.MibeNixModule sharingModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelview.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatus.TravelStateModule travelStatusModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                app.di3.DataSourceModule dataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hiring.HireModule hiringModule,
                journey.JourneyModule journeyModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                journeyflow.JourneyModule journeyFlowModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                creationsetup.NordaVanModule creationSetupModule, app.toolbar.di.ToolbarModule toolbarModule,
                HelpCategoryBarModule helpCategoryBarModule, ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, evsavia.NavigationModule ratingNavigationModule,
                navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                checkout.NordaVanModule checkoutNordaVanModule,
                quanevan.QuaneVanModule quaneVanModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
                app.di.modules3.CheckoutModule2 checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                creationflow.NordaVanModule creationFlowModule,
                creationfactories.NordaVanModule creationFactoriesModule,
                chat.NavigationModule chatNavigationModule, promotions.PromotionDataModule promotionDataModule,
                viewmodels.ViewModelModule viewModelsModule, promotions.PromotionUseCaseModule promotionUseCaseModule,
                journeyviewmodels.ViewModelModule journeyViewModelsModule,
                viewmodelnavigation.NavigationModule viewModelNavigationModule,
                creationsteps.NordaVanModule creationStepsModule, creation.NordaVanModule creationModule,
                shared.ViewModelModule sharedViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule, viewmodel.ViewModelModule viewModelModule,
                travelscreen.TravelViewModelModule travelScreenViewModelModule,
                journeysession.NordaVanModule journeySessionModule,
                creationui.NordaVanModule creationUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, shared.MenuModule sharedMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule,
                app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // This method must run before paymentTypeProviders. catalogUseCaseProvider,
            // quaneVanHolderProvider, journeyFormStateProvider, the company and places use
            // cases, and both user preference use cases are all assigned here and read there.
            // Running the methods the other way round passes nulls into those view model
            // factories. The five providers starting here are built first because the journey
            // dependencies view model takes all of them.
            passengerSelectionUseCaseProvider = journeydependencies.JourneyDependenciesModule_ProvidePassengerSelectionUseCaseFactory.create(
                    journeyDependenciesModule, passengerRepositoryProvider, disclaimerCheckerProvider, analyticsTrackerProvider);
            galviNixUseCaseProvider = taxi.BannerModule_ProvideGalviNixUseCaseFactory.create(taxiBannerModule,
                    analyticsTrackerProvider, galviNixRepositoryProvider, fareSourceProvider);
            vehicleSelectionUseCaseProvider = journeydependencies.JourneyDependenciesModule_ProvideVehicleSelectionUseCaseFactory.create(
                    journeyDependenciesModule, passengerRepositoryProvider, analyticsTrackerProvider,
                    galviNixRepositoryProvider);
            vehicleSelectionStateProvider = journeydependencies.JourneyDependenciesModule_ProvideVehicleSelectionStateFactory.create(
                    journeyDependenciesModule, analyticsTrackerProvider, passengerRepositoryProvider, deepLinkResolverProvider);
            cardRepositoryProvider = app.di.core.CardRepositoryFactory.create(
                    journeyDependenciesModule, bannerRepositoryProvider, analyticsTrackerProvider);
            // Reads passengerSelectionUseCaseProvider, galviNixUseCaseProvider,
            // vehicleSelectionUseCaseProvider, vehicleSelectionStateProvider and
            // cardRepositoryProvider. All five are assigned just above, and moving this call ahead
            // of any of them hands it a null. Arguments are positional and must follow the
            // factory's create signature.
            journeyDependenciesViewModelProvider = journeydependencies.JourneyDependenciesModule_ProvideViewModelFactory.create(
                    journeyDependenciesModule, draftRepositoryProvider, getDraftUseCaseProvider, errorReporterProvider,
                    screenNavigatorProvider, currencyFormatterProvider, paymentMethodRepositoryProvider,
                    updateDraftUseCaseProvider, routeSourceProvider, scheduledJourneyRepositoryProvider,
                    reservationRepositoryProvider, taskSchedulerProvider, journeyConfigurationProvider,
                    passengerSelectionUseCaseProvider, galviNixUseCaseProvider, vehicleSelectionUseCaseProvider,
                    vehicleSelectionStateProvider, cardRepositoryProvider, stringResourcesProvider, locationSourceProvider,
                    permissionCheckerProvider, analyticsTrackerProvider);
            // The company repository provider is created and stored in its field inside the
            // argument list. The field and this use case therefore hold the same
            // CompanyRepositoryProvider object, and this method sets companyRepositoryProvider
            // nowhere else.
            getCompaniesUseCaseProvider = checkout.JourneyResourcesModule_ProvideGetCompaniesUseCaseFactory.create(
                    journeyResourcesModule, companyRepositoryProvider = new CompanyRepositoryProvider(userComponent),
                    useCaseExecutorProvider);
            // Same inline pattern as the company use case: placesRepositoryProvider and this use
            // case share one PlacesRepositoryProvider object.
            getPlacesUseCaseProvider = checkout.JourneyResourcesModule_ProvideGetPlacesUseCaseFactory.create(
                    journeyResourcesModule, placesRepositoryProvider = new PlacesRepositoryProvider(userComponent),
                    useCaseExecutorProvider);
            // The journey state holder and three view model factories read
            // journeyFormStateProvider, so it must stay ahead of all of them.
            journeyFormStateProvider = com.cydaza.rider.presentation.states.injector.NordaVanModule_ProvideJourneyFormStateFactory.create(
                    nordaVanModule, journeyConfigurationProvider, getDraftUseCaseProvider, addressRepositoryProvider);
            // The company selection use case needs only the analytics tracker. It must still be
            // assigned before the checkout view model here and the two view models in
            // paymentTypeProviders that read it.
            companySelectionUseCaseProvider = checkout.JourneyResourcesModule_ProvideCompanySelectionUseCaseFactory.create(
                    journeyResourcesModule, analyticsTrackerProvider);
            // These two are plain assignments with no factory call. domainUserProvider has to be
            // set before the user preferences wiring just below reads it.
            // featureRepositoryProvider is read by the checkout view model and later by both view
            // models in paymentTypeProviders.
            featureRepositoryProvider = new FeatureRepositoryProvider(userComponent);
            domainUserProvider = new DomainUserProvider(userComponent);
            // The preferences provider is built from contextProvider and domainUserProvider,
            // wrapped with DoubleCheck.provider, and stored in userPreferencesProvider inside the argument
            // list. The field holds the wrapped provider, not the raw factory. The save use case
            // built right after receives that same object, so the get and save use cases share one
            // preferences provider.
            getUserPreferencesUseCaseProvider = checkout.WorkProfileModule_ProvideGetUserPreferencesUseCaseFactory.create(
                    workProfileModule, userPreferencesProvider = di.DoubleCheck.provider(
                            checkout.WorkProfileModule_ProvideUserPreferencesFactory.create(workProfileModule,
                                    contextProvider, domainUserProvider)));
            saveUserPreferencesUseCaseProvider = checkout.WorkProfileModule_ProvideSaveUserPreferencesUseCaseFactory.create(
                    workProfileModule, userPreferencesProvider);
            // Must precede the journey state holder, which takes nordaVanUIMapperProvider.
            nordaVanUIMapperProvider = com.cydaza.rider.presentation.states.injector.JourneyBaseModule2_ProvideNordaVanUIMapperFactory.create(
                    journeyBaseModule2, stateResourcesProvider, nordaVanUIResourceProvider);
            // Reads getCompaniesUseCaseProvider, journeyFormStateProvider and
            // nordaVanUIMapperProvider from the steps above, so it has to stay after all
            // three. The checkout view model here and two view models in paymentTypeProviders read
            // its result.
            quaneVanHolderProvider = quanevan.QuaneVanModule_ProvideQuaneVanHolderFactory.create(
                    quaneVanModule, getCompaniesUseCaseProvider, locationSourceProvider, serviceAreaRepositoryProvider,
                    getDraftUseCaseProvider, journeyTrackerProvider, nordaVanUIMapperProvider, draftRepositoryProvider,
                    vehicleRepositoryProvider, productRepositoryProvider, errorReporterProvider, journeyRepositoryProvider,
                    apiDefinitionFactoryProvider, screenNavigatorProvider, eventLoggerProvider, journeyFormStateProvider,
                    analyticsTrackerProvider, remoteSettingsProvider, identityVerifierProvider, stopRepositoryProvider);
            // The price formatter factory takes only the module. It is read by the checkout view
            // model and, in paymentTypeProviders, by the creation factories view model.
            priceFormatterProvider = checkout.NordaVanModule_ProvidePriceFormatterFactory.create(
                    checkoutNordaVanModule);
            // The estimate cache and the offer cache below take the same clock and currency
            // formatter providers but come from different modules, so each field gets its own
            // provider.
            estimateCacheProvider = checkout.NordaVanModule_ProvideEstimateCacheFactory.create(
                    checkoutNordaVanModule, clockProvider, currencyFormatterProvider);
            offerCacheProvider = pricedrop.PriceDropModule_ProvideOfferCacheFactory.create(priceDropModule, clockProvider,
                    currencyFormatterProvider);
            loyaltyStatusUseCaseProvider = shared.LoyaltyModule_ProvideLoyaltyStatusUseCaseFactory.create(loyaltyModule,
                    loyaltyRepositoryProvider);
            // This is the last consumer in this method of everything built above. The company,
            // places, form state, company selection, feature, both user preference, journey state
            // holder, price formatter, estimate cache, offer cache and loyalty status providers
            // must all be assigned before this call.
            checkoutViewModelProvider = checkout.NordaVanModule_ProvideViewModelFactory.create(
                    checkoutNordaVanModule, draftRepositoryProvider, getDraftUseCaseProvider, errorReporterProvider,
                    stringResourcesProvider, getCompaniesUseCaseProvider, getPlacesUseCaseProvider,
                    journeyFormStateProvider, paymentMethodRepositoryProvider, balanceRepositoryProvider,
                    tourRepositoryProvider, currencyFormatterProvider, invoiceRepositoryProvider, screenNavigatorProvider,
                    eventLoggerProvider, analyticsTrackerProvider, connectivityMonitorProvider, remoteSettingsProvider,
                    companySelectionUseCaseProvider, clearDraftUseCaseProvider, taskDispatcherProvider,
                    taskSchedulerProvider, featureRepositoryProvider, helpCenterRepositoryProvider,
                    creditStatusRepositoryProvider, locationSourceProvider, journeyStatusSourceProvider,
                    getUserPreferencesUseCaseProvider, saveUserPreferencesUseCaseProvider, paymentMethodSelectorProvider,
                    quaneVanHolderProvider, journeyTrackerProvider, promoCodeRepositoryProvider,
                    journeyUpdaterProvider, journeyConfigurationProvider, messagingRepositoryProvider,
                    routeSourceProvider, routeRepositoryProvider, experimentRepositoryProvider, priceFormatterProvider,
                    estimateCacheProvider, bookingRequesterProvider, permissionCheckerProvider, offerCacheProvider,
                    offerRepositoryProvider, hireFlowStateProvider, quaneVanSourceProvider, displayFormatterProvider,
                    loyaltyStatusUseCaseProvider);
            // Assigned last here but not read in this method. The creation flow view model in
            // paymentTypeProviders is its reader, which is one reason that method has to run
            // second.
            catalogUseCaseProvider = creationflow.NordaVanModule_ProvideCatalogUseCaseFactory.create(
                    creationFlowModule, catalogRepositoryProvider);
        }

        // Wires the remaining view models with the checkout, accessibility, disclaimer and support dependencies.
        public final void paymentTypeProviders(
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2, NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, taxi.JourneyModule taxiJourneyModule, app.di.modules2.TaxiModule taxiModule,
                taxi.BannerModule taxiBannerModule, banner.BannerModule bannerModule, DistanceModule distanceModule,
                app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule, sharing.MibeNixModule sharingModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelview.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
                travelstatus.TravelStateModule travelStatusModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule,
                app.di3.DataSourceModule dataSourceModule, presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hiring.HireModule hiringModule,
                journey.JourneyModule journeyModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                journeyflow.JourneyModule journeyFlowModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                creationsetup.NordaVanModule creationSetupModule, app.toolbar.di.ToolbarModule toolbarModule,
                HelpCategoryBarModule helpCategoryBarModule, ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, evsavia.NavigationModule ratingNavigationModule,
                navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                checkout.NordaVanModule checkoutNordaVanModule,
                quanevan.QuaneVanModule quaneVanModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
                app.di.modules3.CheckoutModule2 checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                creationflow.NordaVanModule creationFlowModule,
                creationfactories.NordaVanModule creationFactoriesModule,
                chat.NavigationModule chatNavigationModule, promotions.PromotionDataModule promotionDataModule,
                viewmodels.ViewModelModule viewModelsModule, promotions.PromotionUseCaseModule promotionUseCaseModule,
                journeyviewmodels.ViewModelModule journeyViewModelsModule,
                viewmodelnavigation.NavigationModule viewModelNavigationModule,
                creationsteps.NordaVanModule creationStepsModule, creation.NordaVanModule creationModule,
                shared.ViewModelModule sharedViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule, viewmodel.ViewModelModule viewModelModule,
                travelscreen.TravelViewModelModule travelScreenViewModelModule,
                journeysession.NordaVanModule journeySessionModule,
                creationui.NordaVanModule creationUiModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, shared.MenuModule sharedMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule,
                app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // Depends on initializeCoreProviders having run first. catalogUseCaseProvider,
            // quaneVanHolderProvider, journeyFormStateProvider,
            // companySelectionUseCaseProvider and the company, places and user preference use
            // cases all come from there.
            creationFlowViewModelProvider = creationflow.NordaVanModule_ProvideViewModelFactory.create(
                    creationFlowModule, draftRepositoryProvider, getDraftUseCaseProvider, errorReporterProvider,
                    stringResourcesProvider, getCompaniesUseCaseProvider, getPlacesUseCaseProvider,
                    journeyFormStateProvider, paymentMethodRepositoryProvider, balanceRepositoryProvider,
                    currencyFormatterProvider, screenNavigatorProvider, eventLoggerProvider, analyticsTrackerProvider,
                    connectivityMonitorProvider, remoteSettingsProvider, companySelectionUseCaseProvider,
                    clearDraftUseCaseProvider, taskDispatcherProvider, taskSchedulerProvider, featureRepositoryProvider,
                    helpCenterRepositoryProvider, creditStatusRepositoryProvider, locationSourceProvider,
                    journeyStatusSourceProvider, getUserPreferencesUseCaseProvider, saveUserPreferencesUseCaseProvider,
                    quaneVanHolderProvider, journeyTrackerProvider, promoCodeRepositoryProvider,
                    journeyUpdaterProvider, journeyConfigurationProvider, messagingRepositoryProvider,
                    routeRepositoryProvider, experimentRepositoryProvider, invoiceRepositoryProvider,
                    catalogUseCaseProvider, updateDraftUseCaseProvider, bookingRequesterProvider,
                    permissionCheckerProvider, hireFlowStateProvider, quaneVanSourceProvider);
            // checkoutApiDefinitionProvider is stored inside the argument list, so the field and
            // the checkout API share one definition provider. The checkout API must exist before
            // the checkout repository further down reads checkoutApiProvider.
            checkoutApiProvider = checkout.CheckoutModule2_ProvideCheckoutApiFactory.create(checkoutModule,
                    checkoutApiDefinitionProvider = app.di.modules3.CheckoutApiFactory.create(
                            checkoutModule, apiDefinitionFactoryProvider, apiEnvironmentProvider),
                    clockProvider);
            // The nested assignments build the configuration data source first and the
            // configuration repository on top of it. Both fields hold the DoubleCheck.provider-wrapped
            // providers, and the checkout repository receives the wrapped repository field.
            checkoutConfigurationRepositoryProvider = di.DoubleCheck.provider(
                    app.di.modules3.CheckoutCacheStoreFactory.create(checkoutModule,
                            checkoutConfigurationDataSourceProvider = di.DoubleCheck.provider(
                                    checkout.CheckoutModule2_ProvideCheckoutConfigurationDataSourceFactory.create(
                                            checkoutModule, clockProvider))));
            // The checkout repository is built from checkoutApiProvider and
            // checkoutConfigurationRepositoryProvider, so this call must follow both. It is stored
            // inline in checkoutRepositoryProvider before the configuration use case receives it.
            // The creation factories view model right after reads that use case.
            getCheckoutConfigurationUseCaseProvider = checkout.JourneyResourcesModule_ProvideGetCheckoutConfigurationUseCaseFactory.create(
                    journeyResourcesModule, checkoutRepositoryProvider = di.DoubleCheck.provider(
                            checkout.CheckoutModule2_ProvideCheckoutRepositoryFactory.create(checkoutModule,
                                    checkoutApiProvider, checkoutConfigurationRepositoryProvider, errorReporterProvider)),
                    useCaseExecutorProvider);
            // Reads getCheckoutConfigurationUseCaseProvider from the step above, plus
            // priceFormatterProvider and quaneVanHolderProvider from initializeCoreProviders.
            // Any of those still null at this point is passed as null.
            creationFactoriesViewModelProvider = creationfactories.NordaVanModule_ProvideViewModelFactory.create(
                    creationFactoriesModule, draftRepositoryProvider, getDraftUseCaseProvider, clearDraftUseCaseProvider,
                    screenNavigatorProvider, eventLoggerProvider, connectivityMonitorProvider,
                    getCheckoutConfigurationUseCaseProvider, journeyStatusSourceProvider, stringResourcesProvider,
                    analyticsTrackerProvider, currencyFormatterProvider, paymentMethodRepositoryProvider,
                    taskSchedulerProvider, journeyConfigurationProvider, getPlacesUseCaseProvider,
                    featureRepositoryProvider, experimentRepositoryProvider, journeyFormStateProvider,
                    promoCodeRepositoryProvider, errorReporterProvider, saveUserPreferencesUseCaseProvider,
                    taskDispatcherProvider, remoteSettingsProvider, routeRepositoryProvider,
                    companySelectionUseCaseProvider, bookingRequesterProvider, permissionCheckerProvider,
                    priceFormatterProvider, quaneVanHolderProvider, journeyUpdaterProvider,
                    quaneVanSourceProvider, hireFlowStateProvider, messagingRepositoryProvider,
                    shareJourneyUseCaseProvider);
            chatRepositoryProvider = chat.NavigationModule_ProvideChatRepositoryFactory.create(chatNavigationModule,
                    chatApiProvider, chatStorageProvider);
            // The API definition is created and stored inside the argument list, and the API is
            // built from it. The repository and the update use case that follow read these in that
            // order: repository from the API, update use case from the repository.
            accessibilityApiProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityApiFactory.create(
                    accessibilityModule,
                    accessibilityApiDefinitionProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityApiDefinitionFactory.create(
                            accessibilityModule, apiDefinitionFactoryProvider, apiEnvironmentProvider));
            accessibilityRepositoryProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityRepositoryFactory.create(
                    accessibilityModule, accessibilityOptionRepositoryProvider, accessibilityApiProvider);
            updateAccessibilityUseCaseProvider = com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideUpdateAccessibilityUseCaseFactory.create(
                    accessibilityModule, analyticsTrackerProvider, accessibilityRepositoryProvider);
            // The disclaimer chain is order sensitive. The cache and the database repository come
            // first, and the database data source reads the database repository. The status
            // repository inside the next call then reads both the cache and the database data
            // source.
            disclaimerStatusCacheProvider = di.DoubleCheck.provider(
                    com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideCacheDataSourceFactory.create(
                            disclaimerTypeContentSeenStatusModule, clockProvider));
            disclaimerDatabaseRepositoryProvider = di.DoubleCheck.provider(
                    com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideDatabaseRepositoryFactory.create(
                            disclaimerTypeContentSeenStatusModule));
            disclaimerStatusDatabaseSourceProvider = di.DoubleCheck.provider(
                    com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideDatabaseDataSourceFactory.create(
                            disclaimerTypeContentSeenStatusModule, clockProvider, cachePolicyProvider,
                            disclaimerDatabaseRepositoryProvider));
            // Three providers are assigned inside this one expression, innermost first. The status
            // repository comes first, then the disclaimer repository built on it, then the get use
            // case built on the disclaimer repository. Each stored repository provider is wrapped
            // with DoubleCheck.provider before assignment.
            getDisclaimerStatusUseCaseProvider = com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideGetDisclaimerStatusUseCaseFactory.create(
                    disclaimerTypeContentSeenStatusModule,
                    disclaimerRepositoryProvider = di.DoubleCheck.provider(
                            com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideDisclaimerRepositoryFactory.create(
                                    disclaimerTypeContentSeenStatusModule,
                                    disclaimerStatusRepositoryProvider = di.DoubleCheck.provider(
                                            com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideRepositoryFactory.create(
                                                    disclaimerTypeContentSeenStatusModule, disclaimerStatusCacheProvider,
                                                    disclaimerStatusDatabaseSourceProvider)))));
            // Reads disclaimerRepositoryProvider, which is assigned only inside the previous call,
            // so this line cannot move above it. The get and save disclaimer use cases therefore
            // share one disclaimer repository provider object.
            saveDisclaimerStatusUseCaseProvider = com.cydaza.rider.presentation.states.injector.DisclaimerTypeContentSeenStatusModule_ProvideSaveDisclaimerStatusUseCaseFactory.create(
                    disclaimerTypeContentSeenStatusModule, disclaimerRepositoryProvider);
            bannerSourceProvider = hire.HireModule_ProvideBannerSourceFactory.create(hireModule, sessionStoreProvider,
                    bannerRepositoryProvider, deepLinkResolverProvider);
            settingsUseCaseProvider = accessibilityview.AccessibilityViewModelModule_ProvideSettingsUseCaseFactory.create(
                    accessibilityViewModelModule, settingsRepositoryProvider);
            // The repository is assigned first because the get promotion use case below reads
            // promotionRepositoryProvider.
            promotionRepositoryProvider = di.DoubleCheck.provider(
                    promotions.PromotionDataModule_ProvidePromotionRepositoryFactory.create(promotionDataModule));
            getPromotionUseCaseProvider = promotions.PromotionUseCaseModule_ProvideGetPromotionUseCaseFactory.create(
                    promotionUseCaseModule, travelStateNavigatorProvider, promotionRepositoryProvider);
            // Takes the same two inputs as the checkout and accessibility API definitions above:
            // apiDefinitionFactoryProvider and apiEnvironmentProvider.
            supportEventApiDefinitionProvider = com.cydaza.rider.presentation.states.injector.SupportEventApiFactory.create(
                    supportEventModule, apiDefinitionFactoryProvider, apiEnvironmentProvider);
        }
    public Provider<viewstate.ViewStateLoader> viewStateLoaderProvider;
    public Provider<sharelocation.ShareLocationApi> shareLocationApiProvider;
    public Provider<helpcenter.HelpCenterNavigator> helpCenterNavigatorProvider;
    public Provider<rider.prefs.SharedPreferencesCache> sharedPreferencesCacheProvider;
    public Provider<app.domain.geo.ShareLocationDataSource> shareLocationDataSourceProvider;
    public Provider<accessibility2.AccessibilityAnnouncer> accessibilityAnnouncerProvider;
    public Provider<chat.ChatStatusUseCase> chatStatusUseCaseProvider;
    public Provider<sharelocation.SyncShareLocationUseCase> syncShareLocationUseCaseProvider;
    public Provider<admin.panel.AdminFlagStore> adminFlagStoreProvider;
    public Provider<app.domain.geo.ShareLocationUseCase> shareLocationUseCaseProvider;
    public Provider<sharelocation.StopShareLocationUseCase> stopShareLocationUseCaseProvider;
    public Provider<app.telnotix.EvdaVelHandler> evdaVelHandlerProvider;
    public Provider<promotions.PromotionsRepository> promotionsRepositoryProvider;
    public Provider<voicepermissions.VoiceCallPermissionChecker> voiceCallPermissionCheckerProvider;
    public Provider<networking.RetrofitFactory> retrofitFactoryProvider;
    public Provider<communication.VoiceCallHandler> voiceCallHandlerProvider;
    public Provider<quanevan.QuaneVanObserver> quaneVanObserverProvider;
    public Provider<journeyoptions.JourneyOptionsResource> journeyOptionsResourceProvider;
    /**
     * The screen view model providers are typed as the base ViewModel. Whoever calls get() on them
     * receives only that type, not the concrete view model.
     */
    public Provider<ViewModel> activeJourneyViewModelProvider;
    public Provider<tips.GetTipsUseCase> getTipsUseCaseProvider;
    public Provider<journeystatus.GetTerminateLocallyPrecondition> getTerminateLocallyPreconditionProvider;
    public Provider<tips.SendTipUseCase> sendTipUseCaseProvider;
    public Provider<app.domain.geo.JourneyStatusRepository> journeyStatusRepositoryProvider;
    public Provider<journeyend.JourneyEndNavigator> journeyEndNavigatorProvider;
    public Provider<ViewModel> finishedJourneyViewModelProvider;
    public Provider<ViewModel> journeySummaryViewModelProvider;
    public Provider<schedule.GetScheduleUseCase> getScheduleUseCaseProvider;
    public Provider<lifecycle.FragmentLifecycleTracker> fragmentLifecycleTrackerProvider;
    public Provider<assignednavigation.DriverAssignedNavigator> driverAssignedNavigatorProvider;
    public Provider<positioning.PositionSource> positionSourceProvider;
    public Provider<ViewModel> driverAssignedViewModelProvider;
    public Provider<ridestate.RideStateRepository> rideStateRepositoryProvider;
    public Provider<com.cydaza.rider.permission.PermissionRequestHandler> permissionRequestHandlerProvider;
    public Provider<phone.PhoneCaller> phoneCallerProvider;
    public Provider<messaging.UnreadMessagesCounter> unreadMessagesCounterProvider;
    public Provider<flags.FeatureFlags> featureFlagsProvider;
    public Provider<appstate.AppStateStore> appStateStoreProvider;
    public Provider<journeyupdates.JourneyUpdatesSource> journeyUpdatesSourceProvider;
    public Provider<journeyupdates.JourneyUpdatesListener> journeyUpdatesListenerProvider;
    public Provider<drivercontact.DriverContactOptions> driverContactOptionsProvider;
    public Provider<sharetrip.ShareTripUseCase> shareTripUseCaseProvider;
    public Provider<reporting.IssueReporter> issueReporterProvider;
    public Provider<safetycenter.SafetyCenterUseCase> safetyCenterUseCaseProvider;
    public Provider<support.chat.SupportEventApi> supportEventApiProvider;
    public Provider<supportevents.SupportEventRepository> supportEventRepositoryProvider;
    public Provider<supportevents.SendSupportEventUseCase> sendSupportEventUseCaseProvider;
    public Provider<app.chatroom.ChatRoomHermesUseCase> chatRoomHermesUseCaseProvider;
    public Provider<app.chatroom.ChatController> chatControllerProvider;
    public Provider<app.chat.EvdaVelListenerRegistrar> evdaVelListenerRegistrarProvider;
    public Provider<feedback.FeedbackLauncher> feedbackLauncherProvider;
    public Provider<communication.SupportContactHandler> supportContactHandlerProvider;

    /**
     * Adapts UserComponent.chatRoomHermesUseCase() to the Provider interface so factories can take
     * it like any other dependency. Each get() asks the component again and nothing is stored
     * here. Whether repeated calls return one instance depends on UserComponent.
     */
    public static final class ChatRoomHermesUseCaseProvider implements Provider<app.chatroom.ChatRoomHermesUseCase> {
      public final app.injector2.UserComponent component;

      public ChatRoomHermesUseCaseProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      /**
       * Runs on every lookup, not once at construction.
       */
      @Override
      public app.chatroom.ChatRoomHermesUseCase get() {
        // checkNotNullFromComponent throws NullPointerException when the component method returns
        // null. A missing binding therefore fails here, at get(), rather than later inside the
        // object that consumes it.
        return Preconditions.checkNotNullFromComponent(this.component.getChatRoomHermesUseCase());
      }
    }

    /**
     * Same adapter pattern as ChatRoomHermesUseCaseProvider, for UserComponent.chatController().
     */
    public static final class ChatControllerProvider implements Provider<app.chatroom.ChatController> {
      public final app.injector2.UserComponent component;

      public ChatControllerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.chatroom.ChatController get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.getChatController());
      }
    }

    /**
     * Same adapter pattern, for UserComponent.evdaVelListenerRegistrar().
     */
    public static final class EvdaVelListenerRegistrarProvider implements Provider<app.chat.EvdaVelListenerRegistrar> {
      public final app.injector2.UserComponent component;

      public EvdaVelListenerRegistrarProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.chat.EvdaVelListenerRegistrar get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.getEvdaVelListenerRegistrar());
      }
    }

    /**
     * Same adapter pattern, for UserComponent.evdaVelHandler(). The voice call permission
     * checker is its consumer in this component.
     */
    public static final class EvdaVelHandlerProvider implements Provider<app.telnotix.EvdaVelHandler> {
      public final app.injector2.UserComponent component;

      public EvdaVelHandlerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.telnotix.EvdaVelHandler get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.evdaVelHandler());
      }
    }

    /**
     * Same adapter pattern, for UserComponent.permissionRequester(). The voice call handler is its
     * consumer in this component.
     */
    public static final class PermissionRequesterProvider implements Provider<permissions.PermissionRequester> {
      public final app.injector2.UserComponent component;

      public PermissionRequesterProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public permissions.PermissionRequester get() {
        // A null from the component fails here with NullPointerException.
        return Preconditions.checkNotNullFromComponent(this.component.getPermissionRequester());
      }
    }

    // Wires the support event, share location and voice call providers and the view models built on them.
    public final void initializeJourneyProviders(JourneyBaseModule journeyBaseModuleParam,
        ActivityServicesModule activityServices, AccessibilityModule accessibilityModuleParam,
        JourneyBaseModule2 journeyBaseModule2Param,
        NordaVanModule nordaVanModuleParam, app.auction.di.AuctionModule auctionModuleParam,
        SosModule sosModuleParam, SettingsModule settingsModuleParam,
        RiderStatesModule riderStatesModuleParam,
        payments.di.PaymentActivityModule paymentActivityModuleParam,
        payments.di.ResourceMappingModule resourceMappingModuleParam,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModuleParam,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModuleParam,
        app.distribution.AppDistributionModule2 appDistributionModule2Param,
        app.viewmodel4.AppUpdateModule appUpdateModuleParam, PresenterModule presenterModuleParam,
        journey.JourneyModule journeyModuleParam, app.di.modules2.TaxiModule taxiModuleParam,
        journey.BannerModule bannerModuleParam, banner.BannerDataModule bannerDataModuleParam,
        DistanceModule distanceModuleParam, app.di12.AppLinkModule appLinkModuleParam,
        analytics3.AnalyticsModule analyticsModuleParam,
        analytics3.AnalyticsApiModule analyticsApiModuleParam,
        HomeServicesModule homeServicesModuleParam, LocationPopupModule locationPopupModuleParam,
        mibenix.MibeNixModule mibeNixModuleParam,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModuleParam,
        app.di.modules4.PaymentModule paymentModuleParam, ProfileModule profileModuleParam,
        app.di15.UserUseCaseModule userUseCaseModuleParam, MobileDataModule mobileDataModuleParam,
        app.di15.PaymentMethodModule paymentMethodModuleParam,
        app.di15.LoyaltyModule loyaltyModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModuleParam,
        app.di16.AssetsModule assetsModuleParam, app.asset.factory.AssetApiModule assetApiModuleParam,
        app.asset.factory.AssetRepositoryModule assetRepositoryModuleParam,
        sharing.MibeNixDataModule mibeNixDataModuleParam,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModuleParam,
        app.di.data.DocumentModule documentModuleParam, app.di15.RouteModule routeModuleParam,
        app.di2.TravelModule travelModuleParam,
        app.mibenix.di.MibeNixActionModule mibeNixActionModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModuleParam,
        travelviews.TravelViewModelModule travelViewModelModuleParam,
        travelstates.TravelStateModule travelStateModuleParam,
        travelpresentation.TravelStatePresentationModule travelStatePresentationModuleParam,
        app.di6.RatingUseCaseModule ratingUseCaseModuleParam, app.di.modules.RatingModule ratingModuleParam,
        app.di6.StorageModule storageModuleParam, app.di2.CachedAsStateModule cachedAsStateModuleParam,
        app.webview2.WebViewModule webViewModuleParam, hire.HireModule hireModuleParam,
        CydazaEventsModule cydazaEventsModuleParam, app.di3.DataSourceModule dataSourceModuleParam,
        presentation.cancel.CancelJourneyModule cancelJourneyModuleParam,
        WeldaNoModule weldaNoModuleParam,
        ChangeDriverModule changeDriverModuleParam, app.alsalor.di.AlsalorModule alsalorModuleParam,
        hireflow.HireFlowModule hireFlowModuleParam, journeyflow.JourneyFlowModule journeyFlowModuleParam,
        app.di.tips.TipsModule tipsModuleParam,
        app.di.modules.EvsaViaActionModule evsaViaActionModuleParam,
        journeyfactories.JourneyFactoriesModule journeyFactoriesModuleParam,
        panic.RenveNoModule renveNoModuleParam,
        app.payment.credit2.CreditPaymentModule creditPaymentModuleParam, app.credit.usecase.CreditModule creditModuleParam,
        app.auction.di.EventResourceModule eventResourceModuleParam,
        nordavan.NordaVanStepsModule nordaVanStepsModuleParam,
        app.toolbar.di.ToolbarModule toolbarModuleParam,
        app.di.support.HelpCategoryBarModule helpCategoryBarModuleParam,
        app.di.support.ResourceDataModule resourceDataModuleParam,
        app.di.factories2.CancelReasonModule cancelReasonModuleParam,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModuleParam,
        app.di9.Psd2ConfirmModule psd2ConfirmModuleParam, app.di9.Psd2ApiModule psd2ApiModuleParam,
        menu.MenuModule menuModuleParam, evvilix.MenuItemsModule menuItemsModuleParam,
        app.di15.HelpTicketModule helpTicketModuleParam,
        ratingflow.NavigationModule navigationModuleParam,
        appnavigation.AppNavigationModule appNavigationModuleParam,
        onboarding3.OnboardingModule onboardingModuleParam, StatesModule statesModuleParam,
        app.di.demand.UserDemandModule userDemandModuleParam, SupportEventModule supportEventModuleParam,
        pritemex.module.PriteMexModule priteMexModuleParam, webmodule.WebModule webModuleParam,
        com.cydaza.rider.web.injector.GrantCodeModule grantCodeModuleParam,
        app.di12.ApiInterceptorModule apiInterceptorModuleParam, app.di12.HeadersModule headersModuleParam,
        app.driverprofile3.DriverProfileModule driverProfileModuleParam,
        dralafen.di.DralaFenModule dralaFenModuleParam, app.injection7.ServiceModule serviceModuleParam,
        app.ralnorio.di.RalnoRioModule ralnoRioModuleParam, QuasaDexModule quasaDexModuleParam,
        pricealert.JourneyPriceAlertModule journeyPriceAlertModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        app.di.core.JourneyDependenciesModule journeyDependenciesModuleParam,
        StopModule stopModuleParam, app.chat.support.SupportModule supportModuleParam,
        app.panicbutton.PanicButtonModule panicButtonModuleParam,
        checkout.CheckoutNordaVanModule checkoutNordaVanModuleParam,
        journeyoptions.JourneyOptionsModule journeyOptionsModuleParam,
        app.di.modules3.JourneyResourcesModule journeyResourcesModuleParam,
        app.di.modules3.WorkProfileModule workProfileModuleParam, app.di.modules3.CheckoutModule2 checkoutModule2Param,
        app.pricedrop.di.PriceDropModule priceDropModuleParam,
        journeyextras.JourneyExtrasModule journeyExtrasModuleParam,
        journeyalternatives.JourneyAlternativesModule journeyAlternativesModuleParam,
        activejourney.ActiveJourneyModule activeJourneyModuleParam,
        widgets.WidgetsModule widgetsModuleParam,
        finishedjourney.FinishedJourneyModule finishedJourneyModuleParam,
        widgets.WidgetActionsModule widgetActionsModuleParam,
        journeysummary.JourneySummaryModule journeySummaryModuleParam,
        driverassigned.DriverAssignedModule driverAssignedModuleParam,
        journeyconfirmation.JourneyConfirmationModule journeyConfirmationModuleParam,
        journeydetails.JourneyDetailsModule journeyDetailsModuleParam,
        injection.UrlViewModelModule urlViewModelModuleParam,
        quasadex.di.QuasaDexViewModelModule quasaDexViewModelModuleParam,
        app.viewmodel.factory.JourneyViewModelModule journeyViewModelModuleParam,
        loyaltyview.LoyaltyViewModelModule loyaltyViewModelModuleParam,
        serviceselection.ServiceSelectionModule serviceSelectionModuleParam,
        locationpermission.LocationPermissionModule locationPermissionModuleParam,
        pickupselection.PickupSelectionModule pickupSelectionModuleParam,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModuleParam,
        ShareLocationModule shareLocationModuleParam, injection.MainMenuModule mainMenuModuleParam,
        app.advertising.di.AdvertisingModule advertisingModuleParam, app.ads2.AdsModule2 adsModule2Param,
        app.injector2.UserComponent userComponent, JourneyBaseActivity journeyBaseActivityParam) {
      // Each create call reads provider fields at the moment it runs, so the order of these lines
      // is a dependency order. Every line must come after the lines that assign the providers it
      // reads. Fields read here but not assigned in this method must already hold their providers
      // before the method is called, or the factory receives null. Examples are
      // supportEventApiDefinitionProvider, navigatorProvider, analyticsServiceProvider,
      // schedulerProvider, contextProvider and the location and permission providers.
      this.supportEventApiProvider = SupportEventApiFactory.create(supportEventModuleParam, this.supportEventApiDefinitionProvider);
      // Reads supportEventApiProvider, so it must stay after the line above.
      this.supportEventRepositoryProvider = SupportEventRepositoryFactory.create(supportEventModuleParam, this.supportEventApiProvider);
      // Last link of the support event chain. The support contact handler below reads it.
      this.sendSupportEventUseCaseProvider = SendSupportEventUseCaseFactory.create(supportEventModuleParam, this.supportEventRepositoryProvider);
      // These three adapters wrap the same userComponent. Each is a separate object, but all of
      // them delegate to that one component.
      this.chatRoomHermesUseCaseProvider = new ChatRoomHermesUseCaseProvider(userComponent);
      this.chatControllerProvider = new ChatControllerProvider(userComponent);
      // Reads navigatorProvider, which this method does not assign, so it must be set beforehand.
      this.helpNavigatorProvider = HelpNavigatorFactory.create(journeyBaseModule2Param, this.navigatorProvider);
      this.evdaVelListenerRegistrarProvider = new EvdaVelListenerRegistrarProvider(userComponent);
      // Reads the send support event use case, both chat adapters, the help navigator and the
      // voice listener registrar. It must come after all of the lines above. The active journey,
      // finished journey, journey summary and driver assigned view models all take this provider.
      this.supportContactHandlerProvider = supportcontact.SupportContactHandlerFactory.create(supportModuleParam, this.sendSupportEventUseCaseProvider, this.chatRoomHermesUseCaseProvider, this.chatControllerProvider, this.helpNavigatorProvider, this.evdaVelListenerRegistrarProvider, this.analyticsServiceProvider, this.schedulerProvider);
      // Start of the share location chain. The API definition needs environmentProvider and
      // retrofitFactoryProvider to be set already.
      this.shareLocationApiDefinitionProvider = ShareLocationApiDefinitionFactory.create(shareLocationModuleParam, this.environmentProvider, this.retrofitFactoryProvider);
      this.shareLocationApiProvider = ShareLocationApiFactory.create(shareLocationModuleParam, this.shareLocationApiDefinitionProvider);
      // Reads contextProvider, which must hold its provider before this method runs.
      this.sharedPreferencesCacheProvider = SharedPreferencesCacheFactory.create(shareLocationModuleParam, this.contextProvider);
      // Wrapped in DoubleCheck.provider, unlike the plain factories around it. Every consumer
      // below receives this one wrapped provider object.
      this.shareLocationDataSourceProvider = DoubleCheck.provider(ShareLocationDataSourceFactory.create(shareLocationModuleParam, this.sharedPreferencesCacheProvider));
      // Also wrapped in DoubleCheck.provider. It takes the wrapped data source from the line
      // above, so the repository and any other reader of shareLocationDataSourceProvider go
      // through the same provider object.
      this.shareLocationRepositoryProvider = DoubleCheck.provider(ShareLocationRepositoryFactory.create(shareLocationModuleParam, this.shareLocationApiProvider, this.shareLocationDataSourceProvider));
      // The sync, share and stop use cases on these three lines all read the same wrapped
      // repository provider object.
      this.syncShareLocationUseCaseProvider = SyncShareLocationUseCaseFactory.create(shareLocationModuleParam, this.shareLocationRepositoryProvider);
      // Besides the repository, this needs journeyRepositoryProvider, locationSourceProvider and
      // devicePositionSourceProvider to be assigned already.
      this.shareLocationUseCaseProvider = ShareLocationUseCaseFactory.create(shareLocationModuleParam, this.journeyRepositoryProvider, this.shareLocationRepositoryProvider, this.locationSourceProvider, this.devicePositionSourceProvider);
      this.stopShareLocationUseCaseProvider = StopShareLocationUseCaseFactory.create(shareLocationModuleParam, this.shareLocationRepositoryProvider);
      // Must come before the next line, which passes this adapter into the voice call permission
      // checker.
      this.evdaVelHandlerProvider = new EvdaVelHandlerProvider(userComponent);
      // Reads permissionCheckerProvider, permissionRequestHandlerProvider and phoneCallerProvider
      // in addition to the voice handler adapter.
      this.voiceCallPermissionCheckerProvider = VoiceCallPermissionCheckerFactory.create(journeyBaseModule2Param, this.permissionCheckerProvider, this.permissionRequestHandlerProvider, this.phoneCallerProvider, this.evdaVelHandlerProvider);
      this.permissionRequesterProvider = new PermissionRequesterProvider(userComponent);
      // Needs both the permission checker and the requester adapter from the two lines above.
      this.voiceCallHandlerProvider = VoiceCallHandlerFactory.create(journeyBaseModule2Param, this.voiceCallPermissionCheckerProvider, this.permissionRequesterProvider, this.stringResolverProvider, this.analyticsServiceProvider, this.schedulerProvider);
      // Consumes the support contact handler, all three share location use cases and the voice
      // call handler. It must stay after every line that assigns them. If it moves earlier, the
      // factory is handed null for those dependencies.
      this.activeJourneyViewModelProvider = activejourney.ActiveJourneyViewModelFactory.create(activeJourneyModuleParam, this.appStateStoreProvider, this.rideStateRepositoryProvider, this.analyticsServiceProvider, this.schedulerProvider, this.featureFlagsProvider, this.stringResolverProvider, this.locationSettingsCheckerProvider, this.userPreferencesProvider, this.accessibilityAnnouncerProvider, this.adminFlagStoreProvider, this.journeyUpdatesSourceProvider, this.journeyUpdatesListenerProvider, this.driverContactOptionsProvider, this.journeyTrackerProvider, this.viewStateLoaderProvider, this.experimentsRepositoryProvider, this.phoneCallerProvider, this.shareTripUseCaseProvider, this.helpCenterNavigatorProvider, this.safetyCenterUseCaseProvider, this.unreadMessagesCounterProvider, this.supportContactHandlerProvider, this.syncShareLocationUseCaseProvider, this.shareLocationUseCaseProvider, this.stopShareLocationUseCaseProvider, this.voiceCallHandlerProvider);
      // The get and send tip use cases are both built over the same tipsRepositoryProvider.
      this.getTipsUseCaseProvider = tipping.GetTipsUseCaseFactory.create(tipsModuleParam, this.tipsRepositoryProvider);
      this.sendTipUseCaseProvider = tipping.SendTipUseCaseFactory.create(tipsModuleParam, this.tipsRepositoryProvider);
      // Needs navigatorProvider. The finished journey view model on the next line reads this
      // navigator.
      this.journeyEndNavigatorProvider = finishedjourney.JourneyEndNavigatorFactory.create(finishedJourneyModuleParam, this.navigatorProvider);
      // Reads both tip use cases, the journey end navigator and the support contact handler, so it
      // must stay last.
      this.finishedJourneyViewModelProvider = finishedjourney.FinishedJourneyViewModelFactory.create(finishedJourneyModuleParam, this.appStateStoreProvider, this.featureFlagsProvider, this.analyticsServiceProvider, this.userPreferencesProvider, this.accessibilityAnnouncerProvider, this.locationSettingsCheckerProvider, this.stringResolverProvider, this.phoneCallerProvider, this.getTipsUseCaseProvider, this.sendTipUseCaseProvider, this.unreadMessagesCounterProvider, this.supportContactHandlerProvider, this.safetyCenterUseCaseProvider, this.feedbackLauncherProvider, this.journeyEndNavigatorProvider, this.issueReporterProvider, this.schedulerProvider);
    }

    // Wires the view model providers of the journey screens.
    public final void initializeViewModelProviders(JourneyBaseModule journeyBaseModuleParam,
        ActivityServicesModule activityServices, AccessibilityModule accessibilityModuleParam,
        JourneyBaseModule2 journeyBaseModule2Param,
        NordaVanModule nordaVanModuleParam, app.auction.di.AuctionModule auctionModuleParam,
        SosModule sosModuleParam, SettingsModule settingsModuleParam,
        RiderStatesModule riderStatesModuleParam,
        payments.di.PaymentActivityModule paymentActivityModuleParam,
        payments.di.ResourceMappingModule resourceMappingModuleParam,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModuleParam,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModuleParam,
        app.distribution.AppDistributionModule2 appDistributionModule2Param,
        app.viewmodel4.AppUpdateModule appUpdateModuleParam, PresenterModule presenterModuleParam,
        journey.JourneyModule journeyModuleParam, app.di.modules2.TaxiModule taxiModuleParam,
        journey.BannerModule bannerModuleParam, banner.BannerDataModule bannerDataModuleParam,
        DistanceModule distanceModuleParam, app.di12.AppLinkModule appLinkModuleParam,
        analytics3.AnalyticsModule analyticsModuleParam,
        analytics3.AnalyticsApiModule analyticsApiModuleParam,
        HomeServicesModule homeServicesModuleParam, LocationPopupModule locationPopupModuleParam,
        mibenix.MibeNixModule mibeNixModuleParam,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModuleParam,
        app.di.modules4.PaymentModule paymentModuleParam, ProfileModule profileModuleParam,
        app.di15.UserUseCaseModule userUseCaseModuleParam, MobileDataModule mobileDataModuleParam,
        app.di15.PaymentMethodModule paymentMethodModuleParam,
        app.di15.LoyaltyModule loyaltyModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModuleParam,
        app.di16.AssetsModule assetsModuleParam, app.asset.factory.AssetApiModule assetApiModuleParam,
        app.asset.factory.AssetRepositoryModule assetRepositoryModuleParam,
        sharing.MibeNixDataModule mibeNixDataModuleParam,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModuleParam,
        app.di.data.DocumentModule documentModuleParam, app.di15.RouteModule routeModuleParam,
        app.di2.TravelModule travelModuleParam,
        app.mibenix.di.MibeNixActionModule mibeNixActionModuleParam,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModuleParam,
        travelviews.TravelViewModelModule travelViewModelModuleParam,
        travelstates.TravelStateModule travelStateModuleParam,
        travelpresentation.TravelStatePresentationModule travelStatePresentationModuleParam,
        app.di6.RatingUseCaseModule ratingUseCaseModuleParam, app.di.modules.RatingModule ratingModuleParam,
        app.di6.StorageModule storageModuleParam, app.di2.CachedAsStateModule cachedAsStateModuleParam,
        app.webview2.WebViewModule webViewModuleParam, hire.HireModule hireModuleParam,
        CydazaEventsModule cydazaEventsModuleParam, app.di3.DataSourceModule dataSourceModuleParam,
        presentation.cancel.CancelJourneyModule cancelJourneyModuleParam,
        WeldaNoModule weldaNoModuleParam,
        ChangeDriverModule changeDriverModuleParam, app.alsalor.di.AlsalorModule alsalorModuleParam,
        hireflow.HireFlowModule hireFlowModuleParam, journeyflow.JourneyFlowModule journeyFlowModuleParam,
        app.di.tips.TipsModule tipsModuleParam,
        app.di.modules.EvsaViaActionModule evsaViaActionModuleParam,
        journeyfactories.JourneyFactoriesModule journeyFactoriesModuleParam,
        panic.RenveNoModule renveNoModuleParam,
        app.payment.credit2.CreditPaymentModule creditPaymentModuleParam, app.credit.usecase.CreditModule creditModuleParam,
        app.auction.di.EventResourceModule eventResourceModuleParam,
        nordavan.NordaVanStepsModule nordaVanStepsModuleParam,
        app.toolbar.di.ToolbarModule toolbarModuleParam,
        app.di.support.HelpCategoryBarModule helpCategoryBarModuleParam,
        app.di.support.ResourceDataModule resourceDataModuleParam,
        app.di.factories2.CancelReasonModule cancelReasonModuleParam,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModuleParam,
        app.di9.Psd2ConfirmModule psd2ConfirmModuleParam, app.di9.Psd2ApiModule psd2ApiModuleParam,
        menu.MenuModule menuModuleParam, evvilix.MenuItemsModule menuItemsModuleParam,
        app.di15.HelpTicketModule helpTicketModuleParam,
        ratingflow.NavigationModule navigationModuleParam,
        appnavigation.AppNavigationModule appNavigationModuleParam,
        onboarding3.OnboardingModule onboardingModuleParam, StatesModule statesModuleParam,
        app.di.demand.UserDemandModule userDemandModuleParam, SupportEventModule supportEventModuleParam,
        pritemex.module.PriteMexModule priteMexModuleParam, webmodule.WebModule webModuleParam,
        com.cydaza.rider.web.injector.GrantCodeModule grantCodeModuleParam,
        app.di12.ApiInterceptorModule apiInterceptorModuleParam, app.di12.HeadersModule headersModuleParam,
        app.driverprofile3.DriverProfileModule driverProfileModuleParam,
        dralafen.di.DralaFenModule dralaFenModuleParam, app.injection7.ServiceModule serviceModuleParam,
        app.ralnorio.di.RalnoRioModule ralnoRioModuleParam, QuasaDexModule quasaDexModuleParam,
        pricealert.JourneyPriceAlertModule journeyPriceAlertModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        app.di.core.JourneyDependenciesModule journeyDependenciesModuleParam,
        StopModule stopModuleParam, app.chat.support.SupportModule supportModuleParam,
        app.panicbutton.PanicButtonModule panicButtonModuleParam,
        checkout.CheckoutNordaVanModule checkoutNordaVanModuleParam,
        journeyoptions.JourneyOptionsModule journeyOptionsModuleParam,
        app.di.modules3.JourneyResourcesModule journeyResourcesModuleParam,
        app.di.modules3.WorkProfileModule workProfileModuleParam, app.di.modules3.CheckoutModule2 checkoutModule2Param,
        app.pricedrop.di.PriceDropModule priceDropModuleParam,
        journeyextras.JourneyExtrasModule journeyExtrasModuleParam,
        journeyalternatives.JourneyAlternativesModule journeyAlternativesModuleParam,
        activejourney.ActiveJourneyModule activeJourneyModuleParam,
        widgets.WidgetsModule widgetsModuleParam,
        finishedjourney.FinishedJourneyModule finishedJourneyModuleParam,
        widgets.WidgetActionsModule widgetActionsModuleParam,
        journeysummary.JourneySummaryModule journeySummaryModuleParam,
        driverassigned.DriverAssignedModule driverAssignedModuleParam,
        journeyconfirmation.JourneyConfirmationModule journeyConfirmationModuleParam,
        journeydetails.JourneyDetailsModule journeyDetailsModuleParam,
        injection.UrlViewModelModule urlViewModelModuleParam,
        quasadex.di.QuasaDexViewModelModule quasaDexViewModelModuleParam,
        app.viewmodel.factory.JourneyViewModelModule journeyViewModelModuleParam,
        loyaltyview.LoyaltyViewModelModule loyaltyViewModelModuleParam,
        serviceselection.ServiceSelectionModule serviceSelectionModuleParam,
        locationpermission.LocationPermissionModule locationPermissionModuleParam,
        pickupselection.PickupSelectionModule pickupSelectionModuleParam,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModuleParam,
        ShareLocationModule shareLocationModuleParam, injection.MainMenuModule mainMenuModuleParam,
        app.advertising.di.AdvertisingModule advertisingModuleParam, app.ads2.AdsModule2 adsModule2Param,
        app.injector2.UserComponent userComponent, JourneyBaseActivity journeyBaseActivityParam) {
      // This method reads providers that initializeJourneyProviders assigns. Among them are
      // supportContactHandlerProvider and the sync, share and stop share location use cases. It
      // must therefore run after that method. The same ordering rule applies within it: each line
      // must follow the lines that assign what it reads.
      this.summaryNavigatorProvider = journeysummary.SummaryNavigatorFactory.create(journeySummaryModuleParam, this.navigatorProvider);
      // Reads the summary navigator from the line above and the support contact handler from
      // initializeJourneyProviders.
      this.journeySummaryViewModelProvider = journeysummary.JourneySummaryViewModelFactory.create(journeySummaryModuleParam, this.appStateStoreProvider, this.featureFlagsProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.journeyRepositoryProvider, this.supportContactHandlerProvider, this.unreadMessagesCounterProvider, this.feedbackLauncherProvider, this.summaryNavigatorProvider);
      // The navigator has to exist before the driver assigned view model on the next line.
      this.driverAssignedNavigatorProvider = driverassigned.DriverAssignedNavigatorFactory.create(driverAssignedModuleParam, this.navigatorProvider, this.bookingInteractor);
      // Reads the driver assigned navigator and the three share location use cases. The use cases
      // are only set once initializeJourneyProviders has run.
      this.driverAssignedViewModelProvider = driverassigned.DriverAssignedViewModelFactory.create(driverAssignedModuleParam, this.driverAssignedNavigatorProvider, this.adminFlagStoreProvider, this.appStateStoreProvider, this.analyticsServiceProvider, this.schedulerProvider, this.featureFlagsProvider, this.stringResolverProvider, this.journeyRepositoryProvider, this.userPreferencesProvider, this.issueReporterProvider, this.accessibilityAnnouncerProvider, this.driverContactOptionsProvider, this.journeyTrackerProvider, this.phoneCallerProvider, this.helpCenterNavigatorProvider, this.unreadMessagesCounterProvider, this.supportContactHandlerProvider, this.safetyCenterUseCaseProvider, this.feedbackLauncherProvider, this.locationSettingsCheckerProvider, this.syncShareLocationUseCaseProvider, this.shareLocationUseCaseProvider, this.stopShareLocationUseCaseProvider);
      this.journeyConfirmationViewModelProvider = journeyconfirmation.JourneyConfirmationViewModelFactory.create(journeyConfirmationModuleParam, this.nordaVanViewProvider, this.countryCodes, this.analyticsTrackerProvider, this.checkoutStateStoreProvider, this.analyticsServiceProvider, this.chatStatusUseCaseProvider, this.psd2ManagerProvider, this.getTerminateLocallyPreconditionProvider, this.getScheduleUseCaseProvider, this.experimentsRepositoryProvider, this.schedulerProvider, this.journeyOptionsResourceProvider, this.stringResolverProvider, this.quaneVanObserverProvider, this.scheduleRepositoryProvider);
      // Wrapped in DoubleCheck.provider. The journey details view model on the next line is its
      // consumer here.
      this.savedStateStoreProvider = DoubleCheck.provider(journeydetails.SavedStateStoreFactory.create(journeyDetailsModuleParam, this.activityHolderProvider));
      // Must follow the saved state store line, because it passes savedStateStoreProvider along.
      this.journeyDetailsViewModelProvider = journeydetails.JourneyDetailsViewModelFactory.create(journeyDetailsModuleParam, this.nordaVanViewProvider, this.countryCodes, this.checkoutStateStoreProvider, this.experimentsRepositoryProvider, this.analyticsServiceProvider, this.promotionsRepositoryProvider, this.chatStatusUseCaseProvider, this.psd2ManagerProvider, this.analyticsTrackerProvider, this.getTerminateLocallyPreconditionProvider, this.getScheduleUseCaseProvider, this.paymentMethodsRepositoryProvider, this.schedulerProvider, this.driverContactOptionsProvider, this.journeyOptionsResourceProvider, this.stringResolverProvider, this.savedStateStoreProvider, this.quaneVanObserverProvider, this.scheduleRepositoryProvider);
      this.urlViewModelProvider = injection.UrlViewModelFactory.create(urlViewModelModuleParam, this.viewStateLoaderProvider, this.analyticsServiceProvider, this.bookingInteractor, this.analyticsRepositoryProvider, this.schedulerProvider);
      this.quasaDexViewModelProvider = quasadex.QuasaDexViewModelFactory.create(quasaDexViewModelModuleParam, this.appStateStoreProvider, this.journeyStatusRepositoryProvider, this.analyticsServiceProvider);
      this.journeyViewModelProvider = journeyview.JourneyViewModelFactory.create(journeyViewModelModuleParam, this.appStateStoreProvider, this.analyticsTrackerProvider, this.analyticsServiceProvider, this.journeyStatusRepositoryProvider, this.nordaVanUiAlternateQueryProvider, this.nordaVanUIActionProvider, this.nordaVanViewProvider, this.adminFlagStoreProvider, this.stringResolverProvider);
      this.loyaltyViewModelProvider = loyaltyview.LoyaltyViewModelFactory.create(loyaltyViewModelModuleParam, this.viewStateLoaderProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.isLoyaltyBenefitEnabledProvider, this.schedulerProvider);
      // The item fetcher is read by both the service selection and the pickup selection view
      // models, so it must come before both.
      this.itemFetcherProvider = help.ItemFetcherFactory.create(resourceDataModuleParam, this.serviceTypeStoreProvider, this.schedulerProvider);
      this.serviceSelectionViewModelProvider = serviceselection.ServiceSelectionViewModelFactory.create(serviceSelectionModuleParam, this.analyticsTrackerProvider, this.nordaVanViewProvider, this.positionSourceProvider, this.itemFetcherProvider, this.analyticsServiceProvider, this.viewStateSinkProvider, this.stringResolverProvider, this.schedulerProvider, this.mapMarkerProvider, this.isLoyaltyAvailableProvider);
      // Wrapped in DoubleCheck.provider and assigned before the location permission view model
      // that takes it.
      this.lorreRexNavigatorProvider = DoubleCheck.provider(locationpermission.LorreRexNavigatorFactory.create(locationPermissionModuleParam, this.navigatorProvider));
      this.locationPermissionViewModelProvider = locationpermission.LocationPermissionViewModelFactory.create(locationPermissionModuleParam, this.countryCodes, this.nordaVanViewProvider, this.analyticsTrackerProvider, this.permissionRequestHandlerProvider, this.currentUserRepositoryProvider, this.lorreRexNavigatorProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.viewStateSinkProvider);
      // The position filter source reads locationSourceProvider and is consumed by the pickup
      // selection view model two lines down.
      this.positionFilterSourceProvider = journey.PositionFilterSourceFactory.create(journeyModuleParam, this.locationSourceProvider, this.schedulerProvider);
      this.pickupSelectionViewModelProvider = pickupselection.PickupSelectionViewModelFactory.create(pickupSelectionModuleParam, this.analyticsTrackerProvider, this.nordaVanViewProvider, this.positionFilterSourceProvider, this.itemFetcherProvider, this.currentUserRepositoryProvider, this.analyticsServiceProvider, this.stringResolverProvider, this.viewStateSinkProvider);
      // Same UserComponent adapter pattern as the nested provider classes. The accessibility view
      // model on the next line takes it.
      this.journeyWaitScheduleContractProvider = new JourneyWaitScheduleContractProvider(userComponent);
      this.accessibilityViewModelProvider = accessibilityview.AccessibilityViewModelFactory.create(accessibilityViewModelModuleParam, this.appStateStoreProvider, this.journeyWaitScheduleContractProvider, this.journeyStatusRepositoryProvider, this.analyticsServiceProvider, this.featureFlagsProvider, this.userPreferencesProvider, this.accessibilityAnnouncerProvider, this.schedulerProvider, this.stringResolverProvider);
      // Wrapped in DoubleCheck.provider over fragmentLifecycleTrackerProvider, which must already
      // be assigned when this line runs.
      this.fragmentObserverProvider = DoubleCheck.provider(FragmentObserverFactory.create(journeyBaseModule2Param, this.fragmentLifecycleTrackerProvider));
    }
        public dagger.internal.Provider<BannerApiDataSource> bannerApiDataSourceProvider;
        public dagger.internal.Provider<BannerCacheDataSource> bannerCacheProvider;
        public dagger.internal.Provider<AccountManager> accountManagerProvider;
        public dagger.internal.Provider<MibeNixRepository> mibeNixRepositoryProvider;
        public dagger.internal.Provider<GetAssetsApiDefinition> getAssetsApiProvider;
        public dagger.internal.Provider<AssetsService> assetsServiceProvider;
        /**
         * The field type is a ProfileRepository provider. It is passed as the first dependency to
         * the banner API, assets API, home services API and credit API factories, so go by the
         * type, not the field name.
         */
        public dagger.internal.Provider<ProfileRepository> analyticsProvider2;
        public dagger.internal.Provider<AnalyticsTracker> analyticsTracker;
        public dagger.internal.Provider<CancellationService> cancellationServiceProvider;
        public dagger.internal.Provider<UserStateRepository> userStateRepositoryProvider;
        public dagger.internal.Provider<PricingService> pricingServiceProvider;
        /**
         * The field type is a FareService provider, filled from FareProvider. It reaches the
         * current journey state use case, the loyalty status use case and the menu fare and menu
         * user use cases.
         */
        public dagger.internal.Provider<FareService> dispatchProvider;
        public dagger.internal.Provider<CurrentQuaneVanUseCase> currentStateUseCaseProvider;
        public dagger.internal.Provider<NavigationService> navigationServiceProvider;
        public dagger.internal.Provider<SettingsApi> settingsApiProvider;
        public dagger.internal.Provider<GetSettingsUseCase> getSettingsUseCaseProvider;
        public dagger.internal.Provider<SessionManager> sessionManager;
        public dagger.internal.Provider<Reachability> reachabilityProvider;
        public dagger.internal.Provider<AccessibilitySettingsSource> accessibilitySettingsSourceProvider;
        public dagger.internal.Provider<Context> contextProvider2;
        public dagger.internal.Provider<AccessibilityService> accessibilityServiceProvider;
        public dagger.internal.Provider<MibeNixService> mibeNixServiceProvider;
        public dagger.internal.Provider<AppConfiguration> appConfigurationProvider;

        public static final class ServicesProvider implements dagger.internal.Provider<ServiceCatalog> {
            public final ApplicationComponent component;

            public ServicesProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ServiceCatalog get() {
                return di.Preconditions2.checkComponentReturn(component.serviceCatalog());
            }
        }

        public static final class UserStateRepositoryProvider implements dagger.internal.Provider<UserStateRepository> {
            public final ApplicationComponent component;

            public UserStateRepositoryProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public UserStateRepository get() {
                return di.Preconditions2.checkComponentReturn(component.userStateRepository());
            }
        }

        public static final class PricingProvider implements dagger.internal.Provider<PricingService> {
            public final ApplicationComponent component;

            public PricingProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public PricingService get() {
                return di.Preconditions2.checkComponentReturn(component.pricingService());
            }
        }

        public static final class NavigationProvider implements dagger.internal.Provider<NavigationService> {
            public final ApplicationComponent component;

            public NavigationProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public NavigationService get() {
                return di.Preconditions2.checkComponentReturn(component.navigationService());
            }
        }

        public static final class SessionManagerProvider implements dagger.internal.Provider<SessionManager> {
            public final ApplicationComponent component;

            public SessionManagerProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public SessionManager get() {
                return di.Preconditions2.checkComponentReturn(component.sessionManager());
            }
        }

        public static final class ReachabilityProvider implements dagger.internal.Provider<Reachability> {
            public final ApplicationComponent component;

            public ReachabilityProvider(ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public Reachability get() {
                return di.Preconditions2.checkComponentReturn(component.reachability());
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
            // DoubleCheck.provider. The memory storage and the API client are not. Keep that split when adding
            // or moving a home services provider, because the same wrapped instances feed both use
            // cases below.
            homeServicesLocalDataSourceProvider = di.DoubleCheck.provider(HomeServicesLocalDataSourceFactory.create(homeServicesModule, jsonSerializerProvider, homeServicesMemoryStorageProvider, keyValueStorageProvider));
            homeServicesDiskDataSourceProvider = di.DoubleCheck.provider(HomeServicesDiskDataSourceFactory.create(homeServicesModule, jsonSerializerProvider));
            // The cache data source combines the local and disk sources. Both must be assigned on
            // the lines above, or the cache receives null for them.
            homeServicesCacheDataSourceProvider = di.DoubleCheck.provider(HomeServicesCacheDataSourceFactory.create(homeServicesModule, homeServicesLocalDataSourceProvider, homeServicesDiskDataSourceProvider));
            // The repository combines the API client and the cache data source. Both the get use
            // case and the refresh use case read this single wrapped instance.
            homeServicesRepositoryProvider = di.DoubleCheck.provider(HomeServicesRepositoryFactory.create(homeServicesModule, homeServicesApiClientProvider, homeServicesCacheDataSourceProvider));
            getHomeServicesUseCaseProvider = GetHomeServicesUseCaseFactory.create(homeServicesModule, schedulerProvider, homeServicesRepositoryProvider);
            // The argument order here is repository then scheduler, which is the reverse of the
            // get use case on the line above. Each factory's own signature sets the order, so the
            // two calls must not be made to match.
            refreshHomeServicesUseCaseProvider = RefreshHomeServicesUseCaseFactory.create(homeServicesModule, homeServicesRepositoryProvider, schedulerProvider);
            locationPopupMemoryStorageProvider = LocationPopupMemoryStorageFactory.create(locationPopupModule);
            // Mirrors the home services local data source. It uses the same serializer and the
            // shared key-value storage, plus this feature's own memory storage.
            locationPopupLocalDataSourceProvider = di.DoubleCheck.provider(LocationPopupLocalDataSourceFactory.create(locationPopupModule, jsonSerializerProvider, locationPopupMemoryStorageProvider, keyValueStorageProvider));
            locationPopupDiskDataSourceProvider = di.DoubleCheck.provider(LocationPopupDiskDataSourceFactory.create(locationPopupModule, jsonSerializerProvider));
            locationPopupCacheDataSourceProvider = di.DoubleCheck.provider(LocationPopupCacheDataSourceFactory.create(locationPopupModule, locationPopupLocalDataSourceProvider, locationPopupDiskDataSourceProvider));
            // Unlike the home services repository, this one takes only the cache data source and
            // no API client.
            locationPopupRepositoryProvider = di.DoubleCheck.provider(LocationPopupRepositoryFactory.create(locationPopupModule, locationPopupCacheDataSourceProvider));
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
            // Wrapped in DoubleCheck.provider and built from both the loyalty repository and the loyalty API.
            // The loyalty menu use case on the next line reads this wrapped cache alongside the
            // repository.
            loyaltyCacheProvider = di.DoubleCheck.provider(LoyaltyCacheFactory.create(loyaltyModule, loyaltyRepositoryProvider, loyaltyApiProvider));
            loyaltyMenuUseCaseProvider = LoyaltyMenuUseCaseFactory.create(menuItemsModule, loyaltyRepositoryProvider, loyaltyCacheProvider);
            // Takes the same analyticsProvider2 and cancellationServiceProvider pair, in the same
            // order, as the assets and home services API factories.
            creditApiProvider = CreditApiFactory.create(creditModule, analyticsProvider2, cancellationServiceProvider);
        }
        /**
         * Each factory's create call captures the provider references it is passed at that moment.
         * Assigning a field after the factory that reads it has been built does not reach that
         * factory, so the order of assignment inside each pass matters.
         */
        public Provider<support.HelpCenterResource> helpCenterResourceProvider;
        public Provider<features.FeatureFlagResource> featureFlagResourceProvider;
        public Provider<presenter.BasePresenter<?>> menuPresenterProvider;
        public Provider<scheduling.ThreadScheduler> threadSchedulerProvider;
        public Provider<travelstate.TravelStateNavigator> travelStateNavigatorProvider;
        public Provider<CreditApiDefinition> suppierProvider;
        public Provider<app.credit.usecase2.CreditStatusApi> creditApiProvider;
        public Provider<app.cache2.InMemoryCache<String, CreditStatus>> creditInMemoryCacheProvider;
        public Provider<http.HttpClientFactory> httpClientFactoryProvider;
        public Provider<app.cache.ReactiveCache<String, CreditStatus>> cacheAdaptorProvider;
        public Provider<creditstatus.GetCreditStatusUseCase> getCreditStatusUseCaseProvider;
        public Provider<menuitem.MenuItemProvider> creditMenuItemProvider;
        public Provider<menuitem.MenuItemProvider> loyaltyMenuItemProvider;
        public Provider<HelpTicketCounterApiClientDefinition> helpTicketCounterApiDefinitionProvider;
        public Provider<helpticket.HelpTicketCounterApi> helpTicketCounterApiProvider;
        public Provider<tracking.EventTracker> eventTrackerProvider;
        public Provider<app.cache2.InMemoryCache<String, HelpTicketCounter>> helpTicketCounterInMemoryCacheProvider;
        public Provider<user.GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        public Provider<supportchat.SupportChatStatus> supportChatStatusProvider;
        public Provider<supportchat.SupportChatClient> supportChatClientProvider;
        public Provider<supportchat.SupportChatRepository> supportChatRepositoryProvider;
        public Provider<support.HelpMenuUseCase> helpMenuUseCaseProvider;
        public Provider<menuitem.MenuItemProvider> helpMenuItemProvider;
        public Provider<menuitem.MenuItemProvider> featureMenuItemProvider;
        public Provider<wallet.WalletResource> walletResourceProvider;
        public Provider<walletdomain.GetWalletUseCase> getWalletUseCaseProvider;
        public Provider<menuitem.MenuItemProvider> walletMenuItemProvider;
        public Provider<Set<menuitem.MenuItemProvider>> menuItemProvidersProvider;
        public Provider<MenuSecondaryApiClientDefinition> menuSecondaryApiDefinitionProvider;
        public Provider<secondarymenudata.SecondaryMenuApi> secondaryMenuApiProvider;
        public Provider<appconfig.AppConfig> appConfigProvider;
        public Provider<app.cache2.InMemoryCache<String, SecondaryMenu>> secondaryMenuInMemoryCacheProvider;
        public Provider<app.cache.ReactiveCache<String, SecondaryMenu>> secondaryMenuCacheProvider;
        public Provider<secondarymenu.SecondaryMenuAssets> secondaryMenuAssetsProvider;
        public Provider<quanevan.QuaneVanStream> quaneVanStreamProvider;
        public Provider<secondarymenu.SecondaryMenuStorage> secondaryMenuStorageProvider;
        public Provider<secondarymenu.SecondaryMenuDataSource> secondaryMenuDataSourceProvider;
        public Provider<app.company2.PendingUsersCountContract> pendingUsersCountContractProvider;
        public Provider<loyalty.LoyaltyResource> loyaltyResourceProvider;
        public Provider<secondarymenu.GetMenuItemsUseCase> getMenuItemsUseCaseProvider;
        public Provider<mainmenu.MainMenuNavigator> mainMenuNavigatorProvider;
        public Provider<app.alvalin.AlvaLinPresenter> alvaLinPresenterProvider;
        public Provider<ridehailingmenu.AlvaLinMenuAction> alvaLinMenuActionProvider;
        public Provider<journey.creation.CheckoutActions> checkoutActionsProvider;
        public Provider<user.UserPreferencesUseCase> userPreferencesUseCaseProvider;
        public Provider<messages.MessagesRepository> messagesRepositoryProvider;
        public Provider<app.help2.HelpTicketCounterUseCase> helpTicketCounterUseCaseProvider;
        public Provider<secondarymenu.GetSeenMenuItemsUseCase> getSeenMenuItemsUseCaseProvider;
        public Provider<secondarymenu.SetMenuItemSeenUseCase> setMenuItemSeenUseCaseProvider;
        public Provider<secondarymenu.ClearSeenMenuItemsUseCase> clearSeenMenuItemsUseCaseProvider;
        public Provider<account.GetAccountUseCase> getAccountUseCaseProvider;
        public Provider<credit.CreditAvailabilityUseCase> creditAvailabilityUseCaseProvider;
        public Provider<session.SessionResource> sessionResourceProvider;
        public Provider<serialization.JsonConverter> jsonConverterProvider;
        public Provider<app.analytics3.MainMenuPresenter> mainMenuPresenterProvider;

        // Exposes the user component's support chat status as a provider.
        public static final class GetSupportChatStatusProvider implements Provider<supportchat.SupportChatStatus> {
            public final app.injector2.UserComponent component;

            public GetSupportChatStatusProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public supportchat.SupportChatStatus get() {
                return Preconditions.checkNotNullFromComponent(component.getSupportChatStatus());
            }
        }

        /**
         * Exposes the user component's support chat client as a provider. Like the other getter
         * providers, it holds no instance of its own and rejects a null result.
         */
        public static final class GetSupportChatClientProvider implements Provider<supportchat.SupportChatClient> {
            public final app.injector2.UserComponent component;

            public GetSupportChatClientProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public supportchat.SupportChatClient get() {
                return Preconditions.checkNotNullFromComponent(component.getSupportChatClient());
            }
        }

        /**
         * Exposes the user component's wallet resource as a provider. It feeds
         * walletResourceProvider, which the wallet use case and wallet menu item are built on.
         */
        public static final class GetWalletResourceProvider implements Provider<wallet.WalletResource> {
            public final app.injector2.UserComponent component;

            public GetWalletResourceProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            @Override
            public wallet.WalletResource get() {
                return Preconditions.checkNotNullFromComponent(component.getWalletResource());
            }
        }

        /**
         * Exposes the user component's secondary menu in-memory cache. That cache is owned by the
         * user component, not by this one; only the reactive adapter over it is built here.
         */
        public static final class GetSecondaryMenuInMemoryCacheProvider
                implements Provider<app.cache2.InMemoryCache<String, SecondaryMenu>> {
            public final app.injector2.UserComponent component;

            public GetSecondaryMenuInMemoryCacheProvider(app.injector2.UserComponent component) {
                this.component = component;
            }

            /**
             * The type parameters must match InMemoryCache<String, SecondaryMenu> exactly, because
             * secondaryMenuCacheProvider is built over this provider.
             */
            @Override
            public app.cache2.InMemoryCache<String, SecondaryMenu> get() {
                return Preconditions.checkNotNullFromComponent(component.getSecondaryMenuCache());
            }
        }

        // Builds the credit, help ticket counter and menu item providers.
        public final void initialize(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.AlvaLinMenuModule alvaLinMenuModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                UserPreferencesModule userPreferencesModule, onboarding.RalroLorModule ralroLorModule,
                onboarding.RalroLorResourceModule ralroLorResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.MainMenuPresenterModule mainMenuPresenterModule,
                journeymodules.JourneyModule journeyModule, journeymodules.JourneyTaxiModule journeyTaxiModule,
                journeymodules.JourneyBannerModule journeyBannerModule, com.cydaza.rider.presentation.states.injector.DistanceModule distanceModule,
                AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                mibenix.MibeNixModule mibeNixModule,
                mibenix.MibeNixDataModule mibeNixDataModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, asset.AssetModule assetModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, appinjector.AccountModule accountModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                travel.TravelViewModelModule travelViewModelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di6.StorageModule storageModule,
                cachedstate.CachedStateModule cachedStateModule, app.webview2.WebViewModule webViewModule,
                ratinginjection.RatingApiModule ratingApiModule,
                webview.WebViewNavigationModule webViewNavigationModule, travel.TravelStateModule travelStateModule,
                hire.HireModule hireModule, app.di3.DataSourceModule dataSourceModule,
                CydazaEventsModule cydazaEventsModule, datasource.DataSourceEventsModule dataSourceEventsModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule, CancelBadPracticesModule cancelBadPracticesModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirestate.HireStateModule hireStateModule,
                travelstateinjection.TravelStateNavigatorModule travelStateNavigatorModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.RatingModule ratingModule, app.di.modules.EvsaViaActionModule evsaViaActionModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, auction.AuctionStateModule auctionStateModule,
                app.auction.di.EventResourceModule eventResourceModule, app.toolbar.di.ToolbarModule toolbarModule,
                helpinjection.HelpTicketCounterUseCaseModule helpTicketCounterUseCaseModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule, app.di.support.ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menuinjection.MainMenuModule mainMenuModule,
                evvilix.MenuItemsModule menuItemsModule, app.di15.HelpTicketModule helpTicketModule,
                ratinginjection.RatingNavigationModule ratingNavigationModule,
                onboarding3.OnboardingModule onboardingModule, app.di.demand.UserDemandModule userDemandModule,
                com.cydaza.rider.presentation.states.injector.SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                webmodule.WebModule webModule, analytics3.AnalyticsApiModule analyticsApiModule,
                analyticsinjection.AnalyticsEventsModule analyticsEventsModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                nordavan.NordaVanResourcesModule nordaVanResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule,
                nordavan.NordaVanNavigationModule nordaVanNavigationModule,
                nordavan.NordaVanStateModule nordaVanStateModule,
                nordavan.NordaVanEventsModule nordaVanEventsModule,
                checkoutinjection.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                journeystart.JourneyStartModule journeyStartModule,
                seldaza.SeldaZaModule seldaZaModule,
                checkoutevents.CheckoutEventsModule checkoutEventsModule, viewmodel.ViewModelModule viewModelModule,
                checkoutevents.CheckoutEventsHandlerModule checkoutEventsHandlerModule,
                hireviewmodel.HireViewModelModule hireViewModelModule, estimation.EstimationModule estimationModule,
                pickup.PickupModule pickupModule, dropoff.DropoffModule dropoffModule, appinjector.AppModule appModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                journeysteps.JourneyStepsModule journeyStepsModule, waiting.WaitingModule waitingModule,
                arrival.ArrivalModule arrivalModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                shareeta.ShareEtaModule shareEtaModule, ShareLocationModule shareLocationModule,
                appinjector.SecondaryMenuModule secondaryMenuModule, app.advertising.di.AdvertisingModule advertisingModule,
                ads.AdsModule adsModule, app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // This provider is not wrapped in DoubleCheck, so every get() asks the module for a
            // new credit status API. suppierProvider is read here as it stands at this point.
            creditApiProvider = credit.CreditModule_ProvideCreditStatusApiFactory.create(creditModule, suppierProvider);
            // The nested assignments set creditInMemoryCacheProvider and cacheAdaptorProvider. The
            // local creditCacheFactory refers to the same object as cacheAdaptorProvider, so the
            // repository below uses that exact adapter provider. Only the in-memory cache is
            // wrapped in DoubleCheck. Every adapter created by get() therefore sits on one shared
            // cache per component, and cached credit status survives repeated repository creation.
            credit.CreditModule_ProvideCreditCacheFactory creditCacheFactory =
                    (credit.CreditModule_ProvideCreditCacheFactory) (cacheAdaptorProvider =
                            credit.CreditModule_ProvideCreditCacheFactory.create(creditModule,
                                    creditInMemoryCacheProvider = DoubleCheck.provider(
                                            credit.CreditModule_ProvideCreditInMemoryCacheFactory.create(creditModule,
                                                    clockProvider))));
            // The creditStatusRepositoryProvider and getCreditStatusUseCaseProvider fields are
            // assigned inside this expression. They must be created after creditApiProvider and
            // creditCacheFactory, because the factory captures both. Neither is scoped, so each
            // credit menu item get() can build a new use case and repository over the shared
            // cache.
            creditMenuItemProvider = menuinjection.MenuItemsModule_ProvideCreditMenuItemFactory.create(menuItemsModule,
                    getCreditStatusUseCaseProvider = credit.CreditModule_ProvideGetCreditStatusUseCaseFactory.create(
                            creditModule, creditStatusRepositoryProvider =
                                    credit.CreditModule_ProvideCreditStatusRepositoryFactory.create(creditModule,
                                            creditApiProvider, creditCacheFactory)));
            // Reads loyaltyResourceProvider and featureFlagResourceProvider as they stand when
            // this factory is created.
            loyaltyMenuItemProvider = menuinjection.MenuItemsModule_ProvideLoyaltyMenuItemFactory.create(menuItemsModule,
                    loyaltyResourceProvider, featureFlagResourceProvider);
            // Both the API definition and the API are wrapped in DoubleCheck. Every consumer in
            // this component therefore shares one help ticket counter API built from the HTTP
            // client factory and environment captured here.
            helpTicketCounterApiProvider = DoubleCheck.provider(
                    appinjector.HelpTicketModule_ProvideHelpTicketCounterApiFactory.create(helpTicketModule,
                            helpTicketCounterApiDefinitionProvider = DoubleCheck.provider(
                                    appinjector.HelpTicketModule_ProvideHelpTicketCounterApiDefinitionFactory.create(
                                            helpTicketModule, httpClientFactoryProvider, environmentProvider))));
            // The raw local and helpTicketCounterCacheProvider refer to the same DoubleCheck. The
            // in-memory cache under it is also memoized, so the adapter and its backing cache are
            // each created at most once per component. It shares clockProvider with the credit
            // in-memory cache.
            Provider helpTicketCounterCache = helpTicketCounterCacheProvider = DoubleCheck.provider(
                    app.di15.HelpTicketCounterCacheFactory.create(helpTicketModule,
                            helpTicketCounterInMemoryCacheProvider = DoubleCheck.provider(
                                    appinjector.HelpTicketModule_ProvideHelpTicketCounterInMemoryCacheFactory.create(
                                            helpTicketModule, clockProvider))));
            // This memoized repository is shared by the help menu use case and, in
            // initializeDataProviders, by the help ticket counter use case. Both read and write
            // the same counter state.
            helpTicketCounterRepositoryProvider = DoubleCheck.provider(
                    appinjector.HelpTicketModule_ProvideHelpTicketCounterRepositoryFactory.create(helpTicketModule,
                            helpTicketCounterApiProvider, helpTicketCounterCache));
            // Must be assigned before the help menu use case factory is created, which captures
            // it.
            supportChatStatusProvider = new GetSupportChatStatusProvider(userComponent);
            // The local and supportChatRepositoryProvider refer to the same factory. The help menu
            // use case receives that exact instance. supportChatClientProvider is assigned inside
            // this expression as a user-component getter provider.
            appinjector.SecondaryMenuModule_ProvideSupportChatRepositoryFactory supportChatRepositoryFactory =
                    (appinjector.SecondaryMenuModule_ProvideSupportChatRepositoryFactory) (supportChatRepositoryProvider =
                            appinjector.SecondaryMenuModule_ProvideSupportChatRepositoryFactory.create(
                                    secondaryMenuModule,
                                    supportChatClientProvider = new GetSupportChatClientProvider(userComponent)));
            // The local and helpMenuUseCaseProvider refer to the same unscoped factory. Each get()
            // on the help menu item can build a fresh use case, though the help ticket counter
            // repository behind it stays shared.
            menuinjection.MenuItemsModule_ProvideHelpMenuUseCaseFactory helpMenuUseCaseFactory =
                    (menuinjection.MenuItemsModule_ProvideHelpMenuUseCaseFactory) (helpMenuUseCaseProvider =
                            menuinjection.MenuItemsModule_ProvideHelpMenuUseCaseFactory.create(menuItemsModule,
                                    helpTicketCounterRepositoryProvider, supportChatStatusProvider,
                                    helpCenterResourceProvider, supportChatRepositoryFactory));
            // Captures helpMenuUseCaseFactory, so it must follow that assignment.
            helpMenuItemProvider = menuinjection.MenuItemsModule_ProvideHelpMenuItemFactory.create(menuItemsModule,
                    helpCenterResourceProvider, helpMenuUseCaseFactory);
            featureMenuItemProvider = menuinjection.MenuItemsModule_ProvideFeatureMenuItemFactory.create(menuItemsModule,
                    featureFlagResourceProvider);
            // Assigns walletResourceProvider and getWalletUseCaseProvider inside this expression.
            // The wallet resource comes from the user component on every get().
            walletMenuItemProvider = menuinjection.MenuItemsModule_ProvideWalletMenuItemFactory.create(menuItemsModule,
                    getWalletUseCaseProvider = menuinjection.MainMenuModule_ProvideGetWalletUseCaseFactory.create(
                            mainMenuModule, walletResourceProvider = new GetWalletResourceProvider(userComponent)));
            // All five menu item provider fields are assigned before this call. The result becomes
            // the set of menu item providers that getMenuItemsUseCaseProvider later captures in
            // initializeDataProviders. It takes the same module list, user component and activity
            // that this method receives.
            menuItemProvidersProvider = toastBuilder(journeyBaseModule, activityServicesModule, accessibilityModule,
                    alvaLinMenuModule, nordaVanModule, auctionModule, sosModule, settingsModule,
                    userPreferencesModule, ralroLorModule, ralroLorResourceModule,
                    disclaimerTypeContentSeenStatusModule, authenticatorCoreModule, appDistributionModule,
                    appUpdateModule, mainMenuPresenterModule, journeyModule, journeyTaxiModule, journeyBannerModule,
                    distanceModule, appLinkModule, analyticsModule, mibeNixModule, mibeNixDataModule,
                    homeServicesModule, locationPopupModule, assetModule, ixdeNiaDataModule, paymentModule,
                    profileModule, userUseCaseModule, mobileDataModule, paymentMethodModule, accountModule,
                    paymentDataModule, assetsModule, assetApiModule, assetRepositoryModule, mibeNixRegionsModule,
                    documentModule, routeModule, travelModule, travelViewModelModule, mibeNixActionModule,
                    paymentResourceModule, ratingUseCaseModule, storageModule, cachedStateModule, webViewModule,
                    ratingApiModule, webViewNavigationModule, travelStateModule, hireModule, dataSourceModule,
                    cydazaEventsModule, dataSourceEventsModule, cancelJourneyModule, cancelBadPracticesModule,
                    changeDriverModule, alsalorModule, hireStateModule, travelStateNavigatorModule, tipsModule,
                    ratingModule, evsaViaActionModule, renveNoModule, creditPaymentModule, creditModule,
                    auctionStateModule, eventResourceModule, toolbarModule, helpTicketCounterUseCaseModule,
                    helpCategoryBarModule, resourceDataModule, cancelReasonModule, psd2ConfirmModule, psd2ApiModule,
                    mainMenuModule, menuItemsModule, helpTicketModule, ratingNavigationModule, onboardingModule,
                    userDemandModule, supportEventModule, priteMexModule, grantCodeModule, apiInterceptorModule,
                    headersModule, webModule, analyticsApiModule, analyticsEventsModule, driverProfileModule,
                    dralaFenModule, serviceModule, ralnoRioModule, quasaDexModule, journeyPriceAlertModule,
                    viewModelFactoryModule, journeyDependenciesModule, stopModule, supportModule, panicButtonModule,
                    nordaVanResourcesModule, workProfileModule, nordaVanNavigationModule,
                    nordaVanStateModule, nordaVanEventsModule, checkoutModule, priceDropModule,
                    journeyStartModule, seldaZaModule, checkoutEventsModule, viewModelModule,
                    checkoutEventsHandlerModule, hireViewModelModule, estimationModule, pickupModule, dropoffModule,
                    appModule, quasaDexViewModelModule, journeyViewModelModule, journeyStepsModule, waitingModule,
                    arrivalModule, accessibilityViewModelModule, shareEtaModule, shareLocationModule,
                    secondaryMenuModule, advertisingModule, adsModule, userComponent, activity);
            // Assigns menuSecondaryApiDefinitionProvider inside this expression. Neither provider
            // is scoped, so each get() builds a new API over the captured HTTP client factory,
            // environment and thread scheduler. initializeDataProviders passes this field into the
            // secondary menu repository.
            secondaryMenuApiProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuApiFactory.create(
                    secondaryMenuModule, menuSecondaryApiDefinitionProvider =
                            appinjector.SecondaryMenuModule_ProvideMenuSecondaryApiDefinitionFactory.create(
                                    secondaryMenuModule, httpClientFactoryProvider, environmentProvider),
                    threadSchedulerProvider);
            // Assigned last in this pass. secondaryMenuCacheProvider in initializeDataProviders
            // depends on it, so it has to exist before that pass starts.
            secondaryMenuInMemoryCacheProvider = new GetSecondaryMenuInMemoryCacheProvider(userComponent);
        }

        // Builds the secondary menu, main menu presenter, travel state navigator and rating providers.
        public final void initializeDataProviders(
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.AlvaLinMenuModule alvaLinMenuModule,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule,
                app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
                UserPreferencesModule userPreferencesModule, onboarding.RalroLorModule ralroLorModule,
                onboarding.RalroLorResourceModule ralroLorResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
                com.cydaza.rider.presentation.states.injector.MainMenuPresenterModule mainMenuPresenterModule,
                journeymodules.JourneyModule journeyModule, journeymodules.JourneyTaxiModule journeyTaxiModule,
                journeymodules.JourneyBannerModule journeyBannerModule, com.cydaza.rider.presentation.states.injector.DistanceModule distanceModule,
                AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
                mibenix.MibeNixModule mibeNixModule,
                mibenix.MibeNixDataModule mibeNixDataModule, HomeServicesModule homeServicesModule,
                LocationPopupModule locationPopupModule, asset.AssetModule assetModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, appinjector.AccountModule accountModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                travel.TravelViewModelModule travelViewModelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                app.di6.RatingUseCaseModule ratingUseCaseModule, app.di6.StorageModule storageModule,
                cachedstate.CachedStateModule cachedStateModule, app.webview2.WebViewModule webViewModule,
                ratinginjection.RatingApiModule ratingApiModule,
                webview.WebViewNavigationModule webViewNavigationModule, travel.TravelStateModule travelStateModule,
                hire.HireModule hireModule, app.di3.DataSourceModule dataSourceModule,
                CydazaEventsModule cydazaEventsModule, datasource.DataSourceEventsModule dataSourceEventsModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule, CancelBadPracticesModule cancelBadPracticesModule,
                com.cydaza.rider.presentation.states.injector.ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hirestate.HireStateModule hireStateModule,
                travelstateinjection.TravelStateNavigatorModule travelStateNavigatorModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.RatingModule ratingModule, app.di.modules.EvsaViaActionModule evsaViaActionModule,
                panic.RenveNoModule renveNoModule, app.payment.credit2.CreditPaymentModule creditPaymentModule,
                app.credit.usecase.CreditModule creditModule, auction.AuctionStateModule auctionStateModule,
                app.auction.di.EventResourceModule eventResourceModule, app.toolbar.di.ToolbarModule toolbarModule,
                helpinjection.HelpTicketCounterUseCaseModule helpTicketCounterUseCaseModule,
                app.di.support.HelpCategoryBarModule helpCategoryBarModule, app.di.support.ResourceDataModule resourceDataModule,
                app.di.factories2.CancelReasonModule cancelReasonModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
                app.di9.Psd2ApiModule psd2ApiModule, menuinjection.MainMenuModule mainMenuModule,
                evvilix.MenuItemsModule menuItemsModule, app.di15.HelpTicketModule helpTicketModule,
                ratinginjection.RatingNavigationModule ratingNavigationModule,
                onboarding3.OnboardingModule onboardingModule, app.di.demand.UserDemandModule userDemandModule,
                com.cydaza.rider.presentation.states.injector.SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                webmodule.WebModule webModule, analytics3.AnalyticsApiModule analyticsApiModule,
                analyticsinjection.AnalyticsEventsModule analyticsEventsModule,
                app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
                app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
                com.cydaza.rider.presentation.states.injector.QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                ViewModelFactoryModule viewModelFactoryModule,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule,
                com.cydaza.rider.presentation.states.injector.StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                nordavan.NordaVanResourcesModule nordaVanResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule,
                nordavan.NordaVanNavigationModule nordaVanNavigationModule,
                nordavan.NordaVanStateModule nordaVanStateModule,
                nordavan.NordaVanEventsModule nordaVanEventsModule,
                checkoutinjection.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule,
                journeystart.JourneyStartModule journeyStartModule,
                seldaza.SeldaZaModule seldaZaModule,
                checkoutevents.CheckoutEventsModule checkoutEventsModule, viewmodel.ViewModelModule viewModelModule,
                checkoutevents.CheckoutEventsHandlerModule checkoutEventsHandlerModule,
                hireviewmodel.HireViewModelModule hireViewModelModule, estimation.EstimationModule estimationModule,
                pickup.PickupModule pickupModule, dropoff.DropoffModule dropoffModule, appinjector.AppModule appModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                journeysteps.JourneyStepsModule journeyStepsModule, waiting.WaitingModule waitingModule,
                arrival.ArrivalModule arrivalModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                shareeta.ShareEtaModule shareEtaModule, ShareLocationModule shareLocationModule,
                appinjector.SecondaryMenuModule secondaryMenuModule, app.advertising.di.AdvertisingModule advertisingModule,
                ads.AdsModule adsModule, app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
            // The adapter is unscoped, but the in-memory cache under it belongs to the user
            // component. Cached secondary menus are therefore kept by the user component, not by
            // this activity component.
            secondaryMenuCacheProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuCacheFactory.create(
                    secondaryMenuModule, secondaryMenuInMemoryCacheProvider);
            secondaryMenuAssetsProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuAssetsFactory.create(
                    secondaryMenuModule, contextProvider);
            // secondaryMenuStorageProvider is assigned here and wrapped in DoubleCheck. The data
            // source and the get, set and clear seen use cases below all capture this same
            // provider, so they share one storage instance. Replacing it with an unscoped provider
            // would split seen-item state across instances.
            secondaryMenuDataSourceProvider = appinjector.SecondaryMenuModule_ProvideSecondaryMenuDataSourceFactory.create(
                    secondaryMenuModule, secondaryMenuStorageProvider = DoubleCheck.provider(
                            appinjector.SecondaryMenuModule_ProvideSecondaryMenuStorageFactory.create(
                                    secondaryMenuModule, contextProvider)));
            // The local and pendingUsersCountContractProvider refer to the same
            // ProvideSessionTokenFactory built from the user component. The repository below
            // receives that exact instance.
            ProvideSessionTokenFactory provideSessionTokenFactory =
                    (ProvideSessionTokenFactory) (pendingUsersCountContractProvider =
                            new ProvideSessionTokenFactory(userComponent));
            // The raw local and secondaryMenuRepositoryProvider refer to the same DoubleCheck, so
            // one repository exists per component. It captures secondaryMenuApiProvider from
            // initialize, which must therefore have run already.
            Provider secondaryMenuRepository = secondaryMenuRepositoryProvider = DoubleCheck.provider(
                    appinjector.SecondaryMenuModule_ProvideSecondaryMenuRepositoryFactory.create(secondaryMenuModule,
                            secondaryMenuApiProvider, secondaryMenuCacheProvider, secondaryMenuAssetsProvider,
                            secondaryMenuDataSourceProvider, provideSessionTokenFactory, accountRepositoryProvider));
            // Memoized, so the main menu presenter always sees one use case built from the menu
            // item provider set, the shared secondary menu repository and the event tracker.
            getMenuItemsUseCaseProvider = DoubleCheck.provider(
                    menuinjection.MenuItemsModule_ProvideGetMenuItemsUseCaseFactory.create(menuItemsModule,
                            menuItemProvidersProvider, secondaryMenuRepository, eventTrackerProvider));
            mainMenuNavigatorProvider = menuinjection.MainMenuModule_ProvideMainMenuNavigatorFactory.create(
                    mainMenuModule, navigatorProvider, quaneVanStreamProvider, remoteSettingsProvider,
                    viewStateSinkProvider, deviceInfoProvider);
            // alvaLinPresenterProvider is assigned inside this expression as a
            // JourneyStopFactory over the user component.
            alvaLinMenuActionProvider =
                    com.cydaza.rider.presentation.states.injector.AlvaLinMenuModule_ProvideAlvaLinMenuActionFactory
                            .create(alvaLinMenuModule,
                                    alvaLinPresenterProvider = new JourneyStopFactory(userComponent),
                                    eventTrackerProvider);
            // Built from the user component and captured by the main menu presenter factory below,
            // so it must be assigned before that.
            checkoutActionsProvider = new ModelProviderFactory(userComponent);
            userPreferencesUseCaseProvider = UserPreferencesModule_ProvideUserPreferencesUseCaseFactory.create(
                    userPreferencesModule, userRepositoryProvider, eventTrackerProvider);
            // Reuses the memoized help ticket counter repository from initialize instead of
            // creating a second one.
            helpTicketCounterUseCaseProvider =
                    helpinjection.HelpTicketCounterUseCaseModule_ProvideHelpTicketCounterUseCaseFactory.create(
                            helpTicketCounterUseCaseModule, helpTicketCounterRepositoryProvider, eventTrackerProvider);
            // The get, set and clear seen use cases all capture the one memoized storage provider,
            // so a change made through one is visible to the others.
            getSeenMenuItemsUseCaseProvider = appinjector.SecondaryMenuModule_ProvideGetSeenMenuItemsUseCaseFactory.create(
                    secondaryMenuModule, secondaryMenuStorageProvider);
            setMenuItemSeenUseCaseProvider = appinjector.SecondaryMenuModule_ProvideSetMenuItemSeenUseCaseFactory.create(
                    secondaryMenuModule, secondaryMenuStorageProvider);
            clearSeenMenuItemsUseCaseProvider =
                    appinjector.SecondaryMenuModule_ProvideClearSeenMenuItemsUseCaseFactory.create(secondaryMenuModule,
                            secondaryMenuStorageProvider);
            // The local and getAccountUseCaseProvider refer to the same factory. The credit
            // availability use case below captures that instance.
            appinjector.AccountModule_ProvideGetAccountUseCaseFactory getAccountUseCaseFactory =
                    (appinjector.AccountModule_ProvideGetAccountUseCaseFactory) (getAccountUseCaseProvider =
                            appinjector.AccountModule_ProvideGetAccountUseCaseFactory.create(accountModule,
                                    accountRepositoryProvider, paymentMethodsRepositoryProvider));
            // The local and creditAvailabilityUseCaseProvider refer to the same factory. It is
            // passed straight into the main menu presenter factory.
            credit.CreditModule_ProvideCreditAvailabilityUseCaseFactory creditAvailabilityUseCaseFactory =
                    (credit.CreditModule_ProvideCreditAvailabilityUseCaseFactory) (creditAvailabilityUseCaseProvider =
                            credit.CreditModule_ProvideCreditAvailabilityUseCaseFactory.create(creditModule,
                                    getCurrentUserUseCaseProvider, getAccountUseCaseFactory));
            // mainMenuPresenterProvider is assigned inside this expression, and
            // menuPresenterProvider exposes it as a BasePresenter<?>. Neither is scoped, so each
            // get() builds a new presenter. Every provider in the argument list has to be assigned
            // above this point, because create captures them as they stand now.
            menuPresenterProvider =
                    com.cydaza.rider.presentation.states.injector.MainMenuPresenterModule_ProvideMainMenuPresenterFactory
                            .create(mainMenuPresenterModule, mainMenuPresenterProvider =
                                    menuinjection.MainMenuModule_ProvideMainMenuPresenterFactory.create(mainMenuModule,
                                            getMenuItemsUseCaseProvider, currentJourneyUseCaseProvider,
                                            journeyRepositoryProvider, mainMenuNavigatorProvider,
                                            sessionResourceProvider, alvaLinMenuActionProvider,
                                            checkoutActionsProvider, messagesRepositoryProvider,
                                            threadSchedulerProvider, userPreferencesUseCaseProvider,
                                            helpTicketCounterUseCaseProvider, getSeenMenuItemsUseCaseProvider,
                                            setMenuItemSeenUseCaseProvider, clearSeenMenuItemsUseCaseProvider,
                                            creditAvailabilityUseCaseFactory, getCurrentUserUseCaseProvider,
                                            eventTrackerProvider));
            // Built from the user component. It does not depend on the menu providers above, so
            // its position here carries no ordering constraint from the shown code.
            viewStateLookupProvider = new RechargeConfirmationState(userComponent);
            // Captures activityProvider, navigatorProvider and viewStateSinkProvider as they stand
            // at this point.
            travelStateNavigatorProvider =
                    travelstateinjection.TravelStateNavigatorModule_ProvideTravelStateNavigatorFactory.create(
                            travelStateNavigatorModule, activityProvider, navigatorProvider, viewStateSinkProvider);
            // The nested assignments set ratingApiDefinitionProvider, ratingApiProvider and
            // ratingRepositoryProvider in dependency order. None of them is scoped, so every
            // repository get() can build a new API and definition from the environment and JSON
            // converter.
            ratingRepositoryProvider = ratinginjection.RatingApiModule_ProvideRatingRepositoryFactory.create(
                    ratingApiModule, ratingApiProvider = ratinginjection.RatingApiModule_ProvideRatingApiFactory.create(
                            ratingApiModule, ratingApiDefinitionProvider =
                                    ratinginjection.RatingApiModule_ProvideRatingApiDefinitionFactory.create(
                                            ratingApiModule, environmentProvider, jsonConverterProvider)));
        }
        public dagger.internal.Provider<quanevan.QuaneVan> quaneVanProvider;

        public dagger.internal.Provider<journeys.JourneyRepository> journeyRepository;

        public dagger.internal.Provider<quanevan.JourneyViewState> journeyViewStateProvider;

        public dagger.internal.Provider<app.journey.ratings.RatingNavigation> ratingNavigationProvider;

        public dagger.internal.Provider<panic.RenveNoPresenter> renveNoPresenterProvider;

        /**
         * Three fields share the Presenter<?> type. Which view each one serves is set by
         * presentersByView, not by its name: this one is registered under RenveNoView.
         */
        public dagger.internal.Provider<presenters.Presenter<?>> cancelReasonPresenterProvider;

        public dagger.internal.Provider<rating4.RatingResource> ratingResourceProvider;

        public dagger.internal.Provider<ratingdata.AlvaLinOptions> alvaLinOptionsProvider;

        public dagger.internal.Provider<tips.TipsApi> tipsApiProvider;

        public dagger.internal.Provider<assetconfig.MibeNixConfig> mibeNixConfigProvider;

        public dagger.internal.Provider<tips.TipOptions> tipOptionsProvider;

        public dagger.internal.Provider<journeyhistory.MiveRioClearable> miveRioClearableProvider;

        public dagger.internal.Provider<rating4.DriverRatingSubmitter> driverRatingSubmitterProvider;

        public dagger.internal.Provider<app.journey.termination.QuasaDexUseCase> quasaDexUseCaseProvider;

        public dagger.internal.Provider<storage.MigratingStore> migratingStoreProvider;

        public dagger.internal.Provider<providers.ProviderFactory> providerFactoryProvider;

        public dagger.internal.Provider<rating4.SkipRatingSource> skipRatingSourceProvider;

        public dagger.internal.Provider<ads.AdvertisementData> advertisementDataProvider;

        public dagger.internal.Provider<app.advertising.AdImpressionTracker> adImpressionTrackerProvider;

        public dagger.internal.Provider<banners.BannerActionHandler> bannerActionHandlerProvider;

        public dagger.internal.Provider<CydazaAnalyticsApiDefinition> cydazaAnalyticsDefinitionProvider;

        public dagger.internal.Provider<analytics.AnalyticsApi> analyticsApiProvider;

        public dagger.internal.Provider<analytics.AnalyticsResource> analyticsResourceProvider;

        public dagger.internal.Provider<analytics.AnalyticsRepository> analyticsRepositoryProvider;

        public dagger.internal.Provider<adunits.AdUnitData> adUnitDataProvider;

        public dagger.internal.Provider<app.strings.StringProvider> stringProvider;

        public dagger.internal.Provider<journeystates.StatesCollector> statesCollectorProvider;

        public dagger.internal.Provider<adunits.BannerInformation> bannerInformationProvider;

        public dagger.internal.Provider<banners.BannerController> bannerControllerProvider;

        public dagger.internal.Provider<journeycreationui.NordaVanView> nordaVanViewProvider;

        public dagger.internal.Provider<EvsaViaActionApiDefinition> evsaViaActionDefinitionProvider;

        public dagger.internal.Provider<evsavia.EvsaViaActionApi> evsaViaActionApiProvider;

        public dagger.internal.Provider<evsavia.EvsaViaActionGateway> evsaViaActionGatewayProvider;

        public dagger.internal.Provider<app.state2.StateReader> stateReaderProvider;

        public dagger.internal.Provider<evsavia.EvsaViaActionSource> evsaViaActionSourceProvider;

        public dagger.internal.Provider<rating4.BlockingTagsSource> blockingTagsSourceProvider;

        public dagger.internal.Provider<rating4.BlockingMatchSource> blockingMatchSourceProvider;

        public dagger.internal.Provider<app.journey.ratings.RatingPresenter> ratingPresenterProvider;

        /**
         * Registered under RatingView in presentersByView, and assigned from the rating presenter
         * chain in initialize2.
         */
        public dagger.internal.Provider<presenters.Presenter<?>> viewPresenterProvider;

        public dagger.internal.Provider<userstate.UserState> userStateProvider;

        public dagger.internal.Provider<ratingfeedback.CommentNavigator> commentNavigatorProvider;

        public dagger.internal.Provider<localization.LocaleSource> localeSourceProvider;

        public dagger.internal.Provider<feedback.RatingFeedbackPresenter> ratingFeedbackPresenterProvider;

        public dagger.internal.Provider<presenters.Presenter<?>> feedbackPresenterProvider;

        public dagger.internal.Provider<journeystates.JourneyStates> journeyStatesProvider;

        public dagger.internal.Provider<journeycreationui.NordaVanUIAlternate> nordaVanUIAlternateProvider;

        public dagger.internal.Provider<journey.creation.NordaVanUIAction> nordaVanUIActionProvider;

        public dagger.internal.Provider<app.ridercancel.RiderCancelPresenter> riderCancelPresenterProvider;

        public dagger.internal.Provider<renveno.RenveNoNavigator> renveNoNavigatorProvider;

        public dagger.internal.Provider<safetyoptions.SafetyOptions> safetyOptionsProvider;

        public dagger.internal.Provider<selection.Selectable> selectableProvider;

        public dagger.internal.Provider<safety2.PanicButtonAction> panicButtonActionProvider;

        public dagger.internal.Provider<app.environment.ApiClientBuilder> apiClientBuilderProvider;

        /**
         * Reads miveRioClearable from the application component on each get(), and this
         * class keeps no value of its own. The other Get*Provider classes below follow the same
         * shape, each for its own accessor.
         */
        public static final class GetMiveRioClearableProvider implements dagger.internal.Provider<journeyhistory.MiveRioClearable> {
            public final application.ApplicationComponent component;

            public GetMiveRioClearableProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public journeyhistory.MiveRioClearable get() {
                // The accessor is called on every get(), so each call returns whatever the
                // application component hands back at that time.
                return di.Preconditions2.checkComponentReturn(component.miveRioClearable());
            }
        }

        public static final class GetQuasaDexUseCaseProvider implements dagger.internal.Provider<app.journey.termination.QuasaDexUseCase> {
            public final application.ApplicationComponent component;

            public GetQuasaDexUseCaseProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public app.journey.termination.QuasaDexUseCase get() {
                return di.Preconditions2.checkComponentReturn(component.getQuasaDexUseCase());
            }
        }

        public static final class GetTerminateLocallyProvider implements dagger.internal.Provider<quasadex.TerminateLocally> {
            public final application.ApplicationComponent component;

            public GetTerminateLocallyProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public quasadex.TerminateLocally get() {
                return di.Preconditions2.checkComponentReturn(component.terminateLocally());
            }
        }

        public static final class GetAdvertisementDataProvider implements dagger.internal.Provider<ads.AdvertisementData> {
            public final application.ApplicationComponent component;

            public GetAdvertisementDataProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public ads.AdvertisementData get() {
                return di.Preconditions2.checkComponentReturn(component.advertisementData());
            }
        }

        public static final class GetAdImpressionTrackerProvider implements dagger.internal.Provider<app.advertising.AdImpressionTracker> {
            public final application.ApplicationComponent component;

            public GetAdImpressionTrackerProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public app.advertising.AdImpressionTracker get() {
                return di.Preconditions2.checkComponentReturn(component.getAdImpressionTracker());
            }
        }

        public static final class GetApplicationProvider implements dagger.internal.Provider<Application> {
            public final application.ApplicationComponent component;

            public GetApplicationProvider(application.ApplicationComponent component) {
                this.component = component;
            }

            @Override
            public Application get() {
                return di.Preconditions2.checkComponentReturn(component.getApplication());
            }
        }

        /**
         * Builds the first group of provider chains. Each factory receives provider objects by
         * value when create is called, so any field passed in must already hold its final provider
         * at that point; assigning the field later does not reach a factory that has already taken
         * it. Most of the module parameters are not read in this method.
         */
        public final void initialize(JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2,
                NordaVanModule nordaVanModule, app.auction.di.AuctionModule auctionModule,
                SosModule sosModule, SettingsModule settingsModule,
                RalroLorModule ralroLorModule2,
                payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeSeenModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule2, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journey.BannerModule bannerModule, ridebanner.RideBannerModule rideBannerModule,
                RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule,
                analytics3.AnalyticsModule analyticsModule, analytics3.AnalyticsApiModule analyticsApiModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                assetsharingaction.MibeNixFlowModule mibeNixFlowModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelflow.TravelFlowModule travelFlowModule,
                travelstatus.TravelStateModule travelStateModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule, app.di3.DataSourceModule dataSourceModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hireflow.HireFlowModule hireFlowModule,
                ratingscreeninjector.RatingScreenModule ratingScreenModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                ridercancelinjector.RiderCancelModule riderCancelModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                journeycreationflow.NordaVanFlowModule nordaVanFlowModule,
                app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratinginjector.NavigationModule navigationModule,
                usernavigation.UserNavigationModule userNavigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule,
                dralafen.di.DralaFenModule dralaFenModule, app.injection7.ServiceModule serviceModule,
                app.ralnorio.di.RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                OtpProviderHintDialogState otpProviderHintDialogState,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                journeysteps.JourneyStepsModule journeyStepsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, app.di.modules3.CheckoutModule2 checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule, journeypickup.JourneyPickupModule journeyPickupModule,
                journeydropoff.JourneyDropoffModule journeyDropoffModule,
                seldaza.SeldaZaModule seldaZaModule,
                bannerviewmodel.BannerViewModelModule bannerViewModelModule,
                ratingviewmodel.RatingViewModelModule ratingViewModelModule,
                bannerviewmodel.BannerConfigModule bannerConfigModule,
                travelstateviewmodel.TravelStateViewModelModule travelStateViewModelModule,
                profilenavigation.ProfileNavigationModule profileNavigationModule,
                locationsearch.LocationSearchModule locationSearchModule,
                locationpicker.LocationPickerModule locationPickerModule,
                appinjector.AppViewModelModule appViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                highdemandviewmodel.DralaFenViewModelModule dralaFenViewModelModule,
                travelstateui.TravelStateUiModule travelStateUiModule,
                travelstatecreation.TravelStateCreationModule travelStateCreationModule,
                serviceselection.ServiceSelectionModule serviceSelectionModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appinjector.AppMenuModule appMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule2,
                application.ApplicationComponent applicationComponent, JourneyBaseActivity activity) {
            alvaLinOptionsProvider = ratinginjector.RatingModule_AlvaLinOptionsFactory.create(ratingModule,
                    schedulerProvider, ratingResourceProvider);
            // The nested calls run innermost first. The client definition is created from
            // environmentProvider and apiClientBuilderProvider, then the API, then the resource,
            // and finally the tip options. Each inner result is stored in its field and also
            // passed outward, so the field and the chain share one instance.
            tipOptionsProvider = tipsinjector.TipsModule_TipOptionsFactory.create(tipsModule,
                    tipsResourceProvider = tipsinjector.TipsModule_TipsResourceFactory.create(tipsModule,
                    tipsApiProvider = tipsinjector.TipsModule_TipsApiFactory.create(tipsModule,
                    tipsApiClientDefinitionProvider = tipsinjector.TipsModule_TipsApiClientDefinitionFactory.create(
                    tipsModule, environmentProvider, apiClientBuilderProvider))));
            // The cast only narrows the value just assigned. The field and the local refer to one
            // object, which is also handed to the rating submitter factory below.
            GetMiveRioClearableProvider miveRioClearableGetter = (GetMiveRioClearableProvider) (miveRioClearableProvider = new GetMiveRioClearableProvider(
                    applicationComponent));
            driverRatingSubmitterProvider = ratinginjector.RatingModule_DriverRatingSubmitterFactory.create(ratingModule,
                    ratingResourceProvider, miveRioClearableGetter);
            quasaDexUseCaseProvider = new GetQuasaDexUseCaseProvider(applicationComponent);
            // This follows the same pattern: one instance is stored in terminateLocallyProvider
            // and passed to the journey terminator factory.
            GetTerminateLocallyProvider terminateLocallyGetter = (GetTerminateLocallyProvider) (terminateLocallyProvider = new GetTerminateLocallyProvider(
                    applicationComponent));
            // quasaDexUseCaseProvider and terminateLocallyGetter are assigned on the lines
            // above. Moving this statement above them would give the factory the fields' earlier
            // values.
            journeyTerminatorProvider = RideSummaryFactory.create(quasaDexModule,
                    quasaDexUseCaseProvider, terminateLocallyGetter, schedulerProvider);
            skipRatingSourceProvider = ratinginjector.RatingModule_SkipRatingSourceFactory.create(ratingModule,
                    schedulerProvider, ratingResourceProvider);
            advertisementDataProvider = new GetAdvertisementDataProvider(applicationComponent);
            adImpressionTrackerProvider = new GetAdImpressionTrackerProvider(applicationComponent);
            // activityProvider is derived from journeyBaseActivityProvider at this point, so
            // journeyBaseActivityProvider has to be assigned before this statement runs. The
            // banner action handler receives the same activityProvider instance that the field
            // stores.
            bannerActionHandlerProvider = bannerinjector.AdvertisingModule_BannerActionHandlerFactory.create(
                    advertisingModule, activityProvider = JourneyBaseModule_ActivityFactory.create(journeyBaseModule,
                    journeyBaseActivityProvider), viewStateSinkProvider);
            // This chain is built inside-out: the analytics definition, then the API, then the
            // resource. The wrapped resource is what analyticsResourceProvider holds and what the
            // repository receives. The resulting repository is later passed to the banner
            // controller here and to the banner dialog and safety kit chains in initialize2.
            analyticsRepositoryProvider = analyticsinjector.AnalyticsModule_AnalyticsRepositoryFactory.create(
                    analyticsModule, analyticsResourceProvider = di.DoubleCheck.provider(
                    analyticsinjector.AnalyticsModule_AnalyticsResourceFactory.create(analyticsModule,
                    analyticsApiProvider = analyticsinjector.AnalyticsApiModule_AnalyticsApiFactory.create(
                    analyticsApiModule,
                    cydazaAnalyticsDefinitionProvider = analyticsinjector.AnalyticsApiModule_CydazaAnalyticsDefinitionFactory.create(
                    analyticsApiModule, environmentProvider, apiClientProvider)))), schedulerProvider);
            // applicationProvider is assigned inline, and the ad unit factory receives that same
            // instance.
            adUnitDataProvider = adsinjector.AdsModule2_AdUnitDataFactory.create(adsModule2,
                    applicationProvider = new GetApplicationProvider(applicationComponent));
            // The typed local is the same object as statesCollectorProvider. It feeds the banner
            // information chain below.
            NordaVanModule_StatesCollectorFactory statesCollectorFactory = (NordaVanModule_StatesCollectorFactory) (statesCollectorProvider = NordaVanModule_StatesCollectorFactory.create(
                    nordaVanModule, schedulerProvider, quaneVanRepositoryProvider));
            bannerInformationProvider = adsinjector.AdsModule2_BannerInformationFactory.create(adsModule2,
                    adUnitDataProvider, remoteSettingsProvider, localeSourceProvider, statesCollectorFactory,
                    advertisementDataProvider);
            // The typed local and urlNavigatorProvider are the same object, which the banner
            // controller receives. It captures viewStateSinkProvider and navigatorProvider as they
            // stand when this line runs.
            RouteFactory urlNavigatorFactory = (RouteFactory) (urlNavigatorProvider = RouteFactory.create(
                    journeyBaseModule, viewStateSinkProvider, navigatorProvider));
            // This comes last in the method because it reads the advertisement, impression
            // tracker, banner action handler, analytics repository, banner information and URL
            // navigator providers assigned above.
            bannerControllerProvider = bannerinjector.AdvertisingModule_BannerControllerFactory.create(
                    advertisingModule, advertisementDataProvider, adImpressionTrackerProvider, schedulerProvider,
                    bannerActionHandlerProvider, analyticsRepositoryProvider, bannerInformationProvider,
                    urlNavigatorFactory, journeyRepository);
        }

        /**
         * Builds the second group of provider chains. It reads alvaLinOptionsProvider,
         * tipOptionsProvider, driverRatingSubmitterProvider, journeyTerminatorProvider,
         * skipRatingSourceProvider, bannerControllerProvider and analyticsRepositoryProvider,
         * which initialize assigns. initialize has to run first, or the presenters below are built
         * from whatever those fields held before.
         */
        public final void initialize2(JourneyBaseModule journeyBaseModule,
                ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
                JourneyBaseModule2 journeyBaseModule2,
                NordaVanModule nordaVanModule, app.auction.di.AuctionModule auctionModule,
                SosModule sosModule, SettingsModule settingsModule,
                RalroLorModule ralroLorModule2,
                payments.di.PaymentActivityModule paymentActivityModule,
                payments.di.ResourceMappingModule resourceMappingModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeSeenModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
                app.distribution.AppDistributionModule2 appDistributionModule2, app.viewmodel4.AppUpdateModule appUpdateModule,
                PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
                journey.BannerModule bannerModule, ridebanner.RideBannerModule rideBannerModule,
                RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule,
                analytics3.AnalyticsModule analyticsModule, analytics3.AnalyticsApiModule analyticsApiModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                mibenix.MibeNixModule mibeNixModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
                app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule,
                app.di15.UserUseCaseModule userUseCaseModule, MobileDataModule mobileDataModule,
                app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
                app.asset.factory.AssetRepositoryModule assetRepositoryModule,
                assetsharingaction.MibeNixFlowModule mibeNixFlowModule,
                app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
                app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
                app.mibenix.di.MibeNixActionModule mibeNixActionModule,
                com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
                travelviewmodel.TravelViewModelModule travelViewModelModule, travelflow.TravelFlowModule travelFlowModule,
                travelstatus.TravelStateModule travelStateModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
                app.di.modules.RatingModule ratingModule, app.di6.StorageModule storageModule,
                app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule,
                hire.HireModule hireModule, CydazaEventsModule cydazaEventsModule, app.di3.DataSourceModule dataSourceModule,
                presentation.cancel.CancelJourneyModule cancelJourneyModule,
                WeldaNoModule weldaNoModule, ChangeDriverModule changeDriverModule,
                app.alsalor.di.AlsalorModule alsalorModule, hireflow.HireFlowModule hireFlowModule,
                ratingscreeninjector.RatingScreenModule ratingScreenModule, app.di.tips.TipsModule tipsModule,
                app.di.modules.EvsaViaActionModule evsaViaActionModule,
                ridercancelinjector.RiderCancelModule riderCancelModule, panic.RenveNoModule renveNoModule,
                app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
                app.auction.di.EventResourceModule eventResourceModule,
                journeycreationflow.NordaVanFlowModule nordaVanFlowModule,
                app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
                app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
                app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule,
                app.di9.Psd2ConfirmModule psd2ConfirmModule, app.di9.Psd2ApiModule psd2ApiModule,
                menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
                app.di15.HelpTicketModule helpTicketModule, ratinginjector.NavigationModule navigationModule,
                usernavigation.UserNavigationModule userNavigationModule, onboarding3.OnboardingModule onboardingModule,
                GtModule gtModule, app.di.demand.UserDemandModule userDemandModule, SupportEventModule supportEventModule,
                pritemex.module.PriteMexModule priteMexModule, webmodule.WebModule webModule,
                com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
                app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
                app.driverprofile3.DriverProfileModule driverProfileModule,
                dralafen.di.DralaFenModule dralaFenModule, app.injection7.ServiceModule serviceModule,
                app.ralnorio.di.RalnoRioModule ralnoRioModule, QuasaDexModule quasaDexModule,
                pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
                OtpProviderHintDialogState otpProviderHintDialogState,
                app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
                app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
                journeysteps.JourneyStepsModule journeyStepsModule,
                journeycreationextras.NordaVanExtrasModule nordaVanExtrasModule,
                app.di.modules3.JourneyResourcesModule journeyResourcesModule,
                app.di.modules3.WorkProfileModule workProfileModule, app.di.modules3.CheckoutModule2 checkoutModule,
                app.pricedrop.di.PriceDropModule priceDropModule, journeypickup.JourneyPickupModule journeyPickupModule,
                journeydropoff.JourneyDropoffModule journeyDropoffModule,
                seldaza.SeldaZaModule seldaZaModule,
                bannerviewmodel.BannerViewModelModule bannerViewModelModule,
                ratingviewmodel.RatingViewModelModule ratingViewModelModule,
                bannerviewmodel.BannerConfigModule bannerConfigModule,
                travelstateviewmodel.TravelStateViewModelModule travelStateViewModelModule,
                profilenavigation.ProfileNavigationModule profileNavigationModule,
                locationsearch.LocationSearchModule locationSearchModule,
                locationpicker.LocationPickerModule locationPickerModule,
                appinjector.AppViewModelModule appViewModelModule,
                quasadex.di.QuasaDexViewModelModule quasaDexViewModelModule,
                app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
                highdemandviewmodel.DralaFenViewModelModule dralaFenViewModelModule,
                travelstateui.TravelStateUiModule travelStateUiModule,
                travelstatecreation.TravelStateCreationModule travelStateCreationModule,
                serviceselection.ServiceSelectionModule serviceSelectionModule,
                app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
                ShareLocationModule shareLocationModule, appinjector.AppMenuModule appMenuModule,
                app.advertising.di.AdvertisingModule advertisingModule, app.ads2.AdsModule2 adsModule2,
                application.ApplicationComponent applicationComponent, JourneyBaseActivity activity) {
            // This uses the same inside-out order: the definition, then the API, then the gateway,
            // then the source, which also takes userStateProvider. If these are split into
            // separate statements, they must keep that order.
            evsaViaActionSourceProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionSourceFactory.create(
                    evsaViaActionModule,
                    evsaViaActionGatewayProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionGatewayFactory.create(
                    evsaViaActionModule,
                    evsaViaActionApiProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionApiFactory.create(
                    evsaViaActionModule,
                    evsaViaActionDefinitionProvider = ratinginjector.EvsaViaActionModule_EvsaViaActionDefinitionFactory.create(
                    evsaViaActionModule, environmentProvider, apiClientBuilderProvider))), userStateProvider);
            blockingTagsSourceProvider = ratinginjector.RatingModule_BlockingTagsSourceFactory.create(ratingModule,
                    ratingResourceProvider);
            ratinginjector.RatingModule_BlockingMatchSourceFactory blockingMatchSourceFactory = (ratinginjector.RatingModule_BlockingMatchSourceFactory) (blockingMatchSourceProvider = ratinginjector.RatingModule_BlockingMatchSourceFactory.create(
                    ratingModule, ratingResourceProvider));
            // viewPresenterProvider ends up holding the rating presenter, and presentersByView
            // registers it under RatingView. The rating presenter takes providers built in both
            // initialize methods. The ticket action and blocking sources above, and the
            // ride-hailing, tip, submitter, terminator, skip-rating and banner controller
            // providers from initialize, must already be assigned when this statement runs.
            viewPresenterProvider = ResourceItemProviderFactory.create(presenterModule,
                    ratingPresenterProvider = ratingscreeninjector.RatingScreenModule_RatingPresenterFactory.create(
                    ratingScreenModule, stateRecoveryProvider, viewStateSinkProvider, travelStateNavigatorProvider,
                    viewStateLookupProvider, stateReaderProvider, journeyRepository, stringProvider,
                    ratingNavigationProvider, alvaLinOptionsProvider, tipOptionsProvider,
                    driverRatingSubmitterProvider, journeyTerminatorProvider, skipRatingSourceProvider,
                    journeyStatesProvider, bannerControllerProvider, schedulerProvider, reachabilityProvider,
                    evsaViaActionSourceProvider, blockingTagsSourceProvider, blockingMatchSourceFactory,
                    remoteSettingsProvider));
            feedbackPresenterProvider = PresenterModule_FeedbackPresenterFactory.create(presenterModule,
                    ratingFeedbackPresenterProvider = ratinginjector.NavigationModule_RatingFeedbackPresenterFactory.create(
                    navigationModule, commentNavigatorProvider = ratinginjector.NavigationModule_CommentNavigatorFactory.create(
                    navigationModule, navigatorProvider), journeyRepository, viewStateLookupProvider));
            // The UI resource provider is stored inline here and read again by the next statement.
            // As a result, the alternate factory and the action factory share the same provider
            // object.
            nordaVanUIAlternateProvider = JourneyBaseModule2_NordaVanUIAlternateFactory.create(
                    journeyBaseModule2,
                    nordaVanUIResourceProvider = new GetNordaVanUIResourceProvider(applicationComponent));
            NordaVanProviderFactory nordaVanUIActionFactory = (NordaVanProviderFactory) (nordaVanUIActionProvider = NordaVanProviderFactory.create(
                    journeyBaseModule2, nordaVanUIResourceProvider));
            // presenterProvider3 holds the rider cancel presenter, which presentersByView
            // registers under RiderCancelView. It reads nordaVanUIAlternateProvider and
            // nordaVanUIActionFactory from the two statements above, and
            // journeyTerminatorProvider from initialize.
            presenterProvider3 = RiderCancelPresenterFactory.create(presenterModule,
                    riderCancelPresenterProvider = ridercancelinjector.RiderCancelModule_RiderCancelPresenterFactory.create(
                    riderCancelModule, stateRecoveryProvider, journeyTerminatorProvider, travelStateNavigatorProvider,
                    nordaVanUIAlternateProvider, nordaVanUIActionFactory, nordaVanViewProvider,
                    reachabilityProvider));
            renveNoNavigatorProvider = renveno.RenveNoModule_RenveNoNavigatorFactory.create(renveNoModule,
                    navigatorProvider);
            safetyOptionsProvider = renveno.RenveNoModule_SafetyOptionsFactory.create(renveNoModule,
                    userStateProvider, quaneVanRepositoryProvider);
            // panicButtonActionProvider and selectableProvider are stored inline. The safety kit
            // presenter below reuses the same panicButtonActionProvider instance, so this
            // statement must come before it.
            bannerDialogProvider = panicbutton.PanicButtonModule_BannerDialogFactory.create(panicButtonModule,
                    panicButtonActionProvider = IntentHandlerFactory.create(sosModule,
                    selectableProvider = new GetSelectableProvider(applicationComponent), quaneVanRepositoryProvider),
                    analyticsRepositoryProvider, localeSourceProvider, journeyRepository, schedulerProvider);
            // quaneVanFactory must exist before the view-state factory that takes it in the
            // next statement. The typed local and quaneVanProvider refer to one object.
            JourneyBaseModule2_QuaneVanFactory quaneVanFactory = (JourneyBaseModule2_QuaneVanFactory) (quaneVanProvider = JourneyBaseModule2_QuaneVanFactory.create(
                    journeyBaseModule2));
            JourneyBaseModule2_JourneyViewStateFactory journeyViewStateFactory = (JourneyBaseModule2_JourneyViewStateFactory) (journeyViewStateProvider = JourneyBaseModule2_JourneyViewStateFactory.create(
                    journeyBaseModule2, quaneVanRepositoryProvider, quaneVanFactory, schedulerProvider,
                    mibeNixConfigProvider));
            // cancelReasonPresenterProvider is assigned the safety kit presenter, and
            // presentersByView registers it under RenveNoView. It depends on
            // renveNoNavigatorProvider, safetyOptionsProvider, panicButtonActionProvider,
            // bannerDialogProvider and journeyViewStateFactory, all assigned earlier in this
            // method, so this statement has to stay after them.
            cancelReasonPresenterProvider = DriverStateFactory.create(presenterModule,
                    renveNoPresenterProvider = renveno.RenveNoModule_RenveNoPresenterFactory.create(
                    renveNoModule, renveNoNavigatorProvider, stateRecoveryProvider, journeyRepository,
                    analyticsRepositoryProvider, safetyOptionsProvider, panicButtonActionProvider,
                    bannerDialogProvider, journeyViewStateFactory));
        }

        /**
         * Returns the same activity that was passed in, which is why callers may ignore the
         * result. Each call resolves the presenter, result handler, presenter map, permissions
         * manager and view-state binder again through the helper methods. activityTrackerProvider
         * and messageDisplayerProvider are asked for a value at the moment of injection.
         */
        @CanIgnoreReturnValue
        public final JourneyBaseActivity injectJourneyBaseActivity(JourneyBaseActivity activity) {
            journeybaseui.JourneyBaseActivityInjector.injectPresenter(activity, journeyBasePresenter());
            journeybaseui.JourneyBaseActivityInjector.injectActivityResultHandler(activity, activityResultHandler());
            journeybaseui.JourneyBaseActivityInjector.injectPresenters(activity, presentersByView());
            journeybaseui.JourneyBaseActivityInjector.injectPermissionsManager(activity, permissionsManager());
            journeybaseui.JourneyBaseActivityInjector.injectViewStateBinder(activity, viewStateBinder());
            journeybaseui.JourneyBaseActivityInjector.injectActivityTracker(activity, activityTrackerProvider.get());
            journeybaseui.JourneyBaseActivityInjector.injectMessageDisplayer(activity, messageDisplayerProvider.get());
            return activity;
        }

        /**
         * The module method is called on every invocation, and nothing here keeps the result. Each
         * journeyBasePresenter() call therefore passes along the navigator produced by its own
         * call.
         */
        public journeybaseui.JourneyBaseNavigator journeyBaseNavigator() {
            return JourneyBaseModule2_JourneyBaseNavigatorFactory.provideJourneyBaseNavigator(journeyBaseModule2,
                    navigator(), fragmentManager(), di.Preconditions2.checkComponentReturn(applicationComponent.stateTracker()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.analyticsService()));
        }

        /**
         * Every call invokes the module's provide method again with dependencies resolved at that
         * moment, including a new journeyBaseNavigator() call. trackerProvider and
         * sessionStateProvider are read at call time, and this method keeps no reference to the
         * presenter it returns.
         */
        public journeybaseui.JourneyBasePresenter journeyBasePresenter() {
            return JourneyBaseModule_JourneyBasePresenterFactory.provideJourneyBasePresenter(journeyBaseModule,
                    di.Preconditions2.checkComponentReturn(applicationComponent.journeyResource()), locationResolver(), journeyStatesResolver(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.userResource()), userResolver(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.featureSettings()), experimentsResolver(), mapController(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.connectivity()), journeyBaseNavigator(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.locationResource()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.areasResource()), di.Preconditions2.checkComponentReturn(applicationComponent.stateTracker()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.deviceResource()), di.Preconditions2.checkComponentReturn(applicationComponent.clock()),
                    travelResolver(), regionResolver(), di.Preconditions2.checkComponentReturn(applicationComponent.placesResource()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.sessionResource()), routeNavigator(), trackerProvider.get(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.addressResource()), travelStateNavigator(), journeyViewState(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.featureFlags()), nordaVanState(), mibeNixResolver(),
                    sessionOnboarding(), sessionStateProvider.get(), nordaVanUIState(), notificationsResolver(),
                    paymentResolver(), journeyResolver(), di.Preconditions2.checkComponentReturn(applicationComponent.logger()), walletResolver(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.paymentResource()), di.Preconditions2.checkComponentReturn(applicationComponent.imageLoader()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.errorHandler()), paymentMethodsState(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.advertisementData()), routeResolver(),
                    di.Preconditions2.checkComponentReturn(applicationComponent.analyticsService()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.onboardingResource()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.permissionsResource()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.adImpressionTracker()));
        }

        /**
         * Calls the module on each invocation with the current journey creation resource, feature
         * settings and shared preferences from the application component.
         */
        public journeycreationstate.NordaVanState nordaVanState() {
            return NordaVanModule_NordaVanStateFactory.provideNordaVanState(nordaVanModule,
                    di.Preconditions2.checkComponentReturn(applicationComponent.nordaVanResource()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.featureSettings()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.sharedPreferences()));
        }

        /**
         * Like the method above, this calls the module on each invocation. The service and
         * onboarding resources are read from the application component at that moment.
         */
        public session.SessionOnboarding sessionOnboarding() {
            return RalroLorModule2_SessionOnboardingFactory.provideSessionOnboarding(ralroLorModule2,
                    di.Preconditions2.checkComponentReturn(applicationComponent.serviceResource()),
                    di.Preconditions2.checkComponentReturn(applicationComponent.onboardingResource()));
        }

        /**
         * Maps each view class to the provider of its presenter. The values are providers, so no
         * presenter is created while the map is built; one is created only when a provider is
         * asked for a value. The 27 is a capacity hint that matches the 27 entries below, and a
         * different number would not cause a failure. Guava's build() throws
         * IllegalArgumentException if the same view class is put twice. Iteration follows
         * insertion order, and every call builds a new map.
         */
        public Map<Class<? extends views.BaseView>, Provider<presenters.Presenter<?>>> presentersByView() {
            return ImmutableMap.builderWithExpectedSize(27).put(app.hire.HireView.class, hirePresenterProvider)
                    .put(locationview.LocationView.class, locationPresenterProvider)
                    .put(menuview.MenuView.class, menuPresenterProvider)
                    .put(app.journey.ratings.RatingView.class, viewPresenterProvider)
                    .put(feedback.FeedbackView.class, feedbackPresenterProvider)
                    .put(app.ridercancel.RiderCancelView.class, presenterProvider3)
                    .put(panic.RenveNoView.class, cancelReasonPresenterProvider)
                    .put(journeydetail.JourneyDetailView.class, journeyDetailPresenterProvider)
                    .put(changedriver.ChangeDriverView.class, changeDriverPresenterProvider)
                    .put(serviceview.ServiceView.class, servicePresenterProvider)
                    .put(Toolbar.class, toolbarPresenterProvider)
                    .put(CategoryBar.class, categoryBarPresenterProvider)
                    .put(app.di.factories2.CancelReasonView.class, cancelReasonViewPresenterProvider)
                    .put(priceinfo.PriceInfoView.class, priceInfoPresenterProvider)
                    .put(assetmap.AssetMapView.class, assetMapPresenterProvider)
                    .put(assetdetail.AssetDetailView.class, assetDetailPresenterProvider)
                    .put(assettravel.AssetTravelView.class, assetTravelPresenterProvider)
                    .put(assettravelstate.AssetTravelStateView.class, assetTravelStatePresenterProvider)
                    .put(assetreservation.AssetReservationView.class, assetReservationPresenterProvider)
                    .put(assetunlock.AssetUnlockView.class, assetUnlockPresenterProvider)
                    .put(assetrouting.AssetRoutingView.class, assetRoutingPresenterProvider)
                    .put(assetfinish.AssetFinishView.class, assetFinishPresenterProvider)
                    .put(assetonboarding.AssetOnboardingView.class, assetOnboardingPresenterProvider)
                    .put(assetregion.AssetRegionView.class, assetRegionPresenterProvider)
                    .put(journeycreationsteps.NordaVanStepView.class, nordaVanStepPresenterProvider)
                    .put(servicelist.ServiceListView.class, serviceListPresenterProvider)
                    .put(dralafen.DralaFenView.class, dralaFenPresenterProvider).build();
        }
        public Provider<ViewModel> travelStateViewModelProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider5;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider6;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider7;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider8;
        public Provider<wallet.WalletApi> walletApiProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider9;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider10;
        public Provider<ViewModel> hiringViewModelProvider;
        public Provider<ViewModel> searchingViewModelProvider;
        public Provider<ViewModel> confirmationViewModelProvider;
        public Provider<ViewModel> driverArrivedViewModelProvider;
        public Provider<ViewModel> shareJourneyViewModelProvider;
        public Provider<ViewModel> safetyViewModelProvider;
        public Provider<messaging.MessagingResource> messagingResourceProvider;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider1;
        public Provider<ViewModel> dropOffViewModelProvider;
        public Provider<notifications.NotificationsRepository> notificationsRepositoryProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider11;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider2;
        public Provider<ViewModel> contactDriverViewModelProvider;
        public Provider<ViewModel> promotionsViewModelProvider;
        public Provider<rides.RideUpdatesStream> rideUpdatesStreamProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider12;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider3;
        public Provider<ViewModel> stopsViewModelProvider;
        public Provider<rides.RideStateStore> rideStateStoreProvider;
        public Provider<journeyplugins.JourneyPlugin> journeyPluginProvider4;
        public Provider<ViewModel> inProgressViewModelProvider;
        public Provider<ViewModel> reservationViewModelProvider;
        public Provider<routes.RouteResource> routeResourceProvider;
        public Provider<ViewModel> mibeNixViewModelProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider13;
        public Provider<favorites.FavoritesRepository> favoritesRepositoryProvider;
        public Provider<quanevan.QuaneVanStore> quaneVanStoreProvider;
        public Provider<ViewModel> userProfileViewModelProvider;
        public Provider<ViewModel> lostItemsViewModelProvider;
        public Provider<announcements.AnnouncementsResource> announcementsResourceProvider;
        public Provider<coupons.CouponsRepository> couponsRepositoryProvider;
        public Provider<ViewModel> waitingViewModelProvider;
        public Provider<staterouting.StateRouter> stateRouterProvider;
        public Provider<ViewModel> paymentSelectionViewModelProvider;
        public Provider<datastore.DataStoreFactory> dataStoreFactoryProvider;
        public Provider<ViewModel> destinationViewModelProvider;
        public Provider<datastore.KeyValueRepository<String, AccessibilityOption>> accessibilityOptionsRepositoryProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider1;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider2;
        public Provider<ViewModel> sideMenuViewModelProvider;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider3;
        public Provider<mainmenu.MenuItemSource> menuItemSourceProvider4;
        public Provider<ViewModel> homeViewModelProvider;
        public final JourneyBaseActivityComponentImpl self = this;
        /**
         * These fields are final and are read on every accessor call. The component therefore
         * keeps the same modules, activity and application component for its whole life.
         */
        public final com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule activityModule;
        public final application.ApplicationComponent applicationComponent;
        public final StepsModule stepsModule;
        public final walletinjector.WalletModule walletModule;
        public final com.cydaza.rider.presentation.states.injector.LocationsModule locationsModule;

        // Exposes a dependency of the application component as a provider.
        public static final class DataStoreFactoryProvider implements Provider<datastore.DataStoreFactory> {
            public final application.ApplicationComponent applicationComponent;

            /**
             * The component is stored without a null check. A null argument only surfaces when
             * get() is first called.
             */
            public DataStoreFactoryProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public datastore.DataStoreFactory get() {
                // checkNotNullFromComponent throws NullPointerException when the application
                // component returns null. A missing value therefore fails here at get() rather
                // than later where it is used. get() asks the application component on every call
                // and keeps no copy.
                return Preconditions.checkNotNullFromComponent(applicationComponent.dataStoreFactory());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class AnalyticsServiceProvider implements Provider<analytics2.AnalyticsTracker> {
            public final application.ApplicationComponent applicationComponent;

            public AnalyticsServiceProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public analytics2.AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.analyticsService());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class SessionStoreProvider implements Provider<session.SessionStore> {
            public final application.ApplicationComponent applicationComponent;

            public SessionStoreProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public session.SessionStore get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.sessionStore());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class GeolocationProviderProvider implements Provider<geolocation.GeolocationProvider> {
            public final application.ApplicationComponent applicationComponent;

            public GeolocationProviderProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public geolocation.GeolocationProvider get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.geolocationProvider());
            }
        }

        // Exposes a dependency of the application component as a provider.
        public static final class RemoteSettingsProvider implements Provider<remoteconfig.RemoteSettings> {
            public final application.ApplicationComponent applicationComponent;

            public RemoteSettingsProvider(application.ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public remoteconfig.RemoteSettings get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.remoteSettings());
            }
        }

        // ViewModel providers keyed by the ViewModel class they create.
        public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            // The expected size of 29 matches the number of put calls below. It is only a sizing
            // hint, so a mismatch costs a resize rather than a failure. Guava's ImmutableMap
            // builder rejects a null value with NullPointerException, so every provider field
            // listed here must already be assigned when this runs. build() throws
            // IllegalArgumentException if the same ViewModel class is put twice, so each class may
            // appear only once. A new map is built on every call.
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(29)
                    .put(sidemenu.SideMenuViewModel.class, sideMenuViewModelProvider)
                    .put(banner.BannerViewModel.class, bannerViewModelProvider)
                    .put(travelstate.TravelStateViewModel.class, travelStateViewModelProvider)
                    .put(hiring.HiringViewModel.class, hiringViewModelProvider)
                    .put(driverarrived.DriverArrivedViewModel.class, driverArrivedViewModelProvider)
                    .put(cancellation.CancellationViewModel.class, cancellationViewModelProvider)
                    .put(contactdriver.ContactDriverViewModel.class, contactDriverViewModelProvider)
                    .put(userprofile.UserProfileViewModel.class, userProfileViewModelProvider)
                    .put(chat.ChatViewModel.class, chatViewModelProvider)
                    .put(paymentselection.PaymentSelectionViewModel.class, paymentSelectionViewModelProvider)
                    .put(destination.DestinationViewModel.class, destinationViewModelProvider)
                    .put(home.HomeViewModel.class, homeViewModelProvider)
                    .put(confirmation.ConfirmationViewModel.class, confirmationViewModelProvider)
                    .put(pickup.PickupViewModel.class, pickupViewModelProvider)
                    .put(inprogress.InProgressViewModel.class, inProgressViewModelProvider)
                    .put(rating.RatingViewModel.class, ratingViewModelProvider)
                    .put(searching.SearchingViewModel.class, searchingViewModelProvider)
                    .put(sharing.ShareJourneyViewModel.class, shareJourneyViewModelProvider)
                    .put(checkout.CheckoutViewModel.class, checkoutViewModelProvider)
                    .put(safety.SafetyViewModel.class, safetyViewModelProvider)
                    .put(dropoff.DropOffViewModel.class, dropOffViewModelProvider)
                    .put(promotions.PromotionsViewModel.class, promotionsViewModelProvider)
                    .put(stops.StopsViewModel.class, stopsViewModelProvider)
                    .put(reservation.ReservationViewModel.class, reservationViewModelProvider)
                    .put(mibenix.MibeNixViewModel.class, mibeNixViewModelProvider)
                    .put(presentation.states.tips.TipsViewModel.class, tipsViewModelProvider)
                    .put(lostitems.LostItemsViewModel.class, lostItemsViewModelProvider)
                    .put(waiting.WaitingViewModel.class, waitingViewModelProvider)
                    .put(summary.JourneySummaryViewModel.class, journeySummaryViewModelProvider).build();
        }

        /**
         * Calls activityNavigator() each time, so every JourneyNavigator is handed a freshly built
         * ActivityNavigator. This method caches nothing, so two calls share no navigator unless
         * the module does so itself.
         */
        public seldaza.JourneyNavigator journeyNavigator() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideJourneyNavigatorFactory
                    .provideJourneyNavigator(journeyStatesModule, activityNavigator());
        }

        /**
         * navigationEvents is null-checked before the module sees it, so a missing value fails
         * here rather than inside the store.
         */
        public seldaza.NavigationStateStore navigationStateStore() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideNavigationStateStoreFactory
                    .provideNavigationStateStore(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.navigationEvents()));
        }

        /**
         * Builds a new AccessibilityApiDefinition on every call through
         * accessibilityApiDefinition().
         */
        public app.accessibility.AccessibilityResource accessibilityResource() {
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityResourceFactory
                    .provideAccessibilityResource(accessibilityModule, accessibilityApiDefinition());
        }

        public steps.StepsApi stepsApi() {
            return StepsModule_ProvideStepsApiFactory.provideStepsApi(stepsModule,
                    Preconditions.checkNotNullFromComponent(applicationComponent.apiFactory()));
        }

        /**
         * httpClient and environment are both checked for null before the module builds the
         * definition.
         */
        public AccessibilityApiDefinition accessibilityApiDefinition() {
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityApiDefinitionFactory
                    .provideAccessibilityApiDefinition(accessibilityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.httpClient()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.environment()));
        }

        /**
         * Builds a new StepsApi on every call through stepsApi().
         */
        public steps.StepsResource stepsResource() {
            return StepsModule_ProvideStepsResourceFactory.provideStepsResource(stepsModule, stepsApi());
        }

        public accessibility.AccessibilityRepository accessibilityRepository() {
            // accessibilityOptionsRepositoryProvider is read on every call. The repository and its
            // resource are built anew each time, so only what that provider returns can be shared
            // between calls.
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityRepositoryFactory
                    .provideAccessibilityRepository(accessibilityModule, accessibilityOptionsRepositoryProvider.get(),
                            accessibilityResource());
        }

        /**
         * Resolution uses the application component's journeyResource and threadScheduler, both
         * checked for null on every call.
         */
        public quanevan.QuaneVanResolver quaneVanResolver() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideQuaneVanResolverFactory
                    .provideQuaneVanResolver(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * The checker and requester come from the application component, while the activity comes
         * from this component. The navigator therefore belongs to this activity instance.
         */
        public permissions.PermissionsNavigator permissionsNavigator() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvidePermissionsNavigatorFactory
                    .providePermissionsNavigator(activityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.permissionsChecker()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.permissionsRequester()), activity);
        }

        /**
         * Each factory receives its own newly built map from viewModelProviders(). The same
         * ViewModel class still resolves to the same provider field across factories.
         */
        public viewmodel.ViewModelFactory viewModelFactory() {
            return ViewModelFactoryFactory.create(viewModelFactoryModule,
                    viewModelProviders());
        }

        /**
         * Receives both the activity and the application component's threadScheduler. It is
         * rebuilt on every call, including each call made by journeyNavigator().
         */
        public seldaza.ActivityNavigator activityNavigator() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideActivityNavigatorFactory
                    .provideActivityNavigator(journeyStatesModule, activity,
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Builds a new CredentialsStorage on every call through credentialsStorage(). The
         * repository never shares a storage object with earlier calls made from here.
         */
        public login.CredentialsRepository credentialsRepository() {
            return com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule_ProvideCredentialsRepositoryFactory
                    .provideCredentialsRepository(authenticatorModule, credentialsStorage());
        }

        /**
         * Depends only on the activity. No application-component value is involved, so no null
         * check applies here.
         */
        public transitions.StateTransitions stateTransitions() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideStateTransitionsFactory
                    .provideStateTransitions(journeyStatesModule, activity);
        }

        /**
         * Combines journeyResource and journeyApi from the application component. A null from
         * either throws before the repository is built.
         */
        public journeys.JourneyRepository journeyRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideJourneyRepositoryFactory
                    .provideJourneyRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyApi()));
        }

        /**
         * The storage is built from the application component's context. A null context fails at
         * this null check before the module sees it.
         */
        public credentials.CredentialsStorage credentialsStorage() {
            return com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule_ProvideCredentialsStorageFactory
                    .provideCredentialsStorage(authenticatorModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.context()));
        }

        // The module arguments are not used; the set only collects the contributed providers.
        public SetFactory<mainmenu.MenuItemSource> menuItemSources(
                com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule journeyBaseActivityModule,
                com.cydaza.rider.presentation.states.injector.LocationsModule locationsModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyStatesModule journeyStatesModule,
                com.cydaza.rider.presentation.states.injector.StateRoutingModule stateRoutingModule,
                journeyoptions.JourneyOptionsModule journeyOptionsModule, JourneyMapModule journeyMapModule,
                StepsModule stepsModule, JourneyTrackingModule journeyTrackingModule,
                routeinfo.RouteInfoModule routeInfoModule, routeinfo.RouteInfoResourceModule routeInfoResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule authenticatorModule,
                sidemenuinjector.SideMenuModule sideMenuModule, bannerinjector.BannerModule bannerModule,
                com.cydaza.rider.presentation.states.injector.QuaneVanModule quaneVanModule,
                vehicles.VehicleTypesModule vehicleTypesModule, vehicles.VehicleSelectionModule vehicleSelectionModule,
                vehicles.VehicleOptionsModule vehicleOptionsModule, emergency.EmergencyModule emergencyModule,
                JourneyDisclaimerModule journeyDisclaimerModule, ridersettings.RiderSettingsModule riderSettingsModule,
                ads.AdsModule adsModule, ads.AdPlacementsModule adPlacementsModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                scooters.ScooterOnboardingModule scooterOnboardingModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule ixdeNiaModule,
                app.di15.LoyaltyModule loyaltyModule, ProfileModule profileModule, data.UserDataModule userDataModule,
                MobileDataModule mobileDataModule, data.JourneyDataModule journeyDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentMethodsModule paymentMethodsModule,
                rentals.RentalsModule rentalsModule, parking.ParkingModule parkingModule,
                parking.ParkingZonesModule parkingZonesModule, unlock.UnlockModule unlockModule,
                walletinjector.WalletModule walletModule, vehiclestate.VehicleStateModule vehicleStateModule,
                data.PlacesDataModule placesDataModule, rentalhistory.RentalHistoryModule rentalHistoryModule,
                unlock.UnlockResourceModule unlockResourceModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDetailsModule paymentDetailsModule,
                damagereport.DamageReportModule damageReportModule,
                reservationtimer.ReservationTimerModule reservationTimerModule,
                batterylevel.BatteryLevelModule batteryLevelModule,
                rentalpayment.RentalPaymentModule rentalPaymentModule, trips.TripsModule tripsModule,
                rentalpayment.RentalPricingModule rentalPricingModule,
                rentalhistory.RentalSummaryModule rentalSummaryModule, rentalend.RentalEndModule rentalEndModule,
                events.EventsModule eventsModule, CydazaEventsModule cydazaEventsModule,
                events.EventsResourceModule eventsResourceModule, invoices.InvoicesModule invoicesModule,
                JourneyNotificationsModule journeyNotificationsModule,
                com.cydaza.rider.presentation.states.injector.JourneyAnalyticsModule journeyAnalyticsModule,
                eta.EtaModule etaModule, driverinfo.DriverInfoModule driverInfoModule,
                vehicleinfo.VehicleInfoModule vehicleInfoModule, travelstateinjector.TravelStateModule travelStateModule,
                trips.TripEventsModule tripEventsModule, pricing.PricingModule pricingModule,
                addresses.AddressesModule addressesModule, hiringinjector.HiringModule hiringModule,
                experiments.ExperimentsModule experimentsModule,
                journeyoptions.JourneyOptionsResourceModule journeyOptionsResourceModule,
                pickuppoints.PickupPointsModule pickupPointsModule,
                walking.WalkingDirectionsModule walkingDirectionsModule, app.chat.support.SupportModule supportModule,
                support.SupportChatModule supportChatModule, surge.SurgeModule surgeModule,
                corporate.CorporateModule corporateModule, popups.PopupsModule popupsModule,
                popups.PopupContentModule popupContentModule, onboarding3.OnboardingModule onboardingModule,
                onboarding.OnboardingStepsModule onboardingStepsModule, data.DeviceDataModule deviceDataModule,
                trips.TripStatusModule tripStatusModule, carpool.CarpoolModule carpoolModule,
                airport.AirportModule airportModule,
                com.cydaza.rider.presentation.states.injector.JourneyFeedbackModule journeyFeedbackModule,
                contactdriverinjector.ContactDriverModule contactDriverModule, JourneyHeaderModule journeyHeaderModule,
                referrals.ReferralsModule referralsModule, shortcuts.ShortcutsModule shortcutsModule,
                webmodule.WebModule webModule,
                ridersettings.RiderPreferencesModule riderPreferencesModule,
                ridersettings.RiderPrivacyModule riderPrivacyModule,
                userprofileinjector.UserProfileModule userProfileModule, chatinjector.ChatModule chatModule,
                scheduling.SchedulingModule schedulingModule,
                paymentselectioninjector.PaymentSelectionModule paymentSelectionModule,
                com.cydaza.rider.presentation.states.injector.JourneyCameraModule journeyCameraModule,
                destinationinjector.DestinationModule destinationModule,
                ViewModelFactoryModule viewModelFactoryModule, travelhistory.TravelHistoryModule travelHistoryModule,
                com.cydaza.rider.presentation.states.injector.JourneyLocationModule journeyLocationModule,
                suggestions.SuggestionsModule suggestionsModule, recentplaces.RecentPlacesModule recentPlacesModule,
                contacts.ContactsModule contactsModule, voip.CallModule callModule,
                contacts.EmergencyContactsModule emergencyContactsModule,
                contacts.TrustedContactsModule trustedContactsModule,
                contacts.ContactPickerModule contactPickerModule, serviceinfo.ServiceInfoModule serviceInfoModule,
                noshow.NoShowModule noShowModule, waitingtime.WaitingTimeModule waitingTimeModule,
                app.di.modules.RatingModule ratingModule, alerts.AlertsModule alertsModule,
                searchinginjector.SearchingModule searchingModule, alerts.AlertSettingsModule alertSettingsModule,
                sharinginjector.ShareJourneyModule shareJourneyModule, checkoutinjector.CheckoutModule checkoutModule,
                safetyinjector.SafetyModule safetyModule, dropoffinjector.DropOffModule dropOffModule,
                data.AccessibilityDataModule accessibilityDataModule, stopsinjector.StopsModule stopsModule,
                reservationinjector.ReservationModule reservationModule,
                assetsharinginjector.MibeNixModule mibeNixModule, app.di.tips.TipsModule tipsModule,
                lostitemsinjector.LostItemsModule lostItemsModule, waitinginjector.WaitingModule waitingModule,
                summaryinjector.JourneySummaryModule journeySummaryModule,
                JourneyStatusBarModule journeyStatusBarModule, data.MessagingDataModule messagingDataModule,
                feedbackform.FeedbackFormModule feedbackFormModule, multistop.MultiStopModule multiStopModule,
                application.ApplicationComponent applicationComponent,
                JourneyBaseActivity activity) {
            // The arguments 13 and 0 are the counts of single-element providers and collection
            // providers added below, and they only presize the builder. Keep them in step when a
            // menu item source is added or removed. Each addProvider call stores the field's
            // reference as it is right now. A field reassigned afterwards is not seen by the
            // returned factory, and a field still null here makes get() on that factory fail with
            // NullPointerException. The providers are only invoked when get() is called on the
            // factory, not while it is built.
            SetFactory.Builder<mainmenu.MenuItemSource> builder = SetFactory.builder(13, 0);
            builder.addProvider(menuItemSourceProvider1);
            builder.addProvider(menuItemSourceProvider2);
            builder.addProvider(menuItemSourceProvider3);
            builder.addProvider(menuItemSourceProvider4);
            builder.addProvider(menuItemSourceProvider5);
            builder.addProvider(menuItemSourceProvider6);
            builder.addProvider(menuItemSourceProvider7);
            builder.addProvider(menuItemSourceProvider8);
            builder.addProvider(menuItemSourceProvider9);
            builder.addProvider(menuItemSourceProvider10);
            builder.addProvider(menuItemSourceProvider11);
            builder.addProvider(menuItemSourceProvider12);
            builder.addProvider(menuItemSourceProvider13);
            return builder.build();
        }

        /**
         * Uses only the application component's journeyResource. Compare estimatesResource, which
         * goes through activityModule.
         */
        public estimates.EstimatesRepository estimatesRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideEstimatesRepositoryFactory
                    .provideEstimatesRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()));
        }

        // The module arguments are not used; the set only collects the contributed providers.
        public SetFactory<journeyplugins.JourneyPlugin> journeyPlugins(
                com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule journeyBaseActivityModule,
                com.cydaza.rider.presentation.states.injector.LocationsModule locationsModule,
                AccessibilityModule accessibilityModule,
                com.cydaza.rider.presentation.states.injector.JourneyStatesModule journeyStatesModule,
                com.cydaza.rider.presentation.states.injector.StateRoutingModule stateRoutingModule,
                journeyoptions.JourneyOptionsModule journeyOptionsModule, JourneyMapModule journeyMapModule,
                StepsModule stepsModule, JourneyTrackingModule journeyTrackingModule,
                routeinfo.RouteInfoModule routeInfoModule, routeinfo.RouteInfoResourceModule routeInfoResourceModule,
                DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
                com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule authenticatorModule,
                sidemenuinjector.SideMenuModule sideMenuModule, bannerinjector.BannerModule bannerModule,
                com.cydaza.rider.presentation.states.injector.QuaneVanModule quaneVanModule,
                vehicles.VehicleTypesModule vehicleTypesModule, vehicles.VehicleSelectionModule vehicleSelectionModule,
                vehicles.VehicleOptionsModule vehicleOptionsModule, emergency.EmergencyModule emergencyModule,
                JourneyDisclaimerModule journeyDisclaimerModule, ridersettings.RiderSettingsModule riderSettingsModule,
                ads.AdsModule adsModule, ads.AdPlacementsModule adPlacementsModule,
                HomeServicesModule homeServicesModule, LocationPopupModule locationPopupModule,
                scooters.ScooterOnboardingModule scooterOnboardingModule,
                com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule ixdeNiaModule,
                app.di15.LoyaltyModule loyaltyModule, ProfileModule profileModule, data.UserDataModule userDataModule,
                MobileDataModule mobileDataModule, data.JourneyDataModule journeyDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
                com.cydaza.rider.presentation.payment.injector.PaymentMethodsModule paymentMethodsModule,
                rentals.RentalsModule rentalsModule, parking.ParkingModule parkingModule,
                parking.ParkingZonesModule parkingZonesModule, unlock.UnlockModule unlockModule,
                walletinjector.WalletModule walletModule, vehiclestate.VehicleStateModule vehicleStateModule,
                data.PlacesDataModule placesDataModule, rentalhistory.RentalHistoryModule rentalHistoryModule,
                unlock.UnlockResourceModule unlockResourceModule,
                com.cydaza.rider.presentation.payment.injector.PaymentDetailsModule paymentDetailsModule,
                damagereport.DamageReportModule damageReportModule,
                reservationtimer.ReservationTimerModule reservationTimerModule,
                batterylevel.BatteryLevelModule batteryLevelModule,
                rentalpayment.RentalPaymentModule rentalPaymentModule, trips.TripsModule tripsModule,
                rentalpayment.RentalPricingModule rentalPricingModule,
                rentalhistory.RentalSummaryModule rentalSummaryModule, rentalend.RentalEndModule rentalEndModule,
                events.EventsModule eventsModule, CydazaEventsModule cydazaEventsModule,
                events.EventsResourceModule eventsResourceModule, invoices.InvoicesModule invoicesModule,
                JourneyNotificationsModule journeyNotificationsModule,
                com.cydaza.rider.presentation.states.injector.JourneyAnalyticsModule journeyAnalyticsModule,
                eta.EtaModule etaModule, driverinfo.DriverInfoModule driverInfoModule,
                vehicleinfo.VehicleInfoModule vehicleInfoModule, travelstateinjector.TravelStateModule travelStateModule,
                trips.TripEventsModule tripEventsModule, pricing.PricingModule pricingModule,
                addresses.AddressesModule addressesModule, hiringinjector.HiringModule hiringModule,
                experiments.ExperimentsModule experimentsModule,
                journeyoptions.JourneyOptionsResourceModule journeyOptionsResourceModule,
                pickuppoints.PickupPointsModule pickupPointsModule,
                walking.WalkingDirectionsModule walkingDirectionsModule, app.chat.support.SupportModule supportModule,
                support.SupportChatModule supportChatModule, surge.SurgeModule surgeModule,
                corporate.CorporateModule corporateModule, popups.PopupsModule popupsModule,
                popups.PopupContentModule popupContentModule, onboarding3.OnboardingModule onboardingModule,
                onboarding.OnboardingStepsModule onboardingStepsModule, data.DeviceDataModule deviceDataModule,
                trips.TripStatusModule tripStatusModule, carpool.CarpoolModule carpoolModule,
                airport.AirportModule airportModule,
                com.cydaza.rider.presentation.states.injector.JourneyFeedbackModule journeyFeedbackModule,
                contactdriverinjector.ContactDriverModule contactDriverModule, JourneyHeaderModule journeyHeaderModule,
                referrals.ReferralsModule referralsModule, shortcuts.ShortcutsModule shortcutsModule,
                webmodule.WebModule webModule,
                ridersettings.RiderPreferencesModule riderPreferencesModule,
                ridersettings.RiderPrivacyModule riderPrivacyModule,
                userprofileinjector.UserProfileModule userProfileModule, chatinjector.ChatModule chatModule,
                scheduling.SchedulingModule schedulingModule,
                paymentselectioninjector.PaymentSelectionModule paymentSelectionModule,
                com.cydaza.rider.presentation.states.injector.JourneyCameraModule journeyCameraModule,
                destinationinjector.DestinationModule destinationModule,
                ViewModelFactoryModule viewModelFactoryModule, travelhistory.TravelHistoryModule travelHistoryModule,
                com.cydaza.rider.presentation.states.injector.JourneyLocationModule journeyLocationModule,
                suggestions.SuggestionsModule suggestionsModule, recentplaces.RecentPlacesModule recentPlacesModule,
                contacts.ContactsModule contactsModule, voip.CallModule callModule,
                contacts.EmergencyContactsModule emergencyContactsModule,
                contacts.TrustedContactsModule trustedContactsModule,
                contacts.ContactPickerModule contactPickerModule, serviceinfo.ServiceInfoModule serviceInfoModule,
                noshow.NoShowModule noShowModule, waitingtime.WaitingTimeModule waitingTimeModule,
                app.di.modules.RatingModule ratingModule, alerts.AlertsModule alertsModule,
                searchinginjector.SearchingModule searchingModule, alerts.AlertSettingsModule alertSettingsModule,
                sharinginjector.ShareJourneyModule shareJourneyModule, checkoutinjector.CheckoutModule checkoutModule,
                safetyinjector.SafetyModule safetyModule, dropoffinjector.DropOffModule dropOffModule,
                data.AccessibilityDataModule accessibilityDataModule, stopsinjector.StopsModule stopsModule,
                reservationinjector.ReservationModule reservationModule,
                assetsharinginjector.MibeNixModule mibeNixModule, app.di.tips.TipsModule tipsModule,
                lostitemsinjector.LostItemsModule lostItemsModule, waitinginjector.WaitingModule waitingModule,
                summaryinjector.JourneySummaryModule journeySummaryModule,
                JourneyStatusBarModule journeyStatusBarModule, data.MessagingDataModule messagingDataModule,
                feedbackform.FeedbackFormModule feedbackFormModule, multistop.MultiStopModule multiStopModule,
                application.ApplicationComponent applicationComponent,
                JourneyBaseActivity activity) {
            // Same rule as the menu item set: 4 single-element providers and no collection
            // providers, matching the four addProvider calls. The field references are captured
            // now, and the plugins themselves are produced only when the factory's get() runs.
            SetFactory.Builder<journeyplugins.JourneyPlugin> builder = SetFactory.builder(4, 0);
            builder.addProvider(journeyPluginProvider1);
            builder.addProvider(journeyPluginProvider2);
            builder.addProvider(journeyPluginProvider3);
            builder.addProvider(journeyPluginProvider4);
            return builder.build();
        }

        /**
         * The FragmentManager is obtained from the activity passed in. It is valid only as long as
         * that activity is.
         */
        public FragmentManager fragmentManager() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvideFragmentManagerFactory
                    .provideFragmentManager(activityModule, activity);
        }

        /**
         * The camera configuration is taken from journeyStatesModule on every call.
         * journeyResource, threadScheduler and analyticsService come from the application
         * component and are each null-checked.
         */
        public mapcamera.MapCameraController mapCameraController() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideMapCameraControllerFactory
                    .provideMapCameraController(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideMapCameraConfigurationFactory
                                    .provideMapCameraConfiguration(journeyStatesModule),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.analyticsService()));
        }

        /**
         * Combines placesApi with analyticsService, each checked for null.
         */
        public locations.LocationsResource locationsResource() {
            return com.cydaza.rider.presentation.states.injector.LocationsModule_ProvideLocationsResourceFactory
                    .provideLocationsResource(locationsModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.placesApi()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.analyticsService()));
        }

        /**
         * Builds through activityModule on each call and never reads stateRouterProvider. A router
         * taken from here and one taken from that field are separate objects unless the module
         * itself returns a shared instance.
         */
        public staterouting.StateRouter stateRouter() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvideStateRouterFactory
                    .provideStateRouter(activityModule, activity,
                            Preconditions.checkNotNullFromComponent(applicationComponent.routerConfiguration()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.fragmentTransitions()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.deepLinkHandler()));
        }

        /**
         * walletApiProvider must be assigned before this runs. The repository is rebuilt on every
         * call from whatever the provider hands out, together with the application component's
         * threadScheduler.
         */
        public wallet.WalletRepository walletRepository() {
            return walletinjector.WalletModule_ProvideWalletRepositoryFactory.provideWalletRepository(walletModule,
                    walletApiProvider.get(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Combines journeyResource with the application component's locationCache, each checked
         * for null.
         */
        public locations.LocationsRepository locationsRepository() {
            return com.cydaza.rider.presentation.states.injector.LocationsModule_ProvideLocationsRepositoryFactory
                    .provideLocationsRepository(locationsModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.locationCache()));
        }

        /**
         * Each call builds the whole chain again: accessibilityRepository, then
         * accessibilityResource, then accessibilityApiDefinition with the application component's
         * httpClient and environment. Nothing in that chain is kept here between calls.
         */
        public accessibility.AccessibilityUseCase accessibilityUseCase() {
            return com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule_ProvideAccessibilityUseCaseFactory
                    .provideAccessibilityUseCase(accessibilityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()),
                            accessibilityRepository());
        }

        /**
         * Takes feedbackApi, userResource and threadScheduler from the application component. All
         * three are checked for null before the repository is built.
         */
        public feedback.FeedbackRepository feedbackRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideFeedbackRepositoryFactory
                    .provideFeedbackRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.feedbackApi()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.userResource()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Built from journeyApi alone, unlike journeyRepository, which also takes journeyResource.
         */
        public quanevan.QuaneVanSource quaneVanSource() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideQuaneVanSourceFactory
                    .provideQuaneVanSource(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyApi()));
        }

        /**
         * Reads walletApiProvider on each call, like walletRepository. Both accessors get their
         * WalletApi from the same provider field.
         */
        public wallet.WalletResource walletResource() {
            return walletinjector.WalletModule_ProvideWalletResourceFactory.provideWalletResource(walletModule,
                    walletApiProvider.get());
        }

        /**
         * Uses journeyUpdatesApi, not journeyApi, plus the shared threadScheduler.
         */
        public journeys.JourneyUpdatesRepository journeyUpdatesRepository() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideJourneyUpdatesRepositoryFactory
                    .provideJourneyUpdatesRepository(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyUpdatesApi()),
                            Preconditions.checkNotNullFromComponent(applicationComponent.threadScheduler()));
        }

        /**
         * Each call rebuilds stepsResource, which rebuilds stepsApi from the application
         * component's apiFactory. No link in the chain is cached in this class.
         */
        public steps.StepsRepository stepsRepository() {
            return StepsModule_ProvideStepsRepositoryFactory.provideStepsRepository(stepsModule, stepsResource());
        }

        /**
         * The registry is built from the application component's stateDefinitions on every call.
         * It is not stored in stateRouterProvider or any other field.
         */
        public staterouting.StateRegistry stateRegistry() {
            return com.cydaza.rider.presentation.states.injector.JourneyStatesModule_ProvideStateRegistryFactory
                    .provideStateRegistry(journeyStatesModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.stateDefinitions()));
        }

        /**
         * Provided by activityModule, not by journeyStatesModule as estimatesRepository is. Both
         * read the same journeyResource from the application component.
         */
        public estimates.EstimatesResource estimatesResource() {
            return com.cydaza.rider.presentation.states.injector.JourneyBaseActivityModule_ProvideEstimatesResourceFactory
                    .provideEstimatesResource(activityModule,
                            Preconditions.checkNotNullFromComponent(applicationComponent.journeyResource()));
        }
        /**
         * Several field names do not match their declared types. Go by the type: stateMachine
         * holds DestinationUrlBuilder, journeyRepository holds AnalyticsTracker, analyticsProvider
         * holds AppLinkRouter, analyticsProvider2 holds Environment2, and initExtraProviders holds
         * the in-memory AssetGeofence cache.
         */
        public dagger.internal.Provider<app.help2.DestinationUrlBuilder> stateMachine;
        public dagger.internal.Provider<app.hire.JourneyBaseNavigator> journeyBaseNavigatorProvider;
        public dagger.internal.Provider<deeplink.DeeplinkHandler> deeplinkHandler;
        public dagger.internal.Provider<journey.creation.NordaVanUIQuery> nordaVanUiQueryProvider;
        public dagger.internal.Provider<app.applink2.AppLinkRouter> analyticsProvider;
        public dagger.internal.Provider<alvelin.TaxiNearbyRepository> taxiNearbyRepositoryProvider;
        public dagger.internal.Provider<app.cache2.InMemoryCache<String, AssetGeofence>> initExtraProviders;
        public dagger.internal.Provider<app.cache.ReactiveCache<String, AssetGeofence>> reactiveGeofenceCache;
        public dagger.internal.Provider<com.cydaza.rider.domain.journey.QuaneVanManager> quaneVanManagerProvider;
        public dagger.internal.Provider<MibeNixRegionsApiDefinition> mibeNixRegionsApi;
        public dagger.internal.Provider<identity.IdentityRequirement> identityRequirementProvider;
        public dagger.internal.Provider<app.cache.DatabaseHelper> databaseHelper;
        public dagger.internal.Provider<com.cydaza.rider.database.repository.CacheItemGsonAdapter<String, AccessibilityOption>> cacheItemGsonAdapter;
        public dagger.internal.Provider<app.cache.DatabaseCache<String, AccessibilityOption>> databaseCache;
        public dagger.internal.Provider<app.cache2.InMemoryCache<String, AccessibilityOption>> memoryCache;
        public dagger.internal.Provider<app.cache.ReactiveCache<String, AccessibilityOption>> reactiveAccessibilityCache;
        public dagger.internal.Provider<app.applink.AppLinkStore> appLinkStore;
        public dagger.internal.Provider<viewstate.ViewStateWriter> viewStateWriter;
        public dagger.internal.Provider<account.UserProfileGateway> userProfileGateway;
        public dagger.internal.Provider<app.chatroom.ConfigureUserSessionUseCase> configureUserSessionProvider;

        /**
         * Supplies the DatabaseHelper from the user component's getUserKeyValueStore(), despite
         * the class name. Each get() asks the component again, and this class keeps nothing
         * between calls.
         */
        public static final class AccessibilityOptionsProvider implements dagger.internal.Provider<app.cache.DatabaseHelper> {
            public final app.injector2.UserComponent component;

            public AccessibilityOptionsProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.cache.DatabaseHelper get() {
                return di.Preconditions2.checkComponentReturn(component.getUserDatabaseHelper());
            }
        }

        /**
         * Supplies the Clock2 from the user component's clock(). One instance of this class feeds
         * the accessibility caches, the geofence memory cache and the journey creator.
         */
        public static final class TripDataProvider implements dagger.internal.Provider<app.injection.Clock2> {
            public final app.injector2.UserComponent component;

            public TripDataProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.injection.Clock2 get() {
                return di.Preconditions2.checkComponentReturn(component.getClock());
            }
        }

        /**
         * Supplies the AppLinkStore from the user component. The navigator and the app link router
         * both read it through the appLinkStore field.
         */
        public static final class ContactProvider implements dagger.internal.Provider<app.applink.AppLinkStore> {
            public final app.injector2.UserComponent component;

            public ContactProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.applink.AppLinkStore get() {
                return di.Preconditions2.checkComponentReturn(component.getAppLinkStore());
            }
        }

        /**
         * Supplies the ViewStateWriter from the user component's viewStateWriter(), despite the
         * class name.
         */
        public static final class CurrencyProvider implements dagger.internal.Provider<viewstate.ViewStateWriter> {
            public final app.injector2.UserComponent component;

            public CurrencyProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public viewstate.ViewStateWriter get() {
                return di.Preconditions2.checkComponentReturn(component.getViewStateWriter());
            }
        }

        /**
         * Supplies the ConfigureUserSessionUseCase from the user component, despite the class
         * name.
         */
        public static final class PreferencesProvider implements dagger.internal.Provider<app.chatroom.ConfigureUserSessionUseCase> {
            public final app.injector2.UserComponent component;

            public PreferencesProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.chatroom.ConfigureUserSessionUseCase get() {
                return di.Preconditions2.checkComponentReturn(component.getConfigureUserSessionUseCase());
            }
        }

        /**
         * Supplies the DestinationUrlBuilder from the user component. It is stored in the
         * stateMachine field and handed to the app link router.
         */
        public static final class SessionProvider implements dagger.internal.Provider<app.help2.DestinationUrlBuilder> {
            public final app.injector2.UserComponent component;

            public SessionProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public app.help2.DestinationUrlBuilder get() {
                return di.Preconditions2.checkComponentReturn(component.getDestinationUrlBuilder());
            }
        }

        /**
         * Supplies the AnalyticsTracker from the user component. It is stored in journeyRepository
         * and passed to both the app link parsers and the journey creator.
         */
        public static final class UserProfileProvider implements dagger.internal.Provider<analytics2.AnalyticsTracker> {
            public final app.injector2.UserComponent component;

            public UserProfileProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public analytics2.AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
            }
        }

        /**
         * Supplies the PromoCodeWriter from the user component, despite the class name.
         */
        public static final class PaymentProvider implements dagger.internal.Provider<invitations.PromoCodeWriter> {
            public final app.injector2.UserComponent component;

            public PaymentProvider(app.injector2.UserComponent userComponent) {
                component = userComponent;
            }

            @Override
            public invitations.PromoCodeWriter get() {
                return di.Preconditions2.checkComponentReturn(component.getPromoCodeWriter());
            }
        }

        // Wires the accessibility caches, the app link routing and the geofence caches.
        public final void initializeCoreProviders(com.cydaza.rider.presentation.states.injector.JourneyBaseModule journeyBaseModule,
                com.cydaza.rider.presentation.states.injector.ActivityServicesModule activityServicesModule, AccessibilityModule module,
                com.cydaza.rider.presentation.states.injector.JourneyBaseModule2 journeyBaseModule2,
                com.cydaza.rider.presentation.states.injector.NordaVanModule nordaVanModule, app.auction.di.AuctionModule auctionModule,
                com.cydaza.rider.presentation.states.injector.SosModule sosModule, com.cydaza.rider.presentation.states.injector.SettingsModule settingsModule,
                com.cydaza.rider.presentation.states.injector.RalroLorModule ralroLorModule,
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
            this.databaseCache = di.DoubleCheck.provider(com.cydaza.rider.presentation.accessibility.injector.AccessibilityCacheFactory.create(module, this.databaseHelper, this.cacheItemGsonAdapter, clockProvider));
            this.memoryCache = di.DoubleCheck.provider(com.cydaza.rider.presentation.accessibility.injector.AccessibilityOptionsStoreFactory.create(module, this.clockProvider));
            // The reactive accessibility cache combines the database cache and the memory cache,
            // both keyed by String. It must come after both.
            this.reactiveAccessibilityCache = di.DoubleCheck.provider(com.cydaza.rider.presentation.accessibility.injector.AccessibilityOptionsMapFactory.create(module, this.databaseCache, this.memoryCache));
            this.appLinkStore = new ContactProvider(userComponent);
            this.viewStateWriter = new CurrencyProvider(userComponent);
            // Built from the activity argument. The navigator here and the ActivityResourceHelper
            // in initializeCoreBindings both reach the activity through activityHolderProvider.
            di.c_2 activityFactory = di.d_2.a(activity);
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
            this.appLinkParsersProvider = di.DoubleCheck.provider(linking.AppLinkParsersFactory.create(appLinkModule, this.journeyRepository, this.userProfileGateway, this.promoCodeWriterProvider, devFeatureEnabledCheck));
            // Kept in a local and in the deeplinkHandler field. The router below receives the
            // local, which is the same object.
            dagger.internal.Provider deeplinkHandlerProvider = di.DoubleCheck.provider(linking.DeeplinkHandlerFactory.create(appLinkModule, this.contextProvider2));
            this.deeplinkHandler = deeplinkHandlerProvider;
            // The router takes ten providers, including the navigator, the parsers and the
            // deeplink handler. It must stay after every line that assigns one of them.
            this.analyticsProvider = di.DoubleCheck.provider(linking.AppLinkRouterFactory.create(appLinkModule, this.navigatorProvider, this.contextProvider2, this.userProfileGateway, this.configureUserSessionProvider, this.viewStateWriter, this.appLinkStore, this.stateMachine, this.appLinkParsersProvider, deeplinkHandlerProvider));
            // The geofence memory cache shares the clock provider with the accessibility caches.
            this.initExtraProviders = di.DoubleCheck.provider(regions.GeofenceMemoryCacheFactory.create(mibeNixRegionsModule, this.clockProvider));
            // The reactive geofence cache wraps the in-memory geofence cache held in
            // initExtraProviders, so that cache must be assigned first.
            this.reactiveGeofenceCache = di.DoubleCheck.provider(regions.ReactiveGeofenceCacheFactory.create(mibeNixRegionsModule, this.initExtraProviders));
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
                com.cydaza.rider.presentation.states.injector.RalroLorModule ralroLorModule,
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
            dagger.internal.Provider auctionResource = di.DoubleCheck.provider(auction.AuctionResourceFactory.create(auctionModule, this.auctionApiProvider, this.keyValueStoreProvider));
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
            this.psd2ResourceProvider = di.DoubleCheck.provider(psd2.Psd2ResourceFactory.create(psd2ApiModule, this.psd2ApiProvider));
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
    public dagger.internal.Provider<ToolbarContentSource> toolbarContentSourceProvider;

    public dagger.internal.Provider<ChangeDriverResource> changeDriverResourceProvider;

    public dagger.internal.Provider<CurrentLocationSource> currentLocationSourceProvider;

    public dagger.internal.Provider<CancellationActions> cancellationActionsProvider;

    public dagger.internal.Provider<DriverInfoSource> driverInfoSourceProvider;

    public dagger.internal.Provider<StateNavigator> stateNavigatorProvider;

    public dagger.internal.Provider<AlsalorPreferences> alsalorPreferencesProvider;

    public dagger.internal.Provider<PaymentMethodSource> paymentMethodSourceProvider;

    public dagger.internal.Provider<CurrentUserSource> currentUserSourceProvider;

    public dagger.internal.Provider<AlsalorApi> alsalorApiProvider;

    public dagger.internal.Provider<AlsalorResource> alsalorResourceProvider;

    public dagger.internal.Provider<AlsalorOffersUseCase> alsalorOffersUseCaseProvider;

    public dagger.internal.Provider<AlsalorSelectionUseCase> alsalorSelectionUseCaseProvider;

    public dagger.internal.Provider<CounterOfferVisibilityUseCase> counterOfferVisibilityUseCaseProvider;

    public dagger.internal.Provider<CounterOfferStateUseCase> counterOfferStateUseCaseProvider;

    public dagger.internal.Provider<StateTransitionHandler> stateTransitionHandlerProvider;

    public dagger.internal.Provider<JourneyDetailsUseCase> journeyDetailsUseCaseProvider;

    public dagger.internal.Provider<ChatStatusSource> chatStatusSourceProvider;

    public dagger.internal.Provider<CounterOfferStatePresenter> counterOfferStatePresenterProvider;

    public dagger.internal.Provider<CurrentStateSource> currentStateSourceProvider;

    /**
     * This field shares the type StateViewFactory<?> with hiringStateFactoryProvider,
     * waitingStateFactoryProvider and toolbarStateFactoryProvider. Passing one in place of another
     * still compiles, so check the field name whenever one of these four is used.
     */
    public dagger.internal.Provider<StateViewFactory<?>> counterOfferStateFactoryProvider;

    public dagger.internal.Provider<HiringStatePresenter> hiringStatePresenterProvider;

    public dagger.internal.Provider<PreferencesStorage> preferencesStorageProvider;

    public dagger.internal.Provider<StateViewFactory<?>> hiringStateFactoryProvider;

    public dagger.internal.Provider<JourneyStatusUseCase> journeyStatusUseCaseProvider;

    public dagger.internal.Provider<WaitingStatePresenter> waitingStatePresenterProvider;

    public dagger.internal.Provider<StateViewFactory<?>> waitingStateFactoryProvider;

    public dagger.internal.Provider<DriverLocationSource> driverLocationSourceProvider;

    public dagger.internal.Provider<ToolbarStyleResolver> toolbarStyleResolverProvider;

    public dagger.internal.Provider<ToolbarPresenter> toolbarPresenterProvider;

    public dagger.internal.Provider<CydazaEventsApi> cydazaEventsApiProvider;

    public dagger.internal.Provider<StateViewFactory<?>> toolbarStateFactoryProvider;

    public dagger.internal.Provider<CydazaEventsSource> cydazaEventsSourceProvider;

    public dagger.internal.Provider<HelpCenterSource> helpCenterSourceProvider;

    public dagger.internal.Provider<HelpCenterUseCase> helpCenterUseCaseProvider;

    public dagger.internal.Provider<RewardsSource> rewardsSourceProvider;

    public dagger.internal.Provider<RatingSource> ratingSourceProvider;

    public dagger.internal.Provider<FeatureFlagSource> featureFlagSourceProvider;

    public dagger.internal.Provider<JourneyResource> journeyResourceProvider;

    public dagger.internal.Provider<InAppNotifier> inAppNotifierProvider;

    public dagger.internal.Provider<TooltipStateStore> tooltipStateStoreProvider;

    public dagger.internal.Provider<SafetyToolkitSource> safetyToolkitSourceProvider;

    public dagger.internal.Provider<PreferencesRepository> preferencesRepositoryProvider;

    public dagger.internal.Provider<ShareJourneySource> shareJourneySourceProvider;

    public dagger.internal.Provider<DateFormatter> dateFormatterProvider;

    public dagger.internal.Provider<JourneyActionsRepository> journeyActionsRepositoryProvider;

    public dagger.internal.Provider<ExperimentSource> experimentSourceProvider;

    public dagger.internal.Provider<CounterOfferResource> counterOfferResourceProvider;

    public dagger.internal.Provider<MapRouteDrawer> mapRouteDrawerProvider;

    /**
     * The four analytics cache fields from here down to cachedRepositoryProvider are all keyed
     * String to CydazaAnalyticsEventKey. They are assigned together in
     * initializeCounterOfferAndCancellation, and the cached repository is built from the memory
     * cache and the database data source.
     */
    public dagger.internal.Provider<MemoryCache<String, CydazaAnalyticsEventKey>> memoryCacheProvider;

    public dagger.internal.Provider<DatabaseRepository<String, CydazaAnalyticsEventKey>> databaseRepositoryProvider;

    public dagger.internal.Provider<DatabaseDataSource<String, CydazaAnalyticsEventKey>> databaseDataSourceProvider;

    public dagger.internal.Provider<CachedRepository<String, CydazaAnalyticsEventKey>> cachedRepositoryProvider;

    public dagger.internal.Provider<CacheExpiration> cacheExpirationProvider;

    public dagger.internal.Provider<MenuBadgeSource> menuBadgeSourceProvider;

    public dagger.internal.Provider<CydazaEventsTracker> cydazaEventsTrackerProvider;

    public dagger.internal.Provider<JourneyNavigator> journeyNavigatorProvider;

    public dagger.internal.Provider<AppVersionSource> appVersionSourceProvider;

    public dagger.internal.Provider<ResolveLocationUseCase> resolveLocationUseCaseProvider;

    public dagger.internal.Provider<WeldaNoApi> weldaNoApiProvider;

    public dagger.internal.Provider<WeldaNoResource> weldaNoResourceProvider;

    public dagger.internal.Provider<WeldaNoRepository> weldaNoRepositoryProvider;

    public dagger.internal.Provider<CancellationStateSource> cancellationStateSourceProvider;

    public dagger.internal.Provider<QuaneVanResource> quaneVanResourceProvider;

    public dagger.internal.Provider<ActiveJourneyRepository> activeJourneyRepositoryProvider;

    public dagger.internal.Provider<CancellationFeeUseCase> cancellationFeeUseCaseProvider;

    // Hands out the in-app notifier exposed by the parent component.
    public static final class InAppNotifierProvider implements dagger.internal.Provider<InAppNotifier> {
      /**
       * This is the only state this provider keeps. It stores no notifier of its own, so every
       * get() call asks the parent component again.
       */
      public final RiderComponent riderComponent;

      /**
       * The argument is stored without a null check. A null component is only noticed when get()
       * is first called, not when the provider is built.
       */
      public InAppNotifierProvider(RiderComponent riderComponent) {
        this.riderComponent = riderComponent;
      }

      @Override
      public InAppNotifier get() {
        // The parent component is asked on each call. Whether the caller gets the same notifier
        // each time therefore depends entirely on the parent's inAppNotifier().
        return di.Preconditions2.checkComponentReturn(riderComponent.inAppNotifier());
      }
    }

    // Wires the counter offer, cydaza events, cancellation and change driver providers.
    public final void initializeCounterOfferAndCancellation(JourneyBaseModule journeyBaseModule,
        ActivityModule activityModule, AccessibilityModule accessibilityModule,
        JourneyUseCasesModule journeyUseCasesModule,
        JourneyViewModule journeyViewModule, StorageModule storageModule, StateResourcesModule stateResourcesModule,
        StateNavigationModule stateNavigationModule, StateAnalyticsModule stateAnalyticsModule,
        RatingModule ratingModule, RatingResourceModule ratingResourceModule,
        DisclaimerTypeContentSeenStatusModule disclaimerModule,
        AuthenticatorModule authenticatorModule, SessionModule sessionModule, CredentialsModule credentialsModule,
        StateFactoriesModule stateFactoriesModule, PlacesModule placesModule, PlaceSearchModule placeSearchModule,
        SavedPlacesModule savedPlacesModule,
        ShortcutsModule shortcutsModule, StateTrackingModule stateTrackingModule, JourneyCoreModule journeyCoreModule,
        MapModule mapModule, MapMarkersModule mapMarkersModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, WalletModule walletModule, IxdeNiaModule ixdeNiaModule,
        ProfileDataModule profileDataModule, ProfileModule profileModule, UserDataModule userDataModule,
        MobileDataModule mobileDataModule, JourneyDataModule journeyDataModule, LocationDataModule locationDataModule,
        PaymentMethodsModule paymentMethodsModule, CheckoutModule checkoutModule, GatewayModule gatewayModule,
        GatewayApiModule gatewayApiModule, CardsModule cardsModule,
        PaymentAuthorizationModule paymentAuthorizationModule, BillingModule billingModule,
        SettingsDataModule settingsDataModule, TokenizationModule tokenizationModule, CardsApiModule cardsApiModule,
        PaymentResourcesModule paymentResourcesModule, DigitalWalletModule digitalWalletModule,
        VoucherModule voucherModule, BalanceModule balanceModule, InvoiceModule invoiceModule,
        PromotionsModule promotionsModule, InvoiceApiModule invoiceApiModule,
        TokenizationApiModule tokenizationApiModule, ReceiptsModule receiptsModule,
        CounterOfferModule counterOfferModule, CydazaEventsModule cydazaEventsModule,
        DeviceInfoModule deviceInfoModule,
        CancellationActionsModule cancellationActionsModule, CancellationModule cancellationModule,
        ChangeDriverModule changeDriverModule, AlsalorModule alsalorModule, HiringStateModule hiringStateModule,
        ArrivedStateModule arrivedStateModule, PickupStateModule pickupStateModule,
        PromotionCodesModule promotionCodesModule, DriverStateModule driverStateModule, TipsModule tipsModule,
        DropOffStateModule dropOffStateModule, RatingStateModule ratingStateModule,
        PreferencesModule preferencesModule, CancelledStateModule cancelledStateModule, ToolbarModule toolbarModule,
        HelpModule helpModule, HelpCenterModule helpCenterModule, FinishedStateModule finishedStateModule,
        ChatModule chatModule, ShareModule shareModule,
        ShareLinkModule shareLinkModule, SafetyModule safetyModule, EmergencyModule emergencyModule,
        PreferencesDataModule preferencesDataModule, PromotionsApiModule promotionsApiModule,
        ContactDriverModule contactDriverModule, LoyaltyModule loyaltyModule,
        ShareJourneyModule shareJourneyModule, StopsModule stopsModule,
        StatePresentationModule statePresentationModule, MessagesModule messagesModule, BannersModule bannersModule,
        WebModule webModule, JourneyTrackingModule journeyTrackingModule,
        JourneyLocationModule journeyLocationModule, SurveyModule surveyModule, RewardsModule rewardsModule,
        WaitingStateModule waitingStateModule, SearchingStateModule searchingStateModule,
        StateRoutingModule stateRoutingModule, AddressModule addressModule,
        StateDialogsModule stateDialogsModule, ScheduledStateModule scheduledStateModule,
        StateMapModule stateMapModule, DeliveryModule deliveryModule, DeliveryStatusModule deliveryStatusModule,
        RoutesModule routesModule, PackagesModule packagesModule, RouteStopsModule routeStopsModule,
        RouteEtaModule routeEtaModule, RoutePolylineModule routePolylineModule, EtaModule etaModule,
        VehicleModule vehicleModule, DriverProfileModule driverProfileModule,
        PaymentStateModule paymentStateModule, ReportModule reportModule, LostItemsModule lostItemsModule,
        ReportApiModule reportApiModule, FeedbackModule feedbackModule, CallModule callModule,
        MapStateModule mapStateModule,
        EmissionsModule emissionsModule, AppDataModule appDataModule, PriceBreakdownModule priceBreakdownModule,
        WaitingTimeModule waitingTimeModule, DiscountsModule discountsModule,
        PaymentIssuesModule paymentIssuesModule, TippingStateModule tippingStateModule,
        JourneyInfoModule journeyInfoModule, ReceiptStateModule receiptStateModule,
        StateToolbarModule stateToolbarModule, ConfigurationDataModule configurationDataModule,
        CancellationReasonsModule cancellationReasonsModule, ExperimentsModule experimentsModule,
        RiderComponent riderComponent,
        JourneyBaseActivity activity) {
      // This is assigned first because both the counter offer presenter and the hiring presenter
      // read this field in initializeStatePresenters. If this line moved after those calls, they
      // would capture null.
      inAppNotifierProvider = new InAppNotifierProvider(riderComponent);
      // This reads preferencesStorageProvider as it stands right now. The field has to be assigned
      // before this method runs, because the factory keeps whatever value it is handed here,
      // including null.
      preferencesRepositoryProvider = PreferencesModule_ProvidePreferencesRepositoryFactory.create(preferencesModule, preferencesStorageProvider);
      // Unlike the factories around it, this one takes only the module. No other provider has to
      // be set up before it.
      this.shareJourneySourceProvider = com.cydaza.rider.presentation.states.injector.ShareJourneyModule_ProvideShareJourneySourceFactory.create(shareJourneyModule);
      // The order runs from the innermost call outwards. counterOfferApiDefinitionProvider is
      // assigned from apiClientFactoryProvider and environmentConfigProvider, and the API provider
      // is then built on top of it. The cast only retypes the object stored in
      // counterOfferApiProvider; the local and the field refer to the same instance.
      CounterOfferModule_ProvideCounterOfferApiFactory counterOfferApiFactory = (CounterOfferModule_ProvideCounterOfferApiFactory) (counterOfferApiProvider = CounterOfferModule_ProvideCounterOfferApiFactory.create(counterOfferModule, counterOfferApiDefinitionProvider = CounterOfferModule_ProvideCounterOfferApiDefinitionFactory.create(counterOfferModule, apiClientFactoryProvider, environmentConfigProvider)));
      // This is handed the local from the line above, which is the same object as
      // counterOfferApiProvider. It must stay after that line, or the resource would capture an
      // unassigned API provider.
      this.counterOfferResourceProvider = CounterOfferModule_ProvideCounterOfferResourceFactory.create(counterOfferModule, errorReporterProvider, counterOfferApiFactory);
      // This reads clockProvider as it stands now, so the clock provider has to be assigned before
      // this method runs.
      memoryCacheProvider = di.DoubleCheck.provider(CydazaEventsModule_ProvideMemoryCacheFactory.create(cydazaEventsModule, clockProvider));
      // The chained assignment stores the wrapped factory in the field and in the local at the
      // same time. The next line reads the local, which is the same object as the field.
      dagger.internal.Provider databaseRepository = this.databaseRepositoryProvider = di.DoubleCheck.provider(CydazaEventsModule_ProvideDatabaseRepositoryFactory.create(cydazaEventsModule));
      // This depends on databaseRepository from the line above and on cacheExpirationProvider,
      // which has to be set before this method. Of the analytics cache chain, this and the three
      // lines around it pass through DoubleCheck.provider, but the tracker provider below does not.
      dagger.internal.Provider databaseDataSource = this.databaseDataSourceProvider = di.DoubleCheck.provider(CydazaEventsModule_ProvideDatabaseDataSourceFactory.create(cydazaEventsModule, clockProvider, cacheExpirationProvider, databaseRepository));
      cydazaEventsTrackerProvider = CydazaEventsModule_ProvideCydazaEventsTrackerFactory.create(cydazaEventsModule, cachedRepositoryProvider = di.DoubleCheck.provider(CydazaEventsModule_ProvideCachedRepositoryFactory.create(cydazaEventsModule, memoryCacheProvider, databaseDataSource)), cydazaEventsApiProvider, errorReporterProvider);
      // deviceInfoProvider is assigned as a side effect, from contextProvider, and the app version
      // source is then built on top of it. Both presenters read appVersionSourceProvider later.
      appVersionSourceProvider = DeviceInfoModule_ProvideAppVersionSourceFactory.create(deviceInfoModule, deviceInfoProvider = DeviceInfoModule_ProvideDeviceInfoFactory.create(deviceInfoModule, contextProvider));
      // This takes only locationResolverProvider. cancellationActionsProvider reads it at the
      // start of initializeStatePresenters.
      resolveLocationUseCaseProvider = com.cydaza.rider.presentation.states.injector.JourneyUseCasesModule_ProvideResolveLocationUseCaseFactory.create(journeyUseCasesModule, locationResolverProvider);
      // Four fields are assigned in one expression, innermost first: the API definition, then the
      // API, then the resource, and last the repository. Splitting this into separate statements
      // has to keep that order, or an outer factory would receive a null inner provider.
      weldaNoRepositoryProvider = CancellationModule_ProvideWeldaNoRepositoryFactory.create(cancellationModule, weldaNoResourceProvider = CancellationModule_ProvideWeldaNoResourceFactory.create(cancellationModule, weldaNoApiProvider = CancellationModule_ProvideWeldaNoApiFactory.create(cancellationModule, weldaNoApiDefinitionProvider = CancellationModule_ProvideWeldaNoApiDefinitionFactory.create(cancellationModule, apiClientFactoryProvider, environmentConfigProvider))));
      // The cast only retypes the factory stored in cancellationStateSourceProvider. The local is
      // passed to the next line, and it is the same object as the field.
      CancellationModule_ProvideCancellationStateSourceFactory cancellationStateSourceFactory = (CancellationModule_ProvideCancellationStateSourceFactory) (cancellationStateSourceProvider = CancellationModule_ProvideCancellationStateSourceFactory.create(cancellationModule, currentStateSourceProvider));
      // This takes the cancellation state source built on the line above.
      // journeyActionsRepositoryProvider, journeyRepositoryProvider,
      // activeJourneyRepositoryProvider and clockProvider all have to be assigned before this
      // method runs.
      cancelJourneyUseCaseProvider = CancellationModule_ProvideCancelJourneyUseCaseFactory.create(cancellationModule, journeyActionsRepositoryProvider, journeyRepositoryProvider, activeJourneyRepositoryProvider, cancellationStateSourceFactory, clockProvider);
      cancellationFeeUseCaseProvider = CancellationModule_ProvideCancellationFeeUseCaseFactory.create(cancellationModule, currentStateSourceProvider);
      // The order runs from the inside out: the API definition, then the API, then the resource,
      // then the use case. errorReporterProvider is the use case's last argument, not the
      // resource's. cancellationActionsProvider reads the resulting changeDriverUseCaseProvider in
      // initializeStatePresenters.
      changeDriverUseCaseProvider = com.cydaza.rider.presentation.states.injector.DriverSessionFactory.create(changeDriverModule,
          changeDriverResourceProvider = com.cydaza.rider.presentation.states.injector.ChangeDriverRepositoryFactory.create(changeDriverModule,
          changeDriverApiProvider = com.cydaza.rider.presentation.states.injector.ChangeDriverApiFactory2.create(changeDriverModule,
          changeDriverApiDefinitionProvider = com.cydaza.rider.presentation.states.injector.ChangeDriverApiFactory.create(changeDriverModule, apiClientFactoryProvider, environmentConfigProvider))), errorReporterProvider);
    }

    // Wires the cancellation actions, alsalor, toolbar, help center and the journey state presenters.
    public final void initializeStatePresenters(JourneyBaseModule journeyBaseModule,
        ActivityModule activityModule, AccessibilityModule accessibilityModule,
        JourneyUseCasesModule journeyUseCasesModule,
        JourneyViewModule journeyViewModule, StorageModule storageModule, StateResourcesModule stateResourcesModule,
        StateNavigationModule stateNavigationModule, StateAnalyticsModule stateAnalyticsModule,
        RatingModule ratingModule, RatingResourceModule ratingResourceModule,
        DisclaimerTypeContentSeenStatusModule disclaimerModule,
        AuthenticatorModule authenticatorModule, SessionModule sessionModule, CredentialsModule credentialsModule,
        StateFactoriesModule stateFactoriesModule, PlacesModule placesModule, PlaceSearchModule placeSearchModule,
        SavedPlacesModule savedPlacesModule,
        ShortcutsModule shortcutsModule, StateTrackingModule stateTrackingModule, JourneyCoreModule journeyCoreModule,
        MapModule mapModule, MapMarkersModule mapMarkersModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, WalletModule walletModule, IxdeNiaModule ixdeNiaModule,
        ProfileDataModule profileDataModule, ProfileModule profileModule, UserDataModule userDataModule,
        MobileDataModule mobileDataModule, JourneyDataModule journeyDataModule, LocationDataModule locationDataModule,
        PaymentMethodsModule paymentMethodsModule, CheckoutModule checkoutModule, GatewayModule gatewayModule,
        GatewayApiModule gatewayApiModule, CardsModule cardsModule,
        PaymentAuthorizationModule paymentAuthorizationModule, BillingModule billingModule,
        SettingsDataModule settingsDataModule, TokenizationModule tokenizationModule, CardsApiModule cardsApiModule,
        PaymentResourcesModule paymentResourcesModule, DigitalWalletModule digitalWalletModule,
        VoucherModule voucherModule, BalanceModule balanceModule, InvoiceModule invoiceModule,
        PromotionsModule promotionsModule, InvoiceApiModule invoiceApiModule,
        TokenizationApiModule tokenizationApiModule, ReceiptsModule receiptsModule,
        CounterOfferModule counterOfferModule, CydazaEventsModule cydazaEventsModule,
        DeviceInfoModule deviceInfoModule,
        CancellationActionsModule cancellationActionsModule, CancellationModule cancellationModule,
        ChangeDriverModule changeDriverModule, AlsalorModule alsalorModule, HiringStateModule hiringStateModule,
        ArrivedStateModule arrivedStateModule, PickupStateModule pickupStateModule,
        PromotionCodesModule promotionCodesModule, DriverStateModule driverStateModule, TipsModule tipsModule,
        DropOffStateModule dropOffStateModule, RatingStateModule ratingStateModule,
        PreferencesModule preferencesModule, CancelledStateModule cancelledStateModule, ToolbarModule toolbarModule,
        HelpModule helpModule, HelpCenterModule helpCenterModule, FinishedStateModule finishedStateModule,
        ChatModule chatModule, ShareModule shareModule,
        ShareLinkModule shareLinkModule, SafetyModule safetyModule, EmergencyModule emergencyModule,
        PreferencesDataModule preferencesDataModule, PromotionsApiModule promotionsApiModule,
        ContactDriverModule contactDriverModule, LoyaltyModule loyaltyModule,
        ShareJourneyModule shareJourneyModule, StopsModule stopsModule,
        StatePresentationModule statePresentationModule, MessagesModule messagesModule, BannersModule bannersModule,
        WebModule webModule, JourneyTrackingModule journeyTrackingModule,
        JourneyLocationModule journeyLocationModule, SurveyModule surveyModule, RewardsModule rewardsModule,
        WaitingStateModule waitingStateModule, SearchingStateModule searchingStateModule,
        StateRoutingModule stateRoutingModule, AddressModule addressModule,
        StateDialogsModule stateDialogsModule, ScheduledStateModule scheduledStateModule,
        StateMapModule stateMapModule, DeliveryModule deliveryModule, DeliveryStatusModule deliveryStatusModule,
        RoutesModule routesModule, PackagesModule packagesModule, RouteStopsModule routeStopsModule,
        RouteEtaModule routeEtaModule, RoutePolylineModule routePolylineModule, EtaModule etaModule,
        VehicleModule vehicleModule, DriverProfileModule driverProfileModule,
        PaymentStateModule paymentStateModule, ReportModule reportModule, LostItemsModule lostItemsModule,
        ReportApiModule reportApiModule, FeedbackModule feedbackModule, CallModule callModule,
        MapStateModule mapStateModule,
        EmissionsModule emissionsModule, AppDataModule appDataModule, PriceBreakdownModule priceBreakdownModule,
        WaitingTimeModule waitingTimeModule, DiscountsModule discountsModule,
        PaymentIssuesModule paymentIssuesModule, TippingStateModule tippingStateModule,
        JourneyInfoModule journeyInfoModule, ReceiptStateModule receiptStateModule,
        StateToolbarModule stateToolbarModule, ConfigurationDataModule configurationDataModule,
        CancellationReasonsModule cancellationReasonsModule, ExperimentsModule experimentsModule,
        RiderComponent riderComponent,
        JourneyBaseActivity activity) {
      cancellationActionsProvider = CancellationActionsModule_ProvideCancellationActionsFactory.create(cancellationActionsModule, resolveLocationUseCaseProvider, quaneVanSourceProvider, weldaNoRepositoryProvider, cancelJourneyUseCaseProvider, cancellationFeeUseCaseProvider, analyticsTrackerProvider, changeDriverUseCaseProvider, errorReporterProvider);
      driverInfoSourceProvider = new DriverInfoSourceProvider(riderComponent);
      // alsalorPreferencesProvider is read two lines down by the alsalor resource, so this
      // line has to come first.
      alsalorPreferencesProvider = AlsalorModule_ProvideAlsalorPreferencesFactory.create(alsalorModule, contextProvider);
      // The API definition is assigned first and the API provider second. The cast only retypes
      // the object stored in alsalorApiProvider, and the local handed to the resource on the
      // next line is the same instance.
      AlsalorRemoteSourceFactory alsalorApiFactory = (AlsalorRemoteSourceFactory) (alsalorApiProvider = AlsalorRemoteSourceFactory.create(alsalorModule, alsalorApiDefinitionProvider = AlsalorApiDefinitionFactory.create(alsalorModule, apiClientFactoryProvider, environmentConfigProvider)));
      // alsalorResourceProvider is assigned inside this call. The selection use case on the next
      // line reads that field, so these two lines must keep their order.
      alsalorOffersUseCaseProvider = AlsalorModule_ProvideAlsalorOffersUseCaseFactory.create(alsalorModule, alsalorResourceProvider = AlsalorModule_ProvideAlsalorResourceFactory.create(alsalorModule, alsalorPreferencesProvider, alsalorApiFactory));
      alsalorSelectionUseCaseProvider = AlsalorModule_ProvideAlsalorSelectionUseCaseFactory.create(alsalorModule, alsalorResourceProvider);
      // Both counter offer use cases are built from currentStateSourceProvider alone. That field
      // has to be assigned before this method runs.
      counterOfferVisibilityUseCaseProvider = CounterOfferModule_ProvideCounterOfferVisibilityUseCaseFactory.create(counterOfferModule, currentStateSourceProvider);
      counterOfferStateUseCaseProvider = CounterOfferModule_ProvideCounterOfferStateUseCaseFactory.create(counterOfferModule, currentStateSourceProvider);
      // This takes quaneVanResourceProvider and dateFormatterProvider. Both have to be
      // assigned before this method runs, because the factory keeps the values it is handed here.
      stateTransitionHandlerProvider = com.cydaza.rider.presentation.states.injector.JourneyUseCasesModule_ProvideStateTransitionHandlerFactory.create(journeyUseCasesModule, quaneVanResourceProvider, dateFormatterProvider);
      // The cast only retypes the object stored in journeyDetailsUseCaseProvider. The counter
      // offer presenter receives this local while the hiring presenter receives the field, and
      // both refer to the same provider.
      JourneyDetailsUseCaseProvider journeyDetailsProvider = (JourneyDetailsUseCaseProvider) (journeyDetailsUseCaseProvider = new JourneyDetailsUseCaseProvider(riderComponent));
      // The counter offer presenter is assigned inside this call and then wrapped by the state
      // factory. Its arguments are positional and have to follow the order of the factory's create
      // parameters. Every provider named here must already be assigned by the time this line runs.
      // Unlike the hiring call below, this list includes priceFormatterProvider and
      // shareJourneySourceProvider.
      counterOfferStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideCounterOfferStateFactoryFactory.create(stateFactoriesModule,
          counterOfferStatePresenterProvider = CounterOfferModule_ProvideCounterOfferStatePresenterFactory.create(counterOfferModule, stringResourcesProvider, stateNavigatorProvider, journeyResourceProvider, paymentMethodResourceProvider, quaneVanSourceProvider, mapStyleProvider, paymentMethodSourceProvider, priceFormatterProvider, journeyEventsProvider, journeyStatusUseCaseProvider, journeyUpdatesUseCaseProvider, ratingSourceProvider, analyticsTrackerProvider, chatStatusSourceProvider, experimentSourceProvider, featureFlagSourceProvider, currentUserSourceProvider, currentLocationSourceProvider, inAppNotifierProvider, preferencesRepositoryProvider,
          this.shareJourneySourceProvider, permissionCheckerProvider, permissionRequesterProvider, this.counterOfferResourceProvider, dateFormatterProvider, tooltipStateStoreProvider, cydazaEventsTrackerProvider, journeyNavigatorProvider, appVersionSourceProvider, activeJourneyRepositoryProvider, cancellationActionsProvider, safetyToolkitSourceProvider, errorReporterProvider, cydazaEventsSourceProvider, driverInfoSourceProvider, journeyActionsRepositoryProvider, alsalorOffersUseCaseProvider, alsalorSelectionUseCaseProvider, counterOfferVisibilityUseCaseProvider, counterOfferStateUseCaseProvider, stateTransitionHandlerProvider, journeyDetailsProvider));
      // The hiring presenter's argument list matches the counter offer list without
      // priceFormatterProvider and shareJourneySourceProvider. When a parameter is added to one
      // presenter, check whether the other call needs it as well.
      hiringStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideHiringStateFactoryFactory.create(stateFactoriesModule,
          hiringStatePresenterProvider = HiringStateModule_ProvideHiringStatePresenterFactory.create(hiringStateModule, stringResourcesProvider, stateNavigatorProvider, journeyResourceProvider, paymentMethodResourceProvider, quaneVanSourceProvider, mapStyleProvider, paymentMethodSourceProvider, journeyEventsProvider, journeyStatusUseCaseProvider, journeyUpdatesUseCaseProvider, ratingSourceProvider, analyticsTrackerProvider, chatStatusSourceProvider, experimentSourceProvider, featureFlagSourceProvider, currentUserSourceProvider, currentLocationSourceProvider, inAppNotifierProvider, preferencesRepositoryProvider, permissionCheckerProvider,
          permissionRequesterProvider, this.counterOfferResourceProvider, dateFormatterProvider, tooltipStateStoreProvider, cydazaEventsTrackerProvider, journeyNavigatorProvider, appVersionSourceProvider, activeJourneyRepositoryProvider, cancellationActionsProvider, safetyToolkitSourceProvider, errorReporterProvider, cydazaEventsSourceProvider, driverInfoSourceProvider, journeyActionsRepositoryProvider, alsalorOffersUseCaseProvider, alsalorSelectionUseCaseProvider, counterOfferVisibilityUseCaseProvider, counterOfferStateUseCaseProvider, stateTransitionHandlerProvider, journeyDetailsUseCaseProvider));
      // The waiting presenter reads no provider assigned earlier in this method or in the first
      // method. All its inputs, including mapControllerProvider and mapRouteDrawerProvider, have
      // to be assigned before initializeStatePresenters runs.
      waitingStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideWaitingStateFactoryFactory.create(stateFactoriesModule,
          waitingStatePresenterProvider = WaitingStateModule_ProvideWaitingStatePresenterFactory.create(waitingStateModule, quaneVanSourceProvider, mapControllerProvider, driverLocationSourceProvider, mapRouteDrawerProvider, currentUserSourceProvider, journeyEventsProvider, errorReporterProvider, mapStyleProvider));
      urlNavigatorProvider = new UrlNavigatorProvider(riderComponent);
      ToolbarModule_ProvideToolbarStyleResolverFactory toolbarStyleResolverFactory = (ToolbarModule_ProvideToolbarStyleResolverFactory) (toolbarStyleResolverProvider = ToolbarModule_ProvideToolbarStyleResolverFactory.create(toolbarModule, toolbarContentSourceProvider));
      toolbarStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideToolbarStateFactoryFactory.create(stateFactoriesModule, toolbarPresenterProvider = ToolbarModule_ProvideToolbarPresenterFactory.create(toolbarModule, journeyNavigatorProvider, menuBadgeSourceProvider, urlNavigatorProvider, errorReporterProvider, toolbarStyleResolverFactory));
      // helpCenterSourceProvider is assigned from the parent component inside this call. It is
      // then passed straight to the help center use case.
      helpCenterUseCaseProvider = HelpCenterModule_ProvideHelpCenterUseCaseFactory.create(helpCenterModule, helpCenterSourceProvider = new HelpCenterSourceProvider(riderComponent));
      // Nothing else in this method reads rewardsSourceProvider, so this line can move within the
      // method without affecting the lines above.
      rewardsSourceProvider = new RewardsSourceProvider(riderComponent);
    }
    public dagger.internal.Provider<TermsApi> termsApiProvider;
    public dagger.internal.Provider<TermsSource> termsSourceProvider;
    public dagger.internal.Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider;
    public dagger.internal.Provider<MelvoVelStateObservable> melvoVelStateObservableProvider;
    public dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider;
    public dagger.internal.Provider<DocumentStateApi> documentStateApiProvider;
    public dagger.internal.Provider<DocumentStateResource> documentStateResourceProvider;
    public dagger.internal.Provider<VerificationStatusSource> verificationStatusSourceProvider;
    public dagger.internal.Provider<MibeNixConfigurationSource> mibeNixConfigurationSourceProvider;
    public dagger.internal.Provider<NotificationSource> notificationSourceProvider;
    public dagger.internal.Provider<RouteApi> routeApiProvider;
    public dagger.internal.Provider<PaymentResultStream> paymentResultStreamProvider;
    public dagger.internal.Provider<AssetWalkingRouteUseCase> assetWalkingRouteUseCaseProvider;
    public dagger.internal.Provider<GeofenceRegionsLookup> geofenceRegionsLookupProvider;
    public dagger.internal.Provider<BannerSeenStore> bannerSeenStoreProvider;
    public dagger.internal.Provider<BannerSeenUseCase> bannerSeenUseCaseProvider;
    public dagger.internal.Provider<CategoryBarProvider> categoryBarProviderProvider;
    public dagger.internal.Provider<FlowCoordinator> flowCoordinatorProvider;
    public dagger.internal.Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;
    public dagger.internal.Provider<GooglePayLauncher> googlePayLauncherProvider;
    public dagger.internal.Provider<GooglePayResultHandler> googlePayResultHandlerProvider;
    public dagger.internal.Provider<PaymentResultHandler> paymentResultHandlerProvider;
    public dagger.internal.Provider<DestinationStateReader> destinationStateReaderProvider;
    public dagger.internal.Provider<DefaultPaymentMethodUseCase> defaultPaymentMethodUseCaseProvider;
    public dagger.internal.Provider<ServiceTypeSource> serviceTypeSourceProvider;
    public dagger.internal.Provider<GooglePayConfigSource> googlePayConfigSourceProvider;
    public dagger.internal.Provider<CategorySelectionStore> categorySelectionStoreProvider;
    public dagger.internal.Provider<PaymentConfigSource> paymentConfigSourceProvider;
    public dagger.internal.Provider<RegionStore> regionStoreProvider;
    public dagger.internal.Provider<DistanceCalculator> distanceCalculatorProvider;
    public dagger.internal.Provider<CategoryItemsSource> categoryItemsSourceProvider;
    public dagger.internal.Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;
    public dagger.internal.Provider<ViewStateRetriever> viewStateRetrieverProvider;
    public dagger.internal.Provider<CategoryBarPresenter> categoryBarPresenterProvider;
    /**
     * categoryBarStatePresenterProvider, cancelReasonStatePresenterProvider and
     * emptyStatePresenterProvider share the type dagger.internal.Provider<QuaneVanPresenter<?>>. Only their names
     * tell them apart, so the compiler will not catch a swap between them.
     */
    public dagger.internal.Provider<QuaneVanPresenter<?>> categoryBarStatePresenterProvider;
    public dagger.internal.Provider<ViewStateNavigator> viewStateNavigatorProvider;
    public dagger.internal.Provider<RiderCancelReasonApi> riderCancelReasonApiProvider;
    public dagger.internal.Provider<NordaVanUseCase> nordaVanUseCaseProvider;
    public dagger.internal.Provider<RiderCancelReasonResource> riderCancelReasonResourceProvider;
    public dagger.internal.Provider<ServicesRepository> servicesRepositoryProvider;
    public dagger.internal.Provider<CancelReasonSubmitter> cancelReasonSubmitterProvider;
    public dagger.internal.Provider<UserSessionRepository> userSessionRepositoryProvider;
    public dagger.internal.Provider<CancelReasonProvider> cancelReasonProviderProvider;
    public dagger.internal.Provider<QuaneVanPresenter<?>> cancelReasonStatePresenterProvider;
    public dagger.internal.Provider<QuaneVanPresenter<?>> emptyStatePresenterProvider;
    public dagger.internal.Provider<ActivityResultStream> activityResultStreamProvider;
    public dagger.internal.Provider<PaymentMethodApi> paymentMethodApiProvider;
    public dagger.internal.Provider<PaymentMethodOptionsApi> paymentMethodOptionsApiProvider;
    public dagger.internal.Provider<DestinationUpdater> destinationUpdaterProvider;
    public dagger.internal.Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider;
    public dagger.internal.Provider<LocalPaymentMethodStore> localPaymentMethodStoreProvider;
    public dagger.internal.Provider<MibeNixPaymentValidator> mibeNixPaymentValidatorProvider;
    public dagger.internal.Provider<ProductFlowNavigator> productFlowNavigatorProvider;
    public dagger.internal.Provider<UserProfileGateway> userProfileGatewayProvider;
    public dagger.internal.Provider<PendingViewActionStore> pendingViewActionStoreProvider;
    public dagger.internal.Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;
    public dagger.internal.Provider<AssetNavigator> assetNavigatorProvider;

    /**
     * Adapts UserComponent.viewStateRetriever() to dagger.internal.Provider. It keeps the component, not the value,
     * so each get() calls the accessor again. Whether repeated calls return one instance depends
     * on UserComponent.
     */
    public static final class ViewStateRetrieverProvider implements dagger.internal.Provider<ViewStateRetriever> {
      public final UserComponent component;

      public ViewStateRetrieverProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateRetriever get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateRetriever());
      }
    }

    public static final class PaymentGatewayRepositoryProvider implements dagger.internal.Provider<PaymentGatewayRepository> {
      public final UserComponent component;

      public PaymentGatewayRepositoryProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PaymentGatewayRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getPaymentGatewayRepository());
      }
    }

    /**
     * Adapts UserComponent.pendingViewActionStore(). The accessor is called on every get(), with
     * no caching in this class.
     */
    public static final class PendingViewActionStoreProvider implements dagger.internal.Provider<PendingViewActionStore> {
      public final UserComponent component;

      public PendingViewActionStoreProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PendingViewActionStore get() {
        return di.Preconditions2.checkComponentReturn(component.getPendingViewActionStore());
      }
    }

    /**
     * Adapts UserComponent.melvoVelStateObservable(). The verification status source receives
     * it, so that source reads the journey state through the user component.
     */
    public static final class MelvoVelStateObservableProvider implements dagger.internal.Provider<MelvoVelStateObservable> {
      public final UserComponent component;

      public MelvoVelStateObservableProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public MelvoVelStateObservable get() {
        return di.Preconditions2.checkComponentReturn(component.getMelvoVelStateObservable());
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
      cancelReasonSubmitterProvider = RepositoryFactory.create(cancelReasonModule,
          riderCancelReasonResourceProvider = ServiceFactory.create(cancelReasonModule,
              riderCancelReasonApiProvider = CancelReasonFactory.create(cancelReasonModule,
                  riderCancelReasonApiDefinitionProvider = RiderCancelReasonApiFactory.create(
                      cancelReasonModule, environmentProvider, apiClientProvider))));
      // The cast assumes create returns exactly
      // CancelDataSourceFactory. If create ever returned a different
      // dagger.internal.Provider implementation, this line would throw ClassCastException at component build time.
      // The field and the local hold the same object.
      CancelDataSourceFactory cancelReasonProviderFactory =
          (CancelDataSourceFactory) (cancelReasonProviderProvider =
              CancelDataSourceFactory.create(cancelReasonModule,
                  riderCancelReasonResourceProvider));
      cancelReasonStatePresenterProvider = JourneyStatesModule_ProvideCancelReasonStateFactory.create(journeyStatesModule,
          cancelReasonPresenterProvider = CancelReasonModule_ProvideCancelReasonPresenterFactory.create(cancelReasonModule,
              cancelReasonSubmitterProvider, cancelReasonProviderFactory, analyticsTrackerProvider,
              categoryBarProviderProvider));
      // Takes no other provider, so its position in this sequence does not matter.
      emptyStatePresenterProvider = JourneyStatesModule_ProvideEmptyStateFactory.create(journeyStatesModule);
      // The API definition field is assigned first, then passed to the API factory. Both read
      // environmentProvider and apiClientProvider at this point.
      paymentMethodApiProvider = PaymentMethodApiFactory.create(paymentDataModule,
          paymentMethodApiDefinitionProvider = PaymentMethodApiDefinitionFactory.create(
              paymentDataModule, environmentProvider, apiClientProvider));
      paymentMethodOptionsApiProvider = PaymentMethodOptionsApiFactory.create(paymentDataModule,
          paymentMethodOptionsApiDefinitionProvider = PaymentMethodOptionsApiDefinitionFactory.create(
              paymentDataModule, environmentProvider, apiClientProvider));
      paymentGatewayRepositoryProvider = new PaymentGatewayRepositoryProvider(userComponent);
      LocalPaymentMethodStoreFactory localPaymentMethodStoreFactory =
          (LocalPaymentMethodStoreFactory) (localPaymentMethodStoreProvider =
              LocalPaymentMethodStoreFactory.create(paymentDataModule, contextProvider));
      dagger.internal.Provider<PaymentMethodRepository> paymentMethodRepository = paymentMethodRepositoryProvider = di.DoubleCheck.provider(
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
      paymentMethodInformationGatewayProvider = PaymentMethodInformationGatewayFactory.create(
          paymentResourceModule, getCurrentUserUseCaseProvider);
      melvoVelStateObservableProvider = new MelvoVelStateObservableProvider(userComponent);
      dagger.internal.Provider<DocumentStateResource> documentStateResource = documentStateResourceProvider = di.DoubleCheck.provider(
          DocumentModule_ProvideDocumentStateResourceFactory.create(documentModule,
              documentStateApiProvider = DocumentStateRepositoryFactory.create(documentModule,
                  documentStateApiDefinitionProvider = DocumentStateApiFactory.create(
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
      // The assignment expression has the field's type dagger.internal.Provider. The cast recovers the concrete
      // adapter type, and it cannot fail because the object was created here.
      PaymentsClientProvider paymentsClient =
          (PaymentsClientProvider) (paymentsClientProvider = new PaymentsClientProvider(userComponent));
      // Both the launcher and the result handler are wrapped in DoubleCheck.provider. googlePayLauncherProvider
      // is assigned inside the call, so the field and the handler share one wrapped launcher.
      // appCompatActivityProvider must already be set when this runs.
      googlePayResultHandlerProvider = di.DoubleCheck.provider(GooglePayResultModule_ProvideGooglePayResultHandlerFactory.create(
          googlePayResultModule, googlePayLauncherProvider = di.DoubleCheck.provider(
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
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((JourneyBaseActivity) activity);
    }

    public void inject(JourneyBaseActivity activity) {
      injectJourneyBaseActivity(activity);
    }

    /**
     * Adapts UserComponent.databaseHelper(). The component is held and the accessor is called on
     * every get().
     */
    public static final class DatabaseHelperProvider implements dagger.internal.Provider<DatabaseHelper> {
      public final UserComponent component;

      public DatabaseHelperProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DatabaseHelper get() {
        return di.Preconditions2.checkComponentReturn(component.getUserDatabaseHelper());
      }
    }

    /**
     * Adapts UserComponent.clock(). Each get() asks the component again, so no time source is
     * fixed at construction.
     */
    public static final class ClockProvider implements dagger.internal.Provider<Clock> {
      public final UserComponent component;

      public ClockProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Clock get() {
        return di.Preconditions2.checkComponentReturn(component.getClock());
      }
    }

    /**
     * Adapts UserComponent.appLinkStore(). The accessor is called on every get(), with no caching
     * here.
     */
    public static final class AppLinkStoreProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent component;

      public AppLinkStoreProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(component.getAppLinkStore());
      }
    }

    /**
     * Adapts UserComponent.viewStateWriter(). The accessor is called on every get().
     */
    public static final class ViewStateWriterProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent component;

      public ViewStateWriterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateWriter());
      }
    }

    /**
     * Adapts UserComponent.userProfileGateway(). The accessor is called on every get().
     */
    public static final class UserProfileGatewayProvider implements dagger.internal.Provider<UserProfileGateway> {
      public final UserComponent component;

      public UserProfileGatewayProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public UserProfileGateway get() {
        return di.Preconditions2.checkComponentReturn(component.getUserProfileGateway());
      }
    }

    /**
     * Adapts UserComponent.configureUserSessionUseCase(). The accessor is called on every get().
     */
    public static final class ConfigureUserSessionUseCaseProvider implements dagger.internal.Provider<ConfigureUserSessionUseCase> {
      public final UserComponent component;

      public ConfigureUserSessionUseCaseProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ConfigureUserSessionUseCase get() {
        return di.Preconditions2.checkComponentReturn(component.getConfigureUserSessionUseCase());
      }
    }

    /**
     * Adapts UserComponent.destinationUrlBuilder(). The accessor is called on every get().
     */
    public static final class DestinationUrlBuilderProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
      public final UserComponent component;

      public DestinationUrlBuilderProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DestinationUrlBuilder get() {
        return di.Preconditions2.checkComponentReturn(component.getDestinationUrlBuilder());
      }
    }

    /**
     * Adapts UserComponent.analyticsTracker(). The accessor is called on every get(), so the
     * tracker is not pinned when this adapter is built.
     */
    public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent component;

      public AnalyticsTrackerProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
      }
    }

    /**
     * Adapts UserComponent.promoCodeWriter(). The accessor is called on every get().
     */
    public static final class PromoCodeWriterProvider implements dagger.internal.Provider<PromoCodeWriter> {
      public final UserComponent component;

      public PromoCodeWriterProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public PromoCodeWriter get() {
        return di.Preconditions2.checkComponentReturn(component.getPromoCodeWriter());
      }
    }

    /**
     * Adapts UserComponent.devFeatureEnabledCheck(). The accessor is called on every get().
     */
    public static final class DevFeatureEnabledCheckProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
      public final UserComponent component;

      public DevFeatureEnabledCheckProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DevFeatureEnabledCheck get() {
        return di.Preconditions2.checkComponentReturn(component.getDevFeatureEnabledCheck());
      }
    }

    /**
     * Adapts UserComponent.environment(). The accessor is called on every get(). The API
     * definition factories in both initialize methods take an environment provider.
     */
    public static final class EnvironmentProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent component;

      public EnvironmentProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(component.getEnvironment());
      }
    }

    /**
     * Adapts UserComponent.apiClient(). The accessor is called on every get(). The API definition
     * factories take an API client provider alongside the environment.
     */
    public static final class ApiClientProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent component;

      public ApiClientProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(component.getApiClient());
      }
    }

    /**
     * Adapts UserComponent.ralroLorResource(). The accessor is called on every get().
     */
    public static final class RalroLorResourceProvider implements dagger.internal.Provider<RalroLorResource> {
      public final UserComponent component;

      public RalroLorResourceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public RalroLorResource get() {
        return di.Preconditions2.checkComponentReturn(component.getRalroLorResource());
      }
    }

    /**
     * Adapts UserComponent.savedStateStore(). The accessor is called on every get().
     */
    public static final class SavedStateStoreProvider implements dagger.internal.Provider<SavedStateStore> {
      public final UserComponent component;

      public SavedStateStoreProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SavedStateStore get() {
        return di.Preconditions2.checkComponentReturn(component.savedStateStore());
      }
    }

    /**
     * Adapts UserComponent.categoryBarProvider(). The accessor is called on every get(). Many
     * factories in both initialize methods take a category bar provider.
     */
    public static final class CategoryBarProviderProvider implements dagger.internal.Provider<CategoryBarProvider> {
      public final UserComponent component;

      public CategoryBarProviderProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public CategoryBarProvider get() {
        return di.Preconditions2.checkComponentReturn(component.categoryBarProvider());
      }
    }

    /**
     * Adapts UserComponent.devicePositionSource(). Each get() asks the component again for the
     * current source.
     */
    public static final class DevicePositionSourceProvider implements dagger.internal.Provider<DevicePositionSource> {
      public final UserComponent component;

      public DevicePositionSourceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DevicePositionSource get() {
        return di.Preconditions2.checkComponentReturn(component.getDevicePositionSource());
      }
    }

    /**
     * Adapts UserComponent.resourceLocator(). The accessor is called on every get().
     */
    public static final class ResourceLocatorProvider implements dagger.internal.Provider<ResourceLocator> {
      public final UserComponent component;

      public ResourceLocatorProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ResourceLocator get() {
        return di.Preconditions2.checkComponentReturn(component.resourceLocator());
      }
    }

    /**
     * Adapts UserComponent.regionSource(). The accessor is called on every get().
     */
    public static final class RegionSourceProvider implements dagger.internal.Provider<RegionSource> {
      public final UserComponent component;

      public RegionSourceProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public RegionSource get() {
        return di.Preconditions2.checkComponentReturn(component.regionSource());
      }
    }

    /**
     * RidesStore, RidesRepository and RidesReader are three distinct types, each with its own
     * provider and getter. The type argument, the return type of get() and the getter called must
     * always name the same dependency.
     */
    public static final class RidesStoreProvider implements dagger.internal.Provider<rides.RidesStore> {
      public final app.injector2.UserComponent component;

      /**
       * The component is not checked here. A null one is stored as is and only fails, with a
       * NullPointerException, when get() is first called. The same holds for every constructor in
       * this class.
       */
      public RidesStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public rides.RidesStore get() {
        // The getter runs on each get() call, not at construction. A getter that throws therefore
        // fails at the point of use rather than when the provider is built.
        return di.Preconditions2.checkComponentReturn(component.getRidesStore());
      }
    }

    public static final class RidesRepositoryProvider implements dagger.internal.Provider<rides.RidesRepository> {
      public final app.injector2.UserComponent component;

      public RidesRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public rides.RidesRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getRidesRepository());
      }
    }

    public static final class LoyaltyResourceProvider implements dagger.internal.Provider<loyalty.LoyaltyResource> {
      public final app.injector2.UserComponent component;

      public LoyaltyResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public loyalty.LoyaltyResource get() {
        return di.Preconditions2.checkComponentReturn(component.getLoyaltyResource());
      }
    }

    public static final class ViewStateSinkProvider implements dagger.internal.Provider<viewstate.ViewStateSink> {
      public final app.injector2.UserComponent component;

      public ViewStateSinkProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public viewstate.ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateSink());
      }
    }

    /**
     * FeatureToggles from featuretoggle and FeatureFlagResource from featureflag2 are distinct
     * types. Each provider forwards only its own getter.
     */
    public static final class FeatureTogglesProvider implements dagger.internal.Provider<featuretoggle.FeatureToggles> {
      public final app.injector2.UserComponent component;

      public FeatureTogglesProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public featuretoggle.FeatureToggles get() {
        return di.Preconditions2.checkComponentReturn(component.getFeatureToggles());
      }
    }

    /**
     * IoDispatcher and BackgroundDispatcher are distinct types from core with their own getters.
     * This provider only ever yields what getIoDispatcher returns.
     */
    public static final class IoDispatcherProvider implements dagger.internal.Provider<core.IoDispatcher> {
      public final app.injector2.UserComponent component;

      public IoDispatcherProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public core.IoDispatcher get() {
        return di.Preconditions2.checkComponentReturn(component.getIoDispatcher());
      }
    }

    /**
     * AppConfigResource, AppConfigSource and AppConfig are three separate types fetched through
     * three getters. Keep each class paired with its own getter when any of them is renamed.
     */
    public static final class AppConfigResourceProvider implements dagger.internal.Provider<appconfig.AppConfigResource> {
      public final app.injector2.UserComponent component;

      public AppConfigResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appconfig.AppConfigResource get() {
        return di.Preconditions2.checkComponentReturn(component.getAppConfigResource());
      }
    }

    public static final class AppConfigSourceProvider implements dagger.internal.Provider<appconfig.AppConfigSource> {
      public final app.injector2.UserComponent component;

      public AppConfigSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appconfig.AppConfigSource get() {
        return di.Preconditions2.checkComponentReturn(component.getAppConfigSource());
      }
    }

    /**
     * Lives in app.remotesettings2 alongside RemoteSettingsReader, which is a separate type with
     * its own getter and provider.
     */
    public static final class RemoteSettingsRepositoryProvider implements dagger.internal.Provider<app.remotesettings2.RemoteSettingsRepository> {
      public final app.injector2.UserComponent component;

      public RemoteSettingsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.remotesettings2.RemoteSettingsRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getRemoteSettingsRepository());
      }
    }

    public static final class ReachabilityStatusSourceProvider implements dagger.internal.Provider<reachability.ReachabilityStatusSource> {
      public final app.injector2.UserComponent component;

      public ReachabilityStatusSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public reachability.ReachabilityStatusSource get() {
        return di.Preconditions2.checkComponentReturn(component.getReachabilityStatusSource());
      }
    }

    /**
     * Payments types arrive through five separate providers: PaymentsSource here, plus
     * PaymentsRepository, PaymentsStore, PaymentsResource and PaymentsClient. Each calls only its
     * own getter, and renaming one type means changing its class, type argument and getter
     * together.
     */
    public static final class PaymentsSourceProvider implements dagger.internal.Provider<payments.PaymentsSource> {
      public final app.injector2.UserComponent component;

      public PaymentsSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsSource get() {
        return di.Preconditions2.checkComponentReturn(component.getPaymentsSource());
      }
    }

    public static final class DeviceResourceProvider implements dagger.internal.Provider<device2.DeviceResource> {
      public final app.injector2.UserComponent component;

      public DeviceResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public device2.DeviceResource get() {
        return di.Preconditions2.checkComponentReturn(component.getDeviceResource());
      }
    }

    public static final class PaymentsRepositoryProvider implements dagger.internal.Provider<payments.PaymentsRepository> {
      public final app.injector2.UserComponent component;

      public PaymentsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getPaymentsRepository());
      }
    }

    public static final class AdsConfigProvider implements dagger.internal.Provider<ads.AdsConfig> {
      public final app.injector2.UserComponent component;

      public AdsConfigProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public ads.AdsConfig get() {
        return di.Preconditions2.checkComponentReturn(component.getMibeNixConfigurationSource());
      }
    }

    /**
     * SharedDatabaseHelper is forwarded from the component. Opening and closing it is not handled
     * by this provider, which only passes the reference through.
     */
    public static final class SharedDatabaseHelperProvider implements dagger.internal.Provider<app.cache.SharedDatabaseHelper> {
      public final app.injector2.UserComponent component;

      public SharedDatabaseHelperProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.cache.SharedDatabaseHelper get() {
        return di.Preconditions2.checkComponentReturn(component.getSharedDatabaseHelper());
      }
    }

    /**
     * StringProvider is the bound type from app.strings, hence the doubled name. It is a distinct
     * type from StringListProvider.
     */
    public static final class StringProviderProvider implements dagger.internal.Provider<app.strings.StringProvider> {
      public final app.injector2.UserComponent component;

      public StringProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.strings.StringProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getStringProvider());
      }
    }

    public static final class RemoteSettingsReaderProvider implements dagger.internal.Provider<app.remotesettings2.RemoteSettingsReader> {
      public final app.injector2.UserComponent component;

      public RemoteSettingsReaderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.remotesettings2.RemoteSettingsReader get() {
        return di.Preconditions2.checkComponentReturn(component.getRemoteSettingsReader());
      }
    }

    public static final class AppConfigProvider implements dagger.internal.Provider<appconfig.AppConfig> {
      public final app.injector2.UserComponent component;

      public AppConfigProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appconfig.AppConfig get() {
        return di.Preconditions2.checkComponentReturn(component.getAppConfig());
      }
    }

    /**
     * ResultStateReader and ResultStateStore are separate types in resultstate, each read through
     * its own getter.
     */
    public static final class ResultStateReaderProvider implements dagger.internal.Provider<resultstate.ResultStateReader> {
      public final app.injector2.UserComponent component;

      public ResultStateReaderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public resultstate.ResultStateReader get() {
        return di.Preconditions2.checkComponentReturn(component.getResultStateReader());
      }
    }

    public static final class SettingsStoreProvider implements dagger.internal.Provider<settings.SettingsStore> {
      public final app.injector2.UserComponent component;

      public SettingsStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public settings.SettingsStore get() {
        return di.Preconditions2.checkComponentReturn(component.getSettingsStore());
      }
    }

    /**
     * TripInfoSource and TripInfoResource are separate types in tripinfo, each forwarded by its
     * own provider.
     */
    public static final class TripInfoSourceProvider implements dagger.internal.Provider<tripinfo.TripInfoSource> {
      public final app.injector2.UserComponent component;

      public TripInfoSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public tripinfo.TripInfoSource get() {
        return di.Preconditions2.checkComponentReturn(component.getTripInfoSource());
      }
    }

    /**
     * The bound type is itself named MapProvider and sits in this file's package, hence the
     * doubled class name and the fully qualified reference. The same doubling appears in
     * StringProviderProvider, ExperimentVariantProviderProvider, StringListProviderProvider and
     * AccountListProviderProvider.
     */
    public static final class MapProviderProvider implements dagger.internal.Provider<com.cydaza.rider.presentation.states.injector.MapProvider> {
      public final app.injector2.UserComponent component;

      public MapProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public com.cydaza.rider.presentation.states.injector.MapProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getMapProvider());
      }
    }

    /**
     * BetaDistributionApi and BetaRecordsStore both come from appdistribution but are forwarded
     * separately.
     */
    public static final class BetaDistributionApiProvider implements dagger.internal.Provider<appdistribution.BetaDistributionApi> {
      public final app.injector2.UserComponent component;

      public BetaDistributionApiProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appdistribution.BetaDistributionApi get() {
        return di.Preconditions2.checkComponentReturn(component.getBetaDistributionApi());
      }
    }

    public static final class AppBuildResourceProvider implements dagger.internal.Provider<flavor.AppBuildResource> {
      public final app.injector2.UserComponent component;

      public AppBuildResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public flavor.AppBuildResource get() {
        return di.Preconditions2.checkComponentReturn(component.getAppBuildResource());
      }
    }

    /**
     * MapEventSource and MapStateStore both come from mapevents but are separate types with
     * separate getters.
     */
    public static final class MapEventSourceProvider implements dagger.internal.Provider<mapevents.MapEventSource> {
      public final app.injector2.UserComponent component;

      public MapEventSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapevents.MapEventSource get() {
        return di.Preconditions2.checkComponentReturn(component.getMapEventSource());
      }
    }

    public static final class MapStateStoreProvider implements dagger.internal.Provider<mapevents.MapStateStore> {
      public final app.injector2.UserComponent component;

      public MapStateStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapevents.MapStateStore get() {
        return di.Preconditions2.checkComponentReturn(component.getMapStateStore());
      }
    }

    public static final class RalnoRioResourceProvider implements dagger.internal.Provider<ralnorio.RalnoRioResource> {
      public final app.injector2.UserComponent component;

      public RalnoRioResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public ralnorio.RalnoRioResource get() {
        return di.Preconditions2.checkComponentReturn(component.getRalnoRioResource());
      }
    }

    /**
     * The full generic type, Cache with String keys and SecondaryMenu values, is what this
     * provider yields. The Cache with DomainUserProfile values is a separate provider fed from a
     * different getter, so the two must not be swapped.
     */
    public static final class MenuCacheProvider implements dagger.internal.Provider<cache.Cache<String, SecondaryMenu>> {
      public final app.injector2.UserComponent component;

      public MenuCacheProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public cache.Cache<String, SecondaryMenu> get() {
        return di.Preconditions2.checkComponentReturn(component.getMenuCache());
      }
    }

    public static final class SupportChatStoreProvider implements dagger.internal.Provider<supportchat.SupportChatStore> {
      public final app.injector2.UserComponent component;

      public SupportChatStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public supportchat.SupportChatStore get() {
        return di.Preconditions2.checkComponentReturn(component.getSupportChatStore());
      }
    }

    public static final class TravelStateResourceProvider implements dagger.internal.Provider<travelstate.TravelStateResource> {
      public final app.injector2.UserComponent component;

      public TravelStateResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public travelstate.TravelStateResource get() {
        return di.Preconditions2.checkComponentReturn(component.getTravelStateResource());
      }
    }

    public static final class RidesReaderProvider implements dagger.internal.Provider<rides.RidesReader> {
      public final app.injector2.UserComponent component;

      public RidesReaderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public rides.RidesReader get() {
        return di.Preconditions2.checkComponentReturn(component.getRidesReader());
      }
    }

    public static final class ViewStateSourceProvider implements dagger.internal.Provider<viewstate.ViewStateSource> {
      public final app.injector2.UserComponent component;

      public ViewStateSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public viewstate.ViewStateSource get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateSource());
      }
    }

    public static final class MapControllerProvider implements dagger.internal.Provider<mapcontrol.MapController> {
      public final app.injector2.UserComponent component;

      public MapControllerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapcontrol.MapController get() {
        return di.Preconditions2.checkComponentReturn(component.getMapController());
      }
    }

    /**
     * MapLayers and MapLayersStore are separate types, each fetched through its own getter.
     */
    public static final class MapLayersProvider implements dagger.internal.Provider<maplayers.MapLayers> {
      public final app.injector2.UserComponent component;

      public MapLayersProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public maplayers.MapLayers get() {
        return di.Preconditions2.checkComponentReturn(component.getMapLayers());
      }
    }

    public static final class MapLayersStoreProvider implements dagger.internal.Provider<maplayers.MapLayersStore> {
      public final app.injector2.UserComponent component;

      public MapLayersStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public maplayers.MapLayersStore get() {
        return di.Preconditions2.checkComponentReturn(component.getMapLayersStore());
      }
    }

    /**
     * ExperimentVariantProvider is the bound type, hence the doubled name. Variants are whatever
     * the component's instance reports when used, not fixed when this provider is created.
     */
    public static final class ExperimentVariantProviderProvider implements dagger.internal.Provider<experiments.ExperimentVariantProvider> {
      public final app.injector2.UserComponent component;

      public ExperimentVariantProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public experiments.ExperimentVariantProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getExperimentVariantProvider());
      }
    }

    public static final class TripInfoResourceProvider implements dagger.internal.Provider<tripinfo.TripInfoResource> {
      public final app.injector2.UserComponent component;

      public TripInfoResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public tripinfo.TripInfoResource get() {
        return di.Preconditions2.checkComponentReturn(component.getTripInfoResource());
      }
    }

    /**
     * The Application comes from the user component's getApplication. This class holds no context
     * of its own, so the instance handed out is whichever one the component exposes.
     */
    public static final class ApplicationProvider implements dagger.internal.Provider<Application> {
      public final app.injector2.UserComponent component;

      public ApplicationProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public Application get() {
        return di.Preconditions2.checkComponentReturn(component.getApplication());
      }
    }

    /**
     * The type is imported from the journey creation domain package, so it appears unqualified
     * here, unlike most other bindings.
     */
    public static final class NordaVanUIResourceProvider implements dagger.internal.Provider<NordaVanUIResource> {
      public final app.injector2.UserComponent component;

      public NordaVanUIResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public NordaVanUIResource get() {
        return di.Preconditions2.checkComponentReturn(component.getNordaVanUIResource());
      }
    }

    /**
     * Selectable is referenced by its package name only. This provider adds no selection logic and
     * returns the component's value directly after di.Preconditions2.checkComponentReturn.
     */
    public static final class SelectableProvider implements dagger.internal.Provider<selection.Selectable> {
      public final app.injector2.UserComponent component;

      public SelectableProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public selection.Selectable get() {
        return di.Preconditions2.checkComponentReturn(component.getSelectable());
      }
    }

    /**
     * Fully qualified because the type is referenced by its complete domain package rather than
     * through an import.
     */
    public static final class JourneyStoreProvider implements dagger.internal.Provider<com.cydaza.rider.domain.journey.JourneyStore> {
      public final app.injector2.UserComponent component;

      public JourneyStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public com.cydaza.rider.domain.journey.JourneyStore get() {
        return di.Preconditions2.checkComponentReturn(component.getJourneyStore());
      }
    }

    public static final class PromotionResourceProvider implements dagger.internal.Provider<promotion.PromotionResource> {
      public final app.injector2.UserComponent component;

      public PromotionResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public promotion.PromotionResource get() {
        return di.Preconditions2.checkComponentReturn(component.getPromotionResource());
      }
    }

    public static final class DiscountCodeSourceProvider implements dagger.internal.Provider<discounts.DiscountCodeSource> {
      public final app.injector2.UserComponent component;

      public DiscountCodeSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public discounts.DiscountCodeSource get() {
        return di.Preconditions2.checkComponentReturn(component.getDiscountCodeSource());
      }
    }

    public static final class IxroDorSourceProvider implements dagger.internal.Provider<ixrodor.IxroDorSource> {
      public final app.injector2.UserComponent component;

      public IxroDorSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public ixrodor.IxroDorSource get() {
        return di.Preconditions2.checkComponentReturn(component.getIxroDorSource());
      }
    }

    /**
     * Vouchers come through three separate providers: VoucherResource, VoucherRepository and
     * VoucherSource. Each calls its own getter only.
     */
    public static final class VoucherResourceProvider implements dagger.internal.Provider<vouchers.VoucherResource> {
      public final app.injector2.UserComponent component;

      public VoucherResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public vouchers.VoucherResource get() {
        return di.Preconditions2.checkComponentReturn(component.getVoucherResource());
      }
    }

    public static final class MetricsManagerProvider implements dagger.internal.Provider<metrics.MetricsManager> {
      public final app.injector2.UserComponent component;

      public MetricsManagerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public metrics.MetricsManager get() {
        return di.Preconditions2.checkComponentReturn(component.getMetricsManager());
      }
    }

    public static final class ResultStateStoreProvider implements dagger.internal.Provider<resultstate.ResultStateStore> {
      public final app.injector2.UserComponent component;

      public ResultStateStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public resultstate.ResultStateStore get() {
        return di.Preconditions2.checkComponentReturn(component.getResultStateStore());
      }
    }

    public static final class ServiceTypeStoreProvider implements dagger.internal.Provider<servicetype.ServiceTypeStore> {
      public final app.injector2.UserComponent component;

      public ServiceTypeStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public servicetype.ServiceTypeStore get() {
        return di.Preconditions2.checkComponentReturn(component.getServiceTypeStore());
      }
    }

    /**
     * StringListProvider from app.tracking is a different type from StringProvider in app.strings.
     * Each has its own doubled-name provider and getter.
     */
    public static final class StringListProviderProvider implements dagger.internal.Provider<app.tracking.StringListProvider> {
      public final app.injector2.UserComponent component;

      public StringListProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.tracking.StringListProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getStringListProvider());
      }
    }

    public static final class VoucherRepositoryProvider implements dagger.internal.Provider<vouchers.VoucherRepository> {
      public final app.injector2.UserComponent component;

      public VoucherRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public vouchers.VoucherRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getVoucherRepository());
      }
    }

    /**
     * NavigationStore, DrawerNavigator and NavigationManager are three separate types, the last
     * from routing. None of these providers shares a getter.
     */
    public static final class NavigationStoreProvider implements dagger.internal.Provider<navigation.NavigationStore> {
      public final app.injector2.UserComponent component;

      public NavigationStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public navigation.NavigationStore get() {
        return di.Preconditions2.checkComponentReturn(component.getNavigationStore());
      }
    }

    public static final class SearchStoreProvider implements dagger.internal.Provider<search.SearchStore> {
      public final app.injector2.UserComponent component;

      public SearchStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public search.SearchStore get() {
        return di.Preconditions2.checkComponentReturn(component.getSearchStore());
      }
    }

    public static final class MapsSourceProvider implements dagger.internal.Provider<mapsdata.MapsSource> {
      public final app.injector2.UserComponent component;

      public MapsSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public mapsdata.MapsSource get() {
        return di.Preconditions2.checkComponentReturn(component.getMapsSource());
      }
    }

    /**
     * AccountListProvider is itself the bound type, hence the doubled class name. Its getter is
     * getAccountListProvider.
     */
    public static final class AccountListProviderProvider implements dagger.internal.Provider<account.AccountListProvider> {
      public final app.injector2.UserComponent component;

      public AccountListProviderProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public account.AccountListProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getAccountListProvider());
      }
    }

    public static final class ContactsRepositoryProvider implements dagger.internal.Provider<contacts.ContactsRepository> {
      public final app.injector2.UserComponent component;

      public ContactsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public contacts.ContactsRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getContactsRepository());
      }
    }

    public static final class PaymentsStoreProvider implements dagger.internal.Provider<payments.PaymentsStore> {
      public final app.injector2.UserComponent component;

      public PaymentsStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsStore get() {
        return di.Preconditions2.checkComponentReturn(component.getPaymentsStore());
      }
    }

    public static final class EventMessengerProvider implements dagger.internal.Provider<messaging.EventMessenger> {
      public final app.injector2.UserComponent component;

      public EventMessengerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public messaging.EventMessenger get() {
        return di.Preconditions2.checkComponentReturn(component.getEventMessenger());
      }
    }

    /**
     * PaymentsClient is the Google Play services wallet client. This provider only forwards it, so
     * how it is created and configured is decided where the user component builds it.
     */
    public static final class PaymentsClientProvider implements dagger.internal.Provider<PaymentsClient> {
      public final app.injector2.UserComponent component;

      public PaymentsClientProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public PaymentsClient get() {
        return di.Preconditions2.checkComponentReturn(component.getPaymentsClient());
      }
    }

    /**
     * LocationsRepository is referenced by its full app.domain.geo package and read fresh on each
     * get().
     */
    public static final class LocationsRepositoryProvider implements dagger.internal.Provider<app.domain.geo.LocationsRepository> {
      public final app.injector2.UserComponent component;

      public LocationsRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.domain.geo.LocationsRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getLocationsRepository());
      }
    }

    public static final class PaymentsResourceProvider implements dagger.internal.Provider<payments.PaymentsResource> {
      public final app.injector2.UserComponent component;

      public PaymentsResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public payments.PaymentsResource get() {
        return di.Preconditions2.checkComponentReturn(component.getPaymentsResource());
      }
    }

    public static final class DrawerNavigatorProvider implements dagger.internal.Provider<navigation.DrawerNavigator> {
      public final app.injector2.UserComponent component;

      public DrawerNavigatorProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public navigation.DrawerNavigator get() {
        return di.Preconditions2.checkComponentReturn(component.getDrawerNavigator());
      }
    }

    /**
     * NotificationSource comes from app.notification4 and is forwarded unchanged apart from the
     * di.Preconditions2.checkComponentReturn call.
     */
    public static final class NotificationSourceProvider implements dagger.internal.Provider<app.notification4.NotificationSource> {
      public final app.injector2.UserComponent component;

      public NotificationSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.notification4.NotificationSource get() {
        return di.Preconditions2.checkComponentReturn(component.getNotificationSource());
      }
    }

    /**
     * SessionIdSource is read through getSessionIdSource on each call. Nothing here fixes one
     * session value for the provider's lifetime.
     */
    public static final class SessionIdSourceProvider implements dagger.internal.Provider<app.tracking.SessionIdSource> {
      public final app.injector2.UserComponent component;

      public SessionIdSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public app.tracking.SessionIdSource get() {
        return di.Preconditions2.checkComponentReturn(component.getSessionIdSource());
      }
    }

    public static final class BetaRecordsStoreProvider implements dagger.internal.Provider<appdistribution.BetaRecordsStore> {
      public final app.injector2.UserComponent component;

      public BetaRecordsStoreProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public appdistribution.BetaRecordsStore get() {
        return di.Preconditions2.checkComponentReturn(component.getBetaRecordsStore());
      }
    }

    /**
     * String keys with DomainUserProfile values. The provider is named after getUserProfileCache,
     * not after the Cache type, which it shares with the menu cache provider.
     */
    public static final class UserProfileCacheProvider implements dagger.internal.Provider<cache.Cache<String, DomainUserProfile>> {
      public final app.injector2.UserComponent component;

      public UserProfileCacheProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public cache.Cache<String, DomainUserProfile> get() {
        return di.Preconditions2.checkComponentReturn(component.getUserProfileCache());
      }
    }

    public static final class BelbeRexResourceProvider implements dagger.internal.Provider<journeys.BelbeRexResource> {
      public final app.injector2.UserComponent component;

      public BelbeRexResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public journeys.BelbeRexResource get() {
        return di.Preconditions2.checkComponentReturn(component.getBelbeRexResource());
      }
    }

    public static final class NavigationManagerProvider implements dagger.internal.Provider<routing.NavigationManager> {
      public final app.injector2.UserComponent component;

      public NavigationManagerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public routing.NavigationManager get() {
        return di.Preconditions2.checkComponentReturn(component.getNavigationManager());
      }
    }

    public static final class LocationPickerProvider implements dagger.internal.Provider<locationpicker.LocationPicker> {
      public final app.injector2.UserComponent component;

      public LocationPickerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public locationpicker.LocationPicker get() {
        return di.Preconditions2.checkComponentReturn(component.getLocationPicker());
      }
    }

    /**
     * PaymentCardRepository from paymentcards is separate from the payments types above and has
     * its own getter.
     */
    public static final class PaymentCardRepositoryProvider implements dagger.internal.Provider<paymentcards.PaymentCardRepository> {
      public final app.injector2.UserComponent component;

      public PaymentCardRepositoryProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public paymentcards.PaymentCardRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getPaymentCardRepository());
      }
    }

    /**
     * Named after the getter, not the type. The DomainUser is fetched from getCurrentUser on every
     * get(). A caller that keeps this provider instead of a DomainUser gets whatever the component
     * returns at that moment.
     */
    public static final class CurrentUserProvider implements dagger.internal.Provider<DomainUser> {
      public final app.injector2.UserComponent component;

      public CurrentUserProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public DomainUser get() {
        return di.Preconditions2.checkComponentReturn(component.getCurrentUser());
      }
    }

    /**
     * The component is read on every get(). Code that needs a single LocationTracker instance
     * throughout should call get() once and keep the result, unless the component's getter already
     * returns a shared instance.
     */
    public static final class LocationTrackerProvider implements dagger.internal.Provider<core.LocationTracker> {
      public final app.injector2.UserComponent component;

      public LocationTrackerProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public core.LocationTracker get() {
        return di.Preconditions2.checkComponentReturn(component.getLocationTracker());
      }
    }

    /**
     * Yields only what getBackgroundDispatcher returns. The IoDispatcher is forwarded by its own
     * provider.
     */
    public static final class BackgroundDispatcherProvider implements dagger.internal.Provider<core.BackgroundDispatcher> {
      public final app.injector2.UserComponent component;

      public BackgroundDispatcherProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public core.BackgroundDispatcher get() {
        return di.Preconditions2.checkComponentReturn(component.getBackgroundDispatcher());
      }
    }

    public static final class FeatureFlagResourceProvider implements dagger.internal.Provider<featureflag2.FeatureFlagResource> {
      public final app.injector2.UserComponent component;

      public FeatureFlagResourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public featureflag2.FeatureFlagResource get() {
        return di.Preconditions2.checkComponentReturn(component.getFeatureFlagResource());
      }
    }

    /**
     * CountrySource is forwarded as the component returns it at each get(). This class applies no
     * country-specific choice of its own.
     */
    public static final class CountrySourceProvider implements dagger.internal.Provider<country.CountrySource> {
      public final app.injector2.UserComponent component;

      public CountrySourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public country.CountrySource get() {
        return di.Preconditions2.checkComponentReturn(component.getCountrySource());
      }
    }

    public static final class VoucherSourceProvider implements dagger.internal.Provider<vouchers.VoucherSource> {
      public final app.injector2.UserComponent component;

      public VoucherSourceProvider(app.injector2.UserComponent component) {
        this.component = component;
      }

      @Override
      public vouchers.VoucherSource get() {
        return di.Preconditions2.checkComponentReturn(component.getVoucherSource());
      }
    }}
}
