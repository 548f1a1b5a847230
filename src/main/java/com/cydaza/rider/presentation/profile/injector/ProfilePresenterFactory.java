/*
 * Supplies the UserUpdateContract for the profile screens by giving a UserProfileManager and a
 * UserRepository to ProfileModule.provideUpdateUserUseCase. The component builds it once with
 * create, passing the two upstream providers. After that, each get asks both providers for a
 * value, manager first, and feeds them to the static providePresenter.
 */
package com.cydaza.rider.presentation.profile.injector;

import account.UserUpdateContract;

import app.user3.UserRepository;

import com.cydaza.rider.domain.profile.UserProfileManager;

public final class ProfilePresenterFactory implements di.c_2<UserUpdateContract> {
  public final ProfileModule module;

  public final dagger.internal.Provider<UserProfileManager> userProfileProvider;

  public final dagger.internal.Provider<UserRepository> profileRepositoryProvider;

  public ProfilePresenterFactory(ProfileModule module,
      dagger.internal.Provider<UserProfileManager> userProfileProvider,
      dagger.internal.Provider<UserRepository> profileRepositoryProvider) {
    this.module = module;
    this.userProfileProvider = userProfileProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UserUpdateContract get() {
    return providePresenter(module, userProfileProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfilePresenterFactory create(ProfileModule module,
      dagger.internal.Provider<UserProfileManager> userProfileProvider,
      dagger.internal.Provider<UserRepository> profileRepositoryProvider) {
    return new ProfilePresenterFactory(module, userProfileProvider, profileRepositoryProvider);
  }

  /**
   * Static, so it can run without a factory instance when both values are already at hand. The
   * module's result goes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static UserUpdateContract providePresenter(ProfileModule instance,
      UserProfileManager userProfileUseCase, UserRepository profileResource) {
    return di.Preconditions2.checkProvidesReturn(instance.provideUpdateUserUseCase(userProfileUseCase, profileResource));
  }
}
