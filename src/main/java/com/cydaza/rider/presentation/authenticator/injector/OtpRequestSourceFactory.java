/*
 * Builds the OtpRequestSource from an AuthFlowManager and a SchedulerProvider2, both resolved from
 * Providers when get() runs. LoginViewContractFactory, CredentialsViewModelFactory and
 * AuthenticatorPresenterFactory all take this result as a parameter. The static method is the only
 * route into the module.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.OtpRequestSource;
import auth.flow.AuthFlowManager;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class OtpRequestSourceFactory implements c_2<OtpRequestSource> {
  public final AuthenticatorCoreModule module;

  /**
   * AuthUrlCheckerFactory, AuthenticatorUseCaseFactory and PhoneCodeValidationUseCaseFactory take
   * the same AuthFlowManager type.
   */
  public final Provider<AuthFlowManager> authFlowManagerProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public OtpRequestSourceFactory(AuthenticatorCoreModule module,
      Provider<AuthFlowManager> authFlowManagerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.authFlowManagerProvider = authFlowManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static OtpRequestSourceFactory create(AuthenticatorCoreModule module,
      Provider<AuthFlowManager> authFlowManagerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new OtpRequestSourceFactory(module, authFlowManagerProvider, schedulerProvider);
  }

  public static OtpRequestSource provideOtpRequestSource(AuthenticatorCoreModule module,
      AuthFlowManager authFlowManager, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(module.provideOtpRequestSource(authFlowManager, schedulerProvider));
  }

  /**
   * The flow manager is resolved before the scheduler source, and neither is cached between calls.
   */
  @Override
  public OtpRequestSource get() {
    return provideOtpRequestSource(module, authFlowManagerProvider.get(), schedulerProvider.get());
  }
}
