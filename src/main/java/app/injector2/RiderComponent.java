/*
 * Wires the app-wide object graph behind AppComponent. Builder takes the ApplicationModule2 from
 * outside, makes the other modules with no-argument constructors and hands all of them to the
 * constructor, which stores them and then calls initialize() to set up the cached providers. Each
 * getter either reads one of those cached providers or runs a private method that calls module
 * methods again on every request. SwitchingProvider turns an integer id into one binding so it can
 * be passed where a lazy provider is needed, chiefly in the activity, service and receiver
 * injector maps that inject() sets on RiderApplication.
 */
package app.injector2;
import accessibility2.AccessibilityAnnouncer;
import account.AccountListProvider;
import account.UserProfileGateway;
import admin2.AdminFlagsStore;
import admin2.AdminPanelLog;
import admin2.AdminPanelStore;
import admin2.HostsManager;
import admin2.PredefinedHostRepository;
import analytics2.AnalyticsTracker;
import analytics4.AdjustAnalyticsTracker;
import analytics4.AlvotiaTracker;
import analytics4.AmplitudeAnalyticsTracker;
import analytics4.BrazeAnalyticsTracker;
import analytics4.FirebaseAnalyticsTracker;
import analytics4.RiderAnalyticsTracker;
import analytics4.SiftTracker;
import analytics5.AnalyticsModule;
import analytics5.NoOpAnalyticsModule;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import app.ads2.AdsModule2;
import app.ads2.StorageProviderFactory;
import app.analytics2.AnalyticsInterceptor;
import app.applink.AppLinkLoader;
import app.applink.AppLinkStore;
import app.applink.InMemoryAppLinkStore;
import app.bootstrap.AdjustBootstrap;
import app.bootstrap.AdmobBootstrap;
import app.bootstrap.AlvotiaBootstrap;
import app.bootstrap.AnalyticsLifecycleBootstrap;
import app.bootstrap.AppBuildGuard;
import app.bootstrap.BrazeBootstrap;
import app.bootstrap.BugBrotherBootstrap;
import app.bootstrap.DeprecationBootstrap;
import app.bootstrap.FirstOpenBootstrap;
import app.bootstrap.HermesBootstrap;
import app.bootstrap.IncodeBootstrap;
import app.bootstrap.LifecycleApplicationBootstrap;
import app.bootstrap.LoggingBootstrap;
import app.bootstrap.ObservabilityBootstrap;
import app.bootstrap.OkHttpBootstrap;
import app.bootstrap.PlacesBootstrap;
import app.bootstrap.PushTokenBootstrap;
import app.bootstrap.ReachabilityBootstrap;
import app.bootstrap.RxErrorHandlerBootstrap;
import app.bootstrap.WebViewDebugBootstrap;
import app.bootstrap.ZendeskBootstrap;
import app.bundle.Condition;
import app.bundle.OptionalStringSource;
import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;
import app.cache.VersionValidityPolicy;
import app.cache2.InMemoryCache;
import app.chat.EvdaVelListenerRegistrar;
import app.chatroom.ConfigureAppForUser;
import app.chatroom.ConfigureUserSessionUseCase;
import app.chatroom.SessionComponentFactory;
import app.component.ActivityInjectorBuilder;
import app.configuration.AppConfiguration;
import app.configuration.AppConfigurationRepository;
import app.configuration2.ConfigurationProvider;
import app.configuration2.ConfigurationResource;
import app.deviceposition.DevicePositionResource;
import app.deviceposition.DevicePositionSource;
import app.di.GpsStatusReceiver;
import app.di.capture.ContextEngineProvider;
import app.di.capture.ContextStoreProvider;
import app.di.capture.StorageModule;
import app.di11.ActivityComponentBuilderModule;
import app.di12.AdminFlagModule;
import app.di12.AdsApiProvider;
import app.di12.AdsConfigProvider;
import app.di12.AdsLoaderProvider;
import app.di12.AdsRepositoryProvider;
import app.di12.AdvertisementCacheFactory;
import app.di12.AdvertisementPresenterFactory;
import app.di12.AdvertisementServiceFactory;
import app.di12.AnalyticsFactory;
import app.di12.AnalyticsFactory2;
import app.di12.AnalyticsProvider;
import app.di12.ApiBaseUrlFactory;
import app.di12.ApiClientProvider;
import app.di12.ApiInterceptorModule;
import app.di12.ApiKeyFactory;
import app.di12.ApiServiceFactory;
import app.di12.AppBuildEnvironmentModule;
import app.di12.AppConfigurationModule;
import app.di12.AppUserModule;
import app.di12.AppUserSessionModule;
import app.di12.ApplicationContextProvider;
import app.di12.ApplicationModule2;
import app.di12.AuthSessionProvider;
import app.di12.AuthenticationModule;
import app.di12.AuthorizationExporterModule;
import app.di12.AuthorizationModule;
import app.di12.AuthorizationRepositoryFactory;
import app.di12.BugBrotherModule;
import app.di12.CacheHolderFactory;
import app.di12.CacheProvider;
import app.di12.ChainedUseCaseProvider;
import app.di12.ClientSettingsFactory;
import app.di12.ClockProvider;
import app.di12.ConfigFactory;
import app.di12.ConfigurationApiFactory;
import app.di12.ConfigurationCacheFactory;
import app.di12.ConfigurationRepositoryProvider;
import app.di12.ConfigurationStoreProvider;
import app.di12.ConfigurationValueProvider;
import app.di12.ContextComponentProvider;
import app.di12.ContextFactory;
import app.di12.ContextServiceModule;
import app.di12.ControllerProvider;
import app.di12.CoreClientProvider;
import app.di12.DatabaseFactory2;
import app.di12.DatabaseManagerProvider;
import app.di12.DatabaseProvider;
import app.di12.DeviceIdFactory;
import app.di12.DeviceInfoProvider;
import app.di12.DevicePositionModule;
import app.di12.DownloadManagerModule;
import app.di12.EventBusProvider;
import app.di12.FeatureFlagFactory;
import app.di12.FlowControllerFactory;
import app.di12.HeadersModule;
import app.di12.HostCacheFactory;
import app.di12.HostEnvironmentModule;
import app.di12.HostRepositoryStoreFactory;
import app.di12.HostServiceFactory;
import app.di12.HostSourceFactory;
import app.di12.HttpClientFactory;
import app.di12.ImageLoaderProvider;
import app.di12.InterceptorSetFactory;
import app.di12.ItemListProvider;
import app.di12.LocalStoreFactory;
import app.di12.LocationClientProvider;
import app.di12.LocationProviderFactory;
import app.di12.LocationTrackerProvider;
import app.di12.LoggerFactory2;
import app.di12.LoggerProvider;
import app.di12.MiscModule;
import app.di12.NotifierProvider;
import app.di12.OAuthAuthorizationCacheProvider;
import app.di12.OAuthAuthorizationRepositoryFactory;
import app.di12.PermissionManagerFactory;
import app.di12.PreconditionFailedModule;
import app.di12.PreferencesProvider;
import app.di12.PromoCodeModule;
import app.di12.ReporterProvider;
import app.di12.RequestProvider;
import app.di12.ResourcesProvider;
import app.di12.ScheduleProvider;
import app.di12.SchedulerModule;
import app.di12.SchedulerModule2;
import app.di12.ScopeFactory;
import app.di12.ScopedServiceProvider;
import app.di12.ServiceClientFactory;
import app.di12.ServiceClientProvider;
import app.di12.SessionAuthenticatorProvider;
import app.di12.SessionFactory;
import app.di12.SessionFactory2;
import app.di12.SessionProvider;
import app.di12.SessionProvider2;
import app.di12.SessionProviderFactory;
import app.di12.SessionScopeFactory;
import app.di12.SessionScopeProvider;
import app.di12.StorageProvider;
import app.di12.StorageProvider2;
import app.di12.StoreConfigModule;
import app.di12.StoreProvider;
import app.di12.StringConfigProvider;
import app.di12.StringStoreModule;
import app.di12.SyncConfigProvider;
import app.di12.SyncManagerProvider;
import app.di12.ThreadingModule;
import app.di12.TimerProvider;
import app.di12.TrackerFactory;
import app.di12.UserRepositoryFactory;
import app.di12.UserServiceFactory;
import app.di12.WorkerFactory;
import app.di4.AppDatabaseFactory;
import app.di4.CoreModule;
import app.di4.DatabaseDaoFactory;
import app.di4.DatabaseServiceFactory;
import app.di4.VoiceModule;
import app.di7.ApiFactory;
import app.di7.ApplicationBootstrapModule;
import app.di7.BridgeFactory;
import app.di7.CatalogFactory;
import app.di7.ClientFactory;
import app.di7.ComponentFactory;
import app.di7.EncoderFactory;
import app.di7.ExecutorFactory;
import app.di7.FetcherFactory;
import app.di7.HandlerFactory;
import app.di7.ListenerFactory;
import app.di7.LoggerFactory;
import app.di7.ManagerFactory;
import app.di7.MapperFactory;
import app.di7.NotifierFactory;
import app.di7.ParserFactory;
import app.di7.ProcessorFactory;
import app.di7.ReaderFactory;
import app.di7.SchedulerFactory;
import app.di7.StoreFactory;
import app.di7.ValidatorFactory;
import app.di7.WriterFactory;
import app.disposal.RxSubject;
import app.distribution.factories.AppDistributionFactory;
import app.distribution.factories.AppDistributionServiceFactory;
import app.distribution.factories.BetaRecordsFactory;
import app.distribution.factories.BetaRecordsMapFactory;
import app.distribution.factories.BetaRecordsRepositoryFactory;
import app.distribution.factories.BetaRecordsSourceFactory;
import app.distribution.factories.BetaRecordsStoreFactory;
import app.distribution.factories.FirebaseAppDistributionFactory;
import app.environment.BaseHeadersInterceptor;
import app.environment.ClientConfigWithTrustOverride;
import app.environment.PreconditionFailedInterceptor;
import app.environment.TrustConfigProvider;
import app.environment2.Environment2;
import app.features.DevFeatureEnabledCheck;
import app.features.DevFeatureStorage;
import app.help2.DestinationUrlBuilder;
import app.injection.ClockModule;
import app.injection3.RiderApplicationMembersInjector;
import app.invitations.PromoCodeStorage;
import app.lifecycle.AppForegroundListener;
import app.notification.SyncDevicesUseCase;
import app.notification2.NotificationSettingsGateway;
import app.notification4.Notification2;
import app.notification4.NotificationPublisher;
import app.notifications.push.PushHandler;
import app.permission.BugBrotherNavigator;
import app.permission.PermissionFlowController;
import app.pushtoken.PushTokenSender;
import app.remotesettings.di.ConfigProvider;
import app.remotesettings.di.FirebaseConfigSettingsProvider;
import app.remotesettings.di.FirebaseRemoteConfigProvider;
import app.remotesettings.di.LocalSettingsRepositoryProvider;
import app.remotesettings.di.MergedSettingsProvider;
import app.remotesettings.di.RemoteConfigValuesProvider;
import app.remotesettings.di.RemoteSettingMapProvider;
import app.remotesettings.di.RemoteSettingSaverProvider;
import app.remotesettings.di.RequestSettingsProvider;
import app.remotesettings.di.SettingsProvider;
import app.remotesettings.di.SettingsSourceProvider;
import app.remotesettings.di.SettingsStoreProvider;
import app.remotesettings2.RemoteConfigDefaults;
import app.remotesettings2.RemoteSettingSaver;
import app.remotesettings2.RemoteSettingsDataSource;
import app.remotesettings2.RemoteSettingsReader;
import app.remotesettings2.RemoteSettingsRepository;
import app.remotesettings2.RemoteSettingsSync;
import app.resource.ids.AdsInitializer;
import app.session2.SessionSource;
import app.startup.ApplicationStartup;
import app.strings.StringProvider;
import app.telnotix.EvdaVelHandler;
import app.telnotix.HermesClientProvider;
import app.tracking.AppInfo;
import app.tracking.AppInstanceIdSource;
import app.tracking.CredentialsProvider;
import app.tracking.DeviceInfoSource;
import app.tracking.FeatureToggle;
import app.tracking.SessionIdSource;
import app.tracking.StringFlowProvider;
import app.tracking.StringListProvider;
import app.user3.AppUserManager;
import app.user3.AppUserRepository;
import app.util.TimerFactory;
import app.validation.Validatable;
import appdistribution.BetaDistributionApi;
import appdistribution.BetaRecordsStore;
import appdistribution.BetaStatusSource;
import auth.AuthDataSource;
import auth.events.AuthEventStream;
import auth.flow.AuthenticatorStateResource;
import authorization.Holder;
import authorization3.AuthorizationExporter;
import authorization3.AuthorizationRepository;
import app.injection.Clock2;
import com.cydaza.mibenix.presentation.jalnoria.MibeNixJalnoRiaActivity;
import com.cydaza.rider.presentation.idverification.IdVerificationActivity;
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity;
import com.cydaza.movo.presentation.qrscan.QrScanActivity;
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;
import com.cydaza.rider.RiderApplication;
import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.cydaza.rider.authenticator.receiver.WhatsappOtpReceiver;
import com.cydaza.rider.data.ads.AdvertisementApiDefinition;
import com.cydaza.rider.data.configuration.ConfigurationApiDefinition;
import com.cydaza.rider.data.device.DeviceApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.device.DeviceModule;
import com.cydaza.rider.domain.admin.hostspanel.Host;
import com.cydaza.rider.domain.ads.AdvertisementConfiguration;
import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager;
import com.cydaza.rider.domain.analytics.Installation;
import com.cydaza.rider.domain.appdistribution.BetaRecordsData;
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser;
import com.cydaza.rider.domain.configuration.Configuration;
import com.cydaza.rider.domain.experiments.ExperimentIdentifiable;
import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.experiments.ExperimentsModule;
import com.cydaza.rider.injector.application.AdsModule;
import com.cydaza.rider.injector.application.AppAuthorizationRepositoryModule;
import com.cydaza.rider.injector.application.AppUserRepositoryModule;
import com.cydaza.rider.injector.application.ConfigurationModule;
import com.cydaza.rider.injector.application.HostResourceModule;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequesterActivity;
import com.cydaza.rider.permission.notification.NotificationPermissionActivity;
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity;
import com.cydaza.rider.presentation.addcomment.AddCommentActivity;
import com.cydaza.rider.presentation.admin.AdminAuthActivity;
import com.cydaza.rider.presentation.admin.AdminNoAuthActivity;
import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity;
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyActivity;
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import com.cydaza.rider.presentation.authenticator.injector.AuthRepositoryFactory;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorStateModule;
import com.cydaza.rider.presentation.authenticator.priteVelReceiver.PriteVelReceiverActivity;
import com.cydaza.rider.presentation.belberex.BelbeRexActivity;
import com.cydaza.rider.presentation.belberex.detail.map.JourneyMapActivity;
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity;
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailActivity;
import com.cydaza.rider.presentation.company.MyCompanyActivity;
import com.cydaza.rider.presentation.consumption.MyConsumptionActivity;
import com.cydaza.rider.presentation.contactdriver.ContactDriverActivity;
import com.cydaza.rider.presentation.deprecation.DeprecationActivity;
import com.cydaza.rider.presentation.devpreview.DevPreviewActivity;
import com.cydaza.rider.presentation.devpreview.injector.ContextServiceFactory;
import com.cydaza.rider.presentation.devpreview.injector.DevPreviewStorageModule;
import com.cydaza.rider.presentation.devpreview.injector.ServiceFactory;
import com.cydaza.rider.presentation.invitations.InvitationsActivity;
import com.cydaza.rider.presentation.ixvorix.IxvoRixActivity;
import com.cydaza.rider.presentation.lannevik.LanneVikActivity;
import com.cydaza.rider.presentation.location.LocationPickerActivity;
import com.cydaza.rider.presentation.repeatjourney.RepeatJourneyActivity;
import com.cydaza.rider.presentation.cabifygo.CydazaGoActivity;
import com.cydaza.rider.presentation.privacy.home.PrivacyActivity;
import com.cydaza.rider.presentation.privacy.sharelocation.PrivacyShareLocationActivity;
import com.cydaza.rider.presentation.loyalty.benefits.LoyaltyBenefitsPerLevelActivity;
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountActivity;
import com.cydaza.rider.loyalty.ui.benefitsperlevel.BenefitsPerLevelActivity;
import com.cydaza.rider.loyalty.ui.enrollment.EnrollmentFlowActivity;
import com.cydaza.rider.loyalty.ui.home.CydazaClubHomeActivity;
import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailActivity;
import com.cydaza.rider.presentation.loyalty.discountList.LoyaltyDiscountListActivity;
import com.cydaza.rider.presentation.loyalty.partnerDetails.LoyaltyPartnerDetailsActivity;
import com.cydaza.rider.presentation.loyalty.partners.LoyaltyPartnersActivity;
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity;
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelActivity;
import com.cydaza.rider.presentation.meetingpoint.MeetingPointActivity;
import com.cydaza.rider.presentation.my_account.MyAccountActivity;
import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity;
import com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm.ConfirmFavoritePickupPointActivity;
import com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.SelectPlaceTypeActivity;
import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity;
import com.cydaza.rider.presentation.nationalid.NationalIdActivity;
import com.cydaza.rider.presentation.news.NewsActivity;
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity;
import com.cydaza.rider.presentation.notification.JourneyNotificationHandlerActivity;
import com.cydaza.rider.presentation.payment.PaymentActivity;
import com.cydaza.rider.presentation.payment.credit.AddCreditCodeActivity;
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity;
import com.cydaza.rider.presentation.payment.credit.CreditHistoryNativeActivity;
import com.cydaza.rider.presentation.payment.gateway.AddExternalPaymentMethodGatewayActivity;
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity;
import com.cydaza.rider.presentation.pickup.PickupImageActivity;
import com.cydaza.rider.presentation.preferences.PreferencesActivity;
import com.cydaza.rider.presentation.product.ProductDetailActivity;
import com.cydaza.rider.presentation.profile.ProfileActivity;
import com.cydaza.rider.presentation.profile.changepassword.ChangePasswordActivity;
import com.cydaza.rider.presentation.profile.updatephonenumber.UpdatePhoneNumberActivity;
import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity;
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity;
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity;
import com.cydaza.rider.presentation.splash.SplashActivity;
import com.cydaza.rider.presentation.states.contactinfo.ContactInfoActivity;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.PopupVehicleActivity;
import com.cydaza.rider.presentation.suggestions.map.ChooseLocationFromMapActivity;
import com.cydaza.rider.presentation.suggestions.picksuggestion.PickSuggestionActivity;
import com.cydaza.rider.presentation.supportchat.SupportChatActivity;
import com.cydaza.rider.presentation.supportchat.injector.ChatServiceModule;
import com.cydaza.rider.presentation.supportchat.injector.ContextServiceProvider;
import com.cydaza.rider.presentation.vouchers.VouchersActivity;
import com.cydaza.rider.presentation.workprofile.WorkProfileActivity;
import com.cydaza.rider.presentation.zensaro.ZensaRoActivity;
import com.cydaza.rider.push.CydazaFirebaseMessagingService;
import com.cydaza.rider.remotesettings.RemoteSettingsModule;
import com.cydaza.rider.web.PublicWebActivity;
import com.cydaza.rider.web.WebActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.appdistribution.FirebaseAppDistribution;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.configuration2.ConfigurationApi;
import connectivity.ConnectionService2;
import connectivity.ObserveConnectionUseCase;
import connectivity.ReachabilityUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di12.AuthenticatorApiProvider;
import dagger.internal.SingleCheck;
import device2.DeviceApi;
import device2.DeviceResource;
import device2.UseCase;
import di.Providers;
import download.notification.DownloadNotifier;
import download.notification.DownloadQueue;
import experiments.ExperimentResource;
import experiments.ExperimentVariantProvider;
import experiments.ExperimentVariantSetter;
import experiments.ExperimentsInitializer;
import experiments.GetExperimentsUseCase;
import flavor.AppBuildResource;
import invitations.PromoCodeSource;
import invitations.PromoCodeWriter;
import invitations.SavedPromoCodeDataSource;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import logging.CrashlyticsLogger;
import logging.LogcatLogger;
import logging.LoggingModule;
import logging.ReportingLogger;
import logging.StreamLogger;
import logging3.LoggerForest;
import notifications2.ProcessorNameBuffer;
import notifications3.Action2;
import okhttp3.Interceptor;
import reachability.ReachabilityStatusSource;
import receiver.injection.ReceiverInjectorBuilder;
import receiverbuilders.ReceiverComponentBuilderModule;
import request.RequestContext;
import rider.ads.tracking.AdvertisementDataSource;
import rider.ads.tracking.AdvertisementImpressionSender;
import rider.ads.tracking.ImpressionTracker;
import scheduling.PostExecutionThread;
import scheduling.SchedulerProvider;
import scheduling.ThreadExecutor;
import service.ServiceInjectorBuilder;
import servicebuilders.ServiceComponentBuilderModule;
import valtatix.di.ValtaTixStreamModule;
import viewstate.ViewStateReader;
import viewstate.ViewStateStore;
import viewstate.ViewStateWriter;
import whatsapp.otp.ValtaTixStream;

