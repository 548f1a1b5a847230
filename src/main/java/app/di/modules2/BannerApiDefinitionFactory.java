/*
 * Produces a BannerApiDefinition on demand by asking BannerModule.provideBannerApi to build one
 * from an Environment2 and an ApiClientBuilder. get() takes one value from each provider and hands
 * them to the static provide, which returns the module's result after passing it through
 * Preconditions2.checkProvidesReturn. Nothing is cached, so every get() asks both providers and
 * the module again.
 */
package app.di.modules2;

import app.environment.ApiClientBuilder;
import app.environment2.Environment2;
import com.cydaza.rider.data.configuration.banners.BannerApiDefinition;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class BannerApiDefinitionFactory implements Factory<BannerApiDefinition> {
  public final BannerModule module;
  public final Provider2<Environment2> environmentProvider;
  public final Provider2<ApiClientBuilder> apiClientBuilderProvider;

  public BannerApiDefinitionFactory(BannerModule module, Provider2<Environment2> environmentProvider,
      Provider2<ApiClientBuilder> apiClientBuilderProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientBuilderProvider = apiClientBuilderProvider;
  }

  public static BannerApiDefinitionFactory create(BannerModule module,
      Provider2<Environment2> environmentProvider,
      Provider2<ApiClientBuilder> apiClientBuilderProvider) {
    return new BannerApiDefinitionFactory(module, environmentProvider, apiClientBuilderProvider);
  }

  public static BannerApiDefinition provide(BannerModule module, Environment2 environment,
      ApiClientBuilder apiClientBuilder) {
    return Preconditions2.checkProvidesReturn(
        module.provideBannerApi(environment, apiClientBuilder));
  }

  @Override
  public BannerApiDefinition get() {
    // Java evaluates arguments left to right, so the environment is fetched before the client
    // builder, and if the first provider throws, the second is never asked.
    return provide(module, environmentProvider.get(), apiClientBuilderProvider.get());
  }
}
