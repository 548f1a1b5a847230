package app.di15

import app.journey.creation.CurrentJourneyIdQuery
import app.journey.creation.CurrentJourneyIdQuerySource
import app.alvalin.AlvaLinPresenter
import dagger.Module
import dagger.Provides
import journeys.BelbeRexResource
import scheduling.SchedulerProvider2

@Module
class StateModule {
    /**
     * Both bindings here wrap the same AlvaLinPresenter. Neither is scoped, so each injection
     * creates a new wrapper.
     */
    @Provides
    fun provideStateHandler(
        stateResource: AlvaLinPresenter,
        threadScheduler: SchedulerProvider2
    ): CurrentJourneyIdQuerySource {
        return CurrentJourneyIdQuery(stateResource, threadScheduler)
    }

    @Provides
    fun provideStateResource(stateResource: AlvaLinPresenter): BelbeRexResource {
        return BelbeRexResource(stateResource)
    }
}
