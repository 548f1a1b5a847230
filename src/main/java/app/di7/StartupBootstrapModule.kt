/*
 * Dagger module that builds six startup use cases and bundles them into a StartupCoordinator. The
 * Here stream sync, notification metrics and startup tracker each receive the DisposeBag binding,
 * so they share one bag whenever that binding is scoped. The CurrentUserRepository binding feeds
 * both the payment-setup check and the analytics user reset.
 */
package app.di7

import account.CurrentUserProvider
import account.CurrentUserRepository
import app.cashpayment.CashAvailabilityChecker
import app.disposal.DisposeBag
import app.gpay.GPayUpdateUseCase
import app.remotesettings2.UserRemoteSettingsQuery
import app.startup2.StartupCoordinator
import app.startup3.AppStartupTracker
import app.startup3.CheckPaymentSetupUseCase
import app.startup3.HereStreamSyncUseCase
import app.startup3.NotificationMetricsUseCase
import app.startup3.RemoteSettingsSyncUseCase
import app.startup3.ResetAnalyticsUserUseCase
import analytics2.AnalyticsService
import here2.HereStream
import metrics.MetricsCollector
import notifications2.ProcessorNameBuffer
import state2.ActionDispatcher
import app.remotesettings2.RemoteSettingsRepository
import dagger.Module
import dagger.Provides

/**
 * Unlike ApplicationBootstrapModule, this module is final and includes no other modules.
 */
@Module
class StartupBootstrapModule {
    /**
     * Takes two distinct user types, CurrentUserRepository and CurrentUserProvider, passed
     * positionally in constructor order.
     */
    @Provides
    fun provideSyncUserBootstrap(
        getCurrentUserUseCase: CurrentUserRepository,
        updateGooglePayForUserUseCase: GPayUpdateUseCase,
        updateCashForUserUseCase: CashAvailabilityChecker,
        userActionSaver: ActionDispatcher,
        refreshCurrentUserDataUseCase: CurrentUserProvider,
    ): CheckPaymentSetupUseCase =
        CheckPaymentSetupUseCase(
            getCurrentUserUseCase,
            updateGooglePayForUserUseCase,
            updateCashForUserUseCase,
            userActionSaver,
            refreshCurrentUserDataUseCase,
        )

    @Provides
    fun provideSubscribeToHereBootstrap(
        hereStream: HereStream,
        analyticsService: AnalyticsService,
        userDisposeBag: DisposeBag,
    ): HereStreamSyncUseCase =
        HereStreamSyncUseCase(
            hereStream = hereStream,
            analyticsService = analyticsService,
            userDisposeBag = userDisposeBag,
        )

    /**
     * metricsManager goes before notificationMetricManager, reversing the parameter order to
     * follow the constructor.
     */
    @Provides
    fun provideNotificationMetricsBootstrap(
        remoteSettingsResource: RemoteSettingsRepository,
        notificationMetricManager: ProcessorNameBuffer,
        metricsManager: MetricsCollector,
        userDisposeBag: DisposeBag,
    ): NotificationMetricsUseCase =
        NotificationMetricsUseCase(
            remoteSettingsResource,
            metricsManager,
            notificationMetricManager,
            userDisposeBag,
        )

    /**
     * Wraps the user remote-settings query; it is the first argument to StartupCoordinator.
     */
    @Provides
    fun provideFetchRemoteSettingsBootstrap(fetchUserRemoteSettingsUseCase: UserRemoteSettingsQuery): RemoteSettingsSyncUseCase =
        RemoteSettingsSyncUseCase(fetchUserRemoteSettingsUseCase)

    /**
     * Shares the MetricsCollector and DisposeBag types with the notification metrics use case.
     */
    @Provides
    fun provideStartupTimeObserverBootstrap(
        metricsManager: MetricsCollector,
        userDisposeBag: DisposeBag,
    ): AppStartupTracker =
        AppStartupTracker(
            metricsManager = metricsManager,
            userDisposeBag = userDisposeBag,
        )

    /**
     * Builds ResetAnalyticsUserUseCase from the current-user repository alone.
     */
    @Provides
    fun provideIdentifyUserOnObservabilityBootstrap(getCurrentUserUseCase: CurrentUserRepository): ResetAnalyticsUserUseCase =
        ResetAnalyticsUserUseCase(getCurrentUserUseCase)

    /**
     * The six use cases are passed positionally, so this order must match StartupCoordinator's
     * constructor.
     */
    @Provides
    fun provideStartupBootstrappers(
        fetchRemoteSettingsBootstrap: RemoteSettingsSyncUseCase,
        startupTimeObserverBootstrap: AppStartupTracker,
        subscribeToHereBootstrap: HereStreamSyncUseCase,
        notificationMetricsBootstrap: NotificationMetricsUseCase,
        syncUserBootstrap: CheckPaymentSetupUseCase,
        identifyUserOnObservabilityBootstrap: ResetAnalyticsUserUseCase,
    ): StartupCoordinator =
        StartupCoordinator(
            fetchRemoteSettingsBootstrap,
            startupTimeObserverBootstrap,
            subscribeToHereBootstrap,
            notificationMetricsBootstrap,
            syncUserBootstrap,
            identifyUserOnObservabilityBootstrap,
        )
}
