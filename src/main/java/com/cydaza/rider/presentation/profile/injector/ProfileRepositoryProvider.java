/*
 * Supplies the UserProfileRepository by combining a UserProfileManager and a UserRepository
 * through ProfileModule.provideProfileUserResource. In the component, ProfilePresenterFactory
 * receives the same two providers.
 */
package com.cydaza.rider.presentation.profile.injector;

import app.chatroom.UserProfileRepository;
import app.user3.UserRepository;

import com.cydaza.rider.domain.profile.UserProfileManager;

public final class ProfileRepositoryProvider implements di.c_2<UserProfileRepository> {
  public final ProfileModule module;

  public final dagger.internal.Provider<UserProfileManager> profileProvider;

  public final dagger.internal.Provider<UserRepository> profileDataMapperProvider;

  public ProfileRepositoryProvider(ProfileModule module,
      dagger.internal.Provider<UserProfileManager> profileProvider,
      dagger.internal.Provider<UserRepository> profileDataMapperProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.profileDataMapperProvider = profileDataMapperProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Both inputs are fetched on each call, the manager first; nothing is cached here.
    return provideProfileRepository(module, profileProvider.get(), profileDataMapperProvider.get());
  }

  public static ProfileRepositoryProvider create(ProfileModule module,
      dagger.internal.Provider<UserProfileManager> profileProvider,
      dagger.internal.Provider<UserRepository> profileDataMapperProvider) {
    return new ProfileRepositoryProvider(module, profileProvider, profileDataMapperProvider);
  }

  public static UserProfileRepository provideProfileRepository(ProfileModule instance,
      UserProfileManager profile, UserRepository profileDataMapper) {
    // The field named profileDataMapperProvider carries the UserRepository, which becomes the
    // module method's second argument.
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileUserResource(profile, profileDataMapper));
  }
}
