/*
 * Supplies the confirm-pickup graph: an activity navigator, the ConfirmFavoritePickupNavigator
 * built on it, the MyAccountStateView presenter that uses that navigator, and a
 * PointLocationRepository. Navigator2 feeds ConfirmFavoritePickupNavigator, and that navigator
 * joins the stop repository, view-state lookup, strings and schedulers in the presenter. No method
 * or the component carries a scope annotation, so Dagger builds a new instance for each request.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm

import app.applink.AppLinkStore
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.domain.geo.LocationsRepository
import app.domain.geo.PointLocationRepository
import app.domain.geo.PointLocationRepositoryImpl
import app.state2.StateWriter
import app.strings.StringProvider
import scheduling.SchedulerProvider2
import stops2.StopRepository
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.states.injector.StopModule
import dagger.Module
import dagger.Provides
import here2.DeviceGeocoder

@Module(includes = [StopModule::class])
class ConfirmFavoritePickupPointModule {

    /**
     * NavigatorImpl takes the activity together with the app-link store and the public view-state
     * writer.
     */
    @Provides
    fun provideActivityNavigator(appLinkStateSaver: AppLinkStore,
                                 publicViewStateSaver: ViewStateWriter, activity: ConfirmFavoritePickupPointActivity)
            : Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    @Provides
    fun provideNavigator(viewStateSaver: ViewStateSink,
                         activityNavigator: Navigator2,
                         resultStateSaver: StateWriter): ConfirmFavoritePickupNavigator {
        return ConfirmFavoritePickupNavigator(viewStateSaver, resultStateSaver, activityNavigator)
    }


    /**
     * The constructor's argument order differs from this method's parameter order: navigator,
     * lookup, stop repository, strings, then schedulers.
     */
    @Provides
    fun providePresenter(getStopUseCase: StopRepository, confirmFavoritePickupNavigator: ConfirmFavoritePickupNavigator, viewStateLoader: ViewStateLookup, resourceProvider: StringProvider, threadScheduler: SchedulerProvider2)
            : MyAccountStateView = MyAccountStateView(confirmFavoritePickupNavigator, viewStateLoader, getStopUseCase, resourceProvider, threadScheduler)

    /**
     * PointLocationRepositoryImpl combines the locations repository and the device geocoder, and
     * takes the schedulers as well.
     */
    @Provides
    fun provideLocationsRepository(
            locationsResource: LocationsRepository,
            hereResource: DeviceGeocoder,
            threadScheduler: SchedulerProvider2): PointLocationRepository
            = PointLocationRepositoryImpl(locationsResource, hereResource, threadScheduler)
}
