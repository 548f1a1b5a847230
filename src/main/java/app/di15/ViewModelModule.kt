/*
 * Binds the plain ViewModel type to AdBannerViewModel, so any injection of ViewModel receives an
 * ad banner model; being unscoped, each injection builds a new one from the view state lookup,
 * analytics, URL navigator, event repository and SchedulerProvider.
 */
package app.di15

import androidx.lifecycle.ViewModel
import advertisement.AdBannerViewModel
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import app.presentation.navigation.UrlNavigator
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider
import scheduling.SchedulerProvider2
import viewstate.ViewStateLookup

@Module
class ViewModelModule {

    @Provides
    fun provideViewModel(
        viewStateLoader: ViewStateLookup,
        analyticsService: AnalyticsTracker,
        webNavigator: UrlNavigator,
        sendCydazaEventUseCase: AnalyticsRepository,
        threadScheduler: SchedulerProvider
    ): ViewModel {
        return AdBannerViewModel(viewStateLoader, analyticsService, webNavigator, sendCydazaEventUseCase, threadScheduler)
    }
}
