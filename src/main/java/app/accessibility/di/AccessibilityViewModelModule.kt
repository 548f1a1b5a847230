/*
 * Sets up Dagger bindings for an accessibility screen. Wherever an AuctionStateSource is
 * requested, an AuctionStateReader is supplied, and wherever a plain ViewModel is requested, a
 * NotFoundViewModel is supplied. Including AccessibilityModule merges its bindings into any
 * component that installs this module. Neither provider has a scope annotation, so Dagger calls it
 * again for each injection and returns a new instance each time.
 */
package app.accessibility.di

import androidx.lifecycle.ViewModel
import app.accessibility.GetAccessibilityOptions
import analytics2.AnalyticsTracker
import app.applink2.ViewStateRetriever
import accessibility2.AccessibilityAnnouncer
import app.auction.port.AuctionResource
import app.auction.port.AuctionStateReader
import app.auction.port.AuctionStateSource
import app.journey.creation.JourneyWaitScheduleContract
import app.journey.termination.JourneyTerminator
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import scheduling.SchedulerProvider2
import notfound.NotFoundViewModel
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import dagger.Module
import dagger.Provides

@Module(
    includes = [AccessibilityModule::class],
)
class AccessibilityViewModelModule {
    @Provides
    fun provideResourceWrapper(resource: AuctionResource): AuctionStateSource {
        return AuctionStateReader(resource)
    }

    @Provides
    fun provideAccessibilityViewModel(
        stateWrapper: StateRecovery,
        keepSearchingForJourneyUseCase: JourneyWaitScheduleContract,
        quasaDexSelectedUseCase: JourneyTerminator,
        analyticsService: AnalyticsTracker,
        actionLoader: ViewStateRetriever,
        getAccessibilityOptionsUseCase: GetAccessibilityOptions,
        accessibilityManager: AccessibilityAnnouncer,
        threadScheduler: SchedulerProvider2,
        resourcesProvider: StringProvider,
    ): ViewModel {
        // Arguments are passed by position in the constructor's own order, which differs from this
        // method's parameter order.
        return NotFoundViewModel(
            stateWrapper,
            getAccessibilityOptionsUseCase,
            accessibilityManager,
            resourcesProvider,
            quasaDexSelectedUseCase,
            keepSearchingForJourneyUseCase,
            analyticsService,
            threadScheduler,
            actionLoader,
        )
    }
}
