/*
 * Supplies a JourneyFlowNavigator from JourneyDetailModule.provideViewStateNavigator, given a
 * Navigator2, a ViewStateSink and a FragmentManager. DaggerElraLixDetailActivityComponent creates
 * one through create() with its coordinator, view state sink and fragment manager providers. The
 * stored providers are not read until get() runs. Each get() then reads all three again before
 * calling the module, and a null result throws from checkNotNullFromProvides.
 */
package com.cydaza.rider.presentation.belberex.detail.injector;

import androidx.fragment.app.FragmentManager;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.journey.navigation.JourneyFlowNavigator;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

public final class PresenterFactory implements Factory<JourneyFlowNavigator> {
  public final JourneyDetailModule module;

  public final Provider<Navigator2> coordinatorProvider;

  public final Provider<ViewStateSink> viewProvider;

  public final Provider<FragmentManager> fragmentManagerProvider;

  public PresenterFactory(JourneyDetailModule module, Provider<Navigator2> coordinatorProvider,
      Provider<ViewStateSink> viewProvider, Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewProvider = viewProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static PresenterFactory create(JourneyDetailModule module,
      Provider<Navigator2> coordinatorProvider, Provider<ViewStateSink> viewProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new PresenterFactory(module, coordinatorProvider, viewProvider, fragmentManagerProvider);
  }

  public static JourneyFlowNavigator providePresenter(JourneyDetailModule instance,
      Navigator2 coordinator, ViewStateSink view, FragmentManager fragmentManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateNavigator(coordinator, view, fragmentManager));
  }

  @Override
  public JourneyFlowNavigator get() {
    // Each call resolves fresh values from the three providers, so this factory keeps no navigator
    // of its own.
    return providePresenter(module, coordinatorProvider.get(), viewProvider.get(), fragmentManagerProvider.get());
  }
}
