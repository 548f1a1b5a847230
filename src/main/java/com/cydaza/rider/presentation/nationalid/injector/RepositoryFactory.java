/*
 * Provides the NationalIdUserLookup by passing a UserRepository, a SchedulerProvider2 and a
 * UserProfileManager to NationalIdUseCaseModule.provideUpdateNationalIdUseCase. The component
 * builds one with its account, scheduler and user-profile providers and hands it to
 * MapProviderFactory. Each get() pulls all three dependencies from their providers and calls the
 * module again, so every call yields a separate module result.
 */
package com.cydaza.rider.presentation.nationalid.injector;

import account.NationalIdUserLookup;
import scheduling.SchedulerProvider2;
import app.user3.UserRepository;

import com.cydaza.rider.domain.profile.UserProfileManager;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory<NationalIdUserLookup> {
  public final NationalIdUseCaseModule module;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public final Provider<UserProfileManager> userProfileManagerProvider;

  public RepositoryFactory(NationalIdUseCaseModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
  }

  /**
   * The user profile manager provider may itself resolve a chain of profile and mobile-data
   * providers, so this call can reach several objects at once.
   */
  @Override
  public NationalIdUserLookup get() {
    return provideNationalIdUserLookup(module,
        userRepositoryProvider.get(),
        schedulerProvider.get(),
        userProfileManagerProvider.get());
  }

  public static RepositoryFactory create(NationalIdUseCaseModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<UserProfileManager> userProfileManagerProvider) {
    return new RepositoryFactory(module, userRepositoryProvider, schedulerProvider, userProfileManagerProvider);
  }

  public static NationalIdUserLookup provideNationalIdUserLookup(NationalIdUseCaseModule instance,
      UserRepository userRepository, SchedulerProvider2 schedulerProvider,
      UserProfileManager userProfileManager) {
    // Rejects a null module result with NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateNationalIdUseCase(userRepository, schedulerProvider, userProfileManager));
  }
}
