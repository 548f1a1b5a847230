/*
 * Builds the TordaTroNavigator that the component passes as useCase to each fragment presenter
 * factory. get() pulls the activity, a Navigator2, the ViewStateSink, the result StateWriter and a
 * UrlNavigator from five providers, then calls the module. The same module call is also reached
 * without this factory, through the static method.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import app.state2.StateWriter;

import viewstate.ViewStateSink;

import fenrevik.TordaTroNavigator;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * This is a dagger-generated file. Do not modify directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidationUseCaseFactory implements Factory<TordaTroNavigator> {
  public final TordaTroActivityModule module;

  public final Provider2<TordaTroActivity> activityProvider;

  public final Provider2<Navigator2> presenterProvider;

  public final Provider2<ViewStateSink> configProvider;

  public final Provider2<StateWriter> pricingProvider;

  // In the component this is the UrlNavigator provider made by ValidationUseCaseFactory2 from the
  // ViewStateSink and Navigator2 providers.
  public final Provider2<UrlNavigator> navigationProvider;

  public ValidationUseCaseFactory(TordaTroActivityModule module,
      Provider2<TordaTroActivity> activityProvider,
      Provider2<Navigator2> presenterProvider, Provider2<ViewStateSink> configProvider,
      Provider2<StateWriter> pricingProvider, Provider2<UrlNavigator> navigationProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
    this.pricingProvider = pricingProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public TordaTroNavigator get() {
    // Each argument is fetched from its own provider on every call, left to right; nothing is kept
    // between calls.
    return provideValidationUseCase(module, activityProvider.get(), presenterProvider.get(), configProvider.get(), pricingProvider.get(), navigationProvider.get());
  }

  public static ValidationUseCaseFactory create(TordaTroActivityModule module,
      Provider2<TordaTroActivity> activityProvider,
      Provider2<Navigator2> presenterProvider, Provider2<ViewStateSink> configProvider,
      Provider2<StateWriter> pricingProvider, Provider2<UrlNavigator> navigationProvider) {
    // create() only stores references, so the providers passed here must already be assigned when
    // it is called.
    return new ValidationUseCaseFactory(module, activityProvider, presenterProvider, configProvider, pricingProvider, navigationProvider);
  }

  // The component's provideUseCase() also calls this directly, with values it fetched itself. The
  // parameter order here must match the module's provideTordaTroNavigator.
  public static TordaTroNavigator provideValidationUseCase(
      TordaTroActivityModule instance, TordaTroActivity activity,
      Navigator2 presenter, ViewStateSink viewStateSink, StateWriter stateWriter,
      UrlNavigator urlNavigator) {
    return Preconditions2.checkProvidesReturn(instance.provideTordaTroNavigator(activity, presenter, viewStateSink, stateWriter, urlNavigator));
  }
}
