/*
 * Wires the journey screen into Dagger: provideNavigator turns a Navigator2 into an SmsSender, and
 * provideViewModel takes that SmsSender plus sixteen other dependencies and builds a
 * JourneyViewModel exposed under the plain ViewModel type. The included modules join the same
 * graph, so bindings they declare reach any component that installs this module. Neither provider
 * carries a scope annotation, so Dagger calls each one again for every injection request instead
 * of reusing an instance.
 */
package injector

import androidx.lifecycle.ViewModel
import accessibility2.AccessibilityAnnouncer
import ads.banner.BannerAdController
import analytics2.AnalyticsTracker
import app.accessibility.GetAccessibilityOptions
import app.applink2.ViewStateRetriever
import app.chat.ChatPresenter
import app.chat.support.SupportModule
import tips.DirectionsModule
import app.di.tips.TipsModule
import app.injection.Clock2
import app.journey.route.DriverRouteRepository
import app.messaging.JourneyViewModel
import app.messaging.SmsSender
import app.panicbutton.PanicButtonModule
import app.presentation.navigation.Navigator2
import app.remotesettings2.RemoteSettingsReader
import app.alvalin.MibeNixStateSource
import app.state.recovery.StateRecovery
import routemarks.RouteMarksModule
import app.strings.StringProvider
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import com.cydaza.rider.presentation.states.injector.SosModule
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2
import sos.SosActionProvider
import tips2.TipAmountSource
import tips2.TipOrderSource

/**
 * Installing this module also installs every listed module, so a single component gets the SOS,
 * tips, accessibility, support, panic button, directions and route-marks bindings together with
 * the two providers below.
 */
@Module(
    includes = [
        SosModule::class,
        TipsModule::class,
        AccessibilityModule::class,
        SupportModule::class,
        PanicButtonModule::class,
        DirectionsModule::class,
        RouteMarksModule::class
    ]
)
class ViewModelModule {

    /**
     * The method and parameter names speak of navigation, but the bound type is SmsSender; within
     * this module that binding is consumed as the navigator argument of provideViewModel.
     */
    @Provides
    fun provideNavigator(
        activityNavigator: Navigator2
    ): SmsSender = SmsSender(activityNavigator)

    /**
     * Because the declared return type is ViewModel, this is what any injection point asking for a
     * plain ViewModel receives, and each request yields a fresh JourneyViewModel. Arguments are
     * passed by name, so their order in the call, such as contactEmergencyController coming last,
     * does not matter, but renaming a JourneyViewModel parameter breaks compilation here.
     */
    @Provides
    fun provideViewModel(
        stateWrapper: StateRecovery,
        actionLoader: ViewStateRetriever,
        analyticsService: AnalyticsTracker,
        getAccessibilityOptionsUseCase: GetAccessibilityOptions,
        accessibilityManager: AccessibilityAnnouncer,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        resourcesProvider: StringProvider,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        setTipUseCase: TipAmountSource,
        removeTipUseCase: TipOrderSource,
        advertisementsController: BannerAdController,
        contactableDriverController: ChatPresenter,
        driverRouteUpdatesController: DriverRouteRepository,
        contactEmergencyController: SosActionProvider,
        navigator: SmsSender,
        timeProvider: Clock2,
        threadScheduler: SchedulerProvider2
    ): ViewModel = JourneyViewModel(
        stateWrapper = stateWrapper,
        actionLoader = actionLoader,
        analyticsService = analyticsService,
        getAccessibilityOptionsUseCase = getAccessibilityOptionsUseCase,
        accessibilityManager = accessibilityManager,
        subscribeToTravelStatesUIUseCase = subscribeToTravelStatesUIUseCase,
        resourcesProvider = resourcesProvider,
        getRemoteSettingsUseCase = getRemoteSettingsUseCase,
        setTipUseCase = setTipUseCase,
        removeTipUseCase = removeTipUseCase,
        advertisementsController = advertisementsController,
        contactableDriverController = contactableDriverController,
        driverRouteUpdatesController = driverRouteUpdatesController,
        navigator = navigator,
        timeProvider = timeProvider,
        threadScheduler = threadScheduler,
        contactEmergencyController = contactEmergencyController
    )
}
