/*
 * Builds and hands out the objects that one signed-in user's screens need. Each getter either
 * forwards to the AppComponent it was given, with a check that throws NullPointerException on a
 * null result, or builds the object from the user modules held in fields. Objects are kept in one
 * of three ways: in the SingleCheck providers set up in initialize(), in the synchronized lazy
 * fields near the end, or not at all, in which case each call builds a new one. A
 * SwitchingProvider runs a numbered binding only when its get() is called. Builder.build() makes
 * new module instances for all but UserSessionModule.
 */
package injector;
import accessibility2.AccessibilityAnnouncer;
import account.AccountListProvider;
import account.UserBlacklistQuery;
import account.UserProfileGateway;
import admin2.AdminFlagsStore;
import admin2.AdminPanelStore;
import admin2.HostsManager;
import analytics2.AnalyticsTracker;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import api.ApiClient;
import app.advertising.AdImpressionTracker;
import app.advertising.AdvertisementApi;
import app.advertising.AdvertisementLoader;
import app.advertising.AdvertisementRepository;
import app.alvalin.AlvaLinPresenter;
import app.applink.AppLinkLoader;
import app.applink.AppLinkStore;
import app.applink2.AppLinkListener;
import app.applink2.ViewActionRegistrar;
import app.applink2.ViewActionRegistry;
import app.applink2.ViewStateRetriever;
import app.asset.AssetHolder;
import app.bundle.OptionalStringSource;
import app.cache.CacheDataSource;
import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.cache.MultiLevelCache;
import app.cache.ReactiveCache;
import app.cache.SharedDatabaseHelper;
import app.cache2.InMemoryCache;
import app.chat.EvdaVelListenerRegistrar;
import app.chatroom.ChatController;
import app.chatroom.ChatRoomHermesUseCase;
import app.chatroom.ConfigureAppForUser;
import app.chatroom.ConfigureUserSessionUseCase;
import app.chatroom.CreateChatRoomConfigurationUseCase;
import app.chatroom.LogoutFlow;
import app.company2.CompanyApi;
import app.company2.CompanyResource;
import app.company2.PendingNotificationsStore;
import app.company2.PendingUsersCountContract;
import app.configuration.AppConfiguration;
import app.configuration.Resettable;
import app.configuration2.ConfigurationProvider;
import app.deviceposition.DevicePositionResource;
import app.deviceposition.DevicePositionSource;
import app.di.client.ApiServiceFactory;
import app.di.client.ConfigFactory;
import app.di.modules.RatingModule;
import app.di12.ActivityNavigationModule;
import app.di12.ApiBaseUrlFactory;
import app.di12.ApiKeyFactory;
import app.di12.DatabaseFactory;
import app.di12.DeviceIdFactory;
import app.di12.FeatureFlagFactory;
import app.di12.HeadersModule;
import app.di12.PreconditionFailedModule;
import app.di12.SessionAuthenticatorProvider;
import app.di15.AdvertisementModule;
import app.di15.ApiClientModule;
import app.di15.AuthTokenFactory;
import app.di15.AuthorizationModule;
import app.di15.AuthorizedClientFactory;
import app.di15.CacheFactory;
import app.di15.CacheModule;
import app.di15.CacheModule2;
import app.di15.CacheRepositoryFactory;
import app.di15.CheckoutGatewayFactory;
import app.di15.CheckoutRepositoryFactory;
import app.di15.CheckoutServiceFactory;
import app.di15.CurrentUserModule;
import app.di15.DiscountMapFactory;
import app.di15.DomainUserFactory;
import app.di15.DomainUserProfileMapFactory;
import app.di15.EstimationRepositoryFactory;
import app.di15.GuestJourneyEmitterFactory;
import app.di15.GuestNordaVanFactory;
import app.di15.InterceptorSetFactory;
import app.di15.IxroDorApiDefinitionFactory;
import app.di15.IxroDorApiFactory;
import app.di15.IxroDorCacheMapFactory;
import app.di15.IxroDorMapFactory;
import app.di15.IxroDorModule;
import app.di15.IxroDorStoreFactory;
import app.di15.JourneyEstimateApiDefinitionFactory;
import app.di15.JourneyEstimateApiFactory;
import app.di15.JourneyEstimateModule;
import app.di15.JourneyGuestCacheModule;
import app.di15.MetricsApiFactory;
import app.di15.MetricsInterceptorFactory;
import app.di15.MetricsModule;
import app.di15.MetricsReporterFactory;
import app.di15.MetricsServiceFactory;
import app.di15.MetricsSinkFactory;
import app.di15.MibeNixConfigurationMapFactory;
import app.di15.NordaVanGuestMapFactory;
import app.di15.NotificationFactory;
import app.di15.OAuthAuthorizationFactory;
import app.di15.PatchUserApiFactory;
import app.di15.PreferencesStoreFactory;
import app.di15.PreferencesTokenFactory;
import app.di15.RefreshTokenApiFactory;
import app.di15.RegionApiDefinitionFactory;
import app.di15.RegionApiFactory;
import app.di15.RegionCacheFactory;
import app.di15.RegionDomainFactory;
import app.di15.RegionMapFactory;
import app.di15.RegionModule;
import app.di15.RemoteMetricsSenderFactory;
import app.di15.RideSettingsFactory;
import app.di15.RideStateFactory;
import app.di15.SchedulingModule;
import app.di15.SecondaryMenuMapFactory2;
import app.di15.SessionModule;
import app.di15.SessionStoreFactory2;
import app.di15.SessionUserFactory;
import app.di15.SharedPreferencesFactory;
import app.di15.SuggestedLocationsMapFactory;
import app.di15.UseCaseFactory;
import app.di15.UserApiDefinitionFactory;
import app.di15.UserApiModule;
import app.di15.UserBlacklistApiFactory;
import app.di15.UserBlacklistInformationCacheFactory;
import app.di15.UserBlacklistInformationFactory;
import app.di15.UserBlacklistInformationMapFactory;
import app.di15.UserBlacklistModule;
import app.di15.UserBlacklistModule2;
import app.di15.UserBlacklistSinkFactory;
import app.di15.UserConfigurationModule;
import app.di15.UserProfileFactory;
import app.di15.UserRepositoryFactory;
import app.di15.UserSessionFactory;
import app.di15.UserSessionFactory2;
import app.di15.UserSessionFactory3;
import app.di15.UserSessionModule;
import app.di4.CallContextCacheFactory;
import app.di4.ChatModule;
import app.disposal.DisposeBag;
import app.disposal.RxSubject;
import app.environment.ApiClientBuilder;
import app.environment.ClientConfigWithTrustOverride;
import app.environment.MetricsInterceptor;
import app.environment.PreconditionFailedInterceptor;
import app.environment.TrustConfigProvider;
import app.environment2.Environment2;
import app.estimation.EstimationApi;
import app.estimation.EstimationService;
import app.features.DevFeatureEnabledCheck;
import app.help2.DestinationUrlBuilder;
import app.injector2.AppComponent;
import app.injector2.UserComponent;
import app.injector2.UserModule;
import app.journey.creation.GarraNexStreamSource;
import app.journey.state.QuaneVanService;
import app.journey.state2.GetStatesUseCase;
import app.journey.state2.QuaneVanFlow;
import app.journey.state2.QuaneVanSource;
import app.journey.state2.QuaneVanSubject;
import app.journey.state2.RHStateManager;
import app.journey.state2.RHStateStore;
import app.journey.state2.RHStateSubject;
import app.journey.termination.ClearJourneyUseCase;
import app.journey.termination.QuasaDexUseCase;
import app.journey2.JourneyController;
import app.journey2.JourneyRepository;
import app.journey3.JourneySubjectWrapper;
import app.journey9.NordaVanModule;
import app.melvovel.MelvoVelCreationStateHolder;
import app.melvovel.MelvoVelStateObservable;
import app.mibenix.di.AsStateModule;
import app.miverio.Clearable;
import app.miverio.MiveRioApi;
import app.miverio.MiveRioResource;
import app.notification.SyncDevicesUseCase;
import app.notification2.NotificationSettingsGateway;
import app.notification4.Notification2;
import app.notification4.NotificationPublisher;
import app.notification4.NotificationSource;
import app.notifications.push.PushHandler;
import app.presentation.navigation.ClearTaskLauncher;
import app.remotesettings2.RemoteSettingSaver;
import app.remotesettings2.RemoteSettingsReader;
import app.remotesettings2.RemoteSettingsRepository;
import app.remotesettings2.RemoteSettingsSync;
import app.rider.state.JourneyEventListener;
import app.state.recovery.StateRecovery;
import app.state2.StateReader;
import app.state2.StateRegistry;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.telnotix.HermesClientProvider;
import app.tracking.SessionIdSource;
import app.tracking.StringListProvider;
import app.user3.AppUserManager;
import app.user3.CurrentUserProvider;
import app.user3.ToolTipRepository;
import app.user3.UserBlacklistApi;
import app.user3.UserBlacklistRepository;
import app.user3.UserConfigurationDataSource;
import app.user3.UserConfigurationRepository;
import app.user3.UserRepository;
import app.user3.UserRepository2;
import app.util.TimerFactory;
import app.validation.Validatable;
import appconfig.ConfigurationUpdater;
import appdistribution.BetaStatusSource;
import appstate.AppStateResource;
import auth.AuthDataSource;
import auth.events.AuthEventStream;
import auth.flow.AuthenticatorStateResource;
import auth3.AccessTokenUpdateInterceptor;
import auth3.RefreshTokenAuthenticator;
import auth3.TokenRefreshStrategy;
import authorization3.AuthorizationRepository;
import authorization3.AuthorizationStorage;
import authorization3.AuthorizationStorageAccess;
import authorization4.TokenUpdater;
import authorization4.UserLoader;
import britelor.RalroLorResource;
import calneRia.CallContextApi;
import calneRia.CallContextLoader;
import calneRia.CallContextService;
import calneRia.CalneRiaPlatformApi;
import app.injection.Clock2;
import com.cydaza.mibenix.data.state.ASStateActionApiDefinition;
import com.cydaza.mibenix.data.state.ASStateApiDefinition;
import com.cydaza.movo.data.configuration.MibeNixConfigurationApiDefinition;
import com.cydaza.movo.domain.configuration.MibeNixConfiguration;
import com.cydaza.rider.data.ads.PrivateAdvertisementApiDefinition;
import com.cydaza.rider.data.authorization.refresh.RefreshTokenApiDefinition;
import com.cydaza.rider.data.calneria.CallContextApiDefinition;
import com.cydaza.rider.data.calneria.UpdateCalneRiaPlatformApiDefinition;
import com.cydaza.rider.data.discounts.DiscountsApiDefinition;
import com.cydaza.rider.data.estimate.JourneyEstimateApiDefinition;
import com.cydaza.rider.data.featureflag.FeatureFlagApiDefinition;
import com.cydaza.rider.data.gpay.GPayApiDefinition;
import com.cydaza.rider.data.journey.JourneyApiDefinition;
import com.cydaza.rider.data.journey.previous.MiveRioApiDefinition;
import com.cydaza.rider.data.metrics.MetricsApiDefinition;
import com.cydaza.rider.data.mycompany.MyCompanyApiDefinition;
import com.cydaza.rider.data.nordaren.NordaRenApiDefinition;
import com.cydaza.rider.data.ralrolor.RalroLorApiDefinition;
import com.cydaza.rider.data.rating.RatingApiDefinition;
import com.cydaza.rider.data.refinements.IxroDorApiDefinition;
import com.cydaza.rider.data.region.RegionApiDefinition;
import com.cydaza.rider.data.state.RHStateApiDefinition;
import com.cydaza.rider.data.suggestion.SuggestionsApiDefinition;
import com.cydaza.rider.data.user.CurrentUserApiDefinition;
import com.cydaza.rider.data.user.PatchUserApiDefinition;
import com.cydaza.rider.data.user.UserApiDefinition;
import com.cydaza.rider.data.user.UserBlacklistInformationApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager;
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization;
import com.cydaza.rider.domain.calneria.CallContext;
import com.cydaza.rider.domain.discounts.Discount;
import com.cydaza.rider.domain.estimate.EstimationCacheModel;
import com.cydaza.rider.domain.featureflag.FeatureFlag;
import com.cydaza.rider.domain.featureflag.LocallyModifiedFeatureFlag;
import com.cydaza.rider.domain.gpay.GPayStatus;
import com.cydaza.rider.domain.journey.NordaVanRalnoRio;
import com.cydaza.rider.domain.journey.QuaneVanManager;
import com.cydaza.rider.domain.menu.SecondaryMenu;
import com.cydaza.rider.domain.miverio.ElraLixDetail;
import com.cydaza.rider.domain.miverio.MiveRioPage;
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.ralrolor.model.RalroLor;
import com.cydaza.rider.domain.refinements.IxroDorCache;
import com.cydaza.rider.domain.region.Region;
import com.cydaza.rider.domain.region.RegionFinder;
import com.cydaza.rider.domain.suggestion.SuggestedLocation;
import com.cydaza.rider.domain.support.chat.SupportChatSession;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.domain.user.UserBlacklistInformation;
import com.cydaza.rider.injector.perUser.MibeNixConfigurationModule;
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule;
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.presentation.belberex.injector.IntegerMiveRioCacheFactory;
import com.cydaza.rider.presentation.belberex.injector.IntegerMiveRioPagerFactory;
import com.cydaza.rider.presentation.belberex.injector.IntegerMiveRioRepositoryFactory;
import com.cydaza.rider.presentation.belberex.injector.IntegerMiveRioStoreFactory;
import com.cydaza.rider.presentation.belberex.injector.MiveRioApiFactory;
import com.cydaza.rider.presentation.belberex.injector.MiveRioModule;
import com.cydaza.rider.presentation.belberex.injector.MiveRioRequestFactory;
import com.cydaza.rider.presentation.belberex.injector.MiveRioServiceFactory;
import com.cydaza.rider.presentation.belberex.injector.MiveRioUseCaseFactory;
import com.cydaza.rider.presentation.belberex.injector.StringMiveRioCacheFactory;
import com.cydaza.rider.presentation.belberex.injector.StringMiveRioRepositoryFactory;
import com.cydaza.rider.presentation.belberex.injector.StringMiveRioSourceFactory;
import com.cydaza.rider.presentation.belberex.injector.StringMiveRioStoreFactory;
import com.cydaza.rider.presentation.company.injector.MyCompanyDataModule;
import com.cydaza.rider.presentation.company.injector.ProvideGetMyCompanyPendingNotificationsFactory;
import com.cydaza.rider.presentation.company.injector.ProvideMyCompanyApiDefinitionFactory;
import com.cydaza.rider.presentation.company.injector.ProvideMyCompanyApiFactory;
import com.cydaza.rider.presentation.company.injector.ProvideMyCompanyResourceFactory;
import com.cydaza.rider.presentation.company.injector.ProvideUserNotificationsRepositoryFactory;
import com.cydaza.rider.presentation.contact.injector.CallContextModule;
import com.cydaza.rider.presentation.splash.injector.FeatureFlagModule;
import com.cydaza.rider.presentation.splash.injector.FlagRepositoryFactory;
import com.cydaza.rider.presentation.splash.injector.FlagStoreFactory;
import com.cydaza.rider.presentation.splash.injector.FlagsManagerFactory;
import com.cydaza.rider.presentation.splash.injector.LocallyModifiedFlagsFactory2;
import com.cydaza.rider.presentation.splash.injector.NordaRenModule;
import com.cydaza.rider.presentation.states.injector.JourneyApiFactory;
import com.cydaza.rider.presentation.states.injector.JourneyModule;
import com.cydaza.rider.presentation.states.injector.QuaneVanFlowFactory;
import com.cydaza.rider.presentation.states.injector.QuaneVanSubjectFactory;
import com.cydaza.rider.presentation.states.injector.QuaneVanSubjectModule;
import com.cydaza.rider.presentation.states.injector.RHStateStoreFactory;
import com.cydaza.rider.presentation.states.injector.RalroLorApiFactory;
import com.cydaza.rider.presentation.states.injector.RalroLorMapFactory;
import com.cydaza.rider.presentation.states.injector.RalroLorMapViewFactory;
import com.cydaza.rider.presentation.states.injector.RalroLorModule;
import com.cydaza.rider.presentation.states.injector.RideHistoryFactory;
import com.cydaza.rider.presentation.states.injector.RideNavigationFactory;
import com.cydaza.rider.presentation.states.injector.RideSelectionFactory;
import com.cydaza.rider.presentation.states.injector.ServiceFactory;
import com.cydaza.rider.presentation.states.injector.StateFactory;
import com.cydaza.rider.presentation.states.injector.StateModule;
import com.cydaza.rider.presentation.states.injector.StateRecoveryFactory;
import com.cydaza.rider.presentation.supportchat.injector.ChatRepositoryProvider;
import com.cydaza.rider.presentation.supportchat.injector.ChatSourceProvider;
import com.cydaza.rider.presentation.supportchat.injector.SessionCacheProvider;
import com.cydaza.rider.presentation.supportchat.injector.SessionServiceProvider;
import com.cydaza.rider.presentation.supportchat.injector.SessionStoreFactoryProvider;
import com.cydaza.rider.presentation.supportchat.injector.SessionStoreProvider;
import com.cydaza.rider.presentation.supportchat.injector.SupportChatSessionModule;
import com.cydaza.rider.presentation.vouchers.injector.DiscountRepositoryFactory;
import com.cydaza.rider.presentation.vouchers.injector.DiscountSourceFactory;
import com.cydaza.rider.presentation.vouchers.injector.DiscountStoreFactory;
import com.cydaza.rider.presentation.vouchers.injector.DiscountsApiFactory;
import com.cydaza.rider.presentation.vouchers.injector.DiscountsApiModule;
import com.cydaza.rider.presentation.vouchers.injector.DiscountsRepositoryModule;
import com.cydaza.rider.presentation.vouchers.injector.ScreenPresenterFactory;
import com.cydaza.rider.presentation.vouchers.injector.VoucherUseCaseModule;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.common.collect.ImmutableSet;
import connectivity.ConnectionService2;
import crashreporting.CrashReporter;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import device2.DeviceResource;
import device2.UseCase;
import deviceinfo.DeviceIdSource;
import discounts.DiscountCodeSource;
import discounts.DiscountsApi;
import discounts.DiscountsResource;
import download.notification.DownloadNotifier;
import experiments.ExperimentResource;
import experiments.ExperimentVariantProvider;
import experiments.ExperimentVariantSetter;
import experiments.ExperimentsInitializer;
import experiments.GetExperimentsUseCase;
import featureflag2.FeatureFlagKey;
import featureflag2.FeatureFlagListSource;
import featureflag2.FeatureFlagResource;
import flavor.AppBuildResource;
import gpay2.GPayApi;
import gpay2.GPayConfigRepository;
import gpay2.GPayFacade;
import invitations.PromoCodeSource;
import invitations.PromoCodeWriter;
import ixrodor.IxroDorApi;
import ixrodor.IxroDorSource;
import java.util.Map;
import java.util.List;
import java.util.Set;
import journey.creation.CheckoutActions;
import journey.creation.NordaVanUIValueProvider;
import app.journey3.JourneyCreator;
import metrics.MetricsCollector;
import metrics.MetricsProvider;
import metrics.MetricsReporter;
import metrics.MetricsReporter2;
import metrics.RemoteMetricsSender;
import mibenix.MibeNixApi;
import mibenix.MibeNixConfigurationSource;
import nordaren.NordaRenApi;
import nordaren.NordaRenGateway;
import nordaren.NordaRenSource;
import notifications2.ProcessorNameBuffer;
import notifications3.Action2;
import okhttp3.Interceptor;
import payments.di.GPayApiDefinitionFactory;
import payments.di.GPayControllerFactory;
import payments.di.GPayStatusProviderFactory;
import payments.di.GPayStatusStoreFactory;
import payments.di.PaymentsClientFactory;
import payments.di.PaymentsClientModule;
import place.search.SuggestedLocationsResource;
import place.search.SuggestionsApi;
import ralnorio.RalnoRioResource;
import britelor.RalroLorApi;
import rating4.RatingApi;
import reachability.ReachabilityStatusSource;
import refreshauth.AuthorizationRefresher;
import region.lookup.RegionLocator;
import request.RiderRequestContext;
import resources.ColorResource;
import resources.DimensionResource;
import resources.DrawableResource;
import resources.FontResource;
import rider.ads.tracking.AdvertisementDataSource;
import rider.ads.tracking.ImpressionTracker;
import routing.RouteProvider;
import scheduling.SchedulerProvider;
import scheduling.ThreadExecutor;
import selection.SelectionStore;
import servicetype.ServiceTypeStore;
import state.ResourceStateModule;
import state2.StateStore;
import state2.StateTaker;
import storage.migration.KeyValueDatasource;
import storage.migration.MigratingKeyValueStore;
import storage.migration.Migrator;
import suggestions.SuggestionsRepository;
import supportchat.SupportChatSessionFetcher;
import supportchat.SupportChatSessionResource;
import supportchat.SupportChatSessionWriter;
import unauthorized.UnauthorizedListener;
import usersession.UserSessionResource;
import usersession.UserSessionStore;
import userstate.PositionListener;
import userstate.UserStateListener;
import viewstate.ViewStateLookup;
import viewstate.ViewStateReader;
import viewstate.ViewStateRegistry;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;
import whatsapp.otp.ValtaTixStream;

