/*
 * Wires the reservation journey detail screen for Dagger. It adds the journey-detail, payment and
 * WeldaNo modules, builds a navigator and a fragment manager from the activity, and assembles
 * ReservationJourneyDetailViewModel, returned as plain ViewModel. The state stream and the cancel
 * use case are each built over the AlvaLinPresenter and SchedulerProvider2 bindings. No provider
 * here carries a scope annotation, so Dagger runs the method again for every request and returns a
 * new instance each time.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.applink.AppLinkStore
import app.journey.creation.QuaneVanStream
import app.journey.creation.QuaneVanStreamSource
import app.journey.navigation.JourneyFlowNavigator
import app.journey.termination.CancelReservationUseCase
import app.journey.termination.CancelReservationUseCaseImpl
import app.journey.termination.ClearJourneyUseCase
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.alvalin.AlvaLinPresenter
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule
import com.cydaza.rider.presentation.states.injector.WeldaNoModule
import com.cydaza.rider.presentation.belberex.detail.injector.JourneyDetailModule
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailActivity
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailViewModel
import dagger.Module
import dagger.Provides
import journeys.RouteLoader
import paymentmethod2.PaymentMethodInformationGateway
import weldano.WeldaNoSource
import scheduling.SchedulerProvider2
import javax.inject.Provider
import viewstate.ViewStateWriter

@Module(
    includes = [JourneyDetailModule::class,
        PaymentResourceModule::class,
        WeldaNoModule::class]
)
class ReservationModule {
    /**
     * Dagger matches each parameter by its type, not its name, so the app-link store and
     * view-state writer reach NavigatorImpl in the order its constructor expects.
     */
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: ReservationJourneyDetailActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    /**
     * Hands out the activity's own supportFragmentManager, not a fragment's child manager, so
     * anything injected with it works at activity level.
     */
    @Provides
    fun provideFragmentManager(activity: ReservationJourneyDetailActivity): FragmentManager =
        activity.supportFragmentManager

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    /**
     * Both this stream and the cancel use case below read from the same AlvaLinPresenter
     * binding.
     */
    @Provides
    fun provideSubscribeToRHStateByIdUseCase(
        travelStateResource: AlvaLinPresenter,
        threadScheduler: SchedulerProvider2
    ): QuaneVanStreamSource = QuaneVanStream(travelStateResource, threadScheduler)

    /**
     * Arguments are passed by position in the constructor's order, which differs from this
     * method's parameter order: the state stream goes first and the two navigators are swapped.
     * Keep both lists aligned when adding a dependency.
     */
    @Provides
    fun provideReservationViewModel(
        getRoute: RouteLoader,
        terminateReservation: CancelReservationUseCase,
        terminateJourneyLocally: ClearJourneyUseCase,
        activityNavigator: Navigator2,
        journeyDetailNavigator: JourneyFlowNavigator,
        analyticsService: AnalyticsTracker,
        subscribeToRHStateByIdUseCase: QuaneVanStreamSource,
        getPaymentMethodInformationUseCase: PaymentMethodInformationGateway,
        getWeldaNoUseCase: WeldaNoSource,
        resourcesProvider: StringProvider,
        threadScheduler: SchedulerProvider2
    ): ViewModel =
        ReservationJourneyDetailViewModel(
            subscribeToRHStateByIdUseCase,
            getRoute,
            terminateReservation,
            terminateJourneyLocally,
            journeyDetailNavigator,
            activityNavigator,
            analyticsService,
            getPaymentMethodInformationUseCase,
            getWeldaNoUseCase,
            resourcesProvider,
            threadScheduler
        )

    /**
     * Builds the cancel use case from the same two binding types the state stream above uses, so
     * cancelling and observing go through one AlvaLinPresenter binding.
     */
    @Provides
    fun provideTerminateReservation(
        stateResource: AlvaLinPresenter,
        threadScheduler: SchedulerProvider2
    ): CancelReservationUseCase =
        CancelReservationUseCaseImpl(stateResource, threadScheduler)
}
