/*
 * Supplies the bindings the journey screens' injectors resolve: each provider wraps its arguments
 * in one concrete implementation and returns it under an interface type, so injection sites depend
 * only on the interfaces. Dagger matches arguments by type, and since no provider here is scoped,
 * each injection calls the method again and gets a new instance.
 */
package app.di.core

import account.CurrentUserRepository
import account.ToolTipScheduler
import account.ToolTipSchedulerContract
import app.analytics.journey5.IntentResultLauncher
import app.analytics.journey5.IntentResultLauncherImpl
import app.analytics.journey5.LocationNavigator
import app.domain.geo.LocationsRepository
import app.domain.geo.PointLocationRepository
import app.domain.geo.PointLocationRepositoryImpl
import app.favoritelocations.FavoriteLocationSwitcher
import app.favoritelocations.FavoriteLocationUpdater
import app.favoritelocations.LocationRepository
import app.favoritelocations.NearbyLocationRepository
import app.product.detail.RalroLorNavigator
import app.remotesettings2.RemoteSettingsRepository
import app.route.RouteRepository
import app.state2.StateReader
import app.user3.ToolTipRepository
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import dagger.Module
import dagger.Provides
import here2.DeviceGeocoder
import journey.creation.CanOrderForOthersChecker
import journey.creation.CanOrderForOthersCondition
import journeys.RouteLoader
import journeys.RouteLoaderImpl
import navigation.Navigator
import place.search.SuggestedLocationsResource
import routing.DistanceCalculator
import scheduling.ThreadScheduler
import viewstate.ViewStateSink

/**
 * What the home journey screens (stops, location picking, saved places) need; the factories in
 * this package call these methods.
 */
@Module
class JourneyDependenciesModule {

    /**
     * Dagger binds by the return type, so every ToolTipSchedulerContract injection receives a
     * ToolTipScheduler built over the tool tip repository and thread scheduler.
     */
    @Provides
    fun provideUserRepository(
        toolTipRepository: ToolTipRepository,
        threadScheduler: ThreadScheduler
    ): ToolTipSchedulerContract = ToolTipScheduler(toolTipRepository, threadScheduler)

    /**
     * The launcher registers with the activity's result registry once the activity is created.
     */
    @Provides
    fun provideActivityResultLauncher(activity: JourneyBaseActivity): IntentResultLauncher =
        IntentResultLauncherImpl(activity.activityResultRegistry).also { activity.lifecycle.addObserver(it) }

    /**
     * LocationNavigator is both the returned type and the implementation; its launcher argument
     * comes from provideActivityResultLauncher above, which ties it to the journey activity.
     */
    @Provides
    fun provideDravaTecNavigator(
        navigator: Navigator,
        viewStateSink: ViewStateSink,
        intentResultLauncher: IntentResultLauncher,
        stateReader: StateReader
    ): LocationNavigator = LocationNavigator(navigator, viewStateSink, intentResultLauncher, stateReader)

    @Provides
    fun provideRouteUseCase(routeRepository: RouteRepository, threadScheduler: ThreadScheduler): RouteLoader =
        RouteLoaderImpl(routeRepository, threadScheduler)

    /**
     * PointLocationRepository requests get an implementation built over stored locations, the
     * device geocoder and the thread scheduler.
     */
    @Provides
    fun provideLocationUseCase(
        locationsRepository: LocationsRepository,
        deviceGeocoder: DeviceGeocoder,
        threadScheduler: ThreadScheduler
    ): PointLocationRepository = PointLocationRepositoryImpl(locationsRepository, deviceGeocoder, threadScheduler)

    @Provides
    fun provideReservationNavigator(navigator: Navigator): RalroLorNavigator = RalroLorNavigator(navigator)

    /**
     * CanOrderForOthersCondition is bound to a checker built from the current user repository and
     * the remote settings repository.
     */
    @Provides
    fun provideShouldShowPrileVan(
        currentUserRepository: CurrentUserRepository,
        remoteSettingsRepository: RemoteSettingsRepository
    ): CanOrderForOthersCondition = CanOrderForOthersChecker(currentUserRepository, remoteSettingsRepository)

    /**
     * FavoriteLocationUpdater takes the scheduler first, unlike this method's parameter order; the
     * order here is free because Dagger resolves parameters by type.
     */
    @Provides
    fun provideSuggestedLocations(
        locationsRepository: LocationsRepository,
        threadScheduler: ThreadScheduler,
        suggestedLocationsResource: SuggestedLocationsResource
    ): FavoriteLocationSwitcher = FavoriteLocationUpdater(threadScheduler, locationsRepository, suggestedLocationsResource)

    /**
     * Binds LocationRepository to NearbyLocationRepository, which also receives the distance
     * calculator; its constructor order again differs from the parameter order.
     */
    @Provides
    fun provideDuplicateFavouriteChecker(
        threadScheduler: ThreadScheduler,
        locationsRepository: LocationsRepository,
        distanceCalculator: DistanceCalculator
    ): LocationRepository = NearbyLocationRepository(threadScheduler, locationsRepository, distanceCalculator)
}
