/*
 * Supplies an ActivityResourceHelper from JourneyBaseModule.provideActivityResourceHelper, built
 * from a JourneyBaseActivity and an AppBuildResource. The constructor and the static create only
 * store the module and two providers. get() pulls one value from each provider and passes them to
 * the static provide, which makes the single module call.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import payments.psd2.ActivityResourceHelper;

public final class ActivityResourceHelperFactory implements c_2<ActivityResourceHelper> {
  public final JourneyBaseModule module;

  public final Provider<JourneyBaseActivity> dependency1Provider;

  public final Provider<AppBuildResource> dependency2Provider;

  public ActivityResourceHelperFactory(JourneyBaseModule module,
      Provider<JourneyBaseActivity> dependency1Provider,
      Provider<AppBuildResource> dependency2Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  public static ActivityResourceHelperFactory create(JourneyBaseModule module,
      Provider<JourneyBaseActivity> dependency1Provider,
      Provider<AppBuildResource> dependency2Provider) {
    return new ActivityResourceHelperFactory(module, dependency1Provider, dependency2Provider);
  }

  public static ActivityResourceHelper provide(JourneyBaseModule module,
      JourneyBaseActivity dependency1, AppBuildResource dependency2) {
    return Preconditions2.checkProvidesReturn(module.provideActivityResourceHelper(dependency1, dependency2));
  }

  @Override
  public ActivityResourceHelper get() {
    // Java evaluates arguments left to right, so on every call the activity provider is queried
    // before the build-resource provider.
    return provide(module, dependency1Provider.get(), dependency2Provider.get());
  }
}
