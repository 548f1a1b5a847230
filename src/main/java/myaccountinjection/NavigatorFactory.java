/*
 * Supplies the Navigator2 for the My account screen through
 * MyAccountModule.provideActivityNavigator. Its inputs are an AppLinkStore, a ViewStateWriter and
 * the MyAccountActivity itself. get() asks the three providers in that order and forwards their
 * values, with the module, to the static provide. provide returns the module's result after
 * Preconditions2.checkProvidesReturn. Because the activity is an input, each navigator built here
 * is tied to whatever activity instance the provider returns at that moment.
 */
package myaccountinjection;

import app.applink.AppLinkStore;
import app.myaccount.di.MyAccountModule;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.my_account.MyAccountActivity;
import dagger.internal.Provider;
import di.c_2;
import di.Preconditions2;
import viewstate.ViewStateWriter;

/**
 * Builds a Navigator2 through MyAccountModule.provideActivityNavigator.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class NavigatorFactory implements c_2<Navigator2> {
  public final MyAccountModule module;

  public final Provider<AppLinkStore> appLinkStateSaverProvider;

  public final Provider<ViewStateWriter> publicViewStateSaverProvider;

  /**
   * The activity comes through a provider, so it is read only when get() runs, not when the
   * factory is constructed.
   */
  public final Provider<MyAccountActivity> activityProvider;

  public NavigatorFactory(MyAccountModule module, Provider<AppLinkStore> appLinkStateSaverProvider, Provider<ViewStateWriter> publicViewStateSaverProvider, Provider<MyAccountActivity> activityProvider) {
    this.module = module;
    this.appLinkStateSaverProvider = appLinkStateSaverProvider;
    this.publicViewStateSaverProvider = publicViewStateSaverProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    return provide(module, appLinkStateSaverProvider.get(), publicViewStateSaverProvider.get(), activityProvider.get());
  }

  public static NavigatorFactory create(MyAccountModule module, Provider<AppLinkStore> appLinkStateSaverProvider, Provider<ViewStateWriter> publicViewStateSaverProvider, Provider<MyAccountActivity> activityProvider) {
    return new NavigatorFactory(module, appLinkStateSaverProvider, publicViewStateSaverProvider, activityProvider);
  }

  public static Navigator2 provide(MyAccountModule instance, AppLinkStore appLinkStateSaver, ViewStateWriter publicViewStateSaver, MyAccountActivity activity) {
    return Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(appLinkStateSaver, publicViewStateSaver, activity));
  }
}

