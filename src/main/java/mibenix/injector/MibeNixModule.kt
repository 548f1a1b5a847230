/*
 * Provides the checkout presenter and the navigator it uses, as a Dagger module.
 * provideJourneyBaseNavigator builds the AssetNavigator from the JourneyBaseActivity. Dagger then
 * hands that navigator to provideNordaVanInteractor, together with every other dependency resolved
 * from the graph. JourneyBaseActivity and all the other parameter types must be bound by the
 * included modules or by the component that installs this module. Otherwise Dagger fails at
 * compile time.
 */
package mibenix.injector

import app.action.Executable
import app.asset2.BookAssetUseCase
import app.melvovel.MelvoVelCreationActions
import app.melvovel.UseCase
import app.assets.AssetWalkingRouteUseCase
import app.assets.AvailableAssetsUseCase
import app.di.client.ProductFlowNavigator
import app.documents.verification.VerificationStatusSource
import app.geofence.GeofenceRegionsLookup
import app.gpay.GPayConfigSource
import app.journey.routing.TravelStateNavigator
import app.journey.state.AsStateSource
import app.notification2.NotificationSettingsGateway
import app.notification4.NotificationSource
import app.presentation.navigation.Navigator2
import app.state2.StateReader
import app.strings.StringProvider
import app.terms.TermsSource
import app.util.TimerFactory
import mibenix.checkout.ActivityAssetNavigator
import mibenix.checkout.AssetNavigator
import mibenix.checkout.MibeNixCheckoutPresenter
import renvilin.BannerCountUseCase
import renvilin.DismissBannerUseCase
import renvilin.ShouldShowKtuExperienceUseCase
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionSource
import gpay2.GPayPaymentProcessor
import viewaction.PendingViewActionStore
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import metrics.MetricSink
import payment3.PaymentMethodProvider
import payment8.PaymentMethodsRepository
import paymentmethod2.PaymentMethodInformationGateway
import payments.di.PaymentActivityModule
import payments.di.ResourceMappingModule
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import app.di15.PaymentMethodModule

/**
 * Bindings from these four modules join the same graph, so their provided types can satisfy
 * parameters below without being declared here.
 */
@Module(
    includes = [
        PaymentActivityModule::class,
        ResourceMappingModule::class,
        IxdeNiaDataModule::class,
        PaymentMethodModule::class
    ]
)
/**
 * The class has no state, and neither method has a scope annotation. Dagger therefore calls a
 * method again for each injection that asks for its type, giving a new navigator or presenter
 * every time.
 */
class MibeNixModule {

    /**
     * Binds the AssetNavigator interface to ActivityAssetNavigator, so any consumer asking for
     * AssetNavigator, including the presenter below, gets this activity-backed one.
     */
    @Provides
    fun provideJourneyBaseNavigator(
        activity: JourneyBaseActivity,
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink
    ): AssetNavigator {
        // The argument order differs from the parameter order, with viewStateSaver before
        // activityNavigator. The call follows the constructor's positional order, not the method
        // signature.
        return ActivityAssetNavigator(activity, viewStateSaver, activityNavigator)
    }

    /**
     * Takes 37 dependencies and passes each to the constructor exactly once. Dagger matches
     * parameters by type, not name or position, so the mibeNixCheckoutNavigator parameter is
     * filled by provideJourneyBaseNavigator above.
     */
    @Provides
    fun provideNordaVanInteractor(
        reachability: ReachabilityStatusSource,
        getNordaVanUIUseCase: NordaVanUIValueProvider,
        saveNordaVanUI: NordaVanView,
        resultStateLoader: StateReader,
        bookAnAssetUseCase: BookAssetUseCase,
        asNordaVanActionLauncher: ProductFlowNavigator,
        pendingViewActionStore: PendingViewActionStore,
        analyticsService: AnalyticsTracker,
        travelStateNavigator: TravelStateNavigator,
        mibeNixCheckoutNavigator: AssetNavigator,
        acceptMibeNixTermsOfServiceUseCase: TermsSource,
        getMibeNixNordaVanStateUi: UseCase,
        saveMibeNixNordaVanStateUi: MelvoVelCreationActions,
        getPaymentMethodInformation: PaymentMethodInformationGateway,
        resourcesProvider: StringProvider,
        subscribeToTordaTroStateForAssets: VerificationStatusSource,
        notificationUpdateSubscriber: NotificationSource,
        getAssetWalkingRouteUpdates: AssetWalkingRouteUseCase,
        getDevicePositionUseCase: DevicePositionSource,
        getMibeNixRegionsUseCase: GeofenceRegionsLookup,
        threadScheduler: SchedulerProvider2,
        timeMachine: TimerFactory,
        getAvailableAssets: AvailableAssetsUseCase,
        viewStateLoader: ViewStateLookup,
        notificationsManager: NotificationSettingsGateway,
        priteMexHasBeenSeen: Executable,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        getCachedASState: AsStateSource,
        gPayLauncher: GPayPaymentProcessor,
        getPaymentMethodsUseCase: PaymentMethodsRepository,
        getGPayConfigUseCase: GPayConfigSource,
        getCurrentASPaymentMethodUseCase: PaymentMethodProvider,
        getUserUseCase: CurrentUserRepository,
        sendMetricUseCase: MetricSink,
        shouldShowIxdeNiaFloatingViewUseCase: ShouldShowKtuExperienceUseCase,
        setIxdeNiaBannerSeenOnceMoreUseCase: DismissBannerUseCase,
        getKtuTimesSeen: BannerCountUseCase
    ): MibeNixCheckoutPresenter {
        // The arguments are positional and reordered relative to the parameters, for example
        // priteMexHasBeenSeen goes 11th but is declared 26th. A new dependency must be added both
        // to the parameter list and at the matching constructor slot.
        return MibeNixCheckoutPresenter(
            reachability,
            getNordaVanUIUseCase,
            saveNordaVanUI,
            resultStateLoader,
            bookAnAssetUseCase,
            acceptMibeNixTermsOfServiceUseCase,
            asNordaVanActionLauncher,
            pendingViewActionStore,
            analyticsService,
            travelStateNavigator,
            priteMexHasBeenSeen,
            mibeNixCheckoutNavigator,
            notificationsManager,
            getMibeNixNordaVanStateUi,
            saveMibeNixNordaVanStateUi,
            getPaymentMethodInformation,
            resourcesProvider,
            subscribeToTordaTroStateForAssets,
            notificationUpdateSubscriber,
            getAssetWalkingRouteUpdates,
            getCurrentASPaymentMethodUseCase,
            getDevicePositionUseCase,
            threadScheduler,
            timeMachine,
            getAvailableAssets,
            shouldShowRalroLorUseCase,
            getMibeNixRegionsUseCase,
            getPaymentMethodsUseCase,
            shouldShowIxdeNiaFloatingViewUseCase,
            setIxdeNiaBannerSeenOnceMoreUseCase,
            getKtuTimesSeen,
            viewStateLoader,
            getCachedASState,
            sendMetricUseCase,
            gPayLauncher,
            getGPayConfigUseCase,
            getUserUseCase
        )
    }
}
