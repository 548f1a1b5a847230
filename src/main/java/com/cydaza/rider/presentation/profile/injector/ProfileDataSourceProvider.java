/*
 * Supplies the UserProfileSource by taking a ProfileApiDefinition from its provider and passing it
 * to ProfileModule.provideProfileApi.
 */
package com.cydaza.rider.presentation.profile.injector;

import com.cydaza.rider.data.profile.ProfileApiDefinition;

import password.UserProfileSource;

public final class ProfileDataSourceProvider implements di.c_2<UserProfileSource> {
  public final ProfileModule module;

  public final dagger.internal.Provider<ProfileApiDefinition> profileApiProvider;

  public ProfileDataSourceProvider(ProfileModule module,
      dagger.internal.Provider<ProfileApiDefinition> profileApiProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public UserProfileSource get() {
    // In the component the definition comes from the unwrapped ProfileApiProvider, so each call
    // here also runs provideProfileApiDefinition again.
    return provideProfileDataSource(module, profileApiProvider.get());
  }

  public static ProfileDataSourceProvider create(ProfileModule module,
      dagger.internal.Provider<ProfileApiDefinition> profileApiProvider) {
    return new ProfileDataSourceProvider(module, profileApiProvider);
  }

  public static UserProfileSource provideProfileDataSource(ProfileModule instance,
      ProfileApiDefinition profileApi) {
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileApi(profileApi));
  }
}
