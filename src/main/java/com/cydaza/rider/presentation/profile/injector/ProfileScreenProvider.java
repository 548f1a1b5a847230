/*
 * Supplies the ActivityResultHandler by passing the ProfileActivity from its provider to
 * ProfileActivityModule.provideProfilePhoneValidator.
 */
package com.cydaza.rider.presentation.profile.injector;

import com.cydaza.rider.presentation.profile.ProfileActivity;

import phone.validation.ActivityResultHandler;

public final class ProfileScreenProvider implements di.c_2<ActivityResultHandler> {
  public final ProfileActivityModule module;

  public final dagger.internal.Provider<ProfileActivity> activityProvider;

  public ProfileScreenProvider(ProfileActivityModule module,
      dagger.internal.Provider<ProfileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityResultHandler get() {
    // The activity is fetched on every call; in the component it is the one given to the builder.
    return provideProfileScreen(module, activityProvider.get());
  }

  public static ProfileScreenProvider create(ProfileActivityModule module,
      dagger.internal.Provider<ProfileActivity> activityProvider) {
    return new ProfileScreenProvider(module, activityProvider);
  }

  public static ActivityResultHandler provideProfileScreen(ProfileActivityModule instance,
      ProfileActivity activity) {
    // The module's result goes through Preconditions2.checkProvidesReturn before it is returned.
    return di.Preconditions2.checkProvidesReturn(instance.provideProfilePhoneValidator(activity));
  }
}
