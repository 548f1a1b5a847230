/*
 * Builds the presenter returned by PhoneValidatorPresenterModule.provideSmsCodePresenter from six
 * resolved inputs: PhoneVerificationNavigator, OneTimeCodeUseCase, PhoneCodeRequester,
 * PhoneCodeVerifier, AnalyticsTracker and SchedulerProvider2. The component registers it as
 * smsVerificationProvider under VerifySmsCodeFragment.class. It needs both the requester and the
 * verifier, so one get runs both InteractorFactory and StateFactory, and each of those reads the
 * shared PhoneVerificationResource provider.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import analytics2.AnalyticsTracker;
import app.phonevalidation.injection.PhoneVerificationNavigator;
import app.presentation.base.BasePresenter2;
import app.sms.OneTimeCodeUseCase;
import phoneverification.PhoneCodeRequester;
import phoneverification.PhoneCodeVerifier;
import scheduling.SchedulerProvider2;

public final class StateViewModelFactory implements di.c_2<BasePresenter2<?>> {
  public final PhoneValidatorPresenterModule module;

  public final dagger.internal.Provider<PhoneVerificationNavigator> viewProvider;

  public final dagger.internal.Provider<OneTimeCodeUseCase> smsVerifierProvider;

  public final dagger.internal.Provider<PhoneCodeRequester> interactorProvider;

  public final dagger.internal.Provider<PhoneCodeVerifier> stateProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Also handed to InteractorFactory and StateFactory, so a single get here reads the
   * AppComponent's scheduler three times: once through the requester, once through the verifier
   * and once directly.
   */
  public final dagger.internal.Provider<SchedulerProvider2> storageProvider;

  public StateViewModelFactory(PhoneValidatorPresenterModule module,
      dagger.internal.Provider<PhoneVerificationNavigator> viewProvider,
      dagger.internal.Provider<OneTimeCodeUseCase> smsVerifierProvider,
      dagger.internal.Provider<PhoneCodeRequester> interactorProvider,
      dagger.internal.Provider<PhoneCodeVerifier> stateProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.smsVerifierProvider = smsVerifierProvider;
    this.interactorProvider = interactorProvider;
    this.stateProvider = stateProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
  }

  public static StateViewModelFactory create(PhoneValidatorPresenterModule module,
      dagger.internal.Provider<PhoneVerificationNavigator> viewProvider,
      dagger.internal.Provider<OneTimeCodeUseCase> smsVerifierProvider,
      dagger.internal.Provider<PhoneCodeRequester> interactorProvider,
      dagger.internal.Provider<PhoneCodeVerifier> stateProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    return new StateViewModelFactory(module, viewProvider, smsVerifierProvider, interactorProvider, stateProvider, analyticsProvider, storageProvider);
  }

  public static BasePresenter2<?> provideInstance(PhoneValidatorPresenterModule module,
      PhoneVerificationNavigator viewProvider, OneTimeCodeUseCase smsVerifierProvider,
      PhoneCodeRequester interactorProvider, PhoneCodeVerifier stateProvider,
      AnalyticsTracker analyticsProvider, SchedulerProvider2 storageProvider) {
    // Arguments line up one to one with provideSmsCodePresenter, so a change to either signature
    // needs a matching change here.
    return di.Preconditions2.checkProvidesReturn(module.provideSmsCodePresenter(viewProvider, smsVerifierProvider, interactorProvider, stateProvider, analyticsProvider, storageProvider));
  }

  @Override
  public BasePresenter2<?> get() {
    // Arguments are resolved left to right: the navigator chain first, then the SMS chain,
    // requester, verifier, analytics and scheduler.
    return provideInstance(module, viewProvider.get(), smsVerifierProvider.get(), interactorProvider.get(), stateProvider.get(), analyticsProvider.get(), storageProvider.get());
  }
}
