/*
 * Hands out a FragmentManager obtained from PickSuggestionModule2.provideFragmentManager for the
 * activity. The component calls the static provideFragmentManager directly from fragmentManager()
 * rather than constructing this class.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import androidx.fragment.app.FragmentManager;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final PickSuggestionModule2 module;

  private final Provider<PickSuggestionActivity> activityProvider;

  public FragmentManagerFactory(PickSuggestionModule2 module,
      Provider<PickSuggestionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, activityProvider.get());
  }

  public static FragmentManager provideFragmentManager(PickSuggestionModule2 instance,
      PickSuggestionActivity activity) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
