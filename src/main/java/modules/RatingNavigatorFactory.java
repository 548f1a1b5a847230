/*
 * Supplies a rating2.RatingNavigator by passing an activity-level Navigator2 and a FragmentManager
 * to FragmentNavigationModule.provideFragmentNavigator. The types are written with full package
 * names rather than imports. get() resolves both providers and forwards them to the static
 * provide, which returns the module's result after Preconditions2.checkProvidesReturn. create
 * wraps the constructor, so callers can build the factory from the module and providers alone.
 */
package modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RatingNavigator through FragmentNavigationModule.provideFragmentNavigator.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RatingNavigatorFactory implements c_2<rating2.RatingNavigator> {
  public final app.di.modules.FragmentNavigationModule module;

  public final Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider;

  public final Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  public RatingNavigatorFactory(app.di.modules.FragmentNavigationModule module, Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider, Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public rating2.RatingNavigator get() {
    // Java evaluates arguments left to right, so the navigator provider is asked before the
    // fragment manager provider.
    return provide(module, activityNavigatorProvider.get(), fragmentManagerProvider.get());
  }

  public static RatingNavigatorFactory create(app.di.modules.FragmentNavigationModule module, Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider, Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider) {
    return new RatingNavigatorFactory(module, activityNavigatorProvider, fragmentManagerProvider);
  }

  public static rating2.RatingNavigator provide(app.di.modules.FragmentNavigationModule instance, app.presentation.navigation.Navigator2 activityNavigator, androidx.fragment.app.FragmentManager fragmentManager) {
    return Preconditions2.checkProvidesReturn(instance.provideFragmentNavigator(activityNavigator, fragmentManager));
  }
}
