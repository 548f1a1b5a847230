/*
 * Builds the meeting point data chain for Dagger. A Retrofit service is created against the
 * environment's server API URL with the shared ApiClient, wrapped in MeetingPointRepositoryImpl as
 * the MeetingPointApi, and that is wrapped in MeetingPointApiSource as the MeetingPointSource the
 * view model consumes.
 */
package com.cydaza.rider.presentation.meetingpoint.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import com.cydaza.rider.data.meetingpoint.MeetingPointApiDefinition
import dagger.Module
import dagger.Provides
import meetingpoint.MeetingPointApi
import meetingpoint.MeetingPointApiSource
import meetingpoint.MeetingPointSource
import meetingpoint2.MeetingPointRepositoryImpl

@Module
internal class MeetingPointDataModule {
    /**
     * Despite the method name, this returns the MeetingPointSource, not a use case.
     */
    @Provides
    fun supplyGetMeetingPointInstructionsUseCase(
        meetingPointApi: MeetingPointApi
    ): MeetingPointSource = MeetingPointApiSource(meetingPointApi)

    @Provides
    fun supplyMeetingPointApi(
        meetingPointService: MeetingPointApiDefinition
    ): MeetingPointApi = MeetingPointRepositoryImpl(meetingPointService)

    /**
     * Unscoped, so Dagger calls this for each injection and builds a new service from the current
     * serverApiUrl.
     */
    @Provides
    fun supplyMeetingPointService(
        environment: Environment2,
        client: ApiClient
    ): MeetingPointApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client).createService(
        MeetingPointApiDefinition::class
    )
}
