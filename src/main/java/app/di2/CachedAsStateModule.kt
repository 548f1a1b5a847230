/*
 * Dagger module that builds an UnlockVehiclePresenter from five injected dependencies, and
 * includes MibeNixModule so its bindings join the same graph.
 */
package app.di2

import app.mibenix.di.MibeNixModule
import app.journey.state.AsStateSource
import app.alvalin.MibeNixStateSource
import app.strings.StringProvider
import app.util.TimerFactory
import scheduling.SchedulerProvider2
import ralnorel.UnlockVehiclePresenter
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        MibeNixModule::class
    ]
)
class CachedAsStateModule {
    @Provides
    fun provideAssetState(
        getCachedASStateUseCase: AsStateSource,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        resourcesProvider: StringProvider,
        threadScheduler: SchedulerProvider2,
        timeMachine: TimerFactory
    ): UnlockVehiclePresenter {
        // The constructor takes the timer factory before the string provider, so the argument
        // order differs from the parameter order above.
        return UnlockVehiclePresenter(
            getCachedASStateUseCase,
            subscribeToTravelStatesUIUseCase,
            timeMachine,
            resourcesProvider,
            threadScheduler
        )
    }
}
