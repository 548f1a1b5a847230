/*
 * Produces the ZensaRoNavigator that the journey funnel and the label-option presenter receive in
 * the component. get() asks for a StateWriter, a Navigator and the activity, in that order, and
 * passes them to ZensaRoModule.provideZensaRoNavigator through the static helper, which the
 * component's zensaRoNavigator() also calls directly.
 */
package com.cydaza.rider.presentation.zensaro;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigation.Navigator;
import app.state2.StateWriter;

/**
 * Builds the ZensaRoNavigator from a state writer, the activity Navigator and the activity.
 * Nothing is cached, so each get() creates a new one.
 */
public final class ZensaRoNavigatorFactory implements Factory<ZensaRoNavigator> {
  public final ZensaRoModule module;

  public final Provider<StateWriter> stateWriterProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ZensaRoActivity> activityProvider;

  public ZensaRoNavigatorFactory(
      ZensaRoModule module,
      Provider<StateWriter> stateWriterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ZensaRoActivity> activityProvider) {
    this.module = module;
    this.stateWriterProvider = stateWriterProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ZensaRoNavigator get() {
    // When navigatorProvider is an ActivityNavigatorFactory, as in the component, each call also
    // builds a new activity Navigator underneath.
    return proxyProvideZensaRoNavigator(module, stateWriterProvider.get(), navigatorProvider.get(), activityProvider.get());
  }

  public static ZensaRoNavigatorFactory create(
      ZensaRoModule module,
      Provider<StateWriter> stateWriterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ZensaRoActivity> activityProvider) {
    return new ZensaRoNavigatorFactory(module, stateWriterProvider, navigatorProvider, activityProvider);
  }

  public static ZensaRoNavigator proxyProvideZensaRoNavigator(
      ZensaRoModule instance,
      StateWriter stateWriter,
      Navigator navigator,
      ZensaRoActivity activity) {
    // A null navigator from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoNavigator(stateWriter, navigator, activity));
  }
}
