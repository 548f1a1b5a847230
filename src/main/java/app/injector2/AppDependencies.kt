/*
 * Lists every app-level object that other graphs may obtain. AppComponent implements it from its
 * modules. UserComponent extends it and declares AppComponent as a dependency, so Dagger answers
 * each of these members in the user graph by calling the same member on the AppComponent instance.
 * InjectorHelper passes an AppDependencies to the activity, receiver and service injectors, so
 * this list is also everything those graphs can inject from above. Adding a member requires some
 * AppComponent module to bind its type, or the app graph fails to compile.
 */
package app.injector2

import accessibility2.AccessibilityAnnouncer
import account.AccountListProvider
import account.UserProfileGateway
import admin2.AdminFlagsStore
import admin2.AdminPanelStore
import admin2.HostsManager
import rider.ads.tracking.AdvertisementDataSource
import rider.ads.tracking.ImpressionTracker
import analytics2.AnalyticsTracker
import android.app.Application
import android.content.Context
import app.environment.ClientConfigWithTrustOverride
import app.environment.TrustConfigProvider
import app.configuration.AppConfiguration as AppConfigurationResource
import app.configuration2.ConfigurationProvider
import appconfig.ConfigurationUpdater
import app.applink.AppLinkLoader
import app.applink.AppLinkStore
import appstate.AppStateResource
import auth.AuthDataSource
import auth.flow.AuthenticatorStateResource
import auth.events.AuthEventStream
import appdistribution.BetaStatusSource
import app.bundle.OptionalStringSource
import app.chatroom.ConfigureAppForUser
import app.chatroom.ConfigureUserSessionUseCase
import clock.Clock
import com.cydaza.rider.domain.ads.AdvertisementConfigurationManager
import com.cydaza.rider.permission.PermissionRequester
import connectivity.ConnectionService2 as ConnectionService
import crashreporting.CrashReporter
import app.cache.SharedDatabaseHelper
import deviceinfo.DeviceIdSource
import device2.DeviceResource
import app.deviceposition.DevicePositionSource
import app.notification.SyncDevicesUseCase
import download.notification.DownloadNotifier
import app.environment2.Environment2
import experiments.ExperimentResource
import experiments.ExperimentVariantProvider
import experiments.ExperimentVariantSetter
import experiments.ExperimentsInitializer
import experiments.GetExperimentsUseCase
import app.features.DevFeatureEnabledCheck
import app.help2.DestinationUrlBuilder
import app.telnotix.HermesClientProvider
import app.notification4.Notification2
import app.notification4.NotificationPublisher
import notifications2.ProcessorNameBuffer
import invitations.PromoCodeSource
import invitations.PromoCodeWriter
import app.notifications.push.PushHandler
import reachability.ReachabilityStatusSource
import app.remotesettings2.RemoteSettingSaver
import app.remotesettings2.RemoteSettingsReader
import app.remotesettings2.RemoteSettingsRepository
import app.remotesettings2.RemoteSettingsRepository as AppResource
import resources.ColorResource
import resources.DimensionResource
import resources.DrawableResource
import resources.FontResource
import app.disposal.RxSubject
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import selection.SelectionStore
import app.strings.StringProvider
import authorization3.AuthorizationRepository
import flavor.AppBuildResource
import app.util.TimerFactory
import app.tracking.SessionIdSource
import app.tracking.StringListProvider
import app.user3.AppUserManager
import userstate.UserStateListener
import usersession.UserSessionResource
import usersession.UserSessionStore
import app.validation.Validatable as Validator
import viewstate.ViewStateReader
import viewstate.ViewStateWriter
import app.chat.EvdaVelListenerRegistrar
import whatsapp.otp.ValtaTixStream

/**
 * Every member is a plain provision method: Dagger reads the vals and the single function the same
 * way, and their order here has no effect.
 */
