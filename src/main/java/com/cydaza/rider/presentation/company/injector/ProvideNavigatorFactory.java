/*
 * Builds the MyCompanyNavigator from the MyCompanyActivity, a ViewStateSink and a Navigator2. The
 * Navigator2 is the one ProvideActivityNavigatorFactory yields from the same
 * MyCompanyActivityModule. get() reads the three providers in argument order and delegates to the
 * static provide. The resulting navigator is the type each presenter and view-model factory in
 * this package takes.
 */
package com.cydaza.rider.presentation.company.injector;

import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.company.MyCompanyActivity;
import di.Factory;
import di.Preconditions2;
import dagger.internal.Provider;
import mycompany.MyCompanyNavigator;
import viewstate.ViewStateSink;

public final class ProvideNavigatorFactory implements Factory<MyCompanyNavigator> {
  public final MyCompanyActivityModule module;
  public final Provider<MyCompanyActivity> activityProvider;
  public final Provider<ViewStateSink> viewStateSinkProvider;
  public final Provider<Navigator2> navigator2Provider;

  public ProvideNavigatorFactory(
      final MyCompanyActivityModule module,
      final Provider<MyCompanyActivity> activityProvider,
      final Provider<ViewStateSink> viewStateSinkProvider,
      final Provider<Navigator2> navigator2Provider
  ) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.navigator2Provider = navigator2Provider;
  }

  @Override
  public MyCompanyNavigator get() {
    // Both this factory and ProvideActivityNavigatorFactory read an activity provider. Building
    // this navigator through get() therefore reaches the activity binding twice: once here, and
    // once inside the Navigator2 provider if that provider is this package's activity-navigator
    // factory.
    return provide(module, activityProvider.get(), viewStateSinkProvider.get(), navigator2Provider.get());
  }

  public static ProvideNavigatorFactory create(
      final MyCompanyActivityModule module,
      final Provider<MyCompanyActivity> activityProvider,
      final Provider<ViewStateSink> viewStateSinkProvider,
      final Provider<Navigator2> navigator2Provider
  ) {
    return new ProvideNavigatorFactory(module, activityProvider, viewStateSinkProvider, navigator2Provider);
  }

  public static MyCompanyNavigator provide(
      final MyCompanyActivityModule module,
      final MyCompanyActivity activity,
      final ViewStateSink viewStateSink,
      final Navigator2 navigator2
  ) {
    // The module receives the activity, sink and Navigator2 in that order. The result passes
    // through Preconditions2.checkNotNull with no other change.
    return Preconditions2.checkNotNull(module.provideNavigator(activity, viewStateSink, navigator2));
  }
}
