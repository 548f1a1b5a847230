/*
 * Exposes EvsaViaActionModule.provideEvsaViaActionApiDefinition as a provider of
 * EvsaViaActionApiDefinition. It takes the same two inputs as RatingApiFactory: an environment and
 * an API client builder. get() reads them in that order and passes them to the static provide. Its
 * output type is what TicketActionRemoteFactory's provider expects, so it heads the chain that
 * ends in EvsaViaActionSource.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a EvsaViaActionApiDefinition through EvsaViaActionModule.provideEvsaViaActionApiDefinition.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class TicketActionApiFactory implements c_2<com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition> {
  public final app.di.modules.EvsaViaActionModule module;

  public final Provider<app.environment2.Environment2> environmentProvider;

  public final Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider;

  public TicketActionApiFactory(app.di.modules.EvsaViaActionModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.cydazaApiClientBuilderProvider = cydazaApiClientBuilderProvider;
  }

  @Override
  public com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition get() {
    // The environment is fetched before the builder. A failure in either stops the call before the
    // module runs.
    return provide(module, environmentProvider.get(), cydazaApiClientBuilderProvider.get());
  }

  public static TicketActionApiFactory create(app.di.modules.EvsaViaActionModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider) {
    return new TicketActionApiFactory(module, environmentProvider, cydazaApiClientBuilderProvider);
  }

  public static com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition provide(app.di.modules.EvsaViaActionModule instance, app.environment2.Environment2 environment, app.environment.ApiClientBuilder cydazaApiClientBuilder) {
    // The parameter order, environment first and then builder, must match the module method. The
    // result goes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideEvsaViaActionApiDefinition(environment, cydazaApiClientBuilder));
  }
}
