/*
 * Builds the ProcessRunner from a UiStageStore, an AuthenticatorStateResource, a
 * SchedulerProvider2 and a ProviderResolverUseCase, each behind a Provider until get() runs. The
 * static provideProcessRunner forwards them by position to the module and returns what
 * Preconditions2.checkProvidesReturn gives back. The result is the first dependency of
 * LoginViewContractFactory. AuthenticatorUseCaseFactory also takes three of these four types: the
 * stage store, the state resource and the provider resolver.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.ProcessRunner;
import auth.flow.AuthenticatorStateResource;
import auth.flow.UiStageStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.phonecode.ProviderResolverUseCase;
import scheduling.SchedulerProvider2;

public final class ProcessRunnerFactory implements c_2<ProcessRunner> {
  public final AuthenticatorCoreModule module;

  public final Provider<UiStageStore> uiStageStoreProvider;

  public final Provider<AuthenticatorStateResource> authenticatorStateResourceProvider;

  /**
   * Despite the name, this is a Provider that yields a SchedulerProvider2.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public final Provider<ProviderResolverUseCase> providerResolverUseCaseProvider;

  public ProcessRunnerFactory(AuthenticatorCoreModule module,
      Provider<UiStageStore> uiStageStoreProvider,
      Provider<AuthenticatorStateResource> authenticatorStateResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<ProviderResolverUseCase> providerResolverUseCaseProvider) {
    this.module = module;
    this.uiStageStoreProvider = uiStageStoreProvider;
    this.authenticatorStateResourceProvider = authenticatorStateResourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.providerResolverUseCaseProvider = providerResolverUseCaseProvider;
  }

  public static ProcessRunnerFactory create(AuthenticatorCoreModule module,
      Provider<UiStageStore> uiStageStoreProvider,
      Provider<AuthenticatorStateResource> authenticatorStateResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider,
      Provider<ProviderResolverUseCase> providerResolverUseCaseProvider) {
    return new ProcessRunnerFactory(module, uiStageStoreProvider, authenticatorStateResourceProvider, schedulerProvider, providerResolverUseCaseProvider);
  }

  public static ProcessRunner provideProcessRunner(AuthenticatorCoreModule module,
      UiStageStore uiStageStore, AuthenticatorStateResource authenticatorStateResource,
      SchedulerProvider2 schedulerProvider, ProviderResolverUseCase providerResolverUseCase) {
    return Preconditions2.checkProvidesReturn(module.provideProcessRunner(uiStageStore, authenticatorStateResource, schedulerProvider, providerResolverUseCase));
  }

  /**
   * Resolves the stage store, the state resource, the scheduler source and the provider resolver
   * in that order on each call.
   */
  @Override
  public ProcessRunner get() {
    return provideProcessRunner(module, uiStageStoreProvider.get(), authenticatorStateResourceProvider.get(), schedulerProvider.get(), providerResolverUseCaseProvider.get());
  }
}
