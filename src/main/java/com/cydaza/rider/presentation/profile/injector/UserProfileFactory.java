/*
 * Builds the UserProfileManager from three inputs: a UserProfileSource, a ReactiveCache of
 * MobileData keyed by String, and a ReactiveCache of DomainUserProfile keyed by String. The
 * component passes the three providers to create once. Each get then reads them in that order and
 * hands the values to the static provideUserProfile, which delegates to
 * ProfileModule.provideProfileResource. get keeps nothing between calls, so every call reaches the
 * module again.
 */
package com.cydaza.rider.presentation.profile.injector;

import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.profile.UserProfileManager;

import app.cache.ReactiveCache;

import password.UserProfileSource;

public final class UserProfileFactory implements di.c_2<UserProfileManager> {
  public final ProfileModule module;

  public final dagger.internal.Provider<UserProfileSource> dataProvider;

  public final dagger.internal.Provider<ReactiveCache<String, MobileData>> mobileDataProvider;

  /**
   * In the phone-number component this provider and mobileDataProvider arrive wrapped with
   * DoubleCheck, while dataProvider does not.
   */
  public final dagger.internal.Provider<ReactiveCache<String, DomainUserProfile>> userProfileProvider;

  public UserProfileFactory(ProfileModule module,
      dagger.internal.Provider<UserProfileSource> dataProvider,
      dagger.internal.Provider<ReactiveCache<String, MobileData>> mobileDataProvider,
      dagger.internal.Provider<ReactiveCache<String, DomainUserProfile>> userProfileProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.mobileDataProvider = mobileDataProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public UserProfileManager get() {
    return provideUserProfile(module, dataProvider.get(), mobileDataProvider.get(), userProfileProvider.get());
  }

  public static UserProfileFactory create(ProfileModule module,
      dagger.internal.Provider<UserProfileSource> dataProvider,
      dagger.internal.Provider<ReactiveCache<String, MobileData>> mobileDataProvider,
      dagger.internal.Provider<ReactiveCache<String, DomainUserProfile>> userProfileProvider) {
    return new UserProfileFactory(module, dataProvider, mobileDataProvider, userProfileProvider);
  }

  /**
   * Callable without an instance when the three values are already at hand. The result of
   * provideProfileResource passes through Preconditions2.checkProvidesReturn before it is
   * returned.
   */
  public static UserProfileManager provideUserProfile(ProfileModule instance,
      UserProfileSource data, ReactiveCache<String, MobileData> mobileDataCache,
      ReactiveCache<String, DomainUserProfile> userProfileCache) {
    return di.Preconditions2.checkProvidesReturn(instance.provideProfileResource(data, mobileDataCache, userProfileCache));
  }
}
