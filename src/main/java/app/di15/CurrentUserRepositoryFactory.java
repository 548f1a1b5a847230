/*
 * Adapts UserUseCaseModule.provideUserLifecycleUseCase into a provider of CurrentUserRepository,
 * built from three inputs: a scheduler, an app user manager and a user repository. get() reads the
 * three providers in that order and passes the values to the static provideCurrentUserRepository,
 * which calls the module. Note that the scheduler comes first here, while
 * ChangePasswordContractFactory puts it last, so the two factories cannot share a call pattern.
 */
package app.di15;

import account.CurrentUserRepository;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

/**
 * Factory for UserUseCaseModule.provideUserLifecycleUseCase: the activity components' current
 * user repository, built from the scheduler, the app user manager and the user repository.
 */
public final class CurrentUserRepositoryFactory implements c_2<CurrentUserRepository> {
  public final UserUseCaseModule module;
  public final Provider<SchedulerProvider2> schedulerProvider;
  public final Provider<AppUserManager> appUserManagerProvider;
  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor only stores references. Nothing is read from the providers until get() is
   * called.
   */
  public CurrentUserRepositoryFactory(UserUseCaseModule module,
      Provider<SchedulerProvider2> schedulerProvider, Provider<AppUserManager> appUserManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.appUserManagerProvider = appUserManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CurrentUserRepository get() {
    // Values are requested scheduler first, then manager, then repository. A provider that throws
    // stops the remaining providers from being asked.
    return provideCurrentUserRepository(module, schedulerProvider.get(), appUserManagerProvider.get(),
        userRepositoryProvider.get());
  }

  public static CurrentUserRepositoryFactory create(UserUseCaseModule module,
      Provider<SchedulerProvider2> schedulerProvider, Provider<AppUserManager> appUserManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CurrentUserRepositoryFactory(module, schedulerProvider, appUserManagerProvider,
        userRepositoryProvider);
  }

  public static CurrentUserRepository provideCurrentUserRepository(UserUseCaseModule module,
      SchedulerProvider2 threadScheduler, AppUserManager appUserResource, UserRepository userResource) {
    // The argument order must stay scheduler, app user manager, user repository to match the
    // module method. Swapping the two repository-like arguments would not compile, because their
    // types differ. The result goes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(module.provideUserLifecycleUseCase(threadScheduler, appUserResource, userResource));
  }
}
