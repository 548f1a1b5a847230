/*
 * Builds the AuthenticatorUseCase from a UiStageStore, an AuthFlowManager, an
 * AuthenticatorStateResource and a ProviderResolverUseCase, all resolved by the caller. The result
 * is one of the inputs of AuthenticatorPresenterFactory, and the class keeps no state.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.AuthenticatorUseCase;
import auth.flow.AuthFlowManager;
import auth.flow.AuthenticatorStateResource;
import auth.flow.UiStageStore;
import di.c_2;
import di.Preconditions2;
import app.phonecode.ProviderResolverUseCase;

public final class AuthenticatorUseCaseFactory {
  public static AuthenticatorUseCase provideAuthenticatorUseCase(AuthenticatorCoreModule module,
      UiStageStore uiStageStore, AuthFlowManager authFlowManager,
      AuthenticatorStateResource authenticatorStateResource,
      ProviderResolverUseCase providerResolverUseCase) {
    return Preconditions2.checkProvidesReturn(module.provideAuthenticatorUseCase(uiStageStore, authFlowManager, authenticatorStateResource, providerResolverUseCase));
  }
}
