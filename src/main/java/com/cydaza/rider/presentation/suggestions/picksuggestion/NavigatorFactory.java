/*
 * Creates a PickSuggestionNavigator through PickSuggestionModule2.provideNavigator from a
 * FragmentManager, a Navigator2 and a ViewStateSink. The component does not build an instance of
 * this class; navigator() calls the static provideNavigator with new fragmentManager() and
 * presenter() results.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import androidx.fragment.app.FragmentManager;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

public final class NavigatorFactory implements Factory<PickSuggestionNavigator> {
  private final PickSuggestionModule2 module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Navigator2> navigatorProvider;

  private final Provider<ViewStateSink> viewStateSinkProvider;

  public NavigatorFactory(PickSuggestionModule2 module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<Navigator2> navigatorProvider,
      Provider<ViewStateSink> viewStateSinkProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
  }

  @Override
  public PickSuggestionNavigator get() {
    // Each call resolves all three providers again and does not cache the navigator.
    return provideNavigator(module, fragmentManagerProvider.get(), navigatorProvider.get(), viewStateSinkProvider.get());
  }

  public static PickSuggestionNavigator provideNavigator(PickSuggestionModule2 instance,
      FragmentManager fragmentManager, Navigator2 navigator, ViewStateSink viewStateSink) {
    // A null navigator from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(fragmentManager, navigator, viewStateSink));
  }
}
