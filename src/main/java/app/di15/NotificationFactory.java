package app.di15;

import account.UserProfileGateway;
import auth.events.AuthEventStream;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import unauthorized.UnauthorizedListener;

/**
 * Supplies the UnauthorizedListener that UserProfileFactory takes, built from an AuthEventStream
 * and a UserProfileGateway.
 */
public final class NotificationFactory implements c_2<UnauthorizedListener> {
  public final AuthorizationModule module;
  public final Provider<AuthEventStream> dataProvider;
  public final Provider<UserProfileGateway> settingsProvider;

  public NotificationFactory(AuthorizationModule module,
      Provider<AuthEventStream> dataProvider,
      Provider<UserProfileGateway> settingsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UnauthorizedListener get() {
    // The event stream is resolved before the gateway, and both are resolved again on each call.
    return provideNotifier(module, dataProvider.get(), settingsProvider.get());
  }

  public static NotificationFactory create(AuthorizationModule module,
      Provider<AuthEventStream> dataProvider,
      Provider<UserProfileGateway> settingsProvider) {
    return new NotificationFactory(module, dataProvider, settingsProvider);
  }

  public static UnauthorizedListener provideNotifier(AuthorizationModule module,
      AuthEventStream dataProvider, UserProfileGateway settingsProvider) {
    return Preconditions2.checkProvidesReturn(module.provideUnauthorizedHandler(dataProvider, settingsProvider));
  }
}
