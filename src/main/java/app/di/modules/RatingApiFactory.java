/*
 * Turns RatingModule.provideRatingApiDefinition into a provider of RatingApiDefinition, built from
 * an environment and an API client builder. get() reads both providers and forwards the values,
 * together with the held module, to the static provide, which can also be used directly with ready
 * values. The type it yields is the input that RatingRemoteFactory's provider expects, so this
 * factory sits at the start of the rating API chain.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RatingApiDefinition through RatingModule.provideRatingApiDefinition.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RatingApiFactory implements c_2<com.cydaza.rider.data.rating.RatingApiDefinition> {
  public final app.di.modules.RatingModule module;

  public final Provider<app.environment2.Environment2> environmentProvider;

  public final Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider;

  public RatingApiFactory(app.di.modules.RatingModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.cydazaApiClientBuilderProvider = cydazaApiClientBuilderProvider;
  }

  @Override
  public com.cydaza.rider.data.rating.RatingApiDefinition get() {
    // The environment is fetched first and the client builder second. An exception from either
    // leaves the module uncalled.
    return provide(module, environmentProvider.get(), cydazaApiClientBuilderProvider.get());
  }

  public static RatingApiFactory create(app.di.modules.RatingModule module, Provider<app.environment2.Environment2> environmentProvider, Provider<app.environment.ApiClientBuilder> cydazaApiClientBuilderProvider) {
    return new RatingApiFactory(module, environmentProvider, cydazaApiClientBuilderProvider);
  }

  public static com.cydaza.rider.data.rating.RatingApiDefinition provide(app.di.modules.RatingModule instance, app.environment2.Environment2 environment, app.environment.ApiClientBuilder cydazaApiClientBuilder) {
    // Both values reach the module unchanged, and its result is returned only after
    // Preconditions2.checkProvidesReturn has seen it.
    return Preconditions2.checkProvidesReturn(instance.provideRatingApiDefinition(environment, cydazaApiClientBuilder));
  }
}
