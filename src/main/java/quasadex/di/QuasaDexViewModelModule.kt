/*
 * Gives Dagger an unqualified ViewModel binding, built as a NoShowViewModel from the state
 * recovery, journey terminator and analytics tracker it injects.
 */
package quasadex.di

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.journey.termination.JourneyTerminator
import app.state.recovery.StateRecovery
import dagger.Module
import dagger.Provides
import noshow.NoShowViewModel

@Module
internal class QuasaDexViewModelModule {
    /**
     * There is no scope annotation, so each request for ViewModel runs this again and gets a new
     * instance.
     */
    @Provides
    fun provideQuasaDexViewModel(
        stateWrapper: StateRecovery,
        quasaDexSelectedUseCase: JourneyTerminator,
        analyticsService: AnalyticsTracker
    ): ViewModel {
        return NoShowViewModel(stateWrapper, quasaDexSelectedUseCase, analyticsService)
    }
}
