/*
 * Wraps an InvitationsApi into an InvitationsResource through the data module. In the invitations
 * component it sits between ApiServiceFactory, whose provider it holds, and
 * InvitationsSourceFactory, which receives it. Each get() asks serviceProvider for an API, which
 * in turn asks the API-definition provider and the module again.
 */
package com.cydaza.rider.presentation.invitations.injector;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import invitations.InvitationsApi;
import invitations.InvitationsResource;

public final class RepositoryFactory implements Factory<InvitationsResource> {
    public final InvitationsDataModule apiModule;

    public final Provider<InvitationsApi> serviceProvider;

    public RepositoryFactory(
            InvitationsDataModule apiModule, Provider<InvitationsApi> serviceProvider) {
        this.apiModule = apiModule;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public InvitationsResource get() {
        // The service provider is read on every call, so no InvitationsApi is kept between calls.
        return provideGateway(apiModule, serviceProvider.get());
    }

    public static RepositoryFactory create(
            InvitationsDataModule apiModule, Provider<InvitationsApi> serviceProvider) {
        return new RepositoryFactory(apiModule, serviceProvider);
    }

    /**
     * Calls provideInvitationResource; the component feeds the result to InvitationsSourceFactory for the
     * use case.
     */
    public static InvitationsResource provideGateway(InvitationsDataModule apiModule,
            InvitationsApi service) {
        return Preconditions.e(apiModule.provideInvitationResource(service));
    }
}
