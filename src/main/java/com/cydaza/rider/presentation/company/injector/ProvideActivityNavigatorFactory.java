/*
 * Supplies the Navigator2 for the company activity by passing a ViewStateWriter and the
 * MyCompanyActivity to MyCompanyActivityModule.provideActivityNavigator. An instance keeps the
 * module and two providers. On get(), it reads one value from each provider and delegates to the
 * static provide. Callers that already hold both values can call provide directly. The resulting
 * Navigator2 is the type ProvideNavigatorFactory takes as its third input.
 */
package com.cydaza.rider.presentation.company.injector;

import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.company.MyCompanyActivity;
import di.Factory;
import di.Preconditions2;
import dagger.internal.Provider;
import viewstate.ViewStateWriter;

public final class ProvideActivityNavigatorFactory implements Factory<Navigator2> {
  public final MyCompanyActivityModule module;
  public final Provider<ViewStateWriter> viewStateWriterProvider;
  public final Provider<MyCompanyActivity> activityProvider;

  public ProvideActivityNavigatorFactory(
      final MyCompanyActivityModule module,
      final Provider<ViewStateWriter> viewStateWriterProvider,
      final Provider<MyCompanyActivity> activityProvider
  ) {
    this.module = module;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // Java evaluates arguments left to right, so the writer is fetched before the activity, each
    // once per call. Nothing is cached here, so every get() reaches the module again.
    return provide(module, viewStateWriterProvider.get(), activityProvider.get());
  }

  public static ProvideActivityNavigatorFactory create(
      final MyCompanyActivityModule module,
      final Provider<ViewStateWriter> viewStateWriterProvider,
      final Provider<MyCompanyActivity> activityProvider
  ) {
    return new ProvideActivityNavigatorFactory(module, viewStateWriterProvider, activityProvider);
  }

  public static Navigator2 provide(
      final MyCompanyActivityModule module,
      final ViewStateWriter viewStateWriter,
      final MyCompanyActivity activity
  ) {
    return Preconditions2.checkNotNull(module.provideActivityNavigator(viewStateWriter, activity));
  }
}
