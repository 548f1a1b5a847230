package com.cydaza.rider.presentation.profile.injector;

import account.UserUpdateContract;

import app.user3.UserRepository;

import com.cydaza.rider.domain.profile.UserProfileManager;

/**
 * Produces a UserUpdateContract from a UserProfileManager and a UserRepository. This class keeps
 * no instance between calls.
 */
public final class ProfilePresenterFactory implements gg0.c_2<UserUpdateContract> {
  public final ProfileModule module;

  public final gg0.f<UserProfileManager> userProfileProvider;

  public final gg0.f<UserRepository> profileRepositoryProvider;

  public ProfilePresenterFactory(ProfileModule module,
      gg0.f<UserProfileManager> userProfileProvider,
      gg0.f<UserRepository> profileRepositoryProvider) {
    this.module = module;
    this.userProfileProvider = userProfileProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UserUpdateContract get() {
    // Both providers are read on every call, the profile manager first and then the repository.
    return providePresenter(module, userProfileProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfilePresenterFactory create(ProfileModule module,
      gg0.f<UserProfileManager> userProfileProvider,
      gg0.f<UserRepository> profileRepositoryProvider) {
    return new ProfilePresenterFactory(module, userProfileProvider, profileRepositoryProvider);
  }

  public static UserUpdateContract providePresenter(ProfileModule instance,
      UserProfileManager userProfileUseCase, UserRepository profileResource) {
    return gg0.e_2.e(instance.provideUpdateUserUseCase(userProfileUseCase, profileResource));
  }
}
