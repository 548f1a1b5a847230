package com.cydaza.rider.presentation.profile.injector;

import com.cydaza.rider.presentation.profile.ProfileActivity;

import phone.validation.ActivityResultHandler;

/**
 * Supplies the profile screen's ActivityResultHandler. The module builds it from the activity
 * provider's current value on every get().
 */
public final class ProfileScreenProvider implements gg0.c_2<ActivityResultHandler> {
  public final ProfileActivityModule module;

  public final gg0.f<ProfileActivity> activityProvider;

  public ProfileScreenProvider(ProfileActivityModule module,
      gg0.f<ProfileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityResultHandler get() {
    return provideProfileScreen(module, activityProvider.get());
  }

  public static ProfileScreenProvider create(ProfileActivityModule module,
      gg0.f<ProfileActivity> activityProvider) {
    return new ProfileScreenProvider(module, activityProvider);
  }

  public static ActivityResultHandler provideProfileScreen(ProfileActivityModule instance,
      ProfileActivity activity) {
    return gg0.e_2.e(instance.provideProfileScreen(activity));
  }
}
