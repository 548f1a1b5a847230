/*
 * A factory that makes a PickSuggestionNavigator by passing three provided values to a
 * PickSuggestionModule method. The constructor and create only store the module and the three
 * providers. Each get() pulls fresh values from the providers and goes through the static
 * providePickSuggestionNavigator.
 */
package suggestions;

import app.presentation.navigation.Navigator2;
import app.state2.StateWriter;
import app.suggestions.pick.PickSuggestionModule;
import app.suggestions.pick.PickSuggestionNavigator;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import viewstate.ViewStateSink;

/**
 * Builds a PickSuggestionNavigator through PickSuggestionModule.providePickSuggestionNavigator.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class PickSuggestionNavigatorFactory implements c_2<PickSuggestionNavigator> {
  public final PickSuggestionModule module;

  /**
   * The providers are read only in get(), in this order: the result saver, the navigator, then the
   * view state saver.
   */
  public final Provider<StateWriter> resultStateSaverProvider;

  public final Provider<Navigator2> activityNavigatorProvider;

  public final Provider<ViewStateSink> viewStateSaverProvider;

  public PickSuggestionNavigatorFactory(PickSuggestionModule module, Provider<StateWriter> resultStateSaverProvider, Provider<Navigator2> activityNavigatorProvider, Provider<ViewStateSink> viewStateSaverProvider) {
    this.module = module;
    this.resultStateSaverProvider = resultStateSaverProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.viewStateSaverProvider = viewStateSaverProvider;
  }

  @Override
  public PickSuggestionNavigator get() {
    // Each call asks all three providers and the module again, so whether instances are shared is
    // decided by the providers and the module.
    return providePickSuggestionNavigator(module, resultStateSaverProvider.get(), activityNavigatorProvider.get(), viewStateSaverProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point.
   */
  public static PickSuggestionNavigatorFactory create(PickSuggestionModule module, Provider<StateWriter> resultStateSaverProvider, Provider<Navigator2> activityNavigatorProvider, Provider<ViewStateSink> viewStateSaverProvider) {
    return new PickSuggestionNavigatorFactory(module, resultStateSaverProvider, activityNavigatorProvider, viewStateSaverProvider);
  }

  public static PickSuggestionNavigator providePickSuggestionNavigator(PickSuggestionModule instance, StateWriter resultStateSaver, Navigator2 activityNavigator, ViewStateSink viewStateSaver) {
    // The module's result is passed through Preconditions2.checkProvidesReturn before it is
    // returned.
    return Preconditions2.checkProvidesReturn(instance.providePickSuggestionNavigator(resultStateSaver, activityNavigator, viewStateSaver));
  }
}

