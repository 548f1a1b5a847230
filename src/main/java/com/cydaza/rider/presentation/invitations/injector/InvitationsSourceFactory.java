/*
 * Supplies the InvitationsSource by passing a SchedulerProvider2 and an InvitationsResource to
 * InvitationsDataModule.provideInvitationsRepository. The factory keeps only its module and two
 * providers, so get() pulls both dependencies anew on every call, and whether a result is ever
 * shared is left to the module method.
 */
package com.cydaza.rider.presentation.invitations.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import invitations.InvitationsResource;
import invitations.InvitationsSource;
import scheduling.SchedulerProvider2;

public final class InvitationsSourceFactory implements Factory<InvitationsSource> {
  public final InvitationsDataModule module;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public final Provider<InvitationsResource> invitationsResourceProvider;

  public InvitationsSourceFactory(
      InvitationsDataModule module,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<InvitationsResource> invitationsResourceProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.invitationsResourceProvider = invitationsResourceProvider;
  }

  @Override
  public InvitationsSource get() {
    // The scheduler is resolved first, then the resource; neither is remembered between calls.
    return proxyProvideInvitationsRepository(module, schedulerProvider.get(), invitationsResourceProvider.get());
  }

  public static InvitationsSourceFactory create(
      InvitationsDataModule module,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<InvitationsResource> invitationsResourceProvider) {
    return new InvitationsSourceFactory(module, schedulerProvider, invitationsResourceProvider);
  }

  public static InvitationsSource proxyProvideInvitationsRepository(
      InvitationsDataModule instance,
      SchedulerProvider2 schedulerProvider,
      InvitationsResource invitationsResource) {
    // A null result throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideInvitationsRepository(schedulerProvider, invitationsResource));
  }
}
