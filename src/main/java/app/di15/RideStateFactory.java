package app.di15;

import analytics2.AnalyticsTracker;
import app.remotesettings2.RemoteSettingsRepository;
import auth3.TokenRefreshStrategy;
import authorization3.AuthorizationRepository;
import authorization3.AuthorizationStorageAccess;
import com.cydaza.rider.domain.user.DomainUser;
import connectivity.ConnectionService2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import refreshauth.AuthorizationRefresher;

/**
 * Supplies the TokenRefreshStrategy that UserProfileFactory takes, built from seven collaborators.
 * Go by the types, not the field names: storeProvider holds an AnalyticsTracker and keyProvider a
 * ConnectionService2.
 */
public final class RideStateFactory implements c_2<TokenRefreshStrategy> {
  public final AuthorizationModule module;
  public final Provider<AuthorizationRefresher> credentialsProvider;
  public final Provider<AuthorizationRepository> sessionProvider;
  /**
   * This is the AuthorizationStorageAccess type that UserSessionFactory2 supplies.
   */
  public final Provider<AuthorizationStorageAccess> tokenProvider;
  public final Provider<DomainUser> userProvider;
  public final Provider<AnalyticsTracker> storeProvider;
  public final Provider<ConnectionService2> keyProvider;
  public final Provider<RemoteSettingsRepository> settingsProvider;

  public RideStateFactory(AuthorizationModule module,
      Provider<AuthorizationRefresher> credentialsProvider,
      Provider<AuthorizationRepository> sessionProvider,
      Provider<AuthorizationStorageAccess> tokenProvider,
      Provider<DomainUser> userProvider, Provider<AnalyticsTracker> storeProvider,
      Provider<ConnectionService2> keyProvider,
      Provider<RemoteSettingsRepository> settingsProvider) {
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
      Provider<AuthorizationRefresher> credentialsProvider,
      Provider<AuthorizationRepository> sessionProvider,
      Provider<AuthorizationStorageAccess> tokenProvider,
      Provider<DomainUser> userProvider, Provider<AnalyticsTracker> storeProvider,
      Provider<ConnectionService2> keyProvider,
      Provider<RemoteSettingsRepository> settingsProvider) {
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
    return Preconditions2.checkProvidesReturn(module.provideRefreshAccessToken(credentialsProvider, sessionProvider, tokenProvider, userProvider, storeProvider, keyProvider, settingsProvider));
  }
}
