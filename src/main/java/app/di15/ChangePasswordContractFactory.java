/*
 * Adapts UserUseCaseModule.provideUserSessionUseCase into a provider of ChangePasswordContract.
 * The factory stores the module together with a user-repository provider and a scheduler provider.
 * On get() it reads the repository first and the scheduler second, then passes both to the static
 * provideInstance. provideInstance is public and static, so callers that already hold both values
 * can skip the factory.
 */
package app.di15;

import account.ChangePasswordContract;
import app.user3.UserRepository;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

/**
 * Factory for UserUseCaseModule.provideUserSessionUseCase: the change-password use case, built
 * from the user repository and the scheduler.
 */
public final class ChangePasswordContractFactory implements c_2<ChangePasswordContract> {
  public final UserUseCaseModule module;
  public final Provider<UserRepository> userRepositoryProvider;
  public final Provider<SchedulerProvider2> schedulerProvider;

  public ChangePasswordContractFactory(UserUseCaseModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangePasswordContract get() {
    // Java argument order means the repository is requested before the scheduler. If the first
    // provider throws, the second is never read.
    return provideInstance(module, userRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ChangePasswordContractFactory create(UserUseCaseModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<SchedulerProvider2> schedulerProvider) {
    return new ChangePasswordContractFactory(module, userRepositoryProvider, schedulerProvider);
  }

  public static ChangePasswordContract provideInstance(UserUseCaseModule module,
      UserRepository userResource, SchedulerProvider2 threadScheduler) {
    // The module method takes the repository and then the scheduler. Its result is checked by
    // Preconditions2.checkProvidesReturn before being returned.
    return Preconditions2.checkProvidesReturn(module.provideUserSessionUseCase(userResource, threadScheduler));
  }
}
