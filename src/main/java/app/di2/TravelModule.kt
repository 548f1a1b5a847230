/*
 * Dagger module that binds VehicleDetailNavigator to a ProductDetailNavigator and JourneyCanceller
 * to a SylaFenUseCase, then builds a MibeNixPresenter from sixteen injected dependencies. The
 * presenter provider consumes both of those bindings, so Dagger resolves the navigator and
 * canceller before the presenter. Its other inputs must be bound elsewhere in the graph, such as
 * the four included modules. None of the providers carries a scope, so each request builds new
 * objects.
 */
package app.di2

import app.asset.factory.AssetApiModule
import app.assets.AssetWalkingRouteUseCase
import app.mibenix.MibeNixPresenter
import app.mibenix.ProductDetailNavigator
import app.mibenix.VehicleDetailNavigator
import app.mibenix.di.MibeNixActionModule
import app.mibenix.di.MibeNixModule
import app.injection.Clock2
import app.journey.state.AsStateSource
import app.presentation.navigation.Navigator2
import app.alvalin.MibeNixStateSource
import app.alvalin.AlvaLinPresenter
import app.strings.StringProvider
import app.util.TimerFactory
import analytics2.AnalyticsTracker
import ads.banner.BannerAdController
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule
import devicePosition.DevicePositionSource
import journey.control.SylaFenUseCase
import journey.control.JourneyCanceller
import journey.control.JourneyActionDispatcher
import journey3.JourneyActionGateway
import paymentmethod2.PaymentMethodInformationGateway
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        AssetApiModule::class, MibeNixModule::class, MibeNixActionModule::class, PaymentResourceModule::class
    ]
)
class TravelModule {
    @Provides
    fun provideNavigator(
        activityNavigator: Navigator2, viewStateSaver: ViewStateSink
    ): VehicleDetailNavigator {
        // The constructor takes the view-state sink first and the activity navigator second, the
        // reverse of this method's parameters.
        return ProductDetailNavigator(viewStateSaver, activityNavigator)
    }

    /**
     * No scope annotation, so every injection point gets a new SylaFenUseCase.
     */
    @Provides
    fun provideCancelMovoJourneyUseCase(
        travelStateResource: AlvaLinPresenter, threadScheduler: SchedulerProvider2
    ): JourneyCanceller {
        // The AlvaLinPresenter and scheduler are passed straight through.
        return SylaFenUseCase(travelStateResource, threadScheduler)
    }

    /**
     * navigator and cancelMovoJourneyUseCase resolve to the two providers above, so each presenter
     * gets its own ProductDetailNavigator and SylaFenUseCase.
     */
    @Provides
    fun providePresenter(
        navigator: VehicleDetailNavigator,
        reachability: ReachabilityStatusSource,
        getAssetWalkingRouteUpdates: AssetWalkingRouteUseCase,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        analyticsService: AnalyticsTracker,
        timeMachine: TimerFactory,
        sendMovoActionUseCase: JourneyActionDispatcher,
        cancelMovoJourneyUseCase: JourneyCanceller,
        sendMibeNixActionUseCase: JourneyActionGateway,
        getDevicePosition: DevicePositionSource,
        getAsCachedASState: AsStateSource,
        getPaymentMethodInformation: PaymentMethodInformationGateway,
        timeProvider: Clock2,
        resourcesProvider: StringProvider,
        advertisementsController: BannerAdController,
        threadScheduler: SchedulerProvider2
    ): MibeNixPresenter {
        // Arguments are positional and in a different order from the parameters, with reachability
        // before navigator and timeMachine before timeProvider, so keep this order if the
        // constructor changes.
        return MibeNixPresenter(
            reachability,
            navigator,
            getAssetWalkingRouteUpdates,
            analyticsService,
            subscribeToTravelStatesUIUseCase,
            sendMovoActionUseCase,
            cancelMovoJourneyUseCase,
            sendMibeNixActionUseCase,
            getDevicePosition,
            getAsCachedASState,
            getPaymentMethodInformation,
            timeMachine,
            timeProvider,
            resourcesProvider,
            advertisementsController,
            threadScheduler
        )
    }
}