/**
 * The per-user graph of UserComponent, written in the form Dagger gives it. Types of the
 * application graph are read from the AppComponent it depends on; the user's modules are reached
 * through their factory classes. One instance serves one signed-in user.
 */
public final class RiderUserComponent implements UserComponent {
  /**
   * Modules received from the constructor. Every factory call and provide method below reads its
   * module from these fields, so they must be set before initialize() runs.
   */
  public final ApiClientModule apiClientModule;
  public final UserBlacklistModule userBlacklistModule;
  public final StateModule stateModule;
  public final RegionModule regionModule;
  public final NordaVanModule nordaVanModule;
  public final UserModule userModule;
  public final GPayNetworkModule gPayNetworkModule;
  public final JourneyModule journeyModule;
  public final PaymentsClientModule paymentsClientModule;
  public final AdvertisementModule advertisementModule;
  public final VoucherUseCaseModule voucherUseCaseModule;
  public final FeatureFlagModule featureFlagModule;
  public final UserSessionModule userSessionModule;
  /**
   * This is app.di.client.JourneyModule, a different type from the journeyModule field above,
   * which comes from the states.injector package.
   */
  public final app.di.client.JourneyModule clientJourneyModule;
  public final SuggestedLocationsModule suggestedLocationsModule;
  public final UserConfigurationModule userConfigurationModule;
  public final SupportChatSessionModule supportChatSessionModule;
  public final NordaRenModule nordaRenModule;
  public final ChatModule chatModule;
  public final SessionModule sessionModule;
  public final MyCompanyDataModule myCompanyDataModule;
  public final IxroDorModule ixroDorModule;
  public final UserApiModule userApiModule;
  public final MiveRioModule miveRioModule;
  public final CacheModule2 cacheModule2;
  public final AuthorizationModule authorizationModule;
  public final JourneyGuestCacheModule journeyGuestCacheModule;
  public final UserBlacklistModule2 userBlacklistModule2;
  public final QuaneVanSubjectModule quaneVanSubjectModule;
  public final MetricsModule metricsModule;
  public final JourneyEstimateModule journeyEstimateModule;
  public final ResourceStateModule resourceStateModule;
  public final CacheModule cacheModule;
  public final MibeNixConfigurationModule mibeNixConfigurationModule;
  public final RalroLorModule ralroLorModule;
  public final SchedulingModule schedulingModule;
  public final HeadersModule headersModule;
  public final PreconditionFailedModule preconditionFailedModule;
  public final RatingModule ratingModule;
  public final ActivityNavigationModule activityNavigationModule;
  public final DiscountsRepositoryModule discountsRepositoryModule;
  public final CurrentUserModule currentUserModule;
  public final AsStateModule asStateModule;
  public final DiscountsApiModule discountsApiModule;
  public final CallContextModule callContextModule;
  /**
   * These modules are created together with the component instead of being passed by
   * Builder.build(), so each component gets its own. Only the getters from
   * getMelvoVelCreationActions onward read them.
   */
  public final app.di7.StartupBootstrapModule startupBootstrapModule = new app.di7.StartupBootstrapModule();
  public final app.di15.UserUseCaseModule userUseCaseModule = new app.di15.UserUseCaseModule();
  public final experiment.ExperimentModule experimentModule = new experiment.ExperimentModule();
  public final payments.di.PaymentRepositoryModule paymentRepositoryModule = new payments.di.PaymentRepositoryModule();
  public final com.cydaza.rider.presentation.states.injector.HereGeocodingModule hereGeocodingModule = new com.cydaza.rider.presentation.states.injector.HereGeocodingModule();
  public final com.cydaza.rider.presentation.states.injector.HereLocationModule hereLocationModule = new com.cydaza.rider.presentation.states.injector.HereLocationModule();
  public final hereservices.HereDependenciesModule hereDependenciesModule = new hereservices.HereDependenciesModule();
  public final herebindings.HereBindingsModule hereBindingsModule = new herebindings.HereBindingsModule();
  public final app.loyalty.di.LoyaltyChallengesModule loyaltyChallengesModule = new app.loyalty.di.LoyaltyChallengesModule();
  public final app.di15.LoyaltyModule loyaltyModule = new app.di15.LoyaltyModule();
  public final com.cydaza.rider.presentation.loyalty.principalscreen.injector.LoyaltyResourceModule loyaltyResourceModule = new com.cydaza.rider.presentation.loyalty.principalscreen.injector.LoyaltyResourceModule();
  public final app.notification2.NotificationModule notificationModule = new app.notification2.NotificationModule();
  public final com.cydaza.rider.injector.application.GeolocationModule geolocationModule = new com.cydaza.rider.injector.application.GeolocationModule();
  /**
   * The source of every application-wide object. Each accessor asks it again on every call and
   * keeps nothing.
   */
  public final AppComponent appComponent;
  /**
   * Each of these fields is assigned once in initialize() to a SingleCheck, which returns the
   * value it first built on later calls.
   */
  public Provider<MibeNixConfigurationApiDefinition> provideMibeNixConfigurationApiDefinitionProvider;
  public Provider<MibeNixApi> provideMibeNixConfigurationApiProvider;
  public Provider<CacheDataSource<String, MibeNixConfiguration>> provideMibeNixConfigurationCacheProvider;
  public Provider<ReactiveCache<String, MibeNixConfiguration>> provideMibeNixConfigurationRepositoryProvider;
  public Provider<MibeNixConfigurationSource> provideMibeNixConfigurationResourceProvider;
  /**
   * It holds the AuthorizationStorage that authorizationStorage() returns and that
   * UserSessionFactory2 wraps into the storage access below.
   */
  public Provider<AuthorizationStorage> provideAuthorizationRepositoryProvider;
  public Provider<AuthorizationStorageAccess> provideAuthorizationResourceProvider;
  public Provider<TokenRefreshStrategy> provideRefreshAccessTokenProvider;
  public Provider<RefreshTokenAuthenticator> provideRefreshAuthorizationProvider;
  public Provider<MetricsCollector> provideMetricsManagerProvider;
  public Provider<MetricsReporter2> provideMetricsReporterProvider;
  public Provider<InMemoryCache<String, Discount>> provideDiscountCacheProvider;
  public Provider<MelvoVelCreationStateHolder> provideJourneyResourceProvider;
  public Provider<JourneySubjectWrapper> provideGarraNexStreamProvider;
  public Provider<DatabaseHelper> provideUserKeyValueStoreProvider;
  public Provider<DatabaseCache<FeatureFlagKey, FeatureFlag>> provideDatabaseFeatureFlagDataSourceProvider;
  public Provider<InMemoryCache<FeatureFlagKey, FeatureFlag>> provideMemoryFeatureFlagDataSourceProvider;
  public Provider<CacheItemGsonAdapter<FeatureFlagKey, LocallyModifiedFeatureFlag>> providesLocallyModifiedFeatureFlagSerializerProvider;
  public Provider<DatabaseCache<FeatureFlagKey, LocallyModifiedFeatureFlag>> provideDatabaseLocallyModifiedDataSourceProvider;
  public Provider<InMemoryCache<FeatureFlagKey, LocallyModifiedFeatureFlag>> provideMemoryLocallyModifiedDataSourceProvider;
  public Provider<ReactiveCache<FeatureFlagKey, LocallyModifiedFeatureFlag>> provideLocallyModifiedCacheRepositoryProvider;
  public Provider<QuaneVanSubject> provideQuaneVanSubjectProvider;
  public Provider<AssetHolder> provideASStateRepositoryProvider;
  public Provider<QuaneVanService> provideASStateServiceProvider;
  public Provider<RHStateSubject> provideStateStreamProvider;
  public Provider<RHStateStore> provideStateRepositoryProvider;
  public Provider<StateRecovery> provideDefaultValueProvider;
  public Provider<RHStateManager> provideStateManagerProvider;
  public Provider<AlvaLinPresenter> provideResourceStateProvider;
  public Provider<QuaneVanManager> provideJourneyRepositoryProvider;
  public Provider<RHStateApiDefinition> provideStateApiDefinitionProvider;
  public Provider<CurrentUserProvider> provideCurrentUserRepositoryProvider;
  public Provider<UserRepository> provideUserResourceProvider;
  public Provider<DatabaseCache<String, GPayStatus>> provideDatabaseCacheDataSourceProvider;
  public Provider<ReactiveCache<String, GPayStatus>> provideReusableCacheStoreProvider;
  public Provider<GPayConfigRepository> provideGPayRepositoryProvider;
  public Provider<JourneyEventListener> provideConnectivityObserverProvider;
  public Provider<InMemoryCache<String, EstimationCacheModel>> provideEstimationCacheProvider;
  public Provider<ReactiveCache<String, EstimationCacheModel>> provideEstimationCacheStoreProvider;
  public Provider<EstimationService> provideJourneyEstimateServiceProvider;
  public Provider<InMemoryCache<String, Region>> provideRegionCacheProvider;
  public Provider<ViewStateRegistry> provideViewStateStoreImplProvider;
  public Provider<RalnoRioResource> provideJourneyGuestSourceProvider;
  /**
   * Despite its name, it holds the ServiceTypeStore built by SchedulingModule.provideScheduler
   * (case 127).
   */
  public Provider<ServiceTypeStore> provideSchedulerProvider;
  public Provider<InMemoryCache<String, ElraLixDetail>> providesElraLixDetailInMemoryCacheProvider;
  public Provider<CacheItemGsonAdapter<String, ElraLixDetail>> providesElraLixDetailDataSerializerProvider;
  public Provider<DatabaseCache<String, ElraLixDetail>> providesElraLixDetailDatabaseCacheProvider;
  public Provider<ReactiveCache<String, ElraLixDetail>> providesElraLixDetailRepositoryProvider;
  public Provider<InMemoryCache<Integer, MiveRioPage>> providesMiveRioPageInMemoryCacheProvider;
  public Provider<CacheItemGsonAdapter<Integer, MiveRioPage>> providesElraLixPageDataSerializerProvider;
  public Provider<DatabaseCache<Integer, MiveRioPage>> providesMiveRioPageDatabaseCacheProvider;
  public Provider<ReactiveCache<Integer, MiveRioPage>> providesMiveRioPageRepositoryProvider;
  public Provider<MiveRioResource> providesMiveRioResourceProvider;
  public Provider<SupportChatSessionResource> provideSupportChatSessionResourceProvider;
  public Provider<StateRegistry> provideResultStateStoreImplProvider;
  public Provider<InMemoryCache<String, SecondaryMenu>> provideSecondaryMenuCacheProvider;
  public Provider<QuasaDexUseCase> provideQuaneVanStoreProvider;
  public Provider<CacheDataSource<String, IxroDorCache>> provideRefinementsCacheProvider;
  public Provider<ReactiveCache<String, IxroDorCache>> provideRefinementsCacheStoreProvider;
  public Provider<IxroDorSource> provideRefinementsRepositoryProvider;
  public Provider<ReactiveCache<String, Discount>> provideDiscountsCacheProvider;
  public Provider<UserBlacklistRepository> provideUserBlacklistRepositoryProvider;
  public Provider<InMemoryCache<String, UserBlacklistInformation>> provideUserBlacklistCacheProvider;
  public Provider<MyCompanyApiDefinition> provideMyCompanyApiDefinitionProvider;
  public Provider<CompanyApi> provideMyCompanyApiProvider;
  public Provider<PendingNotificationsStore> provideUserNotificationsRepositoryProvider;
  public Provider<PendingUsersCountContract> provideGetMyCompanyPendingNotificationsProvider;
  public Provider<KeyValueDatasource> provideVolatileCacheProvider;
  public Provider<MigratingKeyValueStore> provideCacheRepository2Provider;
  public Provider<NordaVanUIResource> provideNordaVanUIResourceProvider;
  public Provider<InMemoryCache<String, SuggestedLocation>> providesInMemoryCacheDataSourceProvider;
  public Provider<CacheItemGsonAdapter<String, SuggestedLocation>> providesDataSerializer2Provider;
  public Provider<StateStore> provideUserActionStoreImplProvider;
  public Provider<InMemoryCache<String, DomainUserProfile>> provideUserProfileCacheProvider;
  public Provider<ViewActionRegistry> provideActionStoreImplProvider;
  public Provider<RalroLorApiDefinition> provideRalroLorApiDefinitionProvider;
  public Provider<RalroLorApi> provideOnboardingApiProvider;
  public Provider<CacheDataSource<String, RalroLor>> provideOnboardingCacheProvider;
  public Provider<ReactiveCache<String, RalroLor>> provideOnboardingRepositoryProvider;
  public Provider<RalroLorResource> provideOnboardingServiceProvider;
  public Provider<CacheItemGsonAdapter<String, CallContext>> providesCallContextDataSerializerProvider;
  public Provider<CacheDataSource<String, CallContext>> provideCallContextCacheProvider;