/**
 * The application graph of AppComponent, written in the form Dagger gives it. Modules are reached
 * through their factory classes; unscoped bindings are built on each request by the private
 * methods below, scoped ones once by the providers set up in initialize().
 */
public final class RiderComponent implements AppComponent {
  /**
   * Made with its no-argument constructor in Builder.build() and read by getOtpVerificationFlow
   * and provideDeviceInfo, so a change to its provides methods reaches both the OTP flow and
   * getAuthDataSource.
   */
  public final AuthenticationModule authenticationModule;
  /**
   * Source of the remote settings repository and what surrounds it: the Firebase remote config
   * with its settings and defaults, the merged local cache, and the reader, saver, clearer and
   * sync built over the repository.
   */
  public final RemoteSettingsModule remoteSettingsModule;
  /**
   * Feeds the AppUserManager, the account list provider and the user profile gateway; the last two
   * are rebuilt per call over the cached AppUserManager.
   */
  public final AppUserModule appUserModule;
  /**
   * Used by providePelveTorRepository and providePelveTorStorage; the DevFeatureEnabledCheck it
   * yields is also an input of the cached analytics service built in SwitchingProvider case 64.
   */
  public final DevPreviewStorageModule devPreviewStorageModule;
  /**
   * Backs the whole ads chain: the in-memory and database caches, the composite cache over them,
   * and the unscoped manager, impression tracker and data source built on that cache.
   */
  public final AdsModule adsModule;
  public final AppBuildEnvironmentModule appBuildEnvironmentModule;
  public final AuthorizationModule authorizationModule;
  public final ConfigurationModule configurationModule;
  public final HostResourceModule hostResourceModule;
  public final PromoCodeModule promoCodeModule;
  /**
   * The one module not created in Builder.build(); it comes in through Builder.module and backs
   * the app context, the Application, the app link stores, the view state stores, the event
   * subject and many unscoped services such as permissions and connectivity.
   */
  public final ApplicationModule2 applicationModule2;

  /**
   * Not final: filled on the first getPendingViewActionStore call and reused afterwards, so it
   * stays null until something asks for the store.
   */
  private pendingaction.PendingViewActionStore pendingViewActionStore;
  /**
   * Read by provideExperimentResource and the use cases built on it; the two experiment caches it
   * supplies (SwitchingProvider ids 17 and 19) are cached in initialize(), while the
   * ExperimentResource over them is rebuilt on each request.
   */
  public final ExperimentsModule experimentsModule;
  public final ContextServiceModule contextServiceModule;
  /**
   * Assembles the HTTP client configuration in provideInterceptorChain and its header and
   * interceptor inputs; nothing it returns is cached, so each caller gets a chain built from the
   * current inputs.
   */
  public final ApiInterceptorModule apiInterceptorModule;
  /**
   * Supplies the parts of SwitchingProvider case 85 (device API, identifiers, installation caches)
   * and the UUID provider that also feeds the request headers, so a change here reaches both the
   * device resource and the API definitions built in this class.
   */
  public final DeviceModule deviceModule;
  public final DownloadManagerModule downloadManagerModule;
  /**
   * Turns the startup pieces into an ApplicationStartup in provideApplicationBootstraps; its
   * factory methods run while inject() executes, not in initialize().
   */
  public final ApplicationBootstrapModule applicationBootstrapModule;
  public final AdminFlagModule adminFlagModule;
  public final SchedulerModule schedulerModule;
  public final CoreModule coreModule;
  public final VoiceModule voiceModule;
  public final StoreConfigModule storeConfigModule;
  public final MiscModule miscModule;
  public final SchedulerModule2 schedulerModule2;
  public final AppConfigurationModule appConfigurationModule;
  public final BugBrotherModule bugBrotherModule;
  public final AuthenticatorStateModule authenticatorStateModule;
  public final ThreadingModule threadingModule;
  public final HostEnvironmentModule hostEnvironmentModule;
  public final ChatServiceModule chatServiceModule;
  public final DevicePositionModule devicePositionModule;
  public final AppUserSessionModule appUserSessionModule;
  public final AnalyticsModule analyticsModule;
  public final ValtaTixStreamModule valtaTixStreamModule;
  /**
   * Read only in SwitchingProvider case 0; the clock it returns is then held by
   * provideClockProvider.
   */
  public final ClockModule clockModule;
  public final AppDistributionModule appDistributionModule;
  /**
   * Holds one builder method per activity; the component reaches them lazily through the
   * SwitchingProvider ids placed in activityInjectorBuilderMap.
   */
  public final ActivityComponentBuilderModule activityComponentBuilderModule;
  public final ReceiverComponentBuilderModule receiverComponentBuilderModule;
  public final PreconditionFailedModule preconditionFailedModule;
  public final ServiceComponentBuilderModule serviceComponentBuilderModule;
  public final AdsModule2 adsModule2;
  public final AppUserRepositoryModule appUserRepositoryModule;
  public final NoOpAnalyticsModule noOpAnalyticsModule;
  public final AppAuthorizationRepositoryModule appAuthorizationRepositoryModule;
  public final LoggingModule loggingModule;
  public final StringStoreModule stringStoreModule;
  public final StorageModule storageModule;
  public final AuthorizationExporterModule authorizationExporterModule;
  /**
   * Gives three strings and a boolean, each read from this module (two of them with the app
   * context), which providePublicHeadersResource puts into the RequestContext.
   */
  public final HeadersModule headersModule;
  /**
   * SingleCheck over SwitchingProvider 0; the same clock is handed to each cache factory set up in
   * initialize() and to the uncached cache builders further down, so caches built at different
   * times still agree on one clock object.
   */
  public dagger.internal.Provider<Clock2> provideClockProvider;
  /**
   * DoubleCheck-held executor from threadingModule; it is shared by the remote config data source,
   * the app distributor, the thread scheduler of case 25 and the Firebase analytics tracker.
   */
  public dagger.internal.Provider<ThreadExecutor> provideThreadExecutorProvider;
  /**
   * Wraps the Firebase remote config of SwitchingProvider 6 together with the thread executor;
   * provideRemoteSettingsProvider, provideBugBrotherBootstrap and provideLoggerBootstrap read this
   * one cached data source.
   */
  public dagger.internal.Provider<RemoteSettingsDataSource> provideRemoteConfigDataSourceProvider;
  /**
   * The shared RemoteSettingsRepository: ads, experiments, analytics trackers, authorization
   * exporters, observability interceptors and several bootstraps take it from this field, so they
   * work on one repository object.
   */
  public dagger.internal.Provider<RemoteSettingsRepository> provideRemoteSettingsProvider;
  /**
   * Application context from applicationModule2, held by DoubleCheck; many of the uncached
   * services below and the shared database helper are built from it.
   */
  public dagger.internal.Provider<Context> provideAppContextProvider;
  /**
   * Holds the SharedDatabaseHelper built from the app context; each DatabaseCache made in this
   * class (ads, users, authorization, beta records, configuration, hosts, installations, remote
   * settings, experiments) receives this same helper.
   */
  public dagger.internal.Provider<SharedDatabaseHelper> provideRemoteConfigProvider;
  /**
   * Serializer for locally stored remote settings; provideLocalCache is its one reader.
   */
  public dagger.internal.Provider<CacheItemGsonAdapter<String, LocalRemoteSetting>> provideLocalRemoteSettingSerializerProvider;
  /**
   * Experiment database cache held by SingleCheck; each locally modified repository built by
   * provideLocallyModifiedRepository reuses it.
   */
  public dagger.internal.Provider<DatabaseCache<String, ExperimentIdentifiable>> provideLocallyModifiedDatabaseSourceProvider;
  /**
   * Experiment in-memory cache, shared the same way as the database cache next to it.
   */
  public dagger.internal.Provider<InMemoryCache<String, ExperimentIdentifiable>> provideInMemorySourceProvider;
  /**
   * DoubleCheck-held RxSubject, so getEventBus and the NotificationPublisher built over it see one
   * subject.
   */
  public dagger.internal.Provider<RxSubject<Notification2>> provideEventStreamProvider;
  /**
   * Holds the AnalyticsInterceptor from NoOpAnalyticsModule; the same object goes into the admin
   * flag logger and into the analytics service of case 64.
   */
  public dagger.internal.Provider<AnalyticsInterceptor> provideNoOpAnalyticsProvider;
  /**
   * Admin log stream shared by the AdminPanelStore and the StreamLogger, so entries from one reach
   * the other through the same subject.
   */
  public dagger.internal.Provider<RxSubject<AdminPanelLog>> provideAdminLogStreamProvider;
  /**
   * Admin flags read by getAdminFlagsStore and by the AdminPanelStore.
   */
  public dagger.internal.Provider<AdminFlagsStore> provideAdminFlagsProvider;
  /**
   * Post-execution thread from threadingModule; case 25 reads it when the thread scheduler is
   * first built.
   */
  public dagger.internal.Provider<PostExecutionThread> providePostExecutionThreadProvider;
  /**
   * The thread scheduler shared across the graph: many uncached use cases, the reachability
   * source, the timer factory and the startup object all take this one instance.
   */
  public dagger.internal.Provider<scheduling.SchedulerProvider2> provideThreadSchedulerProvider;
  /**
   * Holds the AdminPanelStore built from the no-op interceptor, the admin log stream, the admin
   * flags and the scheduler; provideAdminBootstrap receives it as well.
   */
  public dagger.internal.Provider<AdminPanelStore> provideAdminFlagLoggerProvider;
  /**
   * In-memory app link state; the AppLinkLoader and the AppLinkStore are both built over this one
   * object, which is how what one writes is seen by the other.
   */
  public dagger.internal.Provider<InMemoryAppLinkStore> provideAppLinkStateStoreProvider;
  public dagger.internal.Provider<AppLinkLoader> bindAppLinkStateStoreProvider;
  /**
   * Holds the AuthEventStream from miscModule; read by getAuthEventStream, the precondition-failed
   * handler, the deprecation bootstrap and the push token bootstrap.
   */
  public dagger.internal.Provider<AuthEventStream> provideFeatureFlagsProvider;
  /**
   * In-memory half of the ads cache, built with the clock through SwitchingProvider 33.
   */
  public dagger.internal.Provider<InMemoryCache<String, AdvertisementConfiguration>> provideAdsInMemoryDataSourceProvider;
  public dagger.internal.Provider<CacheItemGsonAdapter<String, AdvertisementConfiguration>> providesAdsDataDataSerializerProvider;
  /**
   * Database half of the ads cache, built from the clock, the shared helper and the ads
   * serializer.
   */
  public dagger.internal.Provider<DatabaseCache<String, AdvertisementConfiguration>> provideAdsDatabaseDataSourceProvider;
  /**
   * Reactive cache over the two ads caches; each AdvertisementConfigurationManager built by
   * provideAdsRepository reads this one instance.
   */
  public dagger.internal.Provider<ReactiveCache<String, AdvertisementConfiguration>> provideAdsCompositeDataSourceProvider;
  /**
   * Holds the AppBuildResource from storeConfigModule; the host environment, trust config, app
   * distribution service and several bootstraps all take it from here.
   */
  public dagger.internal.Provider<AppBuildResource> provideStoreConfigProvider;
  /**
   * The Environment2 built from a HostsManager (SwitchingProvider 39) and the AppBuildResource;
   * API definitions, AppInfo, the Hermes client and getEnvironment all read it.
   */
  public dagger.internal.Provider<Environment2> provideHostEnvironmentProvider;
  /**
   * Holder<String> from stringStoreModule over the app context; its one reader is the app user
   * repository.
   */
  public dagger.internal.Provider<Holder<String>> provideStringStoreProvider;
  /**
   * VersionValidityPolicy from appAuthorizationRepositoryModule, shared by the user database cache
   * and by the authorization in-memory and database caches.
   */
  public dagger.internal.Provider<VersionValidityPolicy> provideCachePolicyVersionProvider;
  /**
   * In-memory user cache from SwitchingProvider 60, built with the version policy and the clock.
   */
  public dagger.internal.Provider<InMemoryCache<String, DomainUser>> provideAppUserInMemoryDataSourceProvider;
  public dagger.internal.Provider<CacheItemGsonAdapter<String, DomainUser>> providesAppUserDataSerializerProvider;
  /**
   * Database user cache built from the version policy, clock, shared helper and user serializer.
   */
  public dagger.internal.Provider<DatabaseCache<String, DomainUser>> provideAppUserDatabaseDataSourceProvider;
  /**
   * AppUserRepository over the string holder and the two user caches; the AppUserManager is built
   * on it.
   */
  public dagger.internal.Provider<AppUserRepository> provideAppUserRepositoryProvider;
  /**
   * The analytics service from SwitchingProvider case 64, held by DoubleCheck so its seven
   * trackers are made together on first use.
   */
  public dagger.internal.Provider<AnalyticsTracker> provideAnalyticsServiceProvider;
  /**
   * AppUserManager over the user repository and the analytics service; ads, account sync, session
   * use cases, the destination URL builder and device sync all read this instance.
   */
  public dagger.internal.Provider<AppUserManager> provideAppUserResourceProvider;
  /**
   * Holds AppInfo over the host environment; analytics trackers, the device resource and the
   * observability bootstrap read it.
   */
  public dagger.internal.Provider<AppInfo> provideAppEnvironmentStoreProvider;
  /**
   * DeviceInfoSource from the app context, read by the Amplitude and Firebase trackers.
   */
  public dagger.internal.Provider<DeviceInfoSource> provideSecureStoreProvider;
  /**
   * StringListProvider from the app context, read by the Amplitude tracker and by
   * getStringListProvider.
   */
  public dagger.internal.Provider<StringListProvider> provideKeyValueStoreProvider;
  /**
   * Composite exporter built over the exporter set of SwitchingProvider 79; the
   * AuthorizationRepository takes it as its first input.
   */
  public dagger.internal.Provider<AuthorizationExporter> provideCompositeAuthorizationExporterProvider;
  /**
   * In-memory authorization cache built from the version policy and the clock.
   */
  public dagger.internal.Provider<InMemoryCache<String, OAuthAuthorizationForUser>> provideAuthorizationInMemoryDataSourceProvider;
  public dagger.internal.Provider<CacheItemGsonAdapter<String, OAuthAuthorizationForUser>> providesAppUserDataSerializer2Provider;
  /**
   * Database authorization cache from the version policy, clock, shared helper and its own
   * serializer.
   */
  public dagger.internal.Provider<DatabaseCache<String, OAuthAuthorizationForUser>> provideAuthorizationDatabaseDataSourceProvider;
  /**
   * Reactive authorization cache (SwitchingProvider 81) merging the in-memory and database caches.
   */
  public dagger.internal.Provider<ReactiveCache<String, OAuthAuthorizationForUser>> provideAuthorizationCompositeDataSourceProvider;
  /**
   * AuthorizationRepository over the composite exporter, the reactive cache and the analytics
   * service; ads, device sync and session use cases read this instance.
   */
  public dagger.internal.Provider<AuthorizationRepository> provideAuthorizationResourceProvider;
  /**
   * DeviceResource from SwitchingProvider 85, held by DoubleCheck so its eight inputs are made
   * once.
   */
  public dagger.internal.Provider<DeviceResource> provideDeviceResourceProvider;
  /**
   * BetaDistributionApi over the Firebase app distribution of SwitchingProvider 104 and the thread
   * executor.
   */
  public dagger.internal.Provider<BetaDistributionApi> provideAppDistributorProvider;
  public dagger.internal.Provider<InMemoryCache<String, BetaRecordsData>> provideBetaRecordsInMemoryCacheProvider;
  public dagger.internal.Provider<CacheItemGsonAdapter<String, BetaRecordsData>> provideBetaRecordsDataSerializerProvider;
  public dagger.internal.Provider<DatabaseCache<String, BetaRecordsData>> provideBetaRecordsDatabaseCacheProvider;
  /**
   * Reactive beta records cache merging the in-memory and database caches; the BetaRecordsStore
   * sits on top.
   */
  public dagger.internal.Provider<ReactiveCache<String, BetaRecordsData>> provideBetaRecordsDataSourceProvider;
  public dagger.internal.Provider<BetaRecordsStore> provideBetaRecordsUseCaseProvider;
  /**
   * BetaStatusSource from SwitchingProvider 102, combining the scheduler, distributor, build
   * resource, remote settings and beta records store.
   */
  public dagger.internal.Provider<BetaStatusSource> provideAppDistributionServiceProvider;
  public dagger.internal.Provider<AuthenticatorStateResource> provideAuthenticatorStateResourceProvider;
  /**
   * AppLinkStore over the same InMemoryAppLinkStore the loader uses.
   */
  public dagger.internal.Provider<AppLinkStore> bindAppLinkStateSaverProvider;
  /**
   * PushHandler built by the chat module from the app context.
   */
  public dagger.internal.Provider<PushHandler> provideSupportChatServiceProvider;
  /**
   * SessionSource from the app context and the scheduler; its one reader is the device position
   * resource of case 116.
   */
  public dagger.internal.Provider<SessionSource> provideDevicePositionServiceProvider;
  /**
   * DevicePositionResource from SwitchingProvider 116; getDevicePositionSource and
   * getDevicePositionResource both return it.
   */
  public dagger.internal.Provider<DevicePositionResource> provideDevicePositionResourceProvider;
  /**
   * Application from applicationModule2, a separate provider from the app context; read by the
   * Hermes client and getApplication.
   */
  public dagger.internal.Provider<Application> provideApplicationProvider;
  /**
   * Hermes client built from the Application, the host environment and a remote settings reader
   * from SwitchingProvider 121.
   */
  public dagger.internal.Provider<HermesClientProvider> provideHermesClientProvider;
  public dagger.internal.Provider<AppConfigurationRepository> provideAppConfigurationRepositoryProvider;
  /**
   * AppConfiguration over the repository above it; the first-open bootstrap reads a Condition
   * derived from it.
   */
  public dagger.internal.Provider<AppConfiguration> provideAppConfigurationResourceProvider;
  public dagger.internal.Provider<EvdaVelHandler> provideEvdaVelClientProvider;
  /**
   * Registrar built over the cached EvdaVel handler, so getEvdaVelListenerRegistrar and
   * evdaVelHandler reach the same handler.
   */
  public dagger.internal.Provider<EvdaVelListenerRegistrar> provideVoiceServiceProvider;
  /**
   * ReachabilityStatusSource over the scheduler; getReachabilityStatusSource and the reachability
   * use case of the startup share it.
   */
  public dagger.internal.Provider<ReachabilityStatusSource> provideThreadSchedulerResourceProvider;
  /**
   * ConfigurationApi from SwitchingProvider 133, over a definition bound to the host environment
   * and an interceptor chain.
   */
  public dagger.internal.Provider<ConfigurationApi> provideConfigurationApiProvider;
  public dagger.internal.Provider<DatabaseCache<String, Configuration>> provideConfigurationDatabaseDataSourceProvider;
  public dagger.internal.Provider<InMemoryCache<String, Configuration>> provideConfigurationInMemoryDataSourceProvider;
  /**
   * Reactive configuration cache merging the database and in-memory caches; each
   * ConfigurationResource built by provideConfigurationResource reads it.
   */
  public dagger.internal.Provider<ReactiveCache<String, Configuration>> provideConfigurationCompositeDataSourceProvider;
  /**
   * DestinationUrlBuilder from SwitchingProvider 139; the bug-reporting navigator is built over it
   * as well.
   */
  public dagger.internal.Provider<DestinationUrlBuilder> provideAppUserSessionProvider;
  /**
   * TimerFactory over the scheduler.
   */
  public dagger.internal.Provider<TimerFactory> provideScheduledServiceProvider;
  /**
   * NotificationPublisher over the shared event subject.
   */
  public dagger.internal.Provider<NotificationPublisher> provideSessionManagerProvider;
  /**
   * Public ViewStateStore; the reader and the writer are both built over this one store.
   */
  public dagger.internal.Provider<ViewStateStore> providePublicViewStateStoreProvider;
  public dagger.internal.Provider<ViewStateReader> bindPublicViewStateStoreProvider;
  /**
   * ValtaTix stream from SwitchingProvider 150, held by DoubleCheck.
   */
  public dagger.internal.Provider<ValtaTixStream> provideValtaTixStreamProvider;
  /**
   * ProcessorNameBuffer from miscModule over the scheduler.
   */
  public dagger.internal.Provider<ProcessorNameBuffer> provideUserSettingsProvider;
  public dagger.internal.Provider<Validatable> provideAnalyticsTrackerProvider;
  public dagger.internal.Provider<ViewStateWriter> bindPublicViewStateSaverProvider;
  public dagger.internal.Provider<BugBrotherNavigator> provideBugBrotherNavigatorProvider;
  public dagger.internal.Provider<PermissionFlowController> provideBugBrotherProvider;
  /**
   * List of AppForegroundListener from applicationModule2, handed to the lifecycle bootstrap.
   */
  public dagger.internal.Provider<List<AppForegroundListener>> provideAppStateInterceptorsProvider;
  /**
   * StreamLogger over the admin log stream, handed to the logging bootstrap.
   */
  public dagger.internal.Provider<StreamLogger> provideAnalyticsStreamStoreProvider;
  /**
   * AdsInitializer from adsModule2, handed to the Admob bootstrap.
   */
  public dagger.internal.Provider<AdsInitializer> provideAdsCacheProvider;

