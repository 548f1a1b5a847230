/*
 * Builds the PostAccessibilityOptionUseCase through
 * AccessibilityModule.providePostAccessibilityOptionUseCase from a SchedulerProvider2 and an
 * AccessibilityResource. It takes the same two inputs as AccessibilityTrackerFactory and differs
 * only in the module method it calls, so the get and post use cases share one resource type. get
 * resolves both providers on each call and delegates to the static provideUseCase.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import app.accessibility.AccessibilityResource;
import app.accessibility.PostAccessibilityOptionUseCase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class AccessibilityUseCaseFactory implements c_2<PostAccessibilityOptionUseCase> {
  public final AccessibilityModule module;

  public final Provider<SchedulerProvider2> schedulerProviderProvider;

  public final Provider<AccessibilityResource> resourceProvider;

  public AccessibilityUseCaseFactory(AccessibilityModule module,
      Provider<SchedulerProvider2> schedulerProviderProvider, Provider<AccessibilityResource> resourceProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PostAccessibilityOptionUseCase get() {
    // The scheduler is unwrapped before the resource, matching provideUseCase's parameter order;
    // no result is cached, so every get calls the module again with freshly resolved inputs.
    return provideUseCase(module, schedulerProviderProvider.get(), resourceProvider.get());
  }

  public static AccessibilityUseCaseFactory create(AccessibilityModule module,
      Provider<SchedulerProvider2> schedulerProviderProvider, Provider<AccessibilityResource> resourceProvider) {
    return new AccessibilityUseCaseFactory(module, schedulerProviderProvider, resourceProvider);
  }

  public static PostAccessibilityOptionUseCase provideUseCase(AccessibilityModule instance,
      SchedulerProvider2 schedulerProvider, AccessibilityResource resource) {
    return Preconditions2.checkProvidesReturn(instance.providePostAccessibilityOptionUseCase(schedulerProvider, resource));
  }
}
