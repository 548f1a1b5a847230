/*
 * Builds a RefreshTokenApiDefinition from an Environment2 and a ClientConfigWithTrustOverride
 * through AuthorizationModule.provideRefreshTokenDefinition. AuthTokenFactory takes a provider of
 * this type, so the two factories chain within AuthorizationModule.
 */
package app.di15;

import app.environment.ClientConfigWithTrustOverride;
import app.environment2.Environment2;
import com.cydaza.rider.data.authorization.refresh.RefreshTokenApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class RefreshTokenApiFactory implements c_2<RefreshTokenApiDefinition> {
  public final AuthorizationModule module;

  /**
   * Supplies the environment, queried first on each get call.
   */
  public final Provider<Environment2> firstProvider;

  /**
   * Supplies the client configuration given as the second module argument.
   */
  public final Provider<ClientConfigWithTrustOverride> secondProvider;

  public RefreshTokenApiFactory(AuthorizationModule module,
      Provider<Environment2> firstProvider,
      Provider<ClientConfigWithTrustOverride> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RefreshTokenApiDefinition get() {
    // Both providers are queried on every call, environment before configuration.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static RefreshTokenApiFactory create(AuthorizationModule module,
      Provider<Environment2> firstProvider,
      Provider<ClientConfigWithTrustOverride> secondProvider) {
    return new RefreshTokenApiFactory(module, firstProvider, secondProvider);
  }

  public static RefreshTokenApiDefinition provide(AuthorizationModule instance,
      Environment2 environment2, ClientConfigWithTrustOverride clientConfigWithTrustOverride) {
    // The module's result is checked by Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideRefreshTokenDefinition(environment2, clientConfigWithTrustOverride));
  }
}
