package app.di15;

import analytics2.AnalyticsTracker;
import app.remotesettings2.RemoteSettingsRepository;
import auth3.TokenRefreshStrategy;
import authorization3.AuthorizationRepository;
import authorization3.AuthorizationStorageAccess;
import com.cydaza.rider.domain.user.DomainUser;
import connectivity.ConnectionService2;
import di.c_2;
import di.e_2;
import di.f;
import refreshauth.AuthorizationRefresher;

/**
 * Supplies the TokenRefreshStrategy that UserProfileFactory takes, built from seven collaborators.
 * Go by the types, not the field names: storeProvider holds an AnalyticsTracker and keyProvider a
 * ConnectionService2.
 */
public final class RideStateFactory implements c_2<TokenRefreshStrategy> {
  public final AuthorizationModule module;
  public final f<AuthorizationRefresher> credentialsProvider;
  public final f<AuthorizationRepository> sessionProvider;
  /**
   * This is the AuthorizationStorageAccess type that UserSessionFactory2 supplies.
   */
  public final f<AuthorizationStorageAccess> tokenProvider;
  public final f<DomainUser> userProvider;
  public final f<AnalyticsTracker> storeProvider;
  public final f<ConnectionService2> keyProvider;
  public final f<RemoteSettingsRepository> settingsProvider;

  public RideStateFactory(AuthorizationModule module,
      f<AuthorizationRefresher> credentialsProvider,
      f<AuthorizationRepository> sessionProvider,
      f<AuthorizationStorageAccess> tokenProvider,
      f<DomainUser> userProvider, f<AnalyticsTracker> storeProvider,
      f<ConnectionService2> keyProvider,
      f<RemoteSettingsRepository> settingsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
    this.storeProvider = storeProvider;
    this.keyProvider = keyProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TokenRefreshStrategy get() {
    // The seven providers are resolved left to right on every call. If one throws, those after it
    // are not asked and the module is not called.
    return provideRideState(module, credentialsProvider.get(), sessionProvider.get(), tokenProvider.get(), userProvider.get(), storeProvider.get(), keyProvider.get(), settingsProvider.get());
  }

  public static RideStateFactory create(AuthorizationModule module,
      f<AuthorizationRefresher> credentialsProvider,
      f<AuthorizationRepository> sessionProvider,
      f<AuthorizationStorageAccess> tokenProvider,
      f<DomainUser> userProvider, f<AnalyticsTracker> storeProvider,
      f<ConnectionService2> keyProvider,
      f<RemoteSettingsRepository> settingsProvider) {
    return new RideStateFactory(module, credentialsProvider, sessionProvider, tokenProvider, userProvider, storeProvider, keyProvider, settingsProvider);
  }

  public static TokenRefreshStrategy provideRideState(AuthorizationModule module,
      AuthorizationRefresher credentialsProvider,
      AuthorizationRepository sessionProvider,
      AuthorizationStorageAccess tokenProvider, DomainUser userProvider,
      AnalyticsTracker storeProvider, ConnectionService2 keyProvider,
      RemoteSettingsRepository settingsProvider) {
    // Argument order must track provideRefreshAccessToken exactly. Every parameter has its own
    // type, so a swap fails to compile.
    return e_2.e(module.provideRefreshAccessToken(credentialsProvider, sessionProvider, tokenProvider, userProvider, storeProvider, keyProvider, settingsProvider));
  }
}
