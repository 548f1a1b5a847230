/*
 * Builds an AuthorizationRefresher by passing a RefreshTokenApiDefinition and an Environment2 to
 * AuthorizationModule.provideRefreshTokenApi. The RefreshTokenApiDefinition it needs is the type
 * that RefreshTokenApiFactory in this package builds.
 */
package app.di15;

import app.environment2.Environment2;
import com.cydaza.rider.data.authorization.refresh.RefreshTokenApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import refreshauth.AuthorizationRefresher;

public final class AuthTokenFactory implements c_2<AuthorizationRefresher> {
  public final AuthorizationModule module;

  /**
   * Supplies the RefreshTokenApiDefinition, and is asked again on every get call.
   */
  public final Provider<RefreshTokenApiDefinition> firstProvider;

  public final Provider<Environment2> secondProvider;

  public AuthTokenFactory(AuthorizationModule module,
      Provider<RefreshTokenApiDefinition> firstProvider, Provider<Environment2> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthorizationRefresher get() {
    // Java evaluates arguments left to right, so firstProvider is queried before secondProvider.
    // Nothing is stored here, so every call reaches the module with freshly fetched values.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static AuthTokenFactory create(AuthorizationModule module,
      Provider<RefreshTokenApiDefinition> firstProvider,
      Provider<Environment2> secondProvider) {
    return new AuthTokenFactory(module, firstProvider, secondProvider);
  }

  /**
   * Static, so it can be called without a factory instance when both dependencies are already at
   * hand. The module's result passes through Preconditions2.checkProvidesReturn before it is
   * returned.
   */
  public static AuthorizationRefresher provide(AuthorizationModule instance,
      RefreshTokenApiDefinition refreshTokenApiDefinition, Environment2 environment) {
    return Preconditions2.checkProvidesReturn(instance.provideRefreshTokenApi(refreshTokenApiDefinition, environment));
  }
}
