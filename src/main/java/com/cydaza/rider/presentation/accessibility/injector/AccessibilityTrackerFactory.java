/*
 * Builds the GetAccessibilityOptions use case from a SchedulerProvider2 and an
 * AccessibilityResource through AccessibilityModule.provideGetAccessibilityOptionsUseCase. The
 * resource argument has the type that AccessibilityMapperFactory produces. get resolves both
 * dependencies on every call and forwards them to the static provideTracker, which a component can
 * also call with values it already holds.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.accessibility.AccessibilityResource;
import app.accessibility.GetAccessibilityOptions;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class AccessibilityTrackerFactory implements c_2<GetAccessibilityOptions> {
  public final AccessibilityModule module;

  /**
   * A provider of a SchedulerProvider2; get unwraps it once per call before handing the value to
   * the module.
   */
  public final Provider<SchedulerProvider2> schedulerProviderProvider;

  public final Provider<AccessibilityResource> resourceProvider;

  public AccessibilityTrackerFactory(AccessibilityModule module,
      Provider<SchedulerProvider2> schedulerProviderProvider, Provider<AccessibilityResource> resourceProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetAccessibilityOptions get() {
    // The scheduler is unwrapped before the resource, matching provideTracker's parameter order.
    return provideTracker(module, schedulerProviderProvider.get(), resourceProvider.get());
  }

  public static AccessibilityTrackerFactory create(AccessibilityModule module,
      Provider<SchedulerProvider2> schedulerProviderProvider, Provider<AccessibilityResource> resourceProvider) {
    return new AccessibilityTrackerFactory(module, schedulerProviderProvider, resourceProvider);
  }

  public static GetAccessibilityOptions provideTracker(AccessibilityModule instance,
      SchedulerProvider2 schedulerProvider, AccessibilityResource resource) {
    return Preconditions2.checkProvidesReturn(instance.provideGetAccessibilityOptionsUseCase(schedulerProvider, resource));
  }
}
