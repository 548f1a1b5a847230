package app.di15;

import account.CurrentUserProvider;
import app.user3.UserRepository;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class SessionRepositoryFactory implements c_2<CurrentUserProvider> {
  /**
   * Returns the product itself, not a factory. UserRepository goes before SchedulerProvider2, as
   * the module method expects.
   */
  public static CurrentUserProvider create(UserApiModule module,
      UserRepository requestProvider, SchedulerProvider2 requestProvider2) {
    return Preconditions2.checkProvidesReturn(module.provideUserStatusUseCase(requestProvider, requestProvider2));
  }
}
