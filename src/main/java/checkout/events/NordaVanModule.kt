/*
 * Supplies the checkout event source to a Dagger graph by building a NordaVanPresenter from
 * nineteen dependencies that Dagger resolves by type. The provider method only forwards its
 * parameters to the presenter's constructor, so the graph decides every instance the presenter
 * works with. The presenter's dispatcher argument is not passed, so its coroutines run on
 * Dispatchers.Default.
 */
package checkout.events

import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import app.chatroom.PendingActionRouter
import app.environment2.Environment2
import app.estimation.EstimateUseCase
import app.gpay.GPayConfigSource
import app.journey.creation.JourneyCreator
import app.journey.creation.JourneyResetter
import app.journey.creation.StatesCollectorSource
import app.journey.routing.TravelStateNavigator
import app.remotesettings2.RemoteSettingsReader
import app.tracking.StringListProvider
import dagger.Module
import dagger.Provides
import experiments.ExperimentVariantProvider
import gpay2.GPayPaymentProcessor
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import seldaza.AppNavigator
import metrics.MetricSink
import scheduling.SchedulerProvider2

/**
 * Internal, so only components compiled in the same Kotlin module can list it. It holds no state,
 * and its only binding is the one provider below.
 */
@Module
internal class NordaVanModule {

    /**
     * The method has no scope annotation, so Dagger calls it again for every injection request.
     * Each consumer of CheckoutEventSource therefore gets its own presenter, with its own
     * coroutine scope and event flow. Every parameter type must be bound elsewhere in the graph,
     * or the component does not compile.
     */
    @Provides
    fun provideCheckoutEventSource(
        getEstimationUseCase: EstimateUseCase,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        saveNordaVanUI: NordaVanView,
        getRHJourneysInProgress: StatesCollectorSource,
        setCurrentState: JourneyResetter,
        getNordaVanUI: NordaVanUIValueProvider,
        gPayLauncher: GPayPaymentProcessor,
        getGPayConfigUseCase: GPayConfigSource,
        analyticsService: AnalyticsTracker,
        createJourney: JourneyCreator,
        environment: Environment2,
        travelStateNavigator: TravelStateNavigator,
        checkoutNavigator: AppNavigator,
        nordaVanPendingActionManager: PendingActionRouter,
        threadScheduler: SchedulerProvider2,
        sendCydazaEventUseCase: AnalyticsRepository,
        accessibilitySystemInfo: StringListProvider,
        sendMetricUseCase: MetricSink,
    ): CheckoutEventSource {
        // Named arguments tie each dependency to its presenter parameter, so reordering the
        // constructor does not break this call. A few of them arrive under other names, such as
        // environment as environmentForLegacyLabelAndReason and getRemoteSettingsUseCase as
        // getRemoteSettings.
        return NordaVanPresenter(
            getEstimationUseCase = getEstimationUseCase,
            getRemoteSettings = getRemoteSettingsUseCase,
            getExperimentVariant = getExperimentVariantUseCase,
            saveNordaVanUI = saveNordaVanUI,
            getRHJourneysInProgress = getRHJourneysInProgress,
            setCurrentState = setCurrentState,
            getNordaVanUI = getNordaVanUI,
            gPayLauncher = gPayLauncher,
            getGPayConfigUseCase = getGPayConfigUseCase,
            analyticsService = analyticsService,
            createJourney = createJourney,
            environmentForLegacyLabelAndReason = environment,
            travelStateNavigator = travelStateNavigator,
            checkoutNavigator = checkoutNavigator,
            nordaVanPendingActionManager = nordaVanPendingActionManager,
            threadScheduler = threadScheduler,
            sendCydazaEventUseCase = sendCydazaEventUseCase,
            accessibilitySystemInfo = accessibilitySystemInfo,
            sendMetricUseCase = sendMetricUseCase,
        )
    }
}
