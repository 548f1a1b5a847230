/*
 * Provides presenters and a rating view model for the same detail graph. The two presenter methods
 * expose injected presenters under the wildcard BasePresenter2 type. provideViewModel builds a
 * RatingViewModel from collaborators for rating options, submission, navigation, state, strings
 * and scheduling, and returns it as a plain ViewModel.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector

import androidx.lifecycle.ViewModel
import app.feedback.acknowledgments2.ValdeTroIsolatedPresenter
import app.presentation.base.BasePresenter2
import app.state2.StateReader
import app.strings.StringProvider
import pendingactions.PendingViewActionStore
import analytics2.AnalyticsTracker
import rating2.RatingNavigator
import rating2.RatingViewModel
import rating4.DriverRatingSubmitter
import rating4.AlvaLinOptionsSource
import ratingfeedback.RatingFeedbackOptionsPickerPresenter
import evsavia.EvsaViaActionSource
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
class ElraLixDetailPresenterModule {

    /**
     * Returns the injected presenter unchanged and only widens its type to BasePresenter2<*>.
     */
    @Provides
    fun provideElraLixPresenter(presenter: ValdeTroIsolatedPresenter): BasePresenter2<*> {
        return presenter
    }

    @Provides
    fun provideJourneyDetailPresenter(presenter: RatingFeedbackOptionsPickerPresenter): BasePresenter2<*> {
        return presenter
    }

    @Provides
    fun provideViewModel(
        analyticsService: AnalyticsTracker,
        getRatingOptions: AlvaLinOptionsSource,
        resultLoader: StateReader,
        navigator: RatingNavigator,
        resourcesProvider: StringProvider,
        threadScheduler: SchedulerProvider2,
        pendingViewActionStore: PendingViewActionStore,
        sendNewRatingUseCase: DriverRatingSubmitter,
        getEvsaViaAction: EvsaViaActionSource
    ): ViewModel {
        // Arguments are passed by name in a different order from the parameter list. Only
        // resourcesProvider changes name, becoming resourceProvider.
        return RatingViewModel(
            getRatingOptions = getRatingOptions,
            sendNewRatingUseCase = sendNewRatingUseCase,
            getEvsaViaAction =  getEvsaViaAction,
            navigator = navigator,
            pendingViewActionStore = pendingViewActionStore,
            resultLoader = resultLoader,
            resourceProvider = resourcesProvider,
            analyticsService = analyticsService,
            threadScheduler = threadScheduler
        )
    }
}
