/*
 * Creates the AuthenticatorPresenter in one static step. The caller passes the module and
 * twenty-one ready instances, and the method forwards them unchanged to
 * module.provideAuthenticatorPresenter, then returns what Preconditions2.checkProvidesReturn gives
 * back. Several inputs are products of sibling factories in this package, such as the
 * AuthUrlChecker, StageMapProvider, OtpRequestSource and AuthenticatorUseCase, so those objects
 * must exist before this method can run. The class holds no state and has no Provider-based get(),
 * so the caller resolves every dependency.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import account.AccountListProvider;
import analytics2.AnalyticsTracker;
import appdistribution.BetaStatusSource;
import auth.AuthUrlChecker;
import app.authenticator2.AuthenticatorFieldSetter;
import app.authenticator2.AuthenticatorStateSource;
import app.authenticator2.AuthenticatorUseCase;
import app.authenticator2.OtpRequestSource;
import app.authenticator2.ResultProvider;
import app.authenticator2.StageMapProvider;
import app.authenticator2.StageStateStore;
import authenticator.AuthNavigator;
import authenticator.AuthenticatorPresenter;
import authenticator.OnboardingCoordinator;
import experiments.ExperimentVariantProvider;
import di.c_2;
import di.Preconditions2;
import app.phonecode.ProviderResolverUseCase;
import scheduling.SchedulerProvider2;
import app.chatroom.ConfigureUserSessionUseCase;
import app.chatroom.DeviceAssignmentUseCase;
import viewaction.PendingViewActionStore;
import viewstate.ViewStateReader;
import viewstate.ViewStateWriter;

public final class AuthenticatorPresenterFactory {
  /**
   * Arguments go to the module by position, in exactly the declared order. Adding, removing or
   * reordering a parameter here needs the same change in the module method. Both the
   * ViewStateWriter and the ViewStateReader come in, while CredentialsViewModelFactory takes only
   * the reader.
   */
  public static AuthenticatorPresenter provideAuthenticatorPresenter(AuthenticatorModule module,
      OnboardingCoordinator onboardingCoordinator, AuthenticatorUseCase authenticatorUseCase,
      AuthenticatorStateSource authenticatorStateSource,
      AuthenticatorFieldSetter authenticatorFieldSetter, ResultProvider resultProvider,
      DeviceAssignmentUseCase deviceAssignmentUseCase, AuthNavigator authNavigator, AnalyticsTracker analyticsTracker,
      ViewStateWriter viewStateWriter, ViewStateReader viewStateReader, AccountListProvider accountListProvider,
      ConfigureUserSessionUseCase configureUserSessionUseCase, StageStateStore stageStateStore, BetaStatusSource betaStatusSource,
      SchedulerProvider2 schedulerProvider, StageMapProvider stageMapProvider, PendingViewActionStore pendingViewActionStore,
      ExperimentVariantProvider experimentVariantProvider, ProviderResolverUseCase providerResolverUseCase,
      AuthUrlChecker authUrlChecker, OtpRequestSource otpRequestSource) {
    return Preconditions2.checkProvidesReturn(module.provideAuthenticatorPresenter( onboardingCoordinator, authenticatorUseCase, authenticatorStateSource, authenticatorFieldSetter, resultProvider, deviceAssignmentUseCase, authNavigator, analyticsTracker, viewStateWriter, viewStateReader, accountListProvider, configureUserSessionUseCase, stageStateStore, betaStatusSource, schedulerProvider, stageMapProvider, pendingViewActionStore, experimentVariantProvider, providerResolverUseCase, authUrlChecker, otpRequestSource));
  }
}