  /**
   * Package-private. Builder.build() passes a module for every parameter, and the user's
   * UserSessionModule is among them.
   */
  RiderUserComponent(AppComponent appComponent, ApiClientModule apiClientModule, UserBlacklistModule userBlacklistModule, StateModule stateModule, RegionModule regionModule, NordaVanModule nordaVanModule, UserModule userModule, GPayNetworkModule gPayNetworkModule, JourneyModule journeyModule, PaymentsClientModule paymentsClientModule, AdvertisementModule advertisementModule, VoucherUseCaseModule voucherUseCaseModule, FeatureFlagModule featureFlagModule, UserSessionModule userSessionModule, app.di.client.JourneyModule clientJourneyModule, SuggestedLocationsModule suggestedLocationsModule, UserConfigurationModule userConfigurationModule, SupportChatSessionModule supportChatSessionModule, NordaRenModule nordaRenModule, ChatModule chatModule, SessionModule sessionModule, MyCompanyDataModule myCompanyDataModule, IxroDorModule ixroDorModule, UserApiModule userApiModule, MiveRioModule miveRioModule, CacheModule2 cacheModule2, AuthorizationModule authorizationModule, JourneyGuestCacheModule journeyGuestCacheModule, UserBlacklistModule2 userBlacklistModule2, QuaneVanSubjectModule quaneVanSubjectModule, MetricsModule metricsModule, JourneyEstimateModule journeyEstimateModule, ResourceStateModule resourceStateModule, CacheModule cacheModule, MibeNixConfigurationModule mibeNixConfigurationModule, RalroLorModule ralroLorModule, SchedulingModule schedulingModule, HeadersModule headersModule, PreconditionFailedModule preconditionFailedModule, RatingModule ratingModule, ActivityNavigationModule activityNavigationModule, DiscountsRepositoryModule discountsRepositoryModule, CurrentUserModule currentUserModule, AsStateModule asStateModule, DiscountsApiModule discountsApiModule, CallContextModule callContextModule) {
    this.appComponent = appComponent;
    this.apiClientModule = apiClientModule;
    this.userBlacklistModule = userBlacklistModule;
    this.stateModule = stateModule;
    this.regionModule = regionModule;
    this.nordaVanModule = nordaVanModule;
    this.userModule = userModule;
    this.gPayNetworkModule = gPayNetworkModule;
    this.journeyModule = journeyModule;
    this.paymentsClientModule = paymentsClientModule;
    this.advertisementModule = advertisementModule;
    this.voucherUseCaseModule = voucherUseCaseModule;
    this.featureFlagModule = featureFlagModule;
    this.userSessionModule = userSessionModule;
    this.clientJourneyModule = clientJourneyModule;
    this.suggestedLocationsModule = suggestedLocationsModule;
    this.userConfigurationModule = userConfigurationModule;
    this.supportChatSessionModule = supportChatSessionModule;
    this.nordaRenModule = nordaRenModule;
    this.chatModule = chatModule;
    this.sessionModule = sessionModule;
    this.myCompanyDataModule = myCompanyDataModule;
    this.ixroDorModule = ixroDorModule;
    this.userApiModule = userApiModule;
    this.miveRioModule = miveRioModule;
    this.cacheModule2 = cacheModule2;
    this.authorizationModule = authorizationModule;
    this.journeyGuestCacheModule = journeyGuestCacheModule;
    this.userBlacklistModule2 = userBlacklistModule2;
    this.quaneVanSubjectModule = quaneVanSubjectModule;
    this.metricsModule = metricsModule;
    this.journeyEstimateModule = journeyEstimateModule;
    this.resourceStateModule = resourceStateModule;
    this.cacheModule = cacheModule;
    this.mibeNixConfigurationModule = mibeNixConfigurationModule;
    this.ralroLorModule = ralroLorModule;
    this.schedulingModule = schedulingModule;
    this.headersModule = headersModule;
    this.preconditionFailedModule = preconditionFailedModule;
    this.ratingModule = ratingModule;
    this.activityNavigationModule = activityNavigationModule;
    this.discountsRepositoryModule = discountsRepositoryModule;
    this.currentUserModule = currentUserModule;
    this.asStateModule = asStateModule;
    this.discountsApiModule = discountsApiModule;
    this.callContextModule = callContextModule;
    // Must come last: the create() calls in initialize() read the module fields, which are still
    // null until the assignments above have run.
    initialize();
  }

  /**
   * The only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Scoped bindings of this user graph: @Singleton ones are held by DoubleCheck, @Reusable ones by
   * SingleCheck, one instance each for as long as this user's component lives. A provider built from
   * a factory's create() takes the providers of its inputs, so those fields are assigned first.
   */
  private void initialize() {
    // Case 2 builds the definition from environment() and provideCydazaApiClient() on the first
    // get(); the SingleCheck keeps that result.
    provideMibeNixConfigurationApiDefinitionProvider = SingleCheck.provider(new SwitchingProvider<MibeNixConfigurationApiDefinition>(this, 2));
    // Case 1 reads the definition field only when get() runs, so the order of these
    // SwitchingProvider lines does not matter.
    provideMibeNixConfigurationApiProvider = SingleCheck.provider(new SwitchingProvider<MibeNixApi>(this, 1));
    // SwitchingProvider 18 is not wrapped, so each of its get() calls asks appComponent for the
    // clock again. Only the cache built on top is kept.
    provideMibeNixConfigurationCacheProvider = SingleCheck.provider(MibeNixConfigurationMapFactory.create(mibeNixConfigurationModule, new SwitchingProvider<>(this, 18)));
    // Case 47 wraps the cache field from the line above into the ReactiveCache.
    provideMibeNixConfigurationRepositoryProvider = SingleCheck.provider(new SwitchingProvider<ReactiveCache<String, MibeNixConfiguration>>(this, 47));
    // Case 0 combines the API and repository providers above. This is the object
    // getMibeNixConfigurationSource returns.
    provideMibeNixConfigurationResourceProvider = SingleCheck.provider(new SwitchingProvider<MibeNixConfigurationSource>(this, 0));
    // The storage is built from the context (case 9), plus the user (case 10) and authorization
    // (case 11) that userSessionModule holds.
    provideAuthorizationRepositoryProvider = SingleCheck.provider(AuthorizedClientFactory.create(authorizationModule, new SwitchingProvider<Context>(this, 9), new SwitchingProvider<DomainUser>(this, 10), new SwitchingProvider<OAuthAuthorization>(this, 11)));
    // create() keeps the provider object it is handed, so this line must run after
    // provideAuthorizationRepositoryProvider is assigned.
    provideAuthorizationResourceProvider = SingleCheck.provider(UserSessionFactory2.create(authorizationModule, provideAuthorizationRepositoryProvider));
    // The refresh strategy combines the refresh-token API (case 21), the app's
    // AuthorizationRepository (case 24), the storage access from the line above, the user,
    // analytics, connectivity and remote settings.
    provideRefreshAccessTokenProvider = SingleCheck.provider(RideStateFactory.create(authorizationModule, new SwitchingProvider<AuthorizationRefresher>(this, 21), new SwitchingProvider<AuthorizationRepository>(this, 24), provideAuthorizationResourceProvider, new SwitchingProvider<DomainUser>(this, 10), new SwitchingProvider<AnalyticsTracker>(this, 25), new SwitchingProvider<ConnectionService2>(this, 26), new SwitchingProvider<RemoteSettingsRepository>(this, 27)));
    // This authenticator takes the two providers above as objects, so it follows them. Every
    // ApiClientBuilder and the metrics client receive this same instance.
    provideRefreshAuthorizationProvider = SingleCheck.provider(UserProfileFactory.create(authorizationModule, provideAuthorizationResourceProvider, provideRefreshAccessTokenProvider, new SwitchingProvider<UnauthorizedListener>(this, 28), new SwitchingProvider<RemoteSettingsReader>(this, 31)));
    // The collector takes the metrics sink (case 37), remote settings (case 27) and the scheduler
    // (case 45). Several getters and the startup bootstrappers share this one instance.
    provideMetricsManagerProvider = SingleCheck.provider(MetricsReporterFactory.create(metricsModule, new SwitchingProvider<MetricsProvider>(this, 37), new SwitchingProvider<RemoteSettingsRepository>(this, 27), new SwitchingProvider<scheduling.SchedulerProvider2>(this, 45)));
    // Wraps the collector above; provideMetricsInterceptor reads this reporter.
    provideMetricsReporterProvider = SingleCheck.provider(MetricsSinkFactory.create(metricsModule, provideMetricsManagerProvider, new SwitchingProvider<scheduling.SchedulerProvider2>(this, 45)));
    provideDiscountCacheProvider = SingleCheck.provider(DiscountMapFactory.create(cacheModule2, new SwitchingProvider<>(this, 18)));
    // ConfigFactory needs nothing but clientJourneyModule. The one holder it gives is shared by
    // getMelvoVelCreationStateHolder, provideNordaVanState, getMelvoVelCreationActions and
    // getMelvoVelCreationUseCase.
    provideJourneyResourceProvider = SingleCheck.provider(ConfigFactory.create(clientJourneyModule));
    provideGarraNexStreamProvider = SingleCheck.provider(new SwitchingProvider<JourneySubjectWrapper>(this, 53));
    // Case 59 opens the per-user store from provideUser() and context(). Every database cache
    // below that takes this provider writes to this one helper.
    provideUserKeyValueStoreProvider = SingleCheck.provider(new SwitchingProvider<DatabaseHelper>(this, 59));
    provideDatabaseFeatureFlagDataSourceProvider = SingleCheck.provider(new SwitchingProvider<DatabaseCache<FeatureFlagKey, FeatureFlag>>(this, 58));
    // This FeatureFlagFactory comes from splash.injector, not the app.di12 one that
    // provideDarkThemeEnabled calls.
    provideMemoryFeatureFlagDataSourceProvider = SingleCheck.provider(com.cydaza.rider.presentation.splash.injector.FeatureFlagFactory.create(featureFlagModule, new SwitchingProvider<>(this, 18)));
    providesLocallyModifiedFeatureFlagSerializerProvider = SingleCheck.provider(FlagRepositoryFactory.create(featureFlagModule));
    provideDatabaseLocallyModifiedDataSourceProvider = SingleCheck.provider(LocallyModifiedFlagsFactory2.create(featureFlagModule, provideUserKeyValueStoreProvider, providesLocallyModifiedFeatureFlagSerializerProvider, new SwitchingProvider<>(this, 18)));
    provideMemoryLocallyModifiedDataSourceProvider = SingleCheck.provider(FlagStoreFactory.create(featureFlagModule, new SwitchingProvider<>(this, 18)));
    // Case 62 combines the database and memory caches of locally modified flags when get() first
    // runs.
    provideLocallyModifiedCacheRepositoryProvider = SingleCheck.provider(new SwitchingProvider<ReactiveCache<FeatureFlagKey, LocallyModifiedFeatureFlag>>(this, 62));
    // One subject serves the state manager, case 66, the journey invalidator and the
    // terminate-locally use case.
    provideQuaneVanSubjectProvider = SingleCheck.provider(QuaneVanSubjectFactory.create(quaneVanSubjectModule));
    provideASStateRepositoryProvider = SingleCheck.provider(new SwitchingProvider<AssetHolder>(this, 73));
    // Case 72 builds the service with the repository of case 73, new state and action APIs, the
    // timer factory and the scheduler.
    provideASStateServiceProvider = SingleCheck.provider(new SwitchingProvider<QuaneVanService>(this, 72));
    provideStateStreamProvider = SingleCheck.provider(StateFactory.create(stateModule));
    provideStateRepositoryProvider = SingleCheck.provider(RHStateStoreFactory.create(stateModule));
    provideDefaultValueProvider = SingleCheck.provider(StateRecoveryFactory.create(stateModule));
    provideStateManagerProvider = SingleCheck.provider(ServiceFactory.create(stateModule, provideStateStreamProvider, provideQuaneVanSubjectProvider, new SwitchingProvider<QuaneVanSource>(this, 81), new SwitchingProvider<QuaneVanFlow>(this, 84), provideStateRepositoryProvider, new SwitchingProvider<ReachabilityStatusSource>(this, 102), new SwitchingProvider<Validatable>(this, 103), new SwitchingProvider<scheduling.SchedulerProvider2>(this, 45), new SwitchingProvider<RatingApi>(this, 104), new SwitchingProvider<AdminFlagsStore>(this, 106)));
    provideResourceStateProvider = SingleCheck.provider(state.ConfigFactory.create(resourceStateModule, provideASStateServiceProvider, provideStateManagerProvider));
    // Case 66 builds the repository from the subject, the GarraNex stream, a new journey API
    // client, analytics and the presenter above.
    provideJourneyRepositoryProvider = SingleCheck.provider(new SwitchingProvider<QuaneVanManager>(this, 66));
    provideStateApiDefinitionProvider = SingleCheck.provider(new SwitchingProvider<RHStateApiDefinition>(this, 82));
    // The current-user provider is built from the session user (case 10) and the current-user API
    // definition (case 87).
    provideCurrentUserRepositoryProvider = SingleCheck.provider(UserSessionFactory.create(currentUserModule, new SwitchingProvider<DomainUser>(this, 10), new SwitchingProvider<CurrentUserApiDefinition>(this, 87)));
    // Takes the current-user provider from the line above as an object, so it follows it. Cases
    // 88, 91 and 92 are read only when get() first runs.
    provideUserResourceProvider = SingleCheck.provider(SessionUserFactory.create(userApiModule, provideCurrentUserRepositoryProvider, new SwitchingProvider<UserRepository2>(this, 88), new SwitchingProvider<AppUserManager>(this, 91), new SwitchingProvider<GPayFacade>(this, 92)));
    // The GPay status database cache uses the clock, the serializer (case 98) and the shared
    // database helper (case 99), not the per-user helper.
    provideDatabaseCacheDataSourceProvider = SingleCheck.provider(GPayStatusProviderFactory.create(gPayNetworkModule, new SwitchingProvider<>(this, 18), new SwitchingProvider<CacheItemGsonAdapter<String, GPayStatus>>(this, 98), new SwitchingProvider<SharedDatabaseHelper>(this, 99)));
    provideReusableCacheStoreProvider = SingleCheck.provider(GPayStatusStoreFactory.create(gPayNetworkModule, provideDatabaseCacheDataSourceProvider));
    // Database cache, then reactive store, then controller: each line takes the provider of the
    // one before, so their order is fixed.
    provideGPayRepositoryProvider = SingleCheck.provider(GPayControllerFactory.create(gPayNetworkModule, provideReusableCacheStoreProvider, new SwitchingProvider<scheduling.SchedulerProvider2>(this, 45)));
    // This listener is passed into every provideStateUpdateApi call.
    provideConnectivityObserverProvider = SingleCheck.provider(RideNavigationFactory.create(stateModule));
    provideEstimationCacheProvider = SingleCheck.provider(new SwitchingProvider<InMemoryCache<String, EstimationCacheModel>>(this, 111));
    // Case 110 reads provideEstimationCacheProvider when get() runs; that field was set on the
    // line above.
    provideEstimationCacheStoreProvider = SingleCheck.provider(new SwitchingProvider<ReactiveCache<String, EstimationCacheModel>>(this, 110));
    // The estimation service combines the estimate API (case 108), the cache store above and
    // analytics.
    provideJourneyEstimateServiceProvider = SingleCheck.provider(EstimationRepositoryFactory.create(journeyEstimateModule, new SwitchingProvider<EstimationApi>(this, 108), provideEstimationCacheStoreProvider, new SwitchingProvider<AnalyticsTracker>(this, 25)));
    // Only the in-memory cache is kept. provideRegionCacheStore wraps it anew on each call.
    provideRegionCacheProvider = SingleCheck.provider(RegionMapFactory.create(regionModule, new SwitchingProvider<>(this, 18)));
    // One registry backs both provideViewStateReader and provideViewStateSource, so the sink and
    // the lookup share one store.
    provideViewStateStoreImplProvider = SingleCheck.provider(new SwitchingProvider<ViewStateRegistry>(this, 122));
    // The guest source reads case 125 through the factory when it is first built.
    provideJourneyGuestSourceProvider = SingleCheck.provider(GuestNordaVanFactory.create(journeyGuestCacheModule, new SwitchingProvider<MultiLevelCache<String, NordaVanRalnoRio>>(this, 125)));
    provideSchedulerProvider = SingleCheck.provider(new SwitchingProvider<ServiceTypeStore>(this, 127));
    // This group builds the MiveRio detail stores: memory, serializer, database on the user
    // helper, and the two combined. Each line passes earlier fields, so their order is fixed.
    providesElraLixDetailInMemoryCacheProvider = SingleCheck.provider(StringMiveRioStoreFactory.create(miveRioModule, new SwitchingProvider<>(this, 18)));
    providesElraLixDetailDataSerializerProvider = SingleCheck.provider(StringMiveRioRepositoryFactory.create(miveRioModule));
    providesElraLixDetailDatabaseCacheProvider = SingleCheck.provider(StringMiveRioCacheFactory.create(miveRioModule, new SwitchingProvider<>(this, 18), provideUserKeyValueStoreProvider, providesElraLixDetailDataSerializerProvider));
    providesElraLixDetailRepositoryProvider = SingleCheck.provider(StringMiveRioSourceFactory.create(miveRioModule, providesElraLixDetailInMemoryCacheProvider, providesElraLixDetailDatabaseCacheProvider));
    // The same four steps as the detail group, here for pages keyed by Integer.
    providesMiveRioPageInMemoryCacheProvider = SingleCheck.provider(IntegerMiveRioStoreFactory.create(miveRioModule, new SwitchingProvider<>(this, 18)));
    providesElraLixPageDataSerializerProvider = SingleCheck.provider(IntegerMiveRioRepositoryFactory.create(miveRioModule));
    providesMiveRioPageDatabaseCacheProvider = SingleCheck.provider(IntegerMiveRioCacheFactory.create(miveRioModule, new SwitchingProvider<>(this, 18), provideUserKeyValueStoreProvider, providesElraLixPageDataSerializerProvider));
    providesMiveRioPageRepositoryProvider = SingleCheck.provider(IntegerMiveRioPagerFactory.create(miveRioModule, providesMiveRioPageInMemoryCacheProvider, providesMiveRioPageDatabaseCacheProvider));
    // Combines the MiveRio API (case 129) with the detail and page repositories.
    // getMiveRioResource, getMiveRioStore and providesMiveRioResourceBinding all share this one
    // instance.
    providesMiveRioResourceProvider = SingleCheck.provider(MiveRioUseCaseFactory.create(miveRioModule, new SwitchingProvider<MiveRioApi>(this, 129), providesElraLixDetailRepositoryProvider, providesMiveRioPageRepositoryProvider));
    // The session cache of case 140 is made on first get(). The writer and the fetcher below share
    // the resource this line builds.
    provideSupportChatSessionResourceProvider = SingleCheck.provider(SessionServiceProvider.create(supportChatSessionModule, new SwitchingProvider<ReactiveCache<String, SupportChatSession>>(this, 140)));
    // One registry backs both provideResultStateWriter and provideResultStateReader.
    provideResultStateStoreImplProvider = SingleCheck.provider(new SwitchingProvider<StateRegistry>(this, 149));
    provideSecondaryMenuCacheProvider = SingleCheck.provider(SecondaryMenuMapFactory2.create(cacheModule2, new SwitchingProvider<>(this, 18)));
    provideQuaneVanStoreProvider = SingleCheck.provider(new SwitchingProvider<QuasaDexUseCase>(this, 153));
    provideRefinementsCacheProvider = SingleCheck.provider(IxroDorCacheMapFactory.create(ixroDorModule, new SwitchingProvider<>(this, 18)));
    provideRefinementsCacheStoreProvider = SingleCheck.provider(IxroDorMapFactory.create(ixroDorModule, provideRefinementsCacheProvider));
    provideRefinementsRepositoryProvider = SingleCheck.provider(IxroDorStoreFactory.create(ixroDorModule, new SwitchingProvider<IxroDorApi>(this, 155), provideRefinementsCacheStoreProvider));
    provideDiscountsCacheProvider = SingleCheck.provider(com.cydaza.rider.presentation.vouchers.injector.DiscountMapFactory.create(discountsRepositoryModule, provideDiscountCacheProvider));
    // Case 168 reads provideUserBlacklistCacheProvider only when get() runs, so the field can be
    // assigned on the next line.
    provideUserBlacklistRepositoryProvider = SingleCheck.provider(UserBlacklistSinkFactory.create(userBlacklistModule2, new SwitchingProvider<UserBlacklistApi>(this, 166), new SwitchingProvider<ReactiveCache<String, UserBlacklistInformation>>(this, 168)));
    provideUserBlacklistCacheProvider = SingleCheck.provider(UserBlacklistInformationMapFactory.create(userBlacklistModule2, new SwitchingProvider<>(this, 18)));
    provideMyCompanyApiDefinitionProvider = SingleCheck.provider(new SwitchingProvider<MyCompanyApiDefinition>(this, 175));
    // Case 174 reads the definition from the line above at get() time.
    provideMyCompanyApiProvider = SingleCheck.provider(new SwitchingProvider<CompanyApi>(this, 174));
    provideUserNotificationsRepositoryProvider = SingleCheck.provider(ProvideUserNotificationsRepositoryFactory.create(myCompanyDataModule));
    // Case 177 builds a new company resource plus the user repository when first read.
    provideGetMyCompanyPendingNotificationsProvider = SingleCheck.provider(new SwitchingProvider<PendingUsersCountContract>(this, 177));
    provideVolatileCacheProvider = SingleCheck.provider(CacheFactory.create(cacheModule));
    // The store combines the volatile cache above, the persistent per-user cache (case 181) and
    // the migrators (case 182).
    provideCacheRepository2Provider = SingleCheck.provider(CacheRepositoryFactory.create(cacheModule, provideVolatileCacheProvider, new SwitchingProvider<KeyValueDatasource>(this, 181), new SwitchingProvider<Set<Migrator>>(this, 182)));
    provideNordaVanUIResourceProvider = SingleCheck.provider(new SwitchingProvider<NordaVanUIResource>(this, 186));
    providesInMemoryCacheDataSourceProvider = SingleCheck.provider(SuggestedLocationsMapFactory.create(suggestedLocationsModule, new SwitchingProvider<>(this, 18)));
    providesDataSerializer2Provider = SingleCheck.provider(new SwitchingProvider<CacheItemGsonAdapter<String, SuggestedLocation>>(this, 199));
    // One store serves both provideUserActionReader and the user action writer built in
    // getStartupCoordinator.
    provideUserActionStoreImplProvider = SingleCheck.provider(new SwitchingProvider<StateStore>(this, 216));
    provideUserProfileCacheProvider = SingleCheck.provider(DomainUserProfileMapFactory.create(cacheModule2, new SwitchingProvider<>(this, 18)));
    // One store serves both provideActionStore and provideActionReader.
    provideActionStoreImplProvider = SingleCheck.provider(new SwitchingProvider<ViewActionRegistry>(this, 222));
    // The API definition takes the environment (case 3) and a new API client (case 4), built when
    // first read.
    provideRalroLorApiDefinitionProvider = SingleCheck.provider(RalroLorApiFactory.create(ralroLorModule, new SwitchingProvider<Environment2>(this, 3), new SwitchingProvider<ApiClient>(this, 4)));
    provideOnboardingApiProvider = SingleCheck.provider(new SwitchingProvider<RalroLorApi>(this, 250));
    provideOnboardingCacheProvider = SingleCheck.provider(RalroLorMapFactory.create(ralroLorModule, new SwitchingProvider<>(this, 18)));
    provideOnboardingRepositoryProvider = SingleCheck.provider(RalroLorMapViewFactory.create(ralroLorModule, provideOnboardingCacheProvider));
    provideOnboardingServiceProvider = SingleCheck.provider(new SwitchingProvider<RalroLorResource>(this, 249));
    providesCallContextDataSerializerProvider = SingleCheck.provider(new SwitchingProvider<CacheItemGsonAdapter<String, CallContext>>(this, 271));
    // The call-context cache uses the shared database helper (case 99), not the per-user one.
    provideCallContextCacheProvider = SingleCheck.provider(CallContextCacheFactory.create(callContextModule, new SwitchingProvider<>(this, 18), new SwitchingProvider<SharedDatabaseHelper>(this, 99), providesCallContextDataSerializerProvider));
  }

