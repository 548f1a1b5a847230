/*
 * Dagger module that wires the invitations data layer as a chain. A service from
 * RetrofitServiceFactory for InvitationsApiDefinition is wrapped by InvitationsRepository as
 * InvitationsApi, then by InvitationsResource, then by InvitationsFetcher with a scheduler
 * provider, which is exposed as InvitationsSource. No provider is scoped, so every
 * InvitationsSource request builds the whole chain anew.
 */
package com.cydaza.rider.presentation.invitations.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import app.invitations.InvitationsRepository
import com.cydaza.rider.data.invitations.InvitationsApiDefinition
import dagger.Module
import dagger.Provides
import invitations.InvitationsApi
import invitations.InvitationsFetcher
import invitations.InvitationsResource
import invitations.InvitationsSource
import scheduling.SchedulerProvider2

@Module
class InvitationsDataModule {

    @Provides
    fun provideInvitationsApi(
        invitationsApiDefinition: InvitationsApiDefinition,
    ): InvitationsApi = InvitationsRepository(invitationsApiDefinition)

    @Provides
    fun provideInvitationResource(
        invitationsApi: InvitationsApi
    ): InvitationsResource = InvitationsResource(invitationsApi)

    @Provides
    fun provideInvitationsRepository(
        threadScheduler: SchedulerProvider2,
        invitationResource: InvitationsResource,
    ): InvitationsSource = InvitationsFetcher(threadScheduler, invitationResource)

    @Provides
    fun provideInvitationsApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): InvitationsApiDefinition {
        // The service is created against the environment's serverApiUrl and the shared ApiClient;
        // if the result were not an InvitationsApiDefinition, the cast would throw
        // ClassCastException during injection.
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(InvitationsApiDefinition::class) as InvitationsApiDefinition
    }
}
