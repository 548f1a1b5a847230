/*
 * Builds the ResetAnalyticsUserUseCase, DispatcherFactory's last input, by passing the
 * CurrentUserRepository to provideIdentifyUserOnObservabilityBootstrap.
 */
package app.di7;

import account.CurrentUserRepository;
import app.startup3.ResetAnalyticsUserUseCase;
import di.c_2;
import di.Preconditions2;

public abstract class SessionFactory implements c_2<ResetAnalyticsUserUseCase> {
  public static ResetAnalyticsUserUseCase provideSession(StartupBootstrapModule instance,
      CurrentUserRepository currentUserRepository) {
    return Preconditions2.checkProvidesReturn(instance.provideIdentifyUserOnObservabilityBootstrap(currentUserRepository));
  }
}