  @Override
  public MibeNixConfigurationSource getMibeNixConfigurationSource() {
    // Returns the same source on every call, because the provider keeps it.
    return provideMibeNixConfigurationResourceProvider.get();
  }

  @Override
  public InMemoryCache<String, Discount> getDiscountCache() {
    return provideDiscountCacheProvider.get();
  }

  @Override
  public MelvoVelCreationStateHolder getMelvoVelCreationStateHolder() {
    return provideJourneyResourceProvider.get();
  }

  @Override
  public MelvoVelStateObservable getMelvoVelStateObservable() {
    return provideNordaVanState();
  }

  @Override
  public GarraNexStreamSource getGarraNexStreamSource() {
    return provideGarraNexMapper();
  }

  @Override
  public FeatureFlagResource getFeatureFlagResource() {
    // The resource is rebuilt on each call, along with a new flag API client. The database, memory
    // and locally-modified caches inside it are shared.
    return provideFeatureFlagResource();
  }

  @Override
  public QuaneVanManager getQuaneVanManager() {
    return provideJourneyRepositoryProvider.get();
  }

  @Override
  public EstimationService getEstimationService() {
    return provideJourneyEstimateServiceProvider.get();
  }

  @Override
  public RegionFinder getRegionFinder() {
    // Each call builds a new RegionFinder, region API and client over the one shared region cache.
    return provideRegionRepository();
  }

  @Override
  public NordaRenSource getNordaRenSource() {
    // The NordaRen source, gateway, API and client are all rebuilt on each call.
    return provideNordaRenSource();
  }

  @Override
  public ViewStateSink getViewStateSink() {
    // The sink is a new wrapper around the one view-state registry.
    return provideViewStateReader();
  }

  @Override
  public List<PositionListener> getPositionListeners() {
    // The list comes from userModule, made from the device position source, the shared
    // travel-state presenter and the metrics collector.
    return provideTravelAndPositionStates();
  }

  @Override
  public RalnoRioResource getRalnoRioResource() {
    return provideJourneyGuestSourceProvider.get();
  }

  @Override
  public ServiceTypeStore getServiceTypeStore() {
    return provideSchedulerProvider.get();
  }

  @Override
  public MiveRioResource getMiveRioResource() {
    return providesMiveRioResourceProvider.get();
  }

  @Override
  public SupportChatSessionResource getSupportChatSessionResource() {
    return provideSupportChatSessionResourceProvider.get();
  }

  @Override
  public UserConfigurationRepository getUserConfigurationRepository() {
    // The preferences behind it are chosen from the context and the session user.
    return provideUserConfiguration();
  }

  @Override
  public DomainUser getCurrentUser() {
    // The user held by the UserSessionModule given to the Builder.
    return provideUser();
  }

  @Override
  public GetStatesUseCase getGetStatesUseCase() {
    // Each call builds a new use case over the shared travel-state presenter.
    return provideStateSource();
  }

  @Override
  public MetricsCollector getMetricsCollector() {
    return provideMetricsManagerProvider.get();
  }

  @Override
  public AlvaLinPresenter getTravelStateResource() {
    return provideResourceStateProvider.get();
  }

  @Override
  public StateWriter getResultStateWriter() {
    return provideResultStateWriter();
  }

  @Override
  public InMemoryCache<String, SecondaryMenu> getSecondaryMenuCache() {
    return provideSecondaryMenuCacheProvider.get();
  }

  @Override
  public NotificationSource getNotificationSource() {
    // Built on each call from the app's event bus, the session user and the scheduler.
    return provideEventStream();
  }

  @Override
  public QuasaDexUseCase getQuasaDexUseCase() {
    return provideQuaneVanStoreProvider.get();
  }

  @Override
  public IxroDorSource getIxroDorSource() {
    return provideRefinementsRepositoryProvider.get();
  }

  @Override
  public DiscountCodeSource getDiscountCodeSource() {
    // The use case, resource, API and client are new on each call, but the discount cache inside
    // them is shared.
    return provideClaimVoucherUseCase();
  }

  @Override
  public UserBlacklistQuery getUserBlacklistQuery() {
    return provideUserBlacklistUseCase();
  }

  @Override
  public Set<AppLinkListener> getAppLinkListeners() {
    // Always a set with one listener, the vouchers coordinator, built anew on each call.
    return setOfAppLinkListener();
  }

  @Override
  public MetricsInterceptor getMetricsInterceptor() {
    // A new interceptor on each call, over the one shared metrics reporter.
    return provideMetricsInterceptor();
  }

  @Override
  public CompanyResource getCompanyResource() {
    // A new resource on each call, over the shared company API and notifications repository.
    return provideMyCompanyResource();
  }

  @Override
  public PendingUsersCountContract getPendingUsersCountContract() {
    return provideGetMyCompanyPendingNotificationsProvider.get();
  }

  @Override
  public ToolTipRepository getToolTipRepository() {
    // Reads and writes through the one migrating key-value store.
    return provideEventCounterRepository();
  }

  @Override
  public DisposeBag getDisposeBag() {
    // Whatever userModule.provideEventSubject() gives; nothing here keeps it.
    return provideEventSubject();
  }

  @Override
  public NordaVanUIResource getNordaVanUIResource() {
    return provideNordaVanUIResourceProvider.get();
  }

  @Override
  public SupportChatSessionWriter getSupportChatSessionWriter() {
    return provideSaveSupportChatSessionUseCase();
  }

  @Override
  public ApiClient getApiClient() {
    // A new client on each call; see provideCydazaApiClient.
    return provideCydazaApiClient();
  }

  @Override
  public SuggestedLocationsResource getSuggestedLocationsResource() {
    return providesSuggestionsRepository();
  }

  @Override
  public InMemoryCache<String, DomainUserProfile> getUserProfileCache() {
    return provideUserProfileCacheProvider.get();
  }

  @Override
  public ViewStateRetriever getViewStateRetriever() {
    // Wraps the one action store that provideActionReader also wraps.
    return provideActionStore();
  }

  @Override
  public CheckoutActions getCheckoutActions() {
    // The checkout actions and getNordaVanUIValueProvider both read the same NordaVan UI resource.
    return provideNordaVanApi();
  }

  @Override
  public SupportChatSessionFetcher getSupportChatSessionFetcher() {
    return provideGetLastSupportChatSessionUseCase();
  }

  @Override
  public StateRecovery getStateRecovery() {
    // The same object as provideDefaultValueProvider, built once by StateRecoveryFactory.
    return provideDefaultValueProvider.get();
  }

  @Override
  public StateReader getResultStateReader() {
    return provideResultStateReader();
  }

  @Override
  public RiderRequestContext getRiderRequestContext() {
    // The headers context is built anew on each call.
    return provideHeadersResource();
  }

  @Override
  public PaymentsClient getPaymentsClient() {
    return providePaymentsClient();
  }

  @Override
  public StateTaker getUserActionReader() {
    return provideUserActionReader();
  }

  @Override
  public ClearJourneyUseCase getClearJourneyUseCase() {
    // The invalidator is built on each call from the shared subject, the MiveRio resource and the
    // clock.
    return provideJourneyInvalidator();
  }

  @Override
  public DatabaseHelper getUserDatabaseHelper() {
    return provideUserKeyValueStoreProvider.get();
  }

  @Override
  public NordaVanUIValueProvider getNordaVanUIValueProvider() {
    return provideNordaVanStore();
  }

  @Override
  public AdvertisementLoader getAdvertisementLoader() {
    // Builds its own AdvertisementRepository; getAdImpressionTracker builds another one.
    return provideAdvertisementCommand();
  }

  @Override
  public AdImpressionTracker getAdImpressionTracker() {
    return provideAdvertisementQuery();
  }

  @Override
  public List<Resettable> getResettables() {
    return provideTravelStates();
  }

  @Override
  public MiveRioResource getMiveRioStore() {
    // Returns the same instance as getMiveRioResource.
    return providesMiveRioResourceProvider.get();
  }

  @Override
  public RalroLorResource getRalroLorResource() {
    return provideOnboardingServiceProvider.get();
  }

  @Override
  public MigratingKeyValueStore getMigratingKeyValueStore() {
    return provideCacheRepository2Provider.get();
  }

  @Override
  public LogoutFlow getLogoutFlow() {
    // The logout flow is built anew on each call.
    return provideSessionManager();
  }

  @Override
  public ViewActionRegistrar getViewActionRegistrar() {
    return provideActionReader();
  }

  @Override
  public RHStateManager getRhStateManager() {
    return provideStateManagerProvider.get();
  }

  @Override
  public GPayFacade getGPayFacade() {
    // A new facade and GPay API on each call, over the shared GPay controller.
    return provideGPayStatusResource();
  }

  @Override
  public ViewStateLookup getViewStateLookup() {
    return provideViewStateSource();
  }

  @Override
  public ChatController getChatController() {
    return provideChatClient();
  }

  @Override
  public ChatRoomHermesUseCase getChatRoomHermesUseCase() {
    return provideChatRoom();
  }

  @Override
  public ApiClientBuilder getApiClientBuilder() {
    // A new builder on each call; its refresh authenticator is the one shared instance.
    return provideCydazaApiClientBuilder();
  }

  @Override
  public AuthorizationStorageAccess getAuthorizationStorageAccess() {
    // The same object that the token refresh and the request headers use.
    return provideAuthorizationResourceProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    // The same instance that userResource() returns.
    return provideUserResourceProvider.get();
  }

  @Override
  public Clock2 getClock() {
    // Returns the object from clock(), which casts the app's clock to time.Clock.
    return clock();
  }

  @Override
  public pendingaction.PendingViewActionStore getPendingViewActionStore() {
    // Passed through from the app graph; a null value there throws NullPointerException here.
    return Preconditions.checkNotNullFromComponent(appComponent.getPendingViewActionStore());
  }

  @Override
  public verification.OtpVerificationFlow getOtpVerificationFlow() {
    return Preconditions.checkNotNullFromComponent(appComponent.getOtpVerificationFlow());
  }

  @Override
  public UserSessionStore getUserSessionStore() {
    return userSessionStore();
  }

  @Override
  public AccessibilityAnnouncer getAccessibilityAnnouncer() {
    return accessibilityAnnouncer();
  }

  @Override
  public ExperimentVariantProvider getExperimentVariantProvider() {
    return experimentVariantProvider();
  }

  @Override
  public RxSubject<Notification2> getEventBus() {
    return eventBus();
  }

  @Override
  public AdminPanelStore getAdminPanelStore() {
    return adminPanelStore();
  }

  @Override
  public AppLinkLoader getAppLinkLoader() {
    return appLinkLoader();
  }

  @Override
  public AuthEventStream getAuthEventStream() {
    return authEventStream();
  }

  @Override
  public ImpressionTracker getImpressionTracker() {
    return impressionTracker();
  }

  @Override
  public ColorResource getColorResource() {
    return colorResource();
  }

  @Override
  public DeviceResource getDeviceResource() {
    return deviceResource();
  }

  @Override
  public PromoCodeSource getPromoCodeSource() {
    return promoCodeSource();
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return analyticsTracker();
  }

  @Override
  public PermissionRequester getPermissionRequester() {
    return permissionRequester();
  }

  @Override
  public RemoteSettingsRepository getRemoteSettingsRepository() {
    return remoteSettingsRepository();
  }

  @Override
  public DrawableResource getDrawableResource() {
    return drawableResource();
  }

  @Override
  public AppStateResource getAppStateResource() {
    return appStateResource();
  }

  @Override
  public AuthDataSource getAuthDataSource() {
    return authDataSource();
  }

  @Override
  public SessionIdSource getSessionIdSource() {
    return sessionIdSource();
  }

  @Override
  public NotificationSettingsGateway getNotificationSettingsGateway() {
    return notificationSettingsGateway();
  }

  @Override
  public HostsManager getHostsManager() {
    return hostsManager();
  }

  @Override
  public RemoteSettingsRepository getAppResource() {
    return appResource();
  }

  @Override
  public BetaStatusSource getBetaStatusSource() {
    return betaStatusSource();
  }

  @Override
  public DownloadNotifier getDownloadNotifier() {
    return downloadNotifier();
  }

  @Override
  public DimensionResource getDimensionResource() {
    return dimensionResource();
  }

  @Override
  public AuthenticatorStateResource getAuthenticatorStateResource() {
    return authenticatorStateResource();
  }

  @Override
  public AppLinkStore getAppLinkStore() {
    return appLinkStore();
  }

  @Override
  public AccountListProvider getAccountListProvider() {
    return accountListProvider();
  }

  @Override
  public PushHandler getPushHandler() {
    return pushHandler();
  }

