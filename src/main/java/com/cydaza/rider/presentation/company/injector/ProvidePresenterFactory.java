/*
 * Turns a MyCompanyNavigator into the activity's MyCompanyPresenter via provideRouter on
 * MyCompanyActivityModule. The class has no create method, and the component calls the static
 * provide directly from getMenuPresenter.
 */
package com.cydaza.rider.presentation.company.injector;

import mycompany.MyCompanyNavigator;
import mycompany.MyCompanyPresenter;

public final class ProvidePresenterFactory implements di.c_2<MyCompanyPresenter> {
  private final MyCompanyActivityModule module;

  private final dagger.internal.Provider<MyCompanyNavigator> routerProvider;

  public ProvidePresenterFactory(MyCompanyActivityModule module,
      dagger.internal.Provider<MyCompanyNavigator> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public MyCompanyPresenter get() {
    return provide(module, routerProvider.get());
  }

  public static MyCompanyPresenter provide(MyCompanyActivityModule instance,
      MyCompanyNavigator router) {
    return di.Preconditions2.checkProvidesReturn(instance.provideRouter(router));
  }
}