interface AppDependencies {
    val clock: Clock
    val userSessionStore: UserSessionStore
    val accessibilityAnnouncer: AccessibilityAnnouncer
    val experimentVariantProvider: ExperimentVariantProvider
    /**
     * App-wide notification subject. UserModule wraps it, together with the current user's id and
     * schedulerProvider, into the user graph's NotificationSource.
     */
    val eventBus: RxSubject<Notification2>
    val adminPanelStore: AdminPanelStore
    val appLinkLoader: AppLinkLoader
    val authEventStream: AuthEventStream
    val impressionTracker: ImpressionTracker
    val colorResource: ColorResource
    val deviceResource: DeviceResource
    val promoCodeSource: PromoCodeSource
    val analyticsTracker: AnalyticsTracker
    val permissionRequester: PermissionRequester
    val remoteSettingsRepository: RemoteSettingsRepository
    val drawableResource: DrawableResource
    val appStateResource: AppStateResource
    val authDataSource: AuthDataSource
    val sessionIdSource: SessionIdSource
    val notificationSettingsGateway: app.notification2.NotificationSettingsGateway
    val hostsManager: HostsManager
    /**
     * AppResource is an import alias for RemoteSettingsRepository, so this returns the same
     * binding as remoteSettingsRepository above. ExternalSessionModule also requests it under this
     * alias.
     */
    val appResource: AppResource
    val betaStatusSource: BetaStatusSource
    val downloadNotifier: DownloadNotifier
    val dimensionResource: DimensionResource
    val authenticatorStateResource: AuthenticatorStateResource
    val appLinkStore: AppLinkStore
    val accountListProvider: AccountListProvider
    val pushHandler: PushHandler
    val stringListProvider: StringListProvider
    /**
     * UserModule reads this as one entry of the user graph's positionListeners.
     */
    val devicePositionSource: DevicePositionSource
    val fontResource: FontResource
    val environment: Environment2
    /**
     * ConnectionService is an import alias for ConnectionService2.
     */
    val connectionService: ConnectionService
    val hermesClientProvider: HermesClientProvider
    val appUserManager: AppUserManager
    /**
     * UserModule passes this context to the per-user DatabaseHelper, and ExternalSessionModule
     * passes it to ExternalSessionProvider.
     */
    val context: Context
    val experimentVariantSetter: ExperimentVariantSetter
    val optionalStringSource: OptionalStringSource
    val userSessionResource: UserSessionResource
    val adminFlagsStore: AdminFlagsStore
    /**
     * AppConfigurationResource is an import alias for app.configuration.AppConfiguration;
     * configurationProvider below is a separate type.
     */
    val appConfigurationResource: AppConfigurationResource
    val evdaVelListenerRegistrar: EvdaVelListenerRegistrar
    val advertisementDataSource: AdvertisementDataSource
    val promoCodeWriter: PromoCodeWriter
    val reachabilityStatusSource: ReachabilityStatusSource
    val crashReporter: CrashReporter
    val configurationProvider: ConfigurationProvider
    val destinationUrlBuilder: DestinationUrlBuilder
    val remoteSettingsReader: RemoteSettingsReader
    val userStateListener: UserStateListener
    val timerFactory: TimerFactory
    val notificationPublisher: NotificationPublisher
    val stringProvider: StringProvider
    val syncDevicesUseCase: SyncDevicesUseCase
    val deviceIdSource: DeviceIdSource
    val experimentResource: ExperimentResource
    val viewStateReader: ViewStateReader
    val devFeatureEnabledCheck: DevFeatureEnabledCheck
    val configureUserSessionUseCase: ConfigureUserSessionUseCase
    val remoteSettingSaver: RemoteSettingSaver
    val threadExecutor: ThreadExecutor
    /**
     * UserModule hands this provider to UserNotificationSource.
     */
    val schedulerProvider: SchedulerProvider2
    // The same scheduler under the name activity components read it by.
    val threadScheduler: scheduling.ThreadScheduler
    /**
     * App-wide database helper, distinct from the per-user DatabaseHelper that UserModule names
     * after the user id.
     */
    val sharedDatabaseHelper: SharedDatabaseHelper
    val valtaTixStream: ValtaTixStream
    val processorNameBuffer: ProcessorNameBuffer
    val application: Application
    val experimentsInitializer: ExperimentsInitializer
    /**
     * Validator is an import alias for app.validation.Validatable.
     */
    val validator: Validator
    val configurationUpdater: ConfigurationUpdater
    val advertisementConfigurationManager: AdvertisementConfigurationManager
    val getExperimentsUseCase: GetExperimentsUseCase
    val viewStateWriter: ViewStateWriter
    val selectionStore: SelectionStore
    val trustConfigProvider: TrustConfigProvider
    val userProfileGateway: UserProfileGateway
    val clientConfigWithTrustOverride: ClientConfigWithTrustOverride
    val configureAppForUser: ConfigureAppForUser
    val authorizationRepository: AuthorizationRepository
    val appBuildResource: AppBuildResource
    val deviceUseCase: device2.UseCase
    val remoteSettingsSync: app.remotesettings2.RemoteSettingsSync
    val devicePositionResource: app.deviceposition.DevicePositionResource
    val pendingViewActionStore: pendingaction.PendingViewActionStore
    val otpVerificationFlow: verification.OtpVerificationFlow
    val betaDistributionApi: appdistribution.BetaDistributionApi
    val betaRecordsStore: appdistribution.BetaRecordsStore
    /**
     * Declared as a function rather than a property. Dagger treats both forms as provision
     * methods, so each call may return a new instance unless the binding is scoped.
     */
    fun evdaVelHandler(): app.telnotix.EvdaVelHandler
    val clearRemoteSettings: app.remotesettings2.ClearRemoteSettings
    val selectable: selection.Selectable
    val positionPermissionUseCase: app.chatroom.PositionPermissionUseCase
}