  /**
   * Package-private, so callers outside the package use newBuilder(); the parameters must line up
   * position by position with the module list in Builder.build().
   */
  RiderComponent(AuthenticationModule authenticationModule, RemoteSettingsModule remoteSettingsModule, AppUserModule appUserModule, DevPreviewStorageModule devPreviewStorageModule, AdsModule adsModule, AppBuildEnvironmentModule appBuildEnvironmentModule, AuthorizationModule authorizationModule, ConfigurationModule configurationModule, HostResourceModule hostResourceModule, PromoCodeModule promoCodeModule, ApplicationModule2 applicationModule2, ExperimentsModule experimentsModule, ContextServiceModule contextServiceModule, ApiInterceptorModule apiInterceptorModule, DeviceModule deviceModule, DownloadManagerModule downloadManagerModule, ApplicationBootstrapModule applicationBootstrapModule, AdminFlagModule adminFlagModule, SchedulerModule schedulerModule, CoreModule coreModule, VoiceModule voiceModule, StoreConfigModule storeConfigModule, MiscModule miscModule, SchedulerModule2 schedulerModule2, AppConfigurationModule appConfigurationModule, BugBrotherModule bugBrotherModule, AuthenticatorStateModule authenticatorStateModule, ThreadingModule threadingModule, HostEnvironmentModule hostEnvironmentModule, ChatServiceModule chatServiceModule, DevicePositionModule devicePositionModule, AppUserSessionModule appUserSessionModule, AnalyticsModule analyticsModule, ValtaTixStreamModule valtaTixStreamModule, ClockModule clockModule, AppDistributionModule appDistributionModule, ActivityComponentBuilderModule activityComponentBuilderModule, ReceiverComponentBuilderModule receiverComponentBuilderModule, PreconditionFailedModule preconditionFailedModule, ServiceComponentBuilderModule serviceComponentBuilderModule, AdsModule2 adsModule2, AppUserRepositoryModule appUserRepositoryModule, NoOpAnalyticsModule noOpAnalyticsModule, AppAuthorizationRepositoryModule appAuthorizationRepositoryModule, LoggingModule loggingModule, StringStoreModule stringStoreModule, StorageModule storageModule, AuthorizationExporterModule authorizationExporterModule, HeadersModule headersModule) {
    this.authenticationModule = authenticationModule;
    this.remoteSettingsModule = remoteSettingsModule;
    this.appUserModule = appUserModule;
    this.devPreviewStorageModule = devPreviewStorageModule;
    this.adsModule = adsModule;
    this.appBuildEnvironmentModule = appBuildEnvironmentModule;
    this.authorizationModule = authorizationModule;
    this.configurationModule = configurationModule;
    this.hostResourceModule = hostResourceModule;
    this.promoCodeModule = promoCodeModule;
    this.applicationModule2 = applicationModule2;
    this.experimentsModule = experimentsModule;
    this.contextServiceModule = contextServiceModule;
    this.apiInterceptorModule = apiInterceptorModule;
    this.deviceModule = deviceModule;
    this.downloadManagerModule = downloadManagerModule;
    this.applicationBootstrapModule = applicationBootstrapModule;
    this.adminFlagModule = adminFlagModule;
    this.schedulerModule = schedulerModule;
    this.coreModule = coreModule;
    this.voiceModule = voiceModule;
    this.storeConfigModule = storeConfigModule;
    this.miscModule = miscModule;
    this.schedulerModule2 = schedulerModule2;
    this.appConfigurationModule = appConfigurationModule;
    this.bugBrotherModule = bugBrotherModule;
    this.authenticatorStateModule = authenticatorStateModule;
    this.threadingModule = threadingModule;
    this.hostEnvironmentModule = hostEnvironmentModule;
    this.chatServiceModule = chatServiceModule;
    this.devicePositionModule = devicePositionModule;
    this.appUserSessionModule = appUserSessionModule;
    this.analyticsModule = analyticsModule;
    this.valtaTixStreamModule = valtaTixStreamModule;
    this.clockModule = clockModule;
    this.appDistributionModule = appDistributionModule;
    this.activityComponentBuilderModule = activityComponentBuilderModule;
    this.receiverComponentBuilderModule = receiverComponentBuilderModule;
    this.preconditionFailedModule = preconditionFailedModule;
    this.serviceComponentBuilderModule = serviceComponentBuilderModule;
    this.adsModule2 = adsModule2;
    this.appUserRepositoryModule = appUserRepositoryModule;
    this.noOpAnalyticsModule = noOpAnalyticsModule;
    this.appAuthorizationRepositoryModule = appAuthorizationRepositoryModule;
    this.loggingModule = loggingModule;
    this.stringStoreModule = stringStoreModule;
    this.storageModule = storageModule;
    this.authorizationExporterModule = authorizationExporterModule;
    this.headersModule = headersModule;
    // Runs after every module field is set because the factory create() calls in initialize()
    // receive the module references at that moment; calling it earlier would hand them null.
    initialize();
  }

