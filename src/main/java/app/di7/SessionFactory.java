package app.di7;

import account.CurrentUserRepository;
import app.startup3.ResetAnalyticsUserUseCase;
import di.c_2;
import di.e_2;

public abstract class SessionFactory implements c_2<ResetAnalyticsUserUseCase> {
  /**
   * Produces DispatcherFactory's ResetAnalyticsUserUseCase through
   * provideIdentifyUserOnObservabilityBootstrap.
   */
  public static ResetAnalyticsUserUseCase provideSession(StartupBootstrapModule instance,
      CurrentUserRepository currentUserRepository) {
    return e_2.e(instance.provideIdentifyUserOnObservabilityBootstrap(currentUserRepository));
  }
}
