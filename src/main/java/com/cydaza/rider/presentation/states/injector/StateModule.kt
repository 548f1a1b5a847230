/*
 * Builds the journey state layer, which StateResource exposes as RHStateManager. StateResource
 * combines an API definition created through RetrofitServiceFactory, the PhoenixSocketRepository
 * flow, an RHStateSubject, an in-memory store, reachability and rating inputs. Both the repository
 * and the socket flow take a RouteProvider, bound here to PolylineDecoder. The subject, store,
 * connectivity reporter and manager are @Reusable, which lets Dagger share them but does not
 * require it; every other binding is rebuilt per injection. The class and provideStateUpdateApi
 * are open, so a subclass can swap the QuaneVanFlow.
 */
package com.cydaza.rider.presentation.states.injector

import admin2.AdminFlagsStore
import api.ApiClient
import api.RetrofitServiceFactory
import authorization3.AuthorizationStorage
import app.injection.Clock2
import com.cydaza.rider.data.state.RHStateApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.environment2.Environment2
import app.journey.creation.JourneyWaitScheduleContract
import app.journey.creation.JourneyWaitScheduler
import app.journey.creation.TravelStateQuery
import app.journey.creation.TravelStateQuerySource
import app.journey.route.PolylineDecoder
import rating4.RatingApi
import app.di.modules.RatingModule
import reachability.ReachabilityStatusSource
import app.state.recovery.StateRecovery
import request.RiderRequestContext
import app.alvalin.AlvaLinPresenter
import app.rider.state.JourneyEventListener
import app.rider.state.PhoenixSocketRepository
import app.rider.state.StateRepositoryImpl
import routing.RouteProvider
import scheduling.SchedulerProvider2
import app.di15.UserSessionModule
import app.di15.ApiClientModule as ApiModule2
import app.journey.state2.GetStatesUseCase
import app.journey.state2.GetStatesUseCaseImpl
import app.journey.state2.InMemoryRHStateStore
import app.journey.state2.QuaneVanFlow
import app.journey.state2.QuaneVanSource
import app.journey.state2.QuaneVanSubject
import app.journey.state2.RHStateManager
import app.journey.state2.RHStateStore
import app.journey.state2.RHStateSubject
import app.journey.state2.StateResource
import app.user3.UserRepository
import app.validation.Validatable
import app.websocket.monitoring.SocketConnectivityReporter

@Module(includes = [ApiModule2::class, UserSessionModule::class, RatingModule::class])
open class StateModule {

  @Provides
  fun provideStateSource(stateResource: AlvaLinPresenter,
                         threadScheduler: SchedulerProvider2
  ): GetStatesUseCase {
    return GetStatesUseCaseImpl(stateResource, threadScheduler)
  }

  @Provides
  fun provideStateLocalSource(stateResource: AlvaLinPresenter): JourneyWaitScheduleContract {
    // Wraps the same AlvaLinPresenter that GetStatesUseCase and TravelStateQuery also read.
    return JourneyWaitScheduler(stateResource)
  }

  @Provides
  fun provideTravelStateSource(travelStateResource: AlvaLinPresenter,
                               scheduler: SchedulerProvider2
  ): TravelStateQuerySource {
    return TravelStateQuery(travelStateResource, scheduler)
  }


  @Provides
  fun provideEncoder(): RouteProvider {
    // Unscoped, so StateRepositoryImpl and PhoenixSocketRepository each receive a separate
    // PolylineDecoder.
    return PolylineDecoder()
  }
  @Reusable
  @Provides
  fun provideConnectivityObserver(): JourneyEventListener = SocketConnectivityReporter()

  @Provides
  fun provideStateApiDefinition(environment: Environment2, client: ApiClient)
    : RHStateApiDefinition {
    // Uses the unqualified ApiClient and reads the server base URL from Environment2 each time the
    // definition is built.
    return RetrofitServiceFactory(environment.getServerApiUrl(), client)
        .createService(RHStateApiDefinition::class)
  }

  @Provides
  fun provideStateService(stateDefinition: RHStateApiDefinition,
                          encoder:RouteProvider,
                          timeProvider: Clock2 ): QuaneVanSource {
    return StateRepositoryImpl(stateDefinition, encoder, timeProvider)
  }

  @Provides
  @Reusable
  fun provideStateManager(
    stateStream: RHStateSubject,
    stateUpdateStream: QuaneVanSubject,
    stateApi: QuaneVanSource,
    stateUpdateApi: QuaneVanFlow,
    stateRepository: RHStateStore,
    reachability: ReachabilityStatusSource,
    appStatus: Validatable,
    threadScheduler: SchedulerProvider2,
    ratingApi: RatingApi,
    adminFlagResource: AdminFlagsStore

  ): RHStateManager {

    // Argument order differs from parameter order: ratingApi moves ahead of reachability, and
    // threadScheduler ahead of appStatus. Follow StateResource's signature when editing.
    return StateResource(
      stateStream,
      stateUpdateStream,
      stateApi,
      stateUpdateApi,
      stateRepository,
      ratingApi,
      reachability,
      threadScheduler,
      appStatus,
      adminFlagResource
    )
  }

  @Reusable
  @Provides
  fun provideStateStream(): RHStateSubject {
    // One subject is handed to StateResource. Sharing it with other consumers depends on Dagger
    // reusing this instance.
    return RHStateSubject()
  }

  @Provides
  fun provideDefaultValue(): StateRecovery {
    // Takes no inputs and is unscoped, so each consumer gets a new StateRecovery.
    return StateRecovery()
  }

  @Provides
  open fun provideStateUpdateApi(env: Environment2,
                            encoder:RouteProvider,
                            userResource: UserRepository,
                            headersResource: RiderRequestContext,
                            authorizationRepositoryInterface: AuthorizationStorage,
                             timeProvider: Clock2,
                             socketConnectivityObserver: JourneyEventListener):
      QuaneVanFlow {
    // Argument order differs from parameter order: userResource precedes encoder, and
    // authorizationRepositoryInterface precedes headersResource. An override in a subclass must
    // keep the same parameters.
    return PhoenixSocketRepository(
      env,
        userResource,
        encoder,
        authorizationRepositoryInterface,
        headersResource,
        timeProvider,
        socketConnectivityObserver
    )
  }

  @Reusable
  @Provides
  fun provideStateRepository(): RHStateStore {
    // Built with no inputs. Because @Reusable does not guarantee reuse, consumers may receive
    // separate InMemoryRHStateStore objects.
    return InMemoryRHStateStore()
  }
}
