/*
 * Wires the Dagger bindings for this journey step. A MeetingPointNavigator is built around the
 * activity navigator, and then it is passed with the UI value provider, the view, the travel state
 * navigator, the device position source and the analytics tracker into a GalmeTraViewModel. Dagger
 * resolves the navigator provider before the view model provider because the view model consumes
 * it.
 */
package app.journey.di

import androidx.lifecycle.ViewModel
import app.galmetra.MeetingPointNavigator
import app.galmetra.GalmeTraViewModel
import app.presentation.navigation.Navigator2
import analytics2.AnalyticsTracker
import devicePosition.DevicePositionSource
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import app.journey.routing.TravelStateNavigator
import dagger.Module
import dagger.Provides

@Module
class NordaVanModule {
    /**
     * There is no scope annotation here, so Dagger builds a new navigator for each injection.
     */
    @Provides
    fun providePickUpMeetingPointNavigator(activityNavigator: Navigator2): MeetingPointNavigator =
        MeetingPointNavigator(activityNavigator)

    /**
     * Exposed only as ViewModel. The arguments are positional, so their order must match
     * GalmeTraViewModel's constructor.
     */
    @Provides
    fun provideNordaVanViewModel(
        getNordaVanUIUseCase: NordaVanUIValueProvider,
        saveNordaVanUI: NordaVanView,
        travelStateNavigator: TravelStateNavigator,
        pickUpMeetingPointNavigator: MeetingPointNavigator,
        getDevicePositionUseCase: DevicePositionSource,
        analyticsService: AnalyticsTracker
    ): ViewModel = GalmeTraViewModel(
        getNordaVanUIUseCase,
        saveNordaVanUI,
        travelStateNavigator,
        pickUpMeetingPointNavigator,
        getDevicePositionUseCase,
        analyticsService
    )
}
