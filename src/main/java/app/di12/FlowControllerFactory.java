/*
 * Offers one static helper that builds a ConfigureUserSessionUseCase. It passes a
 * ConfigureAppForUser, a SessionComponentFactory and a SchedulerProvider2 to
 * ApplicationModule2.provideInitializeUserSession and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.chatroom.ConfigureAppForUser;
import app.chatroom.ConfigureUserSessionUseCase;
import app.chatroom.SessionComponentFactory;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class FlowControllerFactory implements c_2<ConfigureUserSessionUseCase> {
  public static ConfigureUserSessionUseCase provideFlowController(ApplicationModule2 instance,
      ConfigureAppForUser auth, SessionComponentFactory scheduler,
      SchedulerProvider2 factory) {
    return Preconditions2.checkProvidesReturn(instance.provideInitializeUserSession(auth, scheduler, factory));
  }
}
