package app.di15;

import auth3.RefreshTokenAuthenticator;
import auth3.TokenRefreshStrategy;
import app.remotesettings2.RemoteSettingsReader;
import authorization3.AuthorizationStorageAccess;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import unauthorized.UnauthorizedListener;

/**
 * Supplies the RefreshTokenAuthenticator, built by AuthorizationModule from four collaborators.
 */
public final class UserProfileFactory implements c_2<RefreshTokenAuthenticator> {
  public final AuthorizationModule module;
  public final Provider<AuthorizationStorageAccess> sessionProvider;
  public final Provider<TokenRefreshStrategy> profileProvider;
  public final Provider<UnauthorizedListener> notifierProvider;
  public final Provider<RemoteSettingsReader> settingsProvider;

  public UserProfileFactory(AuthorizationModule module,
      Provider<AuthorizationStorageAccess> sessionProvider,
      Provider<TokenRefreshStrategy> profileProvider,
      Provider<UnauthorizedListener> notifierProvider,
      Provider<RemoteSettingsReader> settingsProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.notifierProvider = notifierProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RefreshTokenAuthenticator get() {
    // The four providers are resolved in argument order: session, refresh strategy, listener,
    // settings. If one fails, the later ones stay unresolved, and nothing is cached across calls.
    return provideUserProfile(module, sessionProvider.get(), profileProvider.get(), notifierProvider.get(), settingsProvider.get());
  }

  public static UserProfileFactory create(AuthorizationModule module,
      Provider<AuthorizationStorageAccess> sessionProvider,
      Provider<TokenRefreshStrategy> profileProvider,
      Provider<UnauthorizedListener> notifierProvider,
      Provider<RemoteSettingsReader> settingsProvider) {
    return new UserProfileFactory(module, sessionProvider, profileProvider, notifierProvider, settingsProvider);
  }

  public static RefreshTokenAuthenticator provideUserProfile(AuthorizationModule module,
      AuthorizationStorageAccess sessionProvider, TokenRefreshStrategy profileProvider,
      UnauthorizedListener notifierProvider, RemoteSettingsReader settingsProvider) {
    // Argument order must match provideRefreshAuthorization. The session access is the type
    // UserSessionFactory2 supplies.
    return Preconditions2.checkProvidesReturn(module.provideRefreshAuthorization(sessionProvider, profileProvider, notifierProvider, settingsProvider));
  }
}
