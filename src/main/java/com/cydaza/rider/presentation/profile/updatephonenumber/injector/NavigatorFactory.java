/*
 * Produces the Navigator2 for the update-phone-number screen from an AppLinkStore, a
 * ViewStateWriter and the UpdatePhoneNumberActivity. The component passes the three providers to
 * create once. Each get then reads them in that order and hands the values to the static
 * provideNavigator, which calls UpdatePhoneNumberModule.providePresenter and returns its checked
 * result.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.profile.updatephonenumber.UpdatePhoneNumberActivity;

public final class NavigatorFactory implements di.c_2<Navigator2> {
  public final UpdatePhoneNumberModule module;

  /**
   * Field names do not match their types: resourcesProvider yields the AppLinkStore and
   * sessionProvider the ViewStateWriter. Keep that pairing when passing arguments to create.
   */
  public final dagger.internal.Provider<AppLinkStore> resourcesProvider;

  public final dagger.internal.Provider<ViewStateWriter> sessionProvider;

  public final dagger.internal.Provider<UpdatePhoneNumberActivity> activityProvider;

  public NavigatorFactory(UpdatePhoneNumberModule module,
      dagger.internal.Provider<AppLinkStore> resourcesProvider,
      dagger.internal.Provider<ViewStateWriter> sessionProvider,
      dagger.internal.Provider<UpdatePhoneNumberActivity> activityProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    return provideNavigator(module, resourcesProvider.get(), sessionProvider.get(), activityProvider.get());
  }

  public static NavigatorFactory create(UpdatePhoneNumberModule module,
      dagger.internal.Provider<AppLinkStore> resourcesProvider,
      dagger.internal.Provider<ViewStateWriter> sessionProvider,
      dagger.internal.Provider<UpdatePhoneNumberActivity> activityProvider) {
    return new NavigatorFactory(module, resourcesProvider, sessionProvider, activityProvider);
  }

  /**
   * Nothing is kept between calls, so every get reaches the module again. The result passes
   * through Preconditions2.checkProvidesReturn.
   */
  public static Navigator2 provideNavigator(UpdatePhoneNumberModule instance,
      AppLinkStore navigation, ViewStateWriter resources, UpdatePhoneNumberActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.providePresenter(navigation, resources, activity));
  }
}
