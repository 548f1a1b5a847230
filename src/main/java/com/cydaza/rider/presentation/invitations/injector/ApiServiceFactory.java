/*
 * Turns an InvitationsApiDefinition into an InvitationsApi through the data module's
 * provideInvitationsApi. The component creates one instance over its API-definition provider and
 * passes it to RepositoryFactory. Each get() pulls a definition from that provider before calling
 * the module, so the definition chain runs again on each request.
 */
package com.cydaza.rider.presentation.invitations.injector;

import com.cydaza.rider.data.invitations.InvitationsApiDefinition;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import invitations.InvitationsApi;

public final class ApiServiceFactory implements Factory<InvitationsApi> {
    public final InvitationsDataModule apiModule;

    public final Provider<InvitationsApiDefinition> apiProvider;

    public ApiServiceFactory(
            InvitationsDataModule apiModule, Provider<InvitationsApiDefinition> apiProvider) {
        this.apiModule = apiModule;
        this.apiProvider = apiProvider;
    }

    @Override
    public InvitationsApi get() {
        return provideService(apiModule, apiProvider.get());
    }

    public static ApiServiceFactory create(
            InvitationsDataModule apiModule, Provider<InvitationsApiDefinition> apiProvider) {
        return new ApiServiceFactory(apiModule, apiProvider);
    }

    /**
     * Static path that get() delegates to; it also serves callers that already hold a built
     * definition.
     */
    public static InvitationsApi provideService(InvitationsDataModule apiModule,
            InvitationsApiDefinition apiDefinition) {
        return Preconditions.e(apiModule.provideInvitationsApi(apiDefinition));
    }
}
