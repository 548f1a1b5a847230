package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;

import app.documents.onboarding.DocumentOnBoardingNavigator;

import viewstate.ViewStateSink;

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
public final class ValidationStateFactory implements Factory<DocumentOnBoardingNavigator> {
  public final TordaTroActivityModule module;

  public final Provider2<TordaTroActivity> activityProvider;

  public final Provider2<ViewStateSink> configProvider;

  public ValidationStateFactory(TordaTroActivityModule module,
      Provider2<TordaTroActivity> activityProvider,
      Provider2<ViewStateSink> configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentOnBoardingNavigator get() {
    // Builds a navigator from the module on each call. The component passes this factory into
    // TordaTroViewModelFactory, so every onboarding view model gets its navigator from
    // here.
    return provideValidationState(module, activityProvider.get(), configProvider.get());
  }

  public static ValidationStateFactory create(TordaTroActivityModule module,
      Provider2<TordaTroActivity> activityProvider,
      Provider2<ViewStateSink> configProvider) {
    return new ValidationStateFactory(module, activityProvider, configProvider);
  }

  // The ViewStateSink comes from appComponent.getScreenState() through the component's
  // ConfigProvider.
  public static DocumentOnBoardingNavigator provideValidationState(
      TordaTroActivityModule instance, TordaTroActivity activity,
      ViewStateSink viewStateSink) {
    return Preconditions2.checkProvidesReturn(instance.provideNavigator(activity, viewStateSink));
  }
}
