/*
 * Turns a BannerApiDefinition, the type BannerApiDefinitionFactory produces, into a BannerApi
 * through BannerModule.provideBannerRepository, and passes the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import app.banner.domain.BannerApi;
import com.cydaza.rider.data.configuration.banners.BannerApiDefinition;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class BannerRepositoryProviderFactory implements Factory<BannerApi> {
  public final BannerModule module;
  public final Provider2<BannerApiDefinition> definitionProvider;

  public BannerRepositoryProviderFactory(BannerModule module,
      Provider2<BannerApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static BannerRepositoryProviderFactory create(BannerModule module,
      Provider2<BannerApiDefinition> definitionProvider) {
    return new BannerRepositoryProviderFactory(module, definitionProvider);
  }

  public static BannerApi provide(BannerModule module, BannerApiDefinition definition) {
    return Preconditions2.checkProvidesReturn(module.provideBannerRepository(definition));
  }

  @Override
  public BannerApi get() {
    // Each call pulls a fresh value from definitionProvider and builds a new result here, so
    // whether the definition is shared across calls depends only on that provider.
    return provide(module, definitionProvider.get());
  }
}
