/*
 * Builds the LoginViewContract from ten dependencies, each behind a Provider until get() runs.
 * get() passes them by position through the static provideLoginViewContract to the
 * AuthenticatorModule, the module that also serves the presenter, URL checker, sign-in client and
 * stage map. The contract is itself an input of CredentialsViewModelFactory. Its own inputs
 * include the types made by ProcessRunnerFactory, StageProviderFactory and
 * OtpRequestSourceFactory, so those must be buildable before a contract can be. No state is kept
 * between calls.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import analytics2.AnalyticsTracker;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.OtpRequestSource;
import app.authenticator2.ProcessRunner;
import app.authenticator2.StageProvider;
import authenticator.LoginViewContract;
import authenticator.OnboardingCoordinator;
import experiments.ExperimentVariantProvider;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;
import app.strings.StringProvider;

public final class LoginViewContractFactory implements c_2<LoginViewContract> {
  public final AuthenticatorModule module;

  /**
   * The ProcessRunner type, which ProcessRunnerFactory builds from a stage store, a state
   * resource, a scheduler source and a provider resolver.
   */
  public final Provider<ProcessRunner> processRunnerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<AuthenticatorStateSource> authenticatorStateSourceProvider;

  public final Provider<AuthenticatorFieldSetter> authenticatorFieldSetterProvider;

  public final Provider<OtpRequestSource> otpRequestSourceProvider;

  /**
   * OnboardingCoordinator is also a parameter of AuthenticatorPresenterFactory, so the contract
   * and the presenter both receive this type.
   */
  public final Provider<OnboardingCoordinator> onboardingCoordinatorProvider;

  /**
   * The StageProvider type, which StageProviderFactory builds from an AuthStageStore and a
   * scheduler source.
   */
  public final Provider<StageProvider> stageProviderProvider;

  /**
   * The presenter takes the same ExperimentVariantProvider type.
   */
  public final Provider<ExperimentVariantProvider> experimentVariantProviderProvider;

  /**
   * A Provider that yields a SchedulerProvider2; call get() on it before use.
   */
  public final Provider<SchedulerProvider2> schedulerProviderProvider;

  public final Provider<StringProvider> stringProviderProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public LoginViewContractFactory(AuthenticatorModule module,
      Provider<ProcessRunner> processRunnerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticatorStateSource> authenticatorStateSourceProvider,
      Provider<AuthenticatorFieldSetter> authenticatorFieldSetterProvider,
      Provider<OtpRequestSource> otpRequestSourceProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<StageProvider> stageProviderProvider,
      Provider<ExperimentVariantProvider> experimentVariantProviderProvider,
      Provider<SchedulerProvider2> schedulerProviderProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.module = module;
    this.processRunnerProvider = processRunnerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authenticatorStateSourceProvider = authenticatorStateSourceProvider;
    this.authenticatorFieldSetterProvider = authenticatorFieldSetterProvider;
    this.otpRequestSourceProvider = otpRequestSourceProvider;
    this.onboardingCoordinatorProvider = onboardingCoordinatorProvider;
    this.stageProviderProvider = stageProviderProvider;
    this.experimentVariantProviderProvider = experimentVariantProviderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static LoginViewContractFactory create(AuthenticatorModule module,
      Provider<ProcessRunner> processRunnerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticatorStateSource> authenticatorStateSourceProvider,
      Provider<AuthenticatorFieldSetter> authenticatorFieldSetterProvider,
      Provider<OtpRequestSource> otpRequestSourceProvider,
      Provider<OnboardingCoordinator> onboardingCoordinatorProvider,
      Provider<StageProvider> stageProviderProvider,
      Provider<ExperimentVariantProvider> experimentVariantProviderProvider,
      Provider<SchedulerProvider2> schedulerProviderProvider,
      Provider<StringProvider> stringProviderProvider) {
    return new LoginViewContractFactory(module, processRunnerProvider, analyticsTrackerProvider, authenticatorStateSourceProvider, authenticatorFieldSetterProvider, otpRequestSourceProvider, onboardingCoordinatorProvider, stageProviderProvider, experimentVariantProviderProvider, schedulerProviderProvider, stringProviderProvider);
  }

  /**
   * Parameter order matches the module call exactly. Moving one here needs the same move in the
   * module method, because arguments pass by position.
   */
  public static LoginViewContract provideLoginViewContract(AuthenticatorModule module,
      ProcessRunner processRunner, AnalyticsTracker analyticsTracker,
      AuthenticatorStateSource authenticatorStateSource,
      AuthenticatorFieldSetter authenticatorFieldSetter, OtpRequestSource otpRequestSource,
      OnboardingCoordinator onboardingCoordinator, StageProvider stageProvider,
      ExperimentVariantProvider experimentVariantProvider, SchedulerProvider2 schedulerProvider,
      StringProvider stringProvider) {
    return Preconditions2.checkProvidesReturn(module.provideLoginViewContract(processRunner, analyticsTracker, authenticatorStateSource, authenticatorFieldSetter, otpRequestSource, onboardingCoordinator, stageProvider, experimentVariantProvider, schedulerProvider, stringProvider));
  }

  /**
   * Resolves all ten providers on each call, from the process runner to the string provider, then
   * delegates to the static method.
   */
  @Override
  public LoginViewContract get() {
    return provideLoginViewContract(module, processRunnerProvider.get(), analyticsTrackerProvider.get(), authenticatorStateSourceProvider.get(), authenticatorFieldSetterProvider.get(), otpRequestSourceProvider.get(), onboardingCoordinatorProvider.get(), stageProviderProvider.get(), experimentVariantProviderProvider.get(), schedulerProviderProvider.get(), stringProviderProvider.get());
  }
}
