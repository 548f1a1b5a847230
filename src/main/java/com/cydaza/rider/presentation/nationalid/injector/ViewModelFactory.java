/*
 * Produces the IdPromptNavigator from a StateWriter, a Navigator2 and the NationalIdActivity
 * through NationalIdModule.provideNationalIdNavigator. The component wires it with
 * PresenterFactory as its Navigator2 source, so each get() also triggers a new navigator module
 * call. The static method serves the component's controller(), which passes already-built values.
 */
package com.cydaza.rider.presentation.nationalid.injector;

import idprompt.IdPromptNavigator;
import app.presentation.navigation.Navigator2;
import app.state2.StateWriter;

import com.cydaza.rider.presentation.nationalid.NationalIdActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelFactory implements Factory<IdPromptNavigator> {
  public final NationalIdModule module;

  public final Provider<StateWriter> contextProvider;

  public final Provider<Navigator2> presenterProvider;

  public final Provider<NationalIdActivity> activityProvider;

  public ViewModelFactory(NationalIdModule module, Provider<StateWriter> contextProvider,
      Provider<Navigator2> presenterProvider,
      Provider<NationalIdActivity> activityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves the StateWriter, then the Navigator2, then the activity, and makes one module call.
   */
  @Override
  public IdPromptNavigator get() {
    return provideIdPromptNavigator(module,
        contextProvider.get(),
        presenterProvider.get(),
        activityProvider.get());
  }

  public static ViewModelFactory create(NationalIdModule module,
      Provider<StateWriter> contextProvider, Provider<Navigator2> presenterProvider,
      Provider<NationalIdActivity> activityProvider) {
    return new ViewModelFactory(module, contextProvider, presenterProvider, activityProvider);
  }

  public static IdPromptNavigator provideIdPromptNavigator(NationalIdModule instance,
      StateWriter context, Navigator2 presenter, NationalIdActivity activity) {
    // The module takes the Navigator2 as a navigation.Navigator, so a presenter of another type
    // fails here with ClassCastException; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNationalIdNavigator(context, (navigation.Navigator) presenter, activity));
  }
}
