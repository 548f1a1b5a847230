/*
 * Produces the screen's UrlNavigator from a ViewStateSink and a Navigator2 via
 * module.provideWebNavigator. The component stores an instance as interactorProvider, whose get
 * resolves both inputs from providers, while interactor() calls the static provide with values it
 * already holds.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import viewstate.ViewStateSink;

public final class VouchersInteractorFactory implements di.c_2<UrlNavigator> {
  public final VouchersActivityModule module;
  public final dagger.internal.Provider<ViewStateSink> sessionProvider;
  public final dagger.internal.Provider<Navigator2> presenterProvider;

  public VouchersInteractorFactory(VouchersActivityModule module, dagger.internal.Provider<ViewStateSink> sessionProvider, dagger.internal.Provider<Navigator2> presenterProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static VouchersInteractorFactory create(VouchersActivityModule module,
      dagger.internal.Provider<ViewStateSink> sessionProvider, dagger.internal.Provider<Navigator2> presenterProvider) {
    return new VouchersInteractorFactory(module, sessionProvider, presenterProvider);
  }

  public static UrlNavigator provide(VouchersActivityModule module, ViewStateSink session, Navigator2 navigator) {
    return di.Preconditions2.checkProvidesReturn(module.provideWebNavigator(session, navigator));
  }

  /**
   * No caching: each get resolves the sink and navigator again, so one call also runs
   * presenterProvider's get and with it one Navigator2 construction.
   */
  @Override
  public UrlNavigator get() {
    return provide(module, sessionProvider.get(), presenterProvider.get());
  }
}
