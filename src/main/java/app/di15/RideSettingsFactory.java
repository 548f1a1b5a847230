package app.di15;

import auth3.AccessTokenUpdateInterceptor;
import authorization4.TokenUpdater;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies the AccessTokenUpdateInterceptor, built by AuthorizationModule.provideUpdateAccessToken
 * from a TokenUpdater.
 */
public final class RideSettingsFactory implements c_2<AccessTokenUpdateInterceptor> {
  public final AuthorizationModule module;
  public final Provider<TokenUpdater> requestProvider;

  public RideSettingsFactory(AuthorizationModule module,
      Provider<TokenUpdater> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public AccessTokenUpdateInterceptor get() {
    // The TokenUpdater is resolved per call, and nothing is cached here.
    return provideRideSettings(module, requestProvider.get());
  }

  public static RideSettingsFactory create(AuthorizationModule module,
      Provider<TokenUpdater> requestProvider) {
    return new RideSettingsFactory(module, requestProvider);
  }

  public static AccessTokenUpdateInterceptor provideRideSettings(AuthorizationModule module,
      TokenUpdater requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideUpdateAccessToken(requestProvider));
  }
}
