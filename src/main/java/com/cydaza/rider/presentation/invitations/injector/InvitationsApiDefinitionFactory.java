/*
 * Supplies an InvitationsApiDefinition by handing the current Environment2 and ApiClient to
 * InvitationsDataModule.provideInvitationsApiDefinition. The instance get() resolves both
 * providers on every call and delegates to the static helper, which a caller that already holds
 * concrete values can use without providers; create() is the static way to obtain a new factory.
 */
package com.cydaza.rider.presentation.invitations.injector;

import api.ApiClient;
import com.cydaza.rider.data.invitations.InvitationsApiDefinition;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;

public final class InvitationsApiDefinitionFactory implements Factory<InvitationsApiDefinition> {
  public final InvitationsDataModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public InvitationsApiDefinitionFactory(
      InvitationsDataModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public InvitationsApiDefinition get() {
    // The environment is requested before the API client, so a provider that throws for the
    // environment stops the call before the client is asked for.
    return proxyProvideInvitationsApiDefinition(module, environmentProvider.get(), apiClientProvider.get());
  }

  public static InvitationsApiDefinitionFactory create(
      InvitationsDataModule module,
      Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    return new InvitationsApiDefinitionFactory(module, environmentProvider, apiClientProvider);
  }

  public static InvitationsApiDefinition proxyProvideInvitationsApiDefinition(
      InvitationsDataModule instance, Environment2 environment, ApiClient apiClient) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideInvitationsApiDefinition(environment, apiClient));
  }
}