  @Override
  public StringListProvider getStringListProvider() {
    return stringListProvider();
  }

  @Override
  public DevicePositionSource getDevicePositionSource() {
    return devicePositionSource();
  }

  @Override
  public FontResource getFontResource() {
    return fontResource();
  }

  @Override
  public Environment2 getEnvironment() {
    return environment();
  }

  @Override
  public ConnectionService2 getConnectionService() {
    return connectionService();
  }

  @Override
  public HermesClientProvider getHermesClientProvider() {
    return hermesClientProvider();
  }

  @Override
  public AppUserManager getAppUserManager() {
    return appUserManager();
  }

  @Override
  public Context getContext() {
    return context();
  }

  @Override
  public ExperimentVariantSetter getExperimentVariantSetter() {
    return experimentVariantSetter();
  }

  @Override
  public OptionalStringSource getOptionalStringSource() {
    return optionalStringSource();
  }

  @Override
  public UserSessionResource getUserSessionResource() {
    return userSessionResource();
  }

  @Override
  public AdminFlagsStore getAdminFlagsStore() {
    return adminFlagsStore();
  }

  @Override
  public AppConfiguration getAppConfigurationResource() {
    return appConfigurationResource();
  }

  @Override
  public EvdaVelListenerRegistrar getEvdaVelListenerRegistrar() {
    return evdaVelListenerRegistrar();
  }

  @Override
  public AdvertisementDataSource getAdvertisementDataSource() {
    return advertisementDataSource();
  }

  @Override
  public PromoCodeWriter getPromoCodeWriter() {
    return promoCodeWriter();
  }

  @Override
  public ReachabilityStatusSource getReachabilityStatusSource() {
    return reachabilityStatusSource();
  }

  @Override
  public CrashReporter getCrashReporter() {
    return crashReporter();
  }

  @Override
  public ConfigurationProvider getConfigurationProvider() {
    return configurationProvider();
  }

  @Override
  public DestinationUrlBuilder getDestinationUrlBuilder() {
    return destinationUrlBuilder();
  }

  @Override
  public RemoteSettingsReader getRemoteSettingsReader() {
    return remoteSettingsReader();
  }

  @Override
  public UserStateListener getUserStateListener() {
    return userStateListener();
  }

  @Override
  public TimerFactory getTimerFactory() {
    return timerFactory();
  }

  @Override
  public NotificationPublisher getNotificationPublisher() {
    return notificationPublisher();
  }

  @Override
  public StringProvider getStringProvider() {
    return stringProvider();
  }

  @Override
  public SyncDevicesUseCase getSyncDevicesUseCase() {
    return syncDevicesUseCase();
  }

  @Override
  public DeviceIdSource getDeviceIdSource() {
    return deviceIdSource();
  }

  @Override
  public ExperimentResource getExperimentResource() {
    return experimentResource();
  }

  @Override
  public ViewStateReader getViewStateReader() {
    return viewStateReader();
  }

  @Override
  public DevFeatureEnabledCheck getDevFeatureEnabledCheck() {
    return devFeatureEnabledCheck();
  }

  @Override
  public ConfigureUserSessionUseCase getConfigureUserSessionUseCase() {
    return configureUserSessionUseCase();
  }

  @Override
  public RemoteSettingSaver getRemoteSettingSaver() {
    return remoteSettingSaver();
  }

  @Override
  public appdistribution.BetaDistributionApi getBetaDistributionApi() {
    // Like the other accessors that return appComponent values directly, nothing is kept in this
    // component.
    return Preconditions.checkNotNullFromComponent(appComponent.getBetaDistributionApi());
  }

