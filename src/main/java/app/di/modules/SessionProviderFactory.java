/*
 * Adapts a Navigator2 into a CommentNavigator through NavigationModule.provideNavigator.
 * CommentNavigator is the type that AccountProviderFactory's navigatorProvider supplies, so this
 * binding can sit upstream of the presenter binding. get() takes one Navigator2 from its provider
 * and hands it, with the module, to the static provide.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a CommentNavigator through NavigationModule.provideNavigator.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class SessionProviderFactory implements c_2<ratingfeedback.CommentNavigator> {
  public final app.di.modules.NavigationModule module;

  public final Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider;

  public SessionProviderFactory(app.di.modules.NavigationModule module, Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider) {
    this.module = module;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public ratingfeedback.CommentNavigator get() {
    // A single Navigator2 is drawn per call and not kept afterwards.
    return provide(module, activityNavigatorProvider.get());
  }

  public static SessionProviderFactory create(app.di.modules.NavigationModule module, Provider<app.presentation.navigation.Navigator2> activityNavigatorProvider) {
    return new SessionProviderFactory(module, activityNavigatorProvider);
  }

  public static ratingfeedback.CommentNavigator provide(app.di.modules.NavigationModule instance, app.presentation.navigation.Navigator2 activityNavigator) {
    // The navigator reaches the module unchanged, and the module's return value is checked by
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideNavigator(activityNavigator));
  }
}
