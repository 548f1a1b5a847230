/*
 * Delegates to SafetyCommonModule.provideUpdateMiraTor: get() reads the repository and the manager
 * from their providers on each call and hands them to the static provideProfile, which callers
 * already holding both instances can use directly.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.user3.UserRepository;
import com.cydaza.rider.domain.profile.UserProfileManager;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import mirator.UpdateMiraTor;

/**
 * Despite its name, this supplies the UpdateMiraTor built from the UserRepository and the
 * UserProfileManager.
 */
public final class SafetyProfileFactory implements Factory<UpdateMiraTor> {
  public final SafetyCommonModule module;
  /**
   * Yields the UserRepository despite the session name; it is the first argument the module takes.
   */
  public final Provider<UserRepository> sessionProvider;
  /**
   * Yields the UserProfileManager, passed second.
   */
  public final Provider<UserProfileManager> profileProvider;

  public SafetyProfileFactory(SafetyCommonModule module,
      Provider<UserRepository> sessionProvider, Provider<UserProfileManager> profileProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
  }

  public static SafetyProfileFactory create(SafetyCommonModule module,
      Provider<UserRepository> sessionProvider, Provider<UserProfileManager> profileProvider) {
    return new SafetyProfileFactory(module, sessionProvider, profileProvider);
  }

  /**
   * Passes the module's result through Preconditions.e; being static, it needs no factory
   * instance.
   */
  public static UpdateMiraTor provideProfile(SafetyCommonModule module, UserRepository userRepository, UserProfileManager userProfileManager) {
    return Preconditions.e(module.provideUpdateMiraTor(userRepository, userProfileManager));
  }

  @Override
  public UpdateMiraTor get() {
    // The repository comes first and the manager second, the reverse of
    // ProfileSafetyRepositoryFactory. This matches provideUpdateMiraTor's parameters.
    return provideProfile(module, sessionProvider.get(), profileProvider.get());
  }
}
