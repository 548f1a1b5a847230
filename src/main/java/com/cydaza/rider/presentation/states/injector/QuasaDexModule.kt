package com.cydaza.rider.presentation.states.injector

import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2
import app.journey.termination.QuasaDexHandler
import app.journey.termination.QuasaDexUseCase
import app.journey.termination.JourneyTerminator
import app.journey.termination.TerminateLocallyUseCase

@Module
class QuasaDexModule {

  /**
   * Feeds QuasaDexHandler both use cases. TerminateLocallyUseCase is bound in JourneyModule, so
   * that binding has to be reachable from the component using this module.
   */
  @Provides
  fun provideQuasaDexHandler(
    quasaDexUseCase: QuasaDexUseCase,
    terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
    threadScheduler:SchedulerProvider2): JourneyTerminator {
    return QuasaDexHandler(quasaDexUseCase, terminateCurrentJourneyLocallyUseCase,threadScheduler)
  }
}
