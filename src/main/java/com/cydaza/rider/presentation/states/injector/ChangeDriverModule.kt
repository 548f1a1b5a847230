/*
 * Wires the change-driver chain. A Retrofit definition built against the environment's server API
 * URL is wrapped by ChangeDriverRepositoryImpl as ChangeDriverApi. That API feeds
 * ChangeDriverUseCase, which ScheduledJourneyCommand combines with SchedulerProvider2 to serve
 * JourneyCommand. None of the providers is scoped, so each injection of JourneyCommand builds the
 * chain again, down to a new RetrofitServiceFactory.
 */
package com.cydaza.rider.presentation.states.injector

import api.ApiClient
import api.RetrofitServiceFactory
import changedriver.ChangeDriverRepositoryImpl
import com.cydaza.rider.data.changedriver.ChangeDriverApiDefinition
import dagger.Module
import dagger.Provides
import mivarix.ChangeDriverApi
import mivarix.ChangeDriverUseCase
import app.environment2.Environment2
import app.journey.creation.JourneyCommand
import app.journey.creation.ScheduledJourneyCommand
import scheduling.SchedulerProvider2

@Module
class ChangeDriverModule {

    @Provides
    fun provideChangeDriverApi(changeDriverApiDefinition: ChangeDriverApiDefinition): ChangeDriverApi =
        ChangeDriverRepositoryImpl(changeDriverApiDefinition)

    @Provides
    fun provideChangeDriverApiDefinition(environment: Environment2, client: ApiClient): ChangeDriverApiDefinition {
        val endpoint = environment.serverApiUrl
        return RetrofitServiceFactory(endpoint, client).createService(ChangeDriverApiDefinition::class)
    }

    /**
     * Although it is named as a resource provider, it yields the ChangeDriverUseCase that the
     * JourneyCommand provider below consumes.
     */
    @Provides
    fun provideChangeDriverResource(changeDriverApi: ChangeDriverApi): ChangeDriverUseCase =
        ChangeDriverUseCase(changeDriverApi)

    @Provides
    fun provideChangeDriverUseCase(resource: ChangeDriverUseCase, threadScheduler: SchedulerProvider2): JourneyCommand =
        ScheduledJourneyCommand(resource, threadScheduler)
}
