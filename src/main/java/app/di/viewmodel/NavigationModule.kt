/*
 * Dagger module that supplies a PickupNavigator and an ArrivedViewModel, exposed as ViewModel.
 * Including it also brings in the bindings of the five listed modules, which supply controllers
 * such as the cancel, support, panic button and driver route ones. Neither provider carries a
 * scope annotation, so Dagger builds a new instance on each request. The navigator from the first
 * provider feeds the second provider.
 */
package app.di.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import app.accessibility.GetAccessibilityOptions
import app.applink2.AppLinkRouter
import app.applink2.ViewStateRetriever
import app.chat.ChatPresenter
import app.chat.support.SupportModule
import app.domain.geo.JourneyStatusRepository
import app.domain.geo.ShareLocationUseCase
import app.domain.geo.SyncLocationUseCase
import app.injection.Clock2
import app.journey.route.DriverRouteRepository
import app.panicbutton.PanicButtonModule
import app.presentation.navigation.Navigator
import app.presentation.navigation.UrlNavigator
import app.remotesettings2.RemoteSettingsReader
import app.route.WalkingRouteStream
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import ads.banner.BannerAdController
import analytics2.AnalyticsTracker
import arrived.ArrivedViewModel
import arrived.PickupNavigator
import accessibility2.AccessibilityAnnouncer
import banner2.BannerController
import com.cydaza.rider.presentation.states.injector.SosModule
import dagger.Module
import dagger.Provides
import driverroute.DriverRouteUpdatesModule
import sylafen.CancelJourneyActions
import presentation.cancel.CancelJourneyModule
import app.alvalin.MibeNixStateSource
import scheduling.SchedulerProvider
import sos.SosActionProvider
import app.util.TimerFactory

@StabilityInferred(parameters = 1)
@Module(
    includes = [
        SosModule::class,
        CancelJourneyModule::class,
        SupportModule::class,
        PanicButtonModule::class,
        DriverRouteUpdatesModule::class
    ]
)
class NavigationModule {

    /**
     * Combines the activity Navigator and the URL navigator into one PickupNavigator, which Dagger
     * then passes to provideViewModel as navigator.
     */
    @Provides
    fun provideNavigator(
        activityNavigator: Navigator,
        webNavigator: UrlNavigator
    ): PickupNavigator =
        PickupNavigator(activityNavigator, webNavigator)

    /**
     * The binding is typed as plain ViewModel with no qualifier, so consumers can ask for
     * ViewModel but not for ArrivedViewModel through it. Arguments go to ArrivedViewModel by
     * position, not by name, and their order differs from the parameter list. For example,
     * stateWrapper is passed first although it is declared third, and timeProvider goes before
     * timeMachine. Any change to the constructor must be mirrored here in the same positional
     * order. Parameter names such as timeMachine or actionLoader do not match their types, so
     * check the types when rewiring.
     */
    @Provides
    fun provideViewModel(
        navigator: PickupNavigator,
        appRouter: AppLinkRouter,
        stateWrapper: StateRecovery,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider,
        actionLoader: ViewStateRetriever,
        resourcesProvider: StringProvider,
        timeMachine: TimerFactory,
        getAccessibilityOptionsUseCase: GetAccessibilityOptions,
        timeProvider: Clock2,
        accessibilityManager: AccessibilityAnnouncer,
        getWalkingRouteUpdatesUseCase: WalkingRouteStream,
        bannersManager: BannerController,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        cancelJourneyController: CancelJourneyActions,
        advertisementsController: BannerAdController,
        contactableDriverController: ChatPresenter,
        driverRouteUpdatesController: DriverRouteRepository,
        contactEmergencyController: SosActionProvider,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        getShareLocationWithDriverState: SyncLocationUseCase,
        shareLocationWithDriver: ShareLocationUseCase,
        updateShareLocationStatus: JourneyStatusRepository
    ): ViewModel =
        ArrivedViewModel(
            stateWrapper,
            navigator,
            appRouter,
            actionLoader,
            analyticsService,
            threadScheduler,
            resourcesProvider,
            getAccessibilityOptionsUseCase,
            accessibilityManager,
            timeProvider,
            timeMachine,
            getWalkingRouteUpdatesUseCase,
            bannersManager,
            getRemoteSettingsUseCase,
            cancelJourneyController,
            advertisementsController,
            contactableDriverController,
            driverRouteUpdatesController,
            contactEmergencyController,
            subscribeToTravelStatesUIUseCase,
            getShareLocationWithDriverState,
            shareLocationWithDriver,
            updateShareLocationStatus
        )
}
