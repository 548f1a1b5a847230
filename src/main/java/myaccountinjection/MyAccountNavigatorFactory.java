/*
 * Supplies the MyAccountNavigator through MyAccountNavigationModule.provideNavigator, pairing a
 * Navigator2 with the ViewStateSink that openDocuments writes to. get() resolves the Navigator2
 * first and the sink second, then hands both, with the module, to the static provide. provide
 * returns the module's result after Preconditions2.checkProvidesReturn. NavigatorFactory in this
 * package produces the same Navigator2 type.
 */
package myaccountinjection;

import app.myaccount.di.MyAccountNavigationModule;
import app.presentation.navigation.Navigator2;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import myaccount.MyAccountNavigator;
import viewstate.ViewStateSink;

/**
 * Builds a MyAccountNavigator through MyAccountNavigationModule.provideNavigator.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class MyAccountNavigatorFactory implements c_2<MyAccountNavigator> {
  public final MyAccountNavigationModule module;

  /**
   * The provider is read on every get(), so if it is unscoped, each navigator built here may wrap
   * a different Navigator2.
   */
  public final Provider<Navigator2> activityNavigatorProvider;

  public final Provider<ViewStateSink> viewStateSaverProvider;

  public MyAccountNavigatorFactory(MyAccountNavigationModule module, Provider<Navigator2> activityNavigatorProvider, Provider<ViewStateSink> viewStateSaverProvider) {
    this.module = module;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.viewStateSaverProvider = viewStateSaverProvider;
  }

  @Override
  public MyAccountNavigator get() {
    return provide(module, activityNavigatorProvider.get(), viewStateSaverProvider.get());
  }

  public static MyAccountNavigatorFactory create(MyAccountNavigationModule module, Provider<Navigator2> activityNavigatorProvider, Provider<ViewStateSink> viewStateSaverProvider) {
    return new MyAccountNavigatorFactory(module, activityNavigatorProvider, viewStateSaverProvider);
  }

  public static MyAccountNavigator provide(MyAccountNavigationModule instance, Navigator2 activityNavigator, ViewStateSink viewStateSaver) {
    return Preconditions2.checkProvidesReturn(instance.provideNavigator(activityNavigator, viewStateSaver));
  }
}

