/*
 * Builds the presenter returned by PhoneValidatorPresenterModule.providePhoneNumberPresenter from
 * six resolved inputs: PhoneCodeRequester, PhoneValidator, AnalyticsTracker,
 * PhoneVerificationNavigator, AppBuildResource and ConfigurationProvider. The component stores it
 * as phoneValidatorProvider and lists it under CydazaVerifyPhoneNumberFragment.class in its
 * presenter maps. Each get calls every upstream provider again. For the requester this means
 * running InteractorFactory, and for the navigator it means running ViewFactory and
 * PresenterFactory.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import analytics2.AnalyticsTracker;
import app.configuration2.ConfigurationProvider;
import app.phonevalidation.injection.PhoneVerificationNavigator;
import app.presentation.base.BasePresenter2;
import flavor.AppBuildResource;
import phoneverification.PhoneCodeRequester;
import validation.PhoneValidator;

public final class InteractorViewModelFactory implements di.c_2<BasePresenter2<?>> {
  public final PhoneValidatorPresenterModule module;

  public final dagger.internal.Provider<PhoneCodeRequester> interactorProvider;

  public final dagger.internal.Provider<PhoneValidator> navigatorProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Fed from the component's viewProvider, so every get goes through ViewFactory and
   * PresenterFactory down to the activity.
   */
  public final dagger.internal.Provider<PhoneVerificationNavigator> viewProvider;

  public final dagger.internal.Provider<AppBuildResource> eventTrackerProvider;

  public final dagger.internal.Provider<ConfigurationProvider> resourcesProvider;

  public InteractorViewModelFactory(PhoneValidatorPresenterModule module,
      dagger.internal.Provider<PhoneCodeRequester> interactorProvider,
      dagger.internal.Provider<PhoneValidator> navigatorProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<PhoneVerificationNavigator> viewProvider,
      dagger.internal.Provider<AppBuildResource> eventTrackerProvider,
      dagger.internal.Provider<ConfigurationProvider> resourcesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewProvider = viewProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static InteractorViewModelFactory create(PhoneValidatorPresenterModule module,
      dagger.internal.Provider<PhoneCodeRequester> interactorProvider,
      dagger.internal.Provider<PhoneValidator> navigatorProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<PhoneVerificationNavigator> viewProvider,
      dagger.internal.Provider<AppBuildResource> eventTrackerProvider,
      dagger.internal.Provider<ConfigurationProvider> resourcesProvider) {
    return new InteractorViewModelFactory(module, interactorProvider, navigatorProvider, analyticsProvider, viewProvider, eventTrackerProvider, resourcesProvider);
  }

  /**
   * Arguments line up one to one with providePhoneNumberPresenter; the checked result is returned
   * as a BasePresenter2 of unknown type argument.
   */
  public static BasePresenter2<?> provideInstance(PhoneValidatorPresenterModule module,
      PhoneCodeRequester interactorProvider, PhoneValidator navigatorProvider,
      AnalyticsTracker analyticsProvider, PhoneVerificationNavigator viewProvider,
      AppBuildResource eventTrackerProvider, ConfigurationProvider resourcesProvider) {
    return di.Preconditions2.checkProvidesReturn(module.providePhoneNumberPresenter(interactorProvider, navigatorProvider, analyticsProvider, viewProvider, eventTrackerProvider, resourcesProvider));
  }

  @Override
  public BasePresenter2<?> get() {
    // Java evaluates these arguments left to right, so the PhoneCodeRequester chain runs before
    // the PhoneValidator, analytics and navigator lookups.
    return provideInstance(module, interactorProvider.get(), navigatorProvider.get(), analyticsProvider.get(), viewProvider.get(), eventTrackerProvider.get(), resourcesProvider.get());
  }
}