  @Override
  public appdistribution.BetaRecordsStore getBetaRecordsStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getBetaRecordsStore());
  }

  @Override
  public app.telnotix.EvdaVelHandler evdaVelHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.evdaVelHandler());
  }

  @Override
  public app.remotesettings2.ClearRemoteSettings getClearRemoteSettings() {
    return Preconditions.checkNotNullFromComponent(appComponent.getClearRemoteSettings());
  }

  @Override
  public selection.Selectable getSelectable() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSelectable());
  }

  @Override
  public app.chatroom.PositionPermissionUseCase getPositionPermissionUseCase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPositionPermissionUseCase());
  }

  @Override
  public AuthorizationStorage authorizationStorage() {
    // The raw storage behind getAuthorizationStorageAccess.
    return provideAuthorizationRepositoryProvider.get();
  }

  @Override
  public featureflag2.FeatureFlagUpdate getFeatureFlagUpdate() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. A new
    // updater and flag resource are built on each call.
    return Preconditions.checkNotNullFromProvides(featureFlagModule.provideFeatureFlagLoader(schedulerProvider(), provideFeatureFlagResource()));
  }

  @Override
  public featureflag2.FeatureFlagsUseCaseContract getFeatureFlagsUseCaseContract() {
    // Built from the same scheduler and a new flag resource, like the line above.
    return Preconditions.checkNotNullFromProvides(featureFlagModule.provideFeatureFlagStore(schedulerProvider(), provideFeatureFlagResource()));
  }

  @Override
  public ThreadExecutor getThreadExecutor() {
    return threadExecutor();
  }

  @Override
  public scheduling.SchedulerProvider2 getSchedulerProvider() {
    return schedulerProvider();
  }

  @Override
  public scheduling.ThreadScheduler getThreadScheduler() {
    // The same scheduler object as getSchedulerProvider, here returned as a ThreadScheduler.
    return schedulerProvider();
  }

  @Override
  public SharedDatabaseHelper getSharedDatabaseHelper() {
    return sharedDatabaseHelper();
  }

  @Override
  public ValtaTixStream getValtaTixStream() {
    return valtaTixStream();
  }

  @Override
  public ProcessorNameBuffer getProcessorNameBuffer() {
    return processorNameBuffer();
  }

  @Override
  public Application getApplication() {
    return application();
  }

  @Override
  public ExperimentsInitializer getExperimentsInitializer() {
    return experimentsInitializer();
  }

  @Override
  public Validatable getValidator() {
    return validator();
  }

  @Override
  public ConfigurationUpdater getConfigurationUpdater() {
    return configurationUpdater();
  }

  @Override
  public AdvertisementConfigurationManager getAdvertisementConfigurationManager() {
    return advertisementConfigurationManager();
  }

  @Override
  public GetExperimentsUseCase getGetExperimentsUseCase() {
    return getExperimentsUseCase();
  }

  @Override
  public ViewStateWriter getViewStateWriter() {
    return viewStateWriter();
  }

  @Override
  public SelectionStore getSelectionStore() {
    return selectionStore();
  }

  @Override
  public TrustConfigProvider getTrustConfigProvider() {
    return trustConfigProvider();
  }

  @Override
  public UserProfileGateway getUserProfileGateway() {
    return userProfileGateway();
  }

  @Override
  public ClientConfigWithTrustOverride getClientConfigWithTrustOverride() {
    return clientConfigWithTrustOverride();
  }

  @Override
  public ConfigureAppForUser getConfigureAppForUser() {
    return configureAppForUser();
  }

  @Override
  public AuthorizationRepository getAuthorizationRepository() {
    return authorizationRepository();
  }

  @Override
  public AppBuildResource getAppBuildResource() {
    return appBuildResource();
  }

  @Override
  public UseCase getDeviceUseCase() {
    return deviceUseCase();
  }

  @Override
  public RemoteSettingsSync getRemoteSettingsSync() {
    return remoteSettingsSync();
  }

  @Override
  public DevicePositionResource getDevicePositionResource() {
    return devicePositionResource();
  }

  private Environment2 environment() {
    // Asked of the app graph on each call and never cached here.
    return Preconditions.checkNotNullFromComponent(appComponent.getEnvironment());
  }

  private ApiClient provideCydazaApiClient() {
    // Each call builds a new ApiClientBuilder and then a client. Nearly every API definition below
    // calls this.
    return CheckoutGatewayFactory.proxyProvide(apiClientModule, provideCydazaApiClientBuilder());
  }

  private ApiClientBuilder provideCydazaApiClientBuilder() {
    // Only the refresh authenticator is shared. The headers, precondition-failed, metrics,
    // access-token and observability interceptors are built anew for each builder.
    return CheckoutServiceFactory.proxyProvide(apiClientModule, provideHeadersResource(), provideRefreshAuthorizationProvider.get(), providePreconditionFailedInterceptor(), provideMetricsInterceptor(), trustConfigProvider(), provideUpdateAccessToken(), provideObservabilityInterceptors());
  }

  private RiderRequestContext provideHeadersResource() {
    // The request context combines the authorization access, device position, session id, four
    // header values and the clock.
    return apiClientModule.provideHeadersResource(provideAuthorizationResourceProvider.get(), devicePositionSource(), sessionIdSource(), provideUserAgent(), provideAcceptLanguage(), provideAdyenVersion(), provideDarkThemeEnabled(), clock());
  }

  private Context context() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  private DomainUser provideUser() {
    // Always the user of the UserSessionModule this component was built with.
    return DomainUserFactory.proxyProvide(userSessionModule);
  }

  private OAuthAuthorization provideAuthorization() {
    return OAuthAuthorizationFactory.proxyProvide(userSessionModule);
  }

  private DevicePositionSource devicePositionSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDevicePositionSource());
  }

  private SessionIdSource sessionIdSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSessionIdSource());
  }

  private String provideUserAgent() {
    // The first header string, taken from ApiBaseUrlFactory.provide.
    return ApiBaseUrlFactory.provide(headersModule);
  }

  private String provideAcceptLanguage() {
    // The second header string, from DeviceIdFactory with the context.
    return DeviceIdFactory.provide(headersModule, context());
  }

  private String provideAdyenVersion() {
    // The third header string, from ApiKeyFactory.
    return ApiKeyFactory.provide(headersModule);
  }

  private boolean provideDarkThemeEnabled() {
    // The header flag, from the app.di12 FeatureFlagFactory with the context.
    return FeatureFlagFactory.provide(headersModule, context());
  }

  private time.Clock clock() {
    // The cast succeeds only if the app's Clock2 is a time.Clock.
    return (time.Clock) Preconditions.checkNotNullFromComponent(appComponent.getClock());
  }

  private AuthorizationRefresher provideRefreshTokenApi() {
    // The refresh-token API is built from its own definition and the environment.
    return AuthTokenFactory.provide(authorizationModule, provideRefreshTokenDefinition(), environment());
  }

  private RefreshTokenApiDefinition provideRefreshTokenDefinition() {
    // Does not use provideCydazaApiClient(); its client comes from the app-wide
    // clientConfigWithTrustOverride.
    return RefreshTokenApiFactory.provide(authorizationModule, environment(), clientConfigWithTrustOverride());
  }

  private ClientConfigWithTrustOverride clientConfigWithTrustOverride() {
    return Preconditions.checkNotNullFromComponent(appComponent.getClientConfigWithTrustOverride());
  }

  private AuthorizationRepository authorizationRepository() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAuthorizationRepository());
  }

  private AnalyticsTracker analyticsTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker());
  }

  private ConnectionService2 connectionService() {
    return Preconditions.checkNotNullFromComponent(appComponent.getConnectionService());
  }

  private RemoteSettingsRepository remoteSettingsRepository() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRemoteSettingsRepository());
  }

  private UnauthorizedListener provideUnauthorizedHandler() {
    // The unauthorized handler combines the auth event stream and the user profile gateway.
    return NotificationFactory.provideNotifier(authorizationModule, authEventStream(), userProfileGateway());
  }

  private AuthEventStream authEventStream() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAuthEventStream());
  }

  private UserProfileGateway userProfileGateway() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserProfileGateway());
  }

  private RemoteSettingsReader remoteSettingsReader() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRemoteSettingsReader());
  }

  private PreconditionFailedInterceptor providePreconditionFailedInterceptor() {
    // The interceptor wraps the handler below, which reports through the auth event stream.
    return SessionAuthenticatorProvider.provide(preconditionFailedModule, providePreconditionFailedResponseHandler());
  }

  private Action2 providePreconditionFailedResponseHandler() {
    return preconditionFailedModule.providePreconditionFailedResponseHandler(authEventStream());
  }

  private MetricsInterceptor provideMetricsInterceptor() {
    // A new interceptor on each call, over the shared MetricsReporter2.
    return MetricsInterceptorFactory.proxyProvide(apiClientModule, provideMetricsReporterProvider.get());
  }

  private MetricsProvider provideMetricsSink() {
    // The metrics chain runs sink, then remote sender, then repository, then API definition, then
    // its own client, rebuilt on each call of this method.
    return UseCaseFactory.provide(metricsModule, provideRiderMetricProvider());
  }

  private RemoteMetricsSender provideRiderMetricProvider() {
    return RemoteMetricsSenderFactory.proxyProvide(metricsModule, provideMetricsRepository());
  }

  private MetricsReporter provideMetricsRepository() {
    return MetricsServiceFactory.provide(metricsModule, provideMetricsApiDefinition());
  }

  private MetricsApiDefinition provideMetricsApiDefinition() {
    return MetricsApiFactory.provide(metricsModule, environment(), provideMetricsApiClient());
  }

  private ApiClient provideMetricsApiClient() {
    // Unlike provideCydazaApiClientBuilder, this client gets no metrics interceptor and no
    // observability interceptors.
    return CheckoutRepositoryFactory.proxyProvide(metricsModule, provideHeadersResource(), provideRefreshAuthorizationProvider.get(), providePreconditionFailedInterceptor(), trustConfigProvider(), provideUpdateAccessToken());
  }

  private TrustConfigProvider trustConfigProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getTrustConfigProvider());
  }

  private AccessTokenUpdateInterceptor provideUpdateAccessToken() {
    // The access-token update interceptor wraps the token updater below.
    return RideSettingsFactory.provideRideSettings(authorizationModule, provideUserAuthorizationSource());
  }

  private TokenUpdater provideUserAuthorizationSource() {
    // The token updater combines the app's authorization repository, the user's storage access and
    // the session user.
    return UserSessionFactory3.provide(authorizationModule, authorizationRepository(), provideAuthorizationResourceProvider.get(), provideUser());
  }

  private scheduling.SchedulerProvider2 schedulerProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
  }

  private Set<Interceptor> provideObservabilityInterceptors() {
    // The interceptors are chosen by CheckoutRepository's sibling InterceptorSetFactory from the
    // remote settings.
    return InterceptorSetFactory.proxyProvide(apiClientModule, remoteSettingsRepository());
  }

  private MelvoVelStateObservable provideNordaVanState() {
    // The observable is built over the one shared holder.
    return ApiServiceFactory.provideApiService(clientJourneyModule, provideJourneyResourceProvider.get());
  }

  private GarraNexStreamSource provideGarraNexMapper() {
    return journeyModule.provideGarraNexMapper(provideGarraNexStreamProvider.get());
  }

  private FeatureFlagResource provideFeatureFlagResource() {
    // The resource combines a new flag API, the flag cache repository, the shared locally-modified
    // cache and analytics.
    return featureFlagModule.provideFeatureFlagResource(provideFeatureFlagApi(), provideFeatureFlagCacheRepository(), provideLocallyModifiedCacheRepositoryProvider.get(), analyticsTracker());
  }

  private FeatureFlagListSource provideFeatureFlagApi() {
    return featureFlagModule.provideFeatureFlagApi(provideFeatureFlagApiDefinition());
  }

  private FeatureFlagApiDefinition provideFeatureFlagApiDefinition() {
    return featureFlagModule.provideFeatureFlagApiDefinition(provideCydazaApiClient(), environment());
  }

  private ReactiveCache<FeatureFlagKey, FeatureFlag> provideFeatureFlagCacheRepository() {
    // The flag cache repository joins the shared database and memory flag caches.
    return featureFlagModule.provideFeatureFlagCacheRepository(provideDatabaseFeatureFlagDataSourceProvider.get(), provideMemoryFeatureFlagDataSourceProvider.get());
  }

  private CacheItemGsonAdapter<FeatureFlagKey, FeatureFlag> providesAppUserDataSerializer() {
    return featureFlagModule.providesAppUserDataSerializer();
  }

  private JourneyCreator provideJourneyApiClient() {
    return journeyModule.provideJourneyApiClient(provideJourneyApiDefinition());
  }

  private JourneyApiDefinition provideJourneyApiDefinition() {
    // The journey API definition takes a NordaVan client built by apiClientModule from a new
    // builder.
    return JourneyApiFactory.provide(journeyModule, environment(), provideNordaVanApiClient());
  }

  private ApiClient provideNordaVanApiClient() {
    return apiClientModule.provideNordaVanApiClient(provideCydazaApiClientBuilder());
  }

  private JourneyRepository provideASStateApi() {
    // The state API and the action API below each get their own definition and client.
    return asStateModule.provideASStateApi(clock(), provideASStateApiDefinition());
  }

  private ASStateApiDefinition provideASStateApiDefinition() {
    return asStateModule.provideASStateApiDefinition(environment(), provideCydazaApiClient());
  }

  private JourneyController provideASStateActionApi() {
    return asStateModule.provideASStateActionApi(clock(), provideASStateActionApiDefinition());
  }

  private ASStateActionApiDefinition provideASStateActionApiDefinition() {
    return asStateModule.provideASStateActionApiDefinition(environment(), provideCydazaApiClient());
  }

  private TimerFactory timerFactory() {
    return Preconditions.checkNotNullFromComponent(appComponent.getTimerFactory());
  }

  private QuaneVanSource provideStateService() {
    // The state service uses the one shared state API definition (case 82), the route encoder and
    // the clock.
    return stateModule.provideStateService(provideStateApiDefinitionProvider.get(), provideEncoder(), clock());
  }

  private RouteProvider provideEncoder() {
    return RideSelectionFactory.provide(stateModule);
  }

  private QuaneVanFlow provideStateUpdateApi() {
    // The state update API is built with the shared user repository, storage, connectivity
    // listener and a new headers context.
    return QuaneVanFlowFactory.provide(stateModule, environment(), provideEncoder(), provideUserResourceProvider.get(), provideHeadersResource(), provideAuthorizationRepositoryProvider.get(), clock(), provideConnectivityObserverProvider.get());
  }

  private CurrentUserApiDefinition provideCurrentUserApiDefinition() {
    // Built from a new ApiClientBuilder, not from a finished client.
    return apiClientModule.provideCurrentUserApiDefinition(environment(), provideCydazaApiClientBuilder());
  }

  private UserRepository2 provideUserRepository() {
    // The user repository combines the user API, the patch API and the current-user definition,
    // each from its own builder.
    return UserRepositoryFactory.provideUserRepository(userApiModule, provideUserApi(), providePatchUserApi(), provideCurrentUserApiDefinition());
  }

  private UserApiDefinition provideUserApi() {
    return UserApiDefinitionFactory.provideUserApi(userApiModule, environment(), provideCydazaApiClientBuilder());
  }

  private PatchUserApiDefinition providePatchUserApi() {
    return PatchUserApiFactory.providePatchUserApi(userApiModule, environment(), provideCydazaApiClientBuilder());
  }

  private AppUserManager appUserManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppUserManager());
  }

  private GPayFacade provideGPayStatusResource() {
    // Combines a new GPay API with the shared GPay controller and the device position.
    return gPayNetworkModule.provideGPayStatusResource(provideGPayApi(), provideGPayRepositoryProvider.get(), devicePositionSource());
  }

  private GPayApi provideGPayApi() {
    return gPayNetworkModule.provideGPayApi(provideGPayApiDefinition());
  }

  private GPayApiDefinition provideGPayApiDefinition() {
    return GPayApiDefinitionFactory.provideGPayApiDefinition(gPayNetworkModule, environment(), provideCydazaApiClient());
  }

  private CacheItemGsonAdapter<String, GPayStatus> providesDataSerializer() {
    return gPayNetworkModule.providesDataSerializer();
  }

  private SharedDatabaseHelper sharedDatabaseHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSharedDatabaseHelper());
  }

  private ReachabilityStatusSource reachabilityStatusSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getReachabilityStatusSource());
  }

  private Validatable validator() {
    return Preconditions.checkNotNullFromComponent(appComponent.getValidator());
  }

  private RatingApi provideRatingApi() {
    return ratingModule.provideRatingApi(provideRatingApiDefinition());
  }

  private RatingApiDefinition provideRatingApiDefinition() {
    // Built from a new ApiClientBuilder.
    return ratingModule.provideRatingApiDefinition(environment(), provideCydazaApiClientBuilder());
  }

  private AdminFlagsStore adminFlagsStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAdminFlagsStore());
  }

  private EstimationApi provideJourneyEstimateApi() {
    // The estimate API uses its definition and the clock.
    return JourneyEstimateApiFactory.proxyProvide(journeyEstimateModule, provideJourneyEstimateApiDefinition(), clock());
  }

  private JourneyEstimateApiDefinition provideJourneyEstimateApiDefinition() {
    return JourneyEstimateApiDefinitionFactory.proxyProvide(journeyEstimateModule, environment(), provideCydazaApiClient());
  }

  private RegionFinder provideRegionRepository() {
    // Combines a new region API with a store wrapped around the shared region cache.
    return RegionDomainFactory.proxyProvide(regionModule, provideRegionApi(), provideRegionCacheStore());
  }

  private RegionLocator provideRegionApi() {
    return RegionApiFactory.proxyProvide(regionModule, provideRegionApiDefinition());
  }

  private RegionApiDefinition provideRegionApiDefinition() {
    return RegionApiDefinitionFactory.proxyProvide(regionModule, provideCydazaApiClient(), environment());
  }

  private ReactiveCache<String, Region> provideRegionCacheStore() {
    return RegionCacheFactory.proxyProvide(regionModule, provideRegionCacheProvider.get());
  }

  private NordaRenSource provideNordaRenSource() {
    // Each step here wraps the next; nothing in the chain is kept.
    return nordaRenModule.provideNordaRenSource(schedulerProvider(), provideNordaRenResource());
  }

  private NordaRenGateway provideNordaRenResource() {
    return nordaRenModule.provideNordaRenResource(provideNordaRenRemoteApi());
  }

  private NordaRenApi provideNordaRenRemoteApi() {
    return nordaRenModule.provideNordaRenRemoteApi(provideNordaRenApi());
  }

  private NordaRenApiDefinition provideNordaRenApi() {
    return nordaRenModule.provideNordaRenApi(environment(), provideCydazaApiClient());
  }

  private ViewStateSink provideViewStateReader() {
    // Wraps the shared view-state registry.
    return userModule.provideViewStateReader(provideViewStateStoreImplProvider.get());
  }

  private List<PositionListener> provideTravelAndPositionStates() {
    // Builds a new list on each call.
    return userModule.provideTravelAndPositionStates(devicePositionSource(), provideResourceStateProvider.get(), provideMetricsManagerProvider.get());
  }

  private MultiLevelCache<String, NordaVanRalnoRio> provideJourneyGuestRepository() {
    // Reached through case 125 when provideJourneyGuestSourceProvider is first built.
    return NordaVanGuestMapFactory.provideNordaVanGuestMap(journeyGuestCacheModule, provideJourneyGuestCache());
  }

  private InMemoryCache<String, NordaVanRalnoRio> provideJourneyGuestCache() {
    // The guest in-memory cache is made with the clock.
    return GuestJourneyEmitterFactory.provideGuestJourneyEmitter(journeyGuestCacheModule, clock());
  }

  private MiveRioApi providesMiveRioApi() {
    return MiveRioServiceFactory.proxyProvidesMiveRioApi(miveRioModule, providesMiveRioApiDefinition());
  }

  private MiveRioApiDefinition providesMiveRioApiDefinition() {
    return MiveRioApiFactory.proxyProvidesMiveRioApiDefinition(miveRioModule, environment(), provideCydazaApiClient());
  }

  private ReactiveCache<String, SupportChatSession> provideCacheRepository() {
    // The support chat cache joins a database cache on the user helper with an in-memory cache.
    // Both are built anew each time case 140 runs.
    return SessionCacheProvider.provideSessionCache(supportChatSessionModule, provideDatabaseCacheDataSource2(), provideInMemoryCacheDataSource());
  }

  private DatabaseCache<String, SupportChatSession> provideDatabaseCacheDataSource2() {
    return SessionStoreProvider.provideSessionStore(supportChatSessionModule, provideUserKeyValueStoreProvider.get(), providesSupportChatSessionDataSerializer(), clock());
  }

  private CacheItemGsonAdapter<String, SupportChatSession> providesSupportChatSessionDataSerializer() {
    return supportChatSessionModule.providesSupportChatSessionDataSerializer();
  }

  private InMemoryCache<String, SupportChatSession> provideInMemoryCacheDataSource() {
    return SessionStoreFactoryProvider.provideSessionStoreFactory(supportChatSessionModule, clock());
  }

  private UserConfigurationRepository provideUserConfiguration() {
    return PreferencesTokenFactory.proxyProvide(userConfigurationModule, provideUserConfigurationRepository());
  }

  private UserConfigurationDataSource provideUserConfigurationRepository() {
    return PreferencesStoreFactory.proxyProvide(userConfigurationModule, provideSharedPreferences());
  }

  private SharedPreferences provideSharedPreferences() {
    // The preferences file is chosen from the context and the session user, so each user reads
    // their own settings.
    return SharedPreferencesFactory.proxyProvide(userConfigurationModule, context(), provideUser());
  }

  private GetStatesUseCase provideStateSource() {
    // The use case reads the shared travel-state presenter.
    return RideHistoryFactory.provide(stateModule, provideResourceStateProvider.get(), schedulerProvider());
  }

  private StateWriter provideResultStateWriter() {
    // Wraps the shared result-state registry; provideResultStateReader wraps the same one.
    return userModule.provideResultStateWriter(provideResultStateStoreImplProvider.get());
  }

  private NotificationSource provideEventStream() {
    // The event stream combines the app event bus, the session user and the scheduler.
    return userModule.provideEventStream(eventBus(), provideUser(), schedulerProvider());
  }

  private RxSubject<Notification2> eventBus() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
  }

  private IxroDorApi provideRefinementsApi() {
    return IxroDorApiFactory.proxyProvide(ixroDorModule, provideRefinementsApiDefinition());
  }

  private IxroDorApiDefinition provideRefinementsApiDefinition() {
    return IxroDorApiDefinitionFactory.proxyProvide(ixroDorModule, environment(), provideCydazaApiClient());
  }

  private DiscountCodeSource provideClaimVoucherUseCase() {
    // Discounts chain: source, then resource, then API, then definition. Only the discounts cache
    // inside is shared.
    return DiscountSourceFactory.provideDiscountSource(voucherUseCaseModule, provideDiscountsResource());
  }

  private DiscountsResource provideDiscountsResource() {
    return DiscountStoreFactory.provideDiscountStore(discountsRepositoryModule, provideDiscountsApi(), provideDiscountsCacheProvider.get());
  }

  private DiscountsApi provideDiscountsApi() {
    return DiscountRepositoryFactory.provideDiscountRepository(discountsApiModule, provideDiscountsApiDefinition());
  }

  private DiscountsApiDefinition provideDiscountsApiDefinition() {
    return DiscountsApiFactory.provideDiscountsApi(discountsApiModule, environment(), provideCydazaApiClient());
  }

  private UserBlacklistQuery provideUserBlacklistUseCase() {
    // The use case combines the shared blacklist repository and the scheduler.
    return userBlacklistModule.provideUserBlacklistUseCase(provideUserBlacklistRepositoryProvider.get(), schedulerProvider());
  }

  private UserBlacklistApi provideUserBlacklistApi() {
    return UserBlacklistInformationFactory.provide(userBlacklistModule2, provideUserBlacklistApiDefinition());
  }

  private UserBlacklistInformationApiDefinition provideUserBlacklistApiDefinition() {
    return UserBlacklistApiFactory.provide(userBlacklistModule2, environment(), provideCydazaApiClient());
  }

  private ReactiveCache<String, UserBlacklistInformation> provideUserBlacklistCacheStore() {
    // Wraps the shared in-memory blacklist cache.
    return UserBlacklistInformationCacheFactory.provide(userBlacklistModule2, provideUserBlacklistCacheProvider.get());
  }

  private Set<AppLinkListener> setOfAppLinkListener() {
    // ImmutableSet.of with one element gives a set of size one.
    return ImmutableSet.<AppLinkListener>of(provideVouchersCoordinator());
  }

  private AppLinkListener provideVouchersCoordinator() {
    // The coordinator builds its own DiscountCodeSource through provideClaimVoucherUseCase.
    return ScreenPresenterFactory.provideScreenPresenter(voucherUseCaseModule, provideClaimVoucherUseCase(), schedulerProvider(), analyticsTracker(), promoCodeSource());
  }

  private PromoCodeSource promoCodeSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPromoCodeSource());
  }

  private CompanyResource provideMyCompanyResource() {
    // The company resource combines the shared company API with the shared notifications
    // repository.
    return ProvideMyCompanyResourceFactory.provide(myCompanyDataModule, provideMyCompanyApiProvider.get(), provideUserNotificationsRepositoryProvider.get());
  }

  private ToolTipRepository provideEventCounterRepository() {
    // The tool-tip repository is stored in the migrating key-value store.
    return SessionStoreFactory2.proxyProvide(userConfigurationModule, provideCacheRepository2Provider.get());
  }

  private KeyValueDatasource providePersistentCache() {
    // The persistent cache is chosen from the context and the session user.
    return cacheModule.providePersistentCache(context(), provideUser());
  }

  private Set<Migrator> setOfMigrator() {
    // ImmutableSet keeps insertion order, so the onboarding migrator comes before the user-config
    // migrator.
    return ImmutableSet.<Migrator>of(provideOnboardingMigrator(), provideUserConfigMigrator());
  }

  private Migrator provideOnboardingMigrator() {
    return cacheModule.provideOnboardingMigrator(context(), provideUser());
  }

  private Migrator provideUserConfigMigrator() {
    return cacheModule.provideUserConfigMigrator(context(), provideUser());
  }

  private DisposeBag provideEventSubject() {
    return userModule.provideEventSubject();
  }

  private SupportChatSessionWriter provideSaveSupportChatSessionUseCase() {
    // The writer and the fetcher of provideGetLastSupportChatSessionUseCase both use the one
    // session resource.
    return ChatSourceProvider.provideSource(supportChatSessionModule, provideSupportChatSessionResourceProvider.get());
  }

  private SuggestedLocationsResource providesSuggestionsRepository() {
    // The suggestions repository combines a new API with a cache that joins shared memory and
    // database caches.
    return suggestedLocationsModule.providesSuggestionsRepository(providesSuggestionsApi(), providesSuggestionsCache());
  }

  private SuggestionsApi providesSuggestionsApi() {
    return suggestedLocationsModule.providesSuggestionsApi(providesSuggestionsApiClient());
  }

  private SuggestionsRepository providesSuggestionsApiClient() {
    return suggestedLocationsModule.providesSuggestionsApiClient(providesSuggestionsApiDefinition());
  }

  private SuggestionsApiDefinition providesSuggestionsApiDefinition() {
    return suggestedLocationsModule.providesSuggestionsApiDefinition(environment(), provideCydazaApiClient());
  }

  private ReactiveCache<String, SuggestedLocation> providesSuggestionsCache() {
    // The memory cache is shared; the database cache is rebuilt on each call, over the user
    // helper.
    return suggestedLocationsModule.providesSuggestionsCache(providesInMemoryCacheDataSourceProvider.get(), providesDatabaseCacheDataSource());
  }

  private DatabaseCache<String, SuggestedLocation> providesDatabaseCacheDataSource() {
    // The database cache uses the clock, the user helper and the shared serializer of case 199.
    return suggestedLocationsModule.providesDatabaseCacheDataSource(clock(), provideUserKeyValueStoreProvider.get(), providesDataSerializer2Provider.get());
  }

  private ExperimentResource experimentResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getExperimentResource());
  }

  private ProcessorNameBuffer processorNameBuffer() {
    return Preconditions.checkNotNullFromComponent(appComponent.getProcessorNameBuffer());
  }

  private PaymentsClient providePaymentsClient() {
    // The payments client is built from the context and the app build resource on each call.
    return PaymentsClientFactory.providePaymentsClient(paymentsClientModule, context(), appBuildResource());
  }

  private AppBuildResource appBuildResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppBuildResource());
  }

  private ThreadExecutor threadExecutor() {
    return Preconditions.checkNotNullFromComponent(appComponent.getThreadExecutor());
  }

  private ViewStateRetriever provideActionStore() {
    // Wraps the same action store as provideActionReader.
    return userModule.provideActionStore(provideActionStoreImplProvider.get());
  }

  private CheckoutActions provideNordaVanApi() {
    return nordaVanModule.provideNordaVanApi(provideNordaVanUIResourceProvider.get());
  }

  private SupportChatSessionFetcher provideGetLastSupportChatSessionUseCase() {
    return ChatRepositoryProvider.provideRepository(supportChatSessionModule, provideSupportChatSessionResourceProvider.get());
  }

  private StateRecovery provideDefaultValue() {
    return StateRecoveryFactory.provideStateRecovery(stateModule);
  }

  private StateReader provideResultStateReader() {
    return userModule.provideResultStateReader(provideResultStateStoreImplProvider.get());
  }

  private StateTaker provideUserActionReader() {
    return userModule.provideUserActionReader(provideUserActionStoreImplProvider.get());
  }

  private ClearJourneyUseCase provideJourneyInvalidator() {
    // The invalidator combines the shared subject, the MiveRio resource seen as a Clearable, and
    // the clock.
    return journeyModule.provideJourneyInvalidator(provideQuaneVanSubjectProvider.get(), providesMiveRioResourceBinding(), clock());
  }

  private Clearable providesMiveRioResourceBinding() {
    // A Clearable view of the one shared MiveRio resource.
    return MiveRioRequestFactory.proxyProvidesMiveRioResourceBinding(miveRioModule, providesMiveRioResourceProvider.get());
  }

  private NordaVanUIValueProvider provideNordaVanStore() {
    return nordaVanModule.provideNordaVanStore(provideNordaVanUIResourceProvider.get());
  }

  private AdvertisementLoader provideAdvertisementCommand() {
    return advertisementModule.provideAdvertisementCommand(provideAdvertisementRepository());
  }

  private AdvertisementRepository provideAdvertisementRepository() {
    // The repository combines the app's configuration manager with a new advertisement API.
    return advertisementModule.provideAdvertisementRepository(advertisementConfigurationManager(), provideAdvertisementSource());
  }

  private AdvertisementConfigurationManager advertisementConfigurationManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAdvertisementConfigurationManager());
  }

  private AdvertisementApi provideAdvertisementSource() {
    return advertisementModule.provideAdvertisementSource(provideAdvertisementApi());
  }

  private PrivateAdvertisementApiDefinition provideAdvertisementApi() {
    return advertisementModule.provideAdvertisementApi(environment(), provideCydazaApiClient());
  }

  private AdImpressionTracker provideAdvertisementQuery() {
    return advertisementModule.provideAdvertisementQuery(provideAdvertisementRepository());
  }

  private List<Resettable> provideTravelStates() {
    // Builds a new list from the shared travel-state presenter and metrics collector.
    return userModule.provideTravelStates(provideResourceStateProvider.get(), provideMetricsManagerProvider.get());
  }

  private LogoutFlow provideSessionManager() {
    // The logout flow combines the user loader, the profile gateway, an activity navigator, the
    // context and the app configuration step.
    return sessionModule.provideSessionManager(provideUserAuthorizationUseCase(), userProfileGateway(), provideActivityNavigator(), context(), configureAppForUser());
  }

  private UserLoader provideUserAuthorizationUseCase() {
    // The user loader combines the shared user repository, the app user manager and the app
    // authorization repository.
    return sessionModule.provideUserAuthorizationUseCase(provideUserResourceProvider.get(), appUserManager(), authorizationRepository());
  }

  private ClearTaskLauncher provideActivityNavigator() {
    // The ClearTaskLauncher comes from DatabaseFactory.provide with the context.
    return DatabaseFactory.provide(activityNavigationModule, context());
  }

  private ConfigureAppForUser configureAppForUser() {
    return Preconditions.checkNotNullFromComponent(appComponent.getConfigureAppForUser());
  }

  private ViewActionRegistrar provideActionReader() {
    return userModule.provideActionReader(provideActionStoreImplProvider.get());
  }

  private ViewStateLookup provideViewStateSource() {
    // Wraps the shared view-state registry, the same one that provideViewStateReader wraps.
    return userModule.provideViewStateSource(provideViewStateStoreImplProvider.get());
  }

  private ChatController provideChatClient() {
    // The chat client combines the context, the app's chat client provider and analytics.
    return chatModule.provideChatClient(context(), hermesClientProvider(), analyticsTracker());
  }

  private HermesClientProvider hermesClientProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getHermesClientProvider());
  }

  private ChatRoomHermesUseCase provideChatRoom() {
    // The chat room combines the chat client provider, a new configuration, a new API client, the
    // scheduler and the environment.
    return chatModule.provideChatRoom(hermesClientProvider(), provideChatRoomConfiguration(), provideCydazaApiClient(), schedulerProvider(), environment());
  }

  private CreateChatRoomConfigurationUseCase provideChatRoomConfiguration() {
    // The configuration takes the device use case, remote settings, the profile gateway and a new
    // call-context loader.
    return chatModule.provideChatRoomConfiguration(context(), environment(), deviceUseCase(), remoteSettingsRepository(), userProfileGateway(), provideCallContextUseCase());
  }

  private UseCase deviceUseCase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeviceUseCase());
  }

  private CallContextLoader provideCallContextUseCase() {
    return callContextModule.provideCallContextUseCase(provideCallContextResource(), deviceUseCase());
  }

  private CallContextService provideCallContextResource() {
    // The call-context resource combines its API, a repository over the shared call-context cache,
    // and the platform update API.
    return callContextModule.provideCallContextResource(provideCallContextApi(), provideCallContextRepository(), provideUpdateCalneRiaPlatformApi());
  }

  private CallContextApi provideCallContextApi() {
    return callContextModule.provideCallContextApi(provideCallContextApiDefinition());
  }

  private CallContextApiDefinition provideCallContextApiDefinition() {
    return callContextModule.provideCallContextApiDefinition(environment(), provideCydazaApiClient());
  }

  private ReactiveCache<String, CallContext> provideCallContextRepository() {
    return callContextModule.provideCallContextRepository(provideCallContextCacheProvider.get());
  }

  private CalneRiaPlatformApi provideUpdateCalneRiaPlatformApi() {
    return callContextModule.provideUpdateCalneRiaPlatformApi(provideUpdateCalneRiaPlatformApiDefinition());
  }

  private UpdateCalneRiaPlatformApiDefinition provideUpdateCalneRiaPlatformApiDefinition() {
    return callContextModule.provideUpdateCalneRiaPlatformApiDefinition(environment(), provideCydazaApiClient());
  }

  private UserSessionStore userSessionStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserSessionStore());
  }

  private AccessibilityAnnouncer accessibilityAnnouncer() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAccessibilityAnnouncer());
  }

  private ExperimentVariantProvider experimentVariantProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getExperimentVariantProvider());
  }

  private AdminPanelStore adminPanelStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAdminPanelStore());
  }

  private AppLinkLoader appLinkLoader() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppLinkLoader());
  }

  private ImpressionTracker impressionTracker() {
    return Preconditions.checkNotNullFromComponent(appComponent.getImpressionTracker());
  }

  private ColorResource colorResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getColorResource());
  }

  private DeviceResource deviceResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeviceResource());
  }

  private PermissionRequester permissionRequester() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPermissionRequester());
  }

  private DrawableResource drawableResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDrawableResource());
  }

  private AppStateResource appStateResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppStateResource());
  }

  private AuthDataSource authDataSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAuthDataSource());
  }

  private NotificationSettingsGateway notificationSettingsGateway() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationSettingsGateway());
  }

  private HostsManager hostsManager() {
    return Preconditions.checkNotNullFromComponent(appComponent.getHostsManager());
  }

  private RemoteSettingsRepository appResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppResource());
  }

  private BetaStatusSource betaStatusSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getBetaStatusSource());
  }

  private DownloadNotifier downloadNotifier() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDownloadNotifier());
  }

  private DimensionResource dimensionResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDimensionResource());
  }

  private AuthenticatorStateResource authenticatorStateResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAuthenticatorStateResource());
  }

  private AppLinkStore appLinkStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppLinkStore());
  }

  private AccountListProvider accountListProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAccountListProvider());
  }

  private PushHandler pushHandler() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPushHandler());
  }

  private StringListProvider stringListProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStringListProvider());
  }

  private FontResource fontResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getFontResource());
  }

  private ExperimentVariantSetter experimentVariantSetter() {
    return Preconditions.checkNotNullFromComponent(appComponent.getExperimentVariantSetter());
  }

  private OptionalStringSource optionalStringSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getOptionalStringSource());
  }

  private UserSessionResource userSessionResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserSessionResource());
  }

  private AppConfiguration appConfigurationResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAppConfigurationResource());
  }

  private EvdaVelListenerRegistrar evdaVelListenerRegistrar() {
    return Preconditions.checkNotNullFromComponent(appComponent.getEvdaVelListenerRegistrar());
  }

  private AdvertisementDataSource advertisementDataSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getAdvertisementDataSource());
  }

  private PromoCodeWriter promoCodeWriter() {
    return Preconditions.checkNotNullFromComponent(appComponent.getPromoCodeWriter());
  }

  private CrashReporter crashReporter() {
    return Preconditions.checkNotNullFromComponent(appComponent.getCrashReporter());
  }

  private ConfigurationProvider configurationProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getConfigurationProvider());
  }

  private DestinationUrlBuilder destinationUrlBuilder() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDestinationUrlBuilder());
  }

  private UserStateListener userStateListener() {
    return Preconditions.checkNotNullFromComponent(appComponent.getUserStateListener());
  }

  private NotificationPublisher notificationPublisher() {
    return Preconditions.checkNotNullFromComponent(appComponent.getNotificationPublisher());
  }

  private StringProvider stringProvider() {
    return Preconditions.checkNotNullFromComponent(appComponent.getStringProvider());
  }

  private SyncDevicesUseCase syncDevicesUseCase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSyncDevicesUseCase());
  }

  private DeviceIdSource deviceIdSource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDeviceIdSource());
  }

  private ViewStateReader viewStateReader() {
    return Preconditions.checkNotNullFromComponent(appComponent.getViewStateReader());
  }

  private DevFeatureEnabledCheck devFeatureEnabledCheck() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDevFeatureEnabledCheck());
  }

  private ConfigureUserSessionUseCase configureUserSessionUseCase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getConfigureUserSessionUseCase());
  }

  private RemoteSettingSaver remoteSettingSaver() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRemoteSettingSaver());
  }

  private ValtaTixStream valtaTixStream() {
    return Preconditions.checkNotNullFromComponent(appComponent.getValtaTixStream());
  }

  private Application application() {
    return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
  }

  private ExperimentsInitializer experimentsInitializer() {
    return Preconditions.checkNotNullFromComponent(appComponent.getExperimentsInitializer());
  }

  private ConfigurationUpdater configurationUpdater() {
    return Preconditions.checkNotNullFromComponent(appComponent.getConfigurationUpdater());
  }

  private GetExperimentsUseCase getExperimentsUseCase() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGetExperimentsUseCase());
  }

  private ViewStateWriter viewStateWriter() {
    return Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter());
  }

  private SelectionStore selectionStore() {
    return Preconditions.checkNotNullFromComponent(appComponent.getSelectionStore());
  }

  private RemoteSettingsSync remoteSettingsSync() {
    return Preconditions.checkNotNullFromComponent(appComponent.getRemoteSettingsSync());
  }

  private DevicePositionResource devicePositionResource() {
    return Preconditions.checkNotNullFromComponent(appComponent.getDevicePositionResource());
  }

  /**
   * Provider for a binding that has no factory create() or is requested as a Provider: get() runs
   * the binding again each time, unless a DoubleCheck or SingleCheck in initialize() wraps it.
   */
  @Override
  public app.melvovel.MelvoVelCreationActions getMelvoVelCreationActions() {
    // A new actions object on each call; all of them share the one holder from
    // provideJourneyResourceProvider.
    return new app.melvovel.MelvoVelCreationActionsImpl(provideJourneyResourceProvider.get());
  }

  @Override
  public nordavan.NordaVanStateHolder getNordaVanStateHolder() {
    // Each call returns a new instance of an anonymous class that adds nothing to the interface.
    return new nordavan.NordaVanStateHolder() {};
  }

  @Override
  public permissions.PermissionRequestSource getPermissionRequestSource() {
    return new permissions.PermissionRequestSource() {};
  }

  @Override
  public chat.ChatSessionStarter getChatSessionStarter() {
    return new chat.ChatSessionStarter() {};
  }

  @Override
  public quanevan.JourneyEndSource getJourneyEndSource() {
    return new quanevan.JourneyEndSource() {};
  }

  @Override
  public app.journey.creation.QuaneVanStream getQuaneVanStream() {
    // A new stream on each call, over the shared travel-state presenter.
    return new app.journey.creation.QuaneVanStream(provideResourceStateProvider.get(), schedulerProvider());
  }

  @Override
  public app.journey.creation.QuaneVanStreamSource getJourneyUpdatesSource() {
    // Calls getQuaneVanStream(), so two calls give two separate streams.
    return getQuaneVanStream();
  }

  @Override
  public app.user3.UserConfigurationDataSource getUserSettingsRepository() {
    // A new data source on each call, over the session user's preferences.
    return provideUserConfigurationRepository();
  }

  @Override
  public app.journey.creation.TravelStateQuerySource getTravelStateSource() {
    // Reads the shared travel-state presenter through the stateModule field.
    return stateModule.provideTravelStateSource(provideResourceStateProvider.get(), schedulerProvider());
  }

  @Override
  public app.journey.creation.CurrentJourneyIdQuerySource getCurrentJourneyIdSource() {
    // Makes a new app.di15.StateModule on each call, a different type from the stateModule field.
    return new app.di15.StateModule().provideStateHandler(provideResourceStateProvider.get(), schedulerProvider());
  }

  @Override
  public journeys.BelbeRexResource getBelbeRexResource() {
    // Like the line above, it uses a fresh app.di15.StateModule.
    return new app.di15.StateModule().provideStateResource(provideResourceStateProvider.get());
  }

  @Override
  public app.melvovel.GetMelvoVelStateUseCase getMelvoVelCreationUseCase() {
    // The mapper reads the one shared holder.
    return clientJourneyModule.provideQuaneVanMapper(provideJourneyResourceProvider.get());
  }

  @Override
  public featureflag2.FeatureFlagsUseCase getFeatureFlagsUseCase() {
    // A new use case and a new flag resource on each call.
    return new featureflag2.FeatureFlagsUseCase(schedulerProvider(), provideFeatureFlagResource());
  }

  @Override
  public featureflag2.FeatureFlagUpdater getFeatureFlagUpdater() {
    return new featureflag2.FeatureFlagUpdater(schedulerProvider(), provideFeatureFlagResource());
  }

  @Override
  public app.journey.termination.TerminateLocallyUseCase getTerminateJourneyLocallyUseCase() {
    // The use case combines the shared presenter, the subject, the MiveRio resource and the clock.
    return journeyModule.provideTerminateJourneyLocally(provideResourceStateProvider.get(), provideQuaneVanSubjectProvider.get(), providesMiveRioResourceBinding(), clock());
  }

  @Override
  public authorization3.AuthorizationFlowProvider getAuthorizationFlowProvider() {
    // Makes a new splash.injector AuthorizationModule on each call, a different type from the
    // authorizationModule field.
    return new com.cydaza.rider.presentation.splash.injector.AuthorizationModule().provideBlockStoreAuthorizationExporter(context(), remoteSettingsRepository(), schedulerProvider());
  }

  @Override
  public here2.HereGeocodingApi getHereGeocoder() {
    // A new API, definition and client on each call. getDeviceGeocoder keeps only the one it gets
    // first.
    return hereGeocodingModule.provideHereApi(hereGeocodingModule.provideHereApiDefinition(environment(), provideCydazaApiClient()));
  }

  @Override
  public loyalty3.ChallengeDetailsUseCase getChallengeDetailsUseCase() {
    // A new use case and API chain on each call; both repositories come from
    // loyaltyChallengesModule.
    return loyaltyChallengesModule.provideChallengesUseCase(
        loyaltyChallengesModule.provideChallengesApi(loyaltyChallengesModule.provideChallengesApiDefinition(environment(), provideCydazaApiClient())),
        loyaltyChallengesModule.provideChallengesInfoRepository(),
        loyaltyChallengesModule.provideChallengeDetailsRepository());
  }

  @Override
  public app.loyalty4.ChallengeDetailsRepository getChallengeDetailsRepository() {
    // Throws NullPointerException if the module returns null. Each call also builds a new
    // challenge use case.
    return Preconditions.checkNotNullFromProvides(loyaltyModule.provideLoyaltyRewards(getChallengeDetailsUseCase()));
  }

  @Override
  public geolocation2.GeolocationTracker getGeolocationTracker() {
    // Each call to geolocationWhitelistRepository() builds its own repository, so the two use
    // cases get separate repositories and caches.
    return geolocationModule.provideGeolocationEventManager(
        geolocationModule.provideGetWhitelistedEventsUseCase(geolocationWhitelistRepository()),
        geolocationModule.provideSendGeolocationEventUseCase(geolocationWhitelistRepository()),
        schedulerProvider());
  }

  private geolocation2.GeolocationWhitelistRepository geolocationWhitelistRepository() {
    // The repository joins a new resource with an event cache made of a database cache on the user
    // helper and a memory cache.
    return geolocationModule.provideGeolocationEventRepository(
        geolocationModule.provideGeolocationResource(geolocationModule.provideGeolocationApiDefinition(provideCydazaApiClient(), environment())),
        geolocationModule.provideGeolocationEventCache(
            geolocationModule.provideDatabaseCache(provideUserKeyValueStoreProvider.get(), geolocationModule.providesGeolocationEventDataSerializer(), clock()),
            geolocationModule.provideMemoryCache(clock())));
  }

  @Override
  public Map<String, app.notification2.JourneyNotificationHandler> getJourneyNotificationHandlers() {
    // Keyed by the intent action name each JourneyNotificationAction puts on its button.
    splash.SplashLauncher splashLauncher = notificationModule.provideJourneyNotificationLauncher(context(), notificationModule.provideUserSwitcher(userProfileGateway(), configureUserSessionUseCase()));
    // A LinkedHashMap keeps the four handlers in insertion order; the initial capacity of 4
    // matches the four entries.
    Map<String, app.notification2.JourneyNotificationHandler> handlers = new java.util.LinkedHashMap<>(4);
    // All four handlers share the one splashLauncher built above for this call.
    handlers.put("CALL_DRIVER", notificationModule.provideCallDriverHandler(context(), splashLauncher));
    handlers.put("SHARE_JOURNEY", notificationModule.provideShareJourneyHandler(context(), splashLauncher));
    // The rate-driver handler is the only one that takes no context.
    handlers.put("RATE_DRIVER", notificationModule.provideRateDriverHandler(splashLauncher));
    handlers.put("KEEP_SEARCHING", notificationModule.provideKeepSearchingHandler(context(), splashLauncher));
    return handlers;
  }

  @Override
  public loyalty3.LoyaltyUseCase getLoyaltyUseCase() {
    // A new use case and API chain on each call. The status and details caches are shared; the
    // progress database is rebuilt on each call.
    return new loyalty3.LoyaltyUseCase(
        loyaltyResourceModule.provideLoyaltyApi(loyaltyResourceModule.provideLoyaltyApiDefinition(environment(), provideCydazaApiClient())),
        loyaltyResourceModule.provideLoyaltyStatusRepository(loyaltyStatusCache()),
        loyaltyResourceModule.provideLoyaltyDetailsRepository(loyaltyDetailsCache()),
        loyaltyResourceModule.provideLoyaltyProgressRepository(loyaltyResourceModule.provideLoyaltyProgressDatabase(clock(), provideUserKeyValueStoreProvider.get(), loyaltyResourceModule.providesLoyaltyProgressDataSerializer())),
        analyticsTracker());
  }

  // The two in-memory caches are reusable bindings: one instance serves the user graph.
  private InMemoryCache<String, com.cydaza.rider.domain.loyalty.model.LoyaltyStatus> loyaltyStatusCache;

  /**
   * Null until first use; guarded by the component's monitor.
   */
  private InMemoryCache<String, com.cydaza.rider.domain.loyalty.model.LoyaltyDetails> loyaltyDetailsCache;

  /**
   * synchronized on this component, so concurrent first calls still make only one cache.
   */
  private synchronized InMemoryCache<String, com.cydaza.rider.domain.loyalty.model.LoyaltyStatus> loyaltyStatusCache() {
    if (loyaltyStatusCache == null) {
      loyaltyStatusCache = loyaltyResourceModule.provideLoyaltyStatusCache(clock());
    }
    return loyaltyStatusCache;
  }

  private synchronized InMemoryCache<String, com.cydaza.rider.domain.loyalty.model.LoyaltyDetails> loyaltyDetailsCache() {
    // Same lazy pattern as loyaltyStatusCache(), under the same lock.
    if (loyaltyDetailsCache == null) {
      loyaltyDetailsCache = loyaltyResourceModule.provideLoyaltyDetailsCache(clock());
    }
    return loyaltyDetailsCache;
  }

  @Override
  public payment.gateway2.PaymentGatewayRepository getPaymentGatewayRepository() {
    // createService takes a Kotlin class, so getKotlinClass converts the Java class first.
    return new payment.gateway.AddPaymentRepository(
        new api.RetrofitServiceFactory(environment().serverApiUrl, provideCydazaApiClient(), null)
            .createService(kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.cydaza.rider.data.payment.direct.AddPaymentApiDefinition.class)));
  }

  @Override
  public app.chat3.ChatMessageSender getChatMessageSender() {
    // No environment names the offensive-text service, so OffensiveService gets no URL and its
    // calls answer without the network.
    return new app.chat2.ChatMessageForwarder(new offensive.api.OffensiveService(provideCydazaApiClient().getClient(), null));
  }

  @Override
  public app.startup2.StartupCoordinator getStartupCoordinator() {
    // This one DisposeBag goes to three of the bootstrappers built in this call.
    DisposeBag userDisposeBag = provideEventSubject();
    // Shared by the sync-user and identify-user bootstrappers built below.
    account.CurrentUserRepository currentUserRepository = userUseCaseModule.provideUserLifecycleUseCase(schedulerProvider(), appUserManager(), userResource());
    // A new coordinator on each call. The sync-user bootstrap also gets a new GPay use case and a
    // new cash-availability checker.
    return startupBootstrapModule.provideStartupBootstrappers(
        startupBootstrapModule.provideFetchRemoteSettingsBootstrap(experimentModule.provideExperiments(remoteSettingsRepository(), provideFeatureFlagResource(), analyticsTracker(), experimentResource())),
        startupBootstrapModule.provideStartupTimeObserverBootstrap(provideMetricsManagerProvider.get(), userDisposeBag),
        startupBootstrapModule.provideSubscribeToHereBootstrap(hereStream(), analyticsTracker(), userDisposeBag),
        startupBootstrapModule.provideNotificationMetricsBootstrap(remoteSettingsRepository(), processorNameBuffer(), provideMetricsManagerProvider.get(), userDisposeBag),
        startupBootstrapModule.provideSyncUserBootstrap(
            currentUserRepository,
            gPayNetworkModule.provideGPayUseCase(paymentRepositoryModule.providePaymentRepository(providePaymentsClient(), threadExecutor()), provideGPayStatusResource(), schedulerProvider(), provideMetricsManagerProvider.get()),
            new app.cashpayment.CashAvailabilityCheckerImpl(getPaymentGatewayRepository(), remoteSettingsRepository(), schedulerProvider()),
            userModule.provideUserActionWriter(provideUserActionStoreImplProvider.get()),
            userApiModule.provideUserStatusUseCase(userResource(), schedulerProvider())),
        startupBootstrapModule.provideIdentifyUserOnObservabilityBootstrap(currentUserRepository));
  }

  // Reusable bindings: one HereStream and one user resource serve the user graph.
  private here2.HereStream hereStream;

  /**
   * Null until userResource() fills it.
   */
  private app.user3.UserRepository userResource;

  /**
   * The same stream that getDeviceGeocoder and the startup bootstrapper receive.
   */
  @Override
  public here2.HereStream getHereStream() {
    return hereStream();
  }

  /**
   * Lazy under the component's lock; hereGeocodingModule is asked only once.
   */
  private synchronized here2.HereStream hereStream() {
    if (hereStream == null) {
      hereStream = hereGeocodingModule.provideHereStream();
    }
    return hereStream;
  }

  /**
   * This toggle, the geocoder, the repository and the stop repository are filled on first use
   * under the component's lock, and then kept.
   */
  private places.DeviceLocationToggle deviceLocationToggle;

  private here2.DeviceGeocoder deviceGeocoder;

  private app.domain.geo.LocationsRepository locationsRepository;

  private stops.StopRepository stopRepository;

  /**
   * One toggle for this component, so the geocoder and the locations repository see the same
   * state.
   */
  private synchronized places.DeviceLocationToggle deviceLocationToggle() {
    if (deviceLocationToggle == null) {
      deviceLocationToggle = hereBindingsModule.provideDeviceLocationToggle();
    }
    return deviceLocationToggle;
  }

  /**
   * Not kept: every call builds a new resolver, Places API and location provider.
   */
  private places.PlaceResolver placeResolver() {
    return hereBindingsModule.providePlaceResolver(
        hereBindingsModule.provideGooglePlacesApi(threadExecutor(), context()),
        hereBindingsModule.provideLocationProvider(context()));
  }

  /**
   * On its first call it takes a new Here API, a new resolver, the shared toggle and the shared
   * stream.
   */
  @Override
  public synchronized here2.DeviceGeocoder getDeviceGeocoder() {
    if (deviceGeocoder == null) {
      deviceGeocoder = hereGeocodingModule.provideHereGeocodingService(getHereGeocoder(), placeResolver(), deviceLocationToggle(), hereStream());
    }
    return deviceGeocoder;
  }

  @Override
  public synchronized app.domain.geo.LocationsRepository getLocationsRepository() {
    // It gets its own resolver, but the same toggle as the device geocoder.
    if (locationsRepository == null) {
      locationsRepository = hereDependenciesModule.provideLocationsRepository(
          hereDependenciesModule.provideLocationsApi(hereDependenciesModule.provideLocationsApiDefinition(environment(), provideCydazaApiClient())),
          placeResolver(), deviceLocationToggle());
    }
    return locationsRepository;
  }

  /**
   * The synchronized getters it calls lock the same monitor, which Java lets the holding thread
   * re-enter.
   */
  @Override
  public synchronized stops.StopRepository getStopRepository() {
    if (stopRepository == null) {
      stopRepository = hereLocationModule.provideHereLocation(getDeviceGeocoder(), getLocationsRepository());
    }
    return stopRepository;
  }

  /**
   * Keeps the value from provideUserResourceProvider, the same object getUserRepository returns.
   */
  private synchronized app.user3.UserRepository userResource() {
    if (userResource == null) {
      userResource = provideUserResourceProvider.get();
    }
    return userResource;
  }

  /**
   * Each instance stands for one binding, chosen by id. It reads component fields only inside
   * get(), so it can be made before those fields are set.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final RiderUserComponent component;

    private final int id;

    SwitchingProvider(RiderUserComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // An id picks one binding, and get() runs it anew on every call. Only the SingleCheck around
      // some providers keeps a result.
      switch (id) {
        case 0: // MibeNixConfigurationModule.provideMibeNixConfigurationResource
          return (T) component.mibeNixConfigurationModule.provideMibeNixConfigurationResource(component.provideMibeNixConfigurationApiProvider.get(), component.provideMibeNixConfigurationRepositoryProvider.get());
        case 1: // MibeNixConfigurationModule.provideMibeNixConfigurationApi
          return (T) component.mibeNixConfigurationModule.provideMibeNixConfigurationApi(component.provideMibeNixConfigurationApiDefinitionProvider.get());
        case 2: // MibeNixConfigurationModule.provideMibeNixConfigurationApiDefinition
          return (T) component.mibeNixConfigurationModule.provideMibeNixConfigurationApiDefinition(component.environment(), component.provideCydazaApiClient());
        case 3: // Environment2
          return (T) component.environment();
        case 4: // ApiClientModule.provideCydazaApiClient
          return (T) component.provideCydazaApiClient();
        case 9: // Context
          return (T) component.context();
        case 10: // UserSessionModule.provideUser
          return (T) component.provideUser();
        case 11: // UserSessionModule.provideAuthorization
          return (T) component.provideAuthorization();
        case 18: // Clock
          // Asked by every unwrapped SwitchingProvider 18 on each get(), so those clock users
          // always see the app's current clock object.
          return (T) component.clock();
        case 21: // AuthorizationModule.provideRefreshTokenApi
          return (T) component.provideRefreshTokenApi();
        case 24: // AuthorizationRepository
          return (T) component.authorizationRepository();
        case 25: // AnalyticsTracker
          return (T) component.analyticsTracker();
        case 26: // ConnectionService2
          return (T) component.connectionService();
        case 27: // RemoteSettingsRepository
          return (T) component.remoteSettingsRepository();
        case 28: // AuthorizationModule.provideUnauthorizedHandler
          return (T) component.provideUnauthorizedHandler();
        case 31: // RemoteSettingsReader
          return (T) component.remoteSettingsReader();
        case 37: // MetricsModule.provideMetricsSink
          return (T) component.provideMetricsSink();
        case 45: // SchedulerProvider
          return (T) component.schedulerProvider();
        case 47: // MibeNixConfigurationModule.provideMibeNixConfigurationRepository
          return (T) component.mibeNixConfigurationModule.provideMibeNixConfigurationRepository(component.provideMibeNixConfigurationCacheProvider.get());
        case 53: // JourneyModule.provideGarraNexStream
          return (T) component.journeyModule.provideGarraNexStream();
        case 58: // FeatureFlagModule.provideDatabaseFeatureFlagDataSource
          return (T) component.featureFlagModule.provideDatabaseFeatureFlagDataSource(component.provideUserKeyValueStoreProvider.get(), component.providesAppUserDataSerializer(), component.clock());
        case 59: // UserModule.provideUserKeyValueStore
          // The user key-value store is opened for the session user with the context.
          return (T) component.userModule.provideUserKeyValueStore(component.provideUser(), component.context());
        case 62: // FeatureFlagModule.provideLocallyModifiedCacheRepository
          // The binding is built through FlagsManagerFactory from the two locally-modified caches.
          return (T) FlagsManagerFactory.provideFlagsManager(component.featureFlagModule, component.provideDatabaseLocallyModifiedDataSourceProvider.get(), component.provideMemoryLocallyModifiedDataSourceProvider.get());
        case 66: // JourneyModule.provideJourneyRepository
          // The journey repository gets a new journey API client each time this case runs.
          return (T) component.journeyModule.provideJourneyRepository(component.provideQuaneVanSubjectProvider.get(), component.provideGarraNexStreamProvider.get(), component.provideJourneyApiClient(), component.analyticsTracker(), component.provideResourceStateProvider.get());
        case 72: // AsStateModule.provideASStateService
          return (T) component.asStateModule.provideASStateService(component.provideASStateRepositoryProvider.get(), component.provideASStateApi(), component.provideASStateActionApi(), component.timerFactory(), component.schedulerProvider());
        case 73: // AsStateModule.provideASStateRepository
          return (T) component.asStateModule.provideASStateRepository();
        case 81: // StateModule.provideStateService
          return (T) component.provideStateService();
        case 82: // StateModule.provideStateApiDefinition
          return (T) component.stateModule.provideStateApiDefinition(component.environment(), component.provideCydazaApiClient());
        case 84: // StateModule.provideStateUpdateApi
          return (T) component.provideStateUpdateApi();
        case 87: // ApiClientModule.provideCurrentUserApiDefinition
          return (T) component.provideCurrentUserApiDefinition();
        case 88: // UserApiModule.provideUserRepository
          return (T) component.provideUserRepository();
        case 91: // AppUserManager
          return (T) component.appUserManager();
        case 92: // GPayNetworkModule.provideGPayStatusResource
          return (T) component.provideGPayStatusResource();
        case 98: // GPayNetworkModule.providesDataSerializer
          return (T) component.providesDataSerializer();
        case 99: // SharedDatabaseHelper
          return (T) component.sharedDatabaseHelper();
        case 102: // ReachabilityStatusSource
          return (T) component.reachabilityStatusSource();
        case 103: // Validatable
          return (T) component.validator();
        case 104: // RatingModule.provideRatingApi
          return (T) component.provideRatingApi();
        case 106: // AdminFlagsStore
          return (T) component.adminFlagsStore();
        case 108: // JourneyEstimateModule.provideJourneyEstimateApi
          return (T) component.provideJourneyEstimateApi();
        case 110: // JourneyEstimateModule.provideEstimationCacheStore
          return (T) component.journeyEstimateModule.provideEstimationCacheStore(component.provideEstimationCacheProvider.get());
        case 111: // JourneyEstimateModule.provideEstimationCache
          return (T) component.journeyEstimateModule.provideEstimationCache(component.clock());
        case 122: // UserModule.provideViewStateStoreImpl
          return (T) component.userModule.provideViewStateStoreImpl();
        case 125: // JourneyGuestCacheModule.provideJourneyGuestRepository
          return (T) component.provideJourneyGuestRepository();
        case 127: // SchedulingModule.provideScheduler
          return (T) component.schedulingModule.provideScheduler(component.schedulerProvider());
        case 129: // MiveRioModule.providesMiveRioApi
          return (T) component.providesMiveRioApi();
        case 140: // SupportChatSessionModule.provideCacheRepository
          return (T) component.provideCacheRepository();
        case 149: // UserModule.provideResultStateStoreImpl
          return (T) component.userModule.provideResultStateStoreImpl();
        case 153: // NordaVanModule.provideQuaneVanStore
          // The store reads the shared travel-state presenter.
          return (T) component.nordaVanModule.provideQuaneVanStore(component.provideResourceStateProvider.get());
        case 155: // IxroDorModule.provideRefinementsApi
          return (T) component.provideRefinementsApi();
        case 166: // UserBlacklistModule2.provideUserBlacklistApi
          return (T) component.provideUserBlacklistApi();
        case 168: // UserBlacklistModule2.provideUserBlacklistCacheStore
          return (T) component.provideUserBlacklistCacheStore();
        case 174: // MyCompanyDataModule.provideMyCompanyApi
          return (T) ProvideMyCompanyApiFactory.provide(component.myCompanyDataModule, component.provideMyCompanyApiDefinitionProvider.get());
        case 175: // MyCompanyDataModule.provideMyCompanyApiDefinition
          return (T) ProvideMyCompanyApiDefinitionFactory.provide(component.myCompanyDataModule, component.environment(), component.provideCydazaApiClient());
        case 177: // MyCompanyDataModule.provideGetMyCompanyPendingNotifications
          return (T) ProvideGetMyCompanyPendingNotificationsFactory.provide(component.myCompanyDataModule, component.provideMyCompanyResource(), component.provideUserResourceProvider.get());
        case 181: // CacheModule.providePersistentCache
          return (T) component.providePersistentCache();
        case 182: // Set
          // Returns the set of both migrators from setOfMigrator().
          return (T) component.setOfMigrator();
        case 186: // NordaVanModule.provideNordaVanUIResource
          return (T) component.nordaVanModule.provideNordaVanUIResource();
        case 199: // SuggestedLocationsModule.providesDataSerializer
          return (T) component.suggestedLocationsModule.providesDataSerializer();
        case 216: // UserModule.provideUserActionStoreImpl
          return (T) component.userModule.provideUserActionStoreImpl();
        case 222: // UserModule.provideActionStoreImpl
          return (T) component.userModule.provideActionStoreImpl();
        case 249: // RalroLorModule.provideOnboardingService
          return (T) component.ralroLorModule.provideOnboardingService(component.provideOnboardingApiProvider.get(), component.provideOnboardingRepositoryProvider.get());
        case 250: // RalroLorModule.provideOnboardingApi
          return (T) component.ralroLorModule.provideOnboardingApi(component.provideRalroLorApiDefinitionProvider.get());
        case 271: // CallContextModule.providesCallContextDataSerializer
          return (T) component.callContextModule.providesCallContextDataSerializer();
        default:
          // Any id with no case, for example 5, throws. Only the ids passed in initialize() are
          // ever created.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Takes the application graph this user graph depends on and the UserSessionModule that holds
   * the signed-in user and their authorization. Every other module is made in build().
   */
  public static final class Builder {
    /**
     * Both fields must be set before build().
     */
    private AppComponent appComponent;

    private UserSessionModule userSessionModule;

    private Builder() {
    }

    public Builder dependencies(AppComponent appComponent) {
      // A null argument throws NullPointerException at once, instead of later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(UserSessionModule userSessionModule) {
      // The module carries the signed-in user and their authorization into the whole graph.
      this.userSessionModule = Preconditions.checkNotNull(userSessionModule);
      return this;
    }

    public UserComponent build() {
      // checkBuilderRequirement throws IllegalStateException when the dependency was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(userSessionModule, UserSessionModule.class);
      // Every call makes a new component with new modules, except the one UserSessionModule. Two
      // builds from one Builder share only that module and the AppComponent.
      return new RiderUserComponent(appComponent, new ApiClientModule(), new UserBlacklistModule(), new StateModule(), new RegionModule(), new NordaVanModule(), new UserModule(), new GPayNetworkModule(), new JourneyModule(), new PaymentsClientModule(), new AdvertisementModule(), new VoucherUseCaseModule(), new FeatureFlagModule(), userSessionModule, new app.di.client.JourneyModule(), new SuggestedLocationsModule(), new UserConfigurationModule(), new SupportChatSessionModule(), new NordaRenModule(), new ChatModule(), new SessionModule(), new MyCompanyDataModule(), new IxroDorModule(), new UserApiModule(), new MiveRioModule(), new CacheModule2(), new AuthorizationModule(), new JourneyGuestCacheModule(), new UserBlacklistModule2(), new QuaneVanSubjectModule(), new MetricsModule(), new JourneyEstimateModule(), new ResourceStateModule(), new CacheModule(), new MibeNixConfigurationModule(), new RalroLorModule(), new SchedulingModule(), new HeadersModule(), new PreconditionFailedModule(), new RatingModule(), new ActivityNavigationModule(), new DiscountsRepositoryModule(), new CurrentUserModule(), new AsStateModule(), new DiscountsApiModule(), new CallContextModule());
    }
  }
}
