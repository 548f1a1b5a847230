/*
 * Supplies the meeting point view model and the factory that creates view models from a map of
 * providers. The view model is built from analytics, the meeting point source and schedulers, and
 * the source comes from the included data module.
 */
package com.cydaza.rider.presentation.meetingpoint.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.meetingpoint.MeetingPointViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import meetingpoint.MeetingPointSource
import scheduling.SchedulerProvider2

/**
 * Including the data module is what makes MeetingPointSource available to the view model provider
 * below.
 */
@Module(
    includes = [
        MeetingPointDataModule::class
    ]
)
internal class MeetingPointViewModelModule {

    /**
     * The factory looks up creators by view model class, so each view model needs its own entry in
     * this map.
     */
    @Provides
    fun supplyViewModelFactory(
        creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
    ) = RiderViewModelFactory(creators)

    /**
     * Declared as plain ViewModel, so callers receive the base type, not MeetingPointViewModel.
     */
    @Provides
    fun supplyMeetingPointViewModel(
        analyticsService: AnalyticsTracker,
        getMeetingPointInstructionsUseCase: MeetingPointSource,
        threadScheduler: SchedulerProvider2
    ): ViewModel = MeetingPointViewModel(
        analyticsService,
        getMeetingPointInstructionsUseCase,
        threadScheduler
    )
}
