/*
 * Provides HireViewModel to the Dagger graph through a single provider method. That method takes
 * forty dependencies, each resolved by type, and passes them positionally to the HireViewModel
 * constructor. SendEventOnlyOnceUseCase is an import alias for analytics.AnalyticsTracker, a
 * different type from the analytics2.AnalyticsTracker parameter. The graph therefore needs a
 * separate binding for each, and renaming the alias changes nothing about which binding Dagger
 * picks.
 */
package app.di.main

import analytics2.AnalyticsTracker
import app.applink2.AppLinkRouter
import app.auction.port.AuctionBidSource
import app.hire.JourneyBaseNavigator
import app.hire.VerificationNavigator
import app.hire2.HireViewModel
import app.journey.creation.JourneyCreator
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import app.journey.termination.TerminateLocallyUseCase
import app.journey10.JourneyCache
import app.journey10.AlsalorJourneySource
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.notification2.NotificationSettingsGateway
import app.presentation.navigation.UrlNavigator
import app.remotesettings2.RemoteSettingsReader
import app.state.recovery.StateRecovery
import app.state2.StateReader
import app.state2.StateWriter
import app.tracking.StringListProvider
import app.transition2.TransitionInfoChecker
import app.transition2.TransitionInfoDeleter
import app.util.TimerFactory
import app.strings.StringProvider
import app.alvalin.MibeNixStateSource
import ads.banner.BannerAdController
import analytics.AnalyticsRepository
import analytics.AnalyticsTracker as SendEventOnlyOnceUseCase
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import counteroffer2.SendCounterOfferUseCase
import dagger.Module
import dagger.Provides
import experiments.ExperimentVariantProvider
import journey.creation.CheckoutActions
import journey.creation.NordaVanUIQuery
import journey.tracking.JourneyTracker
import sylafen.CancelJourneyActions
import account.CurrentUserRepository
import payments.psd2.Psd2Manager
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import viewstate.ViewStateSink

/**
 * The module is a class with a non-static provider, so Dagger needs an instance of it. With no
 * constructor parameters, Dagger can create that instance itself when the component is not given
 * one.
 */
@Module
class HireModule {

    /**
     * Dagger fills each parameter by its type, so parameter names and order here are free. Every
     * type must have exactly one binding in the graph, or compilation fails. The arguments are
     * positional and deliberately ordered differently from the parameters. Any reordering has to
     * follow the HireViewModel constructor. Several neighbouring types, like PermissionRequester
     * and PermissionRequester2 or GarraNexFStreamSource and GarraNexBStreamSource, are
     * easy to swap by mistake. The return type is inferred from the expression body, so the
     * binding is HireViewModel itself, not a supertype. The method is unscoped, so each injection
     * creates a fresh view model with its own dependencies resolved again.
     */
    @Provides
    fun provideNordaVanPresenter(
        stateWrapper: StateRecovery,
        hireNavigator: JourneyBaseNavigator,
        webNavigator: UrlNavigator,
        resetNordaVanUIUseCase: CheckoutActions,
        analyticsService: AnalyticsTracker,
        reachability: ReachabilityStatusSource,
        getActiveNordaVanUIUseCase: NordaVanUIQuery,
        timeMachine: TimerFactory,
        createJourneyUseCase: JourneyCreator,
        subscribeToSCAErrorsUseCase: GarraNexFStreamSource,
        psd2Manager: Psd2Manager,
        resourcesProvider: StringProvider,
        terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
        resultLoader: StateReader,
        resultStateSaver: StateWriter,
        appRouter: AppLinkRouter,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        notificationManager: NotificationSettingsGateway,
        sendAuctionBidUseCase: AuctionBidSource,
        permissionChecker: PermissionRequester,
        permissionRequester: PermissionRequester2,
        sendCounterOfferAction: SendCounterOfferUseCase,
        viewStateSaver: ViewStateSink,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        sendCydazaEventOnlyOnceUseCase: SendEventOnlyOnceUseCase,
        getCurrentUser: CurrentUserRepository,
        handleAutoZoomAnimationUseCase: JourneyTracker,
        isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
        cancelJourneyController: CancelJourneyActions,
        advertisementsController: BannerAdController,
        threadScheduler: SchedulerProvider2,
        sendCydazaEventUseCase: AnalyticsRepository,
        accessibilitySystemInfo: StringListProvider,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        handleAlsalorFlagUseCase: JourneyCache,
        upsellJourneyUseCase: AlsalorJourneySource,
        hasTransitionInfoBeenShownUseCase: TransitionInfoChecker,
        markTransitionInfoAsShownUseCase: TransitionInfoDeleter,
        idVerificationErrorNavigator: VerificationNavigator,
        subscribeToIdVerificationErrorsUseCase: GarraNexBStreamSource,
    ) = HireViewModel(
        stateWrapper,
        hireNavigator,
        webNavigator,
        subscribeToTravelStatesUIUseCase,
        resetNordaVanUIUseCase,
        getActiveNordaVanUIUseCase,
        psd2Manager,
        subscribeToSCAErrorsUseCase,
        terminateCurrentJourneyLocallyUseCase,
        reachability,
        analyticsService,
        appRouter,
        createJourneyUseCase,
        resourcesProvider,
        timeMachine,
        resultStateSaver,
        resultLoader,
        notificationManager,
        sendAuctionBidUseCase,
        permissionChecker,
        permissionRequester,
        sendCounterOfferAction,
        viewStateSaver,
        getRemoteSettingsUseCase,
        sendCydazaEventOnlyOnceUseCase,
        getCurrentUser,
        handleAutoZoomAnimationUseCase,
        isLoyaltyBenefitEnabled,
        threadScheduler,
        cancelJourneyController,
        advertisementsController,
        sendCydazaEventUseCase,
        accessibilitySystemInfo,
        getExperimentVariantUseCase,
        handleAlsalorFlagUseCase,
        upsellJourneyUseCase,
        hasTransitionInfoBeenShownUseCase,
        markTransitionInfoAsShownUseCase,
        idVerificationErrorNavigator,
        subscribeToIdVerificationErrorsUseCase,
    )
}
