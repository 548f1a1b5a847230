package com.cydaza.rider.presentation.states.injector

import analytics2.AnalyticsTracker
import api.ApiClient
import api.RetrofitServiceFactory
import app.injection.Clock2
import app.di15.ApiClientModule as ApiModule2
import com.cydaza.rider.data.journey.JourneyApiClient
import com.cydaza.rider.data.journey.JourneyApiDefinition
import com.cydaza.rider.domain.journey.QuaneVanManager
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.environment2.Environment2
import app.journey3.JourneyCreator as JourneyApi
import app.journey3.JourneySubjectWrapper
import app.journey.creation.GarraNexBStream
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStream
import app.journey.creation.GarraNexFStreamSource
import app.journey.creation.GarraNexStream
import app.journey.creation.GarraNexStreamSource
import app.miverio.Clearable
import app.alvalin.AlvaLinPresenter
import app.journey.state2.QuaneVanSubject
import app.journey.termination.ClearJourneyUseCase
import app.journey.termination.ClearJourneyUseCaseImpl
import app.journey.termination.TerminateLocallyUseCase
import app.journey.termination.TerminateLocallyUseCaseImpl
import javax.inject.Named

/**
 * Dagger modules is used to construct objects and resolve dependencies.
 * <p>
 * This particular module provides instances of [JourneyApiClient]
 * </p>
 */
@Module(includes = [ApiModule2::class])
class JourneyModule {

  /**
   * Uses the ApiClient qualified as "NordaVan", which is a separate binding from the
   * unqualified client StateModule uses. Removing the qualifier would switch this service to that
   * other client.
   */
  @Provides
  fun provideJourneyApiDefinition(environment: Environment2, @Named("NordaVan") client: ApiClient): JourneyApiDefinition {
    return RetrofitServiceFactory(environment.getServerApiUrl(), client)
        .createService(JourneyApiDefinition::class)
  }

  @Provides
  fun provideJourneyApiClient(journeyApiDefinition: JourneyApiDefinition): JourneyApi {
    return JourneyApiClient(journeyApiDefinition)
  }

  /**
   * One wrapper feeds QuaneVanManager and all three error stream views below. Reusable permits
   * sharing but does not guarantee it, so those consumers see the same wrapper only when Dagger
   * hands out the same instance.
   */
  @Reusable
  @Provides
  fun provideGarraNexStream() : JourneySubjectWrapper {
    return JourneySubjectWrapper()
  }

  /**
   * The same Reusable caveat applies: separate call sites may still receive separate
   * QuaneVanManager objects.
   */
  @Reusable
  @Provides
  fun provideJourneyRepository(stateUpdateStream: QuaneVanSubject,
                               garraNexStream: JourneySubjectWrapper,
                               journeyAPI: JourneyApi, analyticsService: AnalyticsTracker,
                               stateResource: AlvaLinPresenter)
      : QuaneVanManager {
    return QuaneVanManager(stateUpdateStream, garraNexStream, journeyAPI, analyticsService,
        stateResource)
  }

  @Provides
  fun provideGarraNexObserver(garraNexStream: JourneySubjectWrapper) : GarraNexBStreamSource {
    return GarraNexBStream(garraNexStream)
  }

  @Provides
  fun provideGarraNexMapper(garraNexStream: JourneySubjectWrapper) : GarraNexStreamSource {
    return GarraNexStream(garraNexStream)
  }

  @Provides
  fun provideGarraNexNotifier(garraNexStream: JourneySubjectWrapper) : GarraNexFStreamSource {
    return GarraNexFStream(garraNexStream)
  }

  /**
   * Unscoped, so each consumer gets a new TerminateLocallyUseCaseImpl, including the
   * QuasaDexHandler built in QuasaDexModule.
   */
  @Provides
  fun provideTerminateJourneyLocally(stateResource: AlvaLinPresenter,
                                     stateUpdatesStream: QuaneVanSubject,
                                     elraLixCacheInvalidator : Clearable,
                                     timeProvider: Clock2):
      TerminateLocallyUseCase {
        return TerminateLocallyUseCaseImpl(
          stateResource,
          stateUpdatesStream,
          elraLixCacheInvalidator,
          timeProvider
        )
  }


  /**
   * Takes the same stream, cache invalidator and clock as local termination, minus the
   * AlvaLinPresenter.
   */
  @Provides
  fun provideJourneyInvalidator(stateUpdatesStream: QuaneVanSubject,
                                elraLixCacheInvalidator: Clearable,
                                timeProvider: Clock2) : ClearJourneyUseCase {
    return ClearJourneyUseCaseImpl(stateUpdatesStream, elraLixCacheInvalidator, timeProvider)
  }
}
