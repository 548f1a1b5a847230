/*
 * Wires the objects behind the BelbeRex journey list: the activity becomes a Navigator2, which
 * JourneyNavigator wraps with view-state saving, while a scheduled JourneysStream and a
 * MiveRioPageSource supply data. A JourneyResetter built from the AlvaLin presenter and the
 * NordaVan UI resource handles resets. All of these, together with user, string, analytics,
 * reachability and remote-settings dependencies, come together in JourneyListPresenter. None of
 * the providers is scoped, so Dagger calls them again for each request.
 */
package com.cydaza.rider.presentation.belberex.injector

import app.applink.AppLinkStore
import app.di15.UserUseCaseModule
import app.injector.JourneyListPresenter
import app.injector.JourneyNavigator
import app.journey.creation.JourneyReset
import app.journey.creation.JourneyResetter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.miverio.MiveRioPageSource
import app.miverio.MiveRioPageSourceImpl
import app.miverio.MiveRioResource
import app.remotesettings2.RemoteSettingsReader
import app.alvalin.AlvaLinPresenter
import app.strings.StringProvider
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import com.cydaza.rider.presentation.belberex.BelbeRexActivity
import dagger.Module
import dagger.Provides
import journeys.DistinctJourneysStream
import journeys.DistinctJourneysStreamImpl
import journeys.JourneysStream
import journeys.JourneysStreamImpl
import journeys.BelbeRexResource
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import viewstate.ViewStateSink
import viewstate.ViewStateWriter

@Module(includes = [UserUseCaseModule::class])
class BelbeRexActivityModule {

    /**
     * The navigator saves view state through ViewStateWriter and app-link state through
     * AppLinkStore, and both are requested from the graph.
     */
    @Provides
    fun providesActivityNavigator(appLinkStateSaver: AppLinkStore, publicViewStateSaver: ViewStateWriter, activity: BelbeRexActivity): Navigator2 {
        return NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)
    }

    @Provides
    fun providesGetMiveRioPagesUseCase(miveRioResource: MiveRioResource, threadScheduler: SchedulerProvider2): MiveRioPageSource {
        return MiveRioPageSourceImpl(miveRioResource, threadScheduler)
    }

    /**
     * Uses the same resource as the distinct stream below but pairs it with the scheduler
     * provider; this is the variant the presenter receives.
     */
    @Provides
    fun providesSubscribeBelbeRexUseCase(belbeRexResource: BelbeRexResource, threadScheduler: SchedulerProvider2): JourneysStream {
        return JourneysStreamImpl(belbeRexResource, threadScheduler)
    }

    /**
     * Wraps the same BelbeRexResource as the JourneysStream but without a scheduler.
     */
    @Provides
    fun providesBelbeRexResourceWrapper(belbeRexResource: BelbeRexResource): DistinctJourneysStream{
        return DistinctJourneysStreamImpl(belbeRexResource)
    }

    @Provides
    fun providesJourneyNavigator(
            viewStateSaver: ViewStateSink,
            activityNavigator: Navigator2
    ): JourneyNavigator {
        // The argument order differs from the parameter order: the navigator goes first, then the
        // view-state sink.
        return JourneyNavigator(activityNavigator, viewStateSaver)
    }

    @Provides
    fun providesSetCurrentStateUseCase(stateResource: AlvaLinPresenter, nordaVanUIResource: NordaVanUIResource): JourneyResetter {
        // The resetter gets a one-element list that holds only the NordaVan UI resource.
        return JourneyReset(stateResource, listOf(nordaVanUIResource))
    }

    @Provides
    fun providesBelbeRexPresenter(
            navigator: JourneyNavigator,
            subscribeBelbeRexUseCase: JourneysStream,
            getMiveRioPages: MiveRioPageSource,
            getCurrentUser: CurrentUserRepository,
            setCurrentStateUseCase: JourneyResetter,
            resourcesProvider: StringProvider,
            analyticsService: AnalyticsTracker,
            reachability: ReachabilityStatusSource,
            getRemoteSettingsUseCase: RemoteSettingsReader): JourneyListPresenter {
        // The arguments are positional and follow JourneyListPresenter's constructor, where remote
        // settings come before reachability, the reverse of this method's parameter order.
        return JourneyListPresenter(navigator,
                subscribeBelbeRexUseCase,
                getMiveRioPages,
                getCurrentUser,
                setCurrentStateUseCase,
                resourcesProvider,
                analyticsService,
                getRemoteSettingsUseCase,
                reachability)
    }
}