  /**
   * Starting point for the graph; module(...) has to be called on the returned Builder before
   * build().
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Scoped bindings: @Singleton ones are held by DoubleCheck, @Reusable ones by SingleCheck, one
   * instance each for the life of this component. A provider built from a factory's create() takes
   * the providers of its inputs, so those fields are assigned first.
   */
  private void initialize() {
    // Assigned first because the ads, user, authorization, beta records and configuration cache
    // factories below take provideClockProvider as an argument and would otherwise receive null.
    provideClockProvider = SingleCheck.provider(new SwitchingProvider<Clock2>(this, 0));
    // DoubleCheck locks on the first get(), so concurrent first callers still get one executor.
    provideThreadExecutorProvider = DoubleCheck.provider(StorageProvider.create(threadingModule));
    // SwitchingProvider 6 is not cached: each get() builds a Firebase remote config through
    // provideFirebaseRemoteConfig, so the count made depends on how often the factory asks for it.
    provideRemoteConfigDataSourceProvider = SingleCheck.provider(RemoteConfigValuesProvider.create(remoteSettingsModule, new SwitchingProvider<FirebaseRemoteConfig>(this, 6), provideThreadExecutorProvider));
    // Must follow the data source line, since the factory takes
    // provideRemoteConfigDataSourceProvider; the local cache comes lazily from SwitchingProvider
    // 10.
    provideRemoteSettingsProvider = SingleCheck.provider(SettingsProvider.create(remoteSettingsModule, provideRemoteConfigDataSourceProvider, new SwitchingProvider<ReactiveCache<String, LocalRemoteSetting>>(this, 10)));
    // The app context comes before the database helper, string holder and stores that are created
    // from it below.
    provideAppContextProvider = DoubleCheck.provider(ContextFactory.create(applicationModule2));
    // The helper is built from the app context, so this has to follow the line above.
    provideRemoteConfigProvider = DoubleCheck.provider(DatabaseFactory2.create(applicationModule2, provideAppContextProvider));
    provideLocalRemoteSettingSerializerProvider = SingleCheck.provider(LocalSettingsRepositoryProvider.create(remoteSettingsModule));
    // SwitchingProvider reads component fields only when get() runs, so the helper, serializer and
    // clock this cache needs just have to exist by the first get(), not by this line.
    provideLocallyModifiedDatabaseSourceProvider = SingleCheck.provider(new SwitchingProvider<DatabaseCache<String, ExperimentIdentifiable>>(this, 17));
    provideInMemorySourceProvider = SingleCheck.provider(new SwitchingProvider<InMemoryCache<String, ExperimentIdentifiable>>(this, 19));
    provideEventStreamProvider = DoubleCheck.provider(CacheHolderFactory.create(applicationModule2));
    // Set before the admin flag logger below, which takes this provider.
    provideNoOpAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsInterceptor>(this, 22));
    provideAdminLogStreamProvider = DoubleCheck.provider(EventBusProvider.create(adminFlagModule));
    provideAdminFlagsProvider = DoubleCheck.provider(ResourcesProvider.create(adminFlagModule));
    providePostExecutionThreadProvider = DoubleCheck.provider(ScheduleProvider.create(threadingModule));
    // The scheduler comes from SwitchingProvider 25, which reads the executor and post-execution
    // thread fields at first get(); both are assigned above.
    provideThreadSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<scheduling.SchedulerProvider2>(this, 25));
    // Takes four providers assigned on the preceding lines; moving this line up would pass null
    // for the ones not yet set.
    provideAdminFlagLoggerProvider = DoubleCheck.provider(SessionProvider.create(adminFlagModule, provideNoOpAnalyticsProvider, provideAdminLogStreamProvider, provideAdminFlagsProvider, provideThreadSchedulerProvider));
    provideAppLinkStateStoreProvider = SingleCheck.provider(SyncConfigProvider.create(applicationModule2));
    // Loader over the in-memory app link store created just above.
    bindAppLinkStateStoreProvider = SingleCheck.provider(CacheProvider.create(applicationModule2, provideAppLinkStateStoreProvider));
    // Holds an AuthEventStream despite the field name; the getter, the precondition handler and
    // two bootstraps take it from here.
    provideFeatureFlagsProvider = SingleCheck.provider(CoreClientProvider.create(miscModule));
    provideAdsInMemoryDataSourceProvider = SingleCheck.provider(new SwitchingProvider<InMemoryCache<String, AdvertisementConfiguration>>(this, 33));
    providesAdsDataDataSerializerProvider = SingleCheck.provider(new SwitchingProvider<CacheItemGsonAdapter<String, AdvertisementConfiguration>>(this, 35));
    // Database ads cache from clock, helper and the serializer of SwitchingProvider 35, all
    // assigned before this line.
    provideAdsDatabaseDataSourceProvider = SingleCheck.provider(AdvertisementCacheFactory.create(adsModule, provideClockProvider, provideRemoteConfigProvider, providesAdsDataDataSerializerProvider));
    // Composite ads cache joining the in-memory cache and the database cache of the two lines
    // above.
    provideAdsCompositeDataSourceProvider = SingleCheck.provider(AdsConfigProvider.create(adsModule, provideAdsInMemoryDataSourceProvider, provideAdsDatabaseDataSourceProvider));
    provideStoreConfigProvider = SingleCheck.provider(AuthSessionProvider.create(storeConfigModule));
    // SwitchingProvider 39 builds a HostsManager when the environment is first made; the
    // AppBuildResource provider is assigned on the line above.
    provideHostEnvironmentProvider = DoubleCheck.provider(ApiClientProvider.create(hostEnvironmentModule, new SwitchingProvider<HostsManager>(this, 39), provideStoreConfigProvider));
    provideStringStoreProvider = DoubleCheck.provider(StringConfigProvider.create(stringStoreModule, provideAppContextProvider));
    provideCachePolicyVersionProvider = DoubleCheck.provider(AuthorizationRepositoryFactory.create(appAuthorizationRepositoryModule));
    provideAppUserInMemoryDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<InMemoryCache<String, DomainUser>>(this, 60));
    providesAppUserDataSerializerProvider = DoubleCheck.provider(new SwitchingProvider<CacheItemGsonAdapter<String, DomainUser>>(this, 63));
    // The user database cache needs the version policy, clock, helper and serializer, all set
    // above.
    provideAppUserDatabaseDataSourceProvider = DoubleCheck.provider(UserRepositoryFactory.create(appUserRepositoryModule, provideCachePolicyVersionProvider, provideClockProvider, provideRemoteConfigProvider, providesAppUserDataSerializerProvider));
    // Repository over the string holder and both user caches; all three providers are assigned
    // before it.
    provideAppUserRepositoryProvider = DoubleCheck.provider(UserServiceFactory.create(appUserRepositoryModule, provideStringStoreProvider, provideAppUserInMemoryDataSourceProvider, provideAppUserDatabaseDataSourceProvider));
    // Case 64 builds its trackers from several fields, all assigned above; DoubleCheck limits that
    // work to one run.
    provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(this, 64));
    // Needs the repository and analytics service of the two lines above.
    provideAppUserResourceProvider = DoubleCheck.provider(ConfigFactory.create(appUserModule, provideAppUserRepositoryProvider, provideAnalyticsServiceProvider));
    // AppInfo reads the host environment through its provider, so the environment is made only
    // when AppInfo first is.
    provideAppEnvironmentStoreProvider = DoubleCheck.provider(PreferencesProvider.create(applicationModule2, Providers.toProvider2(provideHostEnvironmentProvider)));
    provideSecureStoreProvider = DoubleCheck.provider(AnalyticsProvider.create(applicationModule2, Providers.toProvider2(provideAppContextProvider)));
    provideKeyValueStoreProvider = DoubleCheck.provider(StorageProvider2.create(applicationModule2, Providers.toProvider2(provideAppContextProvider)));
    // SwitchingProvider 79 yields the exporter set; the composite built over it is kept once.
    provideCompositeAuthorizationExporterProvider = DoubleCheck.provider(SessionProviderFactory.create(authorizationModule, new SwitchingProvider<Set<AuthorizationExporter>>(this, 79)));
    provideAuthorizationInMemoryDataSourceProvider = DoubleCheck.provider(OAuthAuthorizationCacheProvider.create(appAuthorizationRepositoryModule, Providers.toProvider2(provideCachePolicyVersionProvider), Providers.toProvider2(provideClockProvider)));
    providesAppUserDataSerializer2Provider = DoubleCheck.provider(new SwitchingProvider<CacheItemGsonAdapter<String, OAuthAuthorizationForUser>>(this, 84));
    // The database authorization cache takes the version policy, clock, helper and the serializer
    // of case 84.
    provideAuthorizationDatabaseDataSourceProvider = DoubleCheck.provider(OAuthAuthorizationRepositoryFactory.create(appAuthorizationRepositoryModule, provideCachePolicyVersionProvider, provideClockProvider, provideRemoteConfigProvider, providesAppUserDataSerializer2Provider));
    // Case 81 reads the in-memory and database authorization caches at get() time; both are
    // assigned just above.
    provideAuthorizationCompositeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ReactiveCache<String, OAuthAuthorizationForUser>>(this, 81));
    // Repository from the composite exporter, the reactive cache and the analytics service, each
    // assigned earlier.
    provideAuthorizationResourceProvider = DoubleCheck.provider(SessionFactory2.create(authorizationModule, provideCompositeAuthorizationExporterProvider, provideAuthorizationCompositeDataSourceProvider, provideAnalyticsServiceProvider));
    // Case 85 pulls in the device API, identifiers and installation caches only when the device
    // resource is first requested.
    provideDeviceResourceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceResource>(this, 85));
    // SwitchingProvider 104 asks appDistributionModule for FirebaseAppDistribution when the
    // distributor is first built.
    provideAppDistributorProvider = SingleCheck.provider(AppDistributionFactory.create(appDistributionModule, new SwitchingProvider<FirebaseAppDistribution>(this, 104), provideThreadExecutorProvider));
    provideBetaRecordsInMemoryCacheProvider = SingleCheck.provider(BetaRecordsSourceFactory.create(appDistributionModule, provideClockProvider));
    provideBetaRecordsDataSerializerProvider = SingleCheck.provider(BetaRecordsRepositoryFactory.create(appDistributionModule));
    // Database beta records cache from clock, helper and the serializer of the line above.
    provideBetaRecordsDatabaseCacheProvider = SingleCheck.provider(BetaRecordsStoreFactory.create(appDistributionModule, provideClockProvider, provideRemoteConfigProvider, provideBetaRecordsDataSerializerProvider));
    // Joins the in-memory cache and the database cache of the preceding lines into one reactive
    // cache.
    provideBetaRecordsDataSourceProvider = SingleCheck.provider(BetaRecordsMapFactory.create(appDistributionModule, provideBetaRecordsInMemoryCacheProvider, provideBetaRecordsDatabaseCacheProvider));
    provideBetaRecordsUseCaseProvider = SingleCheck.provider(BetaRecordsFactory.create(appDistributionModule, provideBetaRecordsDataSourceProvider));
    // Case 102 reads the distributor, build resource, remote settings and beta records store, all
    // set above.
    provideAppDistributionServiceProvider = SingleCheck.provider(new SwitchingProvider<BetaStatusSource>(this, 102));
    provideAuthenticatorStateResourceProvider = SingleCheck.provider(AuthRepositoryFactory.create(authenticatorStateModule));
    // AppLinkStore over the same in-memory store as the loader, so both see one state.
    bindAppLinkStateSaverProvider = SingleCheck.provider(SyncManagerProvider.create(applicationModule2, provideAppLinkStateStoreProvider));
    provideSupportChatServiceProvider = DoubleCheck.provider(ContextServiceProvider.create(chatServiceModule, provideAppContextProvider));
    // Built from the app context and scheduler; the position resource of the next line reads it.
    provideDevicePositionServiceProvider = DoubleCheck.provider(LocalStoreFactory.create(devicePositionModule, provideAppContextProvider, provideThreadSchedulerProvider));
    provideDevicePositionResourceProvider = DoubleCheck.provider(new SwitchingProvider<DevicePositionResource>(this, 116));
    provideApplicationProvider = DoubleCheck.provider(ApplicationContextProvider.create(applicationModule2));
    // SwitchingProvider 121 gives the Hermes client a remote settings reader over the cached
    // repository.
    provideHermesClientProvider = DoubleCheck.provider(AppDatabaseFactory.create(coreModule, provideApplicationProvider, provideHostEnvironmentProvider, new SwitchingProvider<RemoteSettingsReader>(this, 121)));
    provideAppConfigurationRepositoryProvider = DoubleCheck.provider(DatabaseProvider.create(appConfigurationModule, provideAppContextProvider));
    provideAppConfigurationResourceProvider = DoubleCheck.provider(DatabaseManagerProvider.create(appConfigurationModule, provideAppConfigurationRepositoryProvider));
    provideEvdaVelClientProvider = DoubleCheck.provider(DatabaseDaoFactory.create(coreModule));
    // Registrar built over the EvdaVel client of the line above.
    provideVoiceServiceProvider = DoubleCheck.provider(DatabaseServiceFactory.create(voiceModule, provideEvdaVelClientProvider));
    provideThreadSchedulerResourceProvider = DoubleCheck.provider(LoggerFactory2.create(schedulerModule2, provideThreadSchedulerProvider));
    // Case 133 builds the ConfigurationApi over a definition bound to the environment and a new
    // interceptor chain.
    provideConfigurationApiProvider = SingleCheck.provider(new SwitchingProvider<ConfigurationApi>(this, 133));
    // Database configuration cache from clock, helper and the serializer of SwitchingProvider 137,
    // each passed through Providers.toProvider2.
    provideConfigurationDatabaseDataSourceProvider = SingleCheck.provider(ConfigurationStoreProvider.create(configurationModule, Providers.toProvider2(provideClockProvider), Providers.toProvider2(provideRemoteConfigProvider), Providers.toProvider2(new SwitchingProvider<CacheItemGsonAdapter<String, Configuration>>(this, 137))));
    provideConfigurationInMemoryDataSourceProvider = SingleCheck.provider(ConfigurationRepositoryProvider.create(configurationModule, Providers.toProvider2(provideClockProvider)));
    // Merges the database and in-memory configuration caches of the two lines above.
    provideConfigurationCompositeDataSourceProvider = SingleCheck.provider(ConfigurationCacheFactory.create(configurationModule, provideConfigurationDatabaseDataSourceProvider, provideConfigurationInMemoryDataSourceProvider));
    // Case 139 combines the AppUserManager and the environment when the builder is first
    // requested.
    provideAppUserSessionProvider = SingleCheck.provider(new SwitchingProvider<DestinationUrlBuilder>(this, 139));
    provideScheduledServiceProvider = SingleCheck.provider(StoreProvider.create(schedulerModule, provideThreadSchedulerProvider));
    // Publisher over the shared event subject, so published notifications go through that one
    // subject.
    provideSessionManagerProvider = DoubleCheck.provider(ServiceClientFactory.create(applicationModule2, provideEventStreamProvider));
    providePublicViewStateStoreProvider = SingleCheck.provider(ServiceClientProvider.create(applicationModule2));
    // Reader over the public view state store of the line above.
    bindPublicViewStateStoreProvider = SingleCheck.provider(TrackerFactory.create(applicationModule2, providePublicViewStateStoreProvider));
    provideValtaTixStreamProvider = DoubleCheck.provider(new SwitchingProvider<ValtaTixStream>(this, 150));
    provideUserSettingsProvider = SingleCheck.provider(SessionProvider2.create(miscModule, Providers.toProvider2(provideThreadSchedulerProvider)));
    provideAnalyticsTrackerProvider = DoubleCheck.provider(NotifierProvider.create(applicationModule2));
    // Writer over the same public view state store as the reader.
    bindPublicViewStateSaverProvider = SingleCheck.provider(AnalyticsFactory.create(applicationModule2, providePublicViewStateStoreProvider));
    // Navigator built from the app context and the destination URL builder.
    provideBugBrotherNavigatorProvider = SingleCheck.provider(SessionFactory.create(bugBrotherModule, provideAppContextProvider, provideAppUserSessionProvider));
    // The controller needs the navigator of the line above; injectRiderApplication passes this
    // cached controller to RiderApplication.
    provideBugBrotherProvider = DoubleCheck.provider(ImageLoaderProvider.create(bugBrotherModule, provideAppContextProvider, provideBugBrotherNavigatorProvider));
    provideAppStateInterceptorsProvider = DoubleCheck.provider(ItemListProvider.create(applicationModule2));
    // Stream logger over the same admin log stream the admin flag logger writes to.
    provideAnalyticsStreamStoreProvider = DoubleCheck.provider(RequestProvider.create(adminFlagModule, provideAdminLogStreamProvider));
    provideAdsCacheProvider = DoubleCheck.provider(StorageProviderFactory.create(adsModule2));
  }

  @Override
  public Clock2 getClock() {
    // SingleCheck-held, so callers share the clock the caches were given.
    return provideClockProvider.get();
  }

  @Override
  public AccessibilityAnnouncer getAccessibilityAnnouncer() {
    // Not cached: ClockProvider.provide(applicationModule2) runs on every call.
    return provideNavigationTracker();
  }

  @Override
  public ExperimentVariantProvider getExperimentVariantProvider() {
    // Goes through provideExperimentResource, so each call wraps a freshly built
    // ExperimentResource over the shared experiment caches of ids 17 and 19.
    return provideExperimentVariantProvider();
  }

  @Override
  public RxSubject<Notification2> getEventBus() {
    // The same subject the NotificationPublisher was built on.
    return provideEventStreamProvider.get();
  }

  @Override
  public AdminPanelStore getAdminPanelStore() {
    // The cached AdminPanelStore, also handed to the admin bootstrap.
    return provideAdminFlagLoggerProvider.get();
  }

  @Override
  public AppLinkLoader getAppLinkLoader() {
    // Loader over the in-memory store shared with getAppLinkStore.
    return bindAppLinkStateStoreProvider.get();
  }

  @Override
  public AuthEventStream getAuthEventStream() {
    return provideFeatureFlagsProvider.get();
  }

  @Override
  public ImpressionTracker getImpressionTracker() {
    // Each call builds a new ads manager and wraps it; the caches, settings, user manager and
    // authorization repository underneath are the cached ones.
    return provideAdsRemoteDataSource();
  }

  @Override
  public DeviceResource getDeviceResource() {
    // Cached device resource; getDeviceUseCase wraps the same object.
    return provideDeviceResourceProvider.get();
  }

  @Override
  public PromoCodeSource getPromoCodeSource() {
    // Not cached: each call builds a new promo code chain over storage made from the app context.
    return provideInvitationPromoCodeRepository();
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    // Cached analytics service from case 64.
    return provideAnalyticsServiceProvider.get();
  }

  @Override
  public PermissionRequester getPermissionRequester() {
    // Not cached: the permission manager is rebuilt from the app context per call, and
    // getPositionPermissionUseCase calls this too.
    return providePermissionChecker();
  }

  @Override
  public RemoteSettingsRepository getRemoteSettingsRepository() {
    // Same cached repository as getAppResource.
    return provideRemoteSettingsProvider.get();
  }

  // ==== Provisions that no module binds =======================================================
  // These types have no members and nothing reads them; each call hands out a plain instance.

  @Override
  public resources.ColorResource getColorResource() {
    // Anonymous class: each call returns a distinct object, so identity checks between two calls
    // fail.
    return new resources.ColorResource() { };
  }

  @Override
  public resources.DimensionResource getDimensionResource() {
    return new resources.DimensionResource() { };
  }

  @Override
  public resources.DrawableResource getDrawableResource() {
    return new resources.DrawableResource() { };
  }

  @Override
  public resources.FontResource getFontResource() {
    return new resources.FontResource() { };
  }

  @Override
  public appstate.AppStateResource getAppStateResource() {
    return new appstate.AppStateResource() { };
  }

  @Override
  public selection.SelectionStore getSelectionStore() {
    return new selection.SelectionStore() { };
  }

  @Override
  public appconfig.ConfigurationUpdater getConfigurationUpdater() {
    return new appconfig.ConfigurationUpdater() { };
  }

  @Override
  public crashreporting.CrashReporter getCrashReporter() {
    return new crashreporting.CrashReporter() { };
  }

  @Override
  public deviceinfo.DeviceIdSource getDeviceIdSource() {
    return new deviceinfo.DeviceIdSource() { };
  }

  @Override
  public usersession.UserSessionResource getUserSessionResource() {
    return new usersession.UserSessionResource() { };
  }

  @Override
  public usersession.UserSessionStore getUserSessionStore() {
    return new usersession.UserSessionStore() { };
  }

  @Override
  public userstate.UserStateListener getUserStateListener() {
    return new userstate.UserStateListener() { };
  }

  /**
   * Reusable in the application module: one store for the life of this component.
   */
  @Override
  public pendingaction.PendingViewActionStore getPendingViewActionStore() {
    if (pendingViewActionStore == null) {
      // The result goes through checkNotNullFromProvides, which throws NullPointerException on
      // null, so once this line returns the field is non-null and later calls skip the module.
      pendingViewActionStore = Preconditions.checkNotNullFromProvides(applicationModule2.provideNoopTracker());
    }
    return pendingViewActionStore;
  }

  /**
   * Unscoped in AuthenticationModule: each call builds a new remote source over a new API definition.
   */
  @Override
  public verification.OtpVerificationFlow getOtpVerificationFlow() {
    // Builds the whole chain per call: a new authenticator API from the environment and a new
    // interceptor chain, then the source over it with a new RequestContext and a telephony
    // resource from the app context; getEnvironment runs twice but returns the one
    // DoubleCheck-held Environment2.
    return Preconditions.checkNotNullFromProvides(authenticationModule.provideAuthenticatorApi(
        AuthenticatorApiProvider.provideAuthenticatorApi(authenticationModule, getEnvironment(), getClientConfigWithTrustOverride()),
        getEnvironment(), providePublicHeadersResource(),
        Preconditions.checkNotNullFromProvides(applicationModule2.provideTelephonyResource(getContext()))));
  }

  /**
   * The remote settings under the name the external session module asks for.
   */
  @Override
  public RemoteSettingsRepository getAppResource() {
    // Returns the same cached repository as getRemoteSettingsRepository.
    return provideRemoteSettingsProvider.get();
  }

  @Override
  public AuthDataSource getAuthDataSource() {
    // Not cached: ReporterProvider builds an AuthDataSource from the app context on every call.
    return provideDeviceInfo();
  }

  @Override
  public SessionIdSource getSessionIdSource() {
    // Same builder providePublicHeadersResource uses; deviceModule.provideUUIDProvider runs again
    // for each call.
    return provideUUIDProvider();
  }

  @Override
  public NotificationSettingsGateway getNotificationSettingsGateway() {
    // Not cached: a new gateway from the app context each call;
    // provideNotificationIdentifierProvider builds one the same way.
    return provideContextService();
  }

  @Override
  public HostsManager getHostsManager() {
    // Not the object inside the cached Environment2: each call runs provideHostRepository again,
    // just as SwitchingProvider 39 did once when the environment was built.
    return provideHostRepository();
  }

  @Override
  public BetaStatusSource getBetaStatusSource() {
    // Cached BetaStatusSource from case 102.
    return provideAppDistributionServiceProvider.get();
  }

  @Override
  public DownloadNotifier getDownloadNotifier() {
    // Not cached: a new notifier over a new download queue from the app context.
    return provideDownloadManagerResource();
  }

  @Override
  public AuthenticatorStateResource getAuthenticatorStateResource() {
    return provideAuthenticatorStateResourceProvider.get();
  }

  @Override
  public AppLinkStore getAppLinkStore() {
    // Store over the same in-memory app link state the loader reads.
    return bindAppLinkStateSaverProvider.get();
  }

  @Override
  public AccountListProvider getAccountListProvider() {
    // Not cached: built per call over the cached AppUserManager and scheduler.
    return provideUserSyncResource();
  }

  @Override
  public PushHandler getPushHandler() {
    return provideSupportChatServiceProvider.get();
  }

  @Override
  public StringListProvider getStringListProvider() {
    return provideKeyValueStoreProvider.get();
  }

  @Override
  public DevicePositionSource getDevicePositionSource() {
    // Reads the same cached object as getDevicePositionResource; the assignment compiles because
    // DevicePositionResource is a DevicePositionSource.
    return provideDevicePositionResourceProvider.get();
  }

  @Override
  public Environment2 getEnvironment() {
    // DoubleCheck-held environment, shared with the API definitions and AppInfo.
    return provideHostEnvironmentProvider.get();
  }

  @Override
  public ConnectionService2 getConnectionService() {
    // Not cached: the connection service is rebuilt from the app context on each call, as it is
    // for the startup's connection use case.
    return provideLocalStorage();
  }

  @Override
  public HermesClientProvider getHermesClientProvider() {
    return provideHermesClientProvider.get();
  }

  @Override
  public AppUserManager getAppUserManager() {
    // Cached AppUserManager, the same one ads, sync and session use cases take.
    return provideAppUserResourceProvider.get();
  }

  @Override
  public Context getContext() {
    return provideAppContextProvider.get();
  }

  @Override
  public ExperimentVariantSetter getExperimentVariantSetter() {
    // Wraps a new ExperimentResource, separate from the one getExperimentVariantProvider wraps,
    // over the same shared caches.
    return provideExperimentVariantSetter();
  }

  @Override
  public OptionalStringSource getOptionalStringSource() {
    // Not cached: built over the scheduler per call; the push token bootstrap gets its own through
    // the same private method.
    return provideAnalyticsProvider();
  }

  @Override
  public AdminFlagsStore getAdminFlagsStore() {
    return provideAdminFlagsProvider.get();
  }

  @Override
  public AppConfiguration getAppConfigurationResource() {
    return provideAppConfigurationResourceProvider.get();
  }

  @Override
  public EvdaVelListenerRegistrar getEvdaVelListenerRegistrar() {
    // Registrar over the cached EvdaVel handler that evdaVelHandler() returns.
    return provideVoiceServiceProvider.get();
  }

  @Override
  public AdvertisementDataSource getAdvertisementDataSource() {
    // Not cached: wraps a new ads manager per call.
    return provideAdsTracker();
  }

  @Override
  public PromoCodeWriter getPromoCodeWriter() {
    // Not cached: each call builds a new SavedPromoCodeDataSource chain from the app context, as
    // getPromoCodeSource does.
    return provideSaveLocalPromoCodeUseCase();
  }

  @Override
  public ReachabilityStatusSource getReachabilityStatusSource() {
    return provideThreadSchedulerResourceProvider.get();
  }

  @Override
  public ConfigurationProvider getConfigurationProvider() {
    // Not cached: each call builds a new ConfigurationResource over the cached API and the cached
    // composite configuration cache.
    return provideConfigurationStore();
  }

  @Override
  public DestinationUrlBuilder getDestinationUrlBuilder() {
    return provideAppUserSessionProvider.get();
  }

  @Override
  public RemoteSettingsReader getRemoteSettingsReader() {
    // Not cached: a new reader over the cached repository per call.
    return provideRemoteSettingsSource();
  }

  @Override
  public TimerFactory getTimerFactory() {
    return provideScheduledServiceProvider.get();
  }

  @Override
  public NotificationPublisher getNotificationPublisher() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public StringProvider getStringProvider() {
    // Not cached: LocationProviderFactory builds the StringProvider from the app context per call.
    return provideAdvertisingIdProvider();
  }

  @Override
  public SyncDevicesUseCase getSyncDevicesUseCase() {
    // Not cached: combines the cached authorization repository, user manager, device resource and
    // scheduler.
    return provideAppUserAuthorization();
  }

  @Override
  public ExperimentResource getExperimentResource() {
    // Not cached: a new ExperimentResource per call over the shared settings and experiment
    // caches.
    return provideExperimentResource();
  }

  @Override
  public ViewStateReader getViewStateReader() {
    return bindPublicViewStateStoreProvider.get();
  }

  @Override
  public DevFeatureEnabledCheck getDevFeatureEnabledCheck() {
    // Not cached: rebuilt per call from a new DevFeatureStorage; case 64 also called
    // providePelveTorRepository once when the analytics service was made.
    return providePelveTorRepository();
  }

  @Override
  public ConfigureUserSessionUseCase getConfigureUserSessionUseCase() {
    // Not cached: the use case builds its own ConfigureAppForUser through
    // provideUserAuthorization.
    return provideInitializeUserSession();
  }

  @Override
  public RemoteSettingSaver getRemoteSettingSaver() {
    // Not cached: a new saver over the cached repository per call.
    return provideRemoteSettingsWrapper();
  }

  @Override
  public BetaDistributionApi getBetaDistributionApi() {
    return provideAppDistributorProvider.get();
  }

  @Override
  public BetaRecordsStore getBetaRecordsStore() {
    return provideBetaRecordsUseCaseProvider.get();
  }

  @Override
  public EvdaVelHandler evdaVelHandler() {
    // The cached handler that the registrar is built over.
    return provideEvdaVelClientProvider.get();
  }

  @Override
  public app.remotesettings2.ClearRemoteSettings getClearRemoteSettings() {
    // Not cached: the adapter is rebuilt per call over the cached repository, and a null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(remoteSettingsModule.provideRemoteSettingsAdapter(provideRemoteSettingsProvider.get()));
  }

  @Override
  public selection.Selectable getSelectable() {
    // Same module method the OTP flow uses; it runs again per call with the cached app context.
    return Preconditions.checkNotNullFromProvides(applicationModule2.provideTelephonyResource(getContext()));
  }

  @Override
  public app.chatroom.PositionPermissionUseCase getPositionPermissionUseCase() {
    // Combines a new PermissionRequester with the cached position resource and scheduler; the
    // module method runs on each call.
    return Preconditions.checkNotNullFromProvides(devicePositionModule.provideLocationPermissionChecker(getPermissionRequester(), provideDevicePositionResourceProvider.get(), provideThreadSchedulerProvider.get()));
  }

  @Override
  public ThreadExecutor getThreadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public scheduling.SchedulerProvider2 getSchedulerProvider() {
    // Returns the same cached scheduler object that getThreadScheduler returns.
    return (scheduling.SchedulerProvider2) provideThreadSchedulerProvider.get();
  }

  @Override
  public scheduling.ThreadScheduler getThreadScheduler() {
    return provideThreadSchedulerProvider.get();
  }

  @Override
  public SharedDatabaseHelper getSharedDatabaseHelper() {
    // The helper each DatabaseCache in this graph was given.
    return provideRemoteConfigProvider.get();
  }

  @Override
  public ValtaTixStream getValtaTixStream() {
    return provideValtaTixStreamProvider.get();
  }

  @Override
  public ProcessorNameBuffer getProcessorNameBuffer() {
    return provideUserSettingsProvider.get();
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public ExperimentsInitializer getExperimentsInitializer() {
    // Not cached: the initializer wraps a new ExperimentResource per call.
    return provideExperimentsInitializer();
  }

  @Override
  public Validatable getValidator() {
    return provideAnalyticsTrackerProvider.get();
  }

  @Override
  public AdvertisementConfigurationManager getAdvertisementConfigurationManager() {
    // Not cached: a new manager per call; getImpressionTracker and getAdvertisementDataSource each
    // wrap a further one.
    return provideAdsRepository();
  }

  @Override
  public GetExperimentsUseCase getGetExperimentsUseCase() {
    // Not cached: the use case wraps a new ExperimentResource.
    return provideGetExperimentsUseCase();
  }

  @Override
  public ViewStateWriter getViewStateWriter() {
    return bindPublicViewStateSaverProvider.get();
  }

  @Override
  public TrustConfigProvider getTrustConfigProvider() {
    // Not cached: built per call from the app context and the cached AppBuildResource; the
    // interceptor chain and the HTTP bootstrap take their own.
    return provideVersionInfo();
  }

  @Override
  public UserProfileGateway getUserProfileGateway() {
    // Not cached: combines the cached user manager, authorization repository and scheduler.
    return provideUserAuthorizationResource();
  }

  @Override
  public ClientConfigWithTrustOverride getClientConfigWithTrustOverride() {
    // Not cached: each call builds a full new interceptor chain, as the API definitions do.
    return provideInterceptorChain();
  }

  @Override
  public ConfigureAppForUser getConfigureAppForUser() {
    // Not cached: a new ConfigureAppForUser over the cached authorization repository and user
    // manager.
    return provideUserAuthorization();
  }

  @Override
  public AuthorizationRepository getAuthorizationRepository() {
    return provideAuthorizationResourceProvider.get();
  }

  @Override
  public AppBuildResource getAppBuildResource() {
    return provideStoreConfigProvider.get();
  }

  @Override
  public UseCase getDeviceUseCase() {
    // Not cached: a new use case over the cached device resource.
    return provideDeviceRepository();
  }

  @Override
  public RemoteSettingsSync getRemoteSettingsSync() {
    // Not cached: the sync is built per call with its own ExperimentResource.
    return provideRemoteSettingsUpdater();
  }

  @Override
  public DevicePositionResource getDevicePositionResource() {
    return provideDevicePositionResourceProvider.get();
  }

  @Override
  public void inject(RiderApplication application) {
    // Sets the members of the application through injectRiderApplication.
    injectRiderApplication(application);
  }

  /**
   * Members injection as Dagger writes it: each @Inject field of RiderApplication is set through
   * its static method on RiderApplicationMembersInjector.
   */
  private RiderApplication injectRiderApplication(RiderApplication instance) {
    // The three maps are rebuilt on each inject call, but their values are SwitchingProviders, so
    // no activity builder is created until RiderApplication asks one of them for it.
    RiderApplicationMembersInjector.injectActivityInjectors(instance, activityInjectorBuilderMap());
    RiderApplicationMembersInjector.injectServiceInjectors(instance, serviceInjectorBuilderMap());
    RiderApplicationMembersInjector.injectReceiverInjectors(instance, receiverInjectorBuilderMap());
    // Builds every startup piece during injection, so each module method they call runs before
    // this method returns.
    RiderApplicationMembersInjector.injectApplicationModule(instance, provideApplicationBootstraps());
    // Passes the cached controller, the same one the bug-reporting bootstrap receives.
    RiderApplicationMembersInjector.injectBugManager(instance, provideBugBrotherProvider.get());
    return instance;
  }

  private AccessibilityAnnouncer provideNavigationTracker() {
    // Calls the module's static factory on each request, with applicationModule2 as its only
    // input.
    return ClockProvider.provide(applicationModule2);
  }

  private ExperimentVariantProvider provideExperimentVariantProvider() {
    // Wraps a new ExperimentResource, so each variant provider has its own resource over the
    // shared caches.
    return experimentsModule.provideExperimentVariantProvider(provideExperimentResource());
  }

  private ExperimentResource provideExperimentResource() {
    // Not cached: combines the shared remote settings with a newly merged locally modified
    // repository, so the variant provider, setter, initializer, use case and settings sync each
    // get a separate ExperimentResource over the same cached caches.
    return experimentsModule.provideExperimentResource(provideRemoteSettingsProvider.get(), provideLocallyModifiedRepository());
  }

  private FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // Reads settings and defaults from remoteSettingsModule on each call; SwitchingProvider 6 is
    // its one caller.
    return FirebaseRemoteConfigProvider.provideFirebaseRemoteConfig(remoteSettingsModule, provideRemoteConfigSettings(), provideRemoteConfigDefaults());
  }

  private FirebaseRemoteConfigSettings provideRemoteConfigSettings() {
    // Config settings from remoteSettingsModule, rebuilt per call.
    return FirebaseConfigSettingsProvider.provideFirebaseConfigSettings(remoteSettingsModule);
  }

  private RemoteConfigDefaults provideRemoteConfigDefaults() {
    return SettingsSourceProvider.provideSettingsSource(remoteSettingsModule);
  }

  private ReactiveCache<String, LocalRemoteSetting> provideCompositeDatasource() {
    // Merges a new in-memory cache with a new database cache; SwitchingProvider 10 is its one
    // caller.
    return MergedSettingsProvider.provideMergedSettings(remoteSettingsModule, provideMemoryDatasource(), provideLocalCache());
  }

  private InMemoryCache<String, LocalRemoteSetting> provideMemoryDatasource() {
    // The cast is checked at run time, so the object ClockModule.provideClock returns must also
    // implement time.Clock or this throws ClassCastException.
    return SettingsStoreProvider.provideSettingsStore(remoteSettingsModule, (time.Clock) provideClockProvider.get());
  }

  private DatabaseCache<String, LocalRemoteSetting> provideLocalCache() {
    // Database cache of local remote settings from the cast clock, the shared helper and the
    // cached serializer.
    return RemoteSettingMapProvider.provideRemoteSettingMap(remoteSettingsModule, (time.Clock) provideClockProvider.get(), provideRemoteConfigProvider.get(), provideLocalRemoteSettingSerializerProvider.get());
  }

  private ReactiveCache<String, ExperimentIdentifiable> provideLocallyModifiedRepository() {
    // Takes the database source first and the in-memory source second; both are cached, so each
    // locally modified repository shares the same two caches.
    return experimentsModule.provideLocallyModifiedRepository(provideLocallyModifiedDatabaseSourceProvider.get(), provideInMemorySourceProvider.get());
  }

  private CacheItemGsonAdapter<String, ExperimentIdentifiable> providesDataSerializer() {
    // Serializer for experiment entries; SwitchingProvider 17 is its one caller.
    return experimentsModule.providesDataSerializer();
  }

  private ImpressionTracker provideAdsRemoteDataSource() {
    // Wraps a new ads manager from provideAdsRepository.
    return AdsLoaderProvider.provideAdsLoader(adsModule, provideAdsRepository());
  }

  private AdvertisementConfigurationManager provideAdsRepository() {
    // Each call builds a new manager around the cached ads cache, remote settings, user manager
    // and authorization repository, plus a new impression sender over a new API definition.
    return AdvertisementServiceFactory.provide(adsModule, provideAdsCompositeDataSourceProvider.get(), provideRemoteSettingsProvider.get(), provideAdsApi(), provideAppUserResourceProvider.get(), provideAuthorizationResourceProvider.get());
  }

  private AdvertisementImpressionSender provideAdsApi() {
    // Impression sender over a new API definition.
    return AdsRepositoryProvider.provideAdsRepository(adsModule, provideAdvertisementApiDefinition());
  }

  private AdvertisementApiDefinition provideAdvertisementApiDefinition() {
    // Binds the ads API to the cached Environment2 and a new interceptor chain.
    return AdsApiProvider.provideAdsApi(adsModule, provideHostEnvironmentProvider.get(), provideInterceptorChain());
  }

  private HostsManager provideHostRepository() {
    // Hosts come from a disk-backed reactive cache and a predefined source; both are rebuilt on
    // each call.
    return HostServiceFactory.provideHostService(hostResourceModule, provideHostCache(), providePredefinedHostRepository());
  }

  private ReactiveCache<String, Host> provideHostCache() {
    // Reactive host cache over a new disk cache.
    return HostCacheFactory.provideHostCache(hostResourceModule, provideHostDiskCache());
  }

  private DatabaseCache<String, Host> provideHostDiskCache() {
    // Disk cache for hosts from the cached clock and helper and a new serializer.
    return HostRepositoryStoreFactory.provideHostStore(hostResourceModule, provideClockProvider.get(), provideRemoteConfigProvider.get(), providesDataSerializer2());
  }

  private CacheItemGsonAdapter<String, Host> providesDataSerializer2() {
    return hostResourceModule.providesDataSerializer();
  }

  private PredefinedHostRepository providePredefinedHostRepository() {
    // Predefined hosts from hostResourceModule, rebuilt per call.
    return HostSourceFactory.provideHostSource(hostResourceModule);
  }

  private ClientConfigWithTrustOverride provideInterceptorChain() {
    // Combines public headers, precondition-failed handling, trust config and the interceptors
    // selected by remote settings into one ClientConfigWithTrustOverride; the ads, device and
    // configuration API definitions and the OTP flow each get their own.
    return ApiServiceFactory.provideApiService(apiInterceptorModule, providePublicHeadersInterceptor(), providePreconditionFailedInterceptor(), provideVersionInfo(), provideObservabilityInterceptors());
  }

  private BaseHeadersInterceptor providePublicHeadersInterceptor() {
    // Header interceptor over a new RequestContext.
    return ClientSettingsFactory.provideClientSettings(apiInterceptorModule, providePublicHeadersResource());
  }

  private RequestContext providePublicHeadersResource() {
    // Gathers the header inputs: a session id source, the three strings and the dark theme flag
    // from headersModule, and the cached clock; each input is computed again per call.
    return HttpClientFactory.provideHttpClient(apiInterceptorModule, provideUUIDProvider(), provideUserAgent(), provideAcceptLanguage(), provideAdyenVersion(), provideDarkThemeEnabled(), provideClockProvider.get());
  }

  private SessionIdSource provideUUIDProvider() {
    // Built from the cached app context on each call.
    return deviceModule.provideUUIDProvider(provideAppContextProvider.get());
  }

  private String provideUserAgent() {
    return ApiBaseUrlFactory.provide(headersModule);
  }

  private String provideAcceptLanguage() {
    // Reads from the app context on each call, so the value reflects the context at the time the
    // chain is built.
    return DeviceIdFactory.provide(headersModule, provideAppContextProvider.get());
  }

  private String provideAdyenVersion() {
    return ApiKeyFactory.provide(headersModule);
  }

  private boolean provideDarkThemeEnabled() {
    // Reads the flag from the app context on each call.
    return FeatureFlagFactory.provide(headersModule, provideAppContextProvider.get());
  }

  private PreconditionFailedInterceptor providePreconditionFailedInterceptor() {
    // Interceptor around the handler of the method below.
    return SessionAuthenticatorProvider.provide(preconditionFailedModule, providePreconditionFailedResponseHandler());
  }

  private Action2 providePreconditionFailedResponseHandler() {
    // Handler built over the cached AuthEventStream.
    return preconditionFailedModule.providePreconditionFailedResponseHandler(provideFeatureFlagsProvider.get());
  }

  private TrustConfigProvider provideVersionInfo() {
    // Not cached: built from the app context and the cached AppBuildResource; the interceptor
    // chain, getTrustConfigProvider and the HTTP bootstrap each build one.
    return ScopedServiceProvider.provide(appBuildEnvironmentModule, provideAppContextProvider.get(), provideStoreConfigProvider.get());
  }

  private Set<Interceptor> provideObservabilityInterceptors() {
    // Which observability interceptors go in depends on the remote settings repository passed
    // here.
    return InterceptorSetFactory.provideInterceptors(apiInterceptorModule, provideRemoteSettingsProvider.get());
  }

  private AmplitudeAnalyticsTracker provideAmplitudeAnalyticsProvider() {
    // Amplitude tracker from the app context, AppInfo, DeviceInfoSource and StringListProvider,
    // all cached.
    return analyticsModule.provideAmplitudeAnalyticsProvider(provideAppContextProvider.get(), provideAppEnvironmentStoreProvider.get(), provideSecureStoreProvider.get(), provideKeyValueStoreProvider.get());
  }

  private SiftTracker provideSiftAnalyticsProvider() {
    return analyticsModule.provideSiftAnalyticsProvider(provideAppContextProvider.get(), provideAppEnvironmentStoreProvider.get());
  }

  private FirebaseAnalyticsTracker provideFirebaseAnalyticsProvider() {
    // Called twice when both the analytics service and the device resource are built: once in case
    // 64 and once through provideFirebaseIdentifierProvider in case 85.
    return analyticsModule.provideFirebaseAnalyticsProvider(provideAppContextProvider.get(), provideAppEnvironmentStoreProvider.get(), provideSecureStoreProvider.get(), provideThreadExecutorProvider.get());
  }

  private BrazeAnalyticsTracker provideBrazeAnalyticsProvider() {
    return analyticsModule.provideBrazeAnalyticsProvider(provideAppContextProvider.get(), provideAppEnvironmentStoreProvider.get());
  }

  private AdjustAnalyticsTracker provideAdjustAnalyticsProvider() {
    return analyticsModule.provideAdjustAnalyticsProvider(provideAppContextProvider.get(), provideAppEnvironmentStoreProvider.get());
  }

  private AlvotiaTracker provideAlvotiaAnalyticsProvider() {
    // Takes AppInfo and the remote settings repository but no context.
    return analyticsModule.provideAlvotiaAnalyticsProvider(provideAppEnvironmentStoreProvider.get(), provideRemoteSettingsProvider.get());
  }

  private RiderAnalyticsTracker provideGeolocationAnalyticsProvider() {
    return analyticsModule.provideGeolocationAnalyticsProvider(provideAppContextProvider.get());
  }

  private DevFeatureEnabledCheck providePelveTorRepository() {
    // A new check over a new DevFeatureStorage per call.
    return ServiceFactory.provide(devPreviewStorageModule, providePelveTorStorage());
  }

  private DevFeatureStorage providePelveTorStorage() {
    return ContextServiceFactory.provide(devPreviewStorageModule, provideAppContextProvider.get());
  }

  private Set<AuthorizationExporter> setOfAuthorizationExporter() {
    // One exporter in the set; the composite built over this set in initialize() is cached, so
    // this method runs when that composite is made.
    return ImmutableSet.<AuthorizationExporter>of(provideAuthorizationExporter());
  }

  private AuthorizationExporter provideAuthorizationExporter() {
    // Exporter from the app context, remote settings and scheduler.
    return DeviceInfoProvider.provide(authorizationExporterModule, provideAppContextProvider.get(), provideRemoteSettingsProvider.get(), provideThreadSchedulerProvider.get());
  }

  private DeviceApi provideDeviceApi() {
    // Device API over a new definition.
    return deviceModule.provideDeviceApi(provideDeviceApiDefinition());
  }

  private DeviceApiDefinition provideDeviceApiDefinition() {
    // Definition bound to the cached environment and a new interceptor chain.
    return deviceModule.provideDeviceApiDefinition(provideHostEnvironmentProvider.get(), provideInterceptorChain());
  }

  private CredentialsProvider provideSystemInformationProvider() {
    return deviceModule.provideSystemInformationProvider();
  }

  private ReactiveCache<String, Installation> provideInstallationRepository() {
    // Joins a new in-memory cache and a new database cache of installations; in-memory comes
    // first.
    return deviceModule.provideInstallationRepository(provideInMemoryCacheDataSource(), provideDatabaseCacheDataSource());
  }

  private InMemoryCache<String, Installation> provideInMemoryCacheDataSource() {
    return deviceModule.provideInMemoryCacheDataSource(provideClockProvider.get());
  }

  private DatabaseCache<String, Installation> provideDatabaseCacheDataSource() {
    // Installation database cache from the cached clock and helper and a new serializer.
    return deviceModule.provideDatabaseCacheDataSource(provideClockProvider.get(), provideRemoteConfigProvider.get(), providesDataSerializer3());
  }

  private CacheItemGsonAdapter<String, Installation> providesDataSerializer3() {
    return deviceModule.providesDataSerializer();
  }

  private StringFlowProvider provideAdjustIdentifierProvider() {
    // Adjust identifier provider over the cached scheduler.
    return deviceModule.provideAdjustIdentifierProvider(provideThreadSchedulerProvider.get());
  }

  private AppInstanceIdSource provideFirebaseIdentifierProvider() {
    // Wraps a separate Firebase analytics tracker, not the one inside the cached analytics
    // service.
    return deviceModule.provideFirebaseIdentifierProvider(provideFirebaseAnalyticsProvider());
  }

  private FeatureToggle provideNotificationIdentifierProvider() {
    // Feature toggle over a new NotificationSettingsGateway, built the same way
    // getNotificationSettingsGateway builds one.
    return deviceModule.provideNotificationIdentifierProvider(provideContextService());
  }

  private NotificationSettingsGateway provideContextService() {
    return LocationClientProvider.provide(contextServiceModule, provideAppContextProvider.get());
  }

  private PromoCodeSource provideInvitationPromoCodeRepository() {
    // Promo code source over a new data source.
    return ChainedUseCaseProvider.provide(promoCodeModule, bindInvitationPromoCodeDataSource());
  }

  private SavedPromoCodeDataSource bindInvitationPromoCodeDataSource() {
    // Adapts PromoCodeStorage to the SavedPromoCodeDataSource that both the source and the writer
    // take.
    return promoCodeModule.bindInvitationPromoCodeDataSource(provideInvitationPromoCodeDataSourceImpl());
  }

  private PromoCodeStorage provideInvitationPromoCodeDataSourceImpl() {
    // Storage built from the app context per call.
    return ContextComponentProvider.provide(promoCodeModule, provideAppContextProvider.get());
  }

  private PermissionRequester providePermissionChecker() {
    // Permission manager from the app context per call.
    return PermissionManagerFactory.providePermissionManager(applicationModule2, provideAppContextProvider.get());
  }

  private AuthDataSource provideDeviceInfo() {
    return ReporterProvider.provideReporter(authenticationModule, provideAppContextProvider.get());
  }

  private FirebaseAppDistribution provideFirebaseAppDistribution() {
    return FirebaseAppDistributionFactory.provideFirebaseAppDistribution(appDistributionModule);
  }

  private DownloadNotifier provideDownloadManagerResource() {
    // Notifier over a new download queue.
    return AnalyticsFactory2.provideAnalytics(downloadManagerModule, provideDownloadManagerApi());
  }

  private DownloadQueue provideDownloadManagerApi() {
    // Download queue built from the app context per call.
    return LocationTrackerProvider.provideLocationTracker(downloadManagerModule, provideAppContextProvider.get());
  }

  private AccountListProvider provideUserSyncResource() {
    // Account list over the cached user manager and scheduler.
    return WorkerFactory.provideWorker(appUserModule, provideAppUserResourceProvider.get(), provideThreadSchedulerProvider.get());
  }

  private ConnectionService2 provideLocalStorage() {
    // Connection service rebuilt from the app context per call.
    return LoggerProvider.provideLogger(applicationModule2, provideAppContextProvider.get());
  }

  private RemoteSettingsReader provideRemoteSettingsSource() {
    // Reader over the cached repository; getRemoteSettingsReader, SwitchingProvider 121 for the
    // Hermes client, and the Incode and Admob bootstraps call it.
    return ConfigProvider.provideConfig(remoteSettingsModule, provideRemoteSettingsProvider.get());
  }

  private ExperimentVariantSetter provideExperimentVariantSetter() {
    return experimentsModule.provideExperimentVariantSetter(provideExperimentResource());
  }

  private OptionalStringSource provideAnalyticsProvider() {
    // Source over the cached scheduler, rebuilt per call.
    return deviceModule.provideAnalyticsProvider(provideThreadSchedulerProvider.get());
  }

  private AdvertisementDataSource provideAdsTracker() {
    return AdvertisementPresenterFactory.provide(adsModule, provideAdsRepository());
  }

  private PromoCodeWriter provideSaveLocalPromoCodeUseCase() {
    return SessionScopeProvider.provide(promoCodeModule, bindInvitationPromoCodeDataSource());
  }

  private ConfigurationProvider provideConfigurationStore() {
    // Provider over a new ConfigurationResource and the cached scheduler.
    return ConfigurationValueProvider.provide(configurationModule, provideConfigurationResource(), provideThreadSchedulerProvider.get());
  }

  private ConfigurationResource provideConfigurationResource() {
    // Pairs the cached ConfigurationApi with the cached composite configuration cache; only the
    // resource object is new per call.
    return configurationModule.provideConfigurationResource(provideConfigurationApiProvider.get(), provideConfigurationCompositeDataSourceProvider.get());
  }

  private ConfigurationApiDefinition provideConfigurationApiDefinition() {
    // Definition bound to the cached environment and a new interceptor chain; SwitchingProvider
    // 133 is its caller.
    return ConfigurationApiFactory.provide(configurationModule, provideHostEnvironmentProvider.get(), provideInterceptorChain());
  }

  private CacheItemGsonAdapter<String, Configuration> providesDataSerializer4() {
    // Configuration serializer; SwitchingProvider 137 reaches it.
    return configurationModule.providesDataSerializer();
  }

  private StringProvider provideAdvertisingIdProvider() {
    return LocationProviderFactory.provideLocationProvider(applicationModule2, provideAppContextProvider.get());
  }

  private SyncDevicesUseCase provideAppUserAuthorization() {
    // Device sync combining four cached objects: authorization repository, user manager, device
    // resource and scheduler.
    return deviceModule.provideAppUserAuthorization(provideAuthorizationResourceProvider.get(), provideAppUserResourceProvider.get(), provideDeviceResourceProvider.get(), provideThreadSchedulerProvider.get());
  }

  private ConfigureUserSessionUseCase provideInitializeUserSession() {
    // Builds its own ConfigureAppForUser through provideUserAuthorization, separate from the one
    // getConfigureAppForUser returns.
    return FlowControllerFactory.provideFlowController(applicationModule2, provideUserAuthorization(), provideLocaleProvider(), provideThreadSchedulerProvider.get());
  }

  private ConfigureAppForUser provideUserAuthorization() {
    // Session setup over the cached authorization repository and user manager.
    return SessionScopeFactory.provideSessionScope(authorizationModule, provideAuthorizationResourceProvider.get(), provideAppUserResourceProvider.get());
  }

  private SessionComponentFactory provideLocaleProvider() {
    // SessionComponentFactory from the app context per call.
    return TimerProvider.provideTimer(applicationModule2, provideAppContextProvider.get());
  }

  private RemoteSettingSaver provideRemoteSettingsWrapper() {
    return RemoteSettingSaverProvider.provideRemoteSettingSaver(remoteSettingsModule, provideRemoteSettingsProvider.get());
  }

  private ExperimentsInitializer provideExperimentsInitializer() {
    return experimentsModule.provideExperimentsInitializer(provideExperimentResource());
  }

  private GetExperimentsUseCase provideGetExperimentsUseCase() {
    return experimentsModule.provideGetExperimentsUseCase(provideExperimentResource());
  }

  private UserProfileGateway provideUserAuthorizationResource() {
    return ScopeFactory.provideScope(appUserModule, provideAppUserResourceProvider.get(), provideAuthorizationResourceProvider.get(), provideThreadSchedulerProvider.get());
  }

  private UseCase provideDeviceRepository() {
    return deviceModule.provideDeviceRepository(provideDeviceResourceProvider.get());
  }

  private RemoteSettingsSync provideRemoteSettingsUpdater() {
    // The sync gets its own ExperimentResource over the shared experiment caches, next to the
    // cached scheduler, settings and analytics.
    return RequestSettingsProvider.provideRequestSettings(remoteSettingsModule, provideThreadSchedulerProvider.get(), provideRemoteSettingsProvider.get(), provideAnalyticsServiceProvider.get(), provideExperimentResource());
  }

  private ActivityInjectorBuilder<?, ?, ?> provideCreditHistoryNativeBuilder() {
    // One forwarding method per activity, reached from SwitchingProvider; ids from 3001 upward
    // call activityComponentBuilderModule straight from the switch instead of through a method
    // like this.
    return activityComponentBuilderModule.provideCreditHistoryNativeBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideDeprecationBuilder() {
    return activityComponentBuilderModule.provideDeprecationBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideDevPreviewBuilder() {
    return activityComponentBuilderModule.provideDevPreviewBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideTordaTroBuilder() {
    return activityComponentBuilderModule.provideTordaTroBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideRalnoRioDetailsBuilder() {
    return activityComponentBuilderModule.provideRalnoRioDetailsBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideHostsBuilder() {
    return activityComponentBuilderModule.provideHostsBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideIdVerificationBuilder() {
    return activityComponentBuilderModule.provideIdVerificationBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideZensaRoBuilder() {
    return activityComponentBuilderModule.provideZensaRoBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideJourneyMapBuilder() {
    return activityComponentBuilderModule.provideJourneyMapBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLocationPickerBuilder() {
    return activityComponentBuilderModule.provideLocationPickerBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLoyaltyBenefitsPerLevelBuilder() {
    return activityComponentBuilderModule.provideLoyaltyBenefitsPerLevelBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLoyaltyCurrentLevelBuilder() {
    return activityComponentBuilderModule.provideLoyaltyCurrentLevelBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLoyaltyDiscountDetailBuilder() {
    return activityComponentBuilderModule.provideLoyaltyDiscountDetailBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLoyaltyDiscountListBuilder() {
    return activityComponentBuilderModule.provideLoyaltyDiscountListBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLoyaltyNextLevelBuilder() {
    return activityComponentBuilderModule.provideLoyaltyNextLevelBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLoyaltyPartnerDetailsBuilder() {
    return activityComponentBuilderModule.provideLoyaltyPartnerDetailsBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLoyaltyPartnersBuilder() {
    return activityComponentBuilderModule.provideLoyaltyPartnersBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideMyAccountBuilder() {
    return activityComponentBuilderModule.provideMyAccountBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideMyCompanyBuilder() {
    return activityComponentBuilderModule.provideMyCompanyBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideMyConsumptionBuilder() {
    return activityComponentBuilderModule.provideMyConsumptionBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideMyPlacesBuilder() {
    return activityComponentBuilderModule.provideMyPlacesBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAddOrUpdatePlaceFlowBuilder() {
    return activityComponentBuilderModule.provideAddOrUpdatePlaceFlowBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideNationalIdBuilder() {
    return activityComponentBuilderModule.provideNationalIdBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideNewUserOnboardingBuilder() {
    return activityComponentBuilderModule.provideNewUserOnboardingBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideNewsBuilder() {
    return activityComponentBuilderModule.provideNewsBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideNotificationPermissionBuilder() {
    return activityComponentBuilderModule.provideNotificationPermissionBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideIxdeNiaBuilder() {
    return activityComponentBuilderModule.provideIxdeNiaBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePermissionRequesterBuilder() {
    return activityComponentBuilderModule.providePermissionRequesterBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAuthenticatorBuilder() {
    return activityComponentBuilderModule.provideAuthenticatorBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideUpdatePhoneNumberBuilder() {
    return activityComponentBuilderModule.provideUpdatePhoneNumberBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideCydazaPhoneValidatorBuilder() {
    return activityComponentBuilderModule.provideCydazaPhoneValidatorBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePickupImageBuilder() {
    return activityComponentBuilderModule.providePickupImageBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideChangePasswordBuilder() {
    return activityComponentBuilderModule.provideChangePasswordBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePopupVehicleBuilder() {
    return activityComponentBuilderModule.providePopupVehicleBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideProfileBuilder() {
    return activityComponentBuilderModule.provideProfileBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePreferencesBuilder() {
    return activityComponentBuilderModule.providePreferencesBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideInvitationsBuilder() {
    return activityComponentBuilderModule.provideInvitationsBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideElraLixDetailBuilder() {
    return activityComponentBuilderModule.provideElraLixDetailBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideJourneyBaseBuilder() {
    return activityComponentBuilderModule.provideJourneyBaseBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideProductDetailBuilder() {
    return activityComponentBuilderModule.provideProductDetailBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideJourneyNotificationHandlerBuilder() {
    return activityComponentBuilderModule.provideJourneyNotificationHandlerBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePublicWebBuilder() {
    return activityComponentBuilderModule.providePublicWebBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePaymentBuilder() {
    return activityComponentBuilderModule.providePaymentBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideQRScanBuilder() {
    return activityComponentBuilderModule.provideQRScanBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePickSuggestionBuilder() {
    return activityComponentBuilderModule.providePickSuggestionBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideReservationJourneyDetailBuilder() {
    return activityComponentBuilderModule.provideReservationJourneyDetailBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideBelbeRexBuilder() {
    return activityComponentBuilderModule.provideBelbeRexBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideSafetyBuilder() {
    return activityComponentBuilderModule.provideSafetyBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideVouchersBuilder() {
    return activityComponentBuilderModule.provideVouchersBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideSelectPlaceTypeBuilder() {
    return activityComponentBuilderModule.provideSelectPlaceTypeBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAccessibilityBuilder() {
    return activityComponentBuilderModule.provideAccessibilityBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideLanneVikBuilder() {
    return activityComponentBuilderModule.provideLanneVikBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAddCommentBuilder() {
    return activityComponentBuilderModule.provideAddCommentBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideSupportChatBuilder() {
    return activityComponentBuilderModule.provideSupportChatBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAddCreditCodeBuilder() {
    return activityComponentBuilderModule.provideAddCreditCodeBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideWebBuilder() {
    return activityComponentBuilderModule.provideWebBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAddExternalPaymentMethodGatewayBuilder() {
    return activityComponentBuilderModule.provideAddExternalPaymentMethodGatewayBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePriteVelReceiverBuilder() {
    return activityComponentBuilderModule.providePriteVelReceiverBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideChooseLocationFromMapBuilder() {
    return activityComponentBuilderModule.provideChooseLocationFromMapBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideWorkProfileBuilder() {
    return activityComponentBuilderModule.provideWorkProfileBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAdminAuthBuilder() {
    return activityComponentBuilderModule.provideAdminAuthBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideMibeNixJalnoRiaBuilder() {
    return activityComponentBuilderModule.provideMibeNixJalnoRiaBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAdminNoAuthBuilder() {
    return activityComponentBuilderModule.provideAdminNoAuthBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideRalroLorBuilder() {
    return activityComponentBuilderModule.provideRalroLorBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideAirlineLoyaltyBuilder() {
    return activityComponentBuilderModule.provideAirlineLoyaltyBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideMeetingPointInstructionsBuilder() {
    return activityComponentBuilderModule.provideMeetingPointInstructionsBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideIxvoRixBuilder() {
    return activityComponentBuilderModule.provideIxvoRixBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideSplashBuilder() {
    return activityComponentBuilderModule.provideSplashBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideConfirmFavoritePickupPointBuilder() {
    return activityComponentBuilderModule.provideConfirmFavoritePickupPointBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideContactDriverBuilder() {
    return activityComponentBuilderModule.provideContactDriverBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideContactInfoBuilder() {
    return activityComponentBuilderModule.provideContactInfoBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideCorporateLinkAccountBuilder() {
    return activityComponentBuilderModule.provideCorporateLinkAccountBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideCreditHistoryBuilder() {
    return activityComponentBuilderModule.provideCreditHistoryBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideCydazaClubBuilder() {
    return activityComponentBuilderModule.provideCydazaClubBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePrivacyBuilder() {
    return activityComponentBuilderModule.providePrivacyBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideCydazaGoBuilder() {
    return activityComponentBuilderModule.provideCydazaGoBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> provideRepeatJourneyBuilder() {
    return activityComponentBuilderModule.provideRepeatJourneyBuilder();
  }

  private ActivityInjectorBuilder<?, ?, ?> providePrivacyShareLocationBuilder() {
    return activityComponentBuilderModule.providePrivacyShareLocationBuilder();
  }

  private Map<Class<? extends AppCompatActivity>, Provider<ActivityInjectorBuilder<?, ?, ?>>> activityInjectorBuilderMap() {
    // Keys are activity classes and values lazy SwitchingProviders; ImmutableMap.Builder.build()
    // throws IllegalArgumentException if a class is put twice, and builderWithExpectedSize only
    // presizes the builder. Adding an activity needs an entry here, an id, and a matching case in
    // SwitchingProvider.get(), or get() throws AssertionError.
    return ImmutableMap.<Class<? extends AppCompatActivity>, Provider<ActivityInjectorBuilder<?, ?, ?>>>builderWithExpectedSize(78)
        .put(CreditHistoryNativeActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 159))
        .put(DeprecationActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 160))
        .put(DevPreviewActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 161))
        .put(TordaTroActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 162))
        .put(RalnoRioDetailsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 163))
        .put(HostsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 164))
        .put(IdVerificationActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 165))
        .put(ZensaRoActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 166))
        .put(JourneyMapActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 167))
        .put(LocationPickerActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 168))
        .put(LoyaltyBenefitsPerLevelActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 169))
        .put(LoyaltyCurrentLevelActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 170))
        .put(LoyaltyDiscountDetailActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 171))
        .put(LoyaltyDiscountListActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 172))
        .put(LoyaltyNextLevelActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 173))
        .put(LoyaltyPartnerDetailsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 174))
        .put(LoyaltyPartnersActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 175))
        .put(MyAccountActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 176))
        .put(MyCompanyActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 177))
        .put(MyConsumptionActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 178))
        .put(MyPlacesActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 179))
        .put(AddOrUpdatePlaceFlowActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 180))
        .put(NationalIdActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 181))
        .put(NewUserOnboardingActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 182))
        .put(NewsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 183))
        .put(NotificationPermissionActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 184))
        .put(IxdeNiaActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 185))
        .put(PermissionRequesterActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 186))
        .put(AuthenticatorActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 187))
        .put(UpdatePhoneNumberActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 188))
        .put(CydazaPhoneValidatorActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 189))
        .put(PickupImageActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 190))
        .put(ChangePasswordActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 191))
        .put(PopupVehicleActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 192))
        .put(ProfileActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 193))
        .put(PreferencesActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 194))
        .put(InvitationsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 195))
        .put(ElraLixDetailActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 196))
        .put(JourneyBaseActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 197))
        .put(ProductDetailActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 198))
        .put(JourneyNotificationHandlerActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 199))
        .put(PublicWebActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 200))
        .put(PaymentActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 201))
        .put(QrScanActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 202))
        .put(PickSuggestionActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 203))
        .put(ReservationJourneyDetailActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 204))
        .put(BelbeRexActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 205))
        .put(SafetyActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 206))
        .put(VouchersActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 207))
        .put(SelectPlaceTypeActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 208))
        .put(AccessibilityActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 209))
        .put(LanneVikActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 210))
        .put(AddCommentActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 211))
        .put(SupportChatActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 212))
        .put(AddCreditCodeActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 213))
        .put(WebActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 214))
        .put(AddExternalPaymentMethodGatewayActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 215))
        .put(PriteVelReceiverActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 216))
        .put(ChooseLocationFromMapActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 217))
        .put(WorkProfileActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 218))
        .put(AdminAuthActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 219))
        .put(MibeNixJalnoRiaActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 220))
        .put(AdminNoAuthActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 221))
        .put(RalroLorActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 222))
        .put(AirlineLoyaltyActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 223))
        .put(MeetingPointActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 224))
        .put(IxvoRixActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 225))
        .put(SplashActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 226))
        .put(ConfirmFavoritePickupPointActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 227))
        .put(ContactDriverActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 228))
        .put(ContactInfoActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 229))
        .put(CorporateLinkAccountActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 230))
        .put(CreditHistoryActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 231))
        .put(com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3001))
        .put(com.cydaza.rider.paymentprofile.ui.discounts.DiscountsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3002))
        .put(com.cydaza.rider.paymentprofile.ui.adddiscountcode.AddDiscountCodeActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3003))
        .put(com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3004))
        .put(com.cydaza.rider.paymentprofile.ui.pmdetails.PaymentMethodDetailsActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3005))
        .put(com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3006))
        .put(RepeatJourneyActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 323))
        .put(CydazaGoActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 362))
        .put(PrivacyActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 338))
        .put(com.cydaza.groceries.presentation.contact.GroceriesContactActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3048))
        .put(com.cydaza.groceries.presentation.places.GroceriesSelectPlacesActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3049))
        .put(com.cydaza.rider.presentation.verificationCapture.VerificationCaptureActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3056))
        .put(PrivacyShareLocationActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 339))
        .put(com.cydaza.rider.presentation.privacy.preferences.PrivacyPreferencesActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3060))
        .put(CydazaClubHomeActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 330))
        .put(EnrollmentFlowActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 330))
        .put(BenefitsPerLevelActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 330))
        .put(com.cydaza.rider.presentation.genericError.GenericErrorActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3061))
        .put(com.cydaza.rider.presentation.login.signupconfirmation.SignUpConfirmationActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3062))
        .put(com.cydaza.rider.presentation.admin.AdminActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3063))
        .put(com.cydaza.rider.presentation.incrementalSignUp.IncrementalSignUpActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3064))
        .put(com.cydaza.rider.presentation.mirator.MiraTorEmptyActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3065))
        .put(com.cydaza.rider.presentation.login.signuperror.SignUpErrorActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3066))
        .put(com.cydaza.rider.presentation.onboarding.easy.EasyOnboardingActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3067))
        .put(com.cydaza.rider.presentation.delivery.announcement.DeliveryAnnouncementActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3068))
        .put(com.cydaza.rider.presentation.login.signup.SignUpActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3069))
        .put(com.cydaza.rider.presentation.freerides.FreeRidesActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3070))
        .put(com.cydaza.movo.presentation.location.MovoForceLocationPermissionGrantedActivity.class, new SwitchingProvider<ActivityInjectorBuilder<?, ?, ?>>(this, 3071))
        .build();
  }

  private ServiceInjectorBuilder<?, ?, ?> providePushServiceBuilder() {
    // The service builder; SwitchingProvider 233 reaches it.
    return serviceComponentBuilderModule.providePushServiceBuilder();
  }

  private Map<Class<? extends Service>, Provider<ServiceInjectorBuilder<?, ?, ?>>> serviceInjectorBuilderMap() {
    // One service, keyed by its class, with the builder behind id 233.
    return ImmutableMap.<Class<? extends Service>, Provider<ServiceInjectorBuilder<?, ?, ?>>>builderWithExpectedSize(1)
        .put(CydazaFirebaseMessagingService.class, new SwitchingProvider<ServiceInjectorBuilder<?, ?, ?>>(this, 233))
        .build();
  }

  private ReceiverInjectorBuilder<?, ?, ?> provideWhatsappOtpReceiverBuilder() {
    // Receiver builder reached through SwitchingProvider 235.
    return receiverComponentBuilderModule.provideWhatsappOtpReceiverBuilder();
  }

  private ReceiverInjectorBuilder<?, ?, ?> provideGpsStatusReceiverBuilder() {
    // Receiver builder reached through SwitchingProvider 236.
    return receiverComponentBuilderModule.provideGpsStatusReceiverBuilder();
  }

  private Map<Class<? extends BroadcastReceiver>, Provider<ReceiverInjectorBuilder<?, ?, ?>>> receiverInjectorBuilderMap() {
    // Two receivers under ids 235 and 236; their class keys must stay distinct.
    return ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<ReceiverInjectorBuilder<?, ?, ?>>>builderWithExpectedSize(2)
        .put(WhatsappOtpReceiver.class, new SwitchingProvider<ReceiverInjectorBuilder<?, ?, ?>>(this, 235))
        .put(GpsStatusReceiver.class, new SwitchingProvider<ReceiverInjectorBuilder<?, ?, ?>>(this, 236))
        .build();
  }

  private ApplicationStartup provideApplicationBootstraps() {
    // Passes 21 startup pieces and the cached scheduler in the argument order
    // ComponentFactory.provideComponent fixes; each uncached piece is built now, during inject().
    return ComponentFactory.provideComponent(applicationBootstrapModule, provideAdjustBootstrap(), provideAdminBootstrap(), provideAnalyticsLifecycleBootstrap(), provideBrazeBootstrap(), provideBugBrotherBootstrap(), provideCleanUpAnalyticsBootstrap(), provideCoilBootstrap(), provideGooglePlacesBootstrap(), provideIncodeBootstrap(), provideLifecycleBootstrap(), provideLoggerBootstrap(), provideNetworkConnectivityBootstrap(), provideObserveDeprecationStreamBootstrap(), provideSubscribeToFirebaseTokenBootstrap(), provideWebViewDebugBootstrap(), provideZendeskMessagingBootstrap(), provideRxBootstrap(), provideAdmobBootstrap(), provideHermesBootstrap(), provideObservabilityBootstrap(), provideAlvotiaBootstrap(), provideThreadSchedulerProvider.get());
  }

  private AdjustBootstrap provideAdjustBootstrap() {
    // Built from applicationBootstrapModule alone.
    return app.di7.ConfigFactory.provideConfig(applicationBootstrapModule);
  }

  private AppBuildGuard provideAdminBootstrap() {
    // Needs the cached AppBuildResource and AdminPanelStore; getting the store brings the admin
    // flags, log stream and scheduler into being if they were not yet made.
    return app.di7.TrackerFactory.provideTracker(applicationBootstrapModule, provideStoreConfigProvider.get(), provideAdminFlagLoggerProvider.get());
  }

  private AnalyticsLifecycleBootstrap provideAnalyticsLifecycleBootstrap() {
    // Lifecycle analytics over the cached analytics service.
    return ClientFactory.provideClient(applicationBootstrapModule, provideAnalyticsServiceProvider.get());
  }

  private BrazeBootstrap provideBrazeBootstrap() {
    return app.di7.ServiceFactory.provideService(applicationBootstrapModule);
  }

  private BugBrotherBootstrap provideBugBrotherBootstrap() {
    // Takes the cached build resource, remote config data source and bug-reporting controller.
    return ApiFactory.provideApi(applicationBootstrapModule, provideStoreConfigProvider.get(), provideRemoteConfigDataSourceProvider.get(), provideBugBrotherProvider.get());
  }

  private FirstOpenBootstrap provideCleanUpAnalyticsBootstrap() {
    // Pairs the cached analytics service with a Condition read from the cached AppConfiguration.
    return ParserFactory.provideParser(applicationBootstrapModule, provideAnalyticsServiceProvider.get(), provideAppConfigurationState());
  }

  private Condition provideAppConfigurationState() {
    // Condition derived from the cached AppConfiguration per call.
    return ControllerProvider.provideController(appConfigurationModule, provideAppConfigurationResourceProvider.get());
  }

  private OkHttpBootstrap provideCoilBootstrap() {
    // HTTP bootstrap over a new trust config provider.
    return FetcherFactory.provideFetcher(applicationBootstrapModule, provideVersionInfo());
  }

  private PlacesBootstrap provideGooglePlacesBootstrap() {
    return HandlerFactory.provideHandler(applicationBootstrapModule);
  }

  private IncodeBootstrap provideIncodeBootstrap() {
    // Takes the build resource and a new remote settings reader.
    return ListenerFactory.provideListener(applicationBootstrapModule, provideStoreConfigProvider.get(), provideRemoteSettingsSource());
  }

  private LifecycleApplicationBootstrap provideLifecycleBootstrap() {
    // Lifecycle bootstrap over the cached foreground listener list.
    return ProcessorFactory.provideProcessor(applicationBootstrapModule, provideAppStateInterceptorsProvider.get());
  }

  private LoggingBootstrap provideLoggerBootstrap() {
    // Gets a new LoggerForest and new Logcat, Crashlytics and reporting loggers from
    // loggingModule, along with the cached stream logger, remote config data source and
    // AppBuildResource.
    return ValidatorFactory.provideValidator(applicationBootstrapModule, provideLogger(), provideAnalyticsStreamStoreProvider.get(), provideRemoteConfigDataSourceProvider.get(), provideStoreConfigProvider.get(), provideLogcatLogger(), provideCrashlyticsLogger(), provideReportingLogger());
  }

  private LoggerForest provideLogger() {
    return loggingModule.provideLogger();
  }

  private LogcatLogger provideLogcatLogger() {
    return loggingModule.provideLogcatLogger();
  }

  private CrashlyticsLogger provideCrashlyticsLogger() {
    return loggingModule.provideCrashlyticsLogger();
  }

  private ReportingLogger provideReportingLogger() {
    return loggingModule.provideReportingLogger();
  }

  private ReachabilityBootstrap provideNetworkConnectivityBootstrap() {
    // Joins a connection use case, a reachability use case and the cached analytics service.
    return CatalogFactory.provideCatalog(applicationBootstrapModule, provideSubscribeToConnectionChangesUseCase(), provideSubscribeToReachabilityChanges(), provideAnalyticsServiceProvider.get());
  }

  private ObserveConnectionUseCase provideSubscribeToConnectionChangesUseCase() {
    // Connection use case over a new connection service and the cached scheduler.
    return ExecutorFactory.provideExecutor(applicationBootstrapModule, provideLocalStorage(), provideThreadSchedulerProvider.get());
  }

  private ReachabilityUseCase provideSubscribeToReachabilityChanges() {
    // Reachability use case over the cached reachability source.
    return WriterFactory.provideWriter(applicationBootstrapModule, provideThreadSchedulerResourceProvider.get());
  }

  private DeprecationBootstrap provideObserveDeprecationStreamBootstrap() {
    // Deprecation bootstrap over the cached AuthEventStream.
    return EncoderFactory.provideEncoder(applicationBootstrapModule, provideFeatureFlagsProvider.get());
  }

  private PushTokenBootstrap provideSubscribeToFirebaseTokenBootstrap() {
    // Takes a new OptionalStringSource, the set of three senders and the cached AuthEventStream.
    return ReaderFactory.provideReader(applicationBootstrapModule, provideAnalyticsProvider(), setOfPushTokenSender(), provideFeatureFlagsProvider.get());
  }

  private Set<PushTokenSender> setOfPushTokenSender() {
    // ImmutableSet.of drops a sender equal to an earlier one and keeps the rest in this order:
    // storage, fallback, memory.
    return ImmutableSet.<PushTokenSender>of(provideStorage(), provideFallbackStorage(), provideMemoryStorage());
  }

  private PushTokenSender provideStorage() {
    // Sender built from the app context per call.
    return ContextEngineProvider.provideContextEngine(storageModule, provideAppContextProvider.get());
  }

  private PushTokenSender provideFallbackStorage() {
    // Second sender, also from the app context.
    return ContextStoreProvider.provideContextStore(storageModule, provideAppContextProvider.get());
  }

  private PushTokenSender provideMemoryStorage() {
    // Third sender, from storageModule alone.
    return app.di.capture.StoreProvider.provideStore(storageModule);
  }

  private WebViewDebugBootstrap provideWebViewDebugBootstrap() {
    // WebView debug bootstrap over the cached AppBuildResource.
    return BridgeFactory.provideBridge(applicationBootstrapModule, provideStoreConfigProvider.get());
  }

  private ZendeskBootstrap provideZendeskMessagingBootstrap() {
    return LoggerFactory.provideLogger(applicationBootstrapModule);
  }

  private RxErrorHandlerBootstrap provideRxBootstrap() {
    return SchedulerFactory.provideScheduler(applicationBootstrapModule);
  }

  private AdmobBootstrap provideAdmobBootstrap() {
    // Takes the cached AdsInitializer and a new remote settings reader.
    return StoreFactory.provideStore(applicationBootstrapModule, provideAdsCacheProvider.get(), provideRemoteSettingsSource());
  }

  private HermesBootstrap provideHermesBootstrap() {
    // Hermes bootstrap over the cached Hermes client.
    return ManagerFactory.provideManager(applicationBootstrapModule, provideHermesClientProvider.get());
  }

  private ObservabilityBootstrap provideObservabilityBootstrap() {
    // Takes the cached remote settings, environment and AppInfo.
    return NotifierFactory.provideNotifier(applicationBootstrapModule, provideRemoteSettingsProvider.get(), provideHostEnvironmentProvider.get(), provideAppEnvironmentStoreProvider.get());
  }

  private AlvotiaBootstrap provideAlvotiaBootstrap() {
    // Takes the cached remote settings repository.
    return MapperFactory.provideMapper(applicationBootstrapModule, provideRemoteSettingsProvider.get());
  }

  /**
   * Provider for a binding that has no factory create() or is requested as a Provider: get() runs
   * the binding again each time, unless a DoubleCheck or SingleCheck in initialize() wraps it.
   */
  private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
    /**
     * Back reference used to reach modules and other providers when get() runs, not when this
     * object is made.
     */
    private final RiderComponent component;

    /**
     * Selects the branch in get(); it must match a case label or get() throws AssertionError.
     */
    private final int id;

    /**
     * Stores two fields and builds nothing, so initialize() and the injector maps can create many
     * of these up front.
     */
    SwitchingProvider(RiderComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * The unchecked cast to T relies on the id matching the type argument chosen where the
     * provider was created; a mismatch shows up as ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Ids are not contiguous; the switch only needs a case for each id used in this file.
      switch (id) {
        case 0: // ClockModule.provideClock
          // Runs once in practice, since the field holding this provider is SingleCheck-wrapped.
          return (T) component.clockModule.provideClock();
        case 6: // RemoteSettingsModule.provideFirebaseRemoteConfig
          // Builds a Firebase remote config on each get(); nothing here caches it.
          return (T) component.provideFirebaseRemoteConfig();
        case 10: // RemoteSettingsModule.provideCompositeDatasource
          // Builds the merged local settings cache on each get().
          return (T) component.provideCompositeDatasource();
        case 17: // ExperimentsModule.provideLocallyModifiedDatabaseSource
          // Experiment database cache from the shared helper, the experiment serializer and the
          // clock.
          return (T) component.experimentsModule.provideLocallyModifiedDatabaseSource(component.provideRemoteConfigProvider.get(), component.providesDataSerializer(), component.provideClockProvider.get());
        case 19: // ExperimentsModule.provideInMemorySource
          // Experiment in-memory cache built with the clock.
          return (T) component.experimentsModule.provideInMemorySource(component.provideClockProvider.get());
        case 22: // NoOpAnalyticsModule.provideNoOpAnalytics
          return (T) component.noOpAnalyticsModule.provideNoOpAnalytics();
        case 25: // ThreadingModule.provideThreadScheduler
          // Builds the scheduler from the cached executor and post-execution thread; DoubleCheck
          // on the field limits this to once.
          return (T) component.threadingModule.provideThreadScheduler(component.provideThreadExecutorProvider.get(), component.providePostExecutionThreadProvider.get());
        case 33: // AdsModule.provideAdsInMemoryDataSource
          return (T) component.adsModule.provideAdsInMemoryDataSource(component.provideClockProvider.get());
        case 35: // AdsModule.providesAdsDataDataSerializer
          return (T) component.adsModule.providesAdsDataDataSerializer();
        case 39: // HostResourceModule.provideHostRepository
          // Runs when the environment is first built; later getHostsManager calls build their own.
          return (T) component.provideHostRepository();
        case 60: // AppUserRepositoryModule.provideAppUserInMemoryDataSource
          // The in-memory user cache gets the version policy and clock; the serializer of case 63
          // feeds the database side.
          return (T) component.appUserRepositoryModule.provideAppUserInMemoryDataSource(component.provideCachePolicyVersionProvider.get(), component.provideClockProvider.get());
        case 63: // AppUserRepositoryModule.providesAppUserDataSerializer
          return (T) component.appUserRepositoryModule.providesAppUserDataSerializer();
        case 64: // AnalyticsModule.provideAnalyticsService
          // Builds seven trackers and a new PelveTor check, with the cached no-op interceptor,
          // each time this case runs; DoubleCheck in initialize() limits that to the first get().
          return (T) component.analyticsModule.provideAnalyticsService(component.provideAmplitudeAnalyticsProvider(), component.provideSiftAnalyticsProvider(), component.provideFirebaseAnalyticsProvider(), component.provideBrazeAnalyticsProvider(), component.provideNoOpAnalyticsProvider.get(), component.provideAdjustAnalyticsProvider(), component.provideAlvotiaAnalyticsProvider(), component.provideGeolocationAnalyticsProvider(), component.providePelveTorRepository());
        case 79: // Set
          // Exporter set for the composite exporter.
          return (T) component.setOfAuthorizationExporter();
        case 81: // AppAuthorizationRepositoryModule.provideAuthorizationCompositeDataSource
          // Merges the cached in-memory and database authorization caches.
          return (T) component.appAuthorizationRepositoryModule.provideAuthorizationCompositeDataSource(component.provideAuthorizationInMemoryDataSourceProvider.get(), component.provideAuthorizationDatabaseDataSourceProvider.get());
        case 84: // AppAuthorizationRepositoryModule.providesAppUserDataSerializer
          return (T) component.appAuthorizationRepositoryModule.providesAppUserDataSerializer();
        case 85: // DeviceModule.provideDeviceResource
          // Eight inputs, all but AppInfo from uncached calls, among them a device API with its
          // own interceptor chain and a second Firebase analytics tracker.
          return (T) component.deviceModule.provideDeviceResource(component.provideDeviceApi(), component.provideUUIDProvider(), component.provideSystemInformationProvider(), component.provideAppEnvironmentStoreProvider.get(), component.provideInstallationRepository(), component.provideAdjustIdentifierProvider(), component.provideFirebaseIdentifierProvider(), component.provideNotificationIdentifierProvider());
        case 102: // AppDistributionModule.provideAppDistributionService
          // Combines the scheduler, distributor, build resource, remote settings and beta records
          // store, all cached.
          return (T) AppDistributionServiceFactory.provideService(component.appDistributionModule, component.provideThreadSchedulerProvider.get(), component.provideAppDistributorProvider.get(), component.provideStoreConfigProvider.get(), component.provideRemoteSettingsProvider.get(), component.provideBetaRecordsUseCaseProvider.get());
        case 104: // AppDistributionModule.provideFirebaseAppDistribution
          return (T) component.provideFirebaseAppDistribution();
        case 116: // DevicePositionModule.provideDevicePositionResource
          // Position resource over the cached SessionSource.
          return (T) component.devicePositionModule.provideDevicePositionResource(component.provideDevicePositionServiceProvider.get());
        case 121: // RemoteSettingsModule.provideRemoteSettingsSource
          return (T) component.provideRemoteSettingsSource();
        case 133: // ConfigurationModule.provideConfigurationApi
          // ConfigurationApi over a definition bound to the cached Environment2 and a new
          // interceptor chain.
          return (T) component.configurationModule.provideConfigurationApi(component.provideConfigurationApiDefinition());
        case 137: // ConfigurationModule.providesDataSerializer
          return (T) component.providesDataSerializer4();
        case 139: // AppUserSessionModule.provideAppUserSession
          // Combines the cached user manager and environment.
          return (T) component.appUserSessionModule.provideAppUserSession(component.provideAppUserResourceProvider.get(), component.provideHostEnvironmentProvider.get());
        case 150: // ValtaTixStreamModule.provideValtaTixStream
          return (T) component.valtaTixStreamModule.provideValtaTixStream();
        case 159: // ActivityComponentBuilderModule.provideCreditHistoryNativeBuilder
          return (T) component.provideCreditHistoryNativeBuilder();
        case 160: // ActivityComponentBuilderModule.provideDeprecationBuilder
          return (T) component.provideDeprecationBuilder();
        case 161: // ActivityComponentBuilderModule.provideDevPreviewBuilder
          return (T) component.provideDevPreviewBuilder();
        case 162: // ActivityComponentBuilderModule.provideTordaTroBuilder
          return (T) component.provideTordaTroBuilder();
        case 163: // ActivityComponentBuilderModule.provideRalnoRioDetailsBuilder
          return (T) component.provideRalnoRioDetailsBuilder();
        case 164: // ActivityComponentBuilderModule.provideHostsBuilder
          return (T) component.provideHostsBuilder();
        case 165: // ActivityComponentBuilderModule.provideIdVerificationBuilder
          return (T) component.provideIdVerificationBuilder();
        case 166: // ActivityComponentBuilderModule.provideZensaRoBuilder
          return (T) component.provideZensaRoBuilder();
        case 167: // ActivityComponentBuilderModule.provideJourneyMapBuilder
          return (T) component.provideJourneyMapBuilder();
        case 168: // ActivityComponentBuilderModule.provideLocationPickerBuilder
          return (T) component.provideLocationPickerBuilder();
        case 169: // ActivityComponentBuilderModule.provideLoyaltyBenefitsPerLevelBuilder
          return (T) component.provideLoyaltyBenefitsPerLevelBuilder();
        case 170: // ActivityComponentBuilderModule.provideLoyaltyCurrentLevelBuilder
          return (T) component.provideLoyaltyCurrentLevelBuilder();
        case 171: // ActivityComponentBuilderModule.provideLoyaltyDiscountDetailBuilder
          return (T) component.provideLoyaltyDiscountDetailBuilder();
        case 172: // ActivityComponentBuilderModule.provideLoyaltyDiscountListBuilder
          return (T) component.provideLoyaltyDiscountListBuilder();
        case 173: // ActivityComponentBuilderModule.provideLoyaltyNextLevelBuilder
          return (T) component.provideLoyaltyNextLevelBuilder();
        case 174: // ActivityComponentBuilderModule.provideLoyaltyPartnerDetailsBuilder
          return (T) component.provideLoyaltyPartnerDetailsBuilder();
        case 175: // ActivityComponentBuilderModule.provideLoyaltyPartnersBuilder
          return (T) component.provideLoyaltyPartnersBuilder();
        case 176: // ActivityComponentBuilderModule.provideMyAccountBuilder
          return (T) component.provideMyAccountBuilder();
        case 177: // ActivityComponentBuilderModule.provideMyCompanyBuilder
          return (T) component.provideMyCompanyBuilder();
        case 178: // ActivityComponentBuilderModule.provideMyConsumptionBuilder
          return (T) component.provideMyConsumptionBuilder();
        case 179: // ActivityComponentBuilderModule.provideMyPlacesBuilder
          return (T) component.provideMyPlacesBuilder();
        case 180: // ActivityComponentBuilderModule.provideAddOrUpdatePlaceFlowBuilder
          return (T) component.provideAddOrUpdatePlaceFlowBuilder();
        case 181: // ActivityComponentBuilderModule.provideNationalIdBuilder
          return (T) component.provideNationalIdBuilder();
        case 182: // ActivityComponentBuilderModule.provideNewUserOnboardingBuilder
          return (T) component.provideNewUserOnboardingBuilder();
        case 183: // ActivityComponentBuilderModule.provideNewsBuilder
          return (T) component.provideNewsBuilder();
        case 184: // ActivityComponentBuilderModule.provideNotificationPermissionBuilder
          return (T) component.provideNotificationPermissionBuilder();
        case 185: // ActivityComponentBuilderModule.provideIxdeNiaBuilder
          return (T) component.provideIxdeNiaBuilder();
        case 186: // ActivityComponentBuilderModule.providePermissionRequesterBuilder
          return (T) component.providePermissionRequesterBuilder();
        case 187: // ActivityComponentBuilderModule.provideAuthenticatorBuilder
          return (T) component.provideAuthenticatorBuilder();
        case 188: // ActivityComponentBuilderModule.provideUpdatePhoneNumberBuilder
          return (T) component.provideUpdatePhoneNumberBuilder();
        case 189: // ActivityComponentBuilderModule.provideCydazaPhoneValidatorBuilder
          return (T) component.provideCydazaPhoneValidatorBuilder();
        case 190: // ActivityComponentBuilderModule.providePickupImageBuilder
          return (T) component.providePickupImageBuilder();
        case 191: // ActivityComponentBuilderModule.provideChangePasswordBuilder
          return (T) component.provideChangePasswordBuilder();
        case 192: // ActivityComponentBuilderModule.providePopupVehicleBuilder
          return (T) component.providePopupVehicleBuilder();
        case 193: // ActivityComponentBuilderModule.provideProfileBuilder
          return (T) component.provideProfileBuilder();
        case 194: // ActivityComponentBuilderModule.providePreferencesBuilder
          return (T) component.providePreferencesBuilder();
        case 195: // ActivityComponentBuilderModule.provideInvitationsBuilder
          return (T) component.provideInvitationsBuilder();
        case 196: // ActivityComponentBuilderModule.provideElraLixDetailBuilder
          return (T) component.provideElraLixDetailBuilder();
        case 197: // ActivityComponentBuilderModule.provideJourneyBaseBuilder
          return (T) component.provideJourneyBaseBuilder();
        case 198: // ActivityComponentBuilderModule.provideProductDetailBuilder
          return (T) component.provideProductDetailBuilder();
        case 199: // ActivityComponentBuilderModule.provideJourneyNotificationHandlerBuilder
          return (T) component.provideJourneyNotificationHandlerBuilder();
        case 200: // ActivityComponentBuilderModule.providePublicWebBuilder
          return (T) component.providePublicWebBuilder();
        case 201: // ActivityComponentBuilderModule.providePaymentBuilder
          return (T) component.providePaymentBuilder();
        case 202: // ActivityComponentBuilderModule.provideQRScanBuilder
          return (T) component.provideQRScanBuilder();
        case 203: // ActivityComponentBuilderModule.providePickSuggestionBuilder
          return (T) component.providePickSuggestionBuilder();
        case 204: // ActivityComponentBuilderModule.provideReservationJourneyDetailBuilder
          return (T) component.provideReservationJourneyDetailBuilder();
        case 205: // ActivityComponentBuilderModule.provideBelbeRexBuilder
          return (T) component.provideBelbeRexBuilder();
        case 206: // ActivityComponentBuilderModule.provideSafetyBuilder
          return (T) component.provideSafetyBuilder();
        case 207: // ActivityComponentBuilderModule.provideVouchersBuilder
          return (T) component.provideVouchersBuilder();
        case 208: // ActivityComponentBuilderModule.provideSelectPlaceTypeBuilder
          return (T) component.provideSelectPlaceTypeBuilder();
        case 209: // ActivityComponentBuilderModule.provideAccessibilityBuilder
          return (T) component.provideAccessibilityBuilder();
        case 210: // ActivityComponentBuilderModule.provideLanneVikBuilder
          return (T) component.provideLanneVikBuilder();
        case 211: // ActivityComponentBuilderModule.provideAddCommentBuilder
          return (T) component.provideAddCommentBuilder();
        case 212: // ActivityComponentBuilderModule.provideSupportChatBuilder
          return (T) component.provideSupportChatBuilder();
        case 213: // ActivityComponentBuilderModule.provideAddCreditCodeBuilder
          return (T) component.provideAddCreditCodeBuilder();
        case 214: // ActivityComponentBuilderModule.provideWebBuilder
          return (T) component.provideWebBuilder();
        case 215: // ActivityComponentBuilderModule.provideAddExternalPaymentMethodGatewayBuilder
          return (T) component.provideAddExternalPaymentMethodGatewayBuilder();
        case 216: // ActivityComponentBuilderModule.providePriteVelReceiverBuilder
          return (T) component.providePriteVelReceiverBuilder();
        case 217: // ActivityComponentBuilderModule.provideChooseLocationFromMapBuilder
          return (T) component.provideChooseLocationFromMapBuilder();
        case 218: // ActivityComponentBuilderModule.provideWorkProfileBuilder
          return (T) component.provideWorkProfileBuilder();
        case 219: // ActivityComponentBuilderModule.provideAdminAuthBuilder
          return (T) component.provideAdminAuthBuilder();
        case 220: // ActivityComponentBuilderModule.provideMibeNixJalnoRiaBuilder
          return (T) component.provideMibeNixJalnoRiaBuilder();
        case 221: // ActivityComponentBuilderModule.provideAdminNoAuthBuilder
          return (T) component.provideAdminNoAuthBuilder();
        case 222: // ActivityComponentBuilderModule.provideRalroLorBuilder
          return (T) component.provideRalroLorBuilder();
        case 223: // ActivityComponentBuilderModule.provideAirlineLoyaltyBuilder
          return (T) component.provideAirlineLoyaltyBuilder();
        case 224: // ActivityComponentBuilderModule.provideMeetingPointInstructionsBuilder
          return (T) component.provideMeetingPointInstructionsBuilder();
        case 225: // ActivityComponentBuilderModule.provideIxvoRixBuilder
          return (T) component.provideIxvoRixBuilder();
        case 226: // ActivityComponentBuilderModule.provideSplashBuilder
          return (T) component.provideSplashBuilder();
        case 227: // ActivityComponentBuilderModule.provideConfirmFavoritePickupPointBuilder
          return (T) component.provideConfirmFavoritePickupPointBuilder();
        case 228: // ActivityComponentBuilderModule.provideContactDriverBuilder
          return (T) component.provideContactDriverBuilder();
        case 229: // ActivityComponentBuilderModule.provideContactInfoBuilder
          return (T) component.provideContactInfoBuilder();
        case 230: // ActivityComponentBuilderModule.provideCorporateLinkAccountBuilder
          return (T) component.provideCorporateLinkAccountBuilder();
        case 231: // ActivityComponentBuilderModule.provideCreditHistoryBuilder
          return (T) component.provideCreditHistoryBuilder();
        case 3001: // ActivityComponentBuilderModule.providePaymentProfileBuilder
          // Ids from 3001 upward call the module directly instead of a forwarding method.
          return (T) component.activityComponentBuilderModule.providePaymentProfileBuilder();
        case 3002: // ActivityComponentBuilderModule.provideDiscountsBuilder
          return (T) component.activityComponentBuilderModule.provideDiscountsBuilder();
        case 3003: // ActivityComponentBuilderModule.provideAddDiscountCodeBuilder
          return (T) component.activityComponentBuilderModule.provideAddDiscountCodeBuilder();
        case 3004: // ActivityComponentBuilderModule.provideDiscountDetailsBuilder
          return (T) component.activityComponentBuilderModule.provideDiscountDetailsBuilder();
        case 3005: // ActivityComponentBuilderModule.providePaymentMethodDetailsBuilder
          return (T) component.activityComponentBuilderModule.providePaymentMethodDetailsBuilder();
        case 3006: // ActivityComponentBuilderModule.providePaymentMethodSelectorBuilder
          return (T) component.activityComponentBuilderModule.providePaymentMethodSelectorBuilder();
        case 323: // ActivityComponentBuilderModule.provideRepeatJourneyBuilder
          return (T) component.provideRepeatJourneyBuilder();
        case 362: // ActivityComponentBuilderModule.provideCydazaGoBuilder
          return (T) component.provideCydazaGoBuilder();
        case 338: // ActivityComponentBuilderModule.providePrivacyBuilder
          return (T) component.providePrivacyBuilder();
        case 3048: // ActivityComponentBuilderModule.provideGroceriesContactBuilder
          return (T) component.activityComponentBuilderModule.provideGroceriesContactBuilder();
        case 3049: // ActivityComponentBuilderModule.provideGroceriesSelectPlacesBuilder
          return (T) component.activityComponentBuilderModule.provideGroceriesSelectPlacesBuilder();
        case 3056: // ActivityComponentBuilderModule.provideVerificationCaptureBuilder
          return (T) component.activityComponentBuilderModule.provideVerificationCaptureBuilder();
        case 339: // ActivityComponentBuilderModule.providePrivacyShareLocationBuilder
          return (T) component.providePrivacyShareLocationBuilder();
        case 3060: // ActivityComponentBuilderModule.providePrivacyPreferencesBuilder
          return (T) component.activityComponentBuilderModule.providePrivacyPreferencesBuilder();
        case 3061: // ActivityComponentBuilderModule.provideGenericErrorBuilder
          return (T) component.activityComponentBuilderModule.provideGenericErrorBuilder();
        case 3062: // ActivityComponentBuilderModule.provideSignUpConfirmationBuilder
          return (T) component.activityComponentBuilderModule.provideSignUpConfirmationBuilder();
        case 3063: // ActivityComponentBuilderModule.provideAdminBuilder
          return (T) component.activityComponentBuilderModule.provideAdminBuilder();
        case 3064: // ActivityComponentBuilderModule.provideIncrementalSignUpBuilder
          return (T) component.activityComponentBuilderModule.provideIncrementalSignUpBuilder();
        case 3065: // ActivityComponentBuilderModule.provideMiraTorEmptyBuilder
          return (T) component.activityComponentBuilderModule.provideMiraTorEmptyBuilder();
        case 3066: // ActivityComponentBuilderModule.provideSignUpErrorBuilder
          return (T) component.activityComponentBuilderModule.provideSignUpErrorBuilder();
        case 3067: // ActivityComponentBuilderModule.provideEasyOnboardingBuilder
          return (T) component.activityComponentBuilderModule.provideEasyOnboardingBuilder();
        case 3068: // ActivityComponentBuilderModule.provideDeliveryAnnouncementBuilder
          return (T) component.activityComponentBuilderModule.provideDeliveryAnnouncementBuilder();
        case 3069: // ActivityComponentBuilderModule.provideSignUpBuilder
          return (T) component.activityComponentBuilderModule.provideSignUpBuilder();
        case 3070: // ActivityComponentBuilderModule.provideFreeRidesBuilder
          return (T) component.activityComponentBuilderModule.provideFreeRidesBuilder();
        case 3071: // ActivityComponentBuilderModule.provideMovoForceLocationPermissionGrantedBuilder
          return (T) component.activityComponentBuilderModule.provideMovoForceLocationPermissionGrantedBuilder();
        case 330: // ActivityComponentBuilderModule.provideCydazaClubBuilder
          return (T) component.provideCydazaClubBuilder();
        case 233: // ServiceComponentBuilderModule.providePushServiceBuilder
          return (T) component.providePushServiceBuilder();
        case 235: // ReceiverComponentBuilderModule.provideWhatsappOtpReceiverBuilder
          return (T) component.provideWhatsappOtpReceiverBuilder();
        case 236: // ReceiverComponentBuilderModule.provideGpsStatusReceiverBuilder
          return (T) component.provideGpsStatusReceiverBuilder();
        default:
          // Reached when an id has no case; the AssertionError carries the id.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Takes the one module that holds state, the ApplicationModule2 built around the running
   * RiderApplication. Every other module has a no-argument constructor and is made in build().
   */
  public static final class Builder {
    /**
     * Null until module() is called; build() stops while it is still null.
     */
    private ApplicationModule2 applicationModule2;

    /**
     * Private, so code outside RiderComponent gets a Builder through newBuilder().
     */
    private Builder() {
    }

    public Builder module(ApplicationModule2 applicationModule2) {
      // checkNotNull throws NullPointerException here for a null module, before build() is
      // reached.
      this.applicationModule2 = Preconditions.checkNotNull(applicationModule2);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming ApplicationModule2 when module() was never called.
      Preconditions.checkBuilderRequirement(applicationModule2, ApplicationModule2.class);
      // Argument order must match the constructor; each build() call makes fresh instances of
      // every module except applicationModule2, so two components built from one Builder share
      // only that module.
      return new RiderComponent(new AuthenticationModule(), new RemoteSettingsModule(), new AppUserModule(), new DevPreviewStorageModule(), new AdsModule(), new AppBuildEnvironmentModule(), new AuthorizationModule(), new ConfigurationModule(), new HostResourceModule(), new PromoCodeModule(), applicationModule2, new ExperimentsModule(), new ContextServiceModule(), new ApiInterceptorModule(), new DeviceModule(), new DownloadManagerModule(), new ApplicationBootstrapModule(), new AdminFlagModule(), new SchedulerModule(), new CoreModule(), new VoiceModule(), new StoreConfigModule(), new MiscModule(), new SchedulerModule2(), new AppConfigurationModule(), new BugBrotherModule(), new AuthenticatorStateModule(), new ThreadingModule(), new HostEnvironmentModule(), new ChatServiceModule(), new DevicePositionModule(), new AppUserSessionModule(), new AnalyticsModule(), new ValtaTixStreamModule(), new ClockModule(), new AppDistributionModule(), new ActivityComponentBuilderModule(), new ReceiverComponentBuilderModule(), new PreconditionFailedModule(), new ServiceComponentBuilderModule(), new AdsModule2(), new AppUserRepositoryModule(), new NoOpAnalyticsModule(), new AppAuthorizationRepositoryModule(), new LoggingModule(), new StringStoreModule(), new StorageModule(), new AuthorizationExporterModule(), new HeadersModule());
    }
  }
}
