/*
 * Supplies an AvatarUpdateContract by handing a UserProfileManager and a UserRepository to
 * SafetyUserModule.provideSafetyUserProfile. get() reads both dependencies from their providers at
 * call time, then delegates to the static provideSafetyRepository, which callers already holding
 * both instances can call directly.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import account.AvatarUpdateContract;
import app.user3.UserRepository;
import com.cydaza.rider.domain.profile.UserProfileManager;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class ProfileSafetyRepositoryFactory implements Factory<AvatarUpdateContract> {
  public final SafetyUserModule module;
  public final Provider<UserProfileManager> profileProvider;
  public final Provider<UserRepository> sessionProvider;

  public ProfileSafetyRepositoryFactory(SafetyUserModule module,
      Provider<UserProfileManager> profileProvider, Provider<UserRepository> sessionProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ProfileSafetyRepositoryFactory create(SafetyUserModule module,
      Provider<UserProfileManager> profileProvider, Provider<UserRepository> sessionProvider) {
    return new ProfileSafetyRepositoryFactory(module, profileProvider, sessionProvider);
  }

  /**
   * The manager goes first and the repository second, the order provideSafetyUserProfile takes;
   * the module's result is passed through Preconditions.e before it is returned.
   */
  public static AvatarUpdateContract provideSafetyRepository(SafetyUserModule module, UserProfileManager userProfileManager, UserRepository userRepository) {
    return Preconditions.e(module.provideSafetyUserProfile(userProfileManager, userRepository));
  }

  @Override
  public AvatarUpdateContract get() {
    return provideSafetyRepository(module, profileProvider.get(), sessionProvider.get());
  }
}
