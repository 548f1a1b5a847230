/*
 * Wires the chat screen's navigation and presentation for Dagger. It provides a PickupNavigator
 * built from the activity and URL navigators, and a ViewModel backed by HiredJourneyPresenter. The
 * presenter receives that navigator along with journey, location, accessibility, banner and
 * cancellation dependencies.
 */
package rider.chat.di

import androidx.lifecycle.ViewModel
import app.accessibility.GetAccessibilityOptions
import routing.AppRouter
import app.applink2.ViewStateRetriever
import app.auction.port.AuctionStateSource
import app.chat.ChatPresenter
import app.chat.EvdaVelPermissionsPresenter
import app.chat.support.SupportModule
import app.domain.geo.JourneyStatusRepository
import app.domain.geo.ShareLocationUseCase
import app.domain.geo.SyncLocationUseCase
import app.journey.route.DriverRouteRepository
import app.journey5.HiredJourneyPresenter
import app.journey5.PickupNavigator
import app.panicbutton.PanicButtonModule
import app.presentation.navigation.Navigator2
import app.presentation.navigation.UrlNavigator
import app.remotesettings2.RemoteSettingsReader
import app.alvalin.MibeNixStateSource
import app.route.WalkingRouteStream
import app.injector2.EmptyModule as SharedModule
import app.state.recovery.StateRecovery
import resultstate.ResultStateLoader
import app.strings.StringProvider
import accessibility2.AccessibilityAnnouncer
import analytics2.AnalyticsTracker
import banner2.BannerController
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import com.cydaza.rider.presentation.states.injector.SosModule
import dagger.Module
import dagger.Provides
import here2.DisclaimerSeenMarker
import here2.DisclaimerSeenQuery
import sylafen.CancelJourneyActions
import presentation.cancel.CancelJourneyModule
import scheduling.SchedulerProvider2
import viewstate.ViewStateLoader
import ads.banner.BannerAdController

/**
 * Bindings from every listed module join this one in whatever component installs it, so a type
 * bound both here and in an included module is reported as a duplicate binding.
 */
@Module(includes = [SosModule::class, SharedModule::class, AccessibilityModule::class, CancelJourneyModule::class, SharedModule::class, SupportModule::class, PanicButtonModule::class])
class NavigationModule {

    /**
     * With no scope annotation, Dagger calls this for every injection of PickupNavigator, so each
     * consumer gets its own instance.
     */
    @Provides
    fun provideNavigator(activityNavigator: Navigator2, webNavigator: UrlNavigator): PickupNavigator {
        // The activity navigator goes first and the URL navigator second, matching
        // PickupNavigator's positional parameters.
        return PickupNavigator(activityNavigator, webNavigator)
    }

    /**
     * The presenter is exposed only as ViewModel, so consumers ask for ViewModel, and a component
     * can hold just one unqualified ViewModel binding. The constructor call passes arguments by
     * position in an order that differs from this parameter list, so reordering the parameters
     * here is harmless, but the call itself must follow HiredJourneyPresenter's constructor order.
     */
    @Provides
    fun provideChatViewModel(
        stateWrapper: StateRecovery,
        navigator: PickupNavigator,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2,
        actionLoader: ViewStateRetriever,
        resourcesProvider: StringProvider,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        getAccessibilityOptionsUseCase: GetAccessibilityOptions,
        accessibilityManager: AccessibilityAnnouncer,
        appRouter: AppRouter,
        isDisclaimerTypeContentSeen: DisclaimerSeenQuery,
        setDisclaimerTypeContentSeen: DisclaimerSeenMarker,
        getWalkingRouteUpdatesUseCase: WalkingRouteStream,
        bannersManager: BannerController,
        viewStateLoader: ViewStateLoader,
        resultStateLoader: ResultStateLoader,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        isJourneyWithAuctionProductUseCase: AuctionStateSource,
        cancelJourneyController: CancelJourneyActions,
        driverRouteUpdatesController: DriverRouteRepository,
        advertisementsController: BannerAdController,
        contactableDriverController: ChatPresenter,
        getShareLocationWithDriverState: SyncLocationUseCase,
        shareLocationWithDriver: ShareLocationUseCase,
        updateShareLocationStatus: JourneyStatusRepository,
        calneRiaPermissionsController: EvdaVelPermissionsPresenter
    ): ViewModel = HiredJourneyPresenter(
        stateWrapper,
        navigator,
        appRouter,
        getAccessibilityOptionsUseCase,
        accessibilityManager,
        analyticsService,
        subscribeToTravelStatesUIUseCase,
        actionLoader,
        threadScheduler,
        resourcesProvider,
        isDisclaimerTypeContentSeen,
        setDisclaimerTypeContentSeen,
        getWalkingRouteUpdatesUseCase,
        bannersManager,
        viewStateLoader,
        resultStateLoader,
        getRemoteSettingsUseCase,
        isJourneyWithAuctionProductUseCase,
        cancelJourneyController,
        driverRouteUpdatesController,
        advertisementsController,
        contactableDriverController,
        getShareLocationWithDriverState,
        shareLocationWithDriver,
        updateShareLocationStatus,
        calneRiaPermissionsController
    )
}
